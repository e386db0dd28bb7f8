package com.belredex.allysian.utils.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Written from its callers.
 */
public class SwipeRefreshLayoutToggleScrollListener {
    public SwipeRefreshLayoutToggleScrollListener() {
    }

    public SwipeRefreshLayoutToggleScrollListener(SwipeRefreshLayout arg0) {
    }
}
