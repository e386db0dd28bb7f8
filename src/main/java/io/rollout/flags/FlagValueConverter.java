package io.rollout.flags;


/**
 * Written from its callers.
 */
public class FlagValueConverter {
    public String toStringValue(Object arg0) {
        return null;
    }

    public Object fromStringValue(String arg0) {
        return null;
    }
}
