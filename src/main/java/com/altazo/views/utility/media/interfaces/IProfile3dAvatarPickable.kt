/*
 * Contract for picking a 3D avatar, with default helpers: get3dAvatarRenders shows a progress
 * indicator around a render request for editable3dAvatarUrl and passes the response to
 * onRenderComplete only on success, while get3dAvatarRenderImage downloads a render URL to a Uri.
 */
package com.altazo.views.utility.media.interfaces

import android.content.Context
import android.net.Uri
import com.altazo.app_common.network.ReadyPlayerMeClient.RPMAvatarRenderResponse
import com.altazo.app_common.repository.ReadyPlayerMeRepository
import com.altazo.common.api.TypedApiResult
import com.altazo.common.compose.Utility
import com.altazo.views.repository.image.ImageDownloadRepository

interface IProfile3dAvatarPickable {
    val imageDownloadRepository: ImageDownloadRepository?
    val readyPlayerMeRepository: ReadyPlayerMeRepository?
    val editable3dAvatarUrl: String
    var editable3dAvatarUserId: String
    val showPickAvatarButton: Boolean


    /**
     * Start up a 3D Avatar Creator.
     */
    fun pick3dAvatar()

    suspend fun get3dAvatarRenders(
        context: Context,
        progressText: String,
        onRenderComplete: suspend (RPMAvatarRenderResponse) -> Unit
    ) {
        Utility.showIndeterminateProgress(context, progressText)
        // A missing repository or result counts as a failed render request
        val response =
            editable3dAvatarUrl?.let { readyPlayerMeRepository?.requestAvatarRender(it) }
                ?: TypedApiResult(RPMAvatarRenderResponse(), false)
        // Progress is hidden before the success check, so it also closes when the request fails.
        Utility.hideIndeterminateProgress(context)
        if (!response.success) {
            return
        }
        // A successful result with a null body still reaches the callback, as an empty response.
        onRenderComplete(response.response ?: RPMAvatarRenderResponse())
    }

    suspend fun get3dAvatarRenderImage(
        context: Context,
        avatarRenderUrl: String
    ): Uri? {
        // Returns null when no download repository is set.
        return imageDownloadRepository?.download(avatarRenderUrl)
    }
}
