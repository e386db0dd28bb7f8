package com.belredex.allysian.data.api.models;

/**
 * Written from its callers.
 * Body of ServerAPI.saveUserRefer: who referred the user.
 */
public class ReferRequest {
    public String refer_id;
    public String user_id;

    public ReferRequest() {
    }

    public ReferRequest(String referId, String userId) {
        this.refer_id = referId;
        this.user_id = userId;
    }
}
