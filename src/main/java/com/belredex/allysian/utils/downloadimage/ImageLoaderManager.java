package com.belredex.allysian.utils.downloadimage;


/**
 * Written from its callers.
 */
public class ImageLoaderManager {
    public static ImageLoader getInstance() {
        return null;
    }
}
