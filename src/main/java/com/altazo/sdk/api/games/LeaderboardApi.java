/*
 * Builds calls for leaderboard records, covering create, delete, get, search and update over POST.
 * Each method passes the parameter map, endpoint path, response class and a lambda declaring the
 * accepted parameters to the inherited createCall. It returns what that builds and forwards extra
 * unchanged. Responses differ by method: create and update use LeaderboardResponse, get uses
 * LeaderboardFullResponse, search uses LeaderboardSearchResponse and delete uses the plain
 * AltazoResponse.
 */
package com.altazo.sdk.api.games;

import com.altazo.sdk.BuildConfig;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.comparators.DistanceComparator;
import com.altazo.sdk.enums.LeaderboardApiMap;
import com.altazo.sdk.enums.RankApiMap;
import com.altazo.sdk.enums.RankMode;
import com.altazo.sdk.enums.RankType;
import com.altazo.sdk.responses.LeaderboardFullResponse;
import com.altazo.sdk.responses.LeaderboardResponse;
import com.altazo.sdk.responses.LeaderboardSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.Map;

public class LeaderboardApi extends AltazoApi {


    public LeaderboardApi(final Altazo altazo) {
        super(altazo);
        this.TAG = "LeaderboardApi";
    }

    public AltazoApiCall<LeaderboardResponse> createLeaderboard(final Map<String, Object> parameters, final Object... extra) {
        return createCall(this, parameters, "createLeaderboard", "/leaderboard/create", RequestType.POST, LeaderboardResponse.class, builder -> {
            builder.buildParam("accountId", Long.class);
            builder.buildParam("appKey", String.class);
            // rankType is declared as a String whose default is RankType.POINTS.toString(), while
            // leaderboardMode and sortField take their enum types directly. Switching rankType to
            // the enum would change the type callers must pass.
            builder.buildParam("rankType", String.class).defaultValue(RankType.POINTS.toString());
            builder.buildParam("leaderboardMode", RankMode.class).defaultValue(RankMode.GLOBAL);
            // Each image has two declared fields, a media string flagged isFileUpload and a Long
            // asset id. Neither is required, and nothing here makes them exclusive.
            builder.buildParam("iconMedia", String.class).isFileUpload();
            builder.buildParam("iconAssetId", Long.class);
            builder.buildParam("bannerMedia", String.class).isFileUpload();
            builder.buildParam("bannerAssetId", Long.class);
            builder.buildParam("limitation", Integer.class);
            builder.buildParam("sortField", RankApiMap.class).defaultValue(RankApiMap.TOTAL);
            builder.buildParam("title", String.class);
            builder.buildParam("description", String.class);
            builder.buildParam("metaData", String.class);

            return builder;
        }, extra);
    }

    public AltazoApiCall<AltazoResponse> deleteLeaderboard(final Map<String, Object> parameters, final Object... extra) {
        return createCall(this, parameters, DistanceComparator.decodeXorString(""), "/leaderboard/delete", RequestType.POST, AltazoResponse.class, builder -> {
            builder.buildParam("accountId", Long.class);
            // leaderboardId is required here, in getLeaderboard and in updateLeaderboard, the
            // three methods that name one existing leaderboard.
            builder.buildParam("leaderboardId", Long.class).isRequired();

            return builder;
        }, extra);
    }

    public AltazoApiCall<LeaderboardFullResponse> getLeaderboard(final Map<String, Object> parameters, final Object... extra) {
        return createCall(this, parameters, BuildConfig.decodeString(""), "/leaderboard/get", RequestType.POST, LeaderboardFullResponse.class, builder -> {
            builder.buildParam("accountId", Long.class);
            builder.buildParam("leaderboardId", Long.class).isRequired();
            // includeFullRankingList defaults to false, so a get that omits it carries false for
            // that flag.
            builder.buildParam("includeFullRankingList", Boolean.class).defaultValue(Boolean.FALSE);

            return builder;
        }, extra);
    }

    public AltazoApiCall<LeaderboardSearchResponse> searchLeaderboards(final Map<String, Object> parameters, final Object... extra) {
        return createCall(this, parameters, BuildConfig.decodeString(""), "/leaderboard/search", RequestType.POST, LeaderboardSearchResponse.class, builder -> {
            builder.buildParam("accountId", Long.class);
            builder.buildParam("appKey", String.class);
            // Every boolean flag and both paging fields have defaults. A map holding only appKey
            // still carries globalOnly, descending, includeInactive and includeAppResponse as
            // false, sortField TITLE, start 0 and limit 20. leaderboardIds and rankTypes are lists
            // with no default.
            builder.buildParam("globalOnly", Boolean.class).defaultValue(Boolean.FALSE);
            builder.buildParam("keyword", String.class);
            builder.buildParam("leaderboardIds", Long.class).isList();
            builder.buildParam("rankTypes", String.class).isList();
            builder.buildParam("sortField", LeaderboardApiMap.class).defaultValue(LeaderboardApiMap.TITLE);
            builder.buildParam("descending", Boolean.class).defaultValue(Boolean.FALSE);
            builder.buildParam("includeInactive", Boolean.class).defaultValue(Boolean.FALSE);
            builder.buildParam("includeAppResponse", Boolean.class).defaultValue(Boolean.FALSE);
            builder.buildParam("start", Integer.class).defaultValue(0);
            builder.buildParam("limit", Integer.class).defaultValue(20);

            return builder;
        }, extra);
    }

    public AltazoApiCall<LeaderboardResponse> updateLeaderboard(final Map<String, Object> parameters, final Object... extra) {
        // updateLeaderboard declares every createLeaderboard field plus leaderboardId and active.
        // It gives none of them a default, so omitted fields are not filled in by these
        // declarations.
        return createCall(this, parameters, DistanceComparator.decodeXorString(""), "/leaderboard/update", RequestType.POST, LeaderboardResponse.class, builder -> {
            builder.buildParam("accountId", Long.class);
            builder.buildParam("appKey", String.class);
            builder.buildParam("leaderboardId", Long.class).isRequired();
            builder.buildParam("rankType", String.class);
            builder.buildParam("leaderboardMode", RankMode.class);
            builder.buildParam("sortField", RankApiMap.class);
            builder.buildParam("iconMedia", String.class).isFileUpload();
            builder.buildParam("iconAssetId", Long.class);
            builder.buildParam("bannerMedia", String.class).isFileUpload();
            builder.buildParam("bannerAssetId", Long.class);
            builder.buildParam("limitation", Integer.class);
            builder.buildParam("active", Boolean.class);
            builder.buildParam("title", String.class);
            builder.buildParam("description", String.class);
            builder.buildParam("metaData", String.class);

            return builder;
        }, extra);
    }
}
