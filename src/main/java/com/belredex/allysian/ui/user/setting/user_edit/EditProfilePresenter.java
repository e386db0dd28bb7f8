/*
 * Presenter for the profile editing screen. It edits the stored logged-in user (name, bio,
 * location, visibility flags and privacy metadata) and sends the changes through the account API.
 * It uploads a profile image as an asset and then links the asset to the account, loads and saves
 * self-tagging interests, verifies tag codes, reverse-geocodes the device position, and opens a
 * credential update page. Shared state is the `user` field, which is replaced and saved after each
 * successful account response, and a working copy of the privacy metadata that the toggles edit
 * and the save sends. White-label flags are gathered in the constructor and decide which privacy
 * layouts appear. Most methods skip their view callbacks when no view is bound.
 */
package com.belredex.allysian.ui.user.setting.user_edit;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.AssignTagRequestForSignUp;
import com.belredex.allysian.data.api.models.VerifyTagRequest;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.homedata.TagForSignUp;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.domain.repository.TagsRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.GPSTracker;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.ProgressRequestBody;
import com.belredex.allysian.utils.downloadimage.FileUtil;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.responses.AppBlobMetaData;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ProfileFilters;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.loader.MimeUtils;
import com.altazo.sdk.responses.AssetResponse;
import com.squareup.okhttp.MediaType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.parceler.Parcels;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds one screen's editing state. The constructor reads the stored user and the white-label
 * settings, so later calls all work on that snapshot until a server response replaces `user`.
 */
class EditProfilePresenter extends Presenter<EditProfilePresenter.View> {
    /**
     * Log tag written by takeToEditCredentials when it is called without a bound view.
     */
    public static final String TAG = "EditProfilePresenter";

    /**
     * Starts as the stored user. saveUserDetails and decodeLocation change it in place, and the
     * success paths of the account calls replace it with AltazoProxy.updateUserDBEntity output and
     * save it.
     */
    private UserDBEntity user;
    private TagsRepository tagsRepository;
    private WhiteLabelRepository whiteLabelRepository = null;
    String thirdPartyToken;
    /**
     * Set only through setLandingPageUrl and used as the prefix of
     * getGeneratedCredentialUpdateUrl.
     */
    String landingPageUrl;

    private int defaultPosition = 0;
    /**
     * Results of the most recent successful loadOnboardingSelfTagging, which are also handed to
     * the view.
     */
    private List<TagForSignUp> tagsList;
    private ArrayList<String> data = null;
    /**
     * Filled by decodeLocation in the order country, state, city, and passed by reference to
     * showContentUiLocation.
     */
    private List<String> listInfoAddr = new ArrayList<>();

    private boolean showInterestsLayout = false;
    /**
     * Final and initialised here, so it is never null; setSelectedTags replaces its contents
     * rather than the list.
     */
    private final List<Long> selectedTagsV2Ids = new LinkedList<>();
    // FOR PRIVACY SETTINGS
    private boolean showPrivacySection = false;
    /**
     * False only when the white-label users profile privacy setting equals PRIVATE. Every
     * show*Layout check requires it.
     */
    private boolean showPrivacyGlobal = false;
    /**
     * This and the three flags below each enable one audience section of the privacy layout. Both
     * follower flags feed the same followers layout.
     */
    private boolean showPrivacyFriendsSection = false;
    private boolean showPrivacyFollowersSection = false;
    private boolean showPrivacyFollowingSection = false;
    private boolean showPrivacyConfirmedFollowersSection = false;

    /**
     * White-label defaults: applyDefaultsForMissingData fills absent blob values from these, and
     * the privacy getters return them when the metadata has no matching section.
     */
    private boolean userPrivacyDefaultPrivate = false;
    private boolean userPrivacyDefaultFriends = false;
    private boolean userPrivacyDefaultFollowers = false;
    private boolean userPrivacyDefaultFollowing = false;

    /**
     * Working copy of the privacy metadata. The setPrivacySetting* methods write into it and
     * saveUserDetails sends it as the app blob.
     */
    private AppBlobMetaData appBlobMetaData;
    /**
     * Built by its own call to generateAppBlobMetaData instead of being assigned from
     * appBlobMetaData. hasPrivacySettingsBeenChanged compares the working copy against it.
     */
    private AppBlobMetaData appBlobMetaDataOriginal;

    private ServerAPI serverAPI;
    /**
     * Created on each getLocation call. It is cancelled after the first fix and again in
     * unbindView.
     */
    private GPSTracker gps;


    /**
     * Callbacks the presenter drives. The Rx chains observe on the main thread, and the geocoding
     * thread posts its calls through a main-looper Handler.
     */
    public interface View extends MvpView {

        void hideSoftKeyboard();

        void setResult();

        void changeUserEnv();

        void showProgressUpload(int progress);

        void updateProgress(int i);

        void showUploadSuccess(UserDBEntity user);

        void hideProgressUpload();

        void showUploadImageError();

        void finishProgressUpload();

        void initProgress();

        /**
         * Called again after every privacy toggle, so the screen can re-evaluate the show*Layout
         * checks against the changed metadata.
         */
        void showUserDetails(UserDBEntity user);

        void showLoadingSaveUserDetail();

        void showSaveUserDetailsSuccessful();

        void showSaveUserDetailErrors();

        void showLoadingUI();

        void updateLocationTags();

        void showContentUiTags(List<TagForSignUp> list);

