package com.altazo.skylab_views.ui.post

import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.runtime.mutableStateOf
import com.altazo.common.compose.ui.view.chat.AttachmentWrapper
import java.io.File

/**
 * Wraps a cached media file as a post attachment: its uri is the file's own, its type the MIME
 * type of its extension, and the file is recorded as the cache file behind that uri, so the upload
 * sends this file. [onProgress] gets the bytes handled and the file's size once it was read.
 */
internal fun CreatePostViewModel.processFileRequirements(
    file: File,
    onProgress: (Long, Long) -> Unit
): AttachmentWrapper {
    val uri = Uri.fromFile(file)
    setUriToCacheFileMap(uri, file.absolutePath)
    val type = MimeTypeMap.getSingleton()
        .getMimeTypeFromExtension(file.extension.lowercase())
        ?: ""
    onProgress(file.length(), file.length())
    return AttachmentWrapper(null, mutableStateOf(uri), file.name, type, false, false, false)
}
