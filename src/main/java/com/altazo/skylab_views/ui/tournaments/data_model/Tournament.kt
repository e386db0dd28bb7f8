/*
 * Turns tournament data from a Content record or a TournamentResponse into one mutable Tournament
 * that implements ITournament, and copies any ITournament into a new Tournament. Each factory in
 * the companion object fills every constructor field. Missing values fall back to -1 for ids,
 * empty strings for text, Int.MIN_VALUE or Long.MIN_VALUE for counts and times, and the tournament
 * and poll constants for type and subtype. The two audience-change lists are not constructor
 * parameters, so every new instance, including a clone, starts with both empty.
 */
package com.altazo.skylab_views.ui.tournaments.data_model

import com.google.gson.Gson
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.ITournament
import com.altazo.app_common.datamodel.tournament.TournamentMetaData
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.responses.TournamentResponse

/**
 * As a data class, equals, hashCode, toString and copy use only these constructor properties. The
 * two audience-change lists declared in the body do not affect any of them.
 */
data class Tournament(
    override var missionId: Long,
    override var joinCode: String,
    override var tournamentTitle: String,
    override var tournamentDescription: String,
    override var tournamentMinSubmissions: Int,
    override var tournamentMaxSubmissions: Int,
    override var tournamentStartDateMills: Long,
    override var tournamentTimeToEnter: Int,
    override var tournamentRoundLength: Int,
    override var tournamentTimeBetweenRounds: Int,
    override var tournamentAudienceId: Long,
    override var tournamentAudienceOperator: AudienceOperator = AudienceOperator.OR,
    override var tournamentAudiences: List<Long>,
    override var tournamentImageId: Long = -1,
    override var tournamentImageUrl: String = "",
    override var contentType: String,
    override var tournamentSubtype: String,
    override var tournamentMetaData: TournamentMetaData?
) : ITournament {

    /**
     * Typed as a read-only List, so callers change it by assigning a new list to the property
     * rather than adding to it.
     */
    override var audiencesToAdd: List<Long> = mutableListOf()
    /**
     * Like audiencesToAdd, it is empty on every new instance, and copy() does not carry it over.
     */
    override var audiencesToRemove: List<Long> = mutableListOf()

    /**
     * Holds the factories, so they are called on the class itself, as Tournament.toTournament(...)
     * or Tournament.clone(...).
     */
    companion object {
        // Each field falls back on its own, so a partly filled Content keeps its present values.
        // For example, id 42 with a null joinCode gives missionId 42 and joinCode "". A null
        // content gives the fallback for every field, and tournamentMetaData is then null.
        fun toTournament(content: Content?): Tournament {
            return Tournament(
                missionId = content?.id ?: -1,
                joinCode = content?.joinCode ?: "",
                tournamentTitle = content?.tournamentTitle ?: "",
                tournamentDescription = content?.tournamentDescription ?: "",
                tournamentMinSubmissions = content?.tournamentMinSubmissions ?: Int.MIN_VALUE,
                tournamentMaxSubmissions = content?.tournamentMaxSubmissions ?: Int.MIN_VALUE,
                tournamentStartDateMills = content?.tournamentStartDateMills ?: Long.MIN_VALUE,
                tournamentTimeToEnter = content?.tournamentTimeToEnter ?: Int.MIN_VALUE,
                tournamentRoundLength = content?.tournamentRoundLength ?: Int.MIN_VALUE,
                tournamentTimeBetweenRounds = content?.tournamentTimeBetweenRounds ?: Int.MIN_VALUE,
                tournamentAudienceId = content?.tournamentAudienceId ?: -1,
                tournamentAudienceOperator = content?.tournamentAudienceOperator ?: AudienceOperator.OR,
                tournamentAudiences = content?.tournamentAudiences ?: listOf(),
                tournamentImageId = content?.tournamentImageId ?: -1,
                tournamentImageUrl = content?.tournamentImageUrl ?: "",
                contentType = content?.contentType ?: Constants.LIST_CONTENT_TYPE_TOURNAMENT,
                tournamentSubtype = content?.tournamentSubtype ?: Constants.LIST_CONTENT_TYPE_POLL,
                tournamentMetaData = content?.tournamentMetaData
            )
        }

        // Response fields map under different names: minimumToPlay becomes min submissions,
        // availableLimit becomes max submissions, and secondsBetweenPacks becomes time to enter.
        // roundCount becomes round length, and secondsBetweenLevels becomes time between rounds.
        // tournamentAudienceId is always -1, the operator takes the default OR, and contentType is
        // always the tournament constant. Metadata is built only when both the response metadata
        // and gson are non-null; otherwise it is null.
        fun toTournament(tournamentResponse: TournamentResponse?, gson: Gson?): Tournament {
            // Audiences are reduced to their ids. For example, audiences with ids 3 and 7 give [3,
            // 7], and a null audience collection gives an empty list. tournamentAudienceOperator
            // is not passed here, so it always takes the default.
            return Tournament(
                missionId = tournamentResponse?.missionId ?: -1,
                joinCode = tournamentResponse?.joinCode ?: "",
                tournamentTitle = tournamentResponse?.title ?: "",
                tournamentDescription = tournamentResponse?.description ?: "",
                tournamentMinSubmissions = tournamentResponse?.minimumToPlay ?: Int.MIN_VALUE,
                tournamentMaxSubmissions = tournamentResponse?.availableLimit ?: Int.MIN_VALUE,
                tournamentStartDateMills = tournamentResponse?.startDate ?: Long.MIN_VALUE,
                tournamentTimeToEnter = tournamentResponse?.secondsBetweenPacks ?: Int.MIN_VALUE,
                tournamentRoundLength = tournamentResponse?.roundCount ?: Int.MIN_VALUE,
                tournamentTimeBetweenRounds = tournamentResponse?.secondsBetweenLevels ?: Int.MIN_VALUE,
                tournamentAudienceId = -1,
                tournamentAudiences = tournamentResponse?.audiences?.toList()?.map { it.id } ?: listOf(),
                tournamentImageId = tournamentResponse?.image?.assetId ?: -1,
                tournamentImageUrl = tournamentResponse?.image?.coverURL ?: "",
                contentType = Constants.LIST_CONTENT_TYPE_TOURNAMENT,
                tournamentSubtype = tournamentResponse?.subType ?: Constants.LIST_CONTENT_TYPE_POLL,
                tournamentMetaData = tournamentResponse?.metaData?.let { metaData ->
                    if (gson != null) TournamentMetaData(gson, metaData) else null
                }
            )
        }

        // Builds a new Tournament from any ITournament. contentType and tournamentSubtype are
        // always set to the tournament and poll constants rather than taken from other.
        // tournamentAudienceOperator is copied from other. audiencesToAdd and
        // audiencesToRemove start empty again. tournamentAudiences and tournamentMetaData are
        // passed by reference, so the clone shares those objects with other.
        fun clone(other: ITournament): ITournament =
            Tournament(
                missionId = other.missionId,
                joinCode = other.joinCode,
                tournamentTitle = other.tournamentTitle,
                tournamentDescription = other.tournamentDescription,
                tournamentMinSubmissions = other.tournamentMinSubmissions,
                tournamentMaxSubmissions = other.tournamentMaxSubmissions,
                tournamentStartDateMills = other.tournamentStartDateMills,
                tournamentTimeToEnter = other.tournamentTimeToEnter,
                tournamentTimeBetweenRounds = other.tournamentTimeBetweenRounds,
                tournamentRoundLength = other.tournamentRoundLength,
                tournamentAudienceId = other.tournamentAudienceId,
                tournamentAudienceOperator = other.tournamentAudienceOperator,
                tournamentAudiences = other.tournamentAudiences,
                tournamentImageId = other.tournamentImageId,
                tournamentImageUrl = other.tournamentImageUrl,
                contentType = Constants.LIST_CONTENT_TYPE_TOURNAMENT,
                tournamentSubtype = Constants.LIST_CONTENT_TYPE_POLL,
                tournamentMetaData = other.tournamentMetaData
            )
    }
}
