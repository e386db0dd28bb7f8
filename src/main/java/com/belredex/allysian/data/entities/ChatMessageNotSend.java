package com.belredex.allysian.data.entities;


public class ChatMessageNotSend {
    public ChatMessageNotSend() {
    }

    /** The text arg1 typed in room arg0 and not sent yet. */
    public ChatMessageNotSend(Object arg0, String arg1) {
        this.room_id = arg0 == null ? null : String.valueOf(arg0);
        this.message = arg1;
    }

    public String message;

    public String room_id;
}
