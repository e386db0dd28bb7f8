package com.altazo.common.api

import android.location.Location
import com.altazo.common.api.createTournament as createTournamentExtension
import com.altazo.common.api.deleteTournament as deleteTournamentExtension
import com.altazo.common.api.getTournament as getTournamentExtension
import com.altazo.common.api.updateTournament as updateTournamentExtension
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.enums.MissionApiMap
import com.altazo.sdk.enums.MissionInviteStatus
import com.altazo.sdk.enums.MissionType
import com.altazo.sdk.enums.OfferVisibility
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.SplitRewardType
import com.altazo.sdk.enums.TimeFilter
import com.altazo.sdk.enums.TournamentObjectApiMap
import com.altazo.sdk.loader.MimeUtils
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.AssetResponse
import com.altazo.sdk.responses.GameObjectSearchResponse
import com.altazo.sdk.responses.MissionShortSearchResponse
import com.altazo.sdk.responses.TournamentRoundSearchResponse
import com.altazo.sdk.responses.WrappedAccountShortResponse
import com.altazo.sdk.responses.WrappedTournamentResponse
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull

// The body functions behind the members of ITournamentClient: each passes the member's arguments on, in the
// same order, to the call that builds and sends the request.

internal suspend fun ITournamentClient.createTournamentBody(accountId: Long, appKey: String, title: String, subType: String?, imageAssetId: Long?, secondsBetweenLevels: Int?, secondsForTieBreaker: Int?, secondsBetweenPacks: Int?, maximumLevelLength: Int?, costToPlay: Int, costToPlayType: String?, minimumToPlay: Int?, startingLimit: Int?, availableLimit: Int?, description: String?, metaData: String?, startDate: Long, audienceIds: List<Long>?, active: Boolean?, enableBuyBack: Boolean?, offerIds: List<Long>?, offerAssetId: Long?, fixedReward: Boolean?, splitReward: SplitRewardType, allocateTickets: Boolean?, tournamentData: String?, missionType: MissionType, visibility: OfferVisibility, preliminaryGroups: Int?, preliminaryGroupAdvancements: String?, enableMultipleEntries: Boolean?, enableMultipleVotes: Boolean?, featured: Boolean?, winnerTag: String?, tieTag: String?): WrappedTournamentResponse =
    createTournamentExtension(accountId = accountId, appKey = appKey, title = title, subType = subType, imageAssetId = imageAssetId, secondsBetweenLevels = secondsBetweenLevels, secondsForTieBreaker = secondsForTieBreaker, secondsBetweenPacks = secondsBetweenPacks, maximumLevelLength = maximumLevelLength, costToPlay = costToPlay, costToPlayType = costToPlayType, minimumToPlay = minimumToPlay, startingLimit = startingLimit, availableLimit = availableLimit, description = description, metaData = metaData, startDate = startDate, audienceIds = audienceIds, active = active, enableBuyBack = enableBuyBack, offerIds = offerIds, offerAssetId = offerAssetId, fixedReward = fixedReward, splitReward = splitReward, allocateTickets = allocateTickets, tournamentData = tournamentData, missionType = missionType, visibility = visibility, preliminaryGroups = preliminaryGroups, preliminaryGroupAdvancements = preliminaryGroupAdvancements, enableMultipleEntries = enableMultipleEntries, enableMultipleVotes = enableMultipleVotes, featured = featured, winnerTag = winnerTag, tieTag = tieTag)

internal suspend fun ITournamentClient.deleteTournamentBody(accountId: Long, missionId: Long): AltazoResponse =
    deleteTournamentExtension(accountId = accountId, missionId = missionId)

internal suspend fun ITournamentClient.getTournamentBody(accountId: Long, missionId: Long?, joinCode: String?, includeScores: Ownership?, objectPreviewSize: Int?): WrappedTournamentResponse =
    getTournamentExtension(accountId = accountId, missionId = missionId, joinCode = joinCode, includeScores = includeScores, objectPreviewSize = objectPreviewSize)

