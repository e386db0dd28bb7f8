package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class UnassignTagRequest {
    public UnassignTagRequest() {
    }

    public UnassignTagRequest(Object arg0, Object arg1) {
    }

    public Object toFormRequest() {
        return null;
    }
}
