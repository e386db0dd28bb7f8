package com.belredex.allysian.data.database.homedata.tagsv2;

import java.util.LinkedList;
import java.util.List;

/**
 * Written from its callers.
 * The top-level tags of one tag group (tab).
 */
public class TagsGroupedByCategory {
    public List<TagsV2Container> topLevelTags = new LinkedList<>();

    public TagsV2Tab tab;
}
