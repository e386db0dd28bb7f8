/*
 * Loads channel data for ChannelActivity through a chain of asynchronous calls and keeps the
 * results in fields the activity reads back afterwards. getChannels checks the network, fetches
 * the curated entry from WhiteLabelDataRepository on an io thread, then loads that album, whose
 * metadata lists the channel album ids. performLoadCuratedChannels searches those ids, keeps the
 * keyword matches and hands them to DataMapper together with the stored CChannel rows. With a
 * keyword, performLoadChannelPosts then searches channel_post albums and keeps those listed in a
 * loaded channel's posts. Success ends in view.onLoaded(), after which the activity calls
 * getCategories, getAll or getFollowing; a failure ends in showErrorContentUi.
 */
package com.belredex.allysian.ui.channel;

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

class ChannelActivityPresenter extends Presenter<ChannelActivityView> {
    /**
     * This field is used by the branding subscriber and is cleared in destroy; the load methods
     * read view() from bindView instead.
     */
    private ChannelActivityView channelActivityView;
    private GetBrandingColor getBrandingColor;

    /**
     * Set on each valid load of the entry album; getCategories copies its categories, and a later
     * failed load leaves the last value in place.
     */
    private AlbumFullResponse curatedChannelsEntryAlbum;
    /* Channels - Album type 'channel' */
    private List<Channel> channels = new ArrayList<>();
    /**
     * Replaced, never appended, on each valid channel search, and kept without the keyword filter.
     */
    private ArrayList<AlbumFullResponse> channelAlbums = new ArrayList<>();
    /* Channel Posts - Album type 'channel_post' */
    private ArrayList<AlbumFullResponse> channelPostAlbums = new ArrayList<>();
    /**
     * Posts matched by the last keyword search; cleared when the keyword is empty, so getAll and
     * getFollowing then add no posts.
     */
    private ArrayList<Post2> channelPosts = new ArrayList<>();
    int start = 0;


    ChannelActivityPresenter(GetBrandingColor getBrandingColor) {
        this.getBrandingColor = getBrandingColor;
    }

    void setView(ChannelActivityView view) {
        bindView(view);
        channelActivityView = view;
    }

    void initialize() {
        // The colour is delivered to GetBrandingColorSubscriber, which renders it on the view.
        getBrandingColor.execute(new GetBrandingColorSubscriber());
    }

    public void pause() {
    }

    public void resume() {

    }

    public void destroy() {
        // Nulls the field read by the branding subscriber and unsubscribes the branding colour
        // request.
        channelActivityView = null;
        getBrandingColor.unsubscribe();
    }

    void getChannels(int positionTabs, boolean requestFresh, String keyword) {
        ChannelActivityView channelActivityView = view();

        // When offline, a toast and the error state replace the request. When view() is null,
        // neither branch runs and nothing is loaded.
        if (channelActivityView != null && !CommonUtils.isNetworkOnline(channelActivityView.getContext())) {
            Toast.makeText(channelActivityView.getContext(), channelActivityView.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
            channelActivityView.showErrorContentUi();
            return;
        }

        if (channelActivityView != null) {
            channelActivityView.showLoadingContentUi();
            // A new repository is made on each call; getCuratedChannels runs on Schedulers.io and
            // its result is handled on the main thread.
            WhiteLabelDataRepository repository = new WhiteLabelDataRepository(channelActivityView.getContext());

            repository.getCuratedChannels().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entry -> {
                        // The callback captures the local channelActivityView taken at the start
                        // of getChannels, not the field, so destroy does not clear what it uses.
                        AltazoApiHelper.set(channelActivityView.getContext()).
                                accountId(UserDBEntity.loggedInId()).
                                albumApi().
                                performGetAlbum(entry.id, (status, result, altazoException, otherInfo) -> {
                                    switch (status) {
                                        case Valid:
                                            curatedChannelsEntryAlbum = result;
                                            // The album's metadata is turned into the list of
                                            // curated channel album ids; a null result leaves
                                            // nothing to search and ends in the error state.
                                            CuratedChannelAlbumMetaData metaData = AltazoProxy.toCuratedChannelMetaData(
                                                    result.getMetaData(),
                                                    result.getAlbumId());

                                            if (metaData != null) {
                                                performLoadCuratedChannels(positionTabs, metaData, keyword);
                                            } else {
                                                if (channelActivityView != null)
                                                    channelActivityView.showErrorContentUi();
                                            }
                                            break;
                                        default:
                                            if (channelActivityView != null)
                                                channelActivityView.showErrorContentUi();
                                            break;
                                    }
                                });
                    }, throwable -> {
                        throwable.printStackTrace();
                        ChannelActivityView view = view();
                        if (view != null) {
                            view.showErrorContentUi();
                        }
                    });
        }
    }

