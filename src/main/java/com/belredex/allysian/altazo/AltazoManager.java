/*
 * Central singleton for the app's dealings with the Altazo SDK. It loads and caches the
 * white-label application settings, keeps referrer, application and executive ids in shared
 * preferences, and answers achievement, badge and asset lookups from in-memory caches before it
 * goes to the server. Network work runs through AltazoApiHelper or Altazo.getInstance().api() with
 * callbacks, so results arrive later through the listener interfaces declared here. getWhiteLabel
 * fills the whiteLabel field that the audience update and the flat-file loaders read, and those
 * loaders start that load themselves when it has not happened yet. Analytics tags are built by
 * createAnalyticsTag and queued in the application's batch analytics manager, and live-stream
 * metadata is merged, serialized with date adapters and pushed back to albums.
 */
package com.belredex.allysian.altazo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.google.api.client.util.DateTime;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.client.ProductFactory;
import com.belredex.allysian.data.api.models.GetTasksResponse;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.api.models.UserEnv;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingUserEnvResponse;
import com.belredex.allysian.data.api.models.badge.BadgeDetailEntity;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.event_bus.badges.WinBadge;
import com.belredex.allysian.ui.groups.profile.metadata.GroupMetaData;
import com.belredex.allysian.ui.groups.profile.metadata.GroupMetaDataWithStreaming;
import com.belredex.allysian.ui.groups.profile.metadata.PageMetaData;
import com.belredex.allysian.ui.groups.profile.metadata.PageMetaDataWithStreaming;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.FileUtils;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.responses.AlbumLiveStreamMetaData;
import com.altazo.responses.AlbumLiveStreamStreamingMetaData;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.enums.ProfileFilters;
import com.altazo.sdk.enums.RetrieveType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AchievementProgressResponse;
import com.altazo.sdk.responses.AchievementResponse;
import com.altazo.sdk.responses.AchievementSearchResponse;
import com.altazo.sdk.responses.AchievementTierFullResponse;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AnalyticSummaryResponse;
import com.altazo.sdk.responses.ProfileResponse;
import com.altazo.sdk.responses.ThirdPartyCredentialResponse;
import com.altazo.sdk.responses.UserPermissionsResponse;
import com.altazo.sdk.responses.WrappedAchievementResponse;
import com.altazo.sdk.responses.WrappedAchievementTierFullResponse;
import com.altazo.sdk.services.LocationService;
import com.altazo.utils.AutoAddFriendsUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.parceler.Parcels;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Keeps its caches (white label, flat files, achievement maps) on the single instance and its ids
 * in static fields. Nothing in this class clears the flat files or the asset URL map, so those
 * stay for the life of the process.
 */
public class AltazoManager {

    private static SharedPreferences.Editor editor;
    /**
     * Application context, set on the first getInstance() call. The static preference helpers
     * below dereference it, so they fail with a NullPointerException if they run before
     * getInstance() has been called once.
     */
    private static Context context;
    /**
     * Created lazily by getInstance(); every caller shares this one object and its caches.
     */
    private static AltazoManager INSTANCE = null;
    private static final String TAG = "AltazoManager";
    /**
     * When true, getWhiteLabel takes wl_items from the bundled whitelabel.json asset instead of
     * the server metadata. The server call still supplies the application id, executive id and
     * landing page URL.
     */
    private boolean doLocalCopy = false;

    /**
     * Memo for getExecutiveAccountId(), so the string preference is read and parsed at most once
     * until setExecutiveAccountId changes it.
     */
    private static Long EXECUTIVE_ACCOUNT_ID;

    private static String APPLICATION_LANDING_PAGE_URL;
    private static Long APPLICATION_ID;

    public static final String RESULT_CREATE_ACTIVITY_SINGLE_TASK_ANALYTICS = "RESULT_CREATE_ACTIVITY_SINGLE_TASK_ANALYTICS";


    /**
     * whiteLabelSettingResponse can be null when no settings have been loaded yet and the fetch
     * did not succeed, because getWhiteLabel passes on the current field value.
     */
    public interface IOnWhiteLabelLoaded {
        void onFinished(AltazoApiCall.Status status, WhiteLabelSettingUserEnvResponse whiteLabelSettingResponse, AltazoException exception, Object... extras);
    }
    /**
     * Carries either the loaded value or null together with the exception. loadAssetUrl passes a
     * null exception on success and a null value on failure.
     */
    public interface IOnLoaded<T> {
        void onLoaded(T t, AltazoException exception, Object... extras);
    }

    public interface IOnAppOwnerOrEmployeeListener {
        void isAppOwnerOrEmployee(boolean isAppOwnerOrEmployee);
    }

    /**
     * True only when someone is logged in and their id equals the executive id. When either id is
     * missing the comparison is false, because Long.equals(null) returns false.
     */
    public static boolean isExecutive() {
        return UserDBEntity.loggedInId() != null && UserDBEntity.loggedInId().equals(getExecutiveAccountId());
    }


    /**
     * Answers through the listener, synchronously for the executive account itself and
     * asynchronously otherwise. The listener is optional and may be null.
     */
    public void isAppOwnerOrEmployee(Context context, long accountId, final IOnAppOwnerOrEmployeeListener finishedListener) {
        if (Long.valueOf(accountId).equals(getExecutiveAccountId())) {
            if(finishedListener != null) finishedListener.isAppOwnerOrEmployee(true);
            return;
        }
        // The employee record is fetched as the executive account, so the answer is "is this
        // account employed by the executive's organisation".
        AltazoApiHelper.set(context).accountId(getExecutiveAccountId()).employeeApi().performGetEmployee(accountId, null, (status, response, exception, extras) -> {
            // True only for a Valid response whose employer account id matches the executive id.
            // Any other status gives false.
            boolean processResult = status.equals(AltazoApiCall.Status.Valid) && response.getItem().getEmployer().getAccountId().equals(getExecutiveAccountId());
            if(finishedListener != null) finishedListener.isAppOwnerOrEmployee(processResult);
        });
    }

    /**
     * Returns true if will be a boolean value from server, false if failed and exception made sure no network call was made.
     */
    public boolean addOrRemoveAudienceIdsToLoggedInUser(List<Long> accountAudienceIdsToAdd, List<Long> accountAudienceIdsToRemove, final IOnFinished<ProfileResponse> finishedListener) {
        // Needs a logged-in user, because the ids are checked against and applied to that user's
        // local tags. Without one, no request is made and false is returned.
        if(!UserDBEntity.loggedIn()) {
            LogCat.e(TAG, "Failed to addOrRemoveAudienceIdsToLoggedInUser: not logged in");
            return false;
        }

        // The caller's lists are changed in place, so they must be modifiable lists. For example,
        // a list from Arrays.asList would throw on iter.remove(). Ids the user already has are
        // dropped from the add list.
        if(accountAudienceIdsToAdd != null) for (Iterator<Long> iter = accountAudienceIdsToAdd.iterator(); iter.hasNext(); ) {
            Long alist = iter.next();
            if(UserDBEntity.loggedInHasTag(alist)) {
                iter.remove();
                LogCat.i(TAG, "Removed audienceId {0} from list, already on user's account", alist);
            }
        }
        // Ids the user does not have are dropped from the remove list, because removing them would
        // change nothing on the server.
        if(accountAudienceIdsToRemove != null) for (Iterator<Long> iter = accountAudienceIdsToRemove.iterator(); iter.hasNext(); ) {
            Long alist = iter.next();
            if(!UserDBEntity.loggedInHasTag(alist)) {
                iter.remove();
                LogCat.i(TAG, "Removed audienceId {0} from list, already not on user's account", alist);
            }
        }

        // A request goes out only when at least one list still has ids after the filtering. If
        // both lists end up empty or null, the method logs and returns false without calling the
        // server.
        if((accountAudienceIdsToRemove != null && accountAudienceIdsToRemove.size() != 0) || (accountAudienceIdsToAdd != null && accountAudienceIdsToAdd.size() != 0)){
            Map<String, Object> map = new HashMap<>();
            map.put("accountId", UserDBEntity.loggedInId());
            // Asks for every profile section except the NULL placeholder and app achievements. The
            // returned profile is then used to refresh the local user record.
            List<ProfileFilters> profileFilters = new LinkedList<>(Arrays.asList(ProfileFilters.values()));
            profileFilters.remove(ProfileFilters.NULL);
            profileFilters.remove(ProfileFilters.APPS_ACHIEVEMENTS);
            map.put("responseFilters", profileFilters);
            // The profile has to come back because processLoggedInUser below rebuilds the
            // logged-in user from it.
            map.put("returnProfile", true);
            if (accountAudienceIdsToAdd != null && accountAudienceIdsToAdd.size() > 0) {
                map.put("audienceIdsToAdd", accountAudienceIdsToAdd);
            }
            if (accountAudienceIdsToRemove != null && accountAudienceIdsToRemove.size() > 0) {
                map.put("audienceIdsToRemove", accountAudienceIdsToRemove);
            }
            // The request is sent by execute(). The true returned below only means it was sent;
            // the result arrives later in finishedListener.
            Altazo.getInstance().api().accountApi().updateAccount(map).onFinished((status, response, exception, extras) -> {
                if (status == AltazoApiCall.Status.Valid) {
                    // Writes the new profile into the local user before the broadcast, so
                    // receivers of the update action read the changed audience tags.
                    UserDBEntity.processLoggedInUser(context, response, null, null, null, false, (status1, loggedInUserDBEntity, exception1, extras1) -> {
                        Intent intentInfo = new Intent();
                        intentInfo.setAction("com.belredex.allysian.update.info.user");
                        SkylabApplication.getInstance().sendBroadcast(intentInfo);

                        // Friends are auto-added only when the white-label settings have been
                        // loaded, because the onboarding friend list comes from wl_items.
                        if(whiteLabel != null && whiteLabel.wl_items != null) {
                            AutoAddFriendsUtil.autoAddUsersAsFriends(UserDBEntity.loggedInId(), whiteLabel.wl_items.onboarding_users_added_as_friends);
                        }
                        if(finishedListener!=null) {
                            // The listener gets the status and profile of the account update, not
                            // the inner result of the local user refresh.
                            finishedListener.onFinished(status, response, exception, extras);
                        }
                    });
                } else {
                    // The update broadcast is sent on failure too, so screens waiting for it can
                    // stop waiting. The listener then gets the failing status and exception.
                    Intent intentInfo = new Intent();
                    intentInfo.setAction("com.belredex.allysian.update.info.user");
                    SkylabApplication.getInstance().sendBroadcast(intentInfo);
                    if(finishedListener!=null) {
                        finishedListener.onFinished(status, response, exception, extras);
                    }
                }
            }).execute();
            return true;
        } else {
            LogCat.i(TAG, "No audienceIds left that to add or remove. Not updating account");
            return false;
        }
    }

