package com.belredex.allysian.data.database.homedata.tagsv2;


/**
 * Written from its callers.
 */
public class TagsV2Response {

}
