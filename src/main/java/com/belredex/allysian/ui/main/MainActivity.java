package com.belredex.allysian.ui.main;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.NotificationActionType;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.event_bus.appsharingcontest.AppSharingContestEvent;
import com.belredex.allysian.event_bus.appsharingcontest.CloseAppSharingContestEvent;
import com.belredex.allysian.event_bus.badges.WinBadge;
import com.belredex.allysian.event_bus.broadcast.UpdateWLSetting;
import com.belredex.allysian.event_bus.models.EventPushNotification;
import com.belredex.allysian.event_bus.selfiecontest.UploadPhotoEventModel;
import com.belredex.allysian.event_bus.selfiecontest.VoteEventModel;
import com.belredex.allysian.event_bus.socket.CommentEvent;
import com.belredex.allysian.event_bus.socket.LikeEvent;
import com.belredex.allysian.event_bus.socket.NewChatMessageEvent;
import com.belredex.allysian.event_bus.socket.NewNotificationEvent;
import com.belredex.allysian.event_bus.socket.challenge.CompleteChallenge;
import com.belredex.allysian.event_bus.socket.challenge.CompleteStep;
import com.belredex.allysian.event_bus.socket.challenge.RedeemChallenge;
import com.belredex.allysian.event_bus.socket.challenge.RedeemStep;
import com.belredex.allysian.event_bus.socket.listener.SimpleListener;
import com.belredex.allysian.event_bus.socket.listener.SuspendedSocketListener;
import com.belredex.allysian.live_stream.interfaces.ILiveStreamDataManager;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.live_stream.model.LiveStreamConfig;
import com.belredex.allysian.live_stream.model.LiveStreamEvent;
import com.belredex.allysian.presentation.auth.SyncAddressBookPresenter;
import com.belredex.allysian.services.UpdateReceiver;
import com.belredex.allysian.ui.SuspendingActivity;
import com.belredex.allysian.ui.home.HomeActivity;
import com.belredex.allysian.ui.home.contests.appsharing.manager.ViralityContestItem;
import com.belredex.allysian.ui.home.contests.appsharing.manager.ViralityContestManager;
import com.belredex.allysian.ui.home.contests.challenge.manager.ChallengeManager;
import com.belredex.allysian.ui.home.contests.voting.manager.Selfie;
import com.belredex.allysian.ui.home.contests.voting.manager.VotingContestManager;
import com.belredex.allysian.ui.layout.LiveStreamContentLayout;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayout;
import com.belredex.allysian.ui.view.ChatNoficationView;
import com.belredex.allysian.ui.view.SearchBarLayout;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.listener.ListenerUpdateWL;

import io.socket.emitter.Emitter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import org.parceler.Parcels;

