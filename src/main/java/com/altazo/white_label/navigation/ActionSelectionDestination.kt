/*
 * Navigation target for choosing an achievement's actions, shown as a bottom sheet or as the
 * ActionSelection screen.
 */
package com.altazo.white_label.navigation

import com.altazo.common.compose.views.navigation.IDestinationParameters

class ActionSelectionDestination(val achievementId: Long, val asBottomSheet: Boolean): IDestinationParameters {
    override val route: String
        get() = if (asBottomSheet) {
            SkylabScreen.ActionSelectionBottomSheet.createRoute(achievementId)
        } else {
            SkylabScreen.ActionSelection.createRoute(achievementId)
        }

}
