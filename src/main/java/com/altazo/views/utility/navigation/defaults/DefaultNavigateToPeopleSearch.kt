/*
 * Implements INavigateToPeopleSearch by routing every request to the people search screen through
 * navigateTo.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToPeopleSearch
import com.altazo.views.utility.navigation.IPeopleSearchParameters

/**
 * Default navigation to the PeopleSearch screen
 */
class DefaultNavigateToPeopleSearch(
    val navController: NavController
) : INavigateToPeopleSearch {
    /**
     * The parameters are ignored, so each call builds the same route with no arguments.
     */
    override val toPeopleSearch: (IPeopleSearchParameters) -> Unit = { _ ->
        navigateTo(navController, Screen.PeopleSearch.createRoute())
    }
}
