/*
 * Holds the app's white-label configuration and answers the UI's questions about it: branding
 * colours, navigation tabs, dashboard buttons, wall tabs, login options, upload limits and
 * language. Settings come from two places. A bundled asset is parsed into
 * whiteLabelSettingDefault, and a server copy fetched through AltazoManager is stored in
 * whiteLabelSettingServer; both are also persisted as JSON in string preferences. getWLData
 * prefers the server copy and falls back to the default, and nearly every getter goes through it.
 * callWhiteLabelUserEnv performs the full startup load, while updateWLSetting, wired to socket
 * events by listenSocketEvent, is a lighter refresh. Images named in the settings are fetched with
 * one shared OkHttpClient and cached on disk under derived titles, so each download method and its
 * matching file getter must derive the title the same way.
 */
package com.belredex.allysian.ui.white_label;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.belredex.allysian.Constants;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.UserEnv;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse.ActionsActionDashboardBackground;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse.ActionsActionDashboardButtonAlignment;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse.ActionsActionDashboardButtonMobileIconColor;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse.ActionsActionDashboardButtonMobileRingColor;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse.ActionsActionDashboardButtonMobileRingEnabled;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse.ActionsActionDashboardButtonMobileRingWidth;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse.ActionsActionDashboardButtonMobileTextColor;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse.ActionsActionDashboardButtonRowPadding;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse.ActionsActionDashboardHeights;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse.ActionsActionDashboardLayout;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse.ActionsDashboardButtons;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse.ActionsDashboardButtonsBody;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse.AppSettings;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse.AvatarPack;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse.BrandingAsset;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse.DefaultLanguage;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse.DisableAbilityToChangeEmailAndPassword;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse.HaveAbilityToAddContacts;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse.HaveAbilityToStartChat;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse.HomeScreenFeature;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse.MobileMainNavigationItemColor;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse.MobileNavigation;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse.OnboardingMobileScreenLoadingScreenImage;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse.OnboardingMobileScreenWelcomeBg2;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse.OnboardingMobileStartScreen;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse.OnboardingMobileTPCEnabled;
import com.belredex.allysian.data.api.models.WhiteLabelSettingUserEnvResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.CDNRepository;
import com.belredex.allysian.data.repository.ExperiencesRepository;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.event_bus.socket.SocketManager;
import com.belredex.allysian.preferences.AppSharedPreferences;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoSettings;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.interfaces.IRecognitionWallEnabler;
import com.belredex.allysian.ui.setting.setting_notifications.NotificationItems;
import com.belredex.allysian.ui.setting.setting_notifications.NotificationType;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.listener.SimpleCallBack;
import com.altazo.sdk.enums.Visibility;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

import ul.aws.AWSManager;

/**
 * Presenter that both serves white-label lookups and implements IRecognitionWallEnabler from the
 * same merged settings. State lives in instance fields, so a new instance starts with empty caches
 * and reloads lazily from the persisted preferences the first time getWLData is called.
 */
public class WhiteLabelSettingPresenter extends Presenter<WhiteLabelSettingPresenter.View> implements IRecognitionWallEnabler {

    /**
     * Flag values as they appear in the settings strings. ON is compared with String.equals, so
     * the match is exact and case-sensitive: "ON" or "On" counts as off in
     * isThirdPartyLoginEnabled, isThirdPartyLoginOnlyEnabled and isActivityWallEnabled.
     */
    public static final String OFF = "off";
    public static final String ON = "on";
    /**
     * Returned by getActivityWallAdsFrequency when the setting is missing, empty or not a
     * parseable integer.
     */
    public static final Integer DEFAULT_ACTIVITY_WALL_ADS_FREQUENCY = 10;

    /**
     * Starting value for getOnboardingMobileTPCEnabledFacebook, kept when the onboarding block is
     * absent or reading it throws.
     */
    private static final boolean DEFAULT_FACEBOOK_ENABLED = false;
    /**
     * The guest button is shown only when onboarding_mobile_skip_button_text equals this text
     * exactly. A different case, extra whitespace or a translated label hides the button.
     */
    private static final String SHOW_GUEST_USER_BUTTON_VALUE = "Skip / Guest";
    private ServerAPI serverAPI;
    /**
     * Set only inside the Valid branches of the two white-label callbacks; it stays null until the
     * first successful load and is exposed by getUserEnv.
     */
    private UserEnv userEnv;
    /**
     * Server settings. The callbacks assign this field directly, and
     * getDataWhiteLabelSettingServer fills it lazily from the "white_label_setting_server"
     * preference. When it is non-null it always wins over the default in getWLData.
     */
    private WhiteLabelSettingResponse whiteLabelSettingServer;
    /**
     * Bundled settings from the assets. Set by loadWhiteLabelDefault, or rebuilt lazily from the
     * "white_label_setting_default_2" preference when still null.
     */
    private WhiteLabelSettingResponse whiteLabelSettingDefault;
    private Gson gson;
    private SocketManager socketManager;

    /**
     * Caches refreshed by getActionsDashboardButtonsHome and getActionsDashboardButtonsExtra. The
     * index-based button methods read the home cache directly, so they find nothing until
     * getActionsDashboardButtonsHome has run at least once.
     */
    private List<ActionsDashboardButtons> actionsDashboardButtonsHome;
    private List<ActionsDashboardButtons> actionsDashboardButtonsExtra;
    /**
     * Created lazily by getExperiencesRepository, and only once a view is attached, because it
     * needs the view's context.
     */
    private ExperiencesRepository experiencesRepository;
    /**
     * One client per presenter, shared by the single and batch downloads. Requests are enqueued,
     * so their callbacks run on OkHttp's background threads rather than the caller's thread.
     */
    private OkHttpClient client;

    public WhiteLabelSettingPresenter() {

        // Component injection runs first. serverAPI and socketManager are then read from
        // Dependencies, and socketManager must be set before listenSocketEvent is called.
        SkylabApplication.getAppComponent().getWlComponent().inject(this);
        serverAPI = Dependencies.getServerAPI();
        socketManager = Dependencies.getSocketManager();
        gson = new Gson();
        client = new OkHttpClient();
    }

