/*
 * Drives a submission detail screen by turning view requests into Altazo SDK calls and handing the
 * mapped results back to the bound View. Data arrives by two routes. loadData fetches the album
 * and then chains the comment and tournament loads, while sticky EventBus events from a
 * just-finished upload replace activityId and userId and reload the comments. bindView must run
 * first, because it registers with EventBus and subscribes to the Rx bus for upload progress and
 * state; unbindView removes only the EventBus registration. Most requests read the shared fields
 * activityId and userId, so a later sticky event redirects every call made after it.
 */
package com.belredex.allysian.ui.tournament;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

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
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.common.comment.CommentAdapter;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.responses.SkylabTournamentResponse;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.SearchIndexMode;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.LikableResponse;
import com.altazo.sdk.responses.NoteFullResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Presenter for one submission: loads the album behind activityId from the Altazo API, shows its
 * comments and tournament, and handles likes, flags, deletes and the selfie-upload progress. Every
 * call checks for a bound view before starting and uses the view captured at that moment in its
 * callback.
 */
public class SubmissionDetailPresenter extends Presenter<SubmissionDetailPresenter.View> {
        private UserActivitiesRepository userActivitiesRepository;
        private UserProfileRepository userProfileRepository;
        private ChannelRepository channelRepository;
        private TrainingRepository trainingRepository;
        private ContestsRepository contestsRepository;
        /**
         * Public and reassigned by onActivityItemCreated. activityId must be a decimal long
         * wherever it is sent to the API, because Long.parseLong throws NumberFormatException
         * otherwise. An empty activityId makes loadActivityDetails and loadComments return without
         * a request.
         */
        public String userId, activityId;
        /**
         * Read only by openCommentsActivity, which forwards it to the comments screen.
         */
        public long parentAlbumId;
        private ServerAPI serverAPI;
        private SocketManager socketManager;
        private RxBusPublish bus;
        /**
         * A non-empty path together with an empty activityId marks a selfie whose album does not
         * exist yet, and postComment then hands comments to PostSelfieService instead of the API.
         */
        private String selfieFilePath;
        /**
         * Holds the last state received in a SelfieStateEvent; the same value is pushed to the
         * view as soon as it is stored.
         */
        private int currentState;
        /**
         * Set only by setDataFromContest; when both are non-empty, loadData takes the contest
         * route instead of loading the album.
         */
        private String contest_id,  photo_id;


        /**
         * The ids userId, activityId and parentAlbumId are those of the card opened; a sticky
         * ActivityItem event (a post just created) sets activityId and userId again.
         */
        SubmissionDetailPresenter(String userId, String activityId, long parentAlbumId,
                                  TrainingRepository trainingRepository,
                                  ContestsRepository contestsRepository,
                                  ChannelRepository channelRepository,
                                  UserActivitiesRepository userActivitiesRepository,
                                  UserProfileRepository userProfileRepository,
                                  String selfieFilePath) {
            this.userId = userId;
            this.activityId = activityId;
            this.parentAlbumId = parentAlbumId;
            this.selfieFilePath = selfieFilePath;
            // ServerAPI and SocketManager come from the global Dependencies holder rather than
            // from the constructor arguments.
            serverAPI = Dependencies.getServerAPI();
            socketManager = Dependencies.getSocketManager();
            this.userActivitiesRepository = userActivitiesRepository;
            this.userProfileRepository = userProfileRepository;
            this.channelRepository = channelRepository;
            this.trainingRepository = trainingRepository;
            this.contestsRepository = contestsRepository;
            // The same bus instance is subscribed to in bindView and is also used to publish the
            // upload-state reset and the cancel event.
            bus = RxBusPublish.getInstance();
        }

        /**
         * Besides the screen callbacks, the view must also serve as the comment adapter's listener
         * and as the chat lock listener, so one object handles list row actions and lock
         * broadcasts.
         */
        public interface View extends MvpView, CommentAdapter.Listener, ListenerLockChat.ListenerLock {
            void showLoadingActivityUi();

            /**
             * Called both after an album fetch and when a sticky ActivityItem arrives from a
             * finished upload.
             */
            void showActivityContentUi(ActivityItem activityItem);

            void showProgressBar();
            void showLoadingProgressBarUI();

