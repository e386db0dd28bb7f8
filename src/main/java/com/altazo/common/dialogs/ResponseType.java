package com.altazo.common.dialogs;

/**
 * Six constants: three button-style responses plus CANCEL, DISMISS and NONE.
 */
public enum ResponseType {
    POSITIVE,
    NEGATIVE,
    NEUTRAL,
    CANCEL,
    DISMISS,
    NONE
}
