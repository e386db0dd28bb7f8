package com.belredex.allysian.chat.models;

import com.google.gson.annotations.SerializedName;

/**
 * Written from its callers.
 * The last message of a recent chat as the server sends it (RecentChatInfo's "m" object), with
 * the same short JSON keys.
 */
public class Message implements IMessage {

    @SerializedName("t")
    private String text;

    @SerializedName("ty")
    private int type = MessageType.TEXT_OR_EMOJI;

    @SerializedName("ts")
    private long time;

    @Override
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
