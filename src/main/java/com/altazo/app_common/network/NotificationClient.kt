/*
 * Wraps the SDK's notification API in suspend functions that search notifications, count them,
 * register a push token and send a notification. Each method builds a string-keyed request map
 * through add, taking the app key and device id from the injected Altazo instance, then runs the
 * blocking call on Dispatchers.IO. Any Throwable from the call is caught and treated as no
 * response. Callers therefore get an empty list, 0, false or null instead of an exception. The
 * Altazo instance is the only state the methods share.
 */
package com.altazo.app_common.network

import android.location.Location
import com.altazo.app_common.datamodel.notification.Notification
import com.altazo.common.api.IScheduledNotificationClient
import com.altazo.common.api.IAltazoClient
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.Conduits
import com.altazo.sdk.enums.EVENTS
import com.altazo.sdk.enums.PushEnvironment
import com.altazo.sdk.enums.PushType
import com.altazo.sdk.responses.AltazoResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Altazo instance comes in through the constructor and is exposed as the altazo property that
 * IAltazoClient declares.
 */
class NotificationClient @Inject constructor(
    override val altazo: Altazo
) : IAltazoClient, IScheduledNotificationClient {

    /**
     * Returns one page of at most limit notifications starting at offset start, in the order the
     * server returned them. By default read messages are included and markAsRead is sent as true,
     * so a caller that only wants to look should pass false.
     */
    suspend fun fetchNotifications(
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
        location: Location? = null,
        actionCategory: String? = null,
        conduits: List<Conduits>? = null
    ): List<Notification> {
        // executeSynchronously blocks the thread, so the whole body runs on the IO dispatcher and
        // the calling thread, such as the main thread, is not held.
        return withContext(Dispatchers.IO) {
            val request = mutableMapOf<String, Any?>()
            add(request, "appKey", altazo.appKey)
            add(request, "deviceId", altazo.deviceId)
            add(request, "accountId", accountId)
            add(request, "markAsRead", markAsRead)
            add(request, "returnReadMessages", returnReadMessages)
            add(request, "returnSent", returnSent)
            add(request, "start", start)
            add(request, "limit", limit)

            // The list of event types is sent under the singular key eventType, unlike the plural
            // keys of the other list filters.
            add(request, "eventType", eventTypes)
            add(request, "contentIds", contentIds)
            add(request, "contentTypes", contentTypes)
            add(request, "parentIds", parentIds)
            add(request, "parentTypes", parentTypes)
            add(request, "keyword", keyword)
            add(request, "fromDate", fromDate)
            add(request, "location", location)
            add(request, "actionCategory", actionCategory)
            add(request, "conduits", conduits)
            add(request, "connectionAccountId", connectionAccountId)


            // A thrown error becomes null here and then an empty list, so a network failure looks
            // the same to the caller as a search with no results.
            val response = try {
                altazo.api()
                    .notificationApi()
                    .searchNotifications(request).executeSynchronously()
            } catch (ex: Throwable) {
                null
            }

            val notifications = mutableListOf<Notification>()

            response?.let {
                // An invalid response also yields an empty list, never a partial one.
                if (it.isValid) {
                    // The iterator starts on the empty list, so each add inserts after the
                    // previous item and the order is kept; items A, B, C become notifications A,
                    // B, C.
                    val iter = notifications.listIterator()
                    it.items.forEach { item ->
                        iter.add(Notification(item))
                    }
                }
            }

            return@withContext notifications
        }
    }

    /**
     * Counts notifications that match the filters, with read and sent ones excluded and nothing
     * marked read, so it can be called repeatedly without changing state.
     */
    suspend fun fetchNotificationCount(
        accountId: Long,
        maxDisplayValue: Int = 99,
        connectionAccountId: Long? = null,


        eventTypes: List<EVENTS>? = null,
        contentIds: List<Long>? = null,
        contentTypes: List<Long>? = null,
        parentIds: List<Long>? = null,
        parentTypes: List<String>? = null,
        keyword: String? = null,
        fromDate: Long? = null,
        location: Location? = null,
        actionCategory: String? = null,
        conduits: List<Conduits>? = null
    ): Int {
        return withContext(Dispatchers.IO) {
            val request = mutableMapOf<String, Any?>()
            add(request, "appKey", altazo.appKey)
            add(request, "deviceId", altazo.deviceId)
            add(request, "accountId", accountId)
            add(request, "markAsRead", false)
            add(request, "returnReadMessages", false)
            add(request, "returnSent", false)
            // The window is offset 0 with limit maxDisplayValue + 1. With the default of 99 the
            // limit is 100. A maxDisplayValue of Int.MAX_VALUE would wrap to a negative limit.
            add(request, "start", 0)
            // Requests one more than the display cap
            add(request, "limit", maxDisplayValue + 1)

            add(request, "eventType", eventTypes)
            add(request, "contentIds", contentIds)
            add(request, "contentTypes", contentTypes)
            add(request, "parentIds", parentIds)
            add(request, "parentTypes", parentTypes)
            add(request, "keyword", keyword)
            add(request, "fromDate", fromDate)
            add(request, "location", location)
            add(request, "actionCategory", actionCategory)
            add(request, "conduits", conduits)
            add(request, "connectionAccountId", connectionAccountId)

            val response = try {
                altazo.api()
                    .notificationApi()
                    .searchNotifications(request).executeSynchronously()
            } catch (ex: Throwable) {
                null
            }

            // The result is the server's count field passed through unchanged, not the size of the
            // returned page. A failed call or an invalid response reports 0, the same as having no
            // notifications.
            return@withContext if (response != null && response.isValid) {
                response.count!!
            } else {
                0
            }
        }
    }

    /**
     * Sends the push token with its push type, GCM unless another is given. Returns true only when
     * a response came back and is valid; active = false is sent as given.
     */
    suspend fun registerNotificationToken(
        accountId: Long,
        token: String?,
        active: Boolean = true,
        pushType: PushType? = PushType.GCM,
        environment: PushEnvironment? = null,
        location: Location? = null
    ): Boolean {
        return withContext(Dispatchers.IO) {
            val request = mutableMapOf<String, Any?>()
            add(request, "deviceId", altazo.deviceId)
            add(request, "appKey", altazo.appKey)
            add(request, "accountId", accountId)
            add(request, "token", token)
            add(request, "active", active)
            add(request, "pushType", pushType)
            add(request, "environment", environment)
            add(request, "location", location)

            val response = try {
                altazo.api()
                    .notificationApi()
                    .registerNotificationToken(request)
                    .executeSynchronously()
            } catch (ex: Throwable) {
                null
            }

            return@withContext (response != null && response.isValid)
        }
    }

    /**
     * The deviceId and appKey defaults are read from the Altazo instance at each call and can be
     * overridden per call. Unlike the other methods, this one returns the raw response, so callers
     * must check isValid themselves; null means the call threw.
     */
    suspend fun sendNotification(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        receiverAccountIds: List<Long>?,
        includeFriendGroup: Boolean? = null,
        appKey: String? = altazo.appKey,
        eventType: EVENTS? = null,
        conduit: Conduits? = null,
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
        latitude: Double? = null,
        longitude: Double? = null
    ): AltazoResponse? {
        return withContext(Dispatchers.IO) {
            val request = mutableMapOf<String, Any?>()
            add(request, "deviceId", deviceId)
            add(request, "appKey", appKey)
            add(request, "accountId", accountId)
            add(request, "receiverAccountIds", receiverAccountIds)
            add(request, "includeFriendGroup", includeFriendGroup)
            add(request, "eventType", eventType)
            add(request, "conduit", conduit)
            add(request, "contentId", contentId)
            add(request, "contentName", contentName)
            add(request, "contentType", contentType)
            add(request, "parentId", parentId)
            add(request, "parentType", parentType)
            add(request, "actionCategory", actionCategory)
            add(request, "deepLinkURI", deepLinkURI)
            add(request, "subject", subject)
            add(request, "customMessage", customMessage)
            add(request, "friendOnlyAPNS", friendOnlyAPNS)
            add(request, "latitude", latitude)
            add(request, "longitude", longitude)

            val response = try {
                altazo.api()
                    .notificationApi()
                    .sendNotification(request)
                    .executeSynchronously()
            } catch (ex: Throwable) {
                null
            }

            return@withContext response
        }
    }

}
