package io.rollout.properties;


/**
 * Written from its callers.
 */
public class CustomPropertyGeneratorWithContext {

}
