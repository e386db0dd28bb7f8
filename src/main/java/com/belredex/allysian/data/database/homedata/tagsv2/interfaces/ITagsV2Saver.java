package com.belredex.allysian.data.database.homedata.tagsv2.interfaces;


/**
 * Written from its callers.
 */
public class ITagsV2Saver {
    public static class Callback {

    }
}
