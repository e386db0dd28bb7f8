/*
 * Drives a tournament channel screen: it reads the channel id from the launching intent, loads the
 * channel album, and then builds the channel's post list through a chain of asynchronous requests,
 * each started from the previous one's callback. The chain is: album search, then one tournament
 * request per post, then a seed album search, then a ranking search, and it ends with a sorted,
 * filtered list handed to the view. Follow, unfollow and unsubscribe actions change the cached
 * channel and refresh the header. getIntentData must run before getChannelDetail, and the follow
 * and open-post actions dereference the channel that getChannelDetail stores, so they need it
 * loaded first.
 */
package com.belredex.allysian.ui.tournament.tournaments.details;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.ChannelDetail;
import com.belredex.allysian.data.api.models.CreateActivityRequest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.domain.repository.ChannelRepository;
import com.belredex.allysian.domain.repository.TaskRepository;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.responses.SkylabTournamentResponse;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.RankApiMap;
import com.altazo.sdk.enums.RankMode;
import com.altazo.sdk.enums.SearchIndexMode;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.RankListResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds the channel and its shown post list between asynchronous callbacks; every callback asks
 * view() again or reuses the captured view, and returns early where the view is gone.
 */
class TournamentDetailPresenter extends Presenter<TournamentDetailPresenter.View> {

    private TaskRepository taskRepository;
    private ChannelRepository channelRepository;

    /**
     * Set only from the "tournamentid" intent extra; it stays null when that extra is absent.
     */
    private String channelId;

    private boolean isHome;
    /**
     * Stored on a successful album load and then changed in place by the follow and unsubscribe
     * callbacks, so the header always redraws from this one object.
     */
    private ChannelDetail channel;
    /**
     * The published, order-sorted list last handed to showChannelPostUi; openTournamentPostDetail
     * maps an adapter position to a post through this list.
     */
    private List<Post2> chanelPosts;

    TournamentDetailPresenter(TaskRepository taskRepository,
                              ChannelRepository channelRepository) {
        this.taskRepository = taskRepository;
        this.channelRepository = channelRepository;
    }

    /**
     * Casts the view's context to Activity, so it assumes the view is backed by an Activity; each
     * missing extra leaves its field as it was, and isHome defaults to false.
     */
    public void getIntentData() {
        View v = view();
        if (v != null) {
            Activity activity = (Activity) v.getContext();
            Intent intent = activity.getIntent();
            Bundle bundle = intent.getExtras();
            if (bundle != null && bundle.containsKey("tournamentid")) {
                channelId = bundle.getString("tournamentid");
            }
            if (bundle != null && bundle.containsKey("home")) {
                isHome = bundle.getBoolean("home", false);
            }

        }
    }

