/*
 * Drives a detail screen for one album-backed activity: it fetches the album through the Altazo
 * album API, turns it into an ActivityItem and a reversed comment list, and pushes the results
 * into the View contract declared at the bottom. activityId is the shared key, parsed as the album
 * id by loading, commenting, liking, flagging and deleting, and sticky EventBus events can replace
 * it together with userId. While a view is bound, two channels feed the presenter: greenrobot
 * EventBus subscriptions registered in bindView, and an RxBusPublish stream that carries selfie
 * upload progress, errors and states. loadData takes the contest path only when setDataFromContest
 * has supplied both ids.
 */
package com.belredex.allysian.ui.card;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.linkedin.android.spyglass.mentions.Mentionable;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.AvatarHighlightReponse;
import com.belredex.allysian.data.api.models.ChannelDetail;
import com.belredex.allysian.data.api.models.TrainingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Comment;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.data.entities.PostDetail;
import com.belredex.allysian.data.entities.TierPost;
import com.belredex.allysian.data.entities.TrainingPostDetail;
import com.belredex.allysian.domain.repository.ChannelRepository;
import com.belredex.allysian.domain.repository.ContestsRepository;
import com.belredex.allysian.domain.repository.TrainingRepository;
import com.belredex.allysian.domain.repository.user.UserActivitiesRepository;
import com.belredex.allysian.domain.repository.user.UserProfileRepository;
import com.belredex.allysian.event_bus.broadcast.ListenerLockChat;
import com.belredex.allysian.event_bus.rxbus.RxBusPublish;
import com.belredex.allysian.event_bus.rxbus.events.CancelSelfiePostEvent;
import com.belredex.allysian.event_bus.rxbus.events.ErrorUploadSelfieEvent;
import com.belredex.allysian.event_bus.rxbus.events.SelfieStateEvent;
import com.belredex.allysian.event_bus.rxbus.events.SelfieUploadProgressEvent;
import com.belredex.allysian.event_bus.rxbus.events.SelfieUploadingState;
import com.belredex.allysian.event_bus.socket.SocketManager;
import com.belredex.allysian.services.PostSelfieService;
import com.belredex.allysian.altazo.HashTagCreator;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.common.comment.CommentAdapter;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.view.AtMentionMentionable;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.responses.AudienceInfo;
import com.altazo.responses.ChatNoteMetaData;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.SearchIndexMode;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.LikableResponse;
import com.altazo.sdk.responses.NoteFullResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Presenter for the card details screen: loads an album-backed activity and its comments from
 * Altazo, posts, likes, flags and deletes them, and relays selfie upload events to the bound view.
 * Every async callback captures the view that was current when the request started, so results are
 * delivered to that instance even if a new view has been bound since.
 */
public class CardDetailsPresenter extends Presenter<CardDetailsPresenter.View> {
    /**
     * Tag passed to LogCat when a mentioned account is dropped from the receiver list in
     * internalPostComment.
     */
    private static final String TAG = CardDetailsPresenter.class.getSimpleName();
    public String userId;
    /**
     * Holds the album id as a string; every request parses it with Long.parseLong, so it must be
     * numeric when a request runs, and onActivityItemCreated can overwrite it at any time.
     */
    public String activityId;
    /**
     * Only forwarded to the comments screen in openCommentsActivity.
     */
    public long parentAlbumId;
    /**
     * Set together with contest_id by setDataFromContest; loadData routes to getActivitySelfie
     * only when both are non-empty.
     */
    private String photo_id;
    private String contest_id;
    private ServerAPI serverAPI;
    private SocketManager socketManager;
    private UserActivitiesRepository userActivitiesRepository;
    private TrainingRepository trainingRepository;
    private UserProfileRepository userProfileRepository;
    private ChannelRepository channelRepository;
    private ContestsRepository contestsRepository;

    private RxBusPublish bus;
    /**
     * Last selfie upload state received from the RxBus, written by the subscriber in bindView.
     */
    private int currentState;
    /**
     * When this is non-empty and activityId is still empty, postComment gives the comment to
     * PostSelfieService instead of creating a note through the API.
     */
    private String selfieFilePath;

