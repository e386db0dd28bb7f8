package com.belredex.allysian.data.api.models;

import java.util.List;

/**
 * Written from its callers.
 */
public class SendChatMessageRequest {
    public SendChatMessageRequest() {
    }

    public int type;

    public List<ChatMessageAsset> assets;

    public String message_id;

    public String message;
}
