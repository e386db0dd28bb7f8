/*
 * Presenter for a challenge detail screen, which loads one album as a channel and then builds its
 * list of posts through a chain of asynchronous calls. getIntentData reads the channel id and home
 * flag, getChannelDetail fetches the album and stores it in channel, and on success
 * callGetChannelPost starts the post pipeline. That pipeline searches the post albums, fetches
 * each post's tournament one at a time, then fetches the seed albums and the ranking counts, and
 * finally sorts and filters the posts before handing them to the view. The follow, unsubscribe and
 * open methods all read and change the shared channel field, so they need getChannelDetail to have
 * succeeded first.
 */
package com.belredex.allysian.ui.challenges.details;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.ChannelDetail;
import com.belredex.allysian.data.api.models.CreateActivityRequest;
import com.belredex.allysian.data.api.models.CreateActivityResponse;
import com.belredex.allysian.data.api.models.UpdateOpenStatusResponse;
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
import com.altazo.sdk.responses.GameLevelResponse;
import com.altazo.sdk.responses.GameObjectListResponse;
import com.altazo.sdk.responses.GameObjectResponse;
import com.altazo.sdk.responses.RankListResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * All screen output goes through the nested View interface, which view() returns and which is
 * null-checked before most uses.
 */
public class ChallengeDetailPresenter extends Presenter<ChallengeDetailPresenter.View> {

    private ChannelRepository channelRepository;
    private TaskRepository taskRepository;
    /**
     * Holds only Ownership.ALL and is passed as the ownership filter when the channel's post
     * albums are searched.
     */
    private List<Ownership> ownership;

    private boolean isHome;
    /**
     * Kept as a string but parsed with Long.parseLong before API calls, so it must hold a numeric
     * id once getIntentData has run.
     */
    private String channelId;
    /**
     * Null until the album load succeeds; the follow, unsubscribe and open methods read it without
     * a null check.
     */
    private ChannelDetail channel;
    /**
     * The last list handed to showChannelPostUi; unsubscribing replaces it with an empty list.
     */
    private List<Post2> chanelPosts;

    /**
     * The ownership filter is built once here and reused for every post search made by this
     * instance.
     */
    ChallengeDetailPresenter(TaskRepository taskRepository, ChannelRepository channelRepository) {
        this.taskRepository = taskRepository;
        this.channelRepository = channelRepository;

        ownership = new ArrayList<>();
        ownership.add(Ownership.ALL);
    }

    /**
     * Casts the view's context to Activity, so the view must be hosted with an Activity context; a
     * missing key leaves the previous field value unchanged.
     */
    public void getIntentData() {
        View view = view();
        if (view == null) return;
        Activity activity = (Activity) view.getContext();
        Bundle b = activity.getIntent().getExtras();
        if (b != null && b.containsKey("challengeid")) {
            channelId = b.getString("challengeid");
        }
        if (b != null && b.containsKey("home")) {
            // A "home" key with a non-boolean value falls back to false.
            isHome = b.getBoolean("home", false);
        }
    }

