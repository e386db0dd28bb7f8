/*
 * Keeps one shared socket.io connection for the logged-in user and routes each server event to the
 * listener type that asked for it. Each connect overload first calls initialize, which builds the
 * socket once from the stored chat URL and the current user's id. It then attaches handlers for
 * its own events and opens the connection. Payloads are turned into model objects by fromJson and
 * then handed to the listener. The off methods detach handlers by event name, disconnect closes
 * the connection and drops every handler, and destroy also forgets the socket so the next connect
 * builds a new one.
 */
package com.belredex.allysian.event_bus.socket;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.LockChat;
import com.belredex.allysian.data.entities.UpdateItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.NotificationResourceType;
import com.belredex.allysian.data.repository.BadgesDataRepository;
import com.belredex.allysian.data.repository.datastorage.BadgeDataStoreFactory;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.event_bus.appsharingcontest.AppSharingContestEvent;
import com.belredex.allysian.event_bus.appsharingcontest.CloseAppSharingContestEvent;
import com.belredex.allysian.event_bus.badges.RedeemBadge;
import com.belredex.allysian.event_bus.badges.WinBadge;
import com.belredex.allysian.event_bus.models.ChatClearHistoryEvent;
import com.belredex.allysian.event_bus.models.ChatLeaveRoomEvent;
import com.belredex.allysian.event_bus.models.ChatReadRoomEvent;
import com.belredex.allysian.event_bus.models.ParticipantRoomEvent;
import com.belredex.allysian.event_bus.selfiecontest.UploadPhotoEventModel;
import com.belredex.allysian.event_bus.selfiecontest.VoteEventModel;
import com.belredex.allysian.event_bus.socket.challenge.CompleteChallenge;
import com.belredex.allysian.event_bus.socket.challenge.CompleteChallengeContest;
import com.belredex.allysian.event_bus.socket.challenge.CompleteStep;
import com.belredex.allysian.event_bus.socket.challenge.RedeemChallenge;
import com.belredex.allysian.event_bus.socket.challenge.RedeemStep;
import com.belredex.allysian.event_bus.socket.listener.AdminRightsListener;
import com.belredex.allysian.event_bus.socket.listener.ChatEventListener;
import com.belredex.allysian.event_bus.socket.listener.DeleteActivityListener;
import com.belredex.allysian.event_bus.socket.listener.LocationSocketListener;
import com.belredex.allysian.event_bus.socket.listener.PostDetailListener;
import com.belredex.allysian.event_bus.socket.listener.SocketManagerListener;
import com.belredex.allysian.event_bus.socket.listener.SuspendedSocketListener;
import com.belredex.allysian.event_bus.socket.listener.UpdateWLListener;
import com.belredex.allysian.live_stream.model.LiveStreamConfig;
import com.belredex.allysian.live_stream.model.LiveStreamEvent;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.StringUtil;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.lang.ref.WeakReference;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Every connect overload adds handlers to the same socket field, so handlers registered by
 * different screens live side by side until one of the off or disconnect methods removes them.
 */
public class SocketManager {

    /**
     * Event names given to on and off. A handler fires only for an exact string match, so renaming
     * a constant silently stops its events from arriving.
     */
    private static final String USER_EVENT_INIT = "init";
    private static final String USER_EVENT_NEW_ACTIVITY = "create-activity";
    private static final String USER_EVENT_LIKE_ACTIVITY = "create-like";
    private static final String USER_EVENT_COMMENT_ACTIVITY = "create-comment";
    private static final String DELETE_COMMENT = "delete-comment";
    private static final String EDIT_COMMENT = "edit-comment";
    public static final String USER_EVENT_NEW_MESSAGE = "message";
    public static final String CHAT_SNOOZE_MESSAGE = "snooze";
    private static final String CHAT_LEAVE_ROOM_EVENT = "leave-room";
    private static final String CHAT_DELETE_ROOM_EVENT = "delete-room";
    private static final String CHAT_ADD_PARTICIPANT = "add-participant";
    private static final String CHAT_REMOVE_PARTICIPANT = "delete-participant";
    private static final String CHAT_UNSNOOZE_MESSAGE = "clear-snooze";
    private static final String CHAT_CREATE_ROOM_EVENT = "create-room";
    private static final String CHAT_READ_ROOM = "read-room";
    private static final String CHAT_CLEAR_HISTORY = "clear-history";
    private static final String CHAT_LOCK_ROOM = "lock-room";
    private static final String CHAT_UNLOCK_ROOM = "unlock-room";
    private static final String USER_UPDATED_MESSAGE = "update-message";
    private static final String USER_DELETED_MESSAGE = "delete-message";
    private static final String USER_EVENT_NEW_NOTIFICATION = "notification_center:broadcast_message";
    private static final String USER_EVENT_UNSEEN_CHANNEL = "unseen-channel";
    private static final String UPDATE_WHITE_LABEL_SETTING = "wl-setting-change";
    private static final String UPDATE_WHITE_LABEL_SETTING_MOBILE = "wl-setting-mobile-change";
    private static final String DELETE_ACTIVITY = "delete-activity";
    private static final String ADMIN_RIGHTS_CHANGED = "admin-rights-changed";
    private static final String GET_LOCATION_EVENT = "get-location";
    private static final String SUSPENDED_EVENT = "suspended";
    private static final String UPDATE_WHITE_LABEL_USER_ENV = "user-env-change";
    private static final String UPDATE_WHITE_LABEL_ACTION_CHANGE = "wl-task-action-change";