    /**
     * Searches for exactly the curated album ids, with PUBLIC ownership and type "channel", from
     * offset 0 with a limit equal to the number of ids, so one request can return them all. The
     * stored rows are read before the request and passed with the server list to
     * DataMapper.parseChannels.
     */
    private void performLoadCuratedChannels(int positionTabs, CuratedChannelAlbumMetaData curatedChannelList, String keyword) {
        ChannelActivityView channelActivityView = view();
        if (channelActivityView == null) {
            return;
        }

        List<Ownership> ownerships = Collections.singletonList(Ownership.PUBLIC);

        List<CChannel> localChannels = CChannel.getAll("channel");

        AltazoApiHelper.set(channelActivityView.getContext()).accountId(UserDBEntity.loggedInId())
                .addParam("audiencePreviewSize", 500)
                .addParam("includeCompletable", false)
                .albumApi()
                .performSearchAlbums(null, null, curatedChannelList.getAlbums(), null,
                        ownerships,
                        Arrays.asList("channel"),
                        null, null, AlbumApiMap.ALBUM_ID, null, 0, curatedChannelList.getAlbums().size(),
                        null, null, null, null, null,
                        0, 0, 0, 0, SearchIndexMode.RDS, null, null, null, null,
                        null, null, null, null, null, null, null,
                        (status, response, altazoException, otherInfo) -> {
                            switch (status) {
                                case Valid:
                                    // channelAlbums keeps every returned album, while channels
                                    // keeps only the keyword matches, so the post search below
                                    // uses all loaded channels and not just the matching ones.
                                    channelAlbums.clear();
                                    channelAlbums.addAll(response.getItems());
                                    channels.clear();

                                    for (AlbumFullResponse album : channelAlbums) {
                                        if (channelContainsKeyword(album, keyword))
                                            channels.add(AltazoProxy.toChannel(album, false));
                                    }

                                    DataMapper.parseChannels(channels, localChannels);

                                    // With no keyword, the post lists are cleared and loading ends
                                    // here; with a keyword, the post search runs and calls
                                    // onLoaded itself.
                                    if (!TextUtils.isEmpty(keyword)) {
                                        performLoadChannelPosts(positionTabs, channelAlbums, keyword);
                                    } else {
                                        channelPostAlbums.clear();
                                        channelPosts.clear();
                                        channelActivityView.onLoaded();
                                    }
                                    break;
                                default:
                                    ChannelActivityView view = view();
                                    if (view != null) {
                                        view.showErrorContentUi();
                                    }
                                    break;
                            }
                        });
    }

