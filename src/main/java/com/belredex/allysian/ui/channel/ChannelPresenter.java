/*
 * Loads the channel list for one tab through a chain of asynchronous calls and hands the result to
 * a bound View. getChannels checks connectivity, fetches the curated-channels entry from
 * WhiteLabelDataRepository, then fetches that album to get its categories and the ids of the
 * channel albums. performLoadCuratedChannels searches those albums, merges them with the stored
 * CChannel rows and filters by category. With a non-empty keyword, performLoadChannelPosts then
 * searches channel posts and appends the matches as extra CChannel rows before the published
 * filter runs and showContentUi is called. The list fields hold the latest load's results and are
 * cleared and refilled by each step, so overlapping loads share them.
 */
package com.belredex.allysian.ui.channel;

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
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ChannelPresenter extends Presenter<ChannelPresenter.View> {

    /**
     * Channels built from the last album search whose title, description or tags match the
     * keyword; passed to DataMapper.parseChannels together with the stored rows.
     */
    private List<Channel> channels = new ArrayList<>();
    /**
     * Rows handed to the View: re-read from the database on each album search, then filtered by
     * category, extended with post rows and reduced to published ones.
     */
    private List<CChannel> cChannels = new ArrayList<>();
    /**
     * Curated-channels entry album from the last successful fetch; its metadata lists the channel
     * album ids.
     */
    private AlbumFullResponse curatedChannelsEntryAlbum;

    /**
     * Results of the channel album search and of the channel-post search; each is cleared and
     * refilled only on a Valid response.
     */
    private ArrayList<AlbumFullResponse> channelAlbums = new ArrayList<>();
    private ArrayList<AlbumFullResponse> channelPostAlbums = new ArrayList<>();

    /**
     * Each Post2 here was listed by a searched channel and carries that channel's id and followed
     * flag.
     */
    private ArrayList<Post2> channelPosts = new ArrayList<>(); //fetched posts

    private GetBrandingColor getBrandingColor;

    ChannelPresenter(GetBrandingColor getBrandingColor) {
        this.getBrandingColor = getBrandingColor;
    }

    /**
     * Also a refresh listener, so a swipe on the hosting layout can trigger a new load.
     */
    interface View extends MvpView, SwipeRefreshLayout.OnRefreshListener {
        void onNewUnseenChannel();
        void onLoadedCategories(List<CategoryResponse> categories);
        void showContentUi(List<CChannel> data);
        void setBrandingColor(String hexColor);
        void showLoadingContentUi();
        void showErrorContentUi();
    }

    /**
     * Returns a new list with only rows that are both published and visible; null or empty input
     * gives an empty list and the input is not modified.
     */
    private List<CChannel> getPublishedChannels(List<CChannel> allCChannels) {
        List<CChannel> toReturn = new ArrayList<>();
        if (allCChannels != null && allCChannels.size() > 0) {
            for (CChannel channel: allCChannels) {
                if (channel.is_published && channel.visibility_show)
                    toReturn.add(channel);
            }
        }
        return toReturn;
    }

    /**
     * Starts a load; positionTabs 0 means all channels, any other value the followed or shared
     * ones. With no bound View nothing happens at all.
     */
    void getChannels(int positionTabs,boolean allChannels, String keyword, CategoryResponse category) {
        View view = view();
        // Offline: a toast and the error UI are shown and no request is made.
        if (view != null && !CommonUtils.isNetworkOnline(view.getContext())) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.errors_connection),
                    Toast.LENGTH_SHORT).show();
            if (view != null)
            view.showErrorContentUi();
        } else if (view != null) {
            view.showLoadingContentUi();

            WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(view.getContext());
            // The repository call runs on the io scheduler and delivers on the main thread; the
            // album call below reports through its own callback.
            whiteLabelDataRepository.getCuratedChannels()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(curatedChannelsEntryResponse -> {

                                // Fetches the entry album by id for the logged-in account, using
                                // the View captured when getChannels started.
                                AltazoApiHelper.set(view.getContext())
                                        .accountId(UserDBEntity.loggedInId())
                                        .albumApi()
                                        .performGetAlbum(curatedChannelsEntryResponse.id,
                                                (status, result, e, extra) -> {
                                                    switch (status) {
                                                        case Valid:
                                                            curatedChannelsEntryAlbum = result;

                                                            if (view != null)
                                                            view.onLoadedCategories(result.getCategories());

                                                            // A null conversion result means there is no album
                                                            // id list to search, so the error UI is shown
                                                            // instead of loading channels.
                                                            CuratedChannelAlbumMetaData curatedChannelMetaData = AltazoProxy.toCuratedChannelMetaData(result.getMetaData(), result.getAlbumId());
                                                            if (curatedChannelMetaData != null) {
                                                                performLoadCuratedChannels(positionTabs,curatedChannelMetaData, keyword, category);
                                                            } else
                                                                if (view != null)
                                                                view.showErrorContentUi();
                                                            break;
                                                        // Any status other than Valid ends the load with the
                                                        // error UI.
                                                        default:
                                                            if (view != null)
                                                            view.showErrorContentUi();
                                                    }
                                                });
                            }
                            , throwable -> {
                                throwable.printStackTrace();
                                // The View is read again here because it may have been unbound
                                // while the request ran.
                                View currentView = view();
                                if (currentView != null)
                                    currentView.showErrorContentUi();
                            });

        }
    }
    /**
     * Searches the curated channel albums, merges them with the stored rows, applies the category
     * filter and then either shows the result or moves on to the post search.
     */
    private void performLoadCuratedChannels(int positionTabs,CuratedChannelAlbumMetaData curatedChannelList, String keyword, CategoryResponse category) {
        View view = view();
        if (view == null) {
            return;
        }
        // Tab 0 searches all albums; every other tab only shared ones.
        List<Ownership> ownership =
                positionTabs == 0 ?
                        Collections.singletonList(Ownership.ALL) :
                        Collections.singletonList(Ownership.SHARED);


        // Stored rows are read before the search so parseChannels can merge the fresh albums into
        // them.
        List<CChannel> xcChannels = CChannel.getAll("channel");
        List<Long> albums = curatedChannelList.getAlbums();

        // Searches exactly the curated album ids with offset 0 and a limit equal to their count,
        // e.g. 12 ids give limit 12, so one page holds every channel.
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performSearchAlbums(null, null,
                            albums, null,
                        ownership, null, null, null, AlbumApiMap.ALBUM_ID, false, 0,
                        albums.size(), null, null, null, null, null, null, null,
                            null, null, SearchIndexMode.RDS, false, null, null, null,
                            null, null, null, null, null, null, null
                        , (status, result, e, extra) -> {
                        switch (status) {
                            case Valid:

                                channelAlbums.clear();
                                channelAlbums.addAll(result.getItems());
                                channels.clear();

                                Map<String, AlbumFullResponse> channelAlbumsMap = new HashMap<>();

                                // Every album goes into the id map, but only keyword matches
                                // become Channel objects; an empty keyword matches all.
                                for (AlbumFullResponse album: channelAlbums) {
                                    if (channelContainsKeyword(album, keyword)) {
                                        channels.add(AltazoProxy.toChannel(album, false));
                                    }
                                    channelAlbumsMap.put(album.getAlbumId().toString(), album);
                                }
                                DataMapper.parseChannels(channels, xcChannels);


                                // Rows are re-read after parsing: tab 0 takes all stored channels,
                                // other tabs only the followed ones.
                                List<CChannel> loadedChannels = positionTabs == 0 ? CChannel.getAll("channel") : CChannel.getFollowing("channel");

                                // Without a category, cChannels takes every loaded channel. Channels
                                // are only added to cChannels after a post search, and a
                                // keyword-only search takes that path.
                                if (category != null) {
                                    List<CChannel> filteredChannels = new ArrayList<>();
                                    for (CChannel channel : loadedChannels) {
                                        // categories holds a JSON array of id strings; a row is
                                        // kept when it contains the chosen category id as text,
                                        // e.g. id 42 matches "42".
                                        List<String> channelCategoryIds = Altazo.getInstance().getGson().fromJson(channel.categories, new TypeToken<List<String>>(){}.getType());
                                        if (channelCategoryIds.contains(category.getCategoryId().toString())) {
                                            filteredChannels.add(channel);
                                        }
                                    }
                                    // A LinkedList copy, so post rows can be appended to it later.
                                    cChannels = new LinkedList<>(filteredChannels);
                                } else {
                                    cChannels = new LinkedList<>(loadedChannels);
                                }

                                if(!TextUtils.isEmpty(keyword)) {

                                    List<AlbumFullResponse> combinedAlbums = new LinkedList<>(channelAlbums);

                                    // For a category search each filtered row's album is looked up
                                    // by its id text and appended again, so those albums, and
                                    // their post ids, appear twice in the list.
                                    if (category != null) {
                                        for (CChannel channel : cChannels) {
                                            AlbumFullResponse loadedChannel = channelAlbumsMap.get(channel.id);
                                            if (loadedChannel != null) {
                                                combinedAlbums.add(loadedChannel);
                                            }
                                        }
                                    }

                                    performChannelPostSearch(keyword, positionTabs, combinedAlbums);

                                } else {
                                    // No keyword means no post search: the rows are filtered to
                                    // published ones and shown directly.
                                    cChannels = getPublishedChannels(cChannels);
                                    view.showContentUi(cChannels);
                                }
                                break;
                            default:
                                View currentView = view();
                                if (currentView != null)
                                    currentView.showErrorContentUi();
                        }
                        });

    }
    /**
     * Case-sensitive check: an empty keyword matches; otherwise the title or description must
     * contain it as a substring, or the tags must contain it. A null album never matches.
     */
    private boolean channelContainsKeyword(AlbumFullResponse channel, String searchKeyword) {
        boolean isMatch = false;

        if (channel != null) {
            if (!TextUtils.isEmpty(searchKeyword)) {
                isMatch = (channel.getTitle() != null && channel.getTitle().contains(searchKeyword)) ||
                        (channel.getDescription() != null && channel.getDescription().contains(searchKeyword)) ||
                        (channel.getTags() != null && channel.getTags().contains(searchKeyword));
            } else {
                isMatch = true;
            }
        }

        return isMatch;
    }

    /**
     * Only a non-empty keyword starts the post load; otherwise it returns without touching the
     * View.
     */
    private void performChannelPostSearch(String searchKeyword, int positionTab, List<AlbumFullResponse> channels) {
        if(!TextUtils.isEmpty(searchKeyword)) {
            performLoadChannelPosts(positionTab,channels, searchKeyword);
        }
    }

    /**
     * Collects the post ids listed by the given channel albums, searches channel_post albums by
     * keyword and turns the results listed by a channel into rows appended to cChannels.
     */
    private void performLoadChannelPosts(int positionTabs,List<AlbumFullResponse> channels, String searchKeyword) {
        View view = view();
        if (view == null) {
            return;
        }
        List<Ownership> ownership =
                positionTabs == 0 ?
                        Collections.singletonList(Ownership.ALL) :
                        Collections.singletonList(Ownership.SHARED);

        // Maps each post id to the channel listing it; when two channels list the same post, the
        // later one in the list wins.
        Map<Long, Channel> postToChannelMap = new HashMap<>();
        List<Long> channelPostIds = new ArrayList<>();
        for (AlbumFullResponse channel: channels) {
            Channel channelAltazo = AltazoProxy.toChannel(channel, false);

            if (channelAltazo.posts != null) {
                for (String channelPostId: channelAltazo.posts) {
                    // A post id that is not a number throws NumberFormatException here, before any
                    // request is sent.
                    Long convertedLong = Long.parseLong(channelPostId);
                    channelPostIds.add(convertedLong);
                    postToChannelMap.put(convertedLong, channelAltazo);
                }
            }
        }

        // Searches channel_post albums matching the keyword, offset 0 and limit 250, with the
        // extra params added to the same request.
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .addParam("audiencePreviewSize", 0)
                .addParam("includeCompletable", false)
                .addParam("includeFavorited", true)
                .addParam("includeLiked", true)
                .addParam("includePermissions", true)
                .addParam("limitPerAlbumType", 5)
                .albumApi()
                .performSearchAlbums(null, null,
                        null, TextUtils.isEmpty(searchKeyword) ? null : searchKeyword,
                        ownership, Arrays.asList("channel_post")
                        , null, null, AlbumApiMap.ALBUM_ID, false, 0, 250, null, null,
                        null, null, null, 0, 0, 0,
                        0, SearchIndexMode.RDS, false, null, null,
                        null, null, null, null,
                        null, null, null, null   , (status, result, e, extra) -> {
                        switch (status) {
                            case Valid:

                                channelPostAlbums.clear();
                                channelPostAlbums.addAll(result.getItems());
                                channelPosts.clear();

                                // The intersection is only logged; the filter below checks the id
                                // list directly.
                                Set<Long> albumIDs = new HashSet<>();
                                for (AlbumFullResponse album: channelPostAlbums)
                                    albumIDs.add(album.getAlbumId());
                                // Log how many loaded albums are among the requested post ids
                                Set<Long> switchIntersection = Sets.intersection(albumIDs, new HashSet<>(channelPostIds));
                                Log.d("ChannelActivityPresenter", "Intersection count: "+switchIntersection.size());

                                // Keeps only results whose id a searched channel lists; e.g. 250
                                // results of which 4 are listed yield 4 posts, each tagged with
                                // the listing channel's id and followed flag.
                                for (AlbumFullResponse post: result.getItems()) {
                                    Channel parentChannel = postToChannelMap.get(post.getAlbumId());
                                    if (channelPostIds.contains(post.getAlbumId())) {
                                        Post2 xpost = AltazoProxy.toChannelPost(post, parentChannel.id, false);
                                        xpost.followingParent = parentChannel.followed;
                                        channelPosts.add(xpost);
                                    }
                                }

                                // Post rows are appended as channel-type rows and pass the same
                                // published filter as the channels.
                                addChannelPostsToCChannels(cChannels,channelPosts);
                                cChannels = getPublishedChannels(cChannels);
                                view.showContentUi(cChannels);
                                break;

                            default:
                                View currentView = view();
                                if (currentView != null)
                                    currentView.showErrorContentUi();
                        }
                        });

    }

    /**
     * Appends one channel-type row per post to the given list in place; null or empty posts leave
     * it unchanged.
     */
    private void addChannelPostsToCChannels(List<CChannel> channels, List<Post2> matchingChannelPosts) {
        if(matchingChannelPosts != null && matchingChannelPosts.size() > 0) {
            for (Post2 post : matchingChannelPosts) {
                channels.add(AltazoProxy.toCChannel(post, NavigationDLHelper.ChannelType.CHANNEL));
            }
        }
    }
    /**
     * Runs the branding-color use case; the color reaches the View only if one is bound when
     * onNext fires, and errors go to DefaultSubscriber.
     */
    public void getGetBrandingColor() {
        getBrandingColor.execute(new DefaultSubscriber<String>(){
            @Override
            public void onNext(final String hexColor) {
                super.onNext(hexColor);
                View view = ChannelPresenter.this.view();
                if (view != null)
                view.setBrandingColor(hexColor);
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

}