        /**
         * Receives listInfoAddr with country first, then state, then city.
         */
        void showContentUiLocation(List<String> list);

        void showErrorLoadingUI(Throwable throwable);

        void hideLoadingUI();

        void stopLocationAnimation();

        /**
         * verifyTagCode calls this or showResultVerifyCodeForMultiple, depending on its
         * isMultipleTag argument.
         */
        void showResultVerifyCodeForNotMultiple(boolean isVerify);

        void showResultVerifyCodeForMultiple(boolean isVerify);
    }

    /**
     * The steps run in order: dependencies, then the stored user, then the white-label
     * subscriptions, then the blob. Because the subscriptions come before the blob is parsed, any
     * defaults they have already delivered are the ones applied to missing privacy fields.
     * user.appBlob is read directly, so a stored user must exist when the presenter is built.
     */
    EditProfilePresenter(TagsRepository tagsRepository, WhiteLabelRepository whiteLabelRepository) {
        this.tagsRepository = tagsRepository;
        this.serverAPI = Dependencies.getServerAPI();
        this.user = UserDBEntity.get();

        this.whiteLabelRepository = whiteLabelRepository;
        // FOR PRIVACY SETTINGS
        loadWhiteLabelSettings(whiteLabelRepository);
        this.appBlobMetaData = generateAppBlobMetaData(user.appBlob);
        this.appBlobMetaDataOriginal = generateAppBlobMetaData(user.appBlob);
    }

    /**
     * Each subscription copies one white-label value into a field and nothing else. The
     * disable-toggle value is inverted, so true there hides the privacy section.
     */
    private void loadWhiteLabelSettings(WhiteLabelRepository wlRepository) {
        wlRepository.getDisableProfilePrivacyToggle().subscribe(hideProfilePrivacToggle -> {
            setShowPrivacySection(!hideProfilePrivacToggle);
        });
        wlRepository.getEnableFriendsGlobal().subscribe(friendGlobal -> {
            setShowPrivacyFriendsSection(friendGlobal);
        });
        wlRepository.getEnableFollowersGlobal().subscribe(followersGlobal -> {
            setShowPrivacyFollowersSection(followersGlobal);
        });
        wlRepository.getEnableFollowingGlobal().subscribe(followingGlobal -> {
            setShowPrivacyFollowingSection(followingGlobal);
        });
        wlRepository.getEnableConfirmedFollowersGlobal().subscribe(confirmedFollowers -> {
            setShowPrivacyConfirmedFollowersSection(confirmedFollowers);
        });
        wlRepository.getUsersProfilePrivacySetting().subscribe(usersProfilePrivacySetting -> {
            // equals is called on the PRIVATE constant, so a null setting or any other value
            // leaves the global privacy flag true.
            setShowPrivacyGlobal(!WhiteLabelSettingResponse.UsersProfilePrivacySetting.PRIVATE.equals(usersProfilePrivacySetting));
        });
        wlRepository.getDefaultProfilePrivacySettingGeneral().subscribe(defaultPrivacySettingPrivateToggled -> {
            setUserPrivacyDefaultPrivate(defaultPrivacySettingPrivateToggled);
        });
        wlRepository.getDefaultProfilePrivacySettingFriends().subscribe(defaultPrivacySettingFriendsToggled -> {
            setUserPrivacyDefaultFriends(defaultPrivacySettingFriendsToggled);
        });
        wlRepository.getDefaultProfilePrivacySettingFollowers().subscribe(defaultPrivacySettingFollowersToggled -> {
            setUserPrivacyDefaultFollowers(defaultPrivacySettingFollowersToggled);
        });
        wlRepository.getDefaultProfilePrivacySettingFollowing().subscribe(defaultPrivacySettingFollowingToggled -> {
            setUserPrivacyDefaultFollowing(defaultPrivacySettingFollowingToggled);
        });


    }

    /**
     * Turns the stored blob into privacy metadata. An empty blob, or one that AltazoProxy cannot
     * convert, yields a fresh default instead of null, so the privacy getters normally see an
     * object.
     */
    private AppBlobMetaData generateAppBlobMetaData(String appBlob) {
        AppBlobMetaData generatedAppBlobMetaData;

        if (TextUtils.isEmpty(appBlob))
            return getDefaultAppBlobMetaData();

        // user_id goes through Long.parseLong, so a non-numeric id throws NumberFormatException
        // here instead of falling back to the default.
        generatedAppBlobMetaData = AltazoProxy.toAppBlobMetaData(
                appBlob,
                Long.parseLong(user.user_id));

        if (generatedAppBlobMetaData == null)
            return getDefaultAppBlobMetaData();
        else {
            // A parsed blob still gets the white-label defaults for any values it leaves null.
            applyDefaultsForMissingData(generatedAppBlobMetaData);
            return generatedAppBlobMetaData;
        }
    }

    /**
     * AppBlobMetaData.create() supplies the object and applyDefaultsForMissingData supplies its
     * values, taken from the white-label fields as they stand at this moment.
     */
    private AppBlobMetaData getDefaultAppBlobMetaData() {
        AppBlobMetaData defaultAppBlobMetaData = AppBlobMetaData.create();
        applyDefaultsForMissingData(defaultAppBlobMetaData);
        return defaultAppBlobMetaData;
    }

