package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class ReferRequest {
    public ReferRequest() {
    }

    public ReferRequest(String arg0, String arg1) {
    }
}
