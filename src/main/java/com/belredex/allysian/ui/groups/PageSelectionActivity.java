/*
 * Lets the user pick one page (album) from a paged, searchable list and hands it back to the
 * caller as a Parcelable extra under "page". Every reload goes through presenter.getPages with the
 * current keyword and ownership filters. A refresh flag of true replaces the list and false
 * appends to it. Results arrive through showPages, which also asks the map to redraw its markers.
 * Search text, the cancel button, the All/Mine tabs, pull-to-refresh and a successful page
 * creation all lead to that same call, while a map mode swaps the list for a MapView whose
 * lifecycle is forwarded from the activity callbacks.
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
import android.view.View;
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
import com.belredex.allysian.ui.groups.grouplist.PagesActivityAdapter;
import com.belredex.allysian.ui.groups.grouplist.PagesActivityAdapterModel;
import com.belredex.allysian.ui.groups.grouplist.PagesActivityPresenter;
import com.belredex.allysian.ui.groups.grouplist.PagessActivity;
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

public class PageSelectionActivity extends BaseActivity implements PageSelectionContract.View,
        EndlessRecyclerViewAdapter.RequestToLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code for the create-page screen; onActivityResult reloads only when this code comes
     * back with RESULT_OK.
     */
    private static int REQUEST_CODE_CREATE = 238;
    @BindView(R.id.rvPagesList)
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
    @BindView(R.id.layoutSearchSelectedTags)
    RelativeLayout layoutSearchSelectedTags;
    Dialog progressDialog;
    /**
     * Ownership filters sent with every query; MINE plus ADMIN corresponds to the All tab, MINE
     * alone to the Mine tab.
     */
    private List<Ownership> selectedFilters;
    private PagesActivityAdapter adapter;
    private EndlessRecyclerViewAdapter endlessRecyclerViewAdapter;
    private PagesActivityPresenter presenter;
    /**
     * Current search text; null means no keyword filter, which is what onClickCancel sets.
     */
    private String keyword;
    /**
     * Results gathered across pages: replaced on refresh, appended on load-more, and read by
     * onMapReady to place markers.
     */
    private List<AlbumFullResponse> albumResponses;
    /**
     * True while the map is shown in place of the list; flipped by onMapClick.
     */
    private boolean isMap = false;

    /**
     * Launches PagessActivity with plain startActivity, so no result comes back to the caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PagessActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.user_details_back)
    public void onBackBtnClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reports cancellation, so a caller expecting a page gets RESULT_CANCELED with no data.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_selection);
        // The presenter is bound here, before onRefresh at the end of onCreate triggers the first
        // getPages call.
        presenter = new PagesActivityPresenter();
        presenter.bindView(this);
        // MapView needs the activity lifecycle forwarded to it, starting with onCreate and the
        // saved state; the lifecycle overrides below continue this.
        mapView.onCreate(savedInstanceState);
        eventKeyBoard();

        adapter = new PagesActivityAdapter(getLayoutInflater(), false, false);
        adapter.setListener(new PagesActivityAdapter.PagesItemClick() {

            @Override
            public void itemClick(AlbumFullResponse response) {
                // Tapping a page ends the screen with RESULT_OK and the tapped album under "page";
                // it is passed as Parcelable so putExtra uses the Parcelable overload.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent.putExtra("page", (Parcelable) response));
                finish();
            }

            @Override
            public void onItemSelected(UserEntity user) {

            }

            @Override
            public void onItemUnselected(UserEntity user) {

            }
        });
        // The endless wrapper takes the recycler's adapter slot and calls onLoadMoreRequested on
        // this activity when more rows are wanted; onDataReady in showPages tells it whether more
        // exist.
        endlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(this, adapter, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(endlessRecyclerViewAdapter);

        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(swipeRefreshLayout));

        // Defaults to MINE plus ADMIN, which setupSegmentedControl shows by checking the All tab.
        if (selectedFilters == null) {
            selectedFilters = new ArrayList<>();
            selectedFilters.add(Ownership.MINE);
            selectedFilters.add(Ownership.ADMIN);
        }

        setupSegmentedControl();
        // First load: keyword is still null, so the query carries only the ownership filters.
        onRefresh();
    }

    @OnClick(R.id.ivFilter)
    public void onClickFilter() {
    }

    @OnClick(R.id.lnSearch)
    public void onClickLnSearch() {
        // Swaps the tappable search row for the edit row and focuses the field before showing the
        // keyboard.
        lnEdiText.setVisibility(View.VISIBLE);
        lnSearch.setVisibility(View.GONE);
        edtSearch.setVisibility(View.VISIBLE);
        edtSearch.requestFocus();
        UIUtils.showSoftKeyboard(this, edtSearch);
    }
    @OnClick(R.id.txtCancel)
    public void onClickCancel() {
        // Clears the query, reloads from the first page with no keyword, then hides the keyboard;
        // onMapClick and onListClick also go through here.
        edtSearch.setText("");
        keyword = null;
        lnEdiText.setVisibility(View.GONE);
        lnSearch.setVisibility(View.VISIBLE);
        presenter.getPages(keyword, selectedFilters, true);
        UIUtils.hideSoftKeyboard(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful creation reloads the list so the new page appears; a cancelled
        // creation leaves it unchanged.
        if (requestCode == REQUEST_CODE_CREATE && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    private void setupSegmentedControl() {
        // Tints the tabs with the white-label main colour when one is set; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null && WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain() != null) {
            String color = WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
            if (color != null && !color.isEmpty()) {
                segmentedTabs.setTintColor(Color.parseColor(color));
            }
        }
        // The tab is checked before the listener is attached, so restoring it does not start a
        // second load on top of onCreate's onRefresh.
        if (selectedFilters.contains(Ownership.MINE) && selectedFilters.contains(Ownership.ADMIN)) {
            rbAll.setChecked(true);
        } else if (selectedFilters.contains(Ownership.MINE)) {
            rbMine.setChecked(true);
        }

        segmentedTabs.setOnCheckedChangeListener((group, checkedId) -> {
            // A fresh list is built on each change; an id matching neither tab leaves it empty,
            // and onFilterSelected still reloads with it.
            List<Ownership> ownerships = new ArrayList<>();
            switch (checkedId) {
                case R.id.rbAll:
                    ownerships.add(Ownership.MINE);
                    ownerships.add(Ownership.ADMIN);
                    break;
                case R.id.rbMine:
                    ownerships.add(Ownership.MINE);
                    break;
            }
            onFilterSelected(ownerships);
        });
    }

    private void onFilterSelected(List<Ownership> filters) {
        // The new list replaces the old one, then a refresh restarts paging with the current
        // keyword.
        this.selectedFilters = filters;
        onRefresh();
    }

    /**
     * Returns the position of the tab whose link equals linkTo, counting only navigation items
     * whose value is "on". Example: items [on A, off B, on C] with linkTo C gives 1. Returns 0
     * when the settings, the list or a match is missing. An item without linkto compares as the
     * empty string.
     */
    private int getIndexCurrentTab(String linkTo) {
        WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (whiteLabelSettingPresenter == null) return 0;

        List<WhiteLabelSettingResponse.MobileNavigation.Item> items = whiteLabelSettingPresenter.mainMobileNavigationList();
        if (items == null) return 0;

        int defaultIndex = -1;
        for (WhiteLabelSettingResponse.MobileNavigation.Item item : items) {
            if (!"on".equals(item.value)) continue;
            defaultIndex++;

            String tabLink = item.linkto != null ? item.linkto.value : "";
            if (tabLink.equals(linkTo)) {
                return defaultIndex;
            }
        }

        return 0;
    }

    @Override
    public void onLoadMoreRequested() {
        // false asks the presenter for the next page, to be appended after the current results.
        presenter.getPages(keyword, selectedFilters, false);
    }

    @Override
    public void onRefresh() {
        // true restarts from the first page; showPages then replaces albumResponses.
        presenter.getPages(keyword, selectedFilters, true);
    }

    @Override
    public void showPages(PagesActivityAdapterModel pagesActivityAdapterModel, boolean isRefreshed, boolean hasMoreResults) {

        // Load-more results are appended to the list from the last refresh, so a refresh must have
        // arrived first; albumResponses starts out null.
        if (isRefreshed)
            albumResponses = pagesActivityAdapterModel.albumResponseList;
        else
            albumResponses.addAll(pagesActivityAdapterModel.albumResponseList);
        adapter.setDataSource(albumResponses);
        endlessRecyclerViewAdapter.onDataReady(hasMoreResults);

        // Each batch requests the map again, so onMapReady redraws markers for the whole gathered
        // list even while the map is hidden.
        mapView.getMapAsync(PageSelectionActivity.this);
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
                // Each search event stores the text and reloads from the first page with it.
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
        // Stop and destroy are forwarded before super, while start, resume and pause forward after
        // it.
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
        // Old markers are cleared first so repeated calls do not stack duplicates. Each album then
        // gets one marker anchored at its bottom centre, putting the pin tip on the coordinates.
        googleMap.clear();
        if (albumResponses != null) {
            for (AlbumResponse model : albumResponses) {
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(model.getLatitude(), model.getLongitude()))
                        .anchor(0.5f, 1f));
            }
        }
    }

    /**
     * Builds an 80x80 icon: the drawable for id is drawn at the top-left, then count in white 35px
     * text with its baseline at (25, 50).
     */
    private MarkerOptions getCustomMarker(LatLng latLngMarker, int id, int count) {
        Bitmap cache = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cache);
        Paint paint = new Paint();
        paint.setTextSize(35f);
        paint.setColor(Color.WHITE);
        Bitmap bitmap = drawableToBitmap(ContextCompat.getDrawable(this, id));
        canvas.drawBitmap(bitmap, 0f, 0f, paint);
        canvas.drawText(String.valueOf(count), 25f, 50f, paint);

        return new MarkerOptions().position(latLngMarker).icon(BitmapDescriptorFactory.fromBitmap(cache)).anchor(0.5f, 1f);
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned at its native size; any other drawable is
        // stretched to fill a new 80x80 bitmap.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onMapClick() {
        // Toggles map mode. Entering it hides the list, tabs and tag row, turns off
        // pull-to-refresh and clears the search, which reloads. Leaving it shows the tag row and
        // lets onListClick do the rest.
        if (!isMap) {
            isMap = true;
            mapView.setVisibility(View.VISIBLE);
            segmentedTabs.setVisibility(View.GONE);
            swipeRefreshLayout.setEnabled(false);
            recyclerView.setVisibility(View.GONE);
            layoutSearchSelectedTags.setVisibility(View.GONE);
            onClickCancel();
        } else {
            isMap = false;
            layoutSearchSelectedTags.setVisibility(View.VISIBLE);
            onListClick();
        }
    }

    @Override
    public void onAddClick() {
        // Opens page creation for a result, so onActivityResult can reload on success.
        Intent intent = CreatePageActivity.buildIntent(this, false, null);
        startActivityForResult(intent, REQUEST_CODE_CREATE);
    }

    @Override
    public void onListClick() {
        // Restores list mode and clears any search, which reloads the first page.
        segmentedTabs.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setEnabled(true);
        mapView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        onClickCancel();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
