/*
 * Adds a user-picked content URI to the post's selected attachments while an indeterminate
 * progress indicator is shown. The MIME type and a display name are read through the application's
 * content resolver. For video types a frame is grabbed, saved as a PNG through the view model's
 * file authority and tracked as a temp file. Caller-supplied name and type overrides win over the
 * resolved values.
 */
package com.altazo.skylab_views.ui.post

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

import androidx.compose.runtime.mutableStateOf

import com.altazo.app_common.BitmapUtils
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.view.chat.AttachmentWrapper
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.chat.BaseConversationViewModel

internal class AddSelectedAttachmentCoroutine(
    private val context: Context,
    private val viewModel: CreatePostViewModel,
    private val contentUri: Uri,
    private val fileNameOverride: String?,
    private val fileTypeOverride: String?
) {

    suspend operator fun invoke() {
        Utility.showIndeterminateProgress(context)

        // A null MIME type becomes an empty string, so both later video checks are false and no
        // thumbnail is attempted.
        val type = viewModel.application.contentResolver.getType(contentUri) ?: ""
        var fileName = ""
        // The extension is only a fallback name, e.g. video/mp4 gives mp4. The provider's display
        // name below replaces it when the cursor has a row, and with neither the name stays empty.
        val fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
        if (fileExtension != null) {
            fileName = fileExtension
        }
        val returnCursor = viewModel.application.contentResolver.query(
            contentUri,
            arrayOf(OpenableColumns.DISPLAY_NAME),
            null,
            null,
            null
        )
        returnCursor?.use {
            if (it.moveToFirst()) {
                fileName = it.getString(0)
            }
        }
        var thumbnailUri: Uri? = null
        if (type.contains("video/")) {
            val mmr = MediaMetadataRetriever()
            // Any failure while reading the frame is logged and yields null, and release in
            // finally frees the retriever on both paths.
            val thumbnailBitmap = try {
                mmr.setDataSource(viewModel.application, contentUri)
                mmr.frameAtTime
            } catch (t: Throwable) {
                LogCat.e(
                    BaseConversationViewModel.TAG,
                    "error reading frame from video.",
                    t
                )
                null
            } finally {
                mmr.release()
            }
            if (thumbnailBitmap != null) {
                try {
                    val writtenUri = BitmapUtils.writeBitmapToUri(
                        context,
                        thumbnailBitmap,
                        viewModel.fileAuthority!!.authority,
                        Bitmap.CompressFormat.PNG,
                        95,
                        null
                    )
                    writtenUri?.let {
                        thumbnailUri = it
                        //Add any temp files to temp files array
                        viewModel.tempFiles.add(it)
                    }
                } catch (t: Throwable) {
                    LogCat.e(
                        BaseConversationViewModel.TAG,
                        "error generating screen capture for video.",
                        t
                    )
                }
            }
        }
        // Only videos pass the content URI as the first argument; the mutable state holds the
        // thumbnail URI when one was written, otherwise the content URI itself.
        viewModel.selectedAttachments.add(
            AttachmentWrapper(
                if (type.contains("video/")) contentUri else null,
                mutableStateOf(thumbnailUri ?: contentUri),
                fileNameOverride ?: fileName,
                fileTypeOverride ?: type,
                false,
                false,
                false
            )
        )

        Utility.hideIndeterminateProgress(context)
    }
}
