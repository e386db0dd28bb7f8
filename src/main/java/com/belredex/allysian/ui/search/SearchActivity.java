/*
 * Shows albums that match a search keyword and an ownership filter, grouped into sections by album
 * type. Typing in the search bar, cancelling it, pulling to refresh and switching the filter all
 * call onRefresh, which resets the offset and starts performAlbumSearch. Each search takes a new
 * request id, and its callback drops any response that is no longer the latest. The callback then
 * builds one section per album type with results and appends the sections to the adapter. The
 * filters list is shared by the segmented control, the search request and the category navigation,
 * and white-label settings supply the tint color and the top logo.
 */
package com.belredex.allysian.ui.search;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.ui.view.SearchBarLayout;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.decorations.SpaceItemDecorationChannel;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.BundleHelp;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ul.helpers.GeneralHelper;

public class SearchActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, IDoubleTapMainTabIcon, SearchBarLayout.ISearchBarListener {

    public static final String EXTRA_SHOW_APP_BAR = "show_app_bar";
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.relativeTopBar)
    RelativeLayout relativeTopBar;

    @BindView(R.id.tv_Title)
    AppCompatTextView tvTitle;

    @BindView(R.id.imageTitle)
    ImageView ivTitle;

    @BindView(R.id.searchBar)
    SearchBarLayout searchBar;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;

    @BindView(R.id.segmented_filters)
    SegmentedGroup segmentedGroup;

    @BindView(R.id.filterAll)
    RadioButton filterAll;

    @BindView(R.id.filterMine)
    RadioButton filterMine;
    /**
     * Read from the "home" extra in onCreate; when true, the app bar is hidden.
     */
    private boolean isHome;
    /**
     * Read by resizingMainIcon, so it must be set before setUpImageLogo runs.
     */
    private Point screenSize;
    /**
     * Offset passed to the search; onRefresh sets it to 0, and a value of 0 makes the callback
     * replace the adapter data instead of appending to it.
     */
    private int start = 0;
    /**
     * Overwritten on every search as ten results per album type.
     */
    private int limit = 40;
    /**
     * Raised by one for each search; a callback whose captured id differs from this value returns
     * without touching the list.
     */
    private int searchRequestId = 0;
    private String searchKey;
    private SearchAdapter searchAdapter;
    /**
     * Holds at most one Ownership because every update clears it first; it is empty when no known
     * button is checked.
     */
    private List<Ownership> filters = new ArrayList<>();
    private GetBrandingColor getBrandingColor;
    private ProgressDialog loadingDialog;
    private int showWidth, showHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        // A missing extra or missing key counts as false.
        isHome = BundleHelp.getBool(getIntent().getExtras(), "home", false);

        //set up appbar
        appBarLayout.setVisibility(View.VISIBLE);
        if (isHome) {
            appBarLayout.setVisibility(View.GONE);
        }

        // Must run before onRefresh, because the search callback writes into searchAdapter.
        setupRecyclerView();
        screenSize = GeneralHelper.getInstance().getScreenSize(this);
        searchBar.setListener(this);
        setUpImageLogo(WhiteLabelSettingActivity.whiteLabelSettingPresenter());
        setupSegmentedControl();
        // Runs last so that filters already matches the checked button for the first search.
        onRefresh();
    }

    @Override
    public void onDoubleTappedMainTabIcon() {
        // Guards the case where the bound view fields have already been cleared.
        if (rvSearch != null) {
            rvSearch.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onSearchBarClicked() {

    }

    @Override
    public void onSearchBarCancel() {
        // The refresh then searches with a null keyword.
        searchKey = null;
        onRefresh();
    }

    @Override
    public void onSearchKeyChanged(String searchKey) {
        this.searchKey = searchKey;
        onRefresh();
    }

    private void setupSegmentedControl() {
        // The tint is applied only when a presenter exists and its main color is non-empty;
        // otherwise the group keeps its default tint.
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null
                && WhiteLabelSettingActivity.whiteLabelSettingPresenter()
                .colorMain()
                != null) {
            String configColor =
                    WhiteLabelSettingActivity.whiteLabelSettingPresenter()
                            .colorMain();
            if (configColor != null && !configColor.isEmpty()) {
                segmentedGroup.setTintColor(Color.parseColor(configColor));
            }
        }

        // Each change rebuilds filters from the checked id, then searches again from the first
        // page.
        segmentedGroup.setOnCheckedChangeListener((group, checkedId) -> {
            filters.clear();
            switch (checkedId) {
                case R.id.filterAll:
                    filters.add(Ownership.ALL_PUBLIC);
                    break;
                case R.id.filterMine:
                    filters.add(Ownership.MINE);
                    break;
            }
            onRefresh();
        });

        // Syncs filters with the button checked in the layout at startup, without going through
        // the listener.
        filters.clear();
        if (segmentedGroup.getCheckedRadioButtonId() == R.id.filterAll) {
            filters.add(Ownership.ALL_PUBLIC);
        } else if (segmentedGroup.getCheckedRadioButtonId() == R.id.filterMine) {
            filters.add(Ownership.MINE);
        }
    }

    @Override
    public void onRefresh() {
        start = 0;
        performAlbumSearch(searchKey);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released only when it has been set.
        if (getBrandingColor != null) {
            getBrandingColor.unsubscribe();
        }
        SearchHelper.clearImageCache();
    }

    @OnClick(R.id.btn_menu)
    public void onBtnBackClicked() {
        onBackPressed();
    }

    private void performAlbumSearch(String keyword) {
        // The order of this list sets the order of the sections on screen.
        List<String> albumTypeList = new ArrayList<>();
        albumTypeList.add("channel");
        albumTypeList.add("tournaments");
        albumTypeList.add("training");
        albumTypeList.add("challenge");
        albumTypeList.add("channel_post");
        albumTypeList.add("training_post");
        albumTypeList.add("training_category");
        albumTypeList.add("tournaments_post");
        albumTypeList.add("GROUP");
        albumTypeList.add("PAGE");

        // With the ten types above this gives 10 × 10 = 100, which matches limitPerAlbumType.
        limit = albumTypeList.size() * 10;
        // Captured by the callback so that stale responses can be detected.
        final int requestId = ++searchRequestId;
        swipeRefreshLayout.setRefreshing(true);
        // The helper shows no progress or error UI of its own; a failed search ends with an empty
        // list and the spinner stopped.
        AltazoApiHelper.set(this)
                .displayUi(false)
                .displayErrorUi(false)
                .accountId(UserDBEntity.loggedInId())
                .addParam("limitPerAlbumType", 10)
                .albumApi()
                .performSearchAlbums(null, null, null, keyword, filters,
                        albumTypeList, null, null, AlbumApiMap.ALBUM_START_DATE, true,
                        start, limit, null, null, null, null,
                        null, null, null, null, null, null, false, null,
                        null, null, null, null, null, null,
                        null, null, null, (status, response, e, os) -> {
                    // Responses from searches that were superseded by a newer one are ignored.
                    if (requestId != searchRequestId) {
                        return;
                    }
                    // A first-page response replaces the data source with a new empty list before
                    // the new sections are added.
                    if (start == 0) {
                        searchAdapter.setDataSource(new ArrayList<>());
                    }

                    List<SearchAdapterModel> data = new ArrayList<>();
                    if (status == AltazoApiCall.Status.Valid) {
                        // Every type scans the whole result set, so an item whose type is not in
                        // albumTypeList, or that fails isAlbumValid, appears in no section.
                        for (String albumType : albumTypeList) {
                            SearchAdapterModel item = new SearchAdapterModel(albumType,
                                    SearchHelper.getCategoryName(albumType));
                            for (AlbumFullResponse albumFullResponse : response.getItems()) {
                                if (albumFullResponse.getAlbumType().equals(item.albumType)
                                        && SearchHelper.isAlbumValid(albumFullResponse)) {
                                    item.albumList.add(albumFullResponse);
                                }
                            }
                            // Types with no matching albums get no section.
                            if (item.albumList.size() > 0) {
                                data.add(item);
                            }
                        }
                    }
                    // Sections are appended to the adapter's own list; on a failed status, data is
                    // empty and only the spinner changes.
                    searchAdapter.getDataSource().addAll(data);
                    swipeRefreshLayout.setRefreshing(false);
                });
    }

    private void setupRecyclerView() {
        int paddingSide = getResources().getDimensionPixelSize(
                R.dimen.decoration_padding_side_channel_right);
        int paddingBottom = getResources().getDimensionPixelSize(
                R.dimen.decoration_padding_side_channel_bottom);

        // 110 dp in pixels, for example 220 px at a density of 2.
        showHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110,
                getResources().getDisplayMetrics());
        // Half the screen width minus the side padding, for example 1080 / 2 − 16 = 524 px.
        showWidth = UIUtils.getScreenWidth(getApplicationContext()) / 2 - paddingSide;
        rvSearch.addItemDecoration(new SpaceItemDecorationChannel(0, paddingSide, 0,
                paddingBottom));
        rvSearch.setLayoutManager(new LinearLayoutManager(getContext()));

        searchAdapter = new SearchAdapter(LayoutInflater.from(getContext()));
        searchAdapter.setListener(new SearchAdapter.OnClickExploreCategoryListener() {
            @Override
            public void openCategory(SearchAdapterModel searchModel) {
                // Passes filters on as enum ordinals, together with the section's album type and
                // the current keyword, so the category screen can repeat the same query.
                int[] ownershipArr = new int[filters.size()];
                for (int i = 0; i < filters.size(); i++) {
                    ownershipArr[i] = filters.get(i).ordinal();
                }
                Navigator.openSearchCategoryActivity(SearchActivity.this,
                        searchModel.albumType,
                        ownershipArr,
                        searchKey);
            }

            @Override
            public void onClickedItem(AlbumFullResponse albumFullResponse) {
                SearchHelper.navigateOnClickAction(SearchActivity.this, albumFullResponse);
            }
        });

        rvSearch.setAdapter(searchAdapter);
        rvSearch.addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(swipeRefreshLayout));
        // Pulling down calls onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.pd_blue);
    }

    /**
     * The width is half the screen width and the height is one eighth, a 4:1 box; a 1080 px wide
     * screen gives 540 × 135.
     */
    private void resizingMainIcon(ImageView img) {
        ViewGroup.LayoutParams params = img.getLayoutParams();
        params.width = screenSize.x / 2;
        params.height = screenSize.x / 8;
        img.setLayoutParams(params);
    }

    public void setUpImageLogo(WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
        // The null check is on the static accessor, but the parameter is used afterwards; in
        // onCreate both are the same value.
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {
            ImageView ivMainLogo = ivTitle;
            resizingMainIcon(ivMainLogo);

            File parentProfile = whiteLabelSettingPresenter.getBrandingMobileSpecificLogoTopNav();
            // With no local logo file and write permission granted, a download is started; the
            // current display still falls through to the remote or default asset below.
            if (parentProfile == null && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                whiteLabelSettingPresenter.downloadBrandingMobileSpecificLogoTopNav();
            }

            WhiteLabelSettingResponse.BrandingAsset brandingAsset = whiteLabelSettingPresenter.onBrandingMobileSpecificLogoTopNav();

            // The logo source is chosen in this order: a local file when read permission is
            // granted, then the remote branding asset loaded without the memory cache, then the
            // default white-label logo.
            if (parentProfile != null && ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Picasso.with(this).load(parentProfile).into(ivMainLogo);
            } else if (brandingAsset != null) {
                Picasso.with(this)
                        .load(AWSUtils.getUri(brandingAsset.asset_path,
                                brandingAsset.asset_name).toString())
                        .memoryPolicy(MemoryPolicy.NO_CACHE).into(ivMainLogo);
            } else {
                WhiteLabelSettingResponse defaultWhiteLabel =
                        whiteLabelSettingPresenter.getWhiteLabelSettingDefault();
                if (defaultWhiteLabel != null) {
                    AWSUtils.displayImageFromWhiteLabel (this, ivMainLogo, null,
                            defaultWhiteLabel.branding_mobile_specific_logo_top_nav.asset_path,
                            defaultWhiteLabel.branding_mobile_specific_logo_top_nav.asset_name);
                }
            }
        }
    }

    private void showLoading() {
        // Created once and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = DialogFactory.createLoadingDialog(
                    this,
                    getString(R.string.message_wait_livestream));
        }
        loadingDialog.show();
    }

    private void hideLoading() {
        // Dismisses only a dialog that exists and is showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
