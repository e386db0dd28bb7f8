/*
 * Builds request parameters for the ranking endpoints and hands each call, with the caller's
 * callback, to processApiCall. Every method first checks isRunning() and returns without sending
 * anything or invoking the callback when it reports true. Otherwise it fills in its values through
 * add() and then passes params() to the matching rankingApi() method. None of the four methods
 * calls processCommonParams(); each one adds the app key itself.
 */
package com.altazo.common.api;

import com.altazo.sdk.enums.RankApiMap;
import com.altazo.sdk.enums.RankMode;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.RankFullResponse;
import com.altazo.sdk.responses.RankPersonalFullResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.List;

public class RankingApiHelper extends ApiGroupHelper {

    public RankingApiHelper(AltazoApiHelper altazoApiHelper) {
        super(altazoApiHelper);
    }

    /**
     * Sends a ranking search in which the caller's list of rank types goes out under the single
     * key rankType. The values are added in the fixed order shown, and the flag-taking add form is
     * used for every value except appKey, keyword, start and limit.
     */
    public void performSearchRankings(String pKeyword,
                                      List<String> pRankType,
                                      RankMode pLeaderBoardMode,
                                      List<Long> pWithinAccountIds,
                                      Boolean pReturnUserRank,
                                      RankApiMap pSortField,
                                      Boolean pDescending,
                                      Integer pStart,
                                      Integer pLimit,
                                      IOnFinished<RankFullResponse> pCallback) {
        if (isRunning()) return;
        add("appKey", altazo().getAppKey());
        add("keyword", pKeyword);
        add("rankType", pRankType, true);
        add("leaderboardMode", pLeaderBoardMode, true);
        add("withinAccountIds", pWithinAccountIds, true);
        add("returnUserRank", pReturnUserRank, true);
        add("sortField", pSortField, true);
        add("descending", pDescending, true);
        add("start", pStart);
        add("limit", pLimit);
        processApiCall(altazo().api().rankingApi().searchRankings(params()), pCallback);
    }

    /**
     * Builds exactly the same parameter set as performSearchRankings, except that rankType is a
     * single String. It then calls getUserRank, whose callback receives a RankPersonalFullResponse
     * instead of a RankFullResponse.
     */
    public void performGetUserRank(String pKeyword,
                                   String pRankType,
                                   RankMode pLeaderBoardMode,
                                   List<Long> pWithinAccountIds,
                                   Boolean pReturnUserRank,
                                   RankApiMap pSortField,
                                   Boolean pDescending,
                                   Integer pStart,
                                   Integer pLimit,
                                   IOnFinished<RankPersonalFullResponse> pCallback) {
        if (isRunning()) return;
        add("appKey", altazo().getAppKey());
        add("keyword", pKeyword);
        add("rankType", pRankType, true);
        add("leaderboardMode", pLeaderBoardMode, true);
        add("withinAccountIds", pWithinAccountIds, true);
        add("returnUserRank", pReturnUserRank, true);
        add("sortField", pSortField, true);
        add("descending", pDescending, true);
        add("start", pStart);
        add("limit", pLimit);
        processApiCall(altazo().api().rankingApi().getUserRank(params()), pCallback);
    }


    /**
     * Sends an update for one rank type, with pIncrement passed through unchanged as increment and
     * pTag as tag. All three values use the two-argument add, unlike the search calls.
     */
    public void performRankingUpdate(String pRankType,
                                     Long pIncrement,
                                     String pTag,
                                     IOnFinished<AltazoResponse> pCallback) {
        if (isRunning()) return;
        add("appKey", altazo().getAppKey());
        add("rankType", pRankType);
        add("increment", pIncrement);
        add("tag" , pTag);
        processApiCall(altazo().api().rankingApi().updateRankings(params()), pCallback);
    }

    public void performHistoricalSearch(String pRankType,
                                        RankApiMap pSortField,
                                        Long pFromDate,
                                        Long pToDate,
                                        Integer pStart,
                                        Integer pLimit,
                                        IOnFinished<RankFullResponse> pCallback) {
        if (isRunning()) return;
        add("appKey", altazo().getAppKey());
        // Unlike the other three ranking calls, this one sends the current accountId().
        add("accountId", accountId());
        add("rankType", pRankType);
        // The caller's from and to values are renamed to startDate and endDate in the request.
        add("startDate", pFromDate);
        add("endDate", pToDate);
        add("sortField", pSortField);
        // Descending order is fixed here, so callers have no way to ask for ascending historical
        // results.
        add("descending", true);
        add("start", pStart);
        add("limit", pLimit);
        processApiCall(altazo().api().rankingApi().getHistoricalRankings(params()), pCallback);
    }
}
