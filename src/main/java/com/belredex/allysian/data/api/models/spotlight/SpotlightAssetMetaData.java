package com.belredex.allysian.data.api.models.spotlight;


/**
 * Written from its callers.
 */
public class SpotlightAssetMetaData {
    public Long spotlight_user_id;
}
