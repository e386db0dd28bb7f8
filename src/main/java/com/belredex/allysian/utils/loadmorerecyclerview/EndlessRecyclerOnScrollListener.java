package com.belredex.allysian.utils.loadmorerecyclerview;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Written from its callers.
 */
public interface EndlessRecyclerOnScrollListener {
    void onLoadNextPage(View view);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
