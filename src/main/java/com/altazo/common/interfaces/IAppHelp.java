package com.altazo.common.interfaces;

import android.os.Handler;

import com.altazo.shared.IBackgroundHandler;

/**
 * What the application hands AppHelp (AppHelp.setInterface): the handler that work is posted to and
 * the toolbar height. An application without a toolbar of its own keeps the default of 0.
 */
public interface IAppHelp {
    Handler getHandler();

    default int getToolbarHeight() {
        return 0;
    }

    /**
     * The shared background handler, delivered to listener once its thread runs. An application
     * without a background thread of its own gives none (null, and listener is not called).
     */
    default Handler getBackgroundHandler(IBackgroundHandler listener) {
        return null;
    }
}
