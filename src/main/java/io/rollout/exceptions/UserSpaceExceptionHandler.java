package io.rollout.exceptions;

/**
 * A contract for objects that can handle unhandled exceptions originating from user code (dynamic properties rules, deployment configuration handlers, impression handlers etc.).
 */
public interface UserSpaceExceptionHandler {

    /**
     * Receives the kind of user callback together with the throwable it raised.
     */
    void handleUserSpaceException(final ExceptionTrigger source, final Throwable throwable);
}