    /**
     * isPrivate and the per-audience can_see values are only filled with the white-label defaults
     * when they are null, so an explicit true or false already in the blob is kept. A null
     * argument is ignored.
     */
    private void applyDefaultsForMissingData(AppBlobMetaData appBlobMetaData) {
        if (appBlobMetaData != null) {
            if (appBlobMetaData.privacy_settings.isPrivate == null)
                appBlobMetaData.privacy_settings.isPrivate = isUserPrivacyDefaultPrivate();
            // An audience section that is absent from the blob stays absent. The matching
            // getPrivacySetting*Toggled getter then falls back to the white-label default.
            if (appBlobMetaData.privacy_settings.friends_settings != null) {
                if (appBlobMetaData.privacy_settings.friends_settings.can_see == null)
                    appBlobMetaData.privacy_settings.friends_settings.can_see = userPrivacyDefaultFriends;
            }
            if (appBlobMetaData.privacy_settings.followers_settings != null) {
                if (appBlobMetaData.privacy_settings.followers_settings.can_see == null)
                    appBlobMetaData.privacy_settings.followers_settings.can_see = userPrivacyDefaultFollowers;
            }
            if (appBlobMetaData.privacy_settings.following_settings != null) {
                if (appBlobMetaData.privacy_settings.following_settings.can_see == null)
                    appBlobMetaData.privacy_settings.following_settings.can_see = userPrivacyDefaultFollowing;
            }
        }
    }

    /**
     * Both flags must hold. For example, with disable-toggle true the section flag is false and
     * the layout stays hidden whatever the global setting is.
     */
    public boolean showPrivacyLayout() {
        return isShowPrivacyGlobal() && isShowPrivacySection();
    }

    /**
     * Per-audience layouts appear only for a profile whose own isPrivate is true; a missing blob
     * or missing privacy settings counts as not private.
     */
    private boolean isEnabledViaProfilePrivacySettings() {
        return this.appBlobMetaData != null &&
                this.appBlobMetaData.privacy_settings != null &&
                this.appBlobMetaData.privacy_settings.isPrivate;
    }

    public boolean showPrivacyFriendsLayout() {
        return isShowPrivacyGlobal() && isShowPrivacyFriendsSection() && isEnabledViaProfilePrivacySettings();
    }

    public boolean showPrivacyFollowersLayout() {
        // Either the followers flag or the confirmed-followers flag is enough to enable this
        // section.
        return isShowPrivacyGlobal() && (isShowPrivacyFollowersSection() || isShowPrivacyConfirmedFollowersSection()) && isEnabledViaProfilePrivacySettings();
    }

    public boolean showPrivacyFollowingLayout() {
        return isShowPrivacyGlobal() && isShowPrivacyFollowingSection() && isEnabledViaProfilePrivacySettings();
    }

    public boolean showInterestsTagsLayout() {
        return showInterestsLayout;
    }

    /**
     * True once setSelectedTags has stored at least one id.
     */
    public boolean showInterestsTagCount(){ return (selectedTagsV2Ids != null) && selectedTagsV2Ids.size() > 0 ; }

    public void setShowInterestsLayout(boolean isShowInterestsLayout) {
        showInterestsLayout = isShowInterestsLayout;
    }

    /**
     * Shows the user held by the presenter, including any local edits not yet saved.
     */
    void loadUserDetails() {
        EditProfilePresenter.View view = view();
        if (view == null || user == null) return;

        view.showUserDetails(user);
    }

    /**
     * Passes empty strings for country, state and city, so the location text becomes empty and the
     * address fields are cleared.
     */
    void saveUserDetails(String firstName, String lastName, String about, boolean isShowLocation, boolean isPublicProfile, boolean isFriendViewContent,
                         boolean isFollowViewContent, boolean isFollowingViewContent, boolean isGroupViewContent, List<Long> audienceIdsToAdd, List<Long> audienceIdsToRemove) {
        saveUserDetails(firstName, lastName, about, "", "", "", isShowLocation, isPublicProfile, isFriendViewContent,
                isFollowViewContent, isFollowingViewContent, isGroupViewContent, audienceIdsToAdd, audienceIdsToRemove);
    }

    /**
     * The fields are written onto `user` before the request. The server result replaces them only
     * on success; on failure the local edits stay in memory.
     */
    void saveUserDetails(String firstName, String lastName, String about, String country, String state, String city,
                         boolean isShowLocation, boolean isPublicProfile, boolean isFriendViewContent, boolean isFollowViewContent, boolean isFollowingViewContent, boolean isGroupViewContent, List<Long> audienceIdsToAdd, List<Long> audienceIdsToRemove) {
        user.first_name = firstName;
        user.last_name = lastName;
        user.bio = about;
        user.city = city;
        user.state = state;
        user.country = country;

        // The location is rebuilt from scratch. For example, "Austin", "TX", "US" gives "Austin,
        // TX, US", and city "Austin" alone gives "Austin".
        user.location = "";

        if (!city.isEmpty())
            user.location += city;
        if (!state.isEmpty())
            user.location += ", " + state;
        if (!country.isEmpty())
            user.location += ", " + country;

        // Flags are stored as 1 for true and 0 for false.
        user.show_location = isShowLocation ? 1 : 0;
        user.public_profile = isPublicProfile ? 1 : 0;
        user.show_for_friends = isFriendViewContent ? 1 : 0;
        user.show_for_followers = isFollowViewContent ? 1 : 0;
        user.show_for_following = isFollowingViewContent ? 1 : 0;
        user.show_for_group = isGroupViewContent ? 1 : 0;

        // FOR PRIVACY SETTINGS

        if (hasPrivacySettingsBeenChanged()) {
            saveUserDetailsInternal(firstName, lastName, about, country, state, city,
                    isShowLocation, isPublicProfile, isFriendViewContent,
                    isFollowViewContent, isFollowingViewContent, isGroupViewContent,
                    audienceIdsToAdd, audienceIdsToRemove, appBlobMetaData);
        } else
            saveUserDetailsInternal(firstName, lastName, about, country, state, city,
                    isShowLocation, isPublicProfile, isFriendViewContent,
                    isFollowViewContent, isFollowingViewContent, isGroupViewContent,
                    audienceIdsToAdd, audienceIdsToRemove, appBlobMetaData);
    }

