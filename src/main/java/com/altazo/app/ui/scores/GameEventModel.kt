/*
 * Maps a sports game event from JSON onto Kotlin data classes through Gson field names, with
 * nested schedule, score, team, conference, division and betting-line types. The secondary
 * constructor takes a Gson instance and a raw string, parses it, and copies the result into the
 * primary constructor. Parse failures are logged and yield an all-default model rather than an
 * exception. Absent or null list, id and sport values are replaced with the same defaults the
 * primary constructor declares.
 */
package com.altazo.app.ui.scores

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.altazo.sdk.helpers.LogCat

/**
 * Defaults let the model be built with no arguments: eventId "", sportId -1, and empty team lists,
 * with every other property null.
 */
data class GameEventModel(

	@SerializedName("event_date")
	val eventDate: String? = null,

	@SerializedName("event_id")
	val eventId: String? = "",

	@SerializedName("event_uuid")
	val eventUuid: String? = null,

	@SerializedName("rotation_number_away")
	val rotationNumberAway: Int? = null,

	@SerializedName("rotation_number_home")
	val rotationNumberHome: Int? = null,

	@SerializedName("schedule")
	val schedule: GameSchedule? = null,

	@SerializedName("score")
	val score: GameScore? = null,

	@SerializedName("sport_id")
	val sportId: Int = -1,

	@SerializedName("teams")
	val teams: List<Team> = emptyList(),

	@SerializedName("teams_normalized")
	val teamsNormalized: List<TeamNormalized> = emptyList(),
) {
	// Parses jsonString; on failure falls back to an empty model
	constructor(
		gson: Gson,
		jsonString: String,
		parsed: GameEventModel? = try {
			// Parsing sits in a default argument because a secondary constructor must delegate to
			// this(...) before running any statement. A caller passing parsed explicitly skips
			// parsing entirely. If Gson returns null, as it does for empty input, every ?. and ?:
			// below falls back to the defaults.
			gson.fromJson(jsonString, GameEventModel::class.java)
		} catch (e: Throwable) {
			// Catching Throwable means malformed input such as "{" is logged here under the
			// class's simple name, not thrown to the caller.
			LogCat.e(GameEventModel::class.simpleName, "Error parsing data.", e)
			// The fallback is an all-default model, so the delegated values become "", -1 and
			// empty lists.
			GameEventModel()
		}
	): this(
		parsed?.eventDate,
		parsed?.eventId ?: "",
		parsed?.eventUuid,
		parsed?.rotationNumberAway,
		parsed?.rotationNumberHome,
		parsed?.schedule,
		parsed?.score,
		parsed?.sportId ?: -1,
		parsed?.teams ?: emptyList(),
		parsed?.teamsNormalized ?: emptyList()
	)

	/**
	 * Gson matches keys case-sensitively, so eventName is filled only from "event_Name" spelled
	 * exactly so.
	 */
	data class GameSchedule(
		@SerializedName("attendance")
		val attendance: String?,
		@SerializedName("conference_competition")
		val conferenceCompetition: Boolean?,
		@SerializedName("event_headline")
		val eventHeadline: String?,
		@SerializedName("event_Name")
		val eventName: String?,
		@SerializedName("league_name")
		val leagueName: String?,
		@SerializedName("season_type")
		val seasonType: String?,
		@SerializedName("season_year")
		val seasonYear: Int?,
		@SerializedName("week")
		val week: Int?,
		@SerializedName("week_detail")
		val weekDetail: String?,
		@SerializedName("week_name")
		val weekName: String?
	)

	/**
	 * Per-period scores arrive as integer lists, held apart from the scoreAway and scoreHome
	 * totals.
	 */
	data class GameScore(
		@SerializedName("broadcast")
		val broadcast: String?,
		@SerializedName("display_clock")
		val displayClock: String?,
		@SerializedName("event_id")
		val eventId: String?,
		@SerializedName("event_status")
		val eventStatus: String?,
		@SerializedName("event_status_detail")
		val eventStatusDetail: String?,
		@SerializedName("game_clock")
		val gameClock: Int?,
		@SerializedName("game_period")
		val gamePeriod: Int?,
		@SerializedName("score_away")
		val scoreAway: Int?,
		@SerializedName("score_away_by_period")
		val scoreAwayByPeriod: List<Int>?,
		@SerializedName("score_home")
		val scoreHome: Int?,
		@SerializedName("score_home_by_period")
		val scoreHomeByPeriod: List<Int>?,
		@SerializedName("venue_location")
		val venueLocation: String?,
		@SerializedName("venue_name")
		val venueName: String?,
		@SerializedName("winner_away")
		val winnerAway: Int?,
		@SerializedName("winner_home")
		val winnerHome: Int?,
		@SerializedName("updated_at")
		val updatedAt: String?
	)

	/**
	 * isAway and isHome are non-nullable Booleans, so a missing key leaves them false after Gson
	 * parsing.
	 */
	data class Team(
		@SerializedName("is_away")
		val isAway: Boolean,
		@SerializedName("is_home")
		val isHome: Boolean,
		@SerializedName("name")
		val name: String?,
		@SerializedName("team_id")
		val teamId: Int?,
		@SerializedName("team_normalized_id")
		val teamNormalizedId: Int?
	)

	/**
	 * Carries conference and division both as ids and as nested objects, so the two forms may be
	 * filled independently.
	 */
	data class TeamNormalized(

		@SerializedName("abbreviation")
		val abbreviation: String?,
		@SerializedName("conference_id")
		val conferenceId: Int?,
		@SerializedName("division_id")
		val divisionId: Int?,
		@SerializedName("is_away")
		val isAway: Boolean,
		@SerializedName("is_home")
		val isHome: Boolean,
		@SerializedName("mascot")
		val mascot: String?,
		@SerializedName("name")
		val name: String?,
		@SerializedName("ranking")
		val ranking: Int?,
		@SerializedName("record")
		val record: String?,
		@SerializedName("team_id")
		val teamId: Int?,

		@SerializedName("conference")
		val conference: Conference?,

		@SerializedName("division")
		val division: Division?
	)

	/**
	 * Nested inside TeamNormalized and identified by conference_id.
	 */
	data class Conference(
		@SerializedName("conference_id")
		val conferenceId: Int?,
		@SerializedName("name")
		val name: String?,
		@SerializedName("sport_id")
		val sportId: Int?
	)

	/**
	 * Holds its own conference_id besides division_id, linking a division to its conference.
	 */
	data class Division(
		@SerializedName("division_id")
		val divisionId: Int?,
		@SerializedName("conference_id")
		val conferenceId: Int?,
		@SerializedName("name")
		val name: String?,
		@SerializedName("sport_id")
		val sportId: Int?
	)

	/**
	 * The spread is read only from the capitalised "Spread" key.
	 */
	data class BettingLine(
		@SerializedName("affiliate")
		val affiliate: Affiliate?,
		@SerializedName("line_id")
		val lineId: Int?,
		@SerializedName("moneyline")
		val moneyline: Moneyline?,
		@SerializedName("Spread")
		val spread: Spread?,
		@SerializedName("total")
		val total: Total?
	)

	/**
	 * Carries only a line_id.
	 */
	data class Total(
		@SerializedName("line_id")
		val lineId: Int?
	)

	/**
	 * Carries only a line_id.
	 */
	data class Spread(
		@SerializedName("line_id")
		val lineId: Int?
	)

	/**
	 * Carries only a line_id.
	 */
	data class Moneyline(
		@SerializedName("line_id")
		val lineId: Int?
	)

	/**
	 * All three fields are nullable, so any key missing from the JSON stays null.
	 */
	data class Affiliate(
		@SerializedName("affiliate_id")
		val affiliateId: Int?,
		@SerializedName("affiliate_name")
		val affiliateName: String?,
		@SerializedName("affiliate_url")
		val affiliateUrl: String?
	)
}
