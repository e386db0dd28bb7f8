package com.belredex.allysian.ui.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a list adapter and adds a loading row at its end while more items may come. When that
 * row is shown the listener is asked for the next page once; onDataReady(true) says more pages
 * may follow, onDataReady(false) that the list is complete.
 */
public class EndlessRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface RequestToLoadMoreListener {
        void onLoadMoreRequested();
    }

    private static final int TYPE_PENDING = Integer.MAX_VALUE - 7;

    private final Context context;
    private final RecyclerView.Adapter wrapped;
    private final RequestToLoadMoreListener requestToLoadMoreListener;
    private boolean keepOnAppending = true;
    private boolean dataPending = false;
    /** Layout of the pending (loading) row; 0 for the plain progress spinner. */
    private int pendingLayoutRes;

    public EndlessRecyclerViewAdapter(Context context, RecyclerView.Adapter wrapped,
                                      RequestToLoadMoreListener requestToLoadMoreListener) {
        this.context = context;
        this.wrapped = wrapped;
        this.requestToLoadMoreListener = requestToLoadMoreListener;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * The pending row is inflated from pendingLayoutRes; keepOnAppending says whether the row is
     * shown from the start.
     */
    public EndlessRecyclerViewAdapter(Context context, RecyclerView.Adapter wrapped,
                                      RequestToLoadMoreListener requestToLoadMoreListener,
                                      int pendingLayoutRes, boolean keepOnAppending) {
        this(context, wrapped, requestToLoadMoreListener);
        this.pendingLayoutRes = pendingLayoutRes;
        this.keepOnAppending = keepOnAppending;
    }

    public RecyclerView.Adapter getWrappedAdapter() {
        return wrapped;
    }

    /** Called when the requested page has arrived. */
    public void onDataReady(boolean keepOnAppending) {
        dataPending = false;
        this.keepOnAppending = keepOnAppending;
        notifyDataSetChanged();
    }

    public void restartAppending() {
        dataPending = false;
        keepOnAppending = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount() + (keepOnAppending ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == wrapped.getItemCount()) {
            return TYPE_PENDING;
        }
        return wrapped.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PENDING && pendingLayoutRes != 0) {
            return new RecyclerView.ViewHolder(android.view.LayoutInflater.from(context)
                    .inflate(pendingLayoutRes, parent, false)) { };
        }
        if (viewType == TYPE_PENDING) {
            FrameLayout frame = new FrameLayout(context);
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ProgressBar progressBar = new ProgressBar(context);
            frame.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return new RecyclerView.ViewHolder(frame) { };
        }
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_PENDING) {
            if (!dataPending && requestToLoadMoreListener != null) {
                dataPending = true;
                holder.itemView.post(requestToLoadMoreListener::onLoadMoreRequested);
            }
            return;
        }
        wrapped.onBindViewHolder(holder, position);
    }

    public void remove(int position) {
        notifyItemRemoved(position);
    }

    /** The list is left: no more pages are asked for. */
    public void remove() {
        keepOnAppending = false;
        dataPending = false;
        notifyDataSetChanged();
    }
}
