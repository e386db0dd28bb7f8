package com.altazo.common.api

import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.ApprovalStatus
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.SearchIndexMode
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.AlbumFullSearchResponse
import com.altazo.sdk.responses.AlbumResponse
import com.altazo.sdk.responses.AltazoResponse
import kotlinx.coroutines.withContext

/**
 * Each call here switches to the context in dispatcher and runs a block built by a matching
 * xxxBlock(this, ...) factory, so the network work runs on that dispatcher rather than the
 * caller's thread. The block receives this interface so it can reach shared client state such as
 * altazo. Every argument is forwarded positionally, so the order of parameters in each signature
 * must match the order the block factory expects; reordering or inserting a parameter here without
 * changing the factory call will silently shift values into the wrong slots when the types agree.
 */
interface IAlbumClient: IClient {

    /**
     * read, write, delete and add are four adjacent Boolean? flags forwarded positionally, so
     * their order here must match addConnectionsToAlbumBlock. Each defaults to null rather than
     * false, which lets a caller leave a permission unspecified instead of explicitly denying it.
     */
    suspend fun addConnectionsToAlbum(deviceId: String? = altazo.deviceId,                              // device ID
                                      accountId: Long,                                                  // account id
                                      albumId: Long,                                                    // album id
                                      read: Boolean? = null,                                            // can read
                                      write: Boolean? = null,                                           // can write
                                      delete: Boolean? = null,                                          // can delete
                                      add: Boolean? = null,                                             // can add
                                      connections: List<Long>? = null,                                  // list of connection IDs
                                      connectionGroups: List<Long>? = null,                             // list of connection group IDs
                                      includeFriendGroup: Boolean? = null                               // include friend group
    ): AltazoResponse = withContext(dispatcher, addConnectionsToAlbumBlock(this, deviceId, accountId, albumId, read, write, delete, add, connections, connectionGroups, includeFriendGroup))

    suspend fun approveAlbum(              deviceId: String? = altazo.deviceId,                                          // deviceId
                                           accountId: Long,                                              // account id
                                           albumId: Long                                                 // album id
    ): AltazoResponse = withContext(dispatcher, approveAlbumBlock(this, deviceId, accountId, albumId))

    /**
     * albumTypes and visibility both default to null and are forwarded as null when omitted; the
     * block receives exactly what the caller passed.
     */
    suspend fun batchUpdate(               deviceId: String? = altazo.deviceId,                          // deviceId
                                           accountId: Long,                                              // account id
                                           albumTypes: List<String>? = null,                             // list of albumTypes to change
                                           visibility: Visibility? = null                                // visibility
    ): AltazoResponse = withContext(dispatcher, batchUpdateBlock(this, deviceId, accountId, albumTypes, visibility))

    /**
     * title has no default value, so every caller must pass it explicitly, even though null is
     * accepted. deviceId and appKey default to the values read from altazo at call time, so a
     * caller that omits them uses whatever the shared client currently holds. All remaining fields
     * default to null and are forwarded positionally to createAlbumBlock in signature order, so
     * adding or moving a parameter must be mirrored in the call below.
     */
    suspend fun createAlbum(               deviceId: String? = altazo.deviceId,                          // deviceId
                                           accountId: Long,                                              // account id
                                           title: String?,                                               // title
                                           assetsToAdd: List<Long>? = null,                              // list of assets to add
                                           media: String? = null,                                        // media
                                           mediaUrl: String? = null,                                     // mediaUrl - video only
                                           assetId: Long? = null,                                        // asset id
                                           attachedMedia: String? = null,                                // attached media
                                           attachedMediaUrl: String? = null,                             // attached media url
                                           coverAssetNullable: Boolean? = null,                          // make cover asset null
                                           includeCoverInAssetList: Boolean? = null,                     // include cover in the asset list?
                                           startDate: Long? = null,                                      // start date
                                           endDate: Long? = null,                                        // end date
                                           tags: List<String>? = null,                                   // tags
                                           description: String? = null,                                  // description
                                           albumType: String? = null,                                    // album type
                                           albumTypeId: Long? = null,                                    // album type account id
                                           subType: List<String>? = null,                                // subType
                                           publicRead: Boolean? = null,                                  // public read
                                           publicWrite: Boolean? = null,                                 // public write
                                           publicDelete: Boolean? = null,                                // public delete
                                           publicAdd: Boolean? = null,                                   // public add
                                           latitude: Double? = null,                                     // latitude
                                           longitude: Double? = null,                                    // longitude
                                           locationDescription: String? = null,                          // location description
                                           visibility: Visibility? = null,                               // visibility
                                           appKey: String? = altazo.appKey,                              // appKey
                                           cellPhone: String? = null,                                    // cellPhone
                                           streetAddress: String? = null,                                // streetAddress
                                           streetAddress2: String? = null,                               // streetAddress2
                                           city: String? = null,                                         // city
                                           state: String? = null,                                        // state
                                           postalCode: String? = null,                                   // postalCode
                                           fullAddress: String? = null,                                  // fullAddress
                                           anonymous: Boolean? = null,                                   // anonymous
                                           metaData: String? = null,                                     // metaData
                                           categoryIds: List<Long>? = null,                              // list of category IDs
                                           categoryFilterIds: List<Long>? = null,                        // list of category IDs
                                           audienceIds: List<Long>? = null,                              // list of audience IDs
                                           includeAllAppUsersAsMembers: Boolean? = null,                 // include all app users as members
                                           includeAudiencesAsMembers: Boolean? = null,                    // include audiences as members
                                           audienceOperator: AudienceOperator? = null,                    // audience operator
                                           approvalStatus: ApprovalStatus? = null,                       // approval status (accepted, pending, rejected)
                                           linkedObjectType: String? = null,                              // linked object type
                                           linkedObjectId: Long? = null,                                  // linked object id
                                           orderAudiences: String? = null                                 // orderd list of audience IDs
    ): AlbumResponse = withContext(dispatcher, createAlbumBlock(this, deviceId, accountId, title, assetsToAdd, media, mediaUrl, assetId, attachedMedia, attachedMediaUrl, coverAssetNullable, includeCoverInAssetList, startDate, endDate, tags, description, albumType, albumTypeId, subType, publicRead, publicWrite, publicDelete, publicAdd, latitude, longitude, locationDescription, visibility, appKey, cellPhone, streetAddress, streetAddress2, city, state, postalCode, fullAddress, anonymous, metaData, categoryIds, categoryFilterIds, audienceIds, includeAllAppUsersAsMembers, includeAudiencesAsMembers, audienceOperator, approvalStatus, linkedObjectType, linkedObjectId, orderAudiences))

