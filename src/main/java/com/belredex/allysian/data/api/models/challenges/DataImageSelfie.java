package com.belredex.allysian.data.api.models.challenges;


/**
 * Written from its callers.
 */
public class DataImageSelfie {
    public DataImageSelfie() {
    }

    public String image_name;

    public String image_path;
}
