package com.belredex.allysian.utils.loadmorerecyclerview;

import androidx.recyclerview.widget.RecyclerView;
import com.belredex.allysian.ui.home.contests.voting.winners.WinnersHeader;

/**
 * Written from its callers.
 */
public class RecyclerViewUtils {
    public static void setHeaderView(RecyclerView arg0, WinnersHeader arg1) {
    }
}