    private static final String START_LIVE_STREAM = "live-stream-start";
    private static final String STOP_LIVE_STREAM = "live-stream-stop";

    //selfie contest
    private static final String SELFIE_CONTEST_VOTE = "vote-selfie-photo";
    private static final String SELFIE_CONTEST_UN_VOTE = "unvote-selfie-photo";
    private static final String SELFIE_CONTEST_UPLOAD_PHOTO = "upload-selfie-photo";
    private static final String SELFIE_CONTEST_DELETE_PHOTO = "delete-selfie-photo";
    private static final String SELFIE_CONTEST_REPORT_PHOTO = "bad-report-selfie-photo";
    private static final String APP_SHARING_CONTEST = "app-sharing-contests";
    private static final String CLOSE_APP_SHARING_CONTEST = "close-sharing-contests";

    //Challenges
    private static final String COMPLETE_CHALLENGE_CONTEST = "complete-challenge-contest";
    private static final String COMPLETE_CHALLENGE = "complete-challenge";
    private static final String COMPLETE_CHALLENGE_STEP = "complete-challenge-step";
    private static final String REDEEM_CHALLENGE = "redeem-challenge";
    private static final String REDEEM_STEP = "redeem-step";

    //Badges
    private static final String WIN_BADGE = "win-badge";
    private static final String REDEEM_BADGE = "redeem-badge";
    /**
     * Stays null until setupSocket succeeds, and is set back to null by destroy. Every public
     * method checks it first and does nothing while it is null.
     */
    private Socket socket = null;
    /**
     * Built in the constructor and used by fromJson for every incoming payload.
     */
    private Gson gson = null;
    /**
     * Used to read the stored chat URL and to create the badge data store in saveBadge.
     */
    private Context context = null;
    private static final String HIDE_CONTENT = "hide-user-content";
    private static final String LIVE_CONFIG_INSERT = "live-config-insert";
    private static final String LIVE_CONFIG_UPDATE = "live-config-update";
    private static final String FORCE_LOGOUT = "force-logout";
    private static final String FORCE_RELOAD_WALL = "force-reload-wall";


