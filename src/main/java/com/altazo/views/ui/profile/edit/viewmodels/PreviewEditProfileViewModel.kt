/*
 * ViewModel that satisfies every edit-profile interface with fixed sample values for previews.
 * Fields delegated to mutableStateOf are Compose snapshot state, so assignments such as those in
 * onUserHandleChanged and updateLocalHandleWithValidation recompose any readers. Saving, image or
 * avatar picking and updateUserHandle do nothing, but handle validation runs the interface's
 * helpers. The repositories default to null, so only an Application must be supplied.
 */
package com.altazo.views.ui.profile.edit.viewmodels

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.repository.ReadyPlayerMeRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.views.repository.image.ImageDownloadRepository
import kotlinx.coroutines.CoroutineScope

class PreviewEditProfileViewModel(
    override val accountRepository: AccountRepository? = null,
    override val readyPlayerMeRepository: ReadyPlayerMeRepository? = null,
    override val imageDownloadRepository: ImageDownloadRepository? = null,
    override val application: Application
) : BaseEditProfileViewModel() {

    override var user: User by mutableStateOf(User())
    /**
     * Stores the input as given, with no cleaning. Only updateLocalHandleWithValidation changes
     * handleError.
     */
    override fun onUserHandleChanged(input: String) {
        editableUserHandle = input
    }

    override var editableImageUrl: String by mutableStateOf("https://cdn.example/media/2013/11/27/2310312-thumb148.png")
    override var editable3dAvatarUrl: String by mutableStateOf("")
    override var editable3dAvatarUserId: String by mutableStateOf("")
    override var editableFirstName: String by mutableStateOf("")
    override var editableLastName: String by mutableStateOf("Shabaam!")
    override var editableUserHandle: String by mutableStateOf("@TheRealShazaaam!")
    override var editableBio: String by mutableStateOf("It came upon a midnight clear, that glorious song of old...\nFrom angels bending near the earth to touch their harps of gold!\nPease on the earth, Good will to Men! From heav'ns all-gracious king! The world in solemn stillness lay, to hear the angels sing.")
    override var editablePrivacy: Boolean by mutableStateOf(false)
    override var requireProfileImageToSave: Boolean by mutableStateOf(true)
    override var handleError: Boolean by mutableStateOf(false)

    override suspend fun updateUserHandle(
        context: Context,
        user: User,
        updatedHandle: String,
        markUserAsLoggedIn: Boolean,
        continueWith: suspend () -> Unit
    ) {
        // Preview no-op
    }

    /**
     * Returns a fixed label whatever selectedTags holds, and selectedTags starts empty.
     */
    override fun getSelectedCountAsString(context: Context): String {
        return "6 selected"
    }

    override var selectedTags: List<TagContainer> = mutableStateListOf()
    override var profileImageSelectionRequested: Boolean by mutableStateOf(false)
    override fun saveEdits(context: Context) {

    }

    override fun onCameraOrDiskPermissionDenied() = Unit

    override fun requestToSelectProfileImage() {

    }

    override fun profileImageSelectionAcknowleged() {

    }

    /**
     * Returns viewModelScope, so work launched on it is cancelled when this ViewModel is cleared.
     */
    override val scope: CoroutineScope get() = viewModelScope

    /**
     * The flag is computed from the cleaned handle, while the stored value is the UI-formatted
     * form of that same cleaned handle. The two checks are OR-ed, so a handle that fails only the
     * length check still sets handleError to true.
     */
    override suspend fun updateLocalHandleWithValidation(handle: String) {
        val cleanedHandle = cleanHandleForValidation(handle)
        handleError = detectUnapprovedCharacters(cleanedHandle) || detectUnapprovedLength(cleanedHandle)
        editableUserHandle = cleanHandleForUi(cleanedHandle)
    }

    /**
     * A getter that returns true, so the avatar button appears even though pick3dAvatar does
     * nothing.
     */
    override val showPickAvatarButton: Boolean
        get() = true

    override fun pick3dAvatar() {

    }
}
