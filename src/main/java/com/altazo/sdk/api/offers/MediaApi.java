package com.altazo.sdk.api.offers;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.BarCodeType;
import com.altazo.sdk.enums.ConditionType;
import com.altazo.sdk.enums.MediaType;
import com.altazo.sdk.enums.OfferApiMap;
import com.altazo.sdk.enums.OfferVisibility;
import com.altazo.sdk.enums.SpecialOfferType;
import com.altazo.sdk.helpers.FieldMapper;
import com.altazo.sdk.responses.MediaOfferSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedMediaOfferResponse;
import com.altazo.support.unsigned.Unsigned;

import java.util.Map;

/**
 * SDK accessor for Altazo Media API
 */
public class MediaApi extends AltazoApi {

    /**
     * Constructor
     *
     * @param altazo Altazo
     */
    public MediaApi(Altazo altazo) {
        super(altazo);
        TAG = "MediaApi";
    }

    /**
     * Create Media.
     *
     * @param handler Additional arguments passed to the call
     * @param params  Map of params.
     *                <p>
     *                {@code *accountId}                                   `Long` (required)<br />
     *                {@code retailerLocationIds}                          `List<Long>`<br />
     *                {@code *title}                                       `String` (required)<br />
     *                {@code subTitle}                                     `String`<br />
     *                {@code details}                                      `String`<br />
     *                {@code subDetails}                                   `String`<br />
     *                {@code finePrint}                                    `String`<br />
     *                {@code barcodeType}                                  `BarCodeType`<br />
     *                {@code barcodeEntry}                                 `String`<br />
     *                {@code externalRedeemOptions}                        `String`<br />
     *                {@code externalUrl}                                  `String`<br />
     *                {@code ticketsRewardType}                            `String`<br />
     *                {@code ticketsReward}                                `Long`<br />
     *                {@code activated}                                    `Long`<br />
     *                {@code expires}                                      `Long`<br />
     *                {@code noExpiration}                                 `Boolean`<br />
     *                {@code availableLimit}                               `Integer`<br />
     *                {@code availableLimitPerUser}                        `Integer`<br />
     *                {@code addedLimit}                                   `Integer`<br />
     *                {@code viewLimit}                                    `Integer`<br />
     *                {@code maxPrints}                                    `Integer`<br />
     *                {@code ticketPriceType}                              `String`<br />
     *                {@code ticketPrice}                                  `Long`<br />
     *                {@code fullPrice}                                    `Double`<br />
     *                {@code discountPrice}                                `Double`<br />
     *                {@code showRemaining}                                `Boolean`<br />
     *                {@code showRedeemed}                                 `Boolean`<br />
     *                {@code replaced}                                     `Boolean`<br />
     *                {@code featured}                                     `Boolean`<br />
     *                {@code specialOfferType}                             `SpecialOfferType`<br />
     *                {@code offerVisibility}                              `OfferVisibility`<br />
     *                {@code categoryIds}                                  `List<Long>`<br />
     *                {@code filterIds}                                    `List<Long>`<br />
     *                {@code active}                                       `Boolean`<br />
     *                {@code barcodeAssetId}                               `Long`<br />
     *                {@code imageAssetId}                                 `Long`<br />
     *                {@code imageAssetId1}                                `Long`<br />
     *                {@code imageAssetId2}                                `Long`<br />
     *                {@code imageAssetId3}                                `Long`<br />
     *                {@code imageAssetId4}                                `Long`<br />
     *                {@code imageAssetId5}                                `Long`<br />
     *                {@code publisher}                                    `String`<br />
     *                {@code redeemableStart}                              `Long`<br />
     *                {@code redeemableEnd}                                `Long`<br />
     *                {@code conditionType}                                `ConditionType`<br />
     *                {@code asin}                                         `String`<br />
     *                {@code catalogNumbers}                               `List<String>`<br />
     *                {@code parentalRating}                               `String`<br />
     *                {@code availabilityDate}                             `Long`<br />
     *                {@code mediaType}                                    `MediaType`<br />
     *                {@code duration}                                     `Integer`<br />
     *                {@code author}                                       `String`<br />
     *                {@code releaseDate}                                  `Long`<br />
     *                {@code collectionIds}                                `List<Long>`<br />
     *                {@code availability}                                 `String`<br />
     *                {@code availabilitySummary}                          `String`<br />
     *                <p>
     *                Required params marked with <code>*</code>.
     * @return AltazoApiCall
     */
    @SuppressWarnings("WeakerAccess")
    public AltazoApiCall<WrappedMediaOfferResponse> createMedia(Map<String, Object> params, Object...
            handler) {
        return this.createCall(this, params, FieldMapper.decodeString(""),
                "/media/create", RequestType.POST, WrappedMediaOfferResponse.class, new ConfigParams() {
                    public ParamBuilder params(ParamBuilder builder) {
                builder.buildParam("accountId", Long.class).isRequired();
                builder.buildParam("retailerLocationIds", Long.class).isList();
                builder.buildParam("title", String.class).isRequired();
                builder.buildParam("subTitle", String.class);
                builder.buildParam("details", String.class);
                builder.buildParam("subDetails", String.class);
                builder.buildParam("finePrint", String.class);
                builder.buildParam("barcodeType", BarCodeType.class);
                builder.buildParam("barcodeEntry", String.class);
                builder.buildParam("externalRedeemOptions", String.class);
                builder.buildParam("externalUrl", String.class);
                builder.buildParam("ticketsRewardType", String.class);
                builder.buildParam("ticketsReward", Long.class);
                builder.buildParam("activated", Long.class);
                builder.buildParam("expires", Long.class);
                builder.buildParam("noExpiration", Boolean.class);
                builder.buildParam("availableLimit", Integer.class);
                builder.buildParam("availableLimitPerUser", Integer.class);
                builder.buildParam("addedLimit", Integer.class);
                builder.buildParam("viewLimit", Integer.class);
                builder.buildParam("maxPrints", Integer.class);
                builder.buildParam("ticketPriceType", String.class);
                builder.buildParam("ticketPrice", Long.class);
                builder.buildParam("fullPrice", Double.class);
                builder.buildParam("discountPrice", Double.class);
                builder.buildParam("showRemaining", Boolean.class);
                builder.buildParam("showRedeemed", Boolean.class);
                builder.buildParam("replaced", Boolean.class);
                builder.buildParam("featured", Boolean.class);
                builder.buildParam("specialOfferType", SpecialOfferType.class);
                builder.buildParam("offerVisibility", OfferVisibility.class);
                builder.buildParam("categoryIds", Long.class).isList();
                builder.buildParam("filterIds", Long.class).isList();
                builder.buildParam("active", Boolean.class);
                builder.buildParam("barcodeAssetId", Long.class);
                builder.buildParam("imageAssetId", Long.class);
                builder.buildParam("imageAssetId1", Long.class);
                builder.buildParam("imageAssetId2", Long.class);
                builder.buildParam("imageAssetId3", Long.class);
                builder.buildParam("imageAssetId4", Long.class);
                builder.buildParam("imageAssetId5", Long.class);
                builder.buildParam("publisher", String.class);
                builder.buildParam("redeemableStart", Long.class);
                builder.buildParam("redeemableEnd", Long.class);
                builder.buildParam("conditionType", ConditionType.class);
                builder.buildParam("", String.class);
                builder.buildParam("asin", String.class);
                builder.buildParam("catalogNumbers", String.class).isList();
                builder.buildParam("parentalRating", String.class);
                builder.buildParam("availabilityDate", Long.class);
                builder.buildParam("mediaType", MediaType.class);
                builder.buildParam("duration", Integer.class);
                builder.buildParam("author", String.class);
                builder.buildParam("releaseDate", Long.class);
                builder.buildParam("collectionIds", Long.class).isList();
                builder.buildParam("availability", String.class);
                builder.buildParam("availabilitySummary", String.class);

                return builder;
            }
        }, handler);
    }

