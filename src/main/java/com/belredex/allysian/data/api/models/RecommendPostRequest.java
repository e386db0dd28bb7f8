package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class RecommendPostRequest {
    public RecommendPostRequest() {
    }

    public RecommendPostRequest(String arg0, int arg1) {
    }

    public String post_id;
}
