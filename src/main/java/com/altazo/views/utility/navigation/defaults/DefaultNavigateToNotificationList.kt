/*
 * Navigates to the notification list for a given id, building the NotificationList route from that
 * id and handing it to navigateTo with the stored NavController.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToNotificationList

class DefaultNavigateToNotificationList(
    val navController: NavController
) : INavigateToNotificationList {
    override val toNotificationList: (Long) -> Unit = { notificationListId ->
        navigateTo(navController, Screen.NotificationList.createRoute(notificationListId))
    }
}
