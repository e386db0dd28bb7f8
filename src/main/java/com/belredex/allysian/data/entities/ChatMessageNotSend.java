package com.belredex.allysian.data.entities;


/**
 * Written from its callers.
 */
public class ChatMessageNotSend {
    public ChatMessageNotSend() {
    }

    public ChatMessageNotSend(Object arg0, String arg1) {
    }

    public String message;

    public String room_id;
}
