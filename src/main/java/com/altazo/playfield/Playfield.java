package com.altazo.playfield;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.altazo.shared.IBackgroundHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Entry point of the Playfield layer: one instance per instance key, holding the device's role.
 * Also owns the shared main-thread and background-thread handlers.
 */
public class Playfield {

    /**
     * The part this device plays in a session.
     */
    public enum Roles {
        None, Discovering, Client, Host
    }

    /**
     * Receives the shared background handler once its thread runs.
     */
    public interface BackgroundNotice extends IBackgroundHandler {
    }

    private static final Map<String, Playfield> sInstances = new ConcurrentHashMap<>();
    private static Handler sMainHandler;
    private static HandlerThread sBackgroundThread;
    private static Handler sBackgroundHandler;

    private final String mInstanceKey;
    private Roles mRole = Roles.None;

    protected Playfield(String instanceKey) {
        mInstanceKey = instanceKey;
    }

    public static Playfield getInstance(String instanceKey) {
        String key = instanceKey != null ? instanceKey : "";
        Playfield playfield = sInstances.get(key);
        if (playfield == null) {
            synchronized (sInstances) {
                playfield = sInstances.get(key);
                if (playfield == null) {
                    playfield = new Playfield(key);
                    sInstances.put(key, playfield);
                }
            }
        }
        return playfield;
    }

    /**
     * A handler on the main thread.
     */
    public static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    /**
     * Delivers the shared background handler to the listener, starting its thread on first use.
     * The listener is called on the background thread.
     */
    public static void backgroundHandler(final IBackgroundHandler listener) {
        final Handler handler;
        synchronized (Playfield.class) {
            if (sBackgroundHandler == null) {
                sBackgroundThread = new HandlerThread("PlayfieldBackground");
                sBackgroundThread.start();
                sBackgroundHandler = new Handler(sBackgroundThread.getLooper());
            }
            handler = sBackgroundHandler;
        }
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onBackgroundHandlerDelivery(handler);
                }
            });
        }
    }

    public String getInstanceKey() {
        return mInstanceKey;
    }

    public Roles getRole() {
        return mRole;
    }

    public void setRole(Roles role) {
        mRole = role != null ? role : Roles.None;
    }

}
