package com.belredex.allysian.data.entities;


/**
 * Written from its callers.
 */
public class GalleryItemData {
    public GalleryItemData() {
    }

    public GalleryItemData(String arg0, boolean arg1) {
        this.path = arg0;
        this.isVideo = arg1;
    }

    public boolean isVideo;

    public String path;
}
