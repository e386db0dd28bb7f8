package com.altazo.common.api

import android.location.Address
import com.altazo.sdk.enums.DistanceUnit
import com.altazo.sdk.enums.PaymentMethodProvider
import com.altazo.sdk.enums.ResponseFormat
import com.altazo.sdk.enums.ResponseIncludes
import com.altazo.sdk.enums.RetailerSortFilter
import com.altazo.sdk.enums.WordOperator
import com.altazo.sdk.responses.RetailerLocationSearchResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.WrappedRetailerLocationResponse
import kotlinx.coroutines.withContext

/**
 * Each method has a default body that moves the call onto `dispatcher` and hands the work to a
 * matching Block function, so callers may use these from any coroutine. Defaults such as
 * `altazo.getDeviceId()` are evaluated on every call, not once. An implementing class that
 * overrides a method keeps these default values, since Kotlin forbids redeclaring defaults in an
 * override.
 */
interface IRetailerLocationClient : IClient {

    /**
     * Create a new retailer location
     *
     * @param[deviceId] The Altazo device identifier.
     * @param[accountId] The Altazo account identifier.
     * @param[retailerId] Parent Retailer Id (required)
     * @param[name] Retailer Location Name (required)
     * @param[streetAddress] Street Address (required)
     * @param[streetAddress2] Second Line of Street Address
     * @param[city] City (required)
     * @param[state] State or Province (required)
     * @param[postalCode] Postal Code
     * @param[country] Country
     * @param[businessPhone] Business Phone
     * @param[businessPhoneExt] Business Phone Extension
     * @param[website] Business Website
     * @param[email] Business Email Address
     * @param[internalId] Internal Id Reference
     * @param[detailsHeader] The Details Header
     * @param[detailsBody] The Details Body
     * @param[hours] Store Hours
     * @param[tags] The CSV list of tags for the retailer / partner location
     * @param[logoFilePath] File path of the logo image to upload
     * @param[logoBytes] Image content bytes for the logo (e.g. PNG data)
     * @param[logoContentType] MIME type of the logo when using logoBytes (e.g. "image/png")
     * @param[logoFileNameOverride] File name override for the logo upload or an Asset Id
     * @param[logoAssetId] Asset Id for an existing asset to use as the logo
     * @param[picture1FilePath] File path of a picture to associate to the location
     * @param[picture1Bytes] Content bytes for picture1 when not using a file path
     * @param[picture1ContentType] MIME type for picture1 bytes
     * @param[picture1FileNameOverride] File name override for picture1 or an Asset Id
     * @param[picture1AssetId] Asset Id for an existing asset to use as picture 1
     * @param[picture2FilePath] File path of a picture to associate to the location
     * @param[picture2Bytes] Content bytes for picture2 when not using a file path
     * @param[picture2ContentType] MIME type for picture2 bytes
     * @param[picture2FileNameOverride] File name override for picture2 or an Asset Id
     * @param[picture2AssetId] Asset Id for an existing asset to use as picture 2
     * @param[categoryIds] CSV list of Category Id to assign to the retailer / partner location
     * @param[filterIds] CSV list of Filter Id to assign to the retailer / partner location
     * @param[latitude] Latitude of the Location
     * @param[longitude] Longitude of the Location
     * @param[building] The building designator
     * @param[googlePlaceId] The Google Place Id
     * @param[yelpId] The Yelp Id
     * @param[metaData] Meta Data
     * @param[paymentProvider] Payment Provider (e.g. Clover)
     * @param[active] Active
     * @param[publicLocation] The public location flag.
     * @param[locationType] The Location Type (e.g. Booth)
     * @param[audienceIds] CSV list of Audience Id to associate with the location (create only)
     * @param[audienceIdsToAdd] CSV list of Audience Id to add with the location (update only)
     * @param[audienceIdsToRemove] CSV list of Audience Id to remove with the location (update only)
     * @param[responseFormat] The response format (default is JSON)
     * @param[responseIncludes] Optional response includes for additional details
     */
     suspend fun createRetailerLocation(
        deviceId: String = altazo.getDeviceId(),
        accountId: Long,
        retailerId: Long,
        name: String,
        streetAddress: String,
        streetAddress2: String? = null,
        city: String,
        state: String,
        postalCode: String,
        country: String? = null,
        businessPhone: String? = null,
        businessPhoneExt: String? = null,
        website: String? = null,
        email: String? = null,
        internalId: String? = null,
        detailsHeader: String? = null,
        detailsBody: String? = null,
        hours: String? = null,
        tags: List<String>? = null,
        logoFilePath: String? = null,
        logoBytes: ByteArray? = null,
        logoContentType: String? = null,
        logoFileNameOverride: String? = null,
        logoAssetId: Long? = null,
        picture1FilePath: String? = null,
        picture1Bytes: ByteArray? = null,
        picture1ContentType: String? = null,
        picture1FileNameOverride: String? = null,
        picture1AssetId: Long? = null,
        picture2FilePath: String? = null,
        picture2Bytes: ByteArray? = null,
        picture2ContentType: String? = null,
        picture2FileNameOverride: String? = null,
        picture2AssetId: Long? = null,
        categoryIds: List<Long>? = null,
        filterIds: List<Long>? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        building: String? = null,
        googlePlaceId: String? = null,
        yelpId: String? = null,
        metaData: String? = null,
        paymentProvider: PaymentMethodProvider? = null,
        active: Boolean? = null,
            publicLocation: Boolean? = null,
        locationType: String? = null,
        audienceIds: List<Long>? = null,
        audienceIdsToAdd: List<Long>? = null,
        audienceIdsToRemove: List<Long>? = null,
        responseFormat: ResponseFormat? = null,
        responseIncludes: List<ResponseIncludes>? = null
    ): WrappedRetailerLocationResponse{
        // withContext suspends the caller until the block returns, gives back its result and
        // rethrows any exception from it. It is cancelled together with the calling coroutine.
        return withContext(dispatcher) {
           // Arguments go by position, and most neighbours share the type String?, Long? or
           // ByteArray?. Reordering this list or the callee's parameters still compiles but
           // silently moves values, for example city into the state slot, so keep the order in
           // step with createRetailerLocationBlock.
           createRetailerLocationBlock (
                this, deviceId,
                accountId,
                retailerId,
                name,
                streetAddress,
                streetAddress2,
                city,
                state,
                postalCode,
                country,
                businessPhone,
                businessPhoneExt,
                website,
                email,
                internalId,
                detailsHeader,
                detailsBody,
                hours,
                tags,
                logoFilePath,
                logoBytes,
                logoContentType,
                logoFileNameOverride,
                logoAssetId,
                picture1FilePath,
                picture1Bytes,
                picture1ContentType,
                picture1FileNameOverride,
                picture1AssetId,
                picture2FilePath,
                picture2Bytes,
                picture2ContentType,
                picture2FileNameOverride,
                picture2AssetId,
                categoryIds,
                filterIds,
                latitude,
                longitude,
                building,
                googlePlaceId,
                yelpId,
                metaData,
                paymentProvider,
                active,
                publicLocation,
                locationType,
                audienceIds,
                audienceIdsToAdd,
                audienceIdsToRemove,
                responseFormat,
                responseIncludes
            )
        }
    }

