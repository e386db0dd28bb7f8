package com.altazo.app_common.network

import android.app.Application
import com.altazo.app_common.datamodel.chat.Attachment
import com.altazo.sdk.responses.AlbumResponse
import com.altazo.sdk.responses.AltazoResponse
import com.google.gson.Gson
import com.altazo.common.api.IAlbumClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.api.IAssetClient
import com.altazo.common.api.ITournamentClient
import com.altazo.sdk.Altazo
import javax.inject.Inject

/**
 * Tournament, poll and vote calls come from ITournamentClient; the seed album and image uploads
 * from IAlbumClient and IAssetClient.
 */
class TournamentClient @Inject constructor(
    private val application: Application,
    override val altazo: Altazo
) : IAltazoClient, ITournamentClient, IAlbumClient, IAssetClient
 {
    val gson: Gson
        get() = altazo.gson

    // A poll is an album of the poll's content type; its entries are created and updated through
    // the album API.
    suspend fun createPollEntry(
        accountId: Long,
        title: String,
        albumType: String,
        assetsToAdd: List<Long>? = null,
        assetId: Long? = null,
        description: String? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): AlbumResponse = createAlbum(
        accountId = accountId,
        title = title,
        assetsToAdd = assetsToAdd,
        assetId = assetId,
        description = description,
        albumType = albumType,
        latitude = latitude,
        longitude = longitude
    )

    suspend fun updatePollEntry(
        accountId: Long,
        albumId: Long,
        title: String,
        albumType: String,
        assetsToAdd: List<Long>? = null,
        assetId: Long? = null,
        description: String? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): AlbumResponse = updateAlbum(
        accountId = accountId,
        albumId = albumId,
        assetsToAdd = assetsToAdd,
        assetId = assetId,
        title = title,
        description = description,
        albumType = albumType,
        latitude = latitude,
        longitude = longitude
    )

    suspend fun deletePoll(accountId: Long, pollId: Long): AltazoResponse =
        deleteAlbum(accountId = accountId, albumId = pollId)

    // The attachment is an asset holding the content file and, optionally, an attached file.
    suspend fun createAttachment(
        accountId: Long,
        caption: String? = null,
        contentPath: String? = null,
        contentFileNameOverride: String? = null,
        attachedContentPath: String? = null,
        attachedContentFileNameOverride: String? = null
    ): Attachment {
        val response = createAsset(
            accountId = accountId,
            caption = caption,
            mediaFilePath = contentPath,
            mediaFileNameOverride = contentFileNameOverride,
            attachedMediaFilePath = attachedContentPath,
            attachedMediaFileNameOverride = attachedContentFileNameOverride
        )
        return if (response.isValid() == true) Attachment(gson, response) else Attachment(gson, null)
    }
}
