package com.belredex.allysian.utils;

import androidx.recyclerview.widget.RecyclerView;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.home.PreCachingLayoutManager;
import com.belredex.allysian.utils.decorations.SpaceItemDecoration;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;

/**
 * Written from its callers.
 */
public class ScrollFeedbackRecyclerView {
    private EndlessRecyclerViewAdapter adapter;

    private RecyclerView.ItemAnimator itemAnimator;

    private PreCachingLayoutManager layoutManager;

    public void smoothScrollToPosition(int arg0) {
    }

    public void setLayoutManager(PreCachingLayoutManager arg0) {
        this.layoutManager = arg0;
    }

    public void addItemDecoration(SpaceItemDecoration arg0) {
    }

    public void addOnScrollListener(SwipeRefreshLayoutToggleScrollListener arg0) {
    }

    public RecyclerView.ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    public void setAdapter(EndlessRecyclerViewAdapter arg0) {
        this.adapter = arg0;
    }

    public static class Callbacks {

    }
}
