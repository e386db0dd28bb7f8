/*
 * Registers the story take preview destination in the navigation graph, using the route format,
 * argument list and deep links that Screen.StoryTakePreview defines.
 */
package com.altazo.app.navigation.navgraph.builder.stories

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateStoryTakePreview(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    // The builder passes the three route parts by position, in the same order as the submission
    // picker builder.
    composable(
        Screen.StoryTakePreview.routeFormat(),
        Screen.StoryTakePreview.arguments(),
        Screen.StoryTakePreview.deepLinks(),
    ) {
    }
}
