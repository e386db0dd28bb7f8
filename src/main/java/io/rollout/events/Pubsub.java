package io.rollout.events;


/**
 * Written from its callers.
 */
public class Pubsub {
    public Pubsub() {
    }

    public void addListener(String arg0, Object arg1) {
    }

    public void publish(Object arg0, Object arg1) {
    }

    public static class Listener {

    }
}
