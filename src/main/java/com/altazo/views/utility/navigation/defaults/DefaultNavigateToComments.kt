/*
 * Navigates to the comments screen by building a Screen.Comments route from the parameters'
 * contentId, section and type, then handing it to the injected NavController.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.ICommentsParameters
import com.altazo.views.utility.navigation.INavigateToComments

internal class DefaultNavigateToComments(
    val navController: NavController,
) : INavigateToComments {
    override val toComments: (ICommentsParameters) -> Unit = {
        navController.navigateTo(Screen.Comments.createRoute(it.contentId, it.section, it.type))
    }
}
