package com.belredex.allysian.data.api.models;

/**
 * Where an uploaded selfie photo is stored.
 */
public class UploadSelfiePhotoResponse {
    public String image_path;
    public String image_name;
}
