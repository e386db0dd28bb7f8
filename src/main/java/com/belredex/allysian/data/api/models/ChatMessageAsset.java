package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class ChatMessageAsset {
    public ChatMessageAsset() {
    }

    public ChatMessageAsset(Object arg0, String arg1) {
    }
}
