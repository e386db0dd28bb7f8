package com.altazo.skylab_views.ui.post

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel

import com.altazo.views.repository.image.IFileAuthority

import java.io.File
import java.io.IOException
import java.net.URL

/**
 * Base of the post view models; holds the media helpers they share.
 */
open class ActivitiesBaseViewModel : ViewModel() {

    companion object {

        /**
         * Copies the picked media into the post media folder of [fileTempGroup] in the cache (as
         * [fileName] when given) and returns its content uri under the file authority; media at
         * a web address (a GIF's) is fetched from it. Null when there is no authority or the
         * media cannot be read.
         */
        fun getPostMediaUri(
            context: Context,
            contentUri: Uri,
            fileAuthority: IFileAuthority?,
            fileTempGroup: IFileAuthority.FileTempGroup,
            fileName: String? = null
        ): Uri? {
            val authority = fileAuthority ?: return null
            val target = getPostMediaFile(context, contentUri, fileTempGroup, fileName) ?: return null
            val folder = target.parentFile ?: return null
            if (!folder.exists() && !folder.mkdirs()) {
                return null
            }
            try {
                val input = (if (contentUri.scheme == "http" || contentUri.scheme == "https") URL(contentUri.toString()).openStream()
                    else context.contentResolver.openInputStream(contentUri)) ?: return null
                input.use { source ->
                    target.outputStream().use { sink -> source.copyTo(sink) }
                }
            } catch (e: IOException) {
                return null
            }
            return FileProvider.getUriForFile(context, authority.authority, target)
        }

        /**
         * The file in the post media folder of [fileTempGroup] in the cache that [contentUri] is
         * copied into, named [fileName] when given, else as the media is; null when the media has
         * no name.
         */
        fun getPostMediaFile(context: Context, contentUri: Uri, fileTempGroup: IFileAuthority.FileTempGroup, fileName: String? = null): File? {
            val name = fileName?.takeIf { it.isNotBlank() }
                ?: getFileName(context, contentUri)?.substringAfterLast('/')?.takeIf { it.isNotBlank() && it != "." && it != ".." }
                ?: contentUri.lastPathSegment?.substringAfterLast('/')?.takeIf { it != "." && it != ".." }
                ?: return null
            return File(context.cacheDir, "post_media/" + fileTempGroup.name.lowercase() + "/" + name)
        }

        /**
         * The display name the content provider gives for [contentUri]; for a file uri, the
         * file's name.
         */
        fun getFileName(context: Context, contentUri: Uri): String? {
            if (contentUri.scheme == "file") {
                return contentUri.path?.let { File(it).name }
            }
            context.contentResolver.query(contentUri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index >= 0) {
                        return cursor.getString(index)
                    }
                }
            }
            return contentUri.lastPathSegment
        }
    }
}
