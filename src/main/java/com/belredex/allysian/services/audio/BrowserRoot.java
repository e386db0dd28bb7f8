package com.belredex.allysian.services.audio;


/**
 * Written from its callers.
 */
public class BrowserRoot {
    public BrowserRoot() {
    }

    public BrowserRoot(String rootId, Object extras) {
    }
}