    /**
     * Returns true if will be a boolean value from server, false if failed and exception made sure no network call was made.
     */
    public boolean addOrRemoveAudienceIdsToAnotherUser(Long accountId, List<Long> accountAudienceIdsToAdd, List<Long> accountAudienceIdsToRemove, final IOnFinished<ProfileResponse> finishedListener) {
        // Still requires a logged-in user, but the ids are not checked against any local tags,
        // because they belong to the account given by accountId.
        if(!UserDBEntity.loggedIn()) {
            LogCat.e(TAG, "Failed to addOrRemoveAudienceIdsToLoggedInUser: not logged in");
            return false;
        }
        // Unlike the logged-in variant, the lists are not filtered, so the request goes out
        // whenever at least one list is non-empty.
        if((accountAudienceIdsToRemove != null && accountAudienceIdsToRemove.size() != 0) || (accountAudienceIdsToAdd != null && accountAudienceIdsToAdd.size() != 0)){
            Map<String, Object> map = new HashMap<>();
            map.put("accountId", accountId);
            List<ProfileFilters> profileFilters = new LinkedList<>(Arrays.asList(ProfileFilters.values()));
            profileFilters.remove(ProfileFilters.NULL);
            profileFilters.remove(ProfileFilters.APPS_ACHIEVEMENTS);
            map.put("responseFilters", profileFilters);
            map.put("returnProfile", true);
            if (accountAudienceIdsToAdd != null && accountAudienceIdsToAdd.size() > 0) {
                map.put("audienceIdsToAdd", accountAudienceIdsToAdd);
            }
            if (accountAudienceIdsToRemove != null && accountAudienceIdsToRemove.size() > 0) {
                map.put("audienceIdsToRemove", accountAudienceIdsToRemove);
            }
            // Only forwards the server result. There is no local refresh or broadcast, since the
            // local user record is not the one being changed.
            Altazo.getInstance().api().accountApi().updateAccount(map).onFinished((status, response, exception, extras) -> {
                if(finishedListener!=null) {
                    finishedListener.onFinished(status, response, exception, extras);
                }
            }).execute();
            return true;
        } else {
            LogCat.i(TAG, "No audienceIds left that to add or remove. Not updating account");
            return false;
        }
    }

    /**
     * Parsed white-label settings. The field is null until getWhiteLabel succeeds or restores a
     * cached copy, and getWhiteLabel replaces it on every call.
     */
    private WhiteLabelSettingUserEnvResponse whiteLabel;
    /**
     * Achievement catalogue read from the wl_items achievements URL by getAchievementFlatFile. It
     * is loaded once and then reused.
     */
    private AchievementSearchResponse achievementFlatFile;
    /**
     * Badge catalogue read from the wl_items badges URL by getBadgeFlatFile.
     * mapBadgeMetaDataToBadgeDetailEntityViaFlatFile reads it.
     */
    private AchievementSearchResponse badgeFlatFile;
    /**
     * Achievement responses by achievement id. Valid responses are added, and an entry is removed
     * when a later fetch for its id fails.
     */
    private Map<Long, WrappedAchievementResponse> fullAchievements = new HashMap<>();
    private Map<Long, WrappedAchievementTierFullResponse> fullAchievementTiers = new HashMap<>();

    /**
     * Upper bound for the numbered dashboard button keys scanned in parseActionDashboardButtons,
     * so indexes 0 to 999 are tried.
     */
    private static final int MAX_ACTION_DASHBOARD_BUTTONS = 1000;