    /**
     * Create a new retailer location for consumers
     *
     * @param[deviceId] The Altazo device identifier.
     * @param[accountId] The Altazo account identifier.
     * @param[name] Retailer Location Name (required)
     * @param[streetAddress] Street Address
     * @param[streetAddress2] Second Line of Street Address
     * @param[city] City
     * @param[state] State or Province
     * @param[postalCode] Postal Code
     * @param[country] Country
     * @param[businessPhone] Business Phone
     * @param[businessPhoneExt] Business Phone Extension
     * @param[website] Business Website
     * @param[email] Business Email Address
     * @param[detailsHeader] The Details Header
     * @param[detailsBody] The Details Body
     * @param[hours] Store Hours
     * @param[tags] The CSV list of tags for the retailer / partner location
     * @param[logoAssetId] Asset Id for an existing asset to use as the logo
     * @param[picture1AssetId] Asset Id for an existing asset to use as picture 1
     * @param[picture2AssetId] Asset Id for an existing asset to use as picture 2
     * @param[categoryIds] CSV list of Category Id to assign to the retailer / partner location
     * @param[filterIds] CSV list of Filter Id to assign to the retailer / partner location
     * @param[latitude] Latitude of the Location
     * @param[longitude] Longitude of the Location
     * @param[metaData] Meta Data
     * @param[publicLocation] The public location flag.
     * @param[active] Active
     * @param[locationType] The Location Type (e.g. Booth)
     */
    suspend fun createRetailerLocationConsumer(
        deviceId: String = altazo.getDeviceId(),
        accountId: Long,
        appKey: String = altazo.getAppKey(),
        name: String,
        streetAddress: String? = null,
        streetAddress2: String? = null,
        city: String? = null,
        state: String? = null,
        postalCode: String? = null,
        country: String? = null,
        businessPhone: String? = null,
        businessPhoneExt: String? = null,
        website: String? = null,
        email: String? = null,
        detailsHeader: String? = null,
        detailsBody: String? = null,
        hours: String? = null,
        tags: List<String>? = null,
        logoAssetId: Long? = null,
        picture1AssetId: Long? = null,
        picture2AssetId: Long? = null,
        categoryIds: List<Long>? = null,
        filterIds: List<Long>? = null,
        metaData: String? = null,
        publicLocation: Boolean? = null,
        active: Boolean? = null,
        locationType: String? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): WrappedRetailerLocationResponse{
        // The defaults for deviceId and appKey are read from `altazo` when the call is made,
        // before the switch to `dispatcher`, so a change to those values after the call starts
        // does not affect this request.
        return withContext(dispatcher) {
            // appKey and name are both String and sit next to each other after accountId. Shifting
            // either by one place still compiles and sends the key as the location name.
            createRetailerLocationConsumerBlock(
                this, deviceId,
                accountId,
                appKey,
                name,
                streetAddress,
                streetAddress2,
                city,
                state,
                postalCode,
                country,
                businessPhone,
                businessPhoneExt,
                website,
                email,
                detailsHeader,
                detailsBody,
                hours,
                tags,
                logoAssetId,
                picture1AssetId,
                picture2AssetId,
                categoryIds,
                filterIds,
                metaData,
                publicLocation,
                active,
                locationType,
                latitude,
                longitude
            )
        }
    }

