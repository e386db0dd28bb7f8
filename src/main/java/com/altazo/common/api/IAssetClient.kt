package com.altazo.common.api

import com.altazo.sdk.enums.AssetApiMap
import com.altazo.sdk.enums.MediaType
import com.altazo.sdk.responses.AssetFullResponse
import com.altazo.sdk.responses.AssetResponse
import com.altazo.sdk.responses.AssetSearchResponse
import com.altazo.sdk.responses.AltazoResponse
import kotlinx.coroutines.withContext

/**
 * Members with bodies are default implementations that an implementing class gets unless it
 * overrides them. altazo, dispatcher, add and processCall come from IClient. deviceId defaults to
 * altazo.deviceId, and Kotlin reads that default on every call, not once. Each body runs on
 * dispatcher while the caller suspends, and cancelling the caller cancels the block.
 */
interface IAssetClient : IClient {

    /**
     * createAsset is used to upload or attach a link to a media item.
     *
     * @param accountId account id
     * @param albumId optional album to associate with
     * @param addToDefaultAlbum change setting for default album association
     * @param addToMediaLibrary change setting for media library association
     * @param appKey the application key
     * @param attachedMediaBytes bytes of attached media
     * @param attachedMediaContentType content type for attached media
     * @param attachedMediaFileNameOverride filename to override default explicit for attached media
     * @param attachedMediaFilePath file path for attached media
     * @param attachedMediaHeight height of attached media
     * @param attachedMediaString image as string format for attached media
     * @param attachedMediaStringContentType content type for image as base64 string for attached media
     * @param attachedMediaStringFileName filename for image as base64 string for attached media
     * @param attachedMediaUrl url for attached media
     * @param attachedMediaWidth width of attached media
     * @param caption the media item caption name
     * @param latitude latitude of device
     * @param locationDescription optional location description for media item
     * @param longitude longitude of device
     * @param mediaBytes file data as bytes
     * @param mediaContentType content type of explicit media, optional
     * @param mediaFileNameOverride filename to override default explicit for media, optional
     * @param mediaFilePath file path for explicit media
     * @param mediaHeight height of media
     * @param mediaString image as string format
     * @param mediaStringContentType content type for image as base64 string
     * @param mediaStringFileName filename for image as base64 string
     * @param mediaUrl url for explicit media
     * @param mediaWidth width of media
     * @param metaData meta data string
     * @param searchTags optional tags for media item search
     * @param versionCode the version code of the app that the media originated from
     * @param versionName the version name of the app that the media originated from
     * @return AssetResponse
     */
    suspend fun createAsset(
            deviceId: String? = altazo.deviceId,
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
            searchTags: MutableList<String>? = null,
            latitude: Double? = null,
            longitude: Double? = null
    ): AssetResponse = withContext(dispatcher) {
        // Each key string must match the name the asset API reads, which here is the Kotlin
        // parameter name. Renaming a parameter does not rename its key, so the two change
        // together. mutableMapOf keeps insertion order, so entries follow the order of these add
        // calls.
        val request = mutableMapOf<String, Any?>().apply {
            add(this, "deviceId", deviceId)
            add(this, "accountId", accountId)
            add(this, "albumId", albumId)
            add(this, "addToDefaultAlbum", addToDefaultAlbum)
            add(this, "addToMediaLibrary", addToMediaLibrary)
            add(this, "versionCode", versionCode)
            add(this, "versionName", versionName)
            add(this, "metaData", metaData)
            add(this, "caption", caption)
            add(this, "mediaFilePath", mediaFilePath)
            add(this, "mediaBytes", mediaBytes)
            add(this, "mediaContentType", mediaContentType)
            add(this, "mediaFileNameOverride", mediaFileNameOverride)
            add(this, "mediaUrl", mediaUrl)
            add(this, "mediaString", mediaString)
            add(this, "mediaStringFileName", mediaStringFileName)
            add(this, "mediaStringContentType", mediaStringContentType)
            // Heights and widths are not checked, so zero or negative values are sent unchanged.
            add(this, "mediaHeight", mediaHeight)
            add(this, "mediaWidth", mediaWidth)
            add(this, "attachedMediaFilePath", attachedMediaFilePath)
            add(this, "attachedMediaBytes", attachedMediaBytes)
            add(this, "attachedMediaContentType", attachedMediaContentType)
            add(this, "attachedMediaFileNameOverride", attachedMediaFileNameOverride)
            add(this, "attachedMediaUrl", attachedMediaUrl)
            add(this, "attachedMediaString", attachedMediaString)
            add(this, "attachedMediaStringFileName", attachedMediaStringFileName)
            add(this, "attachedMediaStringContentType", attachedMediaStringContentType)
            add(this, "attachedMediaHeight", attachedMediaHeight)
            add(this, "attachedMediaWidth", attachedMediaWidth)
            add(this, "locationDescription", locationDescription)
            add(this, "appKey", appKey)
            // searchTags is the only list in this request.
            add(this, "searchTags", searchTags)
            add(this, "latitude", latitude)
            add(this, "longitude", longitude)
        }
        // The asset API is looked up through altazo on every invocation; nothing is stored in this
        // interface between calls.
        val call = altazo.api().assetApi().createAsset(request)
        // withContext returns this last expression. The constructor reference passed to
        // processCall must therefore build the type the function declares, here AssetResponse.
        processCall(call, ::AssetResponse)
    }