    /**
     * Replaced with a new object by getTasksResponse() if it is ever null.
     */
    private GetTasksResponse getTasksResponse = new GetTasksResponse();
    public static Long getReferrerAccountId() {
        // Returns -1 when no referrer has been stored; getAndSetReferrerThirdPartyId treats -1 as
        // "no referrer".
        return context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE).getLong("referrer_account_id", -1L);
    }
    public static void setReferrerAccountId(long accountId) {
        context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE).edit().putLong("referrer_account_id", accountId).apply();
    }

    public static String getReferrerThirdPartyId() {
        // Returns an empty string when unset; processPlaceholderString then uses its fixed
        // fallback id.
        return context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE).getString("referrer_third_party_id", "");
    }
    public static void setReferrerThirdPartyId(String thirdPartyId) {
        context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE).edit().putString("referrer_third_party_id", thirdPartyId).apply();
    }

    public static Long getApplicationId() {
        // Returns -1 before the first successful getWhiteLabel stores the application id.
        return context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE).getLong("application_id", -1L);
    }
    public static void setApplicationId(long applicationId) {
        context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE).edit().putLong("application_id", applicationId).apply();
    }

    public static Long getExecutiveAccountId() {
        // Returns null when no executive id has ever been stored. A stored value that is not a
        // number makes Long.parseLong throw NumberFormatException.
        if(EXECUTIVE_ACCOUNT_ID == null) {
            String executive_account_id = FileUtils.getStringPreference(SkylabApplication.getInstance(), "executive_account_id");
            if(!TextUtils.isEmpty(executive_account_id)) EXECUTIVE_ACCOUNT_ID = Long.parseLong(executive_account_id);
        }
        return EXECUTIVE_ACCOUNT_ID;
    }

    /**
     * Keeps the memo and the stored preference in step: a value sets both, and null clears both,
     * so the next getExecutiveAccountId() returns null.
     */
    private static void setExecutiveAccountId(Long executiveAccountId) {
        if(executiveAccountId != null) {
            EXECUTIVE_ACCOUNT_ID = executiveAccountId;
            FileUtils.setStringPreference(SkylabApplication.getInstance(), "executive_account_id", executiveAccountId.toString());
        } else {
            EXECUTIVE_ACCOUNT_ID = null;
            FileUtils.deleteKeyPreference(SkylabApplication.getInstance(), "executive_account_id");
        }
    }

    public static String getApplicationLandingPageUrl() {
        // Stored in its own preferences file, separate from "ENVIRONMENT". Returns null until
        // getWhiteLabel has stored a URL.
        return context.getSharedPreferences("application_landing_page_url", Context.MODE_PRIVATE).getString("application_landing_page_url", null);
    }
    private static void setApplicationLandingPageUrl(String applicationLandingPageUrl) {
        context.getSharedPreferences("application_landing_page_url", Context.MODE_PRIVATE).edit().putString("application_landing_page_url", applicationLandingPageUrl).apply();
    }

    /**
     * Fills {name} placeholders in a white-label string with user, token and environment values.
     * Null or empty input is returned unchanged.
     */
    public static String processPlaceholderString(String placeholder) {
        if(!TextUtils.isEmpty(placeholder)) {
            LogCat.d("WhiteLabelSettingResponse", "Test String placeholder processing, input: " + placeholder);
            // User fields are filled only when a local user exists; without one, the user
            // placeholders stay in the text as written.
            UserDBEntity user = UserDBEntity.get();
            if(user != null) {
                // replaceAll takes a regex, so the braces are escaped to match them literally. The
                // replacement text is also read as a regex replacement string.
                placeholder = placeholder.replaceAll("\\{first_name\\}", user.first_name);
                placeholder = placeholder.replaceAll("\\{last_name\\}", user.last_name);
                placeholder = placeholder.replaceAll("\\{user_email\\}", user.email);
                //Altazo
                placeholder = placeholder.replaceAll("\\{sirqul_act_id\\}", user.user_id);
                //Skylab
                placeholder = placeholder.replaceAll("\\{skylab_act_id\\}", user.user_id);
            }
            // The token is read from the application's "ENVIRONMENT" preferences. When it is
            // absent, {access_token} is left in place.
            String third_party_token =  SkylabApplication.getInstance().getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE).getString("third_party_token", null);
            if(third_party_token != null) placeholder = placeholder.replaceAll("\\{access_token\\}", third_party_token);

            // Worked example: with application id 7 and no referrer stored,
            // "id={planet_id}&ref={referrer_id}" becomes "id=7&ref=-1", because both getters
            // return -1 when unset.
            placeholder = placeholder.replaceAll("\\{planet_id\\}", Long.toString(getApplicationId()));
            placeholder = placeholder.replaceAll("\\{referrer_id\\}", Long.toString(getReferrerAccountId()));
            String thirdPartyReferralId = getReferrerThirdPartyId();
            // When no third-party referrer id has been stored, a fixed default id is substituted
            // so that the placeholder never stays unfilled.
            placeholder = placeholder.replaceAll("\\{third_party_referrer_id\\}", TextUtils.isEmpty(thirdPartyReferralId) ? "16" : thirdPartyReferralId);

            // the access token is masked so it never reaches the log
            LogCat.d("WhiteLabelSettingResponse", "Test URL placeholder processing, output: " + (!TextUtils.isEmpty(third_party_token) ? placeholder.replace(third_party_token, "***") : placeholder));

        }
        // Placeholders that do not appear in the input are left out, since replaceAll with no
        // match returns the string unchanged.
        return placeholder;
    }

    /**
     * Blocking read of the whole response body at urlString into a String. It must run off the
     * main thread; the flat-file loaders call it on an RxJava worker. Any failure, including a
     * null or malformed URL, is thrown to the caller.
     */
    public static String readUrl(String urlString) throws Exception {
        BufferedReader reader = null;
        try {
            URL url = new URL(urlString);
            // InputStreamReader without a charset decodes with the platform default charset.
            reader = new BufferedReader(new InputStreamReader(url.openStream()));
            StringBuffer buffer = new StringBuffer();
            int read;
            char[] chars = new char[1024];
            // Reads in chunks of up to 1024 chars and appends only the count actually read, until
            // read() returns -1 at end of stream.
            while((read = reader.read(chars)) != -1) {
                buffer.append(chars, 0, read);
            }

            return buffer.toString();
        } finally {
            // The reader is closed on both the success and exception paths. A close failure is
            // thrown to the caller.
            if (reader != null)
                reader.close();
        }
    }

    /**
     * Asset id to full URL, kept for the life of the process. Only successful lookups are stored,
     * so a failed id is requested again on the next call.
     */
    private static HashMap<Long, String> cachedAssetUrls = new HashMap<>();
    public static void loadAssetUrl(long assetId, final IOnLoaded<String> loaded) {
        // A cache hit answers synchronously, before loadAssetUrl returns; a miss answers later
        // from the network callback.
        if(cachedAssetUrls.containsKey(assetId)) {
            if(loaded != null) loaded.onLoaded(cachedAssetUrls.get(assetId), null);
            return;
        }
        // Fetched as the logged-in account. Two calls for the same uncached id before the first
        // answer both make a request.
        AltazoApiHelper.noContext().accountId(UserDBEntity.loggedInId()).assetApi().performGetAsset(assetId, null, (status, response, exception, extras) -> {
            if(status.equals(AltazoApiCall.Status.Valid)) {
                cachedAssetUrls.put(assetId, response.getFullURL());
                if(loaded != null) loaded.onLoaded(response.getFullURL(), null);
            } else {
                if(loaded != null) loaded.onLoaded(null, exception);
            }
        });
    }

    /**
     * Sets the shared context and editor on first use and creates the instance. Static helpers
     * that read context depend on this having run once.
     */
    public static AltazoManager getInstance() {
        // The application context is stored instead of any activity context, so the static field
        // does not hold on to a screen.
        if(context == null) context =  SkylabApplication.getInstance().getApplicationContext();
        if(editor == null) editor = context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE).edit();
        if(INSTANCE == null) {
            INSTANCE = new AltazoManager();
        }
        return INSTANCE;
    }

    /**
     * Last location handed in by setLastKnownLocation; used as the raw location of badge activity
     * posts, and may still be null.
     */
    private Location lastKnownLocation = null;
    public void setLastKnownLocation(Location lastKnownLocation) {
        // A null argument is ignored, so the previous known location is kept rather than lost.
        if(lastKnownLocation != null) this.lastKnownLocation = lastKnownLocation;
    }

    /**
     * For a badge progress entry, loads its tier, broadcasts the won badge and, if the badge data
     * asks for it, creates an activity post. Progress of any other achievement type is ignored.
     */
    public void checkForEarnedBadge(AchievementProgressResponse badgeProgress) {
        if(!badgeProgress.getAchievementType().equals("badge")) {
            LogCat.e(TAG, "Ignoring non-badge achievement.");
            return;
        }
        LogCat.e(TAG, "Checking for earned badge.");
        // The tier is needed for the badge details, the icon asset id and the category task used
        // by the activity post below.
        AltazoApiHelper.noContext().accountId(UserDBEntity.loggedInId()).achievementApi().performGetAchievementTier(badgeProgress.getAchievementTierId(), (status, response, exception, extras) -> {
            // On a failed or empty response the badge is dropped silently apart from the log:
            // nothing is broadcast and no post is made.
            if(status != AltazoApiCall.Status.Valid || response == null || response.getItem() == null) {
                LogCat.e(TAG, "Failed to load achievement tier for earned badge.");
                return;
            }
            AchievementTierFullResponse achievementTierFullResponse = response.getItem();
            // Builds the badge from the progress entry and the full tier for the logged-in user.
            // Its data field decides below whether an activity post is made.
            BadgeEntity badge = AltazoProxy.toBadgeEntity(badgeProgress, achievementTierFullResponse, UserDBEntity.loggedInIdString());

            LogCat.e(TAG, "Found earned badge! Sending broadcast.");
            WinBadge win = new WinBadge();
            win.badge = badge;
            win.type = "normal";

            Intent intentInfo = new Intent();
            // WinBadge is wrapped with Parceler so it can travel as an Intent extra to the
            // won_badge receivers.
            intentInfo.putExtra("won_badge", Parcels.wrap(win));
            intentInfo.setAction("com.belredex.allysian.won_badge");
            SkylabApplication.getInstance().sendBroadcast(intentInfo);

            // The post is made only when the badge carries data with generate_activity set;
            // otherwise the broadcast is the only effect.
            if(badge.data != null && badge.data.generate_activity)
            {
                LogCat.e(TAG, "Found earned badge! Creating earned badge Activity post.");
                TaskTypeResponse taskTypeActivity = new TaskTypeResponse();
                // The tier is turned into a category task titled with the achievement's title, and
                // this task is the one selected for the post.
                taskTypeActivity.cloneFromTask((AltazoProxy.achievementTierToCategoryTask(achievementTierFullResponse, achievementTierFullResponse.getAchievement().getTitle())));

                ActivityItem.RelatedObject related_object = new ActivityItem.RelatedObject();
                related_object.object_type = "badge";
                related_object.object_data = badge.data;

                ActivityItem.ObjectID object_id = new ActivityItem.ObjectID();
                object_id.type = "badges";

                ActivityItem.LinkTo link_to = new ActivityItem.LinkTo();
                link_to.value = "badges";
                link_to.title = SkylabApplication.getInstance().getString(R.string.earn_badges);

                Long whiteLabelMessageAlbumId = WhiteLabelSettingActivity.whiteLabelSettingPresenter().getAlbumTypeIdAllBadges();
                // Example: if the white-label album type for all badges is -1 or null, the post
                // uses the tier id, say 42, as its task type id; a value of 0 or more is used as
                // it is.
                Long albumTypeId = whiteLabelMessageAlbumId != null && whiteLabelMessageAlbumId >= 0 ? whiteLabelMessageAlbumId : achievementTierFullResponse.getAchievementTierId();

                taskTypeActivity.is_to_create_activity = badge.data.generate_activity;

                ActivityPostFactory.startNewCreateActivity();

                // The post shows the tier icon in a large card and is linked back to the badges
                // screen. It records the tier as its source and queues analytics;
                // lastKnownLocation may be null.
                ActivityPostFactory.updateCreateActivity()
                        .title(SkylabApplication.getInstance().getString(R.string.earned_a_badge_activity_title))
                        .assetId(achievementTierFullResponse.getIcon().getAssetId())
                        .albumTypes(new ArrayList<>(Collections.singletonList("activity")))
                        .selectedTasks(Collections.singletonList(taskTypeActivity))
                        .bottomTierCount(1)
                        .taskTypeId(albumTypeId)
                        .photoVerify(0)
                        .rawLocation(lastKnownLocation)
                        .relatedObject(related_object)
                        .objectId(object_id)
                        .linkTo(link_to)
                        .sourceModel("badges")
                        .sourceId(achievementTierFullResponse.getAchievementTierId())
                        .cardSize("large")
                        .sendAnalytics(true)
                        .autoReleaseOnFinish(true)
                        .customFinishListener((status1, response1, exception1, extras1) -> {
                            // The result is only logged; a failed post is not retried.
                            switch (status1) {
                                case Valid:
                                    LogCat.d(TAG, "Successfully created badge activity, albumId: " + response1.getAlbumId());
                                    break;
                                default:
                                    LogCat.e(TAG, "Failed to create badge activity");
                                    break;
                            }
                        })
                        .execute(null);
            }
        });

    }

    /**
     * Looks the activity's badge up in the badge flat file. When toBadgeDetail returns null, the
     * badge data stored on the activity's related object is returned instead.
     */
    public BadgeDetailEntity mapBadgeMetaDataToBadgeDetailEntityViaFlatFile(ActivityItem activity_item) {
        BadgeDetailEntity badgeDetail = AltazoProxy.toBadgeDetail(activity_item, badgeFlatFile);
        return badgeDetail != null ? badgeDetail : activity_item.related_object.object_data;
    }

    /**
     * Joins the lower-cased tenant name, the category and each non-empty part with underscores,
     * with spaces turned into underscores. Example: tenant "My Club", category "Live stream",
     * subCategory "Home", no subCategory2, action "Viewed" gives
     * "my_club_Live_stream_Home_Viewed".
     */
    public String createAnalyticsTag(String category, String subCategory, String subCategory2, String eventAction) {
        // Only the tenant name is lower-cased, with the default locale; the other parts keep their
        // case.
        String tenantName = ProductFactory.getInstance(context).getTenantName().toLowerCase(Locale.getDefault()).replaceAll(" ", "_");

        StringBuilder tag = new StringBuilder();
        tag.append(tenantName);
        tag.append("_");
        tag.append(category.replaceAll(" ", "_"));
        // Null or empty optional parts are skipped with their separator, so no double underscores
        // appear. category itself must not be null.
        if(!TextUtils.isEmpty(subCategory)) {
            tag.append("_");
            tag.append(subCategory.replaceAll(" ", "_"));
        }
        if(!TextUtils.isEmpty(subCategory2)) {
            tag.append("_");
            tag.append(subCategory2.replaceAll(" ", "_"));
        }
        if(!TextUtils.isEmpty(eventAction)) {
            tag.append("_");
            tag.append(eventAction.replaceAll(" ", "_"));
        }

        return tag.toString();
    }

    /**
     * Each overload builds a tag with createAnalyticsTag and queues it through sendAnalytic. The
     * versions without subCategory2 pass null for it, and those without actionId pass null.
     */
    public void sendAnalytics(String category, String subCategory, String subCategory2, String eventAction) {
        sendAnalytics(category, subCategory, subCategory2, eventAction, null);
    }
    public void sendAnalytics(String category, String subCategory, String eventAction) {
        sendAnalytic(createAnalyticsTag(category, subCategory, null, eventAction), null);
    }
    public void sendAnalytics(String category, String subCategory, String subCategory2, String eventAction, Long actionId) {
        sendAnalytic(createAnalyticsTag(category, subCategory, subCategory2, eventAction), actionId);
    }
    public void sendAnalytics(String category, String subCategory, String eventAction, Long actionId) {
        sendAnalytic(createAnalyticsTag(category, subCategory, null, eventAction), actionId);
    }
    /**
     * Queues one analytic event for the logged-in account (0 when logged out), stamped with the
     * current time and the last known location. Latitude, longitude and altitude are null when
     * there is no location.
     */
    public void sendAnalytic(String analyticTag, Long actionId) {
        Location location = LocationService.getLastLocation();
        SkylabApplication.getInstance().batchAnalyticsManager().addAnalyticToBatch(getAltazoAccountId(), analyticTag, actionId, null, null, null, null, null, null, null, System.currentTimeMillis(), location != null ? location.getLatitude() : null, location != null ? location.getLongitude() : null, location != null ? location.getAltitude() : null, false, true, null, null, null, null, null, null);
    }
    /**
     * Same as the two-argument version, but puts the two custom messages in their slots.
     * getWhiteLabel uses them to report parse errors.
     */
    public void sendAnalytic(String analyticTag, Long actionId, String customMessage1, String customMessage2) {
        Location location = LocationService.getLastLocation();
        SkylabApplication.getInstance().batchAnalyticsManager().addAnalyticToBatch(getAltazoAccountId(), analyticTag, actionId, null, customMessage1, customMessage2, null, null, null, null, System.currentTimeMillis(), location != null ? location.getLatitude() : null, location != null ? location.getLongitude() : null, location != null ? location.getAltitude() : null, false, true, null, null, null, null, null, null);
    }
    /**
     * Call to force save and, optionally, send analytics to Server
     *
     * @param saveInBackground passed on to the batch analytics manager's save
     * @param alsoSendToServer if true, also sends the saved analytics to the server
     * @param finished         listener passed on to the batch analytics manager
     */
    public void forceSaveAnalytics(boolean saveInBackground, boolean alsoSendToServer, IOnFinished<AnalyticSummaryResponse> finished) {
        SkylabApplication.getInstance().batchAnalyticsManager().forceSave(saveInBackground, alsoSendToServer, finished);
    }

    /**
     * Example: a group album with id 55 gives the tag "<tenant>_Livestream_Group_Started_55",
     * since the album id is passed as the last tag part; a non-group stream gives
     * "<tenant>_Livestream_Home_Started". In both cases the album id is also sent as the action
     * id.
     */
    public void sendStreamStartedAnalytic(AlbumFullResponse curatedLiveStreamAlbum) {
        String actionId = null;
        String subCategory2 = "Home";
        if(isGroupStream(curatedLiveStreamAlbum)) {
            actionId = curatedLiveStreamAlbum.getAlbumId().toString();
            subCategory2 = "Group";
        }

        String analyticTag = AltazoManager.getInstance().createAnalyticsTag("Livestream",
                subCategory2, "Started", actionId);
        if(!TextUtils.isEmpty(analyticTag))
            AltazoManager.getInstance().sendAnalytic(analyticTag, curatedLiveStreamAlbum.getAlbumId());
    }

    /**
     * Same tag scheme as the started event, with "Ended" as the third part.
     */
    public void sendStreamEndAnalytic(AlbumFullResponse curatedLiveStreamAlbum) {
        String actionId = null;
        String subCategory2 = "Home";
        if(isGroupStream(curatedLiveStreamAlbum)) {
            actionId = curatedLiveStreamAlbum.getAlbumId().toString();
            subCategory2 = "Group";
        }

        String analyticTag = AltazoManager.getInstance().createAnalyticsTag("Livestream",
                subCategory2, "Ended", actionId);
        if(!TextUtils.isEmpty(analyticTag))
            AltazoManager.getInstance().sendAnalytic(analyticTag, curatedLiveStreamAlbum.getAlbumId());
    }

    /**
     * Same tag scheme as the started event, with "Viewed" as the third part.
     */
    public void sendStreamViewedAnalytic(AlbumFullResponse curatedLiveStreamAlbum) {
        String actionId = null;
        String subCategory2 = "Home";
        if(isGroupStream(curatedLiveStreamAlbum)) {
            actionId = curatedLiveStreamAlbum.getAlbumId().toString();
            subCategory2 = "Group";
        }

        String analyticTag = AltazoManager.getInstance().createAnalyticsTag("Livestream",
                subCategory2, "Viewed", actionId);
        if(!TextUtils.isEmpty(analyticTag))
            AltazoManager.getInstance().sendAnalytic(analyticTag, curatedLiveStreamAlbum.getAlbumId());
    }

    /**
     * Compares the album type to "GROUP" ignoring case; a null type gives false.
     */
    public boolean isGroupStream(AlbumFullResponse curatedLiveStreamAlbum) {
        return "GROUP".equalsIgnoreCase(curatedLiveStreamAlbum.getAlbumType());
    }

    /**
     * Returns 0 when no user is logged in, so analytics are still queued under account 0.
     */
    public long getAltazoAccountId() {
        Long userId = UserDBEntity.loggedInId();
        return userId != null ? userId : 0;
    }

    /**
     * Returns the last settings loaded by getWhiteLabel, or null if none have loaded yet.
     */
    public WhiteLabelSettingUserEnvResponse getWhiteLabelConfiguration() {
        return whiteLabel;
    }


    /**
     * Fetches the application record and rebuilds whiteLabel from its metadata. If parsing fails
     * it falls back to the copies cached in preferences, then stores the result for next time and
     * calls finished. firstLaunch only controls the referrer lookup.
     */
    public void getWhiteLabel(boolean firstLaunch, final IOnWhiteLabelLoaded finished) {
        AltazoApiHelper.noContext().accountId(UserDBEntity.loggedInId()).applicationApi().performGetApp((status, response, exception, extras) -> {
            switch (status) {
                case Valid:
                    // The referrer lookup needs a logged-in account and runs only on first launch;
                    // it continues in the background and does not delay finished.
                    if(firstLaunch && UserDBEntity.loggedIn()) {
                        getAndSetReferrerAccountId();
                    }
                    // Stores the application id, the executive id (the responsible account of the
                    // billable) and the landing page URL before parsing. A parse failure therefore
                    // leaves these values set.
                    setApplicationId(response.getApplicationId());
                    setExecutiveAccountId(response.getBillable().getResponsible().getAccountId());
                    setApplicationLandingPageUrl(response.getLandingPageUrl());

                    if(!doLocalCopy) {
                        try{
                            // Both the typed parse and the button parse are inside the try, so a
                            // failure in either one takes the cached fallback path.
                            whiteLabel = Altazo.getInstance().getGson().fromJson(response.getMetaData(), WhiteLabelSettingUserEnvResponse.class);
                            parseManualPortionsFromFullWL(response.getMetaData());

                        } catch (Exception e) {
                            LogCat.e(TAG, "Failed to parse WL settings from server.", e);

                            // Reports the parse error as an analytic and flushes the batch right
                            // away, so the report is sent even if the app stops soon after.
                            getInstance().sendAnalytic(TAG, response.getApplicationId(), "ERROR", "Failed to parse WL settings from server. " + e.getMessage());
                            forceSaveAnalytics(false, true, null);
                            //last valid
                            String whiteLabelSettingsWLItemsSerialized = FileUtils.getStringPreference(context, "white_label_setting_server");
                            LogCat.e(TAG, "Attempting to use cached WL settings from server.");
                            String userEnvSerialized = FileUtils.getStringPreference(context, "white_label_setting_user_env");
                            // Reset first so that, when both caches are empty, whiteLabel ends up
                            // null and the persistence step below is skipped.
                            whiteLabel = null;
                            // The server cache holds only the wl_items JSON, which is why
                            // parseManualPortionsFromWlItems (no "wl_items" wrapper) is used for
                            // it.
                            if(!TextUtils.isEmpty(whiteLabelSettingsWLItemsSerialized)) {
                                whiteLabel = new WhiteLabelSettingUserEnvResponse();
                                WhiteLabelSettingResponse whiteLabelSettings = null;
                                try{
                                    whiteLabelSettings = Altazo.getInstance().getGson().fromJson(whiteLabelSettingsWLItemsSerialized, WhiteLabelSettingResponse.class);
                                } catch (Exception e2) {
                                    LogCat.e(TAG, "Failed to parse WL settings from cached server settings.", e2);
                                    getInstance().sendAnalytic(TAG, response.getApplicationId(), "ERROR", "Failed to parse WL settings from cached server settings. " + e2.getMessage());
                                    forceSaveAnalytics(false, true, null);
                                }
                                // If the cached JSON fails to parse, wl_items is null and the
                                // button parsing is skipped.
                                whiteLabel.wl_items = whiteLabelSettings;
                                if(whiteLabelSettings != null) parseManualPortionsFromWlItems(whiteLabelSettingsWLItemsSerialized);
                            }

                            // The user environment cache is restored on its own, so a stored
                            // user_env can come back even when the wl_items cache was empty.
                            if(!TextUtils.isEmpty(userEnvSerialized)) {
                                if (whiteLabel == null) {
                                    whiteLabel = new WhiteLabelSettingUserEnvResponse();
                                }
                                UserEnv userEnvSettings = null;
                                try {
                                    userEnvSettings = Altazo.getInstance().getGson().fromJson(userEnvSerialized, UserEnv.class);
                                } catch (Exception e2) {
                                    LogCat.e(TAG, "Failed to parse WL user env from cached server settings.", e2);
                                    getInstance().sendAnalytic(TAG, response.getApplicationId(), "ERROR", "Failed to parse WL user env from cached server settings. " + e2.getMessage());
                                    forceSaveAnalytics(false, true, null);
                                }
                                // A user env that fails to parse leaves user_env null, while
                                // wl_items restored above is kept.
                                whiteLabel.user_env = userEnvSettings;
                            }
                        }

                    }
                    else {
                        // The bundled asset holds only the wl_items object, so it is parsed as
                        // WhiteLabelSettingResponse and its buttons with the wl_items variant.
                        WhiteLabelSettingResponse whiteLabelSettings = null;
                        String whiteLabelSettingsWLItemsSerialized = null;
                        try {
                            whiteLabelSettingsWLItemsSerialized = FileUtils.readFileFromAssets(context, "whitelabel/whitelabel.json");
                            whiteLabelSettings = Altazo.getInstance().getGson().fromJson(whiteLabelSettingsWLItemsSerialized, WhiteLabelSettingResponse.class);
                        } catch (Exception e) {
                            LogCat.e(TAG, "Error getting local whitelabel.json loaded.", e);
                        }
                        // In this branch user_env is never set, so it stays null and a null
                        // user_env is written to the cache below.
                        whiteLabel = new WhiteLabelSettingUserEnvResponse();
                        whiteLabel.wl_items = whiteLabelSettings;
                        if(whiteLabelSettingsWLItemsSerialized != null)
                            parseManualPortionsFromWlItems(whiteLabelSettingsWLItemsSerialized);
                    }

                    // Writing the current values back means the next parse failure restores the
                    // most recent settings that loaded.
                    if(whiteLabel != null) {
                        FileUtils.setStringPreference(context, "white_label_setting_user_env", Altazo.getInstance().getGson().toJson(whiteLabel.user_env));
                        FileUtils.setStringPreference(context, "white_label_setting_server", Altazo.getInstance().getGson().toJson(whiteLabel.wl_items));

                        SkylabApplication.getInstance().updateOneSignalAppId();

                        // Hands the new wl_items to ActivityItem before finished is called, so
                        // activity items see the same settings as the callback.
                        ActivityItem.updateWLItems(whiteLabel.wl_items);
                    }
                    // Passes the server status and exception with the settings, which may come
                    // from the fallback cache rather than the server.
                    if (finished != null) finished.onFinished(status, whiteLabel, exception);

                    break;
                // whiteLabel is passed as it stands, which may be settings from an earlier load or
                // null.
                default:
                    // Any status other than Valid is passed on to finished without retrying.
                    if (finished != null) finished.onFinished(status, whiteLabel, exception);
                    break;
            }
        });
    }

    /**
     * Used for the full server metadata, where the buttons live under a top-level "wl_items"
     * object.
     */
    private void parseManualPortionsFromFullWL(String whiteLabelJson) {
        JsonObject wl_items = new JsonParser().parse(whiteLabelJson).getAsJsonObject().getAsJsonObject("wl_items");
        parseActionDashboardButtons(wl_items);
    }

    /**
     * Used for JSON that is already the wl_items object, such as the cached copy or the bundled
     * asset.
     */
    private void parseManualPortionsFromWlItems(String whiteLabelJson) {
        JsonObject wl_items = new JsonParser().parse(whiteLabelJson).getAsJsonObject();
        parseActionDashboardButtons(wl_items);
    }

    /**
     * Rebuilds the two dashboard button lists from the numbered "actions_dashboard_buttons_N"
     * keys. It needs whiteLabel.wl_items to be set first, since the lists are cleared before
     * parsing.
     */
    private void parseActionDashboardButtons(JsonObject wl_items) {
        // Clearing first keeps a reload from adding the same buttons twice.
        whiteLabel.wl_items.action_dashboard_buttons_home.clear();
        whiteLabel.wl_items.action_dashboard_buttons_extra.clear();
        if(wl_items != null) {
            // Every index up to the limit is tried, so gaps in the numbering are allowed; missing
            // keys are skipped.
            for (int i = 0; i < MAX_ACTION_DASHBOARD_BUTTONS; i++) {
                String buttonName = "actions_dashboard_buttons_" + Integer.toString(i);
                JsonObject actionsDashboardButtonsJson = wl_items.getAsJsonObject(buttonName);
                if (actionsDashboardButtonsJson != null) {
                    WhiteLabelSettingResponse.ActionsDashboardButtons actionsDashboardButtons = null;
                    try {
                        // A button that fails to parse is logged and left out, while the remaining
                        // buttons are still read.
                        actionsDashboardButtons = Altazo.getInstance().getGson().fromJson(actionsDashboardButtonsJson, WhiteLabelSettingResponse.ActionsDashboardButtons.class);
                    } catch (Exception e) {
                        LogCat.e(TAG, "Failed to parse " + buttonName + " from WL", e);
                    }
                    if (actionsDashboardButtons != null) {
                        // Indexes 0 to 8 fill the home list, so it holds at most nine buttons.
                        // Example: keys 0, 3 and 12 put two buttons on home and one in extra.
                        if (i <= 8) {
                            whiteLabel.wl_items.action_dashboard_buttons_home.add(actionsDashboardButtons);
                        } else {
                            whiteLabel.wl_items.action_dashboard_buttons_extra.add(actionsDashboardButtons);
                        }
                    }
                }
            }
        }
    }


    /**
     * Stores the first ancestor from the logged-in user's referral list as the referrer, then
     * looks up that referrer's third-party id.
     */
    private void getAndSetReferrerAccountId() {
        AltazoApiHelper.noContext().accountId(UserDBEntity.loggedInId()).accountApi().performReferralList(
                UserDBEntity.loggedInId(),
                RetrieveType.GET_ANCESTOR.toString(),
                null,
                1,
                0,
                1,
                null,
                null,
                null,
                null,
                (status, response, exception, extras) -> {
                    // Only the first ancestor counts. An empty list or a failed call leaves any
                    // stored referrer unchanged.
                    if(status.equals(AltazoApiCall.Status.Valid) && response.getAncestors().getList().size() > 0) {
                        setReferrerAccountId(response.getAncestors().getList().get(0).getAccountId());

                        // Runs after the referrer id is stored, because the next method reads it
                        // back from preferences; apply() updates the in-memory values at once, so
                        // that read sees the new id.
                        getAndSetReferrerThirdPartyId();
                    }
                });
    }

    private void getAndSetReferrerThirdPartyId() {
        Long referrerAccountId = getReferrerAccountId();
        // -1 is the "not stored" default of getReferrerAccountId, so without a referrer no search
        // is made.
        if(referrerAccountId == -1) {
            LogCat.w(TAG, "No referrer account id to use for thirdPartyId search.");
            return;
        }
        // The credential search runs as the referrer's account and asks for the first 20 results.
        AltazoApiHelper.noContext().accountId(getReferrerAccountId()).thirdPartyApi().performSearchCredentials(
                null,
                "NEWAGE",
                true,
                0,
                20,
                (status, response, exception, extras) -> {
                    if(status.equals(AltazoApiCall.Status.Valid)) {
                        // Only the first credential is stored, because the loop returns after it.
                        // An empty result stores nothing.
                        for (ThirdPartyCredentialResponse credential : response.getItems()) {
                            setReferrerThirdPartyId(credential.getThirdPartyId());
                            return;
                        }
                    }

                });
    }

    /**
     * Returns a cached tier synchronously with Valid and a null exception; otherwise fetches it
     * with the loading UI shown and error UI hidden, and caches only Valid responses.
     */
    public void getAchievementTier(long achievementTierId, final IOnFinished<WrappedAchievementTierFullResponse> achievementTierResponseIOnFinished) {
        if(fullAchievementTiers.containsKey(achievementTierId)) {
            if(achievementTierResponseIOnFinished != null) achievementTierResponseIOnFinished.onFinished(AltazoApiCall.Status.Valid, fullAchievementTiers.get(achievementTierId), null);
            return;
        }
        AltazoApiHelper.noContext().accountId(UserDBEntity.loggedInId()).displayUi(true).displayErrorUi(false).achievementApi().performGetAchievementTier(achievementTierId, (status, response, exception, extras) -> {
            switch (status) {
                case Valid:
                    fullAchievementTiers.put(achievementTierId, response);

                    break;
                default:
                    // A failed fetch drops any entry for that id, so the next call tries the
                    // server again.
                    fullAchievementTiers.remove(achievementTierId);
                    break;
            }
            if(achievementTierResponseIOnFinished != null) achievementTierResponseIOnFinished.onFinished(status, response, exception, extras);
        });
    }

    /**
     * Same cache-then-fetch pattern as getAchievementTier, but no loading or error UI is shown.
     */
    public void getFullAchievement(long achievementId, IOnFinished<WrappedAchievementResponse> wrappedAchievementResponseIOnFinished) {
        if(fullAchievements.containsKey(achievementId)) {
            if(wrappedAchievementResponseIOnFinished != null) wrappedAchievementResponseIOnFinished.onFinished(AltazoApiCall.Status.Valid, fullAchievements.get(achievementId), null);
            return;
        }
        AltazoApiHelper.noContext().accountId(UserDBEntity.loggedInId()).displayUi(false).displayErrorUi(false).achievementApi().performGetAchievement(achievementId, (status, response, exception, extras) -> {
            switch (status) {
                case Valid:
                    fullAchievements.put(achievementId, response);

                    break;
                default:
                    fullAchievements.remove(achievementId);
                    break;
            }
            if(wrappedAchievementResponseIOnFinished != null) wrappedAchievementResponseIOnFinished.onFinished(status, response, exception, extras);
        });
    }

    /**
     * Synchronous search of the achievement flat file already in memory. Returns null when the
     * file has not been loaded or no achievement has that id; it never starts a load.
     */
    public AchievementResponse getFullAchievementFromFlatFile(long id) {
        if(achievementFlatFile == null) {
            return null;
        }

        for(AchievementResponse achievement: achievementFlatFile.getItems()) {
            if(achievement.getAchievementId().equals(id))
                return achievement;
        }

        return null;
    }

    /**
     * Loads the flat file if needed, then searches it and answers through finished.
     */
    public void getFullAchievementFromFlatFile(long id, IOnFinished<AchievementResponse> finished) {
        getAchievementFlatFile((status, response, exception, extras) -> {
            if(status.equals(AltazoApiCall.Status.Valid)) {
                for(AchievementResponse achievement: response.getItems()) {
                    if(achievement.getAchievementId().equals(id)) {
                        if(finished != null) finished.onFinished(AltazoApiCall.Status.Valid, achievement, null);
                        return;
                    }
                }
                // A file that loaded but lacks the id is reported as Invalid with a null value.
                if(finished != null) finished.onFinished(AltazoApiCall.Status.Invalid, null, null);
            } else {
                // A failed load passes its status on with a null value and a null exception.
                if(finished != null) finished.onFinished(status, null, null);
            }
        });
    }

    /**
     * Gives the cached achievement flat file at once, or loads it from the white-label
     * achievements URL, fetching the white-label settings first when they are missing.
     */
    public void getAchievementFlatFile(final IOnFinished<AchievementSearchResponse> finished) {
        if(achievementFlatFile != null) {
            if(finished != null) finished.onFinished(AltazoApiCall.Status.Valid, achievementFlatFile, null);
            return;
        }
        // This local copy hides the field of the same name, so the check below sees the settings
        // as they were when the call began.
        final WhiteLabelSettingUserEnvResponse whiteLabel = getInstance().getWhiteLabelConfiguration();
        IOnWhiteLabelLoaded loaded = (status, response, exception, extras) -> {
            // subscribeOn(io) runs the subscription on an io thread, and observeOn(computation)
            // delivers to the subscriber on a computation thread. The blocking readUrl therefore
            // stays off the main thread, and finished is called on a background thread, so callers
            // must switch threads themselves before touching views.
            Observable.just(response).observeOn(Schedulers.computation()).subscribeOn(Schedulers.io()).subscribe(whiteLabelSettingResponse -> {
                String achievementsJson = null;
                try {
                    // A failed read leaves the JSON null, and Gson turns a null string into a null
                    // result, so the outcome is reported as Invalid.
                    achievementsJson = readUrl(whiteLabelSettingResponse.wl_items.altazo_achievements_url);
                } catch (Throwable e) {
                    LogCat.e(TAG, "Error: Failed to read altazo_achievement_url: " + (TextUtils.isEmpty(whiteLabelSettingResponse.wl_items.altazo_achievements_url) ? "null" : response.wl_items.altazo_achievements_url), e);
                }
                try {
                    // The parsed catalogue is kept in the field even when isValid() is false, and
                    // the status below reports that case as Invalid.
                    achievementFlatFile = Altazo.getInstance().getGson().fromJson(achievementsJson, AchievementSearchResponse.class);
                } catch (Throwable e) {
                    LogCat.e(TAG, "Error: Failed to parse altazo_achievement_url.", e);
                }

                // Valid only when a catalogue was parsed and it reports itself valid.
                AltazoApiCall.Status resultStatus = achievementFlatFile != null && achievementFlatFile.isValid() ? AltazoApiCall.Status.Valid : AltazoApiCall.Status.Invalid;

                if (finished != null) finished.onFinished(resultStatus, achievementFlatFile, exception);
            }, error -> {
                if(error != null)
                    error.printStackTrace();
            });
        };
        // With settings present the callback runs straight away with Valid; otherwise it runs when
        // getWhiteLabel finishes, whatever that status is.
        if(whiteLabel != null) {
            loaded.onFinished(AltazoApiCall.Status.Valid, whiteLabel, null);
        } else {
            // If the white label settings are not loaded yet, they are fetched first. That fetch
            // is not retried when it fails.
            getInstance().getWhiteLabel(false, loaded);
        }

    }

    /**
     * Same load path as getAchievementFlatFile, reading the badges URL into badgeFlatFile instead.
     */
    public void getBadgeFlatFile(final IOnFinished<AchievementSearchResponse> finished) {
        if(badgeFlatFile != null) {
            if(finished != null) finished.onFinished(AltazoApiCall.Status.Valid, badgeFlatFile, null);
            return;
        }
        final WhiteLabelSettingUserEnvResponse whiteLabel = getInstance().getWhiteLabelConfiguration();
        IOnWhiteLabelLoaded loaded = (status, response, exception, extras) -> {
            Observable.just(response).observeOn(Schedulers.computation()).subscribeOn(Schedulers.io()).subscribe(whiteLabelSettingResponse -> {
                String badgesJson = null;
                try {
                    badgesJson = readUrl(whiteLabelSettingResponse.wl_items.altazo_badges_url);
                } catch (Throwable e) {
                    LogCat.e(TAG, "Error: Failed to read altazo_badges_url: " + (TextUtils.isEmpty(whiteLabelSettingResponse.wl_items.altazo_badges_url) ? "null" : response.wl_items.altazo_badges_url), e);
                }
                try {
                    badgeFlatFile = Altazo.getInstance().getGson().fromJson(badgesJson, AchievementSearchResponse.class);
                } catch (Throwable e) {
                    LogCat.e(TAG, "Error: Failed to parse altazo_badges_url.", e);
                }

                AltazoApiCall.Status resultStatus = badgeFlatFile != null && badgeFlatFile.isValid() ? AltazoApiCall.Status.Valid : AltazoApiCall.Status.Invalid;

                if (finished != null) finished.onFinished(resultStatus, badgeFlatFile, exception);
            }, error -> {
                if(error != null)
                    error.printStackTrace();
            });
        };
        if(whiteLabel != null) {
            loaded.onFinished(AltazoApiCall.Status.Valid, whiteLabel, null);
        } else {
            // The badge URL is known only from wl_items, so settings are fetched first when they
            // are missing.
            getInstance().getWhiteLabel(false, loaded);
        }

    }


    /**
     * Uses black as the fallback for a null color.
     */
    public static String processColor(String color) {
        return processColor(color, "#000000");
    }

    /**
     * Process color meant to be parsed with Color.parse so always with `#` prepended
     * @return processed color string, '#' prepended when missing, or the fallback when null
     */
    public static String processColor(String color, String otherwiseColor) {
        // Examples: "ff0000" becomes "#ff0000", "#00ff00" is unchanged, null becomes the fallback,
        // and "" is returned as "" because the null branch is not reached.
        if(!TextUtils.isEmpty(color) && !color.startsWith("#")) {
            color = "#" + color;
        } else if(color == null) {
            color = otherwiseColor;
        }
        return color;
    }

    /**
     * Returns a live view of the map values, which changes as achievements are cached or removed.
     */
    public Collection<WrappedAchievementResponse> getFullAchievements() {
        return fullAchievements.values();
    }

    /**
     * Returns only achievements already fetched by getFullAchievement, otherwise null; it makes no
     * network call.
     */
    public WrappedAchievementResponse getAchievementById(long id) {
        return fullAchievements.get(id);
    }

    /**
     * Live view of the cached tiers, as with getFullAchievements.
     */
    public Collection<WrappedAchievementTierFullResponse> getFullAchievementTiers() {
        return fullAchievementTiers.values();
    }

    /**
     * Always returns an object with a non-null categories list, so callers can add categories
     * without null checks.
     */
    public GetTasksResponse getTasksResponse() {
        if(getTasksResponse == null) getTasksResponse = new GetTasksResponse();
        if(getTasksResponse.categories == null) getTasksResponse.categories = new ArrayList<>();

        return getTasksResponse;
    }

    /**
     * Writes new streaming details into the curated album's metadata, pushes the metadata to the
     * server and sends a started or ended analytic. Null or empty optional arguments keep the
     * values already in the metadata.
     */
    public void updateCuratedLiveStreamAlbumForStreaming(AlbumFullResponse curatedLiveStreamAlbum, boolean isStreaming, String broadcastId, String streamId, Boolean isChatEnabled, String orientation, Long streamerId, String streamerDisplayName, String streamerIconUrl, String streamTitle) {
        if(curatedLiveStreamAlbum == null) {
            Log.w("LiveStreamPresenter", "Unable to update curated album as it was not provided.");
            return;
        }

        String meta_data_json = curatedLiveStreamAlbum.getMetaData();
        // Group fields are parsed separately from the "streaming" object so that both parts can be
        // written back together below.
        GroupMetaData group_meta_data = AltazoProxy.toGroupMetaData(meta_data_json, curatedLiveStreamAlbum.getAlbumId());
        // Empty metadata gives no JSON object, so the streaming model comes out null and the
        // method only logs an error.
        JsonObject meta_data_object = TextUtils.isEmpty(meta_data_json) ? null : new GsonBuilder().create().fromJson(meta_data_json, JsonObject.class);
        // Only the "streaming" child is parsed into the live-stream model; a missing child gives a
        // null model.
        AlbumLiveStreamMetaData meta_data_streaming_model = AlbumLiveStreamMetaData.parse(meta_data_object != null ? meta_data_object.getAsJsonObject("streaming") : null);
        if(meta_data_streaming_model != null) {
            meta_data_streaming_model.streaming.liveBroadcast.setId(broadcastId);
            meta_data_streaming_model.streaming.liveStream.setId(streamId);
            // The stream status becomes "started" while streaming and "ready" otherwise; the
            // broadcast and stream ids are always overwritten, even with null.
            meta_data_streaming_model.streaming.liveStream.getStatus().setStreamStatus(isStreaming ? "started" : "ready");
            // The timestamp changes only when streaming starts, so ending a stream keeps the start
            // time.
            if(isStreaming) meta_data_streaming_model.streaming.timeStamp = System.currentTimeMillis();
            if(isChatEnabled != null) meta_data_streaming_model.streaming.isChatEnabled = isChatEnabled;
            if(!TextUtils.isEmpty(orientation)) meta_data_streaming_model.streaming.orientation = orientation;
            if(streamerId != null) meta_data_streaming_model.streaming.streamer.streamerId = streamerId;
            if(!TextUtils.isEmpty(streamerDisplayName)) meta_data_streaming_model.streaming.streamer.streamerDisplayName = streamerDisplayName;
            if(!TextUtils.isEmpty(streamerIconUrl)) meta_data_streaming_model.streaming.streamer.streamerIconUrl = streamerIconUrl;
            if(!TextUtils.isEmpty(streamTitle)) meta_data_streaming_model.streaming.streamer.streamTitle = streamTitle;

            // Wraps the original group metadata with the updated streaming part, so the fields
            // outside "streaming" keep their values.
            GroupMetaDataWithStreaming groupMetaDataWithStreaming = new GroupMetaDataWithStreaming(group_meta_data);
            groupMetaDataWithStreaming.setStreaming(meta_data_streaming_model.streaming);

            // The DateTime and Date adapters are registered so that the streaming dates serialize
            // in the form AlbumLiveStreamStreamingMetaData's adapters define.
            meta_data_json = new GsonBuilder().registerTypeAdapter(DateTime.class,new AlbumLiveStreamStreamingMetaData.DateTimeTypeAdapter()).registerTypeAdapter(Date.class, new AlbumLiveStreamStreamingMetaData.DateTypeAdapter()).create().toJson(groupMetaDataWithStreaming);
            curatedLiveStreamAlbum.setMetaData(meta_data_json);

            // Only the metadata argument is set and every other album field is null. The call runs
            // as the album owner's account, not the logged-in one.
            AltazoApiHelper.noContext().accountId(curatedLiveStreamAlbum.getOwnerId()).albumApi().performUpdateAlbum(curatedLiveStreamAlbum.getAlbumId(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, meta_data_json, (status, response, exception, extras) -> {
                switch (status) {
                    case Valid:
                        Log.w("LiveStreamPresenter", "Curated Album updated.");
                        break;
                    default:
                        Log.w("LiveStreamPresenter", "Curated Album not updated.");
                        // A failed update is not resent. The album still holds the new JSON
                        // locally.
                        break;
                }
            });

            // The analytic is sent without waiting for the server update, so it is queued even if
            // the update fails.
            if(isStreaming)
                sendStreamStartedAnalytic(curatedLiveStreamAlbum);
            else
                sendStreamEndAnalytic(curatedLiveStreamAlbum);


        } else {
            Log.e("LiveStreamPresenter", "Was unable to parse curated album metadata");
        }
    }

    /**
     * Rebuilds group metadata JSON with the streaming part already present in meta_data, so saving
     * group fields does not drop the stream state. group_meta_data is parsed from meta_data when
     * null.
     */
    public static String serializeGroupMetaDataForStreaming(Long groupId, String meta_data, GroupMetaData group_meta_data) {
        if(group_meta_data == null) group_meta_data = AltazoProxy.toGroupMetaData(meta_data, groupId);
        JsonObject streaming_json_object = null;
        // Empty meta_data skips parsing, so the streaming part passed to parse is null.
        if(!TextUtils.isEmpty(meta_data))
            streaming_json_object = new GsonBuilder().create().fromJson(meta_data, JsonObject.class).getAsJsonObject("streaming");
        AlbumLiveStreamMetaData meta_data_streaming_model = AlbumLiveStreamMetaData.parse(streaming_json_object);
        GroupMetaDataWithStreaming groupMetaDataWithStreaming = new GroupMetaDataWithStreaming(group_meta_data);
        // metadata without a streaming part (a new group or page) keeps none
        groupMetaDataWithStreaming.setStreaming(meta_data_streaming_model == null ? null : meta_data_streaming_model.streaming);
        // Uses the same date adapters as updateCuratedLiveStreamAlbumForStreaming, so both paths
        // write streaming dates in the same form.
        return new GsonBuilder().registerTypeAdapter(DateTime.class,new AlbumLiveStreamStreamingMetaData.DateTimeTypeAdapter()).registerTypeAdapter(Date.class, new AlbumLiveStreamStreamingMetaData.DateTypeAdapter()).create().toJson(groupMetaDataWithStreaming);
    }

    /**
     * Page version of serializeGroupMetaDataForStreaming, keeping the page's existing streaming
     * part in the same way.
     */
    public static String serializePageMetaDataForStreaming(Long pageId, String meta_data, PageMetaData page_meta_data) {
        if(page_meta_data == null) page_meta_data = AltazoProxy.toPageMetaData(meta_data, pageId);
        JsonObject streaming_json_object = null;
        if(!TextUtils.isEmpty(meta_data))
            streaming_json_object = new GsonBuilder().create().fromJson(meta_data, JsonObject.class).getAsJsonObject("streaming");
        AlbumLiveStreamMetaData meta_data_streaming_model = AlbumLiveStreamMetaData.parse(streaming_json_object);
        PageMetaDataWithStreaming pageMetaDataWithStreaming = new PageMetaDataWithStreaming(page_meta_data);
        // metadata without a streaming part (a new group or page) keeps none
        pageMetaDataWithStreaming.setStreaming(meta_data_streaming_model == null ? null : meta_data_streaming_model.streaming);
        return new GsonBuilder().registerTypeAdapter(DateTime.class,new AlbumLiveStreamStreamingMetaData.DateTimeTypeAdapter()).registerTypeAdapter(Date.class, new AlbumLiveStreamStreamingMetaData.DateTypeAdapter()).create().toJson(pageMetaDataWithStreaming);
    }

    public interface IVerifiedUsersOnAlbum {
        void onVerifiedUsersOnAlbum(List<Long> accountIds);
    }
    /**
     * Returns, through finished, the ids of accounts that have a permission on the album groupId,
     * starting at offset 0 with an empty result list.
     */
    public static void verifyUserPermissionsOnAlbum(Context context, List<Long> accountIds, long groupId, IVerifiedUsersOnAlbum finished) {
        internalVerifyUserPermissionsOnAlbum(context, 0, accountIds, groupId, new ArrayList<>(), finished);
    }

    private static void internalVerifyUserPermissionsOnAlbum(Context context, int resultsOffset, List<Long> accountIds, long groupId, List<Long> userAccountIdsList, IVerifiedUsersOnAlbum finished) {
        // Null or empty input is handed straight back as given (null stays null) and no request is
        // made.
        if(accountIds == null || accountIds.size() == 0) {
            if(finished != null) finished.onVerifiedUsersOnAlbum(accountIds);
            return;
        }
        // Searches one page of 50 album permissions for the given accounts, running as the
        // logged-in user.
        AltazoApiHelper.set(context).accountId(UserDBEntity.loggedInId()).userPermissionsApi().search(PermissionableType.ALBUM, groupId, accountIds, null, resultsOffset, 50, null, null, (status, response, exception, extras) -> {
            // On a status other than Valid, finished gets the ids found so far.
            if(status == AltazoApiCall.Status.Valid) {
                for (UserPermissionsResponse userPermissions : response.getItems()) {
                    // Collects the connection account id of each permission; an account with
                    // several permissions would be added more than once.
                    userAccountIdsList.add(userPermissions.getConnection().getConnectionAccountId());
                }
                if (response.hasMoreResults()) {
                    // Asks for the next page, moving the offset by the items received. Example:
                    // 120 matches are fetched at offsets 0, 50 and 100, and finished gets all 120
                    // ids after the third call.
                    internalVerifyUserPermissionsOnAlbum(context, resultsOffset + response.getItems().size(), accountIds, groupId, userAccountIdsList, finished);
                } else {
                    if (finished != null) finished.onVerifiedUsersOnAlbum(userAccountIdsList);
                }
            } else {
                if (finished != null) finished.onVerifiedUsersOnAlbum(userAccountIdsList);
            }
        });
    }

}
