package io.rollout.context;


/**
 * Written from its callers.
 */
public class Context {

}