            void hideProgressBar();

            void showErrorActivityUi(Throwable e);

            void showLoadingCommentUi();

            void errorLike(Throwable e);

            void showLoadingPostComment(boolean isShow);

            void showErrorCommentUi(String msg);

            void showErrorCommentUi(Throwable e);

            void showCommentUI();

            void deleteCommentSuccess();

            void deleteCommentFail();

            void hideLoadingProgressBarUI();
            void showFlagContentSuccess();
            void showFlagContentSuccessAvatarHighlight(AvatarHighlightReponse response);
            void showReportCommentSuccess();
            /**
             * likeActivity always passes true for notifyNeed, the new like total as a string, and
             * 1 after a like or 0 after an unlike for userLiked.
             */
            void updateLikeUi(boolean notifyNeed, String count, int userLiked);
            void addNewComment(Comment comment, boolean isReply);
            void showComments(List<Comment> comments);
            /**
             * likeActivity changes the returned item in place (its userLiked flag and like count),
             * so this should return the instance the screen renders.
             */
            ActivityItem getActivityItem();

            void goToChannels(String publishContestId, String channelName, String publishPostId);
            void showUnPublished();
            void lockedTraining();
            void goToTraining(String publishLevelId, String publishTierId, String tierTitle, String publishPostId);
            void showDeleteContentSuccess();
            /**
             * percent is taken unchanged from SelfieUploadProgressEvent.getPercent.
             */
            void updateUploadProgress(int percent);
            void postComplited();
            /**
             * Receives the raw state value from a SelfieStateEvent, including UNDEFINED_STATE
             * after an upload error.
             */
            void updateUploadState(int currentState);
            void showErrorSelfieUpload();

			/**
			 * Called only when the tournament request returns a Valid status; failures produce no
			 * callback.
			 */
			void onTournamentResponseLoaded(SkylabTournamentResponse tournament);
        }

        @Override
        public void bindView(View view) {
            super.bindView(view);
            // Registering makes EventBus deliver any pending sticky ActivityItem or Comment at
            // once, so a result posted before the screen opened is handled here. Greenrobot
            // rejects a second registration of the same subscriber, so calls to bindView must
            // alternate with unbindView.
            EventBus.getDefault().register(this);
            // The subscription goes into the inherited subscriptions collection. Its callbacks
            // call the view passed to bindView rather than view(), so events reach the view that
            // was bound when this ran.
            subscriptions.add(bus.toObservable()
                    .subscribe(o -> {
                        if (o instanceof SelfieUploadProgressEvent) {
                            SelfieUploadProgressEvent updateEvent = (SelfieUploadProgressEvent) o;
                            Timber.d("--------> SelfieProgress --- " + updateEvent.getPercent());
                            view.updateUploadProgress(updateEvent.getPercent());
                        } else if (o instanceof ErrorUploadSelfieEvent) {
                            Timber.e("--------> ErrorUploadSelfieEvent <------- ");
                            // Publishes a reset to UNDEFINED_STATE on the same bus that feeds the
                            // SelfieStateEvent branch below, before the error is shown.
                            bus.send(new SelfieStateEvent(SelfieUploadingState.UNDEFINED_STATE.getValue()));
                            view.showErrorSelfieUpload();
                        } else if (o instanceof SelfieStateEvent) {
                            SelfieStateEvent event = (SelfieStateEvent) o;
                            Timber.e("--------> SelfieStateEvent <------- " + event.getState());
                            // The state is stored before the view is updated, so currentState and
                            // the screen show the same value.
                            currentState = event.getState();
                            view.updateUploadState(currentState);
                        }
                    }, Throwable::printStackTrace));
        }

        @Override
        public void unbindView(View view) {
            super.unbindView(view);
            // Only the EventBus registration is undone here; the Rx subscription stays in the
            // inherited subscriptions collection.
            EventBus.getDefault().unregister(this);

        }

        public void unSubscribeEvents() {
            // Unregisters from EventBus but leaves the view bound, so Rx upload events still reach
            // it while the sticky and error handlers stop.
            EventBus.getDefault().unregister(this);
        }