    /**
     * ServerAPI and SocketManager come from the Dependencies locator, the repositories are
     * injected, and the RxBus is the shared singleton, so the presenter and the upload service
     * talk over the same bus.
     */
    CardDetailsPresenter(String userId, String activityId, long parentAlbumId,
                         TrainingRepository trainingRepository, ContestsRepository contestsRepository,
                         ChannelRepository channelRepository, UserActivitiesRepository userActivitiesRepository,
                         UserProfileRepository userProfileRepository, String selfieFilePath) {

        this.userId = userId;
        this.activityId = activityId;
        this.parentAlbumId = parentAlbumId;
        this.selfieFilePath = selfieFilePath;
        this.serverAPI = Dependencies.getServerAPI();
        this.socketManager = Dependencies.getSocketManager();
        this.userActivitiesRepository = userActivitiesRepository;
        this.userProfileRepository = userProfileRepository;
        this.channelRepository = channelRepository;
        this.trainingRepository = trainingRepository;
        this.contestsRepository = contestsRepository;

        bus = RxBusPublish.getInstance();
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        // Registering lets the @Subscribe methods run; greenrobot delivers any sticky ActivityItem
        // or Comment that was already posted straight away at registration, so those handlers can
        // fire during bindView.
        EventBus.getDefault().register(this);
        // The subscription goes into the base class's subscriptions, and the lambda uses the view
        // parameter passed to this bindView call rather than looking up the current view.
        subscriptions.add(bus.toObservable().subscribe((Object o) -> {
            if (o instanceof SelfieUploadProgressEvent) {
                SelfieUploadProgressEvent event = (SelfieUploadProgressEvent) o;
                Timber.d("--------> SelfieProgress --- " + event.getPercent());
                view.updateUploadProgress(event.getPercent());
            } else if (o instanceof ErrorUploadSelfieEvent) {
                Timber.e("--------> ErrorUploadSelfieEvent <------- ");
                // Broadcasting UNDEFINED_STATE on the same bus loops back into this subscriber as
                // a SelfieStateEvent, which resets currentState and the view's upload state before
                // the error is shown.
                bus.send(new SelfieStateEvent(SelfieUploadingState.UNDEFINED_STATE.getValue()));
                view.showErrorSelfieUpload();
            } else if (o instanceof SelfieStateEvent) {
                SelfieStateEvent event = (SelfieStateEvent) o;
                Timber.e("--------> SelfieStateEvent <------- " + event.getState());

                this.currentState = event.getState();
                view.updateUploadState(event.getState());
            }
        }, throwable -> throwable.printStackTrace()));
    }