    /**
     * createAssetFinished is used to indicate that the operation to upload all files
     * associated with an album is complete.
     *
     * @param accountId account id
     * @param albumId album id
     * @param assetIds optional list of asset ids
     * @return AltazoResponse
     */
    suspend fun createAssetFinished(
            deviceId: String? = altazo.deviceId,
            accountId: Long,
            albumId: Long,
            assetIds: MutableList<Long>?
    ): AltazoResponse = withContext(dispatcher) {
        // assetIds has no default value, so every caller must name it, passing null when there are
        // no ids. accountId and albumId are both required non-null.
        val request = mutableMapOf<String, Any?>().apply {
            add(this, "deviceId", deviceId)
            add(this, "accountId", accountId)
            add(this, "albumId", albumId)
            add(this, "assetIds", assetIds)
        }
        val call = altazo.api().assetApi().createAssetFinished(request)
        processCall(call, ::AltazoResponse)
    }

    /**
     * deleteAsset permanently removes a media item.
     * @param accountId account id
     * @param assetId media item id
     * @return AltazoResponse
     */
    suspend fun deleteAsset(
            deviceId: String? = altazo.deviceId,
            accountId: Long,
            assetId: Long? = null,
            latitude: Double? = null,
            longitude: Double? = null
    ): AltazoResponse = withContext(dispatcher) {
        // assetId is optional here, unlike getAsset and updateAsset, where it is a required Long.
        // A call with neither id nor location still builds and sends a request.
        val request = mutableMapOf<String, Any?>().apply {
            add(this, "deviceId", deviceId)
            add(this, "accountId", accountId)
            add(this, "assetId", assetId)
            add(this, "latitude", latitude)
            add(this, "longitude", longitude)
        }
        // Same request and response pattern as the other methods: build the map, get the call from
        // the asset API, and let processCall build the result.
        val call = altazo.api().assetApi().deleteAsset(request)
        processCall(call, ::AltazoResponse)
    }

    /**
     * getAsset is used to retrieve data for a single media item including updates
     * @param accountId account id
     * @param assetId media item id
     * @param noteDescending sort updates descending
     * @return AssetFullResponse
     */
    suspend fun getAsset(
            deviceId: String? = altazo.deviceId,
            accountId: Long,
            assetId: Long,
            noteDescending: Boolean? = null
    ): AssetFullResponse = withContext(dispatcher) {
        // assetId is non-null, so this request always carries a concrete id. noteDescending only
        // affects the order of the item's updates in the response.
        val request = mutableMapOf<String, Any?>().apply {
            add(this, "deviceId", deviceId)
            add(this, "accountId", accountId)
            add(this, "assetId", assetId)
            add(this, "noteDescending", noteDescending)
        }
        val call = altazo.api().assetApi().getAsset(request)
        processCall(call, ::AssetFullResponse)
    }

    /**
     * removeAsset allows a user to remove a media item from an album, or from the media library.
     *
     * @param accountId account id
     * @param albumId album id
     * @param assetId media item id
     * @param removeFromDefaultAlbums defines whether to remove from default albums or leave as is
     * @return AltazoResponse
     */
    suspend fun removeAsset(
            deviceId: String? = altazo.deviceId,
            accountId: Long,
            albumId: Long? = null,
            assetId: Long? = null,
            removeFromDefaultAlbums: Boolean? = null,
            latitude: Double? = null,
            longitude: Double? = null
    ): AltazoResponse = withContext(dispatcher) {
        // albumId and assetId are both optional, and nothing here requires either one. Which
        // combination is accepted is left to the API.
        val request = mutableMapOf<String, Any?>().apply {
            add(this, "deviceId", deviceId)
            add(this, "accountId", accountId)
            add(this, "albumId", albumId)
            add(this, "assetId", assetId)
            add(this, "removeFromDefaultAlbums", removeFromDefaultAlbums)
            add(this, "latitude", latitude)
            add(this, "longitude", longitude)
        }
        val call = altazo.api().assetApi().removeAsset(request)
        processCall(call, ::AltazoResponse)
    }

