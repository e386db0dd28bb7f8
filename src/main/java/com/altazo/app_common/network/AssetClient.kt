/*
 * Wraps the Altazo SDK's asset calls for app code and gives callers four entry points:
 * createMedia, getFullAsset, fetchAssets and fetchAssetsByAlbumIds. Each entry point calls one of
 * the interface methods overridden here and turns an invalid response into null or an empty list.
 * Both listing paths query through searchAssets and convert each returned item with
 * AssetContent.from. fetchAssets pages an explicit id list locally before querying, then rebuilds
 * the result in the caller's id order. fetchAssetsByAlbumIds leaves paging to the server. Apart
 * from the injected altazo instance and user provider, the class holds no state.
 */
package com.altazo.app_common.network

import android.location.Location
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.asset.AssetContent
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.common.api.IAssetClient
import com.altazo.common.api.IAltazoClient
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AssetApiMap
import com.altazo.sdk.enums.MediaType
import com.altazo.sdk.responses.AssetFullResponse
import com.altazo.sdk.responses.AssetResponse
import com.altazo.sdk.responses.AssetSearchResponse
import com.altazo.sdk.responses.AltazoResponse
import javax.inject.Inject

/**
 * Gets the altazo instance required by IAltazoClient through injection. The overrides forward to
 * the IAssetClient implementations, while the helper methods add validity checks, paging and
 * mapping to AssetContent.
 */
