package com.belredex.allysian.event_bus.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belredex.allysian.utils.listener.ListenerUpdateWL;

/**
 * Receives the "white-label settings updated" broadcast and tells the screen to re-apply them.
 */
public class UpdateWLSetting extends BroadcastReceiver {

    private final ListenerUpdateWL listener;

    public UpdateWLSetting(ListenerUpdateWL listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.updateWL();
        }
    }
}
