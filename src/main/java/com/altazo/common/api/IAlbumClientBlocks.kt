package com.altazo.common.api

import com.altazo.common.api.addConnectionsToAlbum as addConnectionsToAlbumExtension
import com.altazo.common.api.approveAlbum as approveAlbumExtension
import com.altazo.common.api.searchAlbums as searchAlbumsExtension
import com.altazo.common.api.updateAlbum as updateAlbumExtension
import com.altazo.common.api.updateAlbumNotifications as updateAlbumNotificationsExtension
import com.altazo.common.api.updateCustomCount as updateCustomCountExtension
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// The block functions behind the members of IAlbumClient: each passes the member's arguments on, in the
// same order, to the call that builds and sends the request.

internal fun addConnectionsToAlbumBlock(client: IAlbumClient, deviceId: String?, accountId: Long, albumId: Long, read: Boolean?, write: Boolean?, delete: Boolean?, add: Boolean?, connections: List<Long>?, connectionGroups: List<Long>?, includeFriendGroup: Boolean?): suspend CoroutineScope.() -> AltazoResponse = { client.addConnectionsToAlbumExtension(deviceId = deviceId, accountId = accountId, albumId = albumId, read = read, write = write, delete = delete, add = add, connections = connections, connectionGroups = connectionGroups, includeFriendGroup = includeFriendGroup) }

internal fun approveAlbumBlock(client: IAlbumClient, deviceId: String?, accountId: Long, albumId: Long): suspend CoroutineScope.() -> AltazoResponse = { client.approveAlbumExtension(deviceId = deviceId, accountId = accountId, albumId = albumId) }

internal fun batchUpdateBlock(client: IAlbumClient, deviceId: String?, accountId: Long, albumTypes: List<String>?, visibility: Visibility?): suspend CoroutineScope.() -> AltazoResponse = { client.albumBatchUpdate(deviceId = deviceId, accountId = accountId, albumTypes = albumTypes, visibility = visibility) }

internal fun createAlbumBlock(client: IAlbumClient, deviceId: String?, accountId: Long, title: String?, assetsToAdd: List<Long>?, media: String?, mediaUrl: String?, assetId: Long?, attachedMedia: String?, attachedMediaUrl: String?, coverAssetNullable: Boolean?, includeCoverInAssetList: Boolean?, startDate: Long?, endDate: Long?, tags: List<String>?, description: String?, albumType: String?, albumTypeId: Long?, subType: List<String>?, publicRead: Boolean?, publicWrite: Boolean?, publicDelete: Boolean?, publicAdd: Boolean?, latitude: Double?, longitude: Double?, locationDescription: String?, visibility: Visibility?, appKey: String?, cellPhone: String?, streetAddress: String?, streetAddress2: String?, city: String?, state: String?, postalCode: String?, fullAddress: String?, anonymous: Boolean?, metaData: String?, categoryIds: List<Long>?, categoryFilterIds: List<Long>?, audienceIds: List<Long>?, includeAllAppUsersAsMembers: Boolean?, includeAudiencesAsMembers: Boolean?, audienceOperator: AudienceOperator?, approvalStatus: ApprovalStatus?, linkedObjectType: String?, linkedObjectId: Long?, orderAudiences: String?): suspend CoroutineScope.() -> AlbumResponse = {
    val params = mutableMapOf<String, Any?>()
    client.add(params, "deviceId", deviceId)
    client.add(params, "accountId", accountId)
    client.add(params, "title", title)
    client.add(params, "assetsToAdd", assetsToAdd)
    client.add(params, "media", media)
    client.add(params, "mediaUrl", mediaUrl)
    client.add(params, "assetId", assetId)
    client.add(params, "attachedMedia", attachedMedia)
    client.add(params, "attachedMediaUrl", attachedMediaUrl)
    client.add(params, "coverAssetNullable", coverAssetNullable)
    client.add(params, "includeCoverInAssetList", includeCoverInAssetList)
    client.add(params, "startDate", startDate)
    client.add(params, "endDate", endDate)
    client.add(params, "tags", tags)
    client.add(params, "description", description)
    client.add(params, "albumType", albumType)
    client.add(params, "albumTypeId", albumTypeId)
    client.add(params, "subType", subType)
    client.add(params, "publicRead", publicRead)
    client.add(params, "publicWrite", publicWrite)
    client.add(params, "publicDelete", publicDelete)
    client.add(params, "publicAdd", publicAdd)
    client.add(params, "latitude", latitude)
    client.add(params, "longitude", longitude)
    client.add(params, "locationDescription", locationDescription)
    client.add(params, "visibility", visibility)
    client.add(params, "appKey", appKey)
    client.add(params, "cellPhone", cellPhone)
    client.add(params, "streetAddress", streetAddress)
    client.add(params, "streetAddress2", streetAddress2)
    client.add(params, "city", city)
    client.add(params, "state", state)
    client.add(params, "postalCode", postalCode)
    client.add(params, "fullAddress", fullAddress)
    client.add(params, "anonymous", anonymous)
    client.add(params, "metaData", metaData)
    client.add(params, "categoryIds", categoryIds)
    client.add(params, "categoryFilterIds", categoryFilterIds)
    client.add(params, "audienceIds", audienceIds)
    client.add(params, "includeAllAppUsersAsMembers", includeAllAppUsersAsMembers)
    client.add(params, "includeAudiencesAsMembers", includeAudiencesAsMembers)
    client.add(params, "audienceOperator", audienceOperator)
    client.add(params, "approvalStatus", approvalStatus)
    client.add(params, "linkedObjectType", linkedObjectType)
    client.add(params, "linkedObjectId", linkedObjectId)
    client.add(params, "orderAudiences", orderAudiences)
    client.processCall(client.altazo.api().albumApi().createAlbum(params), { AlbumResponse() })
}

