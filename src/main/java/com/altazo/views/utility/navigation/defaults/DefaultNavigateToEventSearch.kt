package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IEventSearchParameters
import com.altazo.views.utility.navigation.INavigateToEventSearch

/**
 * Default implementation for navigation to event search.
 *
 * @param navController The NavController for navigation
 */
class DefaultNavigateToEventSearch(
    val navController: NavController
): INavigateToEventSearch {
    /**
     * Navigates to the event search screen.
     *
     * @param parameters The parameters required for event search (unused)
     */
    override val toEventSearch: (IEventSearchParameters) -> Unit = {
        navController.navigateTo(Screen.EventSearch.createRoute())
    }
}
