/*
 * Holds tournament metadata; the secondary constructor parses a JSON string with Gson first, then
 * copies its currentRound into the primary constructor.
 */
package com.altazo.app_common.datamodel.tournament

import com.google.gson.Gson

data class TournamentMetaData(
    var currentRound: String? = null
) {
    constructor(
        gson: Gson,
        jsonString: String,
        parsed: TournamentMetaData? = try {
            gson.fromJson(jsonString, TournamentMetaData::class.java)
        } catch (e: Throwable) {
            // Any parse error yields an empty instance instead of throwing, so currentRound ends
            // up null; parsed may itself be null, hence the safe call.
            TournamentMetaData()
        }
    ) : this(
        currentRound = parsed?.currentRound
    )
}
