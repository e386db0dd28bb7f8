/*
 * Describes the offer endpoints of the SDK as typed calls, covering both the consumer side and the
 * retailer side. Each public method hands five things to the inherited createCall: the caller's
 * parameter map, an endpoint path, RequestType.POST, a response class and a BodyHandler. It
 * returns the resulting AltazoApiCall together with any localParams. Each BodyHandler comes from a
 * private factory method further down. It is a lambda that receives a parameter builder, declares
 * every accepted key with its Java type and chained markers (isRequired, orRequired, isList,
 * isDeprecated, defaultValue), then returns that same builder. No handler reads instance state, so
 * the Altazo instance given to the superclass and the TAG set in the constructor are the only
 * per-instance inputs.
 */
package com.altazo.sdk.api.offers;

import android.location.Location;

import com.altazo.playfield.session.StopWatch;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.BarCodeType;
import com.altazo.sdk.enums.ConditionType;
import com.altazo.sdk.enums.DeviceStatus;
import com.altazo.sdk.enums.DistanceUnit;
import com.altazo.sdk.enums.OfferApiMap;
import com.altazo.sdk.enums.OfferLocationApiMap;
import com.altazo.sdk.enums.OfferMediaType;
import com.altazo.sdk.enums.OfferTransactionApiMap;
import com.altazo.sdk.enums.OfferType;
import com.altazo.sdk.enums.OfferVisibility;
import com.altazo.sdk.enums.ProductType;
import com.altazo.sdk.enums.RecurringIntervalUnit;
import com.altazo.sdk.enums.ScoreType;
import com.altazo.sdk.enums.SortFilter;
import com.altazo.sdk.enums.SpecialOfferType;
import com.altazo.sdk.enums.UnitType;
import com.altazo.sdk.responses.ListCountResponse;
import com.altazo.sdk.responses.OfferListResponse;
import com.altazo.sdk.responses.OfferResponse;
import com.altazo.sdk.responses.OfferSearchResponse;
import com.altazo.sdk.responses.OfferShortResponse;
import com.altazo.sdk.responses.OfferShortSearchResponse;
import com.altazo.sdk.responses.RetailerOfferResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.Arrays;
import java.util.Map;

/**
 * One public method per endpoint path, each paired with a private handler factory that lists the
 * keys that path accepts. The factory is invoked inside the public method, so its declarations are
 * built per call rather than held in a field. Adding an endpoint therefore means adding both a
 * public method and a matching handler factory.
 */
public class OfferApi extends AltazoApi {


    /**
     * Passes the Altazo instance straight to AltazoApi; OfferApi declares no field of its own to
     * hold it.
     */
    public OfferApi(Altazo instance) {
        super(instance);
        // TAG is an inherited field, set here to "OfferApi". The assignment runs after
        // super(instance), so any code inside the superclass constructor still sees TAG's earlier
        // value.
        TAG = OfferApi.class.getSimpleName();
    }

    /**
     * Counts offers around a position. The handler requires a position, given as either a Location
     * or a latitude/longitude pair, and leaves searchRange at 5.0 and distanceUnit at MILES unless
     * the map sets them. As in every method here, localParams is forwarded unchanged to
     * createCall.
     */
    public AltazoApiCall<ListCountResponse> getOfferListCount(Map<String, Object> paramsMap, Object... localParams){
        return createCall(this, paramsMap, AltazoApiCall.decode(""), "/offer/lists/count", RequestType.POST, ListCountResponse.class, offerListCountParams(),localParams );
    }

    /**
     * Fetches one offer's details. Its handler marks no key as required or alternative, unlike
     * getOffer, which requires offerId plus deviceId or accountId. Only the two include flags
     * receive defaults, both false.
     */
    public AltazoApiCall<OfferResponse> getOfferDetails(Map<String, Object> paramsMap, Object... localParams){
        return createCall(this, paramsMap, AltazoApiCall.decode(""), "/offer/get", RequestType.POST, OfferResponse.class, getoffersParams(),localParams );
    }

    /**
     * Consumer-side offer search and the broadest search handler in this class. The caller must
     * supply an identity (deviceId or accountId) and a position (location, or latitude with
     * longitude); every other key is optional or defaulted.
     */
    public AltazoApiCall<OfferListResponse> searchOffers(Map<String, Object> paramsMap, Object... localParams){
        return createCall(this, paramsMap, AltazoApiCall.decode(""), "/offer/lists", RequestType.POST, OfferListResponse.class, searchOffersParams(), localParams);
    }

    /**
     * Retailer-side offer search posted to /retailer/offer/search. Unlike searchOffers it declares
     * no position keys at all, and it maps the reply to OfferSearchResponse rather than
     * OfferListResponse.
     */
    public AltazoApiCall<OfferSearchResponse> searchOffersForRetailers(Map<String, Object> paramsMap, Object... localParams){
        return createCall(this, paramsMap, AltazoApiCall.decode(""), "/retailer/offer/search", RequestType.POST, OfferSearchResponse.class, searchOffersForRetailersParams(), localParams);
    }