internal suspend fun ITournamentClient.updateTournamentBody(accountId: Long, missionId: Long, title: String?, imageAssetId: Long?, secondsBetweenLevels: Int?, secondsForTieBreaker: Int?, secondsBetweenPacks: Int?, maximumLevelLength: Int?, costToPlay: Int?, costToPlayType: String?, minimumToPlay: Int?, startingLimit: Int?, availableLimit: Int?, description: String?, metaData: String?, startDate: Long?, audienceIds: List<Long>?, active: Boolean?, enableBuyBack: Boolean?, offerIds: List<Long>?, offerAssetId: Long?, fixedReward: Boolean?, splitReward: SplitRewardType?, allocateTickets: Boolean?, tournamentData: String?, visibility: OfferVisibility?, preliminaryGroups: Int?, preliminaryGroupAdvancements: String?, enableMultipleEntries: Boolean?, enableMultipleVotes: Boolean?, featured: Boolean?): WrappedTournamentResponse =
    updateTournamentExtension(accountId = accountId, missionId = missionId, title = title, imageAssetId = imageAssetId, secondsBetweenLevels = secondsBetweenLevels, secondsForTieBreaker = secondsForTieBreaker, secondsBetweenPacks = secondsBetweenPacks, maximumLevelLength = maximumLevelLength, costToPlay = costToPlay, costToPlayType = costToPlayType, minimumToPlay = minimumToPlay, startingLimit = startingLimit, availableLimit = availableLimit, description = description, metaData = metaData, startDate = startDate, audienceIds = audienceIds, active = active, enableBuyBack = enableBuyBack, offerIds = offerIds, offerAssetId = offerAssetId, fixedReward = fixedReward, splitReward = splitReward, allocateTickets = allocateTickets, tournamentData = tournamentData, visibility = visibility, preliminaryGroups = preliminaryGroups, preliminaryGroupAdvancements = preliminaryGroupAdvancements, enableMultipleEntries = enableMultipleEntries, enableMultipleVotes = enableMultipleVotes, featured = featured)

internal suspend fun ITournamentClient.searchObjectsBody(accountId: Long, gameLevelId: Long, sortField: TournamentObjectApiMap?, descending: Boolean?, start: Int?, limit: Int?): GameObjectSearchResponse =
    searchObjectsCall(accountId = accountId, gameLevelId = gameLevelId, sortField = sortField, descending = descending, start = start, limit = limit)

internal suspend fun ITournamentClient.searchTournamentRoundsBody(accountId: Long, appKey: String, status: List<MissionInviteStatus>?, currentOnly: Boolean?, visibilities: OfferVisibility?, start: Int?, limit: Int?): TournamentRoundSearchResponse =
    searchRounds(accountId = accountId, appKey = appKey, status = status, currentOnly = currentOnly, visibilities = visibilities, start = start, limit = limit)

internal suspend fun ITournamentClient.searchTournamentsBody(accountId: Long, appKey: String, keyword: String?, subType: String?, includeInactive: Boolean?, missionTypes: List<MissionType>?, filter: TimeFilter?, sortField: MissionApiMap?, descending: Boolean?, visibility: OfferVisibility?, start: Int?, limit: Int?): MissionShortSearchResponse {
    val params = mutableMapOf<String, Any?>()
    this.add(params, "accountId", accountId)
    this.add(params, "appKey", appKey)
    this.add(params, "keyword", keyword)
    this.add(params, "subType", subType)
    this.add(params, "includeInactive", includeInactive)
    this.add(params, "missionTypes", missionTypes)
    this.add(params, "filter", filter)
    this.add(params, "sortField", sortField)
    this.add(params, "descending", descending)
    this.add(params, "visibility", visibility)
    this.add(params, "start", start)
    this.add(params, "limit", limit)
    return this.processCall(this.altazo.api().tournamentApi().searchTournaments(params), { MissionShortSearchResponse() })
}

internal suspend fun ITournamentClient.submitTournamentScoreBody(accountId: Long, appKey: String, missionId: Long, gameId: Long, packId: Long, gameLevelId: Long?, scores: String): AltazoResponse {
    val params = mutableMapOf<String, Any?>()
    this.add(params, "accountId", accountId)
    this.add(params, "appKey", appKey)
    this.add(params, "missionId", missionId)
    this.add(params, "gameId", gameId)
    this.add(params, "packId", packId)
    this.add(params, "gameLevelId", gameLevelId)
    this.add(params, "scores", scores)
    return this.processCall(this.altazo.api().tournamentApi().submitTournamentScore(params), { AltazoResponse() })
}

internal suspend fun ITournamentClient.submitTournamentVoteBody(deviceId: String, accountId: Long, appKey: String, missionId: Long?, gameObjectId: Long?): AltazoResponse {
    val params = mutableMapOf<String, Any?>()
    this.add(params, "deviceId", deviceId)
    this.add(params, "accountId", accountId)
    this.add(params, "appKey", appKey)
    this.add(params, "missionId", missionId)
    this.add(params, "gameObjectId", gameObjectId)
    return this.processCall(this.altazo.api().tournamentApi().submitTournamentVote(params), { AltazoResponse() })
}

internal suspend fun ITournamentClient.substituteTournamentPlayerBody(accountId: Long, missionId: Long, packId: Long, gameLevelId: Long): WrappedAccountShortResponse {
    val params = mutableMapOf<String, Any?>()
    this.add(params, "accountId", accountId)
    this.add(params, "missionId", missionId)
    this.add(params, "packId", packId)
    this.add(params, "gameLevelId", gameLevelId)
    return this.processCall(this.altazo.api().tournamentApi().substituteTournamentPlayer(params), { WrappedAccountShortResponse() })
}
