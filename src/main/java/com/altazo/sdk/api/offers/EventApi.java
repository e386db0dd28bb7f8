/*
 * Builds calls for event attendance: recording that a caller attends an event, and searching
 * recorded attendance transactions. Both methods pass params, a path under /event, POST, a
 * response class and a parameter-declaring lambda to the inherited createCall. Neither lambda
 * marks any parameter with isRequired.
 */
package com.altazo.sdk.api.offers;

import android.location.Location;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.comparators.DistanceComparator;
import com.altazo.sdk.enums.OfferTransactionApiMap;
import com.altazo.sdk.loader.ResponseWrapper;
import com.altazo.sdk.responses.EventAttendanceSearchResponse;
import com.altazo.sdk.responses.OfferResponse;

import java.util.Map;

public class EventApi extends AltazoApi {

    public EventApi(Altazo altazo) {
        super(altazo);
        this.TAG = "EventApi";
    }

    /**
     * Every parameter is optional. The caller can be identified by deviceId or accountId, and the
     * event by listingId, offerLocationId or transactionId. status is declared as a raw Integer
     * rather than an enum.
     */
    public AltazoApiCall<OfferResponse> attendEvent(Map<String, Object> params, Object... chain) {
        return createCall(this, params, ResponseWrapper.decodeString(""), "/event/attend", RequestType.POST, OfferResponse.class, builder -> {
            builder.buildParam("deviceId", String.class);
            builder.buildParam("accountId", Long.class);
            builder.buildParam("appKey", String.class);
            builder.buildParam("listingId", Long.class);
            builder.buildParam("retailerLocationId", Long.class);
            builder.buildParam("offerLocationId", Long.class);
            builder.buildParam("transactionId", Long.class);
            builder.buildParam("status", Integer.class);
            // Position can be given either as an android Location object or as separate latitude
            // and longitude doubles; the declaration accepts both forms.
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            return builder;
        }, chain);
    }

    /**
     * A filter-only search with no required parameters. Results are returned as an
     * EventAttendanceSearchResponse.
     */
    public AltazoApiCall<EventAttendanceSearchResponse> searchEventTransactions(Map<String, Object> params, Object... chain) {
        return createCall(this, params, DistanceComparator.decodeString(""), "/event/attendance/search", RequestType.POST, EventAttendanceSearchResponse.class, builder -> {
            builder.buildParam("deviceId", String.class);
            builder.buildParam("accountId", Long.class);
            builder.buildParam("keyword", String.class);
            builder.buildParam("retailerId", Long.class);
            builder.buildParam("retailerLocationId", Long.class);
            builder.buildParam("listingId", Long.class);
            builder.buildParam("offerId", Long.class);
            builder.buildParam("offerLocationId", Long.class);
            // These two are declared with isList, so each takes a list of Long ids rather than a
            // single id.
            builder.buildParam("customerAccountIds", Long.class).isList();
            builder.buildParam("affiliatedCategoryIds", Long.class).isList();
            // startDate and endDate are declared as Long values rather than date objects.
            builder.buildParam("startDate", Long.class);
            builder.buildParam("endDate", Long.class);
            // When the caller omits sorting, the declared defaults are
            // OfferTransactionApiMap.CREATED with descending set to Boolean.TRUE, which sorts by
            // creation with the newest first. For ascending order the caller must pass
            // descending=false explicitly.
            builder.buildParam("sortField", OfferTransactionApiMap.class).defaultValue(OfferTransactionApiMap.CREATED);
            builder.buildParam("descending", Boolean.class).defaultValue(Boolean.TRUE);
            builder.buildParam("start", Integer.class);
            builder.buildParam("limit", Integer.class);
            return builder;
        }, chain);
    }
}
