/*
 * Maps tournament data from two sources, a generic Content item and a network TournamentResponse,
 * into one Tournament that implements ITournament, and copies any ITournament into a new
 * Tournament. All three builders sit in the companion object and call the primary constructor with
 * named arguments. Missing input never throws: absent fields fall back to -1, an empty string, an
 * empty list, Int.MIN_VALUE or Long.MIN_VALUE. The content type and subtype fall back to the
 * tournament and poll constants. The two audience edit lists sit outside the constructor and start
 * empty in every builder.
 */
package com.altazo.white_label.data_model

import com.google.gson.Gson
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.ITournament
import com.altazo.app_common.datamodel.tournament.TournamentMetaData
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.responses.TournamentResponse

/**
 * Every property is a var, so callers may change a Tournament after it is built. Only the
 * constructor properties take part in the generated equals, hashCode, copy and toString, so two
 * tournaments that differ only in the audience edit lists below compare equal.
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
    override var tournamentImageId: Long = -1L,
    override var tournamentImageUrl: String = "",
    override var contentType: String,
    override var tournamentSubtype: String,
    override var tournamentMetaData: TournamentMetaData?,

): ITournament {
    /**
     * Typed as a read-only List over a mutable list, so callers change it by assigning a whole new
     * list. It starts empty for each new object.
     */
    override var audiencesToAdd: List<Long> = mutableListOf()
    override var audiencesToRemove: List<Long> = mutableListOf()

    companion object {
        // A null content, or a null field within it, gives the fallback for that field. For
        // example, with content == null the result has missionId -1, tournamentMinSubmissions
        // Int.MIN_VALUE, contentType set to the tournament constant and subtype set to poll. The
        // metadata is passed over as it is and may be null.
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
                tournamentMetaData = content?.tournamentMetaData,
            )
        }

        // The response names differ from the target fields: minimumToPlay fills the minimum
        // submissions, availableLimit the maximum, secondsBetweenPacks the time to enter,
        // roundCount the round length and secondsBetweenLevels the time between rounds. The
        // audience id is always -1, and the operator keeps its OR default. Only the ids of the
        // response's audiences are kept. contentType is always the tournament constant.
        fun toTournament(tournamentResponse: TournamentResponse?, gson: Gson?): Tournament {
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
                tournamentAudiences = tournamentResponse?.audiences?.toList()?.map { i -> i.id } ?: emptyList(),
                tournamentImageId = tournamentResponse?.image?.assetId ?: -1,
                tournamentImageUrl = tournamentResponse?.image?.coverURL ?: "",
                contentType = Constants.LIST_CONTENT_TYPE_TOURNAMENT,
                tournamentSubtype = tournamentResponse?.subType ?: Constants.LIST_CONTENT_TYPE_POLL,
                tournamentMetaData = tournamentResponse?.metaData.let { metaData ->
                    if (metaData != null && gson != null) {
                        // Reached only when the response has metadata and a Gson was given; if
                        // either is null, the metadata is null. `let` is called without `?.`, so
                        // the lambda also runs on null, and this check is what guards it.
                        TournamentMetaData(gson, metaData)
                    } else null
                }
            )
        }

        // Gives back a new Tournament, not the same object. The copy always has contentType set to
        // the tournament content type and tournamentSubtype set to the poll type, so any subtype
        // that `other` had is lost. The audience operator is copied from `other`. The audiences
        // list and the metadata object are handed over as they are, not copied. audiencesToAdd
        // and audiencesToRemove begin empty again.
        fun clone(other: ITournament): ITournament {
            // Named arguments let the time between rounds come before the round length here
            // without mixing up the two values.
            return Tournament(
                missionId = other.missionId ,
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
                tournamentMetaData = other.tournamentMetaData,
            )
        }
    }
}
