/*
 * Describes an editable poll with title, description, image, attachment and tournament join code,
 * and routes create, update, delete and image upload through a TournamentRepository. A pollId of
 * -1 means the poll does not exist yet, so delete returns false without a call and performUpdate
 * creates instead of updating.
 */
package com.altazo.app_common.datamodel.interfaces

import android.location.Location

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.repository.tournament.TournamentRepository
import com.altazo.common.compose.ui.view.chat.AttachmentWrapper
import com.altazo.sdk.responses.AlbumResponse
import com.altazo.sdk.responses.AssetResponse

interface IPoll {
    var pollId: Long
    var pollTitle: String
    var pollDescription: String
    var pollImageUrl: String
    var pollImageId: Long
    var contentType: String
    var attachment: AttachmentWrapper?
    var tournamentJoinCode: String

    /**
     * Only id, image id, image URL, title and description are compared; contentType, attachment
     * and tournamentJoinCode do not change the result.
     */
    fun isEquivalent(other: IPoll): Boolean {
        if (pollId != other.pollId) return false
        if (pollImageId != other.pollImageId) return false
        if (pollImageUrl != other.pollImageUrl) return false
        if (pollTitle != other.pollTitle) return false
        if (pollDescription != other.pollDescription) return false
        return true
    }
    suspend fun delete(accountId: Long, tournamentRepository: TournamentRepository): Boolean {
        // a poll that was never created has nothing to delete
        if (-1L == pollId) return false
        return tournamentRepository.deletePoll(accountId, pollId).isValid()
    }

    fun isValidTournament() = pollId != -1L
    suspend fun performUpdate(
        tournamentRepository: TournamentRepository, accountId: Long,
        postProcess: suspend (AlbumResponse) -> Unit
    ): AlbumResponse {
        // A null repository result becomes an empty AlbumResponse, so postProcess always runs and
        // the caller never gets null; check isValid on what comes back.
        val response =
            (if (pollId != -1L) tournamentRepository.updatePollEntry(accountId, this) else tournamentRepository.createPollEntry(
                accountId, this
            )) ?: AlbumResponse()
        postProcess(response)
        return response
    }

    suspend fun performUploadPollImage(
        imageFilePath: String,
        pollRepository: TournamentRepository,
        location: Location? = AppCommonApplication.lastLocation
    ): AssetResponse? {
        return pollRepository.performUpdatePollImage(
            imageFilePath,
            location
        )
    }
}
