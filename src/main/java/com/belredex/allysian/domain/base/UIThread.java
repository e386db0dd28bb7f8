package com.belredex.allysian.domain.base;


/**
 * Written from its callers.
 */
public class UIThread {
    public UIThread() {
    }
}
