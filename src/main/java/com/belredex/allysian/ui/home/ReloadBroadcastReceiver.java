package com.belredex.allysian.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives the force-reload broadcast and has the home wall load again. */
public class ReloadBroadcastReceiver extends BroadcastReceiver {

    /** A screen whose wall can be reloaded. */
    public interface Listener {
        void reloadHomeWall();
    }

    private final Listener listener;

    public ReloadBroadcastReceiver(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.reloadHomeWall();
        }
    }
}
