/*
 * Wraps a TournamentClient so callers can create, update, read, search and delete tournaments and
 * polls, submit scores and votes, and manage poll-entry albums and attachments, all through
 * suspend calls. The overloads that take an ITournament or IPoll flatten the model into the long
 * named-parameter methods, turning metadata into JSON with the injected Gson, and those long
 * methods then forward to the client. Results come back in different shapes: getTournament returns
 * only the inner item, while the image uploads and the IPoll overloads return null when the
 * response is not valid. The remaining methods hand the client response back unchanged. The class
 * holds no state beyond its two constructor dependencies, so calls need no particular order.
 */
package com.altazo.app_common.repository.tournament

import android.location.Location
import com.google.gson.Gson
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.chat.Attachment
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IPoll
import com.altazo.app_common.datamodel.interfaces.ITournament
import com.altazo.app_common.network.TournamentClient
import com.altazo.common.api.IAlbumClient
import com.altazo.sdk.enums.MissionApiMap
import com.altazo.sdk.enums.MissionInviteStatus
import com.altazo.sdk.enums.MissionType
import com.altazo.sdk.enums.OfferVisibility
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.SplitRewardType
import com.altazo.sdk.enums.TimeFilter
import com.altazo.sdk.enums.TournamentObjectApiMap
import com.altazo.sdk.responses.AlbumResponse
import com.altazo.sdk.responses.AssetResponse
import com.altazo.sdk.responses.GameObjectSearchResponse
import com.altazo.sdk.responses.MissionShortSearchResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.TournamentResponse
import com.altazo.sdk.responses.TournamentRoundSearchResponse
import com.altazo.sdk.responses.WrappedAccountShortResponse
import com.altazo.sdk.responses.WrappedTournamentResponse
import javax.inject.Inject

/**
 * Built by injection. tournamentClient receives every network call, and gson is used only to
 * serialize ITournament metadata into the string sent as metaData.
 */
