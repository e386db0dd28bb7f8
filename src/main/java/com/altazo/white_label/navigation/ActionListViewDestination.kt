/*
 * Navigation target for an achievement's action list; the route is rebuilt from achievementId and
 * title on each read.
 */
package com.altazo.white_label.navigation

import com.altazo.common.compose.views.navigation.IDestinationParameters

class ActionListViewDestination(val achievementId: Long, val title: String): IDestinationParameters {
    override val route: String
        get() = SkylabScreen.ActionsListView.createRoute(achievementId, title)
}