    /**
     * Delete Media.
     *
     * @param handler Additional arguments passed to the call
     * @param params  Map of params.
     *                <p>
     *                {@code *accountId}         `Long` (required)<br />
     *                {@code *mediaId}           `Long` (required)<br />
     *                <p>
     *                Required params marked with <code>*</code>.
     * @return AltazoApiCall
     */
    @SuppressWarnings("WeakerAccess")
    public AltazoApiCall<AltazoResponse> deleteMedia(Map<String, Object> params, Object... handler) {
        return this.createCall(this, params, Unsigned.g(""),
                "/media/delete", RequestType.POST, AltazoResponse.class, new ConfigParams() {
                    public ParamBuilder params(ParamBuilder builder) {
                builder.buildParam("accountId", Long.class).isRequired();
                builder.buildParam("mediaId", Long.class).isRequired();

                return builder;
            }
        }, handler);
    }

    /**
     * Get Media info.
     *
     * @param handler Additional arguments passed to the call
     * @param params  Map of params.
     *                <p>
     *                {@code *accountId}         `Long` (required)<br />
     *                {@code *mediaId}      `Long` (required)<br />
     *                <p>
     *                Required params marked with <code>*</code>.
     * @return AltazoApiCall
     */
    @SuppressWarnings("WeakerAccess")
    public AltazoApiCall<WrappedMediaOfferResponse> getMedia(Map<String, Object> params,
                                                             Object... handler) {
        return this.createCall(this, params, FieldMapper.decodeString(""),
                "/media/get", RequestType.POST, WrappedMediaOfferResponse.class, new ConfigParams() {
                    public ParamBuilder params(ParamBuilder builder) {
                builder.buildParam("accountId", Long.class).isRequired();
                builder.buildParam("mediaId", Long.class).isRequired();

                return builder;
            }
        }, handler);
    }

