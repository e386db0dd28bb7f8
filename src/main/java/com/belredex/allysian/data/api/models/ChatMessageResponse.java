package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.entities.ChatMessage;

/**
 * The chat message that was sent or edited, as the server stored it.
 */
public class ChatMessageResponse {
    public ChatMessage message;
}
