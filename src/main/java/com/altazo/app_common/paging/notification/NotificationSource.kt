/*
 * Loads pages of notifications from NotificationRepository for the Paging library, using
 * NotificationSourceKey offsets as keys. Each load passes the key's filter fields to
 * fetchNotifications, wraps the results as NotificationSourceItem, and derives the previous and
 * next keys from the offset it loaded and the count it got back. Prepend loads read the block that
 * ends at the key's start. The retryTest counter is shared across loads: it counts consecutive
 * empty results and is reset by any non-empty one.
 */
package com.altazo.app_common.paging.notification

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.altazo.app_common.datamodel.notification.Notification
import com.altazo.app_common.repository.notification.NotificationRepository
import javax.inject.Inject

class NotificationSource @Inject constructor(
    private val notificationRepository: NotificationRepository
) : PagingSource<NotificationSourceKey, NotificationSourceItem>() {
    var retryTest = 0
    val MAX_RETRIES = 3

    /**
     * A null anchor gives a null key, so load falls back to a default NotificationSourceKey().
     */
    override fun getRefreshKey(state: PagingState<NotificationSourceKey, NotificationSourceItem>): NotificationSourceKey? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // The anchor page's own nextKey minus its size, or its prevKey (its start)
            anchorPage?.let { page ->
                page.nextKey?.minus(page.data.size) ?: page.prevKey
            }
        }
    }

    override suspend fun load(params: LoadParams<NotificationSourceKey>): LoadResult<NotificationSourceKey, NotificationSourceItem> {
        val key = params.key ?: NotificationSourceKey()
        // The prepend size is capped at key.start so the prepended range never goes below offset
        // 0; with start 10 and loadSize 20 it is 10, and only those 10 are fetched.
        val prependSize = if (params is LoadParams.Prepend) minOf(key.start, params.loadSize) else 0
        val loadKey = key - prependSize
        val returnedData = mutableListOf<Notification>()

        returnedData.addAll(
            notificationRepository.fetchNotifications(
                loadKey.toString(),
                key.userId,
                loadKey.start,
                if (params is LoadParams.Prepend) prependSize else params.loadSize,
                key.returnReadMessages,
                key.markAsRead,
                key.returnSent,
                key.connectionAccountId,
                key.eventTypes,
                key.contentIds,
                key.contentTypes,
                key.parentIds,
                key.parentTypes,
                key.keyword,
                key.fromDate,
                key.locationFilter,
                key.actionCategory,
                key.conduits
            )
        )

        // An empty page ends the list
        if (returnedData.isEmpty() && retryTest++ < MAX_RETRIES) {
            // The first three consecutive empty loads return null for both keys, because retryTest
            // counts 0, 1 and 2 before the test fails. Later empty loads fall through and keep a
            // previous key when loadKey.start is not 0.
            return LoadResult.Page(data = listOf(), prevKey = null, nextKey = null)
        }

        if (returnedData.isNotEmpty()) {
            retryTest = 0
        }

        // Keys are offsets; for example, start 40 with 20 results gives a previous key of 40 (where the
        // prepended page ends) and a next start of 60, with no previous key at start 0.
        return LoadResult.Page(
            returnedData.map { NotificationSourceItem(it) },
            if (loadKey.start == 0) null else loadKey,
            if (returnedData.size > 0) loadKey + returnedData.size else null
        )
    }
}
