package com.altazo.common.widgets;

import android.view.View;
import android.widget.BaseAdapter;

/**
 * Told when a view of an adapter row (registered by its id) is clicked, with the row's item.
 */
public interface AltazoViewWrapperListener<T, A extends BaseAdapter> {
    void onViewClicked(A adapter, View view, int position, T item);
}
