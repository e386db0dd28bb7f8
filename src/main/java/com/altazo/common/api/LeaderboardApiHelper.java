/*
 * Builds leaderboard create and search requests for the Altazo API. Each method returns early
 * while isRunning() reports true; otherwise it adds the account id, the app key and its own
 * arguments one key at a time, then passes params() with the caller's callback to the matching
 * leaderboardApi endpoint through processApiCall. Unlike the other helpers here, it extends
 * ApiGroupHelper and never calls processCommonParams, so accountId and appKey are added by hand in
 * both methods.
 */
package com.altazo.common.api;

import com.altazo.sdk.enums.LeaderboardApiMap;
import com.altazo.sdk.enums.RankApiMap;
import com.altazo.sdk.enums.RankMode;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.LeaderboardResponse;
import com.altazo.sdk.responses.LeaderboardSearchResponse;

import java.util.List;

public class LeaderboardApiHelper extends ApiGroupHelper {
    public LeaderboardApiHelper(AltazoApiHelper api) {
        super(api);
    }

    public void performCreateLeaderboard(String rankType, RankMode leaderboardMode, Long iconAssetId, Long bannerAssetId, Integer limitation, RankApiMap sortField, String title, String description, String metaData, IOnFinished<LeaderboardResponse> finished) {
        // When a call is already running, the method returns at once and finished is never
        // invoked, so the caller gets no callback for the dropped request.
        if (isRunning()) return;

        add("accountId", accountId());
        add("appKey", altazo().getAppKey());
        add("rankType", rankType);
        add("leaderboardMode", leaderboardMode);
        add("iconAssetId", iconAssetId);
        add("bannerAssetId", bannerAssetId);
        add("limitation", limitation);
        add("sortField", sortField);
        add("title", title);
        add("description", description);
        add("metaData", metaData);

        processApiCall(altazo().api().leaderboardApi().createLeaderboard(params()), finished);
    }

    public void performGetLeaderboard(Boolean globalOnly, String keyword, List<String> rankTypes, List<Long> leaderboardIds, LeaderboardApiMap sortField, Boolean descending, Boolean includeInactive, Boolean includeAppResponse, Integer start, Integer limit, IOnFinished<LeaderboardSearchResponse> finished) {
        if (isRunning()) return;

        add("accountId", accountId());
        add("appKey", altazo().getAppKey());
        add("globalOnly", globalOnly);
        add("keyword", keyword);
        add("rankTypes", rankTypes);
        add("leaderboardIds", leaderboardIds);
        add("sortField", sortField);
        add("descending", descending);
        add("includeInactive", includeInactive);
        add("includeAppResponse", includeAppResponse);
        add("start", start);
        add("limit", limit);

        processApiCall(altazo().api().leaderboardApi().searchLeaderboards(params()), finished);
    }
}
