/*
 * Updates a retailer location by collecting every argument into one string-keyed map and passing
 * the update call built from it, with the WrappedRetailerLocationResponse constructor, to
 * processCall. Each argument is routed through add under a key that matches its parameter name.
 * The map is the only request payload, and there is no shared state. Only accountId and
 * retailerLocationId are non-nullable, so they are the only arguments certain to carry a value.
 * Every other field, including the three image slots and the audience lists, is optional.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.PaymentMethodProvider
import com.altazo.sdk.enums.ResponseFormat
import com.altazo.sdk.responses.WrappedRetailerLocationResponse

/**
 * Updates a retailer location.
 */
suspend fun IRetailerLocationClient.updateRetailerLocation(
    deviceId: String?,
    accountId: Long,
    retailerLocationId: Long,
    name: String?,
    streetAddress: String?,
    streetAddress2: String?,
    city: String?,
    state: String?,
    postalCode: String?,
    country: String?,
    businessPhone: String?,
    businessPhoneExt: String?,
    website: String?,
    email: String?,
    internalId: String?,
    detailsHeader: String?,
    detailsBody: String?,
    hours: String?,
    tags: List<String>?,
    logoFilePath: String?,
    logoBytes: ByteArray?,
    logoContentType: String?,
    logoFileNameOverride: String?,
    logoAssetId: Long?,
    picture1FilePath: String?,
    picture1Bytes: ByteArray?,
    picture1ContentType: String?,
    picture1FileNameOverride: String?,
    picture1AssetId: Long?,
    picture2FilePath: String?,
    picture2Bytes: ByteArray?,
    picture2ContentType: String?,
    picture2FileNameOverride: String?,
    picture2AssetId: Long?,
    categoryIds: List<Long>?,
    filterIds: List<Long>?,
    latitude: Double?,
    longitude: Double?,
    building: String?,
    googlePlaceId: String?,
    yelpId: String?,
    metaData: String?,
    paymentProvider: PaymentMethodProvider?,
    active: Boolean?,
    publicLocation: Boolean?,
    locationType: String?,
    audienceIds: List<Long>?,
    audienceIdsToAdd: List<Long>?,
    audienceIdsToRemove: List<Long>?,
    responseFormat: ResponseFormat?
): WrappedRetailerLocationResponse {
    // A linked map keeps keys in add-call order. Its non-null Any value type means nullable
    // arguments are handed to add rather than stored directly.
    val map = linkedMapOf<String, Any>()
    add(map, "deviceId", deviceId)
    // accountId and retailerLocationId are declared non-nullable, so these two calls always pass a
    // real value. Every later call may receive null.
    add(map, "accountId", accountId)
    add(map, "retailerLocationId", retailerLocationId)
    add(map, "name", name)
    add(map, "streetAddress", streetAddress)
    add(map, "streetAddress2", streetAddress2)
    add(map, "city", city)
    add(map, "state", state)
    add(map, "postalCode", postalCode)
    add(map, "country", country)
    add(map, "businessPhone", businessPhone)
    add(map, "businessPhoneExt", businessPhoneExt)
    add(map, "website", website)
    add(map, "email", email)
    add(map, "internalId", internalId)
    add(map, "detailsHeader", detailsHeader)
    add(map, "detailsBody", detailsBody)
    add(map, "hours", hours)
    add(map, "tags", tags)
    // The logo slot uses five keys: file path, raw bytes, content type, file name override and
    // asset id. Picture1 and picture2 repeat the same five-key pattern under their own prefix. A
    // key renamed in one slot is not renamed in the others, and nothing here checks which of the
    // five are combined.
    add(map, "logoFilePath", logoFilePath)
    add(map, "logoBytes", logoBytes)
    add(map, "logoContentType", logoContentType)
    add(map, "logoFileNameOverride", logoFileNameOverride)
    add(map, "logoAssetId", logoAssetId)
    add(map, "picture1FilePath", picture1FilePath)
    add(map, "picture1Bytes", picture1Bytes)
    add(map, "picture1ContentType", picture1ContentType)
    add(map, "picture1FileNameOverride", picture1FileNameOverride)
    add(map, "picture1AssetId", picture1AssetId)
    add(map, "picture2FilePath", picture2FilePath)
    add(map, "picture2Bytes", picture2Bytes)
    add(map, "picture2ContentType", picture2ContentType)
    add(map, "picture2FileNameOverride", picture2FileNameOverride)
    add(map, "picture2AssetId", picture2AssetId)
    // These keys keep the Ids suffix, unlike the search call, which sends the same kind of lists
    // as categories and filters.
    add(map, "categoryIds", categoryIds)
    add(map, "filterIds", filterIds)
    add(map, "latitude", latitude)
    add(map, "longitude", longitude)
    add(map, "building", building)
    add(map, "googlePlaceId", googlePlaceId)
    add(map, "yelpId", yelpId)
    add(map, "metaData", metaData)
    add(map, "paymentProvider", paymentProvider)
    add(map, "active", active)
    add(map, "publicLocation", publicLocation)
    add(map, "locationType", locationType)
    // The full audience list and the add and remove lists are sent as three independent keys. All
    // three may be passed together, because the function does not check them against each other.
    add(map, "audienceIds", audienceIds)
    add(map, "audienceIdsToAdd", audienceIdsToAdd)
    add(map, "audienceIdsToRemove", audienceIdsToRemove)
    add(map, "responseFormat", responseFormat)
    // The update call built from the map and the response constructor reference go to processCall,
    // whose result is returned as is.
    return processCall(
        altazo.api().retailerLocationApi().updateRetailerLocation(map),
        ::WrappedRetailerLocationResponse
    )
}
