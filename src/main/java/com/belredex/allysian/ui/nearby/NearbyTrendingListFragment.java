/*
 * Shows nearby trending search results (people, posts, groups and pages) in a swipe-to-refresh
 * list, and plays media in feed cards when scrolling stops. newInstance stores the host view,
 * presenter and tabs before the view exists. onCreateView then builds a TrendingSearchAdapter
 * wrapped in an EndlessRecyclerViewAdapter and wires row clicks. performSearch and onRefresh ask
 * the presenter for trending results with this fragment as listener, and the presenter answers
 * through setSearchResults, areMoreResultsAvailable and the progress methods. Follow toggles go
 * through the presenter, and their callbacks patch the affected row. Scroll-idle handling keeps
 * PreviousVisiblePosition as the playing card and shares one lazily built ExoPlayer, which
 * onDestroy releases.
 */
package com.belredex.allysian.ui.nearby;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.facebook.CallbackManager;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.ActivityWallSettings;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.altazo.ShareHelp;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.BaseFragment;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.discover.DiscoverActivity;
import com.belredex.allysian.ui.discover.DiscoverTabTypes;
import com.belredex.allysian.ui.discover.trending.BaseTrendingSearchResultAdapterModel;
import com.belredex.allysian.ui.discover.trending.TrendingSearchAdapter;
import com.belredex.allysian.ui.discover.trending.adaptermodels.GroupTrendingSearchResultAdapterModel;
import com.belredex.allysian.ui.discover.trending.adaptermodels.PageTrendingSearchResultAdapterModel;
import com.belredex.allysian.ui.discover.trending.adaptermodels.PeopleTrendingSearchResultAdapterModel;
import com.belredex.allysian.ui.discover.trending.adaptermodels.PostTrendingSearchResultAdapterModel;
import com.belredex.allysian.ui.discover.trending.interfaces.ITrendingSearchAdapterModel;
import com.belredex.allysian.ui.home.HomeAdapter;
import com.belredex.allysian.ui.home.activitycard.IActivityViewHolder;
import com.belredex.allysian.ui.home.contests.badges.Badge;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.utils.ActionIconImageLoader;
import com.belredex.allysian.utils.Navigator;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.MediaType;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.responses.AlbumFullResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import rx.android.schedulers.AndroidSchedulers;

