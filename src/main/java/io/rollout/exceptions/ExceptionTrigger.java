package io.rollout.exceptions;

/**
 * Taxonomy of exceptions that can occur due to buggy user code. Mostly used to provide better analytics when building a {@link UserHandlerException}.
 */
public enum ExceptionTrigger {

    /**
     * Each value names the kind of user callback whose exception is being reported.
     */
    DynamicPropertiesRule,
    ConfigurationFetchedHandler,
    ImpressionHandler,
    CustomPropertyGenerator
}
