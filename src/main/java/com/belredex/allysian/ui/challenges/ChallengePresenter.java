/*
 * Loads challenge channels for a tabbed, searchable list and hands them to the attached view.
 * getChallenges fetches the curated entry album, whose metadata lists challenge album ids.
 * performLoadCuratedChallenges searches those albums, merges them with locally stored CChannel
 * rows, and narrows the tab's rows by category. With a keyword, it also searches challenge_post
 * albums, and performLoadPostTournaments fetches each matched post's tournament in sequence before
 * the posts are appended as extra rows. Steps pass results through the shared cChallenges and
 * challengePosts fields, so overlapping loads would write the same lists.
 */
package com.belredex.allysian.ui.challenges;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Bound to a ChallengePresenter.View; each step reads view() again and stops or skips UI calls
 * when no view is attached.
 */
public class ChallengePresenter extends Presenter<ChallengePresenter.View> {
    /**
     * Channels built from searched albums whose title, description or tags match the keyword;
     * given to DataMapper.parseChannels together with the rows stored before the search.
     */
    private List<Channel> challenges = new ArrayList<>();
    /**
     * Rows finally handed to showContentUi; reassigned at each filtering step and appended to in
     * place by addChannelPostsToCChannels.
     */
    private List<CChannel> cChallenges = new ArrayList<>();
    /**
     * Full result of the latest curated-album search, cleared and refilled on each valid response;
     * it is the post-search input when a keyword is set and no category is chosen.
     */
    private ArrayList<AlbumFullResponse> challengeAlbums = new ArrayList<>();
    /**
     * Raw result of the latest challenge_post search; read only to log how many of its ids were
     * expected.
     */
    private ArrayList<AlbumFullResponse> challengePostAlbums = new ArrayList<>();
    /**
     * Posts matched to a parent challenge; performLoadPostTournaments walks this list by index, so
     * it must not change while that chain runs.
     */
    private ArrayList<Post2> challengePosts = new ArrayList<>();
    private GetBrandingColor getBrandingColor;
    /**
     * Entry album from the last valid response in getChallenges.
     */
    private AlbumFullResponse curatedChallengesEntryAlbum;

    ChallengePresenter(GetBrandingColor getBrandingColor) {
        this.getBrandingColor = getBrandingColor;
    }

    /**
     * Returns a new list of rows that are both published and visible, in their original order;
     * null or empty input gives an empty list, and the input list is not modified.
     */
    private List<CChannel> getPublishedChallenge(List<CChannel> challengesList) {
        List<CChannel> list = new ArrayList<>();
        if (challengesList!=null && challengesList.size() > 0) {
            for (CChannel channel : challengesList) {
                if (channel.is_published && channel.visibility_show) {
                    list.add(channel);
                }
            }
        }
        return list;
    }

