package com.belredex.allysian.utils.loadmorerecyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Written from its callers.
 */
public class RecyclerViewStateUtils {
    public static void setFooterViewState(Object arg0, RecyclerView arg1, int arg2, Object arg3, Object arg4) {
    }

    public static LoadingFooter.State getFooterViewState(RecyclerView arg0) {
        return null;
    }
}
