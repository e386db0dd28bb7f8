package com.altazo.playfield.networkcore.encryption;

/**
 * Key sizes of Playfield message encryption.
 */
public enum PFEncryptionBitSize {
    BIT_128, BIT_192, BIT_256
}