    public SocketManager(Context context) {
        this.context = context;
        // Besides the static and transient fields that Gson skips by default, fields marked final
        // are also excluded, so a final field in a model class is never filled from a payload.
        gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).create();
    }

    /**
     * Runs only through initialize, which calls it while socket is null. If the user or the URL is
     * missing, it returns with socket still null, and the next connect call tries again.
     */
    private void setupSocket() {
        try {
            IO.Options opts = new IO.Options();
            SharedPreferences envConfig = context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
            // The server URL comes from the private ENVIRONMENT preferences. With no PRE_CHAT_URL
            // stored, no socket is created at all.
            String url = envConfig.getString("PRE_CHAT_URL", null);

            UserDBEntity user = UserDBEntity.get();
            if ((user != null) && (!TextUtils.isEmpty(url))) {
                // The server identifies the connection by the username query parameter, which is
                // set to the stored user's id.
                opts.query = "username=" + user.user_id;
                // The connection timeout is in milliseconds, so 40000 gives the server 40 seconds.
                opts.timeout = 40000;

                socket = IO.socket(url, opts);
                if (socket == null) {
                    return;
                }
                // These handlers only log. They are added once per socket, and disconnect's off()
                // removes them for good, because a reused socket never passes through this method
                // again.
                socket.on(USER_EVENT_INIT, args -> Timber.e("SocketManager -> INIT..."));
                socket.on(Socket.EVENT_CONNECT, args -> {
                    if (socket == null || socket.connect() == null) {
                        return;
                    }
                    Timber.e("SocketManager -> CONNECT.... ID = " + socket.connect().id());
                });
                socket.on(Socket.EVENT_DISCONNECT, args -> Timber.e("SocketManager -> DISCONNECT...."));
                // socket.io-client 2.x dropped the EVENT_ERROR / EVENT_RECONNECT_ERROR constants; their event names stay.
                socket.on("error", args -> Timber.e("SocketManager -> EVENT_ERROR...."));
                socket.on(Socket.EVENT_CONNECT_ERROR, args -> Timber.e("SocketManager -> EVENT_CONNECT_ERROR...."));
                // Reconnect errors are emitted by the underlying Manager returned by io(), not by
                // the socket, so this handler is attached there.
                socket.io().on("reconnect_error", args -> Timber.e("SocketManager -> EVENT_RECONNECT_ERROR...."));
                socket.connect();
            }
        } catch (URISyntaxException | NullPointerException e) {
            // A malformed URL, or a null met while building the socket, is logged and leaves
            // socket null instead of crashing the caller.
            Timber.e(e, "The socket url is incorrect. Please check again.");
        }
    }

    /**
     * Wires the general app events to a SocketManagerListener. Each handler goes through
     * callListener with a weak reference, so a listener that has been garbage collected simply
     * stops getting events.
     */
    public void connect(SocketManagerListener listener) {
        initialize();
        if (socket == null) {
            return;
        }

        // Holding only a weak reference means these socket handlers do not keep the listener
        // alive. The caller must keep its own strong reference for as long as it wants events.
        WeakReference<SocketManagerListener> wListener = new WeakReference<>(listener);
        // Connection events are wired only if the listener is still reachable at this moment. The
        // content events below are wired either way and are dropped later in callListener.
        if (wListener.get() != null) {
            socket.on(USER_EVENT_INIT, args -> callConnectionListener(wListener, USER_EVENT_INIT, args));
            socket.on(Socket.EVENT_CONNECT, args -> callConnectionListener(wListener, Socket.EVENT_CONNECT, args));
            socket.on(Socket.EVENT_DISCONNECT, args -> callConnectionListener(wListener, Socket.EVENT_DISCONNECT, args));
        }
        // Calling on again adds another handler, so calling this method twice without off
        // registers these events twice and delivers each one twice.
        socket.on(USER_EVENT_NEW_ACTIVITY, args -> callListener(wListener, USER_EVENT_NEW_ACTIVITY, args))
                .on(USER_EVENT_LIKE_ACTIVITY, args -> callListener(wListener, USER_EVENT_LIKE_ACTIVITY, args))
                .on(START_LIVE_STREAM, args -> callListener(wListener, START_LIVE_STREAM, args))
                .on(STOP_LIVE_STREAM, args -> callListener(wListener, STOP_LIVE_STREAM, args))
                .on(LIVE_CONFIG_INSERT, args -> callListener(wListener, LIVE_CONFIG_INSERT, args))
                .on(LIVE_CONFIG_UPDATE, args -> callListener(wListener, LIVE_CONFIG_UPDATE, args))
                .on(USER_EVENT_COMMENT_ACTIVITY, args -> callListener(wListener, USER_EVENT_COMMENT_ACTIVITY, args))
                .on(USER_EVENT_NEW_MESSAGE, args -> callListener(wListener, USER_EVENT_NEW_MESSAGE, args))
                .on(USER_UPDATED_MESSAGE, args -> callListener(wListener, USER_UPDATED_MESSAGE, args))
                .on(USER_DELETED_MESSAGE, args -> callListener(wListener, USER_DELETED_MESSAGE, args))
                .on(USER_EVENT_UNSEEN_CHANNEL, args -> callListener(wListener, USER_EVENT_UNSEEN_CHANNEL, args))
                .on(USER_EVENT_NEW_NOTIFICATION, args -> callListener(wListener, USER_EVENT_NEW_NOTIFICATION, args))
                .on(DELETE_ACTIVITY, args -> callListener(wListener, DELETE_ACTIVITY, args))
                .on(SELFIE_CONTEST_VOTE, args -> callListener(wListener, SELFIE_CONTEST_VOTE, args))
                .on(SELFIE_CONTEST_UN_VOTE, args -> callListener(wListener, SELFIE_CONTEST_UN_VOTE, args))
                .on(SELFIE_CONTEST_UPLOAD_PHOTO, args -> callListener(wListener, SELFIE_CONTEST_UPLOAD_PHOTO, args))
                .on(COMPLETE_CHALLENGE_CONTEST, args -> callListener(wListener, COMPLETE_CHALLENGE_CONTEST, args))
                .on(COMPLETE_CHALLENGE, args -> callListener(wListener, COMPLETE_CHALLENGE, args))
                .on(COMPLETE_CHALLENGE_STEP, args -> callListener(wListener, COMPLETE_CHALLENGE_STEP, args))
                .on(REDEEM_CHALLENGE, args -> callListener(wListener, REDEEM_CHALLENGE, args))
                .on(REDEEM_STEP, args -> callListener(wListener, REDEEM_STEP, args))
                .on(REDEEM_BADGE, args -> callListener(wListener, REDEEM_BADGE, args))
                .on(APP_SHARING_CONTEST, args -> callListener(wListener, APP_SHARING_CONTEST, args))
                .on(CLOSE_APP_SHARING_CONTEST, args -> callListener(wListener, CLOSE_APP_SHARING_CONTEST, args))
                .on(SELFIE_CONTEST_DELETE_PHOTO, args -> callListener(wListener, SELFIE_CONTEST_DELETE_PHOTO, args))
                .on(SELFIE_CONTEST_REPORT_PHOTO, args -> callListener(wListener, SELFIE_CONTEST_REPORT_PHOTO, args))
                .on(CHAT_DELETE_ROOM_EVENT, args -> callListener(wListener, CHAT_DELETE_ROOM_EVENT, args))
                .on(CHAT_CREATE_ROOM_EVENT, args -> callListener(wListener, CHAT_CREATE_ROOM_EVENT, args));

        // WIN_BADGE is guarded so that repeated connect calls keep a single handler. After
        // offBadgesEvent removes it, the next call adds it again.
        if (!socket.hasListeners(WIN_BADGE)) {
            socket.on(WIN_BADGE, args -> callListener(wListener, WIN_BADGE, args));
        }

        socket.connect();
    }

    /**
     * Forwards init, connect and disconnect to the listener, and does nothing once the listener
     * has been collected.
     */
    private void callConnectionListener(WeakReference<SocketManagerListener> wListener, String eventString, Object... args) {
        SocketManagerListener listener = wListener.get();
        if (listener != null) {
            listener.onConnectionEvent(eventString, args);
        }
    }

    /**
     * Parses the first payload argument into the model class for the event, then calls the
     * matching listener method. fromJson returns null when the payload is not a JSONObject. Only
     * some cases check for that null; the rest pass it on to the listener.
     */
    private void callListener(WeakReference<SocketManagerListener> wListener, String eventString, Object... args) {
        if (wListener.get() == null) {
            return;
        }

        // Read once into a local so the same instance is used for the whole dispatch.
        SocketManagerListener listener = wListener.get();
        switch (eventString) {
            case USER_EVENT_NEW_ACTIVITY:
                Timber.d("onNewActivityEvent");
                listener.onNewActivityEvent(fromJson(ActivityItem.class, args));
                break;
            case USER_EVENT_LIKE_ACTIVITY:
                Timber.d("onLikeEvent");
                // A like is reported only if its payload parsed.
                LikeEvent likeEvent = fromJson(LikeEvent.class, args);
                if (likeEvent != null) {
                    listener.onLikeEvent(likeEvent);
                }
                break;
            case START_LIVE_STREAM:
                Timber.d("onLiveStreamEvent");
                Log.e("onLiveStreamEvent", args + "");
                // Start and stop payloads share the LiveStreamEvent model and differ only in the
                // listener method called.
                LiveStreamEvent liveStreamEvent = fromJson(LiveStreamEvent.class, args);
                if (liveStreamEvent != null) {
                    listener.onLiveStreamEvent(liveStreamEvent);
                }
                break;
            case STOP_LIVE_STREAM:
                Timber.d("onLiveStreamEvent");
                Log.e("onLiveStreamEvent", args + "");
                LiveStreamEvent liveStreamStopEvent = fromJson(LiveStreamEvent.class, args);
                if (liveStreamStopEvent != null) {
                    listener.onLiveStreamStopEvent(liveStreamStopEvent);
                }
                break;
            case LIVE_CONFIG_INSERT:
                Timber.d("onLiveStreamEvent");
                Log.e("onLiveConfigInsert", args + "");
                // Insert and update payloads both parse as LiveStreamConfig.
                LiveStreamConfig liveStreamInsertEvent = fromJson(LiveStreamConfig.class, args);
                if (liveStreamInsertEvent != null) {
                    listener.onLiveConfigInsert(liveStreamInsertEvent);
                }
                break;
            case LIVE_CONFIG_UPDATE:
                Timber.d("onLiveStreamEvent");
                Log.e("onLiveConfigUpdate", args + "");
                LiveStreamConfig liveStreamUpdateEvent = fromJson(LiveStreamConfig.class, args);
                if (liveStreamUpdateEvent != null) {
                    listener.onLiveConfigUpdate(liveStreamUpdateEvent);
                }
                break;
            case USER_EVENT_COMMENT_ACTIVITY:
                Timber.d("onCommentEvent");
                listener.onCommentEvent(fromJson(CommentEvent.class, args));
                break;
            case USER_EVENT_NEW_MESSAGE:
                Timber.d("onNewMessage");
                listener.onNewMessage(fromJson(NewChatMessageEvent.class, args));
                break;
            case USER_UPDATED_MESSAGE:
                Timber.d("onNewActivityEvent");
                listener.updateMessage(fromJson(UpdateItem.class, args));
                break;
            case USER_DELETED_MESSAGE:
                Timber.d("onNewActivityEvent");
                listener.deleteMessage(fromJson(UpdateItem.class, args));
                break;
            case USER_EVENT_UNSEEN_CHANNEL:
                Timber.d("onNewUnseenChannel");
                // The payload is not read here; the listener is only told that an unseen channel
                // exists.
                listener.onNewUnseenChannel();
                break;
            case USER_EVENT_NEW_NOTIFICATION:
                Timber.d("onNewNotification");
                NewNotificationEvent notifyEvent = fromJson(NewNotificationEvent.class, args);
                // Notifications of type SELFIE_WIN_HAS_BADGE are dropped here and never reach
                // onNewNotification. Every other type is forwarded.
                if (notifyEvent.t != NotificationResourceType.SELFIE_WIN_HAS_BADGE.getValue()) {
                    listener.onNewNotification(notifyEvent);
                }
                break;
            case DELETE_ACTIVITY:
                Timber.d("onDeleteActivity");
                DeleteActivityEvent deleteActivityEvent = fromJson(DeleteActivityEvent.class, args);
                break;

            case SELFIE_CONTEST_VOTE:
                Timber.d("onVote");
                // Vote and unvote share VoteEventModel and one listener method, which tells them
                // apart by the event-name string passed as the first argument.
                wListener.get().onVote(SELFIE_CONTEST_VOTE, fromJson(VoteEventModel.class, args));
                break;

            case SELFIE_CONTEST_UN_VOTE:
                Timber.d("onUnVote");
                wListener.get().onVote(SELFIE_CONTEST_UN_VOTE, fromJson(VoteEventModel.class, args));
                break;

            case SELFIE_CONTEST_UPLOAD_PHOTO:
                Timber.d("onUpLoadPhoto");
                wListener.get().onUploadPhoto(SELFIE_CONTEST_UPLOAD_PHOTO, fromJson(UploadPhotoEventModel.class, args));
                break;

            case SELFIE_CONTEST_DELETE_PHOTO:
                // Delete and report payloads also parse as VoteEventModel.
                wListener.get().deletePhoto(fromJson(VoteEventModel.class, args));
                break;

            case SELFIE_CONTEST_REPORT_PHOTO:
                wListener.get().reportPhoto(fromJson(VoteEventModel.class, args));
                break;

            case APP_SHARING_CONTEST:
                Timber.d("onSharing Contest");
                wListener.get().onHaveSharingUser(fromJson(AppSharingContestEvent.class, args));
                break;

            case CLOSE_APP_SHARING_CONTEST:
                Timber.d("onClose App Sharing Contest");
                wListener.get().onCloseSharingContest(fromJson(CloseAppSharingContestEvent.class, args));
                break;

            case COMPLETE_CHALLENGE_CONTEST:
                Timber.d("complete challenge contest");
                wListener.get().onCompleteChallengContest(fromJson(CompleteChallengeContest.class, args));
                break;

            case COMPLETE_CHALLENGE:
                Timber.d("complete challenge");
                wListener.get().onCompleteChallenge(fromJson(CompleteChallenge.class, args));
                break;

            case COMPLETE_CHALLENGE_STEP:
                Timber.d("complete challenge step");
                wListener.get().onCompleteChallengeStep(fromJson(CompleteStep.class, args));
                break;

            case REDEEM_CHALLENGE:
                Timber.d("redeem challenge");
                wListener.get().onRedeemChallenge(fromJson(RedeemChallenge.class, args));
                break;

            case REDEEM_STEP:
                Timber.d("redeem step");
                wListener.get().onRedeemStep(fromJson(RedeemStep.class, args));
                break;

            case WIN_BADGE:
                // The analytics event is sent before the payload is parsed, so it goes out for
                // every win-badge event received.
                AltazoManager.getInstance().sendAnalytics("Usage", "Badge", "Earned");
                Timber.d("win badge");
                WinBadge winBadge = fromJson(WinBadge.class, args);

                Timber.e("----------> WIN BADGE:  " + new Gson().toJson(winBadge));
                // The types action, normal and others each have their own listener method. Any
                // other type is not shown to the listener; the badge is only saved through
                // saveBadge.
                switch (winBadge.type) {
                    case "action":
                        wListener.get().onActionWinBadge(winBadge);
                        break;
                    case "normal":
                        wListener.get().onNormalWinBadge(winBadge);
                        break;
                    case "others":
                        wListener.get().onOthersWinBadge(winBadge);
                        break;
                    default:
                        saveBadge(winBadge);
                        break;
                }
                break;

            case REDEEM_BADGE:
                Timber.d("redeem badge");
                wListener.get().onRedeemBadge(fromJson(RedeemBadge.class, args));
                break;

            case CHAT_DELETE_ROOM_EVENT:
                Timber.d(CHAT_DELETE_ROOM_EVENT);
                ChatRoomItem deleteRoom = fromJson(ChatRoomItem.class, args);
                // The room payload comes in two shapes. When the flat form has no action_user, the
                // same JSON is parsed again as ChatRoomItemMTResponse, and its user's id is taken
                // as the user who deleted the room.
                if (deleteRoom.action_user == null) {
                    deleteRoom.action_user = new UserEntity();
                    ChatRoomItemMTResponse deleteRoomMT = fromJson(ChatRoomItemMTResponse.class, args);
                    deleteRoom.action_user.user_id = deleteRoomMT.user.user_id;
                }
                listener.onDeleteRoomEvent(deleteRoom);
                break;

            case CHAT_CREATE_ROOM_EVENT:
                Timber.d(CHAT_CREATE_ROOM_EVENT);
                // A created room is reported to the listener as a new chat message built from the
                // room, not as a room event.
                ChatRoomItem room = fromJson(ChatRoomItem.class, args);

                Intent intent = new Intent();
                NewChatMessageEvent chatMessageEvent = new NewChatMessageEvent();
                chatMessageEvent.room_id = room.room_id;
                chatMessageEvent.user_id = room.owner;

                // The room's first last message becomes the event's message. If that message has
                // no sender, the room's first user is used instead.
                if (room.last_messages != null && room.last_messages.size() > 0) {
                    chatMessageEvent.message = room.last_messages.get(0);
                    if (chatMessageEvent.message.user == null && room.users != null && room.users.size() > 0) {
                        chatMessageEvent.message.user = room.users.get(0);
                    }
                }

                // A null room_id means the payload is in the wrapped form. Room id, owner, t, id
                // and the first message are then read from the nested room. Here the first user
                // replaces the message's sender even when a sender is already set.
                if (room.room_id == null) {
                    ChatRoomItemMTResponse roomMT = fromJson(ChatRoomItemMTResponse.class, args);
                    chatMessageEvent.room_id = roomMT.room.room_id;
                    chatMessageEvent.user_id = roomMT.room.owner;
                    chatMessageEvent.t = roomMT.t;
                    chatMessageEvent.id = roomMT.id;
                    if (roomMT.room.last_messages != null && !roomMT.room.last_messages.isEmpty()) {
                        chatMessageEvent.message = roomMT.room.last_messages.get(0);
                        if (roomMT.room.users != null && !roomMT.room.users.isEmpty()){
                            chatMessageEvent.message.user = roomMT.room.users.get(0);
                        }
                    }
                }
                intent.putExtra("chat_message", Parcels.wrap(chatMessageEvent));
                intent.setAction("com.belredex.allysian.new.message");
                // Goes to the same onNewMessage callback used for ordinary message events.
                listener.onNewMessage(chatMessageEvent);
                break;
        }
    }

    /**
     * Saves a badge of unrecognised type through the badges repository. SaveBadgeId runs on a
     * JobExecutor and delivers on the UI thread, and its result goes to a DefaultSubscriber.
     */
    private void saveBadge(WinBadge winBadge) {
        BadgeDataStoreFactory factory = new BadgeDataStoreFactory(context);

        BadgesDataRepository repository = new BadgesDataRepository(factory);
        SaveBadgeId saveBadgeId = new SaveBadgeId(winBadge, repository, new JobExecutor(), new UIThread());
        saveBadgeId.execute(new DefaultSubscriber<>());
    }

    /**
     * Wires chat-room events to a ChatEventListener. new message, snooze and clear-snooze only
     * notify the listener that the room list changed; they do not parse a payload.
     */
    public void connect(ChatEventListener listener) {
        initialize();
        if (socket == null) {
            return;
        }

        // The weak reference is read straight away, and the handlers capture the listener itself,
        // so it stays reachable until these handlers are removed with off.
        ChatEventListener chatListener = new WeakReference<>(listener).get();
        socket.on(CHAT_LEAVE_ROOM_EVENT, args -> {
            ChatLeaveRoomEvent rleave = fromJson(ChatLeaveRoomEvent.class, args);
            // A leave payload that does not parse as JSON gives a null event here.
            chatListener.onLeaveEvent(rleave.user, rleave.room);
        }).on(CHAT_DELETE_ROOM_EVENT, args -> chatListener.onDeleteRoomEvent(fromJson(ChatRoomItem.class, args)))
                .on(USER_EVENT_NEW_MESSAGE, args -> chatListener.onNewChatRoomEvent(USER_EVENT_NEW_MESSAGE))
                .on(CHAT_SNOOZE_MESSAGE, args -> chatListener.onNewChatRoomEvent(CHAT_SNOOZE_MESSAGE))
                .on(CHAT_UNSNOOZE_MESSAGE, args -> chatListener.onNewChatRoomEvent(CHAT_SNOOZE_MESSAGE))
                .on(CHAT_READ_ROOM, args -> chatListener.onReadRoomEvent(fromJson(ChatReadRoomEvent.class, args)))
                .on(CHAT_ADD_PARTICIPANT, args -> chatListener.onAddParticipantEvent(fromJson(ParticipantRoomEvent.class, args)))
                .on(CHAT_REMOVE_PARTICIPANT, args -> chatListener.onRemoveParticipantEvent(fromJson(ParticipantRoomEvent.class, args)))
                .on(CHAT_LOCK_ROOM, args -> chatListener.onLockChat(fromJson(LockChat.class, args)))
                .on(CHAT_UNLOCK_ROOM, args -> chatListener.onUnLockChat(fromJson(LockChat.class, args)))
                .on(CHAT_CLEAR_HISTORY, args -> {
                    ChatClearHistoryEvent clearHistoryEvent = fromJson(ChatClearHistoryEvent.class, args);
                    // The user id, room and unseen count from the clear-history payload are passed
                    // as separate arguments.
                    chatListener.onClearHistoryEvent(clearHistoryEvent.user_id, clearHistoryEvent.room, clearHistoryEvent.unseen_count);
                })
                .on(CHAT_CREATE_ROOM_EVENT, args -> chatListener.onCreateRoomEvent(fromJson(ChatRoomItem.class, args)));
        socket.connect();
    }

    /**
     * Sends all four white-label change events to updateWL, which decides whether the change
     * applies to the current user environment.
     */
    public void connect(UpdateWLListener listener) {
        initialize();
        if (socket == null) {
            return;
        }

        socket.on(UPDATE_WHITE_LABEL_SETTING, args -> SocketManager.this.updateWL(args, listener))
                .on(UPDATE_WHITE_LABEL_SETTING_MOBILE, args -> SocketManager.this.updateWL(args, listener))
                .on(UPDATE_WHITE_LABEL_USER_ENV, args -> SocketManager.this.updateWL(args, listener))
                .on(UPDATE_WHITE_LABEL_ACTION_CHANGE, args -> SocketManager.this.updateWL(args, listener));
        socket.connect();
    }


    /**
     * Reports admin-rights changes. updateAdminRights checks the payload before calling the
     * listener.
     */
    public void connect(AdminRightsListener listener) {
        initialize();
        if (socket == null) {
            return;
        }

        socket.on(ADMIN_RIGHTS_CHANGED, args -> SocketManager.this.updateAdminRights(args, listener));
        socket.connect();
    }

    /**
     * Location requests are checked in getLocation before they reach the listener.
     */
    public void connect(LocationSocketListener listener) {
        initialize();
        if (socket == null) {
            return;
        }

        socket.on(GET_LOCATION_EVENT, args -> SocketManager.this.getLocation(args, listener));
        socket.connect();
    }

    /**
     * Acts only on a JSONObject first argument that has a non-empty task_completion_id.
     * special_user falls back to 0 when it is missing.
     */
    private void getLocation(Object[] args, LocationSocketListener listener) {
        if (args.length > 0) {
            LocationSocketListener wListener = new WeakReference<>(listener).get();
            if (args[0] instanceof JSONObject) {
                JSONObject data = (JSONObject) args[0];
                String taskCompletionId = data.optString("task_completion_id", null);
                Integer specialUser = data.optInt("special_user");

                if (listener == null || TextUtils.isEmpty(taskCompletionId)) {
                    Timber.e("Listener or taskCompletionId --- null");
                    return;
                }

                wListener.getLocationEvent(new LocationEvent(taskCompletionId, specialUser));
            }
        }
    }

    /**
     * Suspension events are checked in getSuspendedEvent before they reach the listener.
     */
    public void connect(SuspendedSocketListener listener) {
        initialize();
        if (socket == null) {
            return;
        }
        socket.on(SUSPENDED_EVENT, args -> SocketManager.this.getSuspendedEvent(args, listener));
        socket.connect();
    }

    /**
     * Needs a non-empty client_admin value. is_suspended falls back to false when it is absent, so
     * a payload with only client_admin is reported as not suspended.
     */
    private void getSuspendedEvent(Object[] args, SuspendedSocketListener listener) {
        if (args.length > 0) {
            SuspendedSocketListener wListener = new WeakReference<>(listener).get();
            if (args[0] instanceof JSONObject) {
                JSONObject data = (JSONObject) args[0];
                String clientAdmin = data.optString("client_admin", null);
                Boolean isSuspended = data.optBoolean("is_suspended", false);

                if (listener == null || TextUtils.isEmpty(clientAdmin)) {
                    Timber.e("Listener or client_admin --- null");
                    return;
                }

                wListener.getSuspendedEvent(new SuspendedEvent(clientAdmin, isSuspended));
            }
        }
    }

    /**
     * Forwards only the user_id of a JSONObject payload, and only when it is non-empty and a
     * listener was given.
     */
    private void updateAdminRights(Object[] args, AdminRightsListener listener) {
        if (args.length > 0) {
            AdminRightsListener wListener = new WeakReference<>(listener).get();
            if (args[0] instanceof JSONObject) {
                JSONObject data = (JSONObject) args[0];
                String userId = data.optString("user_id", null);

                if (listener == null || TextUtils.isEmpty(userId)) {
                    Timber.e("Listener or userID --- null");
                    return;
                }

                wListener.adminRightsChanged(userId);
            }
        }
    }

    /**
     * Filters white-label updates by user environment. The current environment id is read from the
     * static presenter of the settings screen and is null when that presenter or its environment
     * is missing.
     */
    private void updateWL(Object[] args, UpdateWLListener listener) {
        String currentUserEnvId = null;
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null && WhiteLabelSettingActivity.whiteLabelSettingPresenter().getUserEnv() != null) {
            currentUserEnvId = WhiteLabelSettingActivity.whiteLabelSettingPresenter().getUserEnv().user_env_id;
        }

        if (args.length > 0) {
            UpdateWLListener wListener = new WeakReference<>(listener).get();

            if (args[0] instanceof JSONObject) {
                JSONObject data = (JSONObject) args[0];
                String userEnvId = data.optString("user_env_id", null);

                if (wListener != null) {
                    // Notifies when either id is empty or when the two ids match. For example,
                    // current id A with payload id B is ignored, while payload id A, or a payload
                    // with no user_env_id, triggers onUpdate.
                    if (StringUtil.isEmptyString(currentUserEnvId) ||
                            StringUtil.isEmptyString(userEnvId) ||
                            userEnvId.equals(currentUserEnvId)) {
                        wListener.onUpdate();
                    }
                }
            } else if (args[0] instanceof String){
                // A plain string payload carries no environment id, so it always triggers an
                // update.
                wListener.onUpdate();
            }
        }
    }

    /**
     * Only makes sure the socket is built. It registers no handlers and does not open the
     * connection.
     */
    public void connect(PostDetailListener postDetailListener) {
        initialize();
    }

    /**
     * Removes every handler for the comment delete and edit events, whoever registered them.
     */
    public void offPostDetailListener() {
        if (socket == null) {
            return;
        }

        socket.off(DELETE_COMMENT);
        socket.off(EDIT_COMMENT);
    }

    /**
     * Only the first argument is used, and only when it is a JSONObject. Its toString text is
     * parsed by the shared Gson. Anything else, including no arguments, gives null. Gson parse
     * errors are not caught and propagate to the caller.
     */
    private <T> T fromJson(Class<T> classOfT, Object... args) {
        T data = null;
        String json = null;

        if (args.length > 0 && args[0] instanceof JSONObject) {
            json = args[0].toString();
            data = gson.fromJson(json, classOfT);
        }

        return data;
    }

    /**
     * Closes the connection and then removes every handler on this socket, including the logging
     * handlers from setupSocket. The socket object is kept, so later connect calls reuse it
     * without running setupSocket again.
     */
    public void disconnect() {
        if (socket == null) {
            return;
        }

        socket.disconnect();
        socket.off();
    }


    /**
     * Unlike disconnect, this also clears the field, so the next connect call runs setupSocket
     * again and rereads the URL and user.
     */
    public void destroy() {
        if (socket != null) {
            disconnect();
            socket = null;
        }
    }

    /**
     * All four white-label events are removed here.
     */
    public void offUpdateWL() {
        // off with only a name drops every handler for that event, not just those added by one
        // caller.
        if (socket == null) {
            return;
        }

        socket.off(UPDATE_WHITE_LABEL_SETTING);
        socket.off(UPDATE_WHITE_LABEL_SETTING_MOBILE);
        socket.off(UPDATE_WHITE_LABEL_USER_ENV);
        socket.off(UPDATE_WHITE_LABEL_ACTION_CHANGE);
    }

    /**
     * Removes the update and delete message handlers for every caller that registered them.
     */
    public void offConversationEvents() {
        if (socket == null) {
            return;
        }
        socket.off(USER_DELETED_MESSAGE);
        socket.off(USER_UPDATED_MESSAGE);
    }

    /**
     * The message event is also used by connect(ChatEventListener), so this removes the chat
     * screen's handler for it as well.
     */
    public void offUserEvents() {
        if (socket == null) {
            return;
        }
        socket.off(USER_EVENT_NEW_MESSAGE);
        socket.off(USER_EVENT_NEW_ACTIVITY);
        socket.off(USER_EVENT_NEW_NOTIFICATION);
        socket.off(USER_EVENT_COMMENT_ACTIVITY);
        socket.off(USER_EVENT_LIKE_ACTIVITY);
    }

    /**
     * Keeps a weak reference inside the handler, so the listener can be collected. Once it is,
     * deletions are dropped.
     */
    public void connect(DeleteActivityListener listener) {
        initialize();
        if (socket == null) {
            return;
        }

        WeakReference<DeleteActivityListener> wListener = new WeakReference<>(listener);
        socket.on(DELETE_ACTIVITY, args -> {
            DeleteActivityEvent deleteActivityEvent = fromJson(DeleteActivityEvent.class, args);
            if (wListener != null && wListener.get() != null) {
                // A non-JSON payload gives a null event here, before deleted_activity_id is read.
                wListener.get().onDeleteActivity(deleteActivityEvent.deleted_activity_id);
            }
        });
        socket.connect();
    }

    /**
     * Returns false when the socket was never built or has been destroyed.
     */
    public boolean connected() {
        return socket != null && socket.connected();
    }

    /**
     * Removing WIN_BADGE here lets the next connect(SocketManagerListener) attach it again,
     * because that method checks hasListeners first.
     */
    public void offBadgesEvent() {
        if (socket == null) {
            return;
        }

        socket.off(WIN_BADGE);
        socket.off(REDEEM_BADGE);
    }

    /**
     * Builds the socket only while the field is null, so one socket is shared across all connect
     * overloads until destroy.
     */
    private void initialize() {
        if (socket == null) {
            setupSocket();
        }
    }

    /**
     * Adds the force-logout and force-reload-wall handlers only when none exist yet. The returned
     * map holds just the handlers added by this call. The caller passes it back to disconnect(Map)
     * to remove exactly those handlers.
     */
    public Map<String, Emitter.Listener> connect(MainActivity.UserSecurityListener userSecurityListener) {
        initialize();

        Map<String, Emitter.Listener> mainListener = new HashMap<>();
        if (socket == null) {
            // With no socket, an empty map is returned, so disconnect(Map) then has nothing to
            // remove.
            return mainListener;
        }

        if(!socket.hasListeners(SocketManager.FORCE_LOGOUT)){
            // The anonymous handlers hold userSecurityListener strongly until they are removed
            // through disconnect(Map).
            Emitter.Listener forceLogoutListener = new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    userSecurityListener.onForceLogoutEvent();
                }
            };
            socket.on(SocketManager.FORCE_LOGOUT, forceLogoutListener);
            mainListener.put(SocketManager.FORCE_LOGOUT, forceLogoutListener);
        }

        if(!socket.hasListeners(SocketManager.FORCE_RELOAD_WALL)){
            Emitter.Listener forceReloadListener = new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    userSecurityListener.onForceReloadEvent();
                }
            };
            socket.on(SocketManager.FORCE_RELOAD_WALL, forceReloadListener);
            mainListener.put(SocketManager.FORCE_RELOAD_WALL, forceReloadListener);
        }

        socket.connect();
        return mainListener;
    }

    /**
     * Removes only the given handler instances and leaves the connection open. The map is cleared
     * even when there is no socket, and it must not be null.
     */
    public void disconnect(Map<String, Emitter.Listener> mainListener) {
        if (socket != null) {
            Set<Map.Entry<String, Emitter.Listener>> entrySet = mainListener.entrySet();
            for (Map.Entry<String, Emitter.Listener> entry : entrySet){
                socket.off(entry.getKey(), entry.getValue());
            }
        }
        mainListener.clear();
    }
}
