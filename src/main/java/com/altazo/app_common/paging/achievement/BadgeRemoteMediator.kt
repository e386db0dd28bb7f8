/*
 * Feeds a paged badge list from a Room cache. On each load it fetches the account's published,
 * progressed achievements once into TemporaryDataStore, then filters them and, for one
 * achievement, orders them by tier before writing the badges and their remote keys to the
 * database. Every remote key and badge is tagged with keyValue, so lists with different search
 * parameters can share the same tables. The whole list is written as one page, so every successful
 * load reports the end of pagination, and PREPEND and APPEND only read stored keys to decide
 * whether to return early.
 */
package com.altazo.app_common.paging.achievement

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.room.withTransaction

import com.altazo.app_common.datamodel.achievement.BadgeEntity
import com.altazo.app_common.paging.BaseRemoteMediator
import com.altazo.app_common.persistence.AppDatabase
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.persistence.dao.AchievementDao
import com.altazo.app_common.repository.achievement.AchievementRepository
import com.altazo.app_common.utility.TemporaryDataStore
import com.altazo.common.compose.paging.GenericSearchParameters
import com.altazo.common.compose.paging.IBadgeSearchParameters
import com.altazo.sdk.helpers.LogCat

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Instances are tied to one set of search parameters; clearKeysOnLoad decides whether this list's
 * old remote keys are wiped on the first load.
 */
