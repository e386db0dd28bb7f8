/*
 * Builds request parameters for note operations and sends them through the shared altazo API
 * object. Each note method copies its arguments into a string-keyed map with add, using the
 * parameter names as keys, then gets the matching noteApi call and passes it to processCall with a
 * response constructor reference. That work runs inside withContext(dispatcher), so none of it
 * uses the caller's thread. createNoteAudience is the exception: it builds its map and call first,
 * moves only executeSynchronously onto dispatcher, and handles failure itself. No method depends
 * on another having been called first.
 */
package com.altazo.common.api

import android.location.Location
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.NotableBatchOperation
import com.altazo.sdk.enums.NoteApiMap
import com.altazo.sdk.enums.PermissionableType
import com.altazo.sdk.responses.AudienceResponse
import com.altazo.sdk.responses.NoteFullResponse
import com.altazo.sdk.responses.NoteSearchResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.WrappedAudienceResponse
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * Every member has a body, so an implementer inherits all six methods. In each note method,
 * deviceId comes first and has a default while accountId after it does not. A caller who wants the
 * default deviceId must therefore use named arguments, for example batchOperation(accountId = 5,
 * notableId = 9, notableType = null).
 */
interface INoteClient : IClient {

    /**
     * Kotlin evaluates default arguments on each call. The deviceId default therefore reads
     * altazo.deviceId at call time, not when the interface is set up.
     */
    suspend fun batchOperation(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        notableId: Long,
        notableType: ClassNameApiMap?,
        batchOperation: NotableBatchOperation? = null
    ): AltazoResponse = withContext(dispatcher) {
        // The map's value type is non-null Any while most arguments are nullable, so a nullable
        // argument can reach the map only through add. Kotlin's mutableMapOf keeps insertion
        // order, so entries appear in the same order as the add calls below.
        val map = mutableMapOf<String, Any>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "notableId", notableId)
        add(map, "notableType", notableType)
        add(map, "batchOperation", batchOperation)
        // The constructor reference ::AltazoResponse tells processCall which response type to
        // build, and that type becomes this method's return value. Because the whole block is
        // inside withContext(dispatcher), building the call and processing it both run on
        // dispatcher.
        processCall(altazo.api().noteApi().batchOperation(map), ::AltazoResponse)
    }

    /**
     * notableType and notableId are required and name the object the note is attached to.
     * Parameters starting with asset describe an asset sent in the same request and go into the
     * same flat map. The prefix keeps them apart from the note's own fields, so location and
     * assetLocation are separate keys.
     */
    suspend fun createNote(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        notableType: ClassNameApiMap?,
        notableId: Long,
        comment: String?,
        noteType: String? = null,
        assetIds: List<Long>? = null,
        tags: List<String>? = null,
        permissionableType: PermissionableType? = null,
        permissionableId: Long? = null,
        appKey: String? = altazo.appKey,
        locationDescription: String? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        metaData: String? = null,
        receiverAccountIds: List<Long>? = null,
        returnFullResponse: Boolean? = null,
        initializeAsset: Boolean? = null,
        assetReturnNulls: Boolean? = null,
        assetAlbumId: Long? = null,
        assetAddToDefaultAlbum: String? = null,
        assetAddToMediaLibrary: Boolean? = null,
        assetVersionCode: Int? = null,
        assetVersionName: String? = null,
        assetMetaData: String? = null,
        assetCaption: String? = null,
        assetMedia: String? = null,
        assetMediaUrl: String? = null,
        assetMediaString: String? = null,
        assetMediaStringFileName: String? = null,
        assetMediaStringContentType: String? = null,
        assetAttachedMedia: String? = null,
        assetAttachedMediaUrl: String? = null,
        assetAttachedMediaString: String? = null,
        assetAttachedMediaStringFileName: String? = null,
        assetAttachedMediaStringContentType: String? = null,
        assetLocationDescription: String? = null,
        assetSearchTags: List<String>? = null,
        assetLocation: Location? = null,
        assetLatitude: Double? = null,
        assetLongitude: Double? = null
    ): NoteFullResponse = withContext(dispatcher) {
        val map = mutableMapOf<String, Any>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "notableType", notableType)
        add(map, "notableId", notableId)
        add(map, "comment", comment)
        add(map, "noteType", noteType)
        add(map, "assetIds", assetIds)
        add(map, "tags", tags)
        add(map, "permissionableType", permissionableType)
        add(map, "permissionableId", permissionableId)
        add(map, "appKey", appKey)
        add(map, "locationDescription", locationDescription)
        // location, latitude and longitude are all added independently. If a caller passes both a
        // Location and explicit coordinates, both are sent; nothing here picks one over the other.
        add(map, "location", location)
        add(map, "latitude", latitude)
        add(map, "longitude", longitude)
        add(map, "metaData", metaData)
        // receiverAccountIds and initializeAsset are sent only by createNote. Neither appears in
        // updateNote's map.
        add(map, "receiverAccountIds", receiverAccountIds)
        add(map, "returnFullResponse", returnFullResponse)
        add(map, "initializeAsset", initializeAsset)
        add(map, "assetReturnNulls", assetReturnNulls)
        add(map, "assetAlbumId", assetAlbumId)
        add(map, "assetAddToDefaultAlbum", assetAddToDefaultAlbum)
        add(map, "assetAddToMediaLibrary", assetAddToMediaLibrary)
        add(map, "assetVersionCode", assetVersionCode)
        add(map, "assetVersionName", assetVersionName)
        add(map, "assetMetaData", assetMetaData)
        add(map, "assetCaption", assetCaption)
        add(map, "assetMedia", assetMedia)
        add(map, "assetMediaUrl", assetMediaUrl)
        add(map, "assetMediaString", assetMediaString)
        add(map, "assetMediaStringFileName", assetMediaStringFileName)
        add(map, "assetMediaStringContentType", assetMediaStringContentType)
        add(map, "assetAttachedMedia", assetAttachedMedia)
        add(map, "assetAttachedMediaUrl", assetAttachedMediaUrl)
        add(map, "assetAttachedMediaString", assetAttachedMediaString)
        add(map, "assetAttachedMediaStringFileName", assetAttachedMediaStringFileName)
        add(map, "assetAttachedMediaStringContentType", assetAttachedMediaStringContentType)
        add(map, "assetLocationDescription", assetLocationDescription)
        add(map, "assetSearchTags", assetSearchTags)
        add(map, "assetLocation", assetLocation)
        add(map, "assetLatitude", assetLatitude)
        add(map, "assetLongitude", assetLongitude)
        // The result uses the same NoteFullResponse type as getNote and updateNote.
        // returnFullResponse is passed to the server unchanged; this method does not read it.
        processCall(altazo.api().noteApi().createNote(map), ::NoteFullResponse)
    }

    /**
     * Like the other calls here, this one runs executeSynchronously on dispatcher rather than on
     * whichever thread the caller is using. It never throws for a failed request: a thrown
     * error, a null response or an invalid response all produce a default AudienceResponse, so
     * callers cannot tell failure apart from an empty result.
     */
    suspend fun createNoteAudience(
        title: String?,
        contentType: String?
    ): AudienceResponse {
        // This map and the createAudience call below are built on the caller's context, before any
        // withContext. Only the network execution moves to dispatcher.
        val map = mutableMapOf<String, Any>()
        // The account is always taken from AccountHelp, not passed in by the caller, and the app
        // key always comes from altazo.
        add(map, "accountId", AccountHelp.accountIdSafe())
        add(map, "appKey", altazo.appKey)
        add(map, "name", title)
        add(map, "audienceType", contentType)
        // The call is created outside the try block. An exception thrown while building it
        // therefore propagates to the caller, while a failure during execution is swallowed.
        val call = altazo.api().audienceApi().createAudience(map)
        var response: WrappedAudienceResponse? = null
        try {
            response = withContext(dispatcher) { call.executeSynchronously() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // any failure falls back to an empty audience
        }
        // The response needs both a non-null result and isValid before item is used. A server
        // reply that arrives but is marked invalid falls through to the default, just as a thrown
        // error does.
        if (response != null && response.isValid) {
            return response.item
        }
        return AudienceResponse()
    }

    /**
     * The note is chosen only by noteId. The location fields are optional extras sent with the
     * delete, and appKey defaults to altazo.appKey, read when the call is made.
     */
    suspend fun deleteNote(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        noteId: Long,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        appKey: String? = altazo.appKey
    ): AltazoResponse = withContext(dispatcher) {
        val map = mutableMapOf<String, Any>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "noteId", noteId)
        add(map, "location", location)
        add(map, "latitude", latitude)
        add(map, "longitude", longitude)
        add(map, "appKey", appKey)
        // Returns the plain AltazoResponse rather than a note. No note content comes back from a
        // delete here.
        processCall(altazo.api().noteApi().deleteNote(map), ::AltazoResponse)
    }

    /**
     * noteId is required but comes after the defaulted returnFullResponse. A positional call must
     * supply returnFullResponse too, for example getNote(d, 5, null, 42); to skip it, name noteId.
     */
    suspend fun getNote(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        returnFullResponse: Boolean? = null,
        noteId: Long
    ): NoteFullResponse = withContext(dispatcher) {
        val map = mutableMapOf<String, Any>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "returnFullResponse", returnFullResponse)
        add(map, "noteId", noteId)
        processCall(altazo.api().noteApi().getNote(map), ::NoteFullResponse)
    }

    /**
     * The appKey default here is null, while createNote, updateNote and deleteNote default to
     * altazo.appKey. A search therefore sends whatever add does with a null appKey unless the
     * caller passes one.
     */
    suspend fun searchNotes(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        notableType: ClassNameApiMap?,
        notableId: Long,
        noteTypes: List<String>? = null,
        appKey: String? = null,
        keyword: String? = null,
        flagCountMinimum: Long? = null,
        flagsExceedThreshold: Boolean? = null,
        includeInactive: Boolean? = null,
        sortField: NoteApiMap? = null,
        descending: Boolean? = null,
        returnFullResponse: Boolean? = null,
        updatedSince: Long? = null,
        updatedBefore: Long? = null,
        start: Int? = null,
        limit: Int? = null
    ): NoteSearchResponse = withContext(dispatcher) {
        // start, limit, updatedSince and updatedBefore pass through without checks. Nothing here
        // requires updatedSince to be earlier than updatedBefore, or limit to be positive.
        val map = mutableMapOf<String, Any>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "notableType", notableType)
        add(map, "notableId", notableId)
        // noteTypes is a list, while createNote and updateNote take a single noteType string. A
        // search can therefore match several types at once, such as listOf("a", "b").
        add(map, "noteTypes", noteTypes)
        add(map, "appKey", appKey)
        add(map, "keyword", keyword)
        add(map, "flagCountMinimum", flagCountMinimum)
        add(map, "flagsExceedThreshold", flagsExceedThreshold)
        add(map, "includeInactive", includeInactive)
        // sortField is added as a NoteApiMap value, not a string. How it is turned into a request
        // value is left to add, as it is for the ClassNameApiMap notableType.
        add(map, "sortField", sortField)
        add(map, "descending", descending)
        add(map, "returnFullResponse", returnFullResponse)
        add(map, "updatedSince", updatedSince)
        add(map, "updatedBefore", updatedBefore)
        add(map, "start", start)
        add(map, "limit", limit)
        // The reference ::NoteSearchResponse gives processCall the result type for this method.
        processCall(altazo.api().noteApi().searchNotes(map), ::NoteSearchResponse)
    }

    /**
     * Unlike createNote, there is no notableType or notableId: the note is chosen by noteId alone,
     * and even comment defaults to null. updateAsset and active take the place of createNote's
     * initializeAsset and receiverAccountIds.
     */
    suspend fun updateNote(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        noteId: Long,
        comment: String? = null,
        noteType: String? = null,
        assetIds: List<Long>? = null,
        tags: List<String>? = null,
        permissionableType: PermissionableType? = null,
        permissionableId: Long? = null,
        appKey: String? = altazo.appKey,
        locationDescription: String? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        metaData: String? = null,
        returnFullResponse: Boolean? = null,
        active: Boolean? = null,
        updateAsset: Boolean? = null,
        assetReturnNulls: Boolean? = null,
        assetAlbumId: Long? = null,
        assetAddToDefaultAlbum: String? = null,
        assetAddToMediaLibrary: Boolean? = null,
        assetVersionCode: Int? = null,
        assetVersionName: String? = null,
        assetMetaData: String? = null,
        assetCaption: String? = null,
        assetMedia: String? = null,
        assetMediaUrl: String? = null,
        assetMediaString: String? = null,
        assetMediaStringFileName: String? = null,
        assetMediaStringContentType: String? = null,
        assetAttachedMedia: String? = null,
        assetAttachedMediaUrl: String? = null,
        assetAttachedMediaString: String? = null,
        assetAttachedMediaStringFileName: String? = null,
        assetAttachedMediaStringContentType: String? = null,
        assetLocationDescription: String? = null,
        assetSearchTags: List<String>? = null,
        assetLocation: Location? = null,
        assetLatitude: Double? = null,
        assetLongitude: Double? = null
    ): NoteFullResponse = withContext(dispatcher) {
        val map = mutableMapOf<String, Any>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "noteId", noteId)
        add(map, "comment", comment)
        add(map, "noteType", noteType)
        add(map, "assetIds", assetIds)
        add(map, "tags", tags)
        add(map, "permissionableType", permissionableType)
        add(map, "permissionableId", permissionableId)
        add(map, "appKey", appKey)
        add(map, "locationDescription", locationDescription)
        add(map, "location", location)
        add(map, "latitude", latitude)
        add(map, "longitude", longitude)
        add(map, "metaData", metaData)
        add(map, "returnFullResponse", returnFullResponse)
        // active is sent only by updateNote. Neither createNote nor deleteNote adds this key.
        add(map, "active", active)
        add(map, "updateAsset", updateAsset)
        add(map, "assetReturnNulls", assetReturnNulls)
        add(map, "assetAlbumId", assetAlbumId)
        add(map, "assetAddToDefaultAlbum", assetAddToDefaultAlbum)
        add(map, "assetAddToMediaLibrary", assetAddToMediaLibrary)
        add(map, "assetVersionCode", assetVersionCode)
        add(map, "assetVersionName", assetVersionName)
        add(map, "assetMetaData", assetMetaData)
        add(map, "assetCaption", assetCaption)
        add(map, "assetMedia", assetMedia)
        add(map, "assetMediaUrl", assetMediaUrl)
        add(map, "assetMediaString", assetMediaString)
        add(map, "assetMediaStringFileName", assetMediaStringFileName)
        add(map, "assetMediaStringContentType", assetMediaStringContentType)
        add(map, "assetAttachedMedia", assetAttachedMedia)
        add(map, "assetAttachedMediaUrl", assetAttachedMediaUrl)
        add(map, "assetAttachedMediaString", assetAttachedMediaString)
        add(map, "assetAttachedMediaStringFileName", assetAttachedMediaStringFileName)
        add(map, "assetAttachedMediaStringContentType", assetAttachedMediaStringContentType)
        add(map, "assetLocationDescription", assetLocationDescription)
        add(map, "assetSearchTags", assetSearchTags)
        add(map, "assetLocation", assetLocation)
        add(map, "assetLatitude", assetLatitude)
        add(map, "assetLongitude", assetLongitude)
        // Same pattern as createNote: one flat map holding note and asset fields, passed to
        // processCall, which builds a NoteFullResponse.
        processCall(altazo.api().noteApi().updateNote(map), ::NoteFullResponse)
    }
}
