/*
 * Describes a tournament's editable settings and sends them to a TournamentRepository to create,
 * update or delete the tournament. A missionId of -1 marks a tournament that does not exist yet on
 * the server: delete does nothing in that case, and the two perform methods choose create instead
 * of update. Both perform methods hand the wrapped repository response to a caller-supplied
 * postProcess callback before returning the inner item, or null when that item is not valid.
 * isEquivalent compares two tournaments field by field.
 */
package com.altazo.app_common.datamodel.interfaces

import android.location.Location
import com.google.common.collect.Sets
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.tournament.TournamentMetaData
import com.altazo.app_common.repository.tournament.TournamentRepository
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AssetResponse
import com.altazo.sdk.responses.TournamentResponse
import com.altazo.sdk.responses.WrappedTournamentResponse

interface ITournament {
    var missionId: Long
    var joinCode: String
    var contentType: String
    var tournamentRoundLength: Int
    var tournamentTimeBetweenRounds: Int
    var tournamentTimeToEnter: Int
    var tournamentDescription: String
    var tournamentTitle: String
    var tournamentSubtype: String
    var tournamentStartDateMills: Long
    var tournamentImageId: Long
    var tournamentImageUrl: String
    var tournamentMinSubmissions: Int
    var tournamentMaxSubmissions: Int
    var tournamentAudiences: List<Long>
    var tournamentAudienceId: Long
    var tournamentAudienceOperator: AudienceOperator
    var audiencesToAdd: List<Long>
    var audiencesToRemove: List<Long>
    var tournamentMetaData: TournamentMetaData?

    fun isValidTournament(): Boolean = missionId != -1L

    /**
     * The default builds metadata from a null argument; implementers can override it to supply
     * their own.
     */
    fun generateTournamentMetaData(): TournamentMetaData {
        return TournamentMetaData(null)
    }

    /**
     * Compares the id, image, audiences, text, submission limits and timing fields; joinCode,
     * contentType, audience id and operator, pending audience changes and metadata are not
     * compared.
     */
    fun isEquivalent(other: ITournament): Boolean {
        if (this.missionId != other.missionId) return false
        if (tournamentImageId != other.tournamentImageId) return false
        if (tournamentImageUrl != other.tournamentImageUrl) return false

        // Each audience list becomes the single element of a set, so the difference is empty only
        // when the two lists are equal in order and content; for example, [1, 2] against [2, 1]
        // gives a non-empty difference and a false result.
        val myAlbums: Set<List<Long>> = setOf(this.tournamentAudiences)
        val diffs = Sets.difference(
            myAlbums,
            setOf(other.tournamentAudiences)
        )
        if (!diffs.isEmpty()) return false

        if (tournamentTitle != other.tournamentTitle) return false
        if (tournamentDescription != other.tournamentDescription) return false
        if (tournamentMinSubmissions != other.tournamentMinSubmissions) return false
        if (tournamentMaxSubmissions != other.tournamentMaxSubmissions) return false
        if (tournamentStartDateMills != other.tournamentStartDateMills) return false
        if (tournamentTimeToEnter != other.tournamentTimeToEnter) return false
        if (tournamentRoundLength != other.tournamentRoundLength) return false
        if (tournamentTimeBetweenRounds != other.tournamentTimeBetweenRounds) return false
        if (tournamentSubtype != other.tournamentSubtype) return false

        return true
    }

    suspend fun delete(
        accountId: Long,
        tournamentRepository: TournamentRepository
    ): Boolean {
        // A tournament that was never created is reported as not deleted, without calling the
        // repository.
        if (missionId == -1L) return false
        return tournamentRepository.deleteTournament(accountId, missionId).isValid()
    }

    /**
     * Update/Creates the tournament API
     */
    suspend fun performPollUpdate(tournamentRepository: TournamentRepository, accountId: Long, postProcess: suspend (WrappedTournamentResponse) -> Unit ): TournamentResponse? {
        // A missionId of -1 selects creation; any other id updates the existing poll.
        val response: WrappedTournamentResponse = if (missionId == -1L) { /* Create Operation*/
            val tournamentResponse = tournamentRepository.createPoll(accountId, this)
            val tmpResponse = if (tournamentResponse.isValid()) tournamentResponse.item else null
            if (tmpResponse != null) {
                // After a valid create, the new tournament's seed album receives the application's
                // categories and filters; a failure here is only logged and does not change the
                // returned response.
                val tournamentAlbumId = tmpResponse.seedAlbumId
                val categories = AppCommonApplication.getApplicationCategories()
                val filters = AppCommonApplication.getApplicationFilters()
                val albumFilterResponse = tournamentRepository.updateSeedAlbum(accountId, tournamentAlbumId, categories, filters)
                if (albumFilterResponse == null || !albumFilterResponse.isValid) {
                    LogCat.w("javaClass", "Unable to update tournament seed album")
                }
            }

            tournamentResponse
        } else { /* Update Operation*/
            tournamentRepository.updatePoll(accountId, this)
        }
        // postProcess receives the wrapped response before its validity is checked, so it also
        // sees failed create or update responses.
        postProcess(response)
        val tournamentResponse = response.item
        return if (tournamentResponse.isValid()) tournamentResponse else null
    }


    /**
     * Update/Creates the tournament API
     */
    suspend fun performUpdate(
        tournamentRepository: TournamentRepository,
        accountId: Long,
        postProcess: suspend (WrappedTournamentResponse) -> Unit
    ): TournamentResponse? {
        // Same create-or-update choice as performPollUpdate, but no seed album update follows a
        // create.
        val response: WrappedTournamentResponse = if (missionId != -1L) { /* Update Operation*/
            tournamentRepository.updateTournament(accountId, this)
        } else { /* Create Operation*/
            tournamentRepository.createTournament(accountId, this)
        }
        postProcess(response)
        val tournamentResponse = response.item
        return if (tournamentResponse.isValid()) tournamentResponse else null
    }

    /**
     * The location default is read from the application when the call is made; the upload uses
     * only the file path and location, not this tournament's fields.
     */
    suspend fun performUploadTournamentImage(
        imageFilePath: String,
        tournamentRepository: TournamentRepository,
        location: Location? = AppCommonApplication.getLastLocation()
    ): AssetResponse? {
        return tournamentRepository.performUpdateTournamentImage(imageFilePath, location)
    }
}
