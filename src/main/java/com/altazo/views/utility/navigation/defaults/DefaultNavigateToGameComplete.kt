package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.datamodel.quiz.GameResults
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToGameComplete

/**
 * Default implementation for navigation to game complete.
 * Uses the game complete screen for navigation.
 *
 * @param navController The NavController for navigation
 */
class DefaultNavigateToGameComplete(val navController: NavController): INavigateToGameComplete {
    /**
     * The whole results object is passed to createRoute, so everything the complete screen shows
     * must be encodable into the route it builds.
     */
    override val toGameComplete: (GameResults) -> Unit = {
        navController.navigateTo(Screen.GameComplete.createRoute(it))
    }
}
