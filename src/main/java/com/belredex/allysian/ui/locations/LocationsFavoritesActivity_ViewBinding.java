package com.belredex.allysian.ui.locations;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.Location;
import com.belredex.allysian.data.api.models.LocationPlaceResponse;
import com.belredex.allysian.data.api.models.LocationsFilter;
import com.belredex.allysian.data.api.models.LocationsPlace;
import com.belredex.allysian.data.repository.LocationsDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.locations.adapters.LocationsAdapter;
import java.util.ArrayList;

/**
 * The ButterKnife binding of the activity: its views and listeners from the layout; unbind releases them.
 */
public class LocationsFavoritesActivity_ViewBinding implements Unbinder {
  private LocationsFavoritesActivity target;
  private View locationsFilterView;
  private View backLocationsView;
  private View locationsSearchView;

  @UiThread
  public LocationsFavoritesActivity_ViewBinding(LocationsFavoritesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationsFavoritesActivity_ViewBinding(final LocationsFavoritesActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLocations = Utils.findRequiredViewAsType(source, R.id.refreshLocations, "field 'refreshLocations'", SwipeRefreshLayout.class);
    target.listLocations = Utils.findRequiredViewAsType(source, R.id.listLocations, "field 'listLocations'", RecyclerView.class);
    target.txtNoItems = Utils.findRequiredViewAsType(source, R.id.txtNoItems, "field 'txtNoItems'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.txtCurrentLocation = Utils.findRequiredViewAsType(source, R.id.txtCurrentLocation, "field 'txtCurrentLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.locationsFilter, "field 'locationsFilter' and method 'onLocationsFilterClicked'");
    target.locationsFilter = Utils.castView(view, R.id.locationsFilter, "field 'locationsFilter'", ImageView.class);
    locationsFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationsFilterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.backLocations, "method 'onBackClicked'");
    backLocationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.locationsSearch, "method 'onSearchClicked'");
    locationsSearchView = view;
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
    LocationsFavoritesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLocations = null;
    target.listLocations = null;
    target.txtNoItems = null;
    target.pbLoading = null;
    target.txtCurrentLocation = null;
    target.locationsFilter = null;

    locationsFilterView.setOnClickListener(null);
    locationsFilterView = null;
    backLocationsView.setOnClickListener(null);
    backLocationsView = null;
    locationsSearchView.setOnClickListener(null);
    locationsSearchView = null;
  }
}
