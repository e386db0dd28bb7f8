package com.altazo.app_common.repository

import com.altazo.app_common.network.ReadyPlayerMeClient
import com.altazo.common.api.TypedApiResult
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.app_common.network.ReadyPlayerMeClient.RPMAvatarRenderResponse
import javax.inject.Inject

/**
 * Avatar renders from the Ready Player Me service, through ReadyPlayerMeClient.
 */
class ReadyPlayerMeRepository @Inject constructor(
    private val readyPlayerMeClient: ReadyPlayerMeClient
) : IRepository {

    override fun clearCache() {}

    suspend fun requestAvatarRender(avatarModelUrl: String): TypedApiResult<RPMAvatarRenderResponse> =
        readyPlayerMeClient.requestAvatarRender(avatarModelUrl)
}
