/*
 * Backs a RecyclerView with a list of rows, each pairing an item with the presenter class that
 * draws it, and creates one presenter per class by reflection, whose index in the presenter list
 * serves as the view type. Rows can be hidden by a list of item/class pairs or by a filter
 * listener; the item count leaves hidden rows out, and binding, view types, click handling and the
 * scroll passes translate RecyclerView positions back to indexes in the row list. Binding wires
 * click, long-click and focus callbacks, then hands the row to its presenter and to an optional
 * bind listener. A scroll listener registered on attach gives leading header rows half their
 * scroll offset and calls the endless listener when the list can't scroll further down. Selection
 * is a set of integer positions kept apart from the rows and not shifted when rows move.
 */
package com.altazo.common.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * <h3>AltazoRecyclerAdapter</h3>
 * The adapter is a list of pairs indicating the presenter that will load the row item in a given position
 */
public class AltazoRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The RecyclerView last passed to onAttachedToRecyclerView or onDetachedFromRecyclerView;
     * while it is null, getOrientation falls back to its default, removeAllViews does nothing and
     * the endless callback is never posted.
     */
    public RecyclerView mRecyclerView;

    /**
     * The collection of AltazoRecyclerPresenter types
     */
    protected List<AltazoRecyclerPresenter<T, ? extends RecyclerView.ViewHolder>> binderType;

    /**
     * The item list, as Pairs, with the item and the selector
     */
    protected final ArrayList<Pair<T, Class>> data;

    /**
     * A collection of filters to indicate which items to hide
     */
    protected final ArrayList<Pair<T, Class>> filters;

    /**
     * The click, long-click and focus listeners are read again through their getters when an event
     * fires, so replacing one takes effect without rebinding; listeners receive the row's index in
     * data, not its visible position.
     */
    protected OnItemClickListener<T> mOnItemClickListener;

    protected OnEmbeddedItemClickListener<T> mOnEmbeddedItemClickListener;

    protected OnItemLongClickListener<T> mOnItemLongClickListener;

    protected OnItemFocusChangeListener<T> mOnItemFocusChangeListener;

    protected OnItemFilteredListener<T> mOnItemFilteredListener;

    protected OnItemCheckedChangeListener<T> mOnItemCheckedChangedListener;

    /**
     * Posted from onScrolled when the list reaches its bottom; reachedThreshold limits it to one
     * pending call.
     */
    protected OnEndlessListener onEndlessListener;

    protected View.OnKeyListener onKeyListener;

    protected int endlessThreshold = 1;

    /**
     * Set when an endless callback is posted and cleared inside that posted run, so further scroll
     * events before it runs post nothing more.
     */
    protected boolean reachedThreshold;

    private Context mContext;
    private OnBindViewListener<T> mBindViewListener;
    private final float SCROLL_MULTIPLIER = 0.5f;
    /**
     * Keys are the positions passed to setSelected, with true as the only stored value; inserting
     * or removing rows does not move them.
     */
    private SparseBooleanArray selectedItems = new SparseBooleanArray();
    /**
     * Both callbacks walk the attached children in layout order, map each back to a row in data
     * and shift header rows; the walk stops at the first non-header row, so only headers at the
     * top move.
     */
    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Acts only in the settling state; every other scroll movement is handled by
            // onScrolled.
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                for (int pos = 0; pos < recyclerView.getChildCount(); pos++) {
                    final View child = recyclerView.getLayoutManager().getChildAt(pos);
                    if (child != null) {
                        int childPos = recyclerView.getChildAdapterPosition(child);
                        // Children being removed or not yet bound have no adapter position and are
                        // skipped.
                        if (childPos == RecyclerView.NO_POSITION) {
                            continue;
                        }
                        childPos = rawPosition(childPos);
                        T item = get(childPos);
                        Class clazz = getPresenterClass(childPos);
                        // Advances past hidden rows to the next shown one, the same way
                        // onBindViewHolder picks the row for a position.
                        while (isFiltered(item, clazz)) {
                            childPos++;
                            item = get(childPos);
                            clazz = getPresenterClass(childPos);
                        }
                        if (childPos != -1) {
                            AltazoRecyclerPresenter rowItem = getPresenterAt(childPos);
                            if (rowItem == null) {
                                continue;
                            }
                            if (rowItem.isHeader()) {
                                // shift header rows by half their offset
                                if (pos != 0) {
                                    // For a header that isn't the first child, the shift applies
                                    // only while its Y is above the top edge; otherwise it is
                                    // reset to 0 so no stale offset remains.
                                    if (child.getY() < 0) {
                                        child.setTranslationY(-child.getTop() / 2);
                                    } else {
                                        child.setTranslationY(0f);
                                    }
                                } else {
                                    // The first child is always shifted by half its top: a top of
                                    // -200 gives a translation of 100, so it appears at -100 and
                                    // moves at half scroll speed; integer division makes -201 give
                                    // 100 as well.
                                    child.setTranslationY(-child.getTop() / 2);
                                }
                            } else {
                                // The first non-header row ends the whole callback.
                                return;
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            for (int pos = 0; pos < recyclerView.getChildCount(); pos++) {
                final View child = recyclerView.getLayoutManager().getChildAt(pos);
                // A missing child ends onScrolled entirely, including the endless check below.
                if (child == null) {
                    return;
                }
                int childPos = recyclerView.getChildAdapterPosition(child);
                if (childPos == RecyclerView.NO_POSITION) {
                    continue;
                }
                childPos = rawPosition(childPos);
                T item = get(childPos);
                Class clazz = getPresenterClass(childPos);
                while (isFiltered(item, clazz)) {
                    childPos++;
                    item = get(childPos);
                    clazz = getPresenterClass(childPos);
                }
                if (childPos != -1) {
                    AltazoRecyclerPresenter rowItem = getPresenterAt(childPos);
                    if (rowItem == null) {
                        continue;
                    }
                    if (rowItem.isHeader()) {
                        // shift header rows by half their offset
                        if (pos != 0) {
                            if (child.getY() < 0) {
                                child.setTranslationY(-child.getTop() / 2);
                            } else {
                                child.setTranslationY(0f);
                            }
                        } else {
                            child.setTranslationY(-child.getTop() / 2);
                        }
                    } else {
                        // Unlike the settling pass this only leaves the loop, so the endless check
                        // still runs.
                        break;
                    }
                }
            }

            // canScrollVertically(1) false means the list is at its bottom; a (0, 0) call, which
            // RecyclerView dispatches after layout rather than for a scroll, is ignored.
            if (!recyclerView.canScrollVertically(1) && !(dx == 0 && dy == 0)) {
                if (onEndlessListener != null && mRecyclerView != null) {
                    // verify if we have reached the threshold
                    if (!reachedThreshold && getItemCount() > 0) {
                        // Requires at least one visible row, so an empty or fully hidden list
                        // never triggers the callback.
                        reachedThreshold = true;
                        // Posting runs the listener after the current scroll callback returns,
                        // where RecyclerView accepts adapter notifications such as those from
                        // addItem.
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                onEndlessListener.onReachThreshold(AltazoRecyclerAdapter.this);
                                // Cleared only after the listener returns, so the next scroll that
                                // hits the bottom can fire again.
                                reachedThreshold = false;
                            }
                        });
                    }
                }
            }
        }
    };

    /******************** CONSTRUCTORS ********************/

    public AltazoRecyclerAdapter(Context context) {
        // Leaves the bind listener null; setOnBindViewListener can supply it later.
        super();
        mContext = context;
        data = new ArrayList<>();
        filters = new ArrayList<>();
        binderType = new ArrayList<>();
    }

    public AltazoRecyclerAdapter(Context context, OnBindViewListener<T> mListener) {
        super();
        mContext = context;
        data = new ArrayList<>();
        filters = new ArrayList<>();
        binderType = new ArrayList<>();
        mBindViewListener = mListener;
    }

    /******************** PRIVATE METHODS ********************/

    private boolean isLastItemDisplaying(RecyclerView recyclerView) {
        // True only when the last adapter position is completely visible; an empty adapter or any
        // other layout manager gives false.
        if (recyclerView.getAdapter().getItemCount() != 0) {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1)
                    return true;
            } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                int lastVisibleItemPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1)
                    return true;
            }
        }
        return false;
    }


    /**
     * Maps a visible position to its index in data by counting rows that isFiltered accepts. With
     * data [A, B, C] and only B hidden, position 1: A is shown and 1 is not 0, so position drops
     * to 0; B is skipped without decrement; C matches 0, giving 2. A position past the last shown
     * row gives data.size().
     */
    private int rawPosition(int position) {
        // With no filter list and no filter listener every non-null row is treated as shown, so
        // positions already are data indexes.
        if (filters.size() == 0 && mOnItemFilteredListener == null) {
            return position;
        }
        for (int i = 0; i < data.size(); i++) {
            if (!isFiltered(data.get(i).first, data.get(i).second) && position-- == 0) {
                return i;
            }
        }
        return data.size();
    }

    /******************** PUBLIC METHODS ********************/

    public void add(T item, Class<? extends AltazoRecyclerPresenter> clazz) {
        // Appends without notifying RecyclerView; addItem is the variant that notifies.
        data.add(new Pair<T, Class>(item, clazz));
        addIfNotExists(clazz);
    }

    public void add(T item, Class<? extends AltazoRecyclerPresenter> clazz, int pos) {
        // List.add throws IndexOutOfBoundsException unless pos is between 0 and data.size().
        data.add(pos, new Pair<T, Class>(item, clazz));
        addIfNotExists(clazz);
    }

    public void addAll(List<T> items, Class<? extends AltazoRecyclerPresenter> clazz) {
        for (T item : items) {
            // Goes through addItem, so every item produces its own insertion notification.
            addItem(item, clazz);
        }
    }

    public void addAll(List<T> items, Class<? extends AltazoRecyclerPresenter> clazz, int startPos) {
        for (T item : items) {
            addItem(item, clazz, startPos);
            // Each item lands one slot after the previous, so the list keeps its order from
            // startPos.
            startPos++;
        }
    }

    public void addFilter(T item, Class<? extends AltazoRecyclerPresenter> clazz) {
        // Registering the class lets a filter name a presenter no row uses yet; the full refresh
        // is needed because the visible count changes.
        filters.add(new Pair<T, Class>(item, clazz));
        addIfNotExists(clazz);
        notifyDataSetChanged();
    }

    public void addAllFilters(List<T> items, Class<? extends AltazoRecyclerPresenter> clazz) {
        for (T item : items) {
            // Each addFilter already refreshes; this adds one more.
            addFilter(item, clazz);
        }
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    protected void addIfNotExists(Class<? extends AltazoRecyclerPresenter> clazz) {
        // At most one presenter per class is kept; its index in binderType becomes the view type
        // returned by getItemViewType.
        for (AltazoRecyclerPresenter<T, ? extends RecyclerView.ViewHolder> altazoRecyclerPresenter : binderType) {
            if (ClassExtensions.equals(altazoRecyclerPresenter.getClass(), clazz)) {
                return;
            }
        }
        AltazoRecyclerPresenter<T, ? extends RecyclerView.ViewHolder> ts = null;
        // getConstructors returns only public constructors in no defined order, so the presenter
        // class needs exactly one public constructor, taking this adapter; with none, ctors[0]
        // throws ArrayIndexOutOfBoundsException before the try.
        Constructor[] ctors = clazz.getConstructors();
        Constructor ctor = ctors[0];
        try {
            ts = (AltazoRecyclerPresenter<T, ? extends RecyclerView.ViewHolder>) ctor
                    .newInstance(this);
            binderType.add(ts);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ts == null) {
            throw new IllegalArgumentException(clazz.getCanonicalName()
                    + " has no constructor with parameter: " + this.getClass().getCanonicalName());
        }
    }

    public void addItem(T item, Class<? extends AltazoRecyclerPresenter> clazz) {
        add(item, clazz);
        // The new row is last in data, so its index is the unfiltered count minus one.
        notifyItemInserted(getItemUnfilteredCount() - 1);
    }

    public void addItem(T item, Class<? extends AltazoRecyclerPresenter> clazz, int pos) {
        add(item, clazz, pos);
        notifyItemInserted(pos);
    }

    public void clear() {
        // Presenters are dropped too, so view type indexes restart from 0 with fresh instances;
        // filters and selections are kept.
        binderType.clear();
        data.clear();
        removeAllViews();
        notifyDataSetChanged();
    }

    public void clearSelections() {
        selectedItems.clear();
    }

    public void clearFilters() {
        filters.clear();
        notifyDataSetChanged();
    }

    public boolean contains(T item) {
        // Searches every row in data, hidden ones included, using the stored item's equals.
        for (int i = 0; i < getItemUnfilteredCount(); i++) {
            T itemId = get(i);
            if (itemId.equals(item)) {
                return true;
            }
        }
        return false;
    }

    public boolean contains(T item, Comparator<T> comparator) {
        for (int i = 0; i < getItemUnfilteredCount(); i++) {
            // The stored item is the comparator's first argument and the searched item its second.
            int compare = comparator.compare(get(i), item);
            if (compare == 0) {
                return true;
            }
        }
        return false;
    }

    public T get(int pos) {
        // Positions at or past data.size() give null, which isFiltered treats as hidden; negative
        // positions throw from ArrayList.
        if (pos < data.size()) {
            Pair<T, Class> pair = data.get(pos);
            return pair.first;
        } else {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public Class<? extends AltazoRecyclerPresenter> getPresenterClass(int pos) {
        // Like get, gives null past the end of data.
        if (pos < data.size()) {
            Pair<T, Class> pair = data.get(pos);
            return pair.second;
        } else {
            return null;
        }
    }

    public Activity getActivity() {
        // Null when the adapter was built with a non-Activity context such as the application
        // context.
        if (mContext instanceof Activity)
            return (Activity) mContext;
        else
            return null;
    }

    public OnBindViewListener getBindViewListener() {
        return mBindViewListener;
    }

    public void setOnBindViewListener(OnBindViewListener<T> mListener) {
        mBindViewListener = mListener;
    }

    public ArrayList<Pair<T, Class>> getData() {
        // Returns the backing list itself; changes made through it reach the adapter without any
        // RecyclerView notification.
        return data;
    }

    public ArrayList<Pair<T, Class>> getFilters() {
        return filters;
    }

    public int getEndlessThreshold() {
        return endlessThreshold;
    }

    public void setEndlessThreshold(int endlessThreshold) {
        this.endlessThreshold = endlessThreshold;
    }

    public T getItemByComparator(T item, Comparator<T> comparator) {
        // Returns the first matching stored item among all rows, hidden ones included, or null.
        for (int i = 0; i < getItemUnfilteredCount(); i++) {
            int compare = comparator.compare(get(i), item);
            if (compare == 0) {
                return get(i);
            }
        }
        return null;
    }

    public OnEndlessListener getOnEndlessListener() {
        return onEndlessListener;
    }

    public void setOnEndlessListener(OnEndlessListener listener) {
        onEndlessListener = listener;
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public OnEmbeddedItemClickListener<T> getOnEmbeddedItemClickListener() {
        return mOnEmbeddedItemClickListener;
    }

    public void setOnEmbeddedItemClickListener(OnEmbeddedItemClickListener<T> listener) {
        mOnEmbeddedItemClickListener = listener;
    }

    public OnItemFocusChangeListener<T> getOnItemFocusChangeListener() {
        return mOnItemFocusChangeListener;
    }

    public void setOnItemFocusChangeListener(OnItemFocusChangeListener<T> listener) {
        mOnItemFocusChangeListener = listener;
    }

    public OnItemLongClickListener<T> getOnItemLongClickListener() {
        return mOnItemLongClickListener;
    }

    public OnItemFilteredListener<T> getOnItemFilteredListener() {
        return mOnItemFilteredListener;
    }

    public void setOnItemFilteredListener(OnItemFilteredListener<T> mOnItemFilteredListener) {
        this.mOnItemFilteredListener = mOnItemFilteredListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        mOnItemLongClickListener = listener;
    }

    public OnItemCheckedChangeListener<T> getOnItemCheckedChangeListener() {
        return mOnItemCheckedChangedListener;
    }

    public void setOnItemCheckedChangeListener(OnItemCheckedChangeListener<T> listener) {
        mOnItemCheckedChangedListener = listener;
    }

    public View.OnKeyListener getOnKeyListener() {
        return onKeyListener;
    }

    public void setOnKeyListener(View.OnKeyListener listener) {
        onKeyListener = listener;
    }

    public int getOrientation() {
        // Falls back to Configuration.ORIENTATION_PORTRAIT when not attached or when no layout
        // manager is set.
        int orient = Configuration.ORIENTATION_PORTRAIT;
        if (mRecyclerView != null) {
            RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
            if (manager != null) {
                if (manager instanceof GridLayoutManager) {
                    orient = ((GridLayoutManager) manager).getOrientation();
                } else if (manager instanceof LinearLayoutManager) {
                    orient = ((LinearLayoutManager) manager).getOrientation();
                }
            }
        }
        return orient;
    }

    public int getPositionForItem(T item) {
        // Returns the data index, not the visible position, of the first equal item, or -1.
        for (int i = 0; i < getItemUnfilteredCount(); i++) {
            T obj = get(i);
            if (obj.equals(item)) {
                return i;
            }
        }
        return -1;
    }

    public AltazoRecyclerPresenter<T, ? extends RecyclerView.ViewHolder> getPresenter(int viewType) {
        // viewType indexes binderType, so it must come from getItemViewType for the current
        // presenter list; after clear() an old index can name a different presenter or none.
        return binderType.get(viewType);
    }

    protected AltazoRecyclerPresenter getPresenterAt(int viewPosition) {
        // Takes a data index; null when the row's class has no registered presenter.
        int type = viewTypeAt(viewPosition);
        if (type != -1) {
            return binderType.get(type);
        }
        return null;
    }

    public int getSelectedCount() {
        return selectedItems != null ? selectedItems.size() : 0;
    }

    public List<Integer> getSelectedItemPositions() {
        if (selectedItems == null) {
            return new ArrayList<>();
        }
        // SparseBooleanArray keeps its keys ascending, so the positions come out sorted.
        List<Integer> items = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }

    public ArrayList<T> getSelectedItems() {
        if (selectedItems == null) {
            return new ArrayList<>();
        }
        ArrayList<T> items = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            // Each key is read as a data index; a key past the end adds null.
            items.add(get(selectedItems.keyAt(i)));
        }
        return items;
    }

    public ArrayList<T> getAllItems() {
        // A new list holding every stored item in data order, hidden ones included.
        if (data == null || data.size() == 0) {
            return new ArrayList<T>();
        }
        ArrayList<T> items = new ArrayList<T>(data.size());
        for (int i = 0; i < data.size(); i++) {
            items.add(data.get(i).first);
        }
        return items;
    }

    public boolean hasOnItemClickListener() {
        return mOnItemClickListener != null;
    }

    public boolean hasOnRowItemClickListener() {
        // Reports the embedded item listener.
        return mOnEmbeddedItemClickListener != null;
    }

    public boolean hasOnItemFocusChangedListener() {
        return mOnItemFocusChangeListener != null;
    }

    public boolean hasOnItemLongClickListener() {
        return mOnItemLongClickListener != null;
    }

    public boolean isPresenterForViewHolder(RecyclerView.ViewHolder viewHolder,
                                            Class<? extends AltazoRecyclerPresenter> clazz) {
        // A holder's view type is its presenter's index, so comparing that presenter's class tells
        // which presenter created the holder.
        final Class mPresenterClass = getPresenter(viewHolder.getItemViewType()).getClass();
        return ClassExtensions.equals(mPresenterClass, clazz);
    }

    public boolean isSelected(int pos) {
        return selectedItems != null && selectedItems.get(pos, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the view type is the presenter index, the presenter that creates a holder is the
        // one that binds rows of that type.
        return getPresenter(viewType).onCreateViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        // map the visible position to its row in data
        int position = rawPosition(i);
        T item = get(position);
        Class clazz = getPresenterClass(position);
        // skip filtered items
        // A filtered row is replaced by the next unfiltered row in data. If none is left, the
        // holder is left unbound and keeps whatever it showed before.
        while (isFiltered(item, clazz)) {
            position++;
            item = get(position);
            clazz = getPresenterClass(position);
            if (item == null || clazz == null) {
                return;
            }
        }

        // notify the holder that it is being bound
        if (viewHolder instanceof BaseViewHolder) {
            ((BaseViewHolder) viewHolder).onBindViewHolder();
        }

        // bind the view to the item, position and presenter
        AltazoRecyclerPresenter presenter = getPresenterAt(position);
        if (presenter == null) {
            return;
        }
        View itemView = presenter.getRootView(viewHolder);
        if (itemView != null) {
            // Selection is looked up by the visible position i, while the presenter receives the
            // data index.
            itemView.setSelected(isSelected(i));
            // listeners
            if (hasOnItemClickListener()) {
                // A new listener is installed on every bind, replacing the one left from the
                // holder's previous row.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnItemClickListener<T> mListener = getOnItemClickListener();
                        if (mListener != null) {
                            // The position is read at click time rather than captured at bind time
                            // because later inserts and removals shift it; a holder being removed
                            // has none and the click is dropped.
                            int adapterPosition = viewHolder.getAdapterPosition();
                            if (adapterPosition == RecyclerView.NO_POSITION) {
                                return;
                            }
                            adapterPosition = rawPosition(adapterPosition);
                            T item = get(adapterPosition);
                            Class clazz = getPresenterClass(adapterPosition);
                            while (isFiltered(item, clazz)) {
                                adapterPosition++;
                                item = get(adapterPosition);
                                clazz = getPresenterClass(adapterPosition);
                            }
                            // The listener gets the row's data index, not its visible position.
                            mListener.onItemClick(item, v, adapterPosition);
                        }
                    }
                });
            }
            if (hasOnItemLongClickListener()) {
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        OnItemLongClickListener<T> mListener = getOnItemLongClickListener();
                        if (mListener != null) {
                            int adapterPosition = viewHolder.getAdapterPosition();
                            if (adapterPosition == RecyclerView.NO_POSITION) {
                                // With no position the long click is still reported as consumed.
                                return true;
                            }
                            adapterPosition = rawPosition(adapterPosition);
                            T item = get(adapterPosition);
                            Class clazz = getPresenterClass(adapterPosition);
                            while (isFiltered(item, clazz)) {
                                adapterPosition++;
                                item = get(adapterPosition);
                                clazz = getPresenterClass(adapterPosition);
                            }
                            return mListener.onItemLongClick(item, v, adapterPosition);
                        }
                        // Without a listener the long click is also reported as handled.
                        return true;
                    }
                });
            }
            // adds the listener to notify when items are focused
            if (hasOnItemFocusChangedListener()) {
                itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        OnItemFocusChangeListener<T> mListener = getOnItemFocusChangeListener();
                        if (mListener != null) {
                            int adapterPosition = viewHolder.getAdapterPosition();
                            if (adapterPosition == RecyclerView.NO_POSITION) {
                                return;
                            }
                            adapterPosition = rawPosition(adapterPosition);
                            T item = get(adapterPosition);
                            Class clazz = getPresenterClass(adapterPosition);
                            while (isFiltered(item, clazz)) {
                                adapterPosition++;
                                item = get(adapterPosition);
                                clazz = getPresenterClass(adapterPosition);
                            }
                            mListener.onFocusChange(item, v, adapterPosition, hasFocus);
                        }
                    }
                });
            }
        }
        // The presenter and the bind listener both receive the item found after skipping hidden
        // rows and its data index.
        presenter.bindViewHolder(viewHolder, item, position);

        // binds the view with a client listener
        if (mBindViewListener != null) {
            mBindViewListener.bindViewHolder(viewHolder, item, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Gives the presenter index for the row behind the visible position; -1 when the row's
        // class isn't registered.
        return viewTypeAt(rawPosition(position));
    }

    private int viewTypeAt(int position) {
        // Linear search returning the first binderType index whose class matches the row's.
        Class classSelector = data.get(position).second;
        for (int i = 0; i < binderType.size(); i++) {
            if (ClassExtensions.equals(classSelector, binderType.get(i).getClass())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // The visible count subtracts every row isFiltered rejects, so it can be smaller than
        // data.size(). Binding, view types, the click listeners and the scroll passes map positions
        // handed in by RecyclerView onto data; other lookups still use them as raw indexes, so there
        // filtered and unfiltered positions only line up before the first hidden row.
        int size = data.size();
        if (filters.size() > 0 || mOnItemFilteredListener != null) {
            for (int i = 0; i < data.size(); i++) {
                Pair<T, Class> pairSelector = data.get(i);
                if (isFiltered(pairSelector.first, pairSelector.second)) {
                    size--;
                }
            }
        }
        return size >= 0 ? size : 0;
    }

    public int getItemUnfilteredCount() {
        return data.size();
    }

    public boolean isFiltered(T item, Class<? extends AltazoRecyclerPresenter> clazz) {
        // A null item or class counts as hidden, which is how past-the-end lookups from get and
        // getPresenterClass are treated.
        if (item == null || clazz == null) {
            return true;
        }
        // When a filter listener is set it decides alone and the filter list is not consulted.
        if (mOnItemFilteredListener != null)
            return mOnItemFilteredListener.onItemIsFiltered(item, clazz);
        for (int i = 0; i < filters.size(); i++) {
            Pair<T, Class> pairSelector = filters.get(i);
            // A filter hides a row only when both its item and its presenter class equal the
            // row's.
            if (pairSelector.first != null && pairSelector.first.equals(item) && pairSelector.second != null && pairSelector.second.equals(clazz))
                return true;
        }
        return false;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewDetachedFromWindow(viewHolder);
        // Lets BaseViewHolder subclasses react when their view leaves the window.
        if (viewHolder instanceof BaseViewHolder) {
            ((BaseViewHolder) viewHolder).onViewDetachedFromWindow();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        if (mRecyclerView != null) {
            // Removing first keeps a second attach to the same RecyclerView from registering the
            // scroll listener twice.
            mRecyclerView.removeOnScrollListener(mScrollListener);
            mRecyclerView.addOnScrollListener(mScrollListener);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // The detached RecyclerView is still stored, but the scroll listener is removed from it.
        recyclerView.removeOnScrollListener(mScrollListener);
        mRecyclerView = recyclerView;
    }

    public int position(T item) {
        // Same search as getPositionForItem: data index of the first equal item, or -1.
        for (int i = 0; i < getItemUnfilteredCount(); i++) {
            if (get(i).equals(item)) {
                return i;
            }
        }
        return -1;
    }

    public int position(T item, Comparator<T> comparator) {
        for (int i = 0; i < getItemUnfilteredCount(); i++) {
            int compare = comparator.compare(get(i), item);
            if (compare == 0) {
                return i;
            }
        }
        return -1;
    }

    public void removeAllViews() {
        if (mRecyclerView != null) {
            // Removes the child views directly; clear() follows it with a full data set change
            // notification.
            mRecyclerView.removeAllViews();
        }
    }

    public boolean removeItem(T item) {
        boolean removed = false;
        int position = position(item);
        if (position >= 0) {
            // Removes the row and notifies at its data index.
            removed = data.remove(data.get(position));
            notifyItemRemoved(position);
        }
        return removed;
    }

    public boolean removeItem(int pos) {
        // Out-of-range positions leave data untouched and return false.
        if (pos >= 0 && pos < getItemUnfilteredCount()) {
            data.remove(pos);
            notifyItemRemoved(pos);
            return true;
        }
        return false;
    }

    public void replaceAll(List<T> items, Class<? extends AltazoRecyclerPresenter> clazz) {
        // Clears presenters, rows, child views and selections, then adds the items one by one with
        // per-item insertion notifications; filters stay in place.
        clear();
        clearSelections();
        addAll(items, clazz);
    }

    public void replaceAllFilters(List<T> items,
                                  Class<? extends AltazoRecyclerPresenter> clazz) {
        // Each step refreshes the whole list at least once.
        clearFilters();
        addAllFilters(items, clazz);
    }

    @SuppressWarnings("unchecked")
    public void replaceItem(int pos, T item) {
        if (pos >= 0 && pos < data.size()) {
            Pair<T, Class> oldPair = data.remove(pos);
            // Keeps the row's presenter class; out-of-range positions do nothing.
            data.add(pos, new Pair<T, Class>(item, oldPair.second));
            notifyItemChanged(pos);
        }
    }

    public void setSelected(int pos, boolean isSelected, boolean singleSelection) {
        // Deselecting a position that isn't selected changes nothing.
        if (!isSelected) {
            if (selectedItems.get(pos, false))
                selectedItems.delete(pos);
        } else {
            selectedItems.put(pos, true);
        }
        if (singleSelection) {
            // Only with singleSelection is the row redrawn; otherwise callers must notify the
            // adapter themselves to show the change.
            notifyItemChanged(pos);
        }
    }

    public String tag() {
        // Uses the runtime class, so subclasses report their own name.
        return this.getClass().getSimpleName();
    }

    @SuppressWarnings("unchecked")
    public void update(int position, T item) {
        // Keeps the presenter class; unlike replaceItem there is no range check, so ArrayList.set
        // throws for a bad position.
        this.data.set(position, new Pair<T, Class>(item, data.get(position).second));
        notifyItemChanged(position);
    }

    @SuppressWarnings("unchecked")
    public void update(int position, T item, Class<? extends AltazoRecyclerPresenter> clazz) {
        this.data.set(position, new Pair<T, Class>(item, clazz));
        // Registers the new presenter class so getItemViewType can find it; the row's view type
        // may change with it.
        addIfNotExists(clazz);
        notifyItemChanged(position);
    }

    /**
     * A holder that only wraps the given view.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds the given gap below every child except the last adapter position; as an inner class it
     * can only be created through an adapter instance.
     */
    public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private final int mVerticalSpaceHeight;

        public VerticalSpaceItemDecoration(int mVerticalSpaceHeight) {
            this.mVerticalSpaceHeight = mVerticalSpaceHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = mVerticalSpaceHeight;
            }
        }

    }

    public interface ILoadMoreListener {
        void onLoadMore(int page);
    }

    // region interfaces
    public interface OnItemClickListener<T> {
        /**
         * position is the row's data index.
         */
        void onItemClick(T obj, View v, int position);
    }

    public interface OnEmbeddedItemClickListener<T> {
        void onEmbeddedItemClick(T obj, View v, int position);
    }

    public interface OnItemLongClickListener<T> {
        boolean onItemLongClick(T obj, View v, int position);
    }

    public interface OnItemCheckedChangeListener<T> {
        void onItemCheckedChange(T obj, View v, int position, boolean isChecked);
    }

    public interface OnItemFocusChangeListener<T> {
        void onFocusChange(T obj, View v, int position, boolean hasFocus);
    }

    public interface OnItemFilteredListener<T> {
        /**
         * Returns true to hide the row; while set, it replaces the filter list entirely.
         */
        boolean onItemIsFiltered(T obj, Class<? extends AltazoRecyclerPresenter> clazz);
    }

    public interface OnBindViewListener<T> {
        /**
         * Called after the presenter binds, with the item and its data index.
         */
        void bindViewHolder(RecyclerView.ViewHolder viewHolder, T obj, int position);
    }

    public interface OnEndlessListener {
        /**
         * Receives this adapter so the listener can add rows to it.
         */
        void onReachThreshold(AltazoRecyclerAdapter adapter);
    }

    // endregion interfaces
}
