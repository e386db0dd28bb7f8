package com.altazo.common.api;

import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.exceptions.AltazoException;

/**
 * Interface for handling api errors. In development phase may help debug, in live example save users from non-critical error messages.
 *
 */
public interface IApiErrorHandler<T> {

    /**
     * Handles Api call error. This method should return true if error is handled, or false if not. General errors or harmless errors might
     * have some behaviour like show toast message, resend this request etc. and then return true.
     *
     * @param status status
     * @param result result if made
     * @param exception exception if thrown during execution
     * @param args additional arguments
     * @return true if error handled, otherwise false, if error should be handled based on caller logic.
     */
    boolean onError(AltazoApiCall.Status status, T result, AltazoException exception, Object... args);

}
