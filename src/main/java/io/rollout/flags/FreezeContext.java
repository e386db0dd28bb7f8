/*
 * Holds one flag's freeze kind and, once captured, its frozen value as a string. With freeze None,
 * getValue calls the getter every time. Otherwise it calls the getter once, stores the converted
 * string and returns it until an unfreeze at a qualifying level clears the frozen mark. A freeze
 * given at construction is fixed; only a context built without one accepts later freeze calls.
 */
package io.rollout.flags;

import java.util.concurrent.Callable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class FreezeContext implements Freezable {

    private Freeze freeze = Freeze.None;
    private final boolean usingDefaultFreeze;
    private String frozenValue;
    private boolean frozen;

    public FreezeContext() {
        this(null);
    }

    public FreezeContext(@Nullable Freeze freeze) {
        if (freeze == null) {
            usingDefaultFreeze = true;
        } else {
            usingDefaultFreeze = false;
            this.freeze = freeze;
        }
    }

    public boolean isFrozen() {
        return frozen;
    }

    public String getFrozenValue() {
        return frozenValue;
    }

    public boolean isUsingDefaultFreeze() {
        return usingDefaultFreeze;
    }

    @Nonnull
    @Override
    public Freeze getFreeze() {
        return freeze;
    }

    @Override
    public void freeze(@Nonnull Freeze freeze) {
        if (freeze == null) {
            throw new IllegalArgumentException("Freeze must not be null");
        }

        // A freeze passed to the constructor takes precedence, so later calls are ignored.
        if (!usingDefaultFreeze) {
            return;
        }
        this.freeze = freeze;
    }

    @Override
    public void unfreeze(@Nonnull Freeze freeze) {
        if (freeze == null) {
            throw new IllegalArgumentException("Freeze must not be null");
        }

        // Example: with UntilForeground (level 2), unfreeze(UntilLaunch) at 1 or
        // unfreeze(UntilForeground) at 2 releases, but unfreeze(None) at 3 does not. Only the mark
        // is cleared; the old string stays until the next capture.
        if (freeze.getLevel() <= this.freeze.getLevel()) {
            this.frozen = false;
        }
    }

    public <T> T getValue(Callable<T> getter, FlagValueConverter<T> converter) {
        // With no freeze, the getter runs on each call, nothing is stored, and any exception from
        // it propagates.
        if (this.freeze == Freeze.None) {
            try {
                return getter.call();
            } catch (Exception e) {
                ClientFlagUtils.handleUncheckedException(e);
            }
        }
        // frozen is set before the getter runs, so if the getter throws, the context stays frozen
        // with its previous string, which is null if nothing was captured before.
        if (!frozen) {
            frozen = true;
            try {
                frozenValue = converter.toStringValue(getter.call());
            } catch (Exception e) {
                ClientFlagUtils.handleUncheckedException(e);
            }
        }
        return converter.fromStringValue(frozenValue);
    }
}
