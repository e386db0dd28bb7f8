package io.rollout.flags;


/**
 * Written from its callers.
 */
public class RoxEnumBase {
    private RoxStringBase rawFlag;

    public RoxStringBase getRawFlag() {
        return rawFlag;
    }
}
