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

    public ChatMessageAsset(String assetId, String id) {
        this.asset_id = assetId;
        this.id = id;
    }
}
