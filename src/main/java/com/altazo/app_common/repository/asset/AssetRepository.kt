/*
 * Wraps AssetClient so callers can page through assets, read a single asset in full, and create
 * media for an account. When the caller omits the account id, the fetch and get methods use the
 * logged-in user's id, read from ILoggedInUserProvider at each call; both create methods require
 * an explicit id. Results from the client are returned unchanged, except in
 * createMediaFromLocalFile. That method derives a content type from the file's extension, uploads
 * through createAsset, and turns an invalid response into null after logging its message.
 */
package com.altazo.app_common.repository.asset

import android.location.Location

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.asset.AssetContent
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.AssetClient
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.loader.MimeUtils
import com.altazo.sdk.responses.AssetFullResponse
import com.altazo.sdk.responses.AssetResponse

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull

class AssetRepository @Inject constructor(
    private val assetClient: AssetClient,
    private val loggedInUserProvider: ILoggedInUserProvider): IRepository {

    /**
     * The location defaults to AppCommonApplication.lastLocation, read when the call is made,
     * whereas fetchAssets defaults its location to null; start and limit are passed through
     * unchanged for paging.
     */
    suspend fun fetchAssetsByAlbumIds(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        albumIds: List<Long>,
        start: Int,
        limit: Int,
        location: Location? = AppCommonApplication.lastLocation
    ): List<AssetContent>? {
        return assetClient.fetchAssetsByAlbumIds(
            accountId,
            albumIds,
            start,
            limit,
            location
        )
    }

    /**
     * A null assetIds is forwarded to the client as is, so this method itself applies no id
     * filter.
     */
    suspend fun fetchAssets(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        assetIds: List<Long>? = null,
        start: Int,
        limit: Int,
        location: Location? = null
    ): List<AssetContent>? {
        return assetClient.fetchAssets(
            accountId,
            assetIds,
            start,
            limit,
            location
        )
    }

    /**
     * Returns the client's full-asset response, or null when the client returns null.
     */
    suspend fun getAsset(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        assetId: Long
    ): AssetFullResponse? {
        return assetClient.getFullAsset(
            accountId,
            assetId
        )
    }

    /**
     * Every argument is forwarded by name to AssetClient.createMedia. The main media and the
     * attached media each offer the same sources: path, bytes, url or string, with content type,
     * file name and size. This method does not check which sources are filled in.
     */
    suspend fun createMedia(
        accountId: Long,
        albumId: Long? = null,
        addToDefaultAlbum: Boolean? = null,
        addToMediaLibrary: Boolean? = null,
        versionCode: Int? = null,
        versionName: String? = null,
        metaData: String? = null,
        caption: String? = null,
        mediaFilePath: String? = null,
        mediaBytes: Array<Byte>? = null,
        mediaContentType: String? = null,
        mediaFileNameOverride: String? = null,
        mediaUrl: String? = null,
        mediaString: String? = null,
        mediaStringFileName: String? = null,
        mediaStringContentType: String? = null,
        mediaHeight: Int? = null,
        mediaWidth: Int? = null,
        attachedMediaFilePath: String? = null,
        attachedMediaBytes: Array<Byte>? = null,
        attachedMediaContentType: String? = null,
        attachedMediaFileNameOverride: String? = null,
        attachedMediaUrl: String? = null,
        attachedMediaString: String? = null,
        attachedMediaStringFileName: String? = null,
        attachedMediaStringContentType: String? = null,
        attachedMediaHeight: Int? = null,
        attachedMediaWidth: Int? = null,
        locationDescription: String? = null,
        appKey: String? = null,
        searchTags: List<String>? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): AssetResponse? {
        return assetClient.createMedia(
            accountId = accountId,
            albumId = albumId,
            addToDefaultAlbum = addToDefaultAlbum,
            addToMediaLibrary = addToMediaLibrary,
            versionCode = versionCode,
            versionName = versionName,
            metaData = metaData,
            caption = caption,
            mediaFilePath = mediaFilePath,
            mediaBytes = mediaBytes,
            mediaContentType = mediaContentType,
            mediaFileNameOverride = mediaFileNameOverride,
            mediaUrl = mediaUrl,
            mediaString = mediaString,
            mediaStringFileName = mediaStringFileName,
            mediaStringContentType = mediaStringContentType,
            mediaHeight = mediaHeight,
            mediaWidth = mediaWidth,
            attachedMediaFilePath = attachedMediaFilePath,
            attachedMediaBytes = attachedMediaBytes,
            attachedMediaContentType = attachedMediaContentType,
            attachedMediaFileNameOverride = attachedMediaFileNameOverride,
            attachedMediaUrl = attachedMediaUrl,
            attachedMediaString = attachedMediaString,
            attachedMediaStringFileName = attachedMediaStringFileName,
            attachedMediaStringContentType = attachedMediaStringContentType,
            attachedMediaHeight = attachedMediaHeight,
            attachedMediaWidth = attachedMediaWidth,
            locationDescription = locationDescription,
            appKey = appKey,
            searchTags = searchTags,
            latitude = latitude,
            longitude = longitude
        )
    }

    /**
     * Latitude and longitude default to the parts of the last known location, and both become null
     * when no location is stored.
     */
    suspend fun createMediaFromLocalFile(
        accountId: Long,
        uri: String,
        latitude: Double? = AppCommonApplication.lastLocation?.latitude,
        longitude: Double? = AppCommonApplication.lastLocation?.longitude
    ): AssetResponse? {
        var assetResponse: AssetResponse? = null
        // The uri string is treated as a filesystem path, and absolutePath resolves a relative
        // path against the process's working directory.
        val file = File(uri)
        // The guess is made from the extension of the absolute path and may be null.
        val mimeType = MimeUtils.guessMimeTypeFromExtension(MimeUtils.getFileExtension(file.absolutePath))
        // A null guess from MimeUtils, or a guessed type that OkHttp cannot parse as a media type,
        // falls back to png.
        var contentTypeJson = mimeType?.toMediaTypeOrNull()?.toString()
        if (contentTypeJson == null) {
            // For example, a parsable guess such as video/mp4 is sent unchanged, while an unknown
            // extension uploads as image/png.
            contentTypeJson = "image/png"
        }

        // The full path locates the bytes, while only the bare file name is sent as the upload's
        // name. The response is treated as non-null, since isValid is called on it directly.
        val newAssetResponse = assetClient.createAsset(
            accountId = accountId,
            mediaFilePath = file.absolutePath,
            mediaFileNameOverride = file.name,
            mediaContentType = contentTypeJson,
            latitude = latitude,
            longitude = longitude)

        // An invalid response is logged and dropped, so callers cannot tell it apart from an unset
        // response; both come back as null.
        if (newAssetResponse.isValid()) {
            assetResponse = newAssetResponse
        } else {
            LogCat.e(TAG, newAssetResponse.message)
        }

        return assetResponse
    }

    companion object {
        /**
         * Used as the LogCat tag for the error logged in createMediaFromLocalFile.
         */
        val TAG = AssetRepository::class.java.simpleName
    }
}
