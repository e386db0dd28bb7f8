/*
 * Loads every entry of one custom list into Room for a paging source. Entries are albums and
 * retailer locations, fetched from their repositories and stored with matching remote keys. load
 * picks a page from the load type and the stored remote keys, fetches and caches the list
 * definition, and then fetches both entry types concurrently. Each type is fetched in batches
 * until the results run out. The merged rows are sorted by their position in the list and written
 * in one transaction. Every successful load reports the end of pagination, so paging never asks
 * for another page.
 */
package com.altazo.app_common.paging.custom_list

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.room.withTransaction

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.paging.BaseRemoteMediator
import com.altazo.app_common.persistence.AppDatabase
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.retailer.RetailerRepository
import com.altazo.common.compose.datamodel.custom_list.UniversalObjectModel
import com.altazo.common.compose.paging.GenericSearchParameters
import com.altazo.sdk.helpers.LogCat

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * A single instance keeps state between loads: the cached list definition and the one-shot key
 * clearing flag.
 */
@OptIn(ExperimentalPagingApi::class)
class CustomListContentRemoteMediator
/**
 * clearKeysOnLoad is a var because load sets it to false after its first use.
 */
@Inject
constructor(private val retailerRepository: RetailerRepository,
            private val contentRepository: ContentRepository,
            val dbHelper: DatabaseHelper,
            val loadAll: Boolean = false,
            private var clearKeysOnLoad: Boolean = true,
            val useTempDb: Boolean = true,
            val searchParameters: GenericSearchParameters,
            val customListId: Long) : BaseRemoteMediator<Int, CustomListContentEntity>() {
    // Public and nullable. When it is already set, load skips fetching the list definition, so a
    // refresh reuses whatever list is held here.
    var customList: CustomList? = null
    private var loadedOnce = false

    companion object {
        /**
         * Page index of the first page; a key pair written for this page gets a null prevKey.
         */
        const val DEFAULT_PAGE_INDEX = 0
        val TAG = CustomListContentRemoteMediator::class.java.simpleName
    }

    // The database is chosen once at construction, so useTempDb cannot switch databases for an
    // existing instance.
    val appDatabase: AppDatabase = if (useTempDb) dbHelper.tempDatabase else dbHelper.appDatabase

    // Built from the view type, row name and search keyword. Every remote key and entity written
    // here carries this value, and every key lookup filters by it.
    val keyValue = generateRemoteKeyValue(
            searchParameters.viewType,
            searchParameters.rowName,
            searchParameters.searchKeyword,
    )

    val dao = appDatabase.customListContentDao()

    override suspend fun load(loadType: LoadType, state: PagingState<Int, CustomListContentEntity>): MediatorResult {
        // These counts are only logged; they do not affect the result.
        val count = dao.countRemoteKeys()
        val keysCount = dao.countRemoteKeys(keyValue)
        LogCat.d(TAG, "All keys: $count, $keyValue count: $keysCount")
        // The flag is cleared before the keys, so only the first load on this instance removes the
        // stored keys for keyValue.
        if (clearKeysOnLoad) {
            clearKeysOnLoad = false
            dao.clearRemoteKeys(keyValue)
            val count = dao.countRemoteKeys()
            val keysCount = dao.countRemoteKeys(keyValue)
            LogCat.d(TAG, "All keys: $count, $keyValue count: $keysCount")
        }
        val page = when (loadType) {
            LoadType.REFRESH -> {
                loadedOnce = false
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                // Keys written by this class always have a null nextKey, so a refresh over such
                // rows falls back to page 0. With no anchor or no key found, the page is also 0.
                remoteKeys?.nextKey?.minus(1) ?: DEFAULT_PAGE_INDEX
            }
            LoadType.PREPEND -> {
                val remoteKeys = getRemoteKeyForFirstItem(state)
                // If the first item has a key with no prevKey, the result is Success with end
                // reached. If no key is found at all, the result is Success with
                // endOfPaginationReached false.
                remoteKeys?.prevKey ?: return MediatorResult.Success(
                        endOfPaginationReached = remoteKeys != null,
                )
            }
            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                remoteKeys?.nextKey ?: return MediatorResult.Success(
                        endOfPaginationReached = remoteKeys != null,
                )
            }
        }
        try {
            var tags = searchParameters.searchKeyword
            if (searchParameters.tags.isNotEmpty()) {
                tags += " ${(searchParameters.tags.joinToString(" "))}"
            }
            tags = tags.trim()

            // The list definition is fetched at most once per instance, unless it is reset to null
            // from outside.
            if (customList == null) {
                val list = contentRepository.fetchContent(
                        accountId = searchParameters.accountId,
                        contentAlbumId = customListId,
                )
                customList = list.asCustomList
            }

            customList?.let {
                val albumsIds = it.mixedItemsByType(CustomListContentType.ALBUM)
                val albumsDeferred = getAlbums(albumsIds)
                val retailerLocationIds = it.mixedItemsByType(CustomListContentType.RETAILER_LOCATION)
                val retailerLocationsDeferred = getRetailerLocations(retailerLocationIds)

                // Both deferreds are started before either is awaited, so the album and retailer
                // fetches overlap. Albums come first in the merged list.
                val list = albumsDeferred.await() + retailerLocationsDeferred.await()
                LogCat.d(TAG, "Total content count: ${list.size}")
                // sortedBy is stable, so when an album and a location share an order value, the
                // album stays ahead.
                val sorted = list.sortedBy { it.order }
                // The whole list is loaded at once, so there is never a next page
                val endOfPaginationReached = true
                // Keys and rows are written together, so the paging source never sees rows without
                // their remote keys.
                appDatabase.withTransaction {
                    // Every row in one load gets the same pair of keys. On page 0 both are null;
                    // on page 3, prevKey is 2 and nextKey is null.
                    val prevKey = if (page == DEFAULT_PAGE_INDEX) null else page - 1
                    val nextKey = if (endOfPaginationReached) null else page + 1
                    val keys =
                            sorted.map { content ->
                                with(content) {
                                    CustomListContentRemoteKeys(
                                            externalId,
                                            customListId,
                                            keyValue,
                                            prevKey,
                                            nextKey
                                    )
                                }
                            }
                    dao.insertRemoteKeys(keys)
                    dao.insertList(sorted)
                }
            }
            // This is reached even when customList stays null. In that case nothing is written,
            // yet the load still reports the end of pagination.
            return MediatorResult.Success(true)
        } catch (exception: IOException) {
            return MediatorResult.Error(exception)
        } catch (throwable: Throwable) {
            return MediatorResult.Error(throwable)
        }
    }

    // An empty id list returns an empty result without calling the repository.
    private fun getAlbums(idsList: List<UniversalObjectModel>) = GlobalScope.async {
        if (idsList.isEmpty()) {
            listOf()
        } else {
            getAllAlbums(idsList, searchParameters).await()
        }
    }

    private fun getAllAlbums(idsList: List<UniversalObjectModel>, searchParameters: GenericSearchParameters) = GlobalScope.async {
        val allList = mutableListOf<CustomListContentEntity>()
        var page = 0
        // Fetch batches of 100 until an empty batch comes back
        do {
            // The start offset advances by the number of rows received. For example, batches of
            // 100, 37 and then 0 give starts of 0, 100 and 137, ending with 137 rows.
            val list = getAlbums(idsList, searchParameters, page, 100).await()
            page += list.size
            allList.addAll(list)
        } while (list.isNotEmpty())
        val sorted = allList.sortedBy { it.order }
        sorted
    }

    // The keyword and content types are left empty, so only the album ids, the filters and the
    // createdContent flag narrow the request.
    private suspend fun getAlbums(idsList: List<UniversalObjectModel>, searchParameters: GenericSearchParameters, start: Int, limit: Int) =
            GlobalScope.async {
                val contentPage = contentRepository.fetchContentList(
                        accountId = searchParameters.accountId,
                        start = start,
                        limit = limit,
                        keyword = String(),
                        contentTypes = listOf(),
                        albumIds = idsList.map { it.id },
                        filters = searchParameters.filters,
                        createdContent = searchParameters.createdContent,
                )

                // Order comes from the matching id entry. An album with no match gets
                // Int.MAX_VALUE and sorts last. A missing raw album payload is stored as an empty
                // JSON object.
                contentPage.map { content ->
                    CustomListContentEntity(
                            externalId = content.albumId,
                            customListId = customListId,
                            type = CustomListContentType.ALBUM.value,
                            order = idsList.firstOrNull { content.albumId == it.id }?.order
                                    ?: Int.MAX_VALUE,
                            originalObject = content.originalData[Content.ORIGNAL_DATA_TYPE_ALBUM]
                                    ?: "{}",
                            key = keyValue
                    )
                }
            }

    // Mirrors the album path for retailer locations: an empty id list skips the repository call.
    private fun getRetailerLocations(idsList: List<UniversalObjectModel>) =
            GlobalScope.async {
                if (idsList.isEmpty()) {
                    listOf()
                } else {
                    getAllRetailerLocations(idsList, searchParameters).await()
                }
            }

    private fun getAllRetailerLocations(idsList: List<UniversalObjectModel>, searchParameters: GenericSearchParameters) = GlobalScope.async {
        val allList = mutableListOf<CustomListContentEntity>()
        var page = 0
        // Fetch batches of 100 until an empty batch comes back
        do {
            // Uses the same offset loop as albums, advancing by received count until a batch comes
            // back empty.
            val list = getRetailerLocations(idsList, searchParameters, page, 100).await()
            page += list.size
            allList.addAll(list)
        } while (list.isNotEmpty())
        val sorted = allList.sortedBy { it.order }
        sorted
    }

    private suspend fun getRetailerLocations(idsList: List<UniversalObjectModel>, searchParameters: GenericSearchParameters, start: Int, limit: Int) = GlobalScope.async {
        val locationsPage = retailerRepository.fetchRetailerLocationsList(
                accountId = searchParameters.accountId,
                start = start,
                limit = limit,
                retailerLocationIds = idsList.map { it.id },
        )

        // Unmatched locations also get Int.MAX_VALUE. The stored object is the repository's raw
        // retailer data, with no fallback.
        locationsPage.map { retailerLocation ->
            CustomListContentEntity(
                    externalId = retailerLocation.retailerLocationId,
                    customListId = customListId,
                    type = CustomListContentType.RETAILER_LOCATION.value,
                    order = idsList.firstOrNull { retailerLocation.retailerLocationId == it.id }?.order
                            ?: Int.MAX_VALUE,
                    originalObject = retailerLocation.originalRetailer,
                    key = keyValue
            )
        }
    }

    // Returns null before the first load, when there is no anchor position, or when the closest
    // item has no stored key.
    private suspend fun getRemoteKeyClosestToCurrentPosition(state: PagingState<Int, CustomListContentEntity>): CustomListContentRemoteKeys? {
        // The paging library is trying to load data after the anchor position
        // Get the item closest to the anchor position
        return state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.externalId?.let { externalId ->
                dao.remoteKeysById(externalId, customListId, keyValue)
            }
        }
    }

    // Looks up the key of the first item in the first non-empty loaded page, filtered by this list
    // id and keyValue.
    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, CustomListContentEntity>): CustomListContentRemoteKeys? {
        // Get the first page that was retrieved, that contained items.
        // From that first page, get the first item
        return state.pages.firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()?.let { entity ->
            // Get the remote keys of the first items retrieved
            dao.remoteKeysById(
                    entity.externalId, entity.customListId, keyValue,

                    )
        }
    }

    // Same lookup for the last item of the last non-empty page; APPEND continues only from that
    // key's nextKey.
    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, CustomListContentEntity>): CustomListContentRemoteKeys? {
        // Get the last page that was retrieved, that contained items.
        // From that last page, get the last item
        return state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()?.let { entity ->
            // Get the remote keys of the last item retrieved
            dao.remoteKeysById(
                    entity.externalId, entity.customListId, keyValue,

                    )
        }
    }
}
