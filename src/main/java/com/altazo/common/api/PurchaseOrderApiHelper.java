package com.altazo.common.api;

import com.google.gson.reflect.TypeToken;
import com.altazo.sdk.data.OrderItemRequest;
import com.altazo.sdk.enums.CurrencyType;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.OrderSearchResponse;
import com.altazo.sdk.responses.WrappedOrderResponse;

import java.util.List;

public class PurchaseOrderApiHelper extends BaseApiHelper {
    public PurchaseOrderApiHelper(AltazoApiHelper altazoApiHelper) {
        super(altazoApiHelper);
    }


    /**
     * Method to search for order by application
     *
     * @param accountId  - accountId
     * @param start      - start
     * @param limit      - limit
     * @param descending - descending
     * @param activeOnly - activeOnly
     */
    public void performSearchOrders(Long accountId, Integer start, Integer limit, Boolean descending, Boolean activeOnly, final IOnFinished<OrderSearchResponse> finished) {
        // When a call is already running, this returns without invoking finished, so no callback
        // arrives for this request.
        if (isRunning()) return;
        processCommonParams();
        // Only accountId is guarded, so it is omitted when null. The other values are always
        // handed to add, including nulls.
        if (accountId != null)
            add("accountId", accountId);
        // The app key always comes from the shared altazo instance, not from a parameter.
        add("appKey", altazo().getAppKey());
        add("start", start);
        add("limit", limit);
        add("descending", descending);
        add("activeOnly", activeOnly);
        processApiCall(altazo().api().purchaseOrderApi().searchOrders(params()), finished);
    }

    /**
     * Method to update an order
     *
     * @param orderId              - orderId
     * @param paymentTransactionId - paymentTransactionId
     * @param referenceId          - referenceId
     * @param displayCurrencyType  - displayCurrencyType
     * @param cart                 - cart
     * @param paymentMethodId      - paymentMethodId
     * @param externalPaymentId    - externalPaymentId
     * @param externalDate         - externalDate
     */
    public void performUpdateOrder(Long orderId,
                                   Long paymentTransactionId,
                                   String referenceId,
                                   CurrencyType displayCurrencyType,
                                   List<OrderItemRequest> cart,
                                   Long paymentMethodId,
                                   String externalPaymentId,
                                   Long externalDate, final IOnFinished<WrappedOrderResponse> finished) {
        // When a call is already running, this returns without invoking finished.
        if (isRunning()) return;
        processCommonParams();
        add("appKey", altazo().getAppKey());
        add("orderId", orderId);
        add("paymentTransactionId", paymentTransactionId);
        add("referenceId", referenceId);
        // displayCurrencyType is sent under the name "currencyType".
        add("currencyType", displayCurrencyType);
        // The cart is sent as one JSON array string. The TypeToken keeps the OrderItemRequest
        // element type that erasure would otherwise lose.
        add("cart", altazo().getGson().toJson(cart, new TypeToken<List<OrderItemRequest>>() {}.getType()));
        add("paymentMethodId", paymentMethodId);
        add("externalPaymentId", externalPaymentId);
        add("externalDate", externalDate);
        processApiCall(altazo().api().purchaseOrderApi().updateOrder(params()), finished);
    }
}
