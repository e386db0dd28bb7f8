package io.rollout.exceptions;

/**
 * A contract for unhandled error catchers; i.e. objects that catch unhandled exceptions originating from user code (dynamic properties rules, deployment configuration handlers, impression handlers etc.).
 */
public interface UserSpaceUnhandledErrorInvoker {

    /**
     * Reports an exception from user code to the handler installed through setHandler.
     */
    void invoke(final ExceptionTrigger source, final Throwable throwable);

    void setHandler(final UserSpaceExceptionHandler unhandledErrorHandler);
}