    public AltazoApiCall<OfferShortSearchResponse> getOfferLocationsForRetailers(Map<String, Object> paramsMap, Object... localParams){
        // The third argument here comes from StopWatch.decode, while several neighbouring
        // endpoints take it from AltazoApiCall.decode. Keep each endpoint's helper as it is when
        // editing or copying a method.
        return createCall(this, paramsMap, StopWatch.decode(""), "/retailer/offer/location/search", RequestType.POST, OfferShortSearchResponse.class, getOfferLocationsForRetailersParams(), localParams);
    }

    /**
     * Searches offer transactions and shares OfferShortSearchResponse with the offer-location
     * search. Its handler, however, sorts by CREATED descending and defaults activeOnly to true,
     * where the other retailer searches default both descending and activeOnly to false.
     */
    public AltazoApiCall<OfferShortSearchResponse> getOfferTransactionsForRetailer(Map<String, Object> paramsMap, Object... localParams){
        return createCall(this, paramsMap, AltazoApiCall.decode(""), "/retailer/offer/transaction/search", RequestType.POST, OfferShortSearchResponse.class, getOfferTransactionsForRetailerParams(), localParams);
    }


    /**
     * Looks up a single offer location, keyed either by offerLocationId or by udid. Each key names
     * the other in orRequired, so neither one alone is mandatory.
     */
    public AltazoApiCall<OfferShortResponse> getOfferLocationForDevice(Map<String, Object> paramsMap, Object... localParams){
        return createCall(this, paramsMap, StopWatch.decode(""), "/offer/location/get", RequestType.POST, OfferShortResponse.class, getOfferLocationForDeviceParams(), localParams);
    }

    /**
     * Returns top offers with only paging keys. An empty map therefore resolves to start=0 and
     * limit=20.
     */
    public AltazoApiCall<OfferListResponse> getTopOfferTransactions(Map<String, Object> paramsMap, Object... localParams){
        return createCall(this, paramsMap, AltazoApiCall.decode(""), "/offer/top", RequestType.POST, OfferListResponse.class, getTopOfferTransactionsParams(), localParams);
    }

    /**
     * Retailer view of one offer, returned as RetailerOfferResponse. It requires offerId and one
     * of deviceId/accountId, and it exposes the same two include flags as getOfferDetails.
     */
    public AltazoApiCall<RetailerOfferResponse> getOffer(Map<String, Object> paramsMap, Object... localParams){
        return createCall(this, paramsMap, AltazoApiCall.decode(""), "/retailer/offer/get", RequestType.POST, RetailerOfferResponse.class, getOfferParams(),localParams );
    }

    /**
     * No key is required here. batchCount and maxUpdateSearchIndexRecords each default to 100 when
     * the map omits them.
     */
    public AltazoApiCall<AltazoResponse> updateSearchIndex(Map<String, Object> paramsMap, Object... localParams) {
        return createCall(this, paramsMap, AltazoApiCall.decode(""), "/offer/location/searchindex/update", RequestType.POST, AltazoResponse.class, updateSearchIndexParams(), localParams);
    }

    /**
     * Creates an offer from the largest handler in this class. Only title and one of
     * deviceId/accountId are required; every other key is optional or has a declared default.
     */
    public AltazoApiCall<RetailerOfferResponse> createOffer(Map<String, Object> paramsMap, Object... localParams) {
        return createCall(this, paramsMap, StopWatch.decode(""), "/retailer/offer/create", RequestType.POST, RetailerOfferResponse.class, createOfferParams(), localParams);
    }

    /**
     * Updates an offer. Its handler repeats createOffer's key set and adds a required offerId and
     * an includeRetailerLocations flag. title is marked required here as well, so an update must
     * carry it even when the title is unchanged.
     */
    public AltazoApiCall<RetailerOfferResponse> updateOffer(Map<String, Object> paramsMap, Object... localParams) {
        return createCall(this, paramsMap, StopWatch.decode(""), "/retailer/offer/update", RequestType.POST, RetailerOfferResponse.class, updateOfferParams(), localParams);
    }

    /**
     * Changes the active flag for several offers in one request. offerIds is a required list, and
     * active defaults to true, so leaving active out of the map yields true.
     */
    public AltazoApiCall<AltazoResponse> updateOfferStatus(Map<String, Object> paramsMap, Object... localParams) {
        return createCall(this, paramsMap, StopWatch.decode(""), "/retailer/offer/status", RequestType.POST, AltazoResponse.class, updateOfferStatusParams(), localParams);
    }

    /**
     * The whole batch travels as one required string under the key data; this class declares
     * nothing about its inner format.
     */
    public AltazoApiCall<AltazoResponse> batchUpdateOfferLocations(Map<String, Object> paramsMap, Object... localParams) {
        return createCall(this, paramsMap, StopWatch.decode(""), "/retailer/offer/location/batchUpdate", RequestType.POST, AltazoResponse.class, batchUpdateOfferLocationsParams(), localParams);
    }

