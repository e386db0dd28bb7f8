package com.altazo.common.interfaces;

/**
 * Interface for all base activities of the app
 */
public interface IBaseActivity {

    /**
     * Gives the tag used when logging from this activity.
     */
    String getLogTag();

}
