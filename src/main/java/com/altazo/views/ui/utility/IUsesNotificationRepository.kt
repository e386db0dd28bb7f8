package com.altazo.views.ui.utility

import com.altazo.app_common.repository.notification.NotificationRepository

/**
 * Simple interface which indicates that the component requires an instance
 * of [NotificationRepository].
 */
interface IUsesNotificationRepository {

    /**
     * Implementers expose the repository here so shared code can reach notifications.
     */
    val notificationRepository: NotificationRepository?
}
