package com.belredex.allysian.event_bus.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the "chat locked" broadcast (Navigator.sendBroadLockChat) and tells the screen.
 */
public class ListenerLockChat extends BroadcastReceiver {

    private final ListenerLock listener;

    public ListenerLockChat() {
        this(null);
    }

    public ListenerLockChat(ListenerLock listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onListener();
        }
    }

    /** A screen that reacts to the broadcast. */
    public interface ListenerLock {
        void onListener();
    }
}
