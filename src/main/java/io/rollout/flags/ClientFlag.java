/*
 * Read-only view of a flag's variations and its current or original string value.
 */
package io.rollout.flags;

public interface ClientFlag extends FeatureFlagCommon, Freezable, Overridable {

    String[] getVariations();

    String peekCurrentValue();

    String peekOriginalValue();

}
