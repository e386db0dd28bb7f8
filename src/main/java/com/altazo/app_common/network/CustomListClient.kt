/*
 * Treats a custom list as a stored album and offers operations on it: search, fetch one, load its
 * items, create, update, delete, and load category tags. The list's about text and its
 * comma-joined item ids travel as JSON metadata on the album. Album items are resolved through
 * album searches by id, and retailer locations through RetailerRepository. Creating a list or
 * appending to it fetches the album again, so the caller gets the stored state back. Failures show
 * up as null, false or an empty CustomList, decided by isValid checks rather than exceptions.
 */
package com.altazo.app_common.network

import android.app.Application
import android.location.Location
import com.altazo.app_common.R
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.datamodel.custom_list.ListItem
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.paging.custom_list.CustomListContentType
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.retailer.RetailerRepository
import com.altazo.common.api.IAlbumClient
import com.altazo.common.api.IAssetClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.custom_list.CustomListMetaData
import com.altazo.common.compose.datamodel.tag.TagResponse
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.SearchIndexMode
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.helpers.LogCat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The album work runs through the implemented interfaces' searchAlbums, getAlbum, createAlbum,
 * updateAlbum and deleteAlbum; in this class application is used only to read the tags asset URL
 * string.
 */
class CustomListClient @Inject constructor (override val altazo: Altazo,
                                            private val application: Application,
                                            val contentRepository: ContentRepository,
                                            val retailerRepository: RetailerRepository)
    : IAltazoClient, IAlbumClient, IAssetClient
{
    // An invalid search gives null, while a valid search with no hits gives an empty list, so
    // callers can tell failure from no results.
    suspend fun fetchCustomListsOrNull(accountId: Long,
                                       start: Int,
                                       limit: Int,
                                       keyword: String?,
                                       sortField: AlbumApiMap?,
                                       descending: Boolean,
                                       updatedSince: Long?,
                                       listTypes: List<String>?,
                                       searchMode: SearchIndexMode?,
                                       ownershipFilters: List<Ownership>?,
                                       categoryFilterIds: List<Long>? = null
    ) :List<CustomList>? {

        // Move the timestamp just past the last refresh; the step depends on the index mode
        val adjustedTimestamp = if (updatedSince != null) updatedSince + if (searchMode == SearchIndexMode.RDS) 1 else 1000 else null
        // All arguments are positional, so any change in searchAlbums' parameter order shifts
        // these values silently. For example, updatedSince 5000 is sent as 5001 in RDS mode and as
        // 6000 in any other mode, including a null searchMode.
        val result = searchAlbums(null, accountId, null, null, null, null, null,
            keyword, ownershipFilters, listTypes, null, null, null,
            sortField, descending, start, limit, null, null,
            adjustedTimestamp, null, null, null, null, null, null, null, null, null, null, null, null,
            categoryFilterIds, null, null, null, null, true, true, null, null,
            3, 3, 5, 5, searchMode)
        return if (result.isValid()) result.items.map{
            CustomList(it)
        }
        else
            null
    }

    // An invalid result still returns an empty CustomList() rather than null, so callers cannot
    // tell a missing list from a failed call by the return type alone.
    suspend fun fetchCustomList(accountId: Long, customListId: Long) : CustomList {
        val result = getAlbum(null, accountId, customListId, 5, 5, 5, 10, 100)
        return if (result.isValid()) CustomList(result) else CustomList()
    }

    // Appends to customList.listItems without clearing it first. Ids with no matching album or
    // location are skipped silently, so the item count can be lower than the id count.
    suspend fun fetchCustomListItems(accountId: Long, customList: CustomList, categoryFilterIds: List<Long>? = null) {
        val albumIds = customList.listIdsByType[CustomListContentType.ALBUM]?: emptyList()
        val retailerLocationIds = customList.listIdsByType[CustomListContentType.RETAILER_LOCATION]?: emptyList()

        if (albumIds.isNotEmpty()) {
            // Paging starts at 0 and the limit is the id count, so every requested album can come
            // back in one page.
            val result = searchAlbums(null, accountId, null, null, albumIds, null, null, null, null, null,
                null, null, null, null, null, 0, albumIds.size, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, categoryFilterIds, null, null, true, true, null, null, true,
                null, null, null, null, 100)
            if (result.isValid()) {
                // The loop walks the requested ids rather than the results, so items keep the
                // stored id order; a repeated id yields a repeated item.
                albumIds.forEach { albumId ->
                    result.items.firstOrNull { it.albumId == albumId }?.let { album ->
                        customList.listItems.add(ListItem(album))
                    }
                }
            }
        }
        if (retailerLocationIds.isNotEmpty()) {
            // Locations are matched per id in the same way as albums, but no validity check is
            // made here; only the returned list is searched.
            val locations = retailerRepository.fetchRetailerLocationsList(accountId, 0, retailerLocationIds.size, null, null, null, null, retailerLocationIds, null, null, null, false)
            retailerLocationIds.forEach { retailerLocationId ->
                locations.firstOrNull { it.retailerLocationId == retailerLocationId }?.let { location ->
                    customList.listItems.add(ListItem(location))
                }
            }
        }
        // Runs only after both albums and locations are appended, so the final order is whatever
        // sortListItems defines, not the id order.
        customList.sortListItems()
    }

    // Returns one entry per requested id, with an empty ListItem() for any id not found. For
    // listIds [7, 9] with only album 7 found, the result is [ListItem(album 7), ListItem()]. An
    // invalid search returns an empty list.
    suspend fun fetchCustomListItems(accountId: Long, listIds: List<Long>, categoryFilterIds: List<Long>? = null) : List<ListItem> {
        val listItems : MutableList<ListItem> = mutableListOf()
        val result = searchAlbums(null, accountId, null, null, listIds, null, null, null, null, null,
            null, null, null, null, null, 0, listIds.size, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, categoryFilterIds, null, null, true, true, null, null, true,
            null, null, null, null, 100)
        if (result.isValid()) {
            listIds.forEach { albumId ->
                listItems.add(result.items.firstOrNull { album -> album.albumId == albumId }?.let { album ->
                    ListItem(album)
                }?: ListItem())

            }
        }

        return listItems
    }

    // Reports only whether the delete result is valid; nothing is fetched afterwards.
    suspend fun deleteCustomList(accountId: Long, customListId: Long) : Boolean {
        val result = deleteAlbum(null, accountId, customListId)
        return result.isValid()
    }

    // The URL read runs on the IO dispatcher. Any Throwable is logged and replaced by an empty
    // string, so the method still builds and returns a TagResponse.
    suspend fun getCategoryTags(): TagResponse {
        return withContext(Dispatchers.IO) {
            val result = try {
                Utility.readUrl(application.getString(R.string.custom_list_tags_asset_url))
            } catch (t: Throwable) {
                LogCat.e("CustomListClient", "Error Loading Custom List tags.", t)
                ""
            }
            TagResponse(gson, result)
        }
    }

    // distinct() relies on ListItem equality, so duplicates are dropped from both the ids and the
    // search text, but the cover image is still taken from the first item before de-duplication.
    suspend fun createCustomList(
        accountId: Long,
        title : String ,
        about : String,
        listItems: List<ListItem>,
        categoryIds : List<Long>,
        visibility: Visibility = Visibility.PUBLIC,
        categoryFilterIds: List<Long>? = null ,
        location: Location? = null ) : CustomList {
        // Items with ids 4 and 8 give "4,8", which is stored in the metadata as the list's
        // membership.
        val listIds = listItems.distinct().map { it.id }.joinToString(",")
        val customListMetaData = CustomListMetaData(about, listIds)

        // The search text is made of "title,description" pairs joined by ", " so the list can be
        // found by its items' text.
        val result = createAlbum(null,
            accountId,
            title,
            null,
            null,
            null,
            listItems.firstOrNull()?.content?.coverImageId,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            listItems.distinct().joinToString(", "){it.title() + "," + it.description()},
            Constants.LIST_CONTENT_TYPE_CUSTOM_LIST,
            null,
            null,
            true,
            true,
            false,
            true,
            location?.latitude,
            location?.longitude,
            null,
            visibility,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            gson.toJson(customListMetaData),
            null,
            categoryFilterIds, categoryIds,
        )

        // On success the new album is fetched again by id. If that fetch is invalid, the caller
        // still gets an empty CustomList.
        return if (!result.isValid()) CustomList()
        else fetchCustomList(accountId, result.albumId)

    }

    // Replaces the whole membership and search text with listItems. A null about is stored as an
    // empty string, and categoryIdsToRemove is passed through for the album to drop.
    suspend fun updateCustomList(
        accountId: Long,
        customListId: Long,
        title : String ,
        about : String? ,
        listItems: List<ListItem>,
        categoryIds : List<Long>,
        categoryIdsToRemove : List<Long>? = null,
        location: Location? = null, ) : Boolean {

        // The ids go through the same distinct-then-join step as in createCustomList, so equal
        // items are stored once.
        val customListMetaData = CustomListMetaData(about.orEmpty(), listItems.distinct().map { it.id }.joinToString(","))
        val result = updateAlbum(null,
            accountId, customListId, null,
            null, listItems.firstOrNull()?.content?.coverImageId, null,
            null, null, title, null,
            null, null,
            listItems.distinct().joinToString(", "){it.title() + "," + it.description()},
            null, null, null, null, null, null, null,
            location?.latitude, location?.longitude,
            null, null, null, null, null, null, null,
            null, null, null, gson.toJson(customListMetaData),
            null, null, null,
            categoryIds, categoryIdsToRemove
        )
        return result.isValid()
    }

    suspend fun updateCustomList(
        accountId: Long,
        customList: CustomList,
        contentToAdd: List<Long> = listOf(),
        listItemsToAdd: List<ListItem> = listOf(),
        categoryFilterIds: List<Long>? = null,
        location: Location? = null) : CustomList? {

        // When listItemsToAdd is non-empty, contentToAdd is ignored. Ids already in the list are
        // removed, so existing [1, 2] plus contentToAdd [2, 3, 3] gives [3, 3].
        val newListIds = (if (listItemsToAdd.isNotEmpty()) listItemsToAdd.filter{!customList.listIds.contains(it.id)}.map { it.id } else contentToAdd.filter{!customList.listIds.contains(it)})
        // distinct() then collapses that example to [1, 2, 3], which becomes the new stored
        // membership.
        val allListIds = customList.listIds + newListIds.distinct()
        val customListMetaData = CustomListMetaData(customList.about, allListIds.joinToString(","))

        // Keeps only the supplied items whose ids are actually new, so the search text is not
        // extended with items already in the list.
        val newListItems = listItemsToAdd.filter{newListIds.contains(it.id)}

        // With no usable ListItems, the new ids are looked up as albums. Ids not found come back
        // as empty ListItems and still add their title and description text.
        val newItems = newListItems.ifEmpty { fetchCustomListItems(accountId, newListIds, categoryFilterIds) }

        // A cover is set only when the list had no ids before. Blank parts are filtered out so an
        // empty old search string adds no leading ", ".
        val result = updateAlbum(null,
            accountId, customList.id, null,
            null,
            if (customList.listIds.isEmpty() ) newItems.firstOrNull()?.content?.coverImageId else null, null,
            null, null, null, null, null,
            null, listOf(customList.searchString, newItems.joinToString(", "){it.title() + "," + it.description()}).filter { !it.isNullOrEmpty() }.joinToString(", "),
            null,null, null, null, null, null,
            null, location?.latitude, location?.longitude, null, null,
            null, null, null, null, null,
            null, null, null, gson.toJson(customListMetaData),
            null, null, null, null,
            null, null,null, null, null)

        if (result.isValid()) {
            // The album is fetched again after the update so the returned list shows the stored
            // state; null means the update or the follow-up fetch failed.
            val album = getAlbum(null, accountId, customList.id)
            // A null return covers both a failed update and a failed follow-up fetch.
            return if (album.isValid()) CustomList(album) else null
        } else return null

    }
}
