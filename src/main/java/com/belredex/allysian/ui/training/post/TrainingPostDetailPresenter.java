/*
 * Loads one training post for the detail screen and handles what the user does there: marking it
 * complete, liking it, reporting or deleting comments, and recording shares. Loading is a chain of
 * callbacks, each starting only after the previous one succeeds. The chain fetches the level
 * category, the tier album, the post album, ranking counts for viewed and completed status, and
 * then the post's assets. Vimeo share links are then swapped for direct file URLs before the
 * assembled TrainingPostDetail reaches the view. Each loading step reads view() again and stops if
 * it is null. tPost keeps the last loaded post so later like actions can use its id.
 */
package com.belredex.allysian.ui.training.post;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.CreateActivityRequest;
import com.belredex.allysian.data.api.models.GetVimeoVideoConfigResponse;
import com.belredex.allysian.data.api.models.PostCompleteContentRequest;
import com.belredex.allysian.data.api.models.RecommendPostRequest;
import com.belredex.allysian.data.api.models.TrainingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.TierPost;
import com.belredex.allysian.data.entities.TrainingPostDetail;
import com.belredex.allysian.data.enums.PostContentType;
import com.belredex.allysian.data.repository.ViralityStatsRepository;
import com.belredex.allysian.domain.repository.TaskRepository;
import com.belredex.allysian.domain.repository.TrainingRepository;
import com.belredex.allysian.altazo.ActivityPostFactory;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.pdf.PDFHelper;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.listener.ListenerDeleteContent;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AssetApiMap;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.RankApiMap;
import com.altazo.sdk.enums.RankMode;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AssetResponse;
import com.altazo.sdk.responses.RankListResponse;
import com.altazo.utils.Utils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Presenter for the training post detail screen; repository and API work runs off the main thread
 * and results are delivered to the attached View.
 */
class TrainingPostDetailPresenter extends Presenter<TrainingPostDetailPresenter.View> {
    private TrainingRepository trainingRepository;
    private TaskRepository taskRepository;
    private ViralityStatsRepository viralityStatsRepository;
    private ServerAPI serverAPI;
    /**
     * Package-private flag; reset to false each time an unlocked post starts resolving its Vimeo
     * links.
     */
    boolean isAllVimeoLinksLoaded = false;

    /**
     * Holds the Vimeo lookup currently running, so a new load can unsubscribe the previous one
     * before starting its own.
     */
    private Subscription vimeoSubscription;
    /**
     * Last post built by performLoadTierPostAssets; postRecommend reads its id when saving the
     * like state locally.
     */
    private TrainingPostDetail tPost;

    /**
     * Read inside the analytics-save callback of updateCompletionContent, so the value at callback
     * time decides whether an activity card is created; defaults to false.
     */
    private boolean createCompletedActivity;

    /**
     * Gets the shared ServerAPI from Dependencies and builds the virality repository on that same
     * instance.
     */
    TrainingPostDetailPresenter(TrainingRepository trainingRepository,
                                TaskRepository taskRepository) {
        serverAPI = Dependencies.getServerAPI();
        this.taskRepository = taskRepository;
        this.trainingRepository = trainingRepository;
        viralityStatsRepository = new ViralityStatsRepository(serverAPI);
    }

