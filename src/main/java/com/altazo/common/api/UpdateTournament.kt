/*
 * Sends an update-tournament request and returns the resulting WrappedTournamentResponse. The
 * arguments are put into a string-keyed map, the map goes to the tournament API's updateTournament
 * on Dispatchers.IO, and the result passes through processCall as in the create call.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.OfferVisibility
import com.altazo.sdk.enums.SplitRewardType
import com.altazo.sdk.responses.WrappedTournamentResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * accountId and missionId are the only required arguments. Every other field defaults to null,
 * including costToPlay and startDate, which the create call sets to 0 or requires. This lets a
 * caller pass just the fields it wants to change.
 */
public suspend fun ITournamentClient.updateTournament(
		accountId: Long,
		missionId: Long,
		title: String?=null,
		imageAssetId: Long?=null,
		secondsBetweenLevels: Int?=null,
		secondsForTieBreaker: Int?=null,
		secondsBetweenPacks: Int?=null,
		maximumLevelLength: Int?=null,
		costToPlay: Int?=null,
		costToPlayType: String?=null,
		minimumToPlay: Int?=null,
		startingLimit: Int?=null,
		availableLimit: Int?=null,
		description: String?=null,
		metaData: String?=null,
		startDate: Long?=null,
		audienceIds: List<Long>?=null,
		active: Boolean?=null,
		enableBuyBack: Boolean?=null,
		offerIds: List<Long>?=null,
		offerAssetId: Long?=null,
		fixedReward: Boolean?=null,
		splitReward: SplitRewardType?=null,
		allocateTickets: Boolean?=null,
		tournamentData: String?=null,
		visibility: OfferVisibility?=null,
		preliminaryGroups: Int?=null,
		preliminaryGroupAdvancements: String?=null,
		enableMultipleEntries: Boolean?=null,
		enableMultipleVotes: Boolean?=null,
		featured: Boolean?=null
): WrappedTournamentResponse = withContext(Dispatchers.IO) {
	val tournament = altazo.api().tournamentApi().updateTournament(
			mutableMapOf<String, Any>().apply {
				add("accountId", accountId)
				add("missionId", missionId)
				add("title", title)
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
				// visibility can be changed here. missionType, appKey, subType, winnerTag and
				// tieTag have no parameter, so this call never sends them.
				add("visibility", visibility)
				add("preliminaryGroups", preliminaryGroups)
				add("preliminaryGroupAdvancements", preliminaryGroupAdvancements)
				add("enableMultipleEntries", enableMultipleEntries)
				add("enableMultipleVotes", enableMultipleVotes)
				add("featured", featured)
			}
	)
	// Whatever processCall returns for the API result becomes this function's return value, and an
	// empty WrappedTournamentResponse is supplied as its factory.
	processCall(tournament) { WrappedTournamentResponse() }
}
