package com.belredex.allysian.ui.channel.post.model;

/**
 * One block of a channel post being written; its content type says which kind: media (1001),
 * title (1002) or text (1005).
 */
public class PostBaseModel {

    public static final int TYPE_MEDIA = 1001;
    public static final int TYPE_TITLE = 1002;
    public static final int TYPE_TEXT = 1005;

    protected int contentType;

    public PostBaseModel() {
    }

    public PostBaseModel(int contentType) {
        this.contentType = contentType;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    /** A text block is a title or a body text. */
    public boolean isText() {
        return contentType == TYPE_TITLE || contentType == TYPE_TEXT;
    }
}