@OptIn(ExperimentalPagingApi::class)
class BadgeRemoteMediator @Inject constructor(
    private val achievementRepository: AchievementRepository,
    val dbHelper: DatabaseHelper,
    val loadAll: Boolean = false,
    val searchParameters: GenericSearchParameters,
    private var clearKeysOnLoad: Boolean = true,
) : BaseRemoteMediator<Int, BadgeEntity>() {

    private var loadedOnce = false

    /**
     * useTempDb is false when the next initializer runs, so appDatabase resolves to
     * dbHelper.appDatabase.
     */
    private var useTempDb = false
    val appDatabase: AppDatabase = if (useTempDb) {
        dbHelper.tempDatabase
    } else {
        dbHelper.appDatabase
    }

    /**
     * Null viewType or rowName become empty strings before building the tag shared by the cache
     * rows and remote keys of this list.
     */
    val keyValue: String = generateRemoteKeyValue(
        searchParameters.viewType ?: "",
        searchParameters.rowName ?: "",
        searchParameters.searchKeyword
    )

    val dao: AchievementDao = appDatabase.achievementDao()

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, BadgeEntity>
    ): MediatorResult {
        // These counts are only logged, before and after any clearing.
        val allKeys = dao.countRemoteKeys()
        val key = dao.countRemoteKeys(keyValue)
        LogCat.d(TAG, "All keys: $allKeys, $keyValue count: $key")

        // The flag is reset before clearing, so only the first load of this instance removes keys
        // for keyValue and later loads keep them.
        if (clearKeysOnLoad) {
            clearKeysOnLoad = false
            dao.clearRemoteKeys(keyValue)

            val allKeys2 = dao.countRemoteKeys()
            val key2 = dao.countRemoteKeys(keyValue)
            LogCat.d(TAG, "All keys: $allKeys2, $keyValue count: $key2")
        }

        // Temporary data store key under which the full list of badges is kept
        val temporaryKey =
            ((searchParameters.viewType ?: "Generic") + "_" + searchParameters.accountId)

        // The mutex lives in the companion object, so the check-then-add on the temporary store
        // runs for one mediator at a time and the same account is not fetched twice at once.
        mutex.withLock {
            if (TemporaryDataStore.getObject(temporaryKey) == null) {
                // Search parameters for fetching the account's badges
                val params = GenericSearchParameters(
                    searchParameters.accountId,
                    contentTypes = searchParameters.contentTypes,
                    rowName = searchParameters.rowName,
                    viewType = searchParameters.viewType,
                    connectionAccountId = searchParameters.accountId,
                    createdContent = null
                )
                // A single getItems call supplies the full list; connectionAccountId is set to
                // accountId here.
                val userItemResults: List<BadgeEntity> =
                    getItems(params)

                // The cached list outlives this mediator, so later loads and other instances with
                // the same temporary key reuse it without fetching.
                TemporaryDataStore.addObject(temporaryKey, userItemResults)
            }
        }

        // Work out which page to load from the stored remote keys
        val page = when (loadType) {
            // nextKey minus one gives the anchor item's page, e.g. nextKey 3 gives page 2; with no
            // stored key the load starts at DEFAULT_PAGE_INDEX.
            LoadType.REFRESH -> {
                loadedOnce = false
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                remoteKeys?.nextKey?.minus(1) ?: DEFAULT_PAGE_INDEX
            }
            // Without any key for the first item, this returns Success with the end not reached;
            // with a key whose prevKey is null, it reports the end.
            LoadType.PREPEND -> {
                val remoteKeys = getRemoteKeyForFirstItem(state)
                remoteKeys?.prevKey
                    ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
            }
            // Handled the same way as PREPEND, using the last item's nextKey.
            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                remoteKeys?.nextKey
                    ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
            }
        }

        // A missing cache entry yields an empty list rather than a failure.
        return try {
            var nextList: List<BadgeEntity> =
                TemporaryDataStore.getObjectAs(temporaryKey) ?: emptyList()

            // TODO Add sorting by completed, in-progress, etc.

            nextList = nextList.map { it.copy(key = keyValue) }

            // Filter our list by progress/completed if necessary
            if (searchParameters.inProgressOnly && searchParameters.inProgressIncludesCompleted) {
                // With both flags set, completed badges count as in progress; with inProgressOnly
                // alone, completed ones are dropped; otherwise no filter applies.
                nextList = nextList.filter { it.isProgressed() || it.isCompleted() }
            } else if (searchParameters.inProgressOnly) {
                nextList = nextList.filter { !it.isCompleted() && (it.isProgressed()) }
            }

            // -1 means no single achievement is selected, so the list is left in cache order.
            if (searchParameters.achievementId != -1L) {
                // Fetch our achievement tiers, so we can sort the badges based on the order of the tiers
                val achievement = achievementRepository.fetchAchievement(
                    accountId = searchParameters.connectionAccountId,
                    achievementId = searchParameters.achievementId
                )
                val tiers = achievement?.tiers
                // When the achievement or its tiers cannot be found, the list becomes empty and
                // nothing is written.
                if (tiers.isNullOrEmpty()) {
                    nextList = emptyList()
                } else {
                    // indexOf gives each badge its tier's position, e.g. tierIds [7, 3] puts tier
                    // 7 in group 0 and tier 3 in group 1, while tier 9 gets -1 and is dropped by
                    // the filter below; order inside a group is kept.
                    val tierIds = tiers.mapNotNull { it.achievementTierId }
                    LogCat.d(TAG, "Achievement Tier Names: ${tiers.map { it.title }}")

                    // Group badges by their index in tierIds
                    val grouped = nextList.groupBy { badge ->
                        tierIds.indexOf(badge.achievementTierId)
                    }

                    // Sort by the tier index, then flatten
                    val sorted = grouped
                        .filter { it.key >= 0 } // Filter out tiers not in our IDs
                        .toSortedMap()
                        .values
                        .flatten()

                    nextList = sorted
                    LogCat.d(TAG, "Final list (sorted): ${nextList.map { it.title }}")
                }
            }

            // All badges are loaded at once, so there is never a further page
            val atEndOfData = true

            LogCat.d(TAG, "Total user result count: ${nextList.size}")


            // An empty list writes nothing but still reports Success with the end reached.
            if (nextList.size > 0) {
                // Keys and badges are written in one transaction, so readers never see badges
                // without their keys.
                appDatabase.withTransaction {
                    // Page 0 gets no previous key and page 2 gets 1; nextKey is always null
                    // because atEndOfData is true.
                    val prevKey = if (page == DEFAULT_PAGE_INDEX) null else page - 1
                    val nextKey = if (atEndOfData) null else page + 1

                    // Each badge gets one key row, identified by its achievementTierId and this
                    // list's keyValue.
                    val remoteKeys = nextList.map { item ->
                        RemoteBadgeKeys(
                            badgeId = item.achievementTierId,
                            badgeKey = keyValue,
                            prevKey = prevKey,
                            nextKey = nextKey,
                        )
                    }

                    dao.insertRemoteKeys(remoteKeys = remoteKeys)
                    dao.insertList(list = nextList)
                }
            }

            MediatorResult.Success(
                endOfPaginationReached = atEndOfData
            )
        } catch (exception: IOException) {
            // Any failure, including from the repository or database, becomes an Error result for
            // Paging to show.
            MediatorResult.Error(exception)
        } catch (exception: Throwable) {
            MediatorResult.Error(exception)
        }
    }

    private suspend fun getAllItems(searchParameters: GenericSearchParameters): List<BadgeEntity> {
        var parameters = searchParameters

        var total = 0
        val returnValues: ArrayList<BadgeEntity> = ArrayList()

        var currentPage: List<BadgeEntity> = listOf()
        do {
            currentPage = getItems(parameters)


        total += currentPage.size

        returnValues.addAll(currentPage)

        } while (currentPage.isNotEmpty())
        return returnValues
    }

    /**
     * Fetches achievements with onlyComplete set, keeps only progressed and published ones, and
     * converts each into a BadgeEntity tagged with keyValue.
     */
    private suspend fun getItems(key: IBadgeSearchParameters): List<BadgeEntity> {
        val allAchievements = achievementRepository.fetchUserAchievements(
            accountId = key.accountId,
            connectionAccountId = key.connectionAccountId,
            contentTypes = key.contentTypes,
            onlyComplete = true
        )

        val results = allAchievements.filter { it.isProgressed() && it.isPublished }
        return results.map { BadgeEntity.fromBadge(it, keyValue) }
    }

    /**
     * Returns null when there is no anchor position or the closest item has no achievementTierId.
     */
    private suspend fun getRemoteKeyClosestToCurrentPosition(
        state: PagingState<Int, BadgeEntity>
    ): RemoteBadgeKeys? {
        return state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.achievementTierId?.let { id ->
                dao.remoteKeysById(id = id, key = keyValue)
            }
        }
    }

    /**
     * Uses the first item of the first non-empty loaded page, so empty pages at the start are
     * skipped.
     */
    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, BadgeEntity>): RemoteBadgeKeys? {
        return state.pages
            .firstOrNull { page ->
                page.data.isNotEmpty()
            }?.data?.firstOrNull()?.let { item ->
                dao.remoteKeysById(
                    id = item.achievementTierId,
                    key = keyValue
                )
            }
    }

    /**
     * Mirrors the first-item lookup from the end of the loaded pages.
     */
    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, BadgeEntity>): RemoteBadgeKeys? {
        return state.pages
            .lastOrNull { page ->
                page.data.isNotEmpty()
            }?.data?.lastOrNull()?.let { item ->
                dao.remoteKeysById(
                    id = item.achievementTierId,
                    key = keyValue
                )
            }
    }

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
        val TAG: String = BadgeRemoteMediator::class.java.simpleName
        /**
         * Shared by every BadgeRemoteMediator, whatever its search parameters.
         */
        val mutex = Mutex()
    }
}