    /**
     * Get paginated media for the parameters provided
     *
     * @param params  Map of params.
     * @param handler Additional arguments passed to the call
     *                <p>
     *                {@code *accountId}          `Long` (required)<br />
     *                {@code keyword}             `String`<br />
     *                {@code activeOnly}          `Boolean`<br />
     *                {@code categoryIds}         `List<Long>`<br />
     *                {@code filterIds}           `List<Long>`<br />
     *                {@code sortField}           `OfferApiMap`<br />
     *                {@code descending}          `Boolean`<br />
     *                {@code start}               `Integer`<br />
     *                {@code limit}               `Integer`<br />
     *                <p>
     *                Required params marked with <code>*</code>.
     * @return AltazoApiCall
     */
    public AltazoApiCall<MediaOfferSearchResponse> searchMedia(Map<String, Object> params,
                                                               Object... handler) {
        return this.createCall(this, params, Unsigned.g(""),
                "/media/search", RequestType.POST, MediaOfferSearchResponse.class, new ConfigParams() {
                    public ParamBuilder params(ParamBuilder builder) {
                builder.buildParam("accountId", Long.class).isRequired();
                builder.buildParam("keyword", String.class);
                builder.buildParam("activeOnly", Boolean.class);
                builder.buildParam("categoryIds", Long.class).isList();
                builder.buildParam("filterIds", Long.class).isList();
                builder.buildParam("sortField", OfferApiMap.class);
                builder.buildParam("descending", Boolean.class);
                builder.buildParam("start", Integer.class);
                builder.buildParam("limit", Integer.class);

                return builder;
            }
        }, handler);
    }