    public Visibility getDefaultVisibility() {
        // Maps the four default flags to a Visibility, with false as the fallback passed to
        // parseBoolean. A missing or false private_default gives PUBLIC. Otherwise the combination
        // decides: for example private, friends and following true with followers false gives
        // FRIENDS_FOLLOWING, and private true with all three false gives PRIVATE. With no settings
        // at all the result is also PUBLIC.
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            boolean isPrivate = whiteLabel.parseBoolean(whiteLabel.private_default, false);
            if (!isPrivate) {
                return Visibility.PUBLIC;
            } else {
                boolean friends = whiteLabel.parseBoolean(whiteLabel.friends_default, false);
                boolean followers = whiteLabel.parseBoolean(whiteLabel.followers_default, false);
                boolean following = whiteLabel.parseBoolean(whiteLabel.following_default, false);
                if (friends && followers && following) return Visibility.FRIENDS_FOLLOWER_FOLLOWING;
                else if (friends && followers) return Visibility.FRIENDS_FOLLOWER;
                else if (friends && following) return Visibility.FRIENDS_FOLLOWING;
                else if (followers && following) return Visibility.FOLLOWING_FOLLOWER;
                else if (friends) return Visibility.FRIENDS;
                else if (following) return Visibility.FOLLOWING;
                else if (followers) return Visibility.FOLLOWER;
                else return Visibility.PRIVATE;
            }
        }
        return Visibility.PUBLIC;
    }

    public WhiteLabelSettingResponse.AppSettings getAppSettings() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        // Never returns null. When nothing is loaded or app_settings is absent, a fresh
        // AppSettings is returned, so callers such as getNotificationItems and changeLanguage can
        // chain calls on it directly.
        if (whiteLabel != null && whiteLabel.app_settings != null) {
            return whiteLabel.app_settings;
        } else {
            return new AppSettings();
        }
    }

    public Long getAlbumTypeIdAllBadges() {
        // Returns null both when no settings are loaded and when the field itself is unset;
        // callers cannot tell the two cases apart.
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.album_type_id_all_badges;
        } else {
            return null;
        }
    }

    public int getMaxVideoUploadSizeMB() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        // The null check on the boxed field comes before unboxing. 100 MB is used when no settings
        // are loaded or the field is absent; otherwise the configured value is returned, so a
        // setting of 250 yields 250.
        if (whiteLabel == null || whiteLabel.video_upload_max_size_mb == null) return 100;
        return whiteLabel.video_upload_max_size_mb;
    }

    public int getMaxImageUploadSizeMB() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        // Same pattern as the video limit, with 10 MB as the fallback.
        if (whiteLabel == null || whiteLabel.image_upload_max_size_mb == null) return 10;
        return whiteLabel.image_upload_max_size_mb;
    }

    public WhiteLabelSettingResponse.DiscoverSettings getDiscoverSettings(){
        // With no settings loaded, a new DiscoverSettings is returned instead of null.
        if(getWLData() != null){
            return getWLData().getDiscoverSettings();
        }
        return new WhiteLabelSettingResponse.DiscoverSettings();
    }

    public ArrayList<NotificationItems> getNotificationItems(final Context context) {
        // Friends and chat rows are added only when enabled globally, and the followers/following
        // row only when getFollowersFollowingString yields a label. Likes, comments, tagged and
        // join alerts rows are added unconditionally. Each row carries its order from AppSettings
        // for the sort below. getWLData must return settings here; the bundled default is enough.
        ArrayList<NotificationItems> notificationItems = new ArrayList<>();
        AppSettings appSettings = getAppSettings();
        if (getWLData().friendsEnabledGlobal())
            notificationItems.add(new NotificationItems(context.getString(R.string.txt_friends), NotificationType.FRIENDS, appSettings.notifications_friends_order));
        if (getWLData().chatEnabledGlobal())
            notificationItems.add(new NotificationItems(context.getString(R.string.chat), NotificationType.CHAT, appSettings.notifications_chat_order));
        notificationItems.add(new NotificationItems(context.getString(R.string.likes), NotificationType.LIKES, appSettings.notifications_likes_order));
        notificationItems.add(new NotificationItems(context.getString(R.string.comments), NotificationType.COMMENTS, appSettings.notifications_comments_order));
        String followersFollowingString = getFollowersFollowingString(context);
        if (!TextUtils.isEmpty(followersFollowingString))
            notificationItems.add(new NotificationItems(followersFollowingString, NotificationType.FOLLOWERS_FOLLOWING, appSettings.notifications_followers_following_order));
        notificationItems.add(new NotificationItems(context.getString(R.string.recognition_wall_filter_tagged), NotificationType.TAGGED, appSettings.notifications_tagged_order));
        notificationItems.add(new NotificationItems(context.getString(R.string.join_alerts), NotificationType.JOIN_ALERTS, appSettings.notifications_join_alerts_order));
        // Ascending by order. Collections.sort is stable, so rows with equal order keep the
        // insertion order above. For example, likes at 1 and comments at 1 stay
        // likes-then-comments, and a chat row at 0 moves ahead of both.
        Collections.sort(notificationItems, (notificationItems1, notificationItems2) -> Integer.compare(notificationItems1.order, notificationItems2.order));
        return notificationItems;
    }

    private String getFollowersFollowingString(Context context) {
        // Followers count as enabled when either the plain or the confirmed followers flag is on.
        // Both enabled gives a combined label joined by " / ", such as "Followers / Following".
        // Neither enabled gives null, which makes getNotificationItems skip the row.
        boolean hasFollowers = getWLData().followersEnabledGlobal() || getWLData().followersConfirmedEnabledGlobal();
        boolean hasFollowing = getWLData().followingEnabledGlobal();
        if (hasFollowers && hasFollowing) {
            return context.getString(R.string.all_followers) + " / " + context.getString(R.string.all_following);
        } else if (hasFollowers)
            return context.getString(R.string.all_followers);
        else if (hasFollowing) return context.getString(R.string.all_following);
        else return null;
    }

    public UserEnv getUserEnv() {
        return userEnv;
    }

    public void loadWhiteLabelDefault(Context context) {
        try {
            // Reads and parses the bundled JSON on the calling thread. The raw text is also stored
            // in preferences so getWhiteLabelSettingDefault can rebuild the default later without
            // reading the asset again.
            String json = FileUtils.readFileFromAssets(context, "whitelabel/whitelabel.json");
            whiteLabelSettingDefault = gson.fromJson(json, WhiteLabelSettingResponse.class);
            FileUtils.setStringPreference(context, "white_label_setting_default_2", json);
        } catch (Exception e) {
            String json = FileUtils.readFileFromAssets(context, "whitelabel/whitelabel.json");
            whiteLabelSettingDefault = gson.fromJson(json, WhiteLabelSettingResponse.class);
            FileUtils.setStringPreference(context, "white_label_setting_default_2", json);
        }
    }

    public HomeScreenFeature.Item getCommunityImpactWidgetSetting() {
        // Returns the first item whose key matches, or null when there are no settings, no feature
        // list, or no such item.
        WhiteLabelSettingResponse wL = getWLData();
        if (wL != null && wL.home_screen_feature != null && wL.home_screen_feature.items != null) {
            for (HomeScreenFeature.Item item : wL.home_screen_feature.items) {
                if ("home_screen_feature_community_impact".equals(item.key)) {
                    return item;
                }
            }
        }
        return null;
    }

    public void callWhiteLabelUserEnv(final OnLoadWhiteLabelFinishedListener loadWhiteLabelFinishedListener) {
        // The default is loaded synchronously before the asynchronous request starts. This gives
        // getWLData a fallback while the request is in flight and after it fails.
        Context applicationContext = SkylabApplication.getInstance();
        loadWhiteLabelDefault(applicationContext);
        AltazoManager.IOnWhiteLabelLoaded execution = (iOnWhiteLabelLoadedDataSource, whiteLabelSettingResponse, throwable, bundle) -> {
            switch (iOnWhiteLabelLoadedDataSource){
                case Valid:
                    if (whiteLabelSettingResponse != null) {
                        // Both parts are persisted as JSON before the fields are assigned.
                        // user_env and wl_items go under separate keys, and only the wl_items key
                        // is read back by getWhiteLabelSettingServer when the field is null.
                        FileUtils.setStringPreference(applicationContext, "white_label_setting_user_env", gson.toJson(whiteLabelSettingResponse.user_env));
                        FileUtils.setStringPreference(applicationContext, "white_label_setting_server", gson.toJson(whiteLabelSettingResponse.wl_items));
                        // These fields must be assigned before changeLanguage, the view and the
                        // listener run. Those steps read settings through getWLData and
                        // getAppSettings, and would otherwise see the previous or bundled data.
                        whiteLabelSettingServer = whiteLabelSettingResponse.wl_items;
                        userEnv = whiteLabelSettingResponse.user_env;
                        CDNRepository cdnRepository = CDNRepository.getInstance();
                        // Altazo needs both the private token and the app key. If either is
                        // missing, every Altazo setting is cleared before init. The CDN url is set
                        // only on the success branch, so on failure the repository keeps its
                        // previous value.
                        if (whiteLabelSettingServer == null || TextUtils.isEmpty(whiteLabelSettingServer.altazo_app_private_token) || TextUtils.isEmpty(whiteLabelSettingServer.altazo_app_key)) {
                            AltazoSettings.setPublicApiKey(null);
                            AltazoSettings.setPrivateApiKey(null);
                            AltazoSettings.setRestKey(null);
                            AltazoSettings.setServerHost(null);
                            AltazoSettings.setPasswordResetReferrer(null);
                            AltazoSettings.initAltazo();
                            Timber.e(" ------------ > Failed setup Altazo SDK < ------------");
                        } else {
                            AltazoSettings.setPublicApiKey(whiteLabelSettingServer.altazo_app_key);
                            AltazoSettings.setPrivateApiKey(whiteLabelSettingServer.altazo_app_private_token);
                            AltazoSettings.setServerHost(whiteLabelSettingServer.altazo_host_url);
                            AltazoSettings.setPasswordResetReferrer(whiteLabelSettingServer.altazo_password_reset_referrer_url);
                            AltazoSettings.initAltazo();
                            cdnRepository.setCDNurl(whiteLabelSettingServer.technical_other_cdn_url);
                        }
                        // The env id and the is_default flag are written together, and only when
                        // the env id is present. A response without one leaves the previously
                        // stored values in AppSharedPreferences.
                        if (userEnv != null && userEnv.user_env_id != null) {
                            AppSharedPreferences.getInstance().putString(applicationContext, AppSharedPreferences.PREF_KEY.ENV_ID, userEnv.user_env_id);
                            AppSharedPreferences.getInstance().putBoolean(applicationContext, AppSharedPreferences.PREF_KEY.IS_DEFAULT_EXP, userEnv.is_default);
                            Timber.tag("CompanyId>>>>>").e(userEnv.company);
                            Timber.tag("DefaultPlanet>>>>>").e("%s", userEnv.is_default);
                        }
                        // Registered on both Altazo branches, so the application always holds the
                        // current repository instance.
                        SkylabApplication.setCdnRepository(cdnRepository);
                        // The repository exists only after a view has been attached. When none is
                        // attached yet, saving the current experience is skipped.
                        if(getExperiencesRepository() != null) getExperiencesRepository().saveCurrentUserExperience(userEnv);
                        // Runs after the fields are assigned, so getAppSettings inside
                        // changeLanguage resolves against the new server settings.
                        changeLanguage(applicationContext, userEnv);
                        // Tag sync is started and not awaited. The view and listener are notified
                        // right after, while the tag requests may still be running.
                        syncTags();
                        // The view may have detached while the request ran, so it is read once and
                        // checked for null before showSuccessUi.
                        final View vHolder = view();
                        if (vHolder != null) {
                            vHolder.showSuccessUi();
                        }
                        if (loadWhiteLabelFinishedListener != null) {
                            loadWhiteLabelFinishedListener.onLoadWhiteLabelFinished(true);
                        }
                        break;
                    }
                    // a valid status without a response is handled as a failure
                case Exception:
                    // The Exception case prints the throwable and then falls through into the Null
                    // and Invalid handling. The listener therefore gets false and the saved
                    // experience is cleared, while whiteLabelSettingServer and userEnv keep
                    // whatever they held before.
                    if(throwable != null) throwable.printStackTrace();
                case Null:
                case Invalid:
                    if (loadWhiteLabelFinishedListener != null)
                        loadWhiteLabelFinishedListener.onLoadWhiteLabelFinished(false);
                    // Clears the current experience on failure, but only when the repository
                    // already exists.
                    if (getExperiencesRepository() != null) getExperiencesRepository().saveCurrentUserExperience(null);
                    break;
            }
        };
        // true here and false in updateWLSetting are passed straight to AltazoManager. This is the
        // startup variant.
        AltazoManager.getInstance().getWhiteLabel(true, execution);
    }

    private void syncTags() {
        // Needs a logged-in user, because each tag request is keyed by that user's id; without one
        // nothing is reset or fetched.
        if (UserDBEntity.get() == null) return;
        String user_id = UserDBEntity.get().user_id;
        TagsDataRepository tagsDataRepository = new TagsDataRepository(Dependencies.getServerAPI());
        // Local tag data is reset before the three fetches, so the data is rebuilt from the new
        // responses.
        tagsDataRepository.resetAllData();
        // Each of the three requests runs on the io scheduler with no observeOn, so results and
        // errors are handled on io threads. The subscriptions are independent: one failing only
        // prints its error and does not cancel the others.
        tagsDataRepository.getBehaviorTags(user_id).subscribeOn(Schedulers.io()).subscribe(getProfileTagListResponse -> {
            if (getProfileTagListResponse != null) {
                Timber.e("getBehaviorTags ----> " + getProfileTagListResponse.count);
            }
        }, Throwable::printStackTrace);
        tagsDataRepository.getIdentityTags(user_id).subscribeOn(Schedulers.io()).subscribe(getProfileTagListResponse -> {
            if (getProfileTagListResponse != null) {
                Timber.e("getIdentityTags ----> " + getProfileTagListResponse.count);
            }
        }, Throwable::printStackTrace);
        tagsDataRepository.getLocalTags(user_id).subscribeOn(Schedulers.io()).subscribe(getProfileTagListResponse -> {
            if (getProfileTagListResponse != null) {
                Timber.e("getLocalTags ----> " + getProfileTagListResponse.count);
            }
        }, Throwable::printStackTrace);
    }

    public void changeLanguage(Context applicationContext, UserEnv userEnv) {
        // Chooses the language by precedence: the user's explicit choice, then the phone language
        // when AppSettings allows it and supports that code, then the configured default code. For
        // example, with no user choice, use_phone_default_language on and a supported phone code
        // "fr", "fr" is chosen; an unsupported phone code falls back to the default. Nothing
        // happens when userEnv or its language is null.
        if (userEnv != null && userEnv.language != null) {
            String defaultLanguage;
            // The global default code in Constants is updated before the choice is made. It
            // changes even when a user-selected language ends up winning.
            Constants.DEFAULT_LANGUAGE_CODE = getAppSettings().default_language().code();
            String phoneLang = FileUtils.getPhoneLocaleLanguageCode();
            String userSelectedLanguage = FileUtils.getUserSelectedLanguageCode(applicationContext);
            boolean usePhoneDefault = getAppSettings().use_phone_default_language();
            defaultLanguage = Constants.DEFAULT_LANGUAGE_CODE;
            if (TextUtils.isEmpty(userSelectedLanguage)) {
                if (usePhoneDefault && !TextUtils.isEmpty(phoneLang) && getAppSettings().isLanguageCodeSupported(phoneLang))
                    defaultLanguage = phoneLang;
            } else {
                defaultLanguage = userSelectedLanguage;
            }
            FileUtils.setCurrentLanguageCode(applicationContext, defaultLanguage);
        }
    }

    /**
     * Lighter refresh, triggered by socket events. It persists and applies new settings and
     * resyncs tags, then broadcasts the update. It does not reinitialise Altazo, the CDN or the
     * language. Non-Valid outcomes leave the current settings untouched.
     */
    public void updateWLSetting() {
        // Persists and assigns the new settings the same way as the startup callback, but skips
        // the Altazo setup, the CDN and language steps, the view and the listener.
        Context applicationContext = SkylabApplication.getInstance();
        if (applicationContext != null) {
            AltazoManager.IOnWhiteLabelLoaded execution = (iOnWhiteLabelLoadedDataSource, whiteLabelSettingResponse, throwable, bundle) -> {
                // Only Exception and Valid have branches. Any other data source value falls out of
                // the switch without changing anything.
                switch (iOnWhiteLabelLoadedDataSource) {
                    case Exception:
                        Timber.e("Throwable");
                        break;
                    case Valid:
                        if (whiteLabelSettingResponse != null && applicationContext != null) {
                            FileUtils.setStringPreference(applicationContext, "white_label_setting_user_env", gson.toJson(whiteLabelSettingResponse.user_env));
                            FileUtils.setStringPreference(applicationContext, "white_label_setting_server", gson.toJson(whiteLabelSettingResponse.wl_items));
                            // The same two preference keys as the startup load are overwritten, so
                            // a later process restart picks up this refreshed copy.
                            whiteLabelSettingServer = whiteLabelSettingResponse.wl_items;
                            userEnv = whiteLabelSettingResponse.user_env;
                            syncTags();
                            if (getExperiencesRepository() != null) getExperiencesRepository().saveCurrentUserExperience(userEnv);
                            // The broadcast goes out last, so receivers that read getWLData or
                            // getUserEnv see the refreshed fields.
                            Navigator.sendBroadUpdateWL(applicationContext);
                        }
                        break;
                }
            };
            // Each socket event wired through listenSocketEvent starts one such request.
            AltazoManager.getInstance().getWhiteLabel(false, execution);
        }
    }

    private ExperiencesRepository getExperiencesRepository() {
        // Lazily created with the attached view's context on first use. Without a view and no
        // earlier instance it returns null, and every caller in this class checks for that.
        final View vHolder = view();
        if (experiencesRepository == null && vHolder != null) {
            experiencesRepository = new ExperiencesRepository(serverAPI, vHolder.getContext());
        }
        return experiencesRepository;
    }


    //    title home wall
    public String getTitleHomeWallTitle() {
        // Returns the title of the first item keyed as the activity feature, or null when there is
        // no such item.
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null && whiteLabel.home_screen_feature != null && whiteLabel.home_screen_feature.items != null) {
            for (HomeScreenFeature.Item item : whiteLabel.home_screen_feature.items) {
                if ("home_screen_feature_activity".equals(item.key)) {
                    return item.title();
                }
            }
        }
        return null;
    }

    //  color of Voting Contest countdown timer
    public String getVotingContestCountdownTimerBkgrdColor() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        // Falls back to white when no voting-contest item exists. If the item exists, its own
        // value is returned unchanged, even if null.
        if (whiteLabel != null && whiteLabel.home_screen_feature != null && whiteLabel.home_screen_feature.items != null)
            for (HomeScreenFeature.Item item : whiteLabel.home_screen_feature.items)
                if ("home_screen_feature_voting_contest".equals(item.key))
                    return item.votingContestCountdownTimerBkgrndColor();
        return "#FFFFFF";
    }

    //  has stacked enabled ?
    public Pair<Boolean, Boolean> isStackedEnabled() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        // The first element is stacked_enabled and the second is stacked_counts_enabled, both from
        // the activity item. With no activity item, both default to true.
        if (whiteLabel != null && whiteLabel.home_screen_feature != null && whiteLabel.home_screen_feature.items != null)
            for (HomeScreenFeature.Item item : whiteLabel.home_screen_feature.items)
                if ("home_screen_feature_activity".equals(item.key))
                    return new Pair<>(item.stacked_enabled, item.stacked_counts_enabled);
        return new Pair<>(true, true);
    }

    //    camera audio background image
    public String getAudioImage() {
        // Returns the raw configured URL, or null when no settings are loaded.
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.camera_audio_background_url;
        }
        return null;
    }

    //    wl_bg2 : welcome_bg2
    private String getTitleWelcomeBg2() {
        // The cache title is the asset name up to its first dot, so "welcome.bg.png" becomes
        // "welcome". A name with no dot makes substring throw, and the catch then returns the
        // whole name. With no asset name, the non-empty title() is used instead, and null is
        // returned when neither is set.
        OnboardingMobileScreenWelcomeBg2 bg2 = onBoardingMobileScreenWelcomeBg2();
        if (bg2 != null) {
            String internalPath = bg2.asset_name;
            if (!TextUtils.isEmpty(internalPath)) {
                try {
                    return internalPath.substring(0, internalPath.indexOf("."));
                } catch (Throwable e) {
                    return bg2.asset_name;
                }
            } else if (!TextUtils.isEmpty(bg2.title())) {
                return bg2.title();
            }
        }
        return null;
    }

    private OnboardingMobileScreenWelcomeBg2 onBoardingMobileScreenWelcomeBg2() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.onboarding_mobile_screen_welcome_bg2;
        } else {
            return null;
        }
    }

    //    top_nav_logo
    private String getTitleLogoTopNav() {
        // Same title rule as the welcome background. The download and the file getter both call
        // this, so the image is cached and looked up under the same name.
        BrandingAsset brandingAsset = onBrandingMobileSpecificLogoTopNav();
        if (brandingAsset != null) {
            String internalPath = brandingAsset.asset_name;
            if (!TextUtils.isEmpty(internalPath)) {
                try {
                    return internalPath.substring(0, internalPath.indexOf("."));
                } catch (Throwable e) {
                    return brandingAsset.asset_name;
                }
            } else if (!TextUtils.isEmpty(brandingAsset.title())) {
                return brandingAsset.title();
            }
        }
        return null;
    }

    public BrandingAsset onBrandingMobileSpecificLogoTopNav() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.branding_mobile_specific_logo_top_nav;
        } else {
            return null;
        }
    }
    //  branding_web_specific_logo
    public BrandingAsset getBrandingWebSpecificLogo() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.branding_web_specific_logo;
        } else {
            return null;
        }
    }

    public void downloadBrandingMobileSpecificLogoTopNav() {
        // Downloads with the no-op listener overload, then stores the image under
        // getTitleLogoTopNav.
        BrandingAsset brandingAsset = onBrandingMobileSpecificLogoTopNav();
        if (brandingAsset != null) {
            downloadImage(brandingAsset.asset_path, brandingAsset.asset_name, getTitleLogoTopNav());
        }
    }

    public File getBrandingMobileSpecificLogoTopNav() {
        // Returns the cached logo only when the file exists and decodes as an image; otherwise
        // null, and the caller keeps its built-in logo.
        if (onBrandingMobileSpecificLogoTopNav() != null && isImageExist(getTitleLogoTopNav())) {
            return getLocalImage(getTitleLogoTopNav());
        }
        return null;
    }

    //   buttons
    private String getTitleButtonsBody() {
        // Same dot-stripping rule, applied to the dashboard buttons body asset.
        ActionsDashboardButtonsBody buttonsBody = actionsDashboardButtonsBody();
        if (buttonsBody != null) {
            String internalPath = buttonsBody.asset_name;
            if (!TextUtils.isEmpty(internalPath)) {
                try {
                    return internalPath.substring(0, internalPath.indexOf("."));
                } catch (Throwable e) {
                    return buttonsBody.asset_name;
                }
            } else if (!TextUtils.isEmpty(buttonsBody.title())) {
                return buttonsBody.title();
            }
        }
        return null;
    }

    private ActionsDashboardButtonsBody actionsDashboardButtonsBody() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.actions_dashboard_buttons_body;
        } else {
            return null;
        }
    }

    void downloadDashboardButtonsDaily() {
        // Fetches the buttons body image unless a valid cached copy already exists under its
        // title.
        ActionsDashboardButtonsBody dailyButtonsBody = actionsDashboardButtonsBody();
        if (dailyButtonsBody != null) {
            downloadImage(dailyButtonsBody.asset_path, dailyButtonsBody.asset_name, getTitleButtonsBody());
        }
    }

    public File getDashboardButtonsDaily() {
        // Returns the cached file only when the settings block exists and the file decodes.
        if (actionsDashboardButtonsBody() != null && isImageExist(getTitleButtonsBody())) {
            return getLocalImage(getTitleButtonsBody());
        }
        return null;
    }

    private String getTitleNavigationList(MobileNavigation.Item item) {
        // Builds the inactive-icon cache name from the last segment of png_icon_path without its
        // extension, then "-inactive-", then the item's title. For example, a path ending in
        // "icons/home.png" with title "Home" gives "home-inactive-Home". Because the title is part
        // of the name, renaming a tab changes its cache name.
        if (item != null) {
            String internalPath = item.png_icon_path;
            if (!TextUtils.isEmpty(internalPath)) {
                try {
                    Uri uri1 = Uri.parse(internalPath);
                    String lastPath = uri1.getLastPathSegment();
                    int indexBottom = lastPath.indexOf(".");
                    // indexBottom must be above zero, so a segment that starts with a dot, such as
                    // ".png", is kept whole instead of becoming empty.
                    lastPath = indexBottom > 0 ? lastPath.substring(0, indexBottom) : lastPath;
                    String inactive = "-inactive-";
                    // The compound assignment first appends the title to the infix and then
                    // appends that to the stem: "home" + ("-inactive-" + "Home").
                    lastPath += inactive += item.title();
                    return lastPath;

                } catch (Throwable e) {
                    // If the path has no segment, getLastPathSegment returns null, and the
                    // resulting exception falls back to png_icon_name.
                    return item.png_icon_name;
                }
            } else if (!TextUtils.isEmpty(item.title())) {
                return item.title();
            }
        }
        return null;
    }

    private String getTitleActiveNavigationList(MobileNavigation.Item item) {
        // Active counterpart of getTitleNavigationList. It reads png_active_icon_path and uses the
        // "-active-" infix, so the same example gives "home-active-Home". The active and inactive
        // icons therefore never share a cache file.
        if (item != null) {
            String internalPath = item.png_active_icon_path;
            if (!TextUtils.isEmpty(internalPath)) {
                try {
                    Uri uri1 = Uri.parse(internalPath);
                    String lastPath = uri1.getLastPathSegment();
                    int indexBottom = lastPath.indexOf(".");
                    lastPath = indexBottom > 0 ? lastPath.substring(0, indexBottom) : lastPath;
                    String inactive = "-active-";
                    lastPath += inactive += item.title();
                    return lastPath;

                } catch (Throwable e) {
                    return item.png_active_icon_name;
                }
            } else if (!TextUtils.isEmpty(item.title())) {
                return item.title();
            }
        }
        return null;
    }

    private MobileNavigation mobileMainNavigation() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.mobile_main_navigation;
        } else {
            return null;
        }
    }

    private OnboardingMobileScreenLoadingScreenImage splashScreen() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.onboarding_mobile_screen_loading_screen_image;
        } else {
            return null;
        }
    }

    public DisableAbilityToChangeEmailAndPassword disableAbilityToChangeEmailAndPassword() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.disable_ability_to_change_email_and_password;
        } else {
            return null;
        }
    }

    public List<MobileNavigation.Item> mainMobileNavigationList() {
        // Keeps only items whose value is exactly "on" and orders them by their order field. Items
        // with equal order keep their server order. For example, a(order 2), b(order 1), c(order
        // 2) come out as b, a, c. With no settings or no items, the result is an empty list, never
        // null.
        MobileNavigation mainmobileNavigation = mobileMainNavigation();
        List<MobileNavigation.Item> tabs = new ArrayList<>();
        if (mainmobileNavigation != null && mainmobileNavigation.items != null) {
            Map<Integer, List<MobileNavigation.Item>> tabMap = new HashMap<>();
            for (MobileNavigation.Item item : mainmobileNavigation.items) {
                if (item != null) {
                    if ("on".equals(item.value)) {
                        addItemToMap(tabMap, item, item.order);
                    }
                }
            }
            tabs = sortItemsByOrder(tabMap);
        }
        return tabs;
    }

    private void addItemToMap(Map<Integer, List<MobileNavigation.Item>> mapping, MobileNavigation.Item item, int order) {
        // validateTabMap guarantees a list exists for this order key, so the get and add that
        // follow cannot hit a missing entry.
        validateTabMap(mapping, order);
        if (item != null) {
            mapping.get(order).add(item);
        }
    }

    private void validateTabMap(Map<Integer, List<MobileNavigation.Item>> mapping, int order) {
        if (mapping == null) {
            mapping = new HashMap<>();
        }
        // A new LinkedList is created the first time an order value appears; later items with the
        // same order are appended to it.
        if (!mapping.containsKey(order)) {
            mapping.put(order, new LinkedList<>());
        }
    }

    private List<MobileNavigation.Item> sortItemsByOrder(Map<Integer, List<MobileNavigation.Item>> newTabs) {
        // Flattens the grouped map into one list, ordered by key and, within a key, by insertion
        // order.
        if (newTabs == null) {
            return new ArrayList<>();
        }
        List<Map.Entry<Integer, List<MobileNavigation.Item>>> entryList =
                new ArrayList<>(newTabs.entrySet());

        Collections.sort(entryList, new Comparator<Map.Entry<Integer, List<MobileNavigation.Item>>>() {
            public int compare(Map.Entry<Integer, List<MobileNavigation.Item>> o1,
                               Map.Entry<Integer, List<MobileNavigation.Item>> o2) {
                // Integer.compare avoids the overflow that subtracting keys could cause. Negative
                // orders are allowed and sort first.
                return Integer.compare(o1.getKey(), o2.getKey());
            }
        });
        List<MobileNavigation.Item> allItems = new LinkedList<>();
        for (Map.Entry<Integer, List<MobileNavigation.Item>> ent : entryList) {
            if (ent != null && ent.getValue() != null) allItems.addAll(ent.getValue());
        }
        return allItems;
    }

    public void downloadMainNavigation(OnDownloadImageCompleteListener downloadImageCompleteListener) {
        // Starts one download per enabled main tab using the inactive title. The listener is
        // called once per icon whose path and title are both non-empty. It runs on the caller's
        // thread for cached icons and on OkHttp threads for fetched ones.
        List<MobileNavigation.Item> mainNavList = mainMobileNavigationList();
        if (mainNavList != null) {
            for (MobileNavigation.Item item : mainNavList) {
                downloadImage(item.png_icon_path, item.png_icon_name, getTitleNavigationList(item), downloadImageCompleteListener);
            }
        }
    }

    public void downloadSplashScreenImage(OnDownloadImageCompleteListener listener) {
        OnboardingMobileScreenLoadingScreenImage splashScreenImage = splashScreen();

        if (splashScreenImage != null) {
            // The item's key is used as the cache title. If that key equals the loading-screen
            // title that downloadImage checks for, the image is fetched again on every call even
            // when it is already cached.
            downloadImage(splashScreenImage.asset_path, splashScreenImage.asset_name, splashScreenImage.key, new OnDownloadImageCompleteListener() {
                @Override
                public void onDownloadImageComplete(String path) {
                    Timber.e("-------------------------->>>>>>> " + path);
                    if (listener != null) listener.onDownloadImageComplete(path);
                }
            });
        }
    }

    //active navigation icons
    public void downloadMainNavigationActive(OnDownloadImageCompleteListener downloadImageCompleteListener) {

        // Same as downloadMainNavigation but for active icons and their active titles.
        List<MobileNavigation.Item> mainNavListActive = mainMobileNavigationList();
        if (mainNavListActive != null) {
            for (MobileNavigation.Item item : mainNavListActive) {

                downloadImage(item.png_active_icon_path, item.png_active_icon_name, getTitleActiveNavigationList(item), downloadImageCompleteListener);
            }
        }
    }

    public File getMainNavigation(MobileNavigation.Item item) {
        // Uses the same title derivation as the download, so a tab's icon is found only if its
        // path and title are unchanged since it was downloaded.
        if (item != null && isImageExist(getTitleNavigationList(item))) {
            return getLocalImage(getTitleNavigationList(item));
        }
        return null;
    }

    public File getMainNavigationDefault(MobileNavigation.Item item) {
        if (item != null) {
            // The path is built by plain concatenation, so asset_path must carry its own trailing
            // separator. For example, "nav/" and "home.png" give ".../whitelabel/nav/home.png".
            // The file is returned only if exists() is true.
            File file = new File(String.format("file:///android_asset/whitelabel/%s%s", item.asset_path, item.png_icon_name));

            if (file.exists()) {
                return file;
            }
        }
        return null;
    }

    public File getMainNavigationActive(MobileNavigation.Item item) {
        if (item != null && isImageExist(getTitleActiveNavigationList(item))) {
            return getLocalImage(getTitleActiveNavigationList(item));
        }
        return null;
    }

    public File getMainNavigationActiveDefault(MobileNavigation.Item item) {
        if (item != null) {
            // Same construction as getMainNavigationDefault, using the active icon name.
            File file = new File(String.format("file:///android_asset/whitelabel/%s%s", item.asset_path, item.png_active_icon_name));

            if (file.exists()) {
                return file;
            }
        }
        return null;
    }

    private String getTitleSecondNavigationList(MobileNavigation.Item item) {
        // Secondary tabs are named from png_icon_name up to its first dot, without the
        // active/inactive infix used by the main bar. For example "chat.png" becomes "chat". A
        // name without a dot falls back to the whole name through the catch.
        if (item != null) {
            String internalPath = item.png_icon_name;
            if (!TextUtils.isEmpty(internalPath)) {
                try {
                    return internalPath.substring(0, internalPath.indexOf("."));

                } catch (Throwable e) {
                    return item.png_icon_name;
                }
            } else if (!TextUtils.isEmpty(item.title())) {
                return item.title();
            }
        }
        return null;
    }

    private String getTitleSecondActiveNavigationList(MobileNavigation.Item item) {
        // Active variant: "chat_active.png" becomes "chat_active". The active and inactive
        // secondary icons therefore differ only if their file names differ.
        if (item != null) {
            String internalPath = item.png_active_icon_name;
            if (!TextUtils.isEmpty(internalPath)) {
                try {
                    return internalPath.substring(0, internalPath.indexOf("."));

                } catch (Throwable e) {
                    return item.png_active_icon_name;
                }
            } else if (!TextUtils.isEmpty(item.title())) {
                return item.title();
            }
        }
        return null;
    }


    private MobileNavigation mobileSecondaryNavigation() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.mobile_secondary_navigation;
        } else {
            return null;
        }
    }

    public List<MobileNavigation.Item> mainSecondaryNavigationList() {
        // Keeps items with value "on" in their server order. Unlike mainMobileNavigationList, no
        // sorting by order field is applied.
        MobileNavigation mainmobileNavigation = mobileSecondaryNavigation();
        List<MobileNavigation.Item> tabs = new ArrayList<>();
        if (mainmobileNavigation != null && mainmobileNavigation.items != null) {
            for (MobileNavigation.Item item : mainmobileNavigation.items) {
                if ("on".equals(item.value))
                    tabs.add(item);
            }
        }
        return tabs;
    }

    public File getSecondMainNavigation(MobileNavigation.Item item) {
        // The lookup title comes from the icon name only. The secondary bar can therefore share a
        // cache file with any other asset whose name has the same stem.
        if (item != null && isImageExist(getTitleSecondNavigationList(item))) {
            return getLocalImage(getTitleSecondNavigationList(item));
        }
        return null;
    }

    public File getSecondMainNavigationActive(MobileNavigation.Item item) {
        if (item != null && isImageExist(getTitleSecondActiveNavigationList(item))) {
            return getLocalImage(getTitleSecondActiveNavigationList(item));
        }
        return null;
    }

    /**
     * Each colour pair below is a private getter that returns the raw string, or null with no
     * settings, plus a public wrapper that delegates to it.
     */
    private String brandingColorsSmartTagsSelectedColor() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.branding_colors_smart_tags_selected_color;
        } else {
            return null;
        }
    }

    public String smartTagsSelectedColor() {
        return brandingColorsSmartTagsSelectedColor();
    }

    private String brandingColorsSmartTagsColor() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.branding_colors_smart_tags_color;
        } else {
            return null;
        }
    }

    public String smartTagsColor() {
        return brandingColorsSmartTagsColor();
    }

    private String brandingColorsPrivateTagsColor() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.branding_colors_private_tags_color;
        } else {
            return null;
        }
    }

    public String privateTagsColor() {
        return brandingColorsPrivateTagsColor();
    }

    private String brandingColorsPrivateTagsSelectedColor() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.branding_colors_private_tags_selected_color;
        } else {
            return null;
        }
    }

    public String privateTagsSelectedColor() {
        return brandingColorsPrivateTagsSelectedColor();
    }

    private String getBrandingColorsLinkColor() {
        WhiteLabelSettingResponse data = getWLData();
        if (data != null) {
            return data.branding_colors_link_color;
        } else {
            return null;
        }
    }

    public AvatarPack getAvatarPack() {
        // Returns the avatar pack block as configured, or null when no settings are loaded.
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.wl_special_user_avatar_pack;
        } else {
            return null;
        }
    }

    //color in dialog photo
    public String PhotoDialogSelectedColor() {
        // The photo dialog reuses the branding link colour and returns it unchanged, or null.
        if (getBrandingColorsLinkColor() != null) {
            return getBrandingColorsLinkColor();
        }
        return null;
    }

    private ActionsActionDashboardLayout actionsActionDashboardLayout() {
        // The dashboard layout, heights and alignment getters below return each block's raw value
        // string, or null when the block or its value is missing. Parsing that string is left to
        // the caller.
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.actions_action_dashboard_layout;
        } else {
            return null;
        }
    }

    public String getKindActionDashBoardLayout() {
        ActionsActionDashboardLayout actionsActionDashboardLayout = actionsActionDashboardLayout();
        if (actionsActionDashboardLayout != null && actionsActionDashboardLayout.value != null) {
            return actionsActionDashboardLayout.value;
        }
        return null;
    }

    private ActionsActionDashboardHeights actionsActionDashboardHeights() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.actions_action_dashboard_heights;
        } else {
            return null;
        }
    }

    public String getHeightActionsActionDashboard() {
        ActionsActionDashboardHeights actionsActionDashboardHeights = actionsActionDashboardHeights();
        if (actionsActionDashboardHeights != null && actionsActionDashboardHeights.value != null) {
            return actionsActionDashboardHeights.value;
        }
        return null;
    }

    private ActionsActionDashboardButtonAlignment actionsActionDashboardButtonAlignment() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.actions_action_dashboard_button_alignment;
        } else {
            return null;
        }
    }

    public String alignmentActionsActionDashboard() {
        // The private getter runs twice, and each call resolves getWLData again.
        if (actionsActionDashboardButtonAlignment() != null) {
            return actionsActionDashboardButtonAlignment().value;
        }
        return null;
    }

    public List<ActionsDashboardButtons> getActionsDashboardButtonsHome() {
        // Copies the server list into a new list and caches it, so callers can change the result
        // without touching the settings. A null server list becomes an empty list. With no
        // settings at all, the previous cache is returned, which may still be null.
        List<ActionsDashboardButtons> listActions = null;
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            listActions = new ArrayList();
            if (whiteLabel.action_dashboard_buttons_home != null) listActions.addAll(whiteLabel.action_dashboard_buttons_home);
            this.actionsDashboardButtonsHome = listActions;
        }
        return this.actionsDashboardButtonsHome;
    }

    public List<ActionsDashboardButtons> getActionsDashboardButtonsExtra() {
        // Same caching rule as the home list, kept in actionsDashboardButtonsExtra.
        List<ActionsDashboardButtons> listActions = null;
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            listActions = new ArrayList();
            if (whiteLabel.action_dashboard_buttons_extra != null) listActions.addAll(whiteLabel.action_dashboard_buttons_extra);
            this.actionsDashboardButtonsExtra = listActions;
        }
        return this.actionsDashboardButtonsExtra;
    }

    public List<ActionsDashboardButtons> getActionsDashboardButtonsAll() {
        // Concatenates home then extra buttons; for example, 3 home and 2 extra give 5 in that
        // order. Both caches are refreshed as a side effect. The result is null only when both
        // lists are null, which happens when no settings are loaded and no earlier call cached
        // anything.
        List<ActionsDashboardButtons> listActions = null;
        List<ActionsDashboardButtons> buttonsHome = getActionsDashboardButtonsHome();
        List<ActionsDashboardButtons> buttonsExtra = getActionsDashboardButtonsExtra();
        if (buttonsHome != null || buttonsExtra != null) {
            listActions = new ArrayList();
            if (buttonsHome != null) listActions.addAll(buttonsHome);
            if (buttonsExtra != null) listActions.addAll(buttonsExtra);
        }
        return listActions;
    }

    private String getTitleDashboardButtons(int index) {
        // Reads the cached home list, so getActionsDashboardButtonsHome must have run first. The
        // title is the icon name up to its first dot, such as "award.png" becoming "award", or the
        // button title when there is no icon name.
        if (actionsDashboardButtonsHome != null && actionsDashboardButtonsHome.size() > index) {
            ActionsDashboardButtons actionsDashboardButtons = this.actionsDashboardButtonsHome.get(index);
            if (actionsDashboardButtons != null) {
                String internalPath = actionsDashboardButtons.png_icon_name;
                if (!TextUtils.isEmpty(internalPath)) {
                    try {
                        return internalPath.substring(0, internalPath.indexOf("."));
                    } catch (Throwable e) {
                        return actionsDashboardButtons.png_icon_name;
                    }
                } else if (!TextUtils.isEmpty(actionsDashboardButtons.title())) {
                    return actionsDashboardButtons.title();
                }
            }
        }
        return null;
    }

    public Uri getUriActionsDashboardButtons(int index) {
        Uri uri = null;
        // A URI is built only when both the path and the name are non-empty; otherwise the result
        // is null, as it is for an index past the cache.
        if (actionsDashboardButtonsHome != null && actionsDashboardButtonsHome.size() > index) {
            ActionsDashboardButtons actionsDashboardButtons = this.actionsDashboardButtonsHome.get(index);
            if (actionsDashboardButtons != null && !TextUtils.isEmpty(actionsDashboardButtons.png_icon_path) && !TextUtils.isEmpty(actionsDashboardButtons.png_icon_name))
                uri = AWSUtils.getUri(actionsDashboardButtons.png_icon_path, actionsDashboardButtons.png_icon_name);
        }
        return uri;
    }

    public void downloadActionsDashboardButtons(int index) {
        // Nothing happens when the home cache is empty or too short for the index.
        if (actionsDashboardButtonsHome == null || actionsDashboardButtonsHome.size() <= index)
            return;
        ActionsDashboardButtons actionsDashboardButton = this.actionsDashboardButtonsHome.get(index);
        if (actionsDashboardButton != null) {
            downloadImage(actionsDashboardButton.png_icon_path, actionsDashboardButton.png_icon_name, getTitleDashboardButtons(index));
        }
    }

    public File getLocalImageActionsDashboardButtons(int index) {
        // Returns a file only when the button exists and its image, cached under
        // getTitleDashboardButtons, decodes.
        if (actionsDashboardButtonsHome == null || actionsDashboardButtonsHome.size() <= index)
            return null;
        ActionsDashboardButtons actionsDashboardButton = this.actionsDashboardButtonsHome.get(index);
        if (actionsDashboardButton != null && isImageExist(getTitleDashboardButtons(index))) {
            return getLocalImage(getTitleDashboardButtons(index));
        }
        return null;
    }

    //    title background_image
    private String getTitleBackgroundActionDashboard() {
        // Uses the asset name up to its first dot when present. Otherwise it uses title() whenever
        // it is non-null, so an empty title is returned as is, and downloadImage then skips that
        // request.
        ActionsActionDashboardBackground actionsActionDashboardBackground = actionsActionDashboardBackground();
        if (actionsActionDashboardBackground != null) {
            String internalPath = actionsActionDashboardBackground.asset_name;
            if (!TextUtils.isEmpty(internalPath)) {
                try {
                    return internalPath.substring(0, internalPath.indexOf("."));
                } catch (Throwable e) {
                    return actionsActionDashboardBackground.asset_name;
                }
            } else if (actionsActionDashboardBackground.title() != null) {
                return actionsActionDashboardBackground.title();
            }
        }
        return null;
    }

    private ActionsActionDashboardBackground actionsActionDashboardBackground() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.actions_action_dashboard_background;
        } else {
            return null;
        }
    }

    public void downloadActionsDashboardBackground() {
        // Fetches the dashboard background into the cache under getTitleBackgroundActionDashboard.
        ActionsActionDashboardBackground actionBackground = actionsActionDashboardBackground();
        if (actionBackground != null) {
            downloadImage(actionBackground.asset_path, actionBackground.asset_name, getTitleBackgroundActionDashboard());
        }
    }

    public Uri getUriActionsDashboardBackground() {
        // Needs both the asset path and the asset name. If either is empty, null is returned so
        // the caller can fall back to the cached file or a built-in background.
        ActionsActionDashboardBackground actionsActionDashboardBackground = actionsActionDashboardBackground();
        Uri uri = null;
        if (actionsActionDashboardBackground != null) {
            if (!TextUtils.isEmpty(actionsActionDashboardBackground.asset_path) && !TextUtils.isEmpty(actionsActionDashboardBackground.asset_name))
                uri = AWSUtils.getUri(actionsActionDashboardBackground.asset_path, actionsActionDashboardBackground.asset_name);
        }
        return uri;
    }

    public File getActionsDashboardBackground() {
        // Returns the cached background only when it exists and decodes.
        if (actionsActionDashboardBackground() != null && isImageExist(getTitleBackgroundActionDashboard())) {
            return getLocalImage(getTitleBackgroundActionDashboard());
        }
        return null;
    }

    //   padding
    private ActionsActionDashboardButtonRowPadding actionsActionDashboardButtonRowPadding() {
        // Padding, icon colour, ring colour, ring enabled, ring width and text colour all follow
        // the same pattern. A private getter returns the block, and the public one returns its
        // value string, or null when the block or value is missing.
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.actions_action_dashboard_button_row_padding;
        } else {
            return null;
        }
    }

    public String getPaddingActionDashboard() {
        ActionsActionDashboardButtonRowPadding rowPadding = actionsActionDashboardButtonRowPadding();
        if (rowPadding != null && rowPadding.value != null) {
            return rowPadding.value;
        }
        return null;
    }

    private ActionsActionDashboardButtonMobileIconColor actionsActionDashboardButtonMobileIconColor() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.actions_action_dashboard_button_mobile_icon_color;
        } else {
            return null;
        }
    }

    public String getIconColorActionDashBoard() {
        ActionsActionDashboardButtonMobileIconColor iconColor = actionsActionDashboardButtonMobileIconColor();
        if (iconColor != null && iconColor.value != null) {
            return iconColor.value;
        }
        return null;
    }

    private ActionsActionDashboardButtonMobileRingColor actionsActionDashboardButtonMobileRingColor() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.actions_action_dashboard_button_mobile_ring_color;
        } else {
            return null;
        }
    }

    public String getRingColorActionDashBoard() {
        ActionsActionDashboardButtonMobileRingColor ringColor = actionsActionDashboardButtonMobileRingColor();
        if (ringColor != null && ringColor.value != null) {
            return ringColor.value;
        }
        return null;
    }

    private ActionsActionDashboardButtonMobileRingEnabled actionsActionDashboardButtonMobileRingEnabled() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.actions_action_dashboard_button_mobile_ring_enabled;
        } else {
            return null;
        }
    }

    public String getEnableRingActionDashBoard() {
        ActionsActionDashboardButtonMobileRingEnabled ringEnabled = actionsActionDashboardButtonMobileRingEnabled();
        if (ringEnabled != null && ringEnabled.value != null) {
            return ringEnabled.value;
        }
        return null;
    }

    private ActionsActionDashboardButtonMobileRingWidth actionsActionDashboardButtonMobileRingWidth() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.actions_action_dashboard_button_mobile_ring_width;
        } else {
            return null;
        }
    }

    public String getWidthRingActionDashBoard() {
        ActionsActionDashboardButtonMobileRingWidth ringWidth = actionsActionDashboardButtonMobileRingWidth();
        if (ringWidth != null && ringWidth.value != null) {
            return ringWidth.value;
        }
        return null;
    }

    private ActionsActionDashboardButtonMobileTextColor actionsActionDashboardButtonMobileTextColor() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.actions_action_dashboard_button_mobile_text_color;
        } else {
            return null;
        }
    }

    public String getActionDashboardButtonMobileTextColor() {
        ActionsActionDashboardButtonMobileTextColor textColor = actionsActionDashboardButtonMobileTextColor();
        if (textColor != null && textColor.value != null) {
            return textColor.value;
        }
        return null;
    }

    private String supportEmail() {
        // Support address and subject are returned as configured, or null with no settings.
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.support_email;
        } else {
            return null;
        }
    }

    public String getSupportEmail() {
        return supportEmail();
    }

    private String supportEmailSubject() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.support_email_subject;
        } else {
            return null;
        }
    }

    public String getSupportEmailSubject() {
        return supportEmailSubject();
    }

    private WhiteLabelSettingResponse getDataWhiteLabelSettingServer() {
        // Lazy load. If the preference is empty or fails to parse, the field stays null, so the
        // next call tries the preference again.
        if (whiteLabelSettingServer == null) {
            whiteLabelSettingServer = getWhiteLabelSettingServer();
        }
        return whiteLabelSettingServer;
    }

    private WhiteLabelSettingResponse getDataWhiteLabelSettingDefault() {
        // Same lazy pattern for the bundled default, restored from its own preference key.
        if (whiteLabelSettingDefault == null) {
            whiteLabelSettingDefault = getWhiteLabelSettingDefault();
        }
        return whiteLabelSettingDefault;
    }

    private WhiteLabelSettingResponse getWhiteLabelSettingServer() {
        Context context = SkylabApplication.getInstance();
        try {
            // Gson returns null for a null string, and parse exceptions are caught and turned into
            // null, so a corrupt preference behaves as if no server copy were stored.
            String json = FileUtils.getStringPreference(context, "white_label_setting_server");
            WhiteLabelSettingResponse whiteLabel = gson.fromJson(json, WhiteLabelSettingResponse.class);
            return whiteLabel;
        } catch (Exception e) {
            return null;
        }
    }

    public WhiteLabelSettingResponse getWhiteLabelSettingDefault() {
        // Always reads the preference, not the field, so each call parses the JSON again.
        Context context = SkylabApplication.getInstance();
        try {
            String json = FileUtils.getStringPreference(context, "white_label_setting_default_2");
            WhiteLabelSettingResponse whiteLabel = gson.fromJson(json, WhiteLabelSettingResponse.class);
            return whiteLabel;
        } catch (Exception e) {
            return null;
        }
    }

    public MobileMainNavigationItemColor getMobileMainNavigationItemColor() {
        // The three navigation colour getters return the configured wrapper objects, or null when
        // no settings are loaded.
        WhiteLabelSettingResponse wl = getWLData();
        if (wl != null) {
            return wl.mobile_main_navigation_item_color;
        }
        return null;
    }

    public MobileMainNavigationItemColor getMobileMainNavigationItemColorActive() {
        WhiteLabelSettingResponse wl = getWLData();
        if (wl != null) {
            return wl.mobile_main_navigation_item_color_active;
        }
        return null;
    }

    public MobileMainNavigationItemColor getMobileMainNavigationBackgroundColor() {
        WhiteLabelSettingResponse wl = getWLData();
        if (wl != null) {
            return wl.mobile_main_navigation_bottom_bar_bg_color;
        }
        return null;
    }

    public Object getHomeScreenFeatureWidgetType() {
        // Typed as Object because the value is returned exactly as Gson produced it; callers must
        // check its runtime type.
        WhiteLabelSettingResponse wl = getWLData();
        if (wl != null) {
            return wl.home_screen_feature_widget_type;
        }
        return null;
    }

    /**
     * Returns the add-contacts setting block, or null when no settings are loaded.
     */
    public HaveAbilityToAddContacts getHaveAbilityToAddContacts() {
        WhiteLabelSettingResponse wl = getWLData();
        if (wl != null) {
            return wl.have_ability_to_add_contacts;
        }
        return null;
    }

    /**
     * Returns the start-chat setting block, or null when no settings are loaded.
     */
    public HaveAbilityToStartChat getHaveAbilityToStartChat() {
        WhiteLabelSettingResponse wl = getWLData();
        if (wl != null) {
            return wl.have_ability_to_start_chat;
        }
        return null;
    }

    private void downloadImage(String assetPath, String assetName, String title) {
        // Passes an empty listener, because the four-argument overload does nothing when its
        // listener is null.
        downloadImage(assetPath, assetName, title, new OnDownloadImageCompleteListener() {
            @Override
            public void onDownloadImageComplete(String path) {

            }
        });
    }

    private void downloadImage(String assetPath, String assetName, String title, OnDownloadImageCompleteListener downloadImageCompleteListener) {
        // The listener is required. An empty path or title means nothing is fetched and the
        // listener is not called.
        if (downloadImageCompleteListener == null) return;
        if (!TextUtils.isEmpty(assetPath) && !TextUtils.isEmpty(title)) {
            Context context = SkylabApplication.getInstance();
            // The same remote URI path is reported to the listener on a cache hit and after a
            // fresh download. The listener therefore receives the remote path, not the local file
            // location.
            Uri uriDownload = AWSUtils.getUri(assetPath, assetName);
            // The fetch is skipped when a decodable image already exists under the title. The
            // loading-screen title is the exception: it is fetched again every time so an updated
            // splash image replaces the cached one.
            if (!isImageExist(title) || "onboarding_mobile_screen_loading_screen_image".equals(title)) {
                Request request = new Request.Builder().url(uriDownload.toString()).build();
                // onFailure is not overridden here, so this code calls the listener only after a
                // successful save or on a cache hit. The save and the listener call run on an
                // OkHttp background thread.
                client.newCall(request).enqueue(new SimpleCallBack() {
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        super.onResponse(call, response);
                        if (context != null) {
                            FileUtils.saveImageFile(context, response.body().byteStream(), title);
                            downloadImageCompleteListener.onDownloadImageComplete(uriDownload.getPath());
                        }
                    }
                });
            } else {
                downloadImageCompleteListener.onDownloadImageComplete(uriDownload.getPath());
            }
        }
    }

    private String getColorMainResponse() {
        WhiteLabelSettingResponse data = getWLData();
        if (data != null) {
            return data.branding_colors_link_color;
        }
        return null;
    }

    public String colorMain() {
        // Every call with a colour writes it to the "ColorWLPreferences" file under "color_value"
        // using apply, which writes asynchronously. Code that lacks the presenter can read the
        // last known colour there. When the settings have no colour, null is returned and the
        // stored value is left as it was.
        SharedPreferences sharedPref = SkylabApplication.getInstance().getSharedPreferences("ColorWLPreferences", Context.MODE_PRIVATE);
        String colorMainResponse = getColorMainResponse();
        if (colorMainResponse != null && colorMainResponse != null) {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("color_value", colorMainResponse);
            editor.apply();
            return colorMainResponse;
        }
        return null;
    }

    private DefaultLanguage getDefaultLanguage() {
        // Reads the top-level default_language block. This is separate from the AppSettings
        // default_language that changeLanguage uses.
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.default_language;
        }
        return null;
    }

    public String defaultLanguage() {
        // Returns the language string of that block, or null when the block or its language is
        // missing.
        DefaultLanguage defaultLanguage = getDefaultLanguage();
        if (defaultLanguage != null && defaultLanguage.language != null) {
            return defaultLanguage.language;
        }
        return null;
    }


    //  S3 bucket and Cognito settings
    private String getTechnicalOtherS3BucketName() {
        WhiteLabelSettingResponse data = getWLData();
        if (data != null) {
            return data.technical_other_s3_bucket_name;
        }
        return null;
    }

    private String technicalOtherS3BucketName() {
        return getTechnicalOtherS3BucketName();
    }

    private String getTechnicalOtherCognitoPoolId() {
        WhiteLabelSettingResponse data = getWLData();
        if (data != null) {
            return data.technical_other_cognito_pool_id;
        }
        return null;
    }

    private String technicalOtherCognitoPoolId() {
        return getTechnicalOtherCognitoPoolId();
    }

    private String getTechnicalOtherAwsAccountId() {
        WhiteLabelSettingResponse data = getWLData();
        if (data != null) {
            return data.technical_other_aws_account_id;
        }
        return null;
    }

    private String technicalOtherAwsAccountId() {
        return getTechnicalOtherAwsAccountId();
    }

    private String getTechnicalOtherCognitoRoleAuth() {
        WhiteLabelSettingResponse data = getWLData();
        if (data != null) {
            return data.technical_other_cognito_role_auth;
        }
        return null;
    }

    private String technicalOtherCognitoRoleAuth() {
        return getTechnicalOtherCognitoRoleAuth();
    }

    private String getTechnicalOtherCognitoRoleUnauth() {
        WhiteLabelSettingResponse data = getWLData();
        if (data != null) {
            return data.technical_other_cognito_role_unauth;
        }
        return null;
    }

    private String technicalOtherCognitoRoleUnauth() {
        return getTechnicalOtherCognitoRoleUnauth();
    }


    //    verify if image is already downloaded
    public boolean isImageExist(String name) {
        // Decodes only the image bounds with inJustDecodeBounds, so no bitmap is allocated. A
        // missing file, a partial write or a non-image file counts as absent, which lets
        // downloadImage fetch it again.
        File imageFile = getLocalData(name);
        if (imageFile != null && imageFile.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageFile.getPath(), options);
            // BitmapFactory leaves outWidth and outHeight at -1 when the header cannot be decoded.
            return options.outWidth != -1 && options.outHeight != -1;
        }
        return false;
    }

    //  local image file, if it was downloaded
    public File getLocalImage(String name) {
        // Returns the file only after it passes the decode check; otherwise null.
        if (isImageExist(name)) {
            return getLocalData(name);
        }
        return null;
    }

    private File getLocalData(String name) {
        // Maps the title to its local file through FileUtils and returns it only when it already
        // exists on disk.
        File file = FileUtils.getLocalImageFilePath(SkylabApplication.getInstance(), name);
        if (file.exists()) {
            return file;
        }
        return null;
    }

    /**
     * Runs the AWS setup only when all five values are non-empty; if any is missing, nothing is
     * initialised. AWSManager is set up before Dependencies.configAWS runs.
     */
    @Deprecated
    public void s3BucketWLSetting() {
        String s3Bucket = technicalOtherS3BucketName();
        String poolId = technicalOtherCognitoPoolId();
        String accountId = technicalOtherAwsAccountId();
        String roleAuth = technicalOtherCognitoRoleAuth();
        String roleUnauth = technicalOtherCognitoRoleUnauth();
        if (!TextUtils.isEmpty(s3Bucket) && !TextUtils.isEmpty(poolId) && !TextUtils.isEmpty(accountId) && !TextUtils.isEmpty(roleAuth) && !TextUtils.isEmpty(roleUnauth)) {
            AWSManager.getInstance().init(accountId, poolId, roleAuth, roleUnauth, s3Bucket);
            Dependencies.configAWS(SkylabApplication.getInstance());
        }
    }

    public WhiteLabelSettingResponse getWLData() {
        // Server settings win whenever they can be loaded from the field or its preference.
        // Otherwise the bundled default is used. Null is returned only when neither source can be
        // loaded.
        WhiteLabelSettingResponse whiteLabel = getDataWhiteLabelSettingServer();
        if (whiteLabel == null) {
            whiteLabel = getDataWhiteLabelSettingDefault();
        }
        return whiteLabel;
    }

    public void listenSocketEvent() {
        // Each event delivered through the socket manager triggers a lighter updateWLSetting
        // refresh on this presenter.
        socketManager.connect(this::updateWLSetting);
    }

    public boolean isRepostRetainAlbumType() {
        // A missing block or null flag means false.
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse == null || whiteLabelSettingResponse.repost_retain_album_type == null)
            return false;
        return whiteLabelSettingResponse.repost_retain_album_type;
    }

    public boolean isThirdPartyLoginEnabled() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        // True only when third_party_login equals "on" exactly; null or empty gives false.
        if (whiteLabel == null || TextUtils.isEmpty(whiteLabel.third_party_login))
            return false;
        return ON.equals(whiteLabel.third_party_login);
    }

    public boolean isThirdPartyLoginOnlyEnabled() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        // Same exact "on" rule for the login-only flag.
        if (whiteLabel == null || TextUtils.isEmpty(whiteLabel.third_party_login_only))
            return false;
        return ON.equals(whiteLabel.third_party_login_only);
    }

    /**
     * The third-party URL, client id, network uid, redirect, label and logout getters return raw
     * strings, or null when no settings are loaded.
     */
    public String getThirdPartyLoginUrl() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.third_party_login_url;
        }
        return null;
    }

    public String getThirdPartyAuthorizeScope() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        // The configured scope is URL-encoded as form data, so "openid profile" becomes
        // "openid+profile". If UTF-8 encoding is unavailable, the raw value is returned.
        if (whiteLabel != null && !TextUtils.isEmpty(whiteLabel.third_party_authorize_scope)) {
            try {
                return URLEncoder.encode(whiteLabel.third_party_authorize_scope, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return whiteLabel.third_party_authorize_scope;
            }
        }
        // Used when there are no settings or the scope is empty.
        return "client";
    }

    public String getThirdPartyClientId() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.third_party_client_id;
        }
        return null;
    }

    public String getThirdPartyLoginNetworkUID() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.third_party_networkuid;
        }
        return null;
    }

    public String getThirdPartyRedirectUrl() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.third_party_redirect_url;
        }
        return null;
    }

    public String getThirdPartyLoginLabel() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.third_party_login_label;
        }
        return null;
    }

    public String getThirdPartyLogoutUrl() {
        WhiteLabelSettingResponse whiteLabel = getWLData();
        if (whiteLabel != null) {
            return whiteLabel.third_party_logout_url;
        }
        return null;
    }

    public boolean shouldGuestUserLoginButtonBeShown() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        // False when no settings are loaded; see SHOW_GUEST_USER_BUTTON_VALUE for the exact match.
        return whiteLabelSettingResponse != null && SHOW_GUEST_USER_BUTTON_VALUE.equals(whiteLabelSettingResponse.onboarding_mobile_skip_button_text);
    }

    public List<String> getOnboardingUserIdsToAddAsFriends() {
        // With settings loaded, the configured list is returned as is and may be null. The empty
        // list is used only when no settings are loaded.
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.onboarding_users_added_as_friends;
        }
        return new LinkedList<>();
    }

    public void downloadImages(List<String> assetsPaths, List<String> titles, OnDownloadImagesCompleteListener downloadImageCompleteListener) {
        // The listener is called only when the context exists, both lists are non-null, non-empty
        // and equal in length. Otherwise the method returns silently and the listener is never
        // called.
        Context context = SkylabApplication.getInstance();
        if (context == null) return;
        if (downloadImageCompleteListener == null || assetsPaths == null || titles == null || assetsPaths.size() != titles.size() || assetsPaths.size() == 0)
            return;
        // The results are pre-sized with empty strings, one slot per input, so each step can write
        // its own slot by index.
        _downloadImages(context, assetsPaths, titles, 0, new ArrayList<>(Collections.nCopies(assetsPaths.size(), "")), downloadImageCompleteListener);
    }

    /**
     * Downloads one image at a time. The next index is started from the previous request's
     * callback, or directly on a cache hit or skip, so requests never overlap. The listener fires
     * once, after the last index, on whichever thread finished the chain.
     */
    private void _downloadImages(Context context, List<String> assetsPaths, List<String> titles, int index, List<String> resultPaths, OnDownloadImagesCompleteListener downloadImagesCompleteListener) {
        // End of the chain. For example, three inputs whose second path is empty end as ["/a.png",
        // "", "/c.png"].
        if (index >= assetsPaths.size()) {
            if (downloadImagesCompleteListener != null) downloadImagesCompleteListener.onDownloadImageComplete(resultPaths);
            return;
        }
        String assetPath = assetsPaths.get(index);
        String title = titles.get(index);
        if (!TextUtils.isEmpty(assetPath) && !TextUtils.isEmpty(title)) {
            // The name argument is null here, so the asset path alone identifies the image.
            Uri uriDownload = AWSUtils.getUri(assetPath, null);
            if (!isImageExist(title)) {
                Request request = new Request.Builder().url(uriDownload.toString()).build();
                client.newCall(request).enqueue(new SimpleCallBack() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        super.onFailure(call, e);
                        // A failed request still records the remote path and moves on, so one
                        // failure never stalls the chain. The slot then points at an image that
                        // was not saved locally.
                        resultPaths.set(index, uriDownload.getPath());
                        _downloadImages(context, assetsPaths, titles, index + 1, resultPaths, downloadImagesCompleteListener);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        super.onResponse(call, response);
                        ResponseBody body = response.body();
                        // A null body skips the save, but the path is still recorded and the chain
                        // continues.
                        if (body != null) FileUtils.saveImageFile(context, body.byteStream(), title);
                        resultPaths.set(index, uriDownload.getPath());
                        _downloadImages(context, assetsPaths, titles, index + 1, resultPaths, downloadImagesCompleteListener);
                    }
                });
            } else {
                // A decodable cached copy skips the request. The recursion continues synchronously
                // on the current thread.
                resultPaths.set(index, uriDownload.getPath());
                _downloadImages(context, assetsPaths, titles, index + 1, resultPaths, downloadImagesCompleteListener);
            }
        } else {
            // An empty path or title leaves an empty string in that slot, keeping the results
            // aligned with the inputs.
            resultPaths.set(index, "");
            _downloadImages(context, assetsPaths, titles, index + 1, resultPaths, downloadImagesCompleteListener);
        }
    }

    /**
     * Defaults to false when no settings are loaded or the flag is null.
     */
    public Boolean getDisableLocationOnActivityCards() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null && whiteLabelSettingResponse.disable_location_on_activity_cards != null) {
            return whiteLabelSettingResponse.disable_location_on_activity_cards;
        }
        return false;
    }

    /**
     * The wall-tab flags below all return the boxed flag when present and false when the settings
     * or the flag are missing.
     */
    @Override
    public boolean isRecognitionWallAllEnabled() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        return whiteLabelSettingResponse != null && whiteLabelSettingResponse.activity_wall_all_enabled != null ? whiteLabelSettingResponse.activity_wall_all_enabled : false;
    }

    @Override
    public boolean isRecognitionWallFriendsEnabled() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        return whiteLabelSettingResponse != null && whiteLabelSettingResponse.activity_wall_friends_enabled != null ? whiteLabelSettingResponse.activity_wall_friends_enabled : false;
    }

    @Override
    public boolean isRecognitionWallFollowersEnabled() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        return whiteLabelSettingResponse != null && whiteLabelSettingResponse.activity_wall_followers_enabled != null ? whiteLabelSettingResponse.activity_wall_followers_enabled : false;
    }

    @Override
    public boolean isRecognitionWallFollowingEnabled() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        return whiteLabelSettingResponse != null && whiteLabelSettingResponse.activity_wall_following_enabled != null ? whiteLabelSettingResponse.activity_wall_following_enabled : false;
    }

    @Override
    public boolean isRecognitionWallFeaturedEnabled() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        return whiteLabelSettingResponse != null && whiteLabelSettingResponse.activity_wall_featured_enabled != null ? whiteLabelSettingResponse.activity_wall_featured_enabled : false;
    }

    @Override
    public boolean isRecognitionWallMyPostsEnabled() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        return whiteLabelSettingResponse != null && whiteLabelSettingResponse.activity_wall_myPosts_enabled != null ? whiteLabelSettingResponse.activity_wall_myPosts_enabled : false;
    }

    @Override
    public boolean isRecognitionWallTrendingEnabled() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        return whiteLabelSettingResponse != null && whiteLabelSettingResponse.activity_wall_trending_enabled != null ? whiteLabelSettingResponse.activity_wall_trending_enabled : false;
    }

    @Override
    public boolean isRecognitionWallMostLikedEnabled() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        return whiteLabelSettingResponse != null && whiteLabelSettingResponse.activity_wall_most_liked_enabled != null ? whiteLabelSettingResponse.activity_wall_most_liked_enabled : false;
    }

    @Override
    public boolean isRecognitionWallMostFavoritedEnabled() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        return whiteLabelSettingResponse != null && whiteLabelSettingResponse.activity_wall_most_favorited_enabled != null ? whiteLabelSettingResponse.activity_wall_most_favorited_enabled : false;
    }

    @Override
    public boolean isRecognitionWallOursEnabled() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        return whiteLabelSettingResponse != null && whiteLabelSettingResponse.activity_wall_ours_enabled != null ? whiteLabelSettingResponse.activity_wall_ours_enabled : false;
    }

    @Override
    public boolean isRecognitionWallSharedEnabled() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        return whiteLabelSettingResponse != null && whiteLabelSettingResponse.activity_wall_shared_enabled != null ? whiteLabelSettingResponse.activity_wall_shared_enabled : false;
    }

    @Override
    public boolean isActivityWallEnabled() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null && whiteLabelSettingResponse.home_screen_feature_activity != null) {
            return ON.equals(whiteLabelSettingResponse.home_screen_feature_activity.value);
        }
        return false;
    }

    /**
     * The tab-order getters below return the configured Integer, which may be null. They also
     * return null when no settings are loaded, so callers must handle null before comparing.
     */
    @Override
    public Integer RecognitionWallAllTabOrder() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.activity_wall_all_order;
        }
        return null;
    }

    @Override
    public Integer RecognitionWallFriendsTabOrder() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.activity_wall_friends_order;
        }
        return null;
    }

    @Override
    public Integer RecognitionWallFollowersTabOrder() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.activity_wall_followers_order;
        }
        return null;
    }

    @Override
    public Integer RecognitionWallFollowingTabOrder() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.activity_wall_following_order;
        }
        return null;
    }

    @Override
    public Integer RecognitionWallFeaturedTabOrder() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.activity_wall_featured_order;
        }
        return null;
    }

    @Override
    public Integer RecognitionWallMyPostsTabOrder() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.activity_wall_myPosts_order;
        }
        return null;
    }

    @Override
    public Integer RecognitionWallTrendingTabOrder() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.activity_wall_trending_order;
        }
        return null;
    }

    @Override
    public Integer RecognitionWallMostLikedTabOrder() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.activity_wall_most_liked_order;
        }
        return null;
    }

    @Override
    public Integer RecognitionWallOursTabOrder() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.activity_wall_ours_order;
        }
        return null;
    }

    @Override
    public Integer RecognitionWallMostFavoritedTabOrder() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.activity_wall_most_favorited_order;
        }
        return null;
    }

    @Override
    public Integer RecognitionWallSharedTabOrder() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            return whiteLabelSettingResponse.activity_wall_shared_order;
        }
        return null;
    }

    /**
     * The tab-title getters below use the configured title when it is non-empty, and otherwise a
     * string resource from the application context.
     */
    @Override
    public String RecognitionWallAllTitle() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null && !TextUtils.isEmpty(whiteLabelSettingResponse.activity_wall_all_title)) {
            return whiteLabelSettingResponse.activity_wall_all_title;
        }
        return SkylabApplication.getInstance().getString(R.string.txt_filter_all);
    }

    @Override
    public String RecognitionWallFriendsTitle() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null && !TextUtils.isEmpty(whiteLabelSettingResponse.activity_wall_friends_title)) {
            return whiteLabelSettingResponse.activity_wall_friends_title;
        }
        return SkylabApplication.getInstance().getString(R.string.recognition_wall_filter_tagged);
    }

    @Override
    public String RecognitionWallFollowersTitle() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null && !TextUtils.isEmpty(whiteLabelSettingResponse.activity_wall_followers_title)) {
            return whiteLabelSettingResponse.activity_wall_followers_title;
        }
        return SkylabApplication.getInstance().getString(R.string.txt_filter_my_groups);
    }

    @Override
    public String RecognitionWallFollowingTitle() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null && !TextUtils.isEmpty(whiteLabelSettingResponse.activity_wall_following_title)) {
            return whiteLabelSettingResponse.activity_wall_following_title;
        }
        return SkylabApplication.getInstance().getString(R.string.txt_filter_following);
    }

    @Override
    public String RecognitionWallFeaturedTitle() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null && !TextUtils.isEmpty(whiteLabelSettingResponse.activity_wall_featured_title)) {
            return whiteLabelSettingResponse.activity_wall_featured_title;
        }
        return SkylabApplication.getInstance().getString(R.string.txt_filter_featured);
    }

    @Override
    public String RecognitionWallMyPostsTitle() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null && !TextUtils.isEmpty(whiteLabelSettingResponse.activity_wall_myPosts_title)) {
            return whiteLabelSettingResponse.activity_wall_myPosts_title;
        }
        return SkylabApplication.getInstance().getString(R.string.txt_filter_my_posts);
    }

    @Override
    public String RecognitionWallTrendingTitle() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null && !TextUtils.isEmpty(whiteLabelSettingResponse.activity_wall_trending_title)) {
            return whiteLabelSettingResponse.activity_wall_trending_title;
        }
        return SkylabApplication.getInstance().getString(R.string.txt_filter_favorites);
    }

    @Override
    public String RecognitionWallMostLikedTitle() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null && !TextUtils.isEmpty(whiteLabelSettingResponse.activity_wall_most_liked_title)) {
            return whiteLabelSettingResponse.activity_wall_most_liked_title;
        }
        return SkylabApplication.getInstance().getString(R.string.txt_filter_most_liked);
    }

    @Override
    public String RecognitionWallOursTitle() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null && !TextUtils.isEmpty(whiteLabelSettingResponse.activity_wall_ours_title)) {
            return whiteLabelSettingResponse.activity_wall_ours_title;
        }
        return SkylabApplication.getInstance().getString(R.string.txt_filter_ours);
    }

    @Override
    public String RecognitionWallMostFavoritedTitle() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null && !TextUtils.isEmpty(whiteLabelSettingResponse.activity_wall_most_favorited_title)) {
            return whiteLabelSettingResponse.activity_wall_most_favorited_title;
        }
        return SkylabApplication.getInstance().getString(R.string.txt_filter_most_favorited);
    }

    @Override
    public String RecognitionWallSharedTitle() {
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null && !TextUtils.isEmpty(whiteLabelSettingResponse.activity_wall_shared_title)) {
            return whiteLabelSettingResponse.activity_wall_shared_title;
        }
        return SkylabApplication.getInstance().getString(R.string.txt_filter_shared);
    }

    public int getTextPostV2CharLimit() {
        // The limit is stored as a string. It falls back to 450 when missing, empty or
        // unparseable, so "280" gives 280 and "abc" gives 450.
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        int result = 450;
        if (whiteLabelSettingResponse != null && !TextUtils.isEmpty(whiteLabelSettingResponse.text_post_v2_char_limit)) {
            try {
                result = Integer.parseInt(whiteLabelSettingResponse.text_post_v2_char_limit);
            } catch (Throwable throwable) {
            }
        }
        return result;
    }

    public Integer getActivityWallAdsFrequency() {
        // Parsed like the char limit; "5" gives 5, and missing or non-numeric values give
        // DEFAULT_ACTIVITY_WALL_ADS_FREQUENCY.
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        Integer result = DEFAULT_ACTIVITY_WALL_ADS_FREQUENCY;
        if (whiteLabelSettingResponse != null && !TextUtils.isEmpty(whiteLabelSettingResponse.activity_wall_ads_frequency)) {
            try {
                result = Integer.parseInt(whiteLabelSettingResponse.activity_wall_ads_frequency);
            } catch (Exception ignore) {
            }
        }
        return result;
    }

    //checks whether the item is the activity home screen feature
    private boolean isCorrectHomeScreenFeatureItem(HomeScreenFeature.Item item) {
        return item.key != null && item.key.equals("home_screen_feature_activity");
    }

    public Long getSnapItTrackItCategoryId() {
        // Null when no settings are loaded. A null or non-numeric id makes Long.parseLong throw,
        // which is ignored and also leaves null.
        Long id = null;
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            try {
                id = Long.parseLong(whiteLabelSettingResponse.snap_it_and_track_it_category_id);
            } catch (Exception ignore) {
            }
        }
        return id;
    }

    public OnboardingMobileTPCEnabled getOnboardingMobileTPCEnabled() {
        // Returns the onboarding block, or null when no settings are loaded or the field is unset.
        OnboardingMobileTPCEnabled onboardingMobileTPCEnabled = null;
        WhiteLabelSettingResponse whiteLabelSettingResponse = getWLData();
        if (whiteLabelSettingResponse != null) {
            try {
                onboardingMobileTPCEnabled = whiteLabelSettingResponse.onboarding_mobile_tpc_enabled;
            } catch (Exception ignore) {
            }
        }
        return onboardingMobileTPCEnabled;
    }

    public boolean getOnboardingMobileTPCEnabledFacebook() {
        // Boolean.parseBoolean gives true only for "true", ignoring case. Any other string,
        // including "on", gives false.
        boolean facebookEnabled = DEFAULT_FACEBOOK_ENABLED;
        try {
            OnboardingMobileTPCEnabled onboardingMobileTPCEnabled = getOnboardingMobileTPCEnabled();
            if (onboardingMobileTPCEnabled != null) {
                facebookEnabled = Boolean.parseBoolean(onboardingMobileTPCEnabled.facebook);
            }
        } catch (Exception ignore) {
        }
        return facebookEnabled;
    }

    public OnboardingMobileStartScreen getOnboardingStartupScreen() {
        // The result of getWLData is used without a null check, so settings must be loadable (the
        // bundled default is enough) before this is called.
        return getWLData().onboarding_mobile_start_screen;
    }

    //Video and Audio Calling
    public boolean callingFeatureEnabled() {
        return false;
    }

    /**
     * Enriches a user-env response with the signed-in user's admin flags. With both an env and a
     * user, it fetches the admin role, copies admin_planet and admin_world onto the user, saves
     * the user, and emits the unchanged response. Otherwise it emits the response as is and
     * completes.
     */
    private class GetCredentials implements Func1<WhiteLabelSettingUserEnvResponse, rx.Observable<WhiteLabelSettingUserEnvResponse>> {

        @Override
        public Observable<WhiteLabelSettingUserEnvResponse> call(WhiteLabelSettingUserEnvResponse whiteLabelSettingUserEnvResponse) {

            UserDBEntity user = UserDBEntity.get();
            if (whiteLabelSettingUserEnvResponse.user_env != null && user != null) {
                // The stored user is changed and saved inside map, so the save happens on whatever
                // scheduler the role request runs on.
                return serverAPI.getAdminRole(user.user_id, whiteLabelSettingUserEnvResponse.user_env.user_env_id).map(userRole -> {
                    user.admin_planet = userRole.admin_planet;
                    user.admin_world = userRole.admin_world;
                    user.save();
                    return whiteLabelSettingUserEnvResponse;
                });
            } else {
                // Pass-through branch that emits exactly one item and completes, so the chain's
                // shape matches the role-fetch branch.
                return rx.Observable.create(subscriber -> {
                    subscriber.onNext(whiteLabelSettingUserEnvResponse);
                    subscriber.onCompleted();
                });
            }

        }
    }

    //---------------------------------- INTERFACES ----------------------------------//

    public interface OnDownloadImageCompleteListener {

        /**
         * Receives the remote URI path of the image, not the local file path.
         */
        void onDownloadImageComplete(String path);
    }

    /**
     * Receives one entry per requested image, in request order, with an empty string for skipped
     * entries.
     */
    public interface OnDownloadImagesCompleteListener {

        void onDownloadImageComplete(List<String> paths);
    }

    /**
     * Receives true after a Valid load with a response, and false after an Exception, Null or
     * Invalid result or a Valid result without a response.
     */
    public interface OnLoadWhiteLabelFinishedListener {

        void onLoadWhiteLabelFinished(boolean isSuccess);
    }

    /**
     * View side of the presenter. showSuccessUi is called after a successful startup load, and
     * only if a view is still attached.
     */
    public interface View extends MvpView {

        void showSuccessUi();

        void showSuccessUpdate();
    }

}
