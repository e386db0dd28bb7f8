package com.belredex.allysian.data.entities;


public class ChatMessageNotSend {
    public ChatMessageNotSend() {
    }

    /** The text message typed in room roomId and not sent yet. */
    public ChatMessageNotSend(Object roomId, String message) {
        this.room_id = roomId == null ? null : String.valueOf(roomId);
        this.message = message;
    }

    public String message;

    public String room_id;
}
