package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class RecommendPostRequest {
    public RecommendPostRequest() {
    }

    public RecommendPostRequest(String arg0, int arg1) {
        this.post_id = arg0;
        this.rate = arg1;
    }

    public String post_id;

    /** 5 recommends (likes) the post, 0 takes the recommendation back. */
    public int rate;
}
