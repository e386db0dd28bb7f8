package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes the tournament given by missionId. Both ids are required and it returns a plain
 * AltazoResponse.
 */
public suspend fun ITournamentClient.deleteTournament(
		accountId: Long,
		missionId: Long
): AltazoResponse = withContext(Dispatchers.IO) {
	val tournament = altazo.api().tournamentApi().deleteTournament(
			mutableMapOf<String, Any>().apply {
				add("accountId", accountId)
				add("missionId", missionId)
			}
	)
	processCall(tournament) { AltazoResponse() }
}
