/*
 * Wraps a mutable list of notification items as a single model.
 */
package com.altazo.app_common.datamodel.stories

data class StoryNotificationModel(
    val items: MutableList<NotificationItem>
)
