package com.belredex.allysian.ui.channel.post.model;

/**
 * A media block of a channel post: the picked file (image or video) and its caption.
 */
public class MediaPostModel extends PostBaseModel {

    private String mediaPath;
    private String caption;

    public MediaPostModel() {
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }
}
