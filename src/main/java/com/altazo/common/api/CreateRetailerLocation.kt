/*
 * Sends a create request for a retailer location from IRetailerLocationClient. Each argument goes
 * through add under a fixed key into one ordered map. That map is handed to the
 * createRetailerLocation method of the client's retailer location API. processCall then takes the
 * resulting call plus CreateRetailerLocationResponseProvider and produces the returned
 * WrappedRetailerLocationResponse. Being suspend, it can only be called from a coroutine or
 * another suspend function.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.PaymentMethodProvider
import com.altazo.sdk.enums.ResponseFormat
import com.altazo.sdk.enums.ResponseIncludes
import com.altazo.sdk.responses.WrappedRetailerLocationResponse

/**
 * Create Retailer Location
 *
 * Creates a retailer location from the given fields.
 *
 * @return [WrappedRetailerLocationResponse]
 */
suspend fun IRetailerLocationClient.createRetailerLocation(
    deviceId: String?,
    accountId: Long,
    retailerId: Long,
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
    responseFormat: ResponseFormat?,
    responseIncludes: List<ResponseIncludes>?
): WrappedRetailerLocationResponse {
    // linkedMapOf keeps insertion order, so keys reach the API call in the order of the add calls
    // below. The Any? value type lets strings, numbers, lists, byte arrays and enums share one
    // map.
    val params = linkedMapOf<String, Any?>()
    add(params, "deviceId", deviceId)
    // accountId and retailerId are the only non-nullable parameters, so callers must always supply
    // both; every other argument may be null.
    add(params, "accountId", accountId)
    add(params, "retailerId", retailerId)
    add(params, "name", name)
    add(params, "streetAddress", streetAddress)
    add(params, "streetAddress2", streetAddress2)
    add(params, "city", city)
    add(params, "state", state)
    add(params, "postalCode", postalCode)
    add(params, "country", country)
    add(params, "businessPhone", businessPhone)
    add(params, "businessPhoneExt", businessPhoneExt)
    add(params, "website", website)
    add(params, "email", email)
    add(params, "internalId", internalId)
    add(params, "detailsHeader", detailsHeader)
    add(params, "detailsBody", detailsBody)
    add(params, "hours", hours)
    add(params, "tags", tags)
    // Each of logo, picture1 and picture2 can be given as a file path, as raw bytes, or as an
    // asset id. This function passes all five keys for each image and does not choose between
    // them.
    add(params, "logoFilePath", logoFilePath)
    add(params, "logoBytes", logoBytes)
    add(params, "logoContentType", logoContentType)
    add(params, "logoFileNameOverride", logoFileNameOverride)
    add(params, "logoAssetId", logoAssetId)
    add(params, "picture1FilePath", picture1FilePath)
    add(params, "picture1Bytes", picture1Bytes)
    add(params, "picture1ContentType", picture1ContentType)
    add(params, "picture1FileNameOverride", picture1FileNameOverride)
    add(params, "picture1AssetId", picture1AssetId)
    add(params, "picture2FilePath", picture2FilePath)
    add(params, "picture2Bytes", picture2Bytes)
    add(params, "picture2ContentType", picture2ContentType)
    add(params, "picture2FileNameOverride", picture2FileNameOverride)
    add(params, "picture2AssetId", picture2AssetId)
    add(params, "categoryIds", categoryIds)
    add(params, "filterIds", filterIds)
    add(params, "latitude", latitude)
    add(params, "longitude", longitude)
    add(params, "building", building)
    add(params, "googlePlaceId", googlePlaceId)
    add(params, "yelpId", yelpId)
    add(params, "metaData", metaData)
    // paymentProvider, responseFormat and responseIncludes go into the map as SDK enum values, or
    // a list of them, not as strings.
    add(params, "paymentProvider", paymentProvider)
    add(params, "active", active)
    add(params, "publicLocation", publicLocation)
    add(params, "locationType", locationType)
    // These three audience lists are separate keys; any combination of them is passed on as given.
    add(params, "audienceIds", audienceIds)
    add(params, "audienceIdsToAdd", audienceIdsToAdd)
    add(params, "audienceIdsToRemove", audienceIdsToRemove)
    add(params, "responseFormat", responseFormat)
    add(params, "responseIncludes", responseIncludes)
    // The call is built from the finished map, so every add must come before this line.
    val call = altazo.api().retailerLocationApi().createRetailerLocation(params)
    // The result of processCall is returned as is.
    return processCall(call, CreateRetailerLocationResponseProvider)
}
