/*
 * Reduces notifications to parcelable entities that keep only the id, either one at a time or for
 * a whole list.
 */
package com.altazo.app_common.datamodel.notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationEntity(val id: Long) : Parcelable {



    companion object {
        fun toNotificationEntityList(
            notifications : List<Notification>
        ): List<NotificationEntity> {
            // The output keeps the input order and any duplicates, and an empty input gives an
            // empty list.
            val data = ArrayList<NotificationEntity>()

            notifications.forEach {
                data.add(toNotificationEntity(it))
            }

            return data
        }

        fun toNotificationEntity(notification : Notification): NotificationEntity {
            return NotificationEntity(notification.id)
        }
    }
}
