/*
 * Describes a waypoint's data and gives default behavior for comparing, validating, saving,
 * deleting and uploading an image through a WaypointRepository that the caller passes in.
 * performUpdate picks create or update by id, where -1 marks an unsaved waypoint. It hands any
 * non-null response to postProcess, then returns that response only if it is valid.
 */
package com.altazo.app_common.datamodel.interfaces

import android.location.Location

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.repository.waypoint.WaypointRepository
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.sdk.responses.AlbumResponse
import com.altazo.sdk.responses.AssetResponse

interface IWaypoint {
    var id: Long
    var waypointTitle: String
    var waypointDescription: String
    var contentType: String
    var waypointImageId: Long
    var waypointImageUrl: String
    val latitude: Double
    val longitude: Double
    val locationDescription: String?
    var order: Int
    /**
     * Rebuilt on every read from latitude, longitude and locationDescription; a null description
     * becomes an empty string.
     */
    val location: AppLocation
        get() = AppLocation(locationDescription ?: "", latitude, longitude)

    /**
     * Compares only id, image id, image URL, title and description. Content type, coordinates,
     * location description and order are ignored, so waypoints at different places with the same
     * text still match.
     */
    fun isEquivalent(other: IWaypoint): Boolean {
        if (id != other.id) return false
        if (waypointImageId != other.waypointImageId) return false
        if (waypointImageUrl != other.waypointImageUrl) return false
        if (waypointTitle != other.waypointTitle) return false
        if (waypointDescription != other.waypointDescription) return false
        return true
    }

    /**
     * True for any id except -1, the marker performUpdate treats as not yet saved.
     */
    fun isValidWaypoint(): Boolean {
        return id != -1L
    }

    suspend fun delete(accountId: Long, waypointRepository: WaypointRepository): Boolean {
        return waypointRepository.deleteWaypoint(accountId, id)
    }

    suspend fun performUpdate(waypointRepository: WaypointRepository, accountId: Long, postProcess: suspend (AlbumResponse) -> Unit): AlbumResponse? {
        // An id of -1 means the waypoint has not been saved yet
        val response = if (id != -1L) {
            waypointRepository.updateWaypoint(accountId, this)
        } else {
            waypointRepository.createWaypoint(accountId, this)
        }

        // postProcess also sees responses that then fail isValid and make the method return null.
        if (response != null) {
            postProcess(response)
        }

        return if (response?.isValid() == true) {
            response
        } else {
            null
        }

    }

    /**
     * The location default is evaluated at each call that omits it; only the file path and
     * location reach the repository, not this waypoint's fields.
     */
    suspend fun performUploadWaypointImage(imageFilePath: String, waypointRepository: WaypointRepository, location: Location? = AppCommonApplication.getLastLocation()): AssetResponse? {
        return waypointRepository.performUpdateWaypointImage(imageFilePath, location)
    }
}
