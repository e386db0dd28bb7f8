/*
 * Shows one tab of challenge categories and channels as a vertical list with pull-to-refresh.
 * onCreateView reads the tab position from the arguments, builds the list and adapter, and creates
 * a ChallengePresenter that first fetches a branding color for the refresh spinner. Every resume
 * triggers a refresh: inside a ChallengeActivity the activity's onRefresh runs, otherwise the
 * presenter loads challenges for this tab and search key. Results come back through
 * onLoadedCategories and showContentUi, which merges the stored categories with the channels into
 * the adapter on the UI thread. onDestroyView unbinds the views and releases the presenter.
 */
package com.belredex.allysian.ui.challenges;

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

public class ChallengeTabsFragment extends Fragment implements ChallengePresenter.View,
        ChallengeGridAdapter.ShowImageEvent, IDoubleTapMainTabIcon {

    private static final String ARG_IS_CATEGORY = "ARG_IS_CATEGORY";
    /**
     * ARG_FOLLOW_ID carries the tab position given to newInstance.
     */
    private static final String ARG_FOLLOW_ID = "ARG_FOLLOW_ID";
    @BindView(R.id.rvChannels)
    RecyclerView rvChannels;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;
    private Unbinder unbinder;
    private ChallengePresenter challengePresenter;
    /**
     * Tab index read from the arguments and passed to the adapter, to the category screen and to
     * getChallenges.
     */
    private int positionTabs = 0;
    /**
     * Pixel size for images loaded in showImage, computed once in setupRecyclerView.
     */
    private int showHeight;
    private int showWidth;
    private ChallengeNewAdapter adapter;
    /**
     * Latest list from onLoadedCategories. showContentUi combines it with channels, so categories
     * that arrive after the channels appear only on the next content load.
     */
    private List<CategoryResponse> categories;
    /**
     * Set by filterTabFragment and used only when the host is not a ChallengeActivity, which
     * otherwise supplies its own key.
     */
    private String searchKey;

    public static ChallengeTabsFragment newInstance(int position, boolean isCategory) {
        Bundle args = new Bundle();
        args.putInt(ARG_FOLLOW_ID, position);
        args.putBoolean(ARG_IS_CATEGORY, isCategory);
        ChallengeTabsFragment fragment = new ChallengeTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_channel_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Assumes arguments are present, so the fragment must be created through newInstance.
        positionTabs = getArguments().getInt(ARG_FOLLOW_ID);

        // Must follow ButterKnife.bind, since it uses rvChannels and refreshLayout.
        setupRecyclerView();

        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(getContext());
        GetBrandingColor getBrandingColor = new GetBrandingColor(whiteLabelDataRepository,
                new JobExecutor(), new UIThread());
        challengePresenter = new ChallengePresenter(getBrandingColor);
        // The view is bound before the color request so the setBrandingColor callback has a view
        // to reach.
        challengePresenter.bindView(this);
        challengePresenter.getGetBrandingColor();

        return rootView;
    }

    @Override
    public void onDoubleTappedMainTabIcon() {
        // rvChannels is null after onDestroyView unbinds, hence the check.
        if (rvChannels != null) rvChannels.smoothScrollToPosition(0);
    }

    private void setupRecyclerView() {
        int rightPadding = getResources().getDimensionPixelSize(R.dimen.decoration_padding_side_channel_right);
        int bottomPadding = getResources().getDimensionPixelSize(R.dimen.decoration_padding_side_channel_bottom);

        // Converts 110dp to pixels with the display density, e.g. 330px at density 3.0.
        showHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                110, getActivity().getResources().getDisplayMetrics());
        // Half the screen width minus the right decoration padding, e.g. 1080px wide with 24px
        // padding gives 516px.
        showWidth = (UIUtils.getScreenWidth(getActivity().getApplicationContext()) / 2) - rightPadding;

        rvChannels.addItemDecoration(new SpaceItemDecorationChannel(0, rightPadding, 0, bottomPadding));
        rvChannels.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChallengeNewAdapter(LayoutInflater.from(getContext()), positionTabs);

        adapter.setListener(item -> {
            // A category id of -1 opens a search over public challenge posts; any other item opens
            // its category screen for this tab.
            if (item.getCategoryId().equals(-1L)) {

                List<Ownership> ownershipList = new ArrayList<>();
                ownershipList.add(Ownership.ALL_PUBLIC);
                int[] ownershipListId;
                // Ownership values are passed as ordinal ints, so with only ALL_PUBLIC the array
                // holds a single ordinal.
                ownershipListId = new int[ownershipList.size()];
                for(int i = 0; i < ownershipList.size(); ++i) {
                    ownershipListId[i] = ownershipList.get(i).ordinal();
                }
                Navigator.openSearchCategoryActivity(getContext(), "challenge_post", ownershipListId, getSearchKey());

            } else {
                ChallengeCategoryActivity.start(getActivity(), item, positionTabs, getSearchKey());
            }
        });
        rvChannels.setAdapter(adapter);

        rvChannels.addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(refreshLayout));
        // The fragment's own onRefresh is the pull handler, so a pull and onResume take the same
        // path.
        refreshLayout.setOnRefreshListener(this);
        // This default scheme is replaced once setBrandingColor is called.
        refreshLayout.setColorSchemeResources(R.color.pd_blue);
    }

    public void filterTabFragment(String text) {
        // Only stores the key; the list does not reload until the next refresh.
        this.searchKey = text;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads the list.
        onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the spinner while paused; the null check covers a layout that has already been
        // unbound.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
        }
    }

    @Override
    public void onNewUnseenChannel() {

    }

    @Override
    public void onLoadedCategories(List<CategoryResponse> categories) {
        // Stored only; the adapter is updated in showContentUi.
        this.categories = categories;
    }

    @Override
    public void showContentUi(List<CChannel> channels) {
        Activity activity = getActivity();
        if (activity != null) {
            // Posted with runOnUiThread so the adapter changes on the main thread whichever thread
            // calls; the checks skip the update if the views were unbound in the meantime.
            activity.runOnUiThread(() -> {
                if (refreshLayout != null) {
                    if (adapter != null) {
                        refreshLayout.setRefreshing(false);
                        adapter.setDataSource(ChallengeNewAdapter.getAdapterData(categories, channels));
                    }
                }
            });
        }
    }

    @Override
    public void setBrandingColor(String brandingColor) {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // anything it cannot parse.
        refreshLayout.setColorSchemeColors(Color.parseColor(brandingColor));
    }

    @Override
    public void showLoadingContentUi() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (refreshLayout != null) refreshLayout.setRefreshing(true);
            });
        }
    }

    @Override
    public void showErrorContentUi() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (refreshLayout != null) refreshLayout.setRefreshing(false);
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls rvChannels and refreshLayout, which is why the other callbacks check
        // them; the presenter is then unbound from this view and dropped.
        unbinder.unbind();
        if (challengePresenter != null) {
            challengePresenter.unbindView(this);
            challengePresenter = null;
        }
        super.onDestroyView();
    }

    @Override
    public Context getContext() {
        // Returns the host activity, so the result is null whenever the fragment is detached.
        return getActivity();
    }

    @Override
    public void onRefresh() {
        // Inside ChallengeActivity the host performs the refresh; elsewhere the presenter loads
        // this tab's challenges with the local searchKey.
        if (getActivity() instanceof ChallengeActivity) {
            ((ChallengeActivity) getActivity()).onRefresh();

        } else {
            challengePresenter.getChallenges(positionTabs, true, searchKey, null);
        }
    }

    private String getSearchKey() {
        // Follows the same rule as onRefresh: the activity's key when hosted by ChallengeActivity,
        // otherwise the one set by filterTabFragment.
        return (getActivity() instanceof ChallengeActivity)
                ? ((ChallengeActivity) getActivity()).getSearchKey()
                : searchKey;
    }

    @Override
    public void showImage(String resourceUrl, ImageView holder, float radiusPx) {
        // Loads the image at the showWidth by showHeight size computed in setupRecyclerView.
        AWSUtils.displayImageWithSize(getContext(), holder, resourceUrl, showWidth, showHeight);
    }
}
