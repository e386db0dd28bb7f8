package com.belredex.allysian.share;


/**
 * Written from its callers.
 */
public interface IBranchAppShareImpl {
    void startSession(Object arg0);
}
