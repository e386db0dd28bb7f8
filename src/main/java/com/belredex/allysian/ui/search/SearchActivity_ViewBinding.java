/*
 * Binds SearchActivity's view fields and its back-button click handler to views found under a root
 * view. The constructor looks up each id and throws if a view is missing or has the wrong type. It
 * also attaches a debouncing click listener that calls onBtnBackClicked. unbind reverses this by
 * nulling the fields and removing the listener, and it may run only once.
 */
package com.belredex.allysian.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.SearchBarLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private SearchActivity target;

    /**
     * Kept so that unbind can detach its click listener.
     */
    private View btnMenu;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.relativeTopBar = Utils.findRequiredViewAsType(source, R.id.relativeTopBar, "field 'relativeTopBar'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", AppCompatTextView.class);
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.imageTitle, "field 'ivTitle'", ImageView.class);
        target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBarLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
        target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented_filters, "field 'segmentedGroup'", SegmentedGroup.class);
        target.filterAll = Utils.findRequiredViewAsType(source, R.id.filterAll, "field 'filterAll'", RadioButton.class);
        target.filterMine = Utils.findRequiredViewAsType(source, R.id.filterMine, "field 'filterMine'", RadioButton.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);

        btnMenu = Utils.findRequiredView(source, R.id.btn_menu, "method 'onBtnBackClicked'");
        // Repeated clicks close together are dropped before onBtnBackClicked is called.
        btnMenu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnBackClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeTopBar = null;
        target.tvTitle = null;
        target.ivTitle = null;
        target.searchBar = null;
        target.swipeRefreshLayout = null;
        target.rvSearch = null;
        target.segmentedGroup = null;
        target.filterAll = null;
        target.filterMine = null;
        target.appBarLayout = null;

        // Removing the listener stops the button from holding a reference back to the activity.
        btnMenu.setOnClickListener(null);
        btnMenu = null;
    }
}