        /**
         * Must be called before loadData for the contest route to be chosen, because loadData
         * reads these fields on each call.
         */
        void setDataFromContest(final String _contest_id, final String _photo_id){
            this.contest_id = _contest_id;
            this.photo_id = _photo_id;
        }

        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void onActivityItemCreated(ActivityItem activityItem) {
            // The sticky event is removed first, so a later registration, such as a rebind, does
            // not replay it and reload the comments a second time.
            EventBus.getDefault().removeStickyEvent(activityItem);

            // The new ids are stored before loadComments runs, because that call reads activityId
            // to choose the album to fetch.
            activityId = activityItem.activityId;
            userId = activityItem.user.user_id;
            loadComments();
            View view = view();
            if (null != view) {
                view.showActivityContentUi(activityItem);
                // postComplited follows showActivityContentUi, so the view already has the new
                // item when it is told the post finished.
                view.postComplited();
            }
        }

        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void onPendingCommendSent(Comment comment) {
            // The received Comment is not inserted directly; the whole list is fetched again
            // through loadComments.
            EventBus.getDefault().removeStickyEvent(comment);
            loadComments();
        }


        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onSelfiePostServiceError(PostSelfieService.Error error) {
            View view = view();
            if (null != view) {
                // The service error text is shown in the comment error area, not as a dialog.
                view.showErrorCommentUi(error.text);
            }
        }

        void loadData(){
            // For example, contest_id "12" with an empty photo_id fails the check and falls
            // through to loadActivityDetails; both values must be non-empty to take the contest
            // route.
            if(!TextUtils.isEmpty(contest_id) && !TextUtils.isEmpty(photo_id)){
                getActivitySelfie(contest_id, photo_id);
            }else{
                loadActivityDetails();
            }
        }

