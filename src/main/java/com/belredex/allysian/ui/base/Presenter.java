package com.belredex.allysian.ui.base;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the screens' presenters: holds the bound view and the Rx subscriptions that the
 * presenter starts while the view is bound. Unbinding drops the view and cancels the
 * subscriptions, so no callback reaches a view that is gone; the presenter can be bound again.
 */
public class Presenter<V> {

    protected final CompositeSubscription subscriptions = new CompositeSubscription();

    protected volatile V view;

    public void bindView(V view) {
        this.view = view;
    }

    public void unbindView() {
        subscriptions.clear();
        this.view = null;
    }

    /**
     * Unbinds only when the given view is the bound one, so a view that was replaced cannot unbind
     * its successor.
     */
    public void unbindView(V view) {
        if (this.view == view) {
            unbindView();
        }
    }

    public V view() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /** The screen went to the background; presenters that poll or play stop here. */
    public void pause() {
    }

    /** The screen came back to the foreground. */
    public void resume() {
    }

    /** The screen is gone: the running subscriptions are cancelled. */
    public void destroy() {
        subscriptions.clear();
    }
}
