/*
 * Loads the curated tournament channels and, when a search keyword is given, the matching
 * tournament posts along with each post's tournament data, then gives the view filtered lists
 * built from them. getChannels checks the network and fetches the curated entry. Its album
 * metadata yields channel album ids, which performLoadCuratedChannels searches and filters by
 * keyword. With a keyword, performLoadChannelPosts keeps only those post albums that some channel
 * lists, and performLoadPostTournaments fills in their tournaments one at a time before
 * view.onLoaded. The result fields are replaced on each successful load and read later by
 * getCategories, getAll and getFollowing.
 */
package com.belredex.allysian.ui.tournament.tournaments;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.common.collect.Sets;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.Channel;
import com.belredex.allysian.data.database.channel.CChannel;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.NavigationDLHelper;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.responses.CuratedChannelAlbumMetaData;
import com.altazo.responses.SkylabTournamentResponse;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The view is held twice: through the base class's view(), used by the loading chain, and in
 * tournamentActivityView, which only the branding color subscriber reads.
 */
class TournamentActivityPresenter extends Presenter<TournamentActivityView> {

    private static final String TAG = "TournamentActivityPresenter";

    /**
     * Use case that delivers the branding color string to GetBrandingColorSubscriber; it is
     * unsubscribed in destroy.
     */
    private GetBrandingColor getBrandingColor;

    /**
     * Channel models built from the curated albums that pass the keyword filter, rebuilt from
     * empty on each successful curated search.
     */
    private List<Channel> channels = new ArrayList<>();

    /**
     * Raw albums from the last successful curated search; their posts lists are the source of post
     * ids when a keyword is set.
     */
    private ArrayList<AlbumFullResponse> channelAlbums = new ArrayList<>();

    /**
     * Raw albums from the last post search; when non-empty, getCategories adds the extra posts
     * category.
     */
    private ArrayList<AlbumFullResponse> channelPostAlbums = new ArrayList<>();

    /**
     * Posts kept after matching post search results against channel post ids; cleared when a load
     * runs without a keyword.
     */
    private ArrayList<Post2> channelPosts = new ArrayList<>();

    int start = 0;

    /**
     * Album of the curated entry, null until the first successful fetch; its categories seed
     * getCategories.
     */
    private AlbumFullResponse curatedChannelsEntryAlbum;

    /**
     * Read only by the branding callback and nulled in destroy, so a color that arrives after
     * destroy would hit a null field.
     */
    private TournamentActivityView tournamentActivityView;

    TournamentActivityPresenter(GetBrandingColor getBrandingColor) {
        this.getBrandingColor = getBrandingColor;
    }

    void setView(TournamentActivityView view) {
        // bindView makes view() return this view for the loading methods, and the field copy
        // serves the branding subscriber.
        bindView(view);
        tournamentActivityView = view;
    }

    void initialize() {
        // Only starts the branding color request; channel loading is separate and starts in
        // getChannels.
        getBrandingColor.execute(new GetBrandingColorSubscriber());
    }

    @Override
    public void destroy() {
        // The direct reference is dropped and the branding request stopped before the base
        // presenter's own cleanup runs.
        tournamentActivityView = null;
        getBrandingColor.unsubscribe();
        super.destroy();
    }

