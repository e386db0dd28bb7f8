package com.belredex.allysian.ui.nearby;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altazo.activities.LocationSelectActivity;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.IntentHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.LocationResponse;
import com.altazo.sdk.responses.LocationSearchResponse;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.discover.trending.interfaces.ITrendingSearchAdapterModel;
import com.belredex.allysian.ui.groups.CreateAffiliateGroupActivity;
import com.belredex.allysian.ui.groups.CreatePageActivity;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.ui.nearby.INearbyListConnectionsPresenter.NearbyLocationCounts;
import com.belredex.allysian.ui.view.ClearableEditText;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.DialogHelper;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.SearchTextWatcher;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import freemarker.template.utility.NullArgumentException;
import info.hoang8f.android.segmented.SegmentedGroup;
import java.util.LinkedList;
import java.util.List;
import kotlin.NotImplementedError;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The ButterKnife binding of the activity: its views and listeners from the layout; unbind releases them.
 */
public class NearbyListConnectionsActivity_ViewBinding implements Unbinder {
  private NearbyListConnectionsActivity target;
  private View ivBackView;
  private View btnCreateGroupsView;
  private View btnCreatePagesView;
  private View ivFilterView;
  private View lnSearchView;
  private View tvMapView;
  private View txtCancelView;

  @UiThread
  public NearbyListConnectionsActivity_ViewBinding(NearbyListConnectionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyListConnectionsActivity_ViewBinding(final NearbyListConnectionsActivity target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.appBarTitle = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'appBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'backButton' and method 'onBackClick'");
    target.backButton = Utils.castView(view, R.id.ivBack, "field 'backButton'", AppCompatImageButton.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreateGroups, "field 'btnCreateGroups' and method 'onGroupAddClicked'");
    target.btnCreateGroups = Utils.castView(view, R.id.btnCreateGroups, "field 'btnCreateGroups'", AppCompatImageButton.class);
    btnCreateGroupsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupAddClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreatePages, "field 'btnCreatePages' and method 'onPagesAddClicked'");
    target.btnCreatePages = Utils.castView(view, R.id.btnCreatePages, "field 'btnCreatePages'", AppCompatImageButton.class);
    btnCreatePagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPagesAddClicked();
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.ivFilter, "field 'ivFilter' and method 'onFilterClicked'");
    target.ivFilter = Utils.castView(view, R.id.ivFilter, "field 'ivFilter'", ImageView.class);
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked();
      }
    });
    target.layoutHeaderGroups = Utils.findRequiredViewAsType(source, R.id.layout_header_channels, "field 'layoutHeaderGroups'", LinearLayout.class);
    target.lnEdiText = Utils.findRequiredViewAsType(source, R.id.lnEdiText, "field 'lnEdiText'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lnSearch, "field 'lnSearch' and method 'onClickLnSearch'");
    target.lnSearch = Utils.castView(view, R.id.lnSearch, "field 'lnSearch'", RelativeLayout.class);
    lnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLnSearch();
      }
    });
    target.mvMap = Utils.findRequiredViewAsType(source, R.id.mvMap, "field 'mvMap'", MapView.class);
    target.rbGroups = Utils.findRequiredViewAsType(source, R.id.rbGroups, "field 'rbGroups'", RadioButton.class);
    target.rbEvents = Utils.findRequiredViewAsType(source, R.id.rbEvents, "field 'rbEvents'", RadioButton.class);
    target.rbOffers = Utils.findRequiredViewAsType(source, R.id.rbOffers, "field 'rbOffers'", RadioButton.class);
    target.rbPeople = Utils.findRequiredViewAsType(source, R.id.rbPeople, "field 'rbPeople'", RadioButton.class);
    target.rbPlaces = Utils.findRequiredViewAsType(source, R.id.rbPlaces, "field 'rbPlaces'", RadioButton.class);
    target.rbPages = Utils.findRequiredViewAsType(source, R.id.rbPages, "field 'rbPages'", RadioButton.class);
    target.rootSearch = Utils.findRequiredViewAsType(source, R.id.rootSearch, "field 'rootSearch'", LinearLayout.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchBar'", LinearLayout.class);
    target.segmentedTabsNearby = Utils.findRequiredViewAsType(source, R.id.segmentedTabsNearby, "field 'segmentedTabsNearby'", SegmentedGroup.class);
    view = Utils.findRequiredView(source, R.id.tvMap, "field 'tvMap' and method 'onMapClick'");
    target.tvMap = Utils.castView(view, R.id.tvMap, "field 'tvMap'", AppCompatTextView.class);
    tvMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onClickCancel'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", AppCompatTextView.class);
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txtSearch'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyListConnectionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.appBarTitle = null;
    target.backButton = null;
    target.btnCreateGroups = null;
    target.btnCreatePages = null;
    target.edtSearch = null;
    target.ivFilter = null;
    target.layoutHeaderGroups = null;
    target.lnEdiText = null;
    target.lnSearch = null;
    target.mvMap = null;
    target.rbGroups = null;
    target.rbEvents = null;
    target.rbOffers = null;
    target.rbPeople = null;
    target.rbPlaces = null;
    target.rbPages = null;
    target.rootSearch = null;
    target.searchBar = null;
    target.segmentedTabsNearby = null;
    target.tvMap = null;
    target.txtCancel = null;
    target.txtSearch = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCreateGroupsView.setOnClickListener(null);
    btnCreateGroupsView = null;
    btnCreatePagesView.setOnClickListener(null);
    btnCreatePagesView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    lnSearchView.setOnClickListener(null);
    lnSearchView = null;
    tvMapView.setOnClickListener(null);
    tvMapView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
  }
}
