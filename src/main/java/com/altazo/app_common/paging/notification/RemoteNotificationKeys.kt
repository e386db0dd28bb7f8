package com.altazo.app_common.paging.notification

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The pages before and after one stored item of a list; notificationKey is the list (search) it belongs to.
 */
@Entity
class RemoteNotificationKeys(
    val notificationId: Long,
    val notificationKey: String?,
    val prevKey: Int?,
    val nextKey: Int?
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
