/*
 * Sends a consumer-side create request for a retailer location. It takes fewer fields than
 * createRetailerLocation: there is no retailerId, internalId, building, place ids or response
 * options. The request goes through the same add-into-ordered-map pattern, then to the API's
 * separate createRetailerLocationConsumer method. processCall, given
 * CreateRetailerLocationConsumerResponseProvider, yields the response.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.WrappedRetailerLocationResponse

/**
 * Consumer Create Retailer Location
 *
 * Creates a retailer location for a consumer from the given fields.
 *
 * @return [WrappedRetailerLocationResponse]
 */
suspend fun IRetailerLocationClient.createRetailerLocationConsumer(
    deviceId: String?,
    accountId: Long,
    appKey: String?,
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
    detailsHeader: String?,
    detailsBody: String?,
    hours: String?,
    tags: List<String>?,
    logoAssetId: Long?,
    picture1AssetId: Long?,
    picture2AssetId: Long?,
    categoryIds: List<Long>?,
    filterIds: List<Long>?,
    metaData: String?,
    publicLocation: Boolean?,
    active: Boolean?,
    locationType: String?,
    latitude: Double?,
    longitude: Double?
): WrappedRetailerLocationResponse {
    // Insertion order is kept, and here publicLocation comes before active, and latitude and
    // longitude come last.
    val params = linkedMapOf<String, Any?>()
    add(params, "deviceId", deviceId)
    add(params, "accountId", accountId)
    // Unlike createRetailerLocation, this variant sends appKey and takes no audience or payment
    // fields.
    add(params, "appKey", appKey)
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
    add(params, "detailsHeader", detailsHeader)
    add(params, "detailsBody", detailsBody)
    add(params, "hours", hours)
    add(params, "tags", tags)
    // Images are accepted only as asset ids. There are no file path, byte, content type or file
    // name parameters as in createRetailerLocation.
    add(params, "logoAssetId", logoAssetId)
    add(params, "picture1AssetId", picture1AssetId)
    add(params, "picture2AssetId", picture2AssetId)
    add(params, "categoryIds", categoryIds)
    add(params, "filterIds", filterIds)
    add(params, "metaData", metaData)
    add(params, "publicLocation", publicLocation)
    add(params, "active", active)
    add(params, "locationType", locationType)
    add(params, "latitude", latitude)
    add(params, "longitude", longitude)
    // This uses its own endpoint method and provider, so the request never passes through
    // createRetailerLocation.
    val call = altazo.api().retailerLocationApi().createRetailerLocationConsumer(params)
    return processCall(call, CreateRetailerLocationConsumerResponseProvider)
}
