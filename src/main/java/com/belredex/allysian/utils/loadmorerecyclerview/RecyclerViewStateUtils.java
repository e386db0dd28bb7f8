package com.belredex.allysian.utils.loadmorerecyclerview;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the loading state of a paged list in the {@link LoadingFooter} of its
 * {@link HeaderAndFooterRecyclerViewAdapter}. A list shorter than one page gets no footer.
 */
public class RecyclerViewStateUtils {

    /**
     * @param activity      the screen (used to build the footer)
     * @param recyclerView  a list whose adapter is a HeaderAndFooterRecyclerViewAdapter
     * @param pageSize      a list with fewer items than this shows no footer
     * @param state         the state to show
     * @param errorListener run when the footer is tapped in the NetWorkError state
     */
    public static void setFooterViewState(Activity activity, RecyclerView recyclerView, int pageSize, LoadingFooter.State state, View.OnClickListener errorListener) {
        if (activity == null || activity.isFinishing() || recyclerView == null) {
            return;
        }
        RecyclerView.Adapter<?> outer = recyclerView.getAdapter();
        if (!(outer instanceof HeaderAndFooterRecyclerViewAdapter)) {
            return;
        }
        HeaderAndFooterRecyclerViewAdapter<?, ?> adapter = (HeaderAndFooterRecyclerViewAdapter<?, ?>) outer;
        RecyclerView.Adapter<?> inner = adapter.getInnerAdapter();
        if (inner == null || inner.getItemCount() < pageSize) {
            return;
        }
        LoadingFooter footer;
        if (adapter.getFooterViewsCount() > 0 && adapter.getFooterView() instanceof LoadingFooter) {
            footer = (LoadingFooter) adapter.getFooterView();
        } else {
            footer = new LoadingFooter(activity);
            adapter.addFooterView(footer);
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
        footer.setState(state);
        footer.setOnClickListener(state == LoadingFooter.State.NetWorkError ? errorListener : null);
    }

    /** The state shown by the list's footer; Normal when it has none. */
    public static LoadingFooter.State getFooterViewState(RecyclerView recyclerView) {
        if (recyclerView != null && recyclerView.getAdapter() instanceof HeaderAndFooterRecyclerViewAdapter) {
            View footer = ((HeaderAndFooterRecyclerViewAdapter<?, ?>) recyclerView.getAdapter()).getFooterView();
            if (footer instanceof LoadingFooter) {
                return ((LoadingFooter) footer).getState();
            }
        }
        return LoadingFooter.State.Normal;
    }
}
