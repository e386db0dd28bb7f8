package com.belredex.allysian.ui.base;

import android.content.Context;

/**
 * Marker for the views that a {@link Presenter} binds; each screen's View interface extends it.
 */
public interface MvpView {

    /** The screen's context: activities answer themselves, fragments and views their host. */
    Context getContext();
}
