package com.altazo.common.api

import com.altazo.sdk.api.billing.PurchaseOrderApi
import com.altazo.sdk.enums.CurrencyType
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.OrderItemType
import com.altazo.sdk.enums.SpecialOfferType
import com.altazo.sdk.responses.OrderSearchResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.WrappedOrderResponse
import kotlinx.coroutines.withContext

/**
 * Each call switches to dispatcher with withContext, so callers may start these from any coroutine
 * context. deviceId and appKey default to the shared altazo values, so callers pass them only to
 * override a specific request.
 */
interface IPurchaseOrderClient: IClient {

    /**
     * Creates a purchase order.
     * @param deviceId - ID of the device.
     * @param accountId - ID of the account that will create the order.
     * @param description - (Optional) text description of the purchase order (null default).
     * @param currencyType - (Optional) currency of this order (null default).
     * @param externalOrderId - (Optional) Id of the order from an external system (null default).
     * @param externalPaymentId - (Optional) Transaction id for payment processing through a external system (null default).
     * @param externalDate - (Optional) Date of the order creation from an external system (null default).
     */
    suspend fun createOrder(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        appKey: String = altazo.appKey,
        description: String? = null,
        currencyType: CurrencyType? = null,
        cart: String,
        paymentMethodId: Long? = null,
        externalOrderId: String? = null,
        externalPaymentId: String? = null,
        externalDate: Long? = null
    ): WrappedOrderResponse = withContext(dispatcher) {
        // The map's values are non-null, so nullable arguments such as description cannot be
        // stored as null here. Whether an absent option is sent at all is left to add, and every
        // optional parameter in this interface relies on that.
        val params = mutableMapOf<String, Any>()
        params.add("deviceId", deviceId)
        params.add("accountId", accountId)
        params.add("appKey", appKey)
        params.add("description", description)
        params.add("currencyType", currencyType)
        params.add("cart", cart)
        params.add("paymentMethodId", paymentMethodId)
        params.add("externalOrderId", externalOrderId)
        params.add("externalPaymentId", externalPaymentId)
        params.add("externalDate", externalDate)
        // The constructor reference passed to processCall decides the response type. Changing
        // WrappedOrderResponse here changes what the caller receives.
        altazo.api().purchaseOrderApi().createOrder(params).processCall(::WrappedOrderResponse)
    }

    /**
     * Delete an order.
     * @param deviceId - ID of the device.
     * @param accountId - ID of the account.
     * @param orderId - Order ID.
     */
    suspend fun deleteOrder(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        orderId: Long
    ): AltazoResponse = withContext(dispatcher) {
        // Deleting needs both accountId and orderId, with no optional fields. The result is a
        // plain AltazoResponse rather than an order wrapper.
        val params = mutableMapOf<String, Any>()
        params.add("deviceId", deviceId)
        params.add("accountId", accountId)
        params.add("orderId", orderId)
        altazo.api().purchaseOrderApi().deleteOrder(params).processCall(::AltazoResponse)
    }

    /**
     * Get an order.
     * @param deviceId - ID of the device.
     * @param accountId - ID of the account.
     * @param orderId - (Optional) Order ID.
     * @param externalOrderId - (Optional) Id of the order from an external system.
     */
    suspend fun getOrder(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        orderId: Long? = null,
        externalOrderId: String? = null
    ): WrappedOrderResponse = withContext(dispatcher) {
        // orderId and externalOrderId are both optional, and nothing here requires either one. The
        // lookup key is whichever of them the caller supplies.
        val params = mutableMapOf<String, Any>()
        params.add("deviceId", deviceId)
        params.add("accountId", accountId)
        params.add("orderId", orderId)
        params.add("externalOrderId", externalOrderId)
        altazo.api().purchaseOrderApi().getOrder(params).processCall(::WrappedOrderResponse)
    }