    /**
     * The offline check runs before the loading UI is shown, so a missing connection gives only a
     * toast and the screen stays as it was. channelId must already hold a numeric string, because
     * Long.parseLong throws on null or on non-digits.
     */
    void getChannelDetail() {
        View v = view();
        Context ctx;
        if (v == null) return;
        ctx = v.getContext();
        if (!CommonUtils.isNetworkOnline(ctx)) {
            Toast.makeText(ctx, ctx.getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
            return;
        }
        v.showLoadingContentUi();
        AltazoApiHelper.set(v.getContext()).accountId(UserDBEntity.loggedInId()).albumApi()
                .performGetAlbum(Long.parseLong(channelId), (status, response, location, errorResponse) -> {
            switch (status) {
                case Valid:
                    // The converted detail is kept in the field and also passed to the view, and
                    // only after that is the post chain started, because callGetChannelPost
                    // returns early while channel is null.
                    ChannelDetail detail = channel = AltazoProxy.toChannelDetail(response, null, false);
                    if (v != null) v.showContentUi(detail);
                    callGetChannelPost();
                    break;
                default:
                    if (v != null) v.showChannelDetailFail();
                    break;
            }
        });

    }

    /**
     * Chooses the action from the price string and the cached flags. For example, price "4.99" on
     * an unfollowed channel opens the paid confirm dialog; followed and subscribed goes to the
     * repository unsubscribe; followed but not subscribed removes the like. Price "0" or an empty
     * price always toggles the like directly.
     */
    void onFollowClicked() {
        if (!TextUtils.isEmpty(channel.price) && Float.parseFloat(channel.price) != 0) {
            if (!channel.followed) { // Follow
                View v = view();
                if (v != null) v.showDialogConfirmWithPriceUi(channel);
            } else { // unfollow
                if (!channel.subscribed) {
                    callUserFollowsPost();
                } else {
                    channelUnsubscribed();
                }
            }
        } else {
            callUserFollowsPost();
        }
    }

    /**
     * Needs a white-label user environment id; when the presenter or its environment is missing,
     * the method returns right after the loading header is shown.
     */
    private void channelUnsubscribed() {
        View v = view();
        if (!TextUtils.isEmpty(channelId)) {
            if (v != null) v.showLoadingHeaderChannelFollowUi();
            if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() == null)
                return;
            if (WhiteLabelSettingActivity.whiteLabelSettingPresenter().getUserEnv() == null)
                return;
            String user_env_id = WhiteLabelSettingActivity.whiteLabelSettingPresenter().getUserEnv().user_env_id;
            if (!TextUtils.isEmpty(user_env_id)) {
                LogCat.e("TournamentDetailPresenter", "TODO: Replace channel unsubscribe with Altazo");
                // The channel id is passed for both of the first two arguments. On success only
                // the subscribed flag is cleared; followed is left unchanged.
                channelRepository.channelUnsubscribed(String.valueOf(channel.id), String.valueOf(channel.id), user_env_id)
                        .subscribe(response -> {
                            channel.subscribed = false;
                            // After unsubscribing, the posts are loaded again. The cached list,
                            // which is the one still shown, stays until the new one replaces it,
                            // so openTournamentPostDetail indexes the list the user sees.
                            callGetChannelPost();
                            if (v != null)
                                v.showHeaderChannelFollowUi(channel);
                        }, e -> {
                            if (v != null) v.showErrorHeaderChannelFollowUi();
                        });
            }
        }
    }

    /**
     * Follow state is an album "like" keyed by the numeric channelId. The local flag and
     * follower_count change only after a Valid response, so a failed call leaves the counter as it
     * was. For example, 10 followers becomes 11 after a successful follow.
     */
    void callUserFollowsPost() {
        View v = view();
        if (v == null) return;
        if (!TextUtils.isEmpty(channelId)) {
            v.showLoadingHeaderChannelFollowUi();
            if (channel.followed) {
                AltazoApiHelper.set(v.getContext())
                        .likeApi()
                        .performRemoveLike(ClassNameApiMap.ALBUM, Long.parseLong(channelId),
                                (status, response, location, errorResponse) -> {
                                    if (status.equals(AltazoApiCall.Status.Valid)) {
                                        channel.followed = false;
                                        channel.follower_count--;
                                        v.showHeaderChannelFollowUi(channel);
                                    } else {
                                        Toast.makeText(v.getContext(), R.string.message_error_channel_follow, Toast.LENGTH_SHORT).show();
                                        v.showErrorHeaderChannelFollowUi();
                                    }
                                });

            } else {
                AltazoApiHelper.set(v.getContext())
                        .likeApi()
                        .performAddLike(ClassNameApiMap.ALBUM, Long.parseLong(channelId), null, null,
                                true, (status, response, location, errorResponse) -> {
                                    if (status.equals(AltazoApiCall.Status.Valid)) {
                                        // A follow activity is recorded only on a successful
                                        // follow, never on unfollow.
                                        createActivities(String.valueOf(channel.id));
                                        channel.followed = true;
                                        channel.follower_count++;
                                        v.showHeaderChannelFollowUi(channel);
                                    } else {
                                        Toast.makeText(v.getContext(), R.string.message_error_channel_follow, Toast.LENGTH_SHORT).show();
                                        v.showErrorHeaderChannelFollowUi();
                                    }
                                });
            }
        }
    }