class AssetClient @Inject constructor(
        override val altazo: Altazo,
        private val loggedInUserProvider: ILoggedInUserProvider): IAltazoClient,
        IAssetClient {

    /**
     * Passes every argument unchanged to the interface's default implementation and does not check
     * the result, so callers that want invalid responses filtered out should use createMedia.
     */
    override suspend fun createAsset(
        deviceId: String?,
        accountId: Long,
        albumId: Long?,
        addToDefaultAlbum: Boolean?,
        addToMediaLibrary: Boolean?,
        versionCode: Int?,
        versionName: String?,
        metaData: String?,
        caption: String?,
        mediaFilePath: String?,
        mediaBytes: Array<Byte>?,
        mediaContentType: String?,
        mediaFileNameOverride: String?,
        mediaUrl: String?,
        mediaString: String?,
        mediaStringFileName: String?,
        mediaStringContentType: String?,
        mediaHeight: Int?,
        mediaWidth: Int?,
        attachedMediaFilePath: String?,
        attachedMediaBytes: Array<Byte>?,
        attachedMediaContentType: String?,
        attachedMediaFileNameOverride: String?,
        attachedMediaUrl: String?,
        attachedMediaString: String?,
        attachedMediaStringFileName: String?,
        attachedMediaStringContentType: String?,
        attachedMediaHeight: Int?,
        attachedMediaWidth: Int?,
        locationDescription: String?,
        appKey: String?,
        searchTags: MutableList<String>?,
        latitude: Double?,
        longitude: Double?
    ): AssetResponse {
        // Arguments are forwarded by position, so their order must match the interface's
        // createAsset exactly. Neighbouring parameters share types (runs of String? and Int?), so
        // a swap would still compile.
        return super.createAsset(
            deviceId,
            accountId,
            albumId,
            addToDefaultAlbum,
            addToMediaLibrary,
            versionCode,
            versionName,
            metaData,
            caption,
            mediaFilePath,
            mediaBytes,
            mediaContentType,
            mediaFileNameOverride,
            mediaUrl,
            mediaString,
            mediaStringFileName,
            mediaStringContentType,
            mediaHeight,
            mediaWidth,
            attachedMediaFilePath,
            attachedMediaBytes,
            attachedMediaContentType,
            attachedMediaFileNameOverride,
            attachedMediaUrl,
            attachedMediaString,
            attachedMediaStringFileName,
            attachedMediaStringContentType,
            attachedMediaHeight,
            attachedMediaWidth,
            locationDescription,
            appKey,
            searchTags,
            latitude,
            longitude
        )
    }

    /**
     * Convenience wrapper over createAsset where only accountId is required: deviceId falls back
     * to altazo.deviceId and every other field defaults to null, so callers name only what they
     * send. It returns the response only when isValid() is true and null otherwise, so callers
     * test for null instead of inspecting the response.
     */
    suspend fun createMedia(
        deviceId: String = altazo.deviceId,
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
        longitude: Double? = null): AssetResponse? {
        // searchTags is accepted as a read-only List and copied into a new MutableList because
        // createAsset declares a MutableList parameter; a null list stays null.
        val response = createAsset(
                deviceId = deviceId,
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
                searchTags = searchTags?.toMutableList(),
                latitude = latitude,
                longitude = longitude)
        // A null response and one whose isValid() is false both end here, because the safe call
        // yields null and null is not equal to true.
        if (response?.isValid() != true) {
            return null
        }
        return response
    }

    /**
     * Forwards unchanged to the interface's default implementation.
     */
    override suspend fun createAssetFinished(deviceId: String?, accountId: Long, assetId: Long, assetIds: MutableList<Long>?): AltazoResponse {
        return super.createAssetFinished(deviceId, accountId, assetId, assetIds)
    }

    /**
     * Forwards unchanged to the interface's default implementation.
     */
    override suspend fun deleteAsset(
            deviceId: String?,
            accountId: Long,
            assetId: Long?,
            latitude: Double?,
            longitude: Double?): AltazoResponse {
        return super.deleteAsset(deviceId, accountId, assetId, latitude, longitude)
    }

    /**
     * Returns the AssetContent for one page of assets. When assetIds is given, paging is applied
     * to the id list here and the server is asked only for that page's ids. When assetIds is null
     * or empty, start and limit go straight to the server. Every path returns a list, empty when
     * the search response is invalid.
     */
    suspend fun fetchAssets(accountId: Long, assetIds: List<Long>? = null, start: Int, limit: Int, location: Location? = AppCommonApplication.lastLocation): List<AssetContent>? {
        // ids of -1 are skipped
        val validIds = assetIds?.filter { assetId ->
            assetId != -1L
        }
        // Local paging over the filtered ids. For example, assetIds [5, -1, 7, 9] with start 1 and
        // limit 2 gives validIds [5, 7, 9] and pagedIds [7, 9]. When assetIds is null this is an
        // empty list, and that empty list is what gets sent as assetIds below.
        val pagedIds = validIds?.drop(start)?.take(limit) ?: listOf()
        val assetItemList = mutableListOf<AssetContent>()
        // A given id list that pages to nothing returns an empty list without a server call, e.g.
        // [3] with start 1, or a list holding only -1 entries. An empty assetIds list does not
        // take this exit and falls through to a search without ids.
        if (!assetIds.isNullOrEmpty() && pagedIds.isEmpty()) {
            return assetItemList
        }
        // start is 0 when ids were given because pagedIds already reflects start; passing it again
        // would skip entries a second time. Without ids the caller's start is used. A null or
        // invalid response returns an empty list.
        val assetsResponse = searchAssets(accountId = accountId, assetIds = pagedIds.toMutableList(), start = if (assetIds.isNullOrEmpty()) start else 0, limit = limit).takeIf { it?.isValid() == true } ?: return assetItemList.toList()
        // Adding through a list iterator that starts at the front of the empty list places each
        // item after the previous one, so the output keeps the order of the loops below.
        val listItemIter = assetItemList.listIterator()
        if (assetIds.isNullOrEmpty()) {
            // No id list was given, so items keep the order in which the response returned them.
            assetsResponse.items.forEach { assetResponse ->
                listItemIter.add(
                        AssetContent.from(
                                assetResponse
                                )
                        )
            }
        } else {
            // Walks the caller's original assetIds rather than pagedIds, so the result follows the
            // caller's order, not the server's. In the earlier example the output is 7 then 9, and
            // ids the response lacks are skipped. A repeated id yields repeated entries, since
            // firstOrNull matches it each time.
            assetIds.forEach { assetId ->
                val assetResponse = assetsResponse.items.firstOrNull { it.assetId == assetId }
                if (assetResponse != null) {
                    listItemIter.add(
                            AssetContent.from(
                                    assetResponse
                                    )
                            )
                }
            }
        }
        // Returns a separate read-only copy of the list built here.
        return assetItemList.toList()
    }

    /**
     * Lists the assets of the given albums, paging on the server through start and limit and
     * keeping the response's order. albumIds is passed on as given, including null, with no local
     * filtering. A null or invalid response gives an empty list.
     */
    suspend fun fetchAssetsByAlbumIds(
        accountId: Long,
        albumIds: List<Long>?,
        start: Int,
        limit: Int,
        location: Location? = AppCommonApplication.lastLocation
    ): List<AssetContent> {
        val assetsResponse = searchAssets(accountId = accountId, albumIds = albumIds?.toMutableList(), start = start, limit = limit).takeIf { it?.isValid() == true } ?: return listOf()

        return assetsResponse.items.map { assetResponse ->
            AssetContent.from(
                assetResponse
            )
        }
    }

    /**
     * Forwards unchanged, including detailed, to the interface's default implementation.
     */
    override suspend fun getAsset(deviceId: String?, accountId: Long, assetId: Long, detailed: Boolean?): AssetFullResponse {
        return super.getAsset(deviceId, accountId, assetId, detailed)
    }

    /**
     * Only accountId and assetId are named in the call, so deviceId and detailed take the
     * interface's default values. Returns null when the response is not valid, so callers check
     * for null instead of calling isValid() themselves.
     */
    suspend fun getFullAsset(accountId: Long, assetId: Long): AssetFullResponse? {
        val response = getAsset(accountId = accountId, assetId = assetId)
        if (!response.isValid())
            return null
        return response
    }

    /**
     * Forwards unchanged to the interface's default implementation.
     */
    override suspend fun removeAsset(
            deviceId: String?,
            accountId: Long,
            assetId: Long?,
            albumId: Long?,
            removeMedia: Boolean?,
            latitude: Double?,
            longitude: Double?): AltazoResponse {
        return super.removeAsset(deviceId, accountId, assetId, albumId, removeMedia, latitude, longitude)
    }

    /**
     * Forwards unchanged. fetchAssets and fetchAssetsByAlbumIds both reach the server through this
     * method, so any change here affects both listings.
     */
    override suspend fun searchAssets(
            deviceId: String?,
            accountId: Long,
            appKey: String?,
            albumIds: MutableList<Long>?,
            assetIds: MutableList<Long>?,
            mediaType: MediaType?,
            mimeType: String?,
            versionCode: Int?,
            versionName: String?,
            updatedSince: Long?,
            updatedBefore: Long?,
            keyword: String?,
            sortField: AssetApiMap?,
            descending: Boolean?,
            searchMediaLibrary: Boolean?,
            activeOnly: Boolean?,
            returnApp: Boolean?,
            start: Int?,
            limit: Int?): AssetSearchResponse {
        return super.searchAssets(
            deviceId,
                accountId,
                appKey,
                albumIds,
                assetIds,
                mediaType,
                mimeType,
                versionCode,
                versionName,
                updatedSince,
                updatedBefore,
                keyword,
                sortField,
                descending,
                searchMediaLibrary,
                activeOnly,
                returnApp,
                start,
                limit
        )
    }

    /**
     * Unlike createAsset, the media byte parameters here are ByteArray rather than Array<Byte>,
     * and searchTags comes before appKey. Arguments are forwarded by position, so this order must
     * match the interface signature.
     */
    override suspend fun updateAsset(
            deviceId: String?,
            accountId: Long,
            assetId: Long,
            albumId: Long?,
            newAlbumId: Long?,
            versionCode: Int?,
            versionName: String?,
            metaData: String?,
            caption: String?,
            mediaFilePath: String?,
            mediaBytes: ByteArray?,
            mediaContentType: String?,
            mediaFileNameOverride: String?,
            mediaUrl: String?,
            mediaString: String?,
            mediaStringFileName: String?,
            mediaStringContentType: String?,
            mediaHeight: Int?,
            mediaWidth: Int?,
            attachedMediaFilePath: String?,
            attachedMediaBytes: ByteArray?,
            attachedMediaContentType: String?,
            attachedMediaFileNameOverride: String?,
            attachedMediaUrl: String?,
            attachedMediaString: String?,
            attachedMediaStringFileName: String?,
            attachedMediaStringContentType: String?,
            attachedMediaHeight: Int?,
            attachedMediaWidth: Int?,
            locationDescription: String?,
            searchTags: MutableList<String>?,
            appKey: String?,
            latitude: Double?,
            longitude: Double?
                                ): AssetResponse {
        return super.updateAsset(
            deviceId,
            accountId,
            assetId,
            albumId,
            newAlbumId,
            versionCode,
            versionName,
            metaData,
            caption,
            mediaFilePath,
            mediaBytes,
            mediaContentType,
            mediaFileNameOverride,
            mediaUrl,
            mediaString,
            mediaStringFileName,
            mediaStringContentType,
            mediaHeight,
            mediaWidth,
            attachedMediaFilePath,
            attachedMediaBytes,
            attachedMediaContentType,
            attachedMediaFileNameOverride,
            attachedMediaUrl,
            attachedMediaString,
            attachedMediaStringFileName,
            attachedMediaStringContentType,
            attachedMediaHeight,
            attachedMediaWidth,
            locationDescription,
            searchTags,
            appKey,
            latitude,
            longitude
        )
    }
}
