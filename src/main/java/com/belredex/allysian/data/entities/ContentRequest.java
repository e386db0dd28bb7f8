package com.belredex.allysian.data.entities;


/**
 * Written from its callers.
 */
public class ContentRequest {
    public ContentRequest() {
    }

    public ContentRequest(String arg0, Object arg1, int arg2) {
    }
}
