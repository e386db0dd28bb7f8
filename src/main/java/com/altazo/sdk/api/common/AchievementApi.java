package com.altazo.sdk.api.common;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AchievementApiMap;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.AchievementProgressListResponse;
import com.altazo.sdk.responses.AchievementShortSearchResponse;
import com.altazo.sdk.responses.AchievementTierFullSearchResponse;
import com.altazo.sdk.responses.WrappedAchievementResponse;
import com.altazo.sdk.responses.WrappedAchievementTierFullResponse;
import java.util.Map;

/**
 * AchievementApi. Routes found in the Achievement controller.
 */

public class AchievementApi extends AltazoApi {

    public AchievementApi(Altazo altazo) {
        super(altazo);

        TAG = "AchievementApi";
    }

    /**
     * Calls /achievement/get.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedAchievementResponse> getAchievement(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/achievement/get",
                RequestType.POST,
                WrappedAchievementResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("achievementId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /achievement/tier/get.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedAchievementTierFullResponse> getAchievementTier(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/achievement/tier/get",
                RequestType.POST,
                WrappedAchievementTierFullResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("achievementTierId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /achievement/progress/get.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AchievementProgressListResponse> getUserAchievements(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/achievement/progress/get",
                RequestType.POST,
                AchievementProgressListResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("connectionAccountEmail", String.class);
                    paramBuilder.buildParam("connectionAccountId", Long.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("rankType", String.class);
                    paramBuilder.buildParam("achievementType", String.class);
                    paramBuilder.buildParam("includeUndiscovered", Boolean.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /achievement/list.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AchievementShortSearchResponse> listAchievements(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/achievement/list",
                RequestType.POST,
                AchievementShortSearchResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("achievementType", String.class);
                    paramBuilder.buildParam("rankType", String.class);
                    paramBuilder.buildParam("sortField", AchievementApiMap.class);
                    paramBuilder.buildParam("descending", Boolean.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);
                    paramBuilder.buildParam("activeOnly", Boolean.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /achievement/tier/search.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AchievementTierFullSearchResponse> searchAchievementTiers(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/achievement/tier/search",
                RequestType.POST,
                AchievementTierFullSearchResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("rankType", String.class);
                    paramBuilder.buildParam("achievementType", String.class);
                    paramBuilder.buildParam("sortField", AchievementApiMap.class);
                    paramBuilder.buildParam("descending", Boolean.class);
                    paramBuilder.buildParam("descendingGoal", Boolean.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);
                    paramBuilder.buildParam("activeOnly", Boolean.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /achievement/search.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AchievementShortSearchResponse> searchAchievements(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/achievement/search",
                RequestType.POST,
                AchievementShortSearchResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("achievementType", String.class);
                    paramBuilder.buildParam("rankType", String.class);
                    paramBuilder.buildParam("sortField", AchievementApiMap.class);
                    paramBuilder.buildParam("descending", Boolean.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }
}
