package com.belredex.allysian.ui.tournament.tournaments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.channel.CChannel;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.channel.createchannel.CreateEditChannelActivity;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.ui.view.ClearableEditText;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.decorations.SpaceItemDecorationChannel;
import com.belredex.allysian.utils.listener.SearchTextWatcher;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.IntentHelp;
import com.altazo.sdk.responses.CategoryResponse;

import java.util.Collections;
import java.util.List;

/**
 * Two-column grid of the tournaments of one category, with search, pull-to-refresh and an edit mode
 * that lets items be dragged into a new order.
 */
public class TournamentCategoryActivity extends BaseActivity implements TournamentPresenter.View,
        TournamentGridAdapter.ShowImageEvent, IDoubleTapMainTabIcon {

    public static final String EXTRA_POSITION_TABS = "position_tabs";
    public static final String EXTRA_SEARCH_KEY = "search_key";

    @BindView(R.id.rvChannels)
    RecyclerView rvChannels;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.channel_title)
    AppCompatTextView txtTitle;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.edit_channel_button)
    AppCompatTextView editButton;
    @BindView(R.id.done_channel_button)
    AppCompatTextView doneButton;
    @BindView(R.id.btnCreateChannel)
    ImageButton btnCreateChannel;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.txtSearch)
    AppCompatTextView txtSearch;
    @BindView(R.id.txtCancel)
    AppCompatTextView txtCancel;
    @BindView(R.id.edtSearch)
    ClearableEditText edtSearch;
    @BindView(R.id.lnSearch)
    LinearLayout lnSearch;
    @BindView(R.id.lnEdiText)
    LinearLayout lnEdiText;
    private TournamentGridAdapter adapter;
    private int positionTabs = 0;
    private TournamentPresenter tournamentPresenter;
    private Unbinder unbinder;
    private ItemTouchHelper itemTouchHelper;
    private String searchKey;
    private CategoryResponse category;

    /**
     * The touch helper is attached only while edit mode is on, as OnClickEdit and OnClickDone
     * show. The directions passed to the constructor are overridden by getMovementFlags.
     */
    ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP | ItemTouchHelper.DOWN,
            ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
    ) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();

            // Moving the item one slot at a time keeps the order of everything in between. For
            // example, moving from 1 to 4 swaps 1-2, 2-3 and 3-4, so items 2 to 4 each shift back
            // one place.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(adapter.getDataSource(), i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(adapter.getDataSource(), i, i - 1);
                }
            }
            // Only the move is announced, so the adapter animates it without rebinding the whole
            // list.
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
            TournamentGridAdapter.ChannelHolder holder = (TournamentGridAdapter.ChannelHolder) viewHolder;
            // Because getMovementFlags turns swiping off, this branch is not reached under the
            // current flags. If swiping is turned on, the item is removed by identity, and the
            // index is read before the removal so the right slot is notified.
            int filter = adapter.getDataSource().indexOf(holder.channel);
            adapter.getDataSource().remove(holder.channel);
            adapter.notifyItemRemoved(filter);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Drag in every direction, swiping disabled
            final int swipe = 0;
            final int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(drag, swipe);
        }

    };
    private int showHeight;
    private int showWidth;
    private boolean isHome;

    /**
     * The category is passed as a parcelable under "category", which onCreate reads back with the
     * same key.
     */
    public static void start(Context context, CategoryResponse response, int position, String key) {
        IntentHelp.build(context, TournamentCategoryActivity.class)
                .setExtras(BundleHelp.build().putParcelable("category", response)
                        .putInt(EXTRA_POSITION_TABS, position)
                        .putString(EXTRA_SEARCH_KEY, key)
                        .getBundle()).startActivity();
    }


    @OnClick(R.id.lnSearch)
    public void onClickLnSearch() {
        showSearch(true);
        edtSearch.requestFocus();
        UIUtils.showSoftKeyboard(this, edtSearch);

    }

    @OnClick(R.id.txtCancel)
    public void onClickCancel() {
        // Clearing the text may also fire the search watcher. The explicit filter call makes sure
        // an empty-key reload happens either way.
        edtSearch.setText("");
        showSearch(false);
        filterTabFragment("");
        UIUtils.hideSoftKeyboard(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_list);

        // Every extra is optional. The category may be null, in which case the title is left
        // unchanged, and "home" hides the app bar.
        category  = BundleHelp.getParcelable(getIntent().getExtras(), "category", null);
        positionTabs = BundleHelp.getInt(getIntent().getExtras(), EXTRA_POSITION_TABS, 0);
        // searchKey is still null at this point, so a missing extra leaves it null.
        searchKey = BundleHelp.getString(getIntent().getExtras(), EXTRA_SEARCH_KEY, searchKey);
        isHome = BundleHelp.getBool(getIntent().getExtras(), "home", false);

        // The view bindings must exist before eventKeyBoard and setupRecyclerView use them.
        unbinder = ButterKnife.bind(this);
        itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);

        eventKeyBoard();
        setupRecyclerView();

        txtSearch.setText(R.string.search_private_tags);
        edtSearch.setHint(R.string.search_private_tags);

        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(this.getContext());
        GetBrandingColor getBrandingColor = new GetBrandingColor(whiteLabelDataRepository, new JobExecutor(), new UIThread());

        tournamentPresenter = new TournamentPresenter(getBrandingColor);
        tournamentPresenter.bindView(this);
        tournamentPresenter.getGetBrandingColor();
        // The presenter is bound before any call, so its callbacks have a view to report to.
        tournamentPresenter.listenSocketEvent();


        if(category!=null){
            txtTitle.setText(category.getName());
        }


        appBarLayout.setVisibility(isHome ? View.GONE : View.VISIBLE);
        TournamentCategoryActivity.this.setColorFilterWhiteLabel(backBtn);
    }

    @Override
    public void onDoubleTappedMainTabIcon() {
        if (rvChannels != null)
            rvChannels.smoothScrollToPosition(0);
    }


    private void setupRecyclerView() {
        int paddingSide = getResources().getDimensionPixelSize(R.dimen.decoration_padding_side_channel_right);
        int paddingBottom = getResources().getDimensionPixelSize(R.dimen.decoration_padding_side_channel_bottom);
        // The thumbnail size is worked out once. Each cell is half the screen width minus the side
        // padding; on a 1080 px screen with 16 px padding, that is 524 px wide by 110 dp tall.
        showHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getResources().getDisplayMetrics());
        showWidth = UIUtils.getScreenWidth(this) / 2 - paddingSide;

        rvChannels.addItemDecoration(new SpaceItemDecorationChannel(0, paddingSide, 0, paddingBottom));
        GridLayoutManager layoutManager = new GridLayoutManager(rvChannels.getContext(), 2);
        rvChannels.setLayoutManager(layoutManager);
        adapter = new TournamentGridAdapter(LayoutInflater.from(getContext()));
        rvChannels.setAdapter(adapter);
        rvChannels.addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(refreshLayout));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.pd_blue);
    }

    public void filterTabFragment(String key) {
        searchKey = key;
        onRefresh();
    }

    private void eventKeyBoard() {
        // A search key passed in from the caller opens the search bar already filled in. Setting
        // the text here comes before the watcher is added, so it does not start an extra search.
        if (!(TextUtils.isEmpty(searchKey))) {
            edtSearch.setText(searchKey);
            showSearch(true);
        }
        edtSearch.addTextChangedListener(new SearchTextWatcher() {
            @Override
            public void onSearch(String key) {
                searchKey = key;
                onRefresh();
            }
        });
    }

    @OnClick(R.id.backBtn)
    public void OnClickBack(View view) {
        super.onBackPressed();
    }

    @OnClick(R.id.edit_channel_button)
    public void OnClickEdit(View view) {
        editButton.setVisibility(View.GONE);
        btnCreateChannel.setVisibility(View.GONE);
        doneButton.setVisibility(View.VISIBLE);
        // Pull-to-refresh is turned off while editing so a downward drag reorders items instead of
        // reloading. Done turns it back on.
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
        }
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(rvChannels);
        }
        if (adapter != null) {
            adapter.setEditMode(true);
        }

    }

    @OnClick(R.id.btnCreateChannel)
    public void OnClickCreateChannel() {
        CreateEditChannelActivity.start(this, false, false);
    }

    @OnClick(R.id.done_channel_button)
    public void OnClickDone(View view) {
        doneButton.setVisibility(View.GONE);
        btnCreateChannel.setVisibility(View.VISIBLE);
        editButton.setVisibility(View.VISIBLE);
        if (refreshLayout != null) {
            refreshLayout.setEnabled(true);
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
        }
        if (adapter != null) {
            adapter.setEditMode(false);
        }
        // Passing null detaches the helper, which ends dragging outside edit mode.
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // The list is redrawn with the data already held, then fetched again without the
            // refresh flag, which onRefresh sets to true.
            adapter.notifyDataSetChanged();
        }
        tournamentPresenter.getTournaments(positionTabs, true, searchKey, category);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
        }
    }

    @Override
    public void onNewUnseenChannel() {
        tournamentPresenter.getTournaments(positionTabs, true, searchKey, category);
    }

    @Override
    public void showContentUi(List<CChannel> channels) {
        // Presenter callbacks may arrive on another thread, so view changes are posted to the UI
        // thread. The null checks cover callbacks that arrive after teardown.
        runOnUiThread(() -> {
            if (refreshLayout != null && adapter != null) {
                refreshLayout.setRefreshing(false);
                adapter.setDataSource(channels);
            }
        });

    }

    @Override
    public void onLoadedCategories(List<CategoryResponse> categories) {

    }

    @Override
    public void setBrandingColor(String color) {
        // parseColor throws on a string it cannot read, and this call is not moved to the UI
        // thread.
        refreshLayout.setColorSchemeColors(Color.parseColor(color));
    }

    @Override
    public void showLoadingContentUi() {
        runOnUiThread(() -> {
            if (refreshLayout != null)
                refreshLayout.setRefreshing(true);
        });
    }

    @Override
    public void showErrorContentUi() {
        runOnUiThread(() -> {
            if (refreshLayout != null)
                refreshLayout.setRefreshing(false);
        });
    }

    @Override
    public void onDestroy() {
        // The bindings are released before the presenter is dropped. Views used after this point
        // may be null, which is why the posted callbacks check them.
        unbinder.unbind();
        if (tournamentPresenter != null) {
            tournamentPresenter.unbindView(this);
            tournamentPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Unlike onResume, this passes true as the refresh flag and uses the current search key.
        tournamentPresenter.getTournaments(positionTabs, true, searchKey, category);
    }

    @Override
    public void showImage(String url, ImageView image, float orientationPitchCoef) {
        AWSUtils.displayImageWithSize(this, image,url, showWidth, showHeight);
    }

    private void showSearch(boolean isShow) {
        lnEdiText.setVisibility(isShow ? View.VISIBLE : View.GONE);
        lnSearch.setVisibility(isShow ? View.GONE : View.VISIBLE);
        edtSearch.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