public class MainActivity extends TabActivity implements MainPresenter.View, IMainLiveStreamPresenter.View, SyncAddressBookPresenter.View, ListenerUpdateWL, ChatNoficationView.ChangeFocusListener,
        SearchBarLayout.ISearchBarListener, SearchBarLayout.IMentionableListener {


    boolean flag = false;

    public final static String TAG = "MainActivity";


    public static final int MAIN_ACTIVITY_OPEN_USER_EDIT_INTERESTS = 1;

    private Uri attachedMediaURI = null;

    private Uri imageURI;

    public TabHost tabHost;

    private boolean isRunning = false;

    private boolean isAskedToSyncAddressBook = false;

    private int indexTab = 0;

    private boolean blockUI;

    private String mDeepLinkVideo;

    private UserEntity mUser;

    private Dialog permissionDialog;

    private UpdateReceiver updateReceiver;

    private WhiteLabelRepository whiteLabelRepository;
    private WhiteLabelRepository whiteLabelRepository1;

    private SecondNavigationAdapter secondNavigationAdapter;

    private boolean isShowBadgeView;
    private boolean isShowChatBadgeView;

    @BindView(R.id.tv_Title) TextView tv_Title;
    @BindView(R.id.btn_notification)
    Button btnNotification;
    @BindView(R.id.flNotification)
    FrameLayout flNotification;
    @BindView(R.id.btn_setting)
    TextView btn_setting;
    @BindView(R.id.btn_logout)
    TextView btn_logout;
    @BindView(R.id.recyclerSecondNavigation)
    RecyclerView recyclerSecondNavigation;
    @BindView(R.id.rlLive)
    RelativeLayout rlLive;
    @BindView(R.id.img_live)
    AppCompatImageButton imgLive;
    @BindView(R.id.txt_live_indicator)
    AppCompatTextView txt_live_indicator;
    @BindView(R.id.layoutFavorites)
    RelativeLayout layoutFavorites;
    @BindView(R.id.layoutNotification)
    RelativeLayout layoutNotification;
    @BindView(R.id.versionbuild)
    TextView versionbuild;
    @BindView(R.id.versioncode)
    TextView versioncode;
    @BindView(R.id.imgFavorites)
    AppCompatImageView imgFavorites;
    @BindView(R.id.imageTitle)
    ImageView imageTitle;
    @BindView(R.id.tvAlertNoConnection)
    TextView tvAlertNoConnection;

    @BindView(R.id.rlGroupsManage)
    RelativeLayout rlGroupsManage;

    @BindView(R.id.edit_groups_button)
    AppCompatTextView edit_groups_button;

    @BindView(R.id.create_challenge_button)
    AppCompatTextView create_challenge_button;

    @BindView(R.id.edit_channel_button)
    AppCompatTextView btnEditChannel;

    @BindView(R.id.btnCreateGroups)
    AppCompatImageButton btnCreateGroups;

    @BindView(R.id.btnCreateChannel)
    AppCompatImageButton btnCreateChannel;

    @BindView(R.id.rlCategoryManage)
    RelativeLayout rlCategoryManage;

    @BindView(R.id.btnCreatePages)
    AppCompatImageButton btnCreatePages;

    @BindView(R.id.rlChallengeManage)
    RelativeLayout rlChallengeManage;

    @BindView(R.id.tvSave)
    AppCompatTextView tvSave;

    @BindView(R.id.llVerifiedUserLayout)
    VerifiedUserLayout verifiedUserLayout;

    @BindView(R.id.liveStreamContentLayout)
    LiveStreamContentLayout liveStreamContentLayout;

    private boolean isInfoUpdated;

    private OpenAfterMenuClosed openAfterMenuClosed;

    MainLiveStreamPresenter mainLiveStreamPresenter;


    @BindView(R.id.chatNotification)
    ChatNoficationView chatNoficationView;

    @BindView(R.id.alternate_suggestion_list)
    ListView suggestionsListView;

    @BindView(R.id.searchBar)
    public SearchBarLayout searchBar;

    @Inject SyncAddressBookPresenter syncAddressBookPresenter;
    @Inject public MainPresenter mainPresenter;

    TextView txtChatCount;

    @BindView(R.id.relativeTopBar)
    RelativeLayout layoutTopBar;

    private float menuOpenXPosition, menuOpenScaleY;
    private boolean isMenuOpened = false;

    private WhiteLabelSettingPresenter.OnDownloadImageCompleteListener downloadImageCompleteListener;

    private Point screenSize;
    private boolean isHideChatNotification = true;
    private Handler handler = new Handler();
    private boolean isShowDialogUpdateTag = false;
    private boolean isShowDialogSyncContact = true;
    /**
     * The notification is hidden only while isHideChatNotification is true, so clearing the flag
     * keeps a pending hide from taking effect.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isHideChatNotification) {
                chatNoficationView.hideChatNotification();
            }
        }
    };

    private UpdateWLSetting broadCast;
    private ProgressDialog loadingDialog;

    /**
     * Holds which screen to open once the side menu finishes closing. NONE means nothing is
     * opened.
     */
    private enum OpenAfterMenuClosed {
        NONE,
        SETTINGS,
        BLOG,
        HELP,
        APP
    }

    // region Socket
    private Map<String, Emitter.Listener> userSecuritySocketEvents;

    public interface UserSecurityListener {
        /**
         * Force logout current user
         */
        void onForceLogoutEvent();

        void onForceReloadEvent();
    }

    /**
     * A forced logout follows the same path as the user tapping log out. A forced reload is sent
     * as a broadcast built by HomeActivity.
     */
    private UserSecurityListener userSecurityListener = new UserSecurityListener() {
        @Override
        public void onForceLogoutEvent() {
            tapedOnLogOut();
        }

        @Override
        public void onForceReloadEvent() {
            Intent intent = HomeActivity.intentToForceReload();
            MainActivity.this.sendBroadcast(intent);
        }
    };

    /**
     * Only a suspended flag opens the suspension screen. An event that lifts the suspension does
     * nothing here.
     */
    private SuspendedSocketListener suspendedSocketListener = event -> {
        if (event.getIs_suspended()) {
            SuspendingActivity.start(this, event.getClient_admin());
        }
    };


    private SimpleListener simpleListener = new SimpleListener() {
        @Override
        public void onDeleteRoomEvent(ChatRoomItem chatRoomItem) {
            super.onDeleteRoomEvent(chatRoomItem);
            Intent intent = new Intent();
            // The extra key and the action string must match what the chat room receivers expect.
            intent.putExtra("explose_chat_room_message", Parcels.wrap(chatRoomItem));
            intent.setAction("EXPLOSE_ROOM_CHAT");
            sendBroadcast(intent);
        }

        @Override
        public void onLikeEvent(LikeEvent event) {
            Log.d("Socket", "onLikeEvent");
            if (mainPresenter != null) {
                mainPresenter.getCountNotificationUnseen();
            }
        }

        @Override
        public void onCommentEvent(CommentEvent event) {
            Log.d("Socket", "onCommentEvent");
            if (mainPresenter != null) {
                mainPresenter.getCountNotificationUnseen();
            }
        }

        @Override
        public void onNewNotification(NewNotificationEvent event) {
            // Events of type 3 and events with show unset never raise an in-app notice. Types
            // without a matching icon fall back to the launcher icon.
            if(event!=null&&event.t!=3){
                if(event.show){
                    int icon = R.mipmap.ic_launcher;
                    if(event.t ==NotificationActionType.LIKE.getValue()){
                        icon = R.drawable.icn_big_heart_red;
                    }else if(event.t== NotificationActionType.COMMENT.getValue()){
                        icon = R.drawable.icn_pushnotification_comment;
                    }else if(event.t== NotificationActionType.CREATE_POST.getValue()){
                        icon = R.drawable.icn_pushnotification_post;
                    }else if(event.t== NotificationActionType.CREATE_CHAT.getValue()){
                        icon = R.drawable.icn_notification_chat;
                    }
                    EventPushNotification notification = new EventPushNotification();
                    // Only the first user in event.users is used. An empty users list makes get(0)
                    // throw on the socket thread.
                    notification.user_id = event.users.get(0).user_id;
                    notification.user = new UserEntity();
                    notification.message = event.message;
                    notification.type = event.t;
                    notification.icon = icon;
                    notification.resId = event.id;
                    sendPushInApp(notification);
                }
            }

        }



        @Override
        public void onNewMessage(NewChatMessageEvent event) {
            Log.d("Socket", "onNewMessage");
            // Unlike the like and comment handlers, this handler and onNewUnseenChannel use
            // mainPresenter without a null check, so they expect injection to have already run.
            mainPresenter.getUnreadChatsCount();

            EventPushNotification notification = new EventPushNotification();
            notification.room_id = event.room_id;
            notification.user_id = event.user_id;
            notification.user = event.message.user;
            notification.type = event.t;
            notification.message = event.message.message;
            notification.resId = event.id;
            sendPushInApp(notification);
        }

        @Override
        public void onNewUnseenChannel() {
            super.onNewUnseenChannel();
            // No badge refresh is started once the activity is destroyed, because the socket can
            // still deliver events after that.
            if (!isDestroyed()) {
                mainPresenter.getBadge();
            }
        }

        @Override
        public void onVote(String socketName, VoteEventModel voteEventModel) {
            if (mainPresenter != null) {
                mainPresenter.getCountNotificationUnseen();
            }
        }

        @Override
        public void onUploadPhoto(String socketName, UploadPhotoEventModel uploadPhotoEventModel) {
            if (mainPresenter != null) {
                mainPresenter.getCountNotificationUnseen();
            }

            // The selfie is looked up and changed on the socket thread. Only the child-photo
            // refresh and the clearing of the user's own photo are posted to the UI thread.
            Selfie selfie = VotingContestManager.getsInstance().getSelfie(uploadPhotoEventModel.id);
            if (selfie != null) {
                selfie.addPhoto(uploadPhotoEventModel.photo);
            }
            runOnUiThread(() -> {
                if (selfie != null) {
                    selfie.updateChildPhotos(uploadPhotoEventModel.photo);

                    UserDBEntity userDBEntity = UserDBEntity.get();
                    // When the uploaded photo belongs to the signed-in user, the selfie's pending
                    // photo is cleared. A missing local user record skips this check.
                    if (userDBEntity != null && userDBEntity.user_id.equals(uploadPhotoEventModel.photo.user.user_id)) {
                        selfie.photo = null;
                    }
                }
            });
        }

        // region Challenge Socket Event Observer
        @Override
        public void onCompleteChallenge(CompleteChallenge completeChallenge) {
            ChallengeManager challengeManager = ChallengeManager.getInstance();
            // Only events whose challenge is already completed are applied. The cached manager is
            // updated first, then its listeners are notified on the UI thread.
            if (challengeManager != null && completeChallenge.challenge.is_completed) {
                challengeManager.updateChallengeComplete(completeChallenge.challenge);
                runOnUiThread(() -> challengeManager.updateListenerChallengeComplete(completeChallenge.challenge));
            }
        }

        @Override
        public void onCompleteChallengeStep(CompleteStep completeStep) {
            // A step event with no challenge or no step is dropped whole. Both are read below, and
            // the step's own challenge field is the key for completeStep.
            if (completeStep == null || completeStep.challenge == null || completeStep.step == null) {
                return;
            }
            ChallengeManager challengeManager = ChallengeManager.getInstance();
            if (challengeManager == null) {
                return;
            }
            challengeManager.updateChallengeStepCount(completeStep.challenge);
            runOnUiThread(() -> challengeManager.updateListenerChallengeCountStep());

            challengeManager.completeStep(String.valueOf(completeStep.step.challenge), completeStep.step);
            runOnUiThread(() -> challengeManager.updateChallengeStep(completeStep.step));
        }

        @Override
        public void onRedeemChallenge(RedeemChallenge redeemChallenge) {
            // Redeem events are ignored when the event is null or no ChallengeManager instance
            // exists.
            if (redeemChallenge == null) {
                return;
            }
            ChallengeManager challengeManager = ChallengeManager.getInstance();
            if (challengeManager == null) {
                return;
            }
            challengeManager.updateRedeemChallenge(redeemChallenge.challenge);
            runOnUiThread(() -> challengeManager.updateChallengeRedeem(redeemChallenge.challenge, redeemChallenge.promo_code));
        }

        @Override
        public void onRedeemStep(RedeemStep redeemStep) {
            if (redeemStep == null) {
                return;
            }
            ChallengeManager challengeManager = ChallengeManager.getInstance();
            if (challengeManager == null) {
                return;
            }
            // The step's own redeemed_date is stored with the promo code. A null step throws here,
            // because only redeemStep itself is null-checked.
            challengeManager.updateStepRedeemCode(redeemStep.challenge_id, redeemStep.step, redeemStep.step.redeemed_date, redeemStep.promo_code);
            runOnUiThread(() -> challengeManager.updateChallengeStepRedeem(redeemStep.step, redeemStep.promo_code));
        }

        // endregion

        // region Achievements Socket Event Observer
        @Override
        public void onNormalWinBadge(WinBadge winBadge) {
            if(winBadge != null) {
                Intent intent = new Intent();
                intent.putExtra("won_badge", Parcels.wrap(winBadge));
                // The action string and the "won_badge" extra key must match the receiver that
                // shows won badges. A null badge sends nothing.
                intent.setAction("com.belredex.allysian.won_badge");
                sendBroadcast(intent);
            }
        }
        // endregion

        @Override
        public void onHaveSharingUser(AppSharingContestEvent appSharingContestEvent) {
            if (appSharingContestEvent == null) {
                return;
            }
            ViralityContestItem item = ViralityContestManager.getsInstance().getViralityContestItem(appSharingContestEvent.contest_id);
            if(item!=null) {
                // A contest item with no viralityContest passes a single space as the action type.
                // The index returned by updateUserList tells the leaderboard which row to refresh.
                int index = item.updateUserList(appSharingContestEvent, item.viralityContest != null ? item.viralityContest.type_of_action : " ");
                runOnUiThread(() -> item.updateLeaderBoard(index));
            }
        }

        @Override
        public void onCloseSharingContest(CloseAppSharingContestEvent closeAppSharingContestEvent) {
            if (closeAppSharingContestEvent == null || closeAppSharingContestEvent.contest == null) {
                return;
            }
            ViralityContestItem item = ViralityContestManager.getsInstance().getViralityContestItem(closeAppSharingContestEvent.contest.id);
            if (item != null) {
                int winPosition = item.updateViralityContest(closeAppSharingContestEvent);
                // The UI is refreshed only for a positive win position. Zero or a negative value
                // leaves the screen as it is.
                if (winPosition > 0) {
                    runOnUiThread(()-> item.updateUI(closeAppSharingContestEvent.contest.id));
                }
            }
        }

        @Override
        public void onLiveStreamStopEvent(LiveStreamEvent liveStreamEvent) {
            super.onLiveStreamStopEvent(liveStreamEvent);
            startLiveStreamAnimation(false);
        }

        @Override
        public void onLiveStreamEvent(LiveStreamEvent liveStreamEvent) {
            super.onLiveStreamEvent(liveStreamEvent);
            startLiveStreamAnimation(true);
        }

        @Override
        public void onLiveConfigInsert(LiveStreamConfig liveStreamConfig) {
            super.onLiveConfigInsert(liveStreamConfig);
            // Inserting or updating a live-stream config both re-request the config with the same
            // false argument.
            mainLiveStreamPresenter.requestLiveStreamConfig(false);
        }

        @Override
        public void onLiveConfigUpdate(LiveStreamConfig liveStreamEvent) {
            super.onLiveConfigUpdate(liveStreamEvent);
            mainLiveStreamPresenter.requestLiveStreamConfig(false);
        }
    };

    // endregion

    private List<WhiteLabelSettingResponse.MobileNavigation.Item> items;

    private List<MissLoadingBottomBar> missLoadBottomBars = new ArrayList<>();

    /**
     * Pairs a bottom-bar icon with its navigation item, so a failed image load can be matched to
     * its item.
     */
    private class MissLoadingBottomBar {
        ImageView imageView;
        WhiteLabelSettingResponse.MobileNavigation.Item item;
    }

    private ILiveStreamDataManager liveStreamDataManager;
    private LiveConfigResponse liveConfigResponse;

    private int downloadCount = 0;

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Live-stream broadcasts carry either a stop key or a start key, and stop is checked
            // first. Every other action refreshes the unseen-notification count. A broadcast with
            // no extras throws on getExtras().
            if (intent.getAction().equalsIgnoreCase("newLiveStreamNotification")) {
                if (intent.getExtras().containsKey("live_stream_stop")) {
                    // Handle stop live stream notification
                    startLiveStreamAnimation(false);
                } else if (intent.getExtras().containsKey("live_stream_start")) {
                    // Handle start live stream notification
                    startLiveStreamAnimation(true);
                }
            } else {
                mainPresenter.getCountNotificationUnseen();
            }
        }
    };



    private BroadcastReceiver updateInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This only sets a flag. Whatever reads it later decides what to reload.
            isInfoUpdated = true;
        }
    };
}