    /**
     * Deletes one offer location. It requires offerLocationId plus one of deviceId/accountId.
     */
    public AltazoApiCall<AltazoResponse> removeOfferLocation(Map<String, Object> paramsMap, Object... localParams) {
        return createCall(this, paramsMap, AltazoApiCall.decode(""), "/retailer/offer/location/delete", RequestType.POST, AltazoResponse.class, removeOfferLocationParams(), localParams);
    }

    /**
     * Deletes one offer. It requires offerId plus one of deviceId/accountId.
     */
    public AltazoApiCall<AltazoResponse> removeOffer(Map<String, Object> paramsMap, Object... localParams) {
        return createCall(this, paramsMap, StopWatch.decode(""), "/retailer/offer/delete", RequestType.POST, AltazoResponse.class, removeOfferParams(), localParams);
    }

    /**
     * Posts to the transaction update path. It requires offerTransactionId; offerLocationId is
     * optional, and status defaults to 2 when the map omits it.
     */
    public AltazoApiCall<AltazoResponse> redeemOfferTransaction(Map<String, Object> paramsMap, Object... localParams) {
        return createCall(this, paramsMap, StopWatch.decode(""), "/retailer/offer/transaction/update", RequestType.POST, AltazoResponse.class, redeemOfferTransactionParams(), localParams);
    }

    /**
     * All parameter mappings for calling get Offer List Count
     */
    private static BodyHandler offerListCountParams() {
        return params -> {
            params.buildParam("location", Location.class).isRequired().orRequired("latitude", "longitude");
            params.buildParam("latitude", Double.class).isRequired().orRequired("location");
            params.buildParam("longitude", Double.class).isRequired().orRequired("location");
            // Example: a map holding only latitude and longitude leaves searchRange at its
            // declared 5.0 and distanceUnit at MILES.
            params.buildParam("searchRange", Double.class).defaultValue(5.0);
            params.buildParam("distanceUnit", DistanceUnit.class).defaultValue(DistanceUnit.MILES);
            return params;
        };
    }

    /**
     * All parameter mappings for calling get Offer Details
     */
    private static BodyHandler getoffersParams() {
        // Every key here is optional. Location and the coordinates carry no orRequired link,
        // unlike the list-count and search handlers.
        return params -> {
            params.buildParam("deviceId", String.class);
            params.buildParam("accountId", Long.class);
            params.buildParam("offerId", Long.class);
            params.buildParam("offerLocationId", Long.class);
            params.buildParam("distance", Double.class);
            params.buildParam("location", Location.class);
            params.buildParam("latitude", Double.class);
            params.buildParam("longitude", Double.class);
            params.buildParam("includeOfferLocations", Boolean.class).defaultValue(false);
            params.buildParam("includeRetailerLocations", Boolean.class).defaultValue(false);
            return params;
        };
    }

    /**
     * All parameter mappings for calling get Offer of a retailer
     */
    private static BodyHandler getOfferParams() {
        return params -> {
            // deviceId and accountId name each other in orRequired. This symmetric pair recurs in
            // most handlers below and always expresses the same identity choice.
            params.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            params.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            // offerId has no alternative, so this lookup cannot proceed without it.
            params.buildParam("offerId", Long.class).isRequired();
            params.buildParam("includeOfferLocations", Boolean.class).defaultValue(false);
            params.buildParam("includeRetailerLocations", Boolean.class).defaultValue(false);
            return params;
        };
    }

    /**
     * All parameter mappings for calling update search index
     */
    private static BodyHandler updateSearchIndexParams() {
        return params -> {
            params.buildParam("appKey", String.class);
            params.buildParam("searchTag", String.class);
            // Both batch sizes default to the same 100. The caller can set them independently.
            params.buildParam("batchCount", Integer.class).defaultValue(100);
            params.buildParam("maxUpdateSearchIndexRecords", Integer.class).defaultValue(100);
            return params;
        };
    }

