/*
 * Loads the tournament list for one tab and hands it to the view. It first fetches the
 * curated-tournaments entry from the white-label repository, then fetches that album for its
 * categories and metadata. Next it searches the albums the metadata lists, merges them with the
 * local CChannel rows and filters them by category or by publication. When a keyword is given, it
 * also searches tournament post albums by keyword and keeps only posts of the selected channels.
 * It then loads each post's tournament one after another and appends the posts as extra rows. Each
 * stage reads view() again and stops or skips its update when no view is bound.
 */
package com.belredex.allysian.ui.tournament.tournaments;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.common.collect.Sets;
import com.google.gson.reflect.TypeToken;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.Channel;
import com.belredex.allysian.data.database.channel.CChannel;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.NavigationDLHelper;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.responses.CuratedChannelAlbumMetaData;
import com.altazo.responses.SkylabTournamentResponse;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.SearchIndexMode;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.CategoryResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Tournament list presenter
 */
class TournamentPresenter extends Presenter<TournamentPresenter.View> {
    /**
     * Channel models built from the curated albums of the last valid search, keeping only albums
     * that match the keyword, or all of them when the keyword is empty; they feed
     * DataMapper.parseChannels.
     */
    private List<Channel> tournaments = new ArrayList<>();
    /**
     * The list shown by showContentUi; each load replaces it, and post rows are appended to it in
     * place before the final publish filter.
     */
    private List<CChannel> cTournaments = new ArrayList<>();
    /**
     * Curated albums from the last valid album-id search. They are also the albums searched for
     * posts when a keyword is given and no category is.
     */
    private ArrayList<AlbumFullResponse> tournamentAlbums = new ArrayList<>();
    /**
     * Raw results of the last keyword search over tournament post albums; cleared and refilled on
     * each valid response.
     */
    private ArrayList<AlbumFullResponse> tournamentPostAlbums = new ArrayList<>();
    /**
     * Posts kept from the post search, in response order. performLoadPostTournaments walks this
     * list by index, so it must not change while that chain runs.
     */
    private ArrayList<Post2> tournamentPosts = new ArrayList<>();

    /**
     * Holds the last curated entry album received with a Valid status.
     */
    private AlbumFullResponse curatedTournamentsEntryAlbum;
    private GetBrandingColor getBrandingColor;

    /**
     * Callbacks the presenter drives from the network callbacks of each loading stage.
     */
    interface View extends MvpView, SwipeRefreshLayout.OnRefreshListener {
        void showContentUi(List<CChannel> items);
        void showLoadingContentUi();
        void showErrorContentUi();
        void onNewUnseenChannel();
        void setBrandingColor(String color);
        void onLoadedCategories(List<CategoryResponse> categories);
    }


    TournamentPresenter(GetBrandingColor getBrandingColor) {
        this.getBrandingColor = getBrandingColor;
    }

    /**
     * Returns a new list holding only items that are both published and visible, in their original
     * order; null or empty input gives an empty list, never null. Example: for [published+visible,
     * unpublished, published+hidden] only the first item is returned.
     */
    private List<CChannel> getPublishedTournament(List<CChannel> tournamentsList) {
        List<CChannel> publishedList = new ArrayList<>();
        if (tournamentsList != null && tournamentsList.size() > 0) {
            for (CChannel item : tournamentsList) {
                if (item.is_published && item.visibility_show) publishedList.add(item);
            }
        }
        return publishedList;
    }

