package com.altazo.views.repository.image

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Supplies the FileProvider authority used to build a content uri for files saved outside
 * MediaStore.
 */
interface IFileAuthority {
    val authority: String

    /**
     * The cache folder groups that picked post media is copied into (cache/post_media/<group>).
     */
    enum class FileTempGroup {
        TEMPORARY
    }

    /**
     * The temporary cache file behind [uri], a content uri of post media copied into the
     * TEMPORARY group; null when there is no such file.
     */
    fun getTempPostMediaFullFile(context: Context, uri: Uri?): File? {
        val name = uri?.lastPathSegment?.substringAfterLast('/') ?: return null
        val file = File(context.cacheDir, "post_media/" + FileTempGroup.TEMPORARY.name.lowercase() + "/" + name)
        return file.takeIf { it.exists() }
    }
}
