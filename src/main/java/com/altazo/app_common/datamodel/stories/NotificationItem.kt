/*
 * Pairs a notification id with its StoryNotificationType, and both fields are required.
 */
package com.altazo.app_common.datamodel.stories

data class NotificationItem(
    val id: Long,
    val type: StoryNotificationType,
)
