package com.belredex.allysian.event_bus.socket.listener;

import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.LockChat;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.event_bus.models.ChatReadRoomEvent;
import com.belredex.allysian.event_bus.models.ParticipantRoomEvent;
import com.belredex.allysian.live_stream.model.LiveStreamConfig;
import com.belredex.allysian.live_stream.model.LiveStreamEvent;

public interface ChatEventListener {
    /** A room was created; screens that do not list rooms ignore it. */
    default void onCreateRoomEvent(ChatRoomItem chatRoomItem) {
    }

    void onLeaveEvent(UserEntity chatUser, ChatRoomItem chatRoomItem);

    void onReadRoomEvent(ChatReadRoomEvent readRoom);

    void onAddParticipantEvent(ParticipantRoomEvent readRoom);

    void onRemoveParticipantEvent(ParticipantRoomEvent readRoom);

    void onDeleteRoomEvent(ChatRoomItem chatRoomItem);

    void onClearHistoryEvent(String userId, ChatRoomItem room, int unseenCount);

    void onNewChatRoomEvent(String roomId);

    void onLockChat(LockChat lockChat);

    void onUnLockChat(LockChat lockChat);
}
