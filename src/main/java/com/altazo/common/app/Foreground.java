package com.altazo.common.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners when the app comes to the foreground (its first activity resumes) and when it
 * goes to the background (no activity has resumed shortly after the last one paused, so moving
 * between the app's own activities does not count). One instance per application, registered for
 * its activity callbacks on first use.
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    /** Told when the app enters the foreground or the background. */
    public interface Listener {
        void onEnteredForeground();

        void onEnteredBackground();
    }

    private static final long CHECK_DELAY_MS = 500;

    private static Foreground instance;

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean foreground = false;
    private boolean paused = true;
    private Runnable check;

    /** The application's instance, made and registered on first use. */
    public static synchronized Foreground get(Context context) {
        if (instance == null) {
            instance = new Foreground();
            Context appContext = context.getApplicationContext();
            if (appContext instanceof Application) {
                ((Application) appContext).registerActivityLifecycleCallbacks(instance);
            }
        }
        return instance;
    }

    public boolean isForeground() {
        return foreground;
    }

    public boolean isBackground() {
        return !foreground;
    }

    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        boolean wasBackground = !foreground;
        foreground = true;
        if (check != null) {
            handler.removeCallbacks(check);
            check = null;
        }
        if (wasBackground) {
            for (Listener listener : listeners) {
                listener.onEnteredForeground();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        if (check != null) {
            handler.removeCallbacks(check);
        }
        check = new Runnable() {
            @Override
            public void run() {
                check = null;
                if (foreground && paused) {
                    foreground = false;
                    for (Listener listener : listeners) {
                        listener.onEnteredBackground();
                    }
                }
            }
        };
        handler.postDelayed(check, CHECK_DELAY_MS);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
