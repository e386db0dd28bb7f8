package com.altazo.common.api

import android.location.Location
import com.altazo.sdk.api.AltazoApiCall
import com.altazo.sdk.enums.RetailerApiMap
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.responses.RetailerSearchResponse
import com.altazo.sdk.responses.WrappedRetailerFullResponse
import kotlinx.coroutines.withContext

/**
 * Manages Retailer functionality.
 */

interface IRetailerClient: IClient{
    companion object {
        val MAX_RANGE = 50000.0
    }
    /**
     * Request details for a single retailer.
     * @param [deviceId] defaults to the current device id
     * @param [accountId] (required)
     * @param [retailerId] (required)
     * @param [includeCounts] (optional)
     * @param [location] (optional)
     * @param [latitude] (optional)
     * @param [longitude] (optional)
     * @return  [WrappedRetailerFullResponse]
     */
    suspend fun getRetailer(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        retailerId: Long,
        includeCounts: Boolean? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ):WrappedRetailerFullResponse = withContext(dispatcher) {
        // The body runs on the client's dispatcher through withContext, so the caller suspends and
        // does not block its own thread.
        val param = mutableMapOf<String, Any>()
        add(param, "deviceId", deviceId)
        add(param, "accountId", accountId)
        add(param, "location", location)
        add(param, "latitude", latitude)
        add(param, "longitude", longitude)
        add(param, "retailerId", retailerId)
        add(param, "includeCounts", includeCounts)
        val call: AltazoApiCall<WrappedRetailerFullResponse> = altazo.api().retailerApi().getRetailer(param)
        // The lambda builds an empty WrappedRetailerFullResponse. processCall decides when that
        // object is returned in place of the call's own result.
        processCall(call){
            WrappedRetailerFullResponse()
        }
    }

    /**
     * Searches and filters retailers based on various parameters.
     * @param [deviceId] defaults to the current device id
     * @param [accountId] (required)
     * @param [keyword] (optional)
     * @param [categoryIds] (optional)
     * @param [filterIds] (optional)
     * @param [visibilty] (optional)
     * @param [retailerType]
     * @param [sortField] {Default: NAME}
     * @param [descending] (optional)
     * @param [activeOnly] (optional)
     * @param [start] Default: 0
     * @param [limit] Maximum number of items to return {Default: 20}
     * @param [location] (optional)
     * @param [latitude] (optional)
     * @param [longitude] (optional)
     * @return  [RetailerSearchResponse]
     */
    suspend fun searchRetailers(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        keyword: String? = null,
        categoryIds: List<Long>? = null,
        filterIds: List<Long>? = null,
        visibilty: Visibility? = null,
        retailerType: String?,
        sortField: RetailerApiMap = RetailerApiMap.NAME,
        descending: Boolean? = null,
        activeOnly: Boolean? = null,
        start: Int = 0,
        limit: Int = 20,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ):RetailerSearchResponse = withContext(dispatcher) {
        // Map keys are the request's field names, not the Kotlin parameter names: categoryIds goes
        // out as "categories", filterIds as "filters" and visibilty as "visibility". Renaming a
        // parameter must not change these strings.
        val params = mutableMapOf<String, Any>()
        add(params, "deviceId", deviceId)
        add(params, "accountId", accountId)
        // location, latitude and longitude are all forwarded as given. Nothing here picks one over
        // the others when both are supplied.
        add(params, "location", location)
        add(params, "latitude", latitude)
        add(params, "longitude", longitude)
        add(params, "keyword", keyword)
        add(params, "categories", categoryIds)
        add(params, "filters", filterIds)
        add(params, "visibility", visibilty)
        // retailerType has no default, so every caller must pass it explicitly, even when the
        // value is null.
        add(params,"retailerType", retailerType)
        // sortField is non-nullable and defaults to RetailerApiMap.NAME, so a sort field is always
        // passed.
        add(params, "sortField", sortField)
        add(params, "descending", descending)
        // start and limit are non-null Ints, so paging values are always passed to add: 0 and 20
        // unless the caller overrides them. Example: start = 40 with limit = 20 asks for the third
        // page.
        add(params, "start", start)
        add(params, "limit", limit)
        add(params, "activeOnly", activeOnly)

        val call: AltazoApiCall<RetailerSearchResponse> = altazo.api().retailerApi().searchRetailers(params)
        processCall(call){
            RetailerSearchResponse()
        }
    }

}
