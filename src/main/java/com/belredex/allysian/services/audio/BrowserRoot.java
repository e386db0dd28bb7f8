package com.belredex.allysian.services.audio;


/**
 * Written from its callers.
 */
public class BrowserRoot {
    public BrowserRoot() {
    }

    public BrowserRoot(String arg0, Object arg1) {
    }
}
