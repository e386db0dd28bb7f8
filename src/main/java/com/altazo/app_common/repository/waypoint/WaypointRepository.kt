/*
 * Treats each waypoint as a server album and wraps the waypoint and asset clients to create,
 * update, read, delete and search such albums. The IWaypoint overloads only map the waypoint's
 * fields onto the explicit-parameter versions, which do the client calls. Each album call checks
 * the response with isValid() and turns a failed result into null, false or an empty list. Image
 * upload goes through the asset client on its own, and the album calls carry an image only as an
 * assetId. No state is held beyond the injected clients, and location defaults are read from
 * AppCommonApplication.lastLocation at each call.
 */
package com.altazo.app_common.repository.waypoint

import android.location.Location
import com.google.gson.Gson
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IWaypoint
import com.altazo.app_common.network.AssetClient
import com.altazo.app_common.network.WaypointClient
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.loader.MimeUtils
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.AlbumResponse
import com.altazo.sdk.responses.AssetResponse
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * for generic waypoints.
 *
 * ## Methods ##
 * - [createWaypoint: IWaypoint]
 * - [updateWaypoint: IWaypoint]
 * - [performUpdateWaypointImage: uri, location]
 * - [getWaypoint: waypointId]
 * - [deleteWaypoint: waypointId]
 * - [fetchWaypoints: filters, albumType, start, limit, keyword, latitude, longitude]
 *
 */
class WaypointRepository @Inject constructor(
    private val waypointClient: WaypointClient, private val assetClient: AssetClient, private val gson: Gson
) {

    //region WAYPOINT
    // --------------------- WAYPOINT ----------------------------
    suspend fun createWaypoint(accountId: Long, waypoint: IWaypoint) = createWaypoint(
        accountId = accountId,
        title = waypoint.waypointTitle,
        description = waypoint.waypointDescription,
        albumType = waypoint.contentType,
        assetId = waypoint.waypointImageId,
        latitude = waypoint.latitude,
        longitude = waypoint.longitude
    )

    /**
     * The latitude and longitude defaults are evaluated at each call. Leaving them out sends the
     * last known device position, or null when none is recorded. The IWaypoint overload always
     * passes the waypoint's own coordinates, so these defaults never apply there.
     */
    suspend fun createWaypoint(
        accountId: Long,
        title: String,
        albumType: String?,
        assetId: Long? = null,
        description: String? = null,
        latitude: Double? = AppCommonApplication.lastLocation?.latitude,
        longitude: Double? = AppCommonApplication.lastLocation?.longitude
    ): AlbumResponse? {
        // A non-null assetId is sent both as the album's asset and as the only entry of
        // assetsToAdd, while null leaves both null. New albums are publicly readable but not
        // publicly deletable.
        val response = waypointClient.createAlbum(
            accountId = accountId,
            title = title,
            assetsToAdd = assetId?.let { listOf(it) },
            assetId = assetId,
            description = description,
            albumType = albumType,
            publicRead = true,
            publicDelete = false,
            latitude = latitude,
            longitude = longitude
        )
        // Any invalid response becomes null, so the caller cannot learn the cause from this
        // result.
        return if (response.isValid()) response
        else null
    }

    /**
     * Like createWaypoint, this sends the waypoint's own coordinates.
     */
    suspend fun updateWaypoint(accountId: Long, waypoint: IWaypoint) = updateWaypoint(
        accountId = accountId,
        albumId = waypoint.id,
        title = waypoint.waypointTitle,
        description = waypoint.waypointDescription,
        albumType = waypoint.contentType,
        assetId = waypoint.waypointImageId,
        latitude = waypoint.latitude,
        longitude = waypoint.longitude
    )

    /**
     * albumId picks the existing album to change, and the location defaults behave as in creation.
     */
    suspend fun updateWaypoint(
        accountId: Long,
        albumId: Long,
        title: String,
        albumType: String?,
        assetId: Long? = null,
        description: String? = null,
        latitude: Double? = AppCommonApplication.lastLocation?.latitude,
        longitude: Double? = AppCommonApplication.lastLocation?.longitude
    ): AlbumResponse? {
        // Unlike creation, no assetsToAdd is sent. Each update sends PUBLIC visibility whatever
        // the album's current setting.
        val response = waypointClient.updateAlbum(
            accountId = accountId,
            albumId = albumId,
            assetId = assetId,
            title = title,
            description = description,
            albumType = albumType,
            publicRead = true,
            publicDelete = false,
            latitude = latitude,
            longitude = longitude,
            visibility = Visibility.PUBLIC
        )
        return if (response.isValid()) response
        else null
    }

    /**
     * uri is used directly as a local file path and is not parsed as a URI, so "/sdcard/pic.jpg"
     * uploads that path under the name "pic.jpg". The account comes from
     * AccountHelp.accountIdSafe() instead of a parameter. A null location sends null coordinates,
     * and the asset is returned without an isValid() check.
     */
    suspend fun performUpdateWaypointImage(uri: String, location: Location?): AssetResponse {
        val pictureFile = File(uri)
        // The type is guessed only from the file extension, never from the file's contents.
        val mimeTypeOrg: String? = MimeUtils.guessMimeTypeFromExtension(MimeUtils.getFileExtension(pictureFile.absolutePath))
        // If the extension yields no guessed type, or a guessed type fails to parse as a media
        // type, it falls back to "image/png".
        val mimeType = mimeTypeOrg?.toMediaTypeOrNull()?.toString() ?: "image/png"
        val asset = assetClient.createAsset(
            accountId = AccountHelp.accountIdSafe(),
            mediaContentType = mimeType,
            mediaFilePath = pictureFile.absolutePath,
            mediaFileNameOverride = pictureFile.name,
            latitude = location?.latitude,
            longitude = location?.longitude
        )
        return asset
    }

    /**
     * Returns null when the fetched album fails validation.
     */
    suspend fun getWaypoint(accountId: Long, waypointId: Long): AlbumFullResponse? {
        val repsonse = waypointClient.getAlbum(accountId = accountId, albumId = waypointId)
        return if (repsonse.isValid()) repsonse
        else null
    }

    /**
     * Only the validity of the response is reported, and its content is ignored.
     */
    suspend fun deleteWaypoint(accountId: Long, waypointId: Long): Boolean {
        val response = waypointClient.deleteAlbum(accountId = accountId, albumId = waypointId)
        return response.isValid()
    }

    /**
     * By default this searches every ownership for the course content type, returning the first 20
     * items with no keyword near the last known location. start and limit are passed through
     * unchanged.
     */
    suspend fun fetchWaypoints(
        accountId: Long,
        filters: List<Ownership> = listOf(Ownership.ALL),
        albumType: String = Constants.LIST_CONTENT_TYPE_COURSE,
        start: Int = 0,
        limit: Int = 20,
        keyword: String? = null,
        latitude: Double? = AppCommonApplication.lastLocation?.latitude,
        longitude: Double? = AppCommonApplication.lastLocation?.longitude
    ): List<AlbumFullResponse> {
        // The single albumType is wrapped into a one-element list for the client.
        val response = waypointClient.searchAlbums(
            accountId = accountId,
            filter = filters,
            keyword = keyword,
            albumType = listOf(albumType),
            start = start,
            limit = limit,
            latitude = latitude,
            longitude = longitude
        )
        // An invalid response gives an empty list, which looks the same as a search with no
        // matches.
        return if (response.isValid()) response.items.toList()
        else emptyList()
    }

    //endregion
}
