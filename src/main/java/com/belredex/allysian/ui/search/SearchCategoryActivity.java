/*
 * Shows a two-column grid of albums of one type, searchable by keyword and loaded page by page
 * from the album search API. onCreate reads the album type, the ownership filters and an optional
 * starting keyword from the intent, then sets up the grid and pull-to-refresh, requests the
 * branding color and runs the first search. onRefresh resets the offset to zero, and reaching the
 * scroll threshold fetches the next page while hasMoreResults is true. The fields start and
 * searchKey are shared by requests and their callbacks: a response is applied only when both still
 * match the values its request was sent with.
 */
package com.belredex.allysian.ui.search;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.view.ClearableEditText;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.SearchTextWatcher;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;
import com.altazo.common.adapters.AltazoRecyclerAdapter;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.BundleHelp;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.responses.AlbumFullResponse;

import java.util.ArrayList;
import java.util.List;

public class SearchCategoryActivity extends BaseActivity implements AltazoRecyclerAdapter.OnItemClickListener<AlbumFullResponse>, AltazoRecyclerAdapter.OnEndlessListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = SearchCategoryActivity.class.getSimpleName();

    public static final String EXTRA_ALBUM_TYPE = "album_type";
    public static final String EXTRA_SEARCH_KEY = "searchKey";
    public static final String EXTRA_FILTER_ORDINALS = "filter_ordinals";

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;
    @BindView(R.id.lnSearch)
    LinearLayout lnSearch;
    @BindView(R.id.edtSearch)
    ClearableEditText edtSearch;
    @BindView(R.id.lnEdiText)
    LinearLayout lnEditText;
    @BindView(R.id.txtSearch)
    AppCompatTextView txtSearch;
    @BindView(R.id.txtCancel)
    AppCompatTextView txtCancel;
    @BindView(R.id.btnBack)
    Button btnBack;
    @BindView(R.id.imageTitle)
    ImageView ivTitle;
    @BindView(R.id.tv_Title)
    AppCompatTextView tvTitle;
    @BindView(R.id.layoutSearchSelectedTags)
    FrameLayout layoutSearchSelectedTags;
    @BindView(R.id.relativeTopBar)
    RelativeLayout relativeTopBar;
    private GetBrandingColor getBrandingColor;

    /**
     * Defaults to "activity" when the intent carries no album type.
     */
    private String albumType;
    private String searchKey;
    private List<Ownership> filters;
    private GridLayoutManager gridLayoutManager;
    private AltazoRecyclerAdapter<AlbumFullResponse> mAdapter;
    /**
     * Offset of the next page to request. It returns to zero on each refresh and grows by each
     * response's count.
     */
    private int start = 0;
    /**
     * Stays false until the first valid response arrives, so reaching the threshold before that
     * fetches nothing.
     */
    private boolean hasMoreResults;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_category);
        ButterKnife.bind(this);

        albumType = BundleHelp.getString(getIntent().getExtras(), EXTRA_ALBUM_TYPE, "activity");

        filters = new ArrayList<>();
        // Ordinals index into Ownership.values(), and ordinals past the end are skipped; for
        // example, {0, 99} keeps only the first constant. With no array the default is ALL_PUBLIC.
        // An empty array leaves the filters empty, which also selects the "my" title form below.
        int[] filterOrdinals = BundleHelp.getIntArray(getIntent().getExtras(), EXTRA_FILTER_ORDINALS, null);
        if (filterOrdinals != null) {
            for (int filterOrdinal : filterOrdinals) {
                if (filterOrdinal < Ownership.values().length) {
                    filters.add(Ownership.values()[filterOrdinal]);
                }
            }
        } else {
            filters.add(Ownership.ALL_PUBLIC);
        }

        searchKey = BundleHelp.getString(getIntent().getExtras(), EXTRA_SEARCH_KEY, null);
        // The text is set before the watcher is added at the end of onCreate, so it does not start
        // a search of its own; the closing onRefresh runs the first one.
        if (!TextUtils.isEmpty(searchKey)) {
            lnEditText.setVisibility(View.VISIBLE);
            lnSearch.setVisibility(View.GONE);
            edtSearch.setVisibility(View.VISIBLE);
            edtSearch.setText(searchKey);
        }

        setupRecyclerView();
        swipeRefreshLayout.setColorSchemeResources(R.color.pd_blue);
        swipeRefreshLayout.setOnRefreshListener(this);

        if (filters.contains(Ownership.ALL_PUBLIC)) {
            tvTitle.setText(SearchHelper.getCategoryName(albumType));
        } else {
            tvTitle.setText(getString(R.string.my_category, SearchHelper.getCategoryName(albumType)));
        }

        WhiteLabelDataRepository whiteLabelRepository = new WhiteLabelDataRepository(getContext());
        getBrandingColor = new GetBrandingColor(whiteLabelRepository, new JobExecutor(), new UIThread());
        // The color arrives through a subscriber and recolors the cancel text and the refresh
        // spinner. unsubscribe in onDestroy stops delivery after the screen is gone.
        getBrandingColor.execute(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String o) {
                super.onNext(o);
                renderBrandingColor(o);
            }
        });

        // Each new keyword restarts paging from offset zero, which also turns any response still
        // pending for the old keyword stale.
        edtSearch.addTextChangedListener(new SearchTextWatcher() {
            @Override
            public void onSearch(String key) {
                searchKey = key;
                SearchCategoryActivity.this.onRefresh();
            }
        });
        onRefresh();
    }

    @Override
    public void onItemClick(AlbumFullResponse item, View rowView, int position) {
        SearchHelper.navigateOnClickAction(this, item);
    }

    @Override
    public void onReachThreshold(AltazoRecyclerAdapter adapter) {
        if (hasMoreResults) {
            performAlbumSearch(searchKey);
        }
    }

    @Override
    public void onRefresh() {
        // Changing start makes a pending next-page response stale, because its captured offset no
        // longer matches.
        start = 0;
        performAlbumSearch(searchKey);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getBrandingColor != null) {
            getBrandingColor.unsubscribe();
        }
        SearchHelper.clearImageCache();
    }

    /**
     * The string must be one that Color.parseColor accepts, such as "#RRGGBB"; otherwise the call
     * throws.
     */
    public void renderBrandingColor(String color) {
        txtCancel.setTextColor(Color.parseColor(color));
        txtCancel.invalidate();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(Color.parseColor(color));
        }
    }

    @OnClick(R.id.lnSearch)
    public void onClickLnSearch() {
        lnEditText.setVisibility(View.VISIBLE);
        lnSearch.setVisibility(View.GONE);
        edtSearch.setVisibility(View.VISIBLE);
        edtSearch.requestFocus();
        UIUtils.showSoftKeyboard(this, edtSearch);
    }

    @OnClick(R.id.txtCancel)
    public void onClickCancel() {
        edtSearch.setText("");
        lnEditText.setVisibility(View.GONE);
        lnSearch.setVisibility(View.VISIBLE);
        // searchKey is set to match the cleared field before refreshing, so the results are for no
        // keyword, and a response still pending for the old keyword is dropped.
        searchKey = "";
        onRefresh();
        UIUtils.hideSoftKeyboard(this);
    }

    @OnClick(R.id.btnBack)
    public void onBtnBackClicked() {
        onBackPressed();
    }

    private void setupRecyclerView() {
        // The 2 is the number of grid columns.
        gridLayoutManager = new GridLayoutManager(this, 2);
        rvSearch.setLayoutManager(gridLayoutManager);
        mAdapter = new AltazoRecyclerAdapter<>(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnEndlessListener(this);
        rvSearch.setAdapter(mAdapter);
        if (swipeRefreshLayout != null) {
            // Passes scroll events to a listener built on the refresh layout, which it takes as
            // its constructor argument.
            rvSearch.addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(swipeRefreshLayout));
        }
    }

    public void performAlbumSearch(String keyword) {
        List<String> aklbumTypes = new ArrayList<>();
        aklbumTypes.add(albumType);
        // Captured so the callback can tell whether start has moved on since this request was
        // sent.
        final int requestStart = start;

        swipeRefreshLayout.setRefreshing(true);

        AltazoApiHelper.set(this)
                .displayUi(false)
                .displayErrorUi(false)
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performSearchAlbums(null, null, null, keyword, filters,
                        aklbumTypes, null, null, AlbumApiMap.ALBUM_START_DATE, true,
                        start, 20, null, null, null, null, null,
                        null, null, null, null, null, false,
                        null, null, null, null, null,
                        null, null, null, null, null, (status, response, exception, extra) -> {
                            // A response for an older query or offset is dropped.
                            if (requestStart != start || !TextUtils.equals(keyword, searchKey)) {
                                return;
                            }
                            if (status == AltazoApiCall.Status.Valid) {
                                // A first-page response replaces the grid; later pages append to
                                // it.
                                if (start == 0) {
                                    mAdapter.clear();
                                }
                                int oldCount = mAdapter.getItemCount();
                                for (AlbumFullResponse r : response.getItems()) {
                                    if (SearchHelper.isAlbumValid(r)) {
                                        mAdapter.add(r, SearchGridItemPresenter.class);
                                    }
                                }
                                // The inserted range is the number of albums that passed
                                // isAlbumValid, so skipped albums are not announced.
                                mAdapter.notifyItemRangeInserted(oldCount, mAdapter.getItemCount() - oldCount);
                                // The offset moves by the server's count, not by the rows added.
                                // Example: start 0, count 20 with 3 albums rejected by
                                // isAlbumValid adds 17 rows and sets start to 20.
                                start += response.getCount();
                                hasMoreResults = response.hasMoreResults();
                            }
                            // Reached on valid and failed responses but not on stale ones, so the
                            // spinner keeps showing for the newer request still in flight.
                            swipeRefreshLayout.setRefreshing(false);
                        });
    }

}
