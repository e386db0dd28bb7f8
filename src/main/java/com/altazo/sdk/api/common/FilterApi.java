package com.altazo.sdk.api.common;

import com.altazo.playfield.networkcore.portabledata.PortableDataWriter;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.FilterApiMap;
import com.altazo.sdk.enums.FilterResponseGroup;
import com.altazo.sdk.responses.FilterSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedFilterTreeResponse;
import com.altazo.support.unsigned.UNumber;

import java.util.Map;

/**
 * FilterApi. Routes found in the Filter controller.
 *
 * Use for all filter calls.
 *
 */

public class FilterApi extends AltazoApi {

    public FilterApi(Altazo altazo) {
        super(altazo);

        TAG = "FilterApi";
    }

    /**
     * Create a new Filter.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedFilterTreeResponse> createFilter(Map<String, Object> params, Object...callback) {
        return createCall(
                this,
                params,
                UNumber.decodeString(""),
                "/filter/create",
                RequestType.POST,
                WrappedFilterTreeResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("parentFilterId", Long.class);
                    paramBuilder.buildParam("name", String.class)
                            .isRequired();
                    paramBuilder.buildParam("description", String.class);
                    paramBuilder.buildParam("active", Boolean.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Delete a Filter.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> deleteFilter(Map<String, Object> params, Object...callback) {
        return createCall(
                this,
                params,
                UNumber.decodeString(""),
                "/filter/delete",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("filterId", Long.class)
                            .isRequired();

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Get an existing Filter.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedFilterTreeResponse> getFilter(Map<String, Object> params, Object...callback) {
        return createCall(
                this,
                params,
                PortableDataWriter.xorDecode(""),
                "/filter/get",
                RequestType.POST,
                WrappedFilterTreeResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("filterId", Long.class)
                            .isRequired();

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Search Filters.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<FilterSearchResponse> searchFilters(Map<String, Object> params, Object...callback) {
        return createCall(
                this,
                params,
                PortableDataWriter.xorDecode(""),
                "/filter/search",
                RequestType.POST,
                FilterSearchResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("responseGroup", FilterResponseGroup.class);
                    paramBuilder.buildParam("rootOnly", Boolean.class);
                    paramBuilder.buildParam("sortField", FilterApiMap.class);
                    paramBuilder.buildParam("descending", Boolean.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);
                    paramBuilder.buildParam("activeOnly", Boolean.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Update an existing Filter.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedFilterTreeResponse> updateFilter(Map<String, Object> params, Object...callback) {
        return createCall(
                this,
                params,
                UNumber.decodeString(""),
                "/filter/update",
                RequestType.POST,
                WrappedFilterTreeResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("filterId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("parentFilterId", Long.class);
                    paramBuilder.buildParam("name", String.class);
                    paramBuilder.buildParam("description", String.class);
                    paramBuilder.buildParam("active", Boolean.class);

                    return paramBuilder;
                },
                callback);
    }
}