    /**
     * The loading indicator appears only when the cached channel has no posts yet, so a reload
     * after an action keeps the current list on screen.
     */
    void callGetChannelPost() {
        View v = view();
        if (!TextUtils.isEmpty(channelId) && channel != null) {
            if ((channel == null || channel.posts == null || channel.posts.size() == 0) &&
                    v != null) v.showLoadingChannelPostUi();
            performLoadChannelPosts(channel.albumIds);
        }

    }

    /**
     * An empty or null id list is shown as a post error rather than an empty list. The search asks
     * for page 0 with a page size equal to the id count, so all requested albums fit in one
     * response.
     */
    private void performLoadChannelPosts(List<Long> albumIds) {
        View v = view();
        if (v == null) return;
        if (albumIds == null || albumIds.size() == 0) {
            v.showErrorChannelPostUi();
            return;
        }
        AltazoApiHelper.set(v.getContext()).accountId(UserDBEntity.loggedInId()).albumApi()
                .performSearchAlbums(null, null, albumIds, null, Collections.singletonList(Ownership.ALL), null, null, null, AlbumApiMap.ALBUM_ID, false,
                        0, albumIds.size(), null, null, null, null, null, null, null, null, null, SearchIndexMode.RDS, false, null, null, null, null,
                        null, null, null, null, null, false, (status, response, location, errorResponse) -> {
                            switch (status) {
                                case Valid:
                                    List<Post2> list = new ArrayList<>();
                                    for (AlbumFullResponse rsp : response.getItems()) {
                                        // Each album becomes a Post2 tagged with the channelId;
                                        // list order follows the response and is fixed later by
                                        // sorting on post.order.
                                        Post2 post = AltazoProxy.toChannelPost(rsp, channelId, false);
                                        list.add(post);
                                    }
                                    // The chain begins at index 0. For an empty result, 0 == size
                                    // sends it straight on to the seed album step.
                                    performLoadChannelPostTournaments(0, list);
                                    break;
                                default:
                                    if (v != null) v.showErrorChannelPostUi();
                                    break;
                            }
                        });
    }

    /**
     * Walks the posts one tournament request at a time; each callback starts the next index, so
     * the requests never overlap and the chain ends at index == posts.size(), which goes on to the
     * seed album step.
     */
    private void performLoadChannelPostTournaments(int index, List<Post2> posts){
        View v = view();
        if (v == null) return;
        // Base case of the recursion: after the last post, seed albums and then ranking status are
        // fetched once for the whole list.
        if (index == posts.size()) {
            performLoadChannelPostTournamentSeedAlbums(posts);
            return;
        }
        Post2 post = posts.get(index);
        // Loads tournaments one post at a time, then continues with the next index
        AltazoApiHelper.set(v.getContext()).displayUi(false).displayErrorUi(false)
                .accountId(UserDBEntity.loggedInId()).tournamentApi()
                .performGetTournament(null, post.tournamentSeedAlbumId, Ownership.MINE, (status, response, location, errorResponse) -> {
            // A failed request is skipped silently and the chain still moves on to index + 1. With
            // three posts, indexes 0, 1 and 2 each make one request and index 3 ends the walk.
            if (status.equals(AltazoApiCall.Status.Valid)) {
                // The response is attached to every post sharing that seed album id, not only the
                // requesting post. The earlier tournament response is passed into the new wrapper,
                // so a repeated seed id builds on what is already there.
                for(Post2 p : posts){
                    if(!TextUtils.isEmpty(p.tournamentSeedAlbumId)) {
                        long tSeedAlbumId = Long.parseLong(p.tournamentSeedAlbumId);
                        if (tSeedAlbumId == response.getItem().getSeedAlbumId().longValue()) {
                            p.setTournamentResponse(new SkylabTournamentResponse(response, p.getTournamentResponse()));
                        }
                    }
                }
            }
            performLoadChannelPostTournaments(index + 1, posts);
        });
    }