    /**
     * Retrieve an existing retailer location
     *
     * @param[deviceId] The Altazo device identifier.
     * @param[accountId] The Altazo account identifier.
     * @param[retailerLocationId] Retailer Location Id (required)
     * @param[retailerLocationToken] Retailer Location Token
     */
    suspend fun getRetailerLocation(
        deviceId: String = altazo.getDeviceId(),
        accountId: Long,
        retailerLocationId: Long,
        retailerLocationToken: String? = null
    ): WrappedRetailerLocationResponse {
        // retailerLocationToken defaults to null and is passed through as given, so a lookup by id
        // alone stays possible.
        return withContext(dispatcher) {
            getRetailerLocationBlock(this, deviceId, accountId, retailerLocationId, retailerLocationToken)
        }
    }

    /**
     * Retrieve an existing retailer location for consumers
     *
     * @param[deviceId] The Altazo device identifier.
     * @param[accountId] The Altazo account identifier.
     * @param[retailerLocationId] Retailer Location Id (required)
     */
    suspend fun getRetailerLocationConsumer(
        deviceId: String = altazo.getDeviceId(),
        accountId: Long,
        retailerLocationId: Long
    ): WrappedRetailerLocationResponse {
        return withContext(dispatcher) {
            // Unlike getRetailerLocation, this variant takes no token, only the id.
            getRetailerLocationConsumerBlock(this, deviceId, accountId, retailerLocationId)
        }
    }

