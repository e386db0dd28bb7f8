/*
 * Wraps the SDK's promo-code, order and wallet calls into app-level results built from Offer and
 * PromoCode models. Most methods turn the app models into a cart of small data classes, serialize
 * it to JSON, and pass it to an inherited client call. Device id and, for most calls, the app key
 * come from the injected altazo instance. Several methods take a useWalletApi flag that chooses
 * between the order endpoints and the wallet endpoints, and both paths map their responses into
 * the same return types. testPromoCode depends on previewTransaction, and it expects the PromoCode
 * that findPromoCode builds.
 */
package com.altazo.app_common.network

import android.location.Location
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.purchase.PromoCode
import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.app_common.datamodel.purchase.PurchaseOrder
import com.altazo.common.api.BaseApiResult
import com.altazo.common.api.IPromoCodeClient
import com.altazo.common.api.IPurchaseOrderClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.api.IWalletClient
import com.altazo.common.api.TypedListApiResult
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.CurrencyType
import com.altazo.sdk.enums.OfferTransactionApiMap
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.OrderItemType
import com.altazo.sdk.enums.SpecialOfferType
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AudienceResponse
import com.altazo.sdk.responses.OfferTransactionRequestTotalResponse
import javax.inject.Inject

/**
 * Handles API requests related to offer transactions
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
class PurchaseClient @Inject constructor(
    override val altazo: Altazo
) : IPromoCodeClient, IWalletClient, IPurchaseOrderClient, IAltazoClient {

    companion object {
        /**
         * Tag passed to every LogCat call in this class.
         */
        val TAG: String = PurchaseClient::class.java.simpleName
    }

    /**
     * Searches with start 0 and limit 5, then keeps the first result whose code equals the input
     * exactly. If none of those five results matches, a default PromoCode() is returned. For
     * example, a search for "SAVE" that returns "SAVE10" and "SAVE" yields the "SAVE" entry.
     */
    suspend fun findPromoCode(accountId: Long, promoCode: String): PromoCode {
        // get promo code from server
        return searchPromoCode(
            altazo.deviceId, accountId, altazo.appKey, null, promoCode, null, null, null, true, 0, 5, true
        ).items.find { it.code == promoCode }?.let {
            // Converts the matched search response into the app model.
            PromoCode(it)
        } ?: PromoCode()
    }

    /**
     * Returns true only when the preview reports both prices, neither equal to Double.MIN_VALUE,
     * and the two prices differ. For example, original 20.0 and final 15.0 gives true, while 20.0
     * and 20.0 gives false because the code had no effect on this cart.
     */
    suspend fun testPromoCode(
        accountId: Long, promoCode: PromoCode, offers: List<Offer>
    ): Boolean {
        // Invalid promo data returns false before any network call is made.
        if (!promoCode.isValidData()) {
            LogCat.d(TAG, "invalid promo code passed in")
            return false
        }
        LogCat.d(TAG, "testing promo code ${promoCode.code}")
        val previewResponse = previewTransaction(accountId, promoCode, offers)
        return previewResponse.finalPrice != Double.MIN_VALUE && previewResponse.originalPrice != Double.MIN_VALUE && previewResponse.originalPrice != previewResponse.finalPrice
    }

    /**
     * Builds a cart of only offer id and quantity, without reservation dates, and prices it on the
     * server without creating anything. The currency is always CASH here, whatever the caller
     * later orders with.
     */
    suspend fun previewTransaction(
        accountId: Long, promoCode: PromoCode?, offers: List<Offer>
    ): OfferTransactionRequestTotalResponse {
        // Quantity is converted with toInt() because WalletOfferItem stores an Int.
        val cart = offers.map {
            WalletOfferItem(
                offerId = it.offerId, quantity = it.quantity.value.toInt()
            )
        }
        val json = gson.toJson(cart)
        LogCat.d(
            TAG, "previewing transaction with promo code \"${promoCode?.code}\" for cart: $json"
        )
        // A null promoCode sends a null code, so the preview is priced without any discount.
        return previewOfferTransaction(
            altazo.deviceId, accountId, null, null, json, promoCode?.code, CurrencyType.CASH
        )
    }

    suspend fun createOrder(
        accountId: Long,
        promoCode: PromoCode?,
        offers: List<Offer>,
        currencyType: CurrencyType,
        paymentMethodId: Long? = null,
        useWalletApi: Boolean = false,
        walletStatus: Int? = null,
    ): BaseApiResult {
        // Order path: each offer becomes an OFFER item, and reservation dates are sent only for
        // reservable offers. On this path the promo code is not part of the request; only the
        // wallet path sends it.
        if (!useWalletApi) {
            val cart = offers.map {
                OrderItem(
                    orderItemType = OrderItemType.OFFER,
                    orderItemId = it.offerId,
                    reserveStartDate = if (it.isReservable) it.startDate else null,
                    reserveEndDate = if (it.isReservable) it.endDate else null,
                    quantity = it.quantity.value.toInt()
                )
            }
            val json = gson.toJson(cart)
            // The SDK response is reduced to validity, message and error code. paymentMethodId is
            // forwarded as given, including null.
            return createOrder(
                altazo.deviceId, accountId, altazo.appKey, null, currencyType, json, paymentMethodId
            ).let {
                BaseApiResult(it.isValid, it.message, it.errorCode)
            }
        } else {
            // Wallet path: reservation dates are also sent only for reservable offers, and the
            // promo code is sent with the cart.
            val cart = offers.map {
                WalletOfferItem(
                    offerId = it.offerId,
                    quantity = it.quantity.value.toInt(),
                    reserveStartDate = if (it.isReservable) it.startDate else null,
                    reserveEndDate = if (it.isReservable) it.endDate else null
                )
            }
            val json = gson.toJson(cart)
            LogCat.d(
                TAG, "creating transaction with promo code \"${promoCode?.code}\" for cart: $json"
            )
            // offerId and offerLocationId are null, so the purchased items come only from the JSON
            // cart. walletStatus is forwarded as status and may be null.
            return addWallet(
                accountId = accountId,
                offerId = null,
                offerLocationId = null,
                offerCart = json,
                promoCode = promoCode?.code,
                currencyType = currencyType,
                status = walletStatus
            ).let {
                BaseApiResult(it.isValid, it.message, it.errorCode)
            }
        }
    }

    /**
     * Fetches one page of the account's orders, paged by start and limit. Each filter that is left
     * null is sent as null.
     */
    suspend fun fetchPurchaseOrders(
        accountId: Long,
        start: Int? = null,
        limit: Int? = null,
        descending: Boolean? = null,
        useWalletApi: Boolean = false,
        offerType: OfferType? = null,
        specialOfferType: SpecialOfferType? = null,
        keyword: String? = null,
        redeemableStartDate: Long? = null,
        redeemableEndDate: Long? = null,
        startedSince: Long? = null,
        startedBefore: Long? = null,
        endedSince: Long? = null,
        endedBefore: Long? = null,
        statuses: List<Long>? = null
    ): TypedListApiResult<PurchaseOrder> {
        if (!useWalletApi) {
            // The arguments are positional. A single offerType or specialOfferType is wrapped in a
            // one-element list, and null stays null rather than becoming an empty list.
            return searchOrders(
                altazo.deviceId,
                accountId,
                altazo.appKey,
                start,
                limit,
                descending,
                true,
                null,
                null,
                null,
                null,
                null,
                offerType?.let { listOf(it) },
                specialOfferType?.let { listOf(it) },
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                keyword,
                redeemableStartDate,
                redeemableEndDate,
                startedSince,
                startedBefore,
                endedSince,
                endedBefore
            ).let { items ->
                TypedListApiResult(
                    items = items.items.map { PurchaseOrder(it) },
                    success = items.isValid,
                    errorMsg = items.message,
                    errorCode = items.errorCode,
                    hasMoreResults = items.hasMoreResults()
                )
            }
        } else {
            // Wallet path: restricted to the application's categories and to
            // OfferTransactionApiMap.CREATED. A null statuses list is sent as an empty list.
            return searchWalletOffers(
                altazo.deviceId,
                accountId,
                keyword,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                offerType,
                null,
                specialOfferType,
                null,
                AppCommonApplication.getApplicationCategories(),
                null,
                null,
                OfferTransactionApiMap.CREATED,
                descending,
                start,
                limit,
                null,
                null,
                redeemableStartDate,
                redeemableEndDate,
                null,
                startedSince,
                startedBefore,
                endedSince,
                endedBefore,
                true,
                statuses ?: emptyList(),
                null,
                false
            ).let { items ->
                TypedListApiResult(
                    items = items.items.map { PurchaseOrder(it) },
                    success = items.isValid,
                    errorMsg = items.message,
                    errorCode = items.errorCode,
                    hasMoreResults = items.hasMoreResults()
                )
            }
        }
    }

    /**
     * Fetches a single purchase order. An invalid response on either path yields an empty
     * PurchaseOrder() instead of a partially filled one.
     */
    suspend fun fetchPurchaseOrder(
        accountId: Long,
        purchaseOrderId: Long,
        externalOrderId: String?,
        useWalletApi: Boolean = false,
        location: Location? = null
    ): PurchaseOrder {
        if (!useWalletApi) {
            val result = getOrder(altazo.deviceId, accountId, purchaseOrderId, externalOrderId)
            return if (result.isValid) PurchaseOrder(result.item) else PurchaseOrder()
        } else {
            // Here purchaseOrderId is used as the wallet transaction id; externalOrderId is not
            // sent on this path, and location is forwarded.
            val altResult = getOfferTransaction(
                altazo.deviceId, accountId, purchaseOrderId, null, location, null, null, true
            )
            return if (altResult.isValid) PurchaseOrder(altResult) else PurchaseOrder()
        }
    }

    /**
     * Like fetchPurchaseOrders but with no filters. The order path passes false where
     * fetchPurchaseOrders passes true at the same argument position.
     */
    suspend fun fetchOffers(
        accountId: Long,
        start: Int? = null,
        limit: Int? = null,
        descending: Boolean? = null,
        useWalletApi: Boolean = false
    ): TypedListApiResult<PurchaseOrder> {
        if (!useWalletApi) {
            return searchOrders(
                altazo.deviceId, accountId, altazo.appKey, start, limit, descending, false
            ).let { items ->
                TypedListApiResult(
                    items = items.items.map { PurchaseOrder(it) },
                    success = items.isValid,
                    errorMsg = items.message,
                    errorCode = items.errorCode,
                    hasMoreResults = items.hasMoreResults()
                )
            }
        } else {
            // Instead of the application categories, this call sends the fixed list
            // listOf(133275L) at the category position.
            val results = searchWalletOffers(
                altazo.deviceId,
                accountId,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                listOf(133275L),
                null,
                null,
                OfferTransactionApiMap.CREATED,
                descending,
                start,
                limit,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                false
            )
            // The arguments are positional, in the same order as the named arguments used
            // elsewhere: items, success, message, error code, more-results flag.
            return TypedListApiResult(
                results.items.map { PurchaseOrder(it) },
                results.isValid,
                results.message,
                results.errorCode,
                results.hasMoreResults()
            )
        }
    }

    /**
     * purchaseItemId is sent as the wallet transaction id. An invalid response yields an empty
     * PurchaseItem().
     */
    suspend fun updatePurchaseItemStatus(
        accountId: Long, purchaseItemId: Long, status: Int
    ): PurchaseItem {
        val response = updateWalletOfferStatus(
            accountId = accountId,
            transactionId = purchaseItemId,
            status = status
        )
        return if (response.isValid) PurchaseItem(response) else PurchaseItem()
    }

    suspend fun updateExternalReservationStatus(
        accountId: Long, purchaseItemId: Long, status: Int
    ): PurchaseItem {
        // Sends exactly the same status update as updatePurchaseItemStatus.
        return updatePurchaseItemStatus(accountId, purchaseItemId, status)
    }

    /** Used for ordering of items */
    data class OrderItem(
        val orderItemType: OrderItemType,
        val orderItemId: Long? = null,
        val orderCustomType: String? = null,
        val orderCustomId: Long? = null,
        val retailerLocationId: Long? = null,
        val reserveStartDate: Long? = null,
        val reserveEndDate: Long? = null,
        val quantity: Int? = null,
        val amount: Double? = null,
        val message: String? = null,
        val groupId: Long? = null,
        val offerName: String? = null,
        val tax: Double? = null
    ) {

        companion object {
            /**
             * Builds a single CUSTOM order item for an audience, with quantity 1 and the audience
             * id as the custom id. The price is converted to a Double, so 500 becomes an amount of
             * 500.0.
             */
            fun from(
                audience: AudienceResponse, price: Long
            ) = OrderItem(
                orderItemType = OrderItemType.CUSTOM, // always custom
                orderCustomType = "CUSTOM",
                orderCustomId = audience.id,
                quantity = 1,
                amount = price.toDouble()
            )
        }
    }

    /** Used for ordering of items */
    private data class WalletOfferItem(
        val offerId: Long,
        val quantity: Int,
        val reserveStartDate: Long? = null,
        val reserveEndDate: Long? = null
    )
}
