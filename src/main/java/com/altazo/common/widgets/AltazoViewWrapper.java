package com.altazo.common.widgets;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.Map;

/**
 * Holds the views of one row of an AltazoBaseAdapter (bindView, once, when the row is inflated)
 * and fills them for each item (populate). The listeners the adapter was given, by view id, are
 * set as click listeners on those views of the row.
 *
 * @param <T> the item type
 * @param <A> the adapter type
 */
public abstract class AltazoViewWrapper<T, A extends BaseAdapter> {

    protected View mView;

    /** Keeps the row's view; subclasses find their child views here. */
    public void bindView(View view) {
        this.mView = view;
        onBindView(view);
    }

    protected void onBindView(View view) {
    }

    public View getView() {
        return mView;
    }

    /**
     * Fills the row for item and connects the adapter's view listeners.
     */
    public void populateItem(final A adapter, final View view, final int position, final T item,
                             Map<Integer, AltazoViewWrapperListener<T, A>> viewListeners,
                             Bundle itemBundle, Bundle sharedBundle) {
        populate(adapter, view, position, item, itemBundle, sharedBundle);
        if (viewListeners == null) {
            return;
        }
        for (Map.Entry<Integer, AltazoViewWrapperListener<T, A>> entry : viewListeners.entrySet()) {
            View target = view.findViewById(entry.getKey());
            final AltazoViewWrapperListener<T, A> listener = entry.getValue();
            if (target != null && listener != null) {
                target.setOnClickListener(v -> listener.onViewClicked(adapter, v, position, item));
            }
        }
    }

    /** Shows item in the row's views. */
    protected abstract void populate(A adapter, View view, int position, T item, Bundle itemBundle, Bundle sharedBundle);
}
