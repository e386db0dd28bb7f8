package com.altazo.sdk.api.billing;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.PaymentMethodApiMap;
import com.altazo.sdk.enums.PaymentMethodProvider;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.PaymentTypesResponse;
import com.altazo.sdk.responses.PaymentTypesSearchResponse;
import java.util.Map;

/**
 * BillingInfoApi. Routes found in the BillingInfo controller.
 */

public class BillingInfoApi extends AltazoApi {

    public BillingInfoApi(Altazo altazo) {
        super(altazo);

        TAG = "BillingInfoApi";
    }

    /**
     * Calls /billing/add.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<PaymentTypesResponse> addPaymentMethod(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/billing/add",
                RequestType.POST,
                PaymentTypesResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("accountName", String.class);
                    paramBuilder.buildParam("firstName", String.class);
                    paramBuilder.buildParam("lastName", String.class);
                    paramBuilder.buildParam("address", String.class);
                    paramBuilder.buildParam("city", String.class);
                    paramBuilder.buildParam("state", String.class);
                    paramBuilder.buildParam("postalCode", String.class);
                    paramBuilder.buildParam("country", String.class);
                    paramBuilder.buildParam("phone", String.class);
                    paramBuilder.buildParam("creditCardNumber", String.class);
                    paramBuilder.buildParam("expirationDate", String.class);
                    paramBuilder.buildParam("ccv", String.class);
                    paramBuilder.buildParam("accountNumber", String.class);
                    paramBuilder.buildParam("bankName", String.class);
                    paramBuilder.buildParam("routingNumber", String.class);
                    paramBuilder.buildParam("paymentMethodNickname", String.class);
                    paramBuilder.buildParam("taxId", String.class);
                    paramBuilder.buildParam("defaultPaymentMethod", Boolean.class);
                    paramBuilder.buildParam("authToken", String.class);
                    paramBuilder.buildParam("provider", PaymentMethodProvider.class);
                    paramBuilder.buildParam("providerCustomerProfileId", String.class);
                    paramBuilder.buildParam("providerPaymentProfileId", String.class);
                    paramBuilder.buildParam("metaData", String.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /billing/credit.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> addToBalance(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/billing/credit",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("addFunds", Double.class)
                            .isRequired();

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /billing/crypto/contract/create.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<PaymentTypesResponse> createSmartContract(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/billing/crypto/contract/create",
                RequestType.POST,
                PaymentTypesResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("paymentMethodId", Long.class);
                    paramBuilder.buildParam("tokenName", String.class);
                    paramBuilder.buildParam("tokenSymbol", String.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /billing/crypto/get.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<PaymentTypesResponse> getCryptoBalance(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/billing/crypto/get",
                RequestType.POST,
                PaymentTypesResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("ownerAccountId", Long.class);
                    paramBuilder.buildParam("paymentMethodId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /billing/get.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<PaymentTypesResponse> getPaymentMethod(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/billing/get",
                RequestType.POST,
                PaymentTypesResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("paymentMethodId", Long.class);
                    paramBuilder.buildParam("getCurrentBalance", Boolean.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /billing/purchase/cardonfile.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> purchaseWithCardOnFile(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/billing/purchase/cardonfile",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("offerId", Long.class);
                    paramBuilder.buildParam("offerLocationId", Long.class);
                    paramBuilder.buildParam("offerTransactionId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /billing/purchase/creditonfile.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> purchaseWithCreditOnFile(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/billing/purchase/creditonfile",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("offerId", Long.class);
                    paramBuilder.buildParam("offerLocationId", Long.class);
                    paramBuilder.buildParam("offerTransactionId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /billing/purchase/newcard.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> purchaseWithNewCard(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/billing/purchase/newcard",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("offerId", Long.class);
                    paramBuilder.buildParam("offerLocationId", Long.class);
                    paramBuilder.buildParam("firstName", String.class);
                    paramBuilder.buildParam("lastName", String.class);
                    paramBuilder.buildParam("address", String.class);
                    paramBuilder.buildParam("city", String.class);
                    paramBuilder.buildParam("state", String.class);
                    paramBuilder.buildParam("postalCode", String.class);
                    paramBuilder.buildParam("phone", String.class);
                    paramBuilder.buildParam("creditCardNumber", String.class);
                    paramBuilder.buildParam("expirationDate", String.class);
                    paramBuilder.buildParam("ccv", String.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /billing/search.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<PaymentTypesSearchResponse> searchPaymentMethod(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/billing/search",
                RequestType.POST,
                PaymentTypesSearchResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("provider", PaymentMethodProvider.class);
                    paramBuilder.buildParam("type", String.class);
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("sortField", PaymentMethodApiMap.class);
                    paramBuilder.buildParam("descending", Boolean.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /billing/update.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<PaymentTypesResponse> updatePaymentMethod(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/billing/update",
                RequestType.POST,
                PaymentTypesResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("paymentMethodId", Long.class);
                    paramBuilder.buildParam("firstName", String.class);
                    paramBuilder.buildParam("lastName", String.class);
                    paramBuilder.buildParam("address", String.class);
                    paramBuilder.buildParam("city", String.class);
                    paramBuilder.buildParam("state", String.class);
                    paramBuilder.buildParam("postalCode", String.class);
                    paramBuilder.buildParam("country", String.class);
                    paramBuilder.buildParam("phone", String.class);
                    paramBuilder.buildParam("creditCardNumber", String.class);
                    paramBuilder.buildParam("expirationDate", String.class);
                    paramBuilder.buildParam("ccv", String.class);
                    paramBuilder.buildParam("accountNumber", String.class);
                    paramBuilder.buildParam("bankName", String.class);
                    paramBuilder.buildParam("routingNumber", String.class);
                    paramBuilder.buildParam("defaultPaymentMethod", Boolean.class);
                    paramBuilder.buildParam("paymentMethodNickname", String.class);
                    paramBuilder.buildParam("taxId", String.class);
                    paramBuilder.buildParam("providerCustomerProfileId", String.class);
                    paramBuilder.buildParam("providerPaymentProfileId", String.class);
                    paramBuilder.buildParam("metaData", String.class);

                    return paramBuilder;
                },
                callback);
    }
}
