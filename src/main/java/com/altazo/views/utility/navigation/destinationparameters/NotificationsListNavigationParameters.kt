package com.altazo.views.utility.navigation.destinationparameters

import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen

/**
 * Class containing parameters used when building navigation route for Notifications List destination
 * @param userId - The identifier of the user to obtain list data for
 */
class NotificationsListNavigationParameters(val userId: Long): IDestinationParameters {
    /**
     * The route depends only on userId and is recomputed each time it is read. Changing the id
     * changes which user's notifications load.
     */
    override val route: String
        get() = Screen.NotificationList.createRoute(userId)
}
