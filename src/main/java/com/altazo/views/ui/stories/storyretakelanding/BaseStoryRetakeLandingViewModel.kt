/*
 * Loads a story album and exposes its cover image, owner and note comment as Compose state for the
 * retake landing screen. At construction it reads content_id and note_id from the
 * SavedStateHandle. When a content id is present, init launches a coroutine on viewModelScope. The
 * coroutine shows the loading dialog, fetches the album, converts it to Content and, if it is
 * valid, fills in owner, cover and comment. It then hides the loading dialog again.
 */
package com.altazo.views.ui.stories.storyretakelanding

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.stories.StoryEpisodeDataModel
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.NoteApiMap
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseStoryRetakeLandingViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    val appCommonRepositories: AppCommonRepositories,
    showLoadingDialogImpl: IViewModelShowLoadingDialog,
    val savedStateHandle: SavedStateHandle,
    val application: Application
) : ViewModel(),
    IStoryRetakeLandingViewModel,
    IViewModelShowLoadingDialog by showLoadingDialogImpl,
    IViewModelScope,
    IUsesMasterNavigationSettings
{
    // -1L marks a missing argument; with it, init starts no fetch and every state field keeps its
    // default.
    override val contentId: Long = savedStateHandle["content_id"] ?: -1L
    override val noteId: Long = savedStateHandle["note_id"] ?: -1L
    // Read once at construction, so a later change of logged-in user is not reflected here.
    override val collaboratorId: Long = loggedInUserProvider.loggedInUser.id

    // Backed by mutableStateOf so each assignment from the coroutine triggers recomposition; stays
    // empty until then.
    override var coverImageUrl: String by mutableStateOf("")
    override var comment: String by mutableStateOf("")

    // Assigned only inside the init coroutine; reading either lateinit field before that
    // assignment throws UninitializedPropertyAccessException.
    private lateinit var album: AlbumFullResponse
    private lateinit var content: Content
    override var owner: User by mutableStateOf(User())

    override val scope: CoroutineScope
        get() = viewModelScope
    // Not assigned in this class; it must be set before it is read, or reading throws.
    override lateinit var navigationSettings: MasterNavigationSettings

    init {
        if (contentId != -1L) {
            scope.launch {
                // The loading dialog covers the whole fetch and is cleared after the validity
                // check, whichever branch was taken.
                setLoading(true)
                album = appCommonRepositories.albumRepository.getAlbum(
                    albumId = contentId,
                    accountId = loggedInUserProvider.loggedInUser.id
                )
                content = Content.from(album)
                // For invalid content, owner, cover and comment keep their defaults.
                if (content.isValid()) {
                    album.owner?.let { owner = User.from(it) }
                    owner = content.contentOwner!!
                    val storyEpisodeDataModel = StoryEpisodeDataModel(
                        gson = appCommonRepositories.gson,
                        jsonString = this@BaseStoryRetakeLandingViewModel.content.metaData
                    )
                    // Falls back to the template thumbnail parsed from the metadata JSON when the
                    // cover is empty; orEmpty then maps a missing thumbnail to "", e.g. an empty
                    // cover with no template gives "".
                    coverImageUrl = this@BaseStoryRetakeLandingViewModel.content.coverImage.ifEmpty {
                        storyEpisodeDataModel.template?.thumbnailPath
                    }.orEmpty()
                    getReason()
                }
                setLoading(false)
            }
        }
    }

    // Searches the album's notes, takes the first whose noteId equals noteId, and copies its
    // comment; with no items or no match, comment stays "".
    private suspend fun getReason() {
        appCommonRepositories.storyRepository.searchNotes(
            accountId = loggedInUserProvider.loggedInUser.id,
            notableType = ClassNameApiMap.ALBUM,
            notableId = contentId,
            noteTypes = null,
            sortField = NoteApiMap.CREATED,
            start = 0,
            limit = 0
        )?.countTotal
        val noteSearchResponse = appCommonRepositories.storyRepository.searchNotes(
            accountId = loggedInUserProvider.loggedInUser.id,
            notableType = ClassNameApiMap.ALBUM,
            notableId = contentId,
            noteTypes = null,
            sortField = NoteApiMap.CREATED,
            start = 0,
            limit = 0
        )

        noteSearchResponse.items?.let {
            it.firstOrNull { itNote -> itNote.noteId == noteId }?.let { note ->
                comment = note.comment
            }
        }
    }
}
