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

    override fun getRefreshKey(state: PagingState<NotificationSourceKey, NotificationSourceItem>): NotificationSourceKey? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            val anchorPageIndex = state.pages.indexOf(anchorPage)
            state.pages.getOrNull(anchorPageIndex + 1)?.prevKey
                ?: state.pages.getOrNull(anchorPageIndex - 1)?.nextKey
        }
    }

    override suspend fun load(params: LoadParams<NotificationSourceKey>): LoadResult<NotificationSourceKey, NotificationSourceItem> {
        val key = params.key ?: NotificationSourceKey()
        val returnedData = mutableListOf<Notification>()

        returnedData.addAll(
            notificationRepository.fetchNotifications(
                key.toString(),
                key.userId,
                key.start,
                params.loadSize,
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

        // attempts to recover from failures retrying 3 times
        if (returnedData.isEmpty() && retryTest++ < MAX_RETRIES) {
            return LoadResult.Error(Exception("Error loading Notifications"))
        }

        if (returnedData.isNotEmpty()) {
            retryTest = 0
        }

        // Keys are offsets; for example, start 40 with 20 results gives a previous start of 20 and
        // a next start of 60, with no previous key at start 0.
        return LoadResult.Page(
            returnedData.map { NotificationSourceItem(it) },
            if (key.start == 0) null else key - returnedData.size,
            if (returnedData.size > 0) key + returnedData.size else null
        )
    }
}
