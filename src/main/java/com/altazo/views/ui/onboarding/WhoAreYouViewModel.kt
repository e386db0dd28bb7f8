/*
 * Holds the editable onboarding profile fields (names, handle, phone, email, profile image, 3D
 * avatar), seeded from the logged-in user and exposed as Compose state for the screen to read and
 * write. onClickNext validates every field, builds an edited copy of the user with a rebuilt
 * AppBlob, and then in a viewModelScope coroutine uploads the changed image, handle and avatar
 * before sending the full user update. updateHandle is a separate path that checks availability
 * and updates only the handle. navigateNext and navigationSettings are lateinit, so they must be
 * assigned before onClickNext, updateHandle or pick3dAvatar runs.
 */
package com.altazo.views.ui.onboarding

import android.app.Application
import android.content.Context

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.altazo.app_common.Validator
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.ReadyPlayerMeRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.user.AppBlob
import com.altazo.common.compose.ui.textfield.UserHandleVisualTransformation
import com.altazo.common.utility.cleanHandle
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.R
import com.altazo.views.repository.image.ImageDownloadRepository
import com.altazo.views.utility.navigation.MasterNavigationSettings

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * applicationRepository must be supplied because the init coroutine dereferences it with !!, and
 * accountRepository must be supplied whenever onClickNext finds a changed 3D avatar.
 */
