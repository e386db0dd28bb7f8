package com.belredex.allysian.ui.base;

/**
 * Marker for the views that a {@link Presenter} binds; each screen's View interface extends it.
 */
public interface MvpView {
}