    /**
     * Starts a load. Without a connection it shows a toast and the error state; otherwise it shows
     * loading and fetches the curated entry album. positionTabs, keyword and category are carried
     * unchanged to the later steps. Nothing happens when no view is attached.
     */
    void getChallenges(final int positionTabs, boolean isRefresh, final String keyword, final CategoryResponse category) {
        View view = view();
        if (view != null && !CommonUtils.isNetworkOnline(view.getContext())) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
            view.showErrorContentUi();
        } else if (view != null) {
            view.showLoadingContentUi();
            // getCuratedChallenges runs on the io scheduler and delivers on the main thread;
            // data.id names the entry album fetched next.
            new WhiteLabelDataRepository(view.getContext()).getCuratedChallenges()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        AltazoApiHelper.set(view.getContext()).accountId(UserDBEntity.loggedInId()).albumApi().performGetAlbum(data.id, (error, curatedChallengesEntryAlbum1, link, linkParams) -> {
                            switch (error) {
                                case Valid: {
                                    curatedChallengesEntryAlbum=curatedChallengesEntryAlbum1;
                                    // Categories come from the entry album, so the view gets them
                                    // before the challenges themselves load.
                                    if (view != null) view.onLoadedCategories(curatedChallengesEntryAlbum1.getCategories());
                                    // The album metadata becomes the curated list of challenge
                                    // album ids; a null result shows the error state instead of
                                    // searching.
                                    CuratedChannelAlbumMetaData curatedChallengeList = AltazoProxy.toCuratedChannelMetaData(curatedChallengesEntryAlbum1.getMetaData(), curatedChallengesEntryAlbum1.getAlbumId());
                                    if (curatedChallengeList != null) {
                                        performLoadCuratedChallenges(positionTabs, curatedChallengeList, keyword, category);

                                    }else if (view != null) view.showErrorContentUi();
                                    break;
                                }
                                default:
                                    if (view != null) view.showErrorContentUi();
                            }
                        });
                    }, throwable -> {
                        // A failed repository call ends the chain with the error state; view here
                        // is the one captured before the call, which was checked non-null.
                        throwable.printStackTrace();
                        view.showErrorContentUi();
                    });
        }
    }

    /**
     * Searches the curated album ids, rebuilds the local challenge rows, then filters by tab and
     * category. With a keyword it continues to the post search; without one it shows the published
     * rows at once.
     */
    private void performLoadCuratedChallenges(final int positionTabs, CuratedChannelAlbumMetaData curatedChallengeList, final String keyword, final CategoryResponse category) {
        final View view = view();
        if (view == null) return;

        List<Ownership> ownerships = null;
        // Tabs 0, 1 and 2 all request Ownership.ALL; any other value passes null. The tabs differ
        // below, in which stored rows are read.
        if (positionTabs == 0) {
            ownerships = Collections.singletonList(Ownership.ALL);
        } else if (positionTabs == 1) {
            ownerships = Collections.singletonList(Ownership.ALL);
        } else if (positionTabs == 2) {
            ownerships = Collections.singletonList(Ownership.ALL);
        }
        // Read before the search so parseChannels can compare the new channels against the rows
        // stored earlier.
        List<CChannel> previousChallenges =  CChannel.getAll("challenge");

        List<Long> curatedProgramChannels =curatedChallengeList.getAlbums();

        // The page size equals the id count, so one page covers every curated album: 7 ids ask for
        // offset 0 and limit 7.
        AltazoApiHelper
                .set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performSearchAlbums(null, null, curatedProgramChannels, null, ownerships, null, null, null, AlbumApiMap.ALBUM_ID,
                        false, 0, curatedProgramChannels.size(), null, null,
                        null, null, null, null, null, null, null, SearchIndexMode.RDS,
                        Boolean.valueOf(false), null, null, null, null, null, null, null, null, null, null,
                        (error, response, link, linkParams) -> {
                            switch (error) {
                                case Valid: {
                                    challengeAlbums.clear();
                                    challengeAlbums.addAll(response.getItems());

                                    challenges.clear();
                                    Map<String, AlbumFullResponse> channelMap = new HashMap<>();
                                    // Every album goes into channelMap, keyed by its id as text so
                                    // it can be looked up by CChannel.id; only keyword matches go
                                    // into challenges.
                                    for (AlbumFullResponse channel : challengeAlbums) {
                                        if (channelContainsKeyword(channel, keyword)) {
                                            challenges.add(AltazoProxy.toChannel(channel, true));
                                        }
                                        channelMap.put(channel.getAlbumId().toString(), channel);
                                    }

                                    // The tab lists below are read from storage after this call.
                                    DataMapper.parseChannels(challenges, previousChallenges);

                                    List<CChannel> orgChallenges = null;
                                    // Tabs 0 and 2 take all stored challenge rows, tab 1 only the
                                    // followed ones.
                                    if (positionTabs == 0) {
                                        orgChallenges = CChannel.getAll("challenge");
                                    } else if (positionTabs == 1) {
                                        orgChallenges = CChannel.getFollowing("challenge");
                                    } else if (positionTabs == 2) {
                                        orgChallenges = CChannel.getAll("challenge");
                                    }

                                    if (category !=null){
                                        List<CChannel> filteredCategoryCChallenges = new ArrayList<>();
                                        for (CChannel cChannel : orgChallenges) {
                                            // categories is stored as a JSON array of strings and
                                            // compared by string form: ["12","40"] matches a
                                            // chosen category whose id is 40.
                                            List<String> cChannelCategories =  Altazo.getInstance().getGson().fromJson(cChannel.categories, new TypeToken<List<String>>(){}.getType());
                                            if (cChannelCategories.contains(category.getCategoryId().toString()))
                                                filteredCategoryCChallenges.add(cChannel);
                                        }
                                        // cChallenges holds only the category matches when a
                                        // category is chosen, and the tab's list otherwise.
                                        cChallenges = new LinkedList<>(filteredCategoryCChallenges);
                                    } else {
                                        // Without a category only published, visible rows are kept
                                        // here; with a category that filter is applied later, just
                                        // before display.
                                        cChallenges = getPublishedChallenge(orgChallenges);
                                    }

                                    // The keyword decides whether post albums are also searched
                                    // before anything is shown.
                                    if (!TextUtils.isEmpty(keyword)) {
                                        // The list holds every album from the search when no
                                        // category is chosen, and only the category matches
                                        // otherwise.
                                        List<AlbumFullResponse> channels = category != null ? new LinkedList<>() : new LinkedList<>(challengeAlbums);
                                        if (category !=null) {
                                            // add response for category
                                            for (CChannel cChannel : cChallenges) {
                                                // Category matches are mapped back to their searched
                                                // album by id; rows whose album is not in this
                                                // search are skipped.
                                                AlbumFullResponse channel = channelMap.get(cChannel.id);
                                                if (channel != null) channels.add(channel);
                                            }
                                        }
                                        // The given albums' post lists decide which found posts
                                        // are kept.
                                        performChannelPostSearch(keyword, positionTabs, channels);
                                    } else {
                                        // With no keyword there are no posts to add, so the rows
                                        // are filtered and shown directly.
                                        cChallenges = getPublishedChallenge(cChallenges);
                                        view.showContentUi(cChallenges);
                                    }
                                    break;
                                }
                                default: {
                                    // view() is read again because the view may have detached
                                    // while the request ran.
                                    View f_view = view();
                                    if (f_view != null) {
                                        f_view.showErrorContentUi();
                                    }
                                }

                            }
                        });
    }

    /**
     * True when keyword is empty, or when it appears in the title or description as a
     * case-sensitive substring: "run" matches "Morning run" but not "Morning Run". Otherwise the
     * tags' own contains decides; null tags give false, as does a null album.
     */
    private boolean channelContainsKeyword(AlbumFullResponse channel, String keyword) {
        if (channel == null) {
            return false;
        } else {
            if (!TextUtils.isEmpty(keyword)) {
                if (channel.getTitle() != null && channel.getTitle().contains(keyword)) {
                    return true;
                }

                if (channel.getDescription() != null && channel.getDescription().contains(keyword)) {
                    return true;
                }

                if (channel.getTags() != null) {
                    if (channel.getTags().contains(keyword)) {
                        return true;
                    } else {
                        return false;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Runs the post search only for a non-empty keyword; the only caller checks this too, so both
     * paths agree.
     */
    private void performChannelPostSearch(final String keyword, final int positionTabs, final List<AlbumFullResponse> channelAlbums) {
        if (!TextUtils.isEmpty(keyword)) {
            performLoadChannelPosts(positionTabs, channelAlbums, keyword);
        }
    }

    /**
     * Searches challenge_post albums for the keyword and keeps only those listed as posts of the
     * given channels. Tab 0 searches all ownerships, tab 1 shared ones, and any other value the
     * user's own.
     */
    private void performLoadChannelPosts(int positionTabs, final List<AlbumFullResponse> channels, final String keyword) {
        final View view = view();
        if (view == null) return;

        final List<Ownership> ownerships;
        if (positionTabs == 0) {
            ownerships = Collections.singletonList(Ownership.ALL);
        } else if (positionTabs == 1) {
            ownerships = Collections.singletonList(Ownership.SHARED);
        } else {
            ownerships = Collections.singletonList(Ownership.MINE);
        }

        // Maps each post id to its parent channel; if two channels list the same post, the later
        // channel wins. Post ids are parsed with Long.parseLong, so they must be numeric.
        Map<Long, Channel> postAlbums = new HashMap<>();

        List<Long> postIds = new ArrayList<>();
        for (AlbumFullResponse albumFullResponse : channels) {
            Channel channel = AltazoProxy.toChannel(albumFullResponse, true);
            if (channel.posts != null) {
                for (String id : channel.posts) {
                    long l = Long.parseLong(id);
                    postIds.add(l);
                    postAlbums.put(l, channel);
                }
            }
        }

        // Results come back in one page of at most 250 albums, so later matches are not
        // considered.
        AltazoApiHelper
                .set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .addParam("audiencePreviewSize", 0)
                .addParam("includeCompletable", false)
                .addParam("includeFavorited", true)
                .addParam("includeLiked", true)
                .addParam("includePermissions", true)
                .addParam("limitPerAlbumType", 5)
                .albumApi()
                .performSearchAlbums(null, null, null, TextUtils.isEmpty(keyword) ? null : keyword, ownerships, Arrays.asList("challenge_post"),
                        null, null, AlbumApiMap.ALBUM_ID, false, 0, 250, null, null,
                        null, null, null, 0, 0, 0, 0, SearchIndexMode.RDS, false, null, null,
                        null, null, null, null, null, null, null, null, (error, response, link, linkParams) -> {
                            switch (error) {
                                case Valid: {
                                    challengePostAlbums.clear();
                                    challengePostAlbums.addAll(response.getItems());

                                    challengePosts.clear();
                                    // postSet only feeds the debug log of how many found ids were
                                    // among the expected ones.
                                    Set<Long> postSet = new HashSet<>();
                                    for (AlbumFullResponse response1 : challengePostAlbums) {
                                        postSet.add(response1.getAlbumId());
                                    }
                                    Log.d("ChallengeActivityPresenter", "Intersection count: " + Sets.intersection(postSet, new HashSet<>(postIds)).size());

                                    // A found post is kept only if some channel lists it, so
                                    // postAlbums holds its parent, which supplies the parent id
                                    // and followed flag.
                                    for (AlbumFullResponse postAlbum : response.getItems()) {
                                        Channel channel = postAlbums.get(postAlbum.getAlbumId());
                                        if (postIds.contains(postAlbum.getAlbumId())) {
                                            Post2 channelPost = AltazoProxy.toChannelPost(postAlbum, channel.id, true);
                                            channelPost.followingParent = channel.followed;
                                            challengePosts.add(channelPost);
                                        }
                                    }

                                    // With posts, the tournament chain finishes the load;
                                    // otherwise the rows are shown here.
                                    if (challengePosts.size() > 0) {
                                        performLoadPostTournaments(0);
                                    } else {
                                        // challengePosts is empty here, so nothing is appended,
                                        // but the published filter still applies.
                                        addChannelPostsToCChannels(cChallenges, challengePosts);

                                        cChallenges = getPublishedChallenge(cChallenges);
                                        view.showContentUi(cChallenges);
                                    }
                                    break;
                                }

                                default: {
                                    View f_view = view();
                                    if (f_view != null) {
                                        f_view.showErrorContentUi();
                                    }
                                }
                            }
                        });
    }

    /**
     * Keeps only the challenges in the given list that list at least one post the user owns. Post
     * ids come from each row's JSON posts array, and non-numeric ids are skipped. The list passed
     * in is filtered in place, while the view receives the field cChallenges.
     */
    private void performLoadOwnedChallengePosts(List<CChannel> cChallenges) {
        View view = view();
        if (view == null) return;

        List<Ownership> ownerships = Collections.singletonList(Ownership.MINE);

        // A set, so a post listed by two rows is requested once; the map keeps the last row for
        // it.
        Set<Long> postIds = new HashSet<>();
        Map<Long, String> postAlbums = new HashMap<>();
        for (CChannel channel : cChallenges) {
            List<String> posts =  Altazo.getInstance().getGson().fromJson(channel.posts, new TypeToken<List<String>>(){}.getType());
            if (posts != null) {
                for (String id : posts) {
                    try {
                        long l = Long.parseLong(id);
                        postIds.add(l);
                        postAlbums.put(l, channel.id);
                    } catch (Exception ignore) {
                    }
                }
            }
        }
        // The limit equals the distinct id count, so all ids fit in one page.
        AltazoApiHelper
                .set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performSearchAlbums(null, null, new ArrayList<>(postIds), null, ownerships, null, null, null,
                        AlbumApiMap.ALBUM_ID, false, 0, postIds.size(),
                        null, null, null, null, null, null, null, null, null, SearchIndexMode.RDS, false, null,
                        null, null, null, null, null, null, null, null, null,  (error, response, link, linkParams) -> {
                            switch (error) {
                                case Valid: {
                                    // Channel ids owning at least one returned post; a returned id
                                    // missing from the map adds null.
                                    Set<String> ownedChallenges = new HashSet<>();
                                    for (AlbumFullResponse postAlbum : response.getItems()) {
                                        String channel = postAlbums.get(postAlbum.getAlbumId());
                                        ownedChallenges.add(channel);
                                    }

                                    // Removal goes through the iterator so the list can shrink
                                    // while it is walked.
                                    Iterator<CChannel> iterator = cChallenges.iterator();
                                    while (iterator.hasNext()) {
                                        if (!ownedChallenges.contains(iterator.next().id)) {
                                            iterator.remove();
                                        }
                                    }
                                    view.showContentUi(this.cChallenges);
                                    break;
                                }

                                default: {
                                    View f_view = view();
                                    if (f_view != null) {
                                        f_view.showErrorContentUi();
                                    }
                                }
                            }
                        });
    }

    // Loads the tournament of each post in turn, then shows the result.
    private void performLoadPostTournaments(int index) {
        View view = view();
        if (view == null) return;

        // Runs one request at a time: each callback calls the next index, so with 3 posts the
        // calls go 0, 1, 2, and the call with index 3 appends the posts, filters and shows. A
        // detached view stops the chain without showing anything.
        if (index >= challengePosts.size()) {
            addChannelPostsToCChannels(cChallenges, challengePosts);
            cChallenges = getPublishedChallenge(cChallenges);
            view.showContentUi(cChallenges);
        } else {
            Post2 channelPost = challengePosts.get(index);
            AltazoApiHelper
                    .set(view.getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .tournamentApi()
                    .performGetTournament(null, channelPost.tournamentSeedAlbumId, Ownership.MINE, (error, response, link, linkParams) -> {
                        // The response is merged with the post's existing tournament data whatever
                        // the error value, and the chain moves on even after a failure.
                        channelPost.setTournamentResponse(new SkylabTournamentResponse(response, channelPost.getTournamentResponse()));
                        performLoadPostTournaments(index + 1);
                    });
        }
    }

    /**
     * Appends each post as a CHALLENGE-type row to the end of the given list, in post order; null
     * or empty posts leave it unchanged.
     */
    private void addChannelPostsToCChannels(List<CChannel> cChannels, List<Post2> channelPosts) {
        if (channelPosts != null && channelPosts.size() > 0) {
            for (Post2 childChannel : channelPosts) {
                cChannels.add(AltazoProxy.toCChannel(childChannel, NavigationDLHelper.ChannelType.CHALLENGE));
            }
        }
    }

    /**
     * Runs the branding use case and passes the colour to the view if one is attached; errors only
     * go to the default subscriber.
     */
    public void getGetBrandingColor() {
        getBrandingColor.execute(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                View view = view();
                if (view != null) {
                    view.setBrandingColor(s);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    void listenSocketEvent() {
        View view = view();
    }

    /**
     * Callbacks the presenter drives for loading, content, error, categories and branding colour;
     * the view also receives swipe-to-refresh events.
     */
    interface View extends MvpView, SwipeRefreshLayout.OnRefreshListener {
        void showContentUi(List<CChannel> channels);

        void onNewUnseenChannel();

        void showErrorContentUi();

        void showLoadingContentUi();

        void setBrandingColor(String color);

        void onLoadedCategories(List<CategoryResponse> categories);
    }
}
