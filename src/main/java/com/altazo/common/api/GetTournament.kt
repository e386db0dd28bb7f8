/*
 * Fetches one tournament through the tournament API's getTournament. It builds the request map the
 * same way the create call does and runs on Dispatchers.IO. missionId and joinCode are both
 * optional.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.responses.WrappedTournamentResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun ITournamentClient.getTournament(
		accountId: Long,
		missionId: Long?=null,
		joinCode: String?=null,
		includeScores: Ownership?=null,
		objectPreviewSize: Int?=null
): WrappedTournamentResponse = withContext(Dispatchers.IO) {
	val tournament = altazo.api().tournamentApi().getTournament(
			mutableMapOf<String, Any>().apply {
				add("accountId", accountId)
				add("missionId", missionId)
				add("joinCode", joinCode)
				add("includeScores", includeScores)
				add("objectPreviewSize", objectPreviewSize)
				// descending is not a parameter, so every request sends it as false.
				add("descending", false)
			}
	)
	processCall(tournament) { WrappedTournamentResponse() }
}
