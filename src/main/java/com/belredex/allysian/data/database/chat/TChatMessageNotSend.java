package com.belredex.allysian.data.database.chat;


/**
 * Written from its callers.
 */
public class TChatMessageNotSend {
    public TChatMessageNotSend() {
    }

    public static TChatMessageNotSend getMessageByRoomId(String arg0) {
        return null;
    }

    public String room_id;

    public String message;

    public void save() {
    }
}
