package io.rollout.configuration;

import java.lang.reflect.Field;

/**
 * Written from its callers.
 */
public class RoxContainer {

}
