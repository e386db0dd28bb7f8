// Stand-in for com.stfalcon.chatkit.messages.MessagesList (ChatKit, not served), written from this project's
// calls: a RecyclerView (addOnScrollListener, canScrollVertically) whose setAdapter(MessagesListAdapter)
// lays messages out newest at the bottom and asks the adapter's load-more listener for older pages when
// the user scrolls near the top.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MessagesList extends RecyclerView {

    private static final int VISIBLE_THRESHOLD = 5;

    public MessagesList(Context context) {
        super(context);
    }

    public MessagesList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessagesList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public <MESSAGE> void setAdapter(MessagesListAdapter<MESSAGE> adapter) {
        setAdapter(adapter, true);
    }

    public <MESSAGE> void setAdapter(MessagesListAdapter<MESSAGE> adapter, boolean reverseLayout) {
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, reverseLayout);
        setItemAnimator(itemAnimator);
        setLayoutManager(layoutManager);
        adapter.setLayoutManager(layoutManager);
        addOnScrollListener(new ScrollMoreListener(layoutManager, adapter));
        super.setAdapter(adapter);
    }

    /** Calls the adapter's load-more listener once per page when the oldest messages come into view. */
    private static final class ScrollMoreListener extends OnScrollListener {
        private final LinearLayoutManager layoutManager;
        private final MessagesListAdapter<?> adapter;
        private int currentPage = 0;
        private int previousTotalItemCount = 0;
        private boolean loading = true;

        ScrollMoreListener(LinearLayoutManager layoutManager, MessagesListAdapter<?> adapter) {
            this.layoutManager = layoutManager;
            this.adapter = adapter;
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            int totalItemCount = layoutManager.getItemCount();
            if (totalItemCount < previousTotalItemCount) {
                currentPage = 0;
                previousTotalItemCount = totalItemCount;
                if (totalItemCount == 0) {
                    loading = true;
                }
            }
            if (loading && totalItemCount > previousTotalItemCount) {
                loading = false;
                previousTotalItemCount = totalItemCount;
            }
            if (!loading && lastVisibleItemPosition + VISIBLE_THRESHOLD > totalItemCount) {
                currentPage++;
                adapter.onLoadMore(currentPage, totalItemCount);
                loading = true;
            }
        }
    }
}