    /**
     * Remove an existing retailer location
     *
     * @param[deviceId] The Altazo device identifier.
     * @param[accountId] The Altazo account identifier.
     * @param[retailerLocationId] Retailer Location Id (required)
     */
     suspend fun removeRetailerLocation(
        deviceId: String = altazo.getDeviceId(),
        accountId: Long,
        retailerLocationId: Long
    ): AltazoResponse {
        return withContext(dispatcher) {
            // This returns a plain AltazoResponse rather than a wrapped location, so the caller
            // gets no location data back.
            removeRetailerLocationBlock(this, deviceId, accountId, retailerLocationId)
        }
    }

    /**
     * Searches available retailer / partner locations.
     *
     * @param[accountId] The Altazo account identifier.
     * @param[keyword] Keyword to search for
     * @param[retailerIds] Retailer Ids to search for
     * @param[locationType] Location Type to search for
     * @param[sortField] Sort Field to sort results by
     * @param[descending] Sort results in descending order
     * @param[start] Starting index to retrieve
     * @param[limit] Maximum number of results to return
     * @param[showPublicLocations] Show public locations
     * @param[activeOnly] Active only
     * @param[returnRetailer] Return retailer
     * @param[returnAssets] Return assets
     * @param[returnOffers] Return offers
     * @param[returnCategories] Return categories
     * @param[returnFilters] Return filters
     * @param[returnAudiences] Return audiences
     * @param[returnQrCode] Return QR code
     */
    suspend fun searchRetailerLocations(
        deviceId: String = altazo.getDeviceId(),
        accountId: Long,
        keyword: String? = null,
        retailerIds: List<Long>? = null,
        locationType: String? = null,
        sortField: RetailerSortFilter? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null,
        showPublicLocations: Boolean? = null,
        activeOnly: Boolean? = null,
        returnRetailer: Boolean? = null,
        returnAssets: Boolean? = null,
        returnOffers: Boolean? = null,
        returnCategories: Boolean? = null,
        returnFilters: Boolean? = null,
        returnAudiences: Boolean? = null,
        returnQrCode: Boolean? = null
    ): RetailerLocationSearchResponse {
        return withContext(dispatcher) {
            // `this` is the scope that withContext opens, and withContext waits for anything
            // started in it before returning, so a result is never handed back while such work is
            // still running.
            searchRetailerLocationsBlock(
                this,
                accountId,
                keyword,
                retailerIds,
                locationType,
                sortField,
                descending,
                start,
                limit,
                showPublicLocations,
                activeOnly,
                returnRetailer,
                returnAssets,
                returnOffers,
                returnCategories,
                returnFilters,
                returnAudiences,
                returnQrCode
            )
        }
    }

