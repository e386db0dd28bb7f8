package com.altazo.playfield.networkcore.encryption;

/**
 * How Playfield messages are encrypted: not at all, or with AES in GCM mode.
 */
public enum PFEncryptionMode {
    NONE, AES_GCM
}
