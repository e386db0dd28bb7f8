/*
 * Builds request calls for the listing endpoints. Each public method passes the caller's parameter
 * map and optional callbacks to the inherited createCall, along with an endpoint path, POST, the
 * response class and a lambda that declares every accepted parameter by name and type. The class
 * keeps no state of its own; its only setup is the log tag set in the constructor.
 */
package com.altazo.sdk.api.listings;

import android.location.Location;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.helpers.StringHelper;
import com.altazo.sdk.responses.ListingGroupListResponse;
import com.altazo.sdk.responses.ListingSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedListingFullResponse;

import java.util.Map;

/**
 * Developer API that controls listing related settings
 */
public class ListingApi extends AltazoApi {

    public ListingApi(Altazo altazo) {
        super(altazo);

        // TAG can only be set after super(altazo), since Java requires the super call to come
        // first.
        TAG = "ListingApi";
    }

    /**
     * Returns a call typed to WrappedListingFullResponse. Its parameter list matches
     * updateListing's except that listingId is absent.
     */
    public AltazoApiCall<WrappedListingFullResponse> createListing(
            Map<String, Object> params,
            Object... callback) {
        return createCall(this, params,
                StringHelper.xorDecode(""), "/listing/create",
                RequestType.POST,
                WrappedListingFullResponse.class,
                builder -> {
                    // accountId and name are the only parameters marked required here. Every other
                    // declared parameter is optional.
                    builder.buildParam("accountId", Long.class).isRequired();
                    builder.buildParam("name", String.class).isRequired();
                    // filterIds is declared with element type Long and marked as a list, so it
                    // expects several ids rather than one.
                    builder.buildParam("filterIds", Long.class).isList();
                    builder.buildParam("description", String.class);
                    builder.buildParam("start", Long.class);
                    builder.buildParam("end", Long.class);
                    builder.buildParam("locationName", String.class);
                    builder.buildParam("locationDescription", String.class);
                    builder.buildParam("isPrivate", Boolean.class);
                    builder.buildParam("externalId", String.class);
                    builder.buildParam("externalGroupId", String.class);
                    builder.buildParam("active", Boolean.class);
                    // The lambda must return the builder it was given so createCall gets back the
                    // declarations made on it.
                    return builder;
                }, callback);
    }

    /**
     * Declares just two parameters, both required, and parses the reply as a plain AltazoResponse.
     */
    public AltazoApiCall<AltazoResponse> deleteListing(
            Map<String, Object> params,
            Object... callback) {
        return createCall(this, params,
                AltazoTaskObjects.decodeString(""), "/listing/delete",
                RequestType.POST,
                AltazoResponse.class,
                builder -> {
                    builder.buildParam("accountId", Long.class).isRequired();
                    builder.buildParam("listingId", Long.class).isRequired();
                    return builder;
                }, callback);
    }

    public AltazoApiCall<WrappedListingFullResponse> getListing(
            Map<String, Object> params,
            Object... callback) {
        return createCall(this, params,
                AltazoTaskObjects.decodeString(""), "/listing/get",
                RequestType.POST,
                WrappedListingFullResponse.class,
                builder -> {
                    // Only listingId is declared here. Unlike delete and update, no accountId is
                    // accepted.
                    builder.buildParam("listingId", Long.class).isRequired();
                    return builder;
                }, callback);
    }

    /**
     * No parameter is marked required, so an empty map still yields a call.
     */
    public AltazoApiCall<ListingSearchResponse> searchListing(
            Map<String, Object> params,
            Object... callback) {
        return createCall(this, params,
                AltazoTaskObjects.decodeString(""), "/listing/search",
                RequestType.POST,
                ListingSearchResponse.class,
                builder -> {
                    builder.buildParam("accountId", Long.class);
                    builder.buildParam("keyword", String.class);
                    // start and limit are declared as Integer here, while createListing and
                    // updateListing declare start and end as Long. A map value built for one of
                    // those calls cannot simply be reused for these keys.
                    builder.buildParam("start", Integer.class);
                    builder.buildParam("limit", Integer.class);
                    builder.buildParam("activeOnly", Boolean.class);
                    // Accepts an android.location.Location object instead of separate coordinate
                    // parameters.
                    builder.buildParam("location", Location.class);
                    builder.buildParam("startDate", Long.class);
                    builder.buildParam("endDate", Long.class);
                    builder.buildParam("categoryIds", Long.class).isList();
                    builder.buildParam("filterIds", Long.class).isList();
                    builder.buildParam("useListingOrderIds", Boolean.class);
                    return builder;
                }, callback);
    }

    /**
     * Declares a subset of the search filters plus daysToInclude. The reply is parsed as a
     * ListingGroupListResponse rather than a search response.
     */
    public AltazoApiCall<ListingGroupListResponse> summaryListing(
            Map<String, Object> params,
            Object... callback) {
        return createCall(this, params,
                StringHelper.xorDecode(""), "/listing/summary",
                RequestType.POST,
                ListingGroupListResponse.class,
                builder -> {
                    builder.buildParam("accountId", Long.class);
                    builder.buildParam("startDate", Long.class);
                    builder.buildParam("categoryIds", Long.class).isList();
                    builder.buildParam("daysToInclude", Integer.class);
                    builder.buildParam("useListingOrderIds", Boolean.class);
                    return builder;
                }, callback);
    }

    /**
     * Shares createListing's parameter declarations except for the added listingId. A field added
     * to one method usually needs to be mirrored in the other.
     */
    public AltazoApiCall<WrappedListingFullResponse> updateListing(
            Map<String, Object> params,
            Object... callback) {
        return createCall(this, params,
                StringHelper.xorDecode(""), "/listing/update",
                RequestType.POST,
                WrappedListingFullResponse.class,
                builder -> {
                    builder.buildParam("accountId", Long.class).isRequired();
                    // listingId picks the listing to change. name is still required on update, as
                    // it is on create.
                    builder.buildParam("listingId", Long.class).isRequired();
                    builder.buildParam("name", String.class).isRequired();
                    builder.buildParam("filterIds", Long.class).isList();
                    builder.buildParam("description", String.class);
                    builder.buildParam("start", Long.class);
                    builder.buildParam("end", Long.class);
                    builder.buildParam("locationName", String.class);
                    builder.buildParam("locationDescription", String.class);
                    builder.buildParam("isPrivate", Boolean.class);
                    builder.buildParam("externalId", String.class);
                    builder.buildParam("externalGroupId", String.class);
                    builder.buildParam("active", Boolean.class);
                    return builder;
                }, callback);
    }
}