    /**
     * All parameter mappings for calling search offers
     */
    private static BodyHandler searchOffersParams() {
        return params -> {
            params.buildParam("appKey", String.class);
            // Identity must be given as deviceId or accountId, declared symmetrically as in the
            // retailer handlers.
            params.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            params.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            params.buildParam("location", Location.class).isRequired().orRequired("latitude", "longitude");
            params.buildParam("latitude", Double.class).isRequired().orRequired("location");
            params.buildParam("longitude", Double.class).isRequired().orRequired("location");
            params.buildParam("searchRange", Double.class).defaultValue(5.0);
            // Keys marked isList, such as supportedPostalCodes, categories, filters, audience ids
            // and tags, take a list of the declared element type rather than a single value.
            params.buildParam("supportedPostalCodes", String.class).isList();
            params.buildParam("keyword", String.class);
            params.buildParam("categories", Long.class).isList();
            params.buildParam("filters", Long.class).isList();
            params.buildParam("offerAudienceIds", Long.class).isList();
            params.buildParam("transactionAudienceIds", Long.class).isList();
            params.buildParam("tags", String.class).isList();
            // The default holds COUPON and VOUCHER. Arrays.asList builds a fixed-size list, and
            // because the call sits inside the lambda a new list is built each time the handler
            // runs, so no default instance is shared between calls.
            params.buildParam("offerTypes", OfferType.class).isList().defaultValue(Arrays.asList(OfferType.COUPON, OfferType.VOUCHER));
            params.buildParam("type", SpecialOfferType.class);
            params.buildParam("sortField", SortFilter.class);
            params.buildParam("recommendOfferIds", Long.class).isList();
            // Recommendation keys form a group: recommendOfferIds, recommendationType defaulting
            // to BLENDED, and maxRecommendations below.
            params.buildParam("recommendationType", ScoreType.class).defaultValue(ScoreType.BLENDED);
            // Still declared although deprecated. The literal 0L makes the default box to Long,
            // matching the declared Long.class.
            params.buildParam("locationId", Long.class).isDeprecated().defaultValue(0L);
            params.buildParam("retailerLocationIds", Long.class).isList();
            params.buildParam("offerId", Long.class);
            // Four Long keys bound the offer's start and end from both sides; they appear with the
            // same names in the retailer offer and transaction searches.
            params.buildParam("startedSince", Long.class);
            params.buildParam("startedBefore", Long.class);
            params.buildParam("endedSince", Long.class);
            params.buildParam("endedBefore", Long.class);
            params.buildParam("endDate", Long.class);
            params.buildParam("includeMission", Boolean.class).defaultValue(false);
            params.buildParam("includeCategories", Boolean.class).defaultValue(false);
            params.buildParam("includeFilters", Boolean.class).defaultValue(false);
            params.buildParam("includeExpired", Boolean.class).defaultValue(false);
            params.buildParam("includeFavorite", Boolean.class).defaultValue(false);
            // Paging defaults are start 0 and limit 20. maxRecommendations (6) is a separate cap
            // that does not share limit's value.
            params.buildParam("start", Integer.class).defaultValue(0);
            params.buildParam("limit", Integer.class).defaultValue(20);
            params.buildParam("maxRecommendations", Integer.class).defaultValue(6);
            params.buildParam("distanceUnit", DistanceUnit.class).defaultValue(DistanceUnit.MILES);
            // Deprecated but still declared, with a false default.
            params.buildParam("closestOfferOnly", Boolean.class).isDeprecated().defaultValue(false);
            params.buildParam("searchExpression", String.class);
            // groupBy reuses OfferLocationApiMap, the enum that also supplies the sortField values
            // for the retailer offer-location search.
            params.buildParam("groupBy", OfferLocationApiMap.class);
            return params;
        };
    }

    /**
     * All parameter mappings for calling Offer Location search for retailers
     */

    private static BodyHandler getOfferLocationsForRetailersParams() {
        return params -> {
            params.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            params.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            params.buildParam("keyword", String.class);
            params.buildParam("retailerId", Long.class);
            params.buildParam("retailerLocationId", Long.class);
            params.buildParam("offerType", OfferType.class);
            params.buildParam("specialOfferType", SpecialOfferType.class);
            // Sorting defaults to OfferLocationApiMap.TITLE, ascending, because descending
            // defaults to false.
            params.buildParam("sortField", OfferLocationApiMap.class).defaultValue(OfferLocationApiMap.TITLE);
            params.buildParam("descending", Boolean.class).defaultValue(false);
            params.buildParam("start", Integer.class).defaultValue(0);
            params.buildParam("limit", Integer.class).defaultValue(20);
            params.buildParam("activeOnly", Boolean.class).defaultValue(false);
            // This handler is the only one here whose includeRetailerLocations defaults to true;
            // the other handlers default it to false.
            params.buildParam("includeRetailerLocations", Boolean.class).defaultValue(true);
            params.buildParam("barcodeType", BarCodeType.class);
            params.buildParam("barcodeEntry", String.class);
            params.buildParam("", String.class);
            params.buildParam("asin", String.class);
            // deviceStatus, needsNotificationSent and lastNotificationSent are also declared, with
            // the same types, in the retailer offer search.
            params.buildParam("deviceStatus", DeviceStatus.class);
            params.buildParam("needsNotificationSent", Boolean.class);
            params.buildParam("lastNotificationSent", Long.class);
            return params;
        };
    }

