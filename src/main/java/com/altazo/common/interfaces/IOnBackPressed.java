package com.altazo.common.interfaces;

/**
 * Interface for handling a back key press
 */
public interface IOnBackPressed {

    /**
     * Returns true if the press was consumed, so the default back handling should not run.
     */
    boolean onBackPressed();

}
