/*
 * Wraps each wallet endpoint of the remote API in a suspend function that switches to dispatcher,
 * copies its parameters into an insertion-ordered map, hands that map to the matching walletApi()
 * method and passes the resulting call to processCall. Every method follows this same path. Adding
 * or changing an endpoint means keeping four things in step: the parameter list, the string keys,
 * the walletApi() method and the response type built in the lambda. No state is held between
 * calls, and each call builds a fresh map.
 */
package com.altazo.common.api

import android.location.Location
import com.altazo.sdk.enums.CurrencyType
import com.altazo.sdk.enums.OfferTransactionApiMap
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SpecialOfferType
import com.altazo.sdk.responses.OfferTransactionListResponse
import com.altazo.sdk.responses.OfferTransactionRequestTotalResponse
import com.altazo.sdk.responses.OfferTransactionResponse
import com.altazo.sdk.responses.OfferTransactionSearchResponse
import com.altazo.sdk.responses.AltazoResponse
import kotlinx.coroutines.withContext

/**
 * The bodies are default implementations, so an implementing class inherits all six methods and
 * may override any of them. The names altazo, dispatcher and processCall must resolve there for
 * the defaults to compile.
 */
interface IWalletClient : IClient{

	/**
	 * deviceId defaults to altazo.deviceId, read at each call. So a device id set after startup is
	 * used by the next request. Each parameter is added under a body key with the same name.
	 */
	suspend fun addWallet(
			deviceId: String = altazo.deviceId,
			accountId: Long,
			offerId: Long?,
			offerLocationId: Long?,
			offerCart: String?,
			promoCode: String? = null,
			currencyType: CurrencyType? = null,
			metaData: String? = null,
			appKey: String? = null,
			status: Int? = null) = withContext(dispatcher)
	{
		// linkedMapOf keeps keys in the order they are added, so deviceId and accountId come first
		// and the rest follow in parameter order. The value type is Any? because the map mixes
		// strings, numbers, enums, lists and nulls.
		val body = linkedMapOf<String, Any?>()
		body.add("deviceId", deviceId)
		body.add("accountId", accountId)
		body.add("offerId", offerId)
		body.add("offerLocationId", offerLocationId)
		body.add("offerCart", offerCart)
		body.add("promoCode", promoCode)
		body.add("currencyType", currencyType)
		body.add("metaData", metaData)
		body.add("appKey", appKey)
		body.add("status", status)
		// The map goes to walletApi().addWallet as the request body. The string keys written above
		// are what the endpoint sees, so renaming a Kotlin parameter must not change its key.
		val call = altazo.api().walletApi().addWallet(body)
		// The lambda gives processCall an OfferTransactionListResponse built with its no-argument
		// constructor. The value of the whole withContext block is what the caller receives.
		processCall(call){ OfferTransactionListResponse() }
	}

	/**
	 * Fetches one transaction by transactionId. A Location object and separate latitude and
	 * longitude can all be passed. Each goes in under its own key, and nothing here derives one
	 * from the other.
	 */
	suspend fun getOfferTransaction(
			deviceId: String = altazo.deviceId,
			accountId: Long,
			transactionId: Long,
			includeMission: Boolean? = null,
			location: Location? = null,
			latitude: Double? = null,
			longitude: Double? = null,
			returnFullResponse: Boolean? = null) = withContext(dispatcher)
		{
			val body = linkedMapOf<String, Any?>()
			body.add("deviceId", deviceId)
			body.add("accountId", accountId)
			body.add("transactionId", transactionId)
			body.add("includeMission", includeMission)
			body.add("location", location)
			body.add("latitude", latitude)
			body.add("longitude", longitude)
			body.add("returnFullResponse", returnFullResponse)
			val call = altazo.api().walletApi().getOfferTransaction(body)
			processCall(call){ OfferTransactionResponse() }
		}

	/**
	 * Takes the same inputs as addWallet except status and adds the same keys in the same order,
	 * minus status. It posts them to previewOfferTransaction and builds an
	 * OfferTransactionRequestTotalResponse instead of a list response.
	 */
	suspend fun previewOfferTransaction(
			deviceId: String = altazo.deviceId,
			accountId: Long,
			offerId: Long?,
			offerLocationId: Long?,
			offerCart: String?,
			promoCode: String? = null,
			currencyType: CurrencyType? = null,
			metaData: String? = null,
			appKey: String? = null) = withContext(dispatcher)
	{
		val body = linkedMapOf<String, Any?>()
		body.add("deviceId", deviceId)
		body.add("accountId", accountId)
		body.add("offerId", offerId)
		body.add("offerLocationId", offerLocationId)
		body.add("offerCart", offerCart)
		body.add("promoCode", promoCode)
		body.add("currencyType", currencyType)
		body.add("metaData", metaData)
		body.add("appKey", appKey)
		val call = altazo.api().walletApi().previewOfferTransaction(body)
		processCall(call){ OfferTransactionRequestTotalResponse() }
	}

	/**
	 * The transaction is identified only by transactionId. The response type is the plain
	 * AltazoResponse.
	 */
	suspend fun removeWallet(
			deviceId: String = altazo.deviceId,
			accountId: Long,
			transactionId: Long) = withContext(dispatcher)
	{
		// Only three keys are sent, so unlike updateWalletOfferStatus there is no status, location
		// or metadata to pass.
		val body = linkedMapOf<String, Any?>()
		body.add("deviceId", deviceId)
		body.add("accountId", accountId)
		body.add("transactionId", transactionId)
		val call = altazo.api().walletApi().removeWallet(body)
		processCall(call){ AltazoResponse() }
	}

