/*
 * Shows one tournament tab as a vertical list of rows built from categories and tournament
 * channels. onCreateView creates the presenter, binds this fragment as its view and requests the
 * branding colour. onStart triggers onRefresh, which defers to a hosting TournamentActivity or
 * else loads with this tab's followId and the stored keyword. Presenter results arrive through the
 * View callbacks, each of which posts its UI work to the main thread.
 */
package com.belredex.allysian.ui.tournament.tournaments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.channel.CChannel;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.decorations.SpaceItemDecorationChannel;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.responses.CategoryResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's View contract, serves as the adapter's image loader and scrolls to
 * the top when the main tab icon is double-tapped.
 */
public class TournamentTabsFragment extends Fragment implements TournamentPresenter.View, TournamentGridAdapter.ShowImageEvent, IDoubleTapMainTabIcon {
    @BindView(R.id.rvChannels)
    RecyclerView rvChannels;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;

    private Unbinder unbinder;

    private TournamentPresenter tournamentPresenter;
    private TournamentNewAdapter adapter;

    /**
     * The keyword set by filterTabFragment; it is used only when the host is not a
     * TournamentActivity.
     */
    private String searchKey;
    /**
     * Holds the followId argument; 0 selects the all-tournaments tab in the presenter.
     */
    private int positionTabs = 0;
    /**
     * Pixel size requested for images loaded in showImage, computed in setupRecyclerView.
     */
    private int showHeight;
    private int showWidth;
    /**
     * Categories received from the presenter; null until the first load delivers them, and
     * combined with the rows on each showContentUi.
     */
    private List<CategoryResponse> categories;

    /**
     * The followId is stored under the key that onCreateView reads back into positionTabs.
     */
    public static TournamentTabsFragment newInstance(int followId, boolean mIsSearchInsideCategory) {
        Bundle args = new Bundle();
        args.putInt("ARG_FOLLOW_ID", followId);
        args.putBoolean("ARG_IS_CATEGORY", mIsSearchInsideCategory);
        TournamentTabsFragment fragment = new TournamentTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_channel_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        positionTabs = getArguments().getInt("ARG_FOLLOW_ID");
        setupRecyclerView();
        WhiteLabelDataRepository dataRepository = new WhiteLabelDataRepository(this.getContext());
        // The branding-colour use case reads from the repository, runs on a job executor and posts
        // results on the UI thread.
        GetBrandingColor getBrandingColor = new GetBrandingColor(dataRepository, new JobExecutor(), new UIThread());

        tournamentPresenter = new TournamentPresenter(getBrandingColor);
        tournamentPresenter.bindView(this);
        // The branding colour is requested on every view creation and applied to the refresh
        // spinner.
        tournamentPresenter.getGetBrandingColor();
        return rootView;
    }

    @Override
    public void onDoubleTappedMainTabIcon() {
        if (null != rvChannels) rvChannels.smoothScrollToPosition(0);
    }

