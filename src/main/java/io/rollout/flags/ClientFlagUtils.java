/*
 * Static helpers for flag setup: rethrowing exceptions from callables, rejecting null names, and
 * applying freeze or override settings only to flags that support them.
 */
package io.rollout.flags;

public final class ClientFlagUtils {

    /**
     * Always throws. Runtime exceptions propagate unchanged and checked ones are wrapped in a
     * RuntimeException, so a caller's catch block needs no rethrow of its own.
     */
    public static void handleUncheckedException(Exception e) {
        if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
        }
        throw new RuntimeException(e);
    }

    public static void checkFlagName(String flagName) {
        if (flagName == null) {
            throw new IllegalArgumentException("flag name cannot be null");
        }
    }

    /**
     * A property that is not Freezable is left untouched without error. unfreezeFlag and
     * setOverrides behave the same way with their own interfaces.
     */
    public static void setFreeze(RoxStringBase property, Freeze freeze) {
        if (property instanceof Freezable) {
            ((Freezable) property).freeze(freeze);
        }
    }

    public static void unfreezeFlag(RoxStringBase property, Freeze freeze) {
        if (property instanceof Freezable) {
            ((Freezable) property).unfreeze(freeze);
        }
    }

    public static void setOverrides(RoxStringBase property, FlagOverrides overrides) {
        if (property instanceof Overridable) {
            ((Overridable) property).setOverrides(overrides);
        }
    }
}
