package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class ChatMessageAsset {
    /** The uploaded asset's id (UploadAssetResponse.asset.asset_id) and this message asset's own id. */
    public String asset_id;
    public String id;

    public ChatMessageAsset() {
    }

    public ChatMessageAsset(String arg0, String arg1) {
        this.asset_id = arg0;
        this.id = arg1;
    }
}
