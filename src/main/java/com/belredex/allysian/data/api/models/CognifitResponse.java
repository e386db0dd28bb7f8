package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class CognifitResponse {
    public CognifitResponse() {
    }

    public String cognifit_access_token;
}
