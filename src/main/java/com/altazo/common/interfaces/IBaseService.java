package com.altazo.common.interfaces;

/**
 * Interface for all base services of the app
 */
public interface IBaseService {

    /**
     * Gives the tag used when logging from this service.
     */
    String getLogTag();

}
