package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route]
 * "NotificationList". Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface INavigateToNotificationList {
    /**
     * The Long is the only input; this interface defines no other state for the list.
     */
    val toNotificationList: (Long) -> Unit
}