    /**
     * Search orders for an account.
     * @param deviceId - ID of the device.
     * @param accountId - ID of the account.
     * @param start - (Optional) Offset from start of results to start when retrieving results.
     * @param limit - (Optional) Max number of results to retrieve.
     * @param activeOnly - (Optional) Only fetch active purchase orders.
     * @param sortField - (Optional) Sort results by a field.
     * @param descending - (Optional) Sort results descending.
     * @param keyword - (Optional) Search on keyword.
     */
    suspend fun searchOrders(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        appKey: String = altazo.appKey,
        start: Int? = null,
        limit: Int? = null,
        descending: Boolean? = null,
        activeOnly: Boolean? = null,
        orderItemTypes: List<OrderItemType>? = null,
        orderItemIds: List<Long>? = null,
        orderCustomTypes: List<String>? = null,
        orderCustomIds: List<String>? = null,
        sortField: PurchaseOrderApi? = null,
        offerTypes: List<OfferType>? = null,
        specialOfferTypes: List<SpecialOfferType>? = null,
        categoryIds: List<Long>? = null,
        filterIds: List<Long>? = null,
        offerAudienceIds: List<Long>? = null,
        transactionAudienceIds: List<Long>? = null,
        offerIds: List<Long>? = null,
        offerLocationIds: List<Long>? = null,
        retailerIds: List<Long>? = null,
        retailerLocationIds: List<Long>? = null,
        statuses: List<Int>? = null, //order statuses
        keyword: String? = null,
        redeemableStartDate: Long? = null,
        redeemableEndDate: Long? = null,
        startedSince: Long? = null,
        startedBefore: Long? = null,
        endedSince: Long? = null,
        endedBefore: Long? = null
    ): OrderSearchResponse = withContext(dispatcher) {
        // Every filter list defaults to null. Only the filters the caller actually sets can narrow
        // the search; the rest are handed to add as absent values.
        val params = mutableMapOf<String, Any>()
        params.add("deviceId", deviceId)
        params.add("accountId", accountId)
        params.add("appKey", appKey)
        params.add("start", start)
        params.add("limit", limit)
        params.add("descending", descending)
        params.add("activeOnly", activeOnly)
        params.add("orderItemTypes", orderItemTypes)
        params.add("orderItemIds", orderItemIds)
        params.add("orderCustomTypes", orderCustomTypes)
        params.add("orderCustomIds", orderCustomIds)
        params.add("sortField", sortField)
        params.add("offerTypes", offerTypes)
        params.add("specialOfferTypes", specialOfferTypes)
        params.add("categoryIds", categoryIds)
        params.add("filterIds", filterIds)
        params.add("offerAudienceIds", offerAudienceIds)
        params.add("transactionAudienceIds", transactionAudienceIds)
        params.add("offerIds", offerIds)
        params.add("offerLocationIds", offerLocationIds)
        params.add("retailerIds", retailerIds)
        params.add("retailerLocationIds", retailerLocationIds)
        params.add("statuses", statuses)
        params.add("keyword", keyword)
        params.add("redeemableStartDate", redeemableStartDate)
        params.add("redeemableEndDate", redeemableEndDate)
        params.add("startedSince", startedSince)
        params.add("startedBefore", startedBefore)
        params.add("endedSince", endedSince)
        params.add("endedBefore", endedBefore)
        // start and limit page the results and are sent only if the caller sets them. Any default
        // paging comes from elsewhere.
        altazo.api().purchaseOrderApi().searchOrders(params).processCall(::OrderSearchResponse)
    }


    /**
     * Update an order.
     *
     * @param deviceId - ID of the device.
     * @param accountId - ID of the account.
     * @param orderId - ID of the order to update.
     * @param paymentTransactionId - (Optional) Payment transaction used for payment of this order.
     * @param description - (Optional) text description of the purchase order.
     * @param externalPaymentId - (Optional) Transaction id for payment processing through a merchant system.
     * @param externalDate - (Optional) Date of the order creation from an merchant system.
     */
    suspend fun updateOrder(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        orderId: Long,
        paymentTransactionId: Long? = null,
        appKey: String = altazo.appKey,
        description: String? = null,
        currencyType: CurrencyType? = null,
        cart: String,
        paymentMethodId: Long? = null,
        externalPaymentId: String? = null,
        externalDate: Long? = null
    ): WrappedOrderResponse = withContext(dispatcher) {
        // cart is a required argument here as in createOrder, so every update must send a cart
        // string. Other fields are optional and go through add like any other value.
        val params = mutableMapOf<String, Any>()
        params.add("deviceId", deviceId)
        params.add("accountId", accountId)
        params.add("orderId", orderId)
        params.add("paymentTransactionId", paymentTransactionId)
        params.add("appKey", appKey)
        params.add("description", description)
        params.add("currencyType", currencyType)
        params.add("cart", cart)
        params.add("paymentMethodId", paymentMethodId)
        params.add("externalPaymentId", externalPaymentId)
        params.add("externalDate", externalDate)
        altazo.api().purchaseOrderApi().updateOrder(params).processCall(::WrappedOrderResponse)
    }
}
