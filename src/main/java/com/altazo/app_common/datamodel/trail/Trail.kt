/*
 * Builds the app's trail model from two kinds of source data and copies existing trails. Trail
 * holds the ITrail fields, with Long.MIN_VALUE, Double.MIN_VALUE or empty values standing for
 * unset ones. Each toTrail overload takes its core fields straight from a Content or an
 * AlbumResponse. It takes price, waypoints, time and distance from that source's JSON metadata
 * string, parsed with the given Gson into TrailMetadata. clone turns any ITrail into a Trail.
 */
package com.altazo.app_common.datamodel.trail

import com.google.gson.Gson
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.ITrail
import com.altazo.app_common.datamodel.user.User
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.responses.AlbumResponse

/**
 * Double.MIN_VALUE is the smallest positive double, not a negative number, so an unset price or
 * distance is a tiny positive value; telling it apart means comparing against it exactly rather
 * than testing for a negative.
 */
data class Trail(
    override var id: Long = Long.MIN_VALUE,
    override var trailTitle: String = "",
    override var trailDescription: String = "",
    override var trailPrice: Double = Double.MIN_VALUE,
    override var isPrivate: Boolean = false,
    override var trailAudienceId: Long = Long.MIN_VALUE,
    override var trailAudiences: List<Long> = listOf(),
    override var trailAudienceOperator: AudienceOperator = AudienceOperator.OR,
    override var audiencesToAdd: List<Long> = mutableListOf(),
    override var audiencesToRemove: List<Long> = mutableListOf(),
    override var trailImageId: Long = Long.MIN_VALUE,
    override var trailImageUrl: String = "",
    override var contentType: String = "",
    override var waypoints: List<Long> = mutableListOf(),
    override var trailDistance: Double = Double.MIN_VALUE,
    override var trailTime: Long = Long.MIN_VALUE,
    override var memberList: List<User> = mutableListOf(),
    override var memberListAdd: List<User> = mutableListOf(),
    override var memberListRemove: MutableList<User> = mutableListOf(),
    override var adminList: List<User> = mutableListOf(),
    override var adminListAdd: MutableList<User> = mutableListOf(),
    override var adminListRemove: MutableList<User> = mutableListOf(),

    ): ITrail {

    companion object {
        /**
         * Fields are copied one by one, so the list fields are shared with other rather than
         * duplicated; changing memberListRemove, adminListAdd or adminListRemove through one
         * object shows up in the other.
         */
        fun clone(other: ITrail): ITrail = Trail(
            id = other.id,
            trailTitle = other.trailTitle,
            trailDescription = other.trailDescription,
            trailPrice = other.trailPrice,
            isPrivate = other.isPrivate,
            trailAudienceId = other.trailAudienceId,
            trailAudiences = other.trailAudiences,
            trailAudienceOperator = other.trailAudienceOperator,
            audiencesToAdd = other.audiencesToAdd,
            audiencesToRemove = other.audiencesToRemove,
            trailImageId = other.trailImageId,
            trailImageUrl = other.trailImageUrl,
            contentType = other.contentType,
            memberList = other.memberList,
            memberListAdd = other.memberListAdd,
            memberListRemove = other.memberListRemove,
            adminList = other.adminList,
            adminListAdd = other.adminListAdd,
            adminListRemove = other.adminListRemove,
            waypoints = other.waypoints,
            trailTime = other.trailTime,
            trailDistance = other.trailDistance
        )

        /**
         * A null content gives a Trail holding every default, so the caller always gets a non-null
         * Trail.
         */
        fun toTrail(content: Content?, gson: Gson): Trail {
            if (content == null) {
                return Trail()
            }

            var metaData: TrailMetadata? = null
            try {
                // Any exception while parsing leaves metaData null, and each metadata-based field
                // below then takes its fallback, for example an empty waypoint list and
                // Long.MIN_VALUE for trailTime.
                metaData = gson.fromJson(content.metaData, TrailMetadata::class.java)
            } catch (e: Exception) {
                // unparsable metadata leaves the metadata-based fields at their defaults
            }

            // The image id comes from the first asset; with no assets it is -1, a different marker
            // from the Long.MIN_VALUE default used elsewhere.
            return Trail(
                id = content.albumId,
                trailTitle = content.title,
                trailDescription = content.description,
                trailPrice = metaData?.price ?: Double.MIN_VALUE,
                isPrivate = (content.visibility == Visibility.PRIVATE),
                trailAudiences = content.noteAudiences,
                trailAudienceId = content.noteAudienceId,
                trailAudienceOperator = content.noteAudienceOperator,
                audiencesToAdd = content.audiencesToAdd,
                audiencesToRemove = content.audiencesToRemove,
                trailImageId = content.assets.getOrNull(0)?.assetId ?: -1,
                trailImageUrl = content.coverImageSafe,
                contentType = content.contentType,
                waypoints = metaData?.courseWaypoints ?: listOf(),
                trailTime = metaData?.courseTime ?: Long.MIN_VALUE,
                trailDistance = metaData?.courseDistance ?: Double.MIN_VALUE,
                memberList = content.memberList,
                memberListAdd = content.memberListAdd,
                memberListRemove = content.memberListRemove,
                adminList = content.adminList,
                adminListAdd = content.adminListAdd,
                adminListRemove = content.adminListRemove
            )
        }

        /**
         * Unlike the Content overload, a null album gets no early return: each field falls through
         * its safe call to a fallback, so a null album gives id -1, empty strings and isPrivate
         * false.
         */
        fun toTrail(album: AlbumResponse?, gson: Gson): Trail {
            var metaData: TrailMetadata? = null
            try {
                metaData = gson.fromJson(
                    album?.metaData,
                    TrailMetadata::class.java
                )
            } catch (e: Exception) {
                // unparsable metadata leaves the metadata-based fields at their defaults
            }

            // Only the ids are kept from album.audiences and the operator is always OR.
            // trailAudienceId, the audience add and remove lists and all member and admin lists
            // are not passed here, so they keep their constructor defaults.
            return Trail(
                id = album?.albumId ?: -1,
                trailTitle = album?.title ?: "",
                trailDescription = album?.description ?: "",
                trailPrice = metaData?.price ?: Double.MIN_VALUE,
                isPrivate = (album?.visibility == Visibility.PRIVATE),
                trailAudiences = album?.audiences?.map { it.id } ?: listOf(),
                trailAudienceOperator = AudienceOperator.OR,
                trailImageId = album?.coverAsset?.assetId ?: -1,
                trailImageUrl = album?.coverAsset?.fullURL ?: "",
                contentType = album?.albumType ?: "",
                waypoints = metaData?.courseWaypoints ?: listOf(),
                trailTime = metaData?.courseTime ?: Long.MIN_VALUE,
                trailDistance = metaData?.courseDistance ?: Double.MIN_VALUE,
            )
        }
    }
}
