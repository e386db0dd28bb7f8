package com.belredex.allysian.utils.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Written from its callers.
 * Lets the pull-to-refresh act only while the list is scrolled to its top.
 */
public class SwipeRefreshLayoutToggleScrollListener extends RecyclerView.OnScrollListener {
    private final SwipeRefreshLayout swipeRefreshLayout;

    public SwipeRefreshLayoutToggleScrollListener() {
        this(null);
    }

    public SwipeRefreshLayoutToggleScrollListener(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
        }
    }
}
