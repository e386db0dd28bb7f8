/*
 * Drives the main screen: it binds to a View (the main activity), runs server and chat SDK
 * requests on the io scheduler, and delivers results back to the View on the Android main thread.
 * Binding starts three long-lived links: a forever observer on unread chat messages, a socket
 * listener that answers location events with the device's last location, and the push player id
 * registration; unbinding removes the message observer. Most request methods read view() once at
 * call time and skip UI work when it is null, and most add their Rx subscription to the inherited
 * subscriptions collection. The task methods resolve a task from a "group/category/task" title or
 * from an achievement tier id, then open the selfie, camera, link or share flow on the View,
 * sharing the taskTypeResponse field between getTaskTypeSelfie and requestTaskType.
 */
package com.belredex.allysian.ui.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TabHost;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.belredex.allysian.Constants;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.GetBadgeResponse;
import com.belredex.allysian.data.api.models.GetTasksResponse;
import com.belredex.allysian.data.api.models.LocationUpdateEventRequest;
import com.belredex.allysian.data.api.models.OneSignalRegistrationRequest;
import com.belredex.allysian.data.api.models.PostCompleteContentRequest;
import com.belredex.allysian.data.api.models.SelfieRequest;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.db.MessageEntity;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.data.entities.ContentRequest;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.ActionTasksUpdateRepository;
import com.belredex.allysian.data.repository.UserProfileDataRepository;
import com.belredex.allysian.data.repository.UserSecurityDataRepository;
import com.belredex.allysian.data.repository.ViralityStatsRepository;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;
import com.belredex.allysian.domain.repository.IChatRepository;
import com.belredex.allysian.domain.repository.IViralityStatsRepository;
import com.belredex.allysian.domain.repository.user.UserProfileRepository;
import com.belredex.allysian.domain.repository.user.UserSecurityRepository;
import com.belredex.allysian.event_bus.models.EventAudioPlayerUpdateButton;
import com.belredex.allysian.event_bus.socket.LocationEvent;
import com.belredex.allysian.event_bus.socket.listener.LocationSocketListener;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.live_stream.model.LiveStreamAcrossResponse;
import com.belredex.allysian.preferences.AppSharedPreferences;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.INotifyPropertyChanged;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.chat_v3.ChatManagerV3;
import com.belredex.allysian.ui.interfaces.IShowDataTaskTypeSelfie;
import com.belredex.allysian.ui.user.UserLogOut;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.Navigator;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionStateChanges;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.fragments.SkylabBaseChatDetailFragment;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AchievementResponse;
import com.altazo.sdk.responses.AchievementSearchResponse;
import com.altazo.sdk.responses.AchievementTierResponse;
import com.altazo.sdk.responses.NotificationMessageListResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

import ul.media.audio.AudioModel;

/**
 * Also receives push subscription changes as an OSSubscriptionObserver, so a player id that
 * arrives after binding is still sent to the server.
 */
public class MainPresenter extends Presenter<MainPresenter.View> implements OSSubscriptionObserver {

