/*
 * Decides where the app goes at launch and finishes once it has started the next screen. onCreate
 * keeps only the task-root instance (or a notification tap it could route), stores the account id,
 * restores the saved server URL, injects dependencies and binds the presenter. With a network
 * connection, onStart loads white-label settings, and a successful load triggers an update check
 * whose outcome (updateChecked, onErrorUpdateChecked or the dialog's ignore) leads to initialize;
 * a failed load, or no network, goes straight to initialize. initialize routes by the guest flag,
 * stored user, Facebook token, verification and onboarding state, or else asks the presenter to
 * refresh the user. That refresh ends in onUpdatedInfoUser, which logs into chat and opens a
 * notification target, the main screen or a resource screen.
 */
package com.belredex.allysian.ui.welcome;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.AccessToken;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.models.CheckUpdateRequest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.NotificationItem;
import com.belredex.allysian.data.enums.user.UserInfoStatus;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.event_bus.socket.SuspendedEvent;
import com.belredex.allysian.services.RegistrationIntentService;
import com.belredex.allysian.share.IBranchAppShareImpl;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.chat_v3.ChatManagerV3;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.notification.ResourceNotificationActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.NavigationDLHelper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.WebHelper;
import com.belredex.allysian.utils.uicomponents.PreferencesManager;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.AccountHelp;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.responses.SkylabTournamentResponse;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AccountType;
import com.altazo.sdk.enums.EVENTS;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.responses.NotificationMessageResponse;
import com.altazo.sdk.responses.ProfileResponse;
import com.altazo.utils.AutoAddFriendsUtil;

import io.branch.referral.Branch;

import java.util.UUID;

import javax.inject.Inject;

import me.leolin.shortcutbadger.ShortcutBadger;

import timber.log.Timber;

import com.belredex.allysian.utils.imagepicker.utils.FileCache;

/**
 * Acts as the presenter's SplashView, so presenter results come back through updateChecked,
 * onErrorUpdateChecked and onUpdatedInfoUser.
 */
public class SplashActivity extends BaseActivity implements SplashPresenter.SplashView {
    private static final String TAG = "SplashActivity";
    /**
     * Boolean intent extra; when true, initialize skips every login and verification check and
     * creates a new guest account instead.
     */
    public static final String EXTRA_CREATE_GUEST_ACCOUNT = "create_guest_account";
    /**
     * With updateInfoUserAttemptCount, a failing user refresh is retried at most 4 times, so there
     * are 5 calls in all before startup continues anyway.
     */
    private final int RETRY_UPDATE_INFO_USER_MAX = 4;
    /**
     * Left null on a non-root launch that returns before injection, and set to null in onDestroy,
     * which is why callbacks check it before use.
     */
    @Inject
    protected SplashPresenter splashPresenter;

    @BindView(R.id.splash_background)
    ConstraintLayout ln_Splash;
    @BindView(R.id.splash_logo)
    ImageView imgLogo;
    @BindView(R.id.ivPoweredBySkylab)
    ImageView ivPoweredBySkylabLogo;

    @Inject
    public IBranchAppShareImpl branchAppShareImpl;

    private UserDBEntity user;
    private boolean createGuestAccount;
    private int updateInfoUserAttemptCount = 0;
    /**
     * When non-null after the user refresh, a ResourceNotificationActivity is started on top of
     * the main screen with a copy of the entry intent.
     */
    private String mResourceID;
    private String deepLinkVideoId;
    private Branch branch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(">>>>", "onCreate Splash Screen");
        // Set ahead of super.onCreate so the inherited flag is already in place while the base
        // activity runs its own onCreate.
        ignoreOAuthValidationOnResume = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // When another instance already roots the task, this one never initialises; it stays open
        // only for a logged-in user whose extras carry a Altazo notification payload that was
        // handled, otherwise it closes so the running app is not restarted.
        if (!isTaskRoot()) {
            // Only checked for a logged-in user; a true result means async lookups have started
            // that will navigate and finish this instance later.
            if (UserDBEntity.loggedIn() && checkForNotificationPayload(getIntent().getExtras())) {
                //If already logged in and tried to relaunch app by opening notification.
            } else {
                //If already logged in or previously Allysian app instance started and tried to launch app again.
                //No need to restart
                finish();
            }
            return;
        }