    /**
     * Searches available retailer / partner locations by range.
     *
     * @param[latitude] Latitude of the location to search by/from
     * @param[longitude] Longitude of the location to search by/from
     * @param[accountId] The Altazo account identifier.
     * @param[address] Location address or geo position to search from. If not specified lat and lon will be used to specify the location.
     * @param[searchRange] Search range radius in meters (distance, diameter). If not included, up to 10 closest location(s) will be returned up to a maximum distance of 1000 miles (1600 km).
     * @param[start] Starting index to retrieve. The first index is 0 (doesn't need to be included if 0 or 1).
     * @param[limit] Maximum number of results to return (doesn't need to be included if (1-100, default = 10).
     * @param[hasOffers] Restricts the search to locations with active offers.
     * @param[categoryIds] Categories Ids to search by (only matched in the results if the ObMEDA segmentation is turned on)
     * @param[filterIds] Filters Ids to search by (only matched in the results if the ObMEDA segmentation is turned on)
     * @param[audiences] Audiences to search by (only applied to datasets with audiences)
     * @param[retailerIds] Retailers to search by
     * @param[retailerLocationIds] Retailer Locations to search by
     * @param[tags] Tags
     * @param[locationType] Location Type to search by
     * @param[sortField] Sort field: id, name, date, distance.
     * @param[keyword] Keyword to search by
     * @param[keywordOperator] Default to or
     * @param[distanceUnit] Distance units are miles or kilometers.
     * @param[returnFavorited] Return the favorited status (if the request includes the session token)
     * @param[returnRetailer] Include retailers
     * @param[returnAssets] Include assets
     * @param[returnOffers] Include offers
     * @param[returnCategories] Include categories
     * @param[returnFilters] Include filters
     * @param[returnAudiences] Include audiences
     * @param[returnQrCode] Include associated QR code data
     * @param[returnExternalCategoryData] Return external category data for RetailerLocation
     */
    suspend fun searchRetailerLocationsByRange(
        latitude: Double?,
        longitude: Double?,
        accountId: Long? = null,
        address: Address? = null,
        searchRange: Double? = null,
        start: Int? = null,
        limit: Int? = null,
        hasOffers: Boolean? = null,
        categoryIds: List<Long>? = null,
        filterIds: List<Long>? = null,
        audiences: List<Long>? = null,
        retailerIds: List<Long>? = null,
        retailerLocationIds: List<Long>? = null,
        tags: String? = null,
        locationType: String? = null,
        sortField: RetailerSortFilter? = null,
        keyword: String? = null,
        keywordOperator: WordOperator? = null,
        distanceUnit: DistanceUnit? = null,
        returnFavorited: Boolean? = null,
        returnRetailer: Boolean? = null,
        returnAssets: Boolean? = null,
        returnOffers: Boolean? = null,
        returnCategories: Boolean? = null,
        returnFilters: Boolean? = null,
        returnAudiences: Boolean? = null,
        returnQrCode: Boolean? = null,
        returnExternalCategoryData: Boolean? = null
    ): RetailerLocationSearchResponse {
        // latitude and longitude have no default, so every caller must pass them, even as null
        // when the search starts from address instead.
        return withContext(dispatcher) {
            // latitude and longitude are adjacent and both Double?, so swapping them still
            // compiles and moves the search point; for 40.7, -74.0 it would search from latitude
            // -74.0.
            searchRetailerLocationsByRangeBlock(
                this,
                latitude,
                longitude,
                accountId,
                address,
                searchRange,
                start,
                limit,
                hasOffers,
                categoryIds,
                filterIds,
                audiences,
                retailerIds,
                retailerLocationIds,
                tags,
                locationType,
                sortField,
                keyword,
                keywordOperator,
                distanceUnit,
                returnFavorited,
                returnRetailer,
                returnAssets,
                returnOffers,
                returnCategories,
                returnFilters,
                returnAudiences,
                returnQrCode,
                returnExternalCategoryData
            )
        }
    }

