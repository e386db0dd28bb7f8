/*
 * Freeze kinds with numeric levels, which FreezeContext.unfreeze compares to decide whether a
 * stored value is released.
 */
package io.rollout.flags;

public enum Freeze {
    UntilLaunch(1), UntilForeground(2), None(3);

    private final int level;

    Freeze(final int level) {
        this.level = level;
    }

    public final int getLevel() {
        return level;
    }
}
