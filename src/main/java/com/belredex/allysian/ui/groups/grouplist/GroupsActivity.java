package com.belredex.allysian.ui.groups.grouplist;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.groups.profile.ProfileGroupsActivity;
import com.belredex.allysian.ui.view.ClearableEditText;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.SearchTextWatcher;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Browse the groups: searchable, filtered to all or mine, as a list or on a map; a tap opens the
 * group's profile.
 */
public class GroupsActivity extends BaseActivity implements GroupActivityPresenter.View,
        EndlessRecyclerViewAdapter.RequestToLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    RecyclerView recyclerView;
    ClearableEditText edtSearch;
    AppCompatTextView txtSearch;
    LinearLayout lnEdiText;
    LinearLayout lnSearch;
    MapView mapView;
    SwipeRefreshLayout swipeRefreshLayout;
    SegmentedGroup segmentedTabs;
    RadioButton rbAll;
    RadioButton rbMine;
    LinearLayout layoutHeaderPages;
    TextView tvAppBarTitle;
    RelativeLayout layoutSearchSelectedTags;

    private GroupActivityPresenter presenter;
    private GroupActivityAdapter adapter;
    private EndlessRecyclerViewAdapter endlessRecyclerViewAdapter;
    private List<AlbumFullResponse> albumResponses = new ArrayList<>();
    private final List<Ownership> selectedFilters = new ArrayList<>();
    private String keyword;
    private boolean isMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_a_activity_pages_list);
        recyclerView = findViewById(R.id.rvGroupsList);
        edtSearch = findViewById(R.id.edtSearch);
        txtSearch = findViewById(R.id.txtSearch);
        lnEdiText = findViewById(R.id.lnEdiText);
        lnSearch = findViewById(R.id.lnSearch);
        mapView = findViewById(R.id.mapView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        segmentedTabs = findViewById(R.id.segmentedTabs);
        rbAll = findViewById(R.id.rbAll);
        rbMine = findViewById(R.id.rbMine);
        layoutHeaderPages = findViewById(R.id.layout_header_channels);
        tvAppBarTitle = findViewById(R.id.txtTitle);
        layoutSearchSelectedTags = findViewById(R.id.layoutSearchSelectedTags);
        lnSearch.setOnClickListener(v -> onClickLnSearch());
        findViewById(R.id.ivFilter).setOnClickListener(v -> onClickFilter());
        findViewById(R.id.txtCancel).setOnClickListener(v -> onClickCancel());
        findViewById(R.id.ivBackChannels).setOnClickListener(v -> onBackClick());

        tvAppBarTitle.setText(R.string.legacy_a_groups_title);
        rbAll.setText(R.string.legacy_a_all);
        rbMine.setText(R.string.legacy_a_mine);
        mapView.onCreate(savedInstanceState);
        presenter = new GroupActivityPresenter();
        presenter.bindView(this);

        adapter = new GroupActivityAdapter(getLayoutInflater(), false, false);
        adapter.setListener(new GroupActivityAdapter.GroupsItemClick() {
            @Override
            public void itemClick(AlbumFullResponse response) {
                startActivity(ProfileGroupsActivity.calling(GroupsActivity.this, response.getAlbumId(), false));
            }

            @Override
            public void onItemSelected(UserEntity user) {
            }

            @Override
            public void onItemUnselected(UserEntity user) {
            }
        });
        endlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(this, adapter, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(endlessRecyclerViewAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(swipeRefreshLayout));

        edtSearch.addTextChangedListener(new SearchTextWatcher() {
            @Override
            public void onSearch(String key) {
                keyword = key;
                onRefresh();
            }
        });
        rbAll.setChecked(true);
        segmentedTabs.setOnCheckedChangeListener((group, checkedId) -> {
            selectedFilters.clear();
            if (checkedId == R.id.rbMine) {
                selectedFilters.add(Ownership.MINE);
            }
            onRefresh();
        });
        presenter.getGroups(keyword, selectedFilters, true);
    }

    public void onClickLnSearch() {
        lnEdiText.setVisibility(View.VISIBLE);
        lnSearch.setVisibility(View.GONE);
        edtSearch.setVisibility(View.VISIBLE);
        edtSearch.requestFocus();
        UIUtils.showSoftKeyboard(this, edtSearch);
    }

    /** The filter button shows the map or the list. */
    public void onClickFilter() {
        onMapClick();
    }

    public void onClickCancel() {
        edtSearch.setText("");
        keyword = null;
        lnEdiText.setVisibility(View.GONE);
        lnSearch.setVisibility(View.VISIBLE);
        presenter.getGroups(keyword, selectedFilters, true);
        UIUtils.hideSoftKeyboard(this);
    }

    public void onBackClick() {
        onBackPressed();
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
    public void showGroups(GroupActivityAdapterModel model, boolean isRefreshed, boolean hasMoreResults) {
        if (isRefreshed) {
            albumResponses = new ArrayList<>(model.albumResponseList);
        } else {
            albumResponses.addAll(model.albumResponseList);
        }
        adapter.setDataSource(albumResponses);
        endlessRecyclerViewAdapter.onDataReady(hasMoreResults);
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

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.clear();
        for (AlbumFullResponse album : albumResponses) {
            if (album.getLatitude() != null && album.getLongitude() != null) {
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(album.getLatitude(), album.getLongitude()))
                        .title(album.getTitle())
                        .anchor(0.5f, 1f));
            }
        }
    }

    @Override
    public void onMapClick() {
        isMap = !isMap;
        mapView.setVisibility(isMap ? View.VISIBLE : View.GONE);
        swipeRefreshLayout.setVisibility(isMap ? View.GONE : View.VISIBLE);
        segmentedTabs.setVisibility(isMap ? View.GONE : View.VISIBLE);
        if (isMap) {
            mapView.getMapAsync(this);
        }
    }

    @Override
    public void onAddClick() {
        onRefresh();
    }

    @Override
    public void onListClick() {
        if (isMap) {
            onMapClick();
        }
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
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        presenter.unbindView(this);
        super.onDestroy();
    }
}