    /**
     * searchAssets performs a search of media items.
     *
     * @param accountId account id
     * @param appKey filter results based on app key
     * @param activeOnly defines whether to return active records of not
     * @param albumIds filter results on specified album ids
     * @param assetIds filter results on specified asset ids
     * @param descending defines whether to sort descending or not
     * @param keyword keyword based search term
     * @param limit maximum number of records to return with this request
     * @param mediaType filter results by media type
     * @param mimeType filter results by mime type
     * @param returnApp defines whether or not to return the app associated with media
     * @param searchMediaLibrary defines whether to search the media library or not
     * @param sortField sort Field option
     * @param start zero-based index for first record to return, for paging support
     * @param updatedBefore filter for records updated before datetime
     * @param updatedSince filter for records updated since datetime
     * @param versionCode the version code of the app that the media originated from
     * @param versionName the version name of the app that the media originated from
     * @return AssetSearchResponse
     */
    suspend fun searchAssets(
            deviceId: String? = altazo.deviceId,
            accountId: Long,
            appKey: String? = altazo.appKey,
            albumIds: MutableList<Long>? = null,
            assetIds: MutableList<Long>? = null,
            mediaType: MediaType? = null,
            mimeType: String? = null,
            versionCode: Int? = null,
            versionName: String? = null,
            updatedSince: Long? = null,
            updatedBefore: Long? = null,
            keyword: String? = null,
            sortField: AssetApiMap? = null,
            descending: Boolean? = null,
            searchMediaLibrary: Boolean? = null,
            activeOnly: Boolean? = null,
            returnApp: Boolean? = null,
            start: Int? = null,
            limit: Int? = null
    ): AssetSearchResponse = withContext(dispatcher) {
        // appKey here defaults to altazo.appKey, while createAsset and updateAsset default it to
        // null. A search therefore filters by the client's app key unless the caller passes
        // another value or an explicit null.
        val request = mutableMapOf<String, Any?>().apply {
            add(this, "deviceId", deviceId)
            add(this, "accountId", accountId)
            add(this, "appKey", appKey)
            add(this, "albumIds", albumIds)
            add(this, "assetIds", assetIds)
            add(this, "mediaType", mediaType)
            add(this, "mimeType", mimeType)
            add(this, "versionCode", versionCode)
            add(this, "versionName", versionName)
            // Both bounds are passed through with no check, so an updatedSince later than
            // updatedBefore is sent as given.
            add(this, "updatedSince", updatedSince)
            add(this, "updatedBefore", updatedBefore)
            add(this, "keyword", keyword)
            add(this, "sortField", sortField)
            add(this, "descending", descending)
            add(this, "searchMediaLibrary", searchMediaLibrary)
            add(this, "activeOnly", activeOnly)
            add(this, "returnApp", returnApp)
            // start is zero-based. With limit 10, the third page uses start 20 and covers records
            // 21 to 30.
            add(this, "start", start)
            add(this, "limit", limit)
        }
        val call = altazo.api().assetApi().searchAssets(request)
        processCall(call, ::AssetSearchResponse)
    }

