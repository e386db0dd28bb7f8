package com.altazo.common.api

import android.location.Location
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
import com.altazo.sdk.responses.AssetResponse
import com.altazo.sdk.responses.GameObjectSearchResponse
import com.altazo.sdk.responses.MissionShortSearchResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.TournamentRoundSearchResponse
import com.altazo.sdk.responses.WrappedAccountShortResponse
import com.altazo.sdk.responses.WrappedTournamentResponse
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.io.File

/**
 * This module contains the interface to define all the Tournament APIs.
 */
interface ITournamentClient: IClient, IAssetClient {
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
            method = ::TournamentRoundSearchResponse
        )
    }


    /**
     * Create and launch a new tournament.
     *
     * @param accountId the account ID of the requester
     * @param appKey the application key
     * @param title the title of tournament
     * @param subType the sub type of tournament
     * @param imageAssetId the asset ID of the image for tournament
     * @param secondsBetweenLevels the number of seconds a player has to wait between two levels
     * @param secondsForTieBreaker the number of seconds for a tie breaker
     * @param secondsBetweenPacks the number of seconds a player has to wait between two packs
     * @param maximumLevelLength the maximum length of a level
     * @param costToPlay the cost to play the tournament
     * @param costToPlayType the cost type to play the tournament
     * @param minimumToPlay the minimum to play the tournament
     * @param startingLimit the starting limit of the tournament
     * @param availableLimit the available limit of the tournament
     * @param description the description of tournament
     * @param metaData the custom data for tournament
     * @param startDate the start date of the tournament
     * @param audienceIds list of audience IDs
     * @param active the flag to check if the tournament is active
     * @param enableBuyBack the flag to check if the buy back enabled
     * @param offerIds list of offer IDs
     * @param offerAssetId the asset ID of the offer
     * @param fixedReward the flag to check if the reward is fixed
     * @param splitReward what kind of rewards to split
     * @param allocateTickets the flag to allocate tickets
     * @param tournamentData the custom tournament data
     * @param missionType the mission type
     * @param visibility visibility of the tournament
     * @param preliminaryGroups the number of preliminary groups
     * @param preliminaryGroupAdvancements advancements of players from each preliminary group
     * @param enableMultipleEntries If true, a player can join multiple times
     * @param enableMultipleVotes If true, a player can vote multiple times
     * @param featured Indicator of whether a tournament is featured
     * @param winnerTag the tag for the winner
     * @param tieTag the tag for a tie
     * @return wrapped response with the result
     */
    suspend fun createTournament(
        accountId: Long,
        appKey: String = altazo.appKey,
        title: String,
        subType: String? = null,
        imageAssetId: Long? = null,
        secondsBetweenLevels: Int? = null,
        secondsForTieBreaker: Int? = null,
        secondsBetweenPacks: Int? = null,
        maximumLevelLength: Int? = null,
        costToPlay: Int,
        costToPlayType: String? = null,
        minimumToPlay: Int? = null,
        startingLimit: Int? = null,
        availableLimit: Int? = null,
        description: String? = null,
        metaData: String? = null,
        startDate: Long,
        audienceIds: List<Long>? = null,
        active: Boolean? = null,
        enableBuyBack: Boolean? = null,
        offerIds: List<Long>? = null,
        offerAssetId: Long? = null,
        fixedReward: Boolean? = null,
        splitReward: SplitRewardType = SplitRewardType.ALL,
        allocateTickets: Boolean? = null,
        tournamentData: String? = null,
        missionType: MissionType = MissionType.MULTISTAGE,
        visibility: OfferVisibility = OfferVisibility.PUBLIC,
        preliminaryGroups: Int? = null,
        preliminaryGroupAdvancements: String? = null,
        enableMultipleEntries: Boolean? = null,
        enableMultipleVotes: Boolean? = null,
        featured: Boolean? = null,
        winnerTag: String? = null,
        tieTag: String? = null
    ): WrappedTournamentResponse = withContext(dispatcher) {
        // All 35 arguments are positional, and several neighbours share a type, such as the run of
        // Int? seconds and limits. A swapped pair still compiles and sends the wrong values.
        // splitReward, missionType and visibility always carry a value here (ALL, MULTISTAGE,
        // PUBLIC by default), unlike in updateTournament.
        createTournamentBody(accountId, appKey, title, subType, imageAssetId, secondsBetweenLevels,
            secondsForTieBreaker, secondsBetweenPacks, maximumLevelLength, costToPlay, costToPlayType,
            minimumToPlay, startingLimit, availableLimit, description, metaData, startDate, audienceIds,
            active, enableBuyBack, offerIds, offerAssetId, fixedReward, splitReward, allocateTickets,
            tournamentData, missionType, visibility, preliminaryGroups, preliminaryGroupAdvancements,
            enableMultipleEntries, enableMultipleVotes, featured, winnerTag, tieTag)
    }

    /**
     * Delete a tournament.
     *
     * @param accountId the account ID of the requester
     * @param missionId id for tournament
     *
     * @return wrapped response with the result
     */
    suspend fun deleteTournament(
        accountId: Long,
        missionId: Long
    ): AltazoResponse = withContext(dispatcher) {
        // This returns a plain AltazoResponse with no tournament payload, unlike create, get and
        // update.
        deleteTournamentBody(accountId, missionId)
    }

    /**
     * Pull tournament with details.
     *
     * @param accountId the account ID of the requester
     * @param missionId id for tournament
     * @param joinCode the joinCode to fetch the tournament
     * @param includeScores the ownership of the scores to include
     * @param objectPreviewSize the number of tournament objects to preview
     *
     * @return wrapped response with one tournament result
     */
    suspend fun getTournament(
        accountId: Long,
        missionId: Long? = null,
        joinCode: String? = null,
        includeScores: Ownership? = null,
        objectPreviewSize: Int? = null
    ): WrappedTournamentResponse = withContext(dispatcher) {
        // missionId and joinCode are both optional, so the signature does not enforce that either
        // one is given.
        getTournamentBody(accountId, missionId, joinCode, includeScores, objectPreviewSize)
    }

    /**
     * Upload an image to update the tournament.
     *
     * @param uri the path to the file
     * @param location the location of the upload, if known
     *
     * @return wrapped response with the result
     */
    suspend fun performUpdateTournamentImage(
        uri: String,
        location: Location?
    ): AssetResponse {
        val file = File(uri)
        // This holds the file's extension, not a MIME type, and it is the key for the lookup on
        // the next line.
        val mimeType = MimeUtils.getFileExtension(file.absolutePath)
        var mime = MimeUtils.guessMimeTypeFromExtension(mimeType)
        // The "image/png" fallback applies when MimeUtils guesses no type or OkHttp cannot parse
        // the guessed type as a media type.
        val type = mime?.toMediaTypeOrNull()?.toString() ?: "image/png"

        // This call is not wrapped in withContext(dispatcher) like the other calls, so everything
        // up to createAsset runs on the caller's context. The account comes from
        // AccountHelp.accountIdSafe() rather than a parameter. A null location sends null latitude
        // and longitude.
        return createAsset(
            accountId = AccountHelp.accountIdSafe(),
            mediaFileNameOverride = file.name,
            mediaContentType = type,
            mediaFilePath = file.absolutePath,
            longitude = location?.longitude,
            latitude = location?.latitude
        )
    }

    /**
     * Pull all the tournament objects by level
     *
     * @param accountId the account ID of the requester
     * @param gameLevelId the game level ID to indicate which stage
     * @param sortField the field to sort the responses
     * @param descending the order flag to sort the response
     * @param start the offset value to return the payload that begins with, used to support pagination
     * @param limit maximum number of payloads to return, used to support pagination
     *
     * @return wrapped response with the result
     */
    suspend fun searchObjects(
        accountId: Long,
        gameLevelId: Long,
        sortField: TournamentObjectApiMap? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null
    ): GameObjectSearchResponse = withContext(dispatcher) {
        // start and limit default to null and are passed through unchanged, as are sortField and
        // descending.
        searchObjectsBody(accountId, gameLevelId, sortField, descending, start, limit)
    }

    /**
     * Find all the tournament rounds associated with the account.
     *
     * @param accountId the account ID of the requester
     * @param appKey the application key
     * @param status the list of status to filter the result
     * @param currentOnly flag to indicate if only current rounds returned
     * @param visibilities visibility of the tournament
     * @param start the offset value to return the payload that begins with, used to support pagination
     * @param limit maximum number of payloads to return, used to support pagination
     *
     * @return wrapped response with the result
     */
    suspend fun searchTournamentRounds(
        accountId: Long,
        appKey: String = altazo.appKey,
        status: List<MissionInviteStatus>? = null,
        currentOnly: Boolean? = null,
        visibilities: OfferVisibility? = null,
        start: Int? = null,
        limit: Int? = null
    ): TournamentRoundSearchResponse = withContext(dispatcher) {
        // status is a list of MissionInviteStatus, and null is passed through unchanged. The
        // parameter named visibilities holds a single OfferVisibility, not a list.
        searchTournamentRoundsBody(accountId, appKey, status, currentOnly, visibilities,
            start, limit)
    }

    /**
     * Search all the tournaments with different criterias.
     *
     * @param accountId the account ID of the requester
     * @param appKey the application key
     * @param keyword the keyword to search the tournaments
     * @param subType the sub type of the tournaments
     * @param includeInactive flag to include inactive tournaments
     * @param missionTypes list of mission types to search tournaments
     * @param filter the time filter
     * @param sortField the field to sort the responses
     * @param descending the order flag to sort the response
     * @param visibility The tournament visibility to filter
     * @param start the offset value to return the payload that begins with, used to support pagination
     * @param limit maximum number of payloads to return, used to support pagination
     *
     * @return wrapped response with a short representation of tournaments
     */
    suspend fun searchTournaments(
        accountId: Long,
        appKey: String = altazo.appKey,
        keyword: String? = null,
        subType: String? = null,
        includeInactive: Boolean? = null,
        missionTypes: List<MissionType>? = null,
        filter: TimeFilter? = null,
        sortField: MissionApiMap? = null,
        descending: Boolean? = null,
        visibility: OfferVisibility? = null,
        start: Int? = null,
        limit: Int? = null
    ): MissionShortSearchResponse = withContext(dispatcher) {
        // Every filter and paging value defaults to null and is passed through as given.
        // visibility takes a single OfferVisibility, while missionTypes takes a list.
        searchTournamentsBody(accountId, appKey, keyword, subType, includeInactive, missionTypes,
            filter, sortField, descending, visibility, start, limit)
    }

    /**
     * Submit a score for a tournament stage
     *
     * @param accountId the account ID of the requester
     * @param appKey the application key
     * @param missionId the tournament ID
     * @param gameId the game ID
     * @param packId the game pack ID
     * @param gameLevelId the game level ID to indicate which stage
     * @param scores the scores to submit
     *
     * @return wrapped response with the result
     */
    suspend fun submitTournamentScore(
        accountId: Long,
        appKey: String = altazo.appKey,
        missionId: Long,
        gameId: Long,
        packId: Long,
        gameLevelId: Long? = null,
        scores: String
    ): AltazoResponse = withContext(dispatcher) {
        // gameLevelId may be null here, while substituteTournamentPlayer requires it. scores is
        // passed on as a single string, unchanged.
        submitTournamentScoreBody(accountId, appKey, missionId, gameId, packId, gameLevelId,
            scores)
    }

    /**
     * Submit tournament votes
     *
     * @param accountId the account ID of the voter
     * @param appKey the application key
     * @param deviceId the device id of voter
     * @param missionId The ID of the tournament
     * @param gameObjectId The ID of the game object
     * @return wrapped response with vote result
     */
    suspend fun submitTournamentVote(
        accountId: Long,
        appKey: String = altazo.appKey,
        deviceId: String = altazo.deviceId,
        missionId: Long? = null,
        gameObjectId: Long? = null
    ): AltazoResponse = withContext(dispatcher) {
        // deviceId is passed first here, not in the order of this method's own parameters. The
        // arguments are positional, so a change to either list must keep them matched.
        submitTournamentVoteBody(deviceId, accountId, appKey, missionId, gameObjectId)
    }

    /**
     * Allow a defeated player to substitute a failing player with the current level score
     *
     * @param accountId the account ID of the requester
     * @param missionId the tournament ID
     * @param packId the game pack ID
     * @param gameLevelId the game level ID to indicate which stage
     *
     * @return wrapped response with the account of replaced player
     */
    suspend fun substituteTournamentPlayer(
        accountId: Long,
        missionId: Long,
        packId: Long,
        gameLevelId: Long
    ): WrappedAccountShortResponse = withContext(dispatcher) {
        // All four IDs are required. Like the other calls, the work runs on the interface's
        // dispatcher, and the result is returned after switching back to the caller.
        substituteTournamentPlayerBody(accountId, missionId, packId, gameLevelId)
    }

    /**
     * Update a tournament.
     *
     * @param accountId the account ID of the requester
     * @param missionId id for tournament
     * @param title the title of tournament
     * @param imageAssetId the asset ID of the image for tournament
     * @param secondsBetweenLevels the number of seconds a player has to wait between two levels
     * @param secondsForTieBreaker the number of seconds for a tie breaker
     * @param secondsBetweenPacks the number of seconds a player has to wait between two packs
     * @param maximumLevelLength the maximum length of a level
     * @param costToPlay the cost to play the tournament
     * @param costToPlayType the cost type to play the tournament
     * @param minimumToPlay the minimum to play the tournament
     * @param startingLimit the starting limit of the tournament
     * @param availableLimit the available limit of the tournament
     * @param description the description of tournament
     * @param metaData the custom data for tournament
     * @param startDate the start date of the tournament
     * @param audienceIds list of audience IDs
     * @param active the flag to check if the tournament is active
     * @param enableBuyBack the flag to check if the buy back enabled
     * @param offerIds list of offer IDs
     * @param offerAssetId the asset ID of the offer
     * @param fixedReward the flag to check if the reward is fixed
     * @param splitReward what kind of rewards to split
     * @param allocateTickets the flag to allocate tickets
     * @param tournamentData the custom tournament data
     * @param visibility visibility of the tournament
     * @param preliminaryGroups the number of preliminary groups
     * @param preliminaryGroupAdvancements advancements of players from each preliminary group
     * @param enableMultipleEntries If true, a player can join the tournament multiple times
     * @param enableMultipleVotes If true, a player can vote multiple times
     * @param featured Indicator of whether a tournament is featured
     * @return wrapped response with the result
     */
    suspend fun updateTournament(
        accountId: Long,
        missionId: Long,
        title: String? = null,
        imageAssetId: Long? = null,
        secondsBetweenLevels: Int? = null,
        secondsForTieBreaker: Int? = null,
        secondsBetweenPacks: Int? = null,
        maximumLevelLength: Int? = null,
        costToPlay: Int? = null,
        costToPlayType: String? = null,
        minimumToPlay: Int? = null,
        startingLimit: Int? = null,
        availableLimit: Int? = null,
        description: String? = null,
        metaData: String? = null,
        startDate: Long? = null,
        audienceIds: List<Long>? = null,
        active: Boolean? = null,
        enableBuyBack: Boolean? = null,
        offerIds: List<Long>? = null,
        offerAssetId: Long? = null,
        fixedReward: Boolean? = null,
        splitReward: SplitRewardType? = null,
        allocateTickets: Boolean? = null,
        tournamentData: String? = null,
        visibility: OfferVisibility? = null,
        preliminaryGroups: Int? = null,
        preliminaryGroupAdvancements: String? = null,
        enableMultipleEntries: Boolean? = null,
        enableMultipleVotes: Boolean? = null,
        featured: Boolean? = null
    ): WrappedTournamentResponse = withContext(dispatcher) {
        // Every field but accountId and missionId defaults to null here, including splitReward and
        // visibility, which default to non-null values in createTournament. subType, missionType,
        // winnerTag and tieTag are not part of this call. The arguments are positional, so their
        // order must match updateTournamentBody.
        updateTournamentBody(accountId, missionId, title, imageAssetId, secondsBetweenLevels, secondsForTieBreaker,
            secondsBetweenPacks, maximumLevelLength, costToPlay, costToPlayType, minimumToPlay, startingLimit,
            availableLimit, description, metaData, startDate, audienceIds, active, enableBuyBack,
            offerIds, offerAssetId, fixedReward, splitReward, allocateTickets,
            tournamentData, visibility, preliminaryGroups, preliminaryGroupAdvancements, enableMultipleEntries,
            enableMultipleVotes, featured)
    }
}
