/*
 * Describes one notification page request: which user, which filters and where in the list to
 * start. Only start changes between pages. plus and minus build a new key with the offset shifted
 * and pass every other field through as is, so the filter lists are shared by reference. toString
 * turns the filters into one comma-joined string.
 */
package com.altazo.app_common.paging.notification

import android.location.Location
import com.altazo.sdk.enums.Conduits
import com.altazo.sdk.enums.EVENTS

class NotificationSourceKey(
    var userId: Long = -1,
    var start: Int = 0,
    val returnReadMessages: Boolean = true,
    val markAsRead: Boolean = true,
    val returnSent: Boolean = false,
    val connectionAccountId: Long? = null,
    val eventTypes: List<EVENTS>? = null,
    val contentIds: List<Long>? = null,
    val contentTypes: List<Long>? = null,
    val parentIds: List<Long>? = null,
    val parentTypes: List<String>? = null,
    val keyword: String? = null,
    val fromDate: Long? = null,
    val locationFilter: Location? = null,
    val actionCategory: String? = null,
    val conduits: List<Conduits>? = null
) {
    /**
     * Returns a new key and leaves this one unchanged. For example, a key with start 20 plus 10
     * gives start 30 with the same filters.
     */
    operator fun plus(increment: Int): NotificationSourceKey {
        return NotificationSourceKey(
            userId,
            start + increment,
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
            locationFilter,
            actionCategory,
            conduits
        )
    }

    /**
     * Works like plus in reverse and applies no lower bound, so start 5 minus 10 gives -5.
     */
    operator fun minus(decrement: Int): NotificationSourceKey {
        return NotificationSourceKey(
            userId,
            start - decrement,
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
            locationFilter,
            actionCategory,
            conduits
        )
    }

    /**
     * Leaves start out, so keys for different pages of the same query print alike. A null
     * connectionAccountId prints as an empty field, and any other null value prints as the text
     * null. Commas inside joined lists are the same as the field separators.
     */
    override fun toString(): String {
        return listOf(
            userId,
            returnReadMessages,
            markAsRead,
            returnSent,
            connectionAccountId ?: "",
            eventTypes?.joinToString(","),
            contentIds?.joinToString(","),
            contentTypes?.joinToString(","),
            parentIds?.joinToString(","),
            parentTypes?.joinToString(","),
            keyword,
            fromDate,
            locationFilter?.latitude,
            locationFilter?.longitude,
            actionCategory,
            conduits?.joinToString(",")
        ).joinToString(",")
    }
}
