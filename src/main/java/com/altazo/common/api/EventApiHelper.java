/*
 * Sends event attendance and event search requests. Each method checks isRunning(), calls
 * processCommonParams(), adds its values and hands params() to processApiCall. Both search methods
 * call the same searchEventTransactions endpoint and differ only in a few parameters. The
 * attendance search sends a startDate/endDate range, while the transaction search sends deviceId
 * instead and has no date range.
 */
package com.altazo.common.api;

import android.location.Location;

import com.altazo.sdk.enums.OfferTransactionApiMap;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.EventAttendanceSearchResponse;
import com.altazo.sdk.responses.OfferResponse;

import java.util.List;

public class EventApiHelper extends BaseApiHelper {

    public EventApiHelper(AltazoApiHelper apiHelper) {
        super(apiHelper);
    }

    /**
     * The app key is read from altazo().getAppKey(), not passed in. The boxed ids and status may
     * be null.
     */
    public void performAttendEvent(Long listingId, Long retailerLocationId, Long offerLocationId, Long transactionId, Integer status, Location location, IOnFinished<OfferResponse> onFinished) {
        // Returns without a request, and without calling onFinished, when a call is already
        // running.
        if (isRunning()) return;

        processCommonParams();

        add("accountId", accountId());
        add("appKey", altazo().getAppKey());
        add("listingId", listingId);
        add("retailerLocationId", retailerLocationId);
        add("offerLocationId", offerLocationId);
        add("transactionId", transactionId);
        add("status", status);
        add("location", location);

        processApiCall(altazo().api().eventApi().attendEvent(params()), onFinished);
    }

    /**
     * Adds startDate and endDate as boxed Long values, which the transaction search below does not
     * send. It does not add deviceId.
     */
    public void performSearchEventAttendance(String keyword, Long retailerId, Long retailerLocationId, Long listingId, Long offerId, Long offerLocationId, List<Long> customerAccountIds, List<Long> affiliatedCategoryIds, Long startDate, Long endDate, OfferTransactionApiMap sortField, Boolean descending, Integer start, Integer limit, IOnFinished<EventAttendanceSearchResponse> onFinished) {
        if (isRunning()) return;

        processCommonParams();

        add("accountId", accountId());
        add("keyword", keyword);
        add("retailerId", retailerId);
        add("retailerLocationId", retailerLocationId);
        add("listingId", listingId);
        add("offerId", offerId);
        add("offerLocationId", offerLocationId);
        add("customerAccountIds", customerAccountIds);
        add("affiliatedCategoryIds", affiliatedCategoryIds);
        add("startDate", startDate);
        add("endDate", endDate);
        add("sortField", sortField);
        add("descending", descending);
        add("start", start);
        add("limit", limit);

        // Same endpoint as performSearchEventTransactions, so the two searches differ only in the
        // parameters added above.
        processApiCall(altazo().api().eventApi().searchEventTransactions(params()), onFinished);
    }

    /**
     * This API Method will return a list of offer transactions that match the search parameters
     *
     * @param keyword
     * @param retailerId
     * @param retailerLocationId
     * @param offerId
     * @param offerLocationId
     * @param affiliatedCategoryIds
     * @param sortField
     * @param descending
     * @param start
     * @param limit
     * @param onFinished
     */
    public void performSearchEventTransactions(String keyword, Long retailerId, Long retailerLocationId, Long listingId, Long offerId, Long offerLocationId, List<Long> customerAccountIds, List<Long> affiliatedCategoryIds, OfferTransactionApiMap sortField, Boolean descending, Integer start, Integer limit, IOnFinished<EventAttendanceSearchResponse> onFinished) {
        // Unlike performSearchEventAttendance, this sends deviceId and has no startDate or
        // endDate.
        if (isRunning()) return;

        processCommonParams();

        add("accountId", accountId());
        add("deviceId", altazo().getDeviceId());
        add("keyword", keyword);
        add("retailerId", retailerId);
        add("retailerLocationId", retailerLocationId);
        add("listingId", listingId);
        add("offerId", offerId);
        add("offerLocationId", offerLocationId);
        add("customerAccountIds", customerAccountIds);
        add("affiliatedCategoryIds", affiliatedCategoryIds);
        add("sortField", sortField);
        add("descending", descending);
        add("start", start);
        add("limit", limit);

        processApiCall(altazo().api().eventApi().searchEventTransactions(params()), onFinished);
    }
}
