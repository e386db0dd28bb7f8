/*
 * Registers the story-retake-landing destination in the navigation graph, taking its route,
 * arguments and deep links from Screen.StoryRetakeLanding. On entry it gets a Hilt view model and
 * passes it only the navigation settings, with no controller or callback. It then sets up the app
 * bar, bottom bar and orientation through InitializeViewFrom and draws StoryRetakeLandingView over
 * the full screen.
 */
package com.altazo.app.navigation.navgraph.builder.stories

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitAppBarObject
import com.altazo.common.compose.ui.utility.ViewInitBottomBarObject
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.ViewInitScreenOrientationObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.stories.storyretakelanding.StoryRetakeLandingView
import com.altazo.views.ui.stories.storyretakelanding.StoryRetakeLandingViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateStoryRetakeLanding(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        Screen.StoryRetakeLanding.routeFormat(),
        Screen.StoryRetakeLanding.arguments(),
        Screen.StoryRetakeLanding.deepLinks()
    ) {
        // With no explicit key, Hilt returns the default instance of this type for the current
        // back-stack entry.
        val viewModel: StoryRetakeLandingViewModel = hiltViewModel()

        // The settings are reassigned on every composition, before the view below uses this view
        // model.
        viewModel.navigationSettings = navigationSettings

        InitializeViewFrom(
            ViewInitObject(
                { viewInitAppBarObject: ViewInitAppBarObject ->
                    val appBarComposer =
                        viewInitAppBarObject.appBarComposer as? MainAppBarComposer
                    // When the cast fails the root/back styling is skipped; otherwise the root
                    // screen gets the bottom-nav style and a non-root screen shows only a back
                    // control.
                    appBarComposer?.also { composer ->
                        if (viewInitAppBarObject.isAtRoot) {
                            composer.onBottomNav()
                        } else {
                            composer.setAsBackOnly()
                        }
                    }
                    // The floating action button is hidden even when the composer is not a
                    // MainAppBarComposer.
                    viewInitAppBarObject.appBarComposer.showFloatingActionButton = false
                },
                { viewInitBottomBarObject: ViewInitBottomBarObject ->
                    viewInitBottomBarObject.bottomBarComposer.visible = true
                },
                screenOrientation = { viewInitScreenOrientationObject: ViewInitScreenOrientationObject ->
                    Utility.setScreenOrientation(viewInitScreenOrientationObject.context)
                }
            )
        )

        // The view fills the screen and gets the view model configured above.
        StoryRetakeLandingView(
            modifier = Modifier.fillMaxSize(),
            viewModel = viewModel
        )
    }
}
