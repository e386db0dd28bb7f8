/*
 * Builds requests to create, search for and fetch scores. Like RankingApiHelper it extends
 * ApiGroupHelper and never calls processCommonParams(), so each method adds the app key itself.
 * Each method also checks isRunning() first and returns without a request or callback when it
 * reports true.
 */
package com.altazo.common.api;

import com.altazo.sdk.enums.ScoreStatus;
import com.altazo.sdk.enums.TicketObjectType;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.WrappedScoreListResponse;
import com.altazo.sdk.responses.WrappedScoreResponse;

public class ScoreApiHelper extends ApiGroupHelper {

    public ScoreApiHelper(AltazoApiHelper altazoApiHelper) {
        super(altazoApiHelper);
    }

    /**
     * Only creation identifies the caller: it adds accountId() and the device id before the app
     * key. It then adds the five object ids followed by the points and timeTaken values, all with
     * the two-argument add.
     */
    public void performCreateScore(Long pMissionId, Long pGameId,
                                   Long pPackId, Long pGameLevelId,
                                   Long pGameObjectId, Integer pPoints,
                                   Integer pTimeTaken, IOnFinished<WrappedScoreResponse> pCallback) {
        if (isRunning()) return;
        add("accountId", accountId());
        add("deviceId", altazo().getDeviceId());
        add("appKey", altazo().getAppKey());
        add("missionId", pMissionId);
        add("gameId", pGameId);
        add("packId", pPackId);
        add("gameLevelId", pGameLevelId);
        add("gameObjectId", pGameObjectId);
        add("points", pPoints);
        add("timeTaken", pTimeTaken);
        processApiCall(altazo().api().scoreApi().createScore(params()), pCallback);
    }

    public void performSearch(Long pMissionId,
                              TicketObjectType pScoreObjectType, ScoreStatus pScoreStatus,
                              IOnFinished<WrappedScoreListResponse> pCallback) {
        if (isRunning()) return;
        add("appKey", altazo().getAppKey());
        add("missionId", pMissionId);
        // The score object type is a TicketObjectType enum value sent under the key
        // scoreObjectType.
        add("scoreObjectType", pScoreObjectType);
        add("scoreStatus", pScoreStatus);
        processApiCall(altazo().api().scoreApi().searchScores(params()), pCallback);
    }

    public void performGetScore(Long pMissionId, Long pGameId,
                                Long pPackId, Long pGameLevelId,
                                Long pGameObjectId, IOnFinished<WrappedScoreResponse> pCallback) {
        // The lookup takes the same five ids as creation but sends no account, device, points or
        // time values.
        if (isRunning()) return;
        add("appKey", altazo().getAppKey());
        add("missionId", pMissionId);
        add("gameId", pGameId);
        add("packId", pPackId);
        add("gameLevelId", pGameLevelId);
        add("gameObjectId", pGameObjectId);
        processApiCall(altazo().api().scoreApi().getScore(params()), pCallback);
    }
}
