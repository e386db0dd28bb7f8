package com.altazo.skylab_views.paging.application

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.room.withTransaction

import com.altazo.app_common.datamodel.application.ApplicationEntity
import com.altazo.app_common.paging.BaseRemoteMediator
import com.altazo.app_common.paging.application.RemoteApplicationKeys
import com.altazo.app_common.persistence.AppDatabase
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.persistence.dao.ApplicationDao
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.sdk.enums.ApplicationApiMap
import com.altazo.sdk.helpers.LogCat
import com.altazo.skylab_views.ui.onboarding.ApplicationObj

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
    // Which database is used is decided once at construction; the DAO and all transactions run
    // against that same database.
    val appDatabase: AppDatabase = if (useTempDb) dbHelper.tempDatabase else dbHelper.appDatabase
    // Remote keys are scoped by view type, row name, sort field and keyword. Changing any of these
    // gives a separate key space.
    val keyValue = generateRemoteKeyValue(searchParameters.viewType, searchParameters.rowName, searchParameters.sortField.name, searchParameters.searchKeyword)
    val dao: ApplicationDao = appDatabase.applicationDao()

    override suspend fun load(loadType: LoadType, state: PagingState<Int, ApplicationEntity>): MediatorResult {
        val allKeyCount = dao.countRemoteKeys()
        val keyCount = dao.countRemoteKeys(keyValue)
        LogCat.d(TAG, "All keys: $allKeyCount, $keyValue count: $keyCount")
        // Keys for this keyValue are cleared only on the first load of this instance. The flag is
        // reset before clearing, so later refresh, prepend and append calls keep the keys already
        // saved.
        if (clearKeysOnLoad) {
            clearKeysOnLoad = false
            dao.clearRemoteKeys(keyValue)
            val allKeyCount = dao.countRemoteKeys()
            val keyCount = dao.countRemoteKeys(keyValue)
            LogCat.d(TAG, "All keys: $allKeyCount, $keyValue count: $keyCount")
        }
        val page: Int =
                when (loadType) {
                    LoadType.REFRESH -> {
                        loadedOnce = false
                        val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                        // Refresh reloads the page that holds the item nearest the anchor: nextKey
                        // 3 means that item came from page 2. With no anchor or no stored key,
                        // loading starts again at page 0.
                        remoteKeys?.nextKey?.minus(1) ?: DEFAULT_PAGE_INDEX
                    }
                    LoadType.PREPEND -> {
                        val remoteKeys = getRemoteKeyForFirstItem(state)
                        // If remoteKeys is null, that means the refresh result is not in the database yet.
                        remoteKeys?.prevKey
                                ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                    }
                    LoadType.APPEND -> {
                        val remoteKeys = getRemoteKeyForLastItem(state)
                        // If remoteKeys is null, that means the refresh result is not in the database yet.
                        remoteKeys?.nextKey
                                ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                    }
                }
        // Page 0 fetches initialLoadSize items and later pages start after it. With pageSize 20
        // and initialLoadSize 60, page 1 starts at offset 60.
        val offset = if (page == 0) 0 else state.config.initialLoadSize + (page - 1) * state.config.pageSize
        try {
            // searchInProgress(true) is always matched by a call with false on success and in both
            // catch branches, so the in-progress indicator cannot stay on after a failure.
            searchInProgress(true)
            val pageSize = if (page == 0) state.config.initialLoadSize else state.config.pageSize
            val accountId = searchParameters.accountId
            val searchText = searchParameters.searchKeyword
            val sortField = searchParameters.sortField
            val sortDirection = searchParameters.descending
            val items = repository.getApplications(accountId, searchText, sortField, sortDirection, offset, pageSize)
            val data = items.map { ApplicationObj.from(it) }
            val initTime = System.currentTimeMillis()
            val validApplications = data.filter { it.whiteLabel.isValid() }
            LogCat.d(
                TAG,
                "It took ${(System.currentTimeMillis() - initTime)} to validate ${data.size} applications' white label"
            )
            // Each stored row is tagged with keyValue, so rows from different search/view/sort
            // combinations can share one table without mixing.
            val entities = validApplications.map { from(it).apply { key = keyValue } }
            LogCat.d(TAG, "Total application count: ${entities.size}")
            // End of paging is judged on the unfiltered server result, so a page whose items all
            // fail white-label validation still asks for the next page instead of stopping early.
            val endOfPaginationReached = data.isEmpty()
            // Keys and entities are written in one transaction, so a stored item always has a
            // remote key for the boundary lookups to find.
            appDatabase.withTransaction {
                // Every item on a page gets the same prev/next keys, so any item can locate its
                // neighbouring pages. Page 0 has no previous page.
                val prevKey = if (page == DEFAULT_PAGE_INDEX) null else page - 1
                val nextKey = if (endOfPaginationReached) null else page + 1
                val keys =
                        entities.map {
                            RemoteApplicationKeys(it.externalId, keyValue, prevKey, nextKey)
                        }
                dao.insertRemoteKeys(remoteKeys = keys)
                dao.insertList(entities)
            }
            searchInProgress(false)
            return MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (exception: IOException) {
            searchInProgress(false)
            return MediatorResult.Error(exception)
        } catch (exception: Throwable) {
            searchInProgress(false)
            return MediatorResult.Error(exception)
        }
    }

    // Returns null when there is no anchor yet, such as on the first load, or when the nearest
    // item has no stored key.
    private suspend fun getRemoteKeyClosestToCurrentPosition(state: PagingState<Int, ApplicationEntity>): RemoteApplicationKeys? {
        // The paging library is trying to load data after the anchor position
        // Get the item closest to the anchor position
        return state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.externalId?.let { repoId ->
                dao.remoteKeysById(repoId, keyValue)
            }
        }
    }

    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, ApplicationEntity>): RemoteApplicationKeys? {
        // Get the first page that was retrieved, that contained items.
        // From that first page, get the first item
        return state.pages.firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()?.let { application ->
            // Get the remote keys of the first items retrieved
            dao.remoteKeysById(application.externalId, keyValue)
        }
    }

    /**
     * we get the remote keys of the last item retrieved, when we fetched that item, we saved the
     * remote keys in the database
     */
    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, ApplicationEntity>): RemoteApplicationKeys? {
        // Get the last page that was retrieved, that contained items.
        // From that last page, get the last item
        return state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()?.let { application ->
            // Get the remote keys of the last item retrieved
            dao.remoteKeysById(application.externalId, keyValue)
        }
    }

    companion object {
        val TAG = ApplicationRemoteMediator::class.java.simpleName

        const val DEFAULT_PAGE_INDEX = 0
        val ApplicationDefaultSortField = ApplicationApiMap.CREATED

        fun from(item: ApplicationObj): ApplicationEntity = ApplicationEntity(item.externalId, item.title, item.description, item.primaryImageUrl, item.originalApplication, null)
    }

    private var loadedOnce = false
}