    /**
     * The update starts from the profile built from UserDBEntity.get(), and each setter overlays
     * one edited value on it. The view is captured once at the start, and the response callbacks
     * use that reference.
     */
    private void saveUserDetailsInternal(String firstName, String lastName, String about, String country, String state, String city,
                                         boolean isShowLocation, boolean isPublicProfile, boolean isFriendViewContent,
                                         boolean isFollowViewContent, boolean isFollowingViewContent, boolean isGroupViewContent,
                                         List<Long> audienceIdsToAdd, List<Long> audienceIdsToRemove, AppBlobMetaData appBlob) {

        EditProfilePresenter.View view = view();
        if (view != null)
            view.showLoadingSaveUserDetail();

        // The list is copied into a LinkedList because the list from Arrays.asList is fixed-size,
        // and remove would throw UnsupportedOperationException. The result is every ProfileFilters
        // value except NULL and APPS_ACHIEVEMENTS.
        List<ProfileFilters> filters = new LinkedList<>(Arrays.asList(ProfileFilters.values()));
        filters.remove(ProfileFilters.NULL);
        filters.remove(ProfileFilters.APPS_ACHIEVEMENTS);

        // The context is null when no view is bound. The blob is converted to JSON only when it is
        // non-null.
        AltazoApiHelper.set(view != null ? view.getContext() : null)
                .addParam("audiencePreviewSize", 100)
                .accountApi()
                .performUpdateAccount(AltazoProxy.toProfileResponse(UserDBEntity.get()))
                .setAppBlob(appBlob != null ? AltazoProxy.appBlobMetaDataToJson(appBlob) : null)
                .setFirstName(firstName)
                .setLastName(lastName)
                .setAboutUs(about)
                .setCity(city)
                .setState(state)
                .setCountry(country)
                .showExactLocation(isShowLocation)
                .makeProfileInfoPublic(isPublicProfile)
                .makeFriendsInfoPublic(isFriendViewContent)
                .setResponseFilters(filters)
                .setAudienceIdsToAdd(audienceIdsToAdd)
                .setAudienceIdsToRemove(audienceIdsToRemove)
                .execute((status, response, e, objects) -> {
                    // On Valid, success is shown only after the owner-or-employee check returns
                    // and the refreshed user has been saved. Any other status shows the save
                    // error.
                    switch (status) {
                        case Valid:
                            AltazoManager.getInstance().isAppOwnerOrEmployee(view != null ? view.getContext() : null, response.getProfileInfo().getAccountId(), isAppOwnerOrEmployee -> {
                                user = AltazoProxy.updateUserDBEntity(user, response, isAppOwnerOrEmployee);
                                user.save();
                                if (view != null)
                                    view.showSaveUserDetailsSuccessful();
                            });
                            break;

                        default:
                            if (view != null)
                                view.showSaveUserDetailErrors();
                            break;
                    }
                });
    }