    /**
     * All parameter mappings for calling search offers for the retailer
     */
    private static BodyHandler searchOffersForRetailersParams() {
        return params -> {
            params.buildParam("appKey", String.class);
            params.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            params.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            params.buildParam("categoryIds", Long.class).isList();
            params.buildParam("filterIds", Long.class).isList();
            params.buildParam("offerAudienceIds", Long.class).isList();
            params.buildParam("transactionAudienceIds", Long.class).isList();
            params.buildParam("", String.class).isDeprecated();
            params.buildParam("keyword", String.class);
            params.buildParam("retailerId", Long.class);
            params.buildParam("retailerLocationId", Long.class);
            // couponType and the singular offerType are both deprecated. The list key offerTypes,
            // typed with the same OfferType enum, is the non-deprecated way to filter by type.
            params.buildParam("couponType", OfferType.class).isDeprecated();
            params.buildParam("offerType", OfferType.class).isDeprecated();
            params.buildParam("offerTypes", OfferType.class).isList();
            params.buildParam("specialOfferType", SpecialOfferType.class);
            params.buildParam("offerVisibility", OfferVisibility.class);
            // The sort enum here is OfferApiMap, not the OfferLocationApiMap used by the location
            // search. Both default to TITLE.
            params.buildParam("sortField", OfferApiMap.class).defaultValue(OfferApiMap.TITLE);
            params.buildParam("descending", Boolean.class).defaultValue(false);
            params.buildParam("", Integer.class).isDeprecated();
            params.buildParam("start", Integer.class).defaultValue(0);
            params.buildParam("", Integer.class).isDeprecated();
            params.buildParam("limit", Integer.class).defaultValue(20);
            // availableOnly and activeOnly are separate flags, both false by default, so an
            // unfiltered search includes inactive offers.
            params.buildParam("availableOnly", Boolean.class).defaultValue(false);
            params.buildParam("activeOnly", Boolean.class).defaultValue(false);
            params.buildParam("includeCategories", Boolean.class).defaultValue(false);
            params.buildParam("includeFilters", Boolean.class).defaultValue(false);
            // Both include flags default to false here, unlike the location search, whose
            // includeRetailerLocations defaults to true.
            params.buildParam("includeOfferLocations", Boolean.class).defaultValue(false);
            params.buildParam("includeRetailerLocations", Boolean.class).defaultValue(false);
            params.buildParam("barcodeType", BarCodeType.class);
            params.buildParam("barcodeEntry", String.class);
            params.buildParam("startedSince", Long.class);
            params.buildParam("startedBefore", Long.class);
            params.buildParam("endedSince", Long.class);
            params.buildParam("endedBefore", Long.class);
            params.buildParam("", String.class);
            params.buildParam("asin", String.class);
            params.buildParam("deviceStatus", DeviceStatus.class);
            params.buildParam("needsNotificationSent", Boolean.class);
            params.buildParam("lastNotificationSent", Long.class);
            return params;
        };
    }

    /**
     * Parameter mappings for searching a retailer's offer transactions. It needs an identity, then
     * offers id filters, status and customer lists, date windows, sorting and paging.
     */
    private static BodyHandler getOfferTransactionsForRetailerParams() {
        return params -> {
            params.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            params.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            params.buildParam("", String.class).isDeprecated();
            params.buildParam("keyword", String.class);
            params.buildParam("retailerId", Long.class);
            params.buildParam("retailerLocationId", Long.class);
            params.buildParam("offerId", Long.class);
            params.buildParam("offerLocationId", Long.class);
            // redeemed and reservationsOfferOnly-style flags are declared as Boolean without
            // defaults, so they stay unset unless the map supplies them.
            params.buildParam("redeemed", Boolean.class);
            params.buildParam("reservationsOnly", Boolean.class);
            params.buildParam("couponType", OfferType.class).isDeprecated();
            params.buildParam("offerType", OfferType.class);
            params.buildParam("specialOfferType", SpecialOfferType.class);
            // statuses is a list of Long values, whereas redeemOfferTransaction takes a single
            // Integer status.
            params.buildParam("statuses", Long.class).isList();
            params.buildParam("customerAccountIds", Long.class).isList();
            params.buildParam("categoryIds", Long.class).isList();
            // One pair bounds the redeemable window; the Long pairs that follow bound the start,
            // end, recurring start and recurring expiration, each with a Since/Before pair.
            params.buildParam("redeemableStartDate", Long.class);
            params.buildParam("redeemableEndDate", Long.class);
            // filterByParentOffer and validateByOfferBillableEntity both default to false.
            params.buildParam("filterByParentOffer", Boolean.class).defaultValue(false);
            params.buildParam("startedSince", Long.class);
            params.buildParam("startedBefore", Long.class);
            params.buildParam("endedSince", Long.class);
            params.buildParam("endedBefore", Long.class);
            params.buildParam("validateByOfferBillableEntity", Boolean.class).defaultValue(false);
            params.buildParam("recurringStartedSince", Long.class);
            params.buildParam("recurringStartedBefore", Long.class);
            params.buildParam("recurringExpirationSince", Long.class);
            params.buildParam("recurringExpirationBefore", Long.class);
            // The defaults here sort by CREATED with descending true, the reverse direction of the
            // other retailer searches.
            params.buildParam("sortField", OfferTransactionApiMap.class).defaultValue(OfferTransactionApiMap.CREATED);
            params.buildParam("descending", Boolean.class).defaultValue(true);
            params.buildParam("", Integer.class).isDeprecated();
            params.buildParam("start", Integer.class).defaultValue(0);
            params.buildParam("", Integer.class).isDeprecated();
            params.buildParam("limit", Integer.class).defaultValue(20);
            // activeOnly defaults to true here, unlike both other retailer search handlers, where
            // it defaults to false.
            params.buildParam("activeOnly", Boolean.class).defaultValue(true);
            return params;
        };
    }

    /**
     * Parameter mappings for fetching one offer location. It holds only the offerLocationId/udid
     * alternative pair.
     */
    private static BodyHandler getOfferLocationForDeviceParams() {
        return params -> {
            params.buildParam("offerLocationId", Long.class).isRequired().orRequired("udid");
            params.buildParam("udid", String.class).isRequired().orRequired("offerLocationId");
            return params;
        };
    }

