/*
 * Opens the badges-earned destination either as a bottom sheet or as a full screen, depending on
 * the parameters' asBottomSheet flag.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IBadgesEarnedParameters
import com.altazo.views.utility.navigation.INavigateToBadgeEarned

class DefaultNavigateToBadgesEarned(
    val navController: NavController,
) : INavigateToBadgeEarned {
    override val toBadgesEarned = { params: IBadgesEarnedParameters ->
        val destination = if (params.asBottomSheet) Screen.BadgesEarnedBottomSheet.createRoute(params.badgesEarnedToJson())
                            else Screen.BadgesEarned.createRoute(params.badgesEarnedToJson())
        navController.navigateTo(destination)
    }
}
