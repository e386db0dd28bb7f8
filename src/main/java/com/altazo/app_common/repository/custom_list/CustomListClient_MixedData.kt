/*
 * Creates and updates custom lists that are stored as albums, with the list's items serialized as
 * a JSON mixed list in the album metadata. Creation builds the metadata, calls createAlbum through
 * the client's IAlbumClient interface, then re-fetches the finished list. Update groups the new
 * items by type and starts cover-asset fetches in GlobalScope, waiting for all of them. It then
 * replaces the metadata, calls updateAlbum and reads the album back. Album content is fetched in
 * pages of 100 from contentRepository until an empty page arrives, and the results are ordered by
 * each item's order value.
 */
package com.altazo.app_common.repository.custom_list

import android.location.Location
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.datamodel.custom_list.ListItem
import com.altazo.app_common.datamodel.custom_list.toUniversalObjectModels
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.network.CustomListClient
import com.altazo.app_common.paging.custom_list.CustomListContentEntity
import com.altazo.app_common.paging.custom_list.CustomListContentType
import com.altazo.common.api.IAlbumClient
import com.altazo.common.compose.datamodel.custom_list.CustomListMetaData
import com.altazo.common.compose.datamodel.custom_list.UniversalObjectModel
import com.altazo.common.compose.paging.GenericSearchParameters
import com.altazo.sdk.enums.Visibility
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CustomListClient.createCustomListMixedList(
    accountId: Long,
    title: String,
    about: String,
    listItems: List<ListItem>,
    categoryIds: List<Long>,
    visibility: Visibility = Visibility.PUBLIC,
    categoryFilterIds: List<Long>? = null,
    location: Location? = null
): CustomList {
    // The metadata holds the about text and the items converted to universal object models, and is
    // sent to createAlbum as a Gson JSON string.
    val metaData = CustomListMetaData(
        about = about,
        mixedList = listItems.toUniversalObjectModels()
    )

    // The cast only succeeds if this client also implements IAlbumClient; otherwise Kotlin throws
    // ClassCastException here.
    with(this as IAlbumClient) {
        // The cover asset comes from the first item's content and is null for an empty list. The
        // description joins each distinct item as "title,description" using joinToString's default
        // ", " separator.
        val albumResponse = createAlbum(
            accountId = accountId,
            title = title,
            assetId = listItems.firstOrNull()?.content?.coverImageId,
            description = listItems.distinct().joinToString { "${it.title()},${it.description()}" },
            albumType = Constants.LIST_CONTENT_TYPE_CUSTOM_LIST,
            publicRead = true,
            latitude = location?.latitude,
            longitude = location?.longitude,
            visibility = visibility,
            categoryFilterIds = categoryFilterIds,
            categoryIds = categoryIds,
            metaData = altazo.gson.toJson(metaData)
        )

        // A failed create returns an empty CustomList instead of null or an exception.
        if (!albumResponse.isValid)
            return CustomList()

        val albumId = albumResponse.albumId
        return fetchCustomList(accountId, albumId)
    }
}

suspend fun CustomListClient.updateCustomListMixedList(
    accountId: Long,
    customList: CustomList,
    listItemsToAdd: List<UniversalObjectModel>,
    categoryFilterIds: List<Long>? = null,
    location: Location? = null
): CustomList? {
    // linkedMapOf keeps the types in the order they are first seen.
    val typeList = linkedMapOf<String, MutableList<UniversalObjectModel>>()
    listItemsToAdd.forEach { item ->
        if (item.coverAsset == null && !typeList.containsKey(item.type)) { // determine type & separate out into sub-lists
            typeList[item.type] = mutableListOf()
        }
        typeList[item.type]?.add(item)
    }

    // pull cover asset for each type

    val deferredsList = typeList.map { getCoverAssetsForMixedData(accountId, it.key, it.value, listItemsToAdd, customList.id, "") }
    // Only completion matters here, since the fetched entities are discarded; awaitAll rethrows
    // the first failure.
    deferredsList.awaitAll()

    // A cover is chosen only when the list had no items before this update; otherwise null is
    // passed for the asset.
    val coverImageId = if (customList.metaData.mixedList.isNullOrEmpty())
        listItemsToAdd.firstOrNull()?.coverAsset?.assetId
    else
        null

    // This mutates the caller's customList, replacing its mixed list with the new items.
    customList.metaData.mixedList = listItemsToAdd

    val albumId = customList.id

    with(this as IAlbumClient) {
        val albumResponse = updateAlbum(
            accountId = accountId,
            albumId = albumId,
            assetId = coverImageId,
            description = listItemsToAdd.joinToString(",") { if (it.description.isNullOrBlank()) it.title ?: "" else "${it.title},${it.description}" },
            latitude = location?.latitude,
            longitude = location?.longitude,
            metaData = altazo.gson.toJson(customList.metaData)
        )

        // A failed update returns null, whereas a failed create returns an empty list.
        if (!albumResponse.isValid)
            return null

        return CustomList(
            getAlbum(accountId = accountId, albumId = albumId)
        )
    }
}

