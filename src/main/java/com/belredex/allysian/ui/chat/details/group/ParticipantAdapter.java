package com.belredex.allysian.ui.chat.details.group;

import android.view.LayoutInflater;

import com.belredex.allysian.data.entities.ChatRoomItem;

/**
 * The participants of a group chat's info screen: the participant rows of ParticipantAdapterNew,
 * kept together with the room they belong to.
 */
public class ParticipantAdapter extends ParticipantAdapterNew {

    private ChatRoomItem chatRoomItem;

    public ParticipantAdapter(LayoutInflater inflater, Listener listener, ContactListener contactListener,
                              ChatRoomItem chatRoomItem, boolean callFeatureEnabled) {
        super(inflater, listener, contactListener, callFeatureEnabled);
        this.chatRoomItem = chatRoomItem;
    }

    public ChatRoomItem getChatRoomItem() {
        return chatRoomItem;
    }

    public void setChatRoomItem(ChatRoomItem chatRoomItem) {
        this.chatRoomItem = chatRoomItem;
    }
}
