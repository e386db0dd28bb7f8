package com.altazo.sdk.api.common;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.RatingApiMap;
import com.altazo.sdk.enums.RatingIndexApiMap;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.RatingIndexSearchResponse;
import com.altazo.sdk.responses.RatingSearchResponse;
import com.altazo.sdk.responses.WrappedRatingResponse;
import java.util.Map;

/**
 * RatingApi. Routes found in the Rating controller.
 */

public class RatingApi extends AltazoApi {

    public RatingApi(Altazo altazo) {
        super(altazo);

        TAG = "RatingApi";
    }

    /**
     * Calls /rating/create.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedRatingResponse> createRating(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/rating/create",
                RequestType.POST,
                WrappedRatingResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("ratableType", ClassNameApiMap.class);
                    paramBuilder.buildParam("ratableId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("ratingValue", Integer.class)
                            .isRequired();
                    paramBuilder.buildParam("categoryId", Long.class);
                    paramBuilder.buildParam("display", String.class);
                    paramBuilder.buildParam("description", String.class);
                    paramBuilder.buildParam("locationDescription", String.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /rating/index/search.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<RatingIndexSearchResponse> searchRatingIndexes(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/rating/index/search",
                RequestType.POST,
                RatingIndexSearchResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("ratableType", ClassNameApiMap.class);
                    paramBuilder.buildParam("ratableIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("categoryIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("secondaryType", String.class);
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("sortField", RatingIndexApiMap.class);
                    paramBuilder.buildParam("descending", Boolean.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);
                    paramBuilder.buildParam("returnRatable", Boolean.class);
                    paramBuilder.buildParam("returnOverallRating", Boolean.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /rating/search.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<RatingSearchResponse> searchRatings(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/rating/search",
                RequestType.POST,
                RatingSearchResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("ratableType", ClassNameApiMap.class);
                    paramBuilder.buildParam("ratableId", Long.class);
                    paramBuilder.buildParam("categoryIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("sortField", RatingApiMap.class);
                    paramBuilder.buildParam("descending", Boolean.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);

                    return paramBuilder;
                },
                callback);
    }
}
