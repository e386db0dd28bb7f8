package com.altazo.app_common.paging.topic

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.room.withTransaction

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.topic.TopicEntity
import com.altazo.app_common.paging.BaseRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.paging.GenericSearchParameters
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.helpers.LogCat

import java.io.IOException

import javax.inject.Inject

import kotlin.math.min

@OptIn(ExperimentalPagingApi::class)
class TopicRemoteMediator @Inject constructor(
    private val contentRepository: ContentRepository,
    val dbHelper: DatabaseHelper,
    val useTempDb: Boolean = false,
    val loadAll: Boolean = false,
    val searchParameters: GenericSearchParameters,
    private var clearKeysOnLoad: Boolean = true,
    var customContentCheck: ((Content) -> Boolean)?,
) : BaseRemoteMediator<Int, TopicEntity>() {

    companion object {
        val TAG: String = this::class.java.simpleName
        const val DEFAULT_PAGE_INDEX = 0
        val TopicsDefaultSortField = Constants.defaultAlbumSortField
    }

    // With loadAll, everything is fetched on the first load; later loads only end pagination
    private var loadedOnce = false
    val appDatabase = if (useTempDb == true) dbHelper.getTempDatabase() else dbHelper.getAppDatabase()
    val keyValue = generateRemoteKeyValue(
        searchParameters.viewType,
        searchParameters.rowName,
        searchParameters.searchKeyword,
    )
    val dao = appDatabase.topicDao()


    override suspend fun load(loadType: LoadType, state: PagingState<Int, TopicEntity>): MediatorResult {
        val indexCounter = DEFAULT_PAGE_INDEX
        val keyCount = dao.countRemoteTopicKeys()
        val currentKey = dao.countRemoteTopicKeys(keyValue)
        LogCat.d("javaClass", "All keys: ${keyCount}, ${keyValue} count: ${currentKey}")

        // Keys for this search are cleared only on the first load of this mediator, so pages saved
        // by an earlier search with the same key value do not steer the first refresh.
        if (clearKeysOnLoad == true) {
            clearKeysOnLoad = false
            dao.clearRemoteTopicKeys(keyValue)

            val keyCount = dao.countRemoteTopicKeys()
            val currentKey = dao.countRemoteTopicKeys(keyValue)
            LogCat.d("javaClass", "All keys: ${keyCount}, ${keyValue} count: ${currentKey}")

        }

        val page = when (loadType) {
            LoadType.REFRESH -> {
                // Refresh resets loadedOnce so that a loadAll refresh fetches the full list again.
                loadedOnce = false
                (getRemoteKeyClosestToCurrentPosition(state)?.nextKey?.minus(1)) ?: indexCounter
            }
            LoadType.PREPEND -> {
                val remoteKeys = getRemoteKeyForFirstItem(state)
                // A missing prevKey on a known item means the first page is already loaded, so
                // pagination ends; with no key at all the result depends on whether indexCounter
                // differs from page 0.
                remoteKeys?.prevKey ?: return MediatorResult.Success(
                    endOfPaginationReached = remoteKeys != null || indexCounter != DEFAULT_PAGE_INDEX
                )
            }
            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                val nextKey = remoteKeys?.nextKey ?: return MediatorResult.Success(
                    endOfPaginationReached = remoteKeys != null || indexCounter != DEFAULT_PAGE_INDEX
                )

                nextKey
            }

        }


        return try {
            var endOfPaginationReached = false

            var topicList: List<TopicEntity>

            val pageSize = state.config.pageSize

            // Determine the offset of the first item to be loaded
            var offset = page.times(state.config.pageSize)

            // Determine how many items to request
            var limit = pageSize

            if (loadAll) {
                // With loadAll the first load fetches every item, so any later append or prepend
                // only reports the end.
                if (loadedOnce) {
                    endOfPaginationReached = true
                    topicList = emptyList()
                } else {
                    loadedOnce = true
                    // Lets just load all items
                    topicList = getAllItems(searchParameters)
                }
            } else {
                // No allowed item count means unlimited
                val maxItemCount = searchParameters.maxItemCount
                if (maxItemCount != null) {
                    // We have a max limit so lets calculate the largest size
                    // that we can pull from the server without
                    // exceeding the maxItemCount

                    // So the max we can pull from the server is
                    // the amount of items left to pull before we hit max
                    limit = min(pageSize, maxItemCount - offset);
                    if (limit <= 0) {
                        return MediatorResult.Success(endOfPaginationReached = true)
                    }
                }


                topicList = ArrayList()
                var publicResult = getItems(searchParameters, offset, limit)
                while (true) {
                    topicList.addAll(
                        publicResult
                            .filter { if (customContentCheck != null) customContentCheck!!.invoke(it) else true }
                            .map {
                                        TopicEntity.fromContent(it)
                            }
                    )
                    // The offset advances by the requested limit, not by the items returned, so
                    // the next request starts after the whole window asked for.
                    offset += limit
                    // The batch ends when the server returns nothing or enough filtered items for
                    // one page are gathered; pagination ends only on an empty server response or
                    // at maxItemCount, so a short but non-empty batch still yields a next key.
                    val reachedMax = maxItemCount != null && offset >= maxItemCount
                    if (publicResult.isEmpty() || topicList.size >= limit || reachedMax) {
                        endOfPaginationReached = publicResult.isEmpty() || reachedMax
                        break
                    }
                    publicResult = getItems(searchParameters, offset, if (maxItemCount != null) min(limit, maxItemCount - offset) else limit)
                }

                // Items are ordered by topicOrder only inside this page, not across pages.
                topicList = topicList.sortedBy { song ->
                    song.topicOrder
                }
            }

            LogCat.d(
                TAG, "Total user result count: ${topicList.size}"
            )



            // Keys and topics are written in one transaction so that a paging lookup never finds
            // topics without their keys.
            appDatabase.withTransaction {

                // Page 0 has no previous key, which ends prepending at the top of the list.
                val prevKey = if (page == DEFAULT_PAGE_INDEX) null else page.minus(1)
                // Every item of a page gets the same keys, so any item can locate its neighbouring
                // pages. The next page starts after the last window this load fetched, since a page
                // whose items were filtered out may have taken several windows.
                val nextKey = if (endOfPaginationReached) null else maxOf(page.plus(1), offset / pageSize)

                val itemKeyList = topicList.map { entity ->

                    RemoteTopicKeys(
                        topicId = entity.externalId,
                        topicKey = keyValue,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )

                }

                dao.insertRemoteKeys(itemKeyList)

                dao.insertTopicList(topicList)
            }

            MediatorResult.Success(
                endOfPaginationReached = endOfPaginationReached
            )
        } catch (exception: IOException) {
            MediatorResult.Error(exception)
        } catch (exception: Throwable) {
            // Any other failure is also returned as an error result rather than thrown, so the
            // paging stream stays alive.
            MediatorResult.Error(exception)
        }
    }

    private suspend fun getAllItems(
        searchParameters: GenericSearchParameters
    ):  List<TopicEntity> {
        // Get all items within the total item count
        val contentList: ArrayList<TopicEntity> = ArrayList()


        var offset = 0
        var maxBatchSize = 100
        // The loop runs until the server returns an empty batch; offset advances by the
        // fetched count, so filtered-out items still move the window forward.
        do {
            val maxItemCount = searchParameters.maxItemCount
            maxBatchSize = if (maxItemCount != null) {
                // The batch size only shrinks as offset nears maxItemCount and is never raised
                // again, so once the max is reached later requests ask for zero or fewer items.
                min(maxBatchSize, maxItemCount - offset)
            } else {
                maxBatchSize
            }
            val fetched = getItems(searchParameters, offset, maxBatchSize)
            val result = fetched
                .filter { if (customContentCheck != null) customContentCheck!!.invoke(it) else true }
                .map {
                    TopicEntity.fromContent(it)
                }
                offset += fetched.size
                contentList.addAll(result)
        } while (fetched.isNotEmpty())

        // Sort the aggregated content by order
        return contentList.sortedBy { song ->
            song.topicOrder
        }
    }


    private suspend fun getItems(
        key: GenericSearchParameters, start: Int, limit: Int
    ): List<Content> {

        var searchSortField = key.sortField?.let { sort ->
            AlbumApiMap.valueOfOrNull(sort)
        }


        // An unknown or missing sort field falls back to the default album sort field.
        if (searchSortField == null) {
            searchSortField = TopicsDefaultSortField
        }


        val result = contentRepository.fetchContentList(
            accountId = key.accountId,
            start = start,
            limit = limit,
            contentType = key.contentTypes,
            filters = key.filters,
            albumIds = key.albumIds,
            audienceIds = key.audienceIds,
            categoryIds = key.categoryIds,
            excludeAlbumIds = key.excludeAlbumIds,
            excludeAudienceIds = key.excludeAudienceIds,
            categoryFilterIds = key.categoryFilterIds,
            keyword = key.searchKeyword,
            sortField = searchSortField,
            descending = key.descending,
            createdContent = key.createdContent
        )


        return result

    }


    /**
     * Looks up the key of the item nearest the anchor within this search's key value.
     */
    private suspend fun getRemoteKeyClosestToCurrentPosition(state: PagingState<Int, TopicEntity>): RemoteTopicKeys? {
        return state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.externalId?.let { externalId ->
                dao.remoteKeysById(externalId, keyValue)
            }
        }
    }

    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, TopicEntity>): RemoteTopicKeys? {
        return state.pages
            .firstOrNull { page ->
                page.data.isNotEmpty()
            }?.data?.firstOrNull()?.let { backupEntity ->
                dao.remoteKeysById(backupEntity.externalId, keyValue)
            }

    }

    /**
     * Uses the last item of the last non-empty page, since empty pages carry no key.
     */
    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, TopicEntity>): RemoteTopicKeys? {
        return state.pages
            .lastOrNull { page ->
                page.data.isNotEmpty()
            }?.data?.lastOrNull()?.let { backupEntity ->
                dao.remoteKeysById(backupEntity.externalId, keyValue)
            }
    }


}
