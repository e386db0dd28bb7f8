package com.altazo.shared;

import android.os.Handler;

/**
 * Receives the handler of a background thread once that thread is ready.
 */
public interface IBackgroundHandler {
    void onBackgroundHandlerDelivery(Handler handler);
}