        SharedPreferences preferences = SkylabApplication.getInstance().getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
        // user_id is written only when absent, so an existing value is never overwritten; a null
        // or -1 account id writes nothing and the check repeats on the next launch.
        if (!preferences.contains("user_id")) {
            Long accountId = AccountHelp.accountId();
            if (accountId != null && accountId != -1) {
                // commit() writes synchronously, so the id is stored before the rest of startup
                // runs.
                preferences.edit().putLong("user_id", accountId).commit();
            }
        }

        UserDBEntity.loggedInId();
        // Snapshot used by initialize; onUpdatedInfoUser reads the user again after the server
        // refresh.
        user = UserDBEntity.get();
        // Missing extras or a missing key fall back to false, which means normal startup.
        createGuestAccount = BundleHelp.getBool(getIntent().getExtras(), EXTRA_CREATE_GUEST_ACCOUNT, false);

        // Runs before the inject call below, so the API rebuild is done before this activity's
        // dependencies are provided.
        setBaseUrl();

        SkylabApplication.getAppComponent().getSplashComponent().inject(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            BundleHelp.logBundle(TAG, extras);

            // Any video_id extra, whatever its value, fixes the resource id to "9", which later
            // sends the user to ResourceNotificationActivity.
            if (extras.containsKey("video_id")) {
                mResourceID = "9";
            }
        }

        // Kept in a field so onDestroy can drop it; the white-label load reports success or
        // failure through onLoadWhiteLabelFinished.
        onLoanWhiteLabelFinished = this::onLoadWhiteLabelFinished;

        // The bundled logo shows until the presenter has a stored splash bitmap to replace it.
        imgLogo.setImageResource(R.drawable.logo_resource);
        if (splashPresenter.getSplashScreenImage() != null) {
            Bitmap bitmap = splashPresenter.getSplashScreenImage();
            imgLogo.setImageBitmap(bitmap);
        }

        // Binding here lets update-check and user-refresh results reach this activity through the
        // SplashView callbacks.
        splashPresenter.bindView(this);
        // Clears the launcher icon badge to zero, while the presenter clears its own stored badge
        // count.
        ShortcutBadger.applyCount(this, 0);
        splashPresenter.removeBadgeCount();
        ln_Splash.setBackgroundColor(Color.parseColor("#FFFFFF"));