    suspend fun deleteAlbum(               deviceId: String? = altazo.deviceId,                          // deviceId
                                           accountId: Long,                                              // account id
                                           albumId: Long                                                 // album id
    ): AltazoResponse = withContext(dispatcher, deleteAlbumBlock(this, deviceId, accountId, albumId))

    /**
     * The preview sizes are independent Int? counts forwarded as given; null leaves each one
     * unspecified. Zero and negative values are not checked here and reach the block unchanged.
     */
    suspend fun getAlbum(                  deviceId: String? = altazo.deviceId,                          // deviceId
                                           accountId: Long,                                              // account id
                                           albumId: Long,                                                // id of album
                                           likePreviewSize: Int? = null,                                 // number of sample liked asset IDs
                                           assetPreviewSize: Int? = null,                                // number of sample album assets
                                           notePreviewSize: Int? = null,                                 // number of sample album notes
                                           connectionPreviewSize: Int? = null,                           // number of sample connections
                                           audiencePreviewSize: Int? = null                              // number of sample audiences
    ): AlbumFullResponse = withContext(dispatcher, getAlbumBlock(this, deviceId, accountId, albumId, likePreviewSize, assetPreviewSize, notePreviewSize, connectionPreviewSize, audiencePreviewSize))

    suspend fun leaveAlbum(                deviceId: String? = altazo.deviceId,                          // deviceId
                                           accountId: Long,                                              // account id
                                           albumId: Long                                                 // album id
    ): AltazoResponse = withContext(dispatcher, leaveAlbumBlock(this, deviceId, accountId, albumId))

    /**
     * connections, connectionGroups and removeFriendGroup all default to null, so a call that sets
     * none of them forwards only the album and account identifiers.
     */
    suspend fun removeConnectionsFromAlbum(deviceId: String? = altazo.deviceId,                                // device ID
                                           accountId: Long,                                                    // account id
                                           albumId: Long,                                                      // album id
                                           connections: List<Long>? = null,                                    // list of connection IDs
                                           connectionGroups: List<Long>? = null,                               // list of connection group IDs
                                           removeFriendGroup: Boolean? = null                                 // remove friend group
    ): AltazoResponse = withContext(dispatcher, removeConnectionsFromAlbumBlock(this, deviceId, accountId, albumId, connections, connectionGroups, removeFriendGroup))

