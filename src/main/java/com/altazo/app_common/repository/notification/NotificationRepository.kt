/*
 * Wraps two network clients behind one repository, forwarding most calls unchanged to
 * NotificationClient or NotificationSettingsClient and filling some defaults: the last known
 * location, the device id and the app key. The one stateful path is fetchNotifications. It keeps a
 * growing list of notifications per caller-chosen key in notificationCache, serves later pages out
 * of those lists, and uses addFromCache to copy a window of a list. clearCache empties every key.
 * A companion helper builds a BlockedNotificationResponse in memory without any network call.
 */
package com.altazo.app_common.repository.notification

import android.location.Location
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.notification.Notification
import com.altazo.app_common.network.NotificationClient
import com.altazo.app_common.network.NotificationSettingsClient
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.enums.BlockedNotificationApiMap
import com.altazo.sdk.enums.Conduits
import com.altazo.sdk.enums.CronType
import com.altazo.sdk.enums.EVENTS
import com.altazo.sdk.enums.PushEnvironment
import com.altazo.sdk.enums.PushType
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.responses.BlockedNotificationListResponse
import com.altazo.sdk.responses.BlockedNotificationResponse
import com.altazo.sdk.responses.BlockedNotificationSearchResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.WrappedScheduledNotificationFullResponse
import com.altazo.sdk.responses.WrappedScheduledNotificationResponse
import javax.inject.Inject

/**
 * Implements IRepository through clearCache. The two injected clients do all remote work, and
 * notificationCache is the only mutable state held here.
 */
