package com.belredex.allysian.data.database.homedata.tagsv2;


/**
 * Written from its callers.
 */
public class TagsGroupedByCategory {
    public boolean topLevelTags;

    public TagsV2Tab tab;
}
