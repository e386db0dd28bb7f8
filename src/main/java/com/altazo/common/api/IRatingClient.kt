package com.altazo.common.api

import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.RatingApiMap
import com.altazo.sdk.enums.RatingIndexApiMap
import com.altazo.sdk.responses.RatingIndexSearchResponse
import com.altazo.sdk.responses.RatingSearchResponse
import com.altazo.sdk.responses.WrappedRatingResponse
import kotlinx.coroutines.withContext

/**
 * Shared rating calls: each method builds a name-to-value map of request parameters and hands the
 * ratings API result to processCall with the matching response constructor.
 */
interface IRatingClient : IClient {

    /**
     * @param deviceId - Altazo device id or null if your organization does not use a device id to uniquely identify users
     * @param accountId - Altazo account id the 'current' user is authenticated with
     * @param ratableType - Type of entity being rated, eg ServiceAsset
     * @param ratableId - Id of entity being rated
     * @param categoryId - Id for the rating category, eg 'teaching ability' (but only required if ratableType=Account)
     * @param ratingValue - Rating value of entity
     * @param display - Only required for ratableType=Account and what to display in terms of value (see TextDisplay enum)
     * @param description - Optional description of what is being rated
     * @param locationDescription - Optional description of location, eg 'Charlotte'
     * @param latitude - Optional
     * @param longitude - Optional
     * @return WrappedRatingResponse
     */
    suspend fun createRating(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        ratableType: ClassNameApiMap?,
        ratableId: Long,
        ratingValue: Int,
        categoryId: Long? = null,
        display: String? = null,
        description: String? = null,
        locationDescription: String? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): WrappedRatingResponse {
        // The call runs on the client's dispatcher, so callers can invoke it from any coroutine
        // context, including the main thread.
        return withContext(dispatcher) {
            // processCall receives the raw API call plus ::WrappedRatingResponse, which builds the
            // typed result.
            processCall(
                altazo.api().ratingApi()
                    .createRating(
                        mutableMapOf<String, Any?>().apply {
                            // These keys are the request parameter names, so renaming one changes
                            // what is sent. The deviceId default reads altazo.deviceId again on
                            // every call, so it follows the current device id and not the one
                            // present when the client was created.
                            add("deviceId", deviceId)
                            add("accountId", accountId)
                            add("ratableType", ratableType)
                            add("ratableId", ratableId)
                            add("ratingValue", ratingValue)
                            add("categoryId", categoryId)
                            add("display", display)
                            add("description", description)
                            add("locationDescription", locationDescription)
                            add("latitude", latitude)
                            add("longitude", longitude)
                        }
                    ), ::WrappedRatingResponse
            )
        }
    }

    /**
     *
     * @param deviceId - Altazo device id or null if your organization does not use a device id to uniquely identify users
     * @param accountId - Altazo account id the 'current' user is authenticated with
     * @param filterAccountId - Optional account id to filter on
     * @param ratableType - Type for ratings (ServiceAsset or Account?)
     * @param ratableId - ratable id (Asset id or Account id)
     * @param categoryIds - Browsing category Ids (not image asset category ids!)
     * @param keyword - wild-card keyword to match
     * @param sortField - Optional sort field (if not provided, createddate is default)
     * @param descending If descending order (by specified sort field)
     * @param start - Paging - starting element
     * @param limit - Paging - limit
     * @return RatingSearchResponse
     */
    suspend fun searchRatings(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        filterAccountId: Long? = null,
        ratableType: ClassNameApiMap? = null,
        ratableId: Long? = null,
        categoryIds: List<Long>? = null,
        keyword: String? = null,
        sortField: RatingApiMap? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null
    ): RatingSearchResponse {
        // Uses the same dispatcher and processCall pattern as createRating, with
        // ::RatingSearchResponse building the result.
        return withContext(dispatcher) {
            processCall(
                altazo.api().ratingApi()
                    .searchRatings(mutableMapOf<String, Any?>().apply {
                        // ratableType and ratableId are the same kind of fields used when creating
                        // a rating. Paging uses start as the first element index and limit as the
                        // page size.
                        add("deviceId", deviceId)
                        add("accountId", accountId)
                        add("filterAccountId", filterAccountId)
                        add("ratableType", ratableType)
                        add("ratableId", ratableId)
                        add("categoryIds", categoryIds)
                        add("keyword", keyword)
                        add("sortField", sortField)
                        add("descending", descending)
                        add("start", start)
                        add("limit", limit)
                    }),
                ::RatingSearchResponse
            )
        }
    }

    /**
     * @param ratableType - Type of entity being rated (required), Can be ServiceAsset or Account
     * @param ratableIds - Optional list of rateable ids (could be Account id or ServiceAsset id)
     * @param categoryIds - Optional list of related rating categories
     * @param secondaryType - Optional secondary type qualifier (for External integration generally)
     * @param keyword - Optional name filter
     * @param sortField - Primary sort field
     * @param descending - Render in descending order - default is ascending
     * @param start - Start index
     * @param limit - Limit
     * @param latitude - If provided with longitude, will sort by closest to 'latitude'
     * @param longitude - If provided with latitude, will sort by closest to 'longitude'
     * @param returnRatable - Return raw object for the thing being rated (usually ServiceAsset)
     * @param returnOverallRating - Return overall rating stats for each rating index returned
     * @return RatingIndexSearchResponse
     */
    suspend fun searchRatingIndexes(
        ratableType: ClassNameApiMap?,
        ratableIds: List<Long>? = null,
        categoryIds: List<Long>? = null,
        secondaryType: String? = null,
        keyword: String? = null,
        sortField: RatingIndexApiMap? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        returnRatable: Boolean? = null,
        returnOverallRating: Boolean? = null
    ): RatingIndexSearchResponse {
        // Unlike the other calls, this one sends no deviceId or accountId.
        return withContext(dispatcher) {
            processCall(
                altazo.api().ratingApi()
                    .searchRatingIndexes(mutableMapOf<String, Any?>().apply {
                        // ratableType has no default here, so every caller must pass it
                        // explicitly, even when passing null.
                        add("ratableType", ratableType)
                        add("ratableIds", ratableIds)
                        add("categoryIds", categoryIds)
                        add("secondaryType", secondaryType)
                        add("keyword", keyword)
                        add("sortField", sortField)
                        add("descending", descending)
                        add("start", start)
                        add("limit", limit)
                        // Each coordinate is added on its own. Per the parameter docs, the sort by
                        // distance applies only when both latitude and longitude are supplied.
                        add("latitude", latitude)
                        add("longitude", longitude)
                        add("returnRatable", returnRatable)
                        add("returnOverallRating", returnOverallRating)
                    }),
                ::RatingIndexSearchResponse
            )
        }
    }
}