    /**
     * Collects the seed album ids of the posts that have one and fetches all those albums in one
     * search, sized to the id count.
     */
    private void performLoadChannelPostTournamentSeedAlbums(List<Post2> posts) {
        View v = view();
        if (v == null) return;
        List<Long> albumIds = new ArrayList<>();
        for (Post2 post : posts) {
            if (!TextUtils.isEmpty(post.tournamentSeedAlbumId))
                albumIds.add(Long.parseLong(post.tournamentSeedAlbumId));
        }
        // With no seed album ids there is nothing to search for, so the status step runs at once.
        if (albumIds.isEmpty()) {
            performLoadChannelPostViewedAndCompletedStatus(posts);
            return;
        }
        AltazoApiHelper.set(v.getContext()).displayUi(false)
                .displayErrorUi(false)
                .accountId(UserDBEntity.loggedInId()).albumApi()
                .performSearchAlbums(null, null, albumIds, null, Collections.singletonList(Ownership.ALL),
                        null, null, null,  AlbumApiMap.ALBUM_ID, null, 0,
                        albumIds.size(),null, null, null, null, null, null,
                        null, null, null, SearchIndexMode.RDS, false, null, null, null, null,
                        null, null, null, null, null,  null,
                        (status, response, location, errorResponse) -> {
                            switch (status) {
                                case Valid:
                                    // Each album is matched against the tournament's seed album
                                    // id. The break attaches it only to the first matching post,
                                    // so a later post with the same seed id gets no seedAlbum.
                                    for (AlbumFullResponse rsp : response.getItems()) {
                                        for (Post2 p : posts) {
                                            if(p.getTournamentResponse() != null
                                                    && p.getTournamentResponse().getItem().getSeedAlbumId().equals(rsp.getAlbumId())) {
                                                p.getTournamentResponse().seedAlbum = rsp;
                                                break;
                                            }
                                        }
                                    }
                                    break;
                            }
                            // Runs after the switch for every status, so a failed seed search
                            // still finishes the list, just without seed albums.
                            performLoadChannelPostViewedAndCompletedStatus(posts);
                        });
    }

    /**
     * Gathers each post's viewed and completed rank types, one or two per post, and looks them all
     * up in one global ranking search sized to the number of types.
     */
    private void performLoadChannelPostViewedAndCompletedStatus(List<Post2> posts) {
        View v = view();
        if (v == null) return;
        List<String> ranks = new ArrayList<>();
        for (Post2 post : posts) {
            if (!TextUtils.isEmpty(post.leaderboardViewedRankType)) {
                ranks.add(post.leaderboardViewedRankType);
            }
            if (!TextUtils.isEmpty(post.leaderboardCompletedRankType)) {
                ranks.add(post.leaderboardCompletedRankType);
            }
        }
        // With no rank types there is nothing to look up, so the list is sorted, filtered and
        // shown at once.
        if (ranks.size() == 0) {
            // Sort by post order
            Collections.sort(posts, (post1, post2) -> Integer.compare(post1.order, post2.order));
            chanelPosts = getPublishedPosts(posts);
            v.showChannelPostUi(chanelPosts);
            return;
        }
        AltazoApiHelper.set(v.getContext()).accountId(UserDBEntity.loggedInId()).rankingApi()
                .performSearchRankings(null, ranks, RankMode.GLOBAL, null, true,
                        RankApiMap.TOTAL_COUNT, true,
                        0, ranks.size(), (status, response, location, errorResponse) -> {
                            if (status == AltazoApiCall.Status.Valid) {
                                for (RankListResponse item : response.getRankings()) {
                                    for (Post2 post : posts) {
                                        // The completed type is tested first, so a ranking whose
                                        // type equals both of a post's types sets only completed.
                                        // A count above zero means true; for example, a count of 2
                                        // marks the post completed, and 0 marks it not completed.
                                        if (item.getRankType().equals(post.leaderboardCompletedRankType)) {
                                            post.completed = item.getUserRank().getCountValue() > 0;
                                        } else if (item.getRankType().equals(post.leaderboardViewedRankType)) {
                                            post.opened = item.getUserRank().getCountValue() > 0;
                                        }
                                    }
                                }
                            }
                            // Sort by post order
                            Collections.sort(posts, (post1, post2) -> Integer.compare(post1.order, post2.order));
                            chanelPosts = getPublishedPosts(posts);
                            if (v != null) v.showChannelPostUi(chanelPosts);
                        });
    }

