/*
 * Shows one tab of the channel list in a RecyclerView with swipe-to-refresh and acts as the View
 * of a ChannelPresenter. onCreateView builds the presenter, binds to it and requests the branding
 * color; onStart and each swipe call onRefresh, which either asks a hosting ChannelActivity to
 * reload or asks the presenter for this tab's channels with the stored search key. The presenter
 * answers through the View methods, which stop or start the spinner and merge the loaded
 * categories with the channel rows into the adapter. Tapping a category opens a search screen or a
 * category screen.
 */
package com.belredex.allysian.ui.channel;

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

public class ChannelTabsFragment extends Fragment implements ChannelPresenter.View,
        ChannelGridAdapter.ShowImageEvent, IDoubleTapMainTabIcon{

    /**
     * Argument key for the tab index, passed to the presenter as positionTabs.
     */
    private static final String ARG_FOLLOW_ID = "ARG_FOLLOW_ID";
    private static final String ARG_IS_CATEGORY = "ARG_IS_CATEGORY";
    private Unbinder unbinder;
    private ChannelPresenter channelPresenter;
    @BindView(R.id.rvChannels)
    RecyclerView rvChannels;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;
    private ChannelNewAdapter adapter;
    private List<CategoryResponse> categories;
    /**
     * Pixel size at which images are loaded, computed once in setupRecyclerView.
     */
    private int showHeight;
    private int showWidth;
    /**
     * 0 loads all channels; other values load followed or shared ones.
     */
    private int positionTabs = 0;
    /**
     * Keyword used for loads when the host is not a ChannelActivity.
     */
    private String searchKey;
    /**
     * The index and flag go into the arguments bundle so they are restored when the system
     * recreates the fragment.
     */
    public static ChannelTabsFragment newInstance(int index, boolean isCategory) {
        Bundle args = new Bundle();
        args.putInt(ARG_FOLLOW_ID, index);
        args.putBoolean(ARG_IS_CATEGORY, isCategory);
        ChannelTabsFragment fragment = new ChannelTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Read before anything can call onRefresh, which passes it to the presenter.
        positionTabs = getArguments().getInt(ARG_FOLLOW_ID);

        setupRecyclerView();
        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(getContext());
        // The use case runs on a JobExecutor and posts its result through UIThread.
        GetBrandingColor getBrandingColor = new GetBrandingColor(whiteLabelDataRepository, new JobExecutor(), new UIThread());
        channelPresenter = new ChannelPresenter(getBrandingColor);
        // Bound before the color request, so the presenter's onNext finds a View.
        channelPresenter.bindView(this);
        channelPresenter.getGetBrandingColor();
        return view;
    }

    @Override
    public void onDoubleTappedMainTabIcon() {
        if (rvChannels != null) {
            rvChannels.smoothScrollToPosition(0);
        }
    }

    private void setupRecyclerView() {
        int spaceDecoration = getResources().getDimensionPixelSize(R.dimen.decoration_padding_side_channel_right);
        int bottomSpace = getResources().getDimensionPixelSize(R.dimen.decoration_padding_side_channel_bottom);
        // 110dp converted to pixels; width is half the screen minus the side spacing, e.g. 1080px
        // with 16px spacing gives 524px.
        showHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getActivity().getResources().getDisplayMetrics());
        showWidth = UIUtils.getScreenWidth(getActivity().getApplicationContext()) / 2 - spaceDecoration;

        rvChannels.addItemDecoration(new SpaceItemDecorationChannel(0, spaceDecoration, 0, bottomSpace));
        rvChannels.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChannelNewAdapter(LayoutInflater.from(getContext()));
        adapter.setListener(category -> {
            // Category id -1 opens a general channel_post search; the ownership list is passed as
            // enum ordinals, here a single ALL_PUBLIC.
            if (category.getCategoryId().equals(-1L)) {
                List<Ownership> ownerships = new ArrayList<>();
                ownerships.add(Ownership.ALL_PUBLIC);
                int[] index = new int[ownerships.size()];
                for (int i = 0; i < ownerships.size(); i++) {
                    index[i] = ownerships.get(i).ordinal();
                }
                Navigator.openSearchCategoryActivity(getContext(),
                        "channel_post", index, getSearchKey());
            } else {
                ChannelCategoryActivity.start(getActivity(), category, positionTabs, getSearchKey());
            }
        });
        rvChannels.setAdapter(adapter);
        rvChannels.addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(refreshLayout));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.pd_blue);
    }

    /**
     * Stores the keyword only; it takes effect on the next refresh that is not handled by a
     * ChannelActivity.
     */
    public void filterTabFragment(String keyword){
        searchKey = keyword;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads every time the fragment starts, so returning to it fetches fresh data.
        onRefresh();
    }

    @Override
    public void onPause()  {
        super.onPause();
        // Stops the spinner so it does not keep running while the fragment is not in front.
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
        this.categories = categories;
    }

    @Override
    public void showContentUi(List<CChannel> data) {
        Activity activity = getActivity();
        if (activity != null) {
            // Posted to the UI thread; refreshLayout and adapter are checked because the view may
            // have been unbound meanwhile.
            activity.runOnUiThread(() -> {
                if (refreshLayout != null && adapter != null) {
                    refreshLayout.setRefreshing(false);
                    // categories may still be null when no entry album has been loaded yet.
                    adapter.setDataSource(ChannelNewAdapter.getAdapterData(categories, data));
                }
            });
        }
    }

    @Override
    public void setBrandingColor(String color) {
        // Expects a string Color.parseColor accepts, such as #RRGGBB; anything else throws
        // IllegalArgumentException.
        refreshLayout.setColorSchemeColors(Color.parseColor(color));

    }

    @Override
    public void showLoadingContentUi() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(true);
                }
            });
        }
    }

    @Override
    public void showErrorContentUi() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is unbound and dropped, so its pending callbacks find no View.
        unbinder.unbind();
        if (channelPresenter != null) {
            channelPresenter.unbindView(this);
            channelPresenter = null;
        }
        super.onDestroyView();
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, which is null while the fragment is detached.
        return getActivity();
    }


    @Override
    public void onRefresh() {
        // Inside a ChannelActivity the activity handles the reload; otherwise the presenter loads
        // this tab with the stored keyword and no category.
        if(getActivity() instanceof ChannelActivity)
            ((ChannelActivity)getActivity()).onRefresh();
        else channelPresenter.getChannels(positionTabs,true, searchKey, null);

    }

    private String getSearchKey(){
        // The hosting ChannelActivity's keyword takes precedence over the one stored here.
        if(getActivity() instanceof ChannelActivity){
            return  ((ChannelActivity)getActivity()).getSearchKey();
        } else
        return searchKey;
    }
    @Override
    public void showImage(String url, ImageView imageView, float percentage) {
        // Images load at the size computed in setupRecyclerView; the percentage is not used.
        AWSUtils.displayImageWithSize(getContext(), imageView, url, showWidth, showHeight);
    }

}
