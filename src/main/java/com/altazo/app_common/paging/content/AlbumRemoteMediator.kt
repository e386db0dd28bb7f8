/*
 * Loads album content for Paging through a RemoteMediator: each load turns the requested LoadType
 * into a page index, fetches that page from ContentRepository and writes the items plus per-item
 * remote keys into Room. Page indexes come from the remote keys stored for items already in the
 * PagingState, so load reads back what earlier loads wrote. Keys are scoped by a string built from
 * view type, row name and search keyword, and that scope is cleared once, on the first load. With
 * loadAll set, the first load fetches everything in batches and later loads report the end.
 */
package com.altazo.app_common.paging.content

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.altazo.app_common.datamodel.content.ContentEntity
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.persistence.AppDatabase
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.persistence.dao.ContentDao
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.helpers.LogCat
import java.io.IOException
import javax.inject.Inject

@OptIn(ExperimentalPagingApi::class)
class AlbumRemoteMediator @Inject constructor(
    private val contentRepository: ContentRepository,
    val dbHelper: DatabaseHelper,
    val useTempDb: Boolean = false,     // used to retrieve content in a separate database
    val loadAll: Boolean = false, // used to retrieve all content in a single load
    val searchParameters: IAlbumSearchParameters,
    private var clearKeysOnLoad: Boolean = true
) :
    RemoteMediator<Int, ContentEntity>() {

    /**
     * Set once loadAll has fetched everything; REFRESH resets it so a refresh fetches the full
     * list again.
     */
    private var loadedOnce = false

    /**
     * The database is chosen once at construction, and dao and keyValue are derived from it, so
     * every load uses the same database and key scope.
     */
    val appDatabase = if(useTempDb) dbHelper.getTempDatabase() else dbHelper.appDatabase
    val dao = appDatabase.contentDao()
    /**
     * With values "list", "recent" and a null keyword this yields "list_recent_null".
     */
    val keyValue = generateRemoteKeyValue(
        searchParameters.viewType,
        searchParameters.rowName,
        searchParameters.searchKeyword
    )

    override suspend fun load(
        loadType: LoadType, state: PagingState<Int, ContentEntity>
    ): MediatorResult {
        LogCat.d(TAG, "All keys: ${dao.countRemoteKeys()}, $keyValue count: ${dao.countRemoteKeys(keyValue)}")
        // The flag is cleared before the keys are, so only the first load of this instance removes
        // keys left under the same scope; later loads keep the keys they wrote.
        if(clearKeysOnLoad) {
            clearKeysOnLoad = false
            dao.clearRemoteKeys(keyValue)
            LogCat.d(TAG, "All keys: ${dao.countRemoteKeys()}, $keyValue count: ${dao.countRemoteKeys(keyValue)}")
        }

        val page = when (loadType) {
            LoadType.REFRESH -> {
                loadedOnce = false
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                // The anchored item's nextKey minus one is its own page, so nextKey 3 refreshes
                // page 2; with no anchor or no stored key the refresh starts at page 0.
                remoteKeys?.nextKey?.minus(1) ?: DEFAULT_PAGE_INDEX
            }
            LoadType.PREPEND -> {
                val remoteKeys = getRemoteKeyForFirstItem(state)
                val prevKey =
                    remoteKeys?.prevKey ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                prevKey
            }
            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                val nextKey =
                    remoteKeys?.nextKey ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                nextKey
            }
        }

        val apiQuery = searchParameters

        val pageSize = state.config.pageSize
        try {
            val offset = if (page == 0) 0 else state.config.initialLoadSize + (page - 1) * pageSize
            // Page 0 uses initialLoadSize and later pages start after it, so with pageSize 20 and
            // initialLoadSize 60, page 1 starts at offset 60 and page 2 at offset 80.
            val limit = if (page == 0) state.config.initialLoadSize else state.config.pageSize
            val endOfPaginationReached : Boolean
            val list : List<ContentEntity>
            if(loadAll) {
                // After the single full load, any further load returns nothing and ends
                // pagination.
                if(loadedOnce) {
                    list = listOf()
                    endOfPaginationReached = true
                }
                else {
                    loadedOnce = true
                    list = getAllItems(apiQuery)
                    // Not marking the end here gives the stored keys a nextKey, so the following
                    // APPEND reaches the loadedOnce branch and ends there.
                    endOfPaginationReached = false
                }
            }
            else {
                list = getItems(apiQuery, offset, limit)
                // Only an empty page ends pagination, so a short last page still costs one more
                // request that returns nothing.
                endOfPaginationReached = list.isEmpty()
            }
            LogCat.d(TAG, "Total user result count: ${list.size}")
            // Keys and content are written in one transaction so that every stored item has a key
            // for the lookups by externalId.
            appDatabase.withTransaction {
                // Page 0 has no previous page, and an ended load has no next page; page 2 of an
                // ongoing list stores prev 1 and next 3.
                val prevKey = if (page == 0) null else page - 1
                val nextKey = if (endOfPaginationReached) null else page + 1
                val keys = list.map { RemoteContentKeys(it.externalId, keyValue, prevKey, nextKey) }
                dao.insertRemoteKeys(keys)
                dao.insertContentList(list)
            }

            return MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (exception: IOException) {
            return MediatorResult.Error(exception)
        } catch (e: Throwable) {
            return MediatorResult.Error(e)
        }
    }

    /**
     * The offset advances by the number of items returned, so 230 items take batches of 100, 100,
     * 30 and then an empty one, four requests in all.
     */
    private suspend fun getAllItems(searchParameters: IAlbumSearchParameters) : List<ContentEntity> {
        var offset = 0
        val limit = 100
        val list: MutableList<ContentEntity> = arrayListOf()
        while (true)
        {
            val items = getItems(searchParameters, offset, limit)
            offset += items.size
            list.addAll(items)
            if(items.isEmpty())
                break
        }
        return list
    }

    private suspend fun getItems(key: IAlbumSearchParameters, start: Int, limit: Int) : List<ContentEntity> {

        val accountId = key.accountId
        val categoryIds = key.categoryIds
        val categoryFilterIds = key.categoryFilterIds
        val audienceIds = key.audienceIds
        val excludeAlbumIds = key.excludeAlbumIds
        val excludeAudienceIds = key.excludeAudienceIds
        val filters = key.filters
        val searchKeyword = key.searchKeyword
        // A null keyword is sent as empty text.
        val text = searchKeyword ?: ""
        val contentTypes = key.contentTypes
        // A sort field that AlbumApiMap does not recognise, or none at all, falls back to the
        // default album sort field.
        val sortField = key.sortField?.let { AlbumApiMap.valueOfOrNull(it) } ?: ContentDefaultSortField
        val descending = key.descending
        val albumIds = key.albumIds
        val createdContent = key.createdContent
        val latitude = key.location?.latitude
        val longitude = key.location?.longitude
        val range = key.range
        val dateCreated = key.dateCreated
        val updatedStart = key.updatedSince
        val updatedEnd = key.updatedBefore
        val createdStart = key.createdSince
        val createdEnd = key.createdBefore
        val activeStart = key.startedSince
        val activeEnd = key.startedBefore
        val expiringStart = key.endedSince
        val expiringEnd = key.endedBefore

        val result = contentRepository.fetchContentList(accountId, start, limit, contentTypes, listOf(), filters,
            albumIds, audienceIds, categoryIds, excludeAlbumIds, excludeAudienceIds,
            categoryFilterIds, text, latitude, longitude, range, sortField, descending,
            createdContent, dateCreated,
            updatedStart, updatedEnd, createdStart, createdEnd, activeStart, activeEnd, expiringStart, expiringEnd)

        return result.map { ContentEntity.fromContent(it) }
    }

    /**
     * Empty pages are skipped so the key comes from the last item actually loaded; null when
     * nothing is loaded or no key is stored for it.
     */
    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, ContentEntity>): RemoteContentKeys? {
        return state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()?.let { item ->
            dao.remoteKeysById(item.externalId, keyValue)
        }
    }

    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, ContentEntity>): RemoteContentKeys? {
        return state.pages.firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()?.let { item ->
            dao.remoteKeysById(item.externalId, keyValue)
        }
    }

    private suspend fun getRemoteKeyClosestToCurrentPosition(state: PagingState<Int, ContentEntity>): RemoteContentKeys? {
        // Before the first load there is no anchor position, so this returns null and REFRESH
        // starts at page 0.
        return state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.let { it ->
                dao.remoteKeysById(it.externalId, keyValue)
            }
        }
    }

    companion object {
        val TAG = "javaClass"
        val ContentDefaultSortField = Constants.defaultAlbumSortField

        const val DEFAULT_PAGE_INDEX = 0

        /**
         * The values are joined with underscores, and a null value appears as the text "null".
         */
        fun generateRemoteKeyValue(vararg keyValues: String?) : String {
            return keyValues.joinToString("_")
        }
    }

}
