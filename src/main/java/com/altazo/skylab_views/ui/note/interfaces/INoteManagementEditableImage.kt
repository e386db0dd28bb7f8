/*
 * Adds note-image editing to a view model that also handles camera permissions, schedule state and
 * editable note fields. The edited image id and URL are held in mutable fields. The default upload
 * method runs in the shared coroutine scope and shows progress while the upload runs. It then
 * writes the returned asset into those fields before handing the asset to the caller's callback.
 */
package com.altazo.skylab_views.ui.note.interfaces

import android.content.Context

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.note.Note
import com.altazo.app_common.repository.note.NoteRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.sdk.responses.AssetResponse
import com.altazo.views.ui.view_model.interfaces.IViewModeHandleCameraPermissions

import kotlinx.coroutines.launch

interface INoteManagementEditableImage : IViewModelScope, IViewModeHandleCameraPermissions, INoteSchedule,
    INoteEditableFields {
    var editableImageId: Long
    var editableImageUrl: String

    val content: Content?
    val imageSelectionRequested: Boolean
    val noteRepository: NoteRepository?
    val accountRepository: AccountRepository?

    fun updateContentImage(context: Context, content: Content, imageFilePath: String)
    /**
     * noteRepository must be non-null when the coroutine reaches the upload, or the !! throws.
     */
    fun updateContentImage(context: Context, note: Note, uri: String, updateContent: (response: AssetResponse?) -> Unit) {
        scope.launch {
            Utility.showIndeterminateProgress(context)
            val newImage: AssetResponse? = note.performUploadNoteImage(
                imageFilePath = uri,
                noteRepository = noteRepository!!
            )
            // Progress is hidden before the result is applied, so the callback runs with no
            // progress indicator showing.
            Utility.hideIndeterminateProgress(context)
            // A null response leaves editableImageId and editableImageUrl unchanged and skips
            // updateContent.
            newImage?.let {
                // A missing asset id falls back to -1, and a missing URL falls back to an empty
                // string.
                editableImageId = it.assetId ?: -1
                editableImageUrl = it.fullURL ?: ""
                updateContent(it)
            }
        }
    }
}
