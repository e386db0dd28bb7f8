package io.rollout.android.client;


/**
 * Written from its callers.
 */
public class AndroidEntities {
    public AndroidEntities() {
    }
}
