package com.altazo.sdk.api.common;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AgeGroup;
import com.altazo.sdk.enums.AudienceApiMap;
import com.altazo.sdk.enums.AudienceGender;
import com.altazo.sdk.enums.AudienceVisibility;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.AudienceSearchResponse;
import com.altazo.sdk.responses.OfferListResponse;
import com.altazo.sdk.responses.WrappedAudienceResponse;
import java.util.Map;

/**
 * AudienceApi. Routes found in the Audience controller.
 */

public class AudienceApi extends AltazoApi {

    public AudienceApi(Altazo altazo) {
        super(altazo);

        TAG = "AudienceApi";
    }

    /**
     * Calls /audience/users/add.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> addUsers(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/audience/users/add",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("accountIds", Long.class)
                            .isList()
                            .isRequired();
                    paramBuilder.buildParam("audienceId", Long.class)
                            .isRequired();

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /audience/create.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedAudienceResponse> createAudience(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/audience/create",
                RequestType.POST,
                WrappedAudienceResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("name", String.class);
                    paramBuilder.buildParam("audienceType", String.class);
                    paramBuilder.buildParam("uniqueName", Boolean.class);
                    paramBuilder.buildParam("sendSuggestion", Boolean.class);
                    paramBuilder.buildParam("visibility", AudienceVisibility.class);
                    paramBuilder.buildParam("audienceId", Long.class);
                    paramBuilder.buildParam("description", String.class);
                    paramBuilder.buildParam("searchTags", String.class);
                    paramBuilder.buildParam("gender", AudienceGender.class);
                    paramBuilder.buildParam("ageGroups", AgeGroup.class)
                            .isList();
                    paramBuilder.buildParam("categoryIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("applicationIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("gameExperienceLevel", String.class);
                    paramBuilder.buildParam("deviceIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("deviceVersions", String.class)
                            .isList();
                    paramBuilder.buildParam("locations", String.class)
                            .isList();
                    paramBuilder.buildParam("radius", Double.class)
                            .isList();
                    paramBuilder.buildParam("startTimeOffset", Integer.class);
                    paramBuilder.buildParam("endTimeOffset", Integer.class);
                    paramBuilder.buildParam("associateDescription", String.class);
                    paramBuilder.buildParam("associateType", ClassNameApiMap.class);
                    paramBuilder.buildParam("associateId", Long.class);
                    paramBuilder.buildParam("groupingId", String.class);
                    paramBuilder.buildParam("metaData", String.class);
                    paramBuilder.buildParam("useOrder", Boolean.class);
                    paramBuilder.buildParam("cohortRegionsData", String.class);
                    paramBuilder.buildParam("trilaterationTypes", String.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /audience/get.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedAudienceResponse> getAudience(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/audience/get",
                RequestType.POST,
                WrappedAudienceResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("audienceId", Long.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("returnAccountCount", Boolean.class);
                    paramBuilder.buildParam("returnAlbumCount", Boolean.class);
                    paramBuilder.buildParam("albumTypesForCount", String.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /audience/search.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AudienceSearchResponse> getAudienceList(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/audience/search",
                RequestType.POST,
                AudienceSearchResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("keywordFields", AudienceApiMap.class);
                    paramBuilder.buildParam("exactKeyword", Boolean.class);
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("sortField", AudienceApiMap.class);
                    paramBuilder.buildParam("descending", Boolean.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);
                    paramBuilder.buildParam("activeOnly", Boolean.class);
                    paramBuilder.buildParam("audienceTypes", String.class)
                            .isList();

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /audience/offers/list.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<OfferListResponse> getOfferListByAudience(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/audience/offers/list",
                RequestType.POST,
                OfferListResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("gender", AudienceGender.class);
                    paramBuilder.buildParam("age", Integer.class);
                    paramBuilder.buildParam("categoryIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("limit", Integer.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /audience/update.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedAudienceResponse> updateAudience(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/audience/update",
                RequestType.POST,
                WrappedAudienceResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("audienceId", Long.class);
                    paramBuilder.buildParam("name", String.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("uniqueName", Boolean.class);
                    paramBuilder.buildParam("audienceType", String.class);
                    paramBuilder.buildParam("sendSuggestion", Boolean.class);
                    paramBuilder.buildParam("visibility", AudienceVisibility.class);

                    return paramBuilder;
                },
                callback);
    }
}
