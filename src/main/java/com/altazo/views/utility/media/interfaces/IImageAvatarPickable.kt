package com.altazo.views.utility.media.interfaces

import android.content.Context
import android.net.Uri
import com.altazo.views.repository.image.ImageDownloadRepository

/**
 * Contract for choosing an avatar from a list of image URLs and downloading the chosen one.
 */
interface IImageAvatarPickable {
    val imageDownloadRepository: ImageDownloadRepository?
    var editableImageUrl: String
    var needsDownload: Boolean

    /**
     * Show a list of predefined images to pick from.
     *
     * @param context Used for Indeterminate progress indicator.
     */
    fun pickAvatarImage(context: Context)

    /**
     * Returns null when no download repository is set; the context argument is not used by this
     * default.
     */
    suspend fun downloadAvatarImage(
        context: Context,
        imageUrl: String
    ): Uri? =
        imageDownloadRepository?.download(imageUrl)

    suspend fun getUrlsImagesToPick(
        context: Context
    ): Array<String>
}
