package com.belredex.allysian.data.api.models.challenges;


/**
 * Written from its callers.
 */
public class DataImageSelfie implements java.io.Serializable {
    public DataImageSelfie() {
    }

    public String image_name;

    public String image_path;
}
