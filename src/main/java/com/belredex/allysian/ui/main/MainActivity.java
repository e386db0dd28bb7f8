/*
 * Runs the app's main screen: a TabActivity whose bottom tabs are built at run time from the
 * white-label mobile navigation list, each tab hosting its own child activity, with a top bar, a
 * slide-in side menu and a live-stream button around them. Socket listeners, broadcast receivers
 * and EventBus subscriptions feed unseen counts, badges, in-app pushes, challenge and contest
 * updates into the presenters, managers and views. onCreate injects the presenters, joins socket
 * listeners and registers receivers; onResume builds the tabs through settingWhiteLabel when none
 * exist yet. Search, mention and button events are forwarded to whichever child activity is
 * current when it implements the matching interface.
 */
package com.belredex.allysian.ui.main;

import com.belredex.allysian.ui.livestream.ILiveStreamListContract;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.altazo.common.help.BundleHelp;
import com.altazo.sdk.helpers.LogCat;
import com.belredex.allysian.Constants;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.data.api.models.CheckUpdateRequest;
import com.belredex.allysian.data.api.models.GetBadgeResponse;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.NotificationActionType;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.event_bus.appsharingcontest.AppSharingContestEvent;
import com.belredex.allysian.event_bus.appsharingcontest.CloseAppSharingContestEvent;
import com.belredex.allysian.event_bus.badges.WinBadge;
import com.belredex.allysian.event_bus.broadcast.UpdateWLSetting;
import com.belredex.allysian.event_bus.models.EventAudioPlayerUpdateButton;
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
import com.belredex.allysian.live_stream.LiveStreamActivity;
import com.belredex.allysian.live_stream.MostRecentVideoActivity;
import com.belredex.allysian.live_stream.ViewLiveStreamActivity;
import com.belredex.allysian.live_stream.implementations.DefaultLiveStreamDataManager;
import com.belredex.allysian.live_stream.interfaces.ILiveStreamDataManager;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.live_stream.model.LiveStreamAcrossResponse;
import com.belredex.allysian.live_stream.model.LiveStreamConfig;
import com.belredex.allysian.live_stream.model.LiveStreamEvent;
import com.belredex.allysian.preferences.AppSharedPreferences;
import com.belredex.allysian.presentation.auth.SyncAddressBookPresenter;
import com.belredex.allysian.presentation.auth.UserLogOutEvent;
import com.belredex.allysian.services.RegistrationIntentService;
import com.belredex.allysian.services.UpdateReceiver;
import com.belredex.allysian.ui.SuspendingActivity;
import com.belredex.allysian.ui.challenges.ChallengeActivity;
import com.belredex.allysian.ui.channel.ChannelActivity;
import com.belredex.allysian.ui.channel.createchannel.CreateEditChannelActivity;
import com.belredex.allysian.ui.chat_v3.MainChatV3Activity;
import com.belredex.allysian.ui.contacts.ContactsActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.discover.DiscoverActivity;
import com.belredex.allysian.ui.home.HomeActivity;
import com.belredex.allysian.ui.home.contests.appsharing.manager.ViralityContestItem;
import com.belredex.allysian.ui.home.contests.appsharing.manager.ViralityContestManager;
import com.belredex.allysian.ui.home.contests.challenge.manager.ChallengeManager;
import com.belredex.allysian.ui.home.contests.voting.manager.Selfie;
import com.belredex.allysian.ui.home.contests.voting.manager.VotingContestManager;
import com.belredex.allysian.ui.layout.ILiveStreamContentSettingsProvider;
import com.belredex.allysian.ui.layout.LiveStreamContentLayout;
import com.belredex.allysian.ui.layout.LiveStreamContentSettings;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayout;
import com.belredex.allysian.ui.livestream.LiveStreamListActivity;
import com.belredex.allysian.ui.livestream.LiveStreamListFragment;
import com.belredex.allysian.ui.livestream.LiveStreamListItemAdapterModel;
import com.belredex.allysian.ui.locations.LocationsActivity;
import com.belredex.allysian.ui.locations.LocationsFavoritesActivity;
import com.belredex.allysian.ui.nearby.NearMeSearchType;
import com.belredex.allysian.ui.nearby.NearbyListConnectionsActivity;
import com.belredex.allysian.ui.notification.NotificationActivity;
import com.belredex.allysian.ui.search.SearchActivity;
import com.belredex.allysian.ui.store.SkylabWebViewActivity;
import com.belredex.allysian.ui.tags.v2.TagsV2MenuSelectActivity;
import com.belredex.allysian.ui.tournament.tournaments.TournamentActivity;
import com.belredex.allysian.ui.training.TrainingActivityNew;
import com.belredex.allysian.ui.user.change_ecosystems.ChangeEcosystemsActivity;
import com.belredex.allysian.ui.user.profile.ProfileActivity;
import com.belredex.allysian.ui.user.profile.friends.FriendsActivity;
import com.belredex.allysian.ui.user.setting.user_interest.UserEditInterestActivity;
import com.belredex.allysian.ui.view.ChatNoficationView;
import com.belredex.allysian.ui.view.MentionsEditText;
import com.belredex.allysian.ui.view.SearchBarLayout;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.DialogHelper;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.NavigationDLHelper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.PhoneUtils;
import com.belredex.allysian.utils.ShareUtils;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.WebHelper;
import com.belredex.allysian.utils.imagepicker.utils.FileCache;
import com.belredex.allysian.utils.listener.ListenerUpdateWL;
import com.linkedin.android.spyglass.mentions.Mentionable;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import io.socket.emitter.Emitter;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.inject.Inject;
import kotlin.NotImplementedError;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;
import permissions.dispatcher.PermissionRequest;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;
import ul.helpers.GeneralHelper;


/**
 * Implements many view and listener interfaces so the presenters, the search bar, the chat
 * notification view and the update dialog all call back into this one activity, which then either
 * acts itself or passes the call to the child activity shown in the current tab via
 * getCurrentActivity().
 */
