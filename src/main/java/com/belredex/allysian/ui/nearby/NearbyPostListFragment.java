/*
 * Shows a paged, pull-to-refresh list of nearby activity posts and autoplays the media of the card
 * that settles in view. Searches go through the injected presenter, which calls back into
 * setSearchResults, addSearchResults, areMoreResultsAvailable and the progress methods. The
 * endless adapter wrapping NearbyPostAdapter asks for the next page through onLoadMoreRequested.
 * Each query merges the host's tags and audience ids with an optional custom tab keyword and
 * audience list. When scrolling stops, onScrollStateIdle picks one card to play and pauses the one
 * that played before, remembering its position in PreviousVisiblePosition; user video and audio
 * cards share one lazily built ExoPlayer tied to the fragment's resume, pause and destroy.
 */
package com.belredex.allysian.ui.nearby;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.event_bus.socket.listener.SimpleListener;
import com.belredex.allysian.altazo.ShareHelp;
import com.belredex.allysian.ui.base.BaseFragment;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.discover.DiscoverActivity;
import com.belredex.allysian.ui.home.HomeAdapter;
import com.belredex.allysian.ui.home.activitycard.IActivityViewHolder;
import com.belredex.allysian.ui.home.contests.badges.Badge;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.utils.ActionIconImageLoader;
import com.belredex.allysian.utils.Navigator;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.MediaType;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import rx.android.schedulers.AndroidSchedulers;

