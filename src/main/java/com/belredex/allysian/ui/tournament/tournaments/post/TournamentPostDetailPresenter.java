/*
 * Loads and drives a tournament post detail screen, and handles likes, comment flags, comment
 * deletes and completion analytics for that post. Loading is a chain of async callbacks:
 * getChannelPostDetail fetches the channel album, then the post album, then an optional
 * tournament, then the user's viewed/completed rankings, then the post assets. It ends in
 * loadVimeoDirectLinks, which shows the post and may show it again once Vimeo configs arrive. Each
 * step reads view() again and stops if no view is attached, so a detached screen cuts the chain
 * short. The only mutable state is vimeoSubscription, which lets a later load cancel an earlier
 * Vimeo request.
 */
package com.belredex.allysian.ui.tournament.tournaments.post;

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
import com.altazo.sdk.responses.AssetResponse;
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
 * Every public action here takes the view from view() and returns early or skips UI work when it
 * is null, because the server callbacks can arrive after the screen is gone.
 */
class TournamentPostDetailPresenter extends Presenter<TournamentPostDetailPresenter.View> {

    /**
     * Field initializers run before the constructor body, so serverAPI is already set when the
     * constructor builds the virality repository from it.
     */
    private ServerAPI serverAPI = Dependencies.getServerAPI();
    private TaskRepository taskRepository;
    private ChannelRepository channelRepository;
    private IViralityStatsRepository viralityStatsRepository;

    /**
     * Holds the current Vimeo config request so that a new call to loadVimeoDirectLinks can
     * unsubscribe the earlier one before starting another.
     */
    private Subscription vimeoSubscription;

    /**
     * The screen that implements this view also takes video completion callbacks, scroll-to-end
     * events and clicks, so those reach it through the same interface.
     */
    public interface View extends MvpView, OnCompleteListener, ul.media.video.helpers.OnCompleteListener, ScrollPositionObserver.OnScrolledToEndListener,
            android.view.View.OnClickListener {
        void showPostDetail(PostDetail postDetail);

        void showPostOpenStatusSuccess();

        void showPostOpenStatusFail();

        void showProgressBar();

        void hideProgressBar();

        void showRecommendSuccess(boolean isRecommend);

        void showRecommendFail(boolean isRecommend);

        void showMessageError();

        void showMessageErrorPaidPost();

        void reportFlagCommentSuccess();

        void deleteCommentSuccess();

        void deleteCommentFail();

        void showUnPublished();

        void goToChannels(String channelIdFromPost, String postId, String xAllysianInventIdHeaderExtra);
    }

    /**
     * The two repositories are supplied by the caller, and the virality repository is built here
     * from the shared ServerAPI.
     */
    TournamentPostDetailPresenter(TaskRepository taskRepository, ChannelRepository channelRepository) {
        this.taskRepository = taskRepository;
        this.channelRepository = channelRepository;
        this.viralityStatsRepository = new ViralityStatsRepository(serverAPI);
    }