        private void loadActivityDetails() {
            if (TextUtils.isEmpty(activityId)) {
                return;
            }

            View view = view();
            if (null == view) {
                return;
            }

            // The content and comment loading states are both shown, because a success fills both
            // areas: the content directly and the comments through loadComments.
            view.showLoadingProgressBarUI();
            view.showLoadingCommentUi();
            // Long.parseLong runs before the request is sent, so a non-numeric activityId throws
            // here after the loading UI is already showing.
            AltazoApiHelper.set(view().getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .albumApi()
                    .performGetAlbum(Long.parseLong(activityId), new IOnFinished<AlbumFullResponse>() {
                        @Override
                        public void onFinished(AltazoApiCall.Status status, AlbumFullResponse albumFullResponse, AltazoException e, Object... objects) {
                            switch (status) {
                                case Valid:
                                    if (null != view) {
                                        view.hideLoadingProgressBarUI();
                                        // The album is converted to an ActivityItem once, and that
                                        // item is shown and then passed to loadTournamentDetails.
                                        ActivityItem activityItem = AltazoProxy.toActivityItem(albumFullResponse);
                                        view.showActivityContentUi(activityItem);

                                        // loadComments sends its own album request for the same
                                        // activityId and fills the comment list from that
                                        // response.
                                        loadComments();
                                        loadTournamentDetails(activityItem);
                                    }
                                    break;
                                default:
                                    // Every status other than Valid takes this branch; the loading
                                    // bar is hidden and the AltazoException is passed on
                                    // unchanged.
                                    if (null != view) {
                                        view.hideLoadingProgressBarUI();
                                        view.showErrorCommentUi(e);
                                    }
                            }
                        }
                    });
        }

        private void getActivitySelfie(final String contest_id, final String photo_id){
            View view = view();
            if(null != view){
                // When offline, only an info dialog is shown, and the loading bar is not shown.
                if(!CommonUtils.isNetworkOnline(view.getContext())){
                    DialogFactory.createInfo(view.getContext(), view.getContext().getString(R.string.errors_connection)).show();
                    return;
                }
                view.showLoadingProgressBarUI();
            }
        }

        public void loadComments() {
            // The plain overload always shows the comment loading state first.
            loadComments(true);
        }

        public void loadComments(boolean showLoading) {
            if (TextUtils.isEmpty(activityId)) {
                return;
            }

            View view = view();
            if (null == view) {
                return;
            }
            // Passing false refreshes the comments without switching to the loading state, so the
            // current list stays visible until the response replaces it.
            if (showLoading) {
                view.showLoadingCommentUi();
            }

            AltazoApiHelper.set(view().getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .albumApi()
                    .performGetAlbum(Long.parseLong(activityId), new IOnFinished<AlbumFullResponse>() {
                        @Override
                        public void onFinished(AltazoApiCall.Status status, AlbumFullResponse albumFullResponse, AltazoException e, Object... objects) {
                            switch (status) {
                                case Valid:
                                    // There is no null check because view is a local that is known
                                    // to be non-null when the request starts; the callback uses it
                                    // even if it has been unbound since.
                                    view.showComments(AltazoProxy.toCommentList(albumFullResponse.getComments()));
                                    break;
                                default:
                                    view.showErrorCommentUi(e);
                            }
                        }
                    });
        }

        void postComment(String text) {
            View view = view();
            if (null == view) {
                return;
            }

            // This takes the service route only when the view is itself a Context, a selfie path
            // is set and no album id exists yet, meaning the upload has not produced an album. In
            // every other case the comment is created through the note API, which needs a numeric
            // activityId.
            if (view instanceof Context && !TextUtils.isEmpty(selfieFilePath) && TextUtils.isEmpty(activityId)) {
                Intent intent = new Intent((Context) view, PostSelfieService.class);
                // The service receives the comment under the action "add_comment" with the text in
                // the "text" extra.
                intent.setAction("add_comment");
                intent.putExtra("text", text);
                ((Context) view).startService(intent);
            } else {
                view.showLoadingPostComment(true);
                AltazoApiHelper.set(view().getContext())
                        .accountId(UserDBEntity.loggedInId())
                        .noteApi()
                        .performCreateNote(ClassNameApiMap.ALBUM, Long.parseLong(activityId), text, null,
                                null, null, null, null,
                                null, new IOnFinished<NoteFullResponse>() {
                                    @Override
                                    public void onFinished(AltazoApiCall.Status status, NoteFullResponse noteFullResponse, AltazoException e, Object... objects) {
                                        switch (status) {
                                            case Valid:
                                                Comment comment = AltazoProxy.toComment(noteFullResponse);
                                                // A new top-level comment is added with isReply
                                                // false.
                                                view.addNewComment(comment, false);
                                                break;
                                            default:
                                                // On failure the posting indicator is switched off
                                                // and a toast is shown.
                                                view.showLoadingPostComment(false);
                                                Toast.makeText(view.getContext(), view.getContext().getString(R.string.message_error_comment), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
            }
        }

        void loadTournamentDetails(ActivityItem activityItem) {
            View view = view();
            if (null == view) {
                return;
            }

            AltazoApiHelper
                    .set(view().getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .tournamentApi()
                    .performGetTournament(activityItem.source_id, null, Ownership.MINE,
                            (status, tournamentResponse, altazoException, objects) -> {
                                switch (status) {
                                    case Valid:
                                        if (null != view) {
                                            view.onTournamentResponseLoaded(new SkylabTournamentResponse(tournamentResponse));
                                        }
                                        break;
                                    // Non-Valid statuses are ignored, so a failed tournament load
                                    // leaves the screen unchanged.
                                    default:
                                }

                            });
        }

        void likeActivity(final boolean like) {
            View view = view();
            if (null == view) {
                return;
            }
            // The item is read before the request, so the callback updates the same instance even
            // if the view later returns a different one.
            final ActivityItem activityItem = view.getActivityItem();
            if(like){
                AltazoApiHelper.set(view().getContext())
                        .accountId(UserDBEntity.loggedInId())
                        .likeApi()
                        .performAddLike(ClassNameApiMap.ALBUM,
                                Long.parseLong(activityId),
                                null,
                                null,
                                true, new IOnFinished<LikableResponse>() {
                                    @Override
                                    public void onFinished(AltazoApiCall.Status status, LikableResponse likableResponse, AltazoException e, Object... objects) {
                                        switch (status) {
                                            case Valid:
                                                if (null != view) {
                                                    // The count is kept as a string and adjusted locally
                                                    // rather than fetched again: likes "12" parses to
                                                    // 12, is stored as 13, and likes() is then sent to
                                                    // the view.
                                                    activityItem.userLiked = 1;
                                                    activityItem.setLikes(Long.parseLong(activityItem.likes()) + 1);
                                                    view.updateLikeUi(true, activityItem.likes(), activityItem.userLiked);
                                                }
                                                break;
                                            default:
                                                if (null != view) {
                                                    view.errorLike(e);
                                                }
                                        }
                                    }
                                });
            }else {
                // An unlike removes the like on the album with id activityId; on success the local
                // count goes down by one.
                AltazoApiHelper.set(view().getContext())
                        .accountId(UserDBEntity.loggedInId())
                        .likeApi()
                        .performRemoveLike(ClassNameApiMap.ALBUM,
                                Long.parseLong(activityId),
                                new IOnFinished<LikableResponse>() {
                                    @Override
                                    public void onFinished(AltazoApiCall.Status status, LikableResponse likableResponse, AltazoException e, Object... objects) {
                                        switch (status) {
                                            case Valid:
                                                if (null != view) {
                                                    activityItem.userLiked = 0;
                                                    // For example, likes "12" becomes 11 and userLiked
                                                    // becomes 0.
                                                    activityItem.setLikes(Long.parseLong(activityItem.likes()) - 1);
                                                    view.updateLikeUi(true, activityItem.likes(), activityItem.userLiked);
                                                }
                                                break;
                                            default:
                                                if (null != view) {
                                                    view.errorLike(e);
                                                }
                                        }
                                    }
                                });
            }
        }

        public void reportActivity() {
            View view = view();
            if (null == view) {
                return;
            }

            // Without an album id, a report toast is shown and no request is sent.
            if (TextUtils.isEmpty(activityId)) {
                Toast.makeText(view().getContext(), view().getContext().getString(R.string.message_error_report_activity), Toast.LENGTH_SHORT).show();
                return;
            }

            AltazoApiHelper.set(view().getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .flagApi()
                    .performCreateFlag(ClassNameApiMap.ALBUM, Long.parseLong(activityId), null, new IOnFinished<AltazoResponse>() {
                        @Override
                        public void onFinished(AltazoApiCall.Status status, AltazoResponse altazoResponse, AltazoException e, Object... objects) {
                            switch (status) {
                                case Valid:
                                    if (null != view) {
                                        view.showFlagContentSuccess();
                                    }
                                    break;
                                default:
                                    if (null != view) {
                                        Toast.makeText(view.getContext(), view.getContext().getString(R.string.message_error_report_activity), Toast.LENGTH_SHORT).show();
                                    }
                            }
                        }
                    });
        }

        void reportComment(int activityId) {
            View view = view();
            if (null == view) {
                return;
            }

            AltazoApiHelper.set(view().getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .flagApi()
                    .performCreateFlag(ClassNameApiMap.NOTE, activityId, null, new IOnFinished<AltazoResponse>() {
                        @Override
                        public void onFinished(AltazoApiCall.Status status, AltazoResponse altazoResponse, AltazoException e, Object... objects) {
                            switch (status) {
                                case Valid:
                                    if (null != view) {
                                        view.showReportCommentSuccess();
                                    }
                                    break;
                                default:
                                    if (null != view) {
                                        Toast.makeText(view.getContext(), view.getContext().getString(R.string.message_error_report_activity), Toast.LENGTH_SHORT).show();
                                    }
                            }
                        }
                    });
        }


        void reportUserHighlightActivity() {
            View view = view();
            if (null == view) {
                return;
            }

            AltazoApiHelper.set(view().getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .flagApi()
                    .performCreateFlag(ClassNameApiMap.ACCOUNT, Long.parseLong(userId), null, new IOnFinished<AltazoResponse>() {
                        @Override
                        public void onFinished(AltazoApiCall.Status status, AltazoResponse altazoResponse, AltazoException e, Object... objects) {
                            switch (status) {
                                case Valid:
                                    if (null != view) {
                                        // On success the view receives a new, empty
                                        // AvatarHighlightReponse rather than data from the flag
                                        // response.
                                        view.showFlagContentSuccessAvatarHighlight(new AvatarHighlightReponse());
                                    }
                                    break;
                                default:
                                    if (null != view) {
                                        // Uses the Toast overload that takes a string resource id
                                        // directly.
                                        Toast.makeText(view.getContext(), R.string.message_error_report_activity, Toast.LENGTH_SHORT).show();
                                    }
                            }
                        }
                    });
        }


        void openLikerActivity() {
            View view = view();
            if (null != view) {
                // Passes the current ids, which may have been replaced by a sticky ActivityItem.
                Navigator.openLikerActivity(view.getContext(), userId, activityId);
            }
        }


        void openCommentsActivity() {
            View view = view();
            if (null != view) {
                // parentAlbumId is forwarded here in addition to userId and activityId.
                Navigator.openCommentsActivity(view.getContext(), userId, activityId, parentAlbumId);
            }
        }

        void listenSocketEvent() {
            // Only checks for a bound view.
            View view = view();
            if (null == view) {
                return;
            }
        }

        public void deleteActivity() {
            View view = view();
            if (null == view) {
                return;
            }
            AltazoApiHelper.set(view().getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .albumApi()
                    .performDeleteAlbum(Long.parseLong(activityId), new IOnFinished<AltazoResponse>() {
                        @Override
                        public void onFinished(AltazoApiCall.Status status, AltazoResponse altazoResponse, AltazoException e,
                                               Object... objects) {
                            switch (status) {
                                case Valid:
                                    if (null != view) {
                                        view.showDeleteContentSuccess();
                                    }
                                    break;
                                default:
                                    if (null != view) {
                                        Toast.makeText(view.getContext(), view.getContext().getString(R.string.message_error_delete_activity), Toast.LENGTH_SHORT).show();
                                    }
                            }
                        }
                    });
        }

        public void deleteComment(final String activityId, String commentId) {
            final View view = view();
            // The view is captured as final and used in the callback; the progress bar shown next
            // is hidden in both outcomes.
            if (null == view) return;
            view.showProgressBar();
            AltazoApiHelper.set(view.getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .noteApi()
                    .performDeleteNote(Long.parseLong(commentId), new IOnFinished<AltazoResponse>() {
                        @Override
                        public void onFinished(AltazoApiCall.Status status, AltazoResponse altazoResponse, AltazoException e,
                                               Object... objects) {
                            switch (status) {
                                case Valid:
                                    if (null != view) {
                                        view.deleteCommentSuccess();
                                        view.hideProgressBar();
                                    }
                                    break;
                                default:
                                    if (null != view) {
                                        view.deleteCommentFail();
                                        view.hideProgressBar();
                                    }
                            }
                        }
                    });
        }

        void checkChannelsPublished(final String publishContestId, final String channelName, final String publishPostId) {
            View view = view();
            if (null == view) {
                return;
            }

            view.showProgressBar();
            // Both ids are fetched in one search. For example, contest "40" and post "41" give
            // [40, 41], and the search uses offset 0 with limit ids.size() = 2, so there is no
            // paging.
            List<Long> ids = new ArrayList<>();
            ids.add(Long.parseLong(publishContestId));
            ids.add(Long.parseLong(publishPostId));
            AltazoApiHelper.set(view().getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .albumApi()
                    .performSearchAlbums(null,
                            null,
                            ids,
                            null,
                            Collections.singletonList(Ownership.ALL),
                            null,
                            null,
                            null,
                            AlbumApiMap.ALBUM_ID,
                            null,
                            0,  //not paging
                            ids.size(),  //not paging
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
                            (status, albumFullResponse, e, objects) -> {
                                switch (status) {
                                    case Valid:
                                        // Both values stay null if the response does not contain
                                        // an album with the matching id.
                                        ChannelDetail detail = null;
                                        Post2 post = null;


                                        // Each returned album is matched against the two requested
                                        // ids; the contest becomes the channel detail and the post
                                        // becomes the channel post.
                                        for (AlbumFullResponse item : albumFullResponse.getItems()) {
                                            if (item.getAlbumId().equals(Long.parseLong(publishContestId))) {
                                                detail = AltazoProxy.toChannelDetail(item, null, true);
                                            } else if (item.getAlbumId().equals(Long.parseLong(publishPostId))) {
                                                post = AltazoProxy.toChannelPost(item, publishContestId, true);
                                            }
                                        }
                                        PostDetail postDetail = AltazoProxy.toChannelPostDetail(detail,
                                                post, null);

                                        // Navigation needs all four flags: the post and its
                                        // channel must each be both published and visible. Any
                                        // false flag shows the unpublished state.
                                        if (postDetail.is_published && postDetail.visibility_show
                                                && postDetail.channel.is_published && postDetail.channel.visibility_show) {
                                            view.goToChannels(publishContestId, channelName, publishPostId);

                                        } else {
                                            view.showUnPublished();
                                        }
                                        view.hideProgressBar();
                                        break;
                                    default:
                                        // A failure whose message contains "404" anywhere is
                                        // treated as unpublished content, and any other failure
                                        // shows a generic error toast.
                                        if (e != null
                                                && e.getMessage() != null
                                                && e.getMessage().contains("404")) {
                                            view.showUnPublished();
                                        } else {
                                            Toast.makeText(view.getContext(), view.getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
                                        }
                                        // The progress bar is hidden on both the success and the
                                        // failure path.
                                        view.hideProgressBar();
                                }
                            });
        }

        void checkTrainingPublished(final String publishLevelId, final String publishTierId, String tierTitle, final String publishPostId) {
            View view = view();
            if (null == view) {
                return;
            }

            view.showProgressBar();
            List<Long> ids = new ArrayList<>();
            // The tier and the post are fetched together; the level is not fetched.
            ids.add(Long.parseLong(publishTierId));
            ids.add(Long.parseLong(publishPostId));
            AltazoApiHelper.set(view().getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .albumApi()
                    .performSearchAlbums(null,
                            null,
                            ids,
                            null,
                            Collections.singletonList(Ownership.ALL),
                            null,
                            null,
                            null,
                            AlbumApiMap.ALBUM_ID,
                            null,
                            0,  //not paging
                            ids.size(),  //not paging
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
                            (status, albumFullResponse, e, objects) -> {
                                switch (status) {
                                    case Valid:
                                        TrainingResponse.Tier tier = null;
                                        TierPost.Post post = null;
                                        // The raw album of the post is kept so the detail builder
                                        // receives it alongside the mapped post.
                                        AlbumFullResponse albumFullResponse1 = null;
                                        for (AlbumFullResponse item : albumFullResponse.getItems()) {
                                            if (item.getAlbumId().equals(Long.parseLong(publishTierId))) {
                                                tier = AltazoProxy.toTrainingTier(publishLevelId, item);
                                            } else if (item.getAlbumId().equals(Long.parseLong(publishPostId))) {
                                                post = AltazoProxy.toTrainingTierPost(item);
                                                albumFullResponse1 = item;
                                            }
                                        }
                                        // The level is built locally from publishLevelId and
                                        // marked published and visible, because only the tier and
                                        // post come from the search.
                                        TrainingResponse.Level level = new TrainingResponse.Level();
                                        level.id = (publishLevelId);
                                        level.is_published = true;
                                        level.visibility_show = true;
                                        TrainingPostDetail trainingPostDetail = AltazoProxy.toTrainingTierPostDetail(level,
                                                tier,
                                                post,
                                                albumFullResponse1,
                                                null);

                                        // All seven conditions must hold: the post must be
                                        // published, visible and unlocked, and the level and the
                                        // tier must each be published and visible. Otherwise the
                                        // locked training view is shown.
                                        if (trainingPostDetail.is_published && trainingPostDetail.visibility_show && !trainingPostDetail.locked
                                                && trainingPostDetail.level.is_published && trainingPostDetail.level.visibility_show
                                                && trainingPostDetail.tier.is_published && trainingPostDetail.tier.visibility_show) {
                                            view.goToTraining(publishLevelId, publishTierId, tierTitle, publishPostId);
                                        } else {
                                            view.lockedTraining();
                                        }
                                        view.hideProgressBar();
                                        break;
                                    default:
                                        // On failure the progress bar is hidden before the generic
                                        // error toast is shown.
                                        view.hideProgressBar();
                                        Toast.makeText(view.getContext(), view.getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
                                }
                            });
        }

        public void cancelPost() {
            // Only publishes CancelSelfiePostEvent on the Rx bus; this presenter does not stop the
            // upload itself.
            bus.send(new CancelSelfiePostEvent());
        }
}
