package com.belredex.allysian.data.api.models;

/**
 * The asset that an upload created.
 */
public class UploadAssetResponse {
    public Asset asset;

    public static class Asset {
        public String asset_id;
        public String image_path;
        public String image_name;
    }
}
