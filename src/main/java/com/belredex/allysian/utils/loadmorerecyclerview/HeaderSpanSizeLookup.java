package com.belredex.allysian.utils.loadmorerecyclerview;


/**
 * Written from its callers.
 */
public class HeaderSpanSizeLookup {
    public HeaderSpanSizeLookup() {
    }

    public HeaderSpanSizeLookup(HeaderAndFooterRecyclerViewAdapter arg0, Object arg1) {
    }
}
