package com.belredex.allysian.share;


/**
 * Written from its callers.
 */
public class DefaultBranchAppShareImpl {
    public static Long getReferralId() {
        return null;
    }
}