    /**
     * Records a completed post: it adds the post's audience id, and for a post not yet complete it
     * sends rank-type analytics, flushes them, and then creates an activity card or marks the post
     * complete directly.
     */
    void updateCompletionContent(final PostCompleteContentRequest request, final TrainingPostDetail trainingPost) {
        final View view = view();

        // Taken before any async work, so the check inside the callback uses the completion state
        // at call time.
        final boolean isPostAlreadyCompleted = trainingPost.completed;

        //add the post's audience id to the logged in user
        if (trainingPost.albumAudienceId != null) {
            // Runs before the completion check, so the audience id is added even for a post that
            // was already completed.
            AltazoManager.getInstance().addOrRemoveAudienceIdsToLoggedInUser(new ArrayList<Long>(Collections.singletonList(trainingPost.albumAudienceId)), null, null);
        }

        if (!isPostAlreadyCompleted) {

            // A null or empty completed rank type sends no analytic for it.
            if (!TextUtils.isEmpty(trainingPost.leaderboardCompletedRankType)) {
                LogCat.d(this.getClass().getSimpleName(), "Sending in Training Post completed rankType analytic: " + trainingPost.leaderboardCompletedRankType);
                AltazoManager.getInstance().sendAnalytic(trainingPost.leaderboardCompletedRankType, null);
            }

            // Each badge tag is sent as its own rank-type analytic; a null array sends none.
            if (trainingPost.badgeTags != null) {
                String[] badgeTagsArray = trainingPost.badgeTags;
                for (String badgeRankType : badgeTagsArray) {
                    LogCat.d(this.getClass().getSimpleName(), "Sending in Training Post badge rankType analytic: " + badgeRankType);
                    AltazoManager.getInstance().sendAnalytic(badgeRankType, null);
                }
            }

            AltazoManager.getInstance().sendAnalytics("Usage", "Trainings Post", "Completed");

            // trainingPost.completed is only changed after this save returns Valid; any other
            // status leaves the post incomplete and shows an error.
            AltazoManager.getInstance().forceSaveAnalytics(false, true, (status, response, error, altazoResponseList) -> {
                if (status == AltazoApiCall.Status.Valid) {
                    if (!isPostAlreadyCompleted) {
                        if (createCompletedActivity) {
                            // Builds the reference to this post; for level id "3", tier id "12"
                            // and post id "45" the URL becomes "/levels/3/tiers/12/modules/45".
                            ActivityItem.ObjectID objectID = new ActivityItem.ObjectID();
                            objectID.type = "post";
                            objectID.label = view.getContext().getString(R.string.see_lesson);
                            objectID.tier_id = trainingPost.tier.id;
                            objectID.post_id = trainingPost.id;
                            objectID.tier_title = trainingPost.tier.title;
                            objectID.level_id = trainingPost.level.id;
                            objectID.setUrl(MessageFormat.format("/levels/{0}/tiers/{1}/modules/{2}", objectID.level_id, objectID.tier_id, objectID.post_id));

                            // By default the link copies the type, label, ids and URL of objectID.
                            ActivityItem.LinkTo linkTo = new ActivityItem.LinkTo();
                            linkTo.value = objectID.type;
                            linkTo.title = objectID.label;
                            linkTo.post_id = objectID.post_id;
                            linkTo.tier_id = objectID.tier_id;
                            linkTo.tier_title = objectID.tier_title;
                            linkTo.level_id = objectID.level_id;
                            linkTo.setUrl(objectID.url());


                            // A call-to-action link on the post replaces the title, value and URL
                            // but keeps the level, tier and post ids copied above.
                            if (trainingPost.cta_linkto != null) {
                                linkTo.title = trainingPost.cta_linkto.title;
                                linkTo.value = trainingPost.cta_linkto.value;
                                linkTo.url = trainingPost.cta_linkto.url;
                            }

                            String activityTitle;

                            // With no tier title, the activity title names only the post;
                            // otherwise it names both the post and the tier.
                            if (TextUtils.isEmpty(trainingPost.tier.title)) {
                                activityTitle = view.getContext().getString(R.string.completed_posttitle, trainingPost.title);
                            } else {
                                activityTitle = view.getContext().getString(R.string.completed_posttitle_from_itemtitle, trainingPost.title, trainingPost.tier.title);
                            }


                            // Starts a new create activity, which the chained
                            // updateCreateActivity() call then configures and execute() sends.
                            ActivityPostFactory.startNewCreateActivity();
                            ActivityPostFactory.updateCreateActivity()
                                    .title(activityTitle)
                                    .assetId(trainingPost.coverAssetId)
                                    .albumTypes(Collections.singletonList("activity"))
                                    .bottomTierCount(0)
                                    .taskTypeId(trainingPost.completedAlbumTypeId)
                                    .photoVerify(0)
                                    .objectId(objectID)
                                    .linkTo(linkTo)
                                    .sourceModel("post")
                                    .sourceId(Long.parseLong(trainingPost.id))
                                    .cardSize("large")
                                    .sendAnalytics(true)
                                    .autoReleaseOnFinish(true)
                                    .customFinishListener((status1, response1, error1, altazoResponseList1) -> {
                                        // The post is marked complete only when the activity is
                                        // created, but updateContentSuccess is called whatever the
                                        // status.
                                        if (status1 == AltazoApiCall.Status.Valid) {
                                            trainingPost.completed = true;
                                        }
                                        if (view != null) view.updateContentSuccess();
                                    })
                                    .execute(null);
                        } else {
                            // With no activity card, the post is marked complete as soon as the
                            // analytics are saved, and the view is not notified.
                            trainingPost.completed = true;
                        }//createCompletedActivity
                    }

                }//valid
                else {
                    // The error text comes first from the exception, then from the response
                    // message, and last from the generic unexpected-error string.
                    if (view != null)
                        view.showMessageError(error != null ? error.getMessage() : response != null ? response.getMessage() : view.getContext().getString(R.string.errors_unexpected));
                }
            });
        }//!isPostAlreadyCompleted
    }//updateCompletionContent

