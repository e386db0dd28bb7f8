package com.belredex.allysian.data.entities;


/**
 * Written from its callers.
 */
public class GalleryItemData {
    public GalleryItemData() {
    }

    public GalleryItemData(String path, boolean isVideo) {
        this.path = path;
        this.isVideo = isVideo;
    }

    public boolean isVideo;

    public String path;
}
