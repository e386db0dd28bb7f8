package com.belredex.allysian.data.database.homedata.tagsv2;


/**
 * Written from its callers.
 */
public class TagsV2Response {
    // the curated tags as the server sends them; getCuratedTags' callers read them again as a TagResponse
    public com.google.gson.JsonArray categories;
    public com.google.gson.JsonArray tabs;
    public com.google.gson.JsonArray audience_ids;

}
