package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class VerifyTagRequest {
    public VerifyTagRequest() {
    }

    public VerifyTagRequest(Object tagId, String code) {
    }
}
