/*
 * Loads favorites page by page for the Paging library: each page is fetched once per favoritable
 * type from the repository, the results are merged into one list, and that list is written with
 * its remote keys into Room. load picks a page index from the load type using remote keys stored
 * per item, derives offset and limit, queries every type, then stores keys and entities in one
 * transaction. Keys and rows are scoped by keyValue, so mediators with different search parameters
 * keep separate keys. clearKeysOnLoad wipes this scope's keys on the first load only.
 */
package com.altazo.app_common.paging.favorite

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import com.google.gson.Gson
import com.altazo.app_common.datamodel.favorite.FavoriteEntity
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.paging.BaseRemoteMediator
import com.altazo.app_common.persistence.AppDatabase
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.persistence.dao.FavoritesDao
import com.altazo.app_common.repository.favorite.FavoritableRepository
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.FavoritableType
import com.altazo.sdk.enums.SortFilter
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AlbumSearchResponse
import com.altazo.sdk.responses.CategorySearchResponse
import com.altazo.sdk.responses.ListingRetailerLocationSearchResponse
import com.altazo.sdk.responses.OfferSearchResponse

import java.io.IOException

import javax.inject.Inject

import kotlin.math.min

@OptIn(ExperimentalPagingApi::class)
class FavoriteRemoteMediator @Inject constructor(
    private val favoritableRepository: FavoritableRepository,
    val dbHelper: DatabaseHelper,
    val loadAll: Boolean = false,
    val searchParameters: IFavoriteSearchParameters,
    private var clearKeysOnLoad: Boolean = true,
    val useTempDb: Boolean = true,
    val gson: Gson = Altazo.getInstance().gson,
) : BaseRemoteMediator<Int, FavoriteEntity>() {

    companion object {
        /**
         * First page index. A page with this index is stored with a null prevKey, which ends
         * PREPEND.
         */
        const val DEFAULT_PAGE_INDEX = 0

        val TAG = FavoriteRemoteMediator::class.java.simpleName

        val FavoriteDefaultSortField: SortFilter = Constants.defaultFavoriteSortField
    }

    private var loadedOnce = false

    /**
     * Chosen once at construction. dao and withTransaction both use this database, so keys and
     * favorites always land in the same one.
     */
    val appDatabase: AppDatabase = if (useTempDb) {
        dbHelper.tempDatabase
    } else {
        dbHelper.appDatabase
    }

    /**
     * Built once from the view type, row name and keyword. Each key record and each stored
     * favorite carries it, and every key lookup filters by it.
     */
    val keyValue = BaseRemoteMediator.generateRemoteKeyValue(searchParameters.viewType, searchParameters.rowName, searchParameters.searchKeyword)

    val dao: FavoritesDao = appDatabase.favoritesDao()

    override suspend fun load(loadType: LoadType, state: PagingState<Int, FavoriteEntity>): MediatorResult {
        LogCat.d(TAG, "All keys: ${dao.countRemoteKeys()}, $keyValue count: ${dao.countRemoteKeys(keyValue)}")

        // The flag is reset before clearing, so only this mediator's first load drops the keys.
        // Later appends keep the keys they need to find the next page.
        if (clearKeysOnLoad) {
            clearKeysOnLoad = false
            dao.clearRemoteKeys(keyValue)
            LogCat.d(TAG, "All keys: ${dao.countRemoteKeys()}, $keyValue count: ${dao.countRemoteKeys(keyValue)}")
        }

        val pageIndex = when (loadType) {
            LoadType.REFRESH -> {
                loadedOnce = false
                // The closest item's nextKey minus one is its own page: nextKey 3 reloads page 2.
                // With no anchor, no key, or a null nextKey on the last page, refresh starts over
                // at page 0.
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                if (remoteKeys?.nextKey != null) {
                    remoteKeys.nextKey!! - 1
                } else {
                    DEFAULT_PAGE_INDEX
                }
            }
            LoadType.PREPEND -> {
                val remoteKeys = getRemoteKeyForFirstItem(state)
                // A key record with a null prevKey means the first page is already loaded, so
                // pagination ends. With no record at all, end is false, so a later load can retry.
                val prevKey = remoteKeys?.prevKey ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                prevKey
            }
            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                val nextKey = remoteKeys?.nextKey ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                nextKey
            }
        }

        try {
            // Example: pageSize 20 and pageIndex 2 give offset 40. With maxItemCount 50 the limit
            // is min(20, 10) = 10. On page 3 the limit is 50 - 60 = -10, so the code returns end
            // of pagination without any request.
            val offset = state.config.pageSize * pageIndex
            val limit = if (searchParameters.maxItemCount != null) {
                min(state.config.pageSize, searchParameters.maxItemCount!! - offset)
            } else {
                state.config.pageSize
            }
            if (limit <= 0) {
                return MediatorResult.Success(endOfPaginationReached = true)
            }
            val favorites = arrayListOf<FavoriteEntity>()
            var endOfPaginationReached = true

            // Every type is queried with the same offset and limit, so one page can hold up to
            // limit items per type. Pagination ends only when no valid response reports more
            // results. Null or invalid responses add nothing.
            for (favoriteType in FavoritableType.entries) {
                // The search keyword and all tags are joined with spaces. trim drops the stray
                // space when either part is empty.
                val keyword = "${searchParameters.searchKeyword} ${searchParameters.tags.joinToString(" ") }".trim()
                val response1 = favoritableRepository.searchFavorites(searchParameters.accountId, searchParameters.connectionAccountId, favoriteType, keyword, searchParameters.sortField, searchParameters.descending, offset, limit, true)
                if (response1?.isValid == true) {
                    when (favoriteType) {
                        FavoritableType.ALBUM -> {
                            // This cast requires the repository to return the response class that
                            // matches favoriteType. A mismatch throws ClassCastException, which
                            // the Throwable catch below turns into MediatorResult.Error.
                            response1 as AlbumSearchResponse

                            favorites.addAll(response1.items.map { FavoriteEntity.from(it, gson) })

                            if (response1.hasMoreResults()) {
                                endOfPaginationReached = false
                            }
                        }
                        FavoritableType.CATEGORY -> {
                            response1 as CategorySearchResponse

                            favorites.addAll(response1.items.map { FavoriteEntity.from(it, gson) })

                            if (response1.hasMoreResults()) {
                                endOfPaginationReached = false
                            }
                        }
                        FavoritableType.NULL -> {

                        }
                        FavoritableType.OFFER -> {
                            response1 as OfferSearchResponse

                            // The type name is passed here, unlike in the other branches. OFFER
                            // and OFFER_LOCATION parse the same response class, and the name keeps
                            // their entities apart.
                            favorites.addAll(response1.items.map { FavoriteEntity.from(it, gson, favoriteType.name) })

                            if (response1.hasMoreResults()) {
                                endOfPaginationReached = false
                            }
                        }
                        FavoritableType.OFFER_LOCATION -> {
                            response1 as OfferSearchResponse

                            favorites.addAll(response1.items.map { FavoriteEntity.from(it, gson, favoriteType.name) })

                            if (response1.hasMoreResults()) {
                                endOfPaginationReached = false
                            }
                        }
                        FavoritableType.RETAILER_LOCATION -> {
                            response1 as ListingRetailerLocationSearchResponse

                            favorites.addAll(response1.items.map { FavoriteEntity.from(it, gson) })

                            if (response1.hasMoreResults()) {
                                endOfPaginationReached = false
                            }
                        }
                    }
                }
            }

            LogCat.d(TAG, "Total favorites count: ${favorites.size}")

            // Keys and favorites are written in one transaction, so a reader never sees items
            // without the keys that paging needs.
            appDatabase.withTransaction {
                val prev = if (pageIndex == DEFAULT_PAGE_INDEX) {
                    null
                } else {
                    pageIndex - 1
                }
                val next = if (endOfPaginationReached) {
                    null
                } else {
                    pageIndex + 1
                }

                // Every item on the page gets the same prev and next, so any first, last or anchor
                // item can lead to the neighbouring pages.
                val keys = favorites.map {
                    RemoteFavoriteKeys(
                        favoriteId = it.externalId,
                        favoriteKey = keyValue,
                        prevKey = prev,
                        nextKey = next
                    )
                }

                // The scope is set on each entity before the insert so the rows match the keys
                // written with them.
                favorites.forEach {
                    it.key = keyValue
                }

                dao.insertRemoteKeys(keys)
                dao.insertList(favorites)
            }

            return MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (e: IOException) {
            LogCat.e(TAG, "exception thrown in remote mediate", e)
            return MediatorResult.Error(e)
        } catch (e: Throwable) {
            LogCat.e(TAG, "throwable thrown in remote mediate", e)
            return MediatorResult.Error(e)
        }
    }

    /**
     * get the remote key of the last item of the last page which had data
     */
    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, FavoriteEntity>): RemoteFavoriteKeys? {
        // Pages with no data are skipped. When no page has data the result is null, and APPEND
        // returns Success without ending pagination.
        return state.pages.lastOrNull {
            it.data.isNotEmpty()
        }?.data?.lastOrNull()?.let { fav ->
            dao.remoteKeysById(id = fav.externalId, name = keyValue)
        }
    }

    /**
     * get the remote key of the first item of the first page which had data
     */
    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, FavoriteEntity>): RemoteFavoriteKeys? {
        return state.pages.firstOrNull {
            it.data.isNotEmpty()
        }?.data?.firstOrNull()?.let { fav ->
            dao.remoteKeysById(id = fav.externalId, name = keyValue)
        }
    }

    private suspend fun getRemoteKeyClosestToCurrentPosition(state: PagingState<Int, FavoriteEntity>): RemoteFavoriteKeys? {
        // anchorPosition is null before the first load, so REFRESH falls back to
        // DEFAULT_PAGE_INDEX.
        return state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.let { fav ->
                dao.remoteKeysById(id = fav.externalId, name = keyValue)
            }
        }
    }

}
