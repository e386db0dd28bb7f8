package com.belredex.allysian.utils.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Written from its callers.
 */
public interface EndlessRecyclerViewScrollListener {
    void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
