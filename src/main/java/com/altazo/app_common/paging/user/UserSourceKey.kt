package com.altazo.app_common.paging.user

import android.location.Location
import com.altazo.common.api.IAccountClient

/**
 * Pagination and filtering state for user queries
 * @param accountId Account ID for user data
 * @param start Starting position for pagination
 * @param keyword Search keyword for filtering users
 * @param distance Maximum distance to search
 * @param location User's current location for distance calculations
 * @param audienceIds Optional list of audience IDs for targeting
 */
class UserSourceKey(
    val accountId: Long = -1L,
    val start: Int = 0,
    val keyword: String = "",
    val distance: Double = IAccountClient.MAX_RANGE,
    val location: Location? = null,
    val audienceIds: List<Long>? = null
) {
    /**
     * Creates a new UserSourceKey with an incremented start position
     */
    fun plus(increment: Int): UserSourceKey {
        // Keeps every filter and moves only the offset, so neighbouring pages query the same
        // results.
        return UserSourceKey(
            accountId = this.accountId,
            start = this.start + increment,
            keyword = this.keyword,
            distance = this.distance,
            location = this.location,
            audienceIds = this.audienceIds
        )
    }
    
    /**
     * Creates a new UserSourceKey with a decremented start position
     */
    fun minus(decrement: Int): UserSourceKey {
        // The offset can go below zero if the decrement exceeds start.
        return UserSourceKey(
            accountId = this.accountId,
            start = this.start - decrement,
            keyword = this.keyword,
            distance = this.distance,
            location = this.location,
            audienceIds = this.audienceIds
        )
    }
}
