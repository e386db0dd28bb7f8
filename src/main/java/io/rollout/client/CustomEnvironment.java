package io.rollout.client;


/**
 * Written from its callers.
 */
public class CustomEnvironment {
    public CustomEnvironment() {
    }

    public CustomEnvironment(Object arg0, String arg1) {
    }
}