    /**
     * Runs the call on the io scheduler and observes on the main thread; success and error are
     * both ignored, so the screen never reflects the result.
     */
    void updateOpenStatusChannel() {
        if (channel == null || TextUtils.isEmpty(channelId)) {
            return;
        }
        channelRepository.updateOpenStatusChannel(channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                }, e -> {
                });
    }

    /**
     * Builds a request with the single module "followChannel" carrying the channel id. It does
     * nothing without a locally stored user, and errors are only printed.
     */
    private void createActivities(String id) {
        List<String> modules = new ArrayList<>();
        modules.add("followChannel");
        CreateActivityRequest.Data data = new CreateActivityRequest.Data();
        data.channelId = id;
        UserDBEntity user = UserDBEntity.get();
        if (user == null) return;
        CreateActivityRequest request = new CreateActivityRequest(modules, data);
        taskRepository.createActivity(user.user_id, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                }, Throwable::printStackTrace);
    }

    /**
     * The view must be attached, since requireNonNull throws otherwise. position indexes
     * chanelPosts, the published and sorted list, not the raw album results. A non-empty price
     * that parses to below zero matches none of the branches, and neither does an empty price, so
     * no post opens in those cases.
     */
    void openTournamentPostDetail(int position) {
        View v = view();
        Context context = Objects.requireNonNull(v).getContext();
        if (!TextUtils.isEmpty(channel.price) && Float.parseFloat(channel.price) > 0
                && !channel.followed) { //You must subscribe.
            Dialog dialog = DialogFactory.createConfirmDialog(context,
                    context.getString(R.string.confirm_submission),
                    context.getString(R.string.confirm_subscribe),
                    context.getString(R.string.cancel),
                    context.getString(R.string.subscribe));
            dialog.show();
            // The subscribe button only starts a follow through callUserFollowsPost; the post does
            // not open afterwards, and the user must tap it again once following.
            dialog.findViewById(R.id.btnSubscribe).setOnClickListener(v1 -> {
                dialog.dismiss();
                this.callUserFollowsPost();
            });
        } else if (channel.followed && !TextUtils.isEmpty(channel.price)
                && Float.parseFloat(channel.price) > 0
                ) { //after joining the channel, you can be selected.
            Navigator.openTournamentPostDetail(context, String.valueOf(channel.id), chanelPosts.get(position).id, channel.title);
        } else if (!TextUtils.isEmpty(channel.price) && Float.parseFloat(channel.price) == 0
                && position >= 0) {
            Navigator.openTournamentPostDetail(context, String.valueOf(channel.id), chanelPosts.get(position).id, channel.title);
        }
    }

    /**
     * Returns a new list of posts that are both published and visible, keeping their order; it
     * returns an empty list for null or empty input, never null.
     */
    private List<Post2> getPublishedPosts(List<Post2> postList) {
        List<Post2> list = new ArrayList<>();
        if (postList != null && postList.size() > 0) {
            for (Post2 post : postList) {
                if (post.is_published && post.visibility_show) {
                    list.add(post);
                }
            }
        }
        return list;
    }

    /**
     * Reflects the "home" intent extra read by getIntentData; it stays false until that runs or
     * when the extra is missing.
     */
    public boolean isHome() {
        return isHome;
    }

    /**
     * Callbacks are grouped by area: whole-screen content, the follow header and the post list,
     * and each area has loading, success and error states.
     */
    interface View extends MvpView {
        void showLoadingContentUi();

        void showContentUi(ChannelDetail detail);

        void showChannelDetailFail();

        void showLoadingHeaderChannelFollowUi();

        void showHeaderChannelFollowUi(ChannelDetail channel);

        void showErrorHeaderChannelFollowUi();

        void showDialogConfirmWithPriceUi(ChannelDetail channel);

        void showLoadingChannelPostUi();

        void showChannelPostUi(List<Post2> data);

        void showErrorChannelPostUi();
    }
}
