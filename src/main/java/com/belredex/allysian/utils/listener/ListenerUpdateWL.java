package com.belredex.allysian.utils.listener;


/**
 * A screen that re-applies the white-label settings when they were updated.
 */
public interface ListenerUpdateWL {
    void updateWL();
}
