/*
 * Wraps the promo code endpoints as suspend functions with default bodies. Each function switches
 * to dispatcher, copies its arguments into a new mutable map under fixed string keys through add,
 * passes that map to the matching promoCodeApi() call on altazo.api(), and hands the result to
 * processCall with a response constructor reference. No state is kept between calls, because each
 * request map is local to one call. Create, get and update build a PromoCodeResponse, search
 * builds a PromoCodeSearchResponse, and delete builds a plain AltazoResponse.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.PromoType
import com.altazo.sdk.responses.PromoCodeResponse
import com.altazo.sdk.responses.PromoCodeSearchResponse
import com.altazo.sdk.responses.AltazoResponse
import kotlinx.coroutines.withContext

/**
 * Every function here has a body, so an implementer gets this behaviour unless it overrides a
 * function.
 */
interface IPromoCodeClient : IClient {

    /**
     * Runs on the interface's dispatcher instead of the caller's context. The deviceId default is
     * read from altazo each time the function is called, so a later change to altazo.deviceId is
     * picked up without passing it again.
     */
    suspend fun createPromoCode(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        code: String,
        name: String,
        value: Int,
        promoType: PromoType,
        startDate: Long,
        endDate: Long,
        locationIds: List<Long>? = null,
        offerIds: List<Long>? = null,
        active: Boolean? = null,
        appKey: String? = null,
        metaData: String? = null,
    ): AltazoResponse =  withContext(dispatcher) {
        // Keys are string literals typed in each function, so renaming a parameter leaves its old
        // key in place unless the string is changed too. Nullable arguments are passed to add as
        // they are, so what a null sends is decided by add.
        val request = mutableMapOf<String, Any?>()
        add(request, "deviceId", deviceId)
        add(request, "accountId", accountId)
        add(request, "code", code)
        add(request, "name", name)
        add(request, "value", value)
        add(request, "promoType", promoType)
        add(request, "startDate", startDate)
        add(request, "endDate", endDate)
        add(request, "locationIds", locationIds)
        add(request, "offerIds", offerIds)
        add(request, "active", active)
        add(request, "appKey", appKey)
        add(request, "metaData", metaData)
        // The declared return type is the wider AltazoResponse, but the reply is built with
        // ::PromoCodeResponse, so callers can downcast to reach promo code fields.
        processCall(altazo.api().promoCodeApi().createPromoCode(request), ::PromoCodeResponse)
    }

    /**
     * Like getPromoCode, this sends only deviceId, accountId and promoId, and takes no appKey.
     */
    suspend fun deletePromoCode(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        promoId: Long,
    ): AltazoResponse =  withContext(dispatcher) {
        val request = mutableMapOf<String, Any?>()
        add(request, "deviceId", deviceId)
        add(request, "accountId", accountId)
        add(request, "promoId", promoId)
        // Unlike getPromoCode and updatePromoCode, the reply is built as a plain AltazoResponse,
        // so no promo code data is read from it.
        processCall(altazo.api().promoCodeApi().deletePromoCode(request), ::AltazoResponse)
    }

    /**
     * Builds the same three request keys as deletePromoCode. Only the API call and the reply
     * differ, and here the PromoCodeResponse is the declared return type, so no downcast is
     * needed.
     */
    suspend fun getPromoCode(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        promoId: Long,
    ): PromoCodeResponse =  withContext(dispatcher) {
        val request = mutableMapOf<String, Any?>()
        add(request, "deviceId", deviceId)
        add(request, "accountId", accountId)
        add(request, "promoId", promoId)
        processCall(altazo.api().promoCodeApi().getPromoCode(request), ::PromoCodeResponse)
    }

    /**
     * Every filter, sort and paging argument is optional. start and limit go through unchanged, so
     * no default page size or offset is set here.
     */
    suspend fun searchPromoCode(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        appKey: String? = null,
        globalOnly: Boolean? = null,
        keyword: String? = null,
        promoTypes: List<PromoType>? = null,
        retailerLocationId: Long? = null,
        sortField: String? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null,
        activeOnly: Boolean? = null,
    ): PromoCodeSearchResponse =  withContext(dispatcher) {
        val request = mutableMapOf<String, Any?>()
        add(request, "deviceId", deviceId)
        add(request, "accountId", accountId)
        add(request, "appKey", appKey)
        add(request, "globalOnly", globalOnly)
        add(request, "keyword", keyword)
        add(request, "promoTypes", promoTypes)
        add(request, "retailerLocationId", retailerLocationId)
        add(request, "sortField", sortField)
        add(request, "descending", descending)
        add(request, "start", start)
        add(request, "limit", limit)
        add(request, "activeOnly", activeOnly)
        processCall(altazo.api().promoCodeApi().searchPromoCode(request), ::PromoCodeSearchResponse)
    }

    /**
     * Only accountId and promoId are required here. In createPromoCode, code, name, value,
     * promoType and both dates are required as well. Here every other field defaults to null.
     */
    suspend fun updatePromoCode(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        appKey: String? = null,
        promoId: Long,
        code: String? = null,
        name: String? = null,
        value: Int? = null,
        promoType: PromoType? = null,
        startDate: Long? = null,
        endDate: Long? = null,
        locationIds: List<Long>? = null,
        offerIds: List<Long>? = null,
        active: Boolean? = null,
        metaData: String? = null,
    ): PromoCodeResponse =  withContext(dispatcher) {
        val request = mutableMapOf<String, Any?>()
        add(request, "deviceId", deviceId)
        add(request, "accountId", accountId)
        add(request, "appKey", appKey)
        add(request, "promoId", promoId)
        add(request, "code", code)
        add(request, "name", name)
        add(request, "value", value)
        // promoType goes to add as the PromoType enum value itself, the same as in createPromoCode
        // and unlike a name string.
        add(request, "promoType", promoType)
        add(request, "startDate", startDate)
        add(request, "endDate", endDate)
        add(request, "locationIds", locationIds)
        add(request, "offerIds", offerIds)
        add(request, "active", active)
        add(request, "metaData", metaData)
        processCall(altazo.api().promoCodeApi().updatePromoCode(request), ::PromoCodeResponse)
    }

}