    /**
     * updateAsset allows the user to update information and the media
     * associated with the given media item.
     *
     * @param accountId account id
     * @param assetId media item id
     * @param albumId optional album to associate with
     * @param appKey the application key
     * @param attachedMediaBytes bytes of attached media
     * @param attachedMediaContentType content type for attached media
     * @param attachedMediaFileNameOverride filename to override default explicit for attached media
     * @param attachedMediaFilePath file path for attached media
     * @param attachedMediaHeight height of attached media
     * @param attachedMediaString image as string format for attached media
     * @param attachedMediaStringContentType content type for image as base64 string for attached media
     * @param attachedMediaStringFileName filename for image as base64 string for attached media
     * @param attachedMediaUrl url for attached media
     * @param attachedMediaWidth width of attached media
     * @param caption the media item caption name
     * @param latitude latitude of device
     * @param locationDescription optional location description for media item
     * @param longitude longitude of device
     * @param mediaBytes file data as bytes
     * @param mediaContentType content type of explicit media, optional
     * @param mediaFileNameOverride filename to override default explicit for media, optional
     * @param mediaFilePath file path for explicit media
     * @param mediaHeight height of media
     * @param mediaString image as string format
     * @param mediaStringContentType content type for image as base64 string
     * @param mediaStringFileName filename for image as base64 string
     * @param mediaUrl url for explicit media
     * @param mediaWidth width of media
     * @param metaData meta data string
     * @param searchTags optional tags for media item search
     * @param versionCode the version code of the app that the media originated from
     * @param versionName the version name of the app that the media originated from
     * @return AssetResponse
     */
    suspend fun updateAsset(
            deviceId: String? = altazo.deviceId,
            accountId: Long,
            assetId: Long,
            albumId: Long? = null,
            attachedAssetId: Long? = null,
            versionCode: Int? = null,
            versionName: String? = null,
            metaData: String? = null,
            caption: String? = null,
            mediaFilePath: String? = null,
            mediaBytes: ByteArray? = null,
            mediaContentType: String? = null,
            mediaFileNameOverride: String? = null,
            mediaUrl: String? = null,
            mediaString: String? = null,
            mediaStringFileName: String? = null,
            mediaStringContentType: String? = null,
            mediaHeight: Int? = null,
            mediaWidth: Int? = null,
            attachedMediaFilePath: String? = null,
            attachedMediaBytes: ByteArray? = null,
            attachedMediaContentType: String? = null,
            attachedMediaFileNameOverride: String? = null,
            attachedMediaUrl: String? = null,
            attachedMediaString: String? = null,
            attachedMediaStringFileName: String? = null,
            attachedMediaStringContentType: String? = null,
            attachedMediaHeight: Int? = null,
            attachedMediaWidth: Int? = null,
            locationDescription: String? = null,
            searchTags: MutableList<String>? = null,
            appKey: String? = null,
            latitude: Double? = null,
            longitude: Double? = null
    ): AssetResponse = withContext(dispatcher) {
        // mediaBytes and attachedMediaBytes are ByteArray here but Array<Byte> in createAsset. A
        // buffer built for one call needs toTypedArray() or toByteArray() before it fits the
        // other.
        val request = mutableMapOf<String, Any?>().apply {
            add(this, "deviceId", deviceId)
            add(this, "accountId", accountId)
            // assetId is required here, since an update must name the item it changes.
            add(this, "assetId", assetId)
            add(this, "albumId", albumId)
            // attachedAssetId exists only on update; createAsset has no such parameter.
            add(this, "attachedAssetId", attachedAssetId)
            add(this, "versionCode", versionCode)
            add(this, "versionName", versionName)
            add(this, "metaData", metaData)
            add(this, "caption", caption)
            add(this, "mediaFilePath", mediaFilePath)
            add(this, "mediaBytes", mediaBytes)
            add(this, "mediaContentType", mediaContentType)
            add(this, "mediaFileNameOverride", mediaFileNameOverride)
            add(this, "mediaUrl", mediaUrl)
            add(this, "mediaString", mediaString)
            add(this, "mediaStringFileName", mediaStringFileName)
            add(this, "mediaStringContentType", mediaStringContentType)
            add(this, "mediaHeight", mediaHeight)
            add(this, "mediaWidth", mediaWidth)
            add(this, "attachedMediaFilePath", attachedMediaFilePath)
            add(this, "attachedMediaBytes", attachedMediaBytes)
            add(this, "attachedMediaContentType", attachedMediaContentType)
            add(this, "attachedMediaFileNameOverride", attachedMediaFileNameOverride)
            add(this, "attachedMediaUrl", attachedMediaUrl)
            add(this, "attachedMediaString", attachedMediaString)
            add(this, "attachedMediaStringFileName", attachedMediaStringFileName)
            add(this, "attachedMediaStringContentType", attachedMediaStringContentType)
            add(this, "attachedMediaHeight", attachedMediaHeight)
            add(this, "attachedMediaWidth", attachedMediaWidth)
            add(this, "locationDescription", locationDescription)
            add(this, "appKey", appKey)
            add(this, "searchTags", searchTags)
            add(this, "latitude", latitude)
            add(this, "longitude", longitude)
        }
        val call = altazo.api().assetApi().updateAsset(request)
        processCall(call, ::AssetResponse)
    }
}
