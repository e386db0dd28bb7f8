package com.belredex.allysian.data.api.models;

import java.util.List;

/**
 * Written from its callers.
 * Body of ServerAPI.editAssignSelfTagging: the tags the user gives themself (the tagged elements
 * and the group tags).
 */
public class AssignTagRequestForSignUp {
    public List<Long> tag_tagged_element_ids;
    public List<Long> group_tag_ids;

    public AssignTagRequestForSignUp() {
    }

    public AssignTagRequestForSignUp(List<Long> tagTaggedElementIds, List<Long> groupTagIds) {
        this.tag_tagged_element_ids = tagTaggedElementIds;
        this.group_tag_ids = groupTagIds;
    }
}
