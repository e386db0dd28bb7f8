package com.altazo.app_common.datamodel.interfaces

import android.location.Location
import com.altazo.app_common.AppCommonApplication

/**
 * Update and create have no default location, so callers must pass one explicitly, even null. Only
 * the image update falls back to lastLocation. Update's accountId and create's category filter ids
 * default to null.
 */
interface IWorksOnTournaments {
    /**
     * Update a tournament

     * @param tournament the tournament to update
     * @param location the location to update the tournament
     * @return the updated tournament
     */
    suspend fun performUpdateTournament(
        tournament: ITournament,
        location: Location?,
        accountId: Long? = null
    ): ITournament

    /**
     * Update a tournament image
     * @param tournament the tournament to update
     * @param uri the image uri
     * @param location the location to update the tournament
     * @return the updated tournament
     */
    suspend fun performUpdateTournamentImage(
        tournament: ITournament,
        uri: String,
        location: Location? = AppCommonApplication.lastLocation
    ): ITournament

    /**
     * Delete a tournament

     * @param tournament the tournament to delete
     * @return if the tournament was deleted
     */
    suspend fun delete(tournament: ITournament): Boolean

    /**
     * Create a tournament
     * @param tournament the tournament to create
     * @param location the location to create the tournament
     * @param categoryFilterIds the category filter ids
     * @return the created tournament
     */
    suspend fun performCreateTournament(
        tournament: ITournament,
        location: Location?,
        categoryFilterIds: List<Long>? = null
    ): ITournament
}
