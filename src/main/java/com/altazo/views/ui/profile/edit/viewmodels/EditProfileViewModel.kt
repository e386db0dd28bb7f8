/*
 * Holds the editable state of a profile-edit screen and turns it into a saved user. Assigning
 * `user` copies the stored user's fields into Compose state and loads its tag selection; the UI
 * then changes that state. `saveEdits` builds a proposed copy of the stored user, validates it,
 * and updates the image, handle and avatar as needed before the full profile update. A successful
 * update assigns `user` again, which seeds the fields from the server's response.
 */
package com.altazo.views.ui.profile.edit.viewmodels

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.altazo.app_common.datamodel.interfaces.IWorksOnAccount
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.tag.implementation.DefaultTagSearchProvider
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
import com.altazo.common.compose.ui.textfield.UserHandleVisualTransformation
import com.altazo.common.utility.cleanHandle
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.R
import com.altazo.views.repository.image.ImageDownloadRepository
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Dependencies come in through the injected constructor; `imageDownloadRepository` is nullable,
 * and `gson` is used only to serialize the avatar and privacy blob when saving.
 */
class EditProfileViewModel @Inject constructor(
    override val accountRepository: AccountRepository,
    override val readyPlayerMeRepository: ReadyPlayerMeRepository,
    override val imageDownloadRepository: ImageDownloadRepository?,
    override val application: Application,
    private val gson: Gson
) : BaseEditProfileViewModel() {

    /**
     * Each editable field is Compose state read by the UI; the `user` setter overwrites all of
     * them together whenever a different user is assigned.
     */
    override var editableImageUrl by mutableStateOf("")

    override var editable3dAvatarUrl by mutableStateOf("")

    override var editable3dAvatarUserId by mutableStateOf("")

    override var editableFirstName by mutableStateOf("")

    override var editableLastName by mutableStateOf("")

    /**
     * Starts as a lone "@" until a user is assigned; the setter then replaces it with the user's
     * cleaned handle.
     */
    override var editableUserHandle by mutableStateOf("@")

    override var editableBio by mutableStateOf("")

    override var editablePrivacy by mutableStateOf(false)

    override var requireProfileImageToSave by mutableStateOf(false)

    /**
     * Filled by the tag search callback in the `user` setter; only its size is used in this class,
     * by `getSelectedCountAsString`.
     */
    override var selectedTags: List<TagContainer> by mutableStateOf<List<TagContainer>>(mutableStateListOf())

    /**
     * Built here from default implementations rather than injected; only the `user` setter uses
     * it, to turn the user's audiences into `selectedTags`.
     */
    private val tagsProvider: IIdentityTagsProvider = DefaultIdentityTagsProvider(
        tagSearchProvider = DefaultTagSearchProvider(),
        tagsCategoryValidator = DefaultTagsCategoryValidator(),
        tagValidator = DefaultTagValidator(),
        languageSelectedProvider = DefaultLanguageSelectedProvider()
    )

    override var profileImageSelectionRequested by mutableStateOf(false)

    override val showPickAvatarButton by mutableStateOf(true)

    override var handleError by mutableStateOf(false)

    /**
     * The raw input is stored at once so the text field keeps up with typing, while the handle
     * validation runs in a coroutine on `scope`.
     */
    override fun onUserHandleChanged(input: String) {
        this.editableUserHandle = input
        scope.launch {
            updateLocalHandleWithValidation(input)
        }
    }

    override fun pick3dAvatar() {
        navigationSettings.navigateToReadyPlayerMeBrowser.toReadyPlayerMeBrowser(editable3dAvatarUserId)
    }

    /**
     * The setter does nothing when the value equals the stored user, so reassigning the same user
     * keeps any unsaved edits in the fields.
     */
    override var user: User
        get() { return _user }
        set(value) {
            if (_user != value) {
                _user = value
                editableImageUrl = _user.photoUrl
                editable3dAvatarUrl = _user.appBlobObject.avatar.assetFullUrl
                editable3dAvatarUserId = _user.appBlobObject.avatar.rpmUserId
                editableFirstName = _user.firstName
                editableLastName = _user.lastName
                editableUserHandle = _user.handle.cleanHandle()
                editableBio = _user.bio
                editablePrivacy = _user.appBlobObject.privacySettings.isPrivate
                tagsProvider.setViewForShowing(IIdentityTagsProvider.ViewForShowing.PROFILE)
                // The callback builds `selectedTags` from the search results. With
                // `ignoreHierarchy` set, it keeps the checked top-level results. Otherwise it
                // gathers every result's children and keeps the checked ones, so the parents are
                // never counted. Example: two parents with three children each, two of them
                // checked, gives two selected tags.
                tagsProvider.beginSearch(_user.audiences.toList()) {
                    selectedTags = if (tagsProvider.ignoreHierarchy) {
                        tagsProvider.searchResultsV2.filter { it.isChecked }
                            .toMutableList()
                    } else {
                        val children = mutableListOf<TagContainer>()
                        for (p in tagsProvider.searchResultsV2) {
                            children.addAll(p.getChildren())
                        }
                        children.filter { child -> child.isChecked }
                            .toMutableList()
                    }
                }
            }
        }

    /**
     * Applies any pending changes to the user object
     */
    override fun saveEdits(context: Context) {
        viewModelScope.launch {
            // The new blob carries only the privacy flag and the avatar fields set below; it is
            // serialized with `gson` into the copy's `appBlob` string.
            val appBlobObject = AppBlob().apply { privacySettings.isPrivate = editablePrivacy }
            // A changed avatar is copied into the new AppBlob only when its URL or user id differs
            // from the stored one. Otherwise the stored avatar fields, asset id included, are kept.
            if (editable3dAvatarUrl != _user.appBlobObject.avatar.assetFullUrl ||
                editable3dAvatarUserId != _user.appBlobObject.avatar.rpmUserId
            ) {
                appBlobObject.avatar.assetFullUrl = editable3dAvatarUrl
                appBlobObject.avatar.rpmUserId = editable3dAvatarUserId
            } else {
                appBlobObject.avatar.assetFullUrl = _user.appBlobObject.avatar.assetFullUrl
                appBlobObject.avatar.rpmUserId = _user.appBlobObject.avatar.rpmUserId
                appBlobObject.avatar.assetId = _user.appBlobObject.avatar.assetId
            }

            // Clean the user handle before validation
            val proposedChangeToUser = _user.copy(
                firstName = editableFirstName,
                lastName = editableLastName,
                handle = UserHandleVisualTransformation.transform(editableUserHandle),
                bio = editableBio,
                appBlob = gson.toJson(appBlobObject)
            ).apply {
                // `photoUrl` and `audiences` are set after `copy` rather than passed to it. The
                // audiences are copied from the stored user, so `selectedTags` is not part of what
                // this save sends.
                photoUrl = editableImageUrl
                audiences = _user.audiences.toList()
            }

            // When `isEquivalent` finds no difference, nothing is validated, uploaded or updated.
            if (!_user.isEquivalent(proposedChangeToUser)) {
                // `validate` shows one alert for the first rule that fails and returns false,
                // which ends the save.
                if (validate(context, proposedChangeToUser)) {
                    // `thisUser` is the same object as `proposedChangeToUser`, so what the image
                    // callback writes onto it is seen by the later steps that use `thisUser`.
                    val thisUser = proposedChangeToUser
                    // The image is uploaded only when the photo URL differs from the stored one.
                    if (_user.photoUrl != proposedChangeToUser.photoUrl) {
                        // we need to upload the image
                        updateUserProfileImage(
                            context,
                            thisUser,
                            proposedChangeToUser.photoUrl,
                            true
                        ) {
                            proposedChangeToUser.apply {
                                // The callback's user supplies the URL and id of the uploaded
                                // photo, which replace the local values on the proposed user.
                                photoUrl = it!!.photoUrl
                                photoId = it!!.photoId
                            }
                            LogCat.d(TAG, "Profile Image Upload Successful")
                        }
                    }

                    // The handle is compared after `UserHandleVisualTransformation.transform` has
                    // been applied, so a handle the transform leaves unchanged does not trigger
                    // this call.
                    if (_user.handle != thisUser.handle) {
                        // we need to update the handle
                        updateUserHandle(context, thisUser, thisUser.handle, true) {
                            LogCat.d(TAG, "Profile Handle Update Successful")
                        }
                    }

                    // This is the same URL and user-id test used when building the blob. When the
                    // avatar has not changed, the stored asset id is kept and no upload is made.
                    if (_user.appBlobObject.avatar.assetFullUrl != thisUser.appBlobObject.avatar.assetFullUrl
                        || _user.appBlobObject.avatar.rpmUserId != thisUser.appBlobObject.avatar.rpmUserId
                    ) {
                        // we need to update the User Avatar
                        accountRepository.upload3dAvatar(
                            avatarUrl = thisUser.appBlobObject.avatar.assetFullUrl,
                            assetId = thisUser.appBlobObject.avatar.assetId
                        ).apply {
                            // Inside `apply`, `isValid` and `assetId` belong to the upload result,
                            // so only a valid result's asset id is written onto the proposed
                            // user's avatar.
                            if (isValid) {
                                thisUser.appBlobObject.avatar.assetId = assetId
                            }
                        }
                    }
                    // Runs last in the coroutine, after any image, handle and avatar steps above.
                    updateUser(context, thisUser)
                }
            }
        }
    }

    /**
     * The checks run in a fixed order: first name, last name, then the photo when
     * `requireProfileImageToSave` is set, then the handle's characters, length, emptiness and
     * ownership. Example: an empty first name together with a bad handle shows only the first-name
     * alert.
     */
    private fun validate(context: Context, userToValidate: User): Boolean {
        if (TextUtils.isEmpty(userToValidate.firstName)) {
            Utility.showBasicAlertDialog(
                context, context.getString(R.string.error),
                context.getString(R.string.errors_profile_first_name_empty)
            )
            return false
        }
        if (TextUtils.isEmpty(userToValidate.lastName)) {
            Utility.showBasicAlertDialog(
                context, context.getString(R.string.error),
                context.getString(R.string.errors_profile_last_name_empty)
            )
            return false
        }
        if (requireProfileImageToSave && TextUtils.isEmpty(userToValidate.photoUrl)) {
            Utility.showBasicAlertDialog(
                context, context.getString(R.string.error),
                context.getString(R.string.errors_profile_image_empty)
            )
            return false
        }
        // The handle checks below all run on the cleaned handle, not on the stored string.
        val handle = cleanHandleForValidation(userToValidate.handle)
        if (detectUnapprovedCharacters(handle)) {
            Utility.showBasicAlertDialog(
                context, context.getString(R.string.error),
                context.getString(R.string.errors_profile_handle_invalid_characters)
            )
            return false
        }
        if (detectUnapprovedLength(handle)) {
            Utility.showBasicAlertDialog(
                context, context.getString(R.string.error),
                context.getString(R.string.errors_profile_handle_invalid_length)
            )
            return false
        }
        if (TextUtils.isEmpty(handle)) {
            Utility.showBasicAlertDialog(
                context, context.getString(R.string.error),
                context.getString(R.string.errors_profile_handle_empty)
            )
            return false
        }
        // `handleError` is state held by this class; while it is true, a save is refused with the
        // "handle owned" message.
        if (handleError) {
            Utility.showBasicAlertDialog(
                context, context.getString(R.string.error),
                context.getString(R.string.errors_profile_handle_owned)
            )
            return false
        }
        return areRequiredInterestsSelected()
    }

    /**
     * The progress indicator is hidden before the result is checked, so it is dismissed on failure
     * too.
     */
    private suspend fun updateUser(context: Context, userToValidate: User) {
        Utility.showIndeterminateProgress(context)
        val worksOnAccount: IWorksOnAccount = accountRepository
        // Goes through the `IWorksOnAccount` view of the repository and asks for the user to be
        // marked as logged in.
        val updated = worksOnAccount.performUpdate(userToValidate, markUserAsLoggedIn = true)
        Utility.hideIndeterminateProgress(context)
        if (updated.success) {
            // Assigning through the `user` setter here reloads every editable field and the tag
            // selection from the returned user.
            user = updated.response!!
        } else {
            Utility.showBasicAlertDialog(
                context, context.getString(R.string.unexpected_error_occurred), context.getString(
                    R.string.failed_to_update_profile
                )
            )
        }
    }

    /**
     * The count is passed into the format string as text; for example, three selected tags fill
     * its placeholder with "3".
     */
    override fun getSelectedCountAsString(context: Context): String {
        return context.getString(
            R.string.edit_profile_selected_interests_count_format
            , selectedTags.size.toString()
        )
    }

    override fun requestToSelectProfileImage() {
        // The flag stays true until `profileImageSelectionAcknowleged` clears it, so further
        // requests before then have no effect.
        if (!profileImageSelectionRequested) {
            profileImageSelectionRequested = true
        }
    }

    override fun profileImageSelectionAcknowleged() {
        profileImageSelectionRequested = false
    }

    override fun onCameraOrDiskPermissionDenied() {
        val msg =
            application.getString(R.string.camera_permission_denied_msg)
        // The message comes from `application` resources, so no screen context is needed. It is
        // shown through the navigation alert route, not through `Utility`'s dialog.
        showErrorDialog(msg)
    }

    private fun showErrorDialog(msg: String) {
        navigationSettings.toAlertDialog(
            DefaultNavigateToAlertDialogParameters(
                title = application.getString(R.string.error),
                message = msg,
                confirmText = application.getString(R.string.ok)
            )
        )
    }

    /**
     * Tied to the ViewModel's lifecycle, so handle validation started by `onUserHandleChanged` is
     * cancelled when the ViewModel is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    private fun areRequiredInterestsSelected(): Boolean {
        return true
    }

    /**
     * `TAG` labels this class's `LogCat` messages, such as the upload and handle success logs.
     */
    companion object {
        // logcat tag
        val TAG = "EditProfileViewModel"
    }
}
