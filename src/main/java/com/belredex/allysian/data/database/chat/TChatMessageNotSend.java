package com.belredex.allysian.data.database.chat;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

/** ActiveAndroid model, table "ChatMessagesNotSend": the message a user typed in a room and has not sent yet. */
@Table(name = "ChatMessagesNotSend")
public class TChatMessageNotSend extends Model {
    public TChatMessageNotSend() {
        super();
    }

    /** The unsent message of the room, or null. */
    public static TChatMessageNotSend getMessageByRoomId(String roomId) {
        return new Select().from(TChatMessageNotSend.class).where("room_id = ?", roomId).executeSingle();
    }

    @Column(name = "room_id")
    public String room_id;

    @Column(name = "message")
    public String message;
}
