/*
 * Loads applications from the repository page by page into a Room database so Paging can show
 * them. `load` turns the load type, plus the remote key of the item at the anchor, first or last
 * loaded position, into a page number. It converts that page into an offset and a size, fetches
 * the rows, and writes them together with one remote key per item. Every row and key is tagged
 * with `keyValue`, so separate searches share the tables without mixing. The first load clears
 * that tag's keys, and `searchInProgress` brackets each fetch with true and false.
 */
package com.altazo.app_common.paging.application

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.withTransaction

import com.altazo.app_common.datamodel.application.ApplicationEntity
import com.altazo.app_common.datamodel.application.ApplicationObj
import com.altazo.app_common.paging.BaseRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.sdk.enums.ApplicationApiMap
import com.altazo.sdk.helpers.LogCat

import java.io.IOException

import javax.inject.Inject

@OptIn(ExperimentalPagingApi::class)
class ApplicationRemoteMediator @Inject constructor(
    private val repository: ApplicationRepository,
    val dbHelper: DatabaseHelper,
    val loadAll: Boolean = false,
    val searchParameters: IApplicationSearchParameters,
    private var clearKeysOnLoad: Boolean = true,
    val useTempDb: Boolean = true,
    val searchInProgress: (Boolean) -> Unit = {}
) : BaseRemoteMediator<Int, ApplicationEntity>() {
    companion object {
        val TAG: String = ApplicationRemoteMediator::class.java.simpleName
        const val DEFAULT_PAGE_INDEX = 0
        val ApplicationDefaultSortField = ApplicationApiMap.CREATED
    }

    // The database is fixed at construction, and `dao` below comes from it, so `useTempDb` cannot
    // change afterwards.
    val appDatabase = if (useTempDb) dbHelper.getTempDatabase() else dbHelper.getAppDatabase()
    // Built from view type, row name and search keyword; two searches that differ only in account
    // or sort field share this value.
    val keyValue = generateRemoteKeyValue(
        searchParameters.viewType,
        searchParameters.rowName,
        searchParameters.searchKeyword,
    )

    val dao = appDatabase.applicationDao()

    private var loadedOnce = false
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ApplicationEntity>
    ): MediatorResult {
        var allKeyCount = dao.countRemoteKeys()
        var keyCount = dao.countRemoteKeys(keyValue)
        LogCat.d(TAG, "All keys: $allKeyCount, $keyValue count: $keyCount")
        //Clear out this query's keys once, on the first load
        if (clearKeysOnLoad) {
            // The flag is reset before clearing, so only the first `load` call clears keys, even
            // if that load later fails.
            clearKeysOnLoad = false
            dao.clearRemoteKeys(keyValue)
            allKeyCount = dao.countRemoteKeys()
            keyCount = dao.countRemoteKeys(keyValue)
            LogCat.d(TAG, "All keys: $allKeyCount, $keyValue count: $keyCount")
        }
        val page = when (loadType) {
            LoadType.REFRESH -> {
                //The current page is the one before the next key
                loadedOnce = false
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                // If the anchor item's key has `nextKey` 3, page 2 is reloaded; with no anchor or
                // no stored key, page 0 is loaded.
                remoteKeys?.nextKey?.minus(1) ?: DEFAULT_PAGE_INDEX
            }

            LoadType.PREPEND -> {
                val remoteKeys = getRemoteKeyForFirstItem(state)
                // A stored key without `prevKey` means page 0, so prepending ends with
                // Success(true); no stored key at all gives Success(false), which does not mark
                // the end.
                val prevKey = remoteKeys?.prevKey
                    ?: return MediatorResult.Success(remoteKeys != null)

                prevKey

            }

            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                // Same rule as prepend: a key lacking `nextKey` ends appending, while a missing
                // key returns Success(false).
                val nextKey = remoteKeys?.nextKey
                    ?: return MediatorResult.Success(remoteKeys != null)

                nextKey
            }
        }

        try {
            val pageSize = state.config.pageSize
            // Page 0 holds initialLoadSize items and later pages pageSize items, e.g. page 2 with
            // initialLoadSize 60 and pageSize 20 starts at 80.
            val offset = if (page == DEFAULT_PAGE_INDEX) 0 else state.config.initialLoadSize + (page - 1) * pageSize
            searchInProgress(true)
            // Must agree with the offset rule above, or pages would overlap or leave gaps.
            val loadSize = when (page) {
                DEFAULT_PAGE_INDEX -> state.config.initialLoadSize
                else -> state.config.pageSize
            }

            val entityList = repository.getApplications(
                searchParameters.accountId,
                searchParameters.searchKeyword,
                searchParameters.sortField,
                start = offset,
                limit = loadSize
            ).map {
                // The tag lets rows from this search be told apart from rows stored by other
                // searches.
                ApplicationEntity.from(ApplicationObj.from(it))
                    .apply { this.key = keyValue }
            }

            LogCat.d(TAG, "Total application count: ${entityList.size}")
            // The end is reached only when an empty page comes back; a short page still gets a
            // `nextKey`.
            val endOfPaginationReached = entityList.isEmpty()
            // Keys and entities are written in one transaction, so the key lookups above never see
            // items without keys.
            appDatabase.withTransaction {
                val keys = entityList.map {
                    // Every item on a page shares the same keys, e.g. page 2 gives prevKey 1 and
                    // nextKey 3.
                    val prevKey = if (page == DEFAULT_PAGE_INDEX) null else page - 1
                    val nextKey = if (endOfPaginationReached) null else page + 1
                    RemoteApplicationKeys(it.externalId, keyValue, prevKey, nextKey)
                }
                dao.insertRemoteKeys(keys)
                dao.insertList(entityList)
            }

            // searchInProgress(false) is called on success and on error.
            searchInProgress(false)
            return MediatorResult.Success(endOfPaginationReached)

        } catch (exception: IOException) {
            searchInProgress(false)
            return MediatorResult.Error(exception)
        } catch (exception: Throwable) {
            searchInProgress(false)
            return MediatorResult.Error(exception)
        }
    }


    private suspend fun getRemoteKeyClosestToCurrentPosition(
        state: PagingState<Int, ApplicationEntity>
    ): RemoteApplicationKeys? {
        // Before anything is displayed `anchorPosition` is null, so REFRESH falls back to page 0.
        return state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.externalId?.let { externalId ->
                dao.remoteKeysById(externalId, keyValue)
            }
        }
    }

    private suspend fun getRemoteKeyForFirstItem(
        state: PagingState<Int, ApplicationEntity>
    ): RemoteApplicationKeys? {
        // Empty pages are skipped, so the key comes from the first item actually loaded.
        return state.pages
            .filterIsInstance<PagingSource.LoadResult.Page<Int, ApplicationEntity>>()
            .firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()
            ?.let { artist ->
                dao.remoteKeysById(artist.externalId, keyValue)
            }
    }

    private suspend fun getRemoteKeyForLastItem(
        state: PagingState<Int, ApplicationEntity>
    ): RemoteApplicationKeys? {
        // Looks up the last loaded item's key for this tag; a null result makes APPEND return
        // Success(false).
        return state.pages
            .filterIsInstance<PagingSource.LoadResult.Page<Int, ApplicationEntity>>()
            .lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()
            ?.let { artist ->
                dao.remoteKeysById(artist.externalId, keyValue)
            }
    }
}