    /**
     * This call forwards more than fifty arguments positionally to searchAlbumsBlock, and many
     * neighbours share a type (the Long? date bounds, the Int? preview sizes, the Boolean? include
     * flags). Swapping two of them compiles cleanly but sends each value under the other's
     * meaning, so keep the signature order and the call order in lockstep. deviceId and appKey
     * default to the values held by altazo when the caller omits them. Every other filter defaults
     * to null and is passed through as null, leaving the server to treat an absent value as no
     * restriction.
     */
    suspend fun searchAlbums(              deviceId: String? = altazo.deviceId,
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
                                           updatedSince: Long? = null,                       // find assets updated after
                                           updatedBefore: Long? = null,                   // find assets before
                                           createdSince: Long? = null,                    // find assets created since
                                           createdBefore: Long? = null,                      // find assets created before
                                           startedSince: Long? = null,                   // find assets that started after
                                           startedBefore: Long? = null,                      // find assets that started before
                                           endedSince: Long? = null,                    // find assets that ended after
                                           endedBefore: Long? = null,                      // find assets that ended before
                                           latitude: Double? = null,
                                           longitude: Double? = null,
                                           range: Double? = null,
                                           appKey: String? = altazo.appKey,
                                           categoryIds: List<Long>? = null,                                    // list of category IDs to filter by
                                           categoryFilterIds: List<Long>? = null,                    // list of category IDs to filter by on get-all request
                                           audienceIds: List<Long>? = null,                                    // list of audience IDs to filter by
                                           excludeAudienceIds: List<Long>? = null,                                    // list of audience IDs to exclude by
                                           includeLiked: Boolean? = null,                                      // include assets liked by account ID
                                           includeFavorited: Boolean? = null,                                  // include assets favorited by account ID
                                           includePermissions: Boolean? = null,                                // include album permissions, if account has existing permissions
                                           includeCompletable: Boolean? = null,                                // include completable count
                                           includeRating: Boolean? = null,                                     // include average rating for each album or null
                                           likePreviewSize: Int? = null,                               // number of sample liked asset IDs
                                           assetPreviewSize: Int? = null,                              // number of sample assets
                                           notePreviewSize: Int? = null,                               // number of sample notes
                                           connectionPreviewSize: Int? = null,                         // number of sample connections
                                           audiencePreviewSize: Int? = null,                           // number of sample audiences
                                           searchMode: SearchIndexMode? = null,                                // search mode
                                           stackSearch: Boolean? = null,                       // Return paginated top level assets, including sub-stack items. Keeps stacks on same page.
                                           stackWindowSize: Int? = null,                           // max search window of items when paginating when using stackSearch
                                           minStackPerPage: Int? = null,                           // minimum number of stack top-level items per page
                                           stackPaginationIdentifier: String? = null,              // stack search identifier. provide this value on second call to next page
                                           stackDetails: Boolean? = null,                          // include full album stack details.
                                           flagCountMinimum: Long? = null,                         // minimum flag count to search. If set, includes assets with flag>=count
                                           removeFlaggedContent: Boolean? = null,                  // remove items flagged (if flags exist)
                                           verifiedFilter: Boolean? = null,                        // verified filter
                                           linkedObjectType: String? = null,                       // linked object type
                                           linkedObjectId: Long? = null,                           // linked object id
                                           orderAudienceId: Long? = null,                          // order by audience id
                                           ignoreDefaultAppFilter: Boolean? = null                 // ignore default app filter
    ): AlbumFullSearchResponse = withContext(dispatcher, searchAlbumsBlock(this, deviceId, accountId, connectionAccountId, ownerId, albumIds, excludeAlbumIds, mediaId, keyword, filter, albumType, albumTypeId, subType, includeInactive, sortField, descending, start, limit, limitPerAlbumType, dateCreated, updatedSince, updatedBefore, createdSince, createdBefore, startedSince, startedBefore, endedSince, endedBefore, latitude, longitude, range, appKey, categoryIds, categoryFilterIds, audienceIds, excludeAudienceIds, includeLiked, includeFavorited, includePermissions, includeCompletable, includeRating, likePreviewSize, assetPreviewSize, notePreviewSize, connectionPreviewSize, audiencePreviewSize, searchMode, stackSearch, stackWindowSize, minStackPerPage, stackPaginationIdentifier, stackDetails, flagCountMinimum, removeFlaggedContent, verifiedFilter, linkedObjectType, linkedObjectId, orderAudienceId, ignoreDefaultAppFilter))

