package com.altazo.common.interfaces;

/**
 * Interface for all base fragments of the app
 */
public interface IBaseFragment {

    /**
     * Gives the tag used when logging from this fragment.
     */
    String getLogTag();
}
