/*
 * Pages users from one of several remote endpoints into a Room database for Paging 3. load turns
 * the stored remote keys into a page index, derives a row offset and limit, and fetches through
 * getItems, or through getAllUsers when loadAll is set. It stamps each UserEntity with keyValue
 * and writes entities and remote keys together in one transaction. Keys are scoped by keyValue,
 * which is built from the search parameters, so several user lists can share one key table. Two
 * pieces of instance state change behaviour across calls: clearKeysOnLoad only matters on the
 * first load, and loadedOnce controls the single full fetch in loadAll mode.
 */
package com.altazo.app_common.paging.user

import android.location.Location
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.app_common.paging.BaseRemoteMediator
import com.altazo.app_common.persistence.AppDatabase
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.persistence.dao.UserDao
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.repository.user.UserRepository
import com.altazo.common.compose.paging.GenericSearchParameters
import com.altazo.sdk.enums.ConnectionApiMap
import com.altazo.sdk.helpers.LogCat
import java.io.IOException
import javax.inject.Inject

/**
 * Which repository a request needs depends on endPoint. EventAttendance uses offerRepository,
 * Ranking uses rankingRepository, and People and every other endpoint use userRepository.
 */
@OptIn(ExperimentalPagingApi::class)
class UserRemoteMediator @Inject constructor(
    private val userRepository: UserRepository? = null,
    private val offerRepository: OfferRepository? = null,
    private val rankingRepository: RankingRepository? = null,
    val dbHelper: DatabaseHelper,
    val accountId: Long,
    var filter: List<ConnectionApiMap>?=null,
    var distance: Double = Double.MAX_VALUE,
    var keyword: String = "",
    val audienceIds: List<Long>? = emptyList(),
    var location: Location? = AppCommonApplication.lastLocation,
    val useTempDb: Boolean = true,
    val endPoint: Endpoint = Endpoint.Search,
    var searchParameters: GenericSearchParameters,
    private var clearKeysOnLoad: Boolean = true,
    val eventAttendanceSearchParameters: IEventAttendanceSearchParameters? = null,
    val rankingSearch: IRankingSearchParameters? = null,
    val loadAll: Boolean = false
) : RemoteMediator<Int, UserEntity>() {

    /**
     * Read only when loadAll is set. The first load sets it and REFRESH resets it, so each refresh
     * fetches the full list again and the next load then reports the end.
     */
    private var loadedOnce:Boolean = false
    /**
     * The database is chosen once, at construction. The dao and the write transaction in load both
     * use it.
     */
    val appDatabase: AppDatabase = if (useTempDb) {
        dbHelper.tempDatabase
    } else {
        dbHelper.appDatabase
    }

    /**
     * Computed once from the searchParameters passed in, so assigning a new searchParameters later
     * leaves this key unchanged.
     */
    val keyValue = BaseRemoteMediator.generateRemoteKeyValue(
        searchParameters.viewType,
        endPoint.toString(),
        searchParameters.rowName,
        searchParameters.searchKeyword
    )

    val dao: UserDao = appDatabase.userDao()

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, UserEntity>
    ): MediatorResult {

        // These counts are only logged.
        val countAllRemoteKeys = dao.countRemoteKeys()
        val countRemoteKeys = dao.countRemoteKeys(keyValue)
        LogCat.d(TAG, "All keys: $countAllRemoteKeys, $keyValue count: $countRemoteKeys")

        // On the first load of this instance, remote keys stored under this keyValue are dropped,
        // so keys left by an earlier mediator with the same keyValue cannot steer REFRESH or
        // APPEND. Only the key rows are cleared here; stored users stay.
        if (clearKeysOnLoad) {
            clearKeysOnLoad = false
            dao.clearRemoteKeys(keyValue)
            val countAllRemoteKeys = dao.countRemoteKeys()
            val countRemoteKeys = dao.countRemoteKeys(keyValue)
            LogCat.d(TAG, "All keys: $countAllRemoteKeys, $keyValue count: $countRemoteKeys")
        }


        val page = when (loadType) {
            LoadType.REFRESH -> {
                loadedOnce = false
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                // A key's nextKey minus one is the page its user came from. For example, nextKey 3
                // gives page 2. With no anchor, no stored key or a null nextKey, the refresh
                // starts at page 0.
                remoteKeys?.nextKey?.minus(1) ?: DEFAULT_PAGE_INDEX
            }
            LoadType.PREPEND -> {
                val remoteKeys = getRemoteKeyForFirstItem(state)
                // No keys yet: not at the end. Keys without a prevKey: the end for prepend.
                val prevKey = remoteKeys?.prevKey
                if (prevKey == null) {
                    return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                }
                prevKey
            }
            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                // No keys yet: not at the end. Keys without a nextKey: the end for append.
                val nextKey = remoteKeys?.nextKey
                if (nextKey == null) {
                    return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                }
                nextKey
            }
        }

        // Page 0 uses initialLoadSize instead, for both the offset and the limit below.
        val pageSize = state.config.pageSize

        try {

            /* Calculate start row */
            val endOfPaginationReached: Boolean

            // The row offset comes from the page index. Page 0 holds initialLoadSize rows and later
            // pages follow it. For example, page 2 with initialLoadSize 60 and pageSize 20 starts
            // at row 80.
            val start = if (page == 0) 0 else state.config.initialLoadSize + (page - 1) * pageSize

          val results:List<User>

            // With loadAll, the first load after construction or refresh fetches everything and
            // reports more to come. The following APPEND finds nextKey set, gets an empty result
            // here and reports the end.
            if(loadAll){


                if(loadedOnce){
                    results = mutableListOf()
                    endOfPaginationReached = true
                }else{
                    loadedOnce = true
                    results= getAllUsers()
                    endOfPaginationReached = false
                }



            }else {
                // Page 0 asks for initialLoadSize rows. Every later page asks for pageSize rows,
                // starting after the rows of the pages before it.
                val limit = if(page == 0){state.config.initialLoadSize} else {state.config.pageSize}
                /* Get items from API */
                results = getItems(start, limit)


                /* get pagination state from items  */
                 endOfPaginationReached = results.isEmpty()
            }


            // Each entity carries the same keyValue as its remote keys, which ties stored users to
            // this search.
            val userEntities = results.map {
                val userEntity  = UserEntity.fromUser(it)
                userEntity.key = keyValue
                userEntity
            }
            LogCat.d(TAG, "Total user result count: ${userEntities.count()}")


            // Users and their keys are written in one transaction, so neither is stored without
            // the other.
            appDatabase.withTransaction {
                // A null prevKey on page 0 is what makes a PREPEND from the first page report the
                // end.
                val prevPage =
                    when (page == 0) {
                        true -> {
                            null
                        }
                        false -> {
                            page - 1
                        }
                    }
                // The end is only reached on an empty result, and an empty result writes no keys.
                // Stored keys therefore always carry a nextKey, and the end is found by one extra,
                // empty request.
                val nextPage = when (endOfPaginationReached) {
                    false -> {
                        page + 1
                    }
                    true -> {
                        null
                    }
                }

                // Every user on a page gets a key row with the same prev and next page, so any
                // loaded item can locate its neighbours.
                val keys = userEntities.map {
                    RemoteUserKeys(

                        userId = it.userId,
                        userKey= keyValue,

                        prevKey = prevPage, nextKey = nextPage

                    )
                }
                dao.insertRemoteKeys(keys)
                dao.insertList(userEntities)
            }


            return MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)

        } catch (ex: IOException) {
            return MediatorResult.Error(ex)
        } catch (ex: Throwable) {
            return MediatorResult.Error(ex)
        }
    }

    /**
     * Picks the repository call by endPoint in the same way as getItems, passing start and limit
     * straight through.
     */
    suspend fun getUsers(page: Int, start: Int, limit: Int, state: PagingState<Int, UserEntity>): List<User> {

        val result = when (endPoint) {

            Endpoint.EventAttendance -> {
                eventAttendanceSearchParameters?.let {
                    offerRepository!!.fetchUsersAttendingEvent(
                        it.accountId,
                        it.offerId,
                        it.descending,
                        start,
                        limit
                    )
                } ?: listOf()
            }
            Endpoint.People -> {
                searchParameters?.let {
                    userRepository!!.getUsers(
                        accountId,
                        it.searchKeyword,
                        distance,
                        audienceIds,
                        start = start,
                        limit = limit,
                        sortField = it.sortField,
                        descending = it.descending ?: false,
                        filter=filter,
                        location = location
                    )
                } ?: listOf()

            }


            Endpoint.Ranking -> {

                rankingRepository?.fetchRankings(accountId = rankingSearch?.accountId?:-1,
                    rankTypes = rankingSearch?.rankTypes,
                    start = start,
                    limit = limit,
                    keyword = keyword,
                    leaderboardMode = rankingSearch?.leaderboardMode,

                    returnUserRank = true,
                    sortField = rankingSearch?.sortField,
                    descending = true,
                )?.map {
                    it.owner
                } ?: emptyList()
            }

            else -> {
                userRepository!!.getUsers(accountId,
                    keyword,
                    distance,
                    audienceIds,
                    start = start,
                    limit = limit,
                    sortField = searchParameters.sortField,
                    searchParameters.descending,filter=filter,
                    location = location) ?: emptyList()

            }


        }
        return result

    }
    /**
     * Fetches in batches of 100 and advances start by the size of each batch, stopping only at the
     * first empty batch. With 230 users it requests at 0, 100, 200 and 230, and the last request
     * returns nothing. A short batch does not end the loop.
     */
    private suspend fun getAllUsers(): List<User> {
        var start = 0;
        val users = mutableListOf<User>()

        val limit = 100
        while(true){

            val batch = getItems(start,limit)
            start += batch.count()
            users.addAll(batch)


            if(batch.isEmpty()){
                break
            }
        }

        return users
    }

    /**
     * Used both by load, with a page-derived offset, and by getAllUsers.
     */
    private suspend fun getItems(start: Int, limit: Int): List<User> {
        return when (endPoint) {

            // When no attendance parameters were given, this returns an empty list, which load
            // treats as the end.
            Endpoint.EventAttendance -> {
                eventAttendanceSearchParameters?.let {
                    offerRepository!!.fetchUsersAttendingEvent(
                        it.accountId,
                        it.offerId,
                        it.descending,
                        start,
                        limit
                    )
                } ?: listOf()
            }

            // The keyword and sort come from searchParameters, and a null descending defaults to
            // false.
            Endpoint.People -> {
                searchParameters?.let {
                    userRepository!!.getUsers(
                        accountId,
                        it.searchKeyword,
                        distance,
                        audienceIds,
                        start = start,
                        limit = limit,
                        sortField = it.sortField,
                        descending = it.descending ?: false,
                        filter=filter,
                        location = location
                    )
                } ?: listOf()
            }

            // Without rankingSearch, accountId becomes -1. Rankings are always requested
            // descending with the user's rank, and each ranking is reduced to its owner. A null
            // response yields an empty list.
            Endpoint.Ranking -> {

                rankingRepository?.fetchRankings(accountId = rankingSearch?.accountId?:-1,
                    rankTypes = rankingSearch?.rankTypes,
                    start = start,
                    limit = limit,
                    keyword = keyword,
                    leaderboardMode = rankingSearch?.leaderboardMode,

                    returnUserRank = true,
                    sortField = rankingSearch?.sortField,
                    descending = true,
                )?.map {
                    it.owner
                } ?: emptyList()
            }

            else -> {
                // Search and any other endpoint use the constructor's keyword rather than
                // searchParameters.searchKeyword, but take the sort settings from
                // searchParameters.
                userRepository!!.getUsers(accountId,
                    keyword,
                    distance,
                    audienceIds,
                    start = start,
                    limit = limit,
                    sortField = searchParameters.sortField,
                    searchParameters.descending,filter=filter,
                    location = location) ?: emptyList()
            }
        }
    }




    /**
     * Get the last remote key inserted which had the data
     */
    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, UserEntity>): RemoteUserKeys? {
        // Get the last page that was retrieved, that contained items.
        // From that last page, get the last item

        return state.pages.lastOrNull {
            // Empty pages are skipped, so the key comes from the last user actually shown.
            it.data.isNotEmpty()
        }?.data?.lastOrNull()?.let { user ->
            // Get the remote keys of the last item retrieved
            dao.remoteKeysById(user.userId,keyValue)
        }
    }

    /**
     * Get the first remote key inserted which had the data
     */
    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, UserEntity>): RemoteUserKeys? {
        // Get the first page that was retrieved, that contained items.
        // From that first page, get the first item

        return state.pages.firstOrNull {
            // Empty pages are skipped, so the key comes from the first user actually shown.
            it.data.isNotEmpty()
        }?.data?.firstOrNull()?.let { user ->
            // Get the remote keys of the first items retrieved
            dao.remoteKeysById(user.userId,keyValue)
        }
    }

    /**
     * Get the closest remote key inserted which had the data
     */
    private suspend fun getRemoteKeyClosestToCurrentPosition(state: PagingState<Int, UserEntity>): RemoteUserKeys? {
        // anchorPosition is null before anything has been displayed. The result is then null, and
        // REFRESH falls back to DEFAULT_PAGE_INDEX.
        val key = state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.userId?.let { userId ->
               dao.remoteKeysById(userId,keyValue)
            }

        }
        return key
    }



    /**
     * Search is the default, and it has no branch of its own in the fetch methods; it is served by
     * their else branches.
     */
    enum class Endpoint {
        Search,
        EventAttendance,
        People,
        Ranking
    }


    companion object {
        /**
         * Must stay 0. The page == 0 checks in load that set the offset, the limit and the null
         * prevKey assume the first page is 0.
         */
        const val DEFAULT_PAGE_INDEX = 0
        val TAG: String = UserRemoteMediator::class.java.simpleName
    }
}
