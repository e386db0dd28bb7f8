package com.belredex.allysian.utils.loadmorerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds a header view to a list whose adapter is a {@link HeaderAndFooterRecyclerViewAdapter}.
 */
public class RecyclerViewUtils {
    public static void setHeaderView(RecyclerView recyclerView, View view) {
        RecyclerView.Adapter<?> outer = recyclerView.getAdapter();
        if (!(outer instanceof HeaderAndFooterRecyclerViewAdapter)) {
            throw new IllegalStateException("the adapter of the list must be a HeaderAndFooterRecyclerViewAdapter");
        }
        HeaderAndFooterRecyclerViewAdapter<?, ?> adapter = (HeaderAndFooterRecyclerViewAdapter<?, ?>) outer;
        if (adapter.getHeaderViewsCount() == 0) {
            adapter.addHeaderView(view);
        }
    }
}
