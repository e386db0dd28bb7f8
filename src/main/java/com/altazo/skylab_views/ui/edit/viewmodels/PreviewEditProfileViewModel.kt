/*
 * Implements the edit-profile view model with fixed sample values and mostly empty actions. All
 * repositories default to null and the application defaults to a new Application. Most editable
 * fields are Compose mutableStateOf delegates, so writing one recomposes whatever reads it. Handle
 * input goes through updateLocalHandleWithValidation, which cleans the input, checks it and stores
 * it.
 */
package com.altazo.skylab_views.ui.edit.viewmodels

import android.app.Application
import android.content.Context

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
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
    override val application: Application = Application(),
) : BaseEditProfileViewModel(

) {

    override fun requestToSelectProfileImage() {

    }

    override fun profileImageSelectionAcknowleged() {

    }

    /**
     * Always returns an empty array, so there are never any image URLs to pick from.
     */
    override suspend fun getUrlsImagesToPick(context: Context): Array<String> {
        return arrayOf()
    }

    override fun onUserHandleChanged(input: String) {
        TODO("Not yet implemented")
    }

    /**
     * Coroutines launched through the interface scope run in viewModelScope, so they are cancelled
     * when the view model is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    override var user: User by mutableStateOf(User())

    override var editableImageUrl: String by mutableStateOf("https://cdn.media.example/images/profile-thumb148.png")

    override var editable3dAvatarUrl: String by mutableStateOf("")
    override var editable3dAvatarUserId: String by mutableStateOf("")

    override var editableFirstName: String by mutableStateOf("")
    override var editableLastName: String by mutableStateOf("Shabaam!")
    override var editableUserHandle: String by mutableStateOf("@TheRealShazaaam!")
    override var editableBio: String by mutableStateOf("It came upon a midnight clear," +
            " that glorious song of old...\n" +
            "From angels bending near the earth" +
            " to touch their harps of gold!\n" +
            "Pease on the earth," +
            " Good will to Men! From heav'ns all-gracious king!" +
            " The world in solemn stillness lay," +
            " to hear the angels sing."
    )
    override var editablePrivacy: Boolean by mutableStateOf(false)
    override var requireProfileImageToSave: Boolean by mutableStateOf(true)
    /**
     * A plain var rather than Compose state, so changing it does not trigger recomposition.
     */
    override var needsDownload: Boolean = false
    override var handleError: Boolean by mutableStateOf(false)
    /**
     * Adding or removing tags in this snapshot list recomposes readers, but assigning a new list
     * to the property does not.
     */
    override var selectedTags: List<TagContainer> = mutableStateListOf()
    override var profileImageSelectionRequested: Boolean by mutableStateOf(false)
    /**
     * Fixed at true, so any reader always shows the avatar button.
     */
    override val showPickAvatarButton: Boolean
        get() = true

    /**
     * Empty, so nothing is saved and no repository is called.
     */
    override fun saveEdits(context: Context) {}

    /**
     * The context is unused. The handle is cleaned once, and both the character check and the
     * stored UI form are derived from that same cleaned value.
     */
    fun updateLocalHandleWithValidation(context: Context, handle: String) {
        val cleanHandle = cleanHandleForValidation(handle)
        // apply assigns the Boolean from detectUnapprovedCharacters to handleError, and the
        // chain's result is then discarded.
        cleanHandle.let { it1 ->
            detectUnapprovedCharacters(
                it1
            )
        }.apply { handleError = this }
        editableUserHandle = cleanHandleForUi(cleanHandle)
    }

    /**
     * Returns the same label whatever selectedTags holds, even when the list is empty.
     */
    override fun getSelectedCountAsString(context: Context): String {
        return "6 selected"
    }

    override fun pick3dAvatar() { }

    override fun pickAvatarImage(context: Context) { }

}
