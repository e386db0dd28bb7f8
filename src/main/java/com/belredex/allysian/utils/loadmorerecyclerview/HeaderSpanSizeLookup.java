package com.belredex.allysian.utils.loadmorerecyclerview;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Gives the header and footer rows of a {@link HeaderAndFooterRecyclerViewAdapter} the whole width
 * of a grid; items take one span.
 */
public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final HeaderAndFooterRecyclerViewAdapter<?, ?> adapter;
    private final int spanSize;

    public HeaderSpanSizeLookup(HeaderAndFooterRecyclerViewAdapter<?, ?> adapter, int spanSize) {
        this.adapter = adapter;
        this.spanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter != null && (adapter.isHeader(position) || adapter.isFooter(position))) {
            return spanSize;
        }
        return 1;
    }
}
