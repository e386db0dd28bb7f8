package com.altazo.sdk.api.offers;

import com.altazo.playfield.networkcore.PFMessageOutputStream;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.PromoType;
import com.altazo.sdk.responses.PromoCodeResponse;
import com.altazo.sdk.responses.PromoCodeSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.support.unsigned.UNumber;

import java.util.Map;

/**
 *
 * SDK accessor for Altazo Promo Codes
 *
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class PromoCodeApi extends AltazoApi {

    /**
     * Constructor
     *
     * @param altazo Altazo
     */
    public PromoCodeApi(Altazo altazo) {
        super(altazo);
        TAG = "PromoCodeApi";
    }

    /**
     * Create a Promo Code.
     *
     * @params   deviceId             String
     * @params   accountId            Long
     * @params   code                 *String  Promo code (required)
     * @params   name                 *String  Name of Promo Code (required)
     * @params   value                *Integer Value of offer (required)
     * @params   promoType            *PromoType (required)
     * @params   startDate            *Long Date when the offer is available (required)
     * @params   endDate              *Long Date when the offer is no longer available (required)
     * @params   locationIds          List<Long>  Location ids where this promo is available
     * @params   offerIds             List<Long> Offer ids applicable for this promo
     * @params   active               Boolean  If promo is active or not (default: true)
     * @params   appKey               String
     * @params   metaData             String  Meta Data associated with the promo
     * @param handler Additional arguments passed to the call
     *
     */
    public AltazoApiCall<PromoCodeResponse> createPromoCode(Map<String, Object> params,
                                                            Object... handler) {
        return this.createCall(this, params, UNumber.g(""),
                "/promo/create", RequestType.POST, PromoCodeResponse.class, new ConfigParams() {
                    public ParamBuilder params(ParamBuilder builder) {

                        builder.buildParam("deviceId", String.class);
                        builder.buildParam("accountId", Long.class);
                        builder.buildParam("code", String.class).isRequired(); // Promo code (required)
                        builder.buildParam("name", String.class).isRequired(); // Name of Promo Code (required)
                        builder.buildParam("value", Integer.class).isRequired(); // Value of offer (required)
                        builder.buildParam("promoType", PromoType.class).isRequired(); // (required)
                        builder.buildParam("startDate", Long.class).isRequired(); // Date when the offer is available (required)
                        builder.buildParam("endDate", Long.class).isRequired(); // Date when the offer is no longer available (required)
                        builder.buildParam("locationIds", Long.class).isList(); // Location ids where this promo is available
                        builder.buildParam("offerIds", Long.class).isList(); // Offer ids applicable for this promo
                        builder.buildParam("active", Boolean.class).defaultValue(true); // If promo is active or not (default: true)
                        builder.buildParam("appKey", String.class);
                        builder.buildParam("metaData", String.class); // Meta Data associated with the promo

                        return builder;
                    }

                }
        , handler);
    }

    /**
     * Delete Promo Code
     *
     * @params   deviceId              DeviceId of the client
     * @params   accountId             Account Id
     * @params   promoId               The id of the promo (required)
     *
     * @param handler Additional arguments passed to the call
     *
     */
    public AltazoApiCall<AltazoResponse> deletePromoCode(Map<String, Object> params,
                                                         Object... handler) {
        return this.createCall(this, params, UNumber.g(""),
                "/promo/delete", RequestType.POST, AltazoResponse.class, new ConfigParams() {
                    public ParamBuilder params(ParamBuilder builder) {

                        builder.buildParam("deviceId", String.class);
                        builder.buildParam("accountId", Long.class);
                        builder.buildParam("promoId", Long.class).isRequired();

                        return builder;
                    }

                }
        , handler);
    }

    /**
     *  Get a Promo Code.
     *
     * @params   deviceId             DeviceId of the client
     * @params   accountId            Account Id
     * @params   promoId              The id of the promo (required)
     *
     * @param handler Additional arguments passed to the call
     *
     */
    public AltazoApiCall<PromoCodeResponse> getPromoCode(Map<String, Object> params,
                                                         Object... handler) {
        return this.createCall(this, params, PFMessageOutputStream.flipXorChars(""),
                "/promo/get", RequestType.POST, PromoCodeResponse.class, new ConfigParams() {
                    public ParamBuilder params(ParamBuilder builder) {

                        builder.buildParam("deviceId", String.class);
                        builder.buildParam("accountId", Long.class);
                        builder.buildParam("promoId", Long.class).isRequired();

                        return builder;
                    }

                }
        , handler);
    }

    /**
     * Search for Promo Codes.
     *
     * @params   deviceId             DeviceId of the client
     * @params   accountId            Account Id
     * @params   appKey               Application key
     * @params   globalOnly           Return global promo codes only
     * @params   keyword              String to search
     * @params   promoTypes           List of PromoTypes to search for
     * @params   retailerLocationId   Find promo codes associated with
     *     a specific retailer location
     * @params   sortField            Column to sort on Default: ""
     * @params   descending           Sort descending Default: false
     * @params   start                What record to start at Default:
     *     0
     * @params   limit                limit  amount Default 20
     * @params   activeOnly           Select only active Default: true
     *
     * @param handler Additional arguments passed to the call
     *
     */
    public AltazoApiCall<PromoCodeSearchResponse> searchPromoCode(Map<String, Object> params,
                                                                  Object... handler) {
        return this.createCall(this, params, UNumber.g(""),
                "/promo/search", RequestType.POST, PromoCodeSearchResponse.class, new ConfigParams() {
                    public ParamBuilder params(ParamBuilder builder) {

                        builder.buildParam("deviceId", String.class);
                        builder.buildParam("accountId", Long.class);
                        builder.buildParam("appKey", String.class);
                        builder.buildParam("globalOnly", Boolean.class);
                        builder.buildParam("keyword", String.class);
                        builder.buildParam("promoTypes", PromoType.class).isList();
                        builder.buildParam("retailerLocationId", Long.class);
                        builder.buildParam("sortField", String.class).defaultValue("");
                        builder.buildParam("descending", Boolean.class).defaultValue(false);
                        builder.buildParam("start", Integer.class).defaultValue(0);
                        builder.buildParam("limit", Integer.class).defaultValue(20);
                        builder.buildParam("activeOnly", Boolean.class).defaultValue(true);

                        return builder;
                    }

                }
        , handler);
    }

    /**
     * Update a Promo Code.
     *
     * @params   deviceId             DeviceId of the client
     * @params   accountId            Account Id
     * @params   appKey               Application key
     * @params   promoId              The id of the promo Code (required)
     * @params   code                 Promo code
     * @params   name                 Name of Promo Code
     * @params   value                Value of offer
     * @params   promoType            Type of promo
     * @params   startDate            Date when the offer is available
     * @params   endDate              Date when the offer is no longer
     *     available
     * @params   locationIds          Location ids where this promo is
     *     available
     * @params   offerIds             Offer ids applicable for this
     *     promo
     * @params   active               If promo is active or not
     * @params   metaData             Meta Data associated with the
     *     promo
     *
     * @param handler Additional arguments passed to the call
     *
     */
    public AltazoApiCall<PromoCodeResponse> updatePromoCode(Map<String, Object> params,
                                                            Object... handler) {
        return this.createCall(this, params, PFMessageOutputStream.flipXorChars(""),
                "/promo/update", RequestType.POST, PromoCodeResponse.class, new ConfigParams() {
                    public ParamBuilder params(ParamBuilder builder) {

                        builder.buildParam("deviceId", String.class);
                        builder.buildParam("accountId", Long.class);
                        builder.buildParam("appKey", String.class);
                        builder.buildParam("promoId", Long.class).isRequired();
                        builder.buildParam("code", String.class);
                        builder.buildParam("name", String.class);
                        builder.buildParam("value", Integer.class);
                        builder.buildParam("promoType", PromoType.class);
                        builder.buildParam("startDate", Long.class);
                        builder.buildParam("endDate", Long.class);
                        builder.buildParam("locationIds", Long.class).isList();
                        builder.buildParam("offerIds", Long.class).isList();
                        builder.buildParam("active", Boolean.class);
                        builder.buildParam("metaData", String.class);

                        return builder;
                    }

                }
        , handler);
    }
}
