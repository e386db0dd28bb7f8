package io.rollout.flags;

import io.rollout.context.Context;

/**
 * Written from its callers.
 */
public class DynamicFlags {
    public DynamicFlags() {
    }

    public Object dynamicIsEnabled(RoxStringBase arg0, boolean arg1, Context arg2) {
        return null;
    }

    public Object dynamicVariant(RoxStringBase arg0, boolean arg1, Context arg2) {
        return null;
    }

    public Object dynamicInt(RoxStringBase arg0, boolean arg1, Context arg2) {
        return null;
    }

    public Object dynamicDouble(RoxStringBase arg0, boolean arg1, Context arg2) {
        return null;
    }
}
