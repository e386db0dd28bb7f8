package com.altazo.sdk.api.games;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.RankApiMap;
import com.altazo.sdk.enums.RankMode;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.RankFullResponse;
import com.altazo.sdk.responses.RankPersonalFullResponse;
import java.util.Map;

/**
 * RankingApi. Routes found in the Ranking controller.
 */

public class RankingApi extends AltazoApi {

    public RankingApi(Altazo altazo) {
        super(altazo);

        TAG = "RankingApi";
    }

    /**
     * Calls /ranking/historical/search.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<RankFullResponse> getHistoricalRankings(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/ranking/historical/search",
                RequestType.POST,
                RankFullResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("rankType", String.class)
                            .isList();
                    paramBuilder.buildParam("startDate", Long.class);
                    paramBuilder.buildParam("endDate", Long.class);
                    paramBuilder.buildParam("sortField", RankApiMap.class);
                    paramBuilder.buildParam("descending", Boolean.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("leaderboardMode", RankMode.class);
                    paramBuilder.buildParam("withinAccountIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("returnUserRank", Boolean.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /ranking/personal/search.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<RankPersonalFullResponse> getUserRank(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/ranking/personal/search",
                RequestType.POST,
                RankPersonalFullResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("rankType", String.class)
                            .isList();
                    paramBuilder.buildParam("leaderboardMode", RankMode.class);
                    paramBuilder.buildParam("returnUserRank", Boolean.class);
                    paramBuilder.buildParam("sortField", RankApiMap.class);
                    paramBuilder.buildParam("descending", Boolean.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("withinAccountIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("deviceId", String.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /ranking/search.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<RankFullResponse> searchRankings(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/ranking/search",
                RequestType.POST,
                RankFullResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("rankType", String.class)
                            .isList();
                    paramBuilder.buildParam("leaderboardMode", RankMode.class);
                    paramBuilder.buildParam("returnUserRank", Boolean.class);
                    paramBuilder.buildParam("sortField", RankApiMap.class);
                    paramBuilder.buildParam("descending", Boolean.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("withinAccountIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("deviceId", String.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /ranking/update.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> updateRankings(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/ranking/update",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("rankType", String.class);
                    paramBuilder.buildParam("increment", Long.class);
                    paramBuilder.buildParam("tag", String.class);

                    return paramBuilder;
                },
                callback);
    }
}
