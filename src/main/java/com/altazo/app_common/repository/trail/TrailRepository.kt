/*
 * Wraps the trail and asset network clients so callers can create, update, read, delete and search
 * trails, which are stored as albums, and upload a trail image. Create and update turn trail
 * metadata into a JSON string with Gson, default coordinates to the application's last known
 * location, and send public visibility with public read on, public write only for non-private
 * trails, and public delete off. Single-item calls return the response only when its isValid flag
 * is set, and null otherwise, while the search returns an empty list. The admin and member lookups
 * leave the given trail untouched and return an updated clone.
 */
package com.altazo.app_common.repository.trail

import android.location.Location
import com.google.gson.Gson
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.ITrail
import com.altazo.app_common.datamodel.trail.Trail
import com.altazo.app_common.datamodel.trail.TrailMetadata
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.network.AssetClient
import com.altazo.app_common.network.TrailClient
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

class TrailRepository @Inject constructor(
    private val trailClient: TrailClient,
    private val assetClient: AssetClient,
    private val gson: Gson
) {

    /**
     * The audience request is sent before the album request, because the new audience's id has to
     * be in the list that createAlbum receives.
     */
    suspend fun createTrail(accountId: Long, trail: ITrail): AlbumResponse? {
        // The trail's own audience comes first, followed by the existing and newly added ones
        val audiences = mutableListOf<Long>()
        val status = trailClient.createTrailAudience(trail.trailTitle, trail.contentType)
        audiences.add(status.id)
        audiences.addAll(trail.trailAudiences)
        // Ids are not de-duplicated, so an id found in both trailAudiences and audiencesToAdd is
        // sent twice.
        audiences.addAll(trail.audiencesToAdd)
        return createTrail(accountId,
            trail.trailTitle,
            trail.contentType,
            trail.trailImageId,
            trail.trailDescription,
            trail.generateTrailMetaData(),
            audiences,
            trail.isPrivate,
            AppCommonApplication.lastLocation?.latitude,
            AppCommonApplication.lastLocation?.longitude)
    }

    /**
     * A non-null assetId is sent both as the cover assetId and as the single entry of assetsToAdd;
     * a null assetId sends null for both. isPrivate defaults to true here but to false in
     * updateTrail.
     */
    suspend fun createTrail(
        accountId: Long,
        title: String,
        albumType: String,
        assetId: Long? = null,
        description: String? = null,
        trailMetadata: TrailMetadata? = null,
        audienceIds: List<Long>? = null,
        isPrivate: Boolean = true,
        latitude: Double? = AppCommonApplication.lastLocation?.latitude,
        longitude: Double? = AppCommonApplication.lastLocation?.longitude
    ): AlbumResponse? {
        // A null trailMetadata sends a null metaData rather than the JSON text of null.
        val metadataAsString = if (trailMetadata != null) gson.toJson(trailMetadata) else null
        val response = trailClient.createAlbum(accountId = accountId,
            title = title,
            assetId = assetId,
            assetsToAdd = assetId?.let { listOf(it) },
            description = description,
            albumType = albumType,
            metaData = metadataAsString,
            latitude = latitude,
            longitude = longitude,
            visibility = Visibility.PUBLIC,
            audienceIds = audienceIds,
            publicRead = true,
            publicWrite = !isPrivate,
            publicDelete = false)
        // An invalid response is turned into null, so callers cannot tell one failure from another
        // through this method.
        return if (response.isValid) {
            response
        } else {
            null
        }
    }

    suspend fun updateTrail(accountId: Long, trail: ITrail): AlbumResponse? {
        // trailImageId is passed in the assetId slot and audienceIds is passed as null, so this
        // update sends no audience list.
        return updateTrail(accountId,
            trail.id,
            trail.trailTitle,
            trail.contentType,
            trail.trailImageId,
            trail.isPrivate,
            trail.trailDescription,
            trail.generateTrailMetaData(),
            null,
            AppCommonApplication.lastLocation?.latitude,
            AppCommonApplication.lastLocation?.longitude)
    }

    /**
     * Unlike createTrail, no assetsToAdd is sent, so assetId only sets the cover asset.
     */
    suspend fun updateTrail(
        accountId: Long,
        albumId: Long,
        title: String,
        albumType: String,
        assetId: Long? = null,
        isPrivate: Boolean = false,
        description: String? = null,
        trailMetadata: TrailMetadata? = null,
        audienceIds: List<Long>? = null,
        latitude: Double? = AppCommonApplication.lastLocation?.latitude,
        longitude: Double? = AppCommonApplication.lastLocation?.longitude
    ): AlbumResponse? {
        val metadataAsString = if (trailMetadata != null) gson.toJson(trailMetadata) else null
        val response = trailClient.updateAlbum(accountId = accountId,
            albumId = albumId,
            assetId = assetId,
            title = title,
            description = description,
            albumType = albumType,
            metaData = metadataAsString,
            latitude = latitude,
            longitude = longitude,
            visibility = Visibility.PUBLIC,
            audienceIds = audienceIds,
            publicRead = true,
            publicWrite = !isPrivate,
            publicDelete = false)
        return if (response.isValid) {
            response
        } else {
            null
        }
    }

    /**
     * uri is used as a plain file path through File, and the file's own name is the upload name.
     * The account id comes from AccountHelp.accountIdSafe rather than a parameter, and a null
     * location sends null coordinates.
     */
    suspend fun performUpdateTrailImage(uri: String, location: Location?): AssetResponse? {
        val file = File(uri)
        val mimeType = MimeUtils.guessMimeTypeFromExtension(
            MimeUtils.getFileExtension(file.absolutePath)
        )
        // The MIME type is guessed from the file extension alone and not from the file contents;
        // when no type is guessed or the guessed string cannot be parsed as a media type,
        // "image/png" is sent instead.
        return assetClient.createAsset(
            accountId = AccountHelp.accountIdSafe(),
            mediaFilePath = file.absolutePath,
            mediaFileNameOverride = file.name,
            mediaContentType = mimeType?.toMediaTypeOrNull()?.toString() ?: "image/png",
            latitude = location?.latitude,
            longitude = location?.longitude
        )

    }

    suspend fun getTrail(accountId: Long, trailId: Long): AlbumFullResponse? {
        // Returns the full album response when valid, or null otherwise.
        val response = trailClient.getAlbum(accountId = accountId, albumId = trailId)
        return if (response.isValid) {
            response
        } else {
            null
        }
    }

    suspend fun deleteTrail(accountId: Long, trailId: Long): Boolean {
        // Only the validity flag of the delete response is returned; no other result data is kept.
        return trailClient.deleteAlbum(accountId = accountId, albumId = trailId).isValid
    }

    /**
     * With its defaults this asks for up to 20 course-type albums starting at 0, across all
     * ownership filters, in ascending order, near the last known location. The single albumType is
     * wrapped in a list because searchAlbums takes a list.
     */
    suspend fun fetchTrails(
        accountId: Long,
        filters: List<Ownership> = listOf(Ownership.ALL),
        albumType: String = Constants.LIST_CONTENT_TYPE_COURSE,
        start: Int = 0,
        limit: Int = 20,
        keyword: String? = null,
        latitude: Double? = AppCommonApplication.lastLocation?.latitude,
        longitude: Double? = AppCommonApplication.lastLocation?.longitude
    ): List<AlbumFullResponse> {
        val response = trailClient.searchAlbums(accountId = accountId,
            keyword = keyword,
            filter = filters,
            albumType = listOf(albumType),
            descending = false,
            start = start,
            limit = limit,
            latitude = latitude,
            longitude = longitude)
        return if (response.isValid) {
            // The inner return leaves the function directly with a copy of the items made by
            // toList.
            return response.items.toList()
        } else {
            listOf()
        }
    }

    /**
     * The trail is cloned first so the caller's object keeps its old adminList. The fetched admins
     * are added after the existing ones with no duplicate check, so calling this twice on the
     * result lists each admin twice. Each User is built from the connection field of a returned
     * item.
     */
    suspend fun getAllAdmins(trail: ITrail): ITrail {
        val newTrail = Trail.clone(trail)
        val admins = trailClient.getAllUsers(trailId = trail.id,
            isAdmin = true)
        val users = mutableListOf<User>()
        users.addAll(admins.items.map { User.from(it.connection) })
        newTrail.adminList = newTrail.adminList + users
        return newTrail
    }

    /**
     * The same objType 0 is used as in getAllAdmins, but getAdmins is not set. The users found are
     * appended to memberList on the clone.
     */
    suspend fun getAllMembers(trail: ITrail): ITrail {
        val newTrail = Trail.clone(trail)
        // The local named admins holds every user returned for the trail, not only admins.
        val admins = trailClient.getAllUsers(trailId = trail.id)
        val users = mutableListOf<User>()
        users.addAll(admins.items.map { User.from(it.connection) })
        // As in getAllAdmins, users are appended without checking for duplicates, so repeated
        // calls on the returned trail grow memberList each time.
        newTrail.memberList = newTrail.memberList + users
        return newTrail
    }

}
