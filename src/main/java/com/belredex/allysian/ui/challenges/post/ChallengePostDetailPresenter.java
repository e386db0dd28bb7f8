/*
 * Loads a challenge post for display through a chain of asynchronous calls, and also handles
 * likes, comment flagging, comment deletion and completion analytics for it. getChannelPostDetail
 * is the entry point: it fetches the channel album, then the post album, then an optional
 * tournament and its submissions, then optional view and completion rankings, then the post's
 * assets, and ends by showing the post and resolving Vimeo links. Each step starts the next one
 * from its own callback, and each re-reads view() and stops if it is null. The only state kept
 * between calls is vimeoSubscription, which lets a new Vimeo lookup cancel the one still running.
 */
package com.belredex.allysian.ui.challenges.post;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ChannelDetail;
import com.belredex.allysian.data.api.models.CreateActivityRequest;
import com.belredex.allysian.data.api.models.GetVimeoVideoConfigResponse;
import com.belredex.allysian.data.api.models.PostCompleteContentRequest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.data.entities.PostDetail;
import com.belredex.allysian.data.enums.PostContentType;
import com.belredex.allysian.data.repository.ViralityStatsRepository;
import com.belredex.allysian.domain.repository.ChannelRepository;
import com.belredex.allysian.domain.repository.IViralityStatsRepository;
import com.belredex.allysian.domain.repository.TaskRepository;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.training.post.ScrollPositionObserver;
import com.belredex.allysian.utils.CommonUtils;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.ToastHelp;
import com.altazo.responses.SkylabTournamentResponse;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AssetApiMap;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.RankApiMap;
import com.altazo.sdk.enums.RankMode;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AlbumResponse;
import com.altazo.sdk.responses.AssetResponse;
import com.altazo.sdk.responses.GameLevelResponse;
import com.altazo.sdk.responses.GameObjectListResponse;
import com.altazo.sdk.responses.GameObjectResponse;
import com.altazo.sdk.responses.RankListResponse;
import com.altazo.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

import ul.media.youtube.helpers.OnCompleteListener;

/**
 * The presenter is bound to its own nested View interface, and every method treats view() as
 * possibly null, because a callback can return after the screen has gone.
 */
public class ChallengePostDetailPresenter extends Presenter<ChallengePostDetailPresenter.View> {

    private TaskRepository taskRepository;
    private ChannelRepository channelRepository;
    private IViralityStatsRepository viralityStatsRepository;
    /**
     * Used directly only to fetch Vimeo video configs in loadVimeoDirectLinks; it is taken from
     * Dependencies rather than passed in.
     */
    private ServerAPI serverAPI;

    /**
     * Holds the Vimeo config request that is still running, so a later loadVimeoDirectLinks can
     * unsubscribe it before starting a new one.
     */
    private Subscription vimeoSubscription;

    /**
     * Only the two repositories come from the caller; the server API is looked up globally and
     * reused to build the virality repository.
     */
    ChallengePostDetailPresenter(TaskRepository taskRepository, ChannelRepository channelRepository) {
        this.serverAPI = Dependencies.getServerAPI();
        this.taskRepository = taskRepository;
        this.channelRepository = channelRepository;
        this.viralityStatsRepository = new ViralityStatsRepository(serverAPI);
    }