internal fun deleteAlbumBlock(client: IAlbumClient, deviceId: String?, accountId: Long, albumId: Long): suspend CoroutineScope.() -> AltazoResponse = { client.removeAlbumResponse(deviceId = deviceId, accountId = accountId, albumId = albumId) }

internal fun getAlbumBlock(client: IAlbumClient, deviceId: String?, accountId: Long, albumId: Long, likePreviewSize: Int?, assetPreviewSize: Int?, notePreviewSize: Int?, connectionPreviewSize: Int?, audiencePreviewSize: Int?): suspend CoroutineScope.() -> AlbumFullResponse = { client.getAlbumResponse(deviceId = deviceId, accountId = accountId, albumId = albumId, likePreviewSize = likePreviewSize, assetPreviewSize = assetPreviewSize, notePreviewSize = notePreviewSize, connectionPreviewSize = connectionPreviewSize, audiencePreviewSize = audiencePreviewSize) }

internal fun leaveAlbumBlock(client: IAlbumClient, deviceId: String?, accountId: Long, albumId: Long): suspend CoroutineScope.() -> AltazoResponse = { client.leaveAlbumResponse(deviceId = deviceId, accountId = accountId, albumId = albumId) }

internal fun removeConnectionsFromAlbumBlock(client: IAlbumClient, deviceId: String?, accountId: Long, albumId: Long, connections: List<Long>?, connectionGroups: List<Long>?, removeFriendGroup: Boolean?): suspend CoroutineScope.() -> AltazoResponse = { client.removeConnectionsFromAlbumResponse(deviceId = deviceId, accountId = accountId, albumId = albumId, connections = connections, connectionGroups = connectionGroups, removeFriendGroup = removeFriendGroup) }

internal fun searchAlbumsBlock(client: IAlbumClient, deviceId: String?, accountId: Long, connectionAccountId: Long?, ownerId: Long?, albumIds: List<Long>?, excludeAlbumIds: List<Long>?, mediaId: Long?, keyword: String?, filter: List<Ownership>?, albumType: List<String>?, albumTypeId: Long?, subType: String?, includeInactive: Boolean?, sortField: AlbumApiMap?, descending: Boolean?, start: Int?, limit: Int?, limitPerAlbumType: Int?, dateCreated: Long?, updatedSince: Long?, updatedBefore: Long?, createdSince: Long?, createdBefore: Long?, startedSince: Long?, startedBefore: Long?, endedSince: Long?, endedBefore: Long?, latitude: Double?, longitude: Double?, range: Double?, appKey: String?, categoryIds: List<Long>?, categoryFilterIds: List<Long>?, audienceIds: List<Long>?, excludeAudienceIds: List<Long>?, includeLiked: Boolean?, includeFavorited: Boolean?, includePermissions: Boolean?, includeCompletable: Boolean?, includeRating: Boolean?, likePreviewSize: Int?, assetPreviewSize: Int?, notePreviewSize: Int?, connectionPreviewSize: Int?, audiencePreviewSize: Int?, searchMode: SearchIndexMode?, stackSearch: Boolean?, stackWindowSize: Int?, minStackPerPage: Int?, stackPaginationIdentifier: String?, stackDetails: Boolean?, flagCountMinimum: Long?, removeFlaggedContent: Boolean?, verifiedFilter: Boolean?, linkedObjectType: String?, linkedObjectId: Long?, orderAudienceId: Long?, ignoreDefaultAppFilter: Boolean?): suspend CoroutineScope.() -> AlbumFullSearchResponse = { client.searchAlbumsExtension(deviceId = deviceId, accountId = accountId, connectionAccountId = connectionAccountId, ownerId = ownerId, albumIds = albumIds, excludeAlbumIds = excludeAlbumIds, mediaId = mediaId, keyword = keyword, filter = filter, albumType = albumType, albumTypeId = albumTypeId, subType = subType, includeInactive = includeInactive, sortField = sortField, descending = descending, start = start, limit = limit, limitPerAlbumType = limitPerAlbumType, dateCreated = dateCreated, updatedSince = updatedSince, updatedBefore = updatedBefore, createdSince = createdSince, createdBefore = createdBefore, startedSince = startedSince, startedBefore = startedBefore, endedSince = endedSince, endedBefore = endedBefore, latitude = latitude, longitude = longitude, range = range, appKey = appKey, categoryIds = categoryIds, categoryFilterIds = categoryFilterIds, audienceIds = audienceIds, excludeAudienceIds = excludeAudienceIds, includeLiked = includeLiked, includeFavorited = includeFavorited, includePermissions = includePermissions, includeCompletable = includeCompletable, includeRating = includeRating, likePreviewSize = likePreviewSize, assetPreviewSize = assetPreviewSize, notePreviewSize = notePreviewSize, connectionPreviewSize = connectionPreviewSize, audiencePreviewSize = audiencePreviewSize, searchMode = searchMode, stackSearch = stackSearch, stackWindowSize = stackWindowSize, minStackPerPage = minStackPerPage, stackPaginationIdentifier = stackPaginationIdentifier, stackDetails = stackDetails, flagCountMinimum = flagCountMinimum, removeFlaggedContent = removeFlaggedContent, verifiedFilter = verifiedFilter, linkedObjectType = linkedObjectType, linkedObjectId = linkedObjectId, orderAudienceId = orderAudienceId, ignoreDefaultAppFilter = ignoreDefaultAppFilter) }

