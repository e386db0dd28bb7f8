package io.rollout.flags;

/**
 * Shared by the typed flag interfaces; the name is the key flags are stored and looked up by.
 */
public interface FeatureFlagCommon {
    /**
     * Returns the name of the flag which is also the identifier of this flag.
     *
     * @return the name of the flag.
     */
    String getName();
}