    /**
     * Searches indexed retailer / partner locations.
     *
     * @param[accountId] The Altazo account identifier.
     * @param[start] Starting index to retrieve. The first index is 0 (doesn't need to be included if 0 or 1).
     * @param[limit] Maximum number of results to return (doesn't need to be included if (1-100, default = 10).
     * @param[hasOffers] Restricts the search to locations with active offers.
     * @param[categoryIds] Categories Ids to search by (only matched in the results if the ObMEDA segmentation is turned on)
     * @param[filterIds] Filters Ids to search by (only matched in the results if the ObMEDA segmentation is turned on)
     * @param[audiences] Audiences to search by (only applied to datasets with audiences)
     * @param[retailerId] The Retailer Id to search by
     * @param[retailerLocationIds] Retailer Locations to search by
     * @param[tags] Tags to search by
     * @param[locationType] Location Type to search by
     * @param[sortField] Sort field: id, name, date.
     * @param[keyword] Keyword to search by
     * @param[keywordOperator] Default to or
     * @param[searchExpression] The Search Expression
     * @param[returnRetailer] Include retailers
     * @param[returnAssets] Include assets
     * @param[returnOffers] Include offers
     * @param[returnCategories] Include categories
     * @param[returnFilters] Include filters
     * @param[returnAudiences] Include audiences
     * @param[returnQrCode] Include associated QR code data
     * @param[returnFavorite] Return the favorited status (if the request includes the session token)
     * @param[returnExternalCategoryData] Return external category data for Retailer
     */
    suspend fun searchRetailerLocationsIndexed(
        accountId: Long? = null,
        start: Int? = null,
        limit: Int? = null,
        hasOffers: Boolean? = null,
        categoryIds: List<Long>? = null,
        filterIds: List<Long>? = null,
        audiences: List<Long>? = null,
        retailerId: Long? = null,
        retailerLocationIds: List<Long>? = null,
        tags: String? = null,
        locationType: String? = null,
        sortField: RetailerSortFilter? = null,
        keyword: String? = null,
        keywordOperator: WordOperator? = null,
        searchExpression: String? = null,
        returnRetailer: Boolean? = null,
        returnAssets: Boolean? = null,
        returnOffers: Boolean? = null,
        returnCategories: Boolean? = null,
        returnFilters: Boolean? = null,
        returnAudiences: Boolean? = null,
        returnQrCode: Boolean? = null,
        returnFavorite: Boolean? = null,
        returnExternalCategoryData: Boolean? = null
    ): RetailerLocationSearchResponse {
        return withContext(dispatcher) {
            // retailerId here is a single Long?, unlike the retailerIds list taken by the other
            // two searches, so one retailer at most can be given.
            searchRetailerLocationsIndexedBlock(
                this,
                accountId,
                start,
                limit,
                hasOffers,
                categoryIds,
                filterIds,
                audiences,
                retailerId,
                retailerLocationIds,
                tags,
                locationType,
                sortField,
                keyword,
                keywordOperator,
                searchExpression,
                returnRetailer,
                returnAssets,
                returnOffers,
                returnCategories,
                returnFilters,
                returnAudiences,
                returnQrCode,
                returnFavorite,
                returnExternalCategoryData
            )
        }
    }

