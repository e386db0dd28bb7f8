/*
 * Gives the app one injectable place for album calls against the Altazo SDK: searching, creating,
 * reading, updating and deleting albums, granting or revoking connection access, and collecting an
 * album's permitted users. Nearly every method hands its named arguments unchanged to the injected
 * AlbumClient and returns that client's response type, so the client decides what a null argument
 * means. Device id and app key defaults are read from the client's altazo object each time a
 * caller leaves them out. The one method with logic of its own, getAllUsers, pages through
 * permission search results and turns each connection into a User.
 */
package com.altazo.app_common.repository.album

import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.network.AlbumClient
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.ApprovalStatus
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.PermissionableType
import com.altazo.sdk.enums.SearchIndexMode
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.AlbumFullSearchResponse
import com.altazo.sdk.responses.AlbumResponse
import com.altazo.sdk.responses.AltazoResponse

import javax.inject.Inject

/**
 * Holds no state besides the client supplied by injection and keeps no cache, so two calls with
 * the same arguments both reach the client.
 */
class AlbumRepository @Inject constructor(
    private val albumClient: AlbumClient,
) : IRepository {

    /**
     * Forwards every filter, sort, paging and preview option to AlbumClient.searchAlbums under the
     * same name and returns its AlbumFullSearchResponse. Only accountId is required; every other
     * option defaults to null except appKey, which falls back to albumClient.altazo.appKey read at
     * call time. Passing null for appKey explicitly overrides that default, so callers that want
     * the app's key should omit the argument rather than pass null.
     */
    suspend fun searchAlbums(
        accountId: Long,
        connectionAccountId: Long? = null,
        ownerId: Long? = null,
        albumIds: List<Long>? = null,
        excludeAlbumIds: List<Long>? = null,
        mediaId: Long? = null,
        keyword: String? = null,
        filter: List<Ownership>? = null,
        albumType: List<String>? = null,
        albumTypeId: Long? = null,
        subType: String? = null,
        includeInactive: Boolean? = null,
        sortField: AlbumApiMap? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null,
        limitPerAlbumType: Int? = null,
        dateCreated: Long? = null,
        updatedSince: Long? = null,
        updatedBefore: Long? = null,
        createdSince: Long? = null,
        createdBefore: Long? = null,
        startedSince: Long? = null,
        startedBefore: Long? = null,
        endedSince: Long? = null,
        endedBefore: Long? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        range: Double? = null,
        appKey: String? = albumClient.altazo.appKey,
        categoryIds: List<Long>? = null,
        categoryFilterIds: List<Long>? = null,
        audienceIds: List<Long>? = null,
        excludeAudienceIds: List<Long>? = null,
        includeLiked: Boolean? = null,
        includeFavorited: Boolean? = null,
        includePermissions: Boolean? = null,
        includeCompletable: Boolean? = null,
        includeRating: Boolean? = null,
        likePreviewSize: Int? = null,
        assetPreviewSize: Int? = null,
        notePreviewSize: Int? = null,
        connectionPreviewSize: Int? = null,
        audiencePreviewSize: Int? = null,
        searchMode: SearchIndexMode? = null,
        stackSearch: Boolean? = null,
        stackWindowSize: Int? = null,
        minStackPerPage: Int? = null,
        stackPaginationIdentifier: String? = null,
        stackDetails: Boolean? = null,
        flagCountMinimum: Long? = null,
        removeFlaggedContent: Boolean? = null,
        verifiedFilter: Boolean? = null,
        linkedObjectType: String? = null,
        linkedObjectId: Long? = null,
        orderAudienceId: Long? = null,
        ignoreDefaultAppFilter: Boolean? = null,
    ): AlbumFullSearchResponse = albumClient.searchAlbums(
        accountId = accountId,
        connectionAccountId = connectionAccountId,
        ownerId = ownerId,
        albumIds = albumIds,
        excludeAlbumIds = excludeAlbumIds,
        mediaId = mediaId,
        keyword = keyword,
        filter = filter,
        albumType = albumType,
        albumTypeId = albumTypeId,
        subType = subType,
        includeInactive = includeInactive,
        sortField = sortField,
        descending = descending,
        start = start,
        limit = limit,
        limitPerAlbumType = limitPerAlbumType,
        dateCreated = dateCreated,
        updatedSince = updatedSince,
        updatedBefore = updatedBefore,
        createdSince = createdSince,
        createdBefore = createdBefore,
        startedSince = startedSince,
        startedBefore = startedBefore,
        endedSince = endedSince,
        endedBefore = endedBefore,
        latitude = latitude,
        longitude = longitude,
        range = range,
        appKey = appKey,
        categoryIds = categoryIds,
        categoryFilterIds = categoryFilterIds,
        audienceIds = audienceIds,
        excludeAudienceIds = excludeAudienceIds,
        includeLiked = includeLiked,
        includeFavorited = includeFavorited,
        includePermissions = includePermissions,
        includeCompletable = includeCompletable,
        includeRating = includeRating,
        likePreviewSize = likePreviewSize,
        assetPreviewSize = assetPreviewSize,
        notePreviewSize = notePreviewSize,
        connectionPreviewSize = connectionPreviewSize,
        audiencePreviewSize = audiencePreviewSize,
        searchMode = searchMode,
        stackSearch = stackSearch,
        stackWindowSize = stackWindowSize,
        minStackPerPage = minStackPerPage,
        stackPaginationIdentifier = stackPaginationIdentifier,
        stackDetails = stackDetails,
        flagCountMinimum = flagCountMinimum,
        removeFlaggedContent = removeFlaggedContent,
        verifiedFilter = verifiedFilter,
        linkedObjectType = linkedObjectType,
        linkedObjectId = linkedObjectId,
        orderAudienceId = orderAudienceId,
        ignoreDefaultAppFilter = ignoreDefaultAppFilter
    )

    /**
     * Creates an album through AlbumClient.createAlbum, passing each argument under the same name
     * and returning the AlbumResponse. accountId is required and title must be supplied, though it
     * may be null; deviceId and appKey default to the values on albumClient.altazo when omitted.
     * subType is a list here while searchAlbums takes a single string, so one value cannot be
     * passed to both without conversion.
     */
    suspend fun createAlbum(
        deviceId: String? = albumClient.altazo.deviceId,
        accountId: Long,
        title: String?,
        assetsToAdd: List<Long>? = null,
        media: String? = null,
        mediaUrl: String? = null,
        assetId: Long? = null,
        attachedMedia: String? = null,
        attachedMediaUrl: String? = null,
        coverAssetNullable: Boolean? = null,
        includeCoverInAssetList: Boolean? = null,
        startDate: Long? = null,
        endDate: Long? = null,
        tags: List<String>? = null,
        description: String? = null,
        albumType: String? = null,
        albumTypeId: Long? = null,
        subType: List<String>? = null,
        publicRead: Boolean? = null,
        publicWrite: Boolean? = null,
        publicDelete: Boolean? = null,
        publicAdd: Boolean? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        locationDescription: String? = null,
        visibility: Visibility? = null,
        appKey: String? = albumClient.altazo.appKey,
        cellPhone: String? = null,
        streetAddress: String? = null,
        streetAddress2: String? = null,
        city: String? = null,
        state: String? = null,
        postalCode: String? = null,
        fullAddress: String? = null,
        anonymous: Boolean? = null,
        metaData: String? = null,
        categoryIds: List<Long>? = null,
        categoryFilterIds: List<Long>? = null,
        audienceIds: List<Long>? = null,
        includeAllAppUsersAsMembers: Boolean? = null,
        includeAudiencesAsMembers: Boolean? = null,
        audienceOperator: AudienceOperator? = null,
        approvalStatus: ApprovalStatus? = null,
        linkedObjectType: String? = null,
        linkedObjectId: Long? = null,
        orderAudiences: String? = null,
    ): AlbumResponse =
        albumClient.createAlbum(
            deviceId = deviceId,
            accountId = accountId,
            title = title,
            assetsToAdd = assetsToAdd,
            media = media,
            mediaUrl = mediaUrl,
            assetId = assetId,
            attachedMedia = attachedMedia,
            attachedMediaUrl = attachedMediaUrl,
            coverAssetNullable = coverAssetNullable,
            includeCoverInAssetList = includeCoverInAssetList,
            startDate = startDate,
            endDate = endDate,
            tags = tags,
            description = description,
            albumType = albumType,
            albumTypeId = albumTypeId,
            subType = subType,
            publicRead = publicRead,
            publicWrite = publicWrite,
            publicDelete = publicDelete,
            publicAdd = publicAdd,
            latitude = latitude,
            longitude = longitude,
            locationDescription = locationDescription,
            visibility = visibility,
            appKey = appKey,
            cellPhone = cellPhone,
            streetAddress = streetAddress,
            streetAddress2 = streetAddress2,
            city = city,
            state = state,
            postalCode = postalCode,
            fullAddress = fullAddress,
            anonymous = anonymous,
            metaData = metaData,
            categoryIds = categoryIds,
            categoryFilterIds = categoryFilterIds,
            audienceIds = audienceIds,
            includeAllAppUsersAsMembers = includeAllAppUsersAsMembers,
            includeAudiencesAsMembers = includeAudiencesAsMembers,
            audienceOperator = audienceOperator,
            approvalStatus = approvalStatus,
            linkedObjectType = linkedObjectType,
            linkedObjectId = linkedObjectId,
            orderAudiences = orderAudiences,
        )

    /**
     * Grants connections and connection groups access to one album, with read, write, delete and
     * add as the permission flags, and returns the client's plain AltazoResponse. All flags and
     * lists default to null and are forwarded unchanged; deviceId defaults to
     * albumClient.altazo.deviceId.
     */
    suspend fun addConnectionsToAlbum(
        deviceId: String? = albumClient.altazo.deviceId,
        accountId: Long,
        albumId: Long,
        read: Boolean? = null,
        write: Boolean? = null,
        delete: Boolean? = null,
        add: Boolean? = null,
        connections: List<Long>? = null,
        connectionGroups: List<Long>? = null,
        includeFriendGroup: Boolean? = null,
    ): AltazoResponse = albumClient.addConnectionsToAlbum(
        deviceId = deviceId,
        accountId = accountId,
        albumId = albumId,
        read = read,
        write = write,
        delete = delete,
        add = add,
        connections = connections,
        connectionGroups = connectionGroups,
        includeFriendGroup = includeFriendGroup,
    )

    /**
     * Counterpart to addConnectionsToAlbum: takes the same album and connection identifiers but no
     * permission flags, and uses removeFriendGroup where the add call uses includeFriendGroup.
     */
    suspend fun removeConnectionsFromAlbum(
        deviceId: String? = albumClient.altazo.deviceId,
        accountId: Long,
        albumId: Long,
        connections: List<Long>? = null,
        connectionGroups: List<Long>? = null,
        removeFriendGroup: Boolean? = null,
    ): AltazoResponse = albumClient.removeConnectionsFromAlbum(
        deviceId = deviceId,
        accountId = accountId,
        albumId = albumId,
        connections = connections,
        connectionGroups = connectionGroups,
        removeFriendGroup = removeFriendGroup,
    )

    /**
     * Fetches one album by id as an AlbumFullResponse; the five preview sizes are the same preview
     * options searchAlbums accepts and are forwarded as given, with deviceId defaulting to
     * albumClient.altazo.deviceId.
     */
    suspend fun getAlbum(
        deviceId: String? = albumClient.altazo.deviceId,
        accountId: Long,
        albumId: Long,
        likePreviewSize: Int? = null,
        assetPreviewSize: Int? = null,
        notePreviewSize: Int? = null,
        connectionPreviewSize: Int? = null,
        audiencePreviewSize: Int? = null,
    ): AlbumFullResponse = albumClient.getAlbum(
        deviceId = deviceId,
        accountId = accountId,
        albumId = albumId,
        likePreviewSize = likePreviewSize,
        assetPreviewSize = assetPreviewSize,
        notePreviewSize = notePreviewSize,
        connectionPreviewSize = connectionPreviewSize,
        audiencePreviewSize = audiencePreviewSize,
    )

    /**
     * Collects every User holding a permission on the album by requesting permission pages of up
     * to 100 and recursing while the result reports more. accountId defaults to
     * AccountHelp.accountIdSafe(), evaluated only in the outermost call because the recursion
     * passes it on explicitly, so every page uses the same account. isAdmin and isPending go to
     * the search as its admin and pending filters, so each combination needs its own call; with
     * the defaults, false is sent for both. Any exception from a page propagates and discards the
     * users gathered so far.
     */
    suspend fun  getAllUsers(
        accountId:Long = AccountHelp.accountIdSafe(),
        albumId: Long ,
        start: Int = 0,
        isAdmin: Boolean = false,
        isPending: Boolean = false
    ): MutableList<User> {

        // Each recursion level owns its own list; deeper levels return theirs and this level
        // appends them, so no list is shared between calls.
        val users = mutableListOf<User>()

        // The page size is fixed at 100 and start is the offset into the whole result set;
        // permissionableType ALBUM with permissionableId albumId restricts the search to this
        // album.
        val result = albumClient.searchPermissions(
            accountId = accountId,
            start = start,
            limit = 100,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = albumId,
            admin = isAdmin,
            pending = isPending
        )

        // Each permission item becomes a User built from its connection, in the order the page
        // returned them.
        val localSocials = result.items.map { User.from(it.connection) }.toList()
        // This page's users go in before any later pages, so the final list follows the server's
        // order page by page.
        localSocials.let { users.addAll(localSocials) }

        // Fetch the following pages recursively until the server reports no more results
        if (result.hasMoreResults()) {
            // The next offset is start plus the number of items this page reported. With 250
            // matching permissions: start 0 returns 100, the recursion asks for start 100 and gets
            // 100, then start 200 returns 50, and the outer call ends with 250 users once the
            // third page reports no more results. Recursion depth grows by one per page.
            users.addAll(getAllUsers(accountId,albumId, (start + result.count),isAdmin,isPending))
        }
        // The returned list is created fresh on each call and is mutable, so callers may change it
        // without touching anything the repository holds.
        return users

    }

    /**
     * Deletes one album via AlbumClient.deleteAlbum and returns its AltazoResponse; deviceId
     * defaults to albumClient.altazo.deviceId when omitted.
     */
    suspend fun deleteAlbum(
        deviceId: String? = albumClient.altazo.deviceId,
        accountId: Long,
        albumId: Long,
    ): AltazoResponse = albumClient.deleteAlbum(
        deviceId = deviceId,
        accountId = accountId,
        albumId = albumId,
    )

    /**
     * Sends changes to an existing album through AlbumClient.updateAlbum and returns the
     * AlbumResponse. Unlike createAlbum it takes no appKey, attached media, cover options or
     * approvalStatus, and adds active, assetsToRemove, audienceIdsToAdd, audienceIdsToRemove,
     * clearPrevOrderAudiences and indexNow. Every optional field defaults to null and is forwarded
     * as is, so whether null means leaving a field unchanged is decided by the client.
     */
    suspend fun updateAlbum(
        deviceId: String? = albumClient.altazo.deviceId,
        accountId: Long,
        albumId: Long,
        assetsToAdd: List<Long>? = null,
        assetsToRemove: List<Long>? = null,
        assetId: Long? = null,
        media: String? = null,
        mediaUrl: String? = null,
        active: Boolean? = null,
        title: String? = null,
        startDate: Long? = null,
        endDate: Long? = null,
        tags: List<String>? = null,
        description: String? = null,
        albumType: String? = null,
        albumTypeId: Long? = null,
        subType: List<String>? = null,
        publicRead: Boolean? = null,
        publicWrite: Boolean? = null,
        publicDelete: Boolean? = null,
        publicAdd: Boolean? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        locationDescription: String? = null,
        visibility: Visibility? = null,
        cellPhone: String? = null,
        streetAddress: String? = null,
        streetAddress2: String? = null,
        city: String? = null,
        state: String? = null,
        postalCode: String? = null,
        fullAddress: String? = null,
        anonymous: Boolean? = null,
        metaData: String? = null,
        categoryIds: List<Long>? = null,
        categoryFilterIds: List<Long>? = null,
        audienceIds: List<Long>? = null,
        audienceIdsToAdd: List<Long>? = null,
        audienceIdsToRemove: List<Long>? = null,
        includeAllAppUsersAsMembers: Boolean? = null,
        includeAudiencesAsMembers: Boolean? = null,
        audienceOperator: AudienceOperator? = null,
        linkedObjectType: String? = null,
        linkedObjectId: Long? = null,
        orderAudiences: String? = null,
        clearPrevOrderAudiences: Boolean? = null,
        indexNow: Boolean? = null,
    ): AlbumResponse = albumClient.updateAlbum(
        deviceId = deviceId,
        accountId = accountId,
        albumId = albumId,
        assetsToAdd = assetsToAdd,
        assetsToRemove = assetsToRemove,
        assetId = assetId,
        media = media,
        mediaUrl = mediaUrl,
        active = active,
        title = title,
        startDate = startDate,
        endDate = endDate,
        tags = tags,
        description = description,
        albumType = albumType,
        albumTypeId = albumTypeId,
        subType = subType,
        publicRead = publicRead,
        publicWrite = publicWrite,
        publicDelete = publicDelete,
        publicAdd = publicAdd,
        latitude = latitude,
        longitude = longitude,
        locationDescription = locationDescription,
        visibility = visibility,
        cellPhone = cellPhone,
        streetAddress = streetAddress,
        streetAddress2 = streetAddress2,
        city = city,
        state = state,
        postalCode = postalCode,
        fullAddress = fullAddress,
        anonymous = anonymous,
        metaData = metaData,
        categoryIds = categoryIds,
        categoryFilterIds = categoryFilterIds,
        audienceIds = audienceIds,
        audienceIdsToAdd = audienceIdsToAdd,
        audienceIdsToRemove = audienceIdsToRemove,
        includeAllAppUsersAsMembers = includeAllAppUsersAsMembers,
        includeAudiencesAsMembers = includeAudiencesAsMembers,
        audienceOperator = audienceOperator,
        linkedObjectType = linkedObjectType,
        linkedObjectId = linkedObjectId,
        orderAudiences = orderAudiences,
        clearPrevOrderAudiences = clearPrevOrderAudiences,
        indexNow = indexNow,
    )
}