	/**
	 * Every filter except accountId is optional. Paging comes from start and limit, and ordering
	 * comes from sortField and descending. All values are added as given, with no checks that
	 * bounds are ordered or that start and limit are non-negative.
	 */
	suspend fun searchWalletOffers(
			deviceId: String = altazo.deviceId,
			accountId: Long,
			keyword: String? = null,
			retailerId: Long? = null,
			retailerIds: List<Long>? = null,
			retailerLocationId: Long? = null,
			retailerLocationIds: List<Long>? = null,
			offerId: Long? = null,
			offerIds: List<Long>? = null,
			offerLocationId: Long? = null,
			offerLocationIds: List<Long>? = null,
			offerType: OfferType? = null,
			offerTypes: List<OfferType>? = null,
			specialOfferType: SpecialOfferType? = null,
			specialOfferTypes: List<SpecialOfferType>? = null,
			categoryIds: List<Long>? = null,
			filterIds: List<Long>? = null,
			offerAudienceIds: List<Long>? = null,
			sortField: OfferTransactionApiMap? = null,
			descending: Boolean? = null,
			start: Int? = null,
			limit: Int? = null,
			latitude: Double? = null,
			longitude: Double? = null,
			redeemableStartDate: Long? = null,
			redeemableEndDate: Long? = null,
			filterByParentOffer: Boolean? = null,
			startedSince: Long? = null,
			startedBefore: Long? = null,
			endedSince: Long? = null,
			endedBefore: Long? = null,
			redeemed: Boolean? = null,
			statuses: List<Long>? = null,
			reservationsOnly: Boolean? = null,
			activeOnly: Boolean? = null,
			returnFullResponse: Boolean? = null,
			recurringStartedSince: Long? = null,
			recurringStartedBefore: Long? = null,
			recurringExpirationSince: Long? = null,
			recurringExpirationBefore: Long? = null) = withContext(dispatcher)
	{
		val body = linkedMapOf<String, Any?>()
		body.add("deviceId", deviceId)
		body.add("accountId", accountId)
		body.add("keyword", keyword)
		body.add("retailerId", retailerId)
		// Singular and list forms are separate keys and are not merged. For example, retailerId =
		// 5 with retailerIds = listOf(5, 7) adds both "retailerId" and "retailerIds" side by side.
		body.add("retailerIds", retailerIds)
		body.add("retailerLocationId", retailerLocationId)
		body.add("retailerLocationIds", retailerLocationIds)
		body.add("offerId", offerId)
		body.add("offerIds", offerIds)
		body.add("offerLocationId", offerLocationId)
		body.add("offerLocationIds", offerLocationIds)
		body.add("offerType", offerType)
		body.add("offerTypes", offerTypes)
		body.add("specialOfferType", specialOfferType)
		body.add("specialOfferTypes", specialOfferTypes)
		body.add("categoryIds", categoryIds)
		body.add("filterIds", filterIds)
		body.add("offerAudienceIds", offerAudienceIds)
		body.add("sortField", sortField)
		body.add("descending", descending)
		body.add("start", start)
		body.add("limit", limit)
		body.add("latitude", latitude)
		body.add("longitude", longitude)
		body.add("redeemableStartDate", redeemableStartDate)
		body.add("redeemableEndDate", redeemableEndDate)
		body.add("filterByParentOffer", filterByParentOffer)
		body.add("startedSince", startedSince)
		body.add("startedBefore", startedBefore)
		body.add("endedSince", endedSince)
		body.add("endedBefore", endedBefore)
		body.add("redeemed", redeemed)
		body.add("statuses", statuses)
		body.add("reservationsOnly", reservationsOnly)
		body.add("activeOnly", activeOnly)
		body.add("returnFullResponse", returnFullResponse)
		body.add("recurringStartedSince", recurringStartedSince)
		body.add("recurringStartedBefore", recurringStartedBefore)
		body.add("recurringExpirationSince", recurringExpirationSince)
		body.add("recurringExpirationBefore", recurringExpirationBefore)
		// The date bounds are Long values passed through unchanged; no unit conversion or range
		// check happens before the call.
		val call = altazo.api().walletApi().searchWalletOffers(body)
		processCall(call){ OfferTransactionSearchResponse() }
	}

	/**
	 * status is a required Int here, while transactionId and offerLocationId are both optional.
	 * This code therefore does not itself require either one to identify the offer.
	 * exceptionMembershipOfferIds is a single String, not a list, and is sent exactly as given.
	 */
	suspend fun updateWalletOfferStatus(
			deviceId: String = altazo.deviceId,
			accountId: Long,
			transactionId: Long? = null,
			offerLocationId: Long? = null,
			currencyType: CurrencyType? = null,
			appKey: String? = null,
			status: Int,
			latitude: Double? = null,
			longitude: Double? = null,
			metaData: String? = null,
			returnFullResponse: Boolean? = null,
			exceptionMembershipOfferIds: String? = null) = withContext(dispatcher)
	{
		val body = linkedMapOf<String, Any?>()
		body.add("deviceId", deviceId)
		body.add("accountId", accountId)
		body.add("transactionId", transactionId)
		body.add("offerLocationId", offerLocationId)
		body.add("currencyType", currencyType)
		body.add("appKey", appKey)
		body.add("status", status)
		body.add("latitude", latitude)
		body.add("longitude", longitude)
		body.add("metaData", metaData)
		body.add("returnFullResponse", returnFullResponse)
		body.add("exceptionMembershipOfferIds", exceptionMembershipOfferIds)
		// Returns through processCall with an OfferTransactionResponse, the same type
		// getOfferTransaction builds, so callers can handle both results alike.
		val call = altazo.api().walletApi().updateWalletOfferStatus(body)
		processCall(call){ OfferTransactionResponse() }
	}

}
