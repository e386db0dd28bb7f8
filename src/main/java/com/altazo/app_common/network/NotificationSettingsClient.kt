/*
 * Puts the blocked-notification calls that come from the implemented interfaces behind two suspend
 * methods whose app key defaults to the one held by the injected altazo instance. Each method
 * passes its arguments straight to an inherited call and returns that call's response unchanged.
 * No state is kept between calls, so the methods can be called in any order.
 */
package com.altazo.app_common.network

import com.altazo.common.api.INotificationClient
import com.altazo.common.api.IAltazoClient
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.BlockedNotificationApiMap
import com.altazo.sdk.enums.Conduits
import com.altazo.sdk.responses.BlockedNotificationListResponse
import com.altazo.sdk.responses.BlockedNotificationSearchResponse
import javax.inject.Inject

/**
 * altazo overrides a property declared by an implemented interface, and both calls used below come
 * from those interfaces rather than from this class.
 */
class NotificationSettingsClient @Inject constructor(
    override val altazo: Altazo
) : IAltazoClient, INotificationClient {

    /**
     * Forwards every argument unchanged to the inherited search call. appKey falls back to
     * altazo's key, and unset filters, sort and paging go through as null.
     */
    suspend fun fetchBlockedNotifications(
        accountId: Long,
        appKey: String = altazo.appKey,
        searchTags: List<String>? = null,
        events: List<String>? = null,
        conduits:  List<Conduits>? = null,
        customTypes: List<String>? = null,
        contentTypes: List<String>? = null,
        contentIds: List<Long>? = null,
        sortField: BlockedNotificationApiMap? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null,
    ): BlockedNotificationSearchResponse = searchBlockedNotifications(
        accountId = accountId,
        appKey = appKey,
        searchTags = searchTags,
        events = events,
        conduits = conduits,
        customTypes = customTypes,
        contentTypes = contentTypes,
        contentIds = contentIds,
        sortField = sortField,
        descending = descending,
        start = start,
        limit = limit,
    )

    /**
     * Hands data to the inherited create-or-update call as a single string without parsing or
     * checking it, and falls back to altazo.appKey when no key is given.
     */
    suspend fun updateBlockedNotifications(
        accountId: Long,
        appKey: String = altazo.appKey,
        data: String
    ): BlockedNotificationListResponse = createOrUpdateBlockedNotifications(
        accountId = accountId,
        appKey = appKey,
        data = data,
    )

}
