/*
 * Backs a profile editing screen by holding editable copies of a user's fields as Compose state,
 * which are filled whenever `user` is assigned a different value. `saveEdits` builds an updated
 * `User` from those fields and a freshly built `AppBlob`, stops if nothing changed or `validate`
 * fails, then sends separate photo, handle and 3D avatar updates before a final full update
 * through `updateUser`. A successful update assigns the server's user back to `user`, which
 * refreshes every field. Photo picking fetches image URLs from a content album on the IO
 * dispatcher, then navigates to a picker that returns its choice under a fixed result key.
 */
package com.altazo.skylab_views.ui.edit.viewmodels

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.tag.implementation.DefaultTagSearchProvider
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.ReadyPlayerMeRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.datamodel.tag.implementations.DefaultIdentityTagsProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultLanguageSelectedProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagValidator
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagsCategoryValidator
import com.altazo.common.compose.datamodel.user.AppBlob
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.navigation.DefaultNavigateToPickPhoto
import com.altazo.common.compose.navigation.INavigateToPickPhotoParameters
import com.altazo.common.compose.ui.textfield.UserHandleVisualTransformation
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.utility.cleanHandle
import com.altazo.sdk.Altazo
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.R
import com.altazo.views.repository.image.ImageDownloadRepository
import com.altazo.white_label.repository.ContentRepository
import com.altazo.white_label.repository.WhiteLabelRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The image download repository, white-label and content repositories and the logged-in user
 * provider default to null; `getUrlsImagesToPick` falls back to `-1L` ids or an empty list when
 * they are missing. Storing and reading results is delegated to `DefaultSetGetResultsViewModel`.
 */