    /**
     * title and description use a case-sensitive String.contains, and tags use their own contains.
     * Example: keyword "Run" matches the title "Running club" but not "running club". A null or
     * empty keyword matches everything, and a null album matches nothing.
     */
    private boolean channelContainsKeyword(AlbumFullResponse album, String keyword) {
        if (album != null) {
            if (!TextUtils.isEmpty(keyword)) {
                return (album.getTitle() != null && album.getTitle().contains(keyword))
                        || (album.getDescription() != null && album.getDescription().contains(keyword))
                        || (album.getTags() != null && album.getTags().contains(keyword));
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches channel post albums by keyword and keeps the posts that belong to the given channels.
     */
    private void performLoadChannelPosts(int positionTabs, List<AlbumFullResponse> channels, String keyword) {
        ChannelActivityView channelActivityView = view();
        if (channelActivityView == null) {
            return;
        }

        // Tab 0 searches with ALL ownership and any other tab with SHARED.
        List<Ownership> ownerships = (positionTabs == 0) ?
                Collections.singletonList(Ownership.ALL) : Collections.singletonList(Ownership.SHARED);

        // For flagging post with the appropriate channel
        Map<Long, Channel> channelLookupMap = new HashMap<>();

        // Post ids arrive as strings, and Long.parseLong throws NumberFormatException on one that
        // is not numeric. When two channels list the same post, the channel that comes later wins
        // in channelLookupMap.
        List<Long> postIds = new ArrayList<>();
        for (AlbumFullResponse albumFullResponse : channels) {
            Channel channel = AltazoProxy.toChannel(albumFullResponse, false);
            if (channel.posts != null) {
                for (String postId : channel.posts) {
                    Long postIdLong = Long.parseLong(postId);
                    postIds.add(postIdLong);
                    channelLookupMap.put(postIdLong, channel);
                }
            }
        }

        // Keyword search over channel_post albums, first 250 results, asking for the favorited,
        // liked and permission flags.
        AltazoApiHelper.set(channelActivityView.getContext()).accountId(UserDBEntity.loggedInId())
                .addParam("audiencePreviewSize", 0) // Prevent retrieval of audience members
                .addParam("includeCompletable", false)  // Prevent retrieval of completables
                .addParam("includeFavorited", true)
                .addParam("includeLiked", true)
                .addParam("includePermissions", true)
                .addParam("limitPerAlbumType", 5)
                .albumApi()
                .performSearchAlbums(null, null, null, TextUtils.isEmpty(keyword) ? null : keyword,
                        ownerships,
                        Arrays.asList("channel_post"),
                        null, null, AlbumApiMap.ALBUM_ID, false, 0, 250,
                        null, null, null, null, null,
                        0, 0, 0, 0, SearchIndexMode.RDS,
                        false, null, null, null,
                        null, null, null, null, null, null, null,
                        (status, response, altazoException, otherInfo) -> {
                            switch (status) {
                                case Valid:
                                    channelPostAlbums.clear();
                                    channelPostAlbums.addAll(response.getItems());
                                    channelPosts.clear();
                                    // The overlap between the returned album ids and the channel
                                    // post ids is computed only for the debug log count.
                                    Set<Long> albumIds = new HashSet<>();
                                    for (AlbumFullResponse albumFullResponse : channelPostAlbums) {
                                        albumIds.add(albumFullResponse.getAlbumId());
                                    }

                                    Set<Long> postIdSet = new HashSet<>(postIds);
                                    Sets.SetView<Long> intersection = Sets.intersection(albumIds, postIdSet);
                                    Log.d("ChannelActivityPresenter", "Intersection count: " + intersection.size());
                                    // Items are read in server order. Example: if the channels
                                    // list posts 10 and 11 and the search returns 10 and 12, only
                                    // 10 becomes a Post2, carrying its channel's id and followed
                                    // flag.
                                    for (AlbumFullResponse albumFullResponse : response.getItems()) {
                                        Channel channel = channelLookupMap.get(albumFullResponse.getAlbumId());
                                        // Skip posts that don't belong to one of the loaded channels
                                        if (!postIds.contains(albumFullResponse.getAlbumId())) {
                                            continue;
                                        }
                                        Post2 channelPost = AltazoProxy.toChannelPost(albumFullResponse, channel.id, false);
                                        channelPost.followingParent = channel.followed;
                                        channelPosts.add(channelPost);
                                    }
                                    channelActivityView.onLoaded();
                                    break;
                                default:
                                    ChannelActivityView view = view();
                                    if (view != null) {
                                        view.showErrorContentUi();
                                    }
                                    break;
                            }
                        });
    }

    /**
     * Returns a copy of the entry album's categories, plus a "channel posts" category with id -1
     * when any post albums were found. Returns an empty list when there is no view or no entry
     * album has loaded yet.
     */
    public List<CategoryResponse> getCategories() {
        ChannelActivityView channelActivityView = view();
        if (channelActivityView == null) {
            return new ArrayList<>();
        }

        if (curatedChannelsEntryAlbum != null) {
            List<CategoryResponse> categoryResponses = new ArrayList<>(curatedChannelsEntryAlbum.getCategories());

            if (channelPostAlbums != null && channelPostAlbums.size() > 0) {
                CategoryResponse channelPostCategory = new CategoryResponse();
                channelPostCategory.setName(channelActivityView.getContext().getString(R.string.channel_posts));
                channelPostCategory.setCategoryId(-1L);
                categoryResponses.add(channelPostCategory);
            }
            return categoryResponses;
        }
        return new ArrayList<>();
    }

    /**
     * Starts from the stored channel rows, appends each matched post converted to a CChannel, then
     * keeps only the published, visible entries.
     */
    public List<CChannel> getAll() {
        List<CChannel> all = CChannel.getAll("channel");
        if (channelPosts != null && channelPosts.size() > 0) {
            for (Post2 channelPost : channelPosts) {
                all.add(AltazoProxy.toCChannel(channelPost, NavigationDLHelper.ChannelType.CHANNEL));
            }
        }
        return getPublishedChannels(all);
    }

    public List<CChannel> getFollowing() {
        // Starts from the stored followed rows and adds only the converted posts whose followed
        // flag is set, then applies the same published and visible filter.
        List<CChannel> following = CChannel.getFollowing("channel");
        if (channelPosts != null && channelPosts.size() > 0) {
            for (Post2 channelPost : channelPosts) {
                CChannel cChannel = AltazoProxy.toCChannel(channelPost, NavigationDLHelper.ChannelType.CHANNEL);
                if (cChannel.followed) {
                    following.add(cChannel);
                }
            }
        }
        return getPublishedChannels(following);
    }

    /**
     * Keeps an entry only when is_published and visibility_show are both true, in the input order;
     * a null or empty input gives an empty list.
     */
    private List<CChannel> getPublishedChannels(List<CChannel> channels) {
        List<CChannel> publishedChannels = new ArrayList<>();
        if (channels != null && channels.size() > 0) {
            for (CChannel channel : channels) {
                if (channel.is_published && channel.visibility_show) {
                    publishedChannels.add(channel);
                }
            }
        }
        return publishedChannels;
    }

    /**
     * onNext renders through the field set in setView, not through view(); onError only defers to
     * DefaultSubscriber.
     */
    private class GetBrandingColorSubscriber extends DefaultSubscriber<String> {

        @Override
        public void onNext(String colorCode) {
            super.onNext(colorCode);
            channelActivityView.renderBrandingColor(colorCode);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }
}