    private TrackLogin trackLogin;
    /**
     * Used directly for the live stream, location, lesson, completion and push registration calls,
     * and handed to the repositories built in the constructor.
     */
    private ServerAPI serverAPI;
    /**
     * Built over serverAPI in the constructor rather than injected.
     */
    private IViralityStatsRepository repository;
    private UserLogOut userLogOut;
    /**
     * Holds the dialog last created by showProgressDialog; it stays null until the first one is
     * shown.
     */
    private ProgressDialog progressDialog;
    private String planet_id = "";
    private ChatRoomsRepository chatRoomsRepository;
    /**
     * This field and the observer below are kept together so unbindView can detach exactly the
     * observer that listenUnreadMessagesCount attached with observeForever.
     */
    private LiveData<List<MessageEntity>> unreadMessagesLiveData;
    private Observer<List<MessageEntity>> unreadMessagesObserver;
    private IChatRepository chatRepository;
    /**
     * A snapshot of the user taken once at construction; closeLiveStream reads the user again
     * rather than using this.
     */
    private UserEntity mUser;
    private UserSecurityRepository userSecurityRepository;
    private UserProfileRepository userProfileRepository;
    /**
     * Written by getTaskTypeSelfie and by the callback in requestTaskType; each call overwrites
     * whatever the previous one left.
     */
    private TaskTypeResponse taskTypeResponse;
    /**
     * Created lazily on the first location event that passes the permission check, then reused for
     * later events.
     */
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Interface abstraction for the MainActivity
     */
    public interface View extends MvpView, TabHost.OnTabChangeListener,
            SecondNavigationAdapter.Listener, INotifyPropertyChanged, IShowDataTaskTypeSelfie {
        /**
         * Shown when a request starts and hidden in both the success and error branches of the
         * calls below.
         */
        void showLoadingLoginUi();

        void liveStreamIsLive(LiveStreamAcrossResponse responseLiveStream);

        void liveStreamIsLiveBlink(LiveStreamAcrossResponse resp);

        void goToViewLiveStream(FetchLiveStreamResponse resp);

        void hideLoadingLoginUi();

        void liveStreamStatus(FetchLiveStreamResponse storedToken);

        void deepLinkVideo(FetchLiveStreamResponse storeToken);

        void liveStreamCloseStatus(boolean isClosed);

        void showBadeView(GetBadgeResponse response);

        void lifeStreamConfigResponse(LiveConfigResponse response);

        void lifeStreamConfigResponseForLiveStatus(LiveConfigResponse response);

        void showNotificationUnseen(int count);

        void showError(Throwable error);

        void onPagesClick(String value);

        void onChannelClick(String value);

        void onGroupsClick(String value);

        void onDiscoverClick(String discover);

        void updateUnreadChatsCount(int chatCount);

        void showLearnDialogUi();

        void onExternalUrlClick(String linkto_url, Map<String, String> linkto_headers);

        void onInternalUrlClick(String linkto_url);

        /**
         * Used by updateTasks, which passes every matched task type and always starts at position
         * 0.
         */
        void showCameraModule(TaskTypeResponse parentTask, Category category,
                              ArrayList<TaskTypeResponse> taskTypes, int position);
    }

    public int mFlag;

    /**
     * Besides storing the injected collaborators, builds the virality, security and profile
     * repositories over the same serverAPI and snapshots the current user through DataMapper.
     */
    @Inject
    public MainPresenter(ServerAPI serverAPI,
                         TrackLogin trackLogin,
                         UserLogOut userLogOut,
                         ChatRoomsRepository chatRoomsRepository,
                         IChatRepository chatRepository) {
        this.trackLogin = trackLogin;
        this.serverAPI = serverAPI;
        repository = new ViralityStatsRepository(serverAPI);
        this.userLogOut = userLogOut;

        this.chatRoomsRepository = chatRoomsRepository;
        this.chatRepository = chatRepository;

        mUser = DataMapper.getUser();
        userSecurityRepository = new UserSecurityDataRepository(this.serverAPI);
        userProfileRepository = new UserProfileDataRepository(this.serverAPI);
    }

