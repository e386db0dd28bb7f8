package io.rollout.flags;


/**
 * Written from its callers.
 */
public class FlagFreezeManagerImpl {
    public FlagFreezeManagerImpl() {
    }

    public FlagFreezeManagerImpl(Object arg0, Object arg1, Object arg2) {
    }
}