class EditProfileViewModel @Inject constructor(
    override val accountRepository: AccountRepository,
    override val readyPlayerMeRepository: ReadyPlayerMeRepository,
    override val imageDownloadRepository: ImageDownloadRepository? = null,
    override val application: Application,
    private val gson: Gson,
    private val whiteLabel: WhiteLabelRepository? = null,
    private val contentRepository: ContentRepository? = null,
    val loggedInUserProvider: ILoggedInUserProvider? = null,
): BaseEditProfileViewModel(),
    IViewModelSetGetResults by DefaultSetGetResultsViewModel() {

    /**
     * Each editable field is snapshot state, so the screen recomposes on change; the `user` setter
     * writes them and `saveEdits` reads them back.
     */
    override var editableImageUrl: String by mutableStateOf("")
    override var editable3dAvatarUrl:String by mutableStateOf("")
    override var editable3dAvatarUserId:String by mutableStateOf("")
    override var editableFirstName: String by mutableStateOf("")
    override var editableLastName: String by mutableStateOf("")
    override var editableUserHandle: String by mutableStateOf("@")   // Starts with the @ placeholder.
    override var editableBio: String by mutableStateOf("")
    override var editablePrivacy: Boolean by mutableStateOf(false)

    override var requireProfileImageToSave: Boolean by mutableStateOf(false) // Lets the client app require a profile image before saving.

    /**
     * Starts as an empty snapshot list, but the `user` setter replaces it with a plain list, so
     * only reassignment, not changes to the elements, is observed.
     */
    override var selectedTags: List<TagContainer> by mutableStateOf<List<TagContainer>>(mutableStateListOf())

    override var needsDownload: Boolean by mutableStateOf(false)

    /**
     * Built here rather than injected; the `user` setter switches it to the profile view and runs
     * its search to rebuild `selectedTags`.
     */
    private val tagsProvider: IIdentityTagsProvider = DefaultIdentityTagsProvider(
        DefaultTagSearchProvider(),
        DefaultTagsCategoryValidator(),
        DefaultTagValidator(),
        DefaultLanguageSelectedProvider()
    )

    override var profileImageSelectionRequested: Boolean by mutableStateOf(false)
    /**
     * Declared `val`, so the delegated state is never reassigned and reads true for this instance.
     */
    override val showPickAvatarButton: Boolean by mutableStateOf(true)

    override var handleError: Boolean by mutableStateOf(false) // Set when the handle is already owned by someone else.

    override fun onUserHandleChanged(input: String) { // Validates the new handle in the background.
        // Stored before validation starts so the text field shows the input at once; the check
        // then runs on `viewModelScope` and is cancelled with the view model.
        editableUserHandle = input
        getScope().launch {
            updateLocalHandleWithValidation(input)
        }
    }

    override fun pick3dAvatar() {
        // Passes the current ReadyPlayerMe user id so the browser opens for that avatar account.
        navigationSettings
            .navigateToReadyPlayerMeBrowser
            .toReadyPlayerMeBrowser.invoke(editable3dAvatarUserId)
    }

    override fun pickAvatarImage(context: Context) {
        // `getUrlsImagesToPick` suspends, so this coroutine waits for the URL fetch and then opens
        // the picker on the main dispatcher `viewModelScope` uses.
        viewModelScope.launch {
            val urlsAsArrayString = getUrlsImagesToPick(context)
            toPhotoPicker(context, urlsAsArrayString)
        }
    }

    // Opens the photo picker with the given image URLs to choose from.
    private fun toPhotoPicker(context: Context, urls: Array<String>) {
        // Uses the SDK singleton's Gson, not the injected `gson`, to encode the picker parameters.
        DefaultNavigateToPickPhoto(navController = navController, gson = Altazo.getInstance().gson).toPickPhoto.invoke(
            object : INavigateToPickPhotoParameters {
                override var title: String? = context.getString(R.string.pick_image_chooser_title)
                override var dismissString: String? = context.getString(R.string.cancel)
                override val urlsList: Array<String> = urls
                // The chosen photo comes back under this key, so whichever screen reads the result
                // must use the same string.
                override val resultKey = "PHOTO_PICKER_RESULT_KEY"
            }
        )
    }

    override suspend fun getUrlsImagesToPick(context: Context): Array<String> {
        return withContext(Dispatchers.IO) {
            // The album id falls back to `-1L` when there is no white-label repository, parser or
            // configured value; the account id likewise becomes `-1L` with no logged-in user.
            val selectedAssetNameForAvatars = whiteLabel?.getWhiteLabelParser()?.specialAssetNameToAvatars ?: -1L
            Utility.showIndeterminateProgress(context)
            val result = contentRepository?.fetchContent(
                accountId = loggedInUserProvider?.loggedInUser?.id ?: -1L,
                contentAlbumId = selectedAssetNameForAvatars
            )
            Utility.hideIndeterminateProgress(context)
            // A null result, from a missing content repository or an empty fetch, yields an empty
            // array; otherwise each asset's `fullURL` is kept in order, e.g. three assets give
            // three URLs.
            if (result == null) {
                return@withContext arrayOf()
            } else {
                return@withContext result.assets?.map { it.fullURL }?.toTypedArray() ?: arrayOf()
            }
        }
    }

    override var user: User
        get() = _user
        set(value) {
            // Compares with `!=`, so reassigning an equal user leaves in-progress edits alone; a
            // different user overwrites all of them.
            if (_user != value) {
                _user = value

                /* Initialize EditText input targets. */
                editableImageUrl = _user.photoUrl

                editable3dAvatarUrl = _user.appBlobObject.avatar.assetFullUrl
                editable3dAvatarUserId = _user.appBlobObject.avatar.rpmUserId
                editableFirstName = _user.firstName
                editableLastName = _user.lastName
                // The stored handle is cleaned before it is shown for editing; `saveEdits`
                // reapplies the visual transformation when saving.
                editableUserHandle = _user.handle.cleanHandle()
                editableBio = _user.bio
                editablePrivacy = _user.appBlobObject.privacySettings.isPrivate

                //Next initialize the selected Tags.
                tagsProvider.setViewForShowing(IIdentityTagsProvider.ViewForShowing.PROFILE)
                // Seeds the search with the user's audiences; when the callback runs, checked
                // results become `selectedTags`. With `ignoreHierarchy` false only children count,
                // e.g. two categories with one and two checked children give three tags.
                tagsProvider.beginSearch(userSelectedTags = _user.audiences.toList()) {
                    selectedTags = if(tagsProvider.ignoreHierarchy){
                        tagsProvider.searchResultsV2.filter { it.isChecked }.toMutableList()
                    } else {
                        tagsProvider.searchResultsV2.flatMap { it.getChildren() }.filter { it.isChecked }
                            .toMutableList()
                    }
                }
            }
        }

    /* Attempts to save Profile changes. */
    override fun saveEdits(context: Context) {
        viewModelScope.launch {
            val blob = AppBlob()
            // Privacy is always taken from the edited flag, unlike the avatar fields below.
            blob.privacySettings.isPrivate = editablePrivacy
            // The edited avatar fields go into the new blob when either one differs from the current
            // user; otherwise the current user's avatar fields, asset id included, are kept. The blob
            // is built fresh rather than copied, so any other blob fields are not carried over from
            // the current user.
            if(editable3dAvatarUrl != _user.appBlobObject.avatar.assetFullUrl ||
                editable3dAvatarUserId != _user.appBlobObject.avatar.rpmUserId) {
                blob.avatar.assetFullUrl = editable3dAvatarUrl
                blob.avatar.rpmUserId = editable3dAvatarUserId
            } else {
                blob.avatar.assetFullUrl = _user.appBlobObject.avatar.assetFullUrl
                blob.avatar.rpmUserId = _user.appBlobObject.avatar.rpmUserId
                blob.avatar.assetId = _user.appBlobObject.avatar.assetId
            }

            // The name fields, handle and serialized blob replace the current values; the photo
            // URL and audiences are assigned afterwards. Audiences are copied from the current
            // user, so `selectedTags` is not written by this save.
            val updatedUser = _user.copy(
                firstName = editableFirstName,
                lastName = editableLastName,
                handle = UserHandleVisualTransformation.transform(editableUserHandle),
                bio = editableBio,
                appBlob = gson.toJson(blob)
            )
            updatedUser.photoUrl = editableImageUrl
            updatedUser.audiences = _user.audiences.toList()

            // Do not proceed if nothing was changed or changes are invalid
            if (_user.isEquivalent(updatedUser)) {
                return@launch
            }
            // `validate` shows its own alert on failure, so this just stops.
            if (!validate(context, updatedUser)) {
                return@launch
            }

            // Perform async updates
            if (_user.photoUrl != updatedUser.photoUrl) {
                updateUserProfileImage(
                    context,
                    updatedUser,
                    updatedUser.photoUrl,
                    markUserAsLoggedIn = true
                ){ user ->
                    updatedUser.photoUrl = user!!.photoUrl
                    updatedUser.photoId = user.photoId
                    LogCat.d(TAG, "Profile Image Upload Successful")
                }
            }
            // The handle goes through its own update call only when it differs from the current
            // one.
            if (_user.handle != updatedUser.handle) {
                updateUserHandle(
                    context,
                    updatedUser,
                    updatedUser.handle,
                    markUserAsLoggedIn = true
                ) {
                    LogCat.d(TAG, "Profile Handle Update Successful")
                }
            }

                    // check if 3d avatar is changed
                    if(!(_user.appBlobObject.avatar.assetFullUrl == updatedUser.appBlobObject.avatar.assetFullUrl &&
                                _user.appBlobObject.avatar.rpmUserId == updatedUser.appBlobObject.avatar.rpmUserId)) {
                        // In this branch the new blob's `assetId` was never set, so it carries
                        // `AppBlob`'s default into the upload.
                        val assetFullUrl = updatedUser.appBlobObject.avatar.assetFullUrl
                        val assetId = updatedUser.appBlobObject.avatar.assetId

             val uploadAvatarApiResult = accountRepository.upload3dAvatar(
                 assetId = assetId, avatarUrl =  assetFullUrl)
                        // Only a valid result replaces the asset id; a failed upload leaves it as
                        // is and the save continues.
                        if(uploadAvatarApiResult.isValid) {
                            updatedUser.appBlobObject.avatar.assetId = uploadAvatarApiResult.assetId
                        }
            }

            // Runs after the partial updates above, as the final full update of the edited user.
            updateUser(context, updatedUser)
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one alert; e.g. empty
     * first and last names report only the first name.
     */
    private fun validate(context: Context, userToValidate: User): Boolean {
        if (TextUtils.isEmpty(userToValidate.firstName)) {
            Utility.showBasicAlertDialog(
                context = context,
                title = context.getString(R.string.error),
                message = context.getString(R.string.errors_profile_first_name_empty)
            )
            return false
        }
        if (TextUtils.isEmpty(userToValidate.lastName)) {
            Utility.showBasicAlertDialog(
                context = context,
                title = context.getString(R.string.error),
                message = context.getString(R.string.errors_profile_last_name_empty)
            )
            return false
        }

        // The profile image is only required when the client app asks for it.
        if(requireProfileImageToSave) {
            if (TextUtils.isEmpty(userToValidate.photoUrl)) {
                Utility.showBasicAlertDialog(
                    context = context,
                    title = context.getString(R.string.error),
                    message = context.getString(R.string.errors_profile_image_empty)
                )
                return false
            }
        }

        // Characters are checked before emptiness, so a handle that is both empty and invalid
        // reports the character error only when `detectUnapprovedCharacters` flags it.
        val cleanedHandle = cleanHandleForValidation(userToValidate.handle)
        if (detectUnapprovedCharacters(cleanedHandle)) {
            Utility.showBasicAlertDialog(
                context = context,
                title = context.getString(R.string.error),
                message = context.getString(R.string.errors_profile_handle_invalid_characters)
            )
            return false
        }
        if (TextUtils.isEmpty(cleanedHandle)) {
            Utility.showBasicAlertDialog(
                context = context,
                title = context.getString(R.string.error),
                message = context.getString(R.string.errors_profile_handle_empty)
            )
            return false
        }
        // Reads the flag left by the background handle check, so a save issued before that check
        // finishes sees the earlier value.
        if (handleError) {
            Utility.showBasicAlertDialog(
                context = context,
                title = context.getString(R.string.error),
                message = context.getString(R.string.errors_profile_handle_owned)
            )
            return false
        }

        return areRequiredInterestsSelected()

    }


    private suspend fun updateUser(context: Context, user: User) {
        Utility.showIndeterminateProgress(context)
        // Passes `updateUsername = false` and no location; the handle change was already sent
        // through `updateUserHandle`.
        val result = accountRepository.performUpdate(user = user, updateUsername = false, markUserAsLoggedIn = true, location = null)
        Utility.hideIndeterminateProgress(context)

        if (result.success) {
            // Goes through the `user` setter, so a changed response refreshes the editable fields
            // and tags; throws if a success carries a null response.
            this.user = result.response!!
        } else {
            Utility.showBasicAlertDialog(
                context = context,
                title = context.getString(R.string.unexpected_error_occurred),
                message = context.getString(R.string.failed_to_update_profile)
            )
        }
    }

    /*
    Builds the selected interests counter text from a format string resource, since some
    languages put the count before, after or in the middle of the text.
     */
    override fun getSelectedCountAsString(context: Context): String {
        // The count is passed as a string argument to the format resource, e.g. five tags fill its
        // placeholder with "5".
        return context.getString(
            R.string.edit_profile_selected_interests_count_format,
            selectedTags.size.toString()
        )
    }

    // Raises the request that the screen reacts to by opening the profile image selection.
    override fun requestToSelectProfileImage(){
        // Only flips false to true, so repeated requests before acknowledgement raise a single
        // event.
        if(profileImageSelectionRequested == false){
            profileImageSelectionRequested = true
        }
    }

    override fun profileImageSelectionAcknowleged(){
        // Clearing the flag lets the next `requestToSelectProfileImage` raise the event again.
        profileImageSelectionRequested = false

    }

    // No interests are required on this screen, so this check always passes.
    private fun areRequiredInterestsSelected(): Boolean {
        return true
    }

    override val scope: CoroutineScope
        get() = viewModelScope

    @JvmName("getScopeFun")
    fun getScope(): CoroutineScope {
        return viewModelScope
    }

    companion object {
        /**
         * Tag for the `LogCat` messages logged after successful uploads.
         */
        val TAG: String = "EditProfileViewModel"
    }
}