    /**
     * The MIME type comes from the file's own extension: path, then extension, then guessed type,
     * then MediaType. The upload keeps the file's name. A Valid upload continues into
     * performUpdateProfile with the new asset id.
     */
    public void uploadImage(File file, ProgressRequestBody.UploadCallbacks listener) {
        EditProfilePresenter.View view = view();
        if (view == null) return;

        view.initProgress();

        String fileExts = MimeUtils.getFileExtension(file.getAbsolutePath());
        String mimeType = MimeUtils.guessMimeTypeFromExtension(fileExts);
        MediaType mediaType = MediaType.parse(mimeType);


        AltazoApiHelper.set(view.getContext())
                .assetApi()
                .performUploadAsset(null, file.getAbsolutePath(),null,mediaType.toString(), null,null,null,null, file.getName(),null,null,null,new IOnFinished<AssetResponse>() {
                    @Override
                    public void onFinished(AltazoApiCall.Status status, AssetResponse response, AltazoException e, Object... params) {
                        switch (status) {
                            case Valid:
                                performUpdateProfile(response.getAssetId());
                                break;
                            default:
                                // view() is read again inside the callback, so a view that was
                                // unbound during the upload gets no error callbacks.
                                EditProfilePresenter.View view = view();
                                if (view != null) {
                                    view.showUploadImageError();
                                    view.hideProgressUpload();
                                }
                                break;
                        }
                    }
                });
    }
    /**
     * This overload ignores the file's real name and extension. It names the upload <random
     * UUID>.gif when displayUrl has a GIF extension and <random UUID>.jpg otherwise, and it takes
     * the MIME type from that chosen extension.
     */
    public void uploadImage(File file,String displayUrl,  ProgressRequestBody.UploadCallbacks listener) {
        EditProfilePresenter.View view = view();
        if (view == null) return;

        view.initProgress();

        //Generate file name.
        MediaType mediaType = null;
        String fileName = UUID.randomUUID().toString();
        String fileExtension = "";
        if (FileUtil.isGifExtension(displayUrl)) {
            fileName += ".gif";
            fileExtension = "gif";
        } else {
            fileName += ".jpg";
            fileExtension = "jpg";
        }
        //Get mimetype to upload file.
        String mimeType = MimeUtils.guessMimeTypeFromExtension(fileExtension);
        mediaType = MediaType.parse(mimeType);
        mediaType.toString();


        AltazoApiHelper.set(view.getContext())
                .assetApi()
                .performUploadAsset(null, file.getAbsolutePath(),null,mediaType.toString(), null,null,null,null, fileName,null,null,null,new IOnFinished<AssetResponse>() {
                    @Override
                    public void onFinished(AltazoApiCall.Status status, AssetResponse response, AltazoException e, Object... params) {
                        switch (status) {
                            case Valid:
                                performUpdateProfile(response.getAssetId());
                                break;
                            default:
                                EditProfilePresenter.View view = view();
                                if (view != null) {
                                    view.showUploadImageError();
                                    view.hideProgressUpload();
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * Second step of an image upload. It sends the profile of the current `user` with only the new
     * asset id set and the same filters as a detail save. Success refreshes and saves the user,
     * then reports upload success and finishes the progress display; failure reports the error and
     * hides the progress display.
     */
    private void performUpdateProfile(Long assetId) {
        EditProfilePresenter.View view = view();
        if (view == null) return;
        List<ProfileFilters> filters = new LinkedList<>(Arrays.asList(ProfileFilters.values()));
        filters.remove(ProfileFilters.NULL);
        filters.remove(ProfileFilters.APPS_ACHIEVEMENTS);
        AltazoApiHelper.set(view.getContext()).accountApi().performUpdateAccount(AltazoProxy.toProfileResponse(user))
                .setAssetId(assetId)
                .setResponseFilters(filters)
                .execute((status, response, e, objects) -> {
                    switch (status) {
                        case Valid:
                            AltazoManager.getInstance().isAppOwnerOrEmployee(view.getContext(), response.getProfileInfo().getAccountId(), isAppOwnerOrEmployee -> {
                                user = AltazoProxy.updateUserDBEntity(user, response, isAppOwnerOrEmployee);
                                user.save();
                                view.showUploadSuccess(user);
                                view.finishProgressUpload();
                            });
                            break;
                        default:
                            view.showUploadImageError();
                            view.hideProgressUpload();
                            break;
                    }
                });
    }

    /**
     * Fetches the logged-in profile with a fixed set of filters and saves the refreshed user.
     * isImageUpload decides whether the result is reported through the upload callbacks or through
     * the detail-save callbacks.
     */
    private void performGetFullProfile(boolean isImageUpload) {
        EditProfilePresenter.View view = view();
        if (view == null) return;
        ArrayList<ProfileFilters> filters = new ArrayList<>();
        filters.add(ProfileFilters.PROFILE);
        filters.add(ProfileFilters.PROFILE_CONTACT);
        filters.add(ProfileFilters.PROFILE_PERSONAL);
        filters.add(ProfileFilters.PROFILE_POSTAL_LOCATION);
        filters.add(ProfileFilters.SETTINGS);
        filters.add(ProfileFilters.AUDIENCES);
        filters.add(ProfileFilters.AUDIENCE_IDS);
        filters.add(ProfileFilters.APPS);

        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .addParam("responseFilters", filters)
                .accountApi()
                .performGetProfile((status, response, e, objects) -> {
                    switch (status) {
                        case Valid:
                            AltazoManager.getInstance().isAppOwnerOrEmployee(view.getContext(), response.getProfileInfo().getAccountId(), isAppOwnerOrEmployee -> {
                                user = AltazoProxy.updateUserDBEntity(user, response, isAppOwnerOrEmployee);
                                user.save();
                                if (isImageUpload) {
                                    view.showUploadSuccess(user);
                                    view.finishProgressUpload();
                                } else
                                    view.showSaveUserDetailsSuccessful();
                            });
                            break;
                        default:
                            if (isImageUpload) {
                                view.showUploadImageError();
                                view.hideProgressUpload();
                            } else {
                                view.showSaveUserDetailErrors();
                            }
                            break;
                    }
                });
    }

    /**
     * The fetch runs on the io scheduler and results arrive on the main thread. The subscription
     * goes into `subscriptions` with the others. A null result changes nothing and leaves the
     * loading state as it was.
     */
    void loadOnboardingSelfTagging() {
        EditProfilePresenter.View view = view();
        if (view != null)
            view.showLoadingUI();

        subscriptions.add(tagsRepository.getOnboardingSelfTaggingForEditProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userProfileTagsResult -> {
                    if (userProfileTagsResult != null) {
                        tagsList = userProfileTagsResult.results;

                        if (view != null)
                            view.showContentUiTags(tagsList);
                    }
                }, e -> {
                    if (view != null)
                        view.showErrorLoadingUI(e);
                }));
    }


    /**
     * Sends both id lists in one AssignTagRequestForSignUp.
     */
    void saveTagsList(List<Long> tagTaggedElementIdList,List<Long> groupTagIdList) {
        EditProfilePresenter.View view = view();
        if (view != null)
            view.showLoadingUI();

        subscriptions.add(serverAPI.editAssignSelfTagging(
                new AssignTagRequestForSignUp(tagTaggedElementIdList,groupTagIdList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // This reads a fresh stored user into a local variable, so the presenter's
                    // `user` field is not changed by this save. With no stored user, the callback
                    // returns before hiding the loading state.
                    UserDBEntity user = UserDBEntity.get();
                    if (user == null)
                        return;
                    user.required_fill_tag = false;
                    user.save();

                    if (view != null)
                        view.hideLoadingUI();

                }, e -> {
                    if (view != null)
                        view.showErrorLoadingUI(e);
                }));
    }

    /**
     * The intent copy is built in memory and never saved, and it carries only the seventeen fields
     * copied below. getUserIntent is called twice, and each call unwraps the parcel again.
     */
    public UserDBEntity getUser() {
        // A user passed in the intent takes precedence over the stored one.
        if (getUserIntent() != null) {
            UserEntity userIntent = getUserIntent();
            if (userIntent != null) {
                UserDBEntity user = new UserDBEntity();
                user.user_id = userIntent.user_id;
                user.last_name = userIntent.last_name;
                user.first_name = userIntent.first_name;
                user.image_path = userIntent.image_path;
                user.image_name = userIntent.image_name;
                user.country = userIntent.country;
                user.state = userIntent.state;
                user.city = userIntent.city;
                user.gender = userIntent.gender;
                user.generation = userIntent.generation;
                user.phone = userIntent.phone;
                user.phone_number = userIntent.phone_number;
                user.country_code = userIntent.country_code;
                user.bio = userIntent.bio;
                user.shares = userIntent.shares;
                user.sign_ups = userIntent.sign_ups;
                user.ripples = userIntent.ripples;
                return user;
            }
        }
        return UserDBEntity.get();
    }

    /**
     * Returns null when no view is bound, when the intent has no extras, or when the
     * "arg_user_obj" key is absent. The view's context is cast to Activity, so it must be one.
     */
    private UserEntity getUserIntent() {
        EditProfilePresenter.View view = view();
        if (view != null) {
            Bundle extras = ((Activity) view.getContext()).getIntent().getExtras();
            if (extras != null && extras.containsKey("arg_user_obj")) {
                UserEntity tmpEntity = new UserEntity();
                Object obj = Parcels.unwrap(extras.getParcelable("arg_user_obj"));
                // When the "arg_user_obj" extra is present but does not unwrap to a UserEntity, an
                // empty UserEntity is still returned rather than null. Every field getUser reads
                // is copied.
                if (obj instanceof UserEntity) {
                    UserEntity entity = (UserEntity) obj;
                    tmpEntity.user_id = entity.user_id;
                    tmpEntity.last_name = entity.last_name;
                    tmpEntity.first_name = entity.first_name;
                    tmpEntity.image_path = entity.image_path;
                    tmpEntity.image_name = entity.image_name;
                    tmpEntity.country = entity.country;
                    tmpEntity.state = entity.state;
                    tmpEntity.city = entity.city;
                    tmpEntity.gender = entity.gender;
                    tmpEntity.generation = entity.generation;
                    tmpEntity.phone = entity.phone;
                    tmpEntity.phone_number = entity.phone_number;
                    tmpEntity.country_code = entity.country_code;
                    tmpEntity.bio = entity.bio;
                    tmpEntity.shares = entity.shares;
                    tmpEntity.sign_ups = entity.sign_ups;
                    tmpEntity.ripples = entity.ripples;
                }
                return tmpEntity;
            }
        }
        return null;
    }

    /**
     * The verified flag from the response goes to the multiple or single result callback,
     * depending on isMultipleTag. A null response, or no bound view, ends the callback without
     * hiding the loading state.
     */
    void verifyTagCode(VerifyTagRequest verifyTagRequest, boolean isMultipleTag) {
        EditProfilePresenter.View view = view();
        if (view != null)
            view.showLoadingUI();

        subscriptions.add(serverAPI.verifyTag(verifyTagRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null) {
                        if (view == null)
                            return;

                        view.hideLoadingUI();

                        if (isMultipleTag) {
                            view.showResultVerifyCodeForMultiple(response.verified);
                        } else {
                            view.showResultVerifyCodeForNotMultiple(response.verified);
                        }
                    }
                }, e -> {
                    if (view != null)
                        view.showErrorLoadingUI(e);
                }));
    }

    /**
     * Cancelling the tracker here means a location fix that arrives after the screen is unbound
     * does not start geocoding.
     */
    @Override
    public void unbindView() {
        super.unbindView();

        if (gps != null) {
            gps.cancelRequest();
        }
    }

    /**
     * The callback cancels the request before decoding, so one fix leads to one geocoding pass.
     * Each call replaces `gps` with a new tracker.
     */
    public void getLocation() {
        View view = view();
        if (view == null) return;

        view.showLoadingUI();
        gps = new GPSTracker(view.getContext());

        gps.requestLocation(() -> {
            gps.cancelRequest();
            decodeLocationInThread();
        });
    }

    /**
     * The view is captured before the thread starts. The loading state is hidden and the animation
     * stopped after both the success path and the IOException path, but location content is posted
     * only on success.
     */
    private void decodeLocationInThread() {
        View view = view();
        if (view == null)  return;

        // The geocoding runs off the main thread because Geocoder.getFromLocation can block on a
        // network lookup. The view callbacks are posted back to the main thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                decodeLocation(view.getContext(), gps.getLatitude(), gps.getLongitude());
                mainHandler.post(() -> view.showContentUiLocation(listInfoAddr));
            } catch (IOException e) {
                e.printStackTrace();
            }
            mainHandler.post(() -> {
                view.hideLoadingUI();
                view.stopLocationAnimation();
            });
        }).start();
    }