class TournamentRepository @Inject constructor(
    private val tournamentClient: TournamentClient,
    private val gson: Gson
) {

    /**
     * Create a new tournament
     */
    suspend fun createTournament(accountId: Long,
                                 tournament: ITournament) : WrappedTournamentResponse {
        // Delegates to the long createTournament overload. Multiple entries and multiple votes are
        // both enabled for every subtype except Constants.LIST_CONTENT_TYPE_POLL, so a tournament
        // with that subtype sends both flags as false. costToPlay is fixed at 0 and active at
        // true, and mission type, visibility and split reward take the long overload's defaults of
        // MULTISTAGE, PUBLIC and ALL. The model's timings map as follows: round gap goes to
        // secondsBetweenLevels, time to enter goes to secondsBetweenPacks, and round length goes
        // to maximumLevelLength.
        return createTournament(
            accountId,
            tournament.tournamentTitle,
            startDate = tournament.tournamentStartDateMills,
            availableLimit = tournament.tournamentMaxSubmissions,
            minimumToPlay = tournament.tournamentMinSubmissions,
            subType = tournament.tournamentSubtype,
            enableMultipleEntries = tournament.tournamentSubtype != Constants.LIST_CONTENT_TYPE_POLL,
            enableMultipleVotes = tournament.tournamentSubtype != Constants.LIST_CONTENT_TYPE_POLL,
            metaData = gson.toJson(tournament.tournamentMetaData),
            description = tournament.tournamentDescription,
            imageAssetId = tournament.tournamentImageId,
            secondsBetweenLevels = tournament.tournamentTimeBetweenRounds,
            secondsBetweenPacks = tournament.tournamentTimeToEnter,
            maximumLevelLength = tournament.tournamentRoundLength,
            audienceIds = tournament.tournamentAudiences,
            costToPlay = 0,
            active = true)

    }

    /**
     * Update a tournament
     */
    suspend fun updateTournament(accountId: Long,
                                 tournament: ITournament) : WrappedTournamentResponse {
        // Uses the model's missionId to target the existing tournament. Unlike the create path,
        // subtype and the multiple entry and vote flags are not sent at all. Every parameter not
        // named here, including costToPlay and splitReward, stays null in the long overload.
        // active is still sent as true on every update.
        return updateTournament(
            accountId,
            missionId = tournament.missionId,
            title = tournament.tournamentTitle,
            startDate = tournament.tournamentStartDateMills,
            availableLimit = tournament.tournamentMaxSubmissions,
            minimumToPlay = tournament.tournamentMinSubmissions,
            metaData = gson.toJson(tournament.tournamentMetaData),
            description = tournament.tournamentDescription,
            imageAssetId = tournament.tournamentImageId,
            secondsBetweenLevels = tournament.tournamentTimeBetweenRounds,
            secondsBetweenPacks = tournament.tournamentTimeToEnter,
            maximumLevelLength = tournament.tournamentRoundLength,
            audienceIds = tournament.tournamentAudiences,
            active = true)
    }

    /**
     * Create a new poll
     */
    suspend fun createPoll(accountId: Long,
                                 tournament: ITournament) : WrappedTournamentResponse {
        // Matches createTournament(accountId, tournament) except that secondsBetweenLevels and
        // maximumLevelLength are sent as null. That leaves the entry window
        // (tournamentTimeToEnter) as the only timing. The entry and vote flags still come from
        // comparing the model's subtype with the poll constant, so a poll model carrying that
        // subtype gets false for both.
        return createTournament(
            accountId,
            tournament.tournamentTitle,
            startDate = tournament.tournamentStartDateMills,
            availableLimit = tournament.tournamentMaxSubmissions,
            minimumToPlay = tournament.tournamentMinSubmissions,
            subType = tournament.tournamentSubtype,
            enableMultipleEntries = tournament.tournamentSubtype != Constants.LIST_CONTENT_TYPE_POLL,
            enableMultipleVotes = tournament.tournamentSubtype != Constants.LIST_CONTENT_TYPE_POLL,
            metaData = gson.toJson(tournament.tournamentMetaData),
            description = tournament.tournamentDescription,
            imageAssetId = tournament.tournamentImageId,
            secondsBetweenLevels = null,
            secondsBetweenPacks = tournament.tournamentTimeToEnter,
            maximumLevelLength = null,
            audienceIds = tournament.tournamentAudiences,
            costToPlay = 0,
            active = true)
    }

    /**
     * Update a poll
     */
    suspend fun updatePoll(accountId: Long,
                                 tournament: ITournament) : WrappedTournamentResponse {
        // Mirrors updateTournament(accountId, tournament) but sends null for level spacing and
        // level length. The remaining fields map the same way, keyed by the model's missionId.
        return updateTournament(
            accountId,
            missionId = tournament.missionId,
            title = tournament.tournamentTitle,
            startDate = tournament.tournamentStartDateMills,
            availableLimit = tournament.tournamentMaxSubmissions,
            minimumToPlay = tournament.tournamentMinSubmissions,
            metaData = gson.toJson(tournament.tournamentMetaData),
            description = tournament.tournamentDescription,
            imageAssetId = tournament.tournamentImageId,
            secondsBetweenLevels = null,
            secondsBetweenPacks = tournament.tournamentTimeToEnter,
            maximumLevelLength = null,
            audienceIds = tournament.tournamentAudiences,
            active = true)
    }

    /**
     * Upload tournament image
     */
    suspend fun performUpdateTournamentImage(uri: String?,
                                             location: Location?): AssetResponse? {
        // A null uri reaches the client as an empty string, because orEmpty never passes null on.
        val response = tournamentClient.performUpdateTournamentImage(uri.orEmpty(), location)
        // The `== true` comparison makes a null response count the same as an invalid one.
        if (response?.isValid == true) {
            return response
        }
        // A missing response and an invalid response both end here, so null is the only failure
        // signal callers receive.
        return null
    }

    /**
     * Upload poll image
     */
    suspend fun performUpdatePollImage(uri: String?,
                                             location: Location?): AssetResponse? {
        // Poll images go through the same client upload method as tournament images, with the same
        // null handling for the uri.
        val response = tournamentClient.performUpdateTournamentImage(uri.orEmpty(), location)
        // Only a non-null response whose isValid is true is returned; any other outcome falls
        // through to null.
        if (response?.isValid == true) {
            return response
        }
        return null
    }

    /**
     * Create a tournament
     */
    suspend fun createTournament(
        accountId: Long,
        title: String,
        // optional subtype
        subType: String? = null,
        // optional database asset id
        imageAssetId: Long? = null,
        // optional time between levels (tournament only)
        secondsBetweenLevels: Int? = null,
        // optional time for tie breaker (tournament only)
        secondsForTieBreaker: Int? = null,
        // optional time between packs
        secondsBetweenPacks: Int? = null,
        // optional length of a level in seconds
        maximumLevelLength: Int? = null,
        // required number required to play per level for a single object
        costToPlay: Int,
        // optional cost to play type
        costToPlayType: String? = null,
        // optional minimum number of votes required to tally a final score
        minimumToPlay: Int? = null,
        // optional starting limit
        startingLimit: Int? = null,
        // optional available limit
        availableLimit: Int? = null,
        // optional description
        description: String? = null,
        // optional meta data
        metaData: String? = null,
        // required start date (milliseconds)
        startDate: Long,
        // optional list of audience ids
        audienceIds: List<Long>? = null,
        // optional active flag
        active: Boolean? = null,
        // optional flag to enable buy back for tournaments
        enableBuyBack: Boolean? = null,
        // optional list of offer ids
        offerIds: List<Long>? = null,
        // optional offerAssetId for offer images
        offerAssetId: Long? = null,
        // optional fixed reward flag
        fixedReward: Boolean? = null,
        // optional split reward flag (default reward to ALL)
        splitReward: SplitRewardType? = SplitRewardType.ALL,
        // optional allocate tickets options
        allocateTickets: Boolean? = null,
        // optional custom tournament data
        tournamentData: String? = null,
        // optional mission type, default multistage
        missionType: MissionType? = MissionType.MULTISTAGE,
        // optional visibility, default public
        visibility: OfferVisibility? = OfferVisibility.PUBLIC,
        // optional number of preliminary groups
        preliminaryGroups: Int? = null,
        // optional advancement option
        preliminaryGroupAdvancements: String? = null,
        // optional multiple entries flag
        enableMultipleEntries: Boolean? = null,
        // optional multiple votes flag
        enableMultipleVotes: Boolean? = null,
        // optional featured flag
        featured: Boolean? = null,
        // option winner tag
        winnerTag: String? = null,
        // optional tie tag
        tieTag: String? = null
    ): WrappedTournamentResponse {
        // Forwards every argument by name. splitReward, missionType and visibility have defaults,
        // yet a caller can still pass an explicit null. The elvis operators put ALL, MULTISTAGE
        // and PUBLIC back in that case, so the client never receives null for these three. For
        // example, visibility = null still arrives as OfferVisibility.PUBLIC. All other nullable
        // values are passed through exactly as given.
        return tournamentClient.createTournament(
            accountId,
            title = title,
            subType = subType,
            imageAssetId = imageAssetId,
            secondsBetweenLevels = secondsBetweenLevels,
            secondsForTieBreaker = secondsForTieBreaker,
            secondsBetweenPacks = secondsBetweenPacks,
            maximumLevelLength = maximumLevelLength,
            costToPlay = costToPlay,
            costToPlayType = costToPlayType,
            minimumToPlay = minimumToPlay,
            startingLimit = startingLimit,
            availableLimit = availableLimit,
            description = description,
            metaData = metaData,
            startDate = startDate,
            audienceIds = audienceIds,

            active = active,
            enableBuyBack = enableBuyBack,
            offerIds = offerIds,
            offerAssetId = offerAssetId,
            fixedReward = fixedReward,
            splitReward = splitReward ?: SplitRewardType.ALL,
            allocateTickets = allocateTickets,
            tournamentData = tournamentData,
            missionType = missionType ?: MissionType.MULTISTAGE,
            visibility = visibility ?: OfferVisibility.PUBLIC,
            preliminaryGroups = preliminaryGroups,
            preliminaryGroupAdvancements = preliminaryGroupAdvancements,
            enableMultipleEntries = enableMultipleEntries,
            enableMultipleVotes = enableMultipleVotes,
            featured = featured,
            winnerTag = winnerTag,
            tieTag = tieTag
        )
    }

    /**
     * Get a tournament
     */
    suspend fun getTournament(
        accountId: Long,
        missionId: Long? = null,
        joinCode: String? = null,
        includeScores: Ownership? = null,
        objectPreviewSize: Int? = null
    ): TournamentResponse? {
        // Arguments are passed by position, so their order must match the client's getTournament
        // signature. missionId and joinCode are both optional here, and which one identifies the
        // tournament is left to the client.
        val response = tournamentClient.getTournament(
            accountId,
            missionId,
            joinCode,
            includeScores,
            objectPreviewSize
        )
        // The response is unwrapped, so callers get the item and never see the response wrapper.
        if (response.isValid)
            return response.item
        // An invalid response is reported only as null, with no reason attached.
        return null
    }

    /**
     * Delete a tournament
     */
    suspend fun deleteTournament(
        accountId: Long,
        missionId: Long
    ): AltazoResponse {
        // The raw response is returned without a validity check, so callers must inspect it
        // themselves.
        return tournamentClient.deleteTournament(
            accountId,
            missionId
        )
    }

    /**
     * Search tournaments
     */
    suspend fun searchTournaments(
        accountId: Long,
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
    ): MissionShortSearchResponse {
        // Every filter, sort and paging value is forwarded by name without change. start and limit
        // select the page, and any argument left null is passed on as null.
        return tournamentClient.searchTournaments(
            accountId,
            keyword = keyword,
            subType = subType,
            includeInactive = includeInactive,
            missionTypes = missionTypes,
            filter = filter,
            sortField = sortField,
            descending = descending,
            visibility = visibility,
            start = start,
            limit = limit
        )
    }

    /**
     * Update a tournament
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
    ): WrappedTournamentResponse {
        // Arguments go positionally, so the order must match TournamentClient.updateTournament
        // exactly. Neighbours of the same type, such as secondsBetweenLevels and
        // secondsForTieBreaker (both Int?), would still compile if swapped. This overload has no
        // missionType, winnerTag or tieTag, and unlike create it does not default splitReward to
        // ALL: an omitted splitReward is sent as null.
        return tournamentClient.updateTournament(
            accountId,
            missionId,
            title,
            imageAssetId,
            secondsBetweenLevels,
            secondsForTieBreaker,
            secondsBetweenPacks,
            maximumLevelLength,
            costToPlay,
            costToPlayType,
            minimumToPlay,
            startingLimit,
            availableLimit,
            description,
            metaData,
            startDate,
            audienceIds,
            active,
            enableBuyBack,
            offerIds,
            offerAssetId,
            fixedReward,
            splitReward,
            allocateTickets,
            tournamentData,
            visibility,
            preliminaryGroups,
            preliminaryGroupAdvancements,
            enableMultipleEntries,
            enableMultipleVotes,
            featured
        )
    }

    /**
     * Submit a score for a tournament
     */
    suspend fun submitTournamentScore(
        accountId: Long,
        missionId: Long,
        gameId: Long,
        packId: Long,
        gameLevelId: Long? = null,
        scores: String
    ): AltazoResponse {
        // The scores string is forwarded unchanged. Its format is whatever the client expects,
        // since nothing is parsed or checked here. gameLevelId is the only optional identifier.
        return tournamentClient.submitTournamentScore(
            accountId,
            missionId = missionId,
            gameId = gameId,
            packId = packId,
            gameLevelId = gameLevelId,
            scores = scores
        )
    }

    /**
     * Submit a vote for a tournament
     */
    suspend fun submitTournamentVote(
        accountId: Long,
        missionId: Long? = null,
        gameObjectId: Long? = null
    ): AltazoResponse {
        // missionId and gameObjectId are both optional and are forwarded by name. The client
        // response is returned without inspection.
        return tournamentClient.submitTournamentVote(
            accountId,
            missionId = missionId,
            gameObjectId = gameObjectId
        )
    }

    /**
     * Substitute a tournament player
     */
    suspend fun substituteTournamentPlayer(
        accountId: Long,
        missionId: Long,
        packId: Long,
        gameLevelId: Long
    ): WrappedAccountShortResponse {
        // The four identifiers are passed positionally in the same order as the parameters. The
        // result is the client's account response, returned as is.
        return tournamentClient.substituteTournamentPlayer(
            accountId,
            missionId,
            packId,
            gameLevelId
        )
    }

    /**
     * Search objects in a tournament
     */
    suspend fun searchObjects(
        accountId: Long,
        gameLevelId: Long,
        sortField: TournamentObjectApiMap? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null
    ): GameObjectSearchResponse {
        // Pages through the objects of a single game level. The sort field, direction, start and
        // limit are passed positionally.
        return tournamentClient.searchObjects(
            accountId,
            gameLevelId,
            sortField,
            descending,
            start,
            limit
        )
    }

    /**
     * Search tournament rounds
     */
    suspend fun searchTournamentRounds(
        accountId: Long,
        status: List<MissionInviteStatus>? = null,
        currentOnly: Boolean? = null,
        visibilities: OfferVisibility? = null,
        start: Int? = null,
        limit: Int? = null
    ): TournamentRoundSearchResponse {
        // visibilities takes a single OfferVisibility value, not a list, and it is forwarded by
        // name together with the status list and the paging values.
        return tournamentClient.searchTournamentRounds(
            accountId,
            status = status,
            currentOnly = currentOnly,
            visibilities = visibilities,
            start = start,
            limit = limit
        )
    }

    /**
     * Create Poll entry
     */
    suspend fun createPollEntry(
        accountId: Long,
        title: String,
        albumType: String,
        description: String? = null,
        assetsToAdd: List<Long>? = null,
        assetId: Long? = null,
        location: Location? = AppCommonApplication.lastLocation
    ): AlbumResponse {
        // The location default, AppCommonApplication.lastLocation, is read at each call that omits
        // the argument. If it is null, latitude and longitude are both sent as null rather than
        // zero.
        return tournamentClient.createPollEntry(
            accountId = accountId,
            title = title,
            albumType = albumType,
            assetsToAdd = assetsToAdd,
            assetId = assetId,
            description = description,
            latitude = location?.latitude,
            longitude = location?.longitude
        )
    }

    /**
     * Create Poll entry
     */
    suspend fun createPollEntry(accountId: Long, poll: IPoll) : AlbumResponse? {
        // pollImageId serves twice: as assetId and as the single element of assetsToAdd. A poll
        // whose image id is 42 therefore sends assetId = 42 and assetsToAdd = [42]. The location
        // is left to default to the last known location.
        val response = createPollEntry(
            accountId = accountId,
            title = poll.pollTitle,
            description = poll.pollDescription,
            albumType = poll.contentType,
            assetId = poll.pollImageId,
            assetsToAdd = listOf(poll.pollImageId))
        // This validity check turns an invalid response into null, so IPoll callers see null
        // instead of an error response.
        if (response.isValid)
            return response
        return null
    }

    /**
     * Update Poll entry
     */
    suspend fun updatePollEntry(
        accountId: Long,
        albumId: Long,
        title: String,
        albumType: String,
        description: String? = null,
        assetsToAdd: List<Long>? = null,
        assetId: Long? = null,
        location: Location? = AppCommonApplication.lastLocation
    ): AlbumResponse {
        // albumId selects the existing album. The other fields, and the coordinates taken from
        // location, are forwarded by name just as in createPollEntry.
        return tournamentClient.updatePollEntry(
            accountId = accountId,
            albumId = albumId,
            title = title,
            albumType = albumType,
            assetsToAdd = assetsToAdd,
            assetId = assetId,
            description = description,
            latitude = location?.latitude,
            longitude = location?.longitude
        )
    }

    /**
     * Update Poll entry
     */
    suspend fun updatePollEntry(accountId: Long, poll: IPoll) : AlbumResponse? {
        // Unlike the create overload, no assetsToAdd list is passed, so it goes to the client as
        // null. Only assetId carries the poll image. pollId is used as the album id.
        val response = updatePollEntry(
            accountId = accountId,
            albumId = poll.pollId,
            title = poll.pollTitle,
            description = poll.pollDescription,
            albumType = poll.contentType,
            assetId = poll.pollImageId)
        // A valid response is returned as is; anything else becomes null, matching
        // createPollEntry(accountId, poll).
        if (response.isValid)
            return response
        return null
    }

    /**
     * Delete a poll
     */
    suspend fun deletePoll(
        accountId: Long,
        pollId: Long
    ): AltazoResponse {
        // pollId is forwarded positionally, and the client response comes back without a validity
        // check.
        return tournamentClient.deletePoll(
            accountId,
            pollId
        )
    }

    /**
     * Create an attachment
     */
    suspend fun createAttachment(
        accountId: Long,
        caption: String? = null,
        contentPath: String? = null,
        contentFileNameOverride: String? = null,
        attachedContentPath: String? = null,
        attachedContentFileNameOverride: String? = null
    ): Attachment {
        // The caption and the two pairs of content path and filename override are passed
        // positionally. The client's Attachment is returned directly, with no validity step.
        return tournamentClient.createAttachment(
            accountId,
            caption,
            contentPath,
            contentFileNameOverride,
            attachedContentPath,
            attachedContentFileNameOverride
        )
    }

    /**
     * Reaches updateAlbum through the IAlbumClient interface, since TournamentClient is the only
     * client injected. Both category lists are normalized the same way: an emptyList() and a null
     * both arrive as null, while listOf(3L) is sent unchanged.
     */
    suspend fun updateSeedAlbum(
        accountId: Long,
        albumId: Long,
        categoryIds : List<Long>?,
        categoryFilterIds: List<Long>?
    ):AlbumResponse {
        // empty lists are sent as null
        return (tournamentClient as IAlbumClient).updateAlbum(
            accountId = accountId,
            albumId = albumId,
            categoryIds = if(categoryIds.isNullOrEmpty()) null else categoryIds,
            categoryFilterIds = if(categoryFilterIds.isNullOrEmpty()) null else categoryFilterIds
        )
    }
}
