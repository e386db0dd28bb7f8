/*
 * Wraps the wallet endpoints as typed call objects; every public method is one endpoint and shares
 * one pattern. Each hands the inherited createCall itself, the caller's map, a decoded string, an
 * endpoint path under /wallet, POST, the response class, a lambda that declares the accepted
 * parameters, and the extra params unchanged. The only state the class sets is the inherited TAG,
 * which the constructor assigns. No shown method depends on another having been called first.
 */
package com.altazo.sdk.api.billing;

import android.location.Location;

import com.altazo.playfield.networkcore.support.MachTimer;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.CurrencyType;
import com.altazo.sdk.enums.OfferTransactionApiMap;
import com.altazo.sdk.enums.OfferType;
import com.altazo.sdk.enums.SpecialOfferType;
import com.altazo.sdk.loader.ResponseWrapper;
import com.altazo.sdk.responses.OfferResponse;
import com.altazo.sdk.responses.OfferTransactionRequestTotalResponse;
import com.altazo.sdk.responses.OfferTransactionResponse;
import com.altazo.sdk.responses.OfferTransactionSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.Map;

/**
 * Wallet Manages the user's Offer wallet which holds the Offer transactions of
 * the account.
 */
public class WalletApi extends AltazoApi {
    /**
     * Instantiates a new api.
     *
     * @param altazo
     *            the altazo
     */
    public WalletApi(final Altazo altazo) {
        super(altazo);
        // TAG is assigned only after super returns, so anything the superclass constructor runs
        // still sees the value TAG had before this line.
        this.TAG = "WalletApi";
    }

    /**
     * Adds an offer transaction to the wallet of the account.
     *
     * @param transactionRequestDict
     *            Dictionary containing the parameters of the endpoint
     * @param params
     *            additional arguments passed on to the call
     * @return AltazoApiCall<AltazoResponse> instance
     */
    public AltazoApiCall<AltazoResponse> addWallet(final Map<String, Object> transactionRequestDict,
            Object... params) {
        // Sends to /wallet/create and types the call with the generic AltazoResponse. No parameter
        // here is marked isRequired, so this declaration enforces neither accountId nor deviceId.
        return this.createCall(this, transactionRequestDict, MachTimer.decodeString(""), "/wallet/create",
                RequestType.POST, AltazoResponse.class, (paramBuilder) -> {
                    // accountId and deviceId are declared separately and without the orRequired
                    // pairing that previewOfferTransaction and searchWalletOffers put on the same
                    // two names.
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("offerId", Long.class);
                    paramBuilder.buildParam("offerLocationId", Long.class);
                    paramBuilder.buildParam("offerCart", String.class);
                    paramBuilder.buildParam("promoCode", String.class);
                    // currencyType is declared with CASH as its default value;
                    // previewOfferTransaction and updateWalletOfferStatus declare the same
                    // default.
                    paramBuilder.buildParam("currencyType", CurrencyType.class)
                            .defaultValue(CurrencyType.CASH);
                    // usePoints is still declared but flagged isDeprecated; currencyType is
                    // declared alongside it.
                    paramBuilder.buildParam("usePoints", Boolean.class).isDeprecated();
                    paramBuilder.buildParam("appKey", String.class);
                    // status is declared with default 0 here, while updateWalletOfferStatus
                    // declares status as required with no default.
                    paramBuilder.buildParam("status", Integer.class).defaultValue(0);
                    return paramBuilder;
                }, params);
    }