    /**
     * @param lat latitude
     * @param lon longitude
     */
    private void decodeLocation(Context context, double lat, double lon) throws IOException {
        Geocoder gcd = new Geocoder(context, Locale.getDefault());
        // At most one result is requested, and only the first address is read.
        List<Address> addresses =
                gcd.getFromLocation(lat, lon, 1);
        // With no address, the method returns leaving both `user` and listInfoAddr unchanged.
        if (addresses == null || addresses.isEmpty())
            return;
        String city = addresses.get(0).getLocality();
        String state = addresses.get(0).getAdminArea();
        String country = addresses.get(0).getCountryName();
        if (!TextUtils.isEmpty(city) || !TextUtils.isEmpty(state) || !TextUtils.isEmpty(country))
            listInfoAddr.clear();

        // The decoded parts are saved to the stored user right away, before any save from the
        // form. A later saveUserDetails overwrites them with whatever the form holds.
        user.city = city;
        user.state = state;
        user.country = country;
        user.save();

        // The order here fixes the order the view reads: country, state, city. Any of the three
        // may be null.
        listInfoAddr.add(country);
        listInfoAddr.add(state);
        listInfoAddr.add(city);
    }

    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    /**
     * A non-null URL immediately opens the credential page. Nothing opens when the view is gone.
     */
    public void setLandingPageUrl(String landingPageUrl) {
        this.landingPageUrl = landingPageUrl;
        View view = view();
        if (getLandingPageUrl() != null && view != null) {
            Navigator.openSkyLabWebView(view.getContext(), getGeneratedCredentialUpdateUrl());
        }

    }

