package io.rollout.properties;


/**
 * Written from its callers.
 */
public interface CustomPropertyGenerator {
    String generateProperty();
}
