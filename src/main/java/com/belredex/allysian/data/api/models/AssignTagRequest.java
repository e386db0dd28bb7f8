package com.belredex.allysian.data.api.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers.
 * Body of ServerAPI.callAssignTag: the users that get the tags.
 */
public class AssignTagRequest {
    public List<String> user_ids;
    public List<Long> tag_ids;

    public AssignTagRequest() {
    }

    public AssignTagRequest(List<String> userIds, ArrayList<Long> tagIds) {
        this.user_ids = userIds;
        this.tag_ids = tagIds;
    }

    /** The request as form text, for the log. */
    public String toFormRequest() {
        return "user_ids=" + user_ids + "&tag_ids=" + tag_ids;
    }
}