    /**
     * Like createAlbum, this forwards its arguments positionally to updateAlbumBlock, and long
     * runs of String? and Boolean? parameters sit next to each other, so their order must match
     * the factory exactly. Every optional field defaults to null and is forwarded as null; the
     * null value is what this layer passes to mean that field was not supplied, so a maintainer
     * must not replace these defaults with empty strings, false or empty lists, since those values
     * would be forwarded and could be read as real updates. appKey is not a parameter here, unlike
     * createAlbum and searchAlbums.
     */
    suspend fun updateAlbum(               deviceId: String? = altazo.deviceId,                          // deviceId
                                           accountId: Long,                                              // account id
                                           albumId: Long,                                                // album id
                                           assetsToAdd: List<Long>? = null,                              // list of assets to add
                                           assetsToRemove: List<Long>? = null,                           // list of assets to remove
                                           assetId: Long? = null,                                        // Asset Id
                                           media: String? = null,                                        // media
                                           mediaUrl: String? = null,                                     // mediaUrl - video only
                                           active: Boolean? = null,                                      // set asset to active/inactive
                                           title: String? = null,                                        // title
                                           startDate: Long? = null,                                      // start date
                                           endDate: Long? = null,                                        // end date
                                           tags: List<String>? = null,                                   // tags
                                           description: String? = null,                                  // description
                                           albumType: String? = null,                                    // album type
                                           albumTypeId: Long? = null,                                    // album type account id
                                           subType: List<String>? = null,                                // subType
                                           publicRead: Boolean? = null,                                  // public read
                                           publicWrite: Boolean? = null,                                 // public write
                                           publicDelete: Boolean? = null,                                // public delete
                                           publicAdd: Boolean? = null,                                   // public add
                                           latitude: Double? = null,                                     // latitude
                                           longitude: Double? = null,                                    // longitude
                                           locationDescription: String? = null,                          // location description
                                           visibility: Visibility? = null,                               // visibility
                                           cellPhone: String? = null,                                    // cellPhone
                                           streetAddress: String? = null,                                // streetAddress
                                           streetAddress2: String? = null,                               // streetAddress2
                                           city: String? = null,                                         // city
                                           state: String? = null,                                        // state
                                           postalCode: String? = null,                                   // postalCode
                                           fullAddress: String? = null,                                  // fullAddress
                                           anonymous: Boolean? = null,                                   // anonymous
                                           metaData: String? = null,                                     // metaData
                                           categoryIds: List<Long>? = null,                              // list of category IDs
                                           categoryFilterIds: List<Long>? = null,                        // list of category IDs
                                           audienceIds: List<Long>? = null,                              // list of audience IDs
                                           audienceIdsToAdd: List<Long>? = null,                         // list of audience IDs to add/update
                                           audienceIdsToRemove: List<Long>? = null,                      // list of audience IDs to remove
                                           includeAllAppUsersAsMembers: Boolean? = null,                 // include all app users as members
                                           includeAudiencesAsMembers: Boolean? = null,                    // include audiences as members
                                           audienceOperator: AudienceOperator? = null,                   // audience operator
                                           linkedObjectType: String? = null,                              // linked object type
                                           linkedObjectId: Long? = null,                                  // linked object id
                                           orderAudiences: String? = null,                                // ordered list of audience IDs
                                           clearPrevOrderAudiences: Boolean? = null,                      // clear previous ordered audience IDs
                                           indexNow: Boolean? = null                                      // call get search index and return complete object
    ): AlbumResponse = withContext(dispatcher, updateAlbumBlock(this, deviceId, accountId, albumId, assetsToAdd, assetsToRemove, assetId, media, mediaUrl, active, title, startDate, endDate, tags, description, albumType, albumTypeId, subType, publicRead, publicWrite, publicDelete, publicAdd, latitude, longitude, locationDescription, visibility, cellPhone, streetAddress, streetAddress2, city, state, postalCode, fullAddress, anonymous, metaData, categoryIds, categoryFilterIds, audienceIds, audienceIdsToAdd, audienceIdsToRemove, includeAllAppUsersAsMembers, includeAudiencesAsMembers, audienceOperator, linkedObjectType, linkedObjectId, orderAudiences, clearPrevOrderAudiences, indexNow))

    /**
     * blocked and notifications are separate Boolean? flags that default to null, so a caller can
     * change one without touching the other.
     */
    suspend fun updateAlbumNotifications(  deviceId: String? = altazo.deviceId,                                // device ID
                                           accountId: Long,                                                    // account id
                                           albumId: Long,                                                      // album id
                                           blocked: Boolean? = null,                                           // is blocked
                                           notifications: Boolean? = null                                    // receiving notifications
    ): AltazoResponse = withContext(dispatcher, updateAlbumNotificationsBlock(this, deviceId, accountId, albumId, blocked, notifications))

    /**
     * increment defaults to null and is forwarded unchanged; no range check is made here, so zero
     * or negative values reach the block as given.
     */
    suspend fun updateCustomCount(         deviceId: String? = altazo.deviceId,                                // device ID
                                           accountId: Long,                                                    // account id
                                           albumId: Long,                                                      // album id
                                           increment: Int? = null                                              // increment counter
    ): AltazoResponse = withContext(dispatcher, updateCustomCountBlock(this, deviceId, accountId, albumId, increment))

}
