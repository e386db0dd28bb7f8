/*
 * Models a stored trail and its round trips through TrailRepository. An id of -1 marks a trail
 * that has not been stored yet: performUpdate creates such a trail and updates any other, and the
 * admin and member fetches skip the repository for it. The pending add/remove lists sit beside the
 * current audience, admin and member lists they change. generateTrailMetaData packs the numeric
 * and id fields into a TrailMetadata, and isEquivalent compares two trails field by field.
 */
package com.altazo.app_common.datamodel.interfaces

import android.location.Location
import com.google.common.collect.Sets
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.trail.TrailMetadata
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.repository.trail.TrailRepository
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.responses.AlbumResponse
import com.altazo.sdk.responses.AssetResponse

interface ITrail {
    var id: Long
    var trailAudienceId: Long
    var trailImageId: Long
    var trailImageUrl: String
    var trailTitle: String
    var trailDescription: String
    var trailPrice: Double
    var isPrivate: Boolean
    var trailTime: Long
    var trailDistance: Double
    var contentType: String
    var trailAudiences: List<Long>
    var waypoints: List<Long>


    suspend fun delete(
        accountId: Long,
        trailRepository: TrailRepository
    ): Boolean {
        // The Boolean is whatever the repository reports for deleting this trail's id under the
        // given account.
        return trailRepository.deleteTrail(accountId, this.id)
    }

    fun generateTrailMetaData(): TrailMetadata {
        // Arguments follow TrailMetadata's constructor order: audience id, waypoints, time,
        // distance, then price.
        val tm = TrailMetadata(
            this.trailAudienceId,
            this.waypoints,
            this.trailTime,
            this.trailDistance,
            this.trailPrice
        )
        return tm
    }

    suspend fun performUpdate(trailRepository: TrailRepository, accountId: Long, postProcess: suspend (AlbumResponse) -> Unit): AlbumResponse? {
        var updatedAlbum : AlbumResponse? = null
        // Only -1 counts as unsaved, so any other id, including 0, is sent as an update.
        if (-1L != this.id) {
            updatedAlbum = trailRepository.updateTrail(accountId, this)
        } else {
            updatedAlbum = trailRepository.createTrail(accountId, this)
        }
        // postProcess runs for every non-null response, even one that fails isValid below, so the
        // callback can see a response that this method then drops.
        updatedAlbum?.let {
            postProcess(it)
        }
        // A null response and an invalid response both come back as null.
        return if (updatedAlbum?.isValid() == true) {
            updatedAlbum
        } else {
            null
        }
    }

    suspend fun performUploadTrailImage(
        imageFilePath: String,
        trailRepository: TrailRepository,
        location: Location? = AppCommonApplication.lastLocation
    ): AssetResponse {
        // A null result from the repository becomes an empty AssetResponse, so this never returns
        // null.
        return trailRepository.performUpdateTrailImage(imageFilePath, location) ?: AssetResponse()
    }


    /**
     * Only adminListRemove, adminListAdd and memberListRemove are declared as mutable lists; the
     * others are replaced as a whole.
     */
    var audiencesToRemove: List<Long>
    var audiencesToAdd: List<Long>
    var trailAudienceOperator: AudienceOperator
    var adminList: List<User>
    var adminListRemove: MutableList<User>
    var adminListAdd: MutableList<User>
    var memberList: List<User>
    var memberListRemove: MutableList<User>
    var memberListAdd: List<User>

    suspend fun getAdminList(trailRepository: TrailRepository, location: Location? = AppCommonApplication.lastLocation): ITrail {
        // An unsaved trail has no admins stored yet, so it is returned as is with no repository
        // call; otherwise the trail the repository returns takes this one's place.
        var dataAdminList = if (-1L == this.id) {
            this
        } else {
            trailRepository.getAllAdmins(this)
        }
        dataAdminList.isValidTrail()
        return dataAdminList

    }

    suspend fun getMemberList(trailRepository: TrailRepository, location: Location? = AppCommonApplication.lastLocation): ITrail {
        // Follows the same rule as getAdminList, but calls getAllMembers.
        var dataAdminList = if (-1L == this.id) {
            this
        } else {
            trailRepository.getAllMembers(this)
        }
        dataAdminList.isValidTrail()
        return dataAdminList

    }

    fun isValidTrail(): Boolean {
        // Only the -1 sentinel fails; 0 and other negative ids pass.
        return -1L != this.id
    }

    fun isEquivalent(other : ITrail): Boolean {

        // Returns false at the first field that differs; only the fields checked here affect the
        // result.
        if (this.id != other.id ) {
            return false
        }
        if (this.trailImageId != other.trailImageId ) {
            return false
        }
        if (this.trailImageUrl != other.trailImageUrl ) {
            return false
        }
        if (this.trailTitle != other.trailTitle ) {
            return false
        }
        if (this.trailDescription != other.trailDescription ) {
            return false
        }

        // Double.equals, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0.
        if (!this.trailPrice.equals(other.trailPrice)) {
            return false
        }
        if (this.isPrivate != other.isPrivate ) {
            return false
        }
        if (this.trailTime != other.trailTime ) {
            return false
        }
        if (!this.trailDistance.equals(other.trailDistance)) {
            return false
        }
        // Each list is wrapped in a one-element set, so the difference is empty only when the two
        // lists are equal by List.equals; order and duplicates matter, so [1, 2] and [2, 1] are
        // not equivalent.
        val trailAudiencesDif: Set<List<Long>> = Sets.difference(setOf(this.trailAudiences), setOf(other.trailAudiences))
        if (!trailAudiencesDif.isEmpty()) {
            return false
        }
        val waypointsDiff: Set<List<Long>> = Sets.difference(setOf(this.waypoints), setOf(other.waypoints))
        if (!waypointsDiff.isEmpty()) {
            return false
        }

        // Uses the same one-element-set comparison, so each User is matched with User's own
        // equals.
        val adminListDif: Set<List<User>> = Sets.difference(setOf(this.adminList), setOf(other.adminList))
        if (!adminListDif.isEmpty()) {
            return false
        }
        val memberListDif: Set<List<User>> = Sets.difference(setOf(this.memberList), setOf(other.memberList))
        if (!memberListDif.isEmpty()) {
            return false
        }
        return true
    }

}