public class NearbyPostListFragment extends BaseFragment implements IFragmentAdapterMaintainer<NearbyPostAdapter>, INearbySearchResultHolder<ActivityItem>
        , INearbyInstancableFragment<NearbyPostListFragment>, EndlessRecyclerViewAdapter.RequestToLoadMoreListener
        , SwipeRefreshLayout.OnRefreshListener, INearbyListConnectionsPresenter.INearbySearchListener, IDoubleTapMainTabIcon
        , HomeAdapter.Listener, DiscoverActivity.ActivityItemActionListener {

    static final String TAG = "NearbyPostListFragment";

    @BindView(R.id.rvNearbyPeople)
    RecyclerView rvNearbyPeople;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The real item adapter; it is never attached to the RecyclerView directly, only through
     * endlessRecyclerViewAdapter, so data changes must be announced on the wrapper.
     */
    private NearbyPostAdapter postAdapter;
    /**
     * Set by newInstance and replaced by performSearch; onCreateView calls it straight away, so it
     * must be non-null before the view is created.
     */
    private INearbyListConnectionsPresenter presenter;
    /**
     * Filled asynchronously in onCreateView and null until then; while null, playPauseVideo
     * applies no autoplay restriction.
     */
    private ActivityWallSettings activityWallSettings;
    /**
     * Source of the search tags and audience ids read on every query; it must be set by
     * newInstance before any search runs.
     */
    private NearbyListConnectionsView activity;
    /**
     * Accumulated pages of results; setSearchResults starts a fresh list, addSearchResults appends
     * to it.
     */
    private List<ActivityItem> searchResults;
    private EndlessRecyclerViewAdapter endlessRecyclerViewAdapter;
    /**
     * Holds only the host's part of the last query, without the custom tab keyword.
     */
    private String lastSearchTag;
    private List<Long> lastAudienceIds;
    /**
     * Only kept when the tab type is CUSTOM; otherwise null, and queries use the host's tags and
     * audience alone.
     */
    private DiscoverActivity.DiscoverTabInfo customSearchInfo;

    /**
     * Holds the CallbackManager returned by the last share action.
     */
    public CallbackManager callbackManager;

    /**
     * One player shared by every user video and audio card; built on first use in playPauseVideo
     * and released and nulled in onDestroy, so a later use builds a new one.
     */
    private SimpleExoPlayer player;
    /**
     * Adapter position of the card last chosen to play, or -1 when none; onScrollStateIdle
     * compares it with the visible range to avoid restarting the same card.
     */
    private int PreviousVisiblePosition = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The RecyclerView and SwipeRefreshLayout fields are used right after this call, so the
        // base class must have inflated and bound them by now.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        postAdapter = new NearbyPostAdapter(getLayoutInflater(), this);

        // The settings arrive on the main thread some time later; media that starts before then is
        // not filtered by the white-label autoplay switches.
        new WhiteLabelDataRepository(getContext()).getActivityWallSettings()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(activityWallSettings -> {
            this.activityWallSettings = activityWallSettings;
        }, error -> {
            error.printStackTrace();
        });

        // Passing this as the listener makes the wrapper call onLoadMoreRequested when it wants
        // the next page.
        endlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(getContext(), postAdapter, this);

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        rvNearbyPeople.addItemDecoration(mDividerItemDecoration);

        rvNearbyPeople.setAdapter(endlessRecyclerViewAdapter);
        // onScrollStateIdle casts the layout manager to LinearLayoutManager, so it must stay a
        // LinearLayoutManager.
        rvNearbyPeople.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        rvNearbyPeople.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 0 is RecyclerView.SCROLL_STATE_IDLE; the playing card is only chosen once a
                // fling or drag has fully stopped, not on every scrolled frame.
                if (newState == 0) {
                    onScrollStateIdle(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);
        // Initial page with all eight ownership filters and the same false flag that
        // onLoadMoreRequested passes.
        presenter.searchForPostsNearby(customSearchInfo, getSelectedFilters(), getSearchTags(), getAudienceIds(), false, this);

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby_people_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the current hide-location policy to the adapter each time the fragment comes
        // back; the null check covers a fragment resumed without a view.
        new WhiteLabelDataRepository(getContext()).getDisabledNearMeCityStateCountryOnProfiles()
                .subscribe(locationDisabledPolicy -> {
                    if (postAdapter != null) {
                        postAdapter.setLocationHidden(locationDisabledPolicy);
                    }
                });
        // Re-picks the card to play, since visible positions may have changed while the fragment
        // was paused.
        onScrollStateIdle(this.rvNearbyPeople);
        if (player != null) {
            // Only resumes a player that still has media loaded; an idle or ended player is left
            // alone so nothing restarts from scratch.
            if (player.getPlaybackState() != Player.STATE_IDLE && player.getPlaybackState() != Player.STATE_ENDED) {
                player.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stop and release free the decoder; nulling the field lets playPauseVideo build a fresh
        // player if it is reached again.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    public void searchComplete() {
        //do nothing
    }

    @Override
    public NearbyPostAdapter getAdapter() {
        return postAdapter;
    }

    @Override
    public void onDoubleTappedMainTabIcon() {
        if (this.rvNearbyPeople != null) {
            // Scrolls back to the first item when the main tab icon is tapped twice.
            rvNearbyPeople.smoothScrollToPosition(0);
        }
    }

    @Override
    public void setOnItemClicked(INearbyAdapterItemClickManager.OnItemClickListener onItemClickListener) {
        if (getAdapter() != null) {
            getAdapter().setOnItemClickListener(onItemClickListener);
        }
    }

    @Override
    public void performSearch(INearbyListConnectionsPresenter presenter, SearchParamters searchParamters) {
        // A null presenter makes the call a no-op and keeps the previous presenter.
        if (presenter != null) {
            this.presenter = presenter;
            // Uses the filters carried under the "post_filters" key rather than the fixed set from
            // getSelectedFilters.
            ArrayList<Ownership> filters = searchParamters.getParameterAs(new ArrayList<Ownership>().getClass(), "post_filters");
            presenter.searchForPostsNearby(customSearchInfo, filters, getSearchTags(), getAudienceIds(), true, this);
        }
    }

    @Override
    public List<ActivityItem> getSearchResults() {
        return searchResults;
    }

    @Override
    public void setSearchResults(List<ActivityItem> results) {
        // clear the previous results
        searchResults = null;
        // Clearing first makes addSearchResults build a new list, so the old list object is left
        // as it was. A null argument gives an empty list, which clears the adapter.
        addSearchResults(results);
    }

    @Override
    public void addSearchResults(List<ActivityItem> results) {
        // Lazily creates the list on the first page or after setSearchResults cleared it.
        if (searchResults == null) {
            searchResults = new LinkedList<>();
        }
        if (results != null) {
            searchResults.addAll(results);
        }
        // Hands the same list object to the adapter on every page; the wrapper is notified because
        // it is the adapter attached to the RecyclerView. A null page still re-notifies with the
        // current list.
        getAdapter().setDataSource(searchResults);
        endlessRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void areMoreResultsAvailable(boolean moreResults) {
        // Tells the endless wrapper whether to keep asking for more pages; false stops further
        // onLoadMoreRequested calls.
        endlessRecyclerViewAdapter.onDataReady(moreResults);
    }

    public static NearbyPostListFragment newInstance(NearbyListConnectionsView activity, INearbyListConnectionsPresenter presenter,
                                                     DiscoverActivity.DiscoverTabInfo customSearchInfo, InstantiationParameters searchParamters) {
        // Fields are assigned directly rather than through arguments, so an instance re-created by
        // the system after process death has no activity or presenter.
        NearbyPostListFragment fragment = new NearbyPostListFragment();
        fragment.activity = activity;
        fragment.presenter = presenter;
        if (customSearchInfo != null) {
            // Only CUSTOM tabs contribute a keyword and audience ids; every other tab type leaves
            // customSearchInfo null.
            switch (customSearchInfo.tabType) {
                case CUSTOM:
                    fragment.customSearchInfo = customSearchInfo;
                    break;
                default:
                    break;
            }
        }
        return fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // Next page uses the full filter set and the current tags and audience, passing false as
        // the initial load does.
        presenter.searchForPostsNearby(customSearchInfo, getSelectedFilters()
                , getSearchTags(), getAudienceIds(), false, this);
    }

    @Override
    public void onRefresh() {
        if (presenter != null && endlessRecyclerViewAdapter != null) {
            // Re-enables load-more on the wrapper before the new first page is requested, since an
            // earlier areMoreResultsAvailable(false) may have switched it off.
            endlessRecyclerViewAdapter.onDataReady(true);
            presenter.searchForPostsNearby(customSearchInfo, getSelectedFilters()
                    , getSearchTags(), getAudienceIds(), true, this);
        }
    }

    @Override
    public String lastSearchTag() {
        return lastSearchTag;
    }

    private String getSearchTags() {
        // StringBuilder rejects a null string, so the host must return a non-null value, even if
        // empty.
        this.lastSearchTag = activity.getSearchTags();
        StringBuilder searchTag = new StringBuilder(lastSearchTag);

        if (this.customSearchInfo != null && !TextUtils.isEmpty(customSearchInfo.searchKeyword)) {
            // Adds a separating space only when there are host tags; for example, host tags "cats"
            // and keyword "dogs" give "cats dogs", while empty tags and "dogs" give just "dogs".
            if (searchTag.length() > 0) {
                searchTag.append(" ");
            }
            searchTag.append(customSearchInfo.searchKeyword);
        }

        return searchTag.toString();
    }

    @Override
    public List<Long> lastAudienceIds() {
        return lastAudienceIds;
    }

    private List<Long> getAudienceIds() {
        // Remembers the host's ids alone; the merged list below is built fresh on each call.
        this.lastAudienceIds = activity.getAudienceIds();
        List<Long> audienceIds = new LinkedList<>();

        if (lastAudienceIds != null) {
            audienceIds.addAll(lastAudienceIds);
        }

        if (this.customSearchInfo != null && customSearchInfo.searchAudienceIds != null) {
            // Appends without removing duplicates; for example, host ids [1, 2] and tab ids [2, 3]
            // give [1, 2, 2, 3]. A null host list contributes nothing.
            audienceIds.addAll(customSearchInfo.searchAudienceIds);
        }

        return audienceIds;
    }

    @Override
    public void showProgress() {
        // Posts the runnable through runOnUiThreadIfFragmentAlive, since progress callbacks may
        // come from the presenter at any time.
        runOnUiThreadIfFragmentAlive(startRefreshUI);
    }

    private Runnable startRefreshUI = new Runnable() {
        @Override
        public void run() {
            // The view may already be gone when the runnable runs, so the layout is checked for
            // null.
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
    public void hideProgress() {
        runOnUiThreadIfFragmentAlive(stopRefreshUI);
    }

    @Override
    public void showView() {
        // Unlike the progress methods, this and hideView touch the layout directly and expect a
        // live view on the calling thread.
        swipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideView() {
        swipeRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void refresh() {
        // Same path as a swipe, including the null checks and the re-enabling of load-more.
        onRefresh();
    }

    @Override
    public ArrayList<Ownership> getSelectedFilters() {
        // Builds a new list of eight ownership values on each call, so callers may change it
        // freely.
        ArrayList<Ownership> searchFilters = new ArrayList<Ownership>();
        searchFilters.add(Ownership.PUBLIC);
        searchFilters.add(Ownership.FAVORITED);
        searchFilters.add(Ownership.FRIENDS);
        searchFilters.add(Ownership.FOLLOWER);
        searchFilters.add(Ownership.FOLLOWING);
        searchFilters.add(Ownership.LIKED);
        searchFilters.add(Ownership.MINE);
        searchFilters.add(Ownership.SHARED);
        return searchFilters;
    }

    @Override
    public void onUserAvatarClick(UserEntity user) {
        Navigator.openUserProfile(getContext(), user.user_id);
    }

    @Override
    public void onCTAChannelPublished(String channelId, String channelTitle, String postId) {
        this.presenter.checkChannelsPublished(channelId, channelTitle, postId);
    }

    @Override
    public void onCTATrainingPublished(String levelId, String tierId, String tierTitle, String postId) {
        this.presenter.checkTrainingPublished(levelId, tierId, tierTitle, postId);
    }

    @Override
    public void reportActivity(ActivityItem activityItem) {
        presenter.reportActivity(activityItem);
    }

    @Override
    public void showLoadingCommentUi(ActivityItem activityItem) {

    }

    @Override
    public void showBadge(Badge badge) {
        DialogFactory.showBadgeDetailDialog(badge, getChildFragmentManager());
    }

    @Override
    public void deleteActivity(ActivityItem activityItem) {
        // activityId must parse as a long, otherwise Long.parseLong throws before any request is
        // made.
        AltazoApiHelper.set(this).accountId(UserDBEntity.loggedInId())
                .albumApi().performDeleteAlbum(Long.parseLong(activityItem.activityId), new IOnFinished<AltazoResponse>() {
            @Override
            public void onFinished(AltazoApiCall.Status status, AltazoResponse altazoResponse, AltazoException e, Object... args) {
                // Only a Valid status removes the card, through listener, which removes it by id;
                // any other status leaves the list unchanged and shows an error toast.
                switch (status) {
                    case Valid:
                        if (listener != null) {
                            listener.onDeleteActivity(activityItem.activityId);
                        }
                        break;
                    default:
                        Toast.makeText(getContext(), getString(R.string.message_error_delete_activity), Toast.LENGTH_SHORT).show();
                        break;
                }

            }
        });
    }

    @Override
    public void loadAvatar(ImageView imageView, ActivityItem activityItem) {
        new ActionIconImageLoader(imageView, getContext())
                .setImageInIconImageView(activityItem);
    }

    @Override
    public void removePostFromCurrentResults(ActivityItem activityItem) {
        postAdapter.removeItem(activityItem);
    }

    @Override
    public void shareClicked(ActivityItem activityItem) {
        // A tournament album id that is present and not -1 selects the tournament share; anything
        // else shares the activity itself.
        if (activityItem.tournamentAlbumId != null
                && activityItem.tournamentAlbumId != -1) {
            callbackManager = ShareHelp.shareTournamentSubmission(getActivity(), this.getChildFragmentManager()
                    , activityItem.tournamentAlbumId);
        } else {
            callbackManager = ShareHelp.shareActivity(getActivity(), this.getChildFragmentManager(), activityItem);
        }
    }

    @Override
    public void repostClicked(ActivityItem activityItem) {
        Navigator.repostActivityCard(getContext(), activityItem, null);
    }

    private SimpleListener listener = new SimpleListener() {
        @Override
        public void onDeleteActivity(String activityId) {
            // Removes by id string, unlike removePostFromCurrentResults, which removes by item.
            postAdapter.removeItem(activityId);
        }
    };

    // Picks the visible media item to autoplay and pauses the rest once scrolling stops
    private void onScrollStateIdle(RecyclerView recyclerView) {
        // Reached from onResume as well as the scroll listener, so the view or its layout manager
        // may not exist yet.
        if (recyclerView == null) {
            return;
        }

        LinearLayoutManager linearLayoutManager =
                (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager == null) {
            return;
        }

        int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();

        int firstCompletelyVisiblePosition =
                linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        int lastCompletelyVisiblePosition =
                linearLayoutManager.findLastCompletelyVisibleItemPosition();

        Log.e("Positions...", firstVisiblePosition + "," + lastVisiblePosition + "," + firstCompletelyVisiblePosition + "," + lastCompletelyVisiblePosition);

        // When the first fully visible card is already the playing one, nothing new is chosen and
        // only the out-of-range check at the end runs.
        if (PreviousVisiblePosition != firstCompletelyVisiblePosition) {
            // -1 means no rows are laid out, so there is nothing to choose.
            if (firstVisiblePosition == -1 || lastVisiblePosition == -1) {

            } else {
                // The two fully visible positions are both -1 or both valid, so a mismatch here
                // means at least two cards are fully visible.
                if (firstCompletelyVisiblePosition != lastCompletelyVisiblePosition) {
                    // The top card is only partly visible. If it has no YouTube id and no video or
                    // audio, the last visible card is played; if it has media, the top card keeps
                    // priority.
                    if (recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition) instanceof IActivityViewHolder) {
                        IActivityViewHolder viewHolder = (IActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition);
                        if (viewHolder == null || viewHolder.getActivityItem() == null
                                || (TextUtils.isEmpty(viewHolder.getActivityItem().video_id) &&
                                !viewHolder.getActivityItem().getAttachedMediaType().equals(MediaType.VIDEO) &&
                                !viewHolder.getActivityItem().getAttachedMediaType().equals(MediaType.AUDIO))) {
                            // Pauses the top card and the previous one, then plays the last
                            // visible card. For example, visible 4..7 with text-only 4 and
                            // previous 2 pauses 4 and 2 and plays 7.
                            if (PreviousVisiblePosition != lastVisiblePosition) {
                                playPauseVideo(recyclerView, firstVisiblePosition, false);
                                if (firstVisiblePosition != PreviousVisiblePosition && PreviousVisiblePosition != -1) {
                                    playPauseVideo(recyclerView, PreviousVisiblePosition, false);
                                }
                                playPauseVideo(recyclerView, lastVisiblePosition, true);
                                PreviousVisiblePosition = lastVisiblePosition;
                            }
                        } else {
                            if (PreviousVisiblePosition != firstVisiblePosition) {
                                playPauseVideo(recyclerView, lastVisiblePosition, false);
                                if (lastVisiblePosition != PreviousVisiblePosition && PreviousVisiblePosition != -1) {
                                    playPauseVideo(recyclerView, PreviousVisiblePosition, false);
                                }
                                playPauseVideo(recyclerView, firstVisiblePosition, true);
                                PreviousVisiblePosition = firstVisiblePosition;
                            }
                        }
                    } else {
                        // The top row is not an activity card, such as a header or footer row, so
                        // the last fully visible card is played if it carries media.
                        if (recyclerView.findViewHolderForAdapterPosition(lastCompletelyVisiblePosition) instanceof IActivityViewHolder) {
                            IActivityViewHolder viewHolder = (IActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(lastCompletelyVisiblePosition);
                            if (viewHolder != null && viewHolder.getActivityItem() != null
                                    && (!TextUtils.isEmpty(viewHolder.getActivityItem().video_id) ||
                                    viewHolder.getActivityItem().getAttachedMediaType().equals(MediaType.VIDEO) ||
                                    viewHolder.getActivityItem().getAttachedMediaType().equals(MediaType.AUDIO))) {
                                if (PreviousVisiblePosition != lastCompletelyVisiblePosition) {
                                    playPauseVideo(recyclerView, firstCompletelyVisiblePosition, false);
                                    if (firstCompletelyVisiblePosition != PreviousVisiblePosition && PreviousVisiblePosition != -1) {
                                        playPauseVideo(recyclerView, PreviousVisiblePosition, false);
                                    }
                                    playPauseVideo(recyclerView, lastCompletelyVisiblePosition, true);
                                    PreviousVisiblePosition = lastCompletelyVisiblePosition;
                                }
                            }
                        }
                    }
                } else {
                    //there is only 1 item which is completely visible
                    if (firstCompletelyVisiblePosition != -1 &&
                            lastCompletelyVisiblePosition != -1) {
                        // Set only when the single fully visible card differs from the one already
                        // playing, so a card that keeps its place is not restarted.
                        boolean flag = false;
                        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                            if (recyclerView.findViewHolderForAdapterPosition(i) instanceof IActivityViewHolder) {
                                // Every other visible activity card is paused. For example,
                                // visible 3..5 with 4 fully visible and previous 2 pauses 3,
                                // pauses 2 at i = 4, pauses 5 and then plays 4.
                                if (i != firstCompletelyVisiblePosition || PreviousVisiblePosition != firstCompletelyVisiblePosition) {
                                    if (i == firstCompletelyVisiblePosition) {
                                        if (PreviousVisiblePosition != firstCompletelyVisiblePosition) {
                                            if (PreviousVisiblePosition != -1) {
                                                playPauseVideo(recyclerView, PreviousVisiblePosition, false);
                                            }
                                            flag = true;
                                        }
                                    } else {
                                        playPauseVideo(recyclerView, i, false);
                                    }
                                }
                            }
                        }

                        if (flag) {
                            playPauseVideo(recyclerView, firstCompletelyVisiblePosition, true);
                            PreviousVisiblePosition = firstCompletelyVisiblePosition;
                        }
                    } else {
                        //there is no item which is completely visible...
                        if (recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition) instanceof IActivityViewHolder) {
                            IActivityViewHolder viewHolder = (IActivityViewHolder)
                                    recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition);
                            if (viewHolder != null && viewHolder.getActivityItem() != null
                                    && (!TextUtils.isEmpty(viewHolder.getActivityItem().video_id) ||
                                    viewHolder.getActivityItem().getAttachedMediaType().equals(MediaType.VIDEO) ||
                                    viewHolder.getActivityItem().getAttachedMediaType().equals(MediaType.AUDIO))) {
                                if (PreviousVisiblePosition != firstVisiblePosition) {
                                    playPauseVideo(recyclerView, lastVisiblePosition, false);
                                    if (lastVisiblePosition != PreviousVisiblePosition && PreviousVisiblePosition != -1) {
                                        playPauseVideo(recyclerView, PreviousVisiblePosition, false);
                                    }
                                    playPauseVideo(recyclerView, firstVisiblePosition, true);
                                    PreviousVisiblePosition = firstVisiblePosition;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Runs on every call: when the playing card has scrolled out of the visible range, it is
        // paused and the shared player stopped, and the position is reset to -1. For example,
        // previous 2 with visible range 5..8 stops playback.
        if (PreviousVisiblePosition < firstVisiblePosition || PreviousVisiblePosition > lastVisiblePosition) {
            if (PreviousVisiblePosition != -1) {
                playPauseVideo(recyclerView, PreviousVisiblePosition, false);

                if (player != null) {
                    player.stop();
                }
            }
            PreviousVisiblePosition = -1;
        }
    }

    private void playPauseVideo(RecyclerView recyclerView, int currentScrollPosition, boolean start) {
        // Positions that are not laid out, or rows that are not activity cards, return without
        // effect, so callers may pass -1 or off-screen positions.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(currentScrollPosition);
        if (holder instanceof IActivityViewHolder == false) {
            return;
        }
        IActivityViewHolder testHolder = (IActivityViewHolder) holder;

        // A YouTube id takes precedence over any attached media type.
        if (testHolder.getActivityItem() != null && !TextUtils.isEmpty(testHolder.getActivityItem().video_id)) {
            // The switch only blocks starting; pausing a YouTube card always goes ahead.
            if (start && activityWallSettings != null && !activityWallSettings.enableYouTubeAutoplay()) {
                LogCat.i(TAG, "not autoplaying YouTube vid due to WL settings");
                return;
            }

            View socialPostView = null;
            if (recyclerView.findViewHolderForAdapterPosition(currentScrollPosition) != null) {
                socialPostView = recyclerView.findViewHolderForAdapterPosition(currentScrollPosition).itemView;
            } else {
                return;
            }

            if (socialPostView != null) {
                YouTubePlayerView youtube_player_view = socialPostView.findViewById(R.id.youtube_player_list);
                // Cards without the youtube_player_list view are skipped even when they have a
                // YouTube id.
                if (youtube_player_view != null) {
                    if (start) {
                        ((IActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(currentScrollPosition)).playYouTubeVideo(((IActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(currentScrollPosition)).getActivityItem());
                    } else {
                        ((IActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(currentScrollPosition)).pauseYouTubeVideo(((IActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(currentScrollPosition)).getActivityItem());
                    }
                }
            } else {
                return;
            }

        } else if (testHolder.getActivityItem() != null && (testHolder.getActivityItem().getAttachedMediaType().equals(MediaType.VIDEO) ||
                testHolder.getActivityItem().getAttachedMediaType().equals(MediaType.AUDIO))) {

            // Only starting user video is gated by the settings; audio is never blocked here, and
            // pausing is never blocked.
            if (testHolder.getActivityItem().getAttachedMediaType().equals(MediaType.VIDEO)
                    && start
                    && activityWallSettings != null
                    && !activityWallSettings.enableUserVideoAutoplay()
                    ) {
                LogCat.i(TAG, "not autoplaying user vid due to WL settings");
                return;
            }

            // Built once and reused for every card; this block also runs on pause calls, so a
            // pause can be the call that first creates the player.
            if (player == null) {
                DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(getContext())
                        .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);

                AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory =
                        new AdaptiveTrackSelection.Factory();

                DefaultTrackSelector trackSelector
                        = new DefaultTrackSelector(getContext(), adaptiveTrackSelectionFactory);
                trackSelector.setParameters(new DefaultTrackSelector.ParametersBuilder(getContext()).build());

                SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(getContext(), renderersFactory);
                builder.setTrackSelector(trackSelector);
                player = builder.build();
                // Repeats the current item endlessly, so an autoplaying card loops until it is
                // paused or scrolled away.
                player.setRepeatMode(SimpleExoPlayer.REPEAT_MODE_ONE);
                player.setPlayWhenReady(true);
                ((IActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(currentScrollPosition)).setPlayer(new AtomicReference<SimpleExoPlayer>(player));
            }

            // The holder is looked up again at this position, so it must still be laid out, as
            // checked at the start of this method.
            if (start) {
                ((IActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(currentScrollPosition)).playVideoAudio(((IActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(currentScrollPosition)).getActivityItem());
            } else {
                ((IActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(currentScrollPosition)).pauseVideoAudio();
            }
        } else {
            // Cards with neither a YouTube id nor video or audio media have nothing to play; only
            // their position is logged.
            Log.e("ImageView", currentScrollPosition + "");
        }

    }

    NearbyPostListFragment self() {
        return this;
    }
}
