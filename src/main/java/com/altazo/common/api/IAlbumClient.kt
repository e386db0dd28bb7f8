package com.altazo.common.api

import com.altazo.sdk.enums.ApprovalStatus
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.responses.AlbumResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * createAlbum has a default body, so implementers get the request building without overriding it.
 */
interface IAlbumClient {
    /**
     * Runs on Dispatchers.IO so the blocking call never runs on the caller's thread; callers can
     * invoke it from any coroutine context. Only accountId is required, and every other argument
     * defaults to null so it can be left out of the request.
     */
    suspend fun createAlbum(
        deviceId: String? = null,
        accountId: Long,
        title: String? = null,
        assetsToAdd: List<Long>? = null,
        media: String? = null,
        mediaUrl: String? = null,
        assetId: Long? = null,
        attachedMedia: String? = null,
        attachedMediaUrl: String? = null,
        coverAssetNullable: Boolean? = null,
        includeCoverInAssetList: Boolean? = null,
        startDate: Long? = null,
        endDate: Long? = null,
        tags: List<String>? = null,
        description: String? = null,
        albumType: String? = null,
        albumTypeId: Long? = null,
        subType: List<String>? = null,
        publicRead: Boolean? = null,
        publicWrite: Boolean? = null,
        publicDelete: Boolean? = null,
        publicAdd: Boolean? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        locationDescription: String? = null,
        visibility: Visibility? = null,
        appKey: String? = null,
        cellPhone: String? = null,
        streetAddress: String? = null,
        streetAddress2: String? = null,
        city: String? = null,
        state: String? = null,
        postalCode: String? = null,
        fullAddress: String? = null,
        anonymous: Boolean? = null,
        metaData: String? = null,
        categoryIds: List<Long>? = null,
        categoryFilterIds: List<Long>? = null,
        audienceIds: List<Long>? = null,
        includeAllAppUsersAsMembers: Boolean? = null,
        includeAudiencesAsMembers: Boolean? = null,
        audienceOperator: AudienceOperator? = null,
        approvalStatus: ApprovalStatus? = null,
        linkedObjectType: String? = null,
        linkedObjectId: Long? = null,
        orderAudiences: String? = null
    ): AlbumResponse = withContext(Dispatchers.IO) {
        // Request parameters; add() is expected to skip null values
        val map = mutableMapOf<String, Any>()
        // mutableMapOf keeps insertion order, so the order of these calls is the order the
        // parameters appear in the map.
        add(map, "deviceId", deviceId)
        // accountId is non-nullable, so it is the one parameter always passed to add() with a
        // value.
        add(map, "accountId", accountId)
        add(map, "title", title)
        add(map, "assetsToAdd", assetsToAdd)
        add(map, "media", media)
        add(map, "mediaUrl", mediaUrl)
        add(map, "assetId", assetId)
        add(map, "attachedMedia", attachedMedia)
        // The request key is spelled "attachedMediaURL", unlike the parameter's casing; it is sent
        // exactly as written here, so matching it to the parameter name changes the request.
        add(map, "attachedMediaURL", attachedMediaUrl)
        add(map, "coverAssetNullable", coverAssetNullable)
        add(map, "includeCoverInAssetList", includeCoverInAssetList)
        add(map, "startDate", startDate)
        add(map, "endDate", endDate)
        add(map, "tags", tags)
        add(map, "description", description)
        add(map, "albumType", albumType)
        add(map, "albumTypeId", albumTypeId)
        add(map, "subType", subType)
        add(map, "publicRead", publicRead)
        add(map, "publicWrite", publicWrite)
        add(map, "publicDelete", publicDelete)
        add(map, "publicAdd", publicAdd)
        add(map, "latitude", latitude)
        add(map, "longitude", longitude)
        add(map, "locationDescription", locationDescription)
        add(map, "visibility", visibility)
        add(map, "appKey", appKey)
        add(map, "cellPhone", cellPhone)
        add(map, "streetAddress", streetAddress)
        add(map, "streetAddress2", streetAddress2)
        add(map, "city", city)
        add(map, "state", state)
        add(map, "postalCode", postalCode)
        add(map, "fullAddress", fullAddress)
        add(map, "anonymous", anonymous)
        add(map, "metaData", metaData)
        add(map, "categoryIds", categoryIds)
        add(map, "categoryFilterIds", categoryFilterIds)
        add(map, "audienceIds", audienceIds)
        add(map, "includeAllAppUsersAsMembers", includeAllAppUsersAsMembers)
        add(map, "includeAudiencesAsMembers", includeAudiencesAsMembers)
        add(map, "audienceOperator", audienceOperator)
        add(map, "approvalStatus", approvalStatus)
        add(map, "linkedObjectType", linkedObjectType)
        add(map, "linkedObjectId", linkedObjectId)
        add(map, "orderAudiences", orderAudiences)
        processCall(altazo.api().albumApi().createAlbum(map), ::AlbumResponse)
    }

}
