/*
 * Factory that builds a new, typed flag entity from a default and optional allowed values.
 */
package io.rollout.client;

import io.rollout.flags.RoxStringBase;

public interface EntitiesProvider {
    RoxStringBase createFlag(boolean defaultValue);
    RoxStringBase createVariant(String defaultValue, String[] options);
    RoxStringBase createInt(int defaultValue, int[] options);
    RoxStringBase createDouble(double defaultValue, double[] options);
}
