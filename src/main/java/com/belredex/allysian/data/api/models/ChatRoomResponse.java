package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.entities.ChatRoomItem;

/**
 * The chat room that a room call created, found or changed.
 */
public class ChatRoomResponse {
    public ChatRoomItem room;
}