    /**
     * Entry point of the loading chain: positionTabs only picks post ownership later, and an empty
     * or null keyword skips the post search. With no bound view nothing is requested or shown.
     */
    void getChannels(int positionTabs, boolean refresh, String keyword) {
        final TournamentActivityView view = view();

        // Offline: a toast and the error UI are shown, and the method returns before any request
        // starts.
        if (view != null && !CommonUtils.isNetworkOnline(view.getContext())) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.errors_connection),
                    Toast.LENGTH_SHORT).show();
            view.showErrorContentUi();
            return;
        }

        if (view != null) {
            view.showLoadingContentUi();
            WhiteLabelDataRepository whiteLabelDataRepository =
                    new WhiteLabelDataRepository(view.getContext());
            // Added to subscriptions so it is tracked with the presenter's other subscriptions;
            // the request runs on the io scheduler and its result is handled on the main thread.
            subscriptions.add(whiteLabelDataRepository.getCuratedTournaments()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // The tournaments response only gives an album id, so a second request
                        // fetches that full album, whose metadata lists the channels.
                        AltazoApiHelper.set(view.getContext())
                                .accountId(UserDBEntity.loggedInId())
                                .albumApi()
                                .performGetAlbum(response.id, (status, albumFullResponse, zId, httpResponse) -> {
                                    switch (status) {
                                        case Valid:
                                            // Stored even when the metadata cannot be read, so
                                            // getCategories can still return its categories.
                                            curatedChannelsEntryAlbum = albumFullResponse;
                                            // A null result means the metadata held no usable
                                            // curated list, and the error UI is shown instead.
                                            CuratedChannelAlbumMetaData data =
                                                    AltazoProxy.toCuratedChannelMetaData(albumFullResponse.getMetaData(),
                                                            albumFullResponse.getAlbumId());
                                            if (data != null) {
                                                performLoadCuratedChannels(positionTabs, data, keyword);
                                            } else if (view != null) {
                                                view.showErrorContentUi();
                                            }
                                            break;
                                        default:
                                            if (view != null) {
                                                view.showErrorContentUi();
                                            }
                                            break;
                                    }
                                });
                    }, throwable -> {
                        throwable.printStackTrace();
                        // The error handler reads view() again because the view may have been
                        // unbound while the request was running.
                        TournamentActivityView currentView = view();
                        if (currentView != null) {
                            currentView.showErrorContentUi();
                        }
                    }));
        }
    }

    private void performLoadCuratedChannels(int positionTabs, CuratedChannelAlbumMetaData curatedChannelList, String keyword) {

        final TournamentActivityView view = view();
        if (view == null) {
            return;
        }

        List<Ownership> ownerships = Collections.singletonList(Ownership.PUBLIC);

        // Local tournament channels are read before the request and passed with the new channels
        // to DataMapper.parseChannels.
        List<CChannel> localChannels = CChannel.getAll("tournaments");

        // The id count is also the page size, so all curated albums come back in one page; 12 ids
        // give a request for items 0 to 11.
        List<Long> albumIds = curatedChannelList.getAlbums();

        // Searches only the listed album ids, limited to public ownership and the "tournaments"
        // type.
        AltazoApiHelper.set(view.getContext()).
                accountId(UserDBEntity.loggedInId())
                .addParam("audiencePreviewSize", 500)
                .addParam("includeCompletable", false)
                .albumApi()
                .performSearchAlbums(null, null,
                        albumIds,
                        null,
                        ownerships,
                        Arrays.asList("tournaments"),
                        null,
                        null,
                        AlbumApiMap.ALBUM_ID,
                        null,
                        0,
                        albumIds.size(),
                        null, null, null, null,
                        null, 0, 0, 0, 0, SearchIndexMode.RDS, null,
                        null, null,
                        null, null, null, null,
                        null, null, null, null,
                        (status, searchResponse, zId, httpResponse) -> {
                            switch (status) {
                                case Valid:

                                    // Results replace the previous load rather than adding to it.
                                    channelAlbums.clear();
                                    channelAlbums.addAll(searchResponse.getItems());

                                    channels.clear();
                                    for (AlbumFullResponse albumFullResponse2 : channelAlbums) {
                                        if (channelContainsKeyword(albumFullResponse2, keyword)) {
                                            channels.add(AltazoProxy.toChannel(albumFullResponse2, true));
                                        }
                                    }
                                    DataMapper.parseChannels(channels, localChannels);
                                    // With a keyword, posts are searched next and onLoaded waits
                                    // for that chain. Without one, stale posts from an earlier
                                    // search are cleared so getAll and getFollowing show channels
                                    // only.
                                    if (!TextUtils.isEmpty(keyword)) {
                                        performLoadChannelPosts(positionTabs, channelAlbums, keyword);
                                    } else {
                                        channelPosts.clear();
                                        view.onLoaded();
                                    }
                                    break;
                                default:
                                    // The failure branch reads view() again instead of using the
                                    // view captured when the method started.
                                    TournamentActivityView tournamentActivityView = view();
                                    if (tournamentActivityView != null) {
                                        tournamentActivityView.showErrorContentUi();
                                    }
                                    break;
                            }
                        });
    }

    /**
     * Returns false for a null channel and true for an empty or null keyword. Otherwise the
     * keyword must appear in the title or the description (case-sensitive substring), or the tags'
     * contains must accept it. For example, "Cup" matches the title "Spring Cup" but not "spring
     * cup".
     */
    private boolean channelContainsKeyword(AlbumFullResponse channel, String keyword) {
        if (channel != null) {
            if (!TextUtils.isEmpty(keyword)) {
                return ((channel.getTitle() != null && channel.getTitle().contains(keyword))
                        || (channel.getDescription() != null
                        && channel.getDescription().contains(keyword))
                        || (channel.getTags() != null && channel.getTags().contains(keyword)));
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    private void performLoadChannelPosts(final int positionTabs, List<AlbumFullResponse> channels, final String keyword) {

        final TournamentActivityView view = view();

        if (view == null) {
            return;
        }

        // Tab 0 searches posts of all ownerships, and any other tab searches only shared ones.
        List<Ownership> ownership = (positionTabs == 0) ?
                Collections.singletonList(Ownership.ALL) :
                Collections.singletonList(Ownership.SHARED);

        // Maps each post id to the channel that lists it. If two channels list the same id, the
        // later channel wins in the map, while the list keeps the id twice.
        Map<Long, Channel> channelPostHelper = new HashMap<>();
        List<Long> channelPostIds = new ArrayList<>();

        for (AlbumFullResponse albumFullResponse : channels) {
            Channel channel = AltazoProxy.toChannel(albumFullResponse, true);
            if (channel.posts != null) {
                for (String postId : channel.posts) {
                    // Long.parseLong throws NumberFormatException on a non-numeric post id, which
                    // aborts this method before the search starts.
                    long post_id = Long.parseLong(postId);
                    channelPostIds.add(post_id);
                    channelPostHelper.put(post_id, channel);
                }
            }
        }

        // Searches by keyword text across "tournaments_post" albums, first 250 results, with no id
        // restriction. The match against channel post ids happens in the callback.
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .addParam("audiencePreviewSize", 0)
                .addParam("includeCompletable", false)
                .addParam("includeFavorited", true)
                .addParam("includeLiked", true)
                .addParam("includePermissions", true)
                .addParam("limitPerAlbumType", 5)
                .albumApi()
                .performSearchAlbums(null, null, null,
                        TextUtils.isEmpty(keyword) ? null : keyword,
                        ownership,
                        Arrays.asList("tournaments_post"),
                        null,
                        null,
                        AlbumApiMap.ALBUM_ID, false, 0, 250,
                        null, null, null, null,
                        null, 0, 0, 0, 0, SearchIndexMode.RDS, false, null, null,
                        null, null, null, null,
                        null, null, null, null,
                        (status, response, zId, httpResponse) -> {

                            switch (status) {
                                case Valid:
                                    channelPostAlbums.clear();
                                    channelPostAlbums.addAll(response.getItems());

                                    channelPosts.clear();

                                    // The intersection of returned ids and channel post ids is
                                    // only logged as a count; the filtering loop below does not
                                    // use it.
                                    Set<Long> set1 = new HashSet<>();
                                    for (AlbumFullResponse item : channelPostAlbums) {
                                        set1.add(item.getAlbumId());
                                    }

                                    Set<Long> set2 = new HashSet<>(channelPostIds);
                                    Sets.SetView<Long> intersection = Sets.intersection(set1, set2);
                                    Log.d(TAG, "Intersection count: " + intersection.size());

                                    // Only returned albums listed by some channel become posts, so
                                    // the map lookup is non-null for each kept item. Each post
                                    // takes its channel's id and copies the channel's followed
                                    // flag into followingParent.
                                    for (AlbumFullResponse item : response.getItems()) {
                                        Channel channel = channelPostHelper.get(item.getAlbumId());
                                        if (channelPostIds.contains(item.getAlbumId())) {
                                            Post2 post = AltazoProxy.toChannelPost(item, channel.id, true);
                                            post.followingParent = channel.followed;
                                            channelPosts.add(post);
                                        }
                                    }
                                    // Tournament loading starts at index 0 only when posts exist;
                                    // otherwise the view is told loading is done.
                                    if (channelPosts.size() > 0) {
                                        performLoadPostTournaments(0);
                                    } else {
                                        view.onLoaded();
                                    }
                                    break;
                                default:
                                    TournamentActivityView tournamentActivityView = view();
                                    if (tournamentActivityView != null) {
                                        tournamentActivityView.showErrorContentUi();
                                    }
                                    break;
                            }

                        });
    }

    // Loads the tournament of each post one after another, then reports completion
    private void performLoadPostTournaments(final int i) {
        final TournamentActivityView view = view();
        // If the view goes away partway through, the chain stops here and onLoaded is never
        // called.
        if (view == null) {
            return;
        }

        // Recursion ends past the last post: with 3 posts, calls for 0, 1 and 2 each fetch a
        // tournament, and the call for 3 reports onLoaded.
        if (i >= channelPosts.size()) {
            view.onLoaded();
            return;
        }

        final Post2 post = channelPosts.get(i);

        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .tournamentApi()
                .performGetTournament(null, post.tournamentSeedAlbumId, Ownership.MINE,
                        (status, response, zId, httpResponse) -> {
                            // The response is combined with the post's existing tournament
                            // response. The next index is requested whatever the status, so one
                            // failed lookup does not stop the chain.
                            SkylabTournamentResponse tournamentResponse = new SkylabTournamentResponse(response, post.getTournamentResponse());
                            post.setTournamentResponse(tournamentResponse);
                            performLoadPostTournaments(i + 1);
                        });
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }


    /**
     * Returns an empty list when no view is bound or the curated entry album has not loaded.
     * Otherwise it copies that album's categories and adds an extra posts category with id -1 when
     * the post search returned albums. That check uses the raw search results, so the category can
     * appear even when no post matched a channel.
     */
    public List<CategoryResponse> getCategories() {
        final TournamentActivityView view = view();

        if (view == null) {
            return new ArrayList<>();
        }

        if (curatedChannelsEntryAlbum != null)
        {
            List<CategoryResponse> list = new ArrayList<>(curatedChannelsEntryAlbum.getCategories());
            if (channelPostAlbums != null && channelPostAlbums.size() > 0) {
                CategoryResponse tournamentPostCategory = new CategoryResponse();
                tournamentPostCategory.setName(view.getContext().getString(R.string.tournament_posts));
                tournamentPostCategory.setCategoryId(-1L);
                list.add(tournamentPostCategory);
            }
            return list;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Local tournament channels plus one converted entry per loaded post, reduced to published,
     * visible ones.
     */
    public List<CChannel> getAll() {
        List<CChannel> list = CChannel.getAll("tournaments");
        if (channelPosts != null && channelPosts.size() > 0) {
            for (Post2 post : channelPosts) {
                list.add(AltazoProxy.toCChannel(post, NavigationDLHelper.ChannelType.TOURNAMENT));
            }
        }
        return getPublishedChannels(list);
    }

    /**
     * Like getAll but limited to followed entries: the locally followed channels plus posts whose
     * converted channel is followed.
     */
    public List<CChannel> getFollowing() {
        List<CChannel> list = CChannel.getFollowing("tournaments");
        if (channelPosts != null && channelPosts.size() > 0) {
            for (Post2 post : channelPosts) {
                CChannel channel = AltazoProxy.toCChannel(post, NavigationDLHelper.ChannelType.TOURNAMENT);
                if (channel.followed) {
                    list.add(channel);
                }
            }
        }
        return getPublishedChannels(list);
    }

    /**
     * Builds a new list of the channels with both is_published and visibility_show set; null or
     * empty input gives an empty list.
     */
    private List<CChannel> getPublishedChannels(List<CChannel> channels) {
        List<CChannel> list = new ArrayList<>();
        if (channels != null && channels.size() > 0) {
            for (CChannel channel : channels) {
                if (channel.is_published && channel.visibility_show) {
                    list.add(channel);
                }
            }
        }
        return list;
    }

    private class GetBrandingColorSubscriber extends DefaultSubscriber<String> {

        @Override
        public void onNext(String color) {
            super.onNext(color);
            // Uses the stored field rather than view().
            tournamentActivityView.renderBrandingColor(color);
        }

        @Override
        public void onError(Throwable e) {
            // Errors get only the base subscriber's handling, so the branding color is left
            // unchanged.
            super.onError(e);
        }
    }
}