        ivPoweredBySkylabLogo.setImageResource(R.drawable.img_skylab_powered);
    }

    /**
     * A saved base URL replaces the server API endpoint; a null or empty value keeps the current
     * one.
     */
    private void setBaseUrl() {
        String url = PreferencesManager.getBaseURL(this);
        if (!TextUtils.isEmpty(url)) {
            Timber.e("Splash -----> "+url);
            Dependencies.rebuildServerAPIWithUrl(getApplication(), url);
        }
    }


    @Override
    public void onStart() {
        Log.d(">>>>", "OnStart Splash Screen");
        super.onStart();

        // A non-root launch that stayed open was never injected; the notification handling owns
        // navigation there.
        if (branchAppShareImpl == null) {
            return;
        }

        // Offline, startup skips white-label loading, the update check and the Branch session, and
        // routes on local state only.
        if (isNetworkAvailable()) {
            FileUtils.nameDirectory = getString(R.string.app_name);
            whiteLabelSettingPresenter().bindView(this);
            // The bucket setting is applied here and again after a successful white-label load in
            // onLoadWhiteLabelFinished.
            whiteLabelSettingPresenter().s3BucketWLSetting();
            // The next step depends on this call's result: success runs the update check, failure
            // runs initialize.
            whiteLabelSettingPresenter().callWhiteLabelUserEnv(onLoanWhiteLabelFinished);
            whiteLabelSettingPresenter().downloadSplashScreenImage(null);
            // Uses whatever white-label data the presenter already holds; with none, or no logo
            // URL, the bundled logo stays.
            setupPowerBySkylabLogo(whiteLabelSettingPresenter());
            branchAppShareImpl.startSession(this);
        } else {
            initialize();
        }
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, so that case counts as
     * offline, as does a network that is not yet connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void initialize() {
        // Guest creation bypasses the file cache setup and every login check below.
        if (createGuestAccount) {
            performCreateGuestAndContinue();
            return;
        }

        FileCache fileCache = new FileCache(getApplicationContext());
        fileCache.mkdir();

        SharedPreferences preferences = getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
        // The stored email is handed to the verification screen; an empty string is used when none
        // was saved.
        String loginWith = preferences.getString("email_login", "");

        final AccessToken access_token = AccessToken.getCurrentAccessToken();
        boolean isLoggedIn = access_token != null;

        // No Facebook token counts as acceptable (for example an email login), but a token that is
        // present and expired is not. Example: stored user plus expired token gives isLoggedIn
        // true and tokenIsValid false, so the user is sent to welcome with the expiry toast.
        boolean tokenIsValid = isLoggedIn && !access_token.isExpired();
        // A stored user whose info status is null or NULL is treated as not logged in and sent to
        // the welcome screen.
        if (user != null && user.userInfoStatus != null && user.userInfoStatus != UserInfoStatus.NULL && (!isLoggedIn || tokenIsValid)) {
            // The flag is stored as a string; parseBoolean returns false for null or any value
            // other than "true" ignoring case, so a missing flag leads to verification.
            if (!Boolean.parseBoolean(PreferencesManager.getPreferenceByKey(this, "user_is_verified"))) {
                Navigator.navigateToVerificationEmailActivity(this, loginWith);
                finish();
            } else if (user.requiresOnboarding()) {
                Navigator.navigateToLocationActivity(this, false);
                finish();
            } else if (!TextUtils.isEmpty(deepLinkVideoId)) {
                Navigator.openLiveStreamOrMain(deepLinkVideoId, this);
                finish();
            } else {
                // The only branch that does not finish at once; startup continues when the
                // presenter calls onUpdatedInfoUser.
                if (splashPresenter != null) {
                    splashPresenter.updateInfoUser();
                }
            }
        } else {
            if (isLoggedIn && !tokenIsValid) {
                ToastHelp.textShort(R.string.your_facebook_login_expired_log_in_again);
            }
            Navigator.openWelcome(this);
            finish();
        }
    }

    /**
     * Signs in as a guest under a random UUID address, then stores the profile locally with that
     * username before routing the new user.
     */
    private void performCreateGuestAndContinue() {
        final String username = UUID.randomUUID().toString() + "@altazo.com";

        AltazoApiHelper.set(this, "guest_account").accountApi().performLoginAsGuest("GUEST", username, AccountType.MEMBER, (status, response, t, extras) -> {
            // Any status other than Valid does nothing here, so the splash screen stays shown.
            if (status == AltazoApiCall.Status.Valid) {
                UserDBEntity.processLoggedInUser(this, (ProfileResponse) response, username, "p@$$w0rd", null, true, (status1, response1, t1, extras1) -> {
                    // Device registration is queued whether or not a profile came back.
                    RegistrationIntentService.enqueueWork(this, new Intent(this, RegistrationIntentService.class));

                    // A null profile leads to no navigation and no finish.
                    if (response1 != null) {
                        //auto friend accounts.
                        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(getContext());
                        // The friend list arrives asynchronously and is applied independently of
                        // the navigation that follows.
                        whiteLabelDataRepository.getOnboardingUsersAddedAsFriends().subscribe(s -> {
                            AutoAddFriendsUtil.autoAddUsersAsFriends(UserDBEntity.loggedInId(), s);
                        });

                        // The true flag tells the location screen this is a freshly created
                        // account.
                        if (response1.requiresOnboarding()) {
                            Navigator.navigateToLocationActivity(this, true);
                        } else {
                            Navigator.openMainOrSettingProfile(this, getIntent());
                        }
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Returns true only when the extras hold an FCM message id and a "payload" JSON that
     * handleAltazoNotification accepts; unparsable JSON is logged and treated as no payload.
     */
    private boolean checkForNotificationPayload(final Bundle extras) {
        if (BundleHelp.contains(extras, "google.message_id")) {
            String subtitle = BundleHelp.getString(extras, "subtitle");
            String delivered_priority = BundleHelp.getString(extras, "google.delivered_priority");
            Long sent_time = BundleHelp.getLong(extras, "google.sent_time");
            Long ttl = BundleHelp.getLong(extras, "google.ttl");
            String priority = BundleHelp.getString(extras, "google.original_priority");
            String payloadJson = BundleHelp.getString(extras, "payload");
            Long from = BundleHelp.getLong(extras, "from");
            String message_id = BundleHelp.getString(extras, "google.message_id");

            String body = BundleHelp.getString(extras, "body");
            String title = BundleHelp.getString(extras, "title");
            String message = BundleHelp.getString(extras, "message");
            String key = BundleHelp.getString(extras, "collapse_key");
            String ticker = BundleHelp.getString(extras, "tickerText");

            if (!TextUtils.isEmpty(payloadJson)) {
                NotificationMessageResponse payload = null;
                // A malformed payload leaves payload null, so the method returns false and the
                // caller falls back to normal routing.
                try {
                    payload = Altazo.getInstance().getGson().fromJson(payloadJson, NotificationMessageResponse.class);
                } catch (Exception e) {
                    LogCat.e(TAG, "Failed to convert payload to NotificationMessageResponse class.", e);
                }

                if (payload != null && handleAltazoNotification(payload)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true once it has taken over navigation, even though album and tournament lookups
     * complete later in callbacks; false means the payload matched nothing this screen can open.
     */
    private boolean handleAltazoNotification(NotificationMessageResponse payload) {
        final NotificationItem anItem = AltazoProxy.toNotificationItem(payload);
        // Album notifications fetch the album first, because the target screen depends on its type
        // and flag state.
        if (anItem.action_object.isEventAnAlbum()) {
            AltazoApiHelper.set(this)
                    .accountId(UserDBEntity.loggedInId())
                    .albumApi()
                    .performGetAlbum(anItem.action_object.id, (status, response, t, extras) -> {
                        switch (status) {
                            case Valid:
                                // Flagged or hidden content or owner never opens the album; the
                                // user gets the main screen instead.
                                if (response.hasOwnerFlaggedOrHidden() || response.hasMetFlagThreshold()) {
                                    LogCat.w(TAG, "Not respecting navigation for notification with albumId {0} due to content ({1}) or " +
                                                    "user ({2}) being flagged/hidden.", response.getAlbumId(),
                                            response.hasMetFlagThreshold(), response.hasOwnerFlaggedOrHidden());
                                    Navigator.openMainOrSettingProfile(this, getIntent());
                                    finish();
                                    return;
                                }

                                if (response.getAlbumType().equals("activity")) {
                                    Navigator.openActivityCardDetail(this, AltazoProxy.toActivityItem(response));
                                    finish();
                                    return;
                                }

                                // Opens chat when the type is chat_single, chat_group, chat_smart,
                                // chat_broadcast, or GROUP with an event other than ALBUM_SHARED.
                                // Example: a GROUP album with ALBUM_SHARED passes this test and
                                // goes on to tournament or deep-link handling.
                                if (!response.getAlbumType().equals("chat_single") && !response.getAlbumType().equals("chat_group")
                                        && (!response.getAlbumType().equals("GROUP") || anItem.action_object.event.equals(EVENTS.ALBUM_SHARED.name()))
                                        && !response.getAlbumType().equals("chat_smart") && !response.getAlbumType().equals("chat_broadcast")) {
                                    if (response.getAlbumType().contains("tournament-")) {
                                        String indicator = "-";
                                        // Takes everything after the first '-'; "tournament-42"
                                        // gives "42" and id 42, while a non-numeric remainder
                                        // fails to parse, leaving -1 and the main screen.
                                        String tournamentId = response.getAlbumType().substring(response.getAlbumType().indexOf(indicator) + 1);
                                        long maxTournamentId = -1;
                                        try {
                                            maxTournamentId = Long.parseLong(tournamentId);
                                        } catch (Exception ignored) {
                                        }
                                        if (maxTournamentId != -1) {
                                            AltazoApiHelper.set(this)
                                                    .accountId(UserDBEntity.loggedInId())
                                                    .tournamentApi()
                                                    .performGetTournament(maxTournamentId, null, Ownership.MINE, (tournamentstatus, tournamentResult, t1, extras1) -> {
                                                        if (tournamentstatus.equals(AltazoApiCall.Status.Valid)) {
                                                            SkylabTournamentResponse skylabTournament = new SkylabTournamentResponse(tournamentResult);
                                                            Navigator.openTournamentGroupsActivity(this, skylabTournament, skylabTournament.getItem().getMissionId(), null);
                                                        } else {
                                                            Navigator.openMainOrSettingProfile(this, getIntent());
                                                        }
                                                        finish();
                                                    });
                                        } else {
                                            Navigator.openMainOrSettingProfile(this, getIntent());
                                            finish();
                                        }
                                    } else if (NavigationDLHelper.getDlObject(anItem.deepLinkURI).type != NavigationDLHelper.DLType.UNDEFINED) {
                                        if (getIntent() != null) {
                                            // Dropping the message id means a later
                                            // checkForNotificationPayload on this intent no longer
                                            // sees it as a notification.
                                            getIntent().removeExtra("google.message_id");
                                        }
                                        NavigationDLHelper.parseDLData(this, anItem.deepLinkURI, null);
                                    } else {
                                        Navigator.openMainOrSettingProfile(this, getIntent());
                                        finish();
                                    }
                                } else {
                                    // Chat opens with the application context because this
                                    // activity finishes immediately afterwards.
                                    ChatManagerV3.getInstance().openChat(getApplicationContext(), response);
                                    finish();
                                }
                                break;
                            // Any non-Valid album lookup falls back to the main screen.
                            default:
                                Navigator.openMainOrSettingProfile(this, getIntent());
                                finish();
                                break;
                        }
                    });
            return true;
        } else if (anItem.action_object.isEventTournament()) {

            Long missionId = null;
            // A mission parent supplies missionId; only without one does an album content id go in
            // as the string id, and both may stay null.
            if (anItem.action_object.parentType != null && anItem.action_object.parentType.equals("mission")) {
                missionId = anItem.action_object.parentId;
            }
            String tournamentMissionId = null;
            if (missionId == null && anItem.action_object.contentType != null && anItem.action_object.contentType.equals("album")) {
                tournamentMissionId = Long.toString(anItem.action_object.id);
            }

            AltazoApiHelper.set(this)
                    .accountId(UserDBEntity.loggedInId())
                    .tournamentApi()
                    .performGetTournament(missionId, tournamentMissionId, Ownership.MINE, (status, tournamentResult, t, extras) -> {
                        if (status.equals(AltazoApiCall.Status.Valid)) {
                            SkylabTournamentResponse skylabTournament = new SkylabTournamentResponse(tournamentResult);
                            if (!skylabTournament.isFlagged()) {
                                Navigator.openTournamentGroupsActivity(SplashActivity.this, skylabTournament, skylabTournament.getItem().getMissionId(), null);
                            } else {
                                Navigator.openMainOrSettingProfile(this, getIntent());
                            }
                        } else {
                            Navigator.openMainOrSettingProfile(this, getIntent());
                        }
                        finish();
                    });
            return true;
        } else if (NavigationDLHelper.getDlObject(payload.getDeepLinkURI()).type != NavigationDLHelper.DLType.UNDEFINED) {
            NavigationDLHelper.parseDLData(this, payload.getDeepLinkURI(), null);
            return true;
        }
        return false;
    }

    /**
     * Sends device manufacturer, platform and app version; the answer arrives in updateChecked or
     * onErrorUpdateChecked, and nothing is sent once onDestroy has cleared the presenter.
     */
    private void checkUpdate() {
        CheckUpdateRequest request = new CheckUpdateRequest();
        request.device = Build.MANUFACTURER;
        request.platform = "android";
        request.version = "5.6.7";

        if (splashPresenter == null) {
            return;
        }
        splashPresenter.checkUpdate(request);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes later getIntent calls, including notification checks, read
        // the new extras.
        setIntent(intent);
        branchAppShareImpl.startSession(this);
    }

    @Override
    protected void onDestroy() {
        // Clearing these lets the null checks in later callbacks skip work after the activity is
        // gone.
        onLoanWhiteLabelFinished = null;
        splashPresenter = null;
        super.onDestroy();
    }

    @Override
    public void updateChecked(final String release_note, final boolean alert_update, final boolean required_update) {
        // With neither flag set startup continues; otherwise the update dialog is shown with this
        // activity, whose ignore resumes initialize and close ends it.
        if (!alert_update && !required_update) {
            initialize();
        } else {
            Bundle bundle = new Bundle();
            // The release note travels as current_version, with the version literal as fallback
            // when it is null.
            bundle.putString("current_version", release_note == null ? "5.6.7" : release_note);
            bundle.putBoolean("alert_update", alert_update);
            bundle.putBoolean("required_update", required_update);
            // Gives the dialog the splash background view id to blur.
            bundle.putInt("blur_id", R.id.splash_background);
            DialogFactory.showUpdateDialog(getFragmentManager(), bundle, SplashActivity.this);
        }
    }

    @Override
    public void onErrorUpdateChecked() {
        initialize();
    }

    @Override
    public void onUpdatedInfoUser(final boolean success) {
        if (!success) {
            if (this.updateInfoUserAttemptCount < this.RETRY_UPDATE_INFO_USER_MAX) {
                this.updateInfoUserAttemptCount++;
                if (splashPresenter != null) {
                    splashPresenter.updateInfoUser();
                }
                return;
            }
        }

        // Read again because the refresh may have changed the stored user.
        UserDBEntity user = UserDBEntity.get();
        if (splashPresenter != null) {
            splashPresenter.loginChat(user);
        }

        Intent entryIntent = getIntent();
        // A handled notification owns navigation and finishing, so nothing else runs.
        if (checkForNotificationPayload(entryIntent.getExtras())) {
            return;
        }

        // The main screen starts first, so any resource screen started below opens on top of it.
        Navigator.openMainOrSettingProfile(this, entryIntent);

        // A resource id already set from video_id takes precedence over the RESOURCE_ID_KEY extra.
        if (TextUtils.isEmpty(mResourceID)) {
            mResourceID = entryIntent.getStringExtra("RESOURCE_ID_KEY");
        }
        if (mResourceID != null) {
            // The copy keeps every extra of the entry intent and changes only the target class.
            Intent intent = new Intent(entryIntent);
            intent.setClass(SplashActivity.this, ResourceNotificationActivity.class);
            startActivity(intent);
        }

        finish();
    }

    @Override
    public void goToGooglePlay() {
        String googlePlayURL = "https://play.google.com/store/apps/details?id=com.skylab.mindmovies";
        WebHelper.openUrlByExternalBrowser(this, googlePlayURL);
    }

    @Override
    public void close() {
        SplashActivity.this.finish();
    }

    @Override
    public void ignore() {
        initialize();
    }

    private void callDownloadApiTheFirstRun(String user_refer_id) {
        if (!PreferencesManager.getPreferenceBooleanByKey(this, "is-run-first")) {
            if (TextUtils.isEmpty(user_refer_id)) {
            }
        }
    }

    private WhiteLabelSettingPresenter.OnLoadWhiteLabelFinishedListener onLoanWhiteLabelFinished;

    /**
     * Success reapplies the bucket setting, starts the update check and loads the achievement
     * file; failure goes straight to initialize with no update check.
     */
    private void onLoadWhiteLabelFinished(boolean isSuccess) {
        if (isSuccess) {
            whiteLabelSettingPresenter().s3BucketWLSetting();
            checkUpdate();

            LogCat.d(TAG, "Loading achievement flat file");
            // Chat login runs whatever status the achievement file load reports.
            AltazoManager.getInstance().getAchievementFlatFile((status, response, t, extras) -> {
                UserDBEntity user = UserDBEntity.get();
                if (user != null) {
                    Timber.e("SplashActivity User for login ------->>>>>>>>>>>> " + user.getId() + "  " + user.first_name);
                }
                if (splashPresenter != null) {
                    splashPresenter.loginChat(user);
                }
            });
        } else {
            initialize();
        }
    }

    /**
     * Gives up silently for a null presenter, no white-label data, an empty URL or a context Glide
     * cannot use; otherwise loads the remote logo with the bundled image as placeholder and error
     * fallback.
     */
    private void setupPowerBySkylabLogo(WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
        if (whiteLabelSettingPresenter == null) {
            return;
        }
        if (whiteLabelSettingPresenter.getWLData() == null) {
            return;
        }
        String url = whiteLabelSettingPresenter.getWLData().powered_by_skylab_logo;
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (!GlideHelp.isValidContextForGlide(getContext())) {
            return;
        }
        Glide.with(getContext())
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.img_skylab_powered).fitCenter()
                        .error(R.drawable.img_skylab_powered)
                )
                .into(ivPoweredBySkylabLogo);
    }

    @Override
    public void isSuspended(SuspendedEvent event) {
        //Stay in same activity
    }
}