    @Override
    public void unbindView(View view) {
        super.unbindView(view);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stops EventBus delivery only; the view stays bound and the RxBus subscription keeps running.
     */
    public void unSubscribeEvents() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Must run before loadData for the contest path to be taken; with either id empty, loadData
     * loads the album instead.
     */
    void setDataFromContest(String contest_id, String photo_id) {
        this.contest_id = contest_id;
        this.photo_id = photo_id;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onActivityItemCreated(ActivityItem activityItem) {
        // The sticky event is removed first so that a later register, such as a new bindView, does
        // not deliver the same item again and trigger another reload.
        EventBus.getDefault().removeStickyEvent(activityItem);
        // The ids are switched before loadComments because loadComments reads activityId to choose
        // the album.
        this.activityId = activityItem.activityId;
        this.userId = activityItem.user.user_id;

        loadComments();
        View view = this.view();
        if (view != null) {
            view.showActivityContentUi(activityItem);
            view.postCompleted();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPendingCommendSent(Comment comment) {
        // Clearing the sticky comment stops it from triggering another reload at the next
        // registration; the comment itself is not used, and the list is refreshed from the server.
        EventBus.getDefault().removeStickyEvent(comment);
        loadComments();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelfiePostServiceError(PostSelfieService.Error error) {
        View view = this.view();
        if (view != null) {
            view.showErrorCommentUi(error.text);
        }
    }

    /**
     * Example: contest_id "5" with photo_id "" fails the check and goes to loadActivityDetails.
     */
    void loadData() {
        if (!TextUtils.isEmpty(contest_id) && !TextUtils.isEmpty(photo_id)) {
            getActivitySelfie(contest_id, photo_id);
        } else {
            loadActivityDetails();
        }
    }

    private void loadActivityDetails() {
        // TextUtils.isEmpty is true for both null and "", so neither reaches Long.parseLong below.
        if (TextUtils.isEmpty(activityId))
            return;
        View view = this.view();
        if (view != null) view.showLoadingProgressBarUI();
        if (view != null) view.showLoadingCommentUi();
        // With no bound view the helper gets a null context and the request still runs, but every
        // callback branch then does nothing.
        AltazoApiHelper
                .set(view != null ? view.getContext() : null)
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performGetAlbum(Long.parseLong(activityId), new IOnFinished<AlbumFullResponse>() {
                    @Override
                    public void onFinished(AltazoApiCall.Status status, AlbumFullResponse response, AltazoException e, Object... data) {
                        switch (status) {
                            case Valid:
                                if (view != null) {
                                    view.hideLoadingProgressBarUI();
                                    view.showActivityContentUi(AltazoProxy.toActivityItem(response));
                                    // Comments are reloaded only after the album is shown, which
                                    // issues a second performGetAlbum for the same id.
                                    loadComments();
                                }
                                break;
                            default:
                                if (view != null) {
                                    view.hideLoadingProgressBarUI();
                                    // A failed album load is reported through the comment error
                                    // UI, and the loading bar is hidden in both branches.
                                    view.showErrorCommentUi(e);
                                }
                                break;
                        }
                    }
                });
    }

    private void getActivitySelfie(String contest_id, String photo_id) {
        View view = this.view();
        if (view != null) {
            // When offline, it shows a connection error dialog and returns before the loading bar
            // is shown.
            if (!CommonUtils.isNetworkOnline(view.getContext())) {
                DialogFactory.createInfo(view.getContext(), view.getContext().getString(R.string.errors_connection)).show();
                return;
            }
        }
        if (view != null) view.showLoadingProgressBarUI();
    }

    public void loadComments() {
        loadComments(true);
    }

    /**
     * Passing false refreshes the list silently, without the comment loading UI; the result still
     * replaces the whole list through showComments.
     */
    public void loadComments(boolean isShowLoading) {
        if (TextUtils.isEmpty(activityId))
            return;
        View currentView = view();
        if (currentView != null && isShowLoading)
            currentView.showLoadingCommentUi();
        final IOnFinished<AlbumFullResponse> resultCallback = new IOnFinished<AlbumFullResponse>() {
            @Override
            public void onFinished(AltazoApiCall.Status status, AlbumFullResponse response, AltazoException exception, Object... data) {
                switch (status) {
                    case Valid:
                        if (currentView != null) {
                            List<NoteFullResponse> commentsNotes = response.getComments();
                            if (commentsNotes != null) {
                                List<Comment> comments = AltazoProxy.toCommentList(commentsNotes);
                                // The list is shown in the opposite of server order, for example
                                // server [a, b, c] becomes [c, b, a], so index 0 is the last
                                // comment the server returned.
                                Collections.reverse(comments);
                                updateCaptionForPagePosts(response, comments);
                                currentView.showComments(comments);
                            } else
                                currentView.showComments(new ArrayList<>());
                        }
                        break;
                    default:
                        if (currentView != null) {
                            currentView.showErrorCommentUi(exception);
                        }
                        break;
                }
            }
        };
        AltazoApiHelper.set(currentView != null ? currentView.getContext() : null)
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performGetAlbum(Long.parseLong(activityId), resultCallback);
    }

    private void updateCaptionForPagePosts(AlbumFullResponse albumFullResponse, final List<Comment> comments) {
        // Only albums whose type starts with "PageID" or "PageV2ID" get the attribution link;
        // other types leave the comments unchanged.
        if (albumFullResponse.getAlbumType().startsWith("PageID")
                || albumFullResponse.getAlbumType().startsWith("PageV2ID")) {
            // add linked-to relationship
            ActivityItem activityItem = AltazoProxy.toActivityItem(albumFullResponse);
            ActivityItem.LinkTo attributionLinkTo = activityItem.attributionLinkTo;
            if (comments != null && comments.size() > 0) {
                Comment comment = comments.get(0);
                // The link is attached only to the first comment in display order, and only when
                // the requesting account is an admin of the album.
                if (comment != null && albumFullResponse.isAlbumAdmin()) {
                    comment.pageAttributionLinkto = attributionLinkTo;
                }
            }
        }
    }

    /**
     * A parentId of -1 skips the permission check on the parent album, so every tagged account
     * stays a receiver.
     */
    void postComment(String message, List<Mentionable> mentions, long parentId) {
        View view = this.view();
        if (view == null) return;
        // The service branch needs the view to be a Context, a selfie path, and no activity id
        // yet; only the message text goes into the intent, so mentions and parentId are dropped
        // there.
        if (view instanceof Context
                && !TextUtils.isEmpty(selfieFilePath)
                && TextUtils.isEmpty(activityId)) {
            Context context = (Context) view;
            Intent intent = new Intent(context, PostSelfieService.class);
            intent.setAction("add_comment");
            intent.putExtra("text", message);
            context.startService(intent);
        } else {
            // The posting spinner is turned off here only on failure, in internalPostComment; on
            // success the view receives addNewComment.
            view.showLoadingPostComment(true);
            HashTagCreator.getInstance().checkAndCreateHashTags(view.getContext(),
                    mentions,
                    taggedMentions -> {
                        // With no tagged mentions, or no parent album to check against, the
                        // comment is posted at once with no excluded receivers.
                        if (taggedMentions == null || taggedMentions.size() <= 0 || parentId == -1) {
                            internalPostComment(message, taggedMentions, null);
                            return;
                        }

                        // Only AtMentionMentionable entries carry account ids; any other
                        // Mentionable in the list is skipped when building the ids to verify.
                        final List<Long> accountIdsToTag = new ArrayList<>();
                        for (Mentionable mentionable : taggedMentions) {
                            if (mentionable instanceof AtMentionMentionable) {
                                AtMentionMentionable atMentionMentionable = (AtMentionMentionable) mentionable;
                                accountIdsToTag.add(atMentionMentionable.getAccountId());
                            }
                        }

                        AltazoManager.verifyUserPermissionsOnAlbum(
                                view.getContext(),
                                accountIdsToTag,
                                parentId,
                                permittedAccountIds -> {
                                    // set of accountIds not permitted to access the parentAlbum
                                    List<Long> excludedAccountIds = new ArrayList<Long>();
                                    for (Mentionable mentionable : taggedMentions) {
                                        if (mentionable instanceof AtMentionMentionable) {
                                            AtMentionMentionable atMentionMentionable = (AtMentionMentionable) mentionable;
                                            // Example: tagged accounts 11 and 12 with permitted
                                            // [11] give excluded [12], so account 12 is left out
                                            // of receiverAccountIds but the mention stays in the
                                            // metadata.
                                            if (!permittedAccountIds.contains(atMentionMentionable.getAccountId())) {
                                                excludedAccountIds.add(atMentionMentionable.getAccountId());
                                            }
                                        }
                                    }
                                    // send note creation request with excluded receiverAccounts
                                    internalPostComment(message, taggedMentions, excludedAccountIds);
                                });
                    });
        }
    }

    /**
     * Builds receiverAccountIds and JSON note metadata from the mentions, then creates a note on
     * the album; null taggedMentions gives an empty receiver list and null metadata.
     */
    void internalPostComment(String message, List<Mentionable> taggedMentions, List<Long> excludeReceiverAccountIds) {
        View currentView = view();
        if (currentView == null) return;

        // get array of tagged users' accountIds
        final List<Long> receiverAccountIds = new LinkedList<>();
        String jsonConfigData = null;
        if (taggedMentions != null) {
            ChatNoteMetaData notedata = new ChatNoteMetaData();
            // This fills the audience dictionary that the loop below reads receivers from.
            AltazoProxy.applyMentionablesToChatNoteMetaData(notedata, taggedMentions);
            if (notedata.getAudience_dictionary() != null) {
                // get all receiverAccountIds
                for (Map.Entry<String, AudienceInfo> item : notedata.getAudience_dictionary().entrySet()) {
                    // Only audience keys starting with "@" count as receivers; for example "@anna"
                    // is added unless its account id is in the exclusion list, and keys with any
                    // other prefix are skipped.
                    if (item.getKey().startsWith("@")) {
                        if (excludeReceiverAccountIds != null
                                && excludeReceiverAccountIds.contains(item.getValue().getAccountId())) {
                            LogCat.d(TAG, "Excluding receiverAccountId: {0}", item.getValue().getAccountId());
                            continue;
                        }
                        receiverAccountIds.add(item.getValue().getAccountId());
                    }
                }
            }
            // The metadata is serialized whenever mentions were given, even if every receiver was
            // excluded.
            jsonConfigData = Altazo.getInstance().getGson().toJson(notedata);
        }

        // receiverAccountIds is always sent, as an empty list when nobody is tagged.
        AltazoApiHelper
                .set(currentView != null ? currentView.getContext() : null)
                .accountId(UserDBEntity.loggedInId())
                .addParam("receiverAccountIds", receiverAccountIds)
                .noteApi()
                .performCreateNote(ClassNameApiMap.ALBUM,
                        Long.parseLong(activityId),
                        message,
                        null,
                        null,
                        null,
                        null,
                        jsonConfigData,
                        null,
                        null,
                        new IOnFinished<NoteFullResponse>() {
                            @Override
                            public void onFinished(AltazoApiCall.Status status, NoteFullResponse response, AltazoException e, Object... objects) {
                                switch (status) {
                                    case Valid:
                                        if (currentView != null)
                                            currentView.addNewComment(AltazoProxy.toComment(response), false);
                                        break;
                                    default:
                                        if (currentView != null) {
                                            currentView.showLoadingPostComment(false);
                                            Toast.makeText(currentView.getContext(),
                                                    currentView.getContext().getString(R.string.message_error_comment),
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                        break;
                                }
                            }
                        });

    }

    /**
     * Requires a bound view: it is dereferenced at once, before any request starts.
     */
    void likeActivity(final boolean liked) {
        View view = this.view();

        // The view's ActivityItem is changed in place on success, so the view and the presenter
        // share the same counts.
        final ActivityItem activityItem = view.getActivityItem();
        if (liked) {
            AltazoApiHelper.set(view.getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .likeApi()
                    .performAddLike(ClassNameApiMap.ALBUM,
                            Long.parseLong(activityId),
                            null,
                            null,
                            true,
                            new IOnFinished<LikableResponse>() {
                                @Override
                                public void onFinished(AltazoApiCall.Status status, LikableResponse response, AltazoException e, Object... objects) {
                                    switch (status) {
                                        case Valid:
                                            if (view != null) {
                                                activityItem.userLiked = 1;
                                                // likes() is a string; for example "4" is parsed,
                                                // incremented and stored, so the UI receives "5" and
                                                // userLiked 1.
                                                activityItem.setLikes(Long.parseLong(activityItem.likes()) + 1);
                                                view.updateLikeUi(true, activityItem.likes(), activityItem.userLiked);
                                            }
                                            break;
                                        default:
                                            if (view != null) view.errorLike(e);
                                            break;
                                    }
                                }
                            });
        } else {
            AltazoApiHelper
                    .set(view.getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .likeApi()
                    .performRemoveLike(ClassNameApiMap.ALBUM,
                            Long.parseLong(activityId),
                            new IOnFinished<LikableResponse>() {
                                @Override
                                public void onFinished(AltazoApiCall.Status status, LikableResponse response, AltazoException e, Object... objects) {
                                    switch (status) {
                                        case Valid:
                                            if (view != null) {
                                                activityItem.userLiked = 0;
                                                // The reverse of the add branch: "4" becomes "3" and
                                                // userLiked becomes 0.
                                                activityItem.setLikes(Long.parseLong(activityItem.likes()) - 1);
                                                // Both branches pass true as likeSuccess; the new
                                                // like state is carried by userLiked.
                                                view.updateLikeUi(true, activityItem.likes(), activityItem.userLiked);
                                            }
                                            break;
                                        default:
                                            if (view != null) view.errorLike(e);
                                            break;
                                    }
                                }
                            });
        }
    }

    public void reportActivity() {
        View view = this.view();
        // Without an activity id no flag request is sent; the user sees the report error toast
        // instead.
        if (TextUtils.isEmpty(activityId)) {
            if (view != null)
                Toast.makeText(view.getContext(), view.getContext().getString(R.string.message_error_report_activity), Toast.LENGTH_SHORT).show();
            return;
        }
        AltazoApiHelper.set(view != null ? view.getContext() : null)
                .accountId(UserDBEntity.loggedInId())
                .flagApi()
                .performCreateFlag(ClassNameApiMap.ALBUM, Long.parseLong(activityId), null, new IOnFinished<AltazoResponse>() {
                    @Override
                    public void onFinished(AltazoApiCall.Status status, AltazoResponse response, AltazoException e, Object... objects) {
                        switch (status) {
                            case Valid:
                                if (view != null) {
                                    view.showFlagContentSuccess();
                                }
                                break;
                            default:
                                if (view != null)
                                    Toast.makeText(view.getContext(), view.getContext().getString(R.string.message_error_report_activity), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                });
    }

    /**
     * Flags a single comment note by its id; the failure toast reuses the activity report error
     * text.
     */
    void reportComment(int commentId) {
        View view = this.view();
        AltazoApiHelper.set(view != null ? view.getContext() : null)
                .accountId(UserDBEntity.loggedInId())
                .flagApi()
                .performCreateFlag(ClassNameApiMap.NOTE, commentId, null, new IOnFinished<AltazoResponse>() {
                    @Override
                    public void onFinished(AltazoApiCall.Status status, AltazoResponse response, AltazoException e, Object... objects) {
                        switch (status) {
                            case Valid:
                                if (view != null) {
                                    view.showReportCommentSuccess();
                                }
                                break;
                            default:
                                if (view != null)
                                    Toast.makeText(view.getContext(), view.getContext().getString(R.string.message_error_report_activity), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                });
    }

    /**
     * Flags the account in userId, not the album; on success the view receives a newly built,
     * empty AvatarHighlightReponse.
     */
    void reportUserHighlightActivity() {
        View view = this.view();
        AltazoApiHelper.set(view != null ? view.getContext() : null)
                .accountId(UserDBEntity.loggedInId())
                .flagApi()
                .performCreateFlag(ClassNameApiMap.ACCOUNT, Long.parseLong(userId), null, new IOnFinished<AltazoResponse>() {
                    @Override
                    public void onFinished(AltazoApiCall.Status status, AltazoResponse response, AltazoException e, Object... objects) {
                        switch (status) {
                            case Valid:
                                if (view != null) {
                                    view.showFlagContentSuccessAvatarHighlight(new AvatarHighlightReponse());
                                }
                                break;
                            default:
                                if (view != null)
                                    Toast.makeText(view.getContext(), R.string.message_error_report_activity, Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                });
    }

    void openLikerActivity() {
        View view = this.view();
        if (view != null) {
            Navigator.openLikerActivity(view.getContext(), userId, activityId);
        }
    }

    void openCommentsActivity() {
        View view = this.view();
        if (view != null) {
            // Unlike openLikerActivity, this also passes parentAlbumId to the next screen.
            Navigator.openCommentsActivity(view.getContext(), userId, activityId, parentAlbumId);
        }
    }

    void listenSocketEvent() {
        View view = this.view();
    }

    /**
     * Returns early without a view, so the callback can use the captured view without null checks.
     */
    public void deleteActivity() {
        View view = this.view();
        if (view == null)
            return;
        AltazoApiHelper.set(view.getContext()).accountId(UserDBEntity.loggedInId()).albumApi()
                .performDeleteAlbum(Long.parseLong(activityId), new IOnFinished<AltazoResponse>() {
                    @Override
                    public void onFinished(AltazoApiCall.Status status, AltazoResponse response, AltazoException e, Object... data) {
                        switch (status) {
                            case Valid:
                                view.showDeleteContentSuccess();
                                break;
                            default:
                                Toast.makeText(view.getContext(), view.getContext().getString(R.string.message_error_delete_activity), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                });
    }

    public void deleteComment(final String id_object, String id_comment) {
        View view = this.view();
        if (view == null)
            return;
        // The progress bar is hidden again in both callback branches.
        view.showProgressBar();

        AltazoApiHelper.set(view.getContext()).accountId(UserDBEntity.loggedInId()).noteApi()
                .performDeleteNote(Long.parseLong(id_comment), new IOnFinished<AltazoResponse>() {
                    @Override
                    public void onFinished(AltazoApiCall.Status status, AltazoResponse response, AltazoException e, Object... data) {
                        switch (status) {
                            case Valid:
                                if (view != null) {
                                    view.deleteCommentSuccess();
                                    view.hideProgressBar();
                                }
                                break;
                            default:
                                if (view != null) {
                                    view.deleteCommentFail();
                                    view.hideProgressBar();
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * Fetches the channel album and the post album in one search and navigates only when both are
     * published and visible; otherwise it shows the unpublished state.
     */
    void checkChannelsPublished(String channelId, String channelTitle, String channelPostId) {
        View currentView = this.view();
        if (currentView == null)
            return;
        currentView.showProgressBar();
        List<Long> albumIdList = new ArrayList<>();
        albumIdList.add(Long.parseLong(channelId));
        albumIdList.add(Long.parseLong(channelPostId));
        // Offset 0 and a limit equal to the list size, 2 here, ask for exactly the two requested
        // albums.
        AltazoApiHelper.set(currentView.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performSearchAlbums(
                        null,
                        null,
                        albumIdList,
                        null,
                        Collections.singletonList(Ownership.ALL),
                        null,
                        null,
                        null,
                        AlbumApiMap.ALBUM_ID,
                        null,
                        0,
                        albumIdList.size(),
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
                        (status, response, e, data) -> {
                            if (status == AltazoApiCall.Status.Valid) {
                                ChannelDetail channel = null;
                                Post2 post = null;
                                // Results are matched by album id; an album missing from the
                                // response leaves its variable null, and that null is passed on to
                                // toChannelPostDetail.
                                for (AlbumFullResponse album : response.getItems()) {
                                    if (album.getAlbumId().equals(Long.parseLong(channelId))) {
                                        channel = AltazoProxy.toChannelDetail(album, null, false);
                                    } else if (album.getAlbumId().equals(Long.parseLong(channelPostId))) {
                                        post = AltazoProxy.toChannelPost(album, channelId, false);
                                    }
                                }
                                PostDetail channelPostDetail = AltazoProxy.toChannelPostDetail(channel, post, null);
                                // All four flags must be true: published and visible for both the
                                // post and its channel.
                                if (channelPostDetail.is_published && channelPostDetail.visibility_show
                                        && channelPostDetail.channel.is_published && channelPostDetail.channel.visibility_show) {
                                    currentView.goToChannels(channelId, channelTitle, channelPostId);
                                } else {
                                    currentView.showUnPublished();
                                }
                                currentView.hideProgressBar();
                            } else {
                                // An error whose message contains "404" is treated as unpublished
                                // content; any other error gets a generic toast, and the progress
                                // bar is hidden either way.
                                if (e != null && e.getMessage() != null && e.getMessage().contains("404")) {
                                    currentView.showUnPublished();
                                } else {
                                    Toast.makeText(currentView.getContext(), currentView.getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
                                }
                                currentView.hideProgressBar();
                            }
                        });
    }


    /**
     * Same search pattern as checkChannelsPublished, applied to a training tier album and a
     * training post album.
     */
    void checkTrainingPublished(String level, String tier, String tierTitle, String trainingPostId) {
        View currentView = this.view();
        if (currentView == null)
            return;
        currentView.showProgressBar();
        List<Long> albumIdList = new ArrayList<>();
        albumIdList.add(Long.parseLong(tier));
        albumIdList.add(Long.parseLong(trainingPostId));
        AltazoApiHelper.set(currentView.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performSearchAlbums(
                        null,
                        null,
                        albumIdList,
                        null,
                        Collections.singletonList(Ownership.ALL),
                        null,
                        null,
                        null,
                        AlbumApiMap.ALBUM_ID,
                        null,
                        0,
                        albumIdList.size(),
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
                        (status, response, e, data) -> {
                            if (status == AltazoApiCall.Status.Valid) {
                                TrainingResponse.Tier trainingTier = null;
                                TierPost.Post trainingPost = null;
                                AlbumFullResponse toTrainingPostResponse = null;
                                for (AlbumFullResponse album : response.getItems()) {
                                    if (album.getAlbumId().equals(Long.parseLong(tier))) {
                                        trainingTier = AltazoProxy.toTrainingTier(level, album);
                                    } else if (album.getAlbumId().equals(Long.parseLong(trainingPostId))) {
                                        trainingPost = AltazoProxy.toTrainingTierPost(album);
                                        // The raw album is kept alongside the converted post
                                        // because toTrainingTierPostDetail takes both.
                                        toTrainingPostResponse = album;
                                    }
                                }
                                // The level is not fetched; it is built locally with only id and
                                // is_published set, so its is_published check below always passes.
                                TrainingResponse.Level trainingLevel = new TrainingResponse.Level();
                                trainingLevel.id = level;
                                trainingLevel.is_published = true;
                                TrainingPostDetail trainingPostDetail = AltazoProxy.toTrainingTierPostDetail(trainingLevel, trainingTier, trainingPost, toTrainingPostResponse, null);

                                // Seven checks must hold: the post is published, visible and not
                                // locked, and both the level and the tier are published and
                                // visible.
                                if (trainingPostDetail.is_published && trainingPostDetail.visibility_show && !trainingPostDetail.locked &&
                                        trainingPostDetail.level.is_published && trainingPostDetail.level.visibility_show &&
                                        trainingPostDetail.tier.is_published && trainingPostDetail.tier.visibility_show) {
                                    currentView.goToTraining(level, tier, tierTitle, trainingPostId);
                                } else {
                                    currentView.lockedTraining();
                                }
                                currentView.hideProgressBar();
                            } else {
                                // Unlike the channel check, every failure here gets the generic
                                // toast, with no special case for 404.
                                currentView.hideProgressBar();
                                Toast.makeText(currentView.getContext(), currentView.getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    public void cancelPost() {
        // The presenter's own RxBus subscriber ignores this event, since it handles only progress,
        // error and state events.
        bus.send(new CancelSelfiePostEvent());
    }

    /**
     * Contract the presenter drives; it also takes on the comment adapter and lock-chat listener
     * interfaces, so one view object serves all three roles.
     */
    public interface View extends MvpView, CommentAdapter.Listener, ListenerLockChat.ListenerLock {

        void showComments(List<Comment> comments);

        void addNewComment(Comment comment, boolean isPostComment);

        void showActivityContentUi(ActivityItem activityItem);

        void showProgressBar();

        void hideProgressBar();

        void showErrorActivityUi(Throwable throwable);

        void showErrorCommentUi(Throwable throwable);

        void showErrorCommentUi(String errorMessage);

        void showLoadingActivityUi();

        void showLoadingCommentUi();

        void showCommentUI();

        void showLoadingPostComment(boolean isLoading);

        void postCompleted();

        ActivityItem getActivityItem();

        /**
         * countLike is the string from ActivityItem.likes(), and flagLike is 1 after a like and 0
         * after an unlike.
         */
        void updateLikeUi(boolean likeSuccess, String countLike, int flagLike);

        void showFlagContentSuccess();

        void showReportCommentSuccess();

        void showFlagContentSuccessAvatarHighlight(AvatarHighlightReponse avatarHighlightReponse);

        void showDeleteContentSuccess();

        void errorLike(Throwable throwable);

        void showLoadingProgressBarUI();

        void deleteCommentFail();

        void deleteCommentSuccess();

        void hideLoadingProgressBarUI();

        void showUnPublished();

        void lockedTraining();

        void goToTraining(String level, String tier, String tierTitle, String trainingPostId);

        void goToChannels(String channelId, String channelTitle, String channelPostId);

        void showErrorSelfieUpload();

        /**
         * Receives the percent carried by each SelfieUploadProgressEvent on the RxBus.
         */
        void updateUploadProgress(int percent);

        /**
         * Receives every SelfieStateEvent value, including the UNDEFINED_STATE value sent after an
         * upload error.
         */
        void updateUploadState(int state);
    }
}
