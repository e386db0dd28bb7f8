package com.altazo.common.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>Presenter that creates and binds the view holders of one item view type for a recycler adapter.
 * </p>
 *
 * A presenter delegate needs something to get the item from, hence this class indirectly depends on an adapter
 *
 * @param <T>  the model type for item data
 * @param <VH> the view holder class for this presenter
 */
public abstract class AltazoRecyclerPresenter<T, VH extends RecyclerView.ViewHolder> {

    /**
     * Defaults to NORMAL; isHeader and isFirstItem only report whatever setType last stored.
     */
    protected int mType = VIEW_TYPES.NORMAL;
    protected final AltazoRecyclerAdapter<T> mAdapter;

    public AltazoRecyclerPresenter(AltazoRecyclerAdapter<T> adapter) {
        mAdapter = adapter;
    }

    protected void applyOnCheckedChangedSupport(VH holder, T item, final CompoundButton view, final int position) {
        if (view != null) {
            // Replaces any earlier listener, so re-binding a recycled holder does not stack
            // listeners; item and position are captured at bind time and go stale if the list
            // shifts without a rebind.
            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The listener is read from the adapter at event time, so listeners set after
                    // binding still receive events.
                    if (mAdapter.getOnItemCheckedChangeListener() != null) {
                        mAdapter.getOnItemCheckedChangeListener().onItemCheckedChange(item, view, position, isChecked);
                    }
                }
            });
        }
    }

    protected void applyOnClickSupport(VH viewHolder, final T t, final int position) {
        View itemView = getRootView(viewHolder);
        if (itemView != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mAdapter.getOnItemClickListener() != null) {
                        mAdapter.getOnItemClickListener().onItemClick(t, view, position);
                    }
                }
            });
        }
    }

    protected void applyEmbeddedItemOnClickSupport(VH viewHolder, final T t, final View view, final int position) {
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View xview) {
                    if (mAdapter.getOnEmbeddedItemClickListener() != null) {
                        // Passes the embedded view captured at bind time, not the clicked view
                        // argument.
                        mAdapter.getOnEmbeddedItemClickListener().onEmbeddedItemClick(t, view, position);
                    }
                }
            });
        }
    }

    protected void applyOnFocusChangedSupport(VH viewHolder, final T t, final int position) {
        View itemView = getRootView(viewHolder);
        if (itemView != null) {
            itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (mAdapter.getOnItemFocusChangeListener() != null) {
                        mAdapter.getOnItemFocusChangeListener().onFocusChange(t, view, position, hasFocus);
                    }
                }
            });
        }
    }

    protected void applyOnLongClickSupport(VH viewHolder, final T t, final int position) {
        View itemView = getRootView(viewHolder);
        if (itemView != null) {
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mAdapter.getOnItemLongClickListener() != null) {
                        mAdapter.getOnItemLongClickListener().onItemLongClick(t, view, position);
                    }
                    // Always consumes the long press, even without a listener, so a normal click
                    // does not follow it.
                    return true;
                }
            });
        }
    }

    protected void applySelectedSupport(VH holder, int position) {
        View itemView = getRootView(holder);
        if (itemView != null) {
            // Selection state comes from the adapter by position, so it must be reapplied on every
            // bind.
            itemView.setSelected(mAdapter.isSelected(position));
        }
    }

    public abstract void bindViewHolder(VH viewHolder, T t, int position);

    public T get(int position) {
        return mAdapter.get(position);
    }

    /**
     * @return the layout resource of the item view to be added to the recycler view parent
     */
    protected abstract int getLayout();

    /**
     * @param holder the view holder whose top most item view should be returned
     * @return by default the original Android top most view
     */
    protected View getRootView(VH holder) {
        // Subclasses may override this to attach click, focus and selection handling to a
        // different view.
        return holder.itemView;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public boolean isFirstItem() {
        return mType == VIEW_TYPES.FIRST_VIEW;
    }

    public boolean isHeader() {
        return mType == VIEW_TYPES.HEADER;
    }

    /**
     * @param parent the recycler view to which this item is being added
     */
    protected abstract VH createViewHolder(int layout, ViewGroup parent);

    /**
     * @param parent the recycler view to which this item is being added
     */
    protected VH onCreateViewHolder(ViewGroup parent) {
        // Creation goes through getLayout, so subclasses supply only the layout and holder
        // construction.
        return createViewHolder(getLayout(), parent);
    }

    public String tag() {
        return getClass().getSimpleName();
    }

    public static class VIEW_TYPES {
        public static final int NORMAL = 1;
        public static final int HEADER = 2;
        public static final int FIRST_VIEW = 3;
    }
}
