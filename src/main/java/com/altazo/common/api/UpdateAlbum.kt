package com.altazo.common.api

import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.responses.AlbumResponse

/**
 * Update album details including title, description, tags, location, dates, visibility, audiences, and asset management.
 *
 * Asset Management:
 * - `assetsToAdd`: List of asset IDs to add.
 * - `assetsToRemove`: List of asset IDs to remove.
 * - `assetId` + `media`: Set an asset as the main album asset.
 *   `media` is the type of the asset ("photo", "video" or "audio").
 * - `mediaUrl`: Optional URL of the media to display for the album.
 * - `subType`: The album sub types.
 * - `indexNow`: Whether to index the album now.
 *
 * Marketplace Fields:
 * - `orderAudiences`: Set order audiences - members who can order when album is in marketplace
 *   (format: '{"audiences": [1, 2, 3], "countOrder": 1, "maxOrders": 5}')
 * - `clearPrevOrderAudiences`: Clear all existing order audiences
 *
 * @param deviceId the device Id
 * @param accountId the account id
 * @param albumId the album id
 * @param assetsToAdd the assets to add (list of asset IDs)
 * @param assetsToRemove the assets to remove (list of asset IDs)
 * @param assetId the main asset ID to set
 * @param media the main asset media type: ["photo", "video" or "audio"]
 * @param mediaUrl the main asset media URL
 * @param active whether the current album is active
 * @param title Title of the album
 * @param startDate start date of the album
 * @param endDate end date of the album
 * @param tags tags on the album
 * @param description Description of the album
 * @param albumType the album type
 * @param albumTypeId the album type id
 * @param subType the album sub types to be updated
 * @param publicRead whether others can read the album
 * @param publicWrite whether others can write to the album
 * @param publicDelete whether the public can delete
 * @param publicAdd whether the public can add
 * @param latitude the latitude of the album
 * @param longitude the longitude of the album
 * @param locationDescription the location description of the album
 * @param visibility the visibility of the album
 * @param cellPhone the cell phone
 * @param streetAddress the street address
 * @param streetAddress2 the street address 2
 * @param city the city
 * @param state the state
 * @param postalCode the postal code
 * @param fullAddress the full address
 * @param anonymous whether the album is anonymous
 * @param metaData meta data about the album
 * @param categoryIds the category ids
 * @param categoryFilterIds the category filter ids
 * @param audienceIds the full new list of audience ids for the album
 * @param audienceIdsToAdd the list of audience ids to add to the album
 * @param audienceIdsToRemove the list of audience ids to remove from the album
 * @param includeAllAppUsersAsMembers include all context app users as members
 * @param includeAudiencesAsMembers include specific audiences as members
 * @param audienceOperator specify if the include audiences should be added as AND or OR
 * @param linkedObjectType the type of the linked object
 * @param linkedObjectId the linked object id
 * @param orderAudiences marketplace order-audience payload
 * @param clearPrevOrderAudiences whether to clear the previous order audiences
 * @param indexNow whether to index the album now
 */
suspend fun IAlbumClient.updateAlbum(
    deviceId: String? = null,
    accountId: Long,
    albumId: Long,
    assetsToAdd: List<Long>? = null,
    assetsToRemove: List<Long>? = null,
    assetId: Long? = null,
    media: String? = null,
    mediaUrl: String? = null,
    active: Boolean? = null,
    title: String? = null,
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
    audienceIdsToAdd: List<Long>? = null,
    audienceIdsToRemove: List<Long>? = null,
    includeAllAppUsersAsMembers: Boolean? = null,
    includeAudiencesAsMembers: Boolean? = null,
    audienceOperator: AudienceOperator? = null,
    linkedObjectType: String? = null,
    linkedObjectId: Long? = null,
    orderAudiences: String? = null,
    clearPrevOrderAudiences: Boolean? = null,
    indexNow: Boolean? = null
): AlbumResponse {
    // mutableMapOf keeps insertion order, so entries iterate in the order of the add calls below.
    // Keys are string literals, so renaming a Kotlin parameter leaves the sent name unchanged;
    // change both together.
    val params = mutableMapOf<String, Any?>()
    // Null optional values go to add like any other value; this function does no filtering of its
    // own.
    params.add("deviceId", deviceId)
    params.add("accountId", accountId)
    params.add("albumId", albumId)
    // The add and remove asset lists are sent side by side; nothing here checks them for overlap,
    // duplicates or emptiness.
    params.add("assetsToAdd", assetsToAdd)
    params.add("assetsToRemove", assetsToRemove)
    // assetId and media are forwarded independently. The doc treats them as a pair, with media one
    // of "photo", "video" or "audio", but neither is validated here.
    params.add("assetId", assetId)
    params.add("media", media)
    params.add("mediaUrl", mediaUrl)
    params.add("active", active)
    params.add("title", title)
    params.add("startDate", startDate)
    params.add("endDate", endDate)
    params.add("tags", tags)
    params.add("description", description)
    params.add("albumType", albumType)
    params.add("albumTypeId", albumTypeId)
    params.add("subType", subType)
    params.add("publicRead", publicRead)
    params.add("publicWrite", publicWrite)
    params.add("publicDelete", publicDelete)
    params.add("publicAdd", publicAdd)
    params.add("latitude", latitude)
    params.add("longitude", longitude)
    params.add("locationDescription", locationDescription)
    // visibility is put in the map as the enum value itself; no string conversion happens in this
    // function.
    params.add("visibility", visibility)
    params.add("cellPhone", cellPhone)
    params.add("streetAddress", streetAddress)
    params.add("streetAddress2", streetAddress2)
    params.add("city", city)
    params.add("state", state)
    params.add("postalCode", postalCode)
    params.add("fullAddress", fullAddress)
    params.add("anonymous", anonymous)
    params.add("metaData", metaData)
    params.add("categoryIds", categoryIds)
    params.add("categoryFilterIds", categoryFilterIds)
    // audienceIds, audienceIdsToAdd and audienceIdsToRemove can all be given in one call; this
    // function does not reconcile them with each other.
    params.add("audienceIds", audienceIds)
    params.add("audienceIdsToAdd", audienceIdsToAdd)
    params.add("audienceIdsToRemove", audienceIdsToRemove)
    params.add("includeAllAppUsersAsMembers", includeAllAppUsersAsMembers)
    params.add("includeAudiencesAsMembers", includeAudiencesAsMembers)
    params.add("audienceOperator", audienceOperator)
    params.add("linkedObjectType", linkedObjectType)
    params.add("linkedObjectId", linkedObjectId)
    // orderAudiences is raw JSON text such as {"audiences": [1, 2, 3], "countOrder": 1,
    // "maxOrders": 5}; it is neither parsed nor checked here.
    params.add("orderAudiences", orderAudiences)
    params.add("clearPrevOrderAudiences", clearPrevOrderAudiences)
    params.add("indexNow", indexNow)

    val call = altazo.api().albumApi().updateAlbum(params)
    // The lambda builds a blank AlbumResponse, which fixes the result type processCall returns.
    return call.processCall{AlbumResponse()}
}
