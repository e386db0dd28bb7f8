package com.belredex.allysian.ui.channel.post.model;

/**
 * A text block of a channel post (its title or a body text).
 */
public class TextPostModel extends PostBaseModel {

    private String text;

    public TextPostModel() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
