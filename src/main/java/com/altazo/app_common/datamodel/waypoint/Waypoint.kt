/*
 * Builds Waypoint values from three sources (a Content, a ContentEntity or an AlbumResponse) and
 * copies any IWaypoint into a new Waypoint. Each converter maps fields one to one and falls back
 * to the constructor's defaults for null input or missing fields. Callers therefore detect absent
 * data by comparing against those default values. No converter and not clone set order or
 * locationDescription, so these always keep their defaults.
 */
package com.altazo.app_common.datamodel.waypoint

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.content.ContentEntity
import com.altazo.app_common.datamodel.interfaces.IWaypoint
import com.altazo.sdk.responses.AlbumResponse

/**
 * The defaults act as "unset" markers. Coordinates default to Double.MIN_VALUE, the smallest
 * positive double, not a negative number. A test for missing location must therefore compare
 * against it rather than check for zero or a negative value.
 */
data class Waypoint(
    override var id: Long = Long.MIN_VALUE,
    override var order: Int = 0,
    override var waypointTitle: String = "",
    override var contentType: String = "",
    override var waypointDescription: String = "",
    override var waypointImageId: Long = -1,
    override var waypointImageUrl: String = "",
    override var latitude: Double = Double.MIN_VALUE,
    override var longitude: Double = Double.MIN_VALUE,
    override val locationDescription: String = ""
): IWaypoint {
    companion object {
        /**
         * A null content yields a Waypoint with every default. Otherwise waypointImageId comes
         * from the first asset. An empty asset list gives -1 through getOrNull, with no index
         * exception.
         */
        fun toWaypoint(content: Content?): Waypoint {
            val waypoint =
                if (content != null) {
                    Waypoint(
                        id = content.albumId,
                        waypointImageUrl = content.coverImageSafe,
                        waypointTitle = content.title,
                        waypointDescription = content.description,
                        contentType = content.contentType,
                        latitude = content.latitude?.toDouble() ?: Double.MIN_VALUE,
                        longitude = content.longitude?.toDouble() ?: Double.MIN_VALUE,
                        waypointImageId = content.assets.getOrNull(0)?.assetId ?: -1
                    )
                } else {
                    Waypoint()
                }
            return waypoint
        }

        /**
         * Unlike the Content overload, this one leaves waypointImageId at its -1 default, because
         * no asset is read.
         */
        fun toWaypoint(content: ContentEntity?): Waypoint {
            val waypoint =
                if (content != null) {
                    Waypoint(
                        id = content.id,
                        waypointImageUrl = content.coverImage,
                        waypointTitle = content.title,
                        waypointDescription = content.description,
                        contentType = content.contentType,
                        latitude = content.latitude?.toDouble() ?: Double.MIN_VALUE,
                        longitude = content.longitude?.toDouble() ?: Double.MIN_VALUE
                    )
                } else {
                    Waypoint()
                }
            return waypoint
        }


        /**
         * Null input still builds a Waypoint field by field. The id falls back to -1 here, while
         * the other overloads return Long.MIN_VALUE for null input.
         */
        fun toWaypoint(albumResponse: AlbumResponse?): Waypoint {
            val waypoint = Waypoint(
                id = albumResponse?.albumId ?: -1,
                waypointImageUrl = albumResponse?.coverAsset?.fullURL ?: "",
                waypointTitle = albumResponse?.title ?: "",
                waypointDescription = albumResponse?.description ?: "",
                contentType = albumResponse?.albumType ?: "",
                latitude = albumResponse?.latitude ?: Double.MIN_VALUE,
                longitude = albumResponse?.longitude ?: Double.MIN_VALUE,
                waypointImageId = albumResponse?.coverAsset?.assetId ?: -1
            )

            return waypoint
        }

        /**
         * Returns a fresh Waypoint, even if other is already one.
         */
        fun clone(other: IWaypoint) : IWaypoint {
            return Waypoint(
                id = other.id,
                waypointTitle = other.waypointTitle,
                waypointDescription = other.waypointDescription,
                waypointImageId = other.waypointImageId,
                waypointImageUrl = other.waypointImageUrl,
                contentType = other.contentType,
                latitude = other.latitude,
                longitude = other.longitude
            )
        }
    }

}
