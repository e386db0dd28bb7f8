/*
 * Pages category search results from the server into a Room database for a Paging pager. load
 * reads the remote keys stored beside rows already loaded to pick a page number, turns it into an
 * item offset and fetches that page with the fixed search parameters. It then writes the entities
 * and one key row per entity in a single transaction. Rows and keys carry keyValue, built from the
 * search keyword, and every key lookup filters on it.
 */
package com.altazo.app_common.paging.category

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import com.altazo.app_common.datamodel.category.Category
import com.altazo.app_common.datamodel.category.CategoryEntity
import com.altazo.app_common.paging.BaseRemoteMediator
import com.altazo.app_common.persistence.AppDatabase
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.category.CategoryRepository
import com.altazo.common.api.TypedListApiResult
import com.altazo.sdk.helpers.LogCat
import java.io.IOException

class CategoryRemoteMediator(private val categoryRepository: CategoryRepository, val dbHelper: DatabaseHelper, val searchParameters: CategorySearchParameters, private var clearKeysOnLoad : Boolean = true, val useTempDb : Boolean = true): BaseRemoteMediator<Int, CategoryEntity>()  {

    /**
     * The database is chosen once at construction, and every DAO call in this class uses it.
     */
    val appDatabase: AppDatabase = if (useTempDb) {
        dbHelper.getTempDatabase()
    } else {
        dbHelper.getAppDatabase()
    }
    val keyValue : String = generateRemoteKeyValue(searchParameters.keyword)
    private var loadedOnce = false

    override suspend fun load(loadType: LoadType, state: PagingState<Int, CategoryEntity>): MediatorResult {
        // The flag is cleared here, so only the first load call wipes this keyValue's keys. Keys
        // left over from an earlier mediator therefore cannot steer paging, while later refreshes
        // reuse the keys this instance wrote.
        if (clearKeysOnLoad) {
            clearKeysOnLoad = false
            appDatabase.categoryDao().clearRemoteKeys(keyValue)
        }
        // Any of these lookups may return null: nothing is loaded yet, there is no anchor, or no
        // key row matches.
        val keys: RemoteCategoryKeys? = when (loadType) {
            LoadType.REFRESH -> {
                loadedOnce = false
                getRemoteKeyClosestToCurrentPosition(state)
            }
            LoadType.PREPEND -> getRemoteKeyForFirstItem(state)
            LoadType.APPEND -> getRemoteKeyForLastItem(state)
        }

        val page = when (loadType) {
            // Refresh reloads the page that holds the anchor item, so a key with nextKey 3 gives
            // page 2. A missing key or a null nextKey falls back to page 0.
            LoadType.REFRESH -> keys?.nextKey?.minus(1) ?: DEFAULT_PAGE_INDEX
            LoadType.PREPEND -> {
                // If a key row exists, a null prevKey means page 0 is already loaded, so the end
                // is reported. With no key row, Success(false) leaves prepending open.
                val prevKey = keys?.prevKey ?: return MediatorResult.Success(keys != null)
                prevKey
            }
            LoadType.APPEND -> {
                // Likewise, a key row with a null nextKey means the last page was stored, so
                // appending ends without a fetch.
                val nextKey = keys?.nextKey ?: return MediatorResult.Success(keys != null)
                nextKey
            }
        }

        // Pages are fetched by item offset rather than page number
        val offset = page * state.config.pageSize

        return try {
            LogCat.d(TAG, "Calling fetch categories")
            // With page 2 and pageSize 20, the request asks for start 40 and limit 20.
            val res: TypedListApiResult<Category>? = categoryRepository.fetchCategories(
                accountId = searchParameters.accountId,
                keyword = searchParameters.keyword,
                categoryId = searchParameters.categoryId,
                rootOnly = searchParameters.rootOnly,
                sortField = searchParameters.sortField,
                responseGroup = searchParameters.responseGroup,
                descending = searchParameters.descending,
                start = offset,
                limit = state.config.pageSize,
                activeOnly = searchParameters.activeOnly,
                returnExternal = searchParameters.returnExternal,
                exactMatch = searchParameters.exactMatch,
                externalType = searchParameters.externalType,
                excludeExternalType = searchParameters.excludeExternalType,
                searchDepth = searchParameters.searchDepth
            )

            // A null or unsuccessful response writes nothing and surfaces as a load error.
            if (res == null || !res.success) {
                return MediatorResult.Error(Exception("No response from server"))
            }

            val categories = res.items
            val entities = categories.map { CategoryEntity.from(it).apply { this.key = keyValue } }
            LogCat.d(TAG, "Total category result count: ${entities.size}")
            // Paging stops on an empty page or when the server reports no more results.
            val endOfPaginationReached = entities.isEmpty() || !res.hasMoreResults
            // Keys and entities are written together, so no stored row lacks the key that later
            // prepend or append lookups need.
            appDatabase.withTransaction {

                // Every entity from one page gets the same keys. Page 2 that is not the last gets
                // prevKey 1 and nextKey 3.
                val prevKey = if (page == DEFAULT_PAGE_INDEX) null else page - 1
                val nextKey = if (endOfPaginationReached) null else page + 1
                val keys = entities.map {
                    RemoteCategoryKeys(categoryId = it.categoryId, categoryKey = keyValue,prevKey = prevKey, nextKey = nextKey)
                }
                appDatabase.categoryDao().insertRemoteKeys(keys)
                appDatabase.categoryDao().insertList(entities)
            }
            MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (exception: IOException) {
            LogCat.e(TAG, "Failure to load categories", exception)
            MediatorResult.Error(exception)
        } catch (exception: Throwable) {
            LogCat.e(TAG, "Failure to load categories", exception)
            MediatorResult.Error(exception)
        }
    }

    /**
     * Uses the item nearest the last accessed position, so a refresh resumes near where the user
     * was.
     */
    private suspend fun getRemoteKeyClosestToCurrentPosition(state: PagingState<Int, CategoryEntity>): RemoteCategoryKeys? {
        return state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.categoryId?.let { id ->
                appDatabase.categoryDao().remoteKeysById(id, keyValue)
            }
        }
    }

    /**
     * Empty pages are skipped so the lookup reaches a real first item.
     */
    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, CategoryEntity>): RemoteCategoryKeys? {
        return state.pages.firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()?.let { category ->
            appDatabase.categoryDao().remoteKeysById(category.categoryId, keyValue)
        }
    }

    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, CategoryEntity>): RemoteCategoryKeys? {
        return state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()?.let { category ->
            appDatabase.categoryDao().remoteKeysById(category.categoryId, keyValue)
        }
    }

    companion object {
        /**
         * Page numbers start at 0, so the first page has offset 0 and no prevKey.
         */
        const val DEFAULT_PAGE_INDEX = 0
        val TAG = CategoryRemoteMediator::class.simpleName
    }

}