    private void setupRecyclerView() {
        int itemDecorationPaddingRight = getResources().getDimensionPixelSize(R.dimen.decoration_padding_side_channel_right);
        int itemDecorationPaddingBottom = getResources().getDimensionPixelSize(R.dimen.decoration_padding_side_channel_bottom);

        // Converts 110dp to pixels; at a display density of 2.0 this gives 220.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getActivity().getResources().getDisplayMetrics());
        // Half the screen width minus the right decoration padding; for example, a 1080-pixel
        // screen with 16-pixel padding gives 524.
        final int width = (UIUtils.getScreenWidth(getActivity().getApplicationContext()) / 2) - itemDecorationPaddingRight;

        showHeight = height;
        showWidth = width;

        rvChannels.addItemDecoration(new SpaceItemDecorationChannel(0, itemDecorationPaddingRight, 0, itemDecorationPaddingBottom));
        rvChannels.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new TournamentNewAdapter(LayoutInflater.from(getContext()));
        adapter.setListener(data -> {
            // Category id -1 opens a search over tournament posts with ALL_PUBLIC ownership; any
            // other category opens the category screen for this tab.
            if (data.getCategoryId().equals(-1L)) {
                List<Ownership> ownership = new ArrayList<>();
                ownership.add(Ownership.ALL_PUBLIC);
                // The navigator takes ownership values as an int array of enum ordinals.
                int[] ownershipOrdinals = new int[ownership.size()];
                for (int i = 0; i < ownership.size(); i++) {
                    Ownership own = ownership.get(i);
                    ownershipOrdinals[i] = own.ordinal();
                }

                Navigator.openSearchCategoryActivity(getContext(), "tournaments_post", ownershipOrdinals, getSearchKey());
            } else {
                TournamentCategoryActivity.start(getActivity(), data, positionTabs, getSearchKey());
            }
        });
        rvChannels.setAdapter(adapter);

        // Lets the scroll position control the swipe-to-refresh gesture on the list.
        rvChannels.addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(refreshLayout));

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.pd_blue);
    }

    public void filterTabFragment(String keyword) {
        searchKey = keyword;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A reload runs every time the fragment starts, not only on first creation.
        onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Null checks guard against the views being unbound before this runs.
        if (null != refreshLayout) {
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
        }
    }

    @Override
    public void onLoadedCategories(List<CategoryResponse> categories) {
        this.categories = categories;
    }

    @Override
    public void showContentUi(List<CChannel> items) {
        Activity activity = this.getActivity();
        if (null != activity) {
            // Posted to the UI thread and checked for null, because the fragment's views may be
            // gone by the time the callback arrives.
            activity.runOnUiThread(() -> {
                if (null != refreshLayout && null != adapter) {
                    refreshLayout.setRefreshing(false);

                    // Rows are built from the stored categories together with the tournament
                    // items.
                    adapter.setDataSource(TournamentNewAdapter.getAdapterData(categories, items));
                }
            });
        }
    }

    @Override
    public void setBrandingColor(String colorCode) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        refreshLayout.setColorSchemeColors(Color.parseColor(colorCode));
    }

    @Override
    public void showLoadingContentUi() {
        if (null != getActivity()) {
            getActivity().runOnUiThread(() -> {
                if (null != refreshLayout) refreshLayout.setRefreshing(true);
            });
        }
    }

    @Override
    public void showErrorContentUi() {
        if (null != getActivity()) {
            getActivity().runOnUiThread(() -> {
                if (null != refreshLayout) refreshLayout.setRefreshing(false);
            });
        }
    }

    @Override
    public void onNewUnseenChannel() {
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        if (null != tournamentPresenter) {
            // The presenter is unbound so later presenter callbacks find no view.
            tournamentPresenter.unbindView(this);
            tournamentPresenter = null;
        }

        super.onDestroyView();
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, which the presenter uses for toasts, the repository and
        // API calls; it is null when the fragment is detached.
        return getActivity();
    }

    @Override
    public void onRefresh() {
        // Inside TournamentActivity the activity drives the refresh; elsewhere this tab loads
        // itself with no category filter.
        if (getActivity() instanceof TournamentActivity) {
            ((TournamentActivity) getActivity()).onRefresh();
        } else {
            tournamentPresenter.getTournaments(positionTabs, true, searchKey, null);
        }
    }

    /**
     * Prefers the hosting TournamentActivity's keyword over the one stored by filterTabFragment.
     */
    private String getSearchKey() {
        if (getActivity() instanceof TournamentActivity) {
            return ((TournamentActivity) getActivity()).getSearchKey();
        }
        return searchKey;
    }

    @Override
    public void showImage(String url, ImageView imageView, float placeholderHeight) {
        // Images are loaded at the precomputed width and height; the placeholder height argument
        // is not used for the size.
        AWSUtils.displayImageWithSize(getContext(), imageView, url, showWidth, showHeight);
    }
}