public class MainActivity extends TabActivity implements MainPresenter.View, IMainLiveStreamPresenter.View, ILiveStreamListContract.View, SyncAddressBookPresenter.View,
        com.belredex.allysian.ui.dialog.CheckedUpdateDialog.UpdateDialogListener, ListenerUpdateWL, ChatNoficationView.ChangeFocusListener,
        SearchBarLayout.ISearchBarListener, SearchBarLayout.IMentionableListener {


    /**
     * Written by the subscription in showLiveStream with whether the start-live-stream setting's
     * value equals "on"; showLiveStream returns whatever value it holds at the moment it returns.
     */
    boolean flag = false;

    public final static String TAG = "MainActivity";


    public static final int MAIN_ACTIVITY_OPEN_USER_EDIT_INTERESTS = 1;

    /**
     * Set by configPathImageURI together with imageURI; its file name is the same millisecond
     * timestamp with "1" appended, so the two cache files get different names.
     */
    private Uri attachedMediaURI = null;

    /**
     * Fresh file URI in the cache directory, made by configPathImageURI before each camera launch
     * and passed to the camera and direction-camera navigators as the capture target.
     */
    private Uri imageURI;

    /**
     * Cached from getTabHost() in onCreate and set to null in onDestroy, which is why
     * onDoubleTappedItem and updateUnreadChatsCount test it for null before use.
     */
    public TabHost tabHost;

    /**
     * Latched to true by the first UserLogOutEvent so later logout events on this instance do not
     * run tapedOnLogOut again; nothing here sets it back to false.
     */
    private boolean isRunning = false;

    /**
     * Set to true the first time the chat tab receives a confirmed single tap.
     */
    private boolean isAskedToSyncAddressBook = false;

    /**
     * While it is 0, settingWhiteLabel makes the "home" item's tag the tab to select after
     * rebuilding; onChatTabClick sets it back to 0.
     */
    private int indexTab = 0;

    /**
     * True while an open or close menu animation is running; onMenuButtonClick, tapedOnAvatar,
     * onMaskClick, tapedOnStore, tapedOnContact and tapedOnLogOut return early while it is set, so
     * a second tap cannot start a competing animation or action.
     */
    private boolean blockUI;

    /**
     * Video id copied from the launching intent's "deepLinkVideo" extra in onCreate;
     * deepLinkVideo() compares the fetched stream's video id with it, ignoring case.
     */
    private String mDeepLinkVideo;

    private UserEntity mUser;

    /**
     * Address-book permission dialog built by onNeverAskContactsSelected; locationAccess and
     * accessLocationDenied dismiss it if it is still showing.
     */
    private Dialog permissionDialog;

    /**
     * Connectivity receiver created lazily by registerBroadcastConnection and released and nulled
     * by unregisterBroadcastConnection in onDestroy.
     */
    private UpdateReceiver updateReceiver;

    /**
     * Made in onCreate and read by showLiveStream and lifeStreamConfigResponse, both of which
     * null-check it first.
     */
    private WhiteLabelRepository whiteLabelRepository;
    /**
     * Replaced by a new repository on every call to getLiveStreamConfigForLiveStatus.
     */
    private WhiteLabelRepository whiteLabelRepository1;

    /**
     * Secondary navigation adapter; setupRecycleView swaps in a brand-new instance on each call
     * and onDestroy drops it.
     */
    private SecondNavigationAdapter secondNavigationAdapter;

    /**
     * Gate for showBadeView: onCreate sets it true, a tap on a badge-carrying tab clears it, and
     * onTabChanged sets it true for every tab id except "Channels" (ignoring case).
     */
    private boolean isShowBadgeView;
    /**
     * Set true in onCreate and recomputed by onTabChanged as false only while the tab id equals
     * "Chat", ignoring case.
     */
    private boolean isShowChatBadgeView;
    /**
     * These ButterKnife fields stay null until ButterKnife.bind runs in onCreate after
     * setContentView, so nothing that reads them may run earlier in onCreate.
     */
    @BindView(R.id.tv_Title)
    TextView tv_Title;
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
    /**
     * Banner made visible when the connectivity receiver reports type 0 and hidden for any other
     * type.
     */
    @BindView(R.id.tvAlertNoConnection)
    TextView tvAlertNoConnection;

    /**
     * Shown by initChannelsTopBar when the tab id or its deep-link type is in the group-like list,
     * hidden otherwise.
     */
    @BindView(R.id.rlGroupsManage)
    RelativeLayout rlGroupsManage;

    /**
     * Its visibility is set by showMapsButton, and OnClickMap flips its text between the map and
     * list strings each time the near-me screen toggles.
     */
    @BindView(R.id.edit_groups_button)
    AppCompatTextView edit_groups_button;

    @BindView(R.id.create_challenge_button)
    AppCompatTextView create_challenge_button;

    @BindView(R.id.edit_channel_button)
    AppCompatTextView btnEditChannel;

    /**
     * Visible only while the near-me search type is GROUPS and the matching create-groups
     * permission emits true.
     */
    @BindView(R.id.btnCreateGroups)
    AppCompatImageButton btnCreateGroups;

    @BindView(R.id.btnCreateChannel)
    AppCompatImageButton btnCreateChannel;
    /***
     * Group manage
     */
    @BindView(R.id.rlCategoryManage)
    RelativeLayout rlCategoryManage;

    /**
     * Visible only while the near-me search type is PAGES and the matching create-pages permission
     * emits true.
     */
    @BindView(R.id.btnCreatePages)
    AppCompatImageButton btnCreatePages;

    /**
     * Shown by initChannelsTopBar for challenge tab types and hidden for every other type.
     */
    @BindView(R.id.rlChallengeManage)
    RelativeLayout rlChallengeManage;

    /**
     * changeTitleBar hides it on every tab change; a child screen can show it again through
     * setTvSaveVisibility, and its click is passed to the tags screen when that screen is current.
     */
    @BindView(R.id.tvSave)
    AppCompatTextView tvSave;

    /**
     * Initialised in onCreate with the side-drawer layout that puts the badge beside the name,
     * then filled with the stored user by fillUserDetails on each resume.
     */
    @BindView(R.id.llVerifiedUserLayout)
    VerifiedUserLayout verifiedUserLayout;

    /**
     * Gets per-tab settings from onTabChanged, stream callbacks from setupLiveStreamContentLayout,
     * and a refresh from onResume and onViewClicked.
     */
    @BindView(R.id.liveStreamContentLayout)
    LiveStreamContentLayout liveStreamContentLayout;

    /**
     * Set by updateInfoReceiver when the user-info broadcast arrives and cleared in onPause, so
     * onResume re-shows the required-tag dialog only after a broadcast received since the last
     * pause.
     */
    private boolean isInfoUpdated;

    /**
     * Set back to NONE when the mask is tapped and when the close animation ends.
     */
    private OpenAfterMenuClosed openAfterMenuClosed;

    /**
     * Created in onCreate from the stored user and a DefaultLiveStreamDataManager; it decides the
     * live icon, stream status and which stream screen to open, and is set to null in onDestroy.
     */
    MainLiveStreamPresenter mainLiveStreamPresenter;


    /**
     * Chat pop-up whose focus changes reach onChangeFocus; the delayed runnable hides it five
     * seconds after focus is lost.
     */
    @BindView(R.id.chatNotification)
    ChatNoficationView chatNoficationView;

    /**
     * Handed to the search bar in onCreate through setAlternateListView.
     */
    @BindView(R.id.alternate_suggestion_list)
    ListView suggestionsListView;


    /**
     * search bar
     */
    @BindView(R.id.searchBar)
    public SearchBarLayout searchBar;

    /**
     * Injected by the main sub-component in onCreate, bound to this view there, then unbound and
     * nulled in onDestroy.
     */
    @Inject
    SyncAddressBookPresenter syncAddressBookPresenter;

    /**
     * Injected in onCreate and set to null in onDestroy; the socket callbacks that check it for
     * null do so because socket events can still arrive after that.
     */
    @Inject
    public MainPresenter mainPresenter;

    /**
     * Count view inside the chat tab, cached when that tab is built; updateUnreadChatsCount looks
     * it up in the tab host if it is still null, and onDestroy drops it.
     */
    TextView txtChatCount;

    /**
     * Top bar; setToolBarVisibility hides it for url links, and the menu navigation callbacks show
     * it again when their tab is selected.
     */
    @BindView(R.id.relativeTopBar)
    RelativeLayout layoutTopBar;

    /**
     * menuOpenXPosition is the width_menu dimension, how far openMenu slides the main screen
     * right; menuOpenScaleY is 1.0, so the scale animations in openMenu and closeMenu go from 1 to
     * 1.
     */
    private float menuOpenXPosition, menuOpenScaleY;
    /**
     * True from the end (or cancel) of the open animation until the end (or cancel) of the close
     * animation; onResume uses it to restore the click mask.
     */
    private boolean isMenuOpened = false;

    /**
     * One callback shared by the normal, active and splash icon downloads; created once by
     * createDownloadImageCompleteListener and dropped in onDestroy.
     */
    private WhiteLabelSettingPresenter.OnDownloadImageCompleteListener downloadImageCompleteListener;

    /**
     * Screen size in pixels read once in onCreate; resizingImage and resizingMainIcon size the
     * avatar and title logo from its x value.
     */
    private Point screenSize;
    /**
     * When the delayed runnable fires it hides the chat notification only if this is still true;
     * onChangeFocus sets it false while the notification view has focus.
     */
    private boolean isHideChatNotification = true;
    /**
     * Handler created with the activity; it runs the five-second chat hide and the one-second
     * delayed updateUI after a language change.
     */
    private Handler handler = new Handler();
    private boolean isShowDialogUpdateTag = false;
    /**
     * Starts true and is cleared on the first syncAddressBook call, which then returns early on
     * any later call.
     */
    private boolean isShowDialogSyncContact = true;
    /**
     * Posted by hideChatNotification; checking the flag when it runs, not when posted, means
     * regaining focus within the five seconds keeps the notification on screen.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isHideChatNotification) {
                chatNoficationView.hideChatNotification();
            }
        }
    };

    /**
     * White-label update receiver; registerBroadcast creates it only when null and
     * unregisterBroadcast nulls it after unregistering, so the next registration makes a new
     * instance.
     */
    private UpdateWLSetting broadCast;
    /**
     * Created in onCreate with the live-stream wait message; showLoadingLoginUi shows it for
     * login, share and general loading, and onPause dismisses it if it is showing.
     */
    private ProgressDialog loadingDialog;

    /**
     * Values openAfterMenuClosed can hold.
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

    /**
     * Callbacks the socket manager fires for a forced logout and a forced reload of the home
     * screen.
     */
    public interface UserSecurityListener {
        void onForceLogoutEvent();

        void onForceReloadEvent();
    }

    /**
     * A forced logout goes through tapedOnLogOut, so it does nothing while a menu animation has
     * set blockUI; a forced reload broadcasts the intent from HomeActivity.intentToForceReload().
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
     * Opens SuspendingActivity with the event's client admin only when the event reports
     * is_suspended; other suspension events are ignored.
     */
    private SuspendedSocketListener suspendedSocketListener = event -> {
        if (event.getIs_suspended()) {
            SuspendingActivity.start(this, event.getClient_admin());
        }
    };


    /**
     * General socket listener: model and manager state is updated on the calling thread, while
     * view changes in the callbacks below are wrapped in runOnUiThread.
     */
    private SimpleListener simpleListener = new SimpleListener() {
        @Override
        public void onDeleteRoomEvent(ChatRoomItem chatRoomItem) {
            super.onDeleteRoomEvent(chatRoomItem);
            // Passes the deleted room on as a broadcast with action EXPLOSE_ROOM_CHAT and the room
            // wrapped by Parcels under "explose_chat_room_message".
            Intent intent = new Intent();
            intent.putExtra("explose_chat_room_message", Parcels.wrap(chatRoomItem));
            intent.setAction("EXPLOSE_ROOM_CHAT");
            sendBroadcast(intent);
        }

        @Override
        public void onLikeEvent(LikeEvent event) {
            Log.d("Socket", "onLikeEvent");
            // Likes, comments and votes only refresh the unseen-notification count; the null check
            // covers events arriving after onDestroy has cleared the presenter.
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
            // Events whose t equals 3, and events with show false, produce no in-app push.
            if(event!=null&&event.t!=3){
                if(event.show){
                    // The icon starts as the launcher icon and is replaced when t equals the LIKE,
                    // COMMENT, CREATE_POST or CREATE_CHAT action value; e.g. a t equal to LIKE's
                    // value gives the big red heart.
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
                    // The push takes the first user's id, an empty UserEntity, the message, t as
                    // its type, the chosen icon and the event id, and is sent out through
                    // sendPushInApp.
                    EventPushNotification notification = new EventPushNotification();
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
            // Refreshes the unread chat count first, then sends the message's room, sender, text,
            // type and id as an in-app push.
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
            // Skips the badge request once the activity has been destroyed.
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

            // The photo is added to the cached Selfie on the calling thread; the child photo views
            // are updated on the UI thread, where a photo uploaded by the stored user also clears
            // selfie.photo.
            Selfie selfie = VotingContestManager.getsInstance().getSelfie(uploadPhotoEventModel.id);
            if (selfie != null) {
                selfie.addPhoto(uploadPhotoEventModel.photo);
            }
            runOnUiThread(() -> {
                if (selfie != null) {
                    selfie.updateChildPhotos(uploadPhotoEventModel.photo);

                    UserDBEntity userDBEntity = UserDBEntity.get();
                    if (userDBEntity != null && userDBEntity.user_id.equals(uploadPhotoEventModel.photo.user.user_id)) {
                        selfie.photo = null;
                    }
                }
            });
        }

        // region Challenge Socket Event Observer
        @Override
        public void onCompleteChallenge(CompleteChallenge completeChallenge) {
            // Only events whose challenge reports is_completed update the manager; the listener
            // notification then runs on the UI thread.
            ChallengeManager challengeManager = ChallengeManager.getInstance();
            if (challengeManager != null && completeChallenge.challenge.is_completed) {
                challengeManager.updateChallengeComplete(completeChallenge.challenge);
                runOnUiThread(() -> challengeManager.updateListenerChallengeComplete(completeChallenge.challenge));
            }
        }

        @Override
        public void onCompleteChallengeStep(CompleteStep completeStep) {
            // Events missing the challenge or the step are dropped before the manager is touched,
            // as is a missing manager instance.
            if (completeStep == null || completeStep.challenge == null || completeStep.step == null) {
                return;
            }
            ChallengeManager challengeManager = ChallengeManager.getInstance();
            if (challengeManager == null) {
                return;
            }
            // Updates the step count, then records the step under its challenge id converted to a
            // string; each model change is followed by its own UI-thread listener call.
            challengeManager.updateChallengeStepCount(completeStep.challenge);
            runOnUiThread(() -> challengeManager.updateListenerChallengeCountStep());

            challengeManager.completeStep(String.valueOf(completeStep.step.challenge), completeStep.step);
            runOnUiThread(() -> challengeManager.updateChallengeStep(completeStep.step));
        }

        @Override
        public void onRedeemChallenge(RedeemChallenge redeemChallenge) {
            if (redeemChallenge == null) {
                return;
            }
            ChallengeManager challengeManager = ChallengeManager.getInstance();
            if (challengeManager == null) {
                return;
            }
            // Stores the redemption on the manager first, then hands the challenge and promo code
            // to the listeners on the UI thread.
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
            // Saves the step's redeemed date and promo code under its challenge id, then notifies
            // the listeners on the UI thread.
            challengeManager.updateStepRedeemCode(redeemStep.challenge_id, redeemStep.step, redeemStep.step.redeemed_date, redeemStep.promo_code);
            runOnUiThread(() -> challengeManager.updateChallengeStepRedeem(redeemStep.step, redeemStep.promo_code));
        }

        // endregion

        // region Achievements Socket Event Observer
        @Override
        public void onNormalWinBadge(WinBadge winBadge) {
            // Broadcasts the won badge, wrapped by Parcels under "won_badge", with the won_badge
            // action; a null badge sends nothing.
            if(winBadge != null) {
                Intent intent = new Intent();
                intent.putExtra("won_badge", Parcels.wrap(winBadge));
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
            // Finds the contest item by id; the action passed to updateUserList is the contest's
            // type_of_action, or a single space when the item has no contest, and the index it
            // returns picks the leaderboard row refreshed on the UI thread.
            ViralityContestItem item = ViralityContestManager.getsInstance().getViralityContestItem(appSharingContestEvent.contest_id);
            if(item!=null) {
                int index = item.updateUserList(appSharingContestEvent, item.viralityContest != null ? item.viralityContest.type_of_action : " ");
                runOnUiThread(() -> item.updateLeaderBoard(index));
            }
        }

        @Override
        public void onCloseSharingContest(CloseAppSharingContestEvent closeAppSharingContestEvent) {
            if (closeAppSharingContestEvent == null || closeAppSharingContestEvent.contest == null) {
                return;
            }
            // The contest UI is refreshed only when updateViralityContest returns a position
            // greater than 0; an unknown contest id does nothing.
            ViralityContestItem item = ViralityContestManager.getsInstance().getViralityContestItem(closeAppSharingContestEvent.contest.id);
            if (item != null) {
                int winPosition = item.updateViralityContest(closeAppSharingContestEvent);
                if (winPosition > 0) {
                    runOnUiThread(()-> item.updateUI(closeAppSharingContestEvent.contest.id));
                }
            }
        }

        @Override
        public void onLiveStreamStopEvent(LiveStreamEvent liveStreamEvent) {
            super.onLiveStreamStopEvent(liveStreamEvent);
            // Stop and start socket events only switch the live icon animation off or on.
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
            // Inserted and updated configs both re-request the live stream config, passing false.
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

    /**
     * Tab icons that may still be downloading; settingWhiteLabel clears and refills it on each
     * build, and the download callback restyles every entry once enough downloads have finished.
     */
    private List<MissLoadingBottomBar> missLoadBottomBars = new ArrayList<>();

    /**
     * Pairs a tab's icon view with its navigation item so the icon can be set again from files
     * that arrive later.
     */
    private class MissLoadingBottomBar {
        ImageView imageView;
        WhiteLabelSettingResponse.MobileNavigation.Item item;
    }

    /**
     * Data manager created in onCreate and given to mainLiveStreamPresenter.
     */
    private ILiveStreamDataManager liveStreamDataManager;
    /**
     * Latest live config: lifeStreamConfigResponse stores a copy and
     * lifeStreamConfigResponseForLiveStatus the object itself; goToViewLiveStream sends it to
     * LiveStreamActivity.
     */
    private LiveConfigResponse liveConfigResponse;

    /**
     * Number of finished downloads since loadMainNavigationMenuIcons last reset it to 0.
     */
    private int downloadCount = 0;

    /**
     * Registered in onResume for both newNotificationAction and newLiveStreamNotification and
     * unregistered in onPause. For the live-stream action the extras pick the icon animation, and
     * an intent with neither key does nothing; any other action refreshes the unseen count.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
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

    /**
     * Registered in onStart and unregistered in onStop, so it also hears broadcasts while the
     * activity is paused; it only marks the info as updated for the next onResume.
     */
    private BroadcastReceiver updateInfoReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            isInfoUpdated = true;
        }
    };

    /**
     * Called by a near-me tab when its search type changes: recomputes the create-group and
     * create-page buttons from admin or user permissions, and recomputes the map/list toggle from
     * three location settings.
     */
    private NearbyListConnectionsActivity.OnNearMeSearchTypeChangedListener onNearMeSearchTypeChangedListener = new NearbyListConnectionsActivity.OnNearMeSearchTypeChangedListener() {
        @Override
        public void onNearMeSearchTypeChanged(NearMeSearchType oldStype, NearMeSearchType newSType) {

            // A fresh repository on each call; an admin reads the admin create permissions, any
            // other user the user create permissions.
            WhiteLabelRepository whiteLabelRepository = new WhiteLabelDataRepository(self());
            if (UserDBEntity.loggedInAdmin()) {
                whiteLabelRepository.getGroupAdminCanCreateGroups()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(objects -> {
                            // The button shows only if the new type is GROUPS and the permission
                            // emits true; e.g. GROUPS with false, or PAGES with true, gives GONE.
                            btnCreateGroups.setVisibility(NearMeSearchType.GROUPS.equals(newSType) && objects ? View.VISIBLE : View.GONE);
                        }, Throwable::printStackTrace);

                whiteLabelRepository.getPageAdminCanCreatePages()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(objects -> {
                            btnCreatePages.setVisibility(NearMeSearchType.PAGES.equals(newSType) && objects ? View.VISIBLE : View.GONE);
                        }, Throwable::printStackTrace);
            } else {
                whiteLabelRepository.getUsersCanCreateGroups()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(objects -> {
                            btnCreateGroups.setVisibility(NearMeSearchType.GROUPS.equals(newSType) && objects ? View.VISIBLE : View.GONE);
                        }, Throwable::printStackTrace);

                whiteLabelRepository.getUsersCanCreatePages()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(objects -> {
                            btnCreatePages.setVisibility(NearMeSearchType.PAGES.equals(newSType) && objects ? View.VISIBLE : View.GONE);
                        }, Throwable::printStackTrace);

            }

            // These three subscriptions set no schedulers, so they run on whatever thread the
            // repository emits on; each stores its own setting and reapplies showMapsButton with
            // the latest three stored values.
            whiteLabelRepository.getDisableLocationMapViewsAcrossApp()
                    .subscribe(value -> {
                        // A null setting value counts as false.
                        self().disableLocationMapsAcrossApp = value != null ? value : false;
                        boolean isGroup = NearMeSearchType.GROUPS.equals(newSType);
                        showMapsButton(self().disableLocationMapsAcrossApp, self().disableNearmeLocationMaps, self().enableLocationWithinGroups, isGroup);
                    });

            whiteLabelRepository.getDisableLocationWithinNearmeAll()
                    .subscribe(value -> {
                        self().disableNearmeLocationMaps = value != null ? value : false;
                        boolean isGroup = NearMeSearchType.GROUPS.equals(newSType);
                        showMapsButton(self().disableLocationMapsAcrossApp, self().disableNearmeLocationMaps, self().enableLocationWithinGroups, isGroup);
                    });

            whiteLabelRepository.getEnableLocationWithinGroups()
                    .subscribe(value -> {
                        self().enableLocationWithinGroups = value != null ? value : false;
                        boolean isGroup = NearMeSearchType.GROUPS.equals(newSType);
                        showMapsButton(self().disableLocationMapsAcrossApp, self().disableNearmeLocationMaps, self().enableLocationWithinGroups, isGroup);
                    });

            // For PAGES the toggle is hidden at once, since a true first argument makes
            // showMapsButton return GONE; the subscriptions above call showMapsButton again with
            // the stored values whenever they emit.
            if (NearMeSearchType.PAGES.equals(newSType))
                showMapsButton(true, true, false, false);
        }
    };

    /**
     * Latest location settings, shared by the three subscriptions; with these defaults (false,
     * false, true) showMapsButton gives VISIBLE until the settings arrive.
     */
    private boolean disableLocationMapsAcrossApp = false;
    private boolean disableNearmeLocationMaps = false;
    private boolean enableLocationWithinGroups = true;

    /**
     * Cancel, click and key changes from the search bar reach the current child activity only if
     * it implements ISearchBarListener; otherwise they are dropped.
     */
    @Override
    public void onSearchBarCancel() {
        Activity activity = getCurrentActivity();
        if (activity instanceof SearchBarLayout.ISearchBarListener)
            ((SearchBarLayout.ISearchBarListener) activity).onSearchBarCancel();
    }

    @Override
    public void onSearchBarClicked() {
        Activity activity = getCurrentActivity();
        if (activity instanceof SearchBarLayout.ISearchBarListener)
            ((SearchBarLayout.ISearchBarListener) activity).onSearchBarClicked();
    }

    @Override
    public void onSearchKeyChanged(String search) {
        Activity activity = getCurrentActivity();
        if (activity instanceof SearchBarLayout.ISearchBarListener)
            ((SearchBarLayout.ISearchBarListener) activity).onSearchKeyChanged(search);
    }

    /**
     * Mention events are forwarded the same way, but only to a current child that implements
     * IMentionableListener.
     */
    @Override
    public void onMentionableDetected(Mentionable mentionable) {
        Activity activity = getCurrentActivity();
        if (activity instanceof SearchBarLayout.IMentionableListener)
            ((SearchBarLayout.IMentionableListener) activity).onMentionableDetected(mentionable);
    }

    @Override
    public void onMentionableRemoved(Mentionable mentionable) {
        Activity activity = getCurrentActivity();
        if (activity instanceof SearchBarLayout.IMentionableListener)
            ((SearchBarLayout.IMentionableListener) activity).onMentionableRemoved(mentionable);
    }

    @Override
    public void onMentionablesChanged() {
        Activity activity = getCurrentActivity();
        if (activity instanceof SearchBarLayout.IMentionableListener)
            ((SearchBarLayout.IMentionableListener) activity).onMentionablesChanged();
    }

    /**
     * Across-app disable hides the toggle outright; otherwise it is hidden when near-me maps are
     * disabled unless groups are allowed and the current type is GROUPS. E.g. (false, true, true,
     * true) gives VISIBLE and (false, true, true, false) gives GONE.
     */
    private void showMapsButton(boolean disableLocationMapsAcrossApp, boolean disableNearmeLocationMaps, boolean enableLocationWithinGroups, boolean isCurrentGroupSearchType) {
        if (disableLocationMapsAcrossApp) {
            edit_groups_button.setVisibility(View.GONE);
        } else {
            edit_groups_button.setVisibility((
                    disableNearmeLocationMaps && (!enableLocationWithinGroups || !isCurrentGroupSearchType)
            ) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Zooms the live icon with live_zoom_out. For a start, each animation end sets the live icon
     * and starts a new zoom with this same listener, so the pulse repeats until another animation
     * replaces it; for a stop, the end just sets the idle icon.
     */
    private void startLiveStreamAnimation(boolean isStartAnimation) {
        if (mainLiveStreamPresenter.isLoggedInUserAllowedToStartLiveStream()) {
            final Animation animationZoomOut = AnimationUtils.loadAnimation(this, R.anim.live_zoom_out);
            animationZoomOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (isStartAnimation) {
                        imgLive.setImageResource(R.drawable.icn_livestream_user_live);
                        final Animation animationZoomOut1 = AnimationUtils.loadAnimation(MainActivity.this, R.anim.live_zoom_out);
                        animationZoomOut1.setAnimationListener(this);
                        imgLive.startAnimation(animationZoomOut1);
                    } else {
                        imgLive.setImageResource(R.drawable.icn_livestream_user_live1);
                    }
                }
            });
            // Started through runOnUiThread because socket and broadcast callbacks call this
            // method.
            runOnUiThread(() -> imgLive.startAnimation(animationZoomOut));
        } else {
            final Animation animationZoomOut = AnimationUtils.loadAnimation(this, R.anim.live_zoom_out);
            animationZoomOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (isStartAnimation) {
                        imgLive.setImageResource(R.drawable.icn_livestream_user_live);
                        final Animation animationZoomOut1 = AnimationUtils.loadAnimation(MainActivity.this, R.anim.live_zoom_out);
                        animationZoomOut1.setAnimationListener(this);
                        imgLive.startAnimation(animationZoomOut1);
                    } else {
                        imgLive.setImageResource(R.drawable.icn_livestream_user_live1);
                    }
                }
            });
            runOnUiThread(() -> imgLive.startAnimation(animationZoomOut));
        }
    }

    /**
     * Request code 103 with RESULT_OK and a true do_open_menu extra toggles the side menu through
     * onMenuButtonClick; every other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 103:
                if (resultCode == Activity.RESULT_OK && data.getBooleanExtra("do_open_menu", false)) {
                    onMenuButtonClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Focus on the chat notification keeps it up; losing focus schedules it to hide after five
     * seconds.
     */
    @Override
    public void onChangeFocus(boolean isFocus) {
        isHideChatNotification = !isFocus;
        if (!isFocus) {
            hideChatNotification();
        }
    }

    /**
     * On ACTION_DOWN it finds the focused view, and if a plain text field holds focus and the
     * touch lands outside it, focus is cleared and the keyboard hidden. Mention fields of either
     * MentionsEditText class are left alone.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            // With no focused view in this window, the loop climbs getParent() until a parent
            // reports a focused view or there are no more parents.
            if (view == null) {
                Activity activity = getParent();
                while (activity != null && view == null) {
                    view = activity.getCurrentFocus();
                    activity = activity.getParent();
                }
            }

            // Touching outside a plain text field drops its focus and hides the keyboard
            if (view instanceof EditText && !(view instanceof MentionsEditText) && !(view instanceof com.linkedin.android.spyglass.ui.MentionsEditText)) {
                // The touch's raw coordinates are tested against the field's visible rectangle; a
                // touch inside the field keeps its focus and keyboard.
                Rect r = new Rect();
                view.getGlobalVisibleRect(r);
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                if (!r.contains(rawX, rawY)) {
                    view.clearFocus();

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }

        // An exception thrown during normal dispatch is ignored and the event is reported as
        // consumed by returning true.
        try {
            return super.dispatchTouchEvent(event);
        } catch (Exception ignore) {
        }
        return true;
    }

    /**
     * Removing the pending runnable before posting restarts the five-second timer, so only the
     * latest loss of focus counts.
     */
    private void hideChatNotification() {
        isHideChatNotification = true;
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 5 * 1000);
    }

    /**
     * Called on white-label updates: rebuilds the secondary navigation list and, when a presenter
     * exists, reloads the logo and rebuilds all tabs.
     */
    @Override
    public void updateWL() {
        setupRecycleView();
        WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (whiteLabelSettingPresenter != null) {
            setUpImageLogo(whiteLabelSettingPresenter);
            settingWhiteLabel();
        }
    }

    @Override
    public void goToGooglePlay() {
        // Opens a fixed URL in the external browser.
        WebHelper.openUrlByExternalBrowser(this, "https://play.google.com/store/apps/details?id=YOUR_APP_ID");
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * Builds the shared download callback once. Each finished download adds one to downloadCount;
     * once the count reaches twice the number of pending bars, every bar's icon is rebuilt on the
     * UI thread, e.g. with 4 bars the first restyle happens on the 8th completion and again on
     * each later one.
     */
    private void createDownloadImageCompleteListener() {
        if (downloadImageCompleteListener != null) {
            return;
        }
        downloadImageCompleteListener = imageName -> {
            downloadCount += 1;
            // onDestroy sets the list to null, so it is recreated before its size is read.
            if (missLoadBottomBars == null) {
                missLoadBottomBars = new ArrayList<>();
            }
            // Each bar waits for two images: the normal and the active icon
            if (downloadCount >= missLoadBottomBars.size() * 2) {
                runOnUiThread(() -> {
                    // Checked again on the UI thread because the list or the presenter can
                    // disappear between posting and running.
                    if (missLoadBottomBars == null) {
                        return;
                    }
                    WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
                    if (whiteLabelSettingPresenter == null) {
                        return;
                    }
                    // Active color first, then the normal color, the same order settingWhiteLabel
                    // uses for its tab icons.
                    int[] colors = new int[]{Color.parseColor(whiteLabelSettingPresenter.getMobileMainNavigationItemColorActive().value),
                            Color.parseColor(whiteLabelSettingPresenter.getMobileMainNavigationItemColor().value)};
                    for (MissLoadingBottomBar missLoadingBottomBar : missLoadBottomBars) {
                        String unActiveUrl = null;
                        String activeUrl = null;
                        // Each path prefers the downloaded icon file and falls back to the default
                        // one; a bar missing its view or either path keeps its current image.
                        File imgJson = whiteLabelSettingPresenter.getMainNavigation(missLoadingBottomBar.item);
                        if (imgJson != null) {
                            unActiveUrl = imgJson.getAbsolutePath();
                        } else {
                            imgJson = whiteLabelSettingPresenter.getMainNavigationDefault(missLoadingBottomBar.item);
                            if (imgJson != null) {
                                unActiveUrl = imgJson.getAbsolutePath();
                            }
                        }
                        File imgActive = whiteLabelSettingPresenter.getMainNavigationActive(missLoadingBottomBar.item);
                        if (imgActive != null) {
                            activeUrl = imgActive.getAbsolutePath();
                        } else {
                            imgActive = whiteLabelSettingPresenter.getMainNavigationActiveDefault(missLoadingBottomBar.item);
                            if (imgActive != null) {
                                activeUrl = imgActive.getAbsolutePath();
                            }
                        }
                        if (missLoadingBottomBar.imageView != null && unActiveUrl != null && activeUrl != null) {
                            UIUtils.setImageDrawable(missLoadingBottomBar.imageView, unActiveUrl, activeUrl, colors);
                        }
                    }
                });
            }
        };
    }

    /**
     * Order matters: the presenters are injected before sockets and receivers are set up,
     * setContentView precedes ButterKnife.bind, and views are bound before the presenters bind
     * their views and before the tab host and search bar are used.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Marks the app open; onPause and onDestroy clear this flag, while onResume and onRestart
        // set it again.
        SkylabApplication.IS_APP_OPEN = true;

        // requestWindowFeature only takes effect before setContentView, which is called later in
        // this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Created early so showLoadingLoginUi can use it from any callback that follows.
        loadingDialog = DialogFactory.createLoadingDialog(this, getString(R.string.message_wait_livestream));

        whiteLabelRepository = new WhiteLabelDataRepository(getContext());

        SkylabApplication.getAppComponent().getMainSubComponent().inject(this);

        liveStreamDataManager = new DefaultLiveStreamDataManager(this);
        // The presenter gets the user stored at this moment together with the live stream data
        // manager.
        mainLiveStreamPresenter = new MainLiveStreamPresenter(UserDBEntity.get(), liveStreamDataManager);

        registerSocketUpdateWL();
        listenSocketEvent();
        registerBroadcast();
        setContentView(R.layout.activity_home);

        ButterKnife.bind(this);

        // Uses the layout that shows the verified badge beside the name in the side drawer.
        verifiedUserLayout.initWithLayout(R.layout.layout_verified_user_name_with_badge_side_drawer);

        screenSize = GeneralHelper.getInstance().getScreenSize(this);

        // The open offset equals the menu width, so the main screen slides just clear of the menu.
        menuOpenXPosition = getResources().getDimension(R.dimen.width_menu);
        menuOpenScaleY = 1.0f;

        mainPresenter.bindView(this);
        // Asks for the unseen count and records the login as soon as this view is bound.
        mainPresenter.getCountNotificationUnseen();
        mainPresenter.trackLogin();

        mainLiveStreamPresenter.bindView((IMainLiveStreamPresenter.View) this);
        mainLiveStreamPresenter.refreshData();

        tabHost = getTabHost();

        isShowBadgeView = true;
        isShowChatBadgeView = true;

        // The bar reports to this activity, which passes events on to the current child activity.
        searchBar.setListener(this);
        searchBar.addSearchMentionableListener(this);
        searchBar.setAlternateListView(suggestionsListView);

        setupNotification();

        syncAddressBookPresenter.bindView(this);
        // Lets the sync presenter read any users carried by the launching intent.
        syncAddressBookPresenter.getIntentUsers(getIntent());

        UserDBEntity userDB = UserDBEntity.get();
        if (userDB != null && userDB.required_fill_tag) {
        }
        // The side menu starts hidden; openMenu makes it visible.
        findViewById(R.id.menuScreen).setVisibility(View.GONE);

        registerBroadcastConnection();

        // Registered here and unregistered in onDestroy, covering the logout and audio @Subscribe
        // methods below.
        EventBus.getDefault().register(this);

        showUpdateTag();

        // Requests location through the generated dispatcher; the result comes back through
        // onRequestPermissionsResult.
        MainActivityPermissionsDispatcher.locationAccessWithPermissionCheck(this);

        Bundle bundle = getIntent().getExtras();
        // A non-empty deepLinkVideo extra asks the presenter for that video; the reply arrives in
        // deepLinkVideo().
        if (bundle != null && bundle.containsKey("deepLinkVideo")) {
            mDeepLinkVideo = bundle.getString("deepLinkVideo");
            if (!TextUtils.isEmpty(mDeepLinkVideo))
                mainPresenter.getDeepLinkVideo(mDeepLinkVideo);
        }

        setupLiveStreamContentLayout();

        // Tints the top bar's save and create or edit buttons with the white-label color.
        WhiteLabelSettingActivity.setColorFilterWhiteLabel(tvSave);
        WhiteLabelSettingActivity.setColorFilterWhiteLabel(btnCreateGroups);
        WhiteLabelSettingActivity.setColorFilterWhiteLabel(btnCreatePages);
        WhiteLabelSettingActivity.setColorFilterWhiteLabel(btnCreateChannel);
        WhiteLabelSettingActivity.setColorFilterWhiteLabel(btnEditChannel);
        WhiteLabelSettingActivity.setColorFilterWhiteLabel(create_challenge_button);
    }

    public void setTvSaveVisibility(int visibility) {
        tvSave.setVisibility(visibility);
    }

    /**
     * Lets the content layout run work on the UI thread and routes its stream actions into
     * startLiveStream, viewLiveStream and stopLiveStream here, opening the stream list when asked.
     */
    private void setupLiveStreamContentLayout() {
        liveStreamContentLayout.setUiThreadRunner((runnable1) -> MainActivity.this.runOnUiThread(runnable1));

        LiveStreamListFragment.StreamStateListener streamStateListener = new LiveStreamListFragment.StreamStateListener() {
            @Override
            public void startStream(UserDBEntity user,
                                    ILiveStreamDataManager.LiveStreamData liveStreamData,
                                    LiveConfigResponse liveConfigResponse,
                                    FetchLiveStreamResponse fetchLiveStreamResponse) {
                self().startLiveStream(user, liveStreamData, liveConfigResponse, fetchLiveStreamResponse);
            }

            @Override
            public void viewStream(UserDBEntity user,
                                   ILiveStreamDataManager.LiveStreamData liveStreamData,
                                   LiveConfigResponse liveConfigResponse,
                                   FetchLiveStreamResponse fetchLiveStreamResponse) {
                self().viewLiveStream(user, liveStreamData, liveConfigResponse, fetchLiveStreamResponse);
            }

            @Override
            public void stopStreamResults(UserDBEntity userDB, ILiveStreamDataManager.LiveStreamData liveStreamData, String streamIdentifier) {
                self().stopLiveStream(streamIdentifier, userDB, liveStreamData);
            }

            @Override
            public void viewLiveStreamList() {
                Intent streamListIntent = new Intent(self(), LiveStreamListActivity.class);
                self().startActivity(streamListIntent);
            }
        };
        liveStreamContentLayout.setStreamStateListener(streamStateListener);
    }

    /**
     * Reads the across-app start setting and passes 1 when its value is "on", else 0, to the
     * presenter's admin live-status request.
     */
    private void getLiveStreamConfigForLiveStatus() {
        whiteLabelRepository1 = new WhiteLabelDataRepository(getContext());
        if (whiteLabelRepository1.getHaveAbilityToAddStartLiveStreamAcross() !=null){
            whiteLabelRepository1.getHaveAbilityToAddStartLiveStreamAcross()
                    .subscribe(response -> {
                        final int status = "on".equals(response.value) ? 1 : 0;
                        mainPresenter.getLiveStreamConfigforAdminLiveStatus(status);
                    }, Throwable::printStackTrace);
        }

    }

    /**
     * Subscribes to the start-live-stream setting, which sets flag to whether its value is "on",
     * and returns flag.
     */
    private boolean showLiveStream(){
        if (whiteLabelRepository != null && whiteLabelRepository.getHaveAbilityToAddStartLiveStream() != null){
            whiteLabelRepository.getHaveAbilityToAddStartLiveStream()
                    .subscribe(response -> {
                       flag = "on".equals(response.value);
                    }, Throwable::printStackTrace);
        }
        return flag;
    }

    /**
     * Shows the required-tag dialog when the stored user has required_fill_tag set; the dialog's
     * callback opens the tag update screen after login.
     */
    private void showUpdateTag() {
        UserDBEntity user = UserDBEntity.get();
        if (user != null) {
            if (user.required_fill_tag) {
                Timber.e("------------->   Update tag dialog  -------------->>>>");

                DialogFactory.createUpdateTagRequireDialog((Activity) getContext(), dialog1 -> Navigator.openUpdateTagAfterLogin(MainActivity.this)).show();
            }
        }
    }

    /**
     * contacts shows the text title, discover shows the search bar with its edit text kept and no
     * cancel button, and every other tab shows the logo; the save button is hidden in all three
     * cases.
     */
    private void changeTitleBar(String tabId) {
        switch (tabId) {
            case "contacts":
                searchBar.setVisibility(View.GONE);
                imageTitle.setVisibility(View.GONE);
                tv_Title.setVisibility(View.VISIBLE);
                tvSave.setVisibility(View.GONE);
                break;
            case "discover":
                searchBar.doNotHideSearchEditText();
                searchBar.showCancelButton(false);
                searchBar.setVisibility(View.VISIBLE);
                imageTitle.setVisibility(View.GONE);
                tv_Title.setVisibility(View.GONE);
                tvSave.setVisibility(View.GONE);
                break;
            default:
                searchBar.setVisibility(View.GONE);
                imageTitle.setVisibility(View.VISIBLE);
                tv_Title.setVisibility(View.GONE);
                tvSave.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the text title, which only the contacts tab shows.
     */
    public void changeContactCount(String title) {
        this.tv_Title.setText(title);
    }

    /**
     * Starts the white-label presenter's socket listening when a presenter exists.
     */
    private void registerSocketUpdateWL() {
        WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (whiteLabelSettingPresenter != null) {
            whiteLabelSettingPresenter.listenSocketEvent();
        }
    }

    /**
     * Reuses the current receiver when one exists and registers it for the white-label update
     * action; unregisterBroadcast in onPause and onDestroy releases it.
     */
    private void registerBroadcast() {
        final IntentFilter filter = new IntentFilter("com.belredex.allysian.update.wl");
        if (broadCast == null)
            broadCast = new UpdateWLSetting(this);

        registerReceiver(broadCast, filter);
    }

    /**
     * Unregistering a receiver that is not registered throws, so the exception is logged and
     * ignored.
     */
    private void unregisterBroadcast() {
        try {
            if (broadCast != null) {
                unregisterReceiver(broadCast);
                broadCast = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Listens for Wi-Fi state and connectivity changes; UpdateReceiver passes a type, and 0 shows
     * the no-connection banner.
     */
    private void registerBroadcastConnection() {
        if (updateReceiver == null) {
            updateReceiver = new UpdateReceiver() {
                @Override
                public void handleConnection(int type) {
                    tvAlertNoConnection.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
                }
            };
        }

        final IntentFilter filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(updateReceiver, filter);
    }

    private void unregisterBroadcastConnection() {
        try {
            if (updateReceiver != null) {
                unregisterReceiver(updateReceiver);
                updateReceiver = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a Locale from a code such as "en" or "pt-br". On Lollipop and later a single part
     * doubles as the upper-cased country ("en" gives en_EN) and two parts give language and
     * upper-cased country ("pt-br" gives pt_BR).
     */
    private void supportLang(String language) {
        Locale locale = new Locale(language);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<String> stringList = new ArrayList<>(Arrays.asList(language.split("-")));
            if (stringList.size() == 1) {
                locale = new Locale(stringList.get(0), stringList.get(0).toUpperCase());
            } else if (stringList.size() > 1) {
                locale = new Locale(stringList.get(0), stringList.get(1).toUpperCase());
            }
        }
        Resources res = getResources();
        Configuration config = res.getConfiguration();
        String currentLanguage = config.locale.getLanguage();
        // Only a change of language updates the configuration and schedules updateUI one second
        // later; a change of country alone is left as it is.
        if (!locale.getLanguage().equals(currentLanguage)) {
            config.locale = locale;
            res.updateConfiguration(config, res.getDisplayMetrics());
            // updateUI is posted to run one second later on the main thread without blocking it.
            handler.postDelayed(this::updateUI, 1000);
        }
    }

    /**
     * Calls onRestart directly, which marks the app open, then reloads the two side-menu labels in
     * the new language.
     */
    private void updateUI() {
        onRestart();
        btn_setting.setText(getResources().getString(R.string.txt_menu_setting));
        btn_logout.setText(getResources().getString(R.string.txt_menu_log_out));
    }

    /**
     * Makes a new vertical layout manager and adapter on each call, then fills the adapter only
     * when both the presenter and its secondary list exist.
     */
    private void setupRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerSecondNavigation.setLayoutManager(layoutManager);
        secondNavigationAdapter = new SecondNavigationAdapter(getLayoutInflater(), this);
        recyclerSecondNavigation.setAdapter(secondNavigationAdapter);
        WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (whiteLabelSettingPresenter != null) {
            if (whiteLabelSettingPresenter.mainSecondaryNavigationList() != null) {
                secondNavigationAdapter.setDataSource(whiteLabelSettingPresenter.mainSecondaryNavigationList());
            }
        }
    }


    /**
     * Hides the loading dialog, marks the app backgrounded, detaches the tab listener, unregisters
     * the receivers from onResume and clears isInfoUpdated.
     */
    @Override
    protected void onPause() {
        Timber.e("On Pause ----->");
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        SkylabApplication.IS_APP_OPEN = false;
        // Records the move to background; onResume records the return to foreground.
        AltazoManager.getInstance().sendAnalytics("Launch", "", "Background");
        // Detached so tab changes made while paused do not run onTabChanged; onResume attaches it
        // again.
        getTabHost().setOnTabChangedListener(null);
        try {
            // mReceiver may not be registered, so the exception from unregistering is caught and
            // logged.
            unregisterReceiver(mReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        unregisterBroadcast();
        isInfoUpdated = false;
        super.onPause();
    }

    /**
     * Applies the language, logs analytics, and builds the tabs from white-label settings if none
     * exist yet, otherwise just shows the top bar. It then rejoins sockets, registers notification
     * receivers, refreshes the user details and unread count, and may select the chat tab or show
     * the tag dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Timber.e("onResume ----->");
        getLanguageWL();
        AltazoManager.getInstance().sendAnalytics("Usage", "Home", "Loaded");
        AltazoManager.getInstance().sendAnalytics("Launch", "", "Foreground");
        SkylabApplication.IS_APP_OPEN = true;
        if (tabHost.getTabWidget().getTabCount() == 0) {
            // With no navigation list yet, it calls s3BucketWLSetting and listens for live
            // white-label updates before building with what is available.
            if (WhiteLabelSettingActivity.whiteLabelSettingPresenter().mainMobileNavigationList() == null) {
                WhiteLabelSettingActivity.whiteLabelSettingPresenter().s3BucketWLSetting();
                // Register to update resources realtime
                registerBroadcast();
                registerSocketUpdateWL();
            }
            setUpImageLogo(WhiteLabelSettingActivity.whiteLabelSettingPresenter());
            setupRecycleView();
            settingWhiteLabel();
        } else {
            layoutTopBar.setVisibility(View.VISIBLE);
        }
        // Retries the socket join, which is skipped when the listeners are already joined.
        listenSocketEvent();

        // Both actions share mReceiver, which onPause unregisters with one call.
        registerReceiver(mReceiver, new IntentFilter("newNotificationAction"));
        registerReceiver(mReceiver, new IntentFilter("newLiveStreamNotification"));

        // Restores the click mask so an open menu still captures taps after resuming.
        findViewById(R.id.clickMask).setVisibility(isMenuOpened? View.VISIBLE : View.GONE);

        final TabHost tabHost = getTabHost();
        // Reloads the name, badge and avatar on every resume so profile changes made elsewhere
        // show up.
        fillUserDetails();

        resizingImage((ImageView) findViewById(R.id.userImage));
        versioncode.setText(getString(R.string.version, 567));
        versionbuild.setText(getString(R.string.buildversion, "5.6.7"));
        tabHost.setOnTabChangedListener(this);
        hideSoftKeyboard();
        mainPresenter.getUnreadChatsCount();
        CheckUpdateRequest request = new CheckUpdateRequest();
        request.device = Build.MANUFACTURER;
        request.platform = "android";
        request.version = "5.6.7";

        // When returning from group info, selects the tab at the position of the first item in
        // items whose link is chat.
        if (getIntent().getBooleanExtra("is_group_info_back", false)) {
            if (items != null && !items.isEmpty()) {
                for (int i = 0; i < items.size(); i++) {
                    if ("chat".equals(items.get(i).linkto.value)) {
                        tabHost.setCurrentTab(i);
                        break;
                    }
                }
            }
        }

        // The tag-required dialog is shown again only after a user-info broadcast received since
        // the last pause.
        if (isInfoUpdated)
            showUpdateTag();

        // Lets the live stream layout redraw on every resume.
        if (liveStreamContentLayout != null) {
            liveStreamContentLayout.refreshView();
        }
    }


    /**
     * Language precedence: the saved code, then the white-label default, then "en"; with no saved
     * code and no presenter nothing changes.
     */
    public void getLanguageWL() {
        String currentLanguageCode = FileUtils.getCurrentLanguageCode(this);
        if (!TextUtils.isEmpty(currentLanguageCode)) {
            supportLang(currentLanguageCode);
        } else {
            WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
            if (whiteLabelSettingPresenter != null) {
                String defaultLanguage = whiteLabelSettingPresenter.defaultLanguage();
                if (!TextUtils.isEmpty(defaultLanguage)) {
                    supportLang(defaultLanguage);
                } else {
                    supportLang("en");
                }
            }
        }
    }

    /**
     * Logo precedence: the downloaded top-nav file when storage read is granted, else the remote
     * asset URL, else the default settings' asset. A missing file starts a download when write
     * permission is granted.
     */
    public void setUpImageLogo(WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
        if (whiteLabelSettingPresenter != null) {
            final ImageView titleLogo = findViewById(R.id.imageTitle);
            // Sizes the logo view before loading so the image is placed into the half-width box.
            resizingMainIcon(titleLogo);
            File logoFileTopNav = whiteLabelSettingPresenter.getBrandingMobileSpecificLogoTopNav();
            if (logoFileTopNav == null) {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    whiteLabelSettingPresenter.downloadBrandingMobileSpecificLogoTopNav();
                }
            }
            WhiteLabelSettingResponse.BrandingAsset whiteLabelLogoTopNav = whiteLabelSettingPresenter
                    .onBrandingMobileSpecificLogoTopNav();
            if ((logoFileTopNav != null) && (ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                Picasso.with(this).load(logoFileTopNav).into(titleLogo);
            } else {
                if (whiteLabelLogoTopNav != null) {
                    String path = AWSUtils.getUri(whiteLabelLogoTopNav.asset_path, whiteLabelLogoTopNav.asset_name)
                            .toString();
                    // NO_CACHE makes Picasso skip its memory cache, so a changed asset at the same
                    // path is fetched again.
                    Picasso.with(this).load(path).memoryPolicy(MemoryPolicy.NO_CACHE).into(titleLogo);
                } else {
                    WhiteLabelSettingResponse wlSettingDefault = whiteLabelSettingPresenter.getWhiteLabelSettingDefault();
                    if (wlSettingDefault != null) {
                        WhiteLabelSettingResponse.BrandingAsset assetTopNav = wlSettingDefault.branding_mobile_specific_logo_top_nav;
                        AWSUtils.displayImageFromWhiteLabel(this, titleLogo, null,
                                assetTopNav.asset_path, assetTopNav.asset_name);
                    }
                }
            }
        }
    }

    /**
     * Resets downloadCount before starting the normal, active and splash downloads, all reporting
     * to the same callback, so only this round is counted.
     */
    protected void loadMainNavigationMenuIcons() {
        WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (whiteLabelSettingPresenter != null) {
            downloadCount = 0;
            createDownloadImageCompleteListener();

            whiteLabelSettingPresenter.downloadMainNavigation(downloadImageCompleteListener);
            whiteLabelSettingPresenter.downloadMainNavigationActive(downloadImageCompleteListener);
            whiteLabelSettingPresenter.downloadSplashScreenImage(downloadImageCompleteListener);
        }
    }


    /**
     * Explains the storage permission; allow opens the device app settings and don't-allow only
     * dismisses.
     */
    protected void onNeverAskStoragePermission() {
        new AlertDialog.Builder(getContext()).setMessage(getString(R.string.storage_permission_details))
                .setPositiveButton(getString(R.string.dialog_allow_button_title),
                        (dialog, which) -> Navigator.openDeviceAppSetting(MainActivity.this))
                .setNegativeButton(getString(R.string.dialog_dont_allow_button_title),
                        (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    /**
     * Maps a tab id or deep-link type to top-bar tools: group types show the group tools,
     * challenge types the challenge tools, and any type in the combined list hides the live button
     * and notifications.
     */
    private void initChannelsTopBar(String typeStr) {
        List<String> groupsTypes = Arrays.asList("groups", NavigationDLHelper.DLType.GROUP.toString(),
                NavigationDLHelper.DLType.RL_GROUPS.toString(), "events", NavigationDLHelper.DLType.EVENT.toString(),
                NavigationDLHelper.DLType.RL_EVENTS.toString(), "near_me", NavigationDLHelper.DLType.RL_NEARME.toString(),
                "pages", NavigationDLHelper.DLType.RL_PAGES.toString());
        List<String> challengeTypes = Arrays.asList("challenges", NavigationDLHelper.DLType.CHALLENGE.toString(),
                NavigationDLHelper.DLType.RL_CHALLENGES.toString());
        List<String> discoveryTypes = Arrays.asList("discover", NavigationDLHelper.DLType.DISCOVERY.toString(),
                NavigationDLHelper.DLType.RL_DISCOVERY.toString());

        // Combined list of group, challenge, channels, discover and discovery types; a match hides
        // rlLive and flNotification.
        List<String> arrayList = new ArrayList<>();
        arrayList.addAll(groupsTypes);
        arrayList.addAll(challengeTypes);
        arrayList.add("channels");
        arrayList.add("discover");
        arrayList.addAll(discoveryTypes);

        String type = typeStr;
        // A recognised deep-link object replaces the raw id with its type name before matching; an
        // undefined one leaves the raw string, e.g. "chat" stays "chat".
        NavigationDLHelper.DLHelpModel dLHelpModel = NavigationDLHelper.getDlObject(typeStr);
        if (dLHelpModel != null && !NavigationDLHelper.DLType.UNDEFINED.equals(dLHelpModel.type)) {
            type = dLHelpModel.type.toString();
        } else {
            Log.w("MainActivity", "Parameter 'type' passed to initChannelsTopBar(string) was of DlType.UNDEFINED.");
        }

        // The category tools are hidden for every tab.
        rlCategoryManage.setVisibility(View.GONE);
        rlGroupsManage.setVisibility(Constants.doesTypeMatchAny(type, groupsTypes) ? View.VISIBLE : View.GONE);
        rlChallengeManage.setVisibility(Constants.doesTypeMatchAny(type, challengeTypes) ? View.VISIBLE : View.GONE);
        rlLive.setVisibility(Constants.doesTypeMatchAny(type, arrayList) ? View.GONE : View.VISIBLE);
        flNotification.setVisibility(Constants.doesTypeMatchAny(type, arrayList) ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens CreateEditChannelActivity with both flags true.
     */
    @OnClick(R.id.edit_groups_button)
    public void OnClickEdit(View view) {
        CreateEditChannelActivity.start(this, true, true);
    }

    /**
     * Toggles the current near-me screen between map and list, then flips the button label; with
     * any other current screen the tap is ignored.
     */
    @OnClick(R.id.list_groups_button)
    public void OnClickMap(View view) {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity instanceof NearbyListConnectionsActivity) {
            ((NearbyListConnectionsActivity) currentActivity).onMapClick();
            if (getString(R.string.map_text).equals(edit_groups_button.getText())) {
                edit_groups_button.setText(R.string.list_text);
            } else {
                edit_groups_button.setText(R.string.map_text);
            }
        }
    }

    /**
     * Passes the save to the tags screen when it is the current tab; otherwise nothing happens.
     */
    @OnClick(R.id.tvSave)
    public void onClickSave(View v) {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity instanceof TagsV2MenuSelectActivity) {
            ((TagsV2MenuSelectActivity) currentActivity).onSaveClicked();
        }
    }

    /**
     * Passes the add-group request to the near-me screen only when it is current.
     */
    @OnClick(R.id.btn_create_groups)
    public void OnClickCreateGroups() {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity instanceof NearbyListConnectionsActivity) {
            ((NearbyListConnectionsActivity) currentActivity).onGroupAddClicked();
        }
    }

    /**
     * Passes the add-page request to the near-me screen only when it is current.
     */
    @OnClick(R.id.btn_create_pages)
    public void OnClickCreatePages() {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity instanceof NearbyListConnectionsActivity) {
            ((NearbyListConnectionsActivity) currentActivity).onPagesAddClicked();
        }
    }

    /**
     * Opens CreateEditChannelActivity with the first flag false, unlike OnClickEdit.
     */
    @OnClick(R.id.btn_create_channels)
    public void OnClickCreateChannel() {
        CreateEditChannelActivity.start(this, false, true);
    }

    /**
     * Opens the challenge editor, passing 1.
     */
    @OnClick(R.id.btn_create_challenges)
    void onClickCreateChallenge() {
        Navigator.navigateToCreateEditChallenge(this, 1);
    }

	/**
	 * Rebuilds every bottom tab from the white-label navigation list. It clears the tab host and
	 * the pending-icon list, skips dividers, and per item resolves icon paths, sets the tab's
	 * activity and extras by linkto value, inflates the matching tab view, adds the tab and
	 * attaches a tap listener. The tabs then share width and the earlier or home tag is
	 * reselected.
	 */
	protected void settingWhiteLabel(){
		layoutTopBar.setVisibility(View.VISIBLE);
		WhiteLabelSettingPresenter presenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
		if (presenter != null) {
			setUpImageLogo(presenter);
			loadMainNavigationMenuIcons();

			if (presenter.getMobileMainNavigationBackgroundColor() != null) {
				// The tab strip background uses the white-label color when one is set.
				findViewById(android.R.id.tabs).setBackgroundColor(Color.parseColor(presenter.getMobileMainNavigationBackgroundColor().value));
			}
			// Remembered before clearAllTabs so the same tab can be selected again after the
			// rebuild.
			String incomingTag = tabHost.getCurrentTabTag();
			List<WhiteLabelSettingResponse.MobileNavigation.Item> itemss = presenter.mainMobileNavigationList();
			if (itemss != null) {
				LayoutInflater lf = getLayoutInflater();
				items = presenter.mainMobileNavigationList();
				// ColorStateList uses the first state that matches, so the selected state has to
				// come before the empty catch-all state.
				int[][] states = new int[][]{
						new int[]{android.R.attr.state_selected}, // selected
						new int[0]  // not selected
				};

				int[] colors;
				// Without an active white-label color, black and 70% black are used for selected
				// and normal.
				if(presenter.getMobileMainNavigationItemColorActive() != null) {
					colors = new int[]{
							Color.parseColor(presenter.getMobileMainNavigationItemColorActive().value),
							Color.parseColor(presenter.getMobileMainNavigationItemColor().value)
					};
				} else {
					colors = new int[]{
							getResources().getColor(R.color.black),
							getResources().getColor(R.color.black_70_opacity)
					};
				}

				final ColorStateList myList = new ColorStateList(states, colors);
				// Tabs and pending-icon entries are cleared together so the list only holds
				// entries from this build.
				tabHost.clearAllTabs();
				missLoadBottomBars.clear();
				for (int i = 0; i < items.size();i++) {
					WhiteLabelSettingResponse.MobileNavigation.Item item = items.get(i);
					// Dividers get no tab and no pending-icon entry.
					if (item.linkto != null && "divider".equals(item.linkto.value)) {
						continue;
					}
					Intent intent = new Intent();
					File iconActiveFile;
					String pathIconActive = null;
					File iconDefaultFile;
					String pathDefault = null;

					// Items without a linkto value get no tab.
					if (item.linkto != null && item.linkto.value != null) {
						iconDefaultFile = presenter.getMainNavigation(item);

						if (iconDefaultFile != null) {
							pathDefault = iconDefaultFile.getAbsolutePath();
						} else {
							iconDefaultFile = presenter.getMainNavigationDefault(item);
							if (iconDefaultFile != null) {
								pathDefault = iconDefaultFile.getAbsolutePath();
							}
						}

						iconActiveFile = presenter.getMainNavigationActive(item);
						if (iconActiveFile != null) {
							pathIconActive = iconActiveFile.getAbsolutePath();
						} else {
							iconActiveFile = presenter.getMainNavigationActiveDefault(item);
							if (iconActiveFile != null) {
								pathIconActive = iconActiveFile.getAbsolutePath();
							}
						}
						// Without an active icon the normal icon is used for both states.
						if (TextUtils.isEmpty(pathIconActive)) {
							pathIconActive = pathDefault;
						}

						MissLoadingBottomBar loading=new MissLoadingBottomBar();
						loading.item=item;
						// This tab's position in the tab widget is kept in a final local so the
						// gesture callbacks can use it to select this tab.
						final int index = getTabWidget().getTabCount();
						// Picks the tab's activity, extras, layout and tap behaviour from the link
						// value; "home", "internal_url", "set-interests" and "change-ecosystem"
						// each add their extras and run on into the shared set-up in default.
						switch (item.linkto.value){
							case "chat":
								// The chat indicator gets its own click listener on flChat that
								// selects the chat tab by tag, and its count view is cached in
								// txtChatCount.
								intent.setClass(MainActivity.this, MainChatV3Activity.class);
								ViewGroup chatTabView = (ViewGroup) lf.inflate(R.layout.tab_item_chat, null, false);
								chatTabView.findViewById(R.id.flChat).setOnClickListener(view -> onChatTabClick());
								txtChatCount = chatTabView.findViewById(R.id.txtChat);
								TabHost.TabSpec spec = tabHost.newTabSpec(item.linkto.value)
										.setIndicator(chatTabView)
										.setContent(intent);

								loading.imageView = (ImageView) chatTabView.findViewById(R.id.ivChat);
								if (chatTabView.findViewById(R.id.ivChat) != null && pathDefault != null && pathIconActive != null) {
									UIUtils.setImageDrawable((ImageView) chatTabView.findViewById(R.id.ivChat), pathDefault, pathIconActive, colors);
								}
								TextView bottomContent = chatTabView.findViewById(R.id.txtChatContent);
								if (bottomContent != null) {
									bottomContent.setText(item.title());
									bottomContent.setTextColor(myList);
								}
								spec.getTag();
								tabHost.addTab(spec);

								// The listener feeds every event to its GestureDetector and
								// returns true, so taps act only through the detector's double-tap
								// and confirmed single-tap callbacks.
								getTabWidget().getChildAt(index).setOnTouchListener(new MainTabTouchListener(getTabWidget().getChildAt(index)) {
									private GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
										@Override
										public boolean onDoubleTap(MotionEvent e) {
											MainActivity.this.onDoubleTappedItem(index, item);
											return super.onDoubleTap(e);
										}

										@Override
										public boolean onSingleTapConfirmed(MotionEvent e) {
											setToolBarVisibility(item.linkto.value);
											tabHost.setCurrentTab(index);
											if(!isAskedToSyncAddressBook) {
												isAskedToSyncAddressBook = true;
											}
											return super.onSingleTapConfirmed(e);
										}
									});

									@Override
									public boolean onTouch(View v, MotionEvent event) {
										super.onTouch(v, event);
										gestureDetector.onTouchEvent(event);
										return true;
									}
								});
								break;
							// home and internal_url fall through to the shared tab set-up in default
							case "home":
								// While indexTab is 0 the home item becomes the tab reselected
								// after the build.
								if (indexTab == 0) {
									incomingTag = item.linkto.value;
								}
							case "internal_url":
								// Url tabs carry their url and title only when the url is
								// non-empty.
								if (!TextUtils.isEmpty(item.linkto_url())) {
									intent.putExtra("url", item.linkto_url());
									intent.putExtra("title", item.title());
								}
							case "set-interests":
								intent.putExtra("key_interests", "MainActivity");
							case "change-ecosystem":
								intent.putExtra("key_change_ecosystems", "MainActivity");
								intent.putExtra(ChangeEcosystemsActivity.BUNDLE_ARG_ACTION_NAME, "");
							default:
								// parseDLData may add deep-link data to the intent before
								// getClassByLinkto sets the activity class.
								NavigationDLHelper.parseDLData(this, item.linkto.value, item, intent);
								intent.setClass(MainActivity.this, getClassByLinkto(item.linkto.value));
								ViewGroup viewGroup = (ViewGroup) lf.inflate(R.layout.tab_item_home, null, false);
								TabHost.TabSpec spe = tabHost.newTabSpec(item.linkto.value)
										.setIndicator(viewGroup)
										.setContent(intent);

								loading.imageView = (ImageView) viewGroup.findViewById(R.id.ivHome);
								if (viewGroup.findViewById(R.id.ivHome) != null && pathDefault != null && pathIconActive != null) {
									UIUtils.setImageDrawable((ImageView) viewGroup.findViewById(R.id.ivHome), pathDefault, pathIconActive, colors);
								}
								TextView titleNavigation = viewGroup.findViewById(R.id.titleNavigation);
								if (titleNavigation != null) {
									titleNavigation.setText(item.title());
									titleNavigation.setTextColor(myList);
								}
								tabHost.addTab(spe);

								// Resolved once per item and handed to putEvent on each tap.
								Class<?> classOpened = getClassByLinkto(item.linkto.value);
								getTabWidget().getChildAt(index).setOnTouchListener(new MainTabTouchListener(getTabWidget().getChildAt(index)) {
									private GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
										@Override
										public boolean onDoubleTap(MotionEvent e) {
											MainActivity.this.onDoubleTappedItem(index, item);
											return super.onDoubleTap(e);
										}

										@Override
										public boolean onSingleTapConfirmed(MotionEvent e) {
											// Single tap: external urls open outside the app with
											// headers when given, wallet-style links go through
											// the deep-link helper, and other links switch tab
											// only when putEvent allows; share_the_app never
											// switches.
											if ("external_url".equals(item.linkto.value)) {
												if (item.linkto_headers() == null)
													Navigator.openWebExternalURL(MainActivity.this, item.linkto_url());
												else
													Navigator.openWebExternalURL(MainActivity.this, item.linkto_url(), item.linkto_headers());
											} else if (isItemPointingToWeb(item.linkto.value)) {
												NavigationDLHelper.parseDLData(MainActivity.this, item.linkto.value, null);
											} else {
												setToolBarVisibility(item.linkto.value);
												boolean isAllowTabChanged = putEvent(item.linkto, classOpened);
												if (!"share_the_app".equals(item.linkto.value)) {
													if (isAllowTabChanged) {
														tabHost.setCurrentTab(index);
													}
												}
											}

											return super.onSingleTapConfirmed(e);
										}
									});

									@Override
									public boolean onTouch(View v, MotionEvent event) {
										super.onTouch(v, event);
										gestureDetector.onTouchEvent(event);
										return true;
									}
								});
								break;
							// The schedule tab opens LocationsActivity under the fixed tag
							// "schedule", which onTabChanged matches to show the favorites button.
							case "schedule":
								intent.setClass(MainActivity.this, LocationsActivity.class);
								ViewGroup locationView = (ViewGroup) lf.inflate(R.layout.tab_item_locations, null, false);
								TabHost.TabSpec locationSpec = tabHost.newTabSpec("schedule")
										.setIndicator(locationView)
										.setContent(intent);

								loading.imageView = (ImageView) locationView.findViewById(R.id.ivLocations);
								if (locationView.findViewById(R.id.ivLocations) != null && pathDefault != null && pathIconActive != null) {
									UIUtils.setImageDrawable((ImageView) locationView.findViewById(R.id.ivLocations), pathDefault, pathIconActive, colors);
								}
								TextView titleLocation = locationView.findViewById(R.id.btnTabLocations);
								if(titleLocation !=null){
									titleLocation.setText(item.title());
								}
								titleLocation.setTextColor(myList);
								tabHost.addTab(locationSpec);
								getTabWidget().getChildAt(index).setOnTouchListener(new MainTabTouchListener(getTabWidget().getChildAt(index)) {
									private GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
										@Override
										public boolean onDoubleTap(MotionEvent e) {
											MainActivity.this.onDoubleTappedItem(index, item);
											return super.onDoubleTap(e);
										}

										@Override
										public boolean onSingleTapConfirmed(MotionEvent e) {
											setToolBarVisibility(item.linkto.value);
											tabHost.setCurrentTab(index);
											return super.onSingleTapConfirmed(e);
										}
									});

									@Override
									public boolean onTouch(View v, MotionEvent event) {
										super.onTouch(v, event);
										gestureDetector.onTouchEvent(event);
										return true;
									}
								});
								break;
							// Channels tab with the home extra; a single tap also hides this tab's
							// badge and clears isShowBadgeView until onTabChanged sets it again.
							case "channels":
								intent.setClass(MainActivity.this, ChannelActivity.class);
								intent.putExtra("home", true);
								ViewGroup channelView = (ViewGroup) lf.inflate(R.layout.tab_item_channels, null, false);
								TabHost.TabSpec spec_Channel = tabHost.newTabSpec("channels")
										.setIndicator(channelView)
										.setContent(intent);

								loading.imageView = (ImageView) channelView.findViewById(R.id.ivChannel);
								if (channelView.findViewById(R.id.ivChannel) != null && pathDefault != null && pathIconActive != null) {
									UIUtils.setImageDrawable((ImageView) channelView.findViewById(R.id.ivChannel), pathDefault, pathIconActive, colors);
								}
								TextView titleChannel = channelView.findViewById(R.id.btnTabChannel);
								if(titleChannel !=null){
									titleChannel.setText(item.title());
									titleChannel.setTextColor(myList);
								}
								tabHost.addTab(spec_Channel);

								getTabWidget().getChildAt(index).setOnTouchListener(new MainTabTouchListener(getTabWidget().getChildAt(index)) {
									private GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
										@Override
										public boolean onDoubleTap(MotionEvent e) {
											MainActivity.this.onDoubleTappedItem(index, item);
											return super.onDoubleTap(e);
										}

										@Override
										public boolean onSingleTapConfirmed(MotionEvent e) {
											setToolBarVisibility(item.linkto.value);
											tabHost.setCurrentTab(index);
											if(MainActivity.this.getTabHost()!=null) {
												isShowBadgeView = false;
												View view = ((TextView) channelView.findViewById(R.id.txtChannel));
												view.setVisibility(View.GONE);
											}
											return super.onSingleTapConfirmed(e);
										}
									});

									@Override
									public boolean onTouch(View v, MotionEvent event) {
										super.onTouch(v, event);
										gestureDetector.onTouchEvent(event);
										return true;
									}
								});
								break;
							// places and location share one near-me tab tagged "places" that
							// starts in PLACES mode with the type selector hidden and reports type
							// changes to onNearMeSearchTypeChangedListener.
							case "places":
							case "location":
								intent.setClass(MainActivity.this, NearbyListConnectionsActivity.class);
								intent.putExtra("nearme_start_parameters", NearbyListConnectionsActivity.NearMeStartParameters.builder()
										.start()
										.initialSearch(NearMeSearchType.PLACES)
										.showSearchTypeSelector(false)
										.setSearchTypesListener(onNearMeSearchTypeChangedListener)
										.build());
								// The near-me tabs reuse tab_item_groups, whose badge view id is
								// txtChannel, so a tap hides that view.
								ViewGroup placesView = (ViewGroup) lf.inflate(R.layout.tab_item_groups, null, false);
								TabHost.TabSpec spePlaces = tabHost.newTabSpec("places")
										.setIndicator(placesView)
										.setContent(intent);

								loading.imageView = (ImageView) placesView.findViewById(R.id.ivChannel);
								if (placesView.findViewById(R.id.ivChannel) != null && pathDefault != null && pathIconActive != null) {
									UIUtils.setImageDrawable((ImageView) placesView.findViewById(R.id.ivChannel), pathDefault, pathIconActive, colors);
								}

								TextView placesTitle = placesView.findViewById(R.id.btnTabGroup);
								if (placesTitle != null) {
									placesTitle.setText(item.title());
									placesTitle.setTextColor(myList);
								}
								tabHost.addTab(spePlaces);

								getTabWidget().getChildAt(index).setOnTouchListener(new MainTabTouchListener(getTabWidget().getChildAt(index)) {
									private GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
										@Override
										public boolean onDoubleTap(MotionEvent e) {
											MainActivity.this.onDoubleTappedItem(index, item);
											return super.onDoubleTap(e);
										}

										@Override
										public boolean onSingleTapConfirmed(MotionEvent e) {
											setToolBarVisibility(item.linkto.value);
											tabHost.setCurrentTab(index);
											if(MainActivity.this.getTabHost()!=null) {
												isShowBadgeView = false;
												View view = ((TextView) placesView.findViewById(R.id.txtChannel));
												view.setVisibility(View.GONE);
											}
											return super.onSingleTapConfirmed(e);
										}
									});

									@Override
									public boolean onTouch(View v, MotionEvent event) {
										super.onTouch(v, event);
										gestureDetector.onTouchEvent(event);
										return true;
									}
								});
								break;
							// Same near-me set-up as places, starting in GROUPS mode under the tag
							// "groups".
							case "groups":
								intent.setClass(MainActivity.this, NearbyListConnectionsActivity.class);
								intent.putExtra("nearme_start_parameters", NearbyListConnectionsActivity.NearMeStartParameters.builder()
										.start()
										.initialSearch(NearMeSearchType.GROUPS)
										.showSearchTypeSelector(false)
										.setSearchTypesListener(onNearMeSearchTypeChangedListener)
										.build());
								ViewGroup groupsView = (ViewGroup) lf.inflate(R.layout.tab_item_groups, null, false);
								TabHost.TabSpec speGroups = tabHost.newTabSpec("groups")
										.setIndicator(groupsView)
										.setContent(intent);

								loading.imageView = (ImageView) groupsView.findViewById(R.id.ivChannel);
								if (groupsView.findViewById(R.id.ivChannel) != null && pathDefault != null && pathIconActive != null) {
									UIUtils.setImageDrawable((ImageView) groupsView.findViewById(R.id.ivChannel), pathDefault, pathIconActive, colors);
								}

								TextView groupsTitle = groupsView.findViewById(R.id.btnTabGroup);
								if (groupsTitle != null) {
									groupsTitle.setText(item.title());
									groupsTitle.setTextColor(myList);
								}
								tabHost.addTab(speGroups);

								getTabWidget().getChildAt(index).setOnTouchListener(new MainTabTouchListener(getTabWidget().getChildAt(index)) {
									private GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
										@Override
										public boolean onDoubleTap(MotionEvent e) {
											MainActivity.this.onDoubleTappedItem(index, item);
											return super.onDoubleTap(e);
										}

										@Override
										public boolean onSingleTapConfirmed(MotionEvent e) {
											setToolBarVisibility(item.linkto.value);
											tabHost.setCurrentTab(index);
											if(MainActivity.this.getTabHost()!=null) {
												isShowBadgeView = false;
												View view = ((TextView) groupsView.findViewById(R.id.txtChannel));
												view.setVisibility(View.GONE);
											}
											return super.onSingleTapConfirmed(e);
										}
									});

									@Override
									public boolean onTouch(View v, MotionEvent event) {
										super.onTouch(v, event);
										gestureDetector.onTouchEvent(event);
										return true;
									}
								});
								break;
							// Same near-me set-up, starting in PEOPLE mode under the tag
							// "nearmeusers".
							case "nearmeusers":
								intent.setClass(MainActivity.this, NearbyListConnectionsActivity.class);
								intent.putExtra("nearme_start_parameters", NearbyListConnectionsActivity.NearMeStartParameters.builder()
										.start()
										.initialSearch(NearMeSearchType.PEOPLE)
										.showSearchTypeSelector(false)
										.setSearchTypesListener(onNearMeSearchTypeChangedListener)
										.build());
								ViewGroup nearMeUsersView = (ViewGroup) lf.inflate(R.layout.tab_item_groups, null, false);
								TabHost.TabSpec speNearMeUsers = tabHost.newTabSpec("nearmeusers")
										.setIndicator(nearMeUsersView)
										.setContent(intent);

								loading.imageView = (ImageView) nearMeUsersView.findViewById(R.id.ivChannel);
								if (nearMeUsersView.findViewById(R.id.ivChannel) != null && pathDefault != null && pathIconActive != null) {
									UIUtils.setImageDrawable((ImageView) nearMeUsersView.findViewById(R.id.ivChannel), pathDefault, pathIconActive, colors);
								}

								TextView nearMeUsersTitle = nearMeUsersView.findViewById(R.id.btnTabGroup);
								if (nearMeUsersTitle != null) {
									nearMeUsersTitle.setText(item.title());
									nearMeUsersTitle.setTextColor(myList);
								}
								tabHost.addTab(speNearMeUsers);

								getTabWidget().getChildAt(index).setOnTouchListener(new MainTabTouchListener(getTabWidget().getChildAt(index)) {
									private GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
										@Override
										public boolean onDoubleTap(MotionEvent e) {
											MainActivity.this.onDoubleTappedItem(index, item);
											return super.onDoubleTap(e);
										}

										@Override
										public boolean onSingleTapConfirmed(MotionEvent e) {
											setToolBarVisibility(item.linkto.value);
											tabHost.setCurrentTab(index);
											if(MainActivity.this.getTabHost()!=null) {
												isShowBadgeView = false;
												View view = ((TextView) nearMeUsersView.findViewById(R.id.txtChannel));
												view.setVisibility(View.GONE);
											}
											return super.onSingleTapConfirmed(e);
										}
									});

									@Override
									public boolean onTouch(View v, MotionEvent event) {
										super.onTouch(v, event);
										gestureDetector.onTouchEvent(event);
										return true;
									}
								});
								break;
							// Same near-me set-up, starting in OFFERS mode under the tag "deals".
							case "deals":
								intent.setClass(MainActivity.this, NearbyListConnectionsActivity.class);
								intent.putExtra("nearme_start_parameters", NearbyListConnectionsActivity.NearMeStartParameters.builder()
										.start()
										.initialSearch(NearMeSearchType.OFFERS)
										.showSearchTypeSelector(false)
										.setSearchTypesListener(onNearMeSearchTypeChangedListener)
										.build());
								ViewGroup offersView = (ViewGroup) lf.inflate(R.layout.tab_item_groups, null, false);
								TabHost.TabSpec speOffers = tabHost.newTabSpec("deals")
										.setIndicator(offersView)
										.setContent(intent);

								loading.imageView = (ImageView) offersView.findViewById(R.id.ivChannel);
								if (offersView.findViewById(R.id.ivChannel) != null && pathDefault != null && pathIconActive != null) {
									UIUtils.setImageDrawable((ImageView) offersView.findViewById(R.id.ivChannel), pathDefault, pathIconActive, colors);
								}

								TextView offersTitle = offersView.findViewById(R.id.btnTabGroup);
								if (offersTitle != null) {
									offersTitle.setText(item.title());
									offersTitle.setTextColor(myList);
								}
								tabHost.addTab(speOffers);

								getTabWidget().getChildAt(index).setOnTouchListener(new MainTabTouchListener(getTabWidget().getChildAt(index)) {
									private GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
										@Override
										public boolean onDoubleTap(MotionEvent e) {
											MainActivity.this.onDoubleTappedItem(index, item);
											return super.onDoubleTap(e);
										}

										@Override
										public boolean onSingleTapConfirmed(MotionEvent e) {
											setToolBarVisibility(item.linkto.value);
											tabHost.setCurrentTab(index);
											if(MainActivity.this.getTabHost()!=null) {
												isShowBadgeView = false;
												View view = ((TextView) offersView.findViewById(R.id.txtChannel));
												view.setVisibility(View.GONE);
											}
											return super.onSingleTapConfirmed(e);
										}
									});

									@Override
									public boolean onTouch(View v, MotionEvent event) {
										super.onTouch(v, event);
										gestureDetector.onTouchEvent(event);
										return true;
									}
								});
								break;
							// Same near-me set-up, starting in PAGES mode under the tag "pages".
							case "pages":
								intent.setClass(MainActivity.this, NearbyListConnectionsActivity.class);
								intent.putExtra("nearme_start_parameters", NearbyListConnectionsActivity.NearMeStartParameters.builder()
										.start()
										.initialSearch(NearMeSearchType.PAGES)
										.showSearchTypeSelector(false)
										.setSearchTypesListener(onNearMeSearchTypeChangedListener)
										.build());
								ViewGroup pagesView = (ViewGroup) lf.inflate(R.layout.tab_item_groups, null, false);
								TabHost.TabSpec spePages = tabHost.newTabSpec("pages")
										.setIndicator(pagesView)
										.setContent(intent);

								loading.imageView = (ImageView) pagesView.findViewById(R.id.ivChannel);
								if (pagesView.findViewById(R.id.ivChannel) != null && pathDefault != null && pathIconActive != null) {
									UIUtils.setImageDrawable((ImageView) pagesView.findViewById(R.id.ivChannel), pathDefault, pathIconActive, colors);
								}

								TextView pagesTitle = pagesView.findViewById(R.id.btnTabGroup);
								if (pagesTitle != null) {
									pagesTitle.setText(item.title());
									pagesTitle.setTextColor(myList);
								}
								tabHost.addTab(spePages);

								getTabWidget().getChildAt(index).setOnTouchListener(new MainTabTouchListener(getTabWidget().getChildAt(index)) {
									private GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
										@Override
										public boolean onDoubleTap(MotionEvent e) {
											MainActivity.this.onDoubleTappedItem(index, item);
											return super.onDoubleTap(e);
										}

										@Override
										public boolean onSingleTapConfirmed(MotionEvent e) {
											setToolBarVisibility(item.linkto.value);
											tabHost.setCurrentTab(index);
											if(MainActivity.this.getTabHost()!=null) {
												isShowBadgeView = false;
												View view = ((TextView) pagesView.findViewById(R.id.txtChannel));
												view.setVisibility(View.GONE);
											}
											return super.onSingleTapConfirmed(e);
										}
									});

									@Override
									public boolean onTouch(View v, MotionEvent event) {
										super.onTouch(v, event);
										gestureDetector.onTouchEvent(event);
										return true;
									}
								});
								break;
							// Same near-me set-up, starting in EVENTS mode under the tag "events".
							case "events":
								intent.setClass(MainActivity.this, NearbyListConnectionsActivity.class);
								intent.putExtra("nearme_start_parameters", NearbyListConnectionsActivity.NearMeStartParameters.builder()
										.start()
										.initialSearch(NearMeSearchType.EVENTS)
										.showSearchTypeSelector(false)
										.setSearchTypesListener(onNearMeSearchTypeChangedListener)
										.build());
								ViewGroup speEventsViewGroup = (ViewGroup) lf.inflate(R.layout.tab_item_groups, null, false);
								TabHost.TabSpec speEvents = tabHost.newTabSpec("events")
										.setIndicator(speEventsViewGroup)
										.setContent(intent);

								loading.imageView = (ImageView) speEventsViewGroup.findViewById(R.id.ivChannel);
								if (speEventsViewGroup.findViewById(R.id.ivChannel) != null && pathDefault != null && pathIconActive != null) {
									UIUtils.setImageDrawable((ImageView) speEventsViewGroup.findViewById(R.id.ivChannel), pathDefault, pathIconActive, colors);
								}

								TextView eventsTitle = speEventsViewGroup.findViewById(R.id.btnTabGroup);
								if (eventsTitle != null) {
									eventsTitle.setText(item.title());
									eventsTitle.setTextColor(myList);
								}
								tabHost.addTab(speEvents);

								getTabWidget().getChildAt(index).setOnTouchListener(new MainTabTouchListener(getTabWidget().getChildAt(index)) {
									private GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
										@Override
										public boolean onDoubleTap(MotionEvent e) {
											MainActivity.this.onDoubleTappedItem(index, item);
											return super.onDoubleTap(e);
										}

										@Override
										public boolean onSingleTapConfirmed(MotionEvent e) {
											setToolBarVisibility(item.linkto.value);
											tabHost.setCurrentTab(index);
											if(MainActivity.this.getTabHost()!=null) {
												isShowBadgeView = false;
												View view = ((TextView) speEventsViewGroup.findViewById(R.id.txtChannel));
												view.setVisibility(View.GONE);
											}
											return super.onSingleTapConfirmed(e);
										}
									});

									@Override
									public boolean onTouch(View v, MotionEvent event) {
										super.onTouch(v, event);
										gestureDetector.onTouchEvent(event);
										return true;
									}
								});
								break;
							// near_me takes the builder's default parameters instead of a fixed
							// start type, still reporting type changes to the shared listener.
							case "near_me":
								intent.setClass(MainActivity.this, NearbyListConnectionsActivity.class);
								intent.putExtra("nearme_start_parameters", NearbyListConnectionsActivity.NearMeStartParameters.builder()
										.defaultParameters()
										.setSearchTypesListener(onNearMeSearchTypeChangedListener)
										.build());
								ViewGroup nearMeView = (ViewGroup) lf.inflate(R.layout.tab_item_groups, null, false);
								TabHost.TabSpec speNearMe = tabHost.newTabSpec("near_me")
										.setIndicator(nearMeView)
										.setContent(intent);

								loading.imageView = (ImageView) nearMeView.findViewById(R.id.ivChannel);
								if (nearMeView.findViewById(R.id.ivChannel) != null && pathDefault != null && pathIconActive != null) {
									UIUtils.setImageDrawable((ImageView) nearMeView.findViewById(R.id.ivChannel), pathDefault, pathIconActive, colors);
								}

								TextView nearMeTitle = nearMeView.findViewById(R.id.btnTabGroup);
								if (nearMeTitle != null) {
									nearMeTitle.setText(item.title());
									nearMeTitle.setTextColor(myList);
								}
								tabHost.addTab(speNearMe);

								getTabWidget().getChildAt(index).setOnTouchListener(new MainTabTouchListener(getTabWidget().getChildAt(index)) {
									private GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
										@Override
										public boolean onDoubleTap(MotionEvent e) {
											MainActivity.this.onDoubleTappedItem(index, item);
											return super.onDoubleTap(e);
										}

										@Override
										public boolean onSingleTapConfirmed(MotionEvent e) {
											setToolBarVisibility(item.linkto.value);
											tabHost.setCurrentTab(index);
											if(MainActivity.this.getTabHost()!=null) {
												isShowBadgeView = false;
												View view = ((TextView) nearMeView.findViewById(R.id.txtChannel));
												view.setVisibility(View.GONE);
											}
											return super.onSingleTapConfirmed(e);
										}
									});

									@Override
									public boolean onTouch(View v, MotionEvent event) {
										super.onTouch(v, event);
										gestureDetector.onTouchEvent(event);
										return true;
									}
								});
								break;
							// Challenges tab reusing the channels layout, so its badge view is
							// txtChannel.
							case "challenges":
								intent.setClass(MainActivity.this, ChallengeActivity.class);
								intent.putExtra("home", true);
								ViewGroup challengeView = (ViewGroup) lf.inflate(R.layout.tab_item_channels, null, false);
								TabHost.TabSpec spe_channel = tabHost.newTabSpec("challenges")
										.setIndicator(challengeView)
										.setContent(intent);

								loading.imageView = (ImageView) challengeView.findViewById(R.id.ivChannel);
								if (challengeView.findViewById(R.id.ivChannel) != null && pathDefault != null && pathIconActive != null) {
									UIUtils.setImageDrawable((ImageView) challengeView.findViewById(R.id.ivChannel), pathDefault, pathIconActive, colors);
								}
								TextView challengeTitle = challengeView.findViewById(R.id.btnTabChannel);
								if(challengeTitle !=null){
									challengeTitle.setText(item.title());
									challengeTitle.setTextColor(myList);
								}
								tabHost.addTab(spe_channel);

								getTabWidget().getChildAt(index).setOnTouchListener(new MainTabTouchListener(getTabWidget().getChildAt(index)) {
									private GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
										@Override
										public boolean onDoubleTap(MotionEvent e) {
											MainActivity.this.onDoubleTappedItem(index, item);
											return super.onDoubleTap(e);
										}

										@Override
										public boolean onSingleTapConfirmed(MotionEvent e) {
											setToolBarVisibility(item.linkto.value);
											tabHost.setCurrentTab(index);
											if(MainActivity.this.getTabHost()!=null) {
												isShowBadgeView = false;
												View view = ((TextView) challengeView.findViewById(R.id.txtChannel));
												view.setVisibility(View.GONE);
											}
											return super.onSingleTapConfirmed(e);
										}
									});

									@Override
									public boolean onTouch(View v, MotionEvent event) {
										super.onTouch(v, event);
										gestureDetector.onTouchEvent(event);
										return true;
									}
								});
								break;
							// Tournaments tab reusing the channels layout, with the home extra.
							case "tournaments":
								intent.setClass(MainActivity.this, TournamentActivity.class);
								intent.putExtra("home", true);
								ViewGroup tournamentView = (ViewGroup) lf.inflate(R.layout.tab_item_channels, null, false);
								TabHost.TabSpec spe_Tournament = tabHost.newTabSpec("tournaments")
										.setIndicator(tournamentView)
										.setContent(intent);

								loading.imageView = (ImageView) tournamentView.findViewById(R.id.ivChannel);
								if (tournamentView.findViewById(R.id.ivChannel) != null && pathDefault != null && pathIconActive != null) {
									UIUtils.setImageDrawable((ImageView) tournamentView.findViewById(R.id.ivChannel), pathDefault, pathIconActive, colors);
								}
								TextView tournamentTitle = tournamentView.findViewById(R.id.btnTabChannel);
								if(tournamentTitle !=null){
									tournamentTitle.setText(item.title());
									tournamentTitle.setTextColor(myList);
								}
								tabHost.addTab(spe_Tournament);

								getTabWidget().getChildAt(index).setOnTouchListener(new MainTabTouchListener(getTabWidget().getChildAt(index)) {
									private GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
										@Override
										public boolean onDoubleTap(MotionEvent e) {
											MainActivity.this.onDoubleTappedItem(index, item);
											return super.onDoubleTap(e);
										}

										@Override
										public boolean onSingleTapConfirmed(MotionEvent e) {
											setToolBarVisibility(item.linkto.value);
											tabHost.setCurrentTab(index);
											if(MainActivity.this.getTabHost()!=null) {
												isShowBadgeView = false;
												View view = ((TextView) tournamentView.findViewById(R.id.txtChannel));
												view.setVisibility(View.GONE);
											}
											return super.onSingleTapConfirmed(e);
										}
									});

									@Override
									public boolean onTouch(View v, MotionEvent event) {
										super.onTouch(v, event);
										gestureDetector.onTouchEvent(event);
										return true;
									}
								});
								break;
							// Training uses its own layout; a tap hides txtTraining, the same view
							// showBadeView writes training counts into.
							case "training":
								intent.setClass(MainActivity.this, TrainingActivityNew.class);
								intent.putExtra("home", true);
								ViewGroup trainingView = (ViewGroup) lf.inflate(R.layout.tab_item_training, null, false);
								TabHost.TabSpec spe_Training = tabHost.newTabSpec("training")
										.setIndicator(trainingView)
										.setContent(intent);

								loading.imageView = (ImageView) trainingView.findViewById(R.id.ivTraining);
								if (trainingView.findViewById(R.id.ivTraining) != null && pathDefault != null && pathIconActive != null) {
									UIUtils.setImageDrawable((ImageView) trainingView.findViewById(R.id.ivTraining), pathDefault, pathIconActive, colors);
								}
								TextView trainingTitle = trainingView.findViewById(R.id.btnTabTraining);
								if(trainingTitle !=null){
									trainingTitle.setText(item.title());
								}
								trainingTitle.setTextColor(myList);
								tabHost.addTab(spe_Training);

								getTabWidget().getChildAt(index).setOnTouchListener(new MainTabTouchListener(getTabWidget().getChildAt(index)) {
									private GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
										@Override
										public boolean onDoubleTap(MotionEvent e) {
											MainActivity.this.onDoubleTappedItem(index, item);
											return super.onDoubleTap(e);
										}

										@Override
										public boolean onSingleTapConfirmed(MotionEvent e) {
											setToolBarVisibility(item.linkto.value);
											tabHost.setCurrentTab(index);
											if(MainActivity.this.getTabHost()!=null) {
												isShowBadgeView = false;
												View view = ((TextView) trainingView.findViewById(R.id.txtTraining));
												view.setVisibility(View.GONE);
											}
											return super.onSingleTapConfirmed(e);
										}
									});

									@Override
									public boolean onTouch(View v, MotionEvent event) {
										super.onTouch(v, event);
										gestureDetector.onTouchEvent(event);
										return true;
									}
								});
								break;
						}
						// Every item that got a tab is queued so its icon can be applied again
						// once downloads finish.
						missLoadBottomBars.add(loading);
					}
				}
			}

			// Each tab is as wide as its title, and the tabs share what room is left.
			for (int t = 0; t < getTabWidget().getChildCount(); t++)
				getTabWidget().getChildAt(t).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
			// Reattached after the rebuild; onTabChanged then runs for the tab reselected below.
			tabHost.setOnTabChangedListener(this);
			selectHomeButton(incomingTag);
		}
	}

    /**
     * True for link values containing wallet, membership or paymentmethod; such taps skip the tab
     * and go through the deep-link helper. E.g. "my_wallet" matches and an empty value does not.
     */
    private boolean isItemPointingToWeb(String value) {
        return !TextUtils.isEmpty(value) &&
            (value.contains("wallet") || value.contains("membership") || value.contains("paymentmethod"));
    }

    /**
     * Tell the tab/activity currently shown that the user double-tapped its tab.
     */
    private void onDoubleTappedItem(int index, WhiteLabelSettingResponse.MobileNavigation.Item item)
    {
        // A null tab host after onDestroy, or a null item, makes the double tap do nothing.
        if (null != tabHost && null != item)
        {
            // If the tab that is currently selected IS NOT the tab that was double-tapped then
            // nothing is done.
            if (tabHost.getCurrentTab() != index)
            {
                LogCat.d("MainActivity", "Double-tapped: " + item.linkto.value + " but not current tab so returning.");
                return;
            }

            // Otherwise, get the current activity/tab and if that activity implements
            // onDoubleTappedMainTabIcon() notify it of the double-tap.
            Activity currentActivity = getCurrentActivity();
            LogCat.d("MainActivity", "Double-tapped: " + item.linkto.value + " Current Activity is: " + currentActivity.getClass().getSimpleName());
            if (currentActivity instanceof IDoubleTapMainTabIcon)
            {
                ((IDoubleTapMainTabIcon)currentActivity).onDoubleTappedMainTabIcon();
            }
        }
    }

    /**
     * Switches to the tab with the given tag; if that tab is already selected,
     * onTabChanged is fired again for it.
     */
    private void selectHomeButton(String incomingTag) {

        // TabHost does not fire its listener when the requested tab is already current, so
        // onTabChanged is called directly in that case to refresh the top bar.
        String currentTag = tabHost.getCurrentTabTag();

        if (TextUtils.isEmpty(currentTag) ||
                TextUtils.isEmpty(incomingTag) ||
                !currentTag.equals(incomingTag)) {

            tabHost.setCurrentTabByTag(incomingTag);
        } else {
            onTabChanged(incomingTag);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward the result to the generated permissions dispatcher
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Fixed link values map straight to an activity; any other value takes the class of its
     * deep-link object. E.g. "nearmeusers" gives NearbyListConnectionsActivity, while external_url
     * and internal_url share the web view.
     */
    private Class<?> getClassByLinkto(String value) {

        switch (value) {
            case "home":
                return HomeActivity.class;
            case "discover": {
                return  DiscoverActivity.class;
            }
            case "tags":
                return TagsV2MenuSelectActivity.class;
            case "notification_center":
                return NotificationActivity.class;
            case "change-ecosystem":
                return ChangeEcosystemsActivity.class;
            case "profile":
                return ProfileActivity.class;
            case "contacts":
                return ContactsActivity.class;
            case "schedule":
                return NearbyListConnectionsActivity.class;
            case "search":
                return SearchActivity.class;
            case "set-interests":
                return UserEditInterestActivity.class;
            case "training":
                return TrainingActivityNew.class;
            case "location":
                return LocationsActivity.class;
            case "external_url":
            case "internal_url":
                return SkylabWebViewActivity.class;
            case "groups":
            case "nearmeusers":
            case "near_me":
                return NearbyListConnectionsActivity.class;
            default:
                return NavigationDLHelper.getDlObject(value).getClassByType();
        }
    }

    /**
     * Decides whether a tap may select its tab. Photo-verify and task-type links start the selfie
     * flow, several fixed values run an action instead, and a non-home link resolving to
     * HomeActivity shows coming soon; only the remaining links return true.
     */
    private boolean putEvent(WhiteLabelSettingResponse.Linkto linkto, Class<?> openedClass) {

        if (linkto.value.contains("/photo_verify/") || linkto.value.contains("/task_type/")) {
            // Collect the numbers in the string
            Pattern numberPattern = Pattern.compile("-?\\d+");

            List<String> result = new LinkedList<>();

            // Collects every signed run of digits; e.g. "/task_type/42/" yields ["42"] and starts
            // the selfie flow with 42, while "/task_type/4/x/2" yields two numbers and starts
            // nothing.
            if (!TextUtils.isEmpty(linkto.value))
            {
                Matcher m = numberPattern.matcher(linkto.value);
                while (m.find()) {
                    result.add(m.group());
                }
            }

            // Only a single numeric value is used
            if (result.size() == 1) {
                onSelfieClick(new WhiteLabelSettingResponse.LinktoData(linkto.title(), Long.parseLong(result.get(0))));
            }

            // Photo-verify and task-type links never switch tab, whatever the numbers found.
            return false;
        }
        switch (linkto.value) {
            case "coming":
                DialogFactory.showSimpleDialog(this, "", getString(R.string.message_coming_soon));
                return false;
            case "email_support":
                Navigator.openEmailActivity(this, getSupportEmail(), getSupportEmailSubject());
                return false;
            case "share_the_app":
                onShareClick();
                return false;
            case "next_available_lesson":
                mainPresenter.getNextOpenLesson();
                return false;
            default:
                {
                    // A link other than home whose activity resolves to HomeActivity is reported
                    // as coming soon and keeps the current tab.
                    if (!"home".equals(linkto.value) && openedClass.equals(HomeActivity.class)) {
                        DialogFactory.showSimpleDialog(this, "", getString(R.string.message_coming_soon));
                        return false;
                    }
                }
                return true;

        }
    }

    private String getSupportEmail() {

        // Null when there is no presenter or no configured address; that null is what
        // openEmailActivity receives.
        WhiteLabelSettingPresenter whiteLabelPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (whiteLabelPresenter != null && whiteLabelPresenter.getSupportEmail() != null) {
            return whiteLabelPresenter.getSupportEmail();
        }
        return null;
    }

    private String getSupportEmailSubject() {

        // Null under the same conditions as getSupportEmail.
        WhiteLabelSettingPresenter whiteLabelPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (whiteLabelPresenter != null && whiteLabelPresenter.getSupportEmailSubject() != null) {
            return whiteLabelPresenter.getSupportEmailSubject();
        }
        return null;
    }

    /**
     * Display/hide the top bar; it is hidden for external and internal urls.
     */
    public void setToolBarVisibility(String linkToValue) {
        boolean isShowToolBar;
        // isShowToolBar is true for url links and true hides the bar: "internal_url" gives GONE,
        // "chat" gives VISIBLE.
        isShowToolBar = "external_url".equals(linkToValue) || "internal_url".equals(linkToValue);

        layoutTopBar.setVisibility(isShowToolBar ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Badge and unread counts are requested after onCreate has finished.
        super.onPostCreate(savedInstanceState);
        mainPresenter.getBadge();
        mainPresenter.getUnreadChatsCount();
    }

    @Override
    public void showNotificationUnseen(int countNoUnSeen) {
        // Only positive counts are written; a count of 0 leaves the earlier text and visibility as
        // they were.
        if (countNoUnSeen > 0 && btnNotification != null) {
            btnNotification.setVisibility(View.VISIBLE);
            btnNotification.setText(String.valueOf(countNoUnSeen));
        }
    }

    @Override
    protected void onRestart() {
        // Marks the app open before super.onRestart; updateUI also reaches here when called
        // directly.
        SkylabApplication.IS_APP_OPEN = true;
        super.onRestart();
    }

    @Override
    public void showBadeView(GetBadgeResponse getBadgeResponse) {
        // Walks items with a running index and writes the channel or training count into the tab
        // view at that index when the count is positive; nothing is drawn while isShowBadgeView is
        // false.
        if (this.isShowBadgeView) {
            int index = 0;
            for (WhiteLabelSettingResponse.MobileNavigation.Item item : items) {
                if (item.key.equals("mobile_main_navigation_channels")
                        && getBadgeResponse.channels.text > 0) {
                    TextView txtChannel = (TextView) getTabHost().getTabWidget()
                            .getChildTabViewAt(index).findViewById(R.id.txtChannel);

                    txtChannel.setVisibility(View.VISIBLE);
                    txtChannel.setText(String.valueOf(getBadgeResponse.channels.text));

                } else if (item.key.equals("mobile_main_navigation_training")
                        && getBadgeResponse.training.text > 0) {
                    TextView txtTraining = (TextView) getTabHost().getTabWidget()
                            .getChildTabViewAt(index).findViewById(R.id.txtTraining);

                    txtTraining.setVisibility(View.VISIBLE);
                    txtTraining.setText(String.valueOf(getBadgeResponse.training.text));
                }
                index++;
            }
        }
    }

    @Override
    public void showLearnDialogUi() {
        // Shows an error dialog with the learn message.
        DialogFactory.createDialogError(this,
                getString(R.string.home_dialog_learn_message));
    }

    @Override
    public void updateUnreadChatsCount(int count)
    {
        // Looks the count view up in the tab host when the chat tab's cached view is missing; a
        // count of 0 hides it and e.g. 5 shows "5".
        if (null == txtChatCount && null != tabHost)
        {
            txtChatCount = (TextView)tabHost.findViewById(R.id.txtChat);
        }

        if (null != txtChatCount)
        {
            txtChatCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            txtChatCount.setText(String.valueOf(count));
        }
    }


    @Override
    public void showLoadingLoginUi() {
        // Shows the dialog created in onCreate; share and general loading use it too.
        loadingDialog.show();
    }


    @Override
    public void hideLoadingLoginUi() {
        hideLoadingDialog();
    }


    @Override
    public void onExternalUrlClick(String externalUrl, Map<String, String> cookies) {
        // Cookies go with the URL only when given.
        if (cookies == null)
            Navigator.openWebExternalURL(getContext(), externalUrl);
        else
            Navigator.openWebExternalURL(getContext(), externalUrl, cookies);
    }

    @Override
    public void onInternalUrlClick(String internalUrl) {
        Navigator.openSkyLabWebView(getContext(), internalUrl);
    }



    @Override
    public void onChannelClick(String linkTo) {
        // Selects the tab at the position from getIndexCurrentTab; a link that matches nothing
        // gives 0, the first tab.
        tabHost.setCurrentTab(getIndexCurrentTab(linkTo));
    }

    @Override
    public void onGroupsClick(String linkTo) {
        tabHost.setCurrentTab(getIndexCurrentTab(linkTo));
    }

    @Override
    public void onPagesClick(String linkTo) {
        tabHost.setCurrentTab(getIndexCurrentTab(linkTo));
    }

    @Override
    public void onDiscoverClick(String linkTo) {
        tabHost.setCurrentTab(getIndexCurrentTab(linkTo));
    }


    @Override
    public void showLoadingUi() {
        // General loading reuses the login loading dialog.
        showLoadingLoginUi();

    }

    @Override
    public void hideLoadingUi() {
        hideLoadingLoginUi();

    }

    // USE TO GO TO LIVE SCREEN
    @Override
    public void startLiveStream(UserDBEntity userDBEntity, ILiveStreamDataManager.LiveStreamData liveStreamData, LiveConfigResponse liveConfigResponse, FetchLiveStreamResponse fetchLiveStreamResponse) {
        // Only for streamers the content layout's presenter allows: a live stream with an admin
        // opens the viewer with album, start time in seconds and orientation; otherwise the
        // broadcaster screen starts with the config, album and start flag.
        if (liveStreamContentLayout.presenter.isStreamerAllowedToStartStream(userDBEntity, liveStreamData)) {
            if (!TextUtils.isEmpty(fetchLiveStreamResponse.getAdmin())
                    && fetchLiveStreamResponse.getLive()) {
                if (fetchLiveStreamResponse.getLive()) {
                    // Send analytic that someone is viewing the stream
                    AltazoManager.getInstance().sendStreamViewedAnalytic(liveStreamData.data);
                    Intent intent = new Intent(MainActivity.this, ViewLiveStreamActivity.class);
                    intent.putExtra("live_stream_data", fetchLiveStreamResponse);
                    intent.putExtra("LIVE_STREAM_CHAT_ALBUM_ID", liveStreamData.data.getAlbumId());
                    // The timestamp is divided by 1000 to send seconds, e.g. 90000 becomes 90.
                    intent.putExtra("LIVE_STREAM_STARTED_DATE_KEY", Long.valueOf(liveStreamData.metaData.streaming.timeStamp.longValue() / 1000L));
                    intent.putExtra(Constants.KEY_ORIENTATION, liveStreamData.metaData.streaming.orientation);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(MainActivity.this, LiveStreamActivity.class);
                intent.putExtra("live_stream_config", liveConfigResponse);
                intent.putExtra("curatedLiveStreamAlbum", (Parcelable) liveStreamData.data);
                intent.putExtra("flag", ILiveStreamDataManager.FLAG_START_STREAM.toString());
                intent.putExtra(Constants.KEY_ORIENTATION, liveStreamData.metaData.streaming.orientation);
                startActivity(intent);
            }
        }
    }
    // USE TO GO TO RECORED LIVE SCREEN & SCREEN
    @Override
    public void viewLiveStream(UserDBEntity userDBEntity, ILiveStreamDataManager.LiveStreamData liveStreamData, LiveConfigResponse liveConfigResponse, FetchLiveStreamResponse fetchLiveStreamResponse) {
        // Records a view first, then opens the live viewer when live or the recorded-video screen
        // otherwise; both get the same five extras.
        AltazoManager.getInstance().sendStreamViewedAnalytic(liveStreamData.data);
        if (fetchLiveStreamResponse.getLive()) {
            Intent intent = new Intent(MainActivity.this, ViewLiveStreamActivity.class);
            intent.putExtra("live_stream_data", fetchLiveStreamResponse);
            intent.putExtra("LIVE_STREAM_CHAT_ALBUM_ID", liveStreamData.data.getAlbumId());
            intent.putExtra("LIVE_STREAM_STARTED_DATE_KEY", Long.valueOf(liveStreamData.metaData.streaming.timeStamp.longValue() / 1000L));
            intent.putExtra(Constants.KEY_ORIENTATION, liveStreamData.metaData.streaming.orientation);
            intent.putExtra("curatedLiveStreamAlbum", (Parcelable) liveStreamData.data);
            startActivity(intent);

        } else {
            Intent intent = new Intent(MainActivity.this, MostRecentVideoActivity.class);
            intent.putExtra("live_stream_data", fetchLiveStreamResponse);
            intent.putExtra("LIVE_STREAM_CHAT_ALBUM_ID", liveStreamData.data.getAlbumId());
            intent.putExtra("LIVE_STREAM_STARTED_DATE_KEY", Long.valueOf(liveStreamData.metaData.streaming.timeStamp.longValue() / 1000L));
            intent.putExtra(Constants.KEY_ORIENTATION, liveStreamData.metaData.streaming.orientation);
            intent.putExtra("curatedLiveStreamAlbum", (Parcelable) liveStreamData.data);
            startActivity(intent);
        }
    }

    @Override
    public void stopLiveStream(String streamId, UserDBEntity user, ILiveStreamDataManager.LiveStreamData liveStreamData) {
        throw new NotImplementedError();
    }

    @Override
    //config response
    public void lifeStreamConfigResponse(LiveConfigResponse liveConfigResponse) {
        // When a config arrives and the repository exists, the live-stream client setting is read
        // on the io scheduler and delivered on the main thread; there a copy of the received
        // config is stored and the live status fetched.
        if (null != liveConfigResponse) {
            if (null != whiteLabelRepository)
                whiteLabelRepository.getLiveStreamClient()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(configResponse -> {
                            this.liveConfigResponse = new LiveConfigResponse(liveConfigResponse);
                            mainLiveStreamPresenter.fetchLiveStatus();
                        }, Throwable::printStackTrace);
            Timber.tag("cong").e("%s",liveConfigResponse.getId());
        }
    }

    @Override
    //config response for live status
    public void lifeStreamConfigResponseForLiveStatus(LiveConfigResponse liveConfigResponse) {
        // Stores the config as received and asks for the blink status rather than the full status.
        this.liveConfigResponse = liveConfigResponse;
        mainLiveStreamPresenter.fetchLiveStatusforBlink();
    }

    @Override
    public void goToViewLiveStream(FetchLiveStreamResponse mfetchLiveStreamResponse) {
        // Same branching as startLiveStream, but using the presenter's current album and streaming
        // metadata: allowed users view a live admin stream or start their own; others get the live
        // viewer or the most recent video.
        if (mainLiveStreamPresenter.isLoggedInUserAllowedToStartLiveStream()) {
            if (!TextUtils.isEmpty(mfetchLiveStreamResponse.getAdmin()) && mfetchLiveStreamResponse.getLive()) {
                if (mfetchLiveStreamResponse.getLive()) {
                    Intent intent = new Intent(MainActivity.this, ViewLiveStreamActivity.class);
                    intent.putExtra("live_stream_data", mfetchLiveStreamResponse);
                    intent.putExtra("LIVE_STREAM_CHAT_ALBUM_ID", mainLiveStreamPresenter.getCurrentLiveStreamApplicationAlbum().getAlbumId());
                    intent.putExtra("LIVE_STREAM_STARTED_DATE_KEY", Long.valueOf(mainLiveStreamPresenter.getCurrentLiveStreamApplicationStreamingMetadata().timeStamp.longValue() / 1000L));
                    intent.putExtra(Constants.KEY_ORIENTATION, mainLiveStreamPresenter.getCurrentLiveStreamApplicationStreamingMetadata().orientation);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(MainActivity.this, LiveStreamActivity.class);
                intent.putExtra("live_stream_config", liveConfigResponse);
                intent.putExtra("curatedLiveStreamAlbum", (Parcelable) mainLiveStreamPresenter.getCurrentLiveStreamApplicationAlbum());
                // The flag extra is the presenter's mFlag converted to a string.
                intent.putExtra("flag", "" + mainLiveStreamPresenter.mFlag);
                intent.putExtra(Constants.KEY_ORIENTATION, mainLiveStreamPresenter.getCurrentLiveStreamApplicationStreamingMetadata().orientation);
                startActivity(intent);
            }
        } else if (mfetchLiveStreamResponse.getLive()) {
            Intent intent = new Intent(MainActivity.this, ViewLiveStreamActivity.class);
            intent.putExtra("live_stream_data", mfetchLiveStreamResponse);
            intent.putExtra("LIVE_STREAM_CHAT_ALBUM_ID", mainLiveStreamPresenter.getCurrentLiveStreamApplicationAlbum().getAlbumId());
            intent.putExtra("LIVE_STREAM_STARTED_DATE_KEY", Long.valueOf(mainLiveStreamPresenter.getCurrentLiveStreamApplicationStreamingMetadata().timeStamp.longValue() / 1000L));
            intent.putExtra("curatedLiveStreamAlbum", (Parcelable) mainLiveStreamPresenter.getCurrentLiveStreamApplicationAlbum());
            startActivity(intent);
        } else {
            Intent intent = new Intent(MainActivity.this, MostRecentVideoActivity.class);
            intent.putExtra("live_stream_data", mfetchLiveStreamResponse);
            intent.putExtra("LIVE_STREAM_CHAT_ALBUM_ID", mainLiveStreamPresenter.getCurrentLiveStreamApplicationAlbum().getAlbumId());
            intent.putExtra("LIVE_STREAM_STARTED_DATE_KEY", Long.valueOf(mainLiveStreamPresenter.getCurrentLiveStreamApplicationStreamingMetadata().timeStamp.longValue() / 1000L));
            intent.putExtra("curatedLiveStreamAlbum", (Parcelable) mainLiveStreamPresenter.getCurrentLiveStreamApplicationAlbum());
            startActivity(intent);
        }

    }

    @Override
    public void deepLinkVideo(FetchLiveStreamResponse mfetchLiveStreamResponse) {
        // Acts only when the fetched video id equals the deep-linked id, ignoring case. Live and
        // in the stored ENV_ID experience opens the viewer; not live in that experience shows the
        // no-stream toast; any other experience shows the other-experience toast, live or not.
        if (mfetchLiveStreamResponse != null && !TextUtils.isEmpty(mfetchLiveStreamResponse.getVideoId()) && mfetchLiveStreamResponse.getVideoId().equalsIgnoreCase(mDeepLinkVideo) && mfetchLiveStreamResponse.getLive() && mfetchLiveStreamResponse.getExperience().equalsIgnoreCase(AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID))) {
            Intent intent = new Intent(MainActivity.this, ViewLiveStreamActivity.class);
            intent.putExtra("live_stream_data", mfetchLiveStreamResponse);
            startActivity(intent);
        }
        if (mfetchLiveStreamResponse != null && !TextUtils.isEmpty(mfetchLiveStreamResponse.getVideoId()) && mfetchLiveStreamResponse.getVideoId().equalsIgnoreCase(mDeepLinkVideo) && !mfetchLiveStreamResponse.getLive() && mfetchLiveStreamResponse.getExperience().equalsIgnoreCase(AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID))) {
            Toast.makeText(MainActivity.this, getResources().getString(R.string.no_livestreamavailable), Toast.LENGTH_LONG).show();
        }
        if (mfetchLiveStreamResponse != null && !TextUtils.isEmpty(mfetchLiveStreamResponse.getVideoId()) && mfetchLiveStreamResponse.getVideoId().equalsIgnoreCase(mDeepLinkVideo) && mfetchLiveStreamResponse.getLive() && !mfetchLiveStreamResponse.getExperience().equalsIgnoreCase(AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID))) {
            Toast.makeText(MainActivity.this, getResources().getString(R.string.livestream_belong_to_another_exp), Toast.LENGTH_LONG).show();
        }
        if (mfetchLiveStreamResponse != null && !TextUtils.isEmpty(mfetchLiveStreamResponse.getVideoId()) && mfetchLiveStreamResponse.getVideoId().equalsIgnoreCase(mDeepLinkVideo) && !mfetchLiveStreamResponse.getLive() && !mfetchLiveStreamResponse.getExperience().equalsIgnoreCase(AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID))) {
            Toast.makeText(MainActivity.this, getResources().getString(R.string.livestream_belong_to_another_exp), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void liveStreamStatus(FetchLiveStreamResponse mfetchLiveStreamResponse) {
        // For users allowed to stream, a live stream whose admin is the stored user prompts to
        // close it; in every other case the icon pulses while live and stops when not.
        if (mainLiveStreamPresenter.isLoggedInUserAllowedToStartLiveStream()) {
            if (!TextUtils.isEmpty(mfetchLiveStreamResponse.getAdmin()) && mfetchLiveStreamResponse.getLive() && UserDBEntity.get().user_id.equalsIgnoreCase(mfetchLiveStreamResponse.getAdmin())) {
                openAlertDialog(mfetchLiveStreamResponse.getId(), mfetchLiveStreamResponse.getVideoId(), mfetchLiveStreamResponse.getTitle());
            } else if (mfetchLiveStreamResponse.getLive()) {
                startLiveStreamAnimation(true);
            } else {
                startLiveStreamAnimation(false);
            }
        } else {
            if (mfetchLiveStreamResponse.getLive()) {
                startLiveStreamAnimation(true);
            } else {
                startLiveStreamAnimation(false);
            }
        }
    }

    private void openAlertDialog(int id, String VideoID, String title) {
        // OK closes the stream through the presenter; cancel only dismisses.
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);

        builder.setMessage(getResources().getString(R.string.close_live_stream));
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                mainLiveStreamPresenter.closeLiveStream();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void liveStreamCloseStatus(boolean status) {
        // The stored stream status is cleared only on success; the stored stream id is cleared
        // either way.
        if (status) {
            AppSharedPreferences.getInstance().clearPrefs(MainActivity.this, AppSharedPreferences.PREF_KEY.LIVE_STREAM_STATUS);
        }
        AppSharedPreferences.getInstance().clearPrefs(MainActivity.this, AppSharedPreferences.PREF_KEY.LIVE_STREAM_ID);
    }

    @Override
    public void liveStreamIsLive(LiveStreamAcrossResponse liveStreamAcrossResponse) {

        // Flag for getLiveVideo: 0 when an across-app stream is live and this is not the default
        // experience, otherwise mainPresenter.mFlag. E.g. status true with IS_DEFAULT_EXP false
        // gives 0.
        int i = 0;
        if (liveStreamAcrossResponse.getStatus()) {
            if (AppSharedPreferences.getInstance().getBoolean(MainActivity.this, AppSharedPreferences.PREF_KEY.IS_DEFAULT_EXP)) {
                i = mainPresenter.mFlag;
            }
        } else {
            i = mainPresenter.mFlag;
        }

        mainLiveStreamPresenter.getLiveVideo(i);
    }

    @Override
    public void liveStreamIsLiveBlink(LiveStreamAcrossResponse liveStreamAcrossResponse) {

        // Same flag choice as liveStreamIsLive, used for the blink status; a null response is
        // ignored.
        if (liveStreamAcrossResponse != null) {
            int i = 0;
            if (liveStreamAcrossResponse.getStatus()) {
                if (AppSharedPreferences.getInstance().getBoolean(MainActivity.this, AppSharedPreferences.PREF_KEY.IS_DEFAULT_EXP)) {
                    i = mainPresenter.mFlag;
                }
            } else {
                i = mainPresenter.mFlag;
            }
            mainLiveStreamPresenter.getLiveVideoStatus(i);
        }
    }

    private void configPathImageURI() {
        // Two URIs in the cache directory named from the current milliseconds, the media one with
        // "1" appended, e.g. 123 and 1231; new File only builds paths and creates nothing on disk.
        FileCache fileCache = new FileCache(this);
        File imageFile = new File(fileCache.getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis());
        File attachedMediaFile = new File(fileCache.getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + "1");
        imageURI = Uri.fromFile(imageFile);
        attachedMediaURI = Uri.fromFile(attachedMediaFile);
    }

    @Override
    public void showDataTaskTypeSelfieWithPermission(TaskTypeResponse parentTask, Category parentCategory,
                                                     TaskTypeResponse taskTypeResponse) {
        // Goes through the generated dispatcher so the permission check happens before
        // showDataTaskTypeSelfie runs.
        MainActivityPermissionsDispatcher.showDataTaskTypeSelfieWithPermissionCheck(this, parentTask, parentCategory, taskTypeResponse);
    }

    @Override
    public void showDataTaskTypeSelfie(TaskTypeResponse parentTask, Category parentCategory,
                                       TaskTypeResponse taskTypeResponse) {
        // A null task shows the coming-soon dialog instead.
        if (taskTypeResponse != null) {
            int verify = taskTypeResponse.photo_verify;


            // photo_verify 0 marks the task done straight away by its hashkey; 2 and 3 open the
            // direction camera; any other value of 1 or more opens the camera module with that value.
            if (verify >= 1 && verify != 2 && verify != 3) {
                // Each camera route makes fresh URIs first so every capture gets its own target.
                configPathImageURI();

                Navigator.openCameraModule(this, imageURI, parentTask, parentCategory, new ArrayList<>(Collections.singletonList(taskTypeResponse)), "activity_post_type",
                        verify, null, null, 10, BundleHelp.build()
                                .putInt("extra_activity_version", 2)
                                .putInt("extra_widget_version", 3)
                                .getBundle());
            } else if (verify == 2) {
                configPathImageURI();
                Navigator.openDirectionCamera(this, imageURI, 1, taskTypeResponse);
            } else if (verify == 3) {
                configPathImageURI();
                Navigator.openDirectionCamera(this, imageURI, 0, taskTypeResponse);
            } else if (verify == 0) {
                // The task is marked done by sending its hashkey as a one-item list.
                mainPresenter.updateTasks(Collections.singletonList(taskTypeResponse.hashkey));
            }
        } else {
            DialogFactory.showSimpleDialog(this, getText(R.string.message_coming_soon).toString());
        }
    }

    public void showRationaleForStorage(final PermissionRequest request) {
        // Same storage message as onNeverAskStoragePermission; allow opens the device app settings
        // and don't-allow only dismisses.
        new AlertDialog.Builder(getContext())
                .setMessage(getContext().getString(R.string.storage_permission_details))
                .setPositiveButton(getContext().getString(R.string.dialog_allow_button_title),
                        (dialog, button) -> Navigator.openDeviceAppSetting(getContext()))
                .setNegativeButton(getContext().getString(R.string.dialog_dont_allow_button_title),
                        (dialog, button) -> dialog.dismiss())
                .create().show();
    }


    @Override
    public void showCameraModule(TaskTypeResponse taskResponse, Category categoryResponse,
                                 ArrayList<TaskTypeResponse> selectedTaskTypes, int verify) {
        // Fresh URIs before each launch, so a capture never overwrites an earlier one.
        configPathImageURI();
        Navigator.openCameraModule(this, imageURI, taskResponse, categoryResponse, selectedTaskTypes, "activity_post_type",
                verify, null, null, 10, BundleHelp.build()
                        .putInt("extra_activity_version", 2)
                        .putInt("extra_widget_version", 3)
                        .getBundle());
    }


    // Position of the tab linked to linkTo among the enabled navigation items.
    private int getIndexCurrentTab(String linkTo) {
        int index = 0;
        WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (whiteLabelSettingPresenter != null) {
            List<WhiteLabelSettingResponse.MobileNavigation.Item> navigations = whiteLabelSettingPresenter.mainMobileNavigationList();
            if (navigations != null) {
                // Only items whose value is "on" advance the counter, so disabled items do not
                // count; e.g. on, off, then on with the link gives 1, and no match returns 0.
                int i = -1;
                for (WhiteLabelSettingResponse.MobileNavigation.Item dataSideMenu : navigations) {
                    if ("on".equals(dataSideMenu.value)) {
                        i++;
                        String mLinkTo = "";
                        if (dataSideMenu.linkto != null) {
                            mLinkTo = dataSideMenu.linkto.value;
                        }
                        if (mLinkTo.equals(linkTo)) {
                            index = i;
                            break;
                        }
                    }
                }
            }
        }
        return index;
    }

    /**
     * Safe to call when nothing is showing; the isShowing check skips the dismiss.
     */
    private void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logOutUserSubscriber(UserLogOutEvent comingUserLogOutEvent) {
        // Only the first logout event on this instance runs the logout.
        if (!isRunning) {
            isRunning = true;
            tapedOnLogOut();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void completedAudioPostCast(EventAudioPlayerUpdateButton audioPlayerUpdateEvent) {
        Timber.e("Audio was completed.....");
        // Passes the finished audio event to the presenter to update the audio post.
        mainPresenter.updateAudioPost(audioPlayerUpdateEvent);
    }

    private void fillUserDetails() {
        UserDBEntity userDBEntity = UserDBEntity.get();
        // Without a stored user the side-menu details are left as they are.
        if (userDBEntity == null) {
            return;
        }
        TextView txtNavMenuName = findViewById(R.id.txtNavMenuName);
        txtNavMenuName.setText(userDBEntity.displayName());
        VerifiedUserLayout llVerifiedUserLayout = findViewById(R.id.llVerifiedUserLayout);
        llVerifiedUserLayout.setUser(userDBEntity);

        ImageView userImage = findViewById(R.id.userImage);
        AWSUtils.displayUserThumbnail(this, userImage, DataMapper.getUser(userDBEntity));
    }

    private void resizingImage(ImageView ci) {
        ViewGroup.LayoutParams layoutParams = ci.getLayoutParams();
        // The avatar becomes a square one sixth of the screen width, e.g. 180 px on a 1080 px wide
        // screen.
        layoutParams.width = screenSize.x / 6;
        layoutParams.height = screenSize.x / 6;
        ci.setLayoutParams(layoutParams);
    }

    private void resizingMainIcon(ImageView img) {
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        // The logo box is half the screen wide and one eighth high, e.g. 540 by 135 px on a 1080
        // px wide screen.
        layoutParams.width = screenSize.x / 2;
        layoutParams.height = screenSize.x / 8;
        img.setLayoutParams(layoutParams);
    }

    private void openMenu() {
        View mainScreen = findViewById(R.id.mainScreen);
        final View menuScreen = findViewById(R.id.menuScreen);

        // The menu is made visible before animating so it slides in rather than appearing
        // afterwards.
        menuScreen.setVisibility(View.VISIBLE);

        AnimatorSet animationSet = new AnimatorSet();

        // Over 300 ms the main screen slides right by the menu width while the menu moves in from
        // -150, -150 and its width shrinks from double size to normal.
        animationSet.playTogether(
                ObjectAnimator.ofFloat(mainScreen, "translationX", 0, menuOpenXPosition),
                ObjectAnimator.ofFloat(mainScreen, "scaleX", 1, menuOpenScaleY),
                ObjectAnimator.ofFloat(mainScreen, "scaleY", 1, menuOpenScaleY),
                ObjectAnimator.ofFloat(menuScreen, "translationX", -150, 0),
                ObjectAnimator.ofFloat(menuScreen, "translationY", -150, 0),
                ObjectAnimator.ofFloat(menuScreen, "scaleX", 2, 1),
                ObjectAnimator.ofFloat(menuScreen, "scaleY", 1, 1)
        );

        animationSet.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                // blockUI stays set until the animation ends or is cancelled, so taps are ignored
                // meanwhile.
                blockUI = true;
            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                View click = findViewById(R.id.clickMask);

                blockUI = false;
                isMenuOpened = true;
                // The click mask appears only once the menu is fully open, on end or on cancel.
                click.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
                View click = findViewById(R.id.clickMask);

                blockUI = false;
                isMenuOpened = true;
                click.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

            }
        });

        animationSet.setDuration(300).start();
    }

    public void closeMenu() {
        View mainScreen = findViewById(R.id.mainScreen);
        final View menuScreen = findViewById(R.id.menuScreen);

        AnimatorSet animationSet = new AnimatorSet();

        // Over 300 ms the main screen's x returns to 0 and the menu moves to -100, -100; it is
        // hidden once the animation ends or is cancelled.
        animationSet.playTogether(
                ObjectAnimator.ofFloat(mainScreen, "x", menuOpenXPosition, 0),
                ObjectAnimator.ofFloat(mainScreen, "scaleX", menuOpenScaleY, 1),
                ObjectAnimator.ofFloat(mainScreen, "scaleY", menuOpenScaleY, 1),
                ObjectAnimator.ofFloat(menuScreen, "translationX", 0, -100),
                ObjectAnimator.ofFloat(menuScreen, "translationY", 0, -100),
                ObjectAnimator.ofFloat(menuScreen, "scaleX", 1, 1),
                ObjectAnimator.ofFloat(menuScreen, "scaleY", 1, 1)
        );

        animationSet.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                blockUI = true;
            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                blockUI = false;
                isMenuOpened = false;

                findViewById(R.id.clickMask).setVisibility(View.GONE);

                if (openAfterMenuClosed == null) {
                    openAfterMenuClosed = OpenAfterMenuClosed.NONE;
                }

                // Always left as NONE after closing, whatever value it had.
                openAfterMenuClosed = OpenAfterMenuClosed.NONE;

                menuScreen.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
                blockUI = false;

                View click = findViewById(R.id.clickMask);

                isMenuOpened = false;
                click.setVisibility(View.GONE);

                menuScreen.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

            }
        });

        animationSet.setDuration(300).start();
    }

    @Override
    public void onTabChanged(String tabId) {
        Log.d("MainActivity", "tabId: " + tabId);
        // Hides the keyboard only when a view has focus.
        if (getCurrentFocus() != null) {
            hideSoftKeyboard();
        }
        initChannelsTopBar(tabId);
        Activity currentActivity = getCurrentActivity();
        // Uses the current child's live stream settings when it provides them, else the defaults.
        LiveStreamContentSettings settings = LiveStreamContentSettings.defaultSettings();
        if (currentActivity instanceof ILiveStreamContentSettingsProvider) {
            settings = ((ILiveStreamContentSettingsProvider) currentActivity).getLiveStreamContentSettings();
        }
        liveStreamContentLayout.setLiveStreamContentSettings(settings);
        // Tab ids are matched as exact strings; Chat and tags hide both the notification and
        // favorites buttons, Locations (the "schedule" tab) shows only favorites, and every other
        // tab shows only notifications.
        switch (tabId) {
            case "Chat":
            case "chat":
            case "tags":
                if (txtChatCount != null) {
                    int visibility = txtChatCount.getVisibility();
                }
                layoutNotification.setVisibility(View.GONE);
                layoutFavorites.setVisibility(View.GONE);
                break;
            case "Locations":
            case "schedule":
                layoutNotification.setVisibility(View.GONE);
                layoutFavorites.setVisibility(View.VISIBLE);
                break;
            default:
                layoutNotification.setVisibility(View.VISIBLE);
                layoutFavorites.setVisibility(View.GONE);
                break;
        }

        changeTitleBar(tabId);

        // These two tests ignore case, unlike the exact-match switch above.
        isShowChatBadgeView = !tabId.equalsIgnoreCase("Chat");
        isShowBadgeView = !tabId.equalsIgnoreCase("Channels");
    }

    @Override
    public void onBackPressed() {
        // Back closes an open menu; otherwise it shows the dialog from exitApp instead of leaving.
        if (isMenuOpened) {
            closeMenu();
        } else {
            exitApp();
        }
    }

    @Override
    public void onSupportEmailClick(String mailTo, String data) {
        Navigator.openEmailActivity(this, mailTo, data);
    }

    @Override
    public void onInterestsClick(WhiteLabelSettingResponse.MobileNavigation.Item data) {
        // Opens interests editing; if an enabled tab has the same link it is also selected and the
        // top bar hidden.
        Navigator.openEditInterestedTagsByMainActivity(this, 1);
        if (openScreenFromNav(data)) {

            layoutTopBar.setVisibility(View.GONE);

        }
    }

    @Override
    public void onChangeEcosystems(WhiteLabelSettingResponse.MobileNavigation.Item data) {
        // A null item gives an empty title.
        String nameNav = data != null ? data.title() : "";
        Navigator.openUserChangeEcosystems(this, nameNav);
        closeMenu();
    }

    @Override
    public void parseDLDataForClick(WhiteLabelSettingResponse.MobileNavigation.Item data) {
        // Hands the item's link to the deep-link helper with no intent.
        NavigationDLHelper.parseDLData(this, data.linkto.value, data, null);
    }

    private void sendPushInApp(EventPushNotification pushNotification) {
        // Broadcasts the push wrapped by Parcels under "push_notification_in_app" with the
        // new-message action.
        Intent intent = new Intent();
        intent.putExtra("push_notification_in_app", Parcels.wrap(pushNotification));
        intent.setAction("com.belredex.allysian.new.message");
        sendBroadcast(intent);
    }

    public void exitApp() {
        // Shows the logout dialog from DialogFactory.
        DialogFactory.createLogoutDialog(this).show();
    }

    private void setupNotification() {
        SharedPreferences sharedPreferences =
                getSharedPreferences("NOTIFICATION_PRE", Context.MODE_PRIVATE);
        // Enqueues the registration service while the stored sentTokenToServer flag is false,
        // which is also its default when unset.
        boolean sentToken = sharedPreferences
                .getBoolean("sentTokenToServer", false);
        if (!sentToken) {
            Intent intent = new Intent(this, RegistrationIntentService.class);
            intent.setAction("com.google.android.gms.gcm.NOTIFICATION_OPEN");
            RegistrationIntentService.enqueueWork(this, intent);
        }
    }

    @OnClick(R.id.rel_notification)
    public void onNotificationButtonClick() {
        // Opening the list hides the count; a later positive showNotificationUnseen shows it
        // again.
        Navigator.openNotificationActivity(self());
        btnNotification.setVisibility(View.GONE);
    }


    /**
     * Selects the tab tagged "chat"; indexTab is reset to 0.
     */
    private void onChatTabClick() {
        // Sets indexTab to 0, then selects the chat tab by tag.
        indexTab = 0;
        getTabHost().setCurrentTabByTag("chat");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The user-info receiver lives from onStart to onStop.
        registerBroadcastChat();
    }

    @Override
    protected void onStop() {
        unregisterBroadcastChat();
        super.onStop();
    }


    @Override
    public void onComingSoonListener() {
        DialogFactory.showSimpleDialog(self(), getString(R.string.message_coming_soon));
    }

    @Override
    public void tapedOnStore(String url, String title, WhiteLabelSettingResponse.MobileNavigation.Item item) {
        // Acts only while the menu is open and no animation runs: external urls open outside, with
        // headers when given; other links open in the in-app web view, or outside when headers
        // exist.
        if (blockUI)
            return;
        if (isMenuOpened) {
            if ("external_url".equals(item.linkto.value)) {
                if (item.linkto_headers() == null)
                    Navigator.openWebExternalURL(this, item.linkto_url());
                else
                    Navigator.openWebExternalURL(this, item.linkto_url(), item.linkto_headers());
            } else {
                if (item.linkto_headers() == null)
                    Navigator.openSkyLabWebView(this, url, title);
                else
                    Navigator.openWebExternalURL(this, item.linkto_url(), item.linkto_headers());
            }
        }
    }

    @Override
    public void tapedOnContact(WhiteLabelSettingResponse.MobileNavigation.Item item) {
        // Opens contacts only while the menu is open and idle.
        if (blockUI)
            return;
        if (isMenuOpened)
            Navigator.openContacts(self());

    }

    @Override
    public void onChatClick(WhiteLabelSettingResponse.MobileNavigation.Item item) {
        // Closes the menu, selects the tab tagged with the item's link and shows the top bar.
        closeMenu();
        tabHost.setCurrentTabByTag(item.linkto.value);
        layoutTopBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHomeListener() {
        Navigator.openHomeActivity(self());
    }

    @Override
    public void onDiscoverClick(WhiteLabelSettingResponse.MobileNavigation.Item item) {
        // setCurrentTabByTag does nothing for a tag with no tab, so the check below tells whether
        // the tab exists; if not, the deep-link helper opens the screen.
        closeMenu();
        tabHost.setCurrentTabByTag(item.linkto.value);
        String currentTabTag = tabHost.getCurrentTabTag();
        if (currentTabTag != null && currentTabTag.equals(item.linkto.value)) {
            layoutTopBar.setVisibility(View.VISIBLE);
        } else {
            NavigationDLHelper.parseDLData(this, item.linkto.value, item, null);
        }

    }

    @Override
    public void onNotificationCenter() {
        Navigator.openNotificationActivity(this);
    }

    @Override
    public void onNextAvailableLesson() {
        mainPresenter.getNextOpenLesson();
    }

    @Override
    public void onProfileClick() {

        // Without a stored user nothing opens.
        UserDBEntity localUserDBEntity = UserDBEntity.get();
        if (localUserDBEntity == null) {
            return;
        }
        Navigator.openUserProfile(getContext(), localUserDBEntity.user_id);

    }

    @OnClick(2131363402)
    public void onFavoriteClicked() {
        // Opens the favorite locations screen as a new activity.
        startActivity(new Intent(getContext(), LocationsFavoritesActivity.class));
    }

    @Override
    public void onTagsListener(WhiteLabelSettingResponse.MobileNavigation.Item item) {
        // If an enabled tab has the same link it is selected and the top bar set for it; otherwise
        // the tag menu opens on its own.
        if (openScreenFromNav(item)) {
            setToolBarVisibility(item.linkto.value);
            return;
        }
        else
            Navigator.openTagMenuSelectActivity(self(), 2, true);
    }

    private boolean openScreenFromNav(WhiteLabelSettingResponse.MobileNavigation.Item item) {
        // True when an enabled item shares this item's link, after closing the menu and selecting
        // that tab; otherwise nothing changes.
        for (WhiteLabelSettingResponse.MobileNavigation.Item itemInner : items) {
            if ("on".equals(itemInner.value) && item.linkto != null && itemInner.linkto != null && item.linkto.value.equals(itemInner.linkto.value)) {
                closeMenu();
                tabHost.setCurrentTabByTag(item.linkto.value);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onChannelClick(WhiteLabelSettingResponse.MobileNavigation.Item item) {
        // Selects the channels tab when it exists; otherwise ChannelActivity starts on its own.
        closeMenu();
        tabHost.setCurrentTabByTag(item.linkto.value);
        String currentTabTag = tabHost.getCurrentTabTag();
        if (currentTabTag != null && currentTabTag.equals(item.linkto.value)) {
            layoutTopBar.setVisibility(View.VISIBLE);
        } else {
            ChannelActivity.start(self());
        }
    }


    @Override
    public void onTrainingClick(WhiteLabelSettingResponse.MobileNavigation.Item item) {
        // Selects the training tab when it exists; otherwise the training screen starts with no
        // extra data.
        closeMenu();
        tabHost.setCurrentTabByTag(item.linkto.value);
        String currentTabTag = tabHost.getCurrentTabTag();
        if (currentTabTag != null && currentTabTag.equals(item.linkto.value)) {
            layoutTopBar.setVisibility(View.VISIBLE);
        } else {
            TrainingActivityNew.start(self(), null);
        }
    }

    @Override
    public void onFriendsClick() {

        // Opens the stored user's friends list at position 0.
        FriendsActivity.start(self(), UserDBEntity.loggedInId(), 0, FriendsActivity.ViewType.FRIENDS);
    }

    @Override
    public void onGroupsClick(WhiteLabelSettingResponse.MobileNavigation.Item item) {
        // Selects the groups tab when it exists; otherwise a near-me screen starts in GROUPS mode
        // with its own app bar.
        closeMenu();
        tabHost.setCurrentTabByTag(item.linkto.value);
        String currentTabTag = tabHost.getCurrentTabTag();
        if (currentTabTag != null && currentTabTag.equals(item.linkto.value)) {
            layoutTopBar.setVisibility(View.VISIBLE);
        } else {
            NearbyListConnectionsActivity.start(self(), NearbyListConnectionsActivity.NearMeStartParameters.builder()
                    .start()
                    .showSearchTypeSelector(false)
                    .initialSearch(NearMeSearchType.GROUPS)
                    .showAppBar(true)
                    .setSearchTypesListener(onNearMeSearchTypeChangedListener)
                    .build());
        }

    }

    @Override
    public void onPlacesClick(WhiteLabelSettingResponse.MobileNavigation.Item item) {
        // Selects the places tab when it exists; otherwise a near-me screen starts in PLACES mode
        // with its own app bar.
        closeMenu();
        tabHost.setCurrentTabByTag(item.linkto.value);
        String currentTabTag = tabHost.getCurrentTabTag();
        if (currentTabTag != null && currentTabTag.equals(item.linkto.value)) {
            layoutTopBar.setVisibility(View.VISIBLE);
        } else {
            NearbyListConnectionsActivity.start(self(), NearbyListConnectionsActivity.NearMeStartParameters.builder()
                    .start()
                    .showSearchTypeSelector(false)
                    .initialSearch(NearMeSearchType.PLACES)
                    .showAppBar(true)
                    .setSearchTypesListener(onNearMeSearchTypeChangedListener)
                    .build());
        }

    }

    @Override
    public void onPeopleClick(WhiteLabelSettingResponse.MobileNavigation.Item item) {
        // Selects the people tab when it exists; otherwise a near-me screen starts in PEOPLE mode
        // with its own app bar.
        closeMenu();
        tabHost.setCurrentTabByTag(item.linkto.value);
        String currentTabTag = tabHost.getCurrentTabTag();
        if (currentTabTag != null && currentTabTag.equals(item.linkto.value)) {
            layoutTopBar.setVisibility(View.VISIBLE);
        } else {
            NearbyListConnectionsActivity.start(self(), NearbyListConnectionsActivity.NearMeStartParameters.builder()
                    .start()
                    .showSearchTypeSelector(false)
                    .initialSearch(NearMeSearchType.PEOPLE)
                    .showAppBar(true)
                    .setSearchTypesListener(onNearMeSearchTypeChangedListener)
                    .build());
        }

    }


    @Override
    public void onOffersClick(WhiteLabelSettingResponse.MobileNavigation.Item item) {
        // Selects the offers tab when it exists; otherwise a near-me screen starts in OFFERS mode
        // with its own app bar.
        closeMenu();
        tabHost.setCurrentTabByTag(item.linkto.value);
        String currentTabTag = tabHost.getCurrentTabTag();
        if (currentTabTag != null && currentTabTag.equals(item.linkto.value)) {
            layoutTopBar.setVisibility(View.VISIBLE);
        } else {
            NearbyListConnectionsActivity.start(self(), NearbyListConnectionsActivity.NearMeStartParameters.builder()
                    .start()
                    .showSearchTypeSelector(false)
                    .initialSearch(NearMeSearchType.OFFERS)
                    .showAppBar(true)
                    .setSearchTypesListener(onNearMeSearchTypeChangedListener)
                    .build());
        }

    }

    @Override
    public void onEventsClick(WhiteLabelSettingResponse.MobileNavigation.Item item) {
        // Selects the events tab when it exists; otherwise a near-me screen starts in EVENTS mode
        // with its own app bar.
        closeMenu();
        tabHost.setCurrentTabByTag(item.linkto.value);
        String currentTabTag = tabHost.getCurrentTabTag();
        if (currentTabTag != null && currentTabTag.equals(item.linkto.value)) {
            layoutTopBar.setVisibility(View.VISIBLE);
        } else {
            NearbyListConnectionsActivity.start(self(), NearbyListConnectionsActivity.NearMeStartParameters.builder()
                    .start()
                    .showSearchTypeSelector(false)
                    .initialSearch(NearMeSearchType.EVENTS)
                    .showAppBar(true)
                    .setSearchTypesListener(onNearMeSearchTypeChangedListener)
                    .build());
        }

    }

    @Override
    public void onPagesClick(WhiteLabelSettingResponse.MobileNavigation.Item item) {
        // Selects the pages tab when it exists; otherwise a near-me screen starts in PAGES mode
        // with its own app bar.
        closeMenu();
        tabHost.setCurrentTabByTag(item.linkto.value);
        String currentTabTag = tabHost.getCurrentTabTag();
        if (currentTabTag != null && currentTabTag.equals(item.linkto.value)) {
            layoutTopBar.setVisibility(View.VISIBLE);
        } else {
            NearbyListConnectionsActivity.start(self(), NearbyListConnectionsActivity.NearMeStartParameters.builder()
                    .start()
                    .showSearchTypeSelector(false)
                    .initialSearch(NearMeSearchType.PAGES)
                    .showAppBar(true)
                    .setSearchTypesListener(onNearMeSearchTypeChangedListener)
                    .build());
        }

    }

    @Override
    public void onShareClick() {
        // Shares from the current child activity with the loading dialog showing; the completion
        // callback records the share and hides the dialog.
        ShareUtils shareUtils = new com.belredex.allysian.utils.ShareUtils(getCurrentActivity());
        showLoadingLoginUi();
        shareUtils.shareTheApp(() -> {
            mainPresenter.shareApp();
            hideLoadingLoginUi();
        });
    }

    @Override
    public void onSelfieClick(WhiteLabelSettingResponse.LinktoData linktoData) {
        // The selfie task is requested only with both a presenter and link data. The Altazo task
        // list is passed as it currently stands in the singleton.
        if (mainPresenter != null && linktoData != null)
            mainPresenter.getTaskTypeSelfie(AltazoManager.getInstance().getTasksResponse(), linktoData, linktoData.value);
    }

    @OnClick(R.id.btnMenu)
    public void onMenuButtonClick() {
        // Ignored during an animation; otherwise toggles the menu.
        if (blockUI)
            return;
        if (!isMenuOpened)
            openMenu();
        else
            closeMenu();
    }

    @OnClick(R.id.imgSetting)
    public void tapedOnSetting() {
        // Opens settings and closes the menu with no blockUI check.
        Navigator.openSettingActivity(this);
        closeMenu();
    }

    @OnClick(R.id.imgUser)
    public void tapedOnAvatar() {
        if (blockUI)
            return;
        // Closes the menu before opening the profile, only when it was open and idle.
        if (isMenuOpened) {
            closeMenu();
            UserDBEntity localUserDBEntity = UserDBEntity.get();
            if (localUserDBEntity == null) {
                return;
            }
            Navigator.openUserProfile(getContext(), localUserDBEntity.user_id);
        }
    }

    @OnClick(R.id.maskView)
    public void onMaskClick() {
        if (blockUI)
            return;
        // A mask tap clears any pending after-close action and closes the menu.
        openAfterMenuClosed = OpenAfterMenuClosed.NONE;
        closeMenu();
    }

    @OnClick(R.id.btnLogout)
    public void tapedOnLogOut() {
        // Also reached by the forced-logout socket event and the logout EventBus event; ignored
        // while a menu animation runs.
        if (blockUI)
            return;
        mainPresenter.processLogout(this);
    }

    @Override
    public void hideSoftKeyboard() {
        // Posted to the decor view's queue, so the keyboard is hidden on the main thread after the
        // current work.
        getWindow().getDecorView().getRootView().post(() -> UIUtils.hideSoftKeyboard(self()));
    }

    @Override
    public void updateChecked(String version, boolean alertUpdate, boolean requiredUpdate) {
        // Only an alert or required update shows the dialog; a null version falls back to the
        // built-in version string, and mainContainer is passed as the blur target.
        if (alertUpdate || requiredUpdate) {
            Bundle params = new Bundle();
            if(version== null){
                version = "5.6.7";
            }
            params.putString("current_version", version);
            params.putBoolean("alert_update", alertUpdate);
            params.putBoolean("required_update", requiredUpdate);
            params.putInt("blur_id", R.id.mainContainer);
            DialogFactory.showUpdateDialog(getFragmentManager(), params, this);
        }
    }

    public boolean isMenuOpen() {
        return isMenuOpened;
    }

    protected void onNeverAskContactsSelected() {
        // Explains the address book permission; allow opens the device app settings and
        // don't-allow dismisses.
        permissionDialog = DialogHelper.constructAlertDialogWithTwoButtons(self(),
                getString(R.string.address_book_permission_dialog_title),
                getString(R.string.address_book_permission_dialog_message),
                getString(R.string.dialog_allow_button_title),
                getString(R.string.dialog_dont_allow_button_title),
                new DialogHelper.OnDialogYesNoButtonClickedListener() {
                    @Override
                    public void onYesClick() {
                        Navigator.openDeviceAppSetting(MainActivity.this);
                    }

                    @Override
                    public void onNoClick() {
                        permissionDialog.dismiss();
                    }
                });
        permissionDialog.show();
    }

    protected void syncAddressBook() {
        // the contact sync runs at most once per activity instance
        if (!isShowDialogSyncContact)
            return;
        // Records that sync is allowed, then reads contacts only when the stored user has a valid
        // phone.
        isShowDialogSyncContact = false;
        UserDBEntity localUserDBEntity = UserDBEntity.get();
        FileUtils.setStringPreference(self(), "is_allowed_sync_contact", "ALLOWED");
        if (localUserDBEntity != null && PhoneUtils.isValid(localUserDBEntity.phone))
            syncAddressBookPresenter.takeContacts(getContentResolver());
    }

    protected void locationAccess() {
        // Drops any open permission dialog once location is granted.
        if (permissionDialog != null && permissionDialog.isShowing())
            permissionDialog.dismiss();
        Timber.d("Access Location Granted");
    }

    void accessLocationDenied() {
        Timber.d("Access Location Denied");
        if (permissionDialog != null && permissionDialog.isShowing())
            permissionDialog.dismiss();
        // After a denial the location request is started again through the dispatcher.
        MainActivityPermissionsDispatcher.locationAccessWithPermissionCheck(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters EventBus and the receivers, clears the tabs and drops presenters, adapter
        // and views; super.onDestroy runs before the last listener fields are nulled.
        SkylabApplication.IS_APP_OPEN = false;
        searchBar.removeSearchMentionableListener(this);
        EventBus.getDefault().unregister(this);
        tabHost.clearAllTabs();
        tabHost = null;
        if (syncAddressBookPresenter != null) {
            syncAddressBookPresenter.unbindView(this);
            syncAddressBookPresenter = null;
        }
        secondNavigationAdapter = null;
        permissionDialog = null;
        downloadImageCompleteListener = null;
        mainPresenter = null;
        mainLiveStreamPresenter = null;
        if (missLoadBottomBars != null) {
            missLoadBottomBars.clear();
            missLoadBottomBars = null;
        }
        txtChatCount = null;
        WhiteLabelSettingActivity.unbindDrawables(findViewById(android.R.id.content));
        unregisterBroadcast();
        unregisterBroadcastConnection();
        unregisterBroadcastChat();
        super.onDestroy();
        updateInfoReceiver = null;
        simpleListener = null;
        System.gc();
    }

    private void registerBroadcastChat() {
        IntentFilter intentFilter = new IntentFilter("com.belredex.allysian.update.info.user");
        // Registered on getContext(), which is this activity.
        getContext().registerReceiver(updateInfoReceiver, intentFilter);
    }

    private void unregisterBroadcastChat() {
        try {
            // Unregistering an unregistered receiver throws, so the exception is logged and
            // ignored.
            if (updateInfoReceiver != null)
                getContext().unregisterReceiver(updateInfoReceiver);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    @OnClick(R.id.liveStreamImageButton)
    public void onViewClicked() {
        // With streams available the presenter chooses the list screen or the first active stream,
        // and a null choice shows the no-stream toast; without streams it tries the application
        // stream. The layout refreshes either way.
        if (mainLiveStreamPresenter != null && mainLiveStreamPresenter.areLiveStreamsAvailable()) {
            Boolean shouldTransition = mainLiveStreamPresenter.shouldTransitionToLiveStreamListView(UserDBEntity.get());
            if (shouldTransition != null) {
                if (shouldTransition) {
                    Intent intent = new Intent(this, LiveStreamListActivity.class);
                    startActivity(intent);
                } else {
                    mainLiveStreamPresenter.startFirstActiveLiveStreamAvailableIfAble();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.no_livestreamavailable), Toast.LENGTH_LONG).show();
            }
        } else {
            mainLiveStreamPresenter.startApplicationLiveStreamIfAble();
        }

        if (liveStreamContentLayout != null)
            liveStreamContentLayout.refreshView();
    }

    @Override
    public void notifyPropertyChanged(String propertyName) {
        // Property names from the presenter set the live icon's image or visibility; other names
        // are ignored.
        if (propertyName != null) {
            switch (propertyName) {
                case "live_stream_icon_id":
                    imgLive.setImageResource(mainLiveStreamPresenter.getLiveStreamIconId());
                    break;
                case "show_live_stream_icon":
                    imgLive.setVisibility(mainLiveStreamPresenter.shouldShowLiveStreamIcon() ? View.VISIBLE : View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void liveStreamDataHasChanged(List<ILiveStreamDataManager.LiveStreamData> liveStreamDataList) {

    }

    @Override
    public void refreshView() {

    }

    @Override
    public void updateLiveStreamsForDisplay(List<LiveStreamListItemAdapterModel> liveStreamListItemAdapterModelList) {

    }

    private MainActivity self() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(Throwable onError) {

    }

    @Override
    public void ignore() {

    }

    @Override
    public void showErrorSyncUi(Throwable onError) {

    }

    @Override
    public void showContentSyncUi() {

    }

    @Override
    public void showLoadingSyncUi() {

    }

    private void listenSocketEvent() {
        // Each listener is joined once (onCreate, and onResume until the socket has its handlers).
        if (userSecuritySocketEvents == null || userSecuritySocketEvents.isEmpty()) {
            com.belredex.allysian.event_bus.socket.SocketManager socketManager = com.belredex.allysian.Dependencies.getSocketManager();
            // connect returns the security listener map; while it is empty the other listeners are
            // not joined and the next onResume tries again.
            userSecuritySocketEvents = socketManager.connect(userSecurityListener);
            if (!userSecuritySocketEvents.isEmpty()) {
                socketManager.connect(simpleListener);
                socketManager.connect(suspendedSocketListener);
            }
        }
    }

    @OnClick(R.id.imvChangeViralityContest)
    public void onChangeViralityContest() {
    }
}
