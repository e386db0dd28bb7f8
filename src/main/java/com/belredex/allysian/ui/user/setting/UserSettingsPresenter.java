/*
 * Backs a user settings screen by keeping the logged-in user's stored record, pushing profile
 * edits and profile images to the Altazo account and asset APIs, and checking or creating the
 * user's handle. An image upload sends a file or URI to the asset API, and on success hands the
 * new asset id to performUpdateProfile, which updates the account. Each successful account call
 * first asks AltazoManager whether the account is an owner or employee, then merges the response
 * into the local UserDBEntity and saves it before telling the view. The field user is reloaded
 * from UserDBEntity.get() at the start of each update and replaced again in the callbacks.
 * originalHandle and currentHandleIsValid carry handle state from construction and validation to
 * hasHandleChanged and performUpdateHandle.
 */
package com.belredex.allysian.ui.user.setting;

import android.text.TextUtils;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.ProgressRequestBody;
import com.belredex.allysian.utils.downloadimage.FileUtil;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AudienceApiMap;
import com.altazo.sdk.enums.AudienceVisibility;
import com.altazo.sdk.enums.ProfileFilters;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.loader.MimeUtils;
import com.altazo.sdk.responses.AssetResponse;
import com.squareup.okhttp.MediaType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public class UserSettingsPresenter extends Presenter<UserSettingsPresenter.View> {

    private boolean showInterestsLayout = false;
    /**
     * The field is final and initialised here, so it is never null; setSelectedTags refills this
     * same list instead of replacing it.
     */
    private final List<Long> selectedTagsV2Ids = new LinkedList<>();

    private ServerAPI serverAPI;
    private UserDBEntity user;
    /**
     * Starts true only when the stored handle is non-empty, and is then updated by
     * validateIfHandleIsCurrentlyAvailable.
     */
    private boolean currentHandleIsValid = false;
    /**
     * The handle the user had when the presenter was built; an equal handle counts as unchanged in
     * hasHandleChanged and needs no request in validateIfHandleIsCurrentlyAvailable or
     * performUpdateHandle.
     */
    private String originalHandle = null;

    /**
     * Requires a stored user record, since user.userHandle is read straight from the result of
     * UserDBEntity.get().
     */
    public UserSettingsPresenter() {
        this.serverAPI = Dependencies.getServerAPI();
        user = UserDBEntity.get();
        setOriginalHandle(user.userHandle);
        currentHandleIsValid = !TextUtils.isEmpty(user.userHandle);
    }

    /**
     * Shows the record held in the field, which is the copy from construction or from the last
     * successful update, not a fresh read.
     */
    public void loadUserDetails() {
        View view = view();
        if (view != null) {
            view.showUserDetails(user);
        }
    }

    public void saveUserDetails() {
        View view = view();
        if (view == null) {
            return;
        }
        view.showLoadingSaveUserDetail();

        // Re-reads the stored record so the request is built from its latest saved values rather
        // than from the copy held since construction.
        user = UserDBEntity.get();
        Long audienceIdToUpdate = null;
        // userHandleId is stored as a string (performUpdateHandle writes it with toString), so
        // "123" becomes 123L, while a null or non-numeric value throws and the personal audience
        // id is sent as null.
        try {
            audienceIdToUpdate = Long.parseLong(user.userHandleId);
        } catch (Exception exception) {
            audienceIdToUpdate = null;
        }

        // Asks for every ProfileFilters value except NULL and APPS_ACHIEVEMENTS; the copy into a
        // LinkedList is needed because the fixed-size list from Arrays.asList does not support
        // remove.
        List<ProfileFilters> profileFilterList = new LinkedList<>(Arrays.asList(ProfileFilters.values()));
        profileFilterList.remove(ProfileFilters.NULL);
        profileFilterList.remove(ProfileFilters.APPS_ACHIEVEMENTS);

        // The request reads view.getSelectedTagIds() and view.getUnselectedTagIds(), so this needs
        // the attached view checked above.
        AltazoApiHelper
                .noContext()
                .accountApi()
                .performUpdateAccount(AltazoProxy.toProfileResponse(user))
                .setAccountId(UserDBEntity.loggedInId())
                .setFirstName(user.first_name)
                .setLastName(user.last_name)
                .setAboutUs(user.bio)
                .setHomePhone("")
                .setBusinessPhone("")
                .setCellPhone(user.phone_number)
                .setResponseFilters(profileFilterList)
                .setAudienceIdsToAdd(view.getSelectedTagIds())
                .setAudienceIdsToRemove(view.getUnselectedTagIds())
                .setPersonalAudienceId(audienceIdToUpdate)
                .execute((status, response, exception, additionalInformation) -> {
                    // The success message is sent from inside the owner or employee callback, so
                    // it appears only after that check returns and the merged record is saved; any
                    // status other than Valid shows the save error without reading the exception.
                    switch (status) {
                        case Valid:
                            AltazoManager.getInstance().isAppOwnerOrEmployee(null, response.getProfileInfo().getAccountId(), isAdminOrOwner -> {
                                user = AltazoProxy.updateUserDBEntity(user, response, isAdminOrOwner);
                                user.save();
                                if (view != null) {
                                    view.showSaveUserDetailsSuccessful();
                                }
                            });
                            break;
                        default:
                            if (view != null) {
                                view.showSaveUserDetailErrors();
                            }
                            break;
                    }
                });

    }

    /**
     * Derives the MIME type from the file path's extension and uses the file's own name as the
     * asset key; unlike the other overload, it does not require an attached view before starting
     * the upload.
     */
    public void uploadImage(File file) {

        String fileExtension = MimeUtils.getFileExtension(file.getAbsolutePath());
        String mimeTypeAsString = MimeUtils.guessMimeTypeFromExtension(fileExtension);
        // MediaType.parse is used only to normalise the string; an extension with no known MIME
        // type is reported as an upload error.
        MediaType mimeType = mimeTypeAsString != null ? MediaType.parse(mimeTypeAsString) : null;
        if (mimeType == null) {
            View view = view();
            if (view != null)
                view.showUploadImageError();
            return;
        }
        // The normalised MediaType string, not the raw guess, is what the asset API receives.
        String mimeTypeAsString2 = mimeType.toString();

        // Only the local path, the MIME type and the key name are filled in; every other argument
        // slot is null.
        AltazoApiHelper
                .noContext()
                .accountId(UserDBEntity.loggedInId())
                .assetApi()
                .performUploadAsset(
                        null,
                        file.getAbsolutePath(),
                        null,
                        mimeTypeAsString2,
                        null,
                        null,
                        null,
                        null,
                        file.getName(),
                        null,
                        null,
                        null,
                new IOnFinished<AssetResponse>() {
                    @Override
                    public void onFinished(AltazoApiCall.Status response, AssetResponse responseObject, AltazoException exception, Object... others) {
                        switch (response) {
                            case Valid:
                                // A successful upload is followed by a separate account update; if
                                // that second call fails, performUpdateProfile shows the same
                                // upload error even though the asset itself was stored.
                                UserSettingsPresenter.this.performUpdateProfile(responseObject.getAssetId());
                                break;
                            default:
                                View view = UserSettingsPresenter.this.view();
                                if (view != null)
                                    view.showUploadImageError();
                                break;
                        }
                    }
                });
    }

    /**
     * Builds the request from the stored record converted by AltazoProxy and changes only the
     * asset id, with the same response filters as saveUserDetails; success ends in
     * showUploadSuccess with the saved record.
     */
    public void performUpdateProfile(Long assetId) {
        user = UserDBEntity.get();

        List<ProfileFilters> profileFilterList = new LinkedList<>(Arrays.asList(ProfileFilters.values()));
        profileFilterList.remove(ProfileFilters.NULL);
        profileFilterList.remove(ProfileFilters.APPS_ACHIEVEMENTS);

        AltazoApiHelper
                .noContext()
                .accountApi()
                .performUpdateAccount(AltazoProxy.toProfileResponse(user))
                .setAssetId(assetId)
                .setResponseFilters(profileFilterList)
                .execute((status, response, exception, additionalInformation) -> {
                    // The view is fetched when the response arrives, so a view detached during the
                    // request receives nothing.
                    View view = view();
                    switch (status) {
                        case Valid:
                            AltazoManager.getInstance().isAppOwnerOrEmployee(null, response.getProfileInfo().getAccountId(), isAdminOrOwner -> {
                                user = AltazoProxy.updateUserDBEntity(user, response, isAdminOrOwner);
                                user.save();
                                if (view != null) {
                                    view.showUploadSuccess(user);
                                }
                            });
                            break;
                        default:
                            if (view != null)
                                view.showUploadImageError();

                            break;
                    }
                });
    }

    /**
     * Requests eight named filter groups instead of the all-but-two list used by the update calls,
     * and reports its outcome through the same upload success and error callbacks.
     */
    private void performGetFullProfile() {
        ArrayList<ProfileFilters> responseFilters = new ArrayList<>();
        responseFilters.add(ProfileFilters.PROFILE);
        responseFilters.add(ProfileFilters.PROFILE_CONTACT);
        responseFilters.add(ProfileFilters.PROFILE_PERSONAL);
        responseFilters.add(ProfileFilters.PROFILE_POSTAL_LOCATION);
        responseFilters.add(ProfileFilters.SETTINGS);
        responseFilters.add(ProfileFilters.AUDIENCES);
        responseFilters.add(ProfileFilters.AUDIENCE_IDS);
        responseFilters.add(ProfileFilters.APPS);

        // The filter list is passed as the named parameter "responseFilters" on the helper rather
        // than through a builder setter.
        AltazoApiHelper
                .noContext()
                .accountId(UserDBEntity.loggedInId())
                .addParam("responseFilters", responseFilters)
                .accountApi()
                .performGetProfile((status, response, exception, additionalInformation) -> {
                    View view = view();
                    switch (status) {
                        case Valid:
                            AltazoManager.getInstance().isAppOwnerOrEmployee(null, response.getProfileInfo().getAccountId(), isAdminOrOwner -> {
                                // Merges into the field user as it stands, without re-reading the
                                // stored record first.
                                user = AltazoProxy.updateUserDBEntity(user, response, isAdminOrOwner);
                                user.save();
                                if (view != null) {
                                    view.showUploadSuccess(user);
                                }
                            });

                            break;
                        default:
                            if (view != null)
                                view.showUploadImageError();

                            break;
                    }
                });
    }

    /**
     * The key is a random UUID with a .gif or .jpg suffix, and extension is forced to match, so
     * every non-GIF input is labelled as JPEG: for "png", keyName becomes "<uuid>.jpg" and the
     * MIME type is guessed from "jpg".
     */
    public void uploadImage(File file, String extension, ProgressRequestBody.UploadCallbacks uploadCallbacks) {

        final View view = view();
        if (view == null)
            return;

        String keyName = UUID.randomUUID().toString();
        if (FileUtil.isGifExtension(extension)) {
            keyName = keyName + ".gif";
            extension = "gif";
        } else {
            keyName = keyName + ".jpg";
            extension = "jpg";
        }

        String mimeTypeAsString = MimeUtils.guessMimeTypeFromExtension(extension);
        MediaType mimeType = MediaType.parse(mimeTypeAsString);
        String mimeTypeAsString2 = mimeType.toString();

        AltazoApiHelper
                .noContext()
                .accountId(UserDBEntity.loggedInId())
                .assetApi()
                .performUploadAsset(
                        null,
                        file.getAbsolutePath(),
                        null,
                        mimeTypeAsString2,
                        null,
                        null,
                        null,
                        null,
                        keyName,
                        null,
                        null,
                        null,
                        new IOnFinished<AssetResponse>() {
                            @Override
                            public void onFinished(AltazoApiCall.Status response, AssetResponse responseObject, AltazoException exception, Object... others) {
                                switch (response) {
                                    case Valid:
                                        UserSettingsPresenter.this.performUpdateProfile(responseObject.getAssetId());
                                        break;
                                    default:
                                        View view = UserSettingsPresenter.this.view();
                                        if (view != null)
                                            view.showUploadImageError();
                                        break;
                                }
                            }
                        });
    }

    /**
     * Copies the listed profile, image, location and counter fields onto the stored record and
     * saves it; other stored fields keep their values, and nothing happens when no record is
     * stored.
     */
    private void saveUserToLocal(UserEntity user) {

        UserDBEntity userDBEntity = UserDBEntity.get();

        if (userDBEntity == null) {
            return;
        }

        userDBEntity.first_name = user.first_name;
        userDBEntity.last_name = user.last_name;
        userDBEntity.location = user.location;
        userDBEntity.image_path = user.image_path;
        userDBEntity.image_name = user.image_name;
        userDBEntity.image_name_small = user.image_name_small;
        userDBEntity.image_name_large = user.image_name_large;
        userDBEntity.image_name_med = user.image_name_med;
        userDBEntity.user_id = user.user_id;
        userDBEntity.country = user.country;
        userDBEntity.state = user.state;
        userDBEntity.city = user.city;
        userDBEntity.gender = user.gender;
        userDBEntity.generation = user.generation;
        userDBEntity.phone = user.phone;
        userDBEntity.shares = user.shares;
        userDBEntity.sign_ups = user.sign_ups;
        userDBEntity.ripples = user.ripples;

        userDBEntity.save();
    }

    /**
     * Uploads from a source URI in the first argument slot instead of a local path; GIF or JPEG is
     * chosen by testing the whole URI string with FileUtil.isGifExtension, and the key is a random
     * UUID with that suffix.
     */
    public void uploadImageForUser(UserDBEntity user, String sourceUri) {

        final View view = view();
        if (view == null)
            return;

        String keyName = UUID.randomUUID().toString();
        String mimeTypeAsString;
        if(FileUtil.isGifExtension(sourceUri)) {
            keyName = keyName+".gif";
            mimeTypeAsString = MimeUtils.guessMimeTypeFromExtension("gif");
        } else {
            keyName = keyName+".jpg";
            mimeTypeAsString = MimeUtils.guessMimeTypeFromExtension("jpg");
        }

        MediaType mimeType = MediaType.parse(mimeTypeAsString);
        String mimeTypeAsString2 = mimeType.toString();

        AltazoApiHelper
                .noContext()
                .accountId(UserDBEntity.loggedInId())
                .assetApi()
                .performUploadAsset(
                        sourceUri,
                        null,
                        null,
                        null,
                        null,
                        keyName,
                        null,
                        null,
                        null,
                        new IOnFinished<AssetResponse>() {
                            @Override
                            public void onFinished(AltazoApiCall.Status response, AssetResponse responseObject, AltazoException exception, Object... others) {
                                // Same outcome handling as the file uploads: success chains into
                                // performUpdateProfile with the new asset id, and anything else
                                // shows the upload error if a view is attached.
                                switch (response)
                                {
                                    case Valid :
                                        UserSettingsPresenter.this.performUpdateProfile(responseObject.getAssetId());
                                        break;
                                    default:
                                        View view = UserSettingsPresenter.this.view();
                                        if(view!=null)
                                            view.showUploadImageError();
                                        break;
                                }
                            }
                        });
    }

    public boolean showInterestsTagsLayout() {
        return showInterestsLayout;
    }

    public void setShowInterestsLayout(boolean showInterestsLayout) {
        this.showInterestsLayout = showInterestsLayout;
    }

    /**
     * True once at least one selected tag id has been stored by setSelectedTags.
     */
    public boolean showInterestsTagCount() {
        return selectedTagsV2Ids != null && selectedTagsV2Ids.size() > 0;
    }

    /**
     * Copies the ids into the presenter's own list, so later changes to the caller's list do not
     * affect it; a null argument makes addAll throw NullPointerException after the list has
     * already been cleared.
     */
    public void setSelectedTags(List<Long> selectedTagsV2Ids) {
        this.selectedTagsV2Ids.clear();
        this.selectedTagsV2Ids.addAll(selectedTagsV2Ids);
    }

    public Integer getInterestsTagsCount() {
        if (selectedTagsV2Ids == null)
            return 0;
        else
            return selectedTagsV2Ids.size();
    }

    /**
     * Package-private; the constructor seeds it from the stored user's handle.
     */
    void setOriginalHandle(String userHandle) {
        originalHandle = userHandle;
    }

    /**
     * Checks whether the handle is still free to use and updates the handle indicator accordingly.
     * The user's current handle always counts as valid.
     */
    public void validateIfHandleIsCurrentlyAvailable(Long loggedInUserId, String handleToCheck) {

        View view = view();
        if(view == null)
            return;

        // An empty handle is marked invalid and the indicator cleared without any network request.
        if(TextUtils.isEmpty(handleToCheck)) {
            setCurrentHandleIsValid(false);
            view.clearHandleIndicator();
            return;
        }

        if(!TextUtils.isEmpty(handleToCheck) && !TextUtils.isEmpty(originalHandle) && originalHandle.equals(handleToCheck)) {
            setCurrentHandleIsValid(true);
            view.showHandleIndicatorValidForUse();
            return;
        }

        // The indicator is blanked before the search, so it stays empty until the result arrives.
        view.clearHandleIndicator();

        // Searches USER_MENTION audiences for an exact match on NAME only, under the request name
        // "valid_handle_search" and the given account id.
        AltazoApiHelper
                .noContext("valid_handle_search")
                .accountId(loggedInUserId)
                .addParam("keywordFields", Arrays.asList(AudienceApiMap.NAME))
                .addParam("exactKeyword", true)
                .audienceApi()
                .performGetAudienceList(
                        handleToCheck,
                        AudienceApiMap.NAME,
                        false,
                        0,
                        1,
                        true,
                        Arrays.asList("USER_MENTION"),
                        (status, response, exception, additionalInformation) -> {
                            switch (status) {
                                case Valid:
                                    // A count of zero means no audience has that name, so the
                                    // handle is free; any match marks it taken. A failed search
                                    // marks it invalid but clears the indicator instead of showing
                                    // it as taken.
                                    if(response.getCount().intValue() == 0) {
                                        setCurrentHandleIsValid(true);
                                        view.showHandleIndicatorValidForUse();
                                    } else {
                                        setCurrentHandleIsValid(false);
                                        view.showHandleIndicatorInvalidForUse();
                                    }
                                    break;
                                default:
                                    setCurrentHandleIsValid(false);
                                    view.clearHandleIndicator();
                                    break;
                            }
                        });
    }

    public void setCurrentHandleIsValid(boolean valid) {
        currentHandleIsValid = valid;
    }

    public boolean isCurrentHandleValid() {
        return currentHandleIsValid;
    }

    /**
     * Both empty gives false; a new handle with no original gives true; two non-empty handles are
     * compared exactly; the last branch means clearing an existing handle counts as a change, e.g.
     * original "sam" and new "" gives true.
     */
    public boolean hasHandleChanged(String newHandle) {
        if(TextUtils.isEmpty(newHandle) && TextUtils.isEmpty(originalHandle)) {
            return false;
        } else if (!TextUtils.isEmpty(newHandle) && TextUtils.isEmpty(originalHandle)) {
            return true;
        } else if(!TextUtils.isEmpty(newHandle) && !TextUtils.isEmpty(originalHandle)) {
            return (!originalHandle.equals(newHandle));
        } else {
            return true;
        }
    }

    /**
     * Creates a public USER_MENTION audience named after the handle; an unchanged handle reports
     * success without a request. This method does not itself check currentHandleIsValid.
     */
    public void performUpdateHandle(Long loggedInUserId, String handleToCheck) {
        View view = view();
        if(view == null)
            return;

        if(!TextUtils.isEmpty(handleToCheck) && !TextUtils.isEmpty(originalHandle) && originalHandle.equals(handleToCheck)) {
            view.onHandleCreated(true /* they have same handle no need to created */);
            return;
        }

        view.showLoadingSaveUserDetail();

        AltazoApiHelper.noContext("create_handle")
                .accountId(loggedInUserId)
                .audienceApi()
                .performCreateAudience(handleToCheck, true, "USER_MENTION", false,
                        AudienceVisibility.PUBLIC,
                        (responseStatusCodeType, audienceResponse, altazoException, objects) -> {
                            // The loading indicator is hidden before the switch so it clears on
                            // both success and failure; the callback uses the view captured when
                            // the call began.
                            view.hideLoadingSaveUserDetail();
                            switch(responseStatusCodeType) {
                                case Valid:
                                    // Reads the stored record into a local that shadows the field,
                                    // and stores the id as a string that saveUserDetails later
                                    // parses back into a Long.
                                    UserDBEntity user = UserDBEntity.get();
                                    user.userHandle = audienceResponse.getItem().getName();
                                    user.userHandleId = audienceResponse.getItem().getId().toString();
                                    user.persist();
                                    view.onHandleCreated(true);
                                    break;
                                default:
                                    view.onHandleCreated(false);
                                    break;
                            }
                        });
    }

    public String cleanHandleStringForDisplay(String handleString) {
        if(!TextUtils.isEmpty(handleString)) {
            return handleString.replace("@", "");
        } else {
            return handleString;
        }
    }

    /**
     * saveUserDetails reads getSelectedTagIds and getUnselectedTagIds synchronously while building
     * its request, to fill the audience ids to add and to remove.
     */
    public interface View {
        void showUserDetails(UserDBEntity user);

        void showLoadingSaveUserDetail();

        void hideLoadingSaveUserDetail();

        void showSaveUserDetailsSuccessful();

        void showSaveUserDetailErrors();

        void showUploadSuccess(UserDBEntity user);

        void showUploadImageError();

        void onHandleCreated(boolean validCreation);

        void showHandleIndicatorValidForUse();

        void showHandleIndicatorInvalidForUse();

        void clearHandleIndicator();

        List<Long> getSelectedTagIds();

        List<Long> getUnselectedTagIds();

    }
}
