package com.belredex.allysian.data.api.models;

import java.util.List;

/**
 * Written from its callers.
 * Body of ServerAPI.callDeleteTag: the ids of the tags to delete.
 */
public class DeleteTagRequest {
    public List<String> tag_ids;

    public DeleteTagRequest() {
    }

    public DeleteTagRequest(List<String> tagIds) {
        this.tag_ids = tagIds;
    }
}