public class NearbyTrendingListFragment extends BaseFragment implements IFragmentAdapterMaintainer<TrendingSearchAdapter>,
        INearbySearchResultHolder<ITrendingSearchAdapterModel>,
        INearbyInstancableFragment<NearbyTrendingListFragment>,
        EndlessRecyclerViewAdapter.RequestToLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        INearbyListConnectionsPresenter.INearbySearchListener, IDoubleTapMainTabIcon, HomeAdapter.Listener, DiscoverActivity.ActivityItemActionListener {

    static final String TAG = "NearbyTrendingListFragment";
    /**
     * Host view that supplies search tags, audience ids and the context used to open profiles;
     * only newInstance sets it.
     */
    private NearbyListConnectionsView activity;
    /**
     * Runs searches, follow toggles and post actions; set by newInstance and replaced by any
     * non-null presenter handed to performSearch.
     */
    private INearbyListConnectionsPresenter presenter;
    private TrendingSearchAdapter trendingSearchAdapter;
    /**
     * Wrapper that the RecyclerView actually shows; it receives notifyDataSetChanged and the
     * onDataReady more-results flag.
     */
    private EndlessRecyclerViewAdapter endlessRecyclerViewAdapter;
    /**
     * Adapter position of the card chosen to play, or -1 when none; onScrollStateIdle reads it to
     * pause the old card and resets it once that card leaves the visible range.
     */
    private int PreviousVisiblePosition = -1;
    /**
     * Tab info sent with every trending search; its searchAudienceIds are appended to the host's
     * audience ids in getAudienceIds.
     */
    private DiscoverActivity.DiscoverTabInfo customSearchInfo;
    /**
     * Tags read from the host at the latest search, returned by lastSearchTag().
     */
    private String lastSearchTag;
    /**
     * Audience ids as the host returned them at the latest search, without the customSearchInfo
     * ids that getAudienceIds adds.
     */
    private List<Long> lastAudienceIds;
    /**
     * One result model per tab type; null until results arrive, and reset to null by
     * setSearchResults so a new result set starts empty.
     */
    private Map<DiscoverTabTypes, ITrendingSearchAdapterModel> searchResults;
    /**
     * Filled once by newInstance; getSearchableTabs hands out copies so callers cannot change it.
     */
    private final List<DiscoverActivity.DiscoverTabInfo> searchableTabs = new LinkedList<>();
    /**
     * Holds whatever ShareHelp returned for the most recent share; each share replaces it.
     */
    public CallbackManager callbackManager;
    /**
     * Null until the asynchronous settings fetch in onCreateView succeeds; while null,
     * playPauseVideo applies no autoplay restriction.
     */
    private ActivityWallSettings activityWallSettings;
    /**
     * Single player shared by every video or audio card; created on first play request in
     * playPauseVideo and released and cleared in onDestroy.
     */
    private SimpleExoPlayer player;

    @BindView(R.id.rvNearbyPeople)
    RecyclerView rvNearbyPeople;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Stored by newInstance before the view exists and passed to the adapter when onCreateView
     * builds it.
     */
    private ITrendingSearchAdapterModel.OnClickViewAllListener onClickViewAllListener;

    /**
     * Builds the adapter chain, click handling, settings fetch and scroll handling on top of the
     * view inflated by the base class.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The adapter has to exist before setOnItemClicked runs, because that method does nothing
        // while getAdapter() returns null.
        trendingSearchAdapter = new TrendingSearchAdapter(getLayoutInflater(),  this);
        trendingSearchAdapter.setOnClickViewAllListener(onClickViewAllListener);
        setOnItemClicked(new INearbyAdapterItemClickManager.OnPeopleItemClickListener() {
            @Override
            public void onFollowOrUnfollow(int position) {
                // Looks the row up by position in the adapter's data source and dispatches on its
                // model class; rows of any other class are ignored.
                BaseTrendingSearchResultAdapterModel model = getAdapter().getDataSource().get(position);
                if (model instanceof PeopleTrendingSearchResultAdapterModel) {
                    PeopleTrendingSearchResultAdapterModel modelPeople = (PeopleTrendingSearchResultAdapterModel) model;
                    followOrUnfollowPerson(modelPeople, position);
                } else if (model instanceof GroupTrendingSearchResultAdapterModel) {
                    GroupTrendingSearchResultAdapterModel modelGroup = (GroupTrendingSearchResultAdapterModel) model;
                    followOrUnfollowGroup(modelGroup, position);
                } else if (model instanceof  PageTrendingSearchResultAdapterModel) {
                    PageTrendingSearchResultAdapterModel modelPage = (PageTrendingSearchResultAdapterModel) model;
                    followOrUnfollowPage(modelPage, position);
                }
            }

            @Override
            public void onItemClick(int position) {
                // The tab type of the row's data picks the screen to open; each cast assumes the
                // row model class matches that tab type, and a row whose getData() is null does
                // nothing.
                BaseTrendingSearchResultAdapterModel model = trendingSearchAdapter.getDataSource().get(position);
                ITrendingSearchAdapterModel trendingSearchAdapterModel = model.getData();
                if (trendingSearchAdapterModel != null) {
                    switch (trendingSearchAdapterModel.getSearchTabType()) {
                        case PEOPLE:
                            PeopleTrendingSearchResultAdapterModel pModel = (PeopleTrendingSearchResultAdapterModel) model;
                            UserEntity user = AltazoProxy.toUserEntity(pModel.getAltazoData());

                            Navigator.openUserProfile(activity.getContext(), user.user_id);

                            break;
                        case POSTS:
                            PostTrendingSearchResultAdapterModel paModel = (PostTrendingSearchResultAdapterModel) model;
                            ActivityItem activityItem = paModel.getActivityItem();

                            // Post rows open the card detail with group attribution switched on,
                            // passing the activity id under the NAVIGATED_FROM_GROUP_ID key.
                            Navigator.openActivityCardDetail(getContext(), activityItem.activityId(),
                                    new BundleHelp.Builder()
                                            .putString("NAVIGATED_FROM_GROUP_ID", activityItem.activityId())
                                            .putBoolean("SHOW_GROUP_ATTRIBUTION_KEY", true)
                                            .getBundle());

                            break;
                        case GROUPS:
                            GroupTrendingSearchResultAdapterModel gModel = (GroupTrendingSearchResultAdapterModel) model;
                            AlbumFullResponse albumData = gModel.getAltazoData();
                            Navigator.openGroupDetail(getContext(), albumData.getAlbumId());
                            break;
                        case PAGES:
                            PageTrendingSearchResultAdapterModel pageModel = (PageTrendingSearchResultAdapterModel) model;
                            AlbumFullResponse albumData1 = pageModel.getAltazoData();
                            Navigator.openPageDetail(getContext(), albumData1.getAlbumId());
                            break;
                    }

                }
            }
        });

        // Settings arrive asynchronously on the main thread; a failed fetch only prints the stack
        // trace and leaves activityWallSettings null.
        WhiteLabelDataRepository mWhiteLabelDataRepository;
        mWhiteLabelDataRepository = new WhiteLabelDataRepository(getContext());
        mWhiteLabelDataRepository.getActivityWallSettings()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(activityWallSettings -> this.activityWallSettings = activityWallSettings, Throwable::printStackTrace);

        // The endless wrapper takes this fragment as its load-more listener, so
        // onLoadMoreRequested is the callback it uses.
        endlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(getContext(),trendingSearchAdapter,
                this);

        rvNearbyPeople.setAdapter(endlessRecyclerViewAdapter);
        rvNearbyPeople.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Playback is re-evaluated only when scrolling settles into the idle state, not on every
        // scrolled frame.
        rvNearbyPeople.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollStateIdle(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Pull-to-refresh calls onRefresh, which reruns the trending search.
        swipeRefreshLayout.setOnRefreshListener(this);

        return view;
    }

    /**
     * Converts the row's data to a UserEntity and asks the presenter to toggle following. The
     * result comes back through the anonymous holder, where only onFollowedOrUnfollowed does any
     * work.
     */
    private void followOrUnfollowPerson(PeopleTrendingSearchResultAdapterModel modelPeople, int position) {
        UserEntity followOrUnfollow = AltazoProxy.toUserEntity(modelPeople.getAdapterModel().altazoData);
        presenter.performFollowOrUnfollow(followOrUnfollow, position, new INearbyPeopleResultHolder<NearbyPeopleAdapterModel>() {
            @Override
            public void setSearchResults(List<NearbyPeopleAdapterModel> searchResults) {

            }

            @Override
            public void addSearchResults(List<NearbyPeopleAdapterModel> searchResults) {

            }

            @Override
            public void areMoreResultsAvailable(boolean hasMoreResults) {

            }

            @Override
            public List<NearbyPeopleAdapterModel> getSearchResults() {
                return null;
            }

            @Override
            public void performSearch(INearbyListConnectionsPresenter presenter, SearchParamters searchParamters) {

            }

            @Override
            public void onFollowedOrUnfollowed(AltazoApiCall.Status retrofitExceptionResponse, UserEntity followedOrUnfollowed, int followedOrUnfollowedModelAtPosition) {
                // The list may change while the request is in flight, so the row is fetched again
                // by position with a bounds check; for example, position 7 in a five-row list
                // yields null and no row is touched.
                BaseTrendingSearchResultAdapterModel currentModel = followedOrUnfollowedModelAtPosition >= 0 && followedOrUnfollowedModelAtPosition < getAdapter().getDataSource().size() ? getAdapter().getDataSource().get(followedOrUnfollowedModelAtPosition) : null;
                NearbyPeopleAdapterModel adapterModel = currentModel instanceof PeopleTrendingSearchResultAdapterModel ? ((PeopleTrendingSearchResultAdapterModel) currentModel).getAdapterModel() : null;
                // The row is updated only when the call succeeded, the row still holds a person,
                // and the returned user id matches that row's connection account id; the follow
                // and pending-request flags are then copied and that single item is redrawn.
                if (retrofitExceptionResponse.equals(AltazoApiCall.Status.Valid) && adapterModel != null && followedOrUnfollowed.id == adapterModel.connectionAccountId) {
                    adapterModel.altazoData.getConnectionToMe().setFollowing(followedOrUnfollowed.is_following);
                    adapterModel.altazoData.getConnectionToMe().setFollowingPending(followedOrUnfollowed.is_my_follow_request_pending);
                    getAdapter().notifyItemChanged(followedOrUnfollowedModelAtPosition);
                } else {
                    // A valid response whose row no longer matches is dropped silently; only a
                    // non-valid status shows the error toast.
                    if (!retrofitExceptionResponse.equals(AltazoApiCall.Status.Valid)) {
                        ToastHelp.textError(R.string.errors_unexpected);
                    }
                }
            }
        });
    }

    /**
     * Toggles membership of a group row through the presenter; the callback re-reads the row by
     * position and updates it only if it still holds a group with the same album id.
     */
    void followOrUnfollowGroup(GroupTrendingSearchResultAdapterModel modelGroup, int position) {
        AlbumFullResponse groupObj = modelGroup.getAdapterModel().getAltazoData();
        // calling handler implemented here after follow


        presenter.performFollowOrUnfollow(groupObj, position, new IFollowOrUnfollowGroup() {
            @Override
            public void onFollowedOrUnfollowed(AltazoApiCall.Status retrofitExceptionResponse, AlbumFullResponse followedOrUnfollowed, int followedOrUnfollowedModelAtPosition) {
                BaseTrendingSearchResultAdapterModel currentModel = followedOrUnfollowedModelAtPosition >= 0 && followedOrUnfollowedModelAtPosition < getAdapter().getDataSource().size() ? getAdapter().getDataSource().get(followedOrUnfollowedModelAtPosition) : null;
                NearbyGroupAdapterModel adapterModel = currentModel instanceof GroupTrendingSearchResultAdapterModel ? ((GroupTrendingSearchResultAdapterModel) currentModel).getAdapterModel() : null;
                if (retrofitExceptionResponse.equals(AltazoApiCall.Status.Valid) && adapterModel != null && followedOrUnfollowed.getAlbumId().equals(adapterModel.getAltazoData().getAlbumId())) {
                    // Membership and pending-membership flags are copied from the server's
                    // response onto the row's album data before the item is redrawn.
                    adapterModel.getAltazoData().setAlbumMember(followedOrUnfollowed.isAlbumMember());
                    adapterModel.getAltazoData().setPendingAlbumMember(followedOrUnfollowed.isPendingAlbumMember());
                    getAdapter().notifyItemChanged(followedOrUnfollowedModelAtPosition);
                } else {
                    if (!retrofitExceptionResponse.equals(AltazoApiCall.Status.Valid)) {
                        ToastHelp.textError(R.string.errors_unexpected);
                    }
                }
            }
        });
    }

    /**
     * Handles page rows the same way as groups, through the same group callback interface, but
     * accepts the result only if the row at that position is still a page with a matching album
     * id.
     */
    void followOrUnfollowPage(PageTrendingSearchResultAdapterModel modelPage, int position) {
        AlbumFullResponse pageObj = modelPage.getAdapterModel().getAltazoData();

        presenter.performFollowOrUnfollow(pageObj, position, new IFollowOrUnfollowGroup() {
            @Override
            public void onFollowedOrUnfollowed(AltazoApiCall.Status retrofitExceptionResponse, AlbumFullResponse followedOrUnfollowed, int followedOrUnfollowedModelAtPosition) {
                BaseTrendingSearchResultAdapterModel currentModel = followedOrUnfollowedModelAtPosition >= 0 && followedOrUnfollowedModelAtPosition < getAdapter().getDataSource().size() ? getAdapter().getDataSource().get(followedOrUnfollowedModelAtPosition) : null;
                NearbyPagesAdapterModel adapterModel = currentModel instanceof PageTrendingSearchResultAdapterModel ? ((PageTrendingSearchResultAdapterModel) currentModel).getAdapterModel() : null;
                if (retrofitExceptionResponse.equals(AltazoApiCall.Status.Valid) && adapterModel != null && followedOrUnfollowed.getAlbumId().equals(adapterModel.getAltazoData().getAlbumId())) {
                    adapterModel.getAltazoData().setAlbumMember(followedOrUnfollowed.isAlbumMember());
                    adapterModel.getAltazoData().setPendingAlbumMember(followedOrUnfollowed.isPendingAlbumMember());
                    getAdapter().notifyItemChanged(followedOrUnfollowedModelAtPosition);
                } else {
                    if (!retrofitExceptionResponse.equals(AltazoApiCall.Status.Valid)) {
                        ToastHelp.textError(R.string.errors_unexpected);
                    }
                }
            }
        });
    }

    /**
     * Reruns card selection so the visible card is chosen again on return. The player resumes only
     * if it still has media and has not finished, because the IDLE and ENDED states have nothing
     * to continue.
     */
    @Override
    public void onResume() {
        super.onResume();
        onScrollStateIdle(rvNearbyPeople);
        if (player != null && player.getPlaybackState() != Player.STATE_IDLE && player.getPlaybackState() != Player.STATE_ENDED) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Only clears play-when-ready, so onResume can continue the same media from where it stopped.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * After release the field is cleared, so any later play request in playPauseVideo builds a
     * fresh player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby_people_list;
    }

    @Override
    public TrendingSearchAdapter getAdapter() {
        return trendingSearchAdapter;
    }

    /**
     * Scrolls back to the first row; the null check covers a tap that arrives before the view is
     * bound.
     */
    @Override
    public void onDoubleTappedMainTabIcon() {
        if (rvNearbyPeople != null) {
            rvNearbyPeople.smoothScrollToPosition(0);
        }
    }

    /**
     * Does nothing if the adapter is not built yet, so calls made before onCreateView are lost.
     */
    @Override
    public void setOnItemClicked(INearbyAdapterItemClickManager.OnItemClickListener onItemClickListener) {
        if(getAdapter() != null) {
            getAdapter().setOnItemClickListener(onItemClickListener);
        }
    }

    /**
     * Keeps the given presenter for later follow, refresh and post actions. Filters are taken from
     * the post_filters parameter, which is read as an ArrayList. Tags and audience ids are read
     * fresh from the host, which also updates lastSearchTag and lastAudienceIds.
     */
    @Override
    public void performSearch(INearbyListConnectionsPresenter presenter, SearchParamters searchParamters) {
        if (presenter != null) {
            this.presenter = presenter;
            presenter.searchForTrendingsNearby(customSearchInfo, getSearchableTabs(),
                    searchParamters.getParameterAs(new ArrayList().getClass(), "post_filters"),
                    getSearchTags(), getAudienceIds(), true, this);
        }
    }

    /**
     * Clearing the map before delegating makes this a full replacement, while addSearchResults
     * alone merges into what is already held.
     */
    @Override
    public void setSearchResults(List<ITrendingSearchAdapterModel> trendingSearchAdapterModels) {
        searchResults = null;
        addSearchResults(trendingSearchAdapterModels);
    }

    @Override
    public List<ITrendingSearchAdapterModel> getSearchResults() {
        return null;
    }

    @Override
    public void removePostFromCurrentResults(ActivityItem activityItem) {

    }

    /**
     * Merges the models into the per-tab map and pushes the whole map to the adapter. A null list
     * still pushes the current map, which after setSearchResults(null) is an empty one.
     */
    @Override
    public void addSearchResults(List<ITrendingSearchAdapterModel> trendingSearchAdapterModels) {
        if (searchResults == null) {
            searchResults = new HashMap<>();
        }
        if (trendingSearchAdapterModels != null) {
            // The caller's list is sorted in place. Because the map keeps one model per tab type,
            // the model sorted last wins a duplicate; for two POSTS models with orders 1 and 3,
            // the order-3 model is kept.
            sortResults(trendingSearchAdapterModels);
            for(ITrendingSearchAdapterModel sm : trendingSearchAdapterModels) {
                searchResults.put(sm.getSearchTabType(), sm);
            }
        }
        trendingSearchAdapter.setSearchResults(searchResults);
        // The endless wrapper is notified rather than the inner adapter, because the wrapper is
        // what the RecyclerView observes.
        endlessRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void areMoreResultsAvailable(boolean b) {
        // Passes the presenter's more-results flag straight to the endless wrapper.
        endlessRecyclerViewAdapter.onDataReady(b);
    }

    /**
     * Orders models in ascending tab order, placing models without tab info last.
     */
    private void sortResults(List<ITrendingSearchAdapterModel> trendingSearchAdapterModels) {
        if (trendingSearchAdapterModels != null) {
            Collections.sort(trendingSearchAdapterModels, new Comparator<ITrendingSearchAdapterModel> () {
                @Override
                public int compare(ITrendingSearchAdapterModel o1, ITrendingSearchAdapterModel o2) {
                    // Models without tab info are placed after those with it, and are equal among
                    // themselves.
                    if(o1.getSearchTabInfo() == null && o2.getSearchTabInfo() == null) {
                        return 0;
                    }
                    if(o1.getSearchTabInfo() == null || o2.getSearchTabInfo() == null) {
                        return o1.getSearchTabInfo() == null ? 1 : -1;
                    }
                    // The sign of the difference sets the order; orders 2 and 5 give -3, so the
                    // order-2 model comes first.
                    return o1.getSearchTabInfo().order - o2.getSearchTabInfo().order;
                }
            });
        }
    }

    /**
     * Creates the fragment and sets the fields its later callbacks depend on: host view,
     * presenter, custom tab info, searchable tabs and the view-all listener. A null searchableTabs
     * leaves the list empty.
     */
    public static NearbyTrendingListFragment newInstance(NearbyListConnectionsView activity,
                                                         final INearbyListConnectionsPresenter presenter,
                                                         DiscoverActivity.DiscoverTabInfo searchInfo,
                                                         List<DiscoverActivity.DiscoverTabInfo> searchableTabs,
                                                         ITrendingSearchAdapterModel.OnClickViewAllListener onClickViewAllListener,
                                                         InstantiationParameters parameters) {
        NearbyTrendingListFragment ncl = new NearbyTrendingListFragment();
        ncl.activity = activity;
        ncl.presenter = presenter;
        if (searchableTabs != null) {
            ncl.searchableTabs.addAll(searchableTabs);
        }
        ncl.customSearchInfo = searchInfo;
        ncl.setOnClickViewAllListener(onClickViewAllListener);
        return ncl;
    }

    /**
     * Reruns the search with the fixed ownership filters from getSelectedFilters instead of any
     * caller parameters. The wrapper's more-results flag is set back to true first, and nothing
     * happens before the presenter and wrapper exist.
     */
    @Override
    public void onRefresh() {
        if(presenter != null && endlessRecyclerViewAdapter != null) {
            endlessRecyclerViewAdapter.onDataReady(true);
            presenter.searchForTrendingsNearby(customSearchInfo, getSearchableTabs(),
                    getSelectedFilters(), getSearchTags(), getAudienceIds(), true, this);
        }
    }

    /**
     * Load-more requests from the endless wrapper do nothing here; results change only through
     * performSearch and onRefresh.
     */
    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    public String lastSearchTag() {
        return lastSearchTag;
    }

    /**
     * Records the host's current tags in lastSearchTag and returns a copy of them.
     */
    private String getSearchTags() {
        lastSearchTag = activity.getSearchTags();
        return new StringBuilder(lastSearchTag).toString();
    }

    @Override
    public List<Long> lastAudienceIds() {
        return lastAudienceIds;
    }

    /**
     * Returns a new list of the host's ids followed by the custom tab's ids, without removing
     * duplicates; host ids [1, 2] and tab ids [2, 3] give [1, 2, 2, 3].
     */
    private List<Long> getAudienceIds() {
        lastAudienceIds = activity.getAudienceIds();
        List<Long> allAudienceIds = new LinkedList<>();
        if (lastAudienceIds != null) {
            allAudienceIds.addAll(lastAudienceIds);
        }
        if(customSearchInfo != null && customSearchInfo.searchAudienceIds != null) {
            allAudienceIds.addAll(customSearchInfo.searchAudienceIds);
        }
        return allAudienceIds;
    }

    @Override
    public void searchComplete() {
    }

    /**
     * Both refresh runnables check the layout for null because they can run after the bound view
     * is gone.
     */
    private Runnable startRefreshUI = new Runnable() {
        @Override
        public void run() {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
        }
    };
    private Runnable stopRefreshUI = new Runnable() {
        @Override
        public void run() {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    };

    @Override
    public void showProgress() {
        // The base class runs the runnable on the UI thread only while the fragment is alive, so
        // presenter threads can call this method.
        runOnUiThreadIfFragmentAlive(startRefreshUI);
    }

    @Override
    public void hideProgress() {
        runOnUiThreadIfFragmentAlive(stopRefreshUI);
    }

    @Override
    public void showView() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideView() {
        swipeRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void refresh() {
        onRefresh();
    }

    /**
     * Returns a new list of six ownership values on each call, so callers may change it freely.
     */
    @Override
    public ArrayList<Ownership> getSelectedFilters() {
        ArrayList<Ownership> postFilters = new ArrayList<>();
        postFilters.add(Ownership.PUBLIC);
        postFilters.add(Ownership.MINE);
        postFilters.add(Ownership.SHARED);
        postFilters.add(Ownership.FRIENDS);
        postFilters.add(Ownership.FOLLOWER);
        postFilters.add(Ownership.FOLLOWING);
        return postFilters;
    }

    @Override
    public void onUserAvatarClick(UserEntity user) {
        Navigator.openUserProfile(getContext(), user.user_id);
    }

    @Override
    public void onCTAChannelPublished(String channelId, String contentPublisherName, String sqsPostId) {
        presenter.checkChannelsPublished(channelId, contentPublisherName, sqsPostId);
    }

    @Override
    public void onCTATrainingPublished(String trainingId, String contentPublisherName, String trainingName, String sqsPostId) {
        presenter.checkTrainingPublished(trainingId, contentPublisherName, trainingName, sqsPostId);
    }

    @Override
    public void reportActivity(ActivityItem activityItem) {
        presenter.reportActivity(activityItem);
    }

    @Override
    public void showBadge(Badge badge) {
        DialogFactory.showBadgeDetailDialog(badge, getChildFragmentManager());
    }

    @Override
    public void deleteActivity(ActivityItem activityItem) {

    }

    @Override
    public void loadAvatar(ImageView imgIcon, ActivityItem activityItem) {
        new ActionIconImageLoader(imgIcon, getContext()).setImageInIconImageView(activityItem);
    }

    @Override
    public void showLoadingCommentUi(ActivityItem activityItem) {

    }

    /**
     * A tournament id that is present and not -1 shares the tournament submission; every other
     * card uses the general activity share.
     */
    @Override
    public void shareClicked(ActivityItem activityItem) {
        if (activityItem.tournamentAlbumId != null && activityItem.tournamentAlbumId != -1) {
            callbackManager = ShareHelp.shareTournamentSubmission(getActivity(),
                    getChildFragmentManager(), activityItem.tournamentAlbumId);
        } else {
            callbackManager = ShareHelp.shareActivity(getActivity(),
                    getChildFragmentManager(), activityItem);
        }
    }

    @Override
    public void repostClicked(ActivityItem activityItem) {
        Navigator.repostActivityCard(getContext(),activityItem,null);
    }

    NearbyTrendingListFragment self() {
        return this;
    }

    /**
     * Chooses which card plays once scrolling stops, pauses the others, and keeps
     * PreviousVisiblePosition as the playing position. It handles three cases: exactly one fully
     * visible card, no fully visible card, and several fully visible cards.
     */
    private void onScrollStateIdle(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        if (linearLayoutManager == null) {
            return;
        }
        // Each of these four positions is -1 when no row satisfies it, and both fully visible
        // values are -1 when no card fits entirely on screen.
        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        int firstCompletelyVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        int lastCompletelyVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();

        Log.e("Positions...", firstVisibleItem + "," + lastVisibleItem + "," + firstCompletelyVisibleItem + "," + lastCompletelyVisibleItem);

        // Nothing is chosen when the fully visible card is already the playing one or when no rows
        // are visible; the range check at the end still runs.
        if (PreviousVisiblePosition != firstCompletelyVisibleItem && firstVisibleItem != -1 && lastVisibleItem != -1) {
            // Equal values mean either exactly one fully visible card or none at all, which gives
            // -1 for both.
            if (firstCompletelyVisibleItem == lastCompletelyVisibleItem) {
                if (firstCompletelyVisibleItem != -1 && lastCompletelyVisibleItem != -1) {
                    boolean isPlayingSomeVideo = false;
                    // Example: rows 4 to 6 visible, only 5 fully visible, nothing playing. Cards 4
                    // and 6 are paused, card 5 is flagged, and after the loop card 5 plays and
                    // becomes the previous position.
                    for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                        if (recyclerView.findViewHolderForAdapterPosition(i) instanceof IActivityViewHolder) {
                            if (i == firstCompletelyVisibleItem) {
                                if (PreviousVisiblePosition != firstCompletelyVisibleItem) {
                                    if (PreviousVisiblePosition != -1) {
                                        playPauseVideo(recyclerView, PreviousVisiblePosition, false);
                                    }
                                    isPlayingSomeVideo = true;
                                }
                            } else {
                                playPauseVideo(recyclerView, i, false);
                            }
                        }
                    }
                    // The flag is set only when the fully visible row holds an activity card, so a
                    // non-card row there changes nothing.
                    if (isPlayingSomeVideo) {
                        playPauseVideo(recyclerView, firstCompletelyVisibleItem, true);
                        PreviousVisiblePosition = firstCompletelyVisibleItem;
                    }
                } else {
                    // No card fits entirely; the top partly visible card plays only if it has a
                    // YouTube id or attached video or audio. The bottom card and the old playing
                    // card are paused first.
                    if (recyclerView.findViewHolderForAdapterPosition(firstVisibleItem) instanceof IActivityViewHolder) {
                        IActivityViewHolder holder = (IActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(firstVisibleItem);
                        if (holder != null && holder.getActivityItem() != null &&
                                (!TextUtils.isEmpty(holder.getActivityItem().video_id) ||
                                        holder.getActivityItem().getAttachedMediaType().equals(MediaType.VIDEO) ||
                                        holder.getActivityItem().getAttachedMediaType().equals(MediaType.AUDIO))) {
                            if (PreviousVisiblePosition != firstVisibleItem) {
                                playPauseVideo(recyclerView, lastVisibleItem, false);
                                if (lastVisibleItem != PreviousVisiblePosition && PreviousVisiblePosition != -1) {
                                    playPauseVideo(recyclerView, PreviousVisiblePosition, false);
                                }
                                playPauseVideo(recyclerView, firstVisibleItem, true);
                                PreviousVisiblePosition = firstVisibleItem;
                            }
                        }
                    }
                }
            } else {
                // Several cards are fully visible. The top visible card is preferred when it has
                // media; otherwise the bottom visible card is started without checking its media.
                if (recyclerView.findViewHolderForAdapterPosition(firstVisibleItem) instanceof IActivityViewHolder) {
                    IActivityViewHolder holder = (IActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(firstVisibleItem);
                    if (holder != null && holder.getActivityItem() != null &&
                            (!TextUtils.isEmpty(holder.getActivityItem().video_id) ||
                                    holder.getActivityItem().getAttachedMediaType().equals(MediaType.VIDEO) ||
                                    holder.getActivityItem().getAttachedMediaType().equals(MediaType.AUDIO))) {
                        if (PreviousVisiblePosition != firstVisibleItem) {
                            playPauseVideo(recyclerView, lastVisibleItem, false);
                            if (lastVisibleItem != PreviousVisiblePosition && PreviousVisiblePosition != -1) {
                                playPauseVideo(recyclerView, PreviousVisiblePosition, false);
                            }
                            playPauseVideo(recyclerView, firstVisibleItem, true);
                            PreviousVisiblePosition = firstVisibleItem;
                        }
                    } else {
                        // The top card has no media, so playback moves to the last visible row,
                        // and the top card and the old playing card are paused.
                        if (PreviousVisiblePosition != lastVisibleItem) {
                            playPauseVideo(recyclerView, firstVisibleItem, false);
                            if (firstVisibleItem != PreviousVisiblePosition && PreviousVisiblePosition != -1) {
                                playPauseVideo(recyclerView, PreviousVisiblePosition, false);
                            }
                            playPauseVideo(recyclerView, lastVisibleItem, true);
                            PreviousVisiblePosition = lastVisibleItem;
                        }
                    }
                } else {
                    // When the top row is not an activity card, the last fully visible card plays
                    // if it has media, and the first fully visible card is paused.
                    if (recyclerView.findViewHolderForAdapterPosition(lastCompletelyVisibleItem) instanceof IActivityViewHolder) {
                        IActivityViewHolder holder = (IActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(lastCompletelyVisibleItem);
                        if (holder != null && holder.getActivityItem() != null &&
                                (!TextUtils.isEmpty(holder.getActivityItem().video_id) ||
                                        holder.getActivityItem().getAttachedMediaType().equals(MediaType.VIDEO) ||
                                        holder.getActivityItem().getAttachedMediaType().equals(MediaType.AUDIO))) {
                            if (PreviousVisiblePosition != lastCompletelyVisibleItem) {
                                playPauseVideo(recyclerView, firstCompletelyVisibleItem, false);
                                if (firstCompletelyVisibleItem != PreviousVisiblePosition && PreviousVisiblePosition != -1) {
                                    playPauseVideo(recyclerView, PreviousVisiblePosition, false);
                                }
                                playPauseVideo(recyclerView, lastCompletelyVisibleItem, true);
                                PreviousVisiblePosition = lastCompletelyVisibleItem;
                            }
                        }
                    }
                }
            }
        }
        // A playing card that scrolled out of view is paused, the shared player is stopped and the
        // position is reset. For example, previous 3 with rows 6 to 8 visible resets to -1. An
        // empty list, where both visible values are -1, keeps a previous value of -1.
        if (PreviousVisiblePosition < firstVisibleItem || PreviousVisiblePosition > lastVisibleItem) {
            if (PreviousVisiblePosition != -1) {
                playPauseVideo(recyclerView, PreviousVisiblePosition, false);
                if (player != null) {
                    player.stop();
                }
            }
            PreviousVisiblePosition = -1;
        }
    }

    /**
     * Plays or pauses the card at a position if it is a bound activity card. YouTube cards go
     * through their embedded player view, and attached video or audio goes through the shared
     * ExoPlayer; any other card is only logged.
     */
    private void playPauseVideo(RecyclerView recyclerView, int position, boolean isPlay) {
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof IActivityViewHolder) {
            IActivityViewHolder holder = (IActivityViewHolder) viewHolder;
            if (holder.getActivityItem() != null && !TextUtils.isEmpty(holder.getActivityItem().video_id)) {
                // The settings can block only the start of a YouTube video; a pause always passes
                // through.
                if (isPlay && activityWallSettings != null && !activityWallSettings.enableYouTubeAutoplay()) {
                    LogCat.i(TAG, "not autoplaying YouTube vid due to WL settings");
                } else {
                    // Nothing happens unless the item layout contains the YouTube list player
                    // view.
                    View itemView = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                    if (itemView != null) {
                        YouTubePlayerView youTubePlayerView = itemView.findViewById(R.id.youtube_player_list);
                        if (youTubePlayerView != null) {
                            if (isPlay) {
                                ((IActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(position)).playYouTubeVideo(((IActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(position)).getActivityItem());
                            } else {
                                ((IActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(position)).pauseYouTubeVideo(((IActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(position)).getActivityItem());
                            }
                        }
                    }
                }
            } else if (holder.getActivityItem() != null &&
                    (holder.getActivityItem().getAttachedMediaType().equals(MediaType.VIDEO) ||
                            holder.getActivityItem().getAttachedMediaType().equals(MediaType.AUDIO))) {
                // Only starting an attached video can be blocked by the settings; audio and pause
                // requests always proceed.
                if (holder.getActivityItem().getAttachedMediaType().equals(MediaType.VIDEO) && isPlay && activityWallSettings != null && !activityWallSettings.enableUserVideoAutoplay()) {
                    LogCat.i(TAG, "not autoplaying user vid due to WL settings");
                } else {
                    // The player is built once and handed to whichever card is asked to play.
                    if(player == null) {
                        DefaultRenderersFactory renderersFactory =
                                new DefaultRenderersFactory(getContext()).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
                        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
                        DefaultTrackSelector trackSelector = new DefaultTrackSelector(getContext(), videoTrackSelectionFactory);
                        trackSelector.setParameters(new DefaultTrackSelector.ParametersBuilder(getContext()).build());
                        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(getContext(), renderersFactory);
                        builder.setTrackSelector(trackSelector);
                        player = builder.build();
                        // loop the current item
                        player.setRepeatMode(Player.REPEAT_MODE_ONE);
                        // The new player starts with play-when-ready on and is given to the card
                        // that triggered creation, even when that call is a pause.
                        player.setPlayWhenReady(true);
                        holder.setPlayer(new AtomicReference<>(player));
                    }
                    if (isPlay) {
                        // Each card asked to play receives the shared player before playing, so
                        // that player moves to the most recently started card.
                        holder.setPlayer(new AtomicReference<>(player));
                        holder.playVideoAudio(holder.getActivityItem());
                    } else {
                        holder.pauseVideoAudio();
                    }
                }
            } else {
                // Cards without a YouTube id or attached video or audio have nothing to play, and
                // only their position is logged.
                Log.e("ImageView", position + "");
            }
        }
    }

    /**
     * Returns a copy so the presenter can change the list it receives without touching the
     * fragment's own tabs.
     */
    List<DiscoverActivity.DiscoverTabInfo> getSearchableTabs() {
        if(searchableTabs != null) {
            return new LinkedList<>(searchableTabs);
        }
        return new LinkedList<>();
    }

    /**
     * Only stores the listener; it reaches the adapter when onCreateView runs, so setting it after
     * the view exists does not affect the current adapter.
     */
    public void setOnClickViewAllListener(ITrendingSearchAdapterModel.OnClickViewAllListener onClickViewAllListener) {
        this.onClickViewAllListener = onClickViewAllListener;
    }
}
