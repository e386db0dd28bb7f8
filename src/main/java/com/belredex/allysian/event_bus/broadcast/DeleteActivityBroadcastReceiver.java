package com.belredex.allysian.event_bus.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the "activity deleted" broadcast (Navigator.sendBroadDeleteActivity) and tells the
 * screen that shows the activity.
 */
public class DeleteActivityBroadcastReceiver extends BroadcastReceiver {

    private final ListenerLockChat.ListenerLock listener;

    public DeleteActivityBroadcastReceiver() {
        this(null);
    }

    public DeleteActivityBroadcastReceiver(ListenerLockChat.ListenerLock listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onListener();
        }
    }
}
