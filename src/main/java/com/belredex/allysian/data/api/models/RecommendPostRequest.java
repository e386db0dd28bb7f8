package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class RecommendPostRequest {
    public RecommendPostRequest() {
    }

    public RecommendPostRequest(String postId, int rate) {
        this.post_id = postId;
        this.rate = rate;
    }

    public String post_id;

    /** 5 recommends (likes) the post, 0 takes the recommendation back. */
    public int rate;
}
