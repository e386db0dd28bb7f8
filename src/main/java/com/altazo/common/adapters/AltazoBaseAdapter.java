/*
 * Generic list adapter that inflates one layout per row and hands the row to a view wrapper of
 * type U, created through AltazoViewWrapperFactory and cached in the row view's tag. On each
 * getView the wrapper's populateItem receives the item, the per-view-id listeners, the bundle
 * stored for that position and a bundle shared by all rows. Item mutators change mItems and call
 * notifyDataSetChanged so the list redraws. The bundle and listener maps are created lazily on
 * first add, and changing them requests no redraw.
 */
package com.altazo.common.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.altazo.common.widgets.AltazoViewWrapper;
import com.altazo.common.widgets.AltazoViewWrapperFactory;
import com.altazo.common.widgets.AltazoViewWrapperListener;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.helpers.LogCat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AltazoBaseAdapter<T, U extends AltazoViewWrapper> extends BaseAdapter {

    private final Context mContext;
    private List<T> mItems;
    private int mLayoutResource;
    private Bundle mSharedBundle;
    /**
     * Per-row bundles keyed by adapter position, not by item; null until addItemBundle is first
     * called.
     */
    private Map<Integer, Bundle> mItemBundles;
    /**
     * Listeners keyed by the id of a view inside each row; null until addViewIdListener is first
     * called, and passed to populateItem as is.
     */
    private Map<Integer, AltazoViewWrapperListener<T, AltazoBaseAdapter<T, U>>> mViewIdListeners;

    private AltazoViewWrapperFactory<U> mViewFactory;

    public AltazoBaseAdapter(Context context, int layoutResource, Class<U> viewWrapperType) {
        this.mContext = context;
        this.mItems = new ArrayList<T>();
        this.mLayoutResource = layoutResource;
        this.mViewFactory = new AltazoViewWrapperFactory<U>(viewWrapperType);
    }

    public AltazoBaseAdapter(Context context, T[] items, int layoutResource, Class<U> viewWrapperType) {
        this.mContext = context;
        // The array's items are copied into a resizable list, so addItem, addItems,
        // removeItem and clear work for adapters built this way.
        this.mItems = (items != null) ? new ArrayList<T>(Arrays.asList(items)) : new ArrayList<T>();
        this.mLayoutResource = layoutResource;
        this.mViewFactory = new AltazoViewWrapperFactory<U>(viewWrapperType);
    }

    public AltazoBaseAdapter(Context context, List<T> items, int layoutResource, Class<U> viewWrapperType) {
        this.mContext = context;
        // The caller's list is kept, not copied, so outside changes to it show after the next
        // notifyDataSetChanged; an unmodifiable list makes addItem and removeItem throw
        // UnsupportedOperationException.
        this.mItems = (items != null) ? items : new ArrayList<T>();
        this.mLayoutResource = layoutResource;
        this.mViewFactory = new AltazoViewWrapperFactory<U>(viewWrapperType);
    }


    public void addItem(T item) {
        mItems.add(item);
        notifyDataSetChanged();
    }

    public void addItemBundle(int position, Bundle bundleItem) {
        if (mItemBundles == null) {
            mItemBundles = new HashMap<Integer, Bundle>();
        }
        // A second bundle at the same position replaces the first; nothing is redrawn until
        // notifyDataSetChanged is called.
        mItemBundles.put(position, bundleItem);
    }

    /**
     * Adds all items before a single notifyDataSetChanged, so the list redraws once rather than
     * once per item; a null list throws NullPointerException.
     */
    public void addItems(List<T> items) {
        for (T item : items) {
            mItems.add(item);
        }
        notifyDataSetChanged();
    }

    public void addViewIdListener(int viewId, AltazoViewWrapperListener<T, AltazoBaseAdapter<T, U>> listener) {
        if (mViewIdListeners == null) {
            mViewIdListeners = new HashMap<Integer, AltazoViewWrapperListener<T, AltazoBaseAdapter<T, U>>>();
        }
        mViewIdListeners.put(viewId, listener);
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void clearItemBundles() {
        if (mItemBundles != null) {
            mItemBundles.clear();
        }
    }

    public void clearViewIdListeners() {
        if (mViewIdListeners != null) {
            mViewIdListeners.clear();
        }
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) throws IndexOutOfBoundsException {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int adapterPosition, View convertView, ViewGroup parent) {
        U viewWrapper;
        // A recycled view without a tag never received a wrapper here, so it is treated like no
        // view at all and a fresh row is inflated.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutResource, parent, false);
            // The wrapper binds to the new row once and is stored in its tag, so later reuse of
            // this row skips inflation and binding.
            try {
                viewWrapper = mViewFactory.createWrapper();
                viewWrapper.bindView(convertView);
                convertView.setTag(viewWrapper);
            } catch (InstantiationException e) {
                if (Altazo.getInstance().isLogEnabled()) {
                    LogCat.e(Altazo.getInstance().getLogTag(), e.getMessage(), e);
                }
                // If the wrapper cannot be created, the inflated row is returned unpopulated and
                // untagged, so its next reuse tries again.
                return convertView;
            } catch (IllegalAccessException e) {
                if (Altazo.getInstance().isLogEnabled()) {
                    LogCat.e(Altazo.getInstance().getLogTag(), e.getMessage(), e);
                }
                return convertView;
            }

        } else {
            // Unchecked cast: any tag found on a row is taken to be this adapter's wrapper type.
            viewWrapper = (U) convertView.getTag();
        }

        T item = getItem(adapterPosition);
        Map<Integer, AltazoViewWrapperListener<T, AltazoBaseAdapter<T, U>>> viewsListeners = mViewIdListeners;
        Map<Integer, Bundle> itemsBundle = mItemBundles;
        // Example: with a bundle added at position 3 only, row 3 gets that bundle and every other
        // row gets null; if no bundle was ever added, every row gets null.
        Bundle itemBundle = (itemsBundle != null) ? itemsBundle.get(adapterPosition) : null;
        viewWrapper.populateItem(this, convertView, adapterPosition, item, viewsListeners, itemBundle, mSharedBundle);

        return convertView;
    }

    public int getItemPosition(T item) {
        // Matches with equals; returns -1 when absent and the first match when the item occurs
        // more than once.
        return mItems.indexOf(item);
    }

    public List<T> getItems() {
        // Returns the live backing list, not a copy; changes made through it do not call
        // notifyDataSetChanged.
        return mItems;
    }

    public int getLayoutResource() {
        return mLayoutResource;
    }

    public void setLayoutResource(int layoutResource) {
        this.mLayoutResource = layoutResource;
    }

    public Bundle getSharedBundle() {
        return mSharedBundle;
    }

    public void setSharedBundle(Bundle sharedBundle) {
        // Triggers no redraw; rows see the new bundle as they are next bound.
        this.mSharedBundle = sharedBundle;
    }

    /**
     * An out-of-range position throws IndexOutOfBoundsException before any redraw.
     */
    public void removeItem(int adapterPosition) throws UnsupportedOperationException, IndexOutOfBoundsException {
        mItems.remove(adapterPosition);
        notifyDataSetChanged();
    }

    public void removeItemBundle(int position) {
        if ((mItemBundles != null)
                && mItemBundles.containsKey(position)) {
            mItemBundles.remove(position);
        }
    }

    public void removeViewIdListener(int viewId) {
        if ((mViewIdListeners != null)
                && mViewIdListeners.containsKey(viewId)) {
            mViewIdListeners.remove(viewId);
        }
    }

    public void replaceAll(List<T> items) {
        // Adopts the given list by reference, as the List constructor does.
        mItems = items;
        notifyDataSetChanged();
    }

    public void replaceItem(int adapterPosition, T item) {
        // On any of the four caught failures the item is left unchanged and no redraw happens; the
        // error is logged only when Altazo logging is on and is not thrown to the caller.
        try {
            mItems.set(adapterPosition, item);
            notifyDataSetChanged();
        } catch (UnsupportedOperationException e) {
            if (Altazo.getInstance().isLogEnabled()) {
                LogCat.e(Altazo.getInstance().getLogTag(), e.getMessage(), e);
            }
        } catch (ClassCastException e) {
            if (Altazo.getInstance().isLogEnabled()) {
                LogCat.e(Altazo.getInstance().getLogTag(), e.getMessage(), e);
            }
        } catch (IllegalArgumentException e) {
            if (Altazo.getInstance().isLogEnabled()) {
                LogCat.e(Altazo.getInstance().getLogTag(), e.getMessage(), e);
            }
        } catch (IndexOutOfBoundsException e) {
            if (Altazo.getInstance().isLogEnabled()) {
                LogCat.e(Altazo.getInstance().getLogTag(), e.getMessage(), e);
            }
        }

    }
}
