/*
 * Shows a list of groups the user can pick from and returns the tapped group to the caller through
 * setResult. It also has a map mode that places one marker per group. onCreate wires up the
 * presenter, the adapters and the search watcher, sets the default ownership filter to MINE plus
 * ADMIN, and then starts the first load. Every load goes through presenter.getGroups with the
 * shared keyword and selectedFilters fields. Search text, the segmented tabs, pull-to-refresh,
 * cancel and a successful create each change those fields and reload, while scrolling to the end
 * asks for the next page. The presenter answers through showGroups, which updates albumResponses,
 * the list adapter and the map markers.
 */
package com.belredex.allysian.ui.groups;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.groups.grouplist.GroupActivityAdapter;
import com.belredex.allysian.ui.groups.grouplist.GroupActivityAdapterModel;
import com.belredex.allysian.ui.groups.grouplist.GroupActivityPresenter;
import com.belredex.allysian.ui.groups.grouplist.GroupsActivity;
import com.belredex.allysian.ui.view.ClearableEditText;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.SearchTextWatcher;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AlbumResponse;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

public class GroupSelectionActivity extends BaseActivity implements GroupActivityPresenter.View,
        EndlessRecyclerViewAdapter.RequestToLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rvGroupsList)
    RecyclerView recyclerView;
    @BindView(R.id.edtSearch)
    ClearableEditText edtSearch;
    @BindView(R.id.txtSearch)
    AppCompatTextView txtSearch;
    @BindView(R.id.lnEdiText)
    LinearLayout lnEdiText;
    @BindView(R.id.lnSearch)
    LinearLayout lnSearch;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.segmentedTabs)
    SegmentedGroup segmentedTabs;
    @BindView(R.id.rbAll)
    RadioButton rbAll;
    @BindView(R.id.rbMine)
    RadioButton rbMine;
    @BindView(R.id.user_details_back)
    ImageView btnBack;
    @BindView(R.id.layoutSearchSelectedTags)
    RelativeLayout layoutSearchSelectedTags;

    Dialog progressDialog;
    private GroupActivityPresenter presenter;
    private GroupActivityAdapter adapter;
    /**
     * Rows currently shown and plotted on the map. It is null until the first showGroups call, is
     * replaced on a refresh and is appended to on paging.
     */
    private List<AlbumFullResponse> albumResponses;
    private EndlessRecyclerViewAdapter endlessRecyclerViewAdapter;
    /**
     * Search text sent with every load. Null means no keyword filter.
     */
    private String keyword;
    /**
     * True while the map is shown instead of the list. onMapClick flips it.
     */
    private boolean isMap = false;
    /**
     * Ownership kinds sent to the presenter. MINE and ADMIN together mean the All tab, and MINE
     * alone means the Mine tab.
     */
    private List<Ownership> selectedFilters;
    /**
     * Request code for the create-group screen. onActivityResult matches it to reload after a
     * group is created.
     */
    private static int REQUEST_CODE_CREATE = 238;
    public static void start(Context context) {
        Intent intent = new Intent(context, GroupsActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.user_details_back)
    public void onBackBtnClicked(){
        onBackPressed();
    }

    /**
     * Swaps the collapsed search row for the editable field and opens the keyboard on it.
     */
    @OnClick(R.id.lnSearch)
    public void onClickLnSearch() {
        lnEdiText.setVisibility(android.view.View.VISIBLE);
        lnSearch.setVisibility(android.view.View.GONE);
        edtSearch.setVisibility(android.view.View.VISIBLE);
        edtSearch.requestFocus();
        UIUtils.showSoftKeyboard(this, edtSearch);
    }

    /**
     * Resets the search: clears the text and keyword, brings back the collapsed search row and
     * reloads from the first page with the current filters. onMapClick and onListClick also call
     * it, so each mode switch starts from a list with no keyword.
     */
    @OnClick(R.id.txtCancel)
    public void onClickCancel() {
        edtSearch.setText("");
        keyword = null;
        lnEdiText.setVisibility(android.view.View.GONE);
        lnSearch.setVisibility(android.view.View.VISIBLE);
        presenter.getGroups(keyword, selectedFilters, true);
        UIUtils.hideSoftKeyboard(this);
    }

    @OnClick(R.id.ivFilter)
    public void onClickFilter() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_selection);

        presenter = new GroupActivityPresenter();
        presenter.bindView(this);

        // MapView must receive the activity's lifecycle calls, starting with onCreate and the
        // saved state. The overrides further down forward the rest.
        mapView.onCreate(savedInstanceState);
        eventKeyBoard();


        adapter = new GroupActivityAdapter(getLayoutInflater(), false, false);
        // Tapping a row ends the screen with RESULT_OK and puts the tapped group in the Parcelable
        // extra "group". The UserEntity selection callbacks do nothing here.
        adapter.setListener(new GroupActivityAdapter.GroupsItemClick() {
            @Override
            public void itemClick(AlbumFullResponse response) {
                GroupSelectionActivity.this.setResult(RESULT_OK, new Intent().putExtra("group", (Parcelable) response));
                GroupSelectionActivity.this.finish();
            }

            @Override
            public void onItemSelected(UserEntity response) {

            }

            @Override
            public void onItemUnselected(UserEntity response) {

            }

        });
        // Wraps the group adapter so that reaching the end of the list calls onLoadMoreRequested
        // on this activity.
        endlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(this, adapter, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(endlessRecyclerViewAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Lets the scroll listener turn pull-to-refresh on and off while the list scrolls.
        recyclerView.addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(swipeRefreshLayout));

        // The field is always null on a fresh onCreate, so the screen starts on the All filter.
        // This must run before setupSegmentedControl, which reads the field to check the matching
        // tab.
        if (selectedFilters == null) {
            selectedFilters = new ArrayList<>();
            selectedFilters.add(Ownership.MINE);
            selectedFilters.add(Ownership.ADMIN);
        }
        setupSegmentedControl();
        // First load, run as a refresh from the start.
        onRefresh();

        setColorFilterWhiteLabel(btnBack);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the create screen reports success. A cancel leaves the list as it is.
        if (requestCode == REQUEST_CODE_CREATE && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    private void setupSegmentedControl() {
        // change color
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null
                && WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain() != null) {
            // The colour string must be in a form Color.parseColor accepts, such as #RRGGBB, or
            // that call throws IllegalArgumentException.
            String colorMain = WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
            if (colorMain != null && !colorMain.isEmpty()) {
                segmentedTabs.setTintColor(Color.parseColor(colorMain));
            }
        }

        // check the default one
        if (selectedFilters.contains(Ownership.MINE) && selectedFilters.contains(Ownership.ADMIN)) {
            rbAll.setChecked(true);
        } else if (selectedFilters.contains(Ownership.MINE)) {
            rbMine.setChecked(true);
        }

        // event changed
        segmentedTabs.setOnCheckedChangeListener((group, checkedId) -> {
            List<Ownership> selectedFilters = new ArrayList<>();
            switch (checkedId) {
                case R.id.rbAll:
                    selectedFilters.add(Ownership.MINE);
                    selectedFilters.add(Ownership.ADMIN);
                    break;

                case R.id.rbMine:
                    selectedFilters.add(Ownership.MINE);
                    break;
            }
            onFilterSelected(selectedFilters);
        });
    }

    private void onFilterSelected(List<Ownership> selectedFilters) {
        this.selectedFilters = selectedFilters;
        onRefresh();
    }

    private int getIndexCurrentTab(String linkTo) {
        int indexCurrentTab = 0;
        WhiteLabelSettingPresenter presenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (whiteLabelSettingPresenter() != null) {
            List<WhiteLabelSettingResponse.MobileNavigation.Item> mobileNavigationList = presenter.mainMobileNavigationList();
            if (mobileNavigationList != null) {
                int i = -1;
                for (WhiteLabelSettingResponse.MobileNavigation.Item item : mobileNavigationList) {
                    if ("on".equals(item.value)) {
                        i++;
                        String currentLinkTo = item.linkto != null ? item.linkto.value : "";
                        if (currentLinkTo.equals(linkTo)) {
                            indexCurrentTab = i;
                            break;
                        }
                    }
                }
            }
        }
        return indexCurrentTab;
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.getGroups(keyword, selectedFilters, false);
    }

    @Override
    public void onRefresh() {
        presenter.getGroups(keyword, selectedFilters, true);
    }

    @Override
    public void showGroups(GroupActivityAdapterModel groupActivityAdapterModel
            , boolean isRefresh, boolean loadMoreEnabled) {
        // A refresh adopts the model's list as albumResponses, so later pages are appended into
        // that same list. A non-refresh page therefore needs an earlier refresh to have set the
        // field. loadMoreEnabled tells the endless adapter whether to keep asking for more.
        // Example: a refresh with 20 groups followed by a page of 20 leaves 40 rows and 40
        // markers.
        if (isRefresh) {
            albumResponses = groupActivityAdapterModel.albumResponseList;
        } else {
            albumResponses.addAll(groupActivityAdapterModel.albumResponseList);
        }
        adapter.setDataSource(albumResponses);
        endlessRecyclerViewAdapter.onDataReady(loadMoreEnabled);
        // Each update asks for the map again, so onMapReady redraws the markers from the current
        // list.
        mapView.getMapAsync(this);
    }

    @Override
    public void showProgress() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        swipeRefreshLayout.setRefreshing(false);
    }

    private void eventKeyBoard() {
        edtSearch.addTextChangedListener(new SearchTextWatcher() {
            @Override
            public void onSearch(String key) {
                // Each search callback stores the text as the keyword and reloads from the first
                // page.
                keyword = key;
                onRefresh();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onStop() {
        // For onStop and onDestroy the map is torn down before super, the reverse of the start-up
        // order above.
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Clears the old markers first so a reload does not stack new markers on top of the
        // previous ones. Each group gets a default pin at its latitude and longitude, anchored at
        // the bottom centre so the tip sits on the point.
        googleMap.clear();
        if (albumResponses != null) {
            for (AlbumResponse item : albumResponses) {
                MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(item.getLatitude(), item.getLongitude()))
                        .anchor(0.5f, 1);
                googleMap.addMarker(markerOptions);
            }
        }

    }

    private MarkerOptions getCustomMarker(LatLng position, int resourceId, int totalItem) {
        Bitmap bm = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        Paint paint = new Paint();
        paint.setTextSize(35);
        paint.setColor(Color.WHITE);
        Bitmap iconBitmap = drawableToBitmap(ContextCompat.getDrawable(this, resourceId));
        canvas.drawBitmap(iconBitmap, 0, 0, paint);
        canvas.drawText(String.valueOf(totalItem), 25, 50, paint);
        return new MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromBitmap(bm))
                .anchor(0.5f, 1);
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onMapClick() {
        // Entering map mode hides the list, tabs and tag row and disables pull-to-refresh, then
        // resets the search so the map shows all groups for the current filter. Leaving map mode
        // brings back the tag row and hands the rest to onListClick.
        if (!isMap) {
            isMap = true;
            mapView.setVisibility(android.view.View.VISIBLE);
            segmentedTabs.setVisibility(android.view.View.GONE);
            swipeRefreshLayout.setEnabled(false);
            recyclerView.setVisibility(android.view.View.GONE);
            layoutSearchSelectedTags.setVisibility(android.view.View.GONE);
            onClickCancel();


        } else {
            isMap = false;
            layoutSearchSelectedTags.setVisibility(android.view.View.VISIBLE);
            onListClick();
        }

    }

    @Override
    public void onAddClick(){
        // Opens group creation with the request code that onActivityResult checks.
        startActivityForResult(CreateAffiliateGroupActivity.buildIntent(this,false,null),REQUEST_CODE_CREATE);
    }

    @Override
    public void onListClick() {
        segmentedTabs.setVisibility(android.view.View.VISIBLE);
        swipeRefreshLayout.setEnabled(true);
        mapView.setVisibility(android.view.View.GONE);
        recyclerView.setVisibility(android.view.View.VISIBLE);
        onClickCancel();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
