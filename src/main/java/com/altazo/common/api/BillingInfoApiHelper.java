/*
 * Builds the billing requests that add a payment method and fetch the account's payment methods.
 * Each method returns without a callback while the shared helper reports a running call. Otherwise
 * it runs processCommonParams, adds the account id and its arguments to the shared map, and hands
 * the billingInfo api call to processApiCall.
 */
package com.altazo.common.api;

import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.PaymentMethodProvider;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.PaymentTypesResponse;

/**
 * Helper for building billingInfo api calls
 */
public class BillingInfoApiHelper extends BaseApiHelper {
    public BillingInfoApiHelper(AltazoApiHelper altazoApiHelper) {
        super(altazoApiHelper);
    }
    /**
     * Sends the card holder's name, address and phone, the card number, expiry, ccv and nickname,
     * the default flag, the auth token and the provider, all as given. Nothing here checks
     * formats; for example, expirationDate goes out in whatever form the caller wrote it.
     */
    public void performAddPaymentMethod(String firstName,String lastName,String address,String city,String state,String postalCode,String phone,String creditCardNumber,String expirationDate,String ccv,String paymentMethodNickname,Boolean defaultPaymentMethod,String authToken,PaymentMethodProvider provider,IOnFinished<PaymentTypesResponse> oncompleted)
    {
        if(isRunning()) return;

        this.processCommonParams();

        this.add("accountId", this.accountId());
        this.add("firstName", firstName);
        this.add("lastName", lastName);
        this.add("address", address);
        this.add("city", city);
        this.add("state", state);
        this.add("postalCode", postalCode);
        this.add("phone", phone);
        this.add("creditCardNumber", creditCardNumber);
        this.add("expirationDate", expirationDate);
        this.add("ccv", ccv);
        this.add("paymentMethodNickname", paymentMethodNickname);
        this.add("defaultPaymentMethod", defaultPaymentMethod);
        this.add("authToken", authToken);
        this.add("provider", provider);

        AltazoApiCall<PaymentTypesResponse> apiCall = this.altazo().api().billingInfoApi().addPaymentMethod(params());
        processApiCall(apiCall, oncompleted);
    }
    /**
     * Needs only the account id taken from the shared helper.
     */
    public void performGetPaymentMethod(final IOnFinished<PaymentTypesResponse> oncompleted)
    {
        if(isRunning()) return;

        this.processCommonParams();
        this.add("accountId", this.accountId());

        AltazoApiCall<PaymentTypesResponse> apiCall = this.altazo().api().billingInfoApi().getPaymentMethod(params());
        processApiCall(apiCall, oncompleted);
    }
}