    /**
     * Update an existing retailer location
     *
     * @param[deviceId] The Altazo device identifier.
     * @param[accountId] The Altazo account identifier.
     * @param[retailerLocationId] Retailer Location Id (required)
     * @param[name] Retailer Location Name
     * @param[streetAddress] Street Address
     * @param[streetAddress2] Second Line of Street Address
     * @param[city] City
     * @param[state] State or Province
     * @param[postalCode] Postal Code
     * @param[country] Country
     * @param[businessPhone] Business Phone
     * @param[businessPhoneExt] Business Phone Extension
     * @param[website] Business Website
     * @param[email] Business Email Address
     * @param[internalId] Internal Id Reference
     * @param[detailsHeader] The Details Header
     * @param[detailsBody] The Details Body
     * @param[hours] Store Hours
     * @param[tags] The CSV list of tags for the retailer / partner location
     * @param[logoFilePath] File path of the logo image to upload
     * @param[logoBytes] Image content bytes for the logo (e.g. PNG data)
     * @param[logoContentType] MIME type of the logo when using logoBytes (e.g. "image/png")
     * @param[logoFileNameOverride] File name override for the logo upload or an Asset Id
     * @param[logoAssetId] Asset Id for an existing asset to use as the logo
     * @param[picture1FilePath] File path of a picture to associate to the location
     * @param[picture1Bytes] Content bytes for picture1 when not using a file path
     * @param[picture1ContentType] MIME type for picture1 bytes
     * @param[picture1FileNameOverride] File name override for picture1 or an Asset Id
     * @param[picture1AssetId] Asset Id for an existing asset to use as picture 1
     * @param[picture2FilePath] File path of a picture to associate to the location
     * @param[picture2Bytes] Content bytes for picture2 when not using a file path
     * @param[picture2ContentType] MIME type for picture2 bytes
     * @param[picture2FileNameOverride] File name override for picture2 or an Asset Id
     * @param[picture2AssetId] Asset Id for an existing asset to use as picture 2
     * @param[categoryIds] CSV list of Category Id to assign to the retailer / partner location
     * @param[filterIds] CSV list of Filter Id to assign to the retailer / partner location
     * @param[latitude] Latitude of the Location
     * @param[longitude] Longitude of the Location
     * @param[building] The building designator
     * @param[googlePlaceId] The Google Place Id
     * @param[yelpId] The Yelp Id
     * @param[metaData] Meta Data
     * @param[paymentProvider] Payment Provider (e.g. Clover)
     * @param[active] Active
     * @param[publicLocation] The public location flag.
     * @param[locationType] The Location Type (e.g. Booth)
     * @param[audienceIds] CSV list of Audience Id associated with the location
     * @param[audienceIdsToAdd] CSV list of Audience Id to add with the location (update only)
     * @param[audienceIdsToRemove] CSV list of Audience Id to remove with the location (update only)
     * @param[responseFormat] The response format (default is JSON)
     */
    suspend fun updateRetailerLocation(
        deviceId: String = altazo.getDeviceId(),
        accountId: Long,
        retailerLocationId: Long,
        name: String? = null,
        streetAddress: String? = null,
        streetAddress2: String? = null,
        city: String? = null,
        state: String? = null,
        postalCode: String? = null,
        country: String? = null,
        businessPhone: String? = null,
        businessPhoneExt: String? = null,
        website: String? = null,
        email: String? = null,
        internalId: String? = null,
        detailsHeader: String? = null,
        detailsBody: String? = null,
        hours: String? = null,
        tags: List<String>? = null,
        logoFilePath: String? = null,
        logoBytes: ByteArray? = null,
        logoContentType: String? = null,
        logoFileNameOverride: String? = null,
        logoAssetId: Long? = null,
        picture1FilePath: String? = null,
        picture1Bytes: ByteArray? = null,
        picture1ContentType: String? = null,
        picture1FileNameOverride: String? = null,
        picture1AssetId: Long? = null,
        picture2FilePath: String? = null,
        picture2Bytes: ByteArray? = null,
        picture2ContentType: String? = null,
        picture2FileNameOverride: String? = null,
        picture2AssetId: Long? = null,
        categoryIds: List<Long>? = null,
        filterIds: List<Long>? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        building: String? = null,
        googlePlaceId: String? = null,
        yelpId: String? = null,
        metaData: String? = null,
        paymentProvider: PaymentMethodProvider? = null,
        active: Boolean? = null,
        publicLocation: Boolean? = null,
        locationType: String? = null,
        audienceIds: List<Long>? = null,
        audienceIdsToAdd: List<Long>? = null,
        audienceIdsToRemove: List<Long>? = null,
        responseFormat: ResponseFormat? = null
    ): WrappedRetailerLocationResponse {
        // Only deviceId, accountId and retailerLocationId have no null default here. Every other
        // field may be left out, whereas create requires name, street address, city, state and
        // postal code.
        return withContext(dispatcher) {
            // The picture1 and picture2 argument groups have identical types in the same order.
            // Swapping a whole group still compiles and attaches the image to the other slot, and
            // the same holds for the logo group against either picture.
            updateRetailerLocationBlock(
                this, deviceId,
                accountId,
                retailerLocationId,
                name,
                streetAddress,
                streetAddress2,
                city,
                state,
                postalCode,
                country,
                businessPhone,
                businessPhoneExt,
                website,
                email,
                internalId,
                detailsHeader,
                detailsBody,
                hours,
                tags,
                logoFilePath,
                logoBytes,
                logoContentType,
                logoFileNameOverride,
                logoAssetId,
                picture1FilePath,
                picture1Bytes,
                picture1ContentType,
                picture1FileNameOverride,
                picture1AssetId,
                picture2FilePath,
                picture2Bytes,
                picture2ContentType,
                picture2FileNameOverride,
                picture2AssetId,
                categoryIds,
                filterIds,
                latitude,
                longitude,
                building,
                googlePlaceId,
                yelpId,
                metaData,
                paymentProvider,
                active,
                publicLocation,
                locationType,
                audienceIds,
                audienceIdsToAdd,
                audienceIdsToRemove,
                responseFormat
            )
        }
    }
}
