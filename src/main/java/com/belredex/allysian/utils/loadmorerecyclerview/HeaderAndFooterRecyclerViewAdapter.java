package com.belredex.allysian.utils.loadmorerecyclerview;

import com.belredex.allysian.ui.home.contests.voting.mostcurrent.MostCurrentAdapter;
import com.belredex.allysian.ui.home.contests.voting.winners.WinnersAdapter;

/**
 * Written from its callers.
 */
public class HeaderAndFooterRecyclerViewAdapter {
    public HeaderAndFooterRecyclerViewAdapter() {
    }

    public HeaderAndFooterRecyclerViewAdapter(Object arg0, MostCurrentAdapter arg1) {
    }

    public void release() {
    }
}
