/*
 * Sends retailer location lookups and searches. Each method returns at once when isRunning() is
 * true; otherwise it calls processCommonParams(), adds its own arguments and passes params() with
 * the callback to one retailerLocationApi() method. The two lookups return a
 * WrappedRetailerLocationResponse. The three searches share RetailerLocationSearchResponse and
 * differ in their filters, their sort enum and their endpoint.
 */
package com.altazo.common.api;

import android.location.Location;

import com.altazo.sdk.enums.DistanceUnit;
import com.altazo.sdk.enums.RetailerLocationApiMap;
import com.altazo.sdk.enums.RetailerSortFilter;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.RetailerLocationSearchResponse;
import com.altazo.sdk.responses.WrappedRetailerLocationResponse;

import java.util.List;

public class RetailerLocationApiHelper extends BaseApiHelper {

    public RetailerLocationApiHelper(AltazoApiHelper altazoApiHelper) {
        super(altazoApiHelper);
    }

    /**
     * Looks up one location. The id is a primitive long, so a value is always supplied, while the
     * token is passed through as given and may be null.
     */
    public void performGetRetailerLocation(long pRetailerLocationId,
                                           String pRetailerLocationToken,
                                           IOnFinished<WrappedRetailerLocationResponse> pCallback) {
        if (isRunning()) return;
        processCommonParams();
        add("retailerLocationId", pRetailerLocationId);
        add("retailerLocationToken", pRetailerLocationToken);
        processApiCall(altazo().api().retailerLocationApi().getRetailerLocation(params()), pCallback);
    }

    /**
     * Consumer variant of the lookup: it sends only the location id and calls
     * getRetailerLocationConsumer, with the same response type.
     */
    public void performGetRetailerLocationConsumer(long pRetailerLocationId,
                                                   IOnFinished<WrappedRetailerLocationResponse> pCallback) {
        if (isRunning()) return;
        processCommonParams();
        add("retailerLocationId", pRetailerLocationId);
        processApiCall(altazo().api().retailerLocationApi().getRetailerLocationConsumer(params()), pCallback);
    }

    /**
     * Plain search filtered by an optional list of retailer ids and sorted by a
     * RetailerLocationApiMap field. Unlike the indexed searches, it sends no hasOffers value.
     */
    public void performSearchRetailerLocations(String pTerm,
                                               List<Long> pRetailerIds,
                                               RetailerLocationApiMap pSortField,
                                               Boolean pDescending,
                                               Integer pStart,
                                               Integer pLimit,
                                               Boolean pActiveOnly,
                                               IOnFinished<RetailerLocationSearchResponse> pCallback) {
        if (isRunning()) return;
        processCommonParams();
        add("keyword", pTerm);
        add("retailerIds", pRetailerIds);
        add("sortField", pSortField);
        add("descending", pDescending);
        add("start", pStart);
        add("limit", pLimit);
        add("activeOnly", pActiveOnly);
        processApiCall(altazo().api().retailerLocationApi().searchRetailerLocations(params()), pCallback);
    }

    /**
     * Range search that sends the Location and the address as separate keys next to searchRange
     * and distanceUnit, plus paging, offer, category, filter, sort and keyword values. No
     * descending flag is sent, and the request goes to the indexed range endpoint.
     */
    public void performSearchRetailerLocationsByRange(Location pLocation,
                                                      String pAddress, Double pSearchRange,
                                                      Integer pStart, Integer pLimit,
                                                      Boolean pHasOffers, List<Long> pCategories,
                                                      List<Long> pFilters, RetailerSortFilter pSortField,
                                                      String pKeyword, DistanceUnit pDistanceUnit,
                                                      IOnFinished<RetailerLocationSearchResponse> pCallback) {
        if (isRunning()) return;
        processCommonParams();
        add("location", pLocation);
        add("address", pAddress);
        add("searchRange", pSearchRange);
        add("start", pStart);
        add("limit", pLimit);
        add("hasOffers", pHasOffers);
        // Categories and filters are the only inputs checked for null here, so these two keys are
        // left out of the request when their lists are null. Every other argument is handed to
        // add() as is.
        if (pCategories != null) add("categories", pCategories);
        if (pFilters != null) add("filters", pFilters);
        add("sortField", pSortField);
        add("keyword", pKeyword);
        add("distanceUnit", pDistanceUnit);
        processApiCall(altazo().api().retailerLocationApi().searchRetailerLocationsByRangeIndexed(params()), pCallback);
    }

    /**
     * Indexed keyword search with the same paging and activeOnly inputs as
     * performSearchRetailerLocations. It differs by sorting with a RetailerSortFilter and sending
     * hasOffers instead of retailerIds.
     */
    public void performSearchRetailerLocationsIndexed(String pTerm, Boolean pHasOffers,
                                                      RetailerSortFilter pSortField,
                                                      Boolean pDescending,
                                                      Integer pStart,
                                                      Integer pLimit,
                                                      Boolean pActiveOnly,
                                                      IOnFinished<RetailerLocationSearchResponse> pCallback) {
        if (isRunning()) return;
        processCommonParams();
        add("keyword", pTerm);
        add("hasOffers", pHasOffers);
        add("sortField", pSortField);
        add("descending", pDescending);
        add("start", pStart);
        add("limit", pLimit);
        add("activeOnly", pActiveOnly);
        processApiCall(altazo().api().retailerLocationApi().searchRetailerLocationsIndexed(params()), pCallback);
    }
}
