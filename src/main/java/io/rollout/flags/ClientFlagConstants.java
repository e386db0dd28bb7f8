/*
 * Holds the evaluation-context keys that switch freezing and overrides off, and the default freeze
 * kind.
 */
package io.rollout.flags;

public final class ClientFlagConstants {
    public static final String USE_FREEZE = "shouldUseFlagFreeze";
    public static final String USE_OVERRIDES = "shouldUseOverrides";
    public static final Freeze DEFAULT_FREEZE = Freeze.UntilLaunch;
}