    /**
     * A followId of 0 loads the all-tournaments tab (ALL ownership, every local row); any other
     * value loads the followed tab (SHARED ownership, followed rows). An empty keyword skips the
     * post search, and a null category selects published rows instead of category matches.
     */
    void getTournaments(int followId, boolean refresh, String keywordSearch, CategoryResponse categories) {
        final TournamentPresenter.View view = view();
        // The offline check runs before the loading state, so an offline refresh shows a toast and
        // the error state without touching the spinner.
        if (null != view && !CommonUtils.isNetworkOnline(view.getContext())) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
            view.showErrorContentUi();
            return;
        }
        if (null != view) {
            view.showLoadingContentUi();

            // A repository is built per call from the view's context; the chain below stops at
            // this call, and each later stage reads view() again.
            WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(view.getContext());

            // An error from the curated-tournaments call shows the error state.
            whiteLabelDataRepository.getCuratedTournaments().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response ->
                    AltazoApiHelper.set(view.getContext())
                            .accountId(UserDBEntity.loggedInId())
                            .albumApi()
                            .performGetAlbum(response.id, (albumResponseStatus, curatedTournamentsEntryAlbum, exception, originalAltazoResponse) -> {
                                // Only a Valid album status continues the load; any other status
                                // ends in the error state.
                                switch (albumResponseStatus) {
                                    case Valid:
                                        // The lambda parameter shadows the field, so the field is
                                        // set through TournamentPresenter.this.
                                        TournamentPresenter.this.curatedTournamentsEntryAlbum = curatedTournamentsEntryAlbum;
                                        // Categories go to the view before the tournament search
                                        // starts, so the fragment already holds them when
                                        // showContentUi later combines them with the rows.
                                        if (null != view) view.onLoadedCategories(curatedTournamentsEntryAlbum.getCategories());
                                        // The album's metadata is parsed into the list of curated
                                        // tournament album ids; a null result ends the load in the
                                        // error state.
                                        CuratedChannelAlbumMetaData curatedTournamentListResponseMetaData =
                                                AltazoProxy.toCuratedChannelMetaData(curatedTournamentsEntryAlbum.getMetaData(), curatedTournamentsEntryAlbum.getAlbumId());
                                        if (null != curatedTournamentListResponseMetaData) {
                                            performLoadCuratedTournaments(followId, curatedTournamentListResponseMetaData, keywordSearch, categories);
                                        } else {
                                            if (null != view) view.showErrorContentUi();
                                        }
                                        break;
                                    default:
                                        if (null != view) view.showErrorContentUi();
                                        break;
                                }
                            }), throwable -> {
                                // The view is read again here, since it may have been unbound
                                // while the request ran.
                                throwable.printStackTrace();
                                TournamentPresenter.View currentView = view();
                                if (null != currentView) currentView.showErrorContentUi();
                            });
        }
    }

    /**
     * Searches exactly the curated album ids, then rebuilds cTournaments from the local store. It
     * then either shows the list or continues to the post search when a keyword is present.
     */
    private void performLoadCuratedTournaments(int followId, CuratedChannelAlbumMetaData curatedTournamentList, String keywordSearch, CategoryResponse categories) {
        TournamentPresenter.View view = view();
        if (null == view) return;
        // Followed tabs search only SHARED albums, so albums the user has no shared access to drop
        // out.
        List<Ownership> ownershipSearch = followId == 0 ?
                Collections.singletonList(Ownership.ALL) : Collections.singletonList(Ownership.SHARED);
        // Local rows are read before the search, so parseChannels receives the state from before
        // this response.
        List<CChannel> offlineTournaments = CChannel.getAll("tournaments");
        // The page size below equals this list's size, so a single page 0 covers every curated id.
        List<Long> tournamentAlbumIds = curatedTournamentList.getAlbums();
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performSearchAlbums(
                        null, // pagePointer
                        null,
                        tournamentAlbumIds, // albumIds
                        null, // keyword
                        ownershipSearch,
                        null, // albumTypes
                        null, // tags
                        null, // interestIds
                        AlbumApiMap.ALBUM_ID, // idType
                        false, // deleted
                        0, // page
                        tournamentAlbumIds.size(), // pageSize
                        null, // orderBy
                        null, // sort
                        null, null, null,
                        null, null, null, null,
                        SearchIndexMode.RDS,
                        false,
                        null, null,
                        null, null, null, null, null, null, null, null,
                        (albumResponseStatus, channelResponse, skylabResponseException, originalAltazoResponse) -> {
                            // Only a Valid status rebuilds the lists; any other status shows the
                            // error state and leaves the previous fields as they were.
                            switch (albumResponseStatus) {
                                case Valid:
                                    // The fields are cleared before being refilled, so results
                                    // from an earlier load never mix with this one.
                                    tournamentAlbums.clear();
                                    tournamentAlbums.addAll(channelResponse.getItems());

                                    tournaments.clear();
                                    Map<String, AlbumFullResponse> albumsMap = new HashMap<>();
                                    // Every album goes into albumsMap, including those the keyword
                                    // filter drops, so the category branch can still find a
                                    // channel's album by id.
                                    for (AlbumFullResponse album : tournamentAlbums) {
                                        if (channelContainsKeyword(album, keywordSearch)) {
                                            tournaments.add(AltazoProxy.toChannel(album, true));
                                        }
                                        albumsMap.put(album.getAlbumId().toString(), album);
                                    }

                                    // parse off CChannel first
                                    DataMapper.parseChannels(tournaments, offlineTournaments);

                                    // now get from database incase local database has more
                                    List<CChannel> userAllChannels = followId == 0 ?
                                            CChannel.getAll("tournaments")
                                            : CChannel.getFollowing("tournaments");

                                    // cTournaments holds only the category matches when a
                                    // category is given, and the tab's list otherwise.
                                    if (null != categories) {
                                        // Keeps channels whose stored categories JSON array
                                        // contains the selected category id as a string. For
                                        // example, categories "[\"12\",\"40\"]" with category id
                                        // 40 is kept. No publish check happens here; that filter
                                        // runs later.
                                        List<CChannel> specifiedCategoryCChannel = new ArrayList<>();
                                        // The source rows are all local tournaments for tab 0 and
                                        // only followed ones otherwise, so the category filter
                                        // never widens the tab.
                                        for (CChannel eachChannel : userAllChannels) {
                                            Type listType = new TypeToken<List<String>>() {
                                            }.getType();
                                            // Each channel's categories field is a JSON list of id
                                            // strings, decoded with the SDK's Gson instance.
                                            List<String> categoryAlbumIds = Altazo.getInstance().getGson().fromJson(eachChannel.categories, listType);
                                            if (categoryAlbumIds.contains(categories.getCategoryId().toString()))
                                                specifiedCategoryCChannel.add(eachChannel);
                                        }
                                        // A mutable copy is made because post rows may be appended
                                        // to cTournaments later.
                                        cTournaments = new LinkedList<>(specifiedCategoryCChannel);
                                    } else {
                                        // Without a category, only published and visible rows are
                                        // kept.
                                        cTournaments = getPublishedTournament(userAllChannels);
                                    }

                                    // search keyword on posts of all these channels
                                    if (!TextUtils.isEmpty(keywordSearch)) {
                                        // Holds every curated album when no category is given,
                                        // and only the category channels' albums otherwise.
                                        List<AlbumFullResponse> channelPostsAlbumIds = null != categories ? new LinkedList<>() : new LinkedList<>(tournamentAlbums);
                                        // With a category, only the albums of matching channels
                                        // are searched for posts; a channel whose id has no album
                                        // in this response is skipped.
                                        if (null != categories) {
                                            for (CChannel eachCChannel : cTournaments) {
                                                // CChannel.id is looked up against album ids
                                                // converted to strings, the same key form used when
                                                // albumsMap was filled.
                                                AlbumFullResponse albums = albumsMap.get(eachCChannel.id);
                                                if (null != albums) channelPostsAlbumIds.add(albums);
                                            }
                                        }
                                        // Hands off to the post search; showContentUi is then
                                        // called from that chain instead of here.
                                        performChannelPostSearch(keywordSearch, followId, channelPostsAlbumIds);
                                    } else {

                                        // This applies the publish filter to category matches,
                                        // which were not yet filtered; for the no-category list it
                                        // filters a second time with the same result.
                                        cTournaments = getPublishedTournament(cTournaments);
                                        view.showContentUi(cTournaments);
                                    }
                                    break;
                                default:
                                    // The view is read again because this callback can arrive
                                    // after the view is unbound.
                                    TournamentPresenter.View currentView = view();
                                    if (null != currentView) currentView.showErrorContentUi();
                                    break;
                            }
                        }
                );
    }

    /**
     * Returns true for an empty or null keyword and false for a null album. Otherwise it matches
     * when the title or description contains the keyword, using String.contains so case matters,
     * or when the tags contain it.
     */
    private boolean channelContainsKeyword(AlbumFullResponse channel, String keywordSearch) {
        if (null == channel) return false;

        if (!TextUtils.isEmpty(keywordSearch)) {
            boolean isContain = (null != channel.getTitle() && channel.getTitle().contains(keywordSearch))
                    || (null != channel.getDescription() && channel.getDescription().contains(keywordSearch))
                    || (null != channel.getTags() && channel.getTags().contains(keywordSearch));
            return isContain;
        }

        return true;
    }


    // ---------------------------------------------- CHANNEL POSTS ------------------------------------------------
    private void performChannelPostSearch(String keywordSearch, int followId, List<AlbumFullResponse> channelPostsAlbumIds) {
        // reload filtered posts
        if (!TextUtils.isEmpty(keywordSearch)) {
            // Callers pass a non-empty keyword already; an empty one makes this a no-op, and the
            // view then receives no content callback.
            performLoadChannelPosts(followId, channelPostsAlbumIds, keywordSearch);
        }
    }

    /**
     * Gathers the post ids of the given channels, searches tournament posts by keyword, and keeps
     * only the results that belong to those channels before loading their tournaments.
     */
    private void performLoadChannelPosts(int followId, List<AlbumFullResponse> tournaments, String keywordSearch) {

        TournamentPresenter.View view = view();
        if (null == view) return;

        List<Ownership> ownershipSearch = followId == 0 ?
                Collections.singletonList(Ownership.ALL) : Collections.singletonList(Ownership.SHARED);


        // Maps each post id to its parent channel; if two channels list the same post id, the
        // later channel wins.
        Map<Long, Channel> channelForPostsMap = new HashMap<>();
        List<Long> channelIds = new ArrayList<>();
        for (AlbumFullResponse albumFullResponse : tournaments) {
            Channel currentTournamentPostsToFilter = AltazoProxy.toChannel(albumFullResponse, true);
            List<String> currentChannelTournamentPosts = currentTournamentPostsToFilter.posts;
            if (null != currentChannelTournamentPosts) {
                for (String eachCurrentChannelTournamentPost : currentChannelTournamentPosts) {
                    // Post ids are stored as strings; a non-numeric id throws
                    // NumberFormatException and ends the callback.
                    long eachCurrentChannelTournamentPostId = Long.parseLong(eachCurrentChannelTournamentPost);
                    channelIds.add(eachCurrentChannelTournamentPostId);
                    channelForPostsMap.put(eachCurrentChannelTournamentPostId, currentTournamentPostsToFilter);
                }
            }

        }

        // Restricts the keyword search to albums of the tournaments_post type.
        List<String> albumTypes = Arrays.asList("tournaments_post");

        // Only page 0 with up to 250 results is requested, so keyword matches beyond that are
        // never seen.
        int maxQueryableSize = 250;

        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .addParam("audiencePreviewSize", 0)
                .addParam("includeCompletable", false)
                .addParam("includeFavorited", true)
                .addParam("includeLiked", true)
                .addParam("includePermissions", true)
                .addParam("limitPerAlbumType", 5)
                .albumApi()
                .performSearchAlbums(
                        null, // pagePointer
                        null,
                        null, // albumIds
                        TextUtils.isEmpty(keywordSearch) ? null : keywordSearch, // keyword
                        ownershipSearch,
                        albumTypes, // albumTypes
                        null, // tag
                        null, // interestIds
                        AlbumApiMap.ALBUM_ID, // idType
                        false,
                        0, // page
                        maxQueryableSize, // pageSize
                        null, // orderBy
                        null, // sort
                        null, null, null,
                        0,
                        0,
                        0,
                        0,
                        SearchIndexMode.RDS,
                        false,
                        null, null,
                        null, null, null, null, null, null, null, null,
                        (albumResponseStatus, channelPostResponse, originalResponse, altazoApiCall) -> {
                            // Only a Valid status continues; any other status shows the error
                            // state.
                            switch (albumResponseStatus) {
                                case Valid:
                                    tournamentPostAlbums.clear();
                                    tournamentPostAlbums.addAll(channelPostResponse.getItems());

                                    tournamentPosts.clear();
                                    // The intersection of returned ids and channel post ids is
                                    // only logged; the filtering is done by the loop below.
                                    Set<Long> s1 = new HashSet<>();
                                    for (AlbumFullResponse albumFullResponse : tournamentPostAlbums) {
                                        s1.add(albumFullResponse.getAlbumId());
                                    }
                                    Set<Long> s2 = new HashSet<>(channelIds);
                                    Set<Long> intersection = Sets.intersection(s1, s2);
                                    Log.d("TournamentActivityPresenter", "Intersection count: " + intersection.size());
                                    // Results are filtered against channelIds. That list and
                                    // channelForPostsMap share the same ids, so every kept post
                                    // has a non-null parent.
                                    for (AlbumFullResponse tournamentPostAlbum : channelPostResponse.getItems()) {
                                        Channel correspondingParent = channelForPostsMap.get(tournamentPostAlbum.getAlbumId());
                                        if (!channelIds.contains(tournamentPostAlbum.getAlbumId())) continue;
                                        // posts in requested channel and posts with matching keyword using api
                                        Post2 library = AltazoProxy.toChannelPost(tournamentPostAlbum, correspondingParent.id, true);
                                        // The post inherits its parent channel's followed flag.
                                        library.followingParent = correspondingParent.followed;
                                        tournamentPosts.add(library);
                                    }

                                    // With posts found, the tournament loading chain shows the
                                    // list when it finishes; with none, the channel rows are shown
                                    // at once.
                                    if (tournamentPosts.size() > 0) {
                                        performLoadPostTournaments(0);
                                    } else {
                                        addChannelPostsToCChannels(cTournaments, tournamentPosts);
                                        cTournaments = getPublishedTournament(cTournaments);
                                        view.showContentUi(cTournaments);
                                    }
                                    break;
                                default:
                                    TournamentPresenter.View currentView = view();
                                    if (null != currentView) currentView.showErrorContentUi();
                                    break;
                            }
                        }
                );
    }

    /**
     * Loads tournaments one post at a time. Each callback starts the next index, so requests run
     * in order and never overlap. Example: with 3 posts, calls run for indexes 0, 1 and 2, then
     * index 3 appends the rows and shows the list.
     */
    private void performLoadPostTournaments(int currentEntry) {
        TournamentPresenter.View view = view();
        if (null == view) return;
        // Reaching the end of the list is the only path that appends post rows and shows content
        // in the keyword case.
        if (currentEntry >= tournamentPosts.size()) {
            addChannelPostsToCChannels(cTournaments, tournamentPosts);
            cTournaments = getPublishedTournament(cTournaments);
            view.showContentUi(cTournaments);
        } else {
            Post2 currentTournamentPostListItem = tournamentPosts.get(currentEntry);
            AltazoApiHelper.set(view.getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .tournamentApi()
                    .performGetTournament(null,
                            currentTournamentPostListItem.tournamentSeedAlbumId,
                            Ownership.MINE,
                            (albumResponseStatus, tournamentByChallengeResponse, originalResponse, altazoApiCall) -> {
                                // The response is merged with the post's existing tournament data
                                // whatever the status, and the chain then moves on.
                                SkylabTournamentResponse compositeTournamentByChallengeResponse =
                                        new SkylabTournamentResponse(tournamentByChallengeResponse, currentTournamentPostListItem.getTournamentResponse());
                                currentTournamentPostListItem.setTournamentResponse(compositeTournamentByChallengeResponse);
                                performLoadPostTournaments(currentEntry + 1);
                            }
                    );
        }
    }

    /**
     * Appends one TOURNAMENT-type CChannel per post to the given list in place, after the channel
     * rows. Callers then apply the publish filter, so a post row only shows if its converted row
     * is published and visible.
     */
    private void addChannelPostsToCChannels(List<CChannel> tournamentsCChannels, List<Post2> tournamentsPosts) {
        if (null != tournamentsPosts && tournamentsPosts.size() > 0) {
            for (Post2 tournamentsPost : tournamentsPosts) {
                tournamentsCChannels.add(AltazoProxy.toCChannel(tournamentsPost, NavigationDLHelper.ChannelType.TOURNAMENT));
            }
        }
    }

    /**
     * Runs the branding-colour use case; a delivered colour goes to the view if one is still
     * bound, and errors only reach the default subscriber.
     */
    public void getGetBrandingColor() {
        getBrandingColor
                .execute(new DefaultSubscriber<String>(){

                    @Override
                    public void onNext(final String  brandingColorBO) {
                        super.onNext(brandingColorBO);
                        TournamentPresenter.View view = TournamentPresenter.this.view();
                        if (view == null) {
                            return;
                        }
                        view.setBrandingColor(brandingColorBO);
                    }
                    @Override
                    public void onError(final Throwable e) {
                        super.onError(e);
                    }
                });
    }

    // ------------------------------------------------- SOCKET ----------------------------------------------------
    void listenSocketEvent() {
        View view = view();
    }
}