    /**
     * Reports that the post was opened; the server's success flag picks which view callback runs.
     */
    void postOpenStatus(String postId) {
        final View view = view();
        serverAPI.postOpenStatus(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.success) {
                        if (view != null) view.showPostOpenStatusSuccess();
                    } else {
                        if (view != null) view.showPostOpenStatusFail();
                    }
                }, throwable -> {
                    // Only HttpException failures reach the view as a message; any other error is
                    // just printed.
                    throwable.printStackTrace();
                    if (view != null) {
                        if (throwable instanceof HttpException) {
                            view.showMessageError(((HttpException) throwable).message());
                        }
                    }
                });
    }

    /**
     * Get post detail
     *
     * @param levelId
     * @param tierId
     * @param postId
     */
    void getTrainingPostDetail(String levelId, String tierId, String postId) {
        // First step of the load chain: fetches the level as a category. On success the converted
        // level is passed to performLoadTier along with the tier and post ids.
        final View view = view();
        if (view == null) return;
        AltazoApiHelper.set(view.getContext()).
                accountId(UserDBEntity.loggedInId()).
                categoryApi().
                performGetCategories(Long.parseLong(levelId), false, (status, response, error, altazoResponseList) -> {
                    switch (status) {
                        case Valid:
                            TrainingResponse.Level level = AltazoProxy.toTrainingLevel(response.getItem(),false);
                            performLoadTier(level, tierId, postId);
                            break;
                        case Invalid:
                        default:
                            // An error whose message contains "404" shows the paid-post message
                            // instead of the generic one; the break inside the if skips the
                            // generic message.
                            if (error != null && error.getMessage() != null && error.getMessage().contains("404")) {
                                view.showMessageErrorPaidPost();
                                break;
                            }
                            view.showMessageError(response != null ? response.getMessage() : view.getContext().getString(R.string.errors_unexpected));
                            break;
                    }
                });
    }

    /**
     * Second step: fetches the tier album by its id and converts it with the level id, so the tier
     * carries its level.
     */
    private void performLoadTier(final TrainingResponse.Level level, final String tierId, final String postId) {
        final View view = view();
        if (view == null) return;
        AltazoApiHelper.set(view.getContext()).
                accountId(UserDBEntity.loggedInId()).
                albumApi().
                performGetAlbum(Long.parseLong(tierId), (status, response, error, altazoResponseList) -> {
                    switch (status) {
                        case Valid:
                            TrainingResponse.Tier tier = AltazoProxy.toTrainingTier(level.id, response);
                            performLoadTierPost(level, tier, Long.parseLong(postId));
                            break;
                        case Invalid:
                        default:
                            if (error != null && error.getMessage() != null && error.getMessage().contains("404")) {
                                view.showMessageErrorPaidPost();
                                break;
                            }
                            view.showMessageError(response != null ? response.getMessage() : view.getContext().getString(R.string.errors_unexpected));
                            break;
                    }
                });
    }

    /**
     * Third step: the post is an album too, fetched by postId, and the raw response is passed on
     * for status and asset loading.
     */
    private void performLoadTierPost(TrainingResponse.Level level, TrainingResponse.Tier tier, long postId) {
        final View view = view();
        if (view == null) return;
        AltazoApiHelper.set(view.getContext()).
                accountId(UserDBEntity.loggedInId()).
                albumApi().
                performGetAlbum(postId, (status, response, error, altazoResponseList) -> {
                    switch (status) {
                        case Valid:
                            performLoadTrainingPostViewedAndCompletedStatus(level, tier, response);
                            break;
                        case Invalid:
                        default:
                            if (error != null && error.getMessage() != null && error.getMessage().contains("404")) {
                                view.showMessageErrorPaidPost();
                                break;
                            }
                            view.showMessageError(response != null ? response.getMessage() : view.getContext().getString(R.string.errors_unexpected));
                            break;
                    }
                });
    }

    /**
     * Fourth step: finds whether the user has viewed or completed the post from the counts of its
     * leaderboard rank types.
     */
    private void performLoadTrainingPostViewedAndCompletedStatus(TrainingResponse.Level level, TrainingResponse.Tier tier, AlbumFullResponse albumFullResponse) {
        View view = view();
        if (view == null) return;

        TierPost.Post post = AltazoProxy.toTrainingTierPost(albumFullResponse);
        List<String> rankTypes = new ArrayList<>();

        if (!TextUtils.isEmpty(post.leaderboardViewedRankType)) {
            rankTypes.add(post.leaderboardViewedRankType);
        }
        if (!TextUtils.isEmpty(post.leaderboardCompletedRankType)) {
            rankTypes.add(post.leaderboardCompletedRankType);
        }

        // With no rank types the ranking search is skipped. When both types are set, rankTypes
        // holds two entries and the search gets 0 and 2 as its two last numbers.
        if (rankTypes.size() == 0) performLoadTierPostAssets(level, tier, albumFullResponse, post);
        else AltazoApiHelper.set(view.getContext()).
                accountId(UserDBEntity.loggedInId()).
                rankingApi().
                performSearchRankings(null, rankTypes, RankMode.GLOBAL, null, true, RankApiMap.TOTAL_COUNT, true, 0, rankTypes.size(), (status, response, error, altazoResponseList) -> {
                    // Both flags are reset before the status check, so an Invalid or failed search
                    // loads the post as neither opened nor completed, and loading goes on in every
                    // case.
                    post.opened = false;
                    post.completed = false;
                    switch (status) {
                        case Valid:
                            for (RankListResponse rankingL : response.getRankings()) {
                                // A count above zero sets the flag. If the viewed and completed
                                // types are the same string, only the completed branch matches, so
                                // opened stays false.
                                if (rankingL.getRankType().equals(post.leaderboardCompletedRankType)) {
                                    post.completed = rankingL.getUserRank().getCountValue() > 0;
                                } else if (rankingL.getRankType().equals(post.leaderboardViewedRankType)) {
                                    post.opened = rankingL.getUserRank().getCountValue() > 0;
                                }
                            }
                            break;
                        case Invalid:
                        default:
                            break;
                    }
                    performLoadTierPostAssets(level, tier, albumFullResponse, post);
                });
    }

    /**
     * Fifth step: loads the assets listed in the post's assetsOrder by id and builds the final
     * TrainingPostDetail.
     */
    private void performLoadTierPostAssets(final TrainingResponse.Level level, final TrainingResponse.Tier tier, AlbumFullResponse albumFullResponse, final TierPost.Post post) {
        final View view = view();
        if (view == null) return;
        List<Long> assetsOrder = post.assetsOrder;
        // A post with no asset ids shows the no-content message and the chain stops here.
        if (assetsOrder.size() == 0) {
            view.showMessageError(view.getContext().getString(R.string.no_content_to_load));
        } else AltazoApiHelper.set(view.getContext()).
                accountId(UserDBEntity.loggedInId()).
                assetApi().
                performSearchAssets(null, assetsOrder, null, AssetApiMap.ID, null, null, 0, assetsOrder.size(), (status, response, error, altazoResponseList) -> {
                    switch (status) {
                        case Valid:
                            // Each asset response becomes a Content item, in the order the
                            // response returns them.
                            final List<TrainingPostDetail.Content> assets = new ArrayList<>();
                            for (AssetResponse assetResponse : response.getItems()) {
                                assets.add(AltazoProxy.toTrainingTierPostDetailContent(assetResponse, tier, post));
                            }
                            rx.Observable.from(assets)
                                    .map(content -> {
                                        // Video or Vimeo content whose file name is not yet a
                                        // video file is resolved with readUrl on the io thread. If
                                        // that fails, the original file name is kept.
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
                                    })
                                    .toList()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(content -> {
                                        // The map step changes the same Content objects held in
                                        // assets, so building from assets here already includes
                                        // the resolved file names.
                                        tPost = AltazoProxy.toTrainingTierPostDetail(level, tier, post, albumFullResponse, assets);
                                        view.setPreviousCompleted(tPost);
                                        // Locked posts are shown at once, with no Vimeo lookup and
                                        // no viewed analytic; unlocked posts go through
                                        // loadVimeoDirectLinks first.
                                        if (tPost.locked) {
                                            view.showContentUI(tPost);
                                        } else {
                                            isAllVimeoLinksLoaded = false;
                                            loadVimeoDirectLinks(tPost);
                                        }

                                    }, throwable -> {
                                        // A failure here is only printed; the view gets no message
                                        // and no content.
                                        if (throwable != null)
                                            throwable.printStackTrace();
                                    });
                            break;
                        case Invalid:
                        default:
                            if (error != null && error.getMessage() != null && error.getMessage().contains("404")) {
                                view.showMessageErrorPaidPost();
                                break;
                            }
                            view.showMessageError(response != null ? response.getMessage() : view.getContext().getString(R.string.errors_unexpected));
                            break;
                    }
                });

    }

    void getTrainingPostDetailCompleted(String levelId, String tierId, String postId) {
        View view = view();
    }

    /**
     * Flags the comment as a note, using the numeric value of commentId. A failure shows a short
     * toast instead of a view callback.
     */
    void reportActivityPost(String userId, String postId, String commentId) {
        final View view = view();
        if (view == null) return;


        AltazoApiHelper.set(view.getContext()).accountId(UserDBEntity.loggedInId()).flagApi().
                performCreateFlag(ClassNameApiMap.NOTE, Long.parseLong(commentId), null, (status, response, error, altazoResponseList) -> {
                    switch (status) {
                        case Valid:
                            if (view != null) view.reportFlagCommentSuccess();
                            break;
                        case Invalid:
                        default:
                            if (view != null)
                                Toast.makeText(view.getContext(), R.string.message_error_report_activity, Toast.LENGTH_SHORT).show();
                            break;
                    }
                });
    }

    /**
     * Deletes the comment note; the progress bar shown first is hidden on both outcomes before the
     * success or failure callback.
     */
    public void deleteComment(String postId, final String commentId) {
        View view = view();
        if (view == null) return;

        view.showProgressBar();

        AltazoApiHelper.set(view.getContext()).accountId(UserDBEntity.loggedInId()).noteApi().
                performDeleteNote(Long.parseLong(commentId), (status, response, error, altazoResponseList) -> {
                    switch (status) {
                        case Valid:
                            if (view != null) {
                                view.hideProgressBar();
                                view.deleteCommentSuccess(commentId);
                            }
                            break;
                        case Invalid:
                        default:
                            if (view != null) {
                                view.hideProgressBar();
                                view.deleteCommentFail();
                            }
                            break;
                    }
                });
    }


    /**
     * Creates activities for the stored user and ignores the result, printing any error. With no
     * stored user it returns without a request.
     */
    void createActivities(List<String> albumIds, CreateActivityRequest.Data data) {
        UserDBEntity user = UserDBEntity.get();
        if (user == null) {
            return;
        }

        taskRepository.createActivity(user.user_id, new CreateActivityRequest(albumIds, data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(e -> {
                }, e -> {
                    e.printStackTrace();
                });
    }


    /**
     * Sends the post's viewed analytic, then replaces Vimeo share links with direct video URLs
     * before showing the post. The analytic is sent before the view check, so it goes out even
     * when no view is attached.
     */
    private void loadVimeoDirectLinks(final TrainingPostDetail post) {

        AltazoManager.getInstance().sendAnalytic(post.leaderboardViewedRankType, null);

        final View view = view();
        if (view == null)
            return;

        // A set is used, so a Vimeo link that appears in several contents is fetched only once.
        Set<String> vimeoUrls = new HashSet<>();
        //collect vimeo links that are not direct video files yet
        for (int i = 0; i < post.contents.size(); i++) {
            if (PostContentType.VIMEO.toString().equals(post.contents.get(i).content_type_id) && !Utils.isVideo(post.contents.get(i).file_name)) {
                vimeoUrls.add(post.contents.get(i).file_name);

            }
        }

        if (!vimeoUrls.isEmpty()) {
            // Cancels a lookup still running from an earlier load, so an older result cannot
            // replace this post.
            if (vimeoSubscription != null && !vimeoSubscription.isUnsubscribed()) {
                vimeoSubscription.unsubscribe();
            }
            // flatMap runs all lookups, and toList waits for every one of them. If any request
            // fails, the error handler only logs, and showContentUI is not called for this load.
            vimeoSubscription = Observable.from(vimeoUrls)
                    .flatMap(s -> serverAPI.getVimeoVideo(s))
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responses -> {
                        if (responses != null) {
                            updateVimeoDataInPost(post, responses);
                        }

                        // The view is read again because it may have detached while the requests
                        // were running.
                        View currentView = view();
                        if (currentView != null) {
                            Timber.d("TrainingPostDetailPresenter showPostDetail after video loading");
                            currentView.showContentUI(post);
                        }
                    }, throwable -> Log.d("Dependencies", "VIMEO Parsing Error: " + throwable.getMessage()));
            // Added to subscriptions as well, so it is tracked with the presenter's other
            // subscriptions.
            subscriptions.add(vimeoSubscription);
        } else {
            Timber.d("TrainingPostDetailPresenter showPostDetail without video loading");
            // Without Vimeo links the post is shown straight away.
            view.showContentUI(post);
        }
    }

    /**
     * Matches each Vimeo response to contents whose file name is not a video file and appears
     * inside the response's share URL. It then sets the direct URL and a thumbnail on each match.
     */
    private void updateVimeoDataInPost(TrainingPostDetail post, List<GetVimeoVideoConfigResponse> responses) {
        Timber.d("TrainingPostDetailPresenter updateVimeoDataInPost");
        for (GetVimeoVideoConfigResponse response : responses) {
            for (int i = 0; i < post.contents.size(); i++) {
                TrainingPostDetail.Content content = post.contents.get(i);
                if (!Utils.isVideo(content.file_name) && response.video.shareUrl.contains(content.file_name)) {
                    // Picks the progressive file with the greatest height; with heights 360, 720
                    // and 540 the 720 URL is kept. Because the test is strictly greater, ties keep
                    // the first file.
                    int maxQuality = 0;
                    for (int j = 0; j < response.request.files.progressive.size(); j++) {
                        if (response.request.files.progressive.get(j).height > maxQuality) {
                            content.file_name = response.request.files.progressive.get(j).url;
                            maxQuality = response.request.files.progressive.get(j).height;
                        }
                    }
                    // The thumbnail falls back from 1280 to 960 to 640 to the base size, and is an
                    // empty string when all of them are null. It is set even when no progressive
                    // file was found.
                    content.file_path = response.video.thumbs.thumb1280 != null ? response.video.thumbs.thumb1280
                            : response.video.thumbs.thumb960 != null ? response.video.thumbs.thumb960
                            : response.video.thumbs.thumb640 != null ? response.video.thumbs.thumb640
                            : response.video.thumbs.thumbBase != null ? response.video.thumbs.thumbBase
                            : "";
                }
            }
        }
    }

    /**
     * Checks the post before navigating to it: it goes to the training only if the post, its level
     * and its tier are all published and visible, and only the first item of the result is
     * checked.
     */
    void checkTrainingPublished(final String levelId, final String tierId, final String tierTitle, final String postId) {
        View view = view();

        // The view is read once here, and the callbacks use this same reference.
        if (view != null) {
            view.showProgressBar();
        }

        subscriptions.add(trainingRepository.getTrainingPostDetail(levelId, tierId, postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(postDetailTraining -> {
                    if (view != null) {
                        if (postDetailTraining.get(0).is_published && postDetailTraining.get(0).visibility_show && postDetailTraining.get(0).level.is_published &&
                                postDetailTraining.get(0).level.visibility_show && postDetailTraining.get(0).tier.is_published && postDetailTraining.get(0).tier.visibility_show) {

                            view.goToTrainning(levelId, tierId, tierTitle, postId);
                        } else {
                            view.showUnPublished();
                        }

                        view.hideProgressBar();
                    }
                }, e -> {
                    if (view != null) {
                        view.hideProgressBar();
                        Toast.makeText(view.getContext(), view.getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Adds or removes the user's like on the post album, and only when the device is online.
     */
    void postRecommend(RecommendPostRequest request, final boolean isLike) {
        final View view = view();
        if (view == null) return;

        if (!CommonUtils.isNetworkOnline(view.getContext())) {
            Toast.makeText(view.getContext(), R.string.errors_connection, Toast.LENGTH_SHORT).show();
        } else if (!isLike) {
            AltazoApiHelper.set(view.getContext()).
                    accountId(UserDBEntity.loggedInId()).
                    likeApi().
                    performRemoveLike(ClassNameApiMap.ALBUM, Long.parseLong(request.post_id), (status, response, error, altazoResponseList) -> {
                        switch (status) {
                            case Valid:
                                if (view != null) {
                                    view.showRecommendSuccess(false);
                                    // The local like state is stored under tPost.id, not under
                                    // request.post_id.
                                    DataMapper.saveLikeTrainingPosts(tPost.id, false);

                                }
                                break;
                            // Invalid shows the recommend-failure callback, and any other status
                            // shows a message error instead.
                            case Invalid:
                                view.showRecommendFail();
                                break;
                            default:
                                view.showMessageError(response != null ? response.getMessage() : view.getContext().getString(R.string.errors_unexpected));

                                break;
                        }
                    });
        } else {
            AltazoApiHelper.set(view.getContext()).
                    accountId(UserDBEntity.loggedInId()).
                    likeApi().
                    performAddLike(ClassNameApiMap.ALBUM, Long.parseLong(request.post_id), null, null, true, (status, response, error, altazoResponseList) -> {
                        switch (status) {
                            case Valid:
                                view.showRecommendSuccess(true);
                                DataMapper.saveLikeTrainingPosts(tPost.id, true);
                                break;
                            case Invalid:
                                view.showRecommendFail();
                                break;
                            default:
                                view.showMessageError(response != null ? response.getMessage() : view.getContext().getString(R.string.errors_unexpected));

                                break;
                        }
                    });
        }
    }

    /**
     * Must be set before the analytics save in updateCompletionContent returns for it to affect
     * that completion.
     */
    public void setCreateCompletedActivity(boolean createCompletedActivity) {
        this.createCompletedActivity = createCompletedActivity;
    }

    /**
     * Sends one "Shares" usage analytic per share, so a share_number of 3 sends three and 0 or
     * less sends none; post_id must parse as a long.
     */
    public void setSharedContent(String post_id, int share_number) {
        for (int i = 0; i < share_number; i++) {
            AltazoManager.getInstance().sendAnalytics("Usage", "Shares", "Shared", Long.valueOf(Long.parseLong(post_id)));
        }
    }

    /**
     * Callbacks this presenter drives. It also extends the listeners for video completion,
     * scrolling to the end, clicks, PDF opening and content deletion, so any implementation must
     * handle those as well.
     */
    public interface View extends MvpView, ul.media.youtube.helpers.OnCompleteListener, ul.media.video.helpers.OnCompleteListener, ScrollPositionObserver.OnScrolledToEndListener, android.view.View.OnClickListener, PDFHelper.OpenPDFViewListener, ListenerDeleteContent {
        void hideProgressBar();

        void showErrorMessage();

        void showProgressBar();

        void showContentUI(TrainingPostDetail post);

        void showRecommendFail();

        void showRecommendSuccess(boolean isLike);

        void showMessageError(String message);

        void setPreviousCompleted(TrainingPostDetail post);

        void showUnPublished();

        void goToTrainning(String levelId, String tierId, String tierTitle, String postId);

        void showPostOpenStatusSuccess();

        void showPostOpenStatusFail();

        void updateContentSuccess();

        void reportFlagCommentSuccess();

        void deleteCommentSuccess(String commentId);

        void deleteCommentFail();

        void showMessageErrorPaidPost();

        void showContentLocked();
    }
}
