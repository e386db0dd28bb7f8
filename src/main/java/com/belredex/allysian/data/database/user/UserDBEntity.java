package com.belredex.allysian.data.database.user;

import android.content.Context;
import android.text.TextUtils;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.altazo.common.help.AccountHelp;
import com.altazo.common.help.AppHelp;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.client.ProductFactory;
import com.belredex.allysian.data.database.auth.Auth;
import com.belredex.allysian.services.TokenRefreshManager;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.interfaces.IOnFinished;
import com.belredex.allysian.utils.uicomponents.PreferencesManager;
import com.altazo.sdk.responses.ProfileResponse;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.data.enums.user.UserInfoStatus;

/**
 * ActiveAndroid model for the "users" table. The logged-in user is the one row that the table
 * holds for this device; {@link #get()} reads it, and {@link #processLoggedInUser} replaces it
 * with the profile that the server returned at log-in or sign-up.
 */
@Table(name = "users")
public class UserDBEntity extends Model {

    @Column(name = "user_id")
    public String user_id;
    @Column(name = "first_name")
    public String first_name;
    @Column(name = "last_name")
    public String last_name;
    @Column(name = "email")
    public String email;
    @Column(name = "phone")
    public String phone;
    @Column(name = "phone_number")
    public String phone_number;
    @Column(name = "bio")
    public String bio;
    @Column(name = "gender")
    public Integer gender;
    @Column(name = "location")
    public String location;
    @Column(name = "city")
    public String city;
    @Column(name = "state")
    public String state;
    @Column(name = "country")
    public String country;
    @Column(name = "country_code")
    public String country_code;
    @Column(name = "language")
    public String language;
    @Column(name = "timezone")
    public String timezone;
    @Column(name = "image_path")
    public String image_path;
    @Column(name = "image_name")
    public String image_name;
    @Column(name = "image_name_small")
    public String image_name_small;
    @Column(name = "image_name_med")
    public String image_name_med;
    @Column(name = "image_name_large")
    public String image_name_large;
    @Column(name = "userHandle")
    public String userHandle;
    @Column(name = "userHandleId")
    public String userHandleId;
    @Column(name = "accountType")
    public String accountType;
    @Column(name = "appBlob")
    public String appBlob;
    /** Comma-separated audience (tag) ids of the user, as the profile gives them. */
    @Column(name = "tags")
    public String tags;
    @Column(name = "userInfoStatus")
    public UserInfoStatus userInfoStatus;
    @Column(name = "isVerifiedUser")
    public Boolean isVerifiedUser;
    @Column(name = "isFlagged")
    public Boolean isFlagged;
    @Column(name = "isBEadmin")
    public boolean isBEadmin;
    @Column(name = "is_ca")
    public boolean is_ca;
    @Column(name = "is_sa")
    public boolean is_sa;
    @Column(name = "admin_world")
    public boolean admin_world;
    @Column(name = "admin_planet")
    public boolean admin_planet;
    @Column(name = "canViewAllContent")
    public boolean canViewAllContent;
    @Column(name = "required_fill_tag")
    public boolean required_fill_tag;
    @Column(name = "ripples")
    public String ripples;
    @Column(name = "shares")
    public String shares;
    @Column(name = "sign_ups")
    public String sign_ups;
    @Column(name = "generation")
    public String generation;
    @Column(name = "hashKey")
    public String hashKey;
    @Column(name = "referId")
    public String referId;
    @Column(name = "refer_first_name")
    public String refer_first_name;
    @Column(name = "refer_last_name")
    public String refer_last_name;
    @Column(name = "refer_image_name")
    public String refer_image_name;
    @Column(name = "refer_image_path")
    public String refer_image_path;
    @Column(name = "traning_level_id")
    public String traning_level_id;
    @Column(name = "traning_tier_id")
    public String traning_tier_id;
    @Column(name = "traning_tier_title")
    public String traning_tier_title;
    @Column(name = "traning_post_id")
    public String traning_post_id;
    @Column(name = "chanel_channel_id")
    public String chanel_channel_id;
    @Column(name = "chanel_post_id")
    public String chanel_post_id;
    @Column(name = "chanel_post_title")
    public String chanel_post_title;
    @Column(name = "allysian_dist_id")
    public String allysian_dist_id;
    @Column(name = "allysian_user_type")
    public String allysian_user_type;
    @Column(name = "blocked")
    public int blocked;
    @Column(name = "blocked_me")
    public int blocked_me;
    @Column(name = "show_location")
    public int show_location;
    @Column(name = "public_profile")
    public int public_profile;
    @Column(name = "show_for_friends")
    public int show_for_friends;
    @Column(name = "show_for_followers")
    public int show_for_followers;
    @Column(name = "show_for_following")
    public int show_for_following;
    @Column(name = "show_for_group")
    public int show_for_group;

    /** Not stored: set by lists that let the user pick people. */
    public boolean isSelected;

    public UserDBEntity() {
        super();
    }