class NotificationRepository @Inject constructor(
    private val notificationClient: NotificationClient,
    private val notificationSettingsClient: NotificationSettingsClient
) : IRepository {

    companion object {
        /**
         * Sets six fields on a new BlockedNotificationResponse. The event is stored by its enum
         * name rather than the enum itself. customType and searchTags stay null when omitted.
         */
        fun createBlockedNotificationState(
            event: EVENTS,
            contentType: String,
            contentId: Long,
            state: Boolean,
            customType: String? = null,
            searchTags: String? = null
        ): BlockedNotificationResponse {
            // apply returns the receiver, so the configured object is what the function returns.
            return BlockedNotificationResponse().apply {
                blocked = state
                // The this. prefix is needed wherever the field and the parameter share a name;
                // blocked needs none because its parameter is called state.
                this.customType = customType
                this.contentId = contentId
                this.event = event.name
                this.contentType = contentType
                this.searchTags = searchTags
            }
        }
    }

    /**
     * Maps a key string (fetchNotifications defaults it to "0") to a list whose index i holds the
     * item the server returned at offset i. That alignment holds because items are appended only
     * by a fetch that starts exactly at the current list end.
     */
    val notificationCache = mutableMapOf<String, ArrayList<Notification>>()

    /**
     * Removes every key, so the next fetchNotifications for any key goes to the network again.
     */
    override fun clearCache() {
        notificationCache.clear()
    }

    /**
     * Copies up to limit items, beginning at start, from the cached list into the caller's list,
     * with the end index clamped to the list size. For example, with 25 cached, start 20 and limit
     * 10, the end is min(30, 25) = 25 and five items (20 to 24) are copied.
     */
    private fun addFromCache(
        key: String,
        start: Int,
        limit: Int,
        notifications: MutableList<Notification>
    ) {
        // Nothing to copy when the cached list does not reach past start
        if ((notificationCache[key]?.size ?: -1) > start) {
            val subListIndex = (start + limit).coerceAtMost(notificationCache[key]?.size ?: 0)
            // addAll copies the sublist's elements into the caller's list, so the returned list
            // does not change when the cache grows later.
            notificationCache[key]?.subList(start, subListIndex)
                ?.let { notifications.addAll(it) }
        }
    }

    /**
     * A pure pass-through to notificationClient. The location default is read from
     * AppCommonApplication.lastLocation on each call, since default arguments are evaluated at
     * call time.
     */
    suspend fun fetchNotificationCount(
        recipientUserId: Long,
        maxDisplayValue: Int = 99,
        connectionAccountId: Long? = null,
        eventTypes: List<EVENTS>? = null,
        contentIds: List<Long>? = null,
        contentTypes: List<Long>? = null,
        parentIds: List<Long>? = null,
        parentTypes: List<String>? = null,
        keyword: String? = null,
        fromDate: Long? = null,
        location: Location? = AppCommonApplication.lastLocation,
        actionCategory: String? = null,
        conduits: List<Conduits>? = null
    ) = notificationClient.fetchNotificationCount(
        recipientUserId,
        maxDisplayValue,
        connectionAccountId,
        eventTypes,
        contentIds,
        contentTypes,
        parentIds,
        parentTypes,
        keyword,
        fromDate,
        location,
        actionCategory,
        conduits
    )

    // Serves the page from the cache when it already holds it, otherwise fetches it and appends it to the cache
    suspend fun fetchNotifications(
        key: String = "0",
        accountId: Long,
        start: Int,
        limit: Int,
        returnReadMessages: Boolean = true,
        markAsRead: Boolean = true,
        returnSent: Boolean = false,
        connectionAccountId: Long? = null,
        eventTypes: List<EVENTS>? = null,
        contentIds: List<Long>? = null,
        contentTypes: List<Long>? = null,
        parentIds: List<Long>? = null,
        parentTypes: List<String>? = null,
        keyword: String? = null,
        fromDate: Long? = null,
        location: Location? = AppCommonApplication.lastLocation,
        actionCategory: String? = null,
        conduits: List<Conduits>? = null
    ): List<Notification> {
        // A new list is built on every call, so callers never hold the cached ArrayList itself.
        // Only key and start decide whether the cache is used; accountId and the filter arguments
        // are not compared, so calls that need different results must use different keys.
        val notifications = ArrayList<Notification>()
        // Fetched items are appended to the end of the cached list only when start equals the
        // cached size, so the cache position matches the server offset; a page past the cached
        // size is returned without caching. With 20 cached, start 20 and limit 20 fetch once and return items
        // 20 to 39; a missing key yields -1 here, so any start of zero or more goes to the
        // network.
        if ((notificationCache[key]?.size ?: -1) > start) {
            // A cache hit makes no network call, even when the cache ends before start + limit.
            // For example, with 30 cached, start 25 and limit 10, only five items come back.
            addFromCache(key, start, limit, notifications)
            return notifications
        }
        // Creating the empty list before the fetch makes the size checks below see 0 rather than
        // null for a new key.
        if (notificationCache[key] == null) {
            notificationCache[key] = ArrayList()
        }
        // The fetched page is kept in its own list so it can either be returned directly or
        // appended to the cache.
        val fetched = ArrayList<Notification>()
        fetched.addAll(
            notificationClient.fetchNotifications(
                accountId,
                start,
                limit,
                returnReadMessages,
                markAsRead,
                returnSent,
                connectionAccountId,
                eventTypes,
                contentIds,
                contentTypes,
                parentIds,
                parentTypes,
                keyword,
                fromDate,
                location,
                actionCategory,
                conduits
            )
        )
        // Handles a gap: the requested start lies beyond the cached end, for example 20 cached and
        // start 40. Appending here would break the index-to-offset alignment, so the page is
        // returned uncached. For a new key the size is 0, so only start 0 seeds the cache.
        if (start > (notificationCache[key]?.size ?: 0)) {
            notifications.addAll(fetched)
            return notifications
        }
        // Reached only when start equals the cached size, so the window read back by addFromCache
        // covers exactly the fetched items. For example, with 0 cached, start 0 and limit 20, a
        // server reply of 12 items grows the cache to 12 and returns items 0 to 11. An empty reply
        // leaves the cache unchanged and returns an empty list.
        notificationCache[key]?.addAll(fetched)
        addFromCache(key, start, limit, notifications)
        return notifications
    }

    /**
     * A pass-through that defaults pushType to GCM. The location default is read from lastLocation
     * at call time.
     */
    suspend fun registerNotificationToken(
        accountId: Long,
        token: String,
        active: Boolean = true,
        pushType: PushType = PushType.GCM,
        environment: PushEnvironment? = null,
        location: Location? = AppCommonApplication.lastLocation
    ) = notificationClient.registerNotificationToken(
        accountId,
        token,
        active,
        pushType,
        environment,
        location
    )

    /**
     * deviceId and appKey default to the values held by notificationClient.altazo. latitude and
     * longitude come from the same lastLocation read and are both null when it is null.
     */
    suspend fun sendNotification(
        deviceId: String = notificationClient.altazo.deviceId,
        accountId: Long,
        receiverAccountIds: List<Long>,
        includeFriendGroup: Boolean? = null,
        appKey: String = notificationClient.altazo.appKey,
        eventType: EVENTS? = null,
        conduit: Conduits = Conduits.MOBILE_NOTIFICATION,
        contentId: Long? = null,
        contentName: String? = null,
        contentType: String? = null,
        parentId: Long? = null,
        parentType: String? = null,
        actionCategory: String? = null,
        deepLinkURI: String? = null,
        subject: String? = null,
        customMessage: String? = null,
        friendOnlyAPNS: Boolean? = null,
        latitude: Double? = AppCommonApplication.lastLocation?.latitude,
        longitude: Double? = AppCommonApplication.lastLocation?.longitude
    ): AltazoResponse = notificationClient.sendNotification(
        deviceId,
        accountId,
        receiverAccountIds,
        includeFriendGroup,
        appKey,
        eventType,
        conduit,
        contentId,
        contentName,
        contentType,
        parentId,
        parentType,
        actionCategory,
        deepLinkURI,
        subject,
        customMessage,
        friendOnlyAPNS,
        latitude,
        longitude
    ) ?: AltazoResponse()

    /**
     * Forwards every argument, nulls included, so the settings client decides how omitted filters,
     * sorting and paging are treated.
     */
    suspend fun fetchBlockedNotifications(
        accountId: Long,
        searchTags: List<String>? = null,
        events: List<String>? = null,
        conduits: List<Conduits>? = null,
        customTypes: List<String>? = null,
        contentTypes: List<String>? = null,
        contentIds: List<Long>? = null,
        sortField: BlockedNotificationApiMap? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null
    ): BlockedNotificationSearchResponse {
        // Named arguments keep the eleven values matched by name rather than by position.
        return notificationSettingsClient.fetchBlockedNotifications(
            accountId = accountId,
            searchTags = searchTags,
            events = events,
            conduits = conduits,
            customTypes = customTypes,
            contentTypes = contentTypes,
            contentIds = contentIds,
            sortField = sortField,
            descending = descending,
            start = start,
            limit = limit
        )
    }

    /**
     * The data string is passed through as given and is not parsed or checked here.
     */
    suspend fun updateBlockedNotifications(
        accountId: Long,
        data: String
    ): BlockedNotificationListResponse {
        return notificationSettingsClient.updateBlockedNotifications(accountId, data = data)
    }

    /**
     * Only accountId, name, type and message are required. The appKey default is read from
     * notificationClient.altazo when the call is made, and every other omitted field is forwarded
     * as null.
     */
    suspend fun createScheduledNotification(
        accountId: Long,
        name: String,
        type: Conduits,
        message: String,
        contentId: Long? = null,
        contentName: String? = null,
        contentType: String? = null,
        parentId: Long? = null,
        parentType: String? = null,
        appKey: String = notificationClient.altazo.appKey,
        groupingId: String? = null,
        connectionGroupIds: List<Long>? = null,
        connectionAccountIds: List<Long>? = null,
        audienceId: Long? = null,
        audienceIds: List<Long>? = null,
        albumIds: List<Long>? = null,
        reportId: Long? = null,
        reportParams: String? = null,
        endpointURL: String? = null,
        payload: String? = null,
        scheduledDate: Long? = null,
        startDate: Long? = null,
        endDate: Long? = null,
        cronExpression: String? = null,
        cronType: CronType? = null,
        metaData: String? = null,
        conditionalInput: String? = null,
        templateType: String? = null,
        visibility: Visibility? = null,
        active: Boolean? = null,
        sendNow: Boolean? = null,
        eventType: EVENTS? = null,
        deepLinkURI: String? = null,
        sendToAll: Boolean? = null
    ): WrappedScheduledNotificationFullResponse = notificationClient.createScheduledNotification(
        accountId = accountId,
        name = name,
        type = type,
        message = message,
        contentId = contentId,
        contentName = contentName,
        contentType = contentType,
        parentId = parentId,
        parentType = parentType,
        appKey = appKey,
        groupingId = groupingId,
        connectionGroupIds = connectionGroupIds,
        connectionAccountIds = connectionAccountIds,
        audienceId = audienceId,
        audienceIds = audienceIds,
        albumIds = albumIds,
        reportId = reportId,
        reportParams = reportParams,
        endpointURL = endpointURL,
        payload = payload,
        scheduledDate = scheduledDate,
        startDate = startDate,
        endDate = endDate,
        cronExpression = cronExpression,
        cronType = cronType,
        metaData = metaData,
        conditionalInput = conditionalInput,
        templateType = templateType,
        visibility = visibility,
        active = active,
        sendNow = sendNow,
        eventType = eventType,
        deepLinkURI = deepLinkURI,
        sendToAll = sendToAll
    )

    /**
     * A pass-through that takes accountId first, then the scheduled notification id.
     */
    suspend fun getScheduledNotification(
        accountId: Long,
        scheduledNotificationId: Long
    ): WrappedScheduledNotificationResponse =
        notificationClient.getScheduledNotification(accountId, scheduledNotificationId)

    /**
     * deleteByGroupingId is forwarded as null unless the caller sets it.
     */
    suspend fun deleteScheduledNotification(
        accountId: Long,
        scheduledNotificationId: Long,
        deleteByGroupingId: Boolean? = null
    ): AltazoResponse = notificationClient.deleteScheduledNotification(
        accountId,
        scheduledNotificationId,
        deleteByGroupingId
    )

    /**
     * Unlike getScheduledNotification and deleteScheduledNotification, this takes
     * scheduledNotificationId before accountId, and all arguments go to the client positionally in
     * this order. connectionGroupIds and connectionAccountIds are Strings here, whereas
     * createScheduledNotification takes lists. appKey defaults to null here instead of the
     * client's app key.
     */
    suspend fun updateScheduledNotification(
        scheduledNotificationId: Long,
        accountId: Long,
        name: String? = null,
        type: Conduits? = null,
        message: String? = null,
        payload: String? = null,
        contentId: Long? = null,
        contentName: String? = null,
        contentType: String? = null,
        parentId: Long? = null,
        parentType: String? = null,
        appKey: String? = null,
        groupingId: String? = null,
        connectionGroupIds: String? = null,
        connectionAccountIds: String? = null,
        albumIds: List<Long>? = null,
        audienceId: Long? = null,
        audienceIds: List<Long>? = null,
        reportId: Long? = null,
        reportParams: String? = null,
        endpointURL: String? = null,
        scheduledDate: Long? = null,
        startDate: Long? = null,
        endDate: Long? = null,
        cronExpression: String? = null,
        cronType: CronType? = null,
        metaData: String? = null,
        conditionalInput: String? = null,
        templateType: String? = null,
        visibility: Visibility? = null,
        active: Boolean? = null,
        errorMessage: String? = null,
        status: String? = null,
        updateByGroupingId: Boolean? = null,
        sendNow: Boolean? = null,
        eventType: EVENTS? = null,
        deepLinkURI: String? = null,
        sendToAll: Boolean? = null
    ): WrappedScheduledNotificationFullResponse = notificationClient.updateScheduledNotification(
        scheduledNotificationId,
        accountId,
        name,
        type,
        message,
        payload,
        contentId,
        contentName,
        contentType,
        parentId,
        parentType,
        appKey,
        groupingId,
        connectionGroupIds,
        connectionAccountIds,
        albumIds,
        audienceId,
        audienceIds,
        reportId,
        reportParams,
        endpointURL,
        scheduledDate,
        startDate,
        endDate,
        cronExpression,
        cronType,
        metaData,
        conditionalInput,
        templateType,
        visibility,
        active,
        errorMessage,
        status,
        updateByGroupingId,
        sendNow,
        eventType,
        deepLinkURI,
        sendToAll
    )
}
