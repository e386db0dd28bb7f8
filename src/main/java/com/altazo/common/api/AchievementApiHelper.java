/*
 * Sends achievement requests: fetching a user's progress, listing, searching achievements or their
 * tiers, and fetching one achievement or one tier by id. Every method runs the same steps in the
 * same order: return at once if isRunning() reports true, call processCommonParams(), add the
 * request's named values, then build the call from params() and pass it with the callback to
 * processApiCall. The adds come after processCommonParams and before params() is read, so they are
 * in place when the call is built. The state behind isRunning(), add() and params() lives in
 * BaseApiHelper.
 */
package com.altazo.common.api;

import com.altazo.sdk.enums.AchievementApiMap;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AchievementProgressListResponse;
import com.altazo.sdk.responses.AchievementShortSearchResponse;
import com.altazo.sdk.responses.AchievementTierFullSearchResponse;
import com.altazo.sdk.responses.WrappedAchievementResponse;
import com.altazo.sdk.responses.WrappedAchievementTierFullResponse;

public class AchievementApiHelper extends BaseApiHelper {
    public AchievementApiHelper(AltazoApiHelper altazoApiHelper) {
        super(altazoApiHelper);
    }

    /**
     * Passes both the connection email and the connection id; each is added even when null, and
     * the helper's add decides what that means.
     */
    public void performGetUserAchievements(String connectionAccountEmail, Long connectionAccountId, String rankType, String achievementType, Boolean includeUndiscovered, IOnFinished<AchievementProgressListResponse> onFinished) {
        // When a call is already running this returns without passing onFinished anywhere, so the
        // caller gets no callback for this request.
        if (isRunning()) return;

        processCommonParams();

        add("appKey", altazo().getAppKey());
        add("connectionAccountEmail", connectionAccountEmail);
        add("connectionAccountId", connectionAccountId);
        add("rankType", rankType);
        add("achievementType", achievementType);
        add("includeUndiscovered", includeUndiscovered);

        processApiCall(altazo().api().achievementApi().getUserAchievements(params()), onFinished);
    }

    /**
     * Same parameters as performSearchAchievements plus activeOnly, but sent to listAchievements
     * instead of searchAchievements.
     */
    public void performGetAchievementList(String keyword, String achievementType, String rankType, AchievementApiMap sortField, Boolean descending, Integer start, Integer limit, Boolean activeOnly, IOnFinished<AchievementShortSearchResponse> onFinished) {
        if (isRunning()) return;

        processCommonParams();

        add("appKey", altazo().getAppKey());
        add("keyword", keyword);
        add("achievementType", achievementType);
        add("rankType", rankType);
        add("sortField", sortField);
        add("descending", descending);
        add("start", start);
        add("limit", limit);
        add("activeOnly", activeOnly);

        processApiCall(altazo().api().achievementApi().listAchievements(params()), onFinished);
    }

    public void performSearchAchievements(String keyword, String achievementType, String rankType, AchievementApiMap sortField, Boolean descending, Integer start, Integer limit,
                                          IOnFinished<AchievementShortSearchResponse> onFinished) {
        if (isRunning()) return;

        processCommonParams();

        add("appKey", altazo().getAppKey());
        add("keyword", keyword);
        add("achievementType", achievementType);
        add("rankType", rankType);
        add("sortField", sortField);
        add("descending", descending);
        add("start", start);
        add("limit", limit);

        processApiCall(altazo().api().achievementApi().searchAchievements(params()), onFinished);
    }

    /**
     * The sort argument is added under the key sortField, the same key the other search methods
     * use.
     */
    public void performSearchAchievementsTiers(String keyword, String achievementType, String rankType, AchievementApiMap sort, Boolean descending, Integer start, Integer limit,
                                               IOnFinished<AchievementTierFullSearchResponse> onFinished) {
        if (isRunning()) return;

        processCommonParams();

        add("appKey", altazo().getAppKey());
        add("keyword", keyword);
        add("achievementType", achievementType);
        add("rankType", rankType);
        add("sortField", sort);
        add("descending", descending);
        add("start", start);
        add("limit", limit);

        processApiCall(altazo().api().achievementApi().searchAchievementTiers(params()), onFinished);
    }

    /**
     * Unlike the list and search methods, this adds no appKey itself; only the achievement id is
     * added after the common parameters.
     */
    public void performGetAchievement(Long achievementId, IOnFinished<WrappedAchievementResponse> onFinished) {
        if (isRunning()) return;

        processCommonParams();

        add("achievementId", achievementId);

        processApiCall(altazo().api().achievementApi().getAchievement(params()), onFinished);
    }

    public void performGetAchievementTier(Long achievementTierId, IOnFinished<WrappedAchievementTierFullResponse> onFinished) {
        if (isRunning()) return;

        processCommonParams();

        add("achievementTierId", achievementTierId);

        processApiCall(altazo().api().achievementApi().getAchievementTier(params()), onFinished);
    }
}
