package com.belredex.allysian.data.api.models;

/**
 * Written from its callers.
 * Body of ServerAPI.callUnassignTag: the user that loses the tag.
 */
public class UnassignTagRequest {
    public String user_id;
    public Long tag_id;

    public UnassignTagRequest() {
    }

    public UnassignTagRequest(String userId, Long tagId) {
        this.user_id = userId;
        this.tag_id = tagId;
    }

    /** The request as form text, for the log. */
    public String toFormRequest() {
        return "user_id=" + user_id + "&tag_id=" + tag_id;
    }
}