    /**
     * A landing page URL already known to AltazoManager is used directly. Otherwise the app record
     * is fetched with its built-in UI and error UI turned off, and a failed fetch sets the URL to
     * null, so no page opens.
     */
    public void takeToEditCredentials() {
        View view = view();
        if (view == null) {
            Log.e(TAG, "");
            return;
        }

        if (!TextUtils.isEmpty(AltazoManager.getApplicationLandingPageUrl())) {
            setLandingPageUrl(AltazoManager.getApplicationLandingPageUrl());
        } else {
            view.showLoadingUI();
            AltazoApiHelper.set(view.getContext())
                    .displayUi(false)
                    .displayErrorUi(false)
                    .accountId(UserDBEntity.loggedInId())
                    .applicationApi().performGetApp((status, response, e, objects) -> {
                        view.hideLoadingUI();
                        switch (status) {
                            case Valid:
                                setLandingPageUrl(response.getLandingPageUrl());
                                break;
                            default:
                                setLandingPageUrl(null);
                                break;
                        }
                    });
        }
    }

    /**
     * The path /users/updateUsername is appended to landingPageUrl. If landingPageUrl is null,
     * String.format writes the text "null" before the path, but setLandingPageUrl only opens the
     * page for a non-null URL.
     */
    public String getGeneratedCredentialUpdateUrl() {
        return String.format("%s/users/updateUsername", landingPageUrl);
    }

    public boolean isShowPrivacySection() {
        return showPrivacySection;
    }

    /**
     * loadWhiteLabelSettings writes this with the inverse of the disable-toggle setting.
     */
    public void setShowPrivacySection(boolean showPrivacySection) {
        this.showPrivacySection = showPrivacySection;
    }

    public boolean isShowPrivacyFriendsSection() {
        return showPrivacyFriendsSection;
    }

    public void setShowPrivacyFriendsSection(boolean showPrivacyFriendsSection) {
        this.showPrivacyFriendsSection = showPrivacyFriendsSection;
    }

    public boolean isShowPrivacyFollowersSection() {
        return showPrivacyFollowersSection;
    }

    public void setShowPrivacyFollowersSection(boolean showPrivacyFollowersSection) {
        this.showPrivacyFollowersSection = showPrivacyFollowersSection;
    }

    public boolean isShowPrivacyFollowingSection() {
        return showPrivacyFollowingSection;
    }

    public void setShowPrivacyFollowingSection(boolean showPrivacyFollowingSection) {
        this.showPrivacyFollowingSection = showPrivacyFollowingSection;
    }

    public boolean isShowPrivacyConfirmedFollowersSection() {
        return showPrivacyConfirmedFollowersSection;
    }

    public void setShowPrivacyConfirmedFollowersSection(boolean showPrivacyConfirmedFollowersSection) {
        this.showPrivacyConfirmedFollowersSection = showPrivacyConfirmedFollowersSection;
    }

    public boolean isShowPrivacyGlobal() {
        return showPrivacyGlobal;
    }

    /**
     * loadWhiteLabelSettings writes this as false only for the PRIVATE users profile privacy
     * setting.
     */
    public void setShowPrivacyGlobal(boolean showPrivacyGlobal) {
        this.showPrivacyGlobal = showPrivacyGlobal;
    }

    public AppBlobMetaData getAppBlobMetaData() {
        return appBlobMetaData;
    }

    /**
     * Replaces the working copy that the toggles edit and the save sends; appBlobMetaDataOriginal
     * is left as it is.
     */
    public void setAppBlobMetaData(AppBlobMetaData appBlobMetaData) {
        this.appBlobMetaData = appBlobMetaData;
    }