    /**
     * Parameter mappings for the top-offers call. It holds only paging, with start 0 and limit 20.
     */
    private static BodyHandler getTopOfferTransactionsParams() {
        return params -> {
            params.buildParam("start", Integer.class).defaultValue(0);
            params.buildParam("limit", Integer.class).defaultValue(20);
            return params;
        };
    }

    /**
     * Parameter mappings for creating an offer. It declares the same keys as updateOfferParams
     * minus offerId and includeRetailerLocations, so a new offer field has to be declared in both
     * handlers for both endpoints to accept it.
     */
    private static BodyHandler createOfferParams() {
        return params -> {
            params.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            params.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            params.buildParam("parentOfferId", Long.class);
            // Only includeOfferLocations appears here; this handler has no
            // includeRetailerLocations key.
            params.buildParam("includeOfferLocations", Boolean.class).defaultValue(false);
            params.buildParam("retailerLocationIds", Long.class).isList();
            params.buildParam("offerLocations", String.class);
            // title is the only required key besides identity.
            params.buildParam("title", String.class).isRequired();
            params.buildParam("subTitle", String.class);
            params.buildParam("details", String.class);
            params.buildParam("subDetails", String.class);
            params.buildParam("finePrint", String.class);
            // barcodeType defaults to BarCodeType.NONE, while barcodeEntry has no default.
            params.buildParam("barcodeType", BarCodeType.class).defaultValue(BarCodeType.NONE);
            params.buildParam("barcodeEntry", String.class);
            params.buildParam("externalRedeemOptions", String.class);
            params.buildParam("externalUrl", String.class);
            params.buildParam("externalId", String.class);
            params.buildParam("ticketsRewardType", String.class);
            params.buildParam("ticketsReward", Long.class);
            params.buildParam("activated", Long.class);
            params.buildParam("expires", Long.class);
            // Numeric limits availableLimit, availableLimitPerUser, addedLimit, viewLimit and
            // maxPrints all default to 0, and noExpiration defaults to false.
            params.buildParam("noExpiration", Boolean.class).defaultValue(false);
            params.buildParam("availableLimit", Integer.class).defaultValue(0);
            params.buildParam("availableLimitPerUser", Integer.class).defaultValue(0);
            params.buildParam("addedLimit", Integer.class).defaultValue(0);
            params.buildParam("viewLimit", Integer.class).defaultValue(0);
            params.buildParam("maxPrints", Integer.class).defaultValue(0);
            params.buildParam("ticketPriceType", String.class);
            // The (long) cast makes the 0 literal box to Long rather than Integer, matching
            // Long.class, in the same way the 0L default does in the search handler.
            params.buildParam("ticketPrice", Long.class).defaultValue((long) 0);
            params.buildParam("fullPrice", Double.class).defaultValue(0.0);
            params.buildParam("discountPrice", Double.class).defaultValue(0.0);
            params.buildParam("showRemaining", Boolean.class);
            params.buildParam("showRedeemed", Boolean.class);
            params.buildParam("replaced", Boolean.class);
            params.buildParam("featured", Boolean.class);
            // Type defaults are offerType COUPON, specialOfferType GET_THERE_NOW and
            // offerVisibility PUBLIC, and active below defaults to true.
            params.buildParam("offerType", OfferType.class).defaultValue(OfferType.COUPON);
            params.buildParam("specialOfferType", SpecialOfferType.class).defaultValue(SpecialOfferType.GET_THERE_NOW);
            params.buildParam("offerVisibility", OfferVisibility.class).defaultValue(OfferVisibility.PUBLIC);
            params.buildParam("categoryIds", Long.class).isList();
            params.buildParam("filterIds", Long.class).isList();
            params.buildParam("active", Boolean.class).defaultValue(true);
            params.buildParam("barcodeAssetId", Long.class);
            // Six separate image asset id keys, the plain one plus suffixes 1 to 5, are all
            // optional Long values.
            params.buildParam("imageAssetId", Long.class);
            params.buildParam("imageAssetId1", Long.class);
            params.buildParam("imageAssetId2", Long.class);
            params.buildParam("imageAssetId3", Long.class);
            params.buildParam("imageAssetId4", Long.class);
            params.buildParam("imageAssetId5", Long.class);
            params.buildParam("publisher", String.class);
            params.buildParam("redeemableStart", Long.class);
            params.buildParam("redeemableEnd", Long.class);
            params.buildParam("startDate", Long.class);
            params.buildParam("endDate", Long.class);
            params.buildParam("brand", String.class);
            params.buildParam("productType", ProductType.class);
            params.buildParam("conditionType", ConditionType.class);
            params.buildParam("", String.class);
            params.buildParam("asin", String.class);
            params.buildParam("catalogNumbers", String.class);
            params.buildParam("department", String.class);
            params.buildParam("features", String.class);
            params.buildParam("minimumPrice", Double.class);
            params.buildParam("width", Double.class);
            params.buildParam("height", Double.class);
            params.buildParam("depth", Double.class);
            params.buildParam("weight", Double.class);
            params.buildParam("unit", UnitType.class);
            params.buildParam("studio", String.class);
            params.buildParam("parentalRating", String.class);
            params.buildParam("publishDate", Long.class);
            params.buildParam("availabilityDate", Long.class);
            params.buildParam("sizeId", Long.class);
            params.buildParam("listingId", Long.class);
            params.buildParam("mediaType", OfferMediaType.class);
            params.buildParam("duration", Integer.class);
            params.buildParam("author", String.class);
            params.buildParam("releaseDate", Long.class);
            params.buildParam("collectionIds", Long.class).isList();
            params.buildParam("rebootTimeHour", Integer.class);
            params.buildParam("rebootTimeMinute", Integer.class);
            params.buildParam("idleTimeoutInSecond", Integer.class);
            params.buildParam("serialNumber", String.class);
            params.buildParam("udid", String.class);
            params.buildParam("deviceType", String.class);
            params.buildParam("devicePower", Double.class);
            params.buildParam("deviceInterference", Double.class);
            params.buildParam("availability", String.class);
            params.buildParam("availabilitySummary", String.class);
            // Audience ids come in three lists each for transaction and offer audiences: the full
            // list, ids to add and ids to remove.
            params.buildParam("transactionAudienceIds", Long.class).isList();
            params.buildParam("transactionAudienceIdsToAdd", Long.class).isList();
            params.buildParam("transactionAudienceIdsToRemove", Long.class).isList();
            params.buildParam("offerAudienceIds", Long.class).isList();
            params.buildParam("offerAudienceIdsToAdd", Long.class).isList();
            params.buildParam("offerAudienceIdsToRemove", Long.class).isList();
            // The recurring keys have no defaults, so none of them is set unless the map supplies
            // it.
            params.buildParam("recurringIntervalLength", Integer.class);
            params.buildParam("recurringIntervalUnit", RecurringIntervalUnit.class);
            params.buildParam("recurringTotalOccurrences", Integer.class);
            params.buildParam("recurringTrialOccurrences", Integer.class);
            params.buildParam("recurringAmount", Double.class);
            params.buildParam("recurringTrialAmount", Double.class);
            return params;
        };
    }