    @Override
    public void bindView(MainPresenter.View view) {
        // The View is attached first so the observer and socket callbacks started below can reach
        // it through view().
        super.bindView(view);

        // Uses observeForever, so the observer stays attached across lifecycle changes until
        // unbindView removes it.
        listenUnreadMessagesCount();

        // Each socket location event is routed to updateLocationEvent; the cast picks the location
        // listener type for the method reference.
        Dependencies.getSocketManager().connect((LocationSocketListener) this::updateLocationEvent);
        // The stored player id, when present, is sent on every bind. A player id that only arrives
        // later is handled by onOSSubscriptionChanged.
        String userId = AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ONE_SIGNAL_PLAYER_ID);
        if (!TextUtils.isEmpty(userId)) {
            sendOneSignalPlayerId(userId);
        }
    }

    /**
     * Answers a socket location event with the device's last known location. It returns without
     * doing anything when no View is bound or fine location permission is not granted, and only
     * logs when the provider has no last location.
     */
    private void updateLocationEvent(LocationEvent locationEvent) {
        MainPresenter.View view = this.view();
        if (view == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(view.getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (fusedLocationClient == null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(view.getContext());
        }
        // The listener is registered with the activity as its scope, so view.getContext() must be
        // the MainActivity; Play Services removes an activity-scoped listener when that activity
        // stops.
        fusedLocationClient.getLastLocation().addOnSuccessListener((MainActivity) view.getContext(),
                new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            LocationUpdateEventRequest locationUpdateEventRequest = null;
                            // special_user is sent only when nonzero; a zero is replaced by null.
                            // For example, an event with task completion 7 and special user 0
                            // yields a request of (lat, lng, 7, null).
                            if (locationEvent.getSpecial_user() != 0) {
                                locationUpdateEventRequest = new LocationUpdateEventRequest(location.getLatitude(),
                                        location.getLongitude(), locationEvent.getTask_completion_id(), locationEvent.getSpecial_user());
                            } else {
                                locationUpdateEventRequest = new LocationUpdateEventRequest(location.getLatitude(),
                                        location.getLongitude(), locationEvent.getTask_completion_id(), null);
                            }
                            // This subscription is not added to subscriptions, and a failure is
                            // only printed.
                            serverAPI.locationUpdateEvent(locationUpdateEventRequest)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(result -> {
                                                Timber.e(">>>>>>>>>>>>>>>>>>>>>>>>>    SUCCESS LOCATION UPDATE");
                                            },
                                            Throwable::printStackTrace
                                    );
                        } else {
                            Timber.e(">>>>>>>>>>>>>>>>>>>>>>>>>    LOCATION NULL");
                        }
                    }
                });
    }

    @Override
    public void unbindView() {
        // A null observer means listenUnreadMessagesCount never ran, so there is nothing to
        // detach.
        if (unreadMessagesObserver != null) {
            unreadMessagesLiveData.removeObserver(unreadMessagesObserver);
        }

        // Removing the forever observer here is what stops it; LiveData otherwise keeps holding
        // the observer, and through it this presenter.
        super.unbindView();
    }

    /**
     * Fetches the live stream for the stored ENV_ID and passes it to goToViewLiveStream. The flag
     * is sent as a string, so 2 becomes "2". With no View bound, nothing is requested.
     */
    public void getLiveVideo(int mFlag) {
        View view = this.view();
        if (view == null) {
            return;
        }
        // The loader appears when the subscription starts and is hidden on both outcomes; errors
        // are only logged.
        Subscription subscription = serverAPI.fetLiveStream(AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID), mFlag + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(view::showLoadingLoginUi)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(storedToken -> {
                            // Hide Loader
                            view.hideLoadingLoginUi();
                            view.goToViewLiveStream(storedToken);
                        },
                        error -> {
                            // Hide Loader
                            view.hideLoadingLoginUi();
                            Log.d("Error-->>", error.toString());
                            view.hideLoadingLoginUi();
                        });
        subscriptions.add(subscription);
    }

    /**
     * Loads a deep-linked video by id. Every callback uses the View captured here; a null View
     * only suppresses the UI calls, and the request still runs.
     */
    public void getDeepLinkVideo(String videoId) {
        View view = this.view();
        Subscription subscription = serverAPI.deeplinkVideo(videoId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (view != null)
                        view.showLoadingLoginUi();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(storedToken -> {
                            // Hide Loader
                            if (view != null) {
                                view.hideLoadingLoginUi();
                                view.deepLinkVideo(storedToken);
                            }
                        },
                        error -> {
                            // Hide Loader
                            if (view != null) {
                                view.hideLoadingLoginUi();
                                Log.d("Error-->>", error.toString());
                                view.hideLoadingLoginUi();
                            }
                        });
        subscriptions.add(subscription);
    }

    /**
     * Sends the same request as getLiveVideo but reports through liveStreamStatus and never shows
     * the loader, though it hides it on both outcomes. Unlike getLiveVideo, it runs even when no
     * View is bound.
     */
    public void getLiveVideoStatus(int mFlag) {
        View view = this.view();
        Subscription subscription = serverAPI.fetLiveStream(AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID), mFlag + "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(storedToken -> {
                            // Hide Loader
                            if (view != null) {
                                view.hideLoadingLoginUi();
                                view.liveStreamStatus(storedToken);
                            }
                        },
                        error -> {
                            // Hide Loader
                            if (view != null) {
                                view.hideLoadingLoginUi();
                                Log.d("Error-->>", error.toString());
                                view.hideLoadingLoginUi();
                            }
                        });
        subscriptions.add(subscription);
    }

    /**
     * Closes a live stream with a payload that switches live, chat and super chat off and sets
     * orientation 1, sent under the stored ACROSS_PLANET value. The View learns the outcome
     * through liveStreamCloseStatus(true) or liveStreamCloseStatus(false).
     */
    public void closeLiveStream(int id, String mvideoId, int liveStreamId, String title) {
        View view = this.view();
        HashMap<String, Object> data = new HashMap<>();
        UserEntity userEntity = DataMapper.getUser();
        // Clearing first drops every subscription this presenter had registered, so only the close
        // request is tracked after this call.
        subscriptions.clear();
        data.put(Constants.VIDEO_ID, mvideoId);
        // user_id comes from a fresh DataMapper read, not from mUser.
        data.put(Constants.ADMIN_ID, userEntity.user_id);
        data.put(Constants.EXPERIENCE_ID, AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID));
        data.put(Constants.TITLE, title);
        data.put(Constants.IS_LIVE, false);
        data.put(Constants.IS_CHAT, false);
        data.put(Constants.IS_SuperCHAT, false);
        // CONFIG carries the id argument, while the request path uses liveStreamId. For example,
        // closeLiveStream(4, "v1", 12, "Talk") targets stream "12" with config 4.
        data.put(Constants.CONFIG, id);
        data.put(Constants.ORIENTATION, 1);
        Subscription subscription = serverAPI.closeLLiveStream("" + liveStreamId,
                AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ACROSS_PLANET), data)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (view != null) {
                        view.showLoadingLoginUi();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(storedToken -> {
                            // Hide Loader
                            if (view != null) {
                                view.hideLoadingLoginUi();
                                view.liveStreamCloseStatus(true);
                            }
                        },
                        error -> {
                            // Hide Loader
                            if (view != null) {
                                Log.d("Error-->>", error.toString());
                                view.hideLoadingLoginUi();
                                view.liveStreamCloseStatus(false);
                            }
                        });
        subscriptions.add(subscription);
    }

    /**
     * Registers a chat observer with ChatManagerV3 and then asks for all chats, so the count
     * reaches the View when the chat list updates rather than as a return value.
     */
    public void getUnreadChatsCount() {
        View view = this.view();
        ChatManagerV3.getInstance().addAllChatObserver(new ChatManagerV3.AllChatsObserver() {
            @Override
            public void update(Observable o, Object arg) {
                super.update(o, arg);

                // The callback may be fired by other observables; only updates from this
                // observer's own observable are counted.
                if (this.observable == o) {
                    if (view != null) {
                        Collection<SkylabBaseChatDetailFragment.IChatWrapper> values = this.observable.getValue().values();
                        int count = 0;
                        // Sums the notification counts over all chats and skips pending
                        // memberships. For example, counts of 2 and 3 plus a pending chat with 4
                        // give 5.
                        for (SkylabBaseChatDetailFragment.IChatWrapper accountID : values) {
                            if (accountID.isMembershipPending()) {
                                continue;
                            }
                            count += accountID.getCompletableAction().getNotificationCount();
                        }
                        view.updateUnreadChatsCount(count);
                    }
                }
            }
        });
        // Requested after the observer is registered, so the observer is already in place when the
        // chat list comes back.
        ChatManagerV3.getInstance().performGetAllChats(0, true);
    }

    /**
     * Called from bindView; the count shown is simply the number of unread message rows.
     */
    public void listenUnreadMessagesCount() {
        unreadMessagesLiveData = chatRepository.getUnreadMessagesCount();
        unreadMessagesObserver = getMessagesCountObserver();
        unreadMessagesLiveData.observeForever(unreadMessagesObserver);
    }

    private Observer<List<MessageEntity>> getMessagesCountObserver() {
        return messageEntities -> {
            View view = view();
            if (view != null) {
                // A null list counts as zero unread; three entities show 3.
                view.updateUnreadChatsCount(messageEntities != null
                        ? messageEntities.size()
                        : 0);
            }
        };
    }

    /**
     * Asks the notification API for the logged-in account's notifications and shows
     * response.getCount() as the unseen number. Only a Valid status updates the View; any other
     * status is ignored.
     */
    void getCountNotificationUnseen() {
        View view = view();
        if (view == null) {
            return;
        }

        AltazoApiHelper.set(view.getContext()).accountId(UserDBEntity.loggedInId()).notificationApi().performGetNotifications(
                null, null, null, null, null, null, false, false, null, null, false, 0, 999, new IOnFinished<NotificationMessageListResponse>() {
                    @Override
                    public void onFinished(AltazoApiCall.Status status, NotificationMessageListResponse response, AltazoException altazoException, Object... objects) {
                        switch (status) {
                            case Valid:
                                if (view != null)
                                    view.showNotificationUnseen(response.getCount());
                                break;
                        }
                    }
                });
    }

    public void getLiveStreamConfigforAdmin(int mFlag) {
        LogCat.d("MainPresenter", "TODO: replace \"live stream\" config call. AppConfig?");
        View view = this.view();
        if (view == null) {
            return;
        }

        view.lifeStreamConfigResponse(null);
    }

    public void getLiveStreamConfigforAdminLiveStatus(int mFlag) {
        LogCat.d("MainPresenter", "TODO: replace \"live stream\" config call. AppConfig?");
    }

    /**
     * Only records a share analytics event; it opens no share UI.
     */
    public void shareApp() {
        AltazoManager.getInstance().sendAnalytics("Usage", "Shares", "Shared");
    }

    /**
     * Delegates to the injected UserLogOut.
     */
    public void processLogout(Context context) {
        userLogOut.logOutUser();
    }

    void getBadge() {
        View view = this.view();
        LogCat.d("MainPresenter", "TODO: repalce badges with Altazo Achievements.");
    }

    /**
     * Fetches the next open lesson and opens its training post, or shows the learn dialog when
     * there is none. A progress dialog covers the request and is dismissed on both outcomes.
     */
    void getNextOpenLesson() {
        View view = this.view();
        Subscription subscription = serverAPI.getNextOpenLesson()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    if (view != null)
                        showProgressDialog(view.getContext().getString(R.string.message_loading));
                })
                .subscribe(response -> {
                            // A null response means there is no lesson to open, so the learn
                            // dialog is shown instead.
                            if (view != null && response != null) {
                                Navigator.openTrainingPostDetail(view.getContext(), response.level.id, response.tier.id, response.tier.title, response.id);
                            } else {
                                if (view != null)
                                    view.showLearnDialogUi();
                            }
                            dismissProgressDialog();
                        },
                        (e) -> {
                            if (view != null) {
                                // HTTP 404 shows the learn dialog, and any non-HTTP failure shows
                                // it too; other HTTP codes only dismiss the progress dialog.
                                if (e instanceof HttpException) {
                                    int status_code = ((HttpException) e).code();
                                    if (status_code == 404) {
                                        view.showLearnDialogUi();
                                    }
                                } else {
                                    view.showLearnDialogUi();
                                }
                            }
                            dismissProgressDialog();
                        });
        subscriptions.add(subscription);
    }

    /**
     * Dismisses any earlier dialog first so only one is tracked. The new dialog cannot be
     * cancelled by the user, so it stays until dismissProgressDialog runs.
     */
    private void showProgressDialog(String msg) {
        dismissProgressDialog();
        View view = this.view();
        if (view != null) {
            progressDialog = new ProgressDialog(view.getContext());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(msg);
            progressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        try {
            // Any exception from dismiss, including one raised before any dialog has been created,
            // is caught and printed.
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void trackLogin() {
        LogCat.d("MainPresenter", "TODO: removed a \"trackLogin\" function.");
    }

    /**
     * Reports an audio post's content to the server as completed with a value of 100, unless the
     * model already marks it completed.
     */
    void updateAudioPost(EventAudioPlayerUpdateButton audioPlayerUpdateEvent) {
        Log.d("MainPresenter ", "Call updateCompletionContent");
        AudioModel audioModel = audioPlayerUpdateEvent.getAudioModel();
        if (audioModel.completed) {
            return;
        }

        ContentRequest contentRequest = new ContentRequest(audioModel.postId, audioModel.contentId, 100);
        List<ContentRequest> actions = new ArrayList<>();
        actions.add(contentRequest);

        PostCompleteContentRequest postCompleteContentRequest = new PostCompleteContentRequest(actions);

        // Not added to subscriptions; success and failure are only logged.
        serverAPI.updateCompletionContent(postCompleteContentRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            Timber.e("Updated !!!");
                        },
                        e -> {
                            e.printStackTrace();
                            Timber.e("Something was wrong !!!");
                        }
                );
    }

    @Override
    public void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges) {
        if (!stateChanges.getFrom().isSubscribed() &&
                stateChanges.getTo().isSubscribed()) {
            String userId = stateChanges.getTo().getUserId();
            Log.e("MainPresenter", "Splash screen onOSSubscriptionChanged ----------> true");
            Log.e("MainPresenter", "PLAYER ID ----------> " + userId);
            // Writes through the application context, so storing the id does not depend on a bound
            // View.
            AppSharedPreferences
                    .getInstance()
                    .putString(SkylabApplication.getInstance().getApplicationContext(), AppSharedPreferences.PREF_KEY.ONE_SIGNAL_PLAYER_ID, userId);
            sendOneSignalPlayerId(userId);
        } else {
            Log.e("MainPresenter", "MainPresenter onOSSubscriptionChanged ----------> false");
        }
        Log.i("Debug", "onOSPermissionChanged: " + stateChanges);
    }

    /**
     * Sends the player id to the server; the result is ignored and errors are only printed.
     */
    private void sendOneSignalPlayerId(String userId) {
        OneSignalRegistrationRequest request = new OneSignalRegistrationRequest(userId);
        Subscription subscription = serverAPI.sendNewOneSignalUser(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                        },
                        Throwable::printStackTrace
                );

        subscriptions.add(subscription);
    }

    public void openChat(String groupID) {

    }

    /**
     * Resolves the task named by linktoData, then chooses between the selfie screen and the server
     * lookup in requestTaskType. With a three-segment title, it looks for a category whose group
     * and title match the first two segments and a task whose title matches the third and whose id
     * equals linktoData.value. The loader is shown on entry and hidden by whichever path ends the
     * call.
     */
    public void getTaskTypeSelfie(GetTasksResponse getTasksResponse, WhiteLabelSettingResponse.LinktoData linktoData, long task_id) {

        View view = this.view();
        if (view != null) {
            view.showLoadingLoginUi();
        }
        // Stops when there is no View, or when there is neither a link nor a task id of zero or
        // more; a null link with task_id 0 or more still reaches requestTaskType.
        if (view == null || (linktoData == null && task_id < 0)) {
            if (view != null) {
                view.hideLoadingLoginUi();
            }
            return;
        }

        // Missing task data, categories, link or link title all fall back to the lookup by
        // task_id.
        if (getTasksResponse == null || getTasksResponse.categories == null || linktoData == null || linktoData.title() == null) {
            requestTaskType(task_id);
            return;
        }

        // title has the form "group/category/task"
        String target = linktoData.title();
        // For example, "Fitness/Daily/Walk" gives title0 "Fitness", title1 "Daily" and title2
        // "Walk". A title with fewer than three segments leaves the rest empty, which skips the
        // search below.
        String[] segments = target.split("/");
        String title0 = "",
                title1 = "",
                title2 = "";
        if (segments.length > 0) {
            title0 = segments[0];
        }
        if (segments.length > 1) {
            title1 = segments[1];
        }

        if (segments.length > 2) {
            title2 = segments[2];
        }

        // id is the link's value, and a task must match it; task_id is used only for the lookup
        // fallback.
        long id = linktoData.value;
        int requirePicture = -1;
        Log.e(">>>", title2);
        Category targetCategory = null;
        taskTypeResponse = null;
        // The search runs only when all three segments are non-empty.
        if (!TextUtils.isEmpty(title0) && !TextUtils.isEmpty(title1) && !TextUtils.isEmpty(title2)) {
            for (Category category : getTasksResponse.categories) {
                // Both the group and the category title must match before the category's tasks are
                // checked.
                if (!title0.equals(category.group) || !title1.equals(category.title)) {
                    continue;
                }
                if (category.tasks == null || category.tasks.size() <= 0) {
                    continue;
                }
                int i = 0;
                for (; i < category.tasks.size(); i++) {
                    Category.Task task = category.tasks.get(i);
                    // A task must match the third segment by title and the link value by id; a
                    // matching title alone is not enough.
                    if (task.title != null && task.title.equals(title2)
                            && id == task.id) {
                        // requirePicture holds the photo_verify of the matched task.
                        requirePicture = task.photo_verify;
                        // taskTypeResponse was reset above, so it is created fresh here.
                        if (taskTypeResponse == null) {
                            taskTypeResponse = new TaskTypeResponse();
                        }
                        taskTypeResponse.cloneFromTask(task);
                        targetCategory = category;
                        break;
                    }
                }
                // After a match the category loop stops here. Without one it goes on to the
                // next categories.
                if (i < category.tasks.size()) {
                    break;
                }
            }
        }

        // With no matched task, a default requiring a photo is built. This sends the
        // flow to the selfie screen.
        if (taskTypeResponse == null) {
            taskTypeResponse = new TaskTypeResponse();
            // The default carries the link's id and is marked to create an activity;
            // targetCategory stays null in this case.
            taskTypeResponse.id = id;
            taskTypeResponse.photo_verify = 1;
            taskTypeResponse.is_to_create_activity = true;
            requirePicture = 1;
        }

        Log.e(">>>", String.valueOf(requirePicture));
        Log.e(">>>>", String.valueOf(task_id));

        // Any nonzero photo_verify opens the selfie screen instead of the server lookup.
        if (requirePicture != 0) {
            view.hideLoadingLoginUi();
            // The parent task held in ActionTasksUpdateRepository supplies the navigation parent;
            // targetCategory is null when the default task was built.
            view.showDataTaskTypeSelfieWithPermission(AltazoProxy.categoryTaskToTaskTypeResponse(ActionTasksUpdateRepository.getInstance().getParentTask()), targetCategory, taskTypeResponse);
            return;
        }

        // Reached only for a matched task whose photo_verify is 0, so the server lookup decides
        // the flow. For example, such a task with task_id 42 calls requestTaskType(42).
        requestTaskType(task_id);
    }

    /**
     * Looks up the tier whose id equals myTaskID in the achievement flat file and routes on the
     * converted task's link. When offline, it hides the loader and shows a connection toast
     * without making any request.
     */
    private void requestTaskType(long myTaskID) {
        View view = this.view();
        if (view == null) {
            return;
        }

        view.showLoadingLoginUi();
        if (CommonUtils.isNetworkOnline(view.getContext())) {
            AltazoManager.getInstance().getAchievementFlatFile(new IOnFinished<AchievementSearchResponse>() {
                @Override
                public void onFinished(AltazoApiCall.Status status, AchievementSearchResponse response, AltazoException exception, Object... tag) {
                    // Statuses other than Valid hide the loader and report the error.
                    if (status.equals(AltazoApiCall.Status.Valid)) {
                        AchievementResponse mainAchievementResponse = null;
                        AchievementTierResponse mainAchievementTierResponse = null;
                        boolean isBreak = false;
                        // The first tier match across all achievements wins; isBreak carries the
                        // inner break out to the outer loop.
                        for (AchievementResponse achievementResponse : response.getItems()) {
                            for (AchievementTierResponse achievementTierResponse : achievementResponse.getTiers()) {
                                if (achievementTierResponse.getAchievementTierId().equals(myTaskID)) {
                                    mainAchievementResponse = achievementResponse;
                                    mainAchievementTierResponse = achievementTierResponse;
                                    isBreak = true;
                                    break;
                                }
                            }
                            if (isBreak) {
                                break;
                            }
                        }

                        if (mainAchievementTierResponse != null) {

                            // The loader is hidden as soon as a tier is found, before routing.
                            view.hideLoadingLoginUi();
                            // converted to a category task
                            Category.Task categoryTask = AltazoProxy.achievementTierToCategoryTask(mainAchievementTierResponse, mainAchievementResponse.getTitle());

                            // Overwrites the shared taskTypeResponse field with the converted
                            // task.
                            taskTypeResponse = AltazoProxy.categoryTaskToTaskTypeResponse(categoryTask);
                            if (taskTypeResponse.linkto != null) {
                                // Link values are compared ignoring case. External URLs without
                                // headers go to the View, while those with headers are opened
                                // directly through Navigator.
                                if ("external_url".equalsIgnoreCase(taskTypeResponse.linkto.value)) {
                                    if (taskTypeResponse.linkto_headers == null) {
                                        view.onExternalUrlClick(taskTypeResponse.linkto_url, null);
                                    } else {
                                        Navigator.openWebExternalURL(view.getContext(), taskTypeResponse.linkto_url, taskTypeResponse.linkto_headers);
                                    }
                                    SelfieRequest request = new SelfieRequest();
                                    request.tasks = new ArrayList<>();
                                    request.tasks.add(taskTypeResponse.hashkey);
                                    return;
                                } else if (taskTypeResponse.linkto.value.equalsIgnoreCase("share_the_app")) {
                                    view.onShareClick();
                                    return;
                                } else if ("internal_url".equalsIgnoreCase(taskTypeResponse.linkto.value)) {
                                    view.onInternalUrlClick(taskTypeResponse.linkto_url);
                                    return;
                                } else if ("channels".equalsIgnoreCase(taskTypeResponse.linkto.value)) {
                                    view.onChannelClick(taskTypeResponse.linkto.value);
                                    return;
                                } else if ("groups".equalsIgnoreCase(taskTypeResponse.linkto.value)) {
                                    view.onGroupsClick(taskTypeResponse.linkto.value);
                                    return;
                                } else {
                                    return;
                                }
                            }
                            // With no link at all, the selfie screen opens, with the matched
                            // achievement as the category.
                            view.showDataTaskTypeSelfieWithPermission(AltazoProxy.categoryTaskToTaskTypeResponse(ActionTasksUpdateRepository.getInstance().getParentTask()),
                                    AltazoProxy.achievementShortToCategory(mainAchievementResponse),
                                    taskTypeResponse
                            );
                        } else {
                            // When no tier matches, the callback's exception is passed to
                            // showError.
                            view.hideLoadingLoginUi();
                            view.showError(exception);
                            return;
                        }
                    } else {
                        view.hideLoadingLoginUi();
                        view.showError(exception);
                    }

                }
            });
        } else {
            view.hideLoadingLoginUi();
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Collects the tasks whose hashkey matches each given id across all achievements, opens the
     * camera module on them at position 0, then resets ActionTasksUpdateRepository. Null or empty
     * ids return at once, and an invalid or null response returns without opening anything or
     * resetting.
     */
    void updateTasks(List<String> ids) {
        if (ids == null || ids.isEmpty()) {
            return;
        }
        MainPresenter.View view = this.view();
        // TODO: should this request be in background thread
        AltazoManager.getInstance().getAchievementFlatFile(new IOnFinished<AchievementSearchResponse>() {
            @Override
            public void onFinished(AltazoApiCall.Status status, AchievementSearchResponse achievementSearchResponse, AltazoException exception, Object... tag) {
                if (!AltazoApiCall.Status.Valid.equals(status) || achievementSearchResponse == null) {
                    return;
                }

                ArrayList cateParList = new ArrayList<>();
                ArrayList tasks = new ArrayList<>();
                ArrayList rankTypes = new ArrayList<>();
                ArrayList taskTyes = new ArrayList<>();
                Category sectionParent = null;
                // Ids drive the outer loop, so task types keep the order of ids. An id matching
                // several tasks adds each of them, and a repeated id adds its tasks again.
                for (String id : ids) {
                    for (AchievementResponse achievementResponse : achievementSearchResponse.getItems()) {
                        Category category = AltazoProxy.achievementToCategory(
                                achievementResponse, true);
                        // Each achievement is converted to a category again for every id, so the
                        // work grows with the number of ids times the number of achievements.
                        for (Category.Task task : category.tasks) {
                            if (task.hashkey.equals(id)) {
                                tasks.add(task);
                                TaskTypeResponse taskTypeResponse = new TaskTypeResponse();
                                taskTypeResponse.cloneFromTask(task);
                                taskTyes.add(taskTypeResponse);
                                rankTypes.add(achievementResponse.getRankType());
                                // sectionParent ends up as the category of the last match, or null
                                // when nothing matched.
                                sectionParent = category;
                            }
                        }
                    }
                }

                // Read before the reset below, which sets the parent task to null.
                TaskTypeResponse navigationParent = AltazoProxy.categoryTaskToTaskTypeResponse(
                        ActionTasksUpdateRepository.getInstance().getParentTask());


                if (view != null) {
                    view.showCameraModule(
                            navigationParent,
                            sectionParent,
                            taskTyes,
                            0
                    );
                }

                // The repository's task list, root counts, clicked subtasks and parent task are
                // cleared after the camera module is opened, even when no View is bound.
                ActionTasksUpdateRepository.getInstance().getTaskList().clear();
                ActionTasksUpdateRepository.getInstance().getRootTaskCount().clear();
                ActionTasksUpdateRepository.getInstance().getClickedSubtasks().clear();
                ActionTasksUpdateRepository.getInstance().setParentTask(null);
            }
        });
    }
}
