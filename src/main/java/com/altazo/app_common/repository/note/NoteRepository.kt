/*
 * Manages notes that are stored as albums, and uploads note images as assets, through NoteClient
 * and AssetClient. The INote overloads copy note fields into the parameter-level album methods,
 * which serialize NoteMetadata to JSON with the injected Gson, set PUBLIC visibility, and default
 * coordinates to AppCommonApplication.lastLocation. Creating a note calls createNoteAudience first
 * and then createAlbum, in that order. Methods returning a single album give null when the
 * response is not valid, the search gives an empty list, and delete and batch calls return the
 * validity flag.
 */
package com.altazo.app_common.repository.note

import android.location.Location
import com.google.gson.Gson
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.INote
import com.altazo.app_common.datamodel.note.NoteMetadata
import com.altazo.app_common.network.AssetClient
import com.altazo.app_common.network.NoteClient
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.NotableBatchOperation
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
 * Gson defaults to the instance held by the Altazo singleton, so callers only pass it to
 * substitute their own.
 */
class NoteRepository @Inject constructor(
    private val noteClient: NoteClient,
    private val assetClient: AssetClient,
    private val gson: Gson = Altazo.getInstance().gson
) {
    /**
     * Creates a new audience from the note title and content type, then builds the audience list
     * with the new id first, followed by noteAudiences (null counts as empty) and audiencesToAdd,
     * without removing duplicates; for example new id 7, existing [3] and to-add [3, 5] give [7,
     * 3, 3, 5].
     */
    suspend fun createAlbumNote(accountId: Long, note: INote) =
        kotlin.run {
            val noteAudienceResponse = noteClient.createNoteAudience(note.noteTitle, note.contentType)
            val noteAudienceId = noteAudienceResponse.id
            val audienceIds = mutableListOf(noteAudienceId)
            audienceIds.addAll(note.noteAudiences.orEmpty())
            audienceIds.addAll(note.audiencesToAdd)
            createAlbumNote(
                accountId = accountId,
                title = note.noteTitle,
                albumType = note.contentType,
                assetId = note.noteImageId,
                description = note.noteDescription,
                noteAudienceId = noteAudienceResponse.id,
                audienceIds = audienceIds,
                startDate = note.startDateInMills,
                endDate = note.endDateInMills,
                )
        }

    /**
     * Default latitude and longitude are read from lastLocation when the call is made, so both are
     * null if no location is known yet.
     */
    suspend fun createAlbumNote(
        accountId: Long,
        title: String,
        albumType: String?,
        assetId: Long? = null,
        description: String? = null,
        noteAudienceId: Long? = null,
        audienceIds: List<Long>? = null,
        startDate: Long? = null,
        endDate: Long? = null,
        latitude: Double? = AppCommonApplication.lastLocation?.latitude,
        longitude: Double? = AppCommonApplication.lastLocation?.longitude
    ): AlbumResponse? = kotlin.run {
        // A Long.MIN_VALUE date means no metadata is sent
        val noteMetadata = if (startDate == Long.MIN_VALUE || endDate == Long.MIN_VALUE) null else NoteMetadata(
            noteAudienceId, startDate, endDate
        )
        // Metadata JSON is null only when either date is Long.MIN_VALUE; a null date without that
        // sentinel still produces metadata.
        val metadata = noteMetadata?.let { gson.toJson(it) }
        val privacy = Visibility.PUBLIC
        // A single asset id is sent both as assetId and as a one-element assetsToAdd list; a null
        // id sends null for both.
        val assetIds: List<Long>? = assetId?.let { listOf(it) }
        val albumResponse = noteClient.createAlbum(
            accountId = accountId,
            title = title,
            assetsToAdd = assetIds,
            assetId = assetId,
            description = description,
            albumType = albumType,
            latitude = latitude,
            longitude = longitude,
            visibility = privacy,
            metaData = metadata,
            audienceIds = audienceIds
        )
        // An invalid response is turned into null, so callers only see albums the client marked
        // valid.
        if (albumResponse.isValid) albumResponse else null
    }

    suspend fun updateAlbumNote(accountId: Long, note: INote) =
        kotlin.run {
            // The existing noteAudienceId from the note is reused rather than creating a new
            // audience, and audienceIds is passed as null.
            updateAlbumNote(
                accountId = accountId,
                albumId = note.noteId,
                title = note.noteTitle,
                albumType = note.contentType,
                assetId = note.noteImageId,
                description = note.noteDescription,
                noteAudienceId = note.noteAudienceId,
                audienceIds = null,
                startDate = note.startDateInMills,
                endDate = note.endDateInMills
            )
        }

    suspend fun updateAlbumNote(
        accountId: Long,
        albumId: Long,
        title: String,
        albumType: String?,
        assetId: Long? = null,
        description: String? = null,
        noteAudienceId: Long? = null,
        audienceIds: List<Long>? = null,
        startDate: Long? = null,
        endDate: Long? = null,
        latitude: Double? = AppCommonApplication.lastLocation?.latitude,
        longitude: Double? = AppCommonApplication.lastLocation?.longitude
    ): AlbumResponse? = kotlin.run {
        // Unlike creation, there is no Long.MIN_VALUE check here: metadata is built and serialized
        // for every update, whatever the dates hold.
        val noteMetadata = NoteMetadata(noteAudienceId, startDate, endDate)
        val privacy = Visibility.PUBLIC
        val metadata = gson.toJson(noteMetadata)
        // The album is also sent with active set to true on every update.
        val albumResponse = noteClient.updateAlbum(
            accountId = accountId,
            albumId = albumId,
            assetId = assetId,
            title = title,
            description = description,
            albumType = albumType,
            active = true,
            latitude = latitude,
            longitude = longitude,
            visibility = privacy,
            metaData = metadata,
            audienceIds = audienceIds
        )
        if (albumResponse.isValid) albumResponse else null
    }

    /**
     * The uri string is used directly as a file path; the upload goes to the account from
     * AccountHelp.accountIdSafe, not a caller-supplied id.
     */
    suspend fun performUpdateNoteImage(uri: String, location: Location?): AssetResponse {
        val fileName = File(uri)
        // The mime type is guessed from the file extension of the absolute path.
        val extension = fileName.absolutePath
        val guessMimeTypeFromExtension = MimeUtils.guessMimeTypeFromExtension(
            MimeUtils.getFileExtension(
                extension
            )
        )
        // A missing or unparsable mime type falls back
        // to image/png on the next line.
        val mediaType = guessMimeTypeFromExtension?.toMediaTypeOrNull()
        // For example, a path whose extension gives no known mime type is uploaded as image/png.
        val contentType = mediaType?.toString() ?: "image/png"
        // The file's own name is sent as the media name override, and the location's coordinates
        // are null when no location is given.
        return assetClient.createAsset(
            accountId = AccountHelp.accountIdSafe(),
            mediaFileNameOverride = fileName.name,
            mediaFilePath = fileName.absolutePath,
            mediaContentType = contentType,
            latitude = location?.latitude,
            longitude = location?.longitude
        )
    }

    suspend fun getNote(
        accountId: Long,
        noteId: Long
    ): AlbumFullResponse? {
        // The note id is used as the album id for the lookup.
        val albumFullResponse = noteClient.getAlbum(accountId = accountId, albumId = noteId)
        return if (albumFullResponse.isValid) albumFullResponse else null
    }

    suspend fun fetchNotes(
        accountId: Long,
        filters: List<Ownership> = listOf(Ownership.ALL),
        albumType: String = Constants.LIST_CONTENT_TYPE_NOTES,
        start: Int = 0,
        limit: Int = 20,
        keyword: String? = null,
        latitude: Double? = AppCommonApplication.lastLocation?.latitude,
        longitude: Double? = AppCommonApplication.lastLocation?.longitude
    ): List<AlbumFullResponse> {
        // Searches only the one given album type and excludes inactive albums; start and limit
        // page the results, defaulting to the first 20.
        val response = noteClient.searchAlbums(
            accountId = accountId,
            keyword = keyword,
            filter = filters,
            albumType = listOf(albumType),
            includeInactive = false,
            start = start,
            limit = limit,
            latitude = latitude,
            longitude = longitude
        )
        if (response.isValid) {
            // The items are copied into a new list before returning.
            return response.items.toList()
        }
        return listOf()
    }

    suspend fun deleteNote(
        accountId: Long,
        noteId: Long,
        latitude: Double? = AppCommonApplication.lastLocation?.latitude,
        longitude: Double? = AppCommonApplication.lastLocation?.longitude
    ): Boolean {
        // Only the response's validity is returned, so the caller learns success but nothing else
        // from the reply.
        return noteClient.deleteNote(
            accountId = accountId,
            noteId = noteId,
            latitude = latitude,
            longitude = longitude
        ).isValid
    }

    suspend fun performNoteBatchOperation(
        accountId: Long, notableId: Long, notableType: ClassNameApiMap, notableBatchOperation: NotableBatchOperation
    ): Boolean {
        // Runs the given batch operation against one notable of the given type and reports only
        // whether the response was valid.
        return noteClient.batchOperation(
            accountId = accountId,
            notableId = notableId,
            notableType = notableType,
            batchOperation = notableBatchOperation
        ).isValid
    }
}