class WhoAreYouViewModel @Inject constructor(
    override val loggedInUserProvider: ILoggedInUserProvider,
    // Data
    override val accountRepository: AccountRepository? = null,
    val applicationRepository: ApplicationRepository? = null,
    override val imageDownloadRepository: ImageDownloadRepository? = null,
    override val readyPlayerMeRepository: ReadyPlayerMeRepository? = null,
    private val gson: Gson,
    override val application: Application,
    savedStateHandle: SavedStateHandle
) : BaseWhoAreYouViewModel(DefaultPhoneInputViewModel()) {

    //region Local States
    lateinit var navigateNext: () -> Unit
    /**
     * Read once at construction; the input states below are seeded from this snapshot, and
     * onClickNext compares edits against it.
     */
    override var user: User = loggedInUserProvider.getLoggedInUser()

    override lateinit var navigationSettings: MasterNavigationSettings

    var supportsBackNavigation by mutableStateOf(false)

    /**
     * A first name starting with "Guest" in any letter case is shown empty, so the user has to
     * type a real name; onClickNext also rejects that prefix.
     */
    var firstNameInput by mutableStateOf(
        if (user.firstName.startsWith("Guest", ignoreCase = true)) ""
        else user.firstName
    )
    var firstNameError by mutableStateOf(false)

    var lastNameInput by mutableStateOf(user.lastName)
    var lastNameError by mutableStateOf(false)

    /**
     * Kept in cleaned form while editing; onClickNext runs it through
     * UserHandleVisualTransformation before saving.
     */
    var handleInput by mutableStateOf(user.handle.cleanHandle())
    override var handleError by mutableStateOf(false)

    var phoneInput by mutableStateOf(user.contactPhoneNumber)
    var phoneError by mutableStateOf(false)

    /**
     * Guest accounts whose email is in the guest format start with an empty field, so the
     * placeholder address is never offered for saving.
     */
    var emailInput by mutableStateOf(
        if (isLoggedInUserAGuestAccount() && userEmailIsAltazoGuestFormat) ""
        else user.contactEmail
    )
    var emailError by mutableStateOf(false)

    var imageError by mutableStateOf(false)
    var errorMsg by mutableStateOf("")

    /**
     * Passed unchanged to every update call in onClickNext and updateHandle; subclasses may change
     * it, outside code may only read it.
     */
    var markUserAsLoggedIn by mutableStateOf(true)
        protected set


    //endregion

    //region Logic
    companion object {
        /**
         * Log tag used by the LogCat calls after successful uploads.
         */
        val TAG: String = WhoAreYouViewModel::class.java.simpleName
    }

    /**
     * An empty string stands for no chosen photo; it stays empty until the init coroutine compares
     * the user's photo with the configured default.
     */
    override var editableImageUrl by mutableStateOf<String>("")

    /**
     * A val, so it can never be reassigned and the pick-avatar button always stays visible.
     */
    override val showPickAvatarButton by mutableStateOf(true)

    override var editable3dAvatarUrl by mutableStateOf("")
    override var editable3dAvatarUserId by mutableStateOf("")

    /**
     * False, so a profile image is never required to save.
     */
    override var requireProfileImageToSave by mutableStateOf(false)

    /**
     * The phone text field starts with the stored number and its cursor at the end, e.g. "5551234"
     * gives TextRange(7).
     */
    init {
        // region Pull the current phone number from the user profile
        phoneNumberTFV = (
            TextFieldValue(
                user.contactPhoneNumber,
                TextRange(user.contactPhoneNumber.length),
            )
        )
        // endregion Pull the current phone number from the user profile

        viewModelScope.launch {
            // If the user still has the configured default image, for example both ids are the
            // same asset, the URL is left empty, so onClickNext skips the image upload.
            val defaultPhotoId = applicationRepository!!.getAppConfigResponse().userProfileDefaultImageAssetId
            editableImageUrl = if (user.photoId == defaultPhotoId) "" else user.photoUrl
        }
    }

    /**
     * Hands viewModelScope to the base class through the overridden scope.
     */
    override val scope get() = viewModelScope

    override fun getShowProfileImage() = super.getShowProfileImage()

    /**
     * The field shows the cleaned text at once, while validation runs asynchronously on the raw
     * input, so the handleError read by onClickNext may still reflect an earlier input.
     */
    override fun onHandleInputChanged(input: String) {
        handleInput = input.cleanHandle()
        viewModelScope.launch {
            updateLocalHandleWithValidation(input)
        }
    }

    /**
     * Every check sets its own error flag and may overwrite errorMsg, so only the message of the
     * last failing check in the order first name, last name, handle, phone, email is kept; e.g. a
     * "Guest" first name plus a bad email leaves the email message.
     */
    fun onClickNext(context: Context) {
        firstNameError = firstNameInput.isEmpty()
        if (firstNameInput.startsWith("Guest", ignoreCase = true)) {
            firstNameError = true
            errorMsg = context.getString(R.string.please_do_not_use_guest)
        }
        lastNameError = lastNameInput.isEmpty()
        if (lastNameInput.startsWith("Guest", ignoreCase = true)) {
            lastNameError = true
            errorMsg = context.getString(R.string.please_do_not_use_guest)
        }
        // An empty handle, or an earlier check of the handle that failed, blocks the save and says why.
        val handleErr = handleInput.isEmpty() || handleError
        // The message is picked in this order: empty, bad characters, bad length, otherwise taken;
        // a non-empty handle that passes the character and length checks but still has handleError
        // set shows the "owned" message.
        if (handleErr) errorMsg = context.getString(when {
            handleInput.isEmpty() -> R.string.errors_profile_handle_empty
            detectUnapprovedCharacters(handleInput) -> R.string.errors_profile_handle_invalid_characters
            detectUnapprovedLength(handleInput) -> R.string.errors_profile_handle_invalid_length
            else -> R.string.errors_profile_handle_owned
        })
        phoneError = false
        // A blank phone field becomes "", which the optional branch treats as nothing to validate
        // and the required branch treats as an error.
        val fullPhoneNumber: String = if (phoneNumber.isNotBlank()) { fullUnformattedNumber() } else { "" }
        if (isPhoneOptional) {
            // Phone is optional
            if (fullPhoneNumber.isNotBlank()) {
                if (!Validator.Phone.isPhoneNumberValid(context, fullPhoneNumber)) {
                    phoneError = true
                    errorMsg = context.getString(R.string.must_enter_a_valid_phone_number)
                }
            }
        } else {
            // Phone is required
            if (fullPhoneNumber.isBlank() ||
                !Validator.Phone.isPhoneNumberValid(
                    context,
                    fullPhoneNumber
                )
            ) {
                phoneError = true
                errorMsg = context.getString(R.string.must_enter_a_valid_phone_number)
            }
        }
        emailError = false
        if (isEmailOptional) {
            // Email is optional
            if (emailInput.isNotEmpty()) {
                if (!Validator.Email.isEmailAddressValid(emailInput)) {
                    emailError = true
                    errorMsg = context.getString(R.string.must_use_valid_email)
                }
            }
        } else {
            // Email is required
            if (emailInput.isEmpty() || !Validator.Email.isEmailAddressValid(emailInput)) {
                emailError = true
                errorMsg = context.getString(R.string.must_use_valid_email)
            }
        }

        // Reset here and never set again, so the image never blocks the save.
        imageError = false
        // Only when every flag is false is anything built or sent; otherwise the method ends with
        // just the error states updated.
        if (!firstNameError && !lastNameError && !handleErr && !phoneError && !emailError && !imageError) {
            // Format the new handle
            val updatedHandle = UserHandleVisualTransformation.transform(handleInput)
            // Update the user
            val userEditable = user.copy(
                firstName = firstNameInput,
                lastName = lastNameInput,
                handle = updatedHandle,
                contactEmail = emailInput,
                // The edited number; a phone field left blank (init fills only its text) keeps the stored one.
                contactPhoneNumber = Validator.Phone.unformatPhoneNumber(fullPhoneNumber.ifBlank { phoneInput }),
                photoUrl = editableImageUrl,
                appBlob = gson.toJson(gson.fromJson(gson.toJson(user.appBlobObject), AppBlob::class.java).apply {
                    // Set the AppBlob Flags based on user input
                    // - Is Private
                    privacySettings.isPrivate = false
                    // The avatar fields are copied into the new blob only when the URL or the
                    // ReadyPlayerMe user id differs from the stored avatar. Otherwise the copied
                    // AppBlob keeps the stored avatar values.
                    if (editable3dAvatarUrl != user.appBlobObject.avatar.assetFullUrl ||
                        editable3dAvatarUserId != user.appBlobObject.avatar.rpmUserId
                    ) {
                        // These writes go to the object Gson rebuilt from JSON, so
                        // user.appBlobObject keeps the stored avatar for the comparisons in the
                        // coroutine below.
                        avatar.assetFullUrl = editable3dAvatarUrl
                        avatar.rpmUserId = editable3dAvatarUserId
                    }
                }
                )
            )
            userEditable.photoUrl = editableImageUrl

            // Set the audiences
            userEditable.audiences = user.audiences.toList()

            // Check if update is needed at all
            val isEquivalent = user.isEquivalent(userEditable)
            val handleChanged = user.handle == updatedHandle

            // The steps run in order: profile image, handle, 3D avatar, then the full user update,
            // and navigateNext is called only from the updateUser callback or when nothing
            // differs.
            viewModelScope.launch {
                // Optimistically show the indefinite progress dialog prior to updating
                Utility.showIndeterminateProgress(context)
                // An email change counts only while the email field is enabled; it is passed as
                // updateUserName to updateUser.
                var userEmailChanged = !userEditable.contactEmail.equals(user.contactEmail) && enableEmailInput
                // If nothing differs, the progress dialog is hidden and navigateNext is called
                // without any update.
                if (!isEquivalent) {
                    // Upload the new profile image if needed
                    if (userEditable.photoUrl.isNotEmpty()) {
                        // An upload happens only for a non-empty URL that differs from the stored
                        // one; the callback stores the returned photoUrl and photoId on
                        // userEditable, the object later passed to updateUser.
                        if (user.photoUrl != userEditable.photoUrl) {
                            updateUserProfileImage(
                                context,
                                userEditable,
                                userEditable.photoUrl,
                                markUserAsLoggedIn = markUserAsLoggedIn
                            ) { userProgress ->
                                userEditable.photoUrl = userProgress!!.photoUrl
                                userEditable.photoId = userProgress!!.photoId
                                LogCat.d(TAG, "Profile Image Upload Successful")
                            }
                        }
                    }
                    // Upload the User Handle if needed
                    if (user.handle != userEditable.handle) {
                        updateUserHandle(
                            context,
                            userEditable,
                            userEditable.handle,
                            markUserAsLoggedIn = markUserAsLoggedIn
                        ) {
                            LogCat.d(TAG, "Profile Handle Update Successful")
                        }
                    }
                    if (!user.appBlobObject.avatar.assetFullUrl.equals(userEditable.appBlobObject.avatar.assetFullUrl) ||
                        !user.appBlobObject.avatar.rpmUserId.equals(userEditable.appBlobObject.avatar.rpmUserId)
                    ) {
                        // Runs when either the avatar URL or the ReadyPlayerMe user id differs
                        // from the stored avatar.
                        val response = accountRepository!!.upload3dAvatar(
                            avatarUrl = userEditable.appBlobObject.avatar.assetFullUrl,
                            assetId = userEditable.appBlobObject.avatar.assetId
                        )
                        // IMPORTANT: update assetId to latest assetId
                        if (response.isValid) {
                            // A response that is not valid leaves the earlier assetId in place.
                            userEditable.appBlobObject.avatar.assetId = response.assetId
                        }
                    }
                    // Upload the updated user
                    updateUser(
                        context,
                        userEditable,
                        updateUserName = userEmailChanged,
                        markUserAsLoggedIn = markUserAsLoggedIn
                    ) { userProgress ->
                        // Update Complete
                        // (At the end of the call, hide the prior progress bar)
                        Utility.hideIndeterminateProgress(context)
                        navigateNext()
                    }
                } else {
                    // Nothing differs from the stored user, so the dialog shown above is hidden
                    // and no request is made.
                    Utility.hideIndeterminateProgress(context)
                    navigateNext()
                }
            }
        }
    }

    /**
     * This function returns as soon as the coroutine is launched, before the availability check or
     * the update has finished.
     */
    suspend fun updateHandle(
        context: Context,
        updatedHandle: String
    ) {
        Utility.showIndeterminateProgress(context)
        viewModelScope.launch {
            // Check whether the handle is available
            val handleAvailability = accountRepository?.performValidateHandleIsAvailable(
                user = user,
                handle = updatedHandle
            ) ?: false
            // A null accountRepository makes the availability result false, so it is handled like
            // a taken handle: handleError is set and an alert is shown.
            if (!handleAvailability) {
                // Handle is not available, show error dialog
                handleError = true
                Utility.hideIndeterminateProgress(context)
                Utility.showBasicAlertDialog(
                    context,
                    context.getString(R.string.error),
                    context.getString(R.string.errors_profile_handle_owned)
                )
                return@launch
            }
            // Update the user
            val userProgress = accountRepository?.performUpdateProfileHandle(
                user = user,
                updatedHandle = updatedHandle,
                markUserAsLoggedIn
            ) ?: User()
            // Hide the progress dialog once the update is done
            Utility.hideIndeterminateProgress(context)
            // A null accountRepository yields a default User(), and any result that fails
            // isValidUser shows the failure alert instead of navigating.
            if (!userProgress.isValidUser()) {
                // Handle Update Failed
                // Display a error dialog indicating that the update failed
                Utility.showBasicAlertDialog(
                    context,
                    context.getString(R.string.unexpected_error_occurred),
                    context.getString(R.string.failed_to_update_profile)
                )
            } else {
                // Only reached after a valid updated user comes back.
                navigateNext()
            }
        }
    }

    /**
     * Opens the ReadyPlayerMe browser through navigationSettings, passing an empty string.
     */
    override fun pick3dAvatar() {
        navigationSettings.navigateToReadyPlayerMeBrowser.toReadyPlayerMeBrowser(
            ""
        )
    }
    //endregion

    //region Extensions
    val enableEmailInput: Boolean
        // Only allow users to update the email field if they are guest users or their email is in the guest format
        get() = user.hasGuestRole() || userEmailIsAltazoGuestFormat
    //endregion
}
