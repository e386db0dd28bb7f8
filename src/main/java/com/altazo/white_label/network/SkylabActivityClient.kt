package com.altazo.white_label.network

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.common.api.IAlbumClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.api.IGriplyClient
import com.altazo.common.api.TypedApiResult
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.responses.AlbumResponse
import javax.inject.Inject

/**
 * Activity posts of the white label app: albums whose metaData is a SkylabActivityMetaData JSON
 * and whose albumTypeId is the task (action) type the post is about.
 */
class SkylabActivityClient @Inject constructor(
    val loggedInUserProvider: ILoggedInUserProvider,
    override val altazo: Altazo
) : IAltazoClient, IAlbumClient, IGriplyClient {

    suspend fun createActivityAlbum(
        title: String,
        description: String?,
        albumType: String,
        albumTypeId: Long?,
        assetId: Long?,
        assetsToAdd: List<Long>?,
        mediaUrl: String?,
        attachedMediaUrl: String?,
        visibility: Visibility,
        metaData: String?,
        audienceIds: List<Long>?,
        categoryFilterIds: List<Long>?,
        linkedObjectType: String?,
        linkedObjectId: Long?,
        latitude: Double?,
        longitude: Double?
    ): TypedApiResult<AlbumResponse> {
        val response = createAlbum(
            accountId = loggedInUserProvider.getLoggedInUser().id,
            title = title,
            assetsToAdd = assetsToAdd,
            mediaUrl = mediaUrl,
            assetId = assetId,
            attachedMediaUrl = attachedMediaUrl,
            description = description,
            albumType = albumType,
            albumTypeId = albumTypeId,
            latitude = latitude,
            longitude = longitude,
            visibility = visibility,
            metaData = metaData,
            categoryFilterIds = categoryFilterIds,
            audienceIds = audienceIds,
            linkedObjectType = linkedObjectType,
            linkedObjectId = linkedObjectId
        )
        val valid = response.isValid() == true
        return TypedApiResult(
            response = response,
            success = valid,
            errorMsg = if (valid) null else response.message,
            errorCode = if (valid) null else response.errorCode
        )
    }

    /**
     * Shortens url through the griply service; null when the service gives no valid answer.
     */
    suspend fun generateGriplyUrl(url: String, accountId: Long): String? {
        val response = createGriply(url = url, accountId = accountId)
        return if (response.isValid() == true) response.message?.takeIf { it.isNotBlank() } else null
    }
}