    /**
     * isRecommend true adds a like to the post's album and false removes it, and the flag is
     * passed back to the view so it knows which action succeeded or failed. With no view or no
     * post it does nothing, and offline it only shows a toast. postDetail.id must parse as a long,
     * otherwise Long.parseLong throws.
     */
    void postRecommend(PostDetail postDetail, boolean isRecommend) {
        View mvpView = view();
        if (mvpView == null || postDetail == null) {
            return;
        }

        if (!CommonUtils.isNetworkOnline(mvpView.getContext())) {
            Toast.makeText(mvpView.getContext(), mvpView.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
            return;
        }

        // In both branches, Valid maps to showRecommendSuccess, Invalid to showRecommendFail, and
        // any other status to the generic error message.
        if (!isRecommend) {
            AltazoApiHelper.set(mvpView.getContext()).accountId(UserDBEntity.loggedInId()).likeApi().performRemoveLike(ClassNameApiMap.ALBUM, Long.parseLong(postDetail.id), (status, response, error, os) ->
            {
                switch (status) {
                    case Valid:
                        mvpView.showRecommendSuccess(false);
                        break;

                    case Invalid:
                        mvpView.showRecommendFail(false);
                        break;

                    default:
                        mvpView.showMessageError();
                        break;
                }
            });
        } else {
            AltazoApiHelper.set(mvpView.getContext()).accountId(UserDBEntity.loggedInId()).likeApi().performAddLike(ClassNameApiMap.ALBUM, Long.parseLong(postDetail.id), null, null, true, (status, response, error, os) ->
            {
                switch (status) {
                    case Valid:
                        mvpView.showRecommendSuccess(true);
                        break;

                    case Invalid:
                        mvpView.showRecommendFail(true);
                        break;

                    default:
                        mvpView.showMessageError();
                        break;
                }
            });

        }
    }

    void createActivity(List<String> channels, CreateActivityRequest.Data data) {
        UserDBEntity.get();
    }

    /**
     * Sends one identical "Usage/Shares/Shared" analytic per share, so share_number 3 sends three
     * events and 0 or a negative number sends none. post_id must parse as a long.
     */
    public void setSharedContent(String post_id, int share_number) {
        for (int i = 0; i < share_number; i++) {
            AltazoManager.getInstance().sendAnalytics("Usage", "Shares", "Shared", Long.parseLong(post_id));
        }
    }

    /*
    * Report a comment of the post
    *
    * @param userId User Id
    * @param postId Post Id
    * @param commentId Id of the comment note being flagged
    * */
    void reportActivityPost(String userId, String postId, String commentId) {
        View mvpView = view();
        if (mvpView == null) {
            return;
        }
        // Flags the comment as a NOTE object by its numeric id. Only Valid reaches the view
        // callback; every other status shows a toast instead.
        AltazoApiHelper.set(mvpView.getContext()).accountId(UserDBEntity.loggedInId()).flagApi().performCreateFlag(ClassNameApiMap.NOTE, Long.parseLong(commentId), null, (status, response, error, os) ->
        {
            switch (status) {
                case Valid:
                    mvpView.reportFlagCommentSuccess();
                    break;
                default:
                    Toast.makeText(mvpView.getContext(), R.string.message_error_report_activity, Toast.LENGTH_SHORT).show();
                    break;
            }
        });

    }

    /**
     * Deletes the note by its parsed id. Valid goes to deleteCommentSuccess and every other status
     * goes to deleteCommentFail.
     */
    public void deleteComment(String channelId, String noteId) {
        View mvpView = view();
        if (mvpView == null) {
            return;
        }
        AltazoApiHelper.set(mvpView.getContext()).accountId(UserDBEntity.loggedInId()).noteApi().performDeleteNote(Long.parseLong(noteId), (status, response, error, os) ->
        {
            switch (status) {
                case Valid:
                    mvpView.deleteCommentSuccess();
                    break;

                default:
                    mvpView.deleteCommentFail();
                    break;
            }
        });
    }

    /**
     * The view is captured once, before the async save, so it may be null by the time the callback
     * runs; it is only used to report an error. The audience id is added on every call, but
     * analytics are sent only while the post is not yet completed.
     */
    void updateCompletionContent(PostCompleteContentRequest postCompleteContentRequest, PostDetail postDetail) {
        View mvpView = view();

        boolean isCurrentlyCompleted = postDetail.completed;
        // Add in audience id related to this post
        if (postDetail.albumAudienceId != null) {
            AltazoManager.getInstance().addOrRemoveAudienceIdsToLoggedInUser(new ArrayList<Long>(Collections.singletonList(postDetail.albumAudienceId)), null, null);
        }
        // completed becomes true only after a Valid save. A failed save leaves it false, so the
        // next call sends the completed and badge analytics again.
        if (!isCurrentlyCompleted) {

            if (!TextUtils.isEmpty(postDetail.leaderboardCompletedRankType)) {

                LogCat.d("TournamentPostDetailPresenter", "Sending in Tournament Post completed rankType analytic: " + postDetail.leaderboardCompletedRankType);

                AltazoManager.getInstance().sendAnalytic(postDetail.leaderboardCompletedRankType, null);
            }

            if (postDetail.badgeTags != null) {

                for (String badgeRankType : postDetail.badgeTags) {

                    LogCat.d("TournamentPostDetailPresenter", "Sending in Tournament Post badge rankType analytic: " + badgeRankType);

                    AltazoManager.getInstance().sendAnalytic(badgeRankType, null);
                }
            }

            // Flushes the queued analytics to the server. The local completed flag waits for this
            // result, so it is not set before the server accepts the events.
            AltazoManager.getInstance().forceSaveAnalytics(false, true, (status, response, error, os) -> {
                if (status == AltazoApiCall.Status.Valid) {
                    postDetail.completed = true;
                } else if (mvpView != null) {
                    mvpView.showMessageError();
                }
            });
        }

    }

    /**
     * Entry point of the loading chain. Each step of the chain hands off to the next step from its
     * server callback.
     */
    void getChannelPostDetail(long channelId, long postId) {
        Timber.d("TournamentPostDetailPresenter getChannelPostDetail channelId =" + channelId + " postId=" + postId);
        performLoadChannel(channelId, postId);
    }

    /**
     * Shows the progress bar, then fetches the channel as an album. On success the raw response is
     * passed on, and the conversion happens only once the post is loaded too. An error whose
     * message contains "404" is treated as a paid or inaccessible post; any other failure shows
     * the generic error.
     */
    private void performLoadChannel(long channelId, long postId) {
        View mvpView = view();
        if (mvpView == null) {
            return;
        }
        mvpView.showProgressBar();
        AltazoApiHelper.set(mvpView.getContext()).accountId(UserDBEntity.loggedInId()).albumApi().performGetAlbum(channelId, (status, response, error, os) ->
        {
            switch (status) {
                case Valid:
                    performLoadChannelPost(response, postId);
                    break;
                default:
                    if (error != null && error.getMessage() != null && error.getMessage().contains("404")) {
                        mvpView.showMessageErrorPaidPost();
                    } else {
                        mvpView.showMessageError();
                    }
                    break;
            }
        });
    }

    /**
     * The post is itself an album fetched by postId. Both responses are converted together, with
     * the channel's album id given as the post's parent, before moving on to the tournament step.
     */
    private void performLoadChannelPost(AlbumFullResponse channel, long postId) {
        View mvpView = view();
        if (mvpView == null) {
            return;
        }
        AltazoApiHelper.set(mvpView.getContext()).accountId(UserDBEntity.loggedInId()).albumApi().performGetAlbum(postId, (status, post, error, os) ->
        {
            switch (status) {
                case Valid:
                    performLoadTournament(AltazoProxy.toChannelDetail(channel, null, true), AltazoProxy.toChannelPost(post, channel.getAlbumId().toString(), true));
                    break;
                default:
                    if (error != null && error.getMessage() != null && error.getMessage().contains("404")) {
                        mvpView.showMessageErrorPaidPost();
                    } else {
                        mvpView.showMessageError();
                    }
                    break;
            }

        });
    }

    /**
     * A post without a tournament seed album id skips the tournament fetch and goes straight to
     * the status step.
     */
    private void performLoadTournament(ChannelDetail channel, Post2 post) {
        View mvpView = view();
        if (mvpView == null) {
            return;
        }

        if (TextUtils.isEmpty(post.tournamentSeedAlbumId)) {
            performLoadChannelPostViewedAndCompletedStatus(channel, post);
            return;
        }

        // The callback ignores status and always continues the chain. The fetched result is merged
        // with any tournament response the post already held, so a failed request does not stop
        // the post from loading.
        AltazoApiHelper.set(mvpView.getContext()).accountId(UserDBEntity.loggedInId()).tournamentApi().performGetTournament((Long) null, post.tournamentSeedAlbumId, Ownership.MINE, (status, tourResponse, error, os) ->
        {

            post.setTournamentResponse(new SkylabTournamentResponse(tourResponse, post.getTournamentResponse()));
            performLoadChannelPostViewedAndCompletedStatus(channel, post);
        });
    }

    /**
     * Falls back to performLoadTournament when the post has no tournament response yet. Otherwise
     * it fetches the seed album, stores it on the response whatever the status, and continues to
     * the status step.
     */
    private void performLoadTournamentSeedAlbum(ChannelDetail channel, Post2 post) {
        View mvpView = view();
        if (mvpView == null) {
            return;
        }

        if (post.getTournamentResponse() == null) {
            performLoadTournament(channel, post);
            return;
        }

        AltazoApiHelper.set(mvpView.getContext()).accountId(UserDBEntity.loggedInId()).albumApi().performGetAlbum(post.getTournamentResponse().getItem().getSeedAlbumId(),
                (status, albumResponse, error, os) ->
                {
            post.getTournamentResponse().seedAlbum = albumResponse;

            performLoadChannelPostViewedAndCompletedStatus(channel, post);
        });
    }

    private void performLoadChannelPostViewedAndCompletedStatus(ChannelDetail channel, Post2 post) {
        View mvpView = view();
        if (mvpView == null) {
            return;
        }

        // Collects at most two rank types, viewed and completed, and leaves out empty ones; the
        // page size below equals this count.
        List<String> rankTypeReferences = new ArrayList<>();
        if (!TextUtils.isEmpty(post.leaderboardViewedRankType)) {
            rankTypeReferences.add(post.leaderboardViewedRankType);
        }
        if (!TextUtils.isEmpty(post.leaderboardCompletedRankType)) {
            rankTypeReferences.add(post.leaderboardCompletedRankType);
        }

        // With no rank types there is nothing to look up, so the post keeps its current opened and
        // completed values and goes straight to assets.
        if (rankTypeReferences.size() == 0) {
            performLoadChannelPostAssets(channel, post);
            return;
        }

        AltazoApiHelper.set(mvpView.getContext()).accountId(UserDBEntity.loggedInId()).rankingApi().performSearchRankings(null, rankTypeReferences, RankMode.GLOBAL, null, true, RankApiMap.TOTAL_COUNT, true, 0, rankTypeReferences.size(), (status, rankMetricResults, error, os) ->
        {
            // Both flags are reset before the status check, so a failed lookup shows the post as
            // neither opened nor completed. A count above 0 sets a flag; for example, a completed
            // ranking with count 1 sets completed to true.
            post.opened = false;
            post.completed = false;

            switch (status) {
                case Valid:
                    for (RankListResponse rank : rankMetricResults.getRankings()) {
                        if (rank.getRankType().equals(post.leaderboardCompletedRankType)) {
                            post.completed = rank.getUserRank().getCountValue() > 0;
                        } else if (rank.getRankType().equals(post.leaderboardViewedRankType)) {
                            post.opened = rank.getUserRank().getCountValue() > 0;
                        }
                    }
                    break;
            }

            // Runs for every status, so a ranking failure never blocks the asset load.
            performLoadChannelPostAssets(channel, post);
        });
    }

    private void performLoadChannelPostAssets(ChannelDetail channel, Post2 post) {
        View mvpView = view();
        if (mvpView == null) {
            return;
        }

        // assetsOrder lists the ids of the assets to fetch.
        List<Long> assetIds = post.assetsOrder;
        // A post with no asset ids shows an error toast but is still displayed, with an empty
        // content list.
        if (assetIds == null || assetIds.size() == 0) {
            ToastHelp.textError("Error: No assets on post, albumId: " + post.id);

            loadVimeoDirectLinks(AltazoProxy.toChannelPostDetail(channel, post, new ArrayList<>()));
            return;
        }

        AltazoApiHelper.set(mvpView.getContext()).accountId(UserDBEntity.loggedInId()).assetApi().performSearchAssets(null, assetIds, null, AssetApiMap.ID, null, null, 0, assetIds.size(), (status, response, error, os) ->
        {
            switch (status) {
                case Valid:
                    List<PostDetail.Content> contents = new ArrayList<>();

                    for (AssetResponse assetResponse : response.getItems()) {
                        contents.add(AltazoProxy.toPostDetailContent(assetResponse, channel, post, true));
                    }

                    // Resolve video links off the main thread before showing the post
                    Observable.from(contents).map(content -> {
                        if ((PostContentType.VIDEO.toString().equals(content.content_type_id)
                                || PostContentType.VIMEO.toString().equals(content.content_type_id))
                                && !Utils.isVideo(content.file_name)) {
                            try {
                                content.file_name = AltazoManager.readUrl(content.file_name);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return content;
                    }).toList().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                            .subscribe(list -> loadVimeoDirectLinks(AltazoProxy.toChannelPostDetail(channel, post, contents)),
                            e -> {
                                if (e != null) {
                                    e.printStackTrace();
                                }
                            });
                    break;

                default:
                    if (error != null && error.getMessage() != null && error.getMessage().contains("404")) {
                        mvpView.showMessageErrorPaidPost();
                    } else {
                        mvpView.showMessageError();
                    }
                    break;
            }
        });
    }

    /**
     * Shows the post straight away, then looks up direct links for Vimeo contents and shows the
     * post a second time once they are filled in.
     */
    private void loadVimeoDirectLinks(PostDetail postDetail) {
        // Actually send up analytic, if exists, to indicate user has opened the post
        AltazoManager.getInstance().sendAnalytic(postDetail.leaderboardViewedRankType, null);

        View mvpView = view();
        if (mvpView != null) {
            Timber.d("TournamentPostDetailPresenter showPostDetail without video loading");
            mvpView.showPostDetail(postDetail);
        }

        // The HashSet removes duplicates, so two contents with the same Vimeo link cause one
        // request.
        Set<String> vimeoLinks = new HashSet<String>();
        for (int i = 0; i < postDetail.contents.size(); i++) {
            if (PostContentType.VIMEO.toString().equals(postDetail.contents.get(i).content_type_id)
                    && !Utils.isVideo(postDetail.contents.get(i).file_name)) {
                vimeoLinks.add(postDetail.contents.get(i).file_name);
            }
        }

        if (!vimeoLinks.isEmpty()) {
            // Cancels any earlier Vimeo request that is still running, so an older result cannot
            // overwrite the post after a reload.
            if ((vimeoSubscription != null) && (!vimeoSubscription.isUnsubscribed())) {
                vimeoSubscription.unsubscribe();
            }
            LogCat.e("TournamentPostDetailPresenter", "TODO: replace getVimeoVideo");
            // Each link is fetched on io and the results are gathered into one list, then handled
            // on the main thread. An error is only logged, which leaves the post as it was first
            // shown.
            vimeoSubscription = Observable.from(vimeoLinks)
                    .flatMap(link -> {
                        return serverAPI.getVimeoVideo(link);
                    })
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                                if (list != null) {
                                    updateVimeoDataInPost(postDetail, list);
                                }
                                View currentView = view();
                                if (currentView != null) {
                                    Timber.d("TournamentPostDetailPresenter showPostDetail after video loading");
                                    currentView.showPostDetail(postDetail);
                                }
                            }, e -> {
                                Log.d("Dependencies", "VIMEO Parsing Error: " + e.getMessage());
                            }
                    );
            // Added to the presenter's subscriptions so it is tracked along with the others.
            subscriptions.add(vimeoSubscription);
        }
    }

    // Replaces Vimeo links with the highest progressive file and the largest available thumbnail
    private void updateVimeoDataInPost(PostDetail postDetail, List<GetVimeoVideoConfigResponse> list) {
        // A content matches a response when the response's share URL contains its file_name and
        // that name is not already a video file.
        Timber.d("TournamentPostDetailPresenter updateVimeoDataInPost");
        for (GetVimeoVideoConfigResponse response : list) {
            for (int i = 0; i < postDetail.contents.size(); i++) {
                PostDetail.Content content = postDetail.contents.get(i);
                if (!Utils.isVideo(content.file_name) && response.video.shareUrl.contains(content.file_name)) {
                    // Keeps the progressive file with the greatest height. For heights 360, 720
                    // and 540, maxCount goes from 0 to 360 to 720 and 540 is skipped, so the 720
                    // URL wins. If every height is 0, file_name stays unchanged.
                    int maxCount = 0;
                    for (int j = 0; j < response.request.files.progressive.size(); j++) {
                        if (response.request.files.progressive.get(j).height > maxCount) {
                            maxCount = response.request.files.progressive.get(j).height;
                            content.file_name = response.request.files.progressive.get(j).url;
                        }
                    }

                    // Uses the largest thumbnail that is present, in the order 1280, 960, 640,
                    // base, and falls back to an empty string.
                    content.file_path = response.video.thumbs.thumb1280 != null ? response.video.thumbs.thumb1280 :
                            (response.video.thumbs.thumb960 != null ? response.video.thumbs.thumb960 :
                                    (response.video.thumbs.thumb640 != null ? response.video.thumbs.thumb640 :
                                            (response.video.thumbs.thumbBase != null ? response.video.thumbs.thumbBase : "")));
                }
            }
        }
    }

    void postOpenStatus(String postId) {
        View mvpView = view();
        LogCat.e("TournamentPostDetailPresenter", "TODO: replace postOpenStatus");

    }
}
