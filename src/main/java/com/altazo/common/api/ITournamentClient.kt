package com.altazo.common.api

import com.altazo.sdk.enums.MissionApiMap
import com.altazo.sdk.enums.MissionInviteStatus
import com.altazo.sdk.enums.MissionType
import com.altazo.sdk.enums.OfferVisibility
import com.altazo.sdk.enums.TimeFilter
import com.altazo.sdk.responses.MissionShortSearchResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.TournamentRoundSearchResponse
import com.altazo.sdk.responses.WrappedAccountShortResponse

/**
 * Suppressions cover the long call chains and the members no caller in this module uses; removing
 * them only changes lint output.
 */
@Suppress("MaxLineLength", "unused")
interface ITournamentClient : IBaseClient {
    suspend fun searchRounds(
        accountId: Long,
        appKey: String,
        status: List<MissionInviteStatus>?,
        currentOnly: Boolean?,
        visibilities: OfferVisibility?,
        start: Int?,
        limit: Int?
    ): TournamentRoundSearchResponse {
        // Every parameter goes into one map, so the same names are sent for each request.
        val map: MutableMap<String, Any?> = mutableMapOf()
        add(map, "accountId", accountId)
        add(map, "appKey", appKey)
        // The whole list goes in as one value; how it is serialized is left to add and the API
        // layer.
        add(map, "status", status)
        add(map, "currentOnly", currentOnly)
        add(map, "visibilities", visibilities)
        add(map, "start", start)
        add(map, "limit", limit)

        // The map is the only argument, so a missing or renamed key compiles fine and only shows
        // up at the server.
        val call = altazo.api().tournamentApi().searchRounds(
            map,
        )
        // processCall turns the call result into the typed response through the constructor
        // reference.
        return processCall(
            call = call,
            instantiator = ::TournamentRoundSearchResponse
        )
    }

    /**
     * Nullable filters are passed straight to add along with the required fields.
     */
    suspend fun searchTournaments(
        accountId: Long,
        appKey: String,
        keyword: String?,
        subType: String?,
        includeInactive: Boolean?,
        missionTypes: List<MissionType>?,
        filter: TimeFilter?,
        sortField: MissionApiMap?,
        descending: Boolean?,
        visibility: OfferVisibility?,
        start: Int?,
        limit: Int?
    ): MissionShortSearchResponse {
        val map: MutableMap<String, Any?> = mutableMapOf()
        add(map, "accountId", accountId)
        add(map, "appKey", appKey)
        add(map, "keyword", keyword)
        add(map, "subType", subType)
        add(map, "includeInactive", includeInactive)
        add(map, "missionTypes", missionTypes)
        add(map, "filter", filter)
        add(map, "sortField", sortField)
        add(map, "descending", descending)
        add(map, "visibility", visibility)
        add(map, "start", start)
        add(map, "limit", limit)

        val call = altazo.api().tournamentApi().searchTournaments(
            map,
        )
        return processCall(
            call = call,
            instantiator = ::MissionShortSearchResponse
        )
    }

    /**
     * missionId, gameId and packId are required here, while gameLevelId and scores may be null.
     */
    suspend fun submitTournamentScore(
        accountId: Long,
        appKey: String,
        missionId: Long,
        gameId: Long,
        packId: Long,
        gameLevelId: Long?,
        scores: String?
    ): AltazoResponse {
        val map: MutableMap<String, Any?> = mutableMapOf()
        add(map, "accountId", accountId)
        add(map, "appKey", appKey)
        add(map, "missionId", missionId)
        add(map, "gameId", gameId)
        add(map, "packId", packId)
        add(map, "gameLevelId", gameLevelId)
        // Scores go as a single string; this method neither parses nor checks it.
        add(map, "scores", scores)

        val call = altazo.api().tournamentApi().submitTournamentScore(
            map,
        )
        return processCall(
            call = call,
            instantiator = ::AltazoResponse
        )
    }

    /**
     * Unlike the other calls, this one also takes deviceId.
     */
    suspend fun submitTournamentVote(
        deviceId: String,
        accountId: Long,
        appKey: String,
        missionId: Long?,
        gameObjectId: Long?
    ): AltazoResponse {
        val map: MutableMap<String, Any?> = mutableMapOf()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "appKey", appKey)
        add(map, "missionId", missionId)
        add(map, "gameObjectId", gameObjectId)

        val call = altazo.api().tournamentApi().submitTournamentVote(
            map,
        )
        return processCall(
            call = call,
            instantiator = ::AltazoResponse
        )
    }

    /**
     * This request carries no appKey, only the account, mission, pack and level ids.
     */
    suspend fun substituteTournamentPlayer(
        accountId: Long,
        missionId: Long,
        packId: Long,
        gameLevelId: Long
    ): WrappedAccountShortResponse {
        val map: MutableMap<String, Any?> = mutableMapOf()
        add(map, "accountId", accountId)
        add(map, "missionId", missionId)
        add(map, "packId", packId)
        add(map, "gameLevelId", gameLevelId)

        val call = altazo.api().tournamentApi().substituteTournamentPlayer(
            map,
        )
        return processCall(
            call = call,
            instantiator = ::WrappedAccountShortResponse
        )
    }
}