    /**
     * All parameter mappings for calling update Offer
     */
    private BodyHandler updateOfferParams() {
        return params -> {
            params.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            params.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            // offerId is required, with no alternative, on top of the identity pair.
            params.buildParam("offerId", Long.class).isRequired();
            params.buildParam("parentOfferId", Long.class);
            params.buildParam("includeOfferLocations", Boolean.class).defaultValue(false);
            params.buildParam("includeRetailerLocations", Boolean.class).defaultValue(false);
            params.buildParam("retailerLocationIds", Long.class).isList();
            params.buildParam("offerLocations", String.class);
            // title stays required, as in the create handler.
            params.buildParam("title", String.class).isRequired();
            params.buildParam("subTitle", String.class);
            params.buildParam("details", String.class);
            params.buildParam("subDetails", String.class);
            params.buildParam("finePrint", String.class);
            params.buildParam("barcodeType", BarCodeType.class).defaultValue(BarCodeType.NONE);
            params.buildParam("barcodeEntry", String.class);
            params.buildParam("externalRedeemOptions", String.class);
            params.buildParam("externalUrl", String.class);
            params.buildParam("externalId", String.class);
            params.buildParam("ticketsRewardType", String.class);
            params.buildParam("ticketsReward", Long.class);
            params.buildParam("activated", Long.class);
            params.buildParam("expires", Long.class);
            params.buildParam("noExpiration", Boolean.class).defaultValue(false);
            params.buildParam("availableLimit", Integer.class).defaultValue(0);
            params.buildParam("availableLimitPerUser", Integer.class).defaultValue(0);
            params.buildParam("addedLimit", Integer.class).defaultValue(0);
            params.buildParam("viewLimit", Integer.class).defaultValue(0);
            params.buildParam("maxPrints", Integer.class).defaultValue(0);
            params.buildParam("ticketPriceType", String.class);
            // Same (long) cast as in the create handler, so ticketPrice's default boxes to Long.
            params.buildParam("ticketPrice", Long.class).defaultValue((long) 0);
            params.buildParam("fullPrice", Double.class).defaultValue(0.0);
            params.buildParam("discountPrice", Double.class).defaultValue(0.0);
            params.buildParam("showRemaining", Boolean.class);
            params.buildParam("showRedeemed", Boolean.class);
            params.buildParam("replaced", Boolean.class);
            params.buildParam("featured", Boolean.class);
            params.buildParam("offerType", OfferType.class).defaultValue(OfferType.COUPON);
            params.buildParam("specialOfferType", SpecialOfferType.class).defaultValue(SpecialOfferType.GET_THERE_NOW);
            params.buildParam("offerVisibility", OfferVisibility.class).defaultValue(OfferVisibility.PUBLIC);
            params.buildParam("categoryIds", Long.class).isList();
            params.buildParam("filterIds", Long.class).isList();
            params.buildParam("active", Boolean.class).defaultValue(true);
            params.buildParam("barcodeAssetId", Long.class);
            params.buildParam("imageAssetId", Long.class);
            params.buildParam("imageAssetId1", Long.class);
            params.buildParam("imageAssetId2", Long.class);
            params.buildParam("imageAssetId3", Long.class);
            params.buildParam("imageAssetId4", Long.class);
            params.buildParam("imageAssetId5", Long.class);
            params.buildParam("publisher", String.class);
            params.buildParam("redeemableStart", Long.class);
            params.buildParam("redeemableEnd", Long.class);
            params.buildParam("startDate", Long.class);
            params.buildParam("endDate", Long.class);
            params.buildParam("brand", String.class);
            params.buildParam("productType", ProductType.class);
            params.buildParam("conditionType", ConditionType.class);
            params.buildParam("", String.class);
            params.buildParam("asin", String.class);
            params.buildParam("catalogNumbers", String.class);
            params.buildParam("department", String.class);
            params.buildParam("features", String.class);
            params.buildParam("minimumPrice", Double.class);
            params.buildParam("width", Double.class);
            params.buildParam("height", Double.class);
            params.buildParam("depth", Double.class);
            params.buildParam("weight", Double.class);
            params.buildParam("unit", UnitType.class);
            params.buildParam("studio", String.class);
            params.buildParam("parentalRating", String.class);
            params.buildParam("publishDate", Long.class);
            params.buildParam("availabilityDate", Long.class);
            params.buildParam("sizeId", Long.class);
            params.buildParam("listingId", Long.class);
            params.buildParam("mediaType", OfferMediaType.class);
            params.buildParam("duration", Integer.class);
            params.buildParam("author", String.class);
            params.buildParam("releaseDate", Long.class);
            params.buildParam("collectionIds", Long.class).isList();
            params.buildParam("rebootTimeHour", Integer.class);
            params.buildParam("rebootTimeMinute", Integer.class);
            params.buildParam("idleTimeoutInSecond", Integer.class);
            params.buildParam("serialNumber", String.class);
            params.buildParam("udid", String.class);
            params.buildParam("deviceType", String.class);
            params.buildParam("devicePower", Double.class);
            params.buildParam("deviceInterference", Double.class);
            params.buildParam("availability", String.class);
            params.buildParam("availabilitySummary", String.class);
            params.buildParam("transactionAudienceIds", Long.class).isList();
            params.buildParam("transactionAudienceIdsToAdd", Long.class).isList();
            params.buildParam("transactionAudienceIdsToRemove", Long.class).isList();
            params.buildParam("offerAudienceIds", Long.class).isList();
            params.buildParam("offerAudienceIdsToAdd", Long.class).isList();
            params.buildParam("offerAudienceIdsToRemove", Long.class).isList();
            params.buildParam("recurringIntervalLength", Integer.class);
            params.buildParam("recurringIntervalUnit", RecurringIntervalUnit.class);
            params.buildParam("recurringTotalOccurrences", Integer.class);
            params.buildParam("recurringTrialOccurrences", Integer.class);
            params.buildParam("recurringAmount", Double.class);
            params.buildParam("recurringTrialAmount", Double.class);
            return params;
        };
    }