/**
 * Only the ALBUM type triggers a fetch; any other key completes at once with nothing.
 */
private fun CustomListClient.getCoverAssetsForMixedData(
    loggedInUserId: Long,
    key: String,
    list: List<UniversalObjectModel>,
    idsList: List<UniversalObjectModel>,
    customListId: Long,
    separatorKey: String
): Deferred<Unit> {
    return GlobalScope.async {
        val getContentListDefferedList = when (key) {
            CustomListContentType.ALBUM.value -> async {
                getAlbums(list, loggedInUserId, customListId, separatorKey).await()
            }

            else -> async { }
        }
        getContentListDefferedList.await()
    }
}

private fun CustomListClient.getAlbums(
    ids: List<UniversalObjectModel>,
    loggedInUserId: Long,
    customListId: Long,
    separatorKey: String
): Deferred<List<CustomListContentEntity>> {
    return GlobalScope.async {
        // An empty id list skips paging entirely.
        if (ids.isEmpty()) {
            return@async listOf()
        }
        getAllAlbums(loggedInUserId, ids, customListId, separatorKey).await()
    }
}

private fun CustomListClient.getAllAlbums(
    loggedInUserId: Long,
    ids: List<UniversalObjectModel>,
    customListId: Long,
    separatorKey: String
): Deferred<List<CustomListContentEntity>> {
    return GlobalScope.async {
        val items = mutableListOf<CustomListContentEntity>()
        var index = 0

        // page through the albums until an empty page comes back
        do {
            val searchParametersId = GenericSearchParameters(
                accountId = loggedInUserId,
                searchKeyword = "",
                albumIds = ids.map { it.id },
                sortField = null
            )
            val data = getAlbums(
                loggedInUserId = loggedInUserId,
                ids = ids,
                searchParameters = searchParametersId,
                customListId = customListId,
                separatorKey = separatorKey,
                start = index,
                limit = 100
            ).await()
            // The offset grows by the size of each page. With 130 albums, the calls start at 0,
            // 100 and 130, and the third call returns an empty page, which ends the loop.
            index += data.size
            items.addAll(data)
        } while (data.isNotEmpty())

        // Entities whose album matched no id have order Int.MAX_VALUE and sort last.
        return@async items.sortedBy { it.order }
    }
}

private suspend fun CustomListClient.getAlbums(
    loggedInUserId: Long,
    ids: List<UniversalObjectModel>,
    searchParameters: GenericSearchParameters,
    customListId: Long,
    separatorKey: String,
    start: Int,
    limit: Int
): Deferred<List<CustomListContentEntity>> {
    return GlobalScope.async {
        val contentList = contentRepository.fetchContentList(
            accountId = loggedInUserId,
            start = start,
            limit = limit,
            keyword = String(),
            filters = searchParameters.filters,
            albumIds = ids.map { it.id },
            createdContent = searchParameters.createdContent
        )
        contentList.map {
            // The order comes from the first model with the same id. originalObject falls back to
            // "{}" when the content has no album data entry.
            CustomListContentEntity(
                externalId = it.albumId,
                customListId = customListId,
                type = CustomListContentType.ALBUM.value,
                order = ids.firstOrNull { item -> it.albumId == item.id }?.order
                    ?: Int.MAX_VALUE,
                // save json
                originalObject = it.originalData[Content.ORIGNAL_DATA_TYPE_ALBUM]
                    ?: "{}",
                key = ""
            )
        }
    }
}
