package io.rollout.flags;


/**
 * Written from its callers.
 */
public class Flaggable {

}