    /**
     * Retrieves a transaction based on the transaction id.
     *
     * @param transactionRequestDict
     *            Dictionary containing the parameters of the endpoint
     * @param params
     *            additional arguments passed on to the call
     * @return AltazoApiCall<OfferTransactionResponse> instance
     */
    public AltazoApiCall<OfferTransactionResponse> getOfferTransaction(
            final Map<String, Object> transactionRequestDict, Object... params) {
        // Sends to /wallet/get and types the call with OfferTransactionResponse, the same response
        // class updateWalletOfferStatus uses.
        return this.createCall(this, transactionRequestDict, ResponseWrapper.decodeString(""), "/wallet/get",
                RequestType.POST, OfferTransactionResponse.class, (paramBuilder) -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    // transactionId is the only parameter marked isRequired in this declaration;
                    // the same holds in removeWallet.
                    paramBuilder.buildParam("transactionId", Long.class).isRequired();
                    paramBuilder.buildParam("includeMission", Boolean.class)
                            .defaultValue(Boolean.FALSE);
                    // Only a Location object is declared here, while searchWalletOffers and
                    // updateWalletOfferStatus also declare separate latitude and longitude values.
                    paramBuilder.buildParam("location", Location.class);
                    // returnFullResponse defaults to TRUE for this endpoint, whereas
                    // searchWalletOffers and updateWalletOfferStatus default it to FALSE.
                    paramBuilder.buildParam("returnFullResponse", Boolean.class)
                            .defaultValue(Boolean.TRUE);
                    return paramBuilder;
                }, params);
    }

    /**
     * Previews the totals of an offer transaction, taking the same parameters as
     * addWallet.
     *
     * @param transactionRequestDict
     *            Dictionary containing the parameters of the endpoint
     * @param params
     *            additional arguments passed on to the call
     * @return AltazoApiCall<OfferTransactionRequestTotalResponse> instance
     */
    public AltazoApiCall<OfferTransactionRequestTotalResponse> previewOfferTransaction(
            final Map<String, Object> transactionRequestDict, Object... params) {
        // Sends to /wallet/preview and types the call with OfferTransactionRequestTotalResponse.
        // Compared with addWallet, this declaration adds metaData and the paired
        // deviceId/accountId rule, and it leaves out status.
        return this.createCall(this, transactionRequestDict, MachTimer.decodeString(""), "/wallet/preview",
                RequestType.POST, OfferTransactionRequestTotalResponse.class, (paramBuilder) -> {
                    // deviceId and accountId each carry isRequired together with orRequired naming
                    // the other, so the pair is declared symmetrically. If one side is edited, the
                    // other must be edited to match.
                    paramBuilder.buildParam("deviceId", String.class).isRequired()
                            .orRequired("accountId");
                    paramBuilder.buildParam("accountId", Long.class).isRequired()
                            .orRequired("deviceId");
                    paramBuilder.buildParam("offerId", Long.class);
                    paramBuilder.buildParam("offerLocationId", Long.class);
                    paramBuilder.buildParam("offerCart", String.class);
                    paramBuilder.buildParam("promoCode", String.class);
                    paramBuilder.buildParam("currencyType", CurrencyType.class)
                            .defaultValue(CurrencyType.CASH);
                    paramBuilder.buildParam("usePoints", Boolean.class).isDeprecated();
                    paramBuilder.buildParam("metaData", String.class);
                    paramBuilder.buildParam("appKey", String.class);
                    return paramBuilder;
                }, params);
    }

    /**
     * Removes the offer transaction from the user's wallet.
     *
     * @param transactionRequestDict
     *            Dictionary containing the parameters of the endpoint
     * @param params
     *            additional arguments passed on to the call
     * @return AltazoApiCall<AltazoResponse> instance
     */
    public AltazoApiCall<AltazoResponse> removeWallet(final Map<String, Object> transactionRequestDict,
            Object... params) {
        // Sends to /wallet/delete and types the call with AltazoResponse. It declares just three
        // parameters, and only transactionId is marked isRequired.
        return this.createCall(this, transactionRequestDict, ResponseWrapper.decodeString(""), "/wallet/delete",
                RequestType.POST, AltazoResponse.class, (paramBuilder) -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("transactionId", Long.class).isRequired();
                    return paramBuilder;
                }, params);
    }

    /**
     * Searches for a user's offer transactions held in the wallet.
     *
     * @param WalletRequestDict
     *            Dictionary containing the parameters of the endpoint
     * @param params
     *            additional arguments passed on to the call
     * @return AltazoApiCall<OfferTransactionSearchResponse> instance
     */
    public AltazoApiCall<OfferTransactionSearchResponse> searchWalletOffers(final Map<String, Object> WalletRequestDict,
            Object... params) {
        // Sends to /wallet/search and has the largest declaration in the class. The map argument
        // is the parameter named WalletRequestDict.
        return this.createCall(this, WalletRequestDict, MachTimer.decodeString(""), "/wallet/search",
                RequestType.POST, OfferTransactionSearchResponse.class, (paramBuilder) -> {
                    // This uses the same mirrored deviceId/accountId orRequired pairing as
                    // previewOfferTransaction.
                    paramBuilder.buildParam("deviceId", String.class).isRequired()
                            .orRequired("accountId");
                    paramBuilder.buildParam("accountId", Long.class).isRequired()
                            .orRequired("deviceId");
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("retailerId", Long.class);
                    paramBuilder.buildParam("retailerLocationId", Long.class);
                    paramBuilder.buildParam("offerId", Long.class);
                    paramBuilder.buildParam("offerLocationId", Long.class);
                    paramBuilder.buildParam("offerType", OfferType.class);
                    paramBuilder.buildParam("specialOfferType", SpecialOfferType.class);
                    // categoryIds and statuses are the only parameters marked isList, and both use
                    // Long as their element type.
                    paramBuilder.buildParam("categoryIds", Long.class).isList();
                    // sortField takes an OfferTransactionApiMap value with CREATED as the default.
                    // Together with descending defaulting to TRUE, this sets the order used when
                    // the caller supplies neither.
                    paramBuilder.buildParam("sortField", OfferTransactionApiMap.class)
                            .defaultValue(OfferTransactionApiMap.CREATED);
                    paramBuilder.buildParam("descending", Boolean.class)
                            .defaultValue(Boolean.TRUE);
                    // start and limit default to 0 and 20 respectively.
                    paramBuilder.buildParam("start", Integer.class).defaultValue(0);
                    paramBuilder.buildParam("limit", Integer.class).defaultValue(20);
                    // A Location object and separate latitude and longitude Doubles are all
                    // declared, so a caller can supply either form.
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);
                    // These time-bound parameters are all declared as Long, as are the started,
                    // ended and recurring bounds below.
                    paramBuilder.buildParam("redeemableStartDate", Long.class);
                    paramBuilder.buildParam("redeemableEndDate", Long.class);
                    paramBuilder.buildParam("filterByParentOffer", Boolean.class)
                            .defaultValue(Boolean.FALSE);
                    paramBuilder.buildParam("startedSince", Long.class);
                    paramBuilder.buildParam("startedBefore", Long.class);
                    paramBuilder.buildParam("endedSince", Long.class);
                    paramBuilder.buildParam("endedBefore", Long.class);
                    // The boolean filters redeemed, reservationsOnly, activeOnly and
                    // filterByParentOffer all default to FALSE.
                    paramBuilder.buildParam("redeemed", Boolean.class).defaultValue(Boolean.FALSE);
                    paramBuilder.buildParam("statuses", Long.class).isList();
                    paramBuilder.buildParam("reservationsOnly", Boolean.class)
                            .defaultValue(Boolean.FALSE);
                    paramBuilder.buildParam("activeOnly", Boolean.class).defaultValue(Boolean.FALSE);
                    // returnFullResponse defaults to FALSE here, the opposite of
                    // getOfferTransaction.
                    paramBuilder.buildParam("returnFullResponse", Boolean.class)
                            .defaultValue(Boolean.FALSE);
                    paramBuilder.buildParam("recurringStartedSince", Long.class);
                    paramBuilder.buildParam("recurringStartedBefore", Long.class);
                    paramBuilder.buildParam("recurringExpirationSince", Long.class);
                    paramBuilder.buildParam("recurringExpirationBefore", Long.class);
                    return paramBuilder;
                }, params);
    }

    /**
     * Updates the status of an offer transaction in the user's wallet.
     *
     * @param transactionRequestDict
     *            Dictionary containing the parameters of the endpoint
     * @param params
     *            additional arguments passed on to the call
     * @return AltazoApiCall<OfferResponse> instance
     */

    public AltazoApiCall<OfferTransactionResponse> updateWalletOfferStatus(final Map<String, Object> transactionRequestDict,
            Object... params) {

        // Sends to /wallet/update. The call is typed with OfferTransactionResponse, the class
        // named in the method signature.
        return this.createCall(this, transactionRequestDict, ResponseWrapper.decodeString(""), "/wallet/update",
                RequestType.POST, OfferTransactionResponse.class, (paramBuilder) -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    // Both transactionId and status are marked isRequired, so this is the only
                    // method in the class with two unconditional required parameters.
                    paramBuilder.buildParam("transactionId", Long.class).isRequired();
                    paramBuilder.buildParam("offerLocationId", Long.class);
                    paramBuilder.buildParam("currencyType", CurrencyType.class)
                            .defaultValue(CurrencyType.CASH);
                    paramBuilder.buildParam("usePoints", Boolean.class).isDeprecated();
                    paramBuilder.buildParam("appKey", String.class);
                    // Unlike addWallet, status has no default value here.
                    paramBuilder.buildParam("status", Integer.class).isRequired();
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);
                    paramBuilder.buildParam("metaData", String.class);
                    paramBuilder.buildParam("returnFullResponse", Boolean.class)
                            .defaultValue(Boolean.FALSE);
                    // exceptionMembershipOfferIds is declared as a single String, not with isList
                    // as categoryIds and statuses are.
                    paramBuilder.buildParam("exceptionMembershipOfferIds", String.class);

                    // Every declaration lambda in this class returns the same builder it
                    // configured, and that returned value goes back to createCall.
                    return paramBuilder;
                }, params);
    }
}
