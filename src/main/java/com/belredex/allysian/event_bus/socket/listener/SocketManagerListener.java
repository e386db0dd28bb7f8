package com.belredex.allysian.event_bus.socket.listener;

import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.live_stream.model.LiveStreamConfig;
import com.belredex.allysian.live_stream.model.LiveStreamEvent;

/**
 * Written from its callers.
 */
public interface SocketManagerListener {
    int onConnectionEvent(String arg0, Object... arg1);

    void onNewActivityEvent(Object arg0);

    void onLikeEvent(Object arg0);

    void onLiveStreamEvent(LiveStreamEvent arg0);

    void onLiveStreamStopEvent(LiveStreamEvent arg0);

    void onLiveConfigInsert(LiveStreamConfig arg0);

    void onLiveConfigUpdate(LiveStreamConfig arg0);

    void onCommentEvent(Object arg0);

    void onNewMessage(Object arg0);

    void updateMessage(Object arg0);

    void deleteMessage(Object arg0);

    void onNewUnseenChannel();

    void onNewNotification(Object arg0);

    void onDeleteRoomEvent(ChatRoomItem arg0);
}
