/*
 * Connects LocationsActivity's annotated fields and click handlers to views in a given view tree.
 * The constructor looks up each required view, assigns it to the activity, and attaches debouncing
 * click listeners for the filter and search buttons. unbind reverses this, clearing the fields and
 * listeners. It may run only once per binding.
 */
package com.belredex.allysian.ui.locations;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class LocationsActivity_ViewBinding implements Unbinder {
    private LocationsActivity target;

    private View view2131363761;

    private View view2131363763;

    @UiThread
    public LocationsActivity_ViewBinding(LocationsActivity target) {
        // Uses the activity's decor view as the search root, so the layout must already be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocationsActivity_ViewBinding(final LocationsActivity target, View source) {
        this.target = target;
        target.refreshLocations = Utils.findRequiredViewAsType(source, R.id.refreshLocations, "field 'refreshLocations'", SwipeRefreshLayout.class);
        target.listLocations = Utils.findRequiredViewAsType(source, R.id.listLocations, "field 'listLocations'",
                RecyclerView.class);
        target.txtNoItems = Utils.findRequiredViewAsType(source, R.id.txtNoItems, "field 'txtNoItems'", TextView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
        target.txtCurrentLocation = Utils.findRequiredViewAsType(source, R.id.txtCurrentLocation, "field 'txtCurrentLocation'", TextView.class);
        // This single view both fills the locationsFilter field and receives the click listener,
        // so it is looked up once and then cast.
        View view = Utils.findRequiredView(source, R.id.locationsFilter, "field 'locationsFilter' and method 'onLocationsFilterClicked'");
        target.locationsFilter = Utils.castView(view, R.id.locationsFilter, "field 'locationsFilter'", ImageView.class);
        view2131363761 = view;
        // The debouncing listener collapses rapid repeated taps, so a burst of taps does not stack
        // several filter screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLocationsFilterClicked();
            }
        });
        // locationsSearch has no field in the activity; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.locationsSearch, "method 'onSearchClicked'");
        view2131363763 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationsActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.refreshLocations = null;
        target.listLocations = null;
        target.txtNoItems = null;
        target.pbLoading = null;
        target.txtCurrentLocation = null;
        target.locationsFilter = null;
        // Listeners are detached so the views no longer hold references to the activity.
        view2131363761.setOnClickListener(null);
        view2131363761 = null;
        view2131363763.setOnClickListener(null);
        view2131363763 = null;
    }
}