    /**
     * Update Media info.
     *
     * @param handler Additional arguments passed to the call
     * @param params  Map of params.
     *                <p>
     *                {@code *accountId}         `Long` (required)<br />
     *                {@code *mediaId}           `Long` (required)<br />
     *                {@code retailerLocationIds}                          `List<Long>`<br />
     *                {@code offerLocations}                               `String`<br />
     *                {@code *title}                                       `String` (required)<br />
     *                {@code subTitle}                                     `String`<br />
     *                {@code details}                                      `String`<br />
     *                {@code subDetails}                                   `String`<br />
     *                {@code finePrint}                                    `String`<br />
     *                {@code barcodeType}                                  `BarCodeType`<br />
     *                {@code barcodeEntry}                                 `String`<br />
     *                {@code externalRedeemOptions}                        `String`<br />
     *                {@code externalUrl}                                  `String`<br />
     *                {@code ticketsRewardType}                            `String`<br />
     *                {@code ticketsReward}                                `Long`<br />
     *                {@code activated}                                    `Long`<br />
     *                {@code expires}                                      `Long`<br />
     *                {@code noExpiration}                                 `Boolean`<br />
     *                {@code availableLimit}                               `Integer`<br />
     *                {@code availableLimitPerUser}                        `Integer`<br />
     *                {@code addedLimit}                                   `Integer`<br />
     *                {@code viewLimit}                                    `Integer`<br />
     *                {@code maxPrints}                                    `Integer`<br />
     *                {@code ticketPriceType}                              `String`<br />
     *                {@code ticketPrice}                                  `Long`<br />
     *                {@code fullPrice}                                    `Double`<br />
     *                {@code discountPrice}                                `Double`<br />
     *                {@code showRemaining}                                `Boolean`<br />
     *                {@code showRedeemed}                                 `Boolean`<br />
     *                {@code replaced}                                     `Boolean`<br />
     *                {@code featured}                                     `Boolean`<br />
     *                {@code specialOfferType}                             `SpecialOfferType`<br />
     *                {@code offerVisibility}                              `OfferVisibility`<br />
     *                {@code categoryIds}                                  `List<Long>`<br />
     *                {@code filterIds}                                    `List<Long>`<br />
     *                {@code active}                                       `Boolean`<br />
     *                {@code barcodeAssetId}                               `Long`<br />
     *                {@code imageAssetId}                                 `Long`<br />
     *                {@code imageAssetId1}                                `Long`<br />
     *                {@code imageAssetId2}                                `Long`<br />
     *                {@code imageAssetId3}                                `Long`<br />
     *                {@code imageAssetId4}                                `Long`<br />
     *                {@code imageAssetId5}                                `Long`<br />
     *                {@code publisher}                                    `String`<br />
     *                {@code redeemableStart}                              `Long`<br />
     *                {@code redeemableEnd}                                `Long`<br />
     *                {@code conditionType}                                `ConditionType`<br />
     *                {@code asin}                                         `String`<br />
     *                {@code catalogNumbers}                               `List<String>`<br />
     *                {@code parentalRating}                               `String`<br />
     *                {@code availabilityDate}                             `Long`<br />
     *                {@code mediaType}                                    `MediaType`<br />
     *                {@code duration}                                     `Integer`<br />
     *                {@code author}                                       `String`<br />
     *                {@code releaseDate}                                  `Long`<br />
     *                {@code collectionIds}                                `List<Long>`<br />
     *                {@code availability}                                 `String`<br />
     *                {@code availabilitySummary}                          `String`<br />
     *                <p>
     *                Required params marked with <code>*</code>.
     * @return AltazoApiCall
     */
    public AltazoApiCall<WrappedMediaOfferResponse> updateMedia(Map<String, Object> params, Object...
            handler) {
        return this.createCall(this, params, Unsigned.g(""),
                "/media/update", RequestType.POST, WrappedMediaOfferResponse.class, new ConfigParams() {
                    public ParamBuilder params(ParamBuilder builder) {
                builder.buildParam("accountId", Long.class).isRequired();
                builder.buildParam("mediaId", Long.class).isRequired();
                builder.buildParam("retailerLocationIds", Long.class).isList();
                builder.buildParam("offerLocations", String.class);
                builder.buildParam("title", String.class).isRequired();
                builder.buildParam("subTitle", String.class);
                builder.buildParam("details", String.class);
                builder.buildParam("subDetails", String.class);
                builder.buildParam("finePrint", String.class);
                builder.buildParam("barcodeType", BarCodeType.class);
                builder.buildParam("barcodeEntry", String.class);
                builder.buildParam("externalRedeemOptions", String.class);
                builder.buildParam("externalUrl", String.class);
                builder.buildParam("ticketsRewardType", String.class);
                builder.buildParam("ticketsReward", Long.class);
                builder.buildParam("activated", Long.class);
                builder.buildParam("expires", Long.class);
                builder.buildParam("noExpiration", Boolean.class);
                builder.buildParam("availableLimit", Integer.class);
                builder.buildParam("availableLimitPerUser", Integer.class);
                builder.buildParam("addedLimit", Integer.class);
                builder.buildParam("viewLimit", Integer.class);
                builder.buildParam("maxPrints", Integer.class);
                builder.buildParam("ticketPriceType", String.class);
                builder.buildParam("ticketPrice", Long.class);
                builder.buildParam("fullPrice", Double.class);
                builder.buildParam("discountPrice", Double.class);
                builder.buildParam("showRemaining", Boolean.class);
                builder.buildParam("showRedeemed", Boolean.class);
                builder.buildParam("replaced", Boolean.class);
                builder.buildParam("featured", Boolean.class);
                builder.buildParam("specialOfferType", SpecialOfferType.class);
                builder.buildParam("offerVisibility", OfferVisibility.class);
                builder.buildParam("categoryIds", Long.class).isList();
                builder.buildParam("filterIds", Long.class).isList();
                builder.buildParam("active", Boolean.class);
                builder.buildParam("barcodeAssetId", Long.class);
                builder.buildParam("imageAssetId", Long.class);
                builder.buildParam("imageAssetId1", Long.class);
                builder.buildParam("imageAssetId2", Long.class);
                builder.buildParam("imageAssetId3", Long.class);
                builder.buildParam("imageAssetId4", Long.class);
                builder.buildParam("imageAssetId5", Long.class);
                builder.buildParam("publisher", String.class);
                builder.buildParam("redeemableStart", Long.class);
                builder.buildParam("redeemableEnd", Long.class);
                builder.buildParam("conditionType", ConditionType.class);
                builder.buildParam("", String.class);
                builder.buildParam("asin", String.class);
                builder.buildParam("catalogNumbers", String.class).isList();
                builder.buildParam("parentalRating", String.class);
                builder.buildParam("availabilityDate", Long.class);
                builder.buildParam("mediaType", MediaType.class);
                builder.buildParam("duration", Integer.class);
                builder.buildParam("author", String.class);
                builder.buildParam("releaseDate", Long.class);
                builder.buildParam("collectionIds", Long.class).isList();
                builder.buildParam("availability", String.class);
                builder.buildParam("availabilitySummary", String.class);

                return builder;
            }
        }, handler);
    }

}
