package com.altazo.sdk.api.games;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ScoreStatus;
import com.altazo.sdk.enums.TicketObjectType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.WrappedScoreListResponse;
import com.altazo.sdk.responses.WrappedScoreResponse;
import java.util.Map;

/**
 * ScoreApi. Routes found in the Score controller.
 */

public class ScoreApi extends AltazoApi {

    public ScoreApi(Altazo altazo) {
        super(altazo);

        TAG = "ScoreApi";
    }

    /**
     * Calls /score/create.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedScoreResponse> createScore(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/score/create",
                RequestType.POST,
                WrappedScoreResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("missionId", Long.class);
                    paramBuilder.buildParam("gameId", Long.class);
                    paramBuilder.buildParam("packId", Long.class);
                    paramBuilder.buildParam("gameLevelId", Long.class);
                    paramBuilder.buildParam("gameObjectId", Long.class);
                    paramBuilder.buildParam("points", Integer.class);
                    paramBuilder.buildParam("timeTaken", Integer.class);
                    paramBuilder.buildParam("highest", Boolean.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /score/get.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedScoreResponse> getScore(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/score/get",
                RequestType.POST,
                WrappedScoreResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("missionId", Long.class);
                    paramBuilder.buildParam("gameId", Long.class);
                    paramBuilder.buildParam("packId", Long.class);
                    paramBuilder.buildParam("gameLevelId", Long.class);
                    paramBuilder.buildParam("gameObjectId", Long.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /score/search.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedScoreListResponse> searchScores(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/score/search",
                RequestType.POST,
                WrappedScoreListResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("missionId", Long.class);
                    paramBuilder.buildParam("scoreObjectType", TicketObjectType.class);
                    paramBuilder.buildParam("scoreStatus", ScoreStatus.class);
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("gameId", Long.class);
                    paramBuilder.buildParam("packId", Long.class);
                    paramBuilder.buildParam("gameLevelId", Long.class);
                    paramBuilder.buildParam("gameObjectId", Long.class);

                    return paramBuilder;
                },
                callback);
    }
}