    /**
     * All parameters to update Offer Status
     */
    private BodyHandler updateOfferStatusParams() {
        // Parameter mappings for changing the active state of a set of offers.
        return params -> {
            params.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            params.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            // offerIds is both a list and required; no single-id alternative is declared.
            params.buildParam("offerIds", Long.class).isList().isRequired();
            params.buildParam("active", Boolean.class).defaultValue(true);
            return params;
        };
    }

    /**
     * All parameter mappings for calling batch update Offer Locations
     */

    private BodyHandler batchUpdateOfferLocationsParams() {
        return params -> {
            params.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            params.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            // data is the only required key beyond identity, and it is a plain String rather than
            // a list.
            params.buildParam("data", String.class).isRequired();
            return params;
        };
    }

    /**
     * All parameter mappings for calling remove Offer Location
     */

    private BodyHandler removeOfferLocationParams() {
        return params -> {
            params.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            params.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            // offerLocationId is required with no alternative.
            params.buildParam("offerLocationId", Long.class).isRequired();
            return params;
        };
    }

    /**
     * Parameter mappings for deleting one offer: identity plus a required offerId.
     */
    private BodyHandler removeOfferParams() {
        return params -> {
            params.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            params.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            params.buildParam("offerId", Long.class).isRequired();
            return params;
        };
    }


    /**
     * Parameter mappings for updating one offer transaction: identity, a required
     * offerTransactionId, an optional offerLocationId and a status.
     */
    private BodyHandler redeemOfferTransactionParams() {
        return params -> {
            params.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            params.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            params.buildParam("offerTransactionId", Long.class).isRequired();
            params.buildParam("offerLocationId", Long.class);
            // status is an Integer that defaults to 2 when absent.
            params.buildParam("status", Integer.class).defaultValue(2);
            return params;
        };
    }
}
