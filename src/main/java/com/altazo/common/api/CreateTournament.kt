/*
 * Sends a create-tournament request and returns the resulting WrappedTournamentResponse. The call
 * runs inside withContext(Dispatchers.IO), so the caller suspends while the request is made on the
 * IO dispatcher. Each argument is put into a string-keyed map under its own name, the map goes to
 * the tournament API's createTournament, and the result is handed to processCall.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.MissionType
import com.altazo.sdk.enums.OfferVisibility
import com.altazo.sdk.enums.SplitRewardType
import com.altazo.sdk.responses.WrappedTournamentResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Only accountId and startDate have no default, so every caller must supply them. costToPlay
 * defaults to 0 rather than null, so it reaches add as a number even when the caller leaves it
 * out.
 */
public suspend fun ITournamentClient.createTournament(
		accountId: Long,
		appKey: String?=null,
		title: String?=null,
		subType: String?=null,
		imageAssetId: Long?=null,
		secondsBetweenLevels: Int?=null,
		secondsForTieBreaker: Int?=null,
		secondsBetweenPacks: Int?=null,
		maximumLevelLength: Int?=null,
		costToPlay: Int = 0,
		costToPlayType: String?=null,
		minimumToPlay: Int?=null,
		startingLimit: Int?=null,
		availableLimit: Int?=null,
		description: String?=null,
		metaData: String?=null,
		startDate: Long,
		audienceIds: List<Long>?=null,
		active: Boolean?=null,
		enableBuyBack: Boolean?=null,
		offerIds: List<Long>?=null,
		offerAssetId: Long?=null,
		fixedReward: Boolean?=null,
		splitReward: SplitRewardType?=null,
		allocateTickets: Boolean?=null,
		tournamentData: String?=null,
		missionType: MissionType?=null,
		visibility: OfferVisibility?=null,
		preliminaryGroups: Int?=null,
		preliminaryGroupAdvancements: String?=null,
		enableMultipleEntries: Boolean?=null,
		enableMultipleVotes: Boolean?=null,
		featured: Boolean?=null,
		winnerTag: String?=null,
		tieTag: String?=null
): WrappedTournamentResponse = withContext(Dispatchers.IO) {
	val tournament = altazo.api().tournamentApi().createTournament(
			mutableMapOf<String, Any>().apply {
				// The map holds non-null Any values, so add decides what happens to the many null
				// arguments, not this code.
				add("accountId", accountId)
				add("appKey", appKey)
				add("title", title)
				add("subType", subType)
				add("imageAssetId", imageAssetId)
				add("secondsBetweenLevels", secondsBetweenLevels)
				add("secondsForTieBreaker", secondsForTieBreaker)
				add("secondsBetweenPacks", secondsBetweenPacks)
				add("maximumLevelLength", maximumLevelLength)
				add("costToPlay", costToPlay)
				add("costToPlayType", costToPlayType)
				add("minimumToPlay", minimumToPlay)
				add("startingLimit", startingLimit)
				add("availableLimit", availableLimit)
				add("description", description)
				add("metaData", metaData)
				add("startDate", startDate)
				add("audienceIds", audienceIds)
				add("active", active)
				add("enableBuyBack", enableBuyBack)
				add("offerIds", offerIds)
				add("offerAssetId", offerAssetId)
				add("fixedReward", fixedReward)
				add("splitReward", splitReward)
				add("allocateTickets", allocateTickets)
				add("tournamentData", tournamentData)
				// missionType, appKey, subType, winnerTag and tieTag can be set here but are not
				// parameters of updateTournament.
				add("missionType", missionType)
				add("visibility", visibility)
				add("preliminaryGroups", preliminaryGroups)
				add("preliminaryGroupAdvancements", preliminaryGroupAdvancements)
				add("enableMultipleEntries", enableMultipleEntries)
				add("enableMultipleVotes", enableMultipleVotes)
				add("featured", featured)
				add("winnerTag", winnerTag)
				add("tieTag", tieTag)
			}
	)
	// processCall gets the API result and a factory for an empty WrappedTournamentResponse.
	// Whatever it returns is this function's result, since it is the last expression in the
	// withContext block.
	processCall(tournament) { WrappedTournamentResponse() }
}
