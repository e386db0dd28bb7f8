package io.rollout.client;


/**
 * Written from its callers.
 */
public interface IEnvironment {

}
