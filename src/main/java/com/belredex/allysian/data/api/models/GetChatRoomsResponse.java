package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.entities.ChatRoomItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the user's chat rooms (GET users/{user_id}/chat_rooms): the rooms, their count,
 * and the cursor of the next page ("next", null on the last page), which is sent back as
 * before_time to load the page after this one.
 */
public class GetChatRoomsResponse {
    @SerializedName("before_time")
    private String beforeTime;

    public int count;

    public String next;

    public List<ChatRoomItem> rooms;

    /** The before_time to ask for the next page with: the server's cursor, or its next. */
    public String getBeforeTime() {
        return beforeTime != null ? beforeTime : next;
    }
}