    public boolean isUserPrivacyDefaultFollowing() {
        return userPrivacyDefaultFollowing;
    }

    public void setUserPrivacyDefaultFollowing(boolean userPrivacyDefaultFollowing) {
        this.userPrivacyDefaultFollowing = userPrivacyDefaultFollowing;
    }

    public boolean isUserPrivacyDefaultFollowers() {
        return userPrivacyDefaultFollowers;
    }

    public void setUserPrivacyDefaultFollowers(boolean userPrivacyDefaultFollowers) {
        this.userPrivacyDefaultFollowers = userPrivacyDefaultFollowers;
    }

    public boolean isUserPrivacyDefaultFriends() {
        return userPrivacyDefaultFriends;
    }

    public void setUserPrivacyDefaultFriends(boolean userPrivacyDefaultFriends) {
        this.userPrivacyDefaultFriends = userPrivacyDefaultFriends;
    }

    public boolean isUserPrivacyDefaultPrivate() {
        return userPrivacyDefaultPrivate;
    }

    public void setUserPrivacyDefaultPrivate(boolean userPrivacyDefaultPrivate) {
        this.userPrivacyDefaultPrivate = userPrivacyDefaultPrivate;
    }

    /**
     * Falls back to the white-label default when there is no metadata or no privacy settings.
     * Otherwise it returns the blob's own isPrivate.
     */
    public boolean getPrivacySettingPrivateToggled() {
        if (appBlobMetaData == null || appBlobMetaData.getPrivacySettings() == null)
            return isUserPrivacyDefaultPrivate();
        else
            return appBlobMetaData.getPrivacySettings().isPrivate;
    }

    /**
     * Writes into the working copy and then re-renders the screen, because the audience layouts
     * depend on isPrivate. view() is used without a null check, so this must only be called while
     * a view is bound.
     */
    public void setPrivacySettingPrivateTo(boolean isChecked) {
        if (appBlobMetaData != null)
            appBlobMetaData.getPrivacySettings().isPrivate = isChecked;

        view().showUserDetails(this.user);
    }

    /**
     * Falls back to the white-label friends default when any level from the metadata down to the
     * friends section is missing.
     */
    public boolean getPrivacySettingFriendsToggled() {
        if (appBlobMetaData == null || appBlobMetaData.getPrivacySettings() == null || appBlobMetaData.getPrivacySettings().getFriendsSettings() == null)
            return isUserPrivacyDefaultFriends();
        else
            return appBlobMetaData.getPrivacySettings().getFriendsSettings().can_see();
    }

    /**
     * Same pattern as the other setters: edit the working copy, then re-render with the current
     * user.
     */
    public void setPrivacySettingFriendsTo(boolean isChecked) {
        if (appBlobMetaData != null)
            appBlobMetaData.getPrivacySettings().getFriendsSettings().can_see(isChecked);

        view().showUserDetails(this.user);
    }

    /**
     * Falls back to the white-label followers default when any level down to the followers section
     * is missing.
     */
    public boolean getPrivacySettingFollowersToggled() {
        if (appBlobMetaData == null || appBlobMetaData.getPrivacySettings() == null || appBlobMetaData.getPrivacySettings().getFollowersSettings() == null)
            return isUserPrivacyDefaultFollowers();
        else
            return appBlobMetaData.getPrivacySettings().getFollowersSettings().can_see();
    }

    public void setPrivacySettingFollowersTo(boolean isChecked) {
        if (appBlobMetaData != null)
            appBlobMetaData.getPrivacySettings().getFollowersSettings().can_see(isChecked);

        view().showUserDetails(this.user);
    }

    /**
     * Falls back to the white-label following default when any level down to the following section
     * is missing.
     */
    public boolean getPrivacySettingFollowingToggled() {
        if (appBlobMetaData == null || appBlobMetaData.getPrivacySettings() == null || appBlobMetaData.getPrivacySettings().getFollowingSettings() == null)
            return isUserPrivacyDefaultFollowing();
        else
            return appBlobMetaData.getPrivacySettings().getFollowingSettings().can_see();
    }

    public void setPrivacySettingFollowingTo(boolean isChecked) {
        if (appBlobMetaData != null)
            appBlobMetaData.getPrivacySettings().getFollowingSettings().can_see(isChecked);

        view().showUserDetails(this.user);
    }

    /**
     * When both objects are null, this reports no change. Otherwise the result depends on
     * AppBlobMetaData.equals between the working copy and the copy parsed in the constructor.
     */
    public boolean hasPrivacySettingsBeenChanged() {
        if (appBlobMetaData== null && appBlobMetaDataOriginal == null)
            return false;
        else
            return !appBlobMetaData.equals(appBlobMetaDataOriginal);
    }

    /**
     * Clears and refills the final list, so showInterestsTagCount and getInterestsTagsCount see
     * only the latest selection.
     */
    public void setSelectedTags(List<Long> selectedTagsIds){
        selectedTagsV2Ids.clear();
        selectedTagsV2Ids.addAll(selectedTagsIds);
    }

    /**
     * Boxed count of selected tag ids, 0 when none are selected.
     */
    public Integer getInterestsTagsCount(){
        int tagCount = selectedTagsV2Ids == null ? 0 : selectedTagsV2Ids.size();
        return tagCount;
    }

}