    /** The logged-in user, or null when nobody is logged in. */
    public static UserDBEntity get() {
        return new Select().from(UserDBEntity.class).executeSingle();
    }

    /** The stored user with this account id, or null. */
    public static UserDBEntity get(long accountId) {
        return new Select().from(UserDBEntity.class).where("user_id = ?", String.valueOf(accountId)).executeSingle();
    }

    public static UserDBEntity createNewUser() {
        return new UserDBEntity();
    }

    /** True when a user is stored. */
    public static boolean loggedIn() {
        return get() != null;
    }

    /** Account id of the logged-in user; null when nobody is logged in or the id is not a number. */
    public static Long loggedInId() {
        UserDBEntity user = get();
        if (user == null || TextUtils.isEmpty(user.user_id)) {
            return null;
        }
        try {
            return Long.parseLong(user.user_id);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Account id of the logged-in user as stored, or "" when nobody is logged in. */
    public static String loggedInIdString() {
        UserDBEntity user = get();
        return user == null || user.user_id == null ? "" : user.user_id;
    }

    public static boolean loggedInAdmin() {
        UserDBEntity user = get();
        return user != null && user.isAdmin();
    }

    public static boolean loggedInIsFlagged() {
        UserDBEntity user = get();
        return user != null && Boolean.TRUE.equals(user.isFlagged);
    }

    public static boolean loggedInCanViewAllContent() {
        UserDBEntity user = get();
        return user != null && user.canViewAllContent;
    }

    /** Id of the logged-in user's personal audience (handle), or -1. */
    public static long loggedInPersonalHandleId() {
        UserDBEntity user = get();
        if (user == null || TextUtils.isEmpty(user.userHandleId)) {
            return -1L;
        }
        try {
            return Long.parseLong(user.userHandleId);
        } catch (NumberFormatException e) {
            return -1L;
        }
    }

    /** True when the logged-in user carries the audience (tag) with this id. */
    public static boolean loggedInHasTag(Long tagId) {
        UserDBEntity user = get();
        if (user == null || tagId == null || TextUtils.isEmpty(user.tags)) {
            return false;
        }
        for (String id : user.tags.split(",")) {
            if (id.trim().equals(String.valueOf(tagId))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the stored user with the one built from the profile that the server returned, keeps
     * the phone number that was used when the profile has none, and then reports to the callback with
     * the profile. A null profile stores nothing and still reports.
     */
    public static void processLoggedInUser(Context context, ProfileResponse profile, String identity, String password,
                                           String phoneNumber, boolean hasAppUserRole, IOnFinished<UserDBEntity> onFinished) {
        UserDBEntity user = AltazoProxy.toUserDBEntity(profile, hasAppUserRole);
        if (user != null) {
            if (TextUtils.isEmpty(user.phone_number) && !TextUtils.isEmpty(phoneNumber)) {
                user.phone_number = phoneNumber;
                user.phone = phoneNumber;
            }
            new Delete().from(UserDBEntity.class).execute();
            user.save();
            // The shared API helpers (AltazoApiHelper.set, noContext) and the post composer read
            // the signed-in account from AccountHelp.
            AccountHelp.updateProfile(profile, true);
            AccountHelp.setSignedInStatus(true, profile.getProfileInfo().getAccountId());
        }
        if (context != null && profile != null) {
            // SplashActivity reads this to route an unverified email to the verification screen.
            PreferencesManager.setPreferenceByKey(context, "user_is_verified", String.valueOf(Boolean.TRUE.equals(profile.isValidated())));
        }
        if (context != null && user != null && !TextUtils.isEmpty(identity)) {
            // The e-mail signed in with: the splash, verification, password recovery and change read it.
            PreferencesManager.setPreferenceByKey(context, "email_login", identity);
        }
        if (context != null && user != null && !TextUtils.isEmpty(identity) && !TextUtils.isEmpty(password)) {
            // Program (b)'s own API (ServerAPI) acts for the user by the bearer token of Auth, which the
            // token refresh renews: the password grant gives the first one.
            requestToken(context, identity, password, () -> {
                if (onFinished != null) {
                    onFinished.onFinished(AltazoApiCall.Status.Valid, user, null);
                }
            });
            return;
        }
        if (onFinished != null) {
            onFinished.onFinished(user != null ? AltazoApiCall.Status.Valid : AltazoApiCall.Status.Null, user, null);
        }
    }

    /**
     * Asks oauth/token for the user's tokens with the client's credentials (the refresh client's), keeps
     * them as the one Auth row and stamps their lifetime; then runs next on the main thread, whatever the answer.
     */
    private static void requestToken(Context context, String identity, String password, Runnable next) {
        Auth stale = Auth.get();
        if (stale != null) {
            stale.delete();
        }
        String tenant = ProductFactory.getInstance(context.getApplicationContext()).getTenantName();
        Dependencies.getAdapterRefresh(Dependencies.getBaseUrl()).create(ServerAPI.class)
                .getToken("password", identity, password, tenant).enqueue(new retrofit2.Callback<Auth>() {
                    @Override
                    public void onResponse(retrofit2.Call<Auth> call, retrofit2.Response<Auth> response) {
                        Auth auth = response.body();
                        if (auth != null && !TextUtils.isEmpty(auth.access_token)) {
                            auth.save();
                            TokenRefreshManager manager = TokenRefreshManager.getInstance(context.getApplicationContext());
                            manager.setExpiredTime(auth.expires_in == null ? 0 : auth.expires_in);
                            manager.setTokenUpdateTime();
                        }
                        AppHelp.getHandler().post(next);
                    }

                    @Override
                    public void onFailure(retrofit2.Call<Auth> call, Throwable t) {
                        AppHelp.getHandler().post(next);
                    }
                });
    }

    /** Saves this user, replacing the stored row with the same account id. */
    public void persist() {
        if (getId() == null && user_id != null) {
            new Delete().from(UserDBEntity.class).where("user_id = ?", user_id).execute();
        }
        save();
    }

    /**
     * Takes every stored value of another entity (e.g. one freshly built from a profile
     * response), keeping this row's identity so existing references see the update.
     */
    public void copyValues(UserDBEntity other) {
        this.user_id = other.user_id;
        this.first_name = other.first_name;
        this.last_name = other.last_name;
        this.email = other.email;
        this.phone = other.phone;
        this.phone_number = other.phone_number;
        this.bio = other.bio;
        this.gender = other.gender;
        this.location = other.location;
        this.city = other.city;
        this.state = other.state;
        this.country = other.country;
        this.country_code = other.country_code;
        this.language = other.language;
        this.timezone = other.timezone;
        this.image_path = other.image_path;
        this.image_name = other.image_name;
        this.image_name_small = other.image_name_small;
        this.image_name_med = other.image_name_med;
        this.image_name_large = other.image_name_large;
        this.userHandle = other.userHandle;
        this.userHandleId = other.userHandleId;
        this.accountType = other.accountType;
        this.appBlob = other.appBlob;
        this.tags = other.tags;
        this.userInfoStatus = other.userInfoStatus;
        this.isVerifiedUser = other.isVerifiedUser;
        this.isFlagged = other.isFlagged;
        this.isBEadmin = other.isBEadmin;
        this.is_ca = other.is_ca;
        this.is_sa = other.is_sa;
        this.admin_world = other.admin_world;
        this.admin_planet = other.admin_planet;
        this.canViewAllContent = other.canViewAllContent;
        this.required_fill_tag = other.required_fill_tag;
        this.ripples = other.ripples;
        this.shares = other.shares;
        this.sign_ups = other.sign_ups;
        this.generation = other.generation;
        this.hashKey = other.hashKey;
        this.referId = other.referId;
        this.refer_first_name = other.refer_first_name;
        this.refer_last_name = other.refer_last_name;
        this.refer_image_name = other.refer_image_name;
        this.refer_image_path = other.refer_image_path;
        this.traning_level_id = other.traning_level_id;
        this.traning_tier_id = other.traning_tier_id;
        this.traning_tier_title = other.traning_tier_title;
        this.traning_post_id = other.traning_post_id;
        this.chanel_channel_id = other.chanel_channel_id;
        this.chanel_post_id = other.chanel_post_id;
        this.chanel_post_title = other.chanel_post_title;
        this.allysian_dist_id = other.allysian_dist_id;
        this.allysian_user_type = other.allysian_user_type;
        this.blocked = other.blocked;
        this.blocked_me = other.blocked_me;
        this.show_location = other.show_location;
        this.public_profile = other.public_profile;
        this.show_for_friends = other.show_for_friends;
        this.show_for_followers = other.show_for_followers;
        this.show_for_following = other.show_for_following;
        this.show_for_group = other.show_for_group;
        this.isSelected = other.isSelected;
    }

    public boolean isAdmin() {
        return isBEadmin || is_ca || is_sa || admin_world || admin_planet;
    }

    /** Onboarding is needed until the profile was filled in or while tags must still be chosen. */
    public boolean requiresOnboarding() {
        return userInfoStatus != UserInfoStatus.FILLED || required_fill_tag;
    }

    public String displayName() {
        String first = first_name == null ? "" : first_name;
        String last = last_name == null ? "" : last_name;
        return (first + " " + last).trim();
    }

    public String getProfileImage() {
        if (!TextUtils.isEmpty(image_name_med)) return image_name_med;
        if (!TextUtils.isEmpty(image_name)) return image_name;
        return image_name_small;
    }

    public Boolean getVerifiedUser() {
        return isVerifiedUser;
    }

    /** The app blob (the user's app settings JSON) as its object; null when there is none. */
    public com.altazo.responses.AppBlobMetaData getAppBlob() {
        if (appBlob == null || appBlob.isEmpty()) {
            return null;
        }
        try {
            return new com.google.gson.Gson().fromJson(appBlob, com.altazo.responses.AppBlobMetaData.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