    /**
     * Must run after getIntentData, because a null or non-numeric channelId makes Long.parseLong
     * throw before any request is sent.
     */
    void getChannelDetail() {
        View view = view();
        if (view == null) return;
        // When offline, only a toast is shown and the loading state is never entered.
        if (!CommonUtils.isNetworkOnline(view.getContext())) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
            return;
        }
        view.showLoadingContentUi();
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performGetAlbum(Long.parseLong(channelId), (status, response, err, sr) -> {

                            switch (status) {
                                // The channel is stored before callGetChannelPost runs, because
                                // that method does nothing while channel is null.
                                case Valid:
                                    ChannelDetail channelLastView = AltazoProxy.toChannelDetail(response, null, false);

                                    this.channel = channelLastView;
                                    if (view != null) {
                                        view.showContentUi(channelLastView);
                                    }
                                    callGetChannelPost();
                                    break;
                                default:
                                    if (view != null) {
                                        view.showChannelDetailFail();
                                    }
                                    break;
                            }
                        }
                );
    }

    /**
     * Picks the action from price and state: an empty or zero price always toggles the like; for a
     * paid channel such as "4.99", not followed shows the price dialog, followed but not
     * subscribed calls callUserFollowsPost (which removes the like since followed is true), and
     * followed and subscribed unsubscribes. A price that is not a number makes Float.parseFloat
     * throw.
     */
    void onFollowClicked() {
        if (TextUtils.isEmpty(channel.price) || Float.parseFloat(channel.price) == 0) {
            callUserFollowsPost();
        } else {
            if (!channel.followed) {
                View view1 = view();
                if (view1 != null) {
                    view1.showDialogConfirmWithPriceUi(channel);
                }
                return;
            }

            if (!channel.subscribed) {
                callUserFollowsPost();
            } else {
                channelUnsubscribed();
            }
        }
    }

    /**
     * Unsubscribes through the channel repository and needs a user environment id from the static
     * white-label presenter, returning quietly when that presenter, its environment or the id is
     * missing.
     */
    private void channelUnsubscribed() {
        View view = view();
        if (TextUtils.isEmpty(channelId))
            return;

        if (view != null) {
            // The loading header is shown before the white-label checks, so an early return after
            // this point leaves that header in place.
            view.showLoadingHeaderChannelFollowUi();
        }

        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() == null
                || WhiteLabelSettingActivity.whiteLabelSettingPresenter().getUserEnv() == null) {
            return;
        }
        String user_env_id = WhiteLabelSettingActivity.whiteLabelSettingPresenter().getUserEnv().user_env_id;
        if (TextUtils.isEmpty(user_env_id))
            return;

        LogCat.e("ChallengeDetailPresenter", "TODO: Replace channel unsubscribe with Altazo");
        // On success only the subscribed flag is cleared and the post list reset, while followed
        // and the follower count stay as they were.
        this.channelRepository.channelUnsubscribed(String.valueOf(channel.id), String.valueOf(channel.id), user_env_id)
                .subscribe(responseDto -> {
                    channel.subscribed = false;
                    chanelPosts = new ArrayList<>();
                    if (view != null) {
                        view.showHeaderChannelFollowUi(channel);
                    }
                }, error -> {
                    if (view != null) {
                        view.showErrorHeaderChannelFollowUi();
                    }
                });
    }

    /**
     * Toggles the like on the channel album: when followed it removes the like and lowers
     * follower_count by one, otherwise it adds the like, records a follow activity and raises the
     * count by one. Counts change locally and are not fetched again; failure shows a toast and the
     * error header.
     */
    void callUserFollowsPost() {
        View view = view();
        if (view == null) return;

        if (TextUtils.isEmpty(channelId)) {
            return;
        }

        view.showLoadingHeaderChannelFollowUi();

        if (channel.followed) {
            AltazoApiHelper.set(view.getContext())
                    .likeApi()
                    .performRemoveLike(ClassNameApiMap.ALBUM, Long.parseLong(channelId), (status, response, err, sr) -> {
                        if (status.equals((AltazoApiCall.Status.Valid))) {
                            channel.followed = false;
                            channel.follower_count = channel.follower_count - 1;
                            view.showHeaderChannelFollowUi(channel);
                        } else {
                            Toast.makeText(view.getContext(), R.string.message_error_channel_follow, Toast.LENGTH_SHORT).show();
                            view.showErrorHeaderChannelFollowUi();
                        }
                    });
        } else {
            AltazoApiHelper.set(view.getContext())
                    .likeApi()
                    .performAddLike(ClassNameApiMap.ALBUM, Long.parseLong(channelId), null, null, true, (status, response, err, sr) -> {
                        if (status.equals((AltazoApiCall.Status.Valid))) {
                            // The follow activity is sent before the local state changes and is
                            // not awaited, so its result never affects this callback.
                            createActivities(String.valueOf(channel.id));
                            channel.followed = true;
                            channel.follower_count = channel.follower_count + 1;
                            view.showHeaderChannelFollowUi(channel);
                        } else {
                            Toast.makeText(view.getContext(), R.string.message_error_channel_follow, Toast.LENGTH_SHORT).show();
                            view.showErrorHeaderChannelFollowUi();
                        }
                    });
        }
    }

    /**
     * Runs only once channel is loaded, and shows the post loading state only when the channel has
     * no posts yet, so a reload keeps showing the posts it already has.
     */
    void callGetChannelPost() {
        View view = view();
        if (TextUtils.isEmpty(channelId))
            return;
        if (channel != null) {
            if (channel == null || channel.posts == null || channel.posts.size() == 0) {
                if (view != null) {
                    view.showLoadingChannelPostUi();
                }
            }
            // The channel's albumIds are the posts of the challenge, and every later pipeline step
            // works on the list built from them.
            performLoadChannelPosts(channel.albumIds);
        }
    }

    /**
     * Searches all post albums by id in one request, sorted by album id, asking for page 0 with a
     * size equal to the number of ids so every post fits on one page; a null or empty id list
     * shows the post error UI at once.
     */
    private void performLoadChannelPosts(List<Long> albumIds) {
        View view = view();
        if (view == null) return;

        if (albumIds == null || albumIds.size() == 0) {
            view.showErrorChannelPostUi();
            return;
        }

        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performSearchAlbums(
                        null,
                        null,
                        albumIds,
                        null,
                        ownership,
                        null,
                        null,
                        null,
                        AlbumApiMap.ALBUM_ID,
                        false,
                        0,
                        albumIds.size(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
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
                        false, (status, response, err, sr) -> {
                            switch (status) {
                                case Valid:
                                    List<Post2> result = new ArrayList<>();
                                    for (AlbumFullResponse item : response.getItems()) {
                                        // Each album becomes a Post2 tagged with this channel's id
                                        // before the tournament step starts at index 0.
                                        Post2 post = AltazoProxy.toChannelPost(item, channelId, true);
                                        result.add(post);
                                    }
                                    performLoadChannelPostTournaments(0, result);
                                    break;
                                default:
                                    if (view != null) {
                                        view.showErrorChannelPostUi();
                                    }
                                    break;
                            }
                        }
                );
    }

    /**
     * Handles the post at index and then calls itself, directly or through
     * performLoadChallengeSubmissions, for index + 1, so exactly one tournament request is in
     * flight at a time.
     */
    private void performLoadChannelPostTournaments(final int index, final List<Post2> result) {
        View view = view();
        if (view == null) return;

        // Recursion ends here: each tournament is fetched one at a time, in order, and only after
        // the last post is handled do the seed albums and then the viewed and completed statuses
        // load. With 3 posts the calls run for index 0, 1 and 2, and index 3 ends the chain.
        if (index == (result.size())) {
            performLoadChannelPostTournamentSeedAlbums(result);

            return;
        }
        Post2 post = result.get(index);

        AltazoApiHelper.set(view.getContext())
                .displayUi(false)
                .displayErrorUi(false)
                .accountId(UserDBEntity.loggedInId())
                .tournamentApi()
                .performGetTournament(null, post.tournamentSeedAlbumId, Ownership.MINE, (status, response, err, sr) -> {
                            // On failure this tournament is skipped
                            if (status.equals(AltazoApiCall.Status.Valid)) {
                                SkylabTournamentResponse tournamentResponse = new SkylabTournamentResponse(response);
                                // An inactive tournament first loads its submissions, and that
                                // step continues the chain itself; an active one is merged into
                                // every post sharing its seed id, so with two posts on seed album
                                // 42 both receive the merged response.
                                if (!tournamentResponse.isActive()) {
                                    performLoadChallengeSubmissions(index, result, tournamentResponse);
                                } else {
                                    for (Post2 po : result) {
                                        if (!TextUtils.isEmpty(po.tournamentSeedAlbumId) && Long.parseLong(po.tournamentSeedAlbumId) == tournamentResponse.getItem().getSeedAlbumId()) {
                                            // The stored response is built from the new one
                                            // together with the post's current one, so a post
                                            // visited twice keeps what it had.
                                            po.setTournamentResponse(new SkylabTournamentResponse(tournamentResponse, po.getTournamentResponse()));
                                        }
                                    }
                                    performLoadChannelPostTournaments(index + 1, result);
                                }
                            } else {
                                performLoadChannelPostTournaments(index + 1, result);
                            }
                        }
                );
    }

    /**
     * Searches for at most two albums matching "tournament-" plus the mission id (mission 7 gives
     * "tournament-7"). Only when the count is exactly 2 does it build one game level holding the
     * two albums as game objects, put it as the levels of the first pack of the first game, and
     * mark that pack active.
     */
    private void performLoadChallengeSubmissions(int index, List<Post2> result, SkylabTournamentResponse response) {
        View view = view();
        if (view == null) return;

        String s = "tournament-" + response.getItem().getMissionId().toString();

        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performSearchAlbums(null, null, null, null, s, null, null, 0, 2, null, null, null, (status, searchResponse, err, sr) -> {
                    // With any other count, or on failure, the response is attached to the posts
                    // unchanged.
                    if (status.equals(AltazoApiCall.Status.Valid) && searchResponse.getCount().equals(2)) {
                        // Build a stub game level holding the two submission albums
                        GameObjectResponse go1 = new GameObjectResponse();
                        GameObjectResponse go2 = new GameObjectResponse();
                        go1.setAlbum(searchResponse.getItems().get(0));
                        go2.setAlbum(searchResponse.getItems().get(1));

                        GameLevelResponse gameLevelResponse = new GameLevelResponse();

                        List<GameObjectResponse> gameObjectResponses = gameLevelResponse.getGameObjects().getItems();
                        gameObjectResponses.add(go1);
                        gameObjectResponses.add(go2);

                        GameObjectListResponse go = new GameObjectListResponse();
                        go.setItems(gameObjectResponses);
                        gameLevelResponse.setGameObjects(go);

                        List<GameLevelResponse> gameLevelResponses = new ArrayList<>();
                        gameLevelResponses.add(gameLevelResponse);

                        // Reads the first game and its first pack without checks, so the
                        // tournament must contain at least one of each.
                        response.getItem().getGames().getItems().get(0).getPacks().getItems().get(0).getLevels().setItems(gameLevelResponses);

                        response.getItem().setActivePackId(response.getItem().getGames().getItems().get(0).getPacks().getItems().get(0).getPackId());
                    }
                    // Every post sharing the seed id receives the response and the chain moves on
                    // whether or not the search succeeded, so one failed submission search does
                    // not stop the rest.
                    for (Post2 po : result) {
                        if (!TextUtils.isEmpty(po.tournamentSeedAlbumId) && Long.parseLong(po.tournamentSeedAlbumId) == response.getItem().getSeedAlbumId()) {
                            po.setTournamentResponse(new SkylabTournamentResponse(response, po.getTournamentResponse()));
                        }
                    }
                    performLoadChannelPostTournaments(index + 1, result);
                });
    }

    /**
     * Fetches every seed album in one search and attaches each one to the first post whose
     * tournament has that seed id. Posts without a seed id are skipped.
     */
    private void performLoadChannelPostTournamentSeedAlbums(final List<Post2> result) {
        View view = view();
        if (view == null) return;

        List<Long> albumIds = new ArrayList<>();
        for (Post2 post : result) {
            if (!TextUtils.isEmpty(post.tournamentSeedAlbumId))
                albumIds.add(Long.parseLong(post.tournamentSeedAlbumId));
        }
        // With no seed ids there is nothing to search for, so the status load runs at once.
        if (albumIds.isEmpty()) {
            performLoadChannelPostViewedAndCompletedStatus(result);
            return;
        }
        // One search fetches all seed albums, with a page size equal to the id count, so the seeds
        // of all posts come back together.
        AltazoApiHelper.set(view.getContext())
                .displayUi(false)
                .displayErrorUi(false)
                .accountId(UserDBEntity.loggedInId())
                .albumApi().performSearchAlbums(
                        null,
                        null,
                        albumIds,
                        null,
                        Collections.singletonList(Ownership.ALL),
                        null,
                        null,
                        null,
                        AlbumApiMap.ALBUM_ID,
                        null,
                        0,
                        albumIds.size(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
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
                        (status, response, err, sr) -> {
                            switch (status) {
                                // Only posts whose tournament step succeeded have a tournament
                                // response, so seed albums are attached only to those posts.
                                case Valid:
                                    for (AlbumFullResponse album : response.getItems()) {
                                        for (Post2 post : result) {
                                            if (post.getTournamentResponse() != null
                                                    && post.getTournamentResponse().getItem().getSeedAlbumId().equals(album.getAlbumId())) {
                                                post.getTournamentResponse().seedAlbum = album;
                                                break;
                                            }
                                        }
                                    }
                                    break;
                            }
                            // Runs after any status, so a failed seed search still lets the posts
                            // reach the screen without seed albums.
                            performLoadChannelPostViewedAndCompletedStatus(result);
                        }
                );
    }

    /**
     * Collects every non-empty viewed and completed rank type, fetches global rankings for all of
     * them in one request, and sets completed or opened when the user's count is above zero; for
     * example, a completed rank type with count 3 gives completed true and count 0 gives false.
     */
    private void performLoadChannelPostViewedAndCompletedStatus(final List<Post2> result) {
        View view = view();
        if (view == null) return;

        List<String> rankTypes = new ArrayList<>();
        for (Post2 post : result) {
            if (!TextUtils.isEmpty(post.leaderboardViewedRankType)) {
                rankTypes.add(post.leaderboardViewedRankType);
            }
            if (!TextUtils.isEmpty(post.leaderboardCompletedRankType)) {
                rankTypes.add(post.leaderboardCompletedRankType);
            }
        }

        // With no rank types there is nothing to fetch, so the posts are sorted, filtered and
        // shown at once.
        if (rankTypes.size() == 0) {
            Collections.sort(result, (o1, o2) -> Integer.compare(o1.order, o2.order));
            chanelPosts = getPublishedPosts(result);
            view.showChannelPostUi(chanelPosts);
            return;
        }

        // The page size equals the number of rank types collected, so there is room for one
        // ranking per type; a type shared by several posts is listed once for each.
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .rankingApi()
                .performSearchRankings(
                        null,
                        rankTypes,
                        RankMode.GLOBAL,
                        null,
                        true,
                        RankApiMap.TOTAL_COUNT,
                        true,
                        0,
                        rankTypes.size(),
                        (status, response, err, sr) -> {
                            if (status == AltazoApiCall.Status.Valid) {
                                for (RankListResponse rankItem : response.getRankings()) {
                                    for (Post2 post : result) {
                                        // Because of the else, a post whose viewed and completed
                                        // rank types are the same string gets only completed set.
                                        if (rankItem.getRankType().equals(post.leaderboardCompletedRankType))
                                            post.completed = rankItem.getUserRank().getCountValue() > 0;
                                        else if (rankItem.getRankType().equals(post.leaderboardViewedRankType))
                                            post.opened = rankItem.getUserRank().getCountValue() > 0;
                                    }
                                }
                            }
                            // Sorting by ascending order happens only here, after every
                            // asynchronous step, and also runs when the ranking call fails,
                            // leaving opened and completed as they were.
                            Collections.sort(result, (o1, o2) -> Integer.compare(o1.order, o2.order));
                            chanelPosts = getPublishedPosts(result);
                            if (view != null) {
                                view.showChannelPostUi(chanelPosts);
                            }
                        }
                );
    }

    /**
     * Sends an open-status update for the loaded channel on the io scheduler; the response and any
     * error are ignored, and nothing happens until channel and channelId are set.
     */
    void updateOpenStatusChannel() {
        if (channel == null || TextUtils.isEmpty(channelId))
            return;

        channelRepository.updateOpenStatusChannel(channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new rx.Observer<UpdateOpenStatusResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(UpdateOpenStatusResponse object) {
                            }
                        }
                );
    }

    /**
     * Records a "followChannel" task activity carrying the channel id for the stored user; with no
     * local user nothing is sent, the response is ignored and errors are only printed.
     */
    private void createActivities(String channelId) {
        List<String> taskLabels = new ArrayList<>();
        taskLabels.add("followChannel");
        CreateActivityRequest.Data data = new CreateActivityRequest.Data();
        data.channelId = channelId;
        UserDBEntity userDB = UserDBEntity.get();
        if (userDB == null)
            return;

        CreateActivityRequest request = new CreateActivityRequest(taskLabels, data);
        taskRepository.createActivity(userDB.user_id, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CreateActivityResponse>() {
                    @Override
                    public void call(CreateActivityResponse createActivityResponse) {
                    }

                }, throwable -> throwable.printStackTrace());
    }

    /**
     * Reads channel and view() without null checks, so the screen must be showing a loaded
     * channel. A paid channel not yet followed, such as price "2.5", shows a subscribe dialog; a
     * paid followed channel opens the post; a zero-price channel opens it only when the post has a
     * seed album id. An empty price matches no branch, so nothing opens.
     */
    void openChallengePostDetail(Post2 post) {
        Context context = view().getContext();
        if (!TextUtils.isEmpty(channel.price) && Float.parseFloat(channel.price) > 0 && !channel.followed) {
            Dialog dialog = DialogFactory.createConfirmDialog(context, context.getString(R.string.confirm_submission),
                    context.getString(R.string.confirm_subscribe), context.getString(R.string.cancel),
                    context.getString(R.string.subscribe));
            dialog.show();
            // The dialog layout must contain btnSubscribe, and tapping it runs
            // callUserFollowsPost, which adds a like because followed is false in this branch.
            dialog.findViewById(R.id.btnSubscribe).setOnClickListener(v -> {
                dialog.dismiss();
                callUserFollowsPost();
            });
        } else if (channel.followed && !TextUtils.isEmpty(channel.price) &&
                Float.parseFloat(channel.price) > 0) {
            Navigator.openChallengePostDetail(context, String.valueOf(channel.id),
                    post.id, channel.title);
        } else if (!TextUtils.isEmpty(channel.price) && Float.parseFloat(channel.price) == 0
                && post != null && !TextUtils.isEmpty(post.tournamentSeedAlbumId)) {
            Navigator.openChallengePostDetail(context, String.valueOf(channel.id),
                    post.id, channel.title);
        }
    }

    /**
     * Admins get the input list as is, even when it is null; everyone else gets a new list holding
     * their own posts plus the ones that are both published and visible, and an empty list for
     * null or empty input.
     */
    private List<Post2> getPublishedPosts(List<Post2> posts) {
        if (UserDBEntity.loggedInAdmin())
            return posts;

        List<Post2> ps = new ArrayList<>();
        if (posts != null && posts.size() > 0) {
            for (Post2 post : posts) {
                if (post.isOwner(UserDBEntity.loggedInId()))
                    ps.add(post);
                else if (post.is_published && post.visibility_show) {
                    ps.add(post);
                }
            }
        }
        return ps;
    }

    /**
     * Each method updates one area of the screen: the main content, the follow header, the price
     * dialog or the post list, each with its own loading and error states.
     */
    interface View extends MvpView {

        void showLoadingContentUi();

        void showContentUi(ChannelDetail channel);

        void showChannelDetailFail();

        void showErrorHeaderChannelFollowUi();

        void showLoadingHeaderChannelFollowUi();

        void showHeaderChannelFollowUi(ChannelDetail channel);

        void showDialogConfirmWithPriceUi(ChannelDetail channel);

        void showLoadingChannelPostUi();

        void showErrorChannelPostUi();

        void showChannelPostUi(List<Post2> posts);

    }

    /**
     * Holds the "home" extra read by getIntentData, and is false when that extra was absent.
     */
    public boolean isHome() {
        return isHome;
    }
}