internal fun updateAlbumBlock(client: IAlbumClient, deviceId: String?, accountId: Long, albumId: Long, assetsToAdd: List<Long>?, assetsToRemove: List<Long>?, assetId: Long?, media: String?, mediaUrl: String?, active: Boolean?, title: String?, startDate: Long?, endDate: Long?, tags: List<String>?, description: String?, albumType: String?, albumTypeId: Long?, subType: List<String>?, publicRead: Boolean?, publicWrite: Boolean?, publicDelete: Boolean?, publicAdd: Boolean?, latitude: Double?, longitude: Double?, locationDescription: String?, visibility: Visibility?, cellPhone: String?, streetAddress: String?, streetAddress2: String?, city: String?, state: String?, postalCode: String?, fullAddress: String?, anonymous: Boolean?, metaData: String?, categoryIds: List<Long>?, categoryFilterIds: List<Long>?, audienceIds: List<Long>?, audienceIdsToAdd: List<Long>?, audienceIdsToRemove: List<Long>?, includeAllAppUsersAsMembers: Boolean?, includeAudiencesAsMembers: Boolean?, audienceOperator: AudienceOperator?, linkedObjectType: String?, linkedObjectId: Long?, orderAudiences: String?, clearPrevOrderAudiences: Boolean?, indexNow: Boolean?): suspend CoroutineScope.() -> AlbumResponse = { client.updateAlbumExtension(deviceId = deviceId, accountId = accountId, albumId = albumId, assetsToAdd = assetsToAdd, assetsToRemove = assetsToRemove, assetId = assetId, media = media, mediaUrl = mediaUrl, active = active, title = title, startDate = startDate, endDate = endDate, tags = tags, description = description, albumType = albumType, albumTypeId = albumTypeId, subType = subType, publicRead = publicRead, publicWrite = publicWrite, publicDelete = publicDelete, publicAdd = publicAdd, latitude = latitude, longitude = longitude, locationDescription = locationDescription, visibility = visibility, cellPhone = cellPhone, streetAddress = streetAddress, streetAddress2 = streetAddress2, city = city, state = state, postalCode = postalCode, fullAddress = fullAddress, anonymous = anonymous, metaData = metaData, categoryIds = categoryIds, categoryFilterIds = categoryFilterIds, audienceIds = audienceIds, audienceIdsToAdd = audienceIdsToAdd, audienceIdsToRemove = audienceIdsToRemove, includeAllAppUsersAsMembers = includeAllAppUsersAsMembers, includeAudiencesAsMembers = includeAudiencesAsMembers, audienceOperator = audienceOperator, linkedObjectType = linkedObjectType, linkedObjectId = linkedObjectId, orderAudiences = orderAudiences, clearPrevOrderAudiences = clearPrevOrderAudiences, indexNow = indexNow) }

internal fun updateAlbumNotificationsBlock(client: IAlbumClient, deviceId: String?, accountId: Long, albumId: Long, blocked: Boolean?, notifications: Boolean?): suspend CoroutineScope.() -> AltazoResponse = { client.updateAlbumNotificationsExtension(deviceId = deviceId, accountId = accountId, albumId = albumId, blocked = blocked, notifications = notifications) }

internal fun updateCustomCountBlock(client: IAlbumClient, deviceId: String?, accountId: Long, albumId: Long, increment: Int?): suspend CoroutineScope.() -> AltazoResponse = { client.updateCustomCountExtension(deviceId = deviceId, accountId = accountId, albumId = albumId, increment = increment) }
