package com.altazo.sdk.api.billing;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.CurrencyType;
import com.altazo.sdk.enums.OfferType;
import com.altazo.sdk.enums.OrderItemType;
import com.altazo.sdk.enums.SpecialOfferType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.OrderSearchResponse;
import com.altazo.sdk.responses.WrappedOrderResponse;
import java.util.Map;

/**
 * PurchaseOrderApi. Routes found in the PurchaseOrder controller.
 */

public class PurchaseOrderApi extends AltazoApi {

    public PurchaseOrderApi(Altazo altazo) {
        super(altazo);

        TAG = "PurchaseOrderApi";
    }

    /**
     * Calls /order/create.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedOrderResponse> createOrder(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/order/create",
                RequestType.POST,
                WrappedOrderResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("currencyType", CurrencyType.class);
                    paramBuilder.buildParam("cart", String.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("description", String.class);
                    paramBuilder.buildParam("paymentMethodId", Long.class);
                    paramBuilder.buildParam("externalOrderId", String.class);
                    paramBuilder.buildParam("externalPaymentId", String.class);
                    paramBuilder.buildParam("externalDate", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /order/delete.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> deleteOrder(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/order/delete",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class)
                            .isRequired();
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("orderId", Long.class)
                            .isRequired();

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /order/get.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedOrderResponse> getOrder(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/order/get",
                RequestType.POST,
                WrappedOrderResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class)
                            .isRequired();
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("orderId", Long.class);
                    paramBuilder.buildParam("externalOrderId", String.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /order/search.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<OrderSearchResponse> searchOrders(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/order/search",
                RequestType.POST,
                OrderSearchResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);
                    paramBuilder.buildParam("descending", Boolean.class);
                    paramBuilder.buildParam("activeOnly", Boolean.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("orderItemTypes", OrderItemType.class)
                            .isList();
                    paramBuilder.buildParam("orderItemIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("orderCustomTypes", String.class)
                            .isList();
                    paramBuilder.buildParam("orderCustomIds", String.class)
                            .isList();
                    paramBuilder.buildParam("sortField", String.class);
                    paramBuilder.buildParam("offerTypes", OfferType.class)
                            .isList();
                    paramBuilder.buildParam("specialOfferTypes", SpecialOfferType.class)
                            .isList();
                    paramBuilder.buildParam("categoryIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("filterIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("offerAudienceIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("transactionAudienceIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("offerIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("offerLocationIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("retailerIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("retailerLocationIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("statuses", Integer.class)
                            .isList();
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("redeemableStartDate", Long.class);
                    paramBuilder.buildParam("redeemableEndDate", Long.class);
                    paramBuilder.buildParam("startedSince", Long.class);
                    paramBuilder.buildParam("startedBefore", Long.class);
                    paramBuilder.buildParam("endedSince", Long.class);
                    paramBuilder.buildParam("endedBefore", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /order/update.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedOrderResponse> updateOrder(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/order/update",
                RequestType.POST,
                WrappedOrderResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("orderId", Long.class);
                    paramBuilder.buildParam("paymentTransactionId", Long.class);
                    paramBuilder.buildParam("currencyType", CurrencyType.class);
                    paramBuilder.buildParam("cart", String.class);
                    paramBuilder.buildParam("paymentMethodId", Long.class);
                    paramBuilder.buildParam("externalPaymentId", String.class);
                    paramBuilder.buildParam("externalDate", Long.class);
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("description", String.class);

                    return paramBuilder;
                },
                callback);
    }
}
