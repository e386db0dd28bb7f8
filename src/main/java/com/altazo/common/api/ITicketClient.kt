/*
 * Declares ticket operations for IClient implementations as interface methods with default bodies.
 * getTicketCount and updateTicketProfileResponse follow one path: switch to the client's
 * dispatcher, copy every argument into a string-keyed options map under its parameter's name, pass
 * that map to the ticket API on altazo, and let processCall produce the typed response, given a
 * lambda that builds a new response object. deviceId and appKey default to values read from
 * altazo, while accountId has no default and must be passed on every call.
 */
package com.altazo.common.api

import com.altazo.sdk.data.AppVersion
import com.altazo.sdk.responses.AppResponse
import com.altazo.sdk.responses.CountResponse
import com.altazo.sdk.responses.ProfileResponse
import com.altazo.sdk.responses.PurchaseItemListResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.TicketListResponse
import com.altazo.sdk.responses.TicketOfferListResponse
import kotlinx.coroutines.withContext

open interface ITicketClient : IClient {

    open suspend fun getPurchaseList(): PurchaseItemListResponse {
        TODO()
    }

    /**
     * The deviceId and appKey defaults read altazo on every call, so later changes to it apply
     * without new arguments. accountId has no default, so any arguments after it must be named to
     * skip the earlier defaults.
     */
    open suspend fun getTicketCount(
        deviceId : String? = altazo.deviceId,
        accountId : Long,
        appKey : String? = altazo.appKey,
        ticketType: String? = null): CountResponse {
        // withContext runs the map building and the API call on dispatcher and suspends the caller
        // until processCall's result comes back.
        return withContext(dispatcher) {
            val options = mutableMapOf<String, Any?>()
            add(options,"deviceId",deviceId)
            add(options,"accountId",accountId)
            add(options,"appKey",appKey)
            add(options,"ticketType",ticketType)

            val result = altazo.api().ticketApi().getTicketCount(options)
            processCall(result) { CountResponse() }
        }
    }

    open suspend fun getTicketList(): TicketListResponse {
        TODO()
    }

    open suspend fun getTicketOffers(): TicketOfferListResponse {
        TODO()
    }

    open suspend fun purchaseGift(): AltazoResponse {
        TODO()
    }

    open suspend fun updateTicketAppResponse(): AppResponse {
        TODO()
    }

    /**
     * actionType and ticketObjectType are nullable but have no default, so, like accountId, they
     * must be passed on every call, even if only as null; every other parameter may be left out.
     */
    open suspend fun updateTicketProfileResponse(
        returnNulls: Boolean? = null,
        deviceId : String? = altazo.deviceId,
        accountId : Long,
        appKey : String? = altazo.appKey,
        actionType : com.altazo.sdk.enums.TicketActionType?,
        ticketObjectType : com.altazo.sdk.enums.TicketObjectType?,
        objectId: Long? = null,
        purchaseCode: String? = null,
        receiptToken: String? = null,
        receiptData: String? = null,
        count: Long? = null,
        ticketType: String? = null,
        purchaseProvider: com.altazo.sdk.enums.PurchaseType? = null,
        purchaseType: List<com.altazo.sdk.enums.PurchaseType>? = null,
        returnProfileResponse: Boolean? = null,
        includeProfileResponse: Boolean? = null,
        appVersion: AppVersion? = null
    ): ProfileResponse {
        // Each map key is a string literal that matches its parameter name, so renaming a
        // parameter leaves the request unchanged, while editing a key string changes what the API
        // receives.
        return withContext(dispatcher) {
            val options = mutableMapOf<String, Any?>()
            add(options,"returnNulls",returnNulls)
            add(options,"deviceId",deviceId)
            add(options,"accountId",accountId)
            add(options,"appKey",appKey)
            add(options,"actionType",actionType)
            add(options,"ticketObjectType",ticketObjectType)
            add(options,"objectId",objectId)
            add(options,"purchaseCode",purchaseCode)
            add(options,"receiptToken",receiptToken)
            add(options,"receiptData",receiptData)
            add(options,"count",count)
            add(options,"ticketType",ticketType)
            add(options,"purchaseProvider",purchaseProvider)
            add(options,"purchaseType",purchaseType)
            add(options,"returnProfileResponse",returnProfileResponse)
            add(options,"includeProfileResponse",includeProfileResponse)
            add(options,"appVersion",appVersion)

            // The whole options map goes to the ticket API in one call, and processCall then
            // builds the ProfileResponse that withContext returns.
            val result = altazo.api().ticketApi().updateTicketProfileResponse(options)
            processCall(result) { ProfileResponse() }
        }
    }

    open suspend fun updateTicketWithFileUpload(): AltazoResponse {
        TODO()
    }
}
