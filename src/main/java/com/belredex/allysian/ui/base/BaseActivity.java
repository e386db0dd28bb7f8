/*
 * Base class for the app's screens. It puts each screen's layout into a shared frame that also
 * holds an in-app chat banner, an exploded-chat banner, an offline alert and a bottom audio player
 * slot. It registers broadcast receivers in lifecycle pairs: connection and white-label receivers
 * from onCreate to onDestroy, and chat, exploded-room and badge receivers from onStart to onStop.
 * Won badges pass through a presenter so that at most one badge dialog is open and the rest are
 * saved for later. On resume and on return to the foreground it checks the third-party login
 * session and offers logout when verification fails.
 */
package com.belredex.allysian.ui.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.CallbackManager;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.NotificationResourceType;
import com.belredex.allysian.data.repository.BadgesDataRepository;
import com.belredex.allysian.data.repository.datastorage.BadgeDataStoreFactory;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.badges.GetBadgesListToShow;
import com.belredex.allysian.event_bus.badges.WinBadge;
import com.belredex.allysian.event_bus.broadcast.UpdateWLSetting;
import com.belredex.allysian.event_bus.models.EventPushNotification;
import com.belredex.allysian.event_bus.socket.SaveBadgeId;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionVerifier;
import com.belredex.allysian.presentation.audioplayer.AudioFullScreenActivity;
import com.belredex.allysian.presentation.audioplayer.PlayerBottom;
import com.belredex.allysian.services.UpdateReceiver;
import com.belredex.allysian.altazo.ShareHelp;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.card.CardDetailsActivity;
import com.belredex.allysian.ui.chat.ChatHomeActivity;
import com.belredex.allysian.ui.chat.compose.ComposeChatActivity;
import com.belredex.allysian.ui.chat.conversations.ConversationActivitySkylab;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.contests.badges.Badge;
import com.belredex.allysian.ui.home.contests.badges.detail.BadgeDetailDialog;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.tags.TagMenuActivity;
import com.belredex.allysian.ui.tags.details.TagDetailsActivity;
import com.belredex.allysian.ui.training.comment.TrainingCommentActivity;
import com.belredex.allysian.ui.user.UserLogOut;
import com.belredex.allysian.ui.view.ChatExplodedView;
import com.belredex.allysian.ui.view.ChatNoficationView;
import com.belredex.allysian.ui.view.MentionsEditText;
import com.belredex.allysian.ui.welcome.SplashActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.LocaleUtil;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.app.Foreground;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.services.LocationService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public abstract class BaseActivity extends BaseLaunchActivity implements BaseActivityView,
		ChatNoficationView.ChangeFocusListener, BadgeDetailDialog.BadgeDetailDialogListener, Foreground.Listener,
		com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks,
		com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {

	public static final String CHAT_MESSAGE = "chat_message";
	public static final String EXPLOSE_CHAT_ROOM_MESSAGE = "explose_chat_room_message";
	public static final String WON_BADGE_MESSAGE = "won_badge";
	public static final String PUSH_NOTIFICATION_IN_APP = "push_notification_in_app";

	/**
	 * Static, so every screen shares it; showAudioPlayer reads it in setContentView and onResume,
	 * and true is the value that makes the player visible.
	 */
	public static boolean isHideAudioPlayer = false;
	private Unbinder unbinder;

	private UserDBEntity currentUser;

	private ChatNoficationView chatNoficationView;
	private ChatExplodedView chatExplodedView;
	private UpdateReceiver updateReceiver;
	private TextView tvAlertNoConnection;
	private UpdateWLSetting broadCast;
	/**
	 * Created in onCreate holding only "normal", so setBadgeKeys works only after super.onCreate
	 * has run; the same list is passed to GetBadgesListToShow and to each later fetch.
	 */
	private List<String> badgeKeys;
	public CallbackManager callbackManager;

	private BaseActivityPresenter baseActivityPresenter;

	/**
	 * Guard that keeps badge dialogs one at a time: set just before a badge is shown, cleared in
	 * dismissBadgeDialog; while set, newly won badges are handed to the presenter instead of
	 * shown.
	 */
	protected boolean isVisibleBadgePopUp = false;

	public static void setIsHideAudioPlayer(boolean val) {
		isHideAudioPlayer = val;
	}

	/**
	 * Posted by hideExplodeChatNotification; checks visibility first so a banner already closed is
	 * left alone.
	 */
	private Runnable explodeChatNotificationRunnable = new Runnable() {
		@Override
		public void run() {
			if (chatExplodedView.isVisible()) {
				chatExplodedView.hideChatNotification();
			}
		}
	};
	/**
	 * Cleared while the chat banner has focus (onChangeFocus), so a pending hide runnable that
	 * fires then leaves the banner on screen.
	 */
	private boolean isHideChatNotification = true;
	private Handler chatNotificationHandler = new Handler();

	private Runnable chatNotificationRunnable = new Runnable() {
		@Override
		public void run() {
			if(isHideChatNotification)
				chatNoficationView.hideChatNotification();
		}
	};
	private Handler explodeChatNotificationHandler = new Handler();
	private WinBadge lastWinBadge;
	@Inject
	public UserLogOut userLogout;
	@Inject
	public IOAuthSessionIdentifierProvider iOAuthSessionIdentifierProvider;
	@Inject
	public IOAuthSessionVerifier iOAuthSessionVerifier;

	/**
	 * Delivers new-message pushes to the banner. When this screen runs inside MainActivity it
	 * drops only pushes whose nested user is the current user. Otherwise it drops the current
	 * user's own pushes unless they are selfie-win badge notices, and it drops pushes for the room
	 * already open in a conversation screen.
	 */
	private BroadcastReceiver chatReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final EventPushNotification newChatMessageEvent = Parcels.unwrap(intent.getParcelableExtra(BaseActivity.PUSH_NOTIFICATION_IN_APP));
			if (getParent() != null && getParent() instanceof MainActivity) {

				runOnUiThread(() -> {
					// All three values must be non-null for the own-message check; a push with no
					// nested user id is always shown.
					if(newChatMessageEvent.user != null && newChatMessageEvent.user.user_id != null && currentUser != null){
						if(newChatMessageEvent.user.user_id.equals(currentUser.user_id)){
							return;
						}
					}
					showDefaultNotification(newChatMessageEvent);
				});
				return;
			}
			// The standalone path compares the push's top-level user_id, not the nested user,
			// against the current user.
			if(currentUser != null && newChatMessageEvent.user_id.equals(currentUser.user_id)){
				if(newChatMessageEvent.type != NotificationResourceType.SELFIE_WIN_HAS_BADGE.getValue()) //ignore selfie win notification
					return;
			}
			// Example: with room "r1" open in a conversation screen, a push for "r1" is dropped,
			// while a push for "r2" or with an empty room id still shows the banner.
			if (BaseActivity.this instanceof ConversationActivitySkylab &&
					!TextUtils.isEmpty(newChatMessageEvent.room_id) &&
					newChatMessageEvent.room_id.equals(((ConversationActivitySkylab) BaseActivity.this).getRoomId())) {
				return;
			}

			showDefaultNotification(newChatMessageEvent);
		}

		// Registers this activity as focus listener on every show, then starts the hide timer.
		private void showDefaultNotification(EventPushNotification newChatMessageEvent) {
			runOnUiThread(() -> {
				chatNoficationView.setNewChatMessageEvent(newChatMessageEvent);
				chatNoficationView.showChatNotification();
				chatNoficationView.setChangeFocusListener(BaseActivity.this);
				BaseActivity.this.hideChatNotification();
			});
		}
	};

	/**
	 * Shows the banner only when the person who exploded the room differs from the current user;
	 * nothing happens while currentUser is null.
	 */
	private BroadcastReceiver explodeChatRoomReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final ChatRoomItem result = Parcels.unwrap(intent.getParcelableExtra(EXPLOSE_CHAT_ROOM_MESSAGE));

			runOnUiThread(() -> {
				if (currentUser != null && result.action_user != null && !currentUser.user_id.equals(result.action_user.user_id)) {
					String name;
					String imgUrl;
					UserEntity user = result.user;
					// Uses the medium image name when present and falls back to the base image
					// name.
					imgUrl = AWSUtils.getUri(user.image_path, user.image_name_med != null ? user.image_name_med : user.image_name).toString();
					name = user.displayName();
					chatExplodedView.setData(getString(R.string.exploded_a_chat_thread), name, imgUrl);
					chatExplodedView.showNotification();
					hideExplodeChatNotification();
				}
			});
		}
	};

	private BroadcastReceiver wonBadgeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final WinBadge result = Parcels.unwrap(intent.getParcelableExtra(WON_BADGE_MESSAGE));
			verifyBadgePopUp(result);
		}
	};

	/**
	 * Drops a badge whose id equals the last one received, so repeated deliveries of one win are
	 * handled once. Example: A, A, B with no dialog open shows A, ignores the second A and saves B
	 * through the presenter while A's dialog stays open. Only the previous badge is compared.
	 */
	protected void verifyBadgePopUp(WinBadge winBadge) {
		if (lastWinBadge == null || !lastWinBadge.badge.id.equals(winBadge.badge.id)) {
			lastWinBadge = winBadge;

			if(!isVisibleBadgePopUp) {
				isVisibleBadgePopUp = true;
				showBadge(winBadge.badge);
			} else {
				baseActivityPresenter.saveBadge(winBadge);
			}
		}
	}

	private void hideChatNotification() {
		isHideChatNotification = true;
		// Removing pending callbacks before posting makes each new message restart the delay
		// instead of queueing several hides.
		chatNotificationHandler.removeCallbacks(chatNotificationRunnable);
		chatNotificationHandler.postDelayed(chatNotificationRunnable, 5000); // keep the message for 5 seconds on the screen
	}

	private void hideExplodeChatNotification() {
		// Same restart pattern as the chat banner, with the same 5000 ms delay.
		explodeChatNotificationHandler.removeCallbacks(explodeChatNotificationRunnable);
		explodeChatNotificationHandler.postDelayed(explodeChatNotificationRunnable, 5000);
	}

	/**
	 * Opens the main screen in a new task and closes this one.
	 */
	protected void onFlaggedContentOrAuthor() {
		Navigator.openMainNewTask(this);
		finish();
	}

	/** The location client that onCreate starts reports here; the location service keeps the fixes itself. */
	@Override
	public void onConnected(Bundle bundle) {
		LogCat.v(getClass().getSimpleName(), "location client connected");
	}

	@Override
	public void onConnectionSuspended(int cause) {
		LogCat.v(getClass().getSimpleName(), "location client suspended: " + cause);
	}

	@Override
	public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
		LogCat.v(getClass().getSimpleName(), "location client failed: " + connectionResult);
	}

	/**
	 * Subclasses set this to skip the session check both in onResume and in onEnteredForeground.
	 */
	protected boolean ignoreOAuthValidationOnResume = false;

	/**
	 * Order matters: injection must run before anything that uses the injected session classes,
	 * and the presenter is built from use cases sharing one badge repository. currentUser is read
	 * only here, so a change of user is seen only by screens created later.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LogCat.v(getClass().getSimpleName(), "onCreate");

		// This activity is passed as context and as both client callbacks; onConnected and the two
		// failure methods only log.
		LocationService.initialize(this, this, this);

		// Set true here and in onStart, set false in onPause.
		SkylabApplication.IS_APP_OPEN = true;

		// Screens hosted inside MainActivity skip the white-label receiver; onDestroy applies the
		// same test so registration and removal stay paired.
		if (!(getParent() instanceof MainActivity)) {
			registerBroadcast();
		}

		registerBroadcastConnection();
		LocaleUtil.changeLanguage(this, FileUtils.getCurrentLanguageCode(this));
		SkylabApplication.getAppComponent().getBaseActivityComponent().inject(this);

		BadgeDataStoreFactory iDataStoreFactory = new BadgeDataStoreFactory(getContext());
		BadgesDataRepository badgesRepository = new BadgesDataRepository(iDataStoreFactory);
		badgeKeys = new ArrayList<>();
		badgeKeys.add("normal");

		currentUser = UserDBEntity.get();

		GetBadgesListToShow badgesListToShow = new GetBadgesListToShow(badgeKeys, badgesRepository, new JobExecutor(), new UIThread());
		SaveBadgeId saveBadgeId = new SaveBadgeId(new WinBadge(), badgesRepository, new JobExecutor(), new UIThread());

		baseActivityPresenter = new BaseActivityPresenter(badgesListToShow, saveBadgeId);
		baseActivityPresenter.setView(this);

		// Removed again in onDestroy; without that the listener list would keep this destroyed
		// activity.
		Foreground.get(this).addListener(this);
	}

	@Override
	public void redeemClicked() {

	}


	@Override
	public void onEnteredForeground() {
		// Unlike onResume, this goes straight to session verification without first asking the
		// verifier whether a check is needed.
		WhiteLabelSettingPresenter presenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
		if(!ignoreOAuthValidationOnResume && presenter != null && presenter.isThirdPartyLoginEnabled() && iOAuthSessionVerifier != null) {
			validateIfSessionIdExists(presenter);
		}
	}

	@Override
	public void onEnteredBackground() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (callbackManager != null && callbackManager.onActivityResult(requestCode, resultCode, data)) {
			if (!ShareHelp.doNextSocialShare(this)) {
				onFinishShareFlow(true);
			}
		}
		if (requestCode == 9283) {
			if(!ShareHelp.doNextSocialShare(this)) {
				onFinishShareFlow(true);
			}
		} else if (requestCode == 8394) {
			if(!ShareHelp.doNextSocialShare(this)) {
				onFinishShareFlow(true);
			}
		} else if (requestCode == 8123) {
			if(!ShareHelp.doNextSocialShare(this)) {
				onFinishShareFlow(true);
			}
		}
	}

	/**
	 * Empty hook for subclasses that react to the end of a share flow.
	 */
	protected void onFinishShareFlow(boolean  isCompleted) {

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void setContentView(int resLayoutId) {
		super.setContentView(R.layout.activity_base);
		chatNoficationView = (ChatNoficationView) findViewById(R.id.chatNotification);
		chatExplodedView = (ChatExplodedView) findViewById(R.id.chatExploded);
		tvAlertNoConnection = (TextView) findViewById(R.id.tvAlertNoConnection);
		ViewStub viewStub = (ViewStub) findViewById(R.id.contentView);
		viewStub.setLayoutResource(resLayoutId);
		viewStub.inflate();
		unbinder = ButterKnife.bind(this);
		showAudioPlayer();
	}

	@Override
	protected void onPause() {
		super.onPause();

		LogCat.v(getClass().getSimpleName(), "onPause");

		SkylabApplication.IS_APP_OPEN = false;
		// Analytics are flushed on every pause, not only when the app goes to the background.
		AltazoManager.getInstance().forceSaveAnalytics(true, true, null);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with playDisconnect in onStop.
		LocationService.playOnStart();

		SkylabApplication.IS_APP_OPEN = true;

		// These three receivers live only between onStart and onStop, so banners and badge dialogs
		// appear only while the screen is visible. RECEIVER_NOT_EXPORTED keeps broadcasts from
		// other apps out.
		registerBroadcastChat();
		registerBroadcastExploseRoomChat();
		registerBroadcastBadge();
	}

	protected void registerBroadcastBadge() {
		IntentFilter intentFilter = new IntentFilter("com.belredex.allysian.won_badge");
		ContextCompat.registerReceiver(getContext(), wonBadgeReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
	}

	@Override
	protected void onResume() {
		super.onResume();

		LogCat.v(getClass().getSimpleName(), "onResume");

		// The audio flag is static and may have changed on another screen, so visibility is
		// recomputed; badges queued while away are then fetched.
		showAudioPlayer();
		getBadgeList();
		if(!ignoreOAuthValidationOnResume) {
			validateOAuthSession(whiteLabelSettingPresenter());
		}
	}

	@Override
	protected void onStop() {
		super.onStop();

		LogCat.v(getClass().getSimpleName(), "onStop");

		LocationService.playDisconnect();

		unregisterBroadcastChat();
		unregisterBroadcastExploseRoomChat();
		unregisterBroadcastBadge();
	}

	/**
	 * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
	 * that case is caught and printed.
	 */
	protected void unregisterBroadcastBadge() {
		try {
			unregisterReceiver(wonBadgeReceiver);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// Mirrors the onCreate test so only a registered white-label receiver is removed.
		if (!(getParent() instanceof MainActivity)) {
			unregisterBroadcast();
		}
		unregisterBroadcastConnection();
		chatReceiver = null;
		Foreground.get(this).removeListener(this);
		baseActivityPresenter.destroy();
		super.onDestroy();

		LogCat.v(getClass().getSimpleName(), "onDestroy");
	}

	@Override
	public void onBackPressed() {

		// Screens hosted inside MainActivity hand back navigation to it; standalone screens close
		// with the slide-out animation.
		if (getParent() instanceof MainActivity) {
			((MainActivity) getParent()).onBackPressed();
		} else {
			super.onBackPressed();

			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		}
	}

	/**
	 * Adds the player fragment only when the frame is empty, so repeated calls from setContentView
	 * and onResume leave a single fragment.
	 */
	public void createAudioPlayer() {
		PlayerBottom audioPlayerFragment = new PlayerBottom();

		FragmentManager fragmentManager = getSupportFragmentManager();
		if (fragmentManager.findFragmentById(R.id.audioPlayerFrame) != null) {
			return;
		}
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(R.id.audioPlayerFrame, audioPlayerFragment);
		fragmentTransaction.commit();
	}

	/**
	 * The player shows only when the static flag is true and this screen is none of the eight
	 * listed types; for those types, or when the flag is false, the card is hidden.
	 */
	private void showAudioPlayer() {
		CardView audioPlayerView = (CardView) findViewById(R.id.playerbottom);

		if (isHideAudioPlayer == true) {
			if (this instanceof AudioFullScreenActivity || this instanceof TrainingCommentActivity || this instanceof CardDetailsActivity || this instanceof ComposeChatActivity ||
					this instanceof ConversationActivitySkylab || this instanceof TagMenuActivity || this instanceof TagDetailsActivity || this instanceof ChatHomeActivity) {
				audioPlayerView.setVisibility(View.GONE);
			} else {
				createAudioPlayer();
				audioPlayerView.setVisibility(View.VISIBLE);
			}
		} else {
			audioPlayerView.setVisibility(View.GONE);
		}
	}

	/**
	 * The receiver is created once and reused; it runs on Wi-Fi state and connectivity broadcasts.
	 */
	private void registerBroadcastConnection() {
		if (updateReceiver == null) {
			updateReceiver = new UpdateReceiver() {

				@Override
				public void handleConnection(final int state) {
					// The offline alert is not handled on the splash screen or in screens hosted
					// inside MainActivity; elsewhere it shows while CommonUtils reports no
					// network.
					if (!(BaseActivity.this instanceof SplashActivity) && (getParent() == null || !(getParent() instanceof MainActivity))) {
						boolean isConnChange = !CommonUtils.isNetworkOnline(BaseActivity.this);
						tvAlertNoConnection.setVisibility(isConnChange ? View.VISIBLE : View.GONE);
					}
				}
			};
		}

		IntentFilter intentFilter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

		registerReceiver(updateReceiver, intentFilter);
	}

	private void unregisterBroadcastConnection() {
		// Nulled after removal so a second call does nothing.
		if (updateReceiver != null) {
			unregisterReceiver(updateReceiver);
			updateReceiver = null;
		}
	}

	private void registerBroadcastChat() {
		IntentFilter intentFilter = new IntentFilter("com.belredex.allysian.new.message");
		ContextCompat.registerReceiver(getContext(), chatReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
	}

	private void unregisterBroadcastChat() {
		// chatReceiver is set to null in onDestroy, so the null check skips removal after that.
		if (chatReceiver != null) {
			getContext().unregisterReceiver(chatReceiver);
		}
	}

	private void registerBroadcastExploseRoomChat() {
		IntentFilter intentFilter = new IntentFilter("EXPLOSE_ROOM_CHAT");
		ContextCompat.registerReceiver(getContext(), explodeChatRoomReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
	}

	private void unregisterBroadcastExploseRoomChat() {
		if (explodeChatRoomReceiver != null) {
			getContext().unregisterReceiver(explodeChatRoomReceiver);
		}
	}

	private void registerBroadcast() {
		IntentFilter intentFilter = new IntentFilter("com.belredex.allysian.update.wl");
		if (broadCast == null) {
			// The receiver's callback repeats the MainActivity test and then calls onUpdateWL,
			// which finishes the screen unless a subclass overrides it.
			broadCast = new UpdateWLSetting(() -> {
				if (!(getParent() instanceof MainActivity)) {
					onUpdateWL();
				}
			});
		}

		ContextCompat.registerReceiver(getContext(), broadCast, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
	}

	protected void onUpdateWL() {
		finish();
	}

	/**
	 * Results come back through showBadgeList.
	 */
	protected void getBadgeList() {
		baseActivityPresenter.getBadgesListToShow(badgeKeys);
	}

	private void unregisterBroadcast() {
		if (broadCast != null) {
			getContext().unregisterReceiver(broadCast);
			broadCast = null;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();

			/*
			If we touched an EditText, but the parent containing the touchable view is another activity (happens when we have tabs where base activity runs as parent activity)
			then getCurrentFocus won't work
			 */
			if (v == null) {
				Activity parentActivity = getParent();
				// Walks up the chain of parent activities until one reports a focused view or the
				// chain ends.
				while (parentActivity != null && v == null) {
					v = parentActivity.getCurrentFocus();
					parentActivity = parentActivity.getParent();
				}
			}

			if (v instanceof EditText && !(v instanceof MentionsEditText) && !(v instanceof com.linkedin.android.spyglass.ui.MentionsEditText) && !(BaseActivity.this instanceof ConversationActivitySkylab)) {
				Rect outRect = new Rect();
				v.getGlobalVisibleRect(outRect);
				if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
					v.clearFocus();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
		}
		// Any exception from the normal dispatch is swallowed and the event is reported as
		// handled.
		try {
			return super.dispatchTouchEvent(ev);
		} catch (Exception e) {

		}
		return true;
	}

	@Override
	public void onChangeFocus(boolean isFocus) {
		// While the banner has focus it stays; losing focus restarts the 5 s hide delay.
		isHideChatNotification = !isFocus;
		if(!isFocus)
			hideChatNotification();
	}

	@Override
	public void dismissBadgeDialog() {
		isVisibleBadgePopUp = false;
		baseActivityPresenter.getBadgesListToShow();
	}

	protected void setBadgeKeys(List<String> badgeKeys) {
		// Appends to the list, so "normal" and keys added earlier remain.
		this.badgeKeys.addAll(badgeKeys);
	}

	@Override
	public void showBadgeList(List<WinBadge> badges) {
		for (WinBadge winBadge : badges) {
			if (!isVisibleBadgePopUp) {
				isVisibleBadgePopUp = true;
				showBadge(winBadge.badge);
			} else {
				baseActivityPresenter.saveBadge(winBadge);
			}
		}
	}

	private void showBadge(BadgeEntity badge) {
		// Opens the dialog only when the badge's user matches the current user's id, ignoring
		// case; with no current user or an empty id nothing is shown.
		if (currentUser != null && !TextUtils.isEmpty(currentUser.user_id)) {
			if (badge.user.equalsIgnoreCase(currentUser.user_id)) {
				DialogFactory.showBadgeDetailDialog(new Badge(badge), getSupportFragmentManager());
			}
		}
	}

	protected void handleErrors(Throwable throwable) {
		// A null throwable shows nothing; an IOException gets the connection message and any other
		// error the generic one.
		if (throwable == null) return;

		String fullMessage = getString(R.string.errors_unexpected);
		if (throwable instanceof IOException) {
			fullMessage = getString(R.string.errors_connection);
		}
		Toast.makeText(this, fullMessage, Toast.LENGTH_LONG).show();
	}

	void validateOAuthSession(WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
		// Runs only with a presenter, third-party login enabled and an injected verifier; the
		// verifier answers asynchronously whether a check is due.
		if(whiteLabelSettingPresenter != null && whiteLabelSettingPresenter.isThirdPartyLoginEnabled() && iOAuthSessionVerifier != null) {
			iOAuthSessionVerifier.needToVerifyOAuthSession(isNeeded -> {
				if(isNeeded) {
					validateIfSessionIdExists(whiteLabelSettingPresenter);
				}
			});
		}
	}

	void validateIfSessionIdExists(WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
		iOAuthSessionIdentifierProvider.retrieveStoredSessionId(sessionId -> {
			// A missing or empty stored session id ends the check without contacting the verifier.
			if (TextUtils.isEmpty(sessionId)) {
				return;
			}
			iOAuthSessionVerifier.performSessionVerification(whiteLabelSettingPresenter.getThirdPartyLoginNetworkUID(), sessionId, (success, dto) -> {
				// A failed verification shows the session-expired dialog, and its confirm action
				// logs the user out when the logout helper was injected.
				if(!success) {
					DialogFactory.showConfirmDialog(getContext(),
							getString(R.string.dialog_oauth_session_expired_title),
							getString(R.string.dialog_oauth_session_expired_message),
							false, (dialogInterface, i) -> { if(userLogout != null) { userLogout.logOutUser(); }}).show();
				}
			});
		});
	}
}
