/*
 * Loads the challenge channel list for the challenge screen and exposes it to the view as
 * categories and filtered channel lists. getChannels starts a chain of asynchronous steps: it
 * fetches the curated-challenges setting, then the entry album, then a search for the curated
 * channel albums. On some tabs or with a keyword, it then searches challenge post albums and
 * fetches one tournament per post, in order. Each step writes into the shared list fields and
 * calls view.onLoaded() when the chain ends. The view then reads those fields through
 * getCategories, getAll, getFollowing and getMine, so those results depend on the last finished
 * load.
 */
package com.belredex.allysian.ui.challenges;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.common.collect.Sets;
import com.google.common.collect.Sets.SetView;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChallengeActivityPresenter extends Presenter<ChallengeActivityView> {

    /**
     * Channels built from the curated albums that passed the keyword filter; cleared and refilled
     * on each successful curated search.
     */
    private List<Channel> channels = new ArrayList<>();
    /**
     * Raw curated channel albums from the last successful search, kept unfiltered so the post
     * search can read every channel's post ids.
     */
    private ArrayList<AlbumFullResponse> channelAlbums = new ArrayList<>();
    /**
     * Post albums from the last successful post search; getCategories adds the synthetic posts
     * category only when this is non-empty.
     */
    private ArrayList<AlbumFullResponse> channelPostAlbums = new ArrayList<>();
    /**
     * Posts matched to a curated channel, filled by the post search and enriched in place with
     * tournaments; cleared when posts are not loaded.
     */
    private ArrayList<Post2> channelPosts = new ArrayList<>();
    /**
     * Separate reference used by the branding subscriber; set in setView and nulled in destroy.
     */
    private ChallengeActivityView challengeActivityView;
    /**
     * Entry album from the white-label setting; stays null until the first successful load, which
     * keeps getCategories returning an empty list.
     */
    private AlbumFullResponse curatedChannelsEntryAlbum;
    private GetBrandingColor getBrandingColor;

    ChallengeActivityPresenter(GetBrandingColor getBrandingColor) {
        this.getBrandingColor = getBrandingColor;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Binds the view to the base presenter, so view() returns it, and also keeps it locally for
     * the branding callback. Call this before initialize, because that callback dereferences
     * challengeActivityView.
     */
    void setView(ChallengeActivityView view) {
        bindView(view);
        challengeActivityView = view;
    }

    /**
     * Starts the branding-colour request; the result is delivered to
     * GetBrandingColorSubscriber.onNext.
     */
    void initialize() {
        getBrandingColor.execute(new GetBrandingColorSubscriber());
    }

    /**
     * Clears the local view reference and cancels the branding subscription so a late colour does
     * not reach a destroyed view.
     */
    @Override
    public void destroy() {
        challengeActivityView = null;

        // unsubscribe
        getBrandingColor.unsubscribe();
    }

    int start = 0;

    /**
     * Entry point of the load chain. positionTabs selects the ownership filter used later, and 2
     * is the tab that always loads posts. A non-empty keyword filters channels and is also sent to
     * the post search. isRefresh is not read here.
     */
    void getChannels(int positionTabs, boolean isRefresh, String keyword) {
        ChallengeActivityView view = view();
        // When offline, shows a toast and the error state and stops before any request is made.
        // With no bound view, nothing runs at all.
        if (view!=null && !CommonUtils.isNetworkOnline(view.getContext())) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
            view.showErrorContentUi();
            return;
        }

        if (null != view) {
            view.showLoadingContentUi();

            WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(view.getContext());
            // Two chained calls: the white-label setting gives the id of the entry album, whose
            // metadata lists the curated channel album ids. An error on the first call is
            // printed and shows the error state.
            whiteLabelDataRepository.getCuratedChallenges()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(whiteLabelSettingResponse -> AltazoApiHelper.set(view.getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .albumApi()
                    .performGetAlbum(whiteLabelSettingResponse.id, (status, albumResponseResultSet, albumErrorResponse, httpStatus) -> {
                        switch (status) {
                            case Valid:
                                // Kept for getCategories, which builds the tab categories from
                                // this album.
                                curatedChannelsEntryAlbum = albumResponseResultSet;
                                // The entry album's metadata holds the curated channel album ids;
                                // if it cannot be converted, the chain stops with the error state.
                                CuratedChannelAlbumMetaData curatedChannelAlbumMetaData = AltazoProxy.toCuratedChannelMetaData(albumResponseResultSet.getMetaData(), albumResponseResultSet.getAlbumId());
                                if (null != curatedChannelAlbumMetaData) {
                                    performLoadCuratedChannels(positionTabs, curatedChannelAlbumMetaData, keyword);
                                } else {
                                    if (null != view) {
                                        view.showErrorContentUi();
                                    }
                                }
                                break;
                            default:
                                if (null != view) {
                                    view.showErrorContentUi();
                                }
                                break;
                        }
                    }), throwable -> {
                        throwable.printStackTrace();
                        ChallengeActivityView currentView = view();
                        if (currentView != null) {
                            currentView.showErrorContentUi();
                        }
                    });
        }
    }

    /**
     * Searches the curated channel albums by id, turns them into channels, merges local viewing
     * state, and then either finishes or continues with the post search.
     */
    private void performLoadCuratedChannels(final int positionTabs, final CuratedChannelAlbumMetaData  curatedChannelList, String keyword) {
        ChallengeActivityView view = view();

        if (view == null) {
            return;
        }

        // Curated channels are searched as public albums only, whatever tab is selected.
        List<Ownership> ownershipFilters = Collections.singletonList(Ownership.PUBLIC);

        // Get data from local database for checking (viewing) status of channel.
        final List<CChannel> localChannelList = CChannel.getAll("challenge");

        final List<Long> curatedChannelAlbumIds = curatedChannelList.getAlbums();
        // The page size equals the number of curated ids at offset 0, so one page returns every
        // curated album. For example, 12 ids give a limit of 12.
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .addParam("audiencePreviewSize", 500)
                .addParam("includeCompletable", false)
                .albumApi()
                .performSearchAlbums(null,
                        null,
                        curatedChannelAlbumIds,
                        null,
                        ownershipFilters,
                        Arrays.asList("challenge"),
                        null,
                        null,
                        AlbumApiMap.ALBUM_ID,
                        null,
                        0,
                        curatedChannelAlbumIds.size(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        0,
                        0,
                        SearchIndexMode.RDS,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        (status, albumFullSearchResponseResultSet, albumErrorResponse, httpStatus) -> {
                            switch (status) {
                                case Valid:
                                    // Replaced, not appended, so a refresh never duplicates
                                    // albums.
                                    channelAlbums.clear();
                                    channelAlbums.addAll(albumFullSearchResponseResultSet.getItems());

                                    // Convert to channel list
                                    channels.clear();
                                    // The keyword filter is applied only to channels;
                                    // channelAlbums keeps every album so posts of filtered-out
                                    // channels can still be searched.
                                    for (AlbumFullResponse album : channelAlbums) {
                                        if (channelContainsKeyword(album, keyword)) {
                                            channels.add(AltazoProxy.toChannel(album, true));
                                        }
                                    }

                                    // Copies local state from localChannelList onto the matching
                                    // channels in place.
                                    DataMapper.parseChannels(channels, localChannelList);

                                    // Posts are loaded when there is a keyword or the tab is 2.
                                    // For example, tab 0 with an empty keyword finishes here with
                                    // no posts, while tab 0 with the keyword "run" continues to
                                    // the post search.
                                    if (TextUtils.isEmpty(keyword) && positionTabs != 2) {
                                        // Without a search keyword, channel posts are only searched on the mine tab.
                                        channelPosts.clear();
                                        view.onLoaded();
                                    } else {
                                        performLoadChannelPosts(positionTabs, channelAlbums, keyword);
                                    }

                                    break;
                                default:
                                    ChallengeActivityView currentView = view();
                                    if (currentView != null) {
                                        currentView.showErrorContentUi();
                                    }
                                    break;
                            }
                        });
    }

    /**
     * Returns true for a null or empty keyword, so an empty search keeps every album, and false
     * for a null album. Otherwise it checks the title, then the description, then the tags with
     * case-sensitive contains and stops at the first match.
     */
    private boolean channelContainsKeyword(AlbumFullResponse channelAlbum, String keyword) {
        if (null == channelAlbum) {
            return false;
        }
        if (!TextUtils.isEmpty(keyword)) {
            if (channelAlbum.getTitle() != null && channelAlbum.getTitle().contains(keyword)) {
                return true;
            } else if (channelAlbum.getDescription() != null && channelAlbum.getDescription().contains(keyword)) {
                return true;
            } else if (channelAlbum.getTags() != null && channelAlbum.getTags().contains(keyword)) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Collects every post album id listed by the curated channels, searches challenge post albums
     * with the tab's ownership, and keeps only results that belong to a curated channel.
     */
    private void performLoadChannelPosts(final int positionTabs, final List<AlbumFullResponse> channelAlbums, final String keyword) {
        ChallengeActivityView view = view();
        if (view == null) {
            return;
        }

        List<Ownership> ownershipFilters;
        // Tab 0 searches all ownerships, tab 1 shared albums, and any other value, including 2,
        // the user's own albums.
        if (positionTabs == 0) {
            ownershipFilters = Collections.singletonList(Ownership.ALL);
        } else if (positionTabs == 1) {
            ownershipFilters = Collections.singletonList(Ownership.SHARED);
        } else {
            ownershipFilters = Collections.singletonList(Ownership.MINE);
        }

        // Maps each post album id to its parent channel. If two channels list the same id, the
        // later channel wins.
        Map<Long, Channel> channelByAlbumId = new HashMap<>();
        List<Long> postAlbumIds = new ArrayList<>();
        for (AlbumFullResponse album : channelAlbums) {
            Channel channel = AltazoProxy.toChannel(album, true);
            List<String> posts = channel.posts;
            if (posts != null) {
                for (String postId : posts) {
                    // Post ids arrive as strings; a non-numeric id throws NumberFormatException
                    // and stops the method before the search is sent.
                    long postAlbumId = Long.parseLong(postId);
                    postAlbumIds.add(postAlbumId);
                    channelByAlbumId.put(postAlbumId, channel);
                }
            }
        }

        // Requests at most 250 post albums at offset 0 and only up to 5 albums per album type. The
        // keyword goes to the server as a search term, or null when it is empty.
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .addParam("audiencePreviewSize", 0)
                .addParam("includeCompletable", false)
                .addParam("includeFavorited", true)
                .addParam("includeLiked", true)
                .addParam("includePermissions", true)
                .addParam("limitPerAlbumType", 5)
                .albumApi()
                .performSearchAlbums(null,
                        null,
                        null,
                        TextUtils.isEmpty(keyword) ? null : keyword,
                        ownershipFilters,
                        Arrays.asList("challenge_post"),
                        null,
                        null,
                        AlbumApiMap.ALBUM_ID,
                        false,
                        0,
                        250,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        0,
                        0,
                        SearchIndexMode.RDS,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        (status, albumFullSearchResponseResultSet, albumErrorResponse, httpStatus) -> {
                            switch (status) {
                                case Valid:
                                    // Both lists are cleared on each valid response, so posts from
                                    // an earlier tab or keyword do not remain.
                                    channelPostAlbums.clear();
                                    channelPostAlbums.addAll(albumFullSearchResponseResultSet.getItems());

                                    channelPosts.clear();

                                    // Counts how many returned albums are curated post ids; the
                                    // count is only logged.
                                    Set<Long> responseAlbumIds = new HashSet<>();
                                    for (AlbumFullResponse album : albumFullSearchResponseResultSet.getItems()) {
                                        responseAlbumIds.add(album.getAlbumId());
                                    }

                                    SetView<Long> intersection = Sets.intersection(responseAlbumIds, new HashSet<>(postAlbumIds));
                                    Log.d("ChallengeActivityPresenter", "Intersection count: " + intersection.size());

                                    for (AlbumFullResponse album : albumFullSearchResponseResultSet.getItems()) {
                                        Channel postChannel = channelByAlbumId.get(album.getAlbumId());

                                        // Skips results that no curated channel lists, which
                                        // ensures that postChannel below is non-null for every
                                        // kept album.
                                        if (!postAlbumIds.contains(album.getAlbumId())) {
                                            continue;
                                        }

                                        // Links the post to its parent channel id and copies the
                                        // channel's followed flag, which getFollowing later reads
                                        // through toCChannel.
                                        Post2 post = AltazoProxy.toChannelPost(album, postChannel.id, true);
                                        post.followingParent = postChannel.followed;
                                        channelPosts.add(post);
                                    }

                                    // If any post is kept, tournaments are loaded before onLoaded
                                    // is called; otherwise the view is told right away.
                                    if (channelPosts.size() > 0) {
                                        performLoadPostTournaments(0);
                                    } else {
                                        view.onLoaded();
                                    }

                                    break;
                                default:
                                    ChallengeActivityView currentView = view();
                                    if (currentView != null) {
                                        currentView.showErrorContentUi();
                                    }
                                    break;
                            }
                        });
    }

    /**
     * Fetches tournaments one post at a time by recursing with position + 1 from each callback, so
     * requests never overlap. With 3 posts, positions 0, 1 and 2 are fetched, and position 3 calls
     * onLoaded.
     */
    private void performLoadPostTournaments(final int position) {
        ChallengeActivityView view = view();
        if (view == null) {
            return;
        }

        // End of the recursion; also covers an empty list when called with 0.
        if (position >= channelPosts.size()) {
            view.onLoaded();
            return;
        }

        final Post2 post = channelPosts.get(position);

        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .tournamentApi()
                .performGetTournament(null, post.tournamentSeedAlbumId, Ownership.MINE, (status, tournamentResponseResultSet, tournamentErrorResponse, httpStatus) -> {
                    // Runs whatever the status is: the new result is wrapped together with the
                    // post's previous tournament response, and the chain moves on even when a
                    // request fails.
                    SkylabTournamentResponse wrappedTournament = new SkylabTournamentResponse(tournamentResponseResultSet, post.getTournamentResponse());
                    post.setTournamentResponse(wrappedTournament);
                    performLoadPostTournaments(position + 1);
                });
    }

    /**
     * Returns a copy of the entry album's categories, so adding to it does not change the album.
     * Returns an empty list when no view is bound or no load has succeeded yet.
     */
    public List<CategoryResponse> getCategories() {
       final ChallengeActivityView view = view();
       if (view == null) return new ArrayList<>();

        if (curatedChannelsEntryAlbum != null) {
            List<CategoryResponse> categories = new ArrayList<>(curatedChannelsEntryAlbum.getCategories());
            if (channelPostAlbums != null && channelPostAlbums.size() > 0) {
                CategoryResponse postsCategory = new CategoryResponse();
                postsCategory.setName(view.getContext().getString(R.string.challenge_posts));
                // The synthetic posts category uses id -1 and is added only when the last post
                // search returned albums.
                postsCategory.setCategoryId((long) -1);
                categories.add(postsCategory);
            }
            return categories;
        }
        return new ArrayList<>();
    }

    /**
     * Combines every locally stored challenge channel with the loaded posts converted to channels,
     * then keeps only published, visible entries.
     */
    public List<CChannel> getAll() {
        List<CChannel> channels = CChannel.getAll("challenge");
        if (channelPosts != null && channelPosts.size() > 0) {
            for (Post2 post: channelPosts) {
                channels.add(AltazoProxy.toCChannel(post, NavigationDLHelper.ChannelType.CHALLENGE));
            }
        }
        return getPublishedChannels(channels);
    }

    /**
     * Starts from the locally followed challenge channels and adds only the converted posts whose
     * followed flag is set.
     */
    public List<CChannel> getFollowing() {
        List<CChannel> channels = CChannel.getFollowing("challenge");
        if (channelPosts != null && channelPosts.size() > 0) {
            for (Post2 post: channelPosts) {
                CChannel channel = AltazoProxy.toCChannel(post, NavigationDLHelper.ChannelType.CHALLENGE);
                if (channel.followed) {
                    channels.add(channel);
                }
            }
        }
        return getPublishedChannels(channels);
    }

    /**
     * Keeps only entries whose id matches a parent id of a loaded post. With no posts loaded,
     * parentIds is empty and the result is empty. A converted post stays only if its own id is
     * also some post's parent id.
     */
    public List<CChannel> getMine() {
        List<CChannel> channels = CChannel.getAll("challenge");
        List<String> parentIds = new ArrayList<>();
        if (channelPosts != null && channelPosts.size() > 0) {
            for (Post2 post: channelPosts) {
                channels.add(AltazoProxy.toCChannel(post, NavigationDLHelper.ChannelType.CHALLENGE));
                parentIds.add(post.parentId);
            }
        }
        // Uses the iterator's remove so elements can be dropped while iterating without a
        // ConcurrentModificationException.
        for (Iterator<CChannel> iterator = channels.iterator(); iterator.hasNext();) {
            CChannel channel = iterator.next();
            if (!parentIds.contains(channel.id)) {
                iterator.remove();
            }
        }
        return getPublishedChannels(channels);
    }

    /**
     * Returns a new list with entries that are both published and visible; a null or empty input
     * gives an empty list.
     */
    private List<CChannel> getPublishedChannels(List<CChannel> allChannels) {
        List<CChannel> channels = new ArrayList<>();
        if (allChannels != null && allChannels.size() > 0) {
            for (CChannel channel: allChannels) {
                if (channel.is_published && channel.visibility_show) {
                    channels.add(channel);
                }
            }
        }
        return channels;
    }

    /**
     * Receives the branding colour requested in initialize and forwards it to the view; errors are
     * only passed to the default handler.
     */
    private class GetBrandingColorSubscriber extends DefaultSubscriber<String> {
        @Override
        public void onNext(String color) {
            super.onNext(color);
            // Uses challengeActivityView, which is null before setView and after destroy.
            challengeActivityView.renderBrandingColor(color);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }
}