    /**
     * isLiked is the requested new state: false removes the like from the post's album and true
     * adds one, and the same flag is echoed back to the view. When offline, only a connection
     * toast is shown and no request is made. post.id must parse as a long, or Long.parseLong
     * throws before any request.
     */
    void postRecommend(PostDetail post, boolean isLiked) {
        View view = view();
        if (view == null || post == null)
            return;

        if (!CommonUtils.isNetworkOnline(view.getContext())) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
        } else {
            if (!isLiked) {
                // The Valid status reports success and Invalid reports a failure for this action;
                // every other status falls to the generic error.
                AltazoApiHelper.set(view.getContext()).accountId(UserDBEntity.loggedInId()).likeApi().performRemoveLike(ClassNameApiMap.ALBUM, Long.parseLong(post.id), (status, response, error, originalRequest) -> {
                    switch (status) {
                        case Valid:
                            view.showRecommendSuccess(false);
                            break;
                        case Invalid:
                            view.showRecommendFail(false);
                            break;
                        default:
                            view.showMessageError();
                            break;
                    }
                });
            } else {
                // Same three-way status handling as the removal branch, with true passed to the
                // view so it knows a like was being added.
                AltazoApiHelper.set(view.getContext()).accountId(UserDBEntity.loggedInId()).likeApi().performAddLike(ClassNameApiMap.ALBUM ,Long.parseLong(post.id), null, null, true, (status, response, error, originalRequest) -> {
                    switch (status) {
                        case Valid:
                            view.showRecommendSuccess(true);
                            break;
                        case Invalid:
                            view.showRecommendFail(true);
                            break;
                        default:
                            view.showMessageError();
                            break;
                    }
                });
            }
        }
    }



    void createActivity(List<String> uploadImageFiles, CreateActivityRequest.Data data) {

        UserDBEntity.get();
    }



    /**
     * Sends one Usage/Shares/Shared analytic per share, all tagged with the post id, so
     * share_number 3 sends three events and 0 or a negative count sends none. A post_id that is
     * not numeric throws on the first pass, before anything is sent.
     */
    public void setSharedContent(String post_id, int share_number){

        for(int i=0;i<share_number;i++) {
            AltazoManager.getInstance().sendAnalytics("Usage", "Shares", "Shared", Long.valueOf(Long.parseLong(post_id)));
        }
    }



    /**
     * Only commentId reaches the request; it is flagged as an object of the NOTE class. A
     * non-Valid status shows a toast directly instead of calling back into the view.
     */
    void reportActivityPost(String userId, String postId, String commentId) {
        View view = view();
        if (view == null)
            return;

        AltazoApiHelper.set(view.getContext()).accountId(UserDBEntity.loggedInId()).flagApi().performCreateFlag(ClassNameApiMap.NOTE, Long.parseLong(commentId),null,(status, response, error, originalRequest) -> {
            switch (status) {
                case Valid:
                    view.reportFlagCommentSuccess();
                    break;
                default:
                    Toast.makeText(view.getContext(), R.string.message_error_report_activity, Toast.LENGTH_SHORT).show();
                    break;
            }
        });
    }

    /**
     * The note is deleted by commentId alone, and any status other than Valid is reported as a
     * failed deletion.
     */
    public void deleteComment(String postId, String commentId) {

        View view = view();
        if (view == null)
            return;

        AltazoApiHelper.set(view.getContext()).accountId(UserDBEntity.loggedInId()).noteApi().performDeleteNote(Long.parseLong(commentId), (status, response, error, originalRequest) -> {
            switch (status) {
                case Valid:
                    view.deleteCommentSuccess();
                    break;
                default:
                    view.deleteCommentFail();
                    break;
            }
        });
    }

    /**
     * The view is read once, before any request, and may be null; post must not be null because it
     * is read straight away. The audience id is added on every call, but the analytics are sent
     * only while post.completed is still false. completed becomes true only after the forced save
     * returns Valid, so after a failed save a later call sends the same analytics again.
     */
    void updateCompletionContent(PostCompleteContentRequest request, PostDetail post) {
        View view = view();
        boolean hasBeenCompleted = post.completed;

        if (post.albumAudienceId != null) {
            AltazoManager.getInstance().addOrRemoveAudienceIdsToLoggedInUser(new ArrayList<>(Collections.singletonList(post.albumAudienceId)),null,null);
        }

        if (!hasBeenCompleted) {
            if (!TextUtils.isEmpty(post.leaderboardCompletedRankType)) {
                LogCat.d("ChallengePostDetailPresenter", "Sending in Tournament Post completed rankType analytic: " + post.leaderboardCompletedRankType);
                AltazoManager.getInstance().sendAnalytic(post.leaderboardCompletedRankType,null);
            }
            if(post.badgeTags != null) {
                for(String badgeTag: post.badgeTags) {
                    LogCat.d("ChallengePostDetailPresenter", "Sending in Tournament Post badge rankType analytic: " + badgeTag);
                    AltazoManager.getInstance().sendAnalytic(badgeTag,null);
                }
            }
            // Forces the queued analytics to be saved now, so completion is marked on the post
            // only once the server has accepted them.
            AltazoManager.getInstance().forceSaveAnalytics(false,true,(status, response, error, originalRequest) -> {
                if (status == AltazoApiCall.Status.Valid)
                    post.completed = true;
                else {
                    if (view != null) {
                        view.showMessageError();
                    }
                }
            });
        }
    }

    /**
     * Public entry for loading; it logs the two ids and starts the chain with the channel.
     */
    void getChannelPostDetail(long channelId, long postId) {
        Timber.d("ChallengePostDetailPresenter getChannelPostDetail channelId =" + channelId + " postId=" + postId);
        performLoadChannel(channelId, postId);
    }

    /**
     * Shows the progress bar before the first request. The channel id is fetched as an album, and
     * on success the whole album response is handed on to the post lookup. An error whose message
     * contains "404" is shown as the paid-post message, and every other failure, including one
     * with no error or message, as the generic error.
     */
    private void performLoadChannel(long channelId, long postId) {
        View view = view();
        if (view == null)
            return;
        view.showProgressBar();

        AltazoApiHelper.set(view.getContext()).accountId(UserDBEntity.loggedInId()).albumApi().performGetAlbum(channelId, (status, response, error, originalRequest) -> {
            switch (status) {
                case Valid:
                    performLoadChannelPost(response, postId);
                    break;
                default:
                    if (error != null && error.getMessage()!=null) {
                        if (error.getMessage().contains("404")) {
                            view.showMessageErrorPaidPost();
                        } else {
                            view.showMessageError();
                        }
                    } else {
                        view.showMessageError();
                    }
                    break;
            }
        });
    }

    /**
     * The post is itself an album fetched by postId. On success both albums are converted, and the
     * channel's album id is given as the post's parent id. Failures are sorted the same way as in
     * performLoadChannel.
     */
    private void  performLoadChannelPost(AlbumFullResponse channel, long postId) {
        View view = view();
        if (view == null)
            return;

        AltazoApiHelper.set(view.getContext()).accountId(UserDBEntity.loggedInId()).albumApi().performGetAlbum(postId,(status, response, error, originalRequest) -> {
            switch (status) {
                case Valid:
                    performLoadTournament(AltazoProxy.toChannelDetail(channel, null, true),
                            AltazoProxy.toChannelPost(response, channel.getAlbumId().toString(), true));
                    break;
                default:
                    if (error != null && error.getMessage()!=null) {
                        if (error.getMessage().contains("404")) {
                            view.showMessageErrorPaidPost();
                        } else {
                            view.showMessageError();
                        }
                    } else {
                        view.showMessageError();
                    }
                    break;
            }
        });
    }

    /**
     * A post with no tournament seed album id skips the tournament steps and goes straight to the
     * ranking lookup. Otherwise the tournament for that seed is requested with Ownership.MINE, and
     * the reply is wrapped together with any tournament already on the post. An inactive
     * tournament goes on to the submissions search; an active one is stored on the post at once.
     */
    private void performLoadTournament(ChannelDetail channelDetail, Post2 post) {
        View view = view();
        if (view == null)
            return;

        if (TextUtils.isEmpty(post.tournamentSeedAlbumId)) {
            performLoadChannelPostViewedAndCompletedStatus(channelDetail, post);
            return;
        }

        AltazoApiHelper.set(view.getContext()).accountId(UserDBEntity.loggedInId()).tournamentApi().performGetTournament(null, post.tournamentSeedAlbumId , Ownership.MINE,(status, response, error, originalRequest) -> {
            SkylabTournamentResponse response2 = new SkylabTournamentResponse(response,post.getTournamentResponse());
            if (!response2.isActive()) {
                performLoadChallengeSubmissions(channelDetail, post, response2);
            } else {
                post.setTournamentResponse(new SkylabTournamentResponse(response,post.getTournamentResponse()));
                performLoadChannelPostViewedAndCompletedStatus(channelDetail, post);
            }
        });
    }

    /**
     * Looks up submission albums tagged "tournament-" plus the mission id, so mission 42 gives
     * "tournament-42". It asks for page 0 with room for two results, and it requires getItem() and
     * its mission id to be non-null.
     */
    private void performLoadChallengeSubmissions(final ChannelDetail channelDetail, final Post2 post, final SkylabTournamentResponse tournamentResponse) {
        View view = view();
        if(view == null) return;
        String tournamentTags = "tournament-"+tournamentResponse.getItem().getMissionId().toString();

        AltazoApiHelper.set(view.getContext()).accountId(UserDBEntity.loggedInId()).albumApi().performSearchAlbums(null, null, null, null, tournamentTags, null, null, 0, 2, null, null, null, (status, albums, error, originalRequest) -> {
            // Only when exactly two albums come back are they built into one level holding two
            // game objects. That level replaces the levels of the first pack of the first game,
            // and that pack becomes the active pack. With any other count, or a failed search, the
            // tournament is left as it was.
            if(status.equals(AltazoApiCall.Status.Valid) && albums.getCount().equals(2)){
                GameObjectResponse objectOne = new GameObjectResponse();
                GameObjectResponse objectTwo = new GameObjectResponse();
                objectOne.setAlbum((AlbumResponse)albums.getItems().get(0));
                objectTwo.setAlbum((AlbumResponse)albums.getItems().get(1));

                GameLevelResponse levelResponse = new GameLevelResponse();
                // Assumes a new GameLevelResponse already has a non-null game object list; the two
                // objects are added to it, and the list is then set on a new
                // GameObjectListResponse.
                List<GameObjectResponse> objectResponses = levelResponse.getGameObjects().getItems();
                objectResponses.add(objectOne);
                objectResponses.add(objectTwo);
                GameObjectListResponse objectList = new GameObjectListResponse();
                objectList.setItems(objectResponses);
                levelResponse.setGameObjects(objectList);

                List<GameLevelResponse> levelResponses = new ArrayList<>();
                levelResponses.add(levelResponse);
                tournamentResponse.getItem().getGames().getItems().get(0).getPacks().getItems().get(0).getLevels().setItems(levelResponses);

                tournamentResponse.getItem().setActivePackId(tournamentResponse.getItem().getGames().getItems().get(0).getPacks().getItems().get(0).getPackId());

            }

            // The tournament is put on the post only when its seed album id equals the post's
            // numeric seed id. The chain goes on to the ranking step in every case.
            if (!TextUtils.isEmpty(post.tournamentSeedAlbumId) && Long.parseLong(post.tournamentSeedAlbumId) == tournamentResponse.getItem().getSeedAlbumId()) {
                post.setTournamentResponse(new SkylabTournamentResponse(tournamentResponse,post.getTournamentResponse()));
            }
            performLoadChannelPostViewedAndCompletedStatus(channelDetail, post);
        });
    }

    private void performLoadTournamentSeedAlbum(final ChannelDetail channelDetail, final Post2 post) {
        View view = view();
        if (view == null)
            return;

        if (post.getTournamentResponse() == null) {
            performLoadTournament(channelDetail, post);
            return;
        }

        AltazoApiHelper.set(view.getContext()).accountId(UserDBEntity.loggedInId()).albumApi().performGetAlbum(post.getTournamentResponse().getItem().getSeedAlbumId(), (status, response, error, originalRequest) -> {
            post.getTournamentResponse().seedAlbum = response;
            performLoadChannelPostViewedAndCompletedStatus(channelDetail, post);
        });
    }

    /**
     * Gathers up to two rank types, for viewed and completed. When the post has neither, the
     * ranking request is skipped and the assets are loaded directly.
     */
    private void performLoadChannelPostViewedAndCompletedStatus(final ChannelDetail channelDetail, final Post2 post) {
        View view = view();
        if (view == null)
            return;

        List<String> rankTypes = new ArrayList<>();
        if (!TextUtils.isEmpty(post.leaderboardViewedRankType)) {
            rankTypes.add(post.leaderboardViewedRankType);
        }
        if (!TextUtils.isEmpty(post.leaderboardCompletedRankType)) {
            rankTypes.add(post.leaderboardCompletedRankType);
        }
        if (rankTypes.size() == 0) {
            performLoadChannelPostAssets(channelDetail, post);
            return;
        }

        // Asks for the user's global total-count rankings, with a page size equal to the number of
        // rank types requested.
        AltazoApiHelper.set(view.getContext()).accountId(UserDBEntity.loggedInId()).rankingApi().performSearchRankings(null, rankTypes, RankMode.GLOBAL, null, true, RankApiMap.TOTAL_COUNT, true, 0, rankTypes.size(), (status, response, error, originalRequest) -> {
            // Both flags are reset before the status is read, so any non-Valid reply leaves the
            // post shown as unopened and not completed.
            post.opened = false;
            post.completed = false;
            switch (status) {
                case Valid:
                    for (RankListResponse rankFullResponse : response.getRankings()) {
                        if (rankFullResponse.getRankType().equals(post.leaderboardCompletedRankType)) {
                            // A count above zero means done: a count of 3 gives true and 0 gives
                            // false. If both rank types are the same string, only this completed
                            // branch matches.
                            post.completed = rankFullResponse.getUserRank().getCountValue() > 0;
                        } else if (rankFullResponse.getRankType().equals(post.leaderboardViewedRankType)){
                            post.opened = rankFullResponse.getUserRank().getCountValue() > 0;
                        }
                    }
                // The Valid case has no break, so it runs on into this shared branch and the
                // assets are loaded whatever the status.
                case Invalid:
                default:
                    performLoadChannelPostAssets(channelDetail, post);
                    break;
            }
        });

    }

    /**
     * An empty or null asset order shows an error toast, and the post is still shown with an empty
     * content list. Otherwise the assets are searched by id, with a page size equal to the number
     * of ids.
     */
    private void performLoadChannelPostAssets(final ChannelDetail channel, final Post2 post) {
        View view = view();
        if (view == null)
            return;
        List<Long> assetsOrders = post.assetsOrder;
        if (assetsOrders == null || assetsOrders.size() == 0) {
            ToastHelp.textError("Error: No assets on post, albumId: " + post.id);
            loadVimeoDirectLinks(AltazoProxy.toChannelPostDetail(channel, post, new ArrayList<>()));
            return;
        }

        AltazoApiHelper.set(view.getContext()).accountId(UserDBEntity.loggedInId()).assetApi().performSearchAssets(null, assetsOrders, null, AssetApiMap.ID, null, null, 0, assetsOrders.size(), (status, response, error, originalRequest) -> {
            switch (status) {
                case Valid:
                    List<PostDetail.Content> list  = new ArrayList<>();
                    for (AssetResponse asset : response.getItems()) {
                        list.add(AltazoProxy.toPostDetailContent(asset, channel, post, true));
                    }
                    Observable.from(list).map(content -> {
                            // VIDEO and VIMEO contents whose file name is not already a video file
                            // have it replaced by AltazoManager.readUrl on the io thread. If that
                            // throws, the exception is printed and the old name is kept.
                            if ((PostContentType.VIDEO.toString().equals(content.content_type_id) || PostContentType.VIMEO.toString().equals(content.content_type_id)) && !Utils.isVideo(content.file_name)) {
                            try {
                                content.file_name =  AltazoManager.readUrl(content.file_name);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        return content;
                    }).toList().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(contentList -> loadVimeoDirectLinks(AltazoProxy.toChannelPostDetail(channel, post, list)), error1 -> {
                        if (error1 != null) {
                            error1.printStackTrace();
                        }
                    });
                    break;
                default:
                // Failed asset searches use the same "404" test as the earlier steps to choose
                // between the paid-post and generic messages.
                if (error != null && error.getMessage()!=null) {
                    if (error.getMessage().contains("404")) {
                        view.showMessageErrorPaidPost();
                    } else {
                        view.showMessageError();
                    }
                } else {
                    view.showMessageError();
                }
                break;
            }
        });
    }

    /**
     * Sends the viewed rank type analytic and shows the post at once, before any Vimeo work. VIMEO
     * contents whose file name is not yet a video file are taken as Vimeo ids, collected in a set
     * so that two contents with the same id cause one request.
     */
    private void loadVimeoDirectLinks(PostDetail post) {

        AltazoManager.getInstance().sendAnalytic(post.leaderboardViewedRankType,null);

        View view = view();
        if (view != null) {
            Timber.d("ChallengePostDetailPresenter showPostDetail without video loading");
            view.showPostDetail(post);
        }
        Set<String> vimeoIds = new HashSet<>();
        for (int i = 0; i < post.contents.size(); i++) {
            if (PostContentType.VIMEO.toString().equals(post.contents.get(i).content_type_id) && !Utils.isVideo(post.contents.get(i).file_name)) {
                vimeoIds.add(post.contents.get(i).file_name);
            }
        }
        if (!vimeoIds.isEmpty()) {
            // Cancels a Vimeo request that is still running, so results from an earlier load
            // cannot overwrite this post.
            if (vimeoSubscription != null && !vimeoSubscription.isUnsubscribed()) {
                vimeoSubscription.unsubscribe();
            }
            LogCat.e("ChallengePostDetailPresenter", "TODO: replace getVimeoVideo");
            // flatMap can emit the configs in any order; updateVimeoDataInPost matches each one by
            // its share URL, so the order is not needed. The post is then shown a second time with
            // the resolved links. A failure is only logged, and the view keeps the first display.
            vimeoSubscription = Observable.from(vimeoIds).flatMap(vimeoId -> serverAPI.getVimeoVideo(vimeoId)).toList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(vimeoConfigs -> {
                if (vimeoConfigs != null) {
                    updateVimeoDataInPost(post, vimeoConfigs);
                }
                // The view is read again here, so a view that has since detached is not used.
                View currentView = view();
                if (currentView != null) {
                    Timber.d("ChallengePostDetailPresenter showPostDetail after video loading");
                    currentView.showPostDetail(post);
                }
            }, error -> {
                Log.d("Dependencies", "VIMEO Parsing Error: "+error.getMessage());
            });
            // Also registered with the presenter's subscriptions, alongside the field that holds
            // it.
            subscriptions.add(vimeoSubscription);
        }
    }

    /**
     * For each config, every content whose file name is not a video file and appears inside the
     * config's share URL is updated. The content gets the URL of the tallest progressive file;
     * with heights 360, 720 and 540 the 720 URL wins. Because the height starts at 0, a file of
     * height 0 is never picked, and the name stays unchanged if no file has a positive height.
     */
    private void updateVimeoDataInPost(PostDetail post, List<GetVimeoVideoConfigResponse> vimeoConfigs) {
        Timber.d("ChallengePostDetailPresenter updateVimeoDataInPost");
        for (GetVimeoVideoConfigResponse vimeo : vimeoConfigs) {
            for (int i = 0; i < post.contents.size(); i++) {
                PostDetail.Content content = post.contents.get(i);
                if (!Utils.isVideo(content.file_name) && vimeo.video.shareUrl.contains(content.file_name)) {
                    int height = 0;
                    for (int j = 0; j < vimeo.request.files.progressive.size(); j++) {
                        if (vimeo.request.files.progressive.get(j).height > height) {
                            height = vimeo.request.files.progressive.get(j).height;
                            content.file_name = vimeo.request.files.progressive.get(j).url;
                        }
                    }
                    // The thumbnail falls back from 1280 to 960 to 640 to the base thumbnail, and
                    // is set to an empty string if all of them are null.
                    content.file_path = vimeo.video.thumbs.thumb1280 != null ? vimeo.video.thumbs.thumb1280 : vimeo.video.thumbs.thumb960 != null ? vimeo.video.thumbs.thumb960 : vimeo.video.thumbs.thumb640 != null ? vimeo.video.thumbs.thumb640 : vimeo.video.thumbs.thumbBase != null ? vimeo.video.thumbs.thumbBase : "";
                }
            }
        }
    }

    void postOpenStatus(String postId) {
        View view = view();

        LogCat.e("ChallengePostDetailPresenter", "TODO: replace postOpenStatus");
    }

    /**
     * Besides the screen callbacks below, the implementing screen must also take completion events
     * from two media helper listeners, scroll-to-end events and clicks.
     */
    public interface View extends MvpView, OnCompleteListener, ul.media.video.helpers.OnCompleteListener, ScrollPositionObserver.OnScrolledToEndListener, android.view.View.OnClickListener {

        void showProgressBar();

        void hideProgressBar();

        void showMessageError();

        /**
         * Chosen by the loading steps when an error message contains "404".
         */
        void showMessageErrorPaidPost();

        /**
         * isLiked repeats the state that was requested, so true means a like was added and false
         * means it was removed.
         */
        void showRecommendSuccess(boolean isLiked);

        void showRecommendFail(boolean isLiked);

        void showPostDetail(PostDetail detail);

        void goToChannels(String channelId, String postId, String sectionId);

        void reportFlagCommentSuccess();

        void deleteCommentSuccess();

        void deleteCommentFail();

        void showUnPublished();

        void showPostOpenStatusSuccess();

        void showPostOpenStatusFail();

    }
}
