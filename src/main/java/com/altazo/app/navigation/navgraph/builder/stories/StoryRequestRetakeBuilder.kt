/*
 * Registers the story-request-retake destination in the navigation graph, taking its route,
 * arguments and deep links from Screen.StoryRequestRetake. On entry it gets a Hilt view model and
 * hands it the shared navigation settings and controller. It then sets a callback that pops back
 * once notifications are sent. Next it configures the app bar, bottom bar and screen orientation
 * through InitializeViewFrom, and finally draws StoryRequestRetakeView over the full screen.
 */
package com.altazo.app.navigation.navgraph.builder.stories

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitAppBarObject
import com.altazo.common.compose.ui.utility.ViewInitBottomBarObject
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.ViewInitScreenOrientationObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.stories.storyrequestretake.StoryRequestRetakeView
import com.altazo.views.ui.stories.storyrequestretake.StoryRequestRetakeViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateStoryRequestRetake(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        Screen.StoryRequestRetake.routeFormat(),
        Screen.StoryRequestRetake.arguments(),
        Screen.StoryRequestRetake.deepLinks()
    ) {
        // The fixed key picks the instance stored under that name in this back-stack entry, so
        // recompositions get the same view model back.
        val viewModel: StoryRequestRetakeViewModel = hiltViewModel(key = "story_request_retake")

        // Both references are reassigned on every composition of this destination, before
        // StoryRequestRetakeView is composed below.
        viewModel.navigationSettings = navigationSettings
        viewModel.navController = navController

        // Set up callback to navigate back after notifications are sent
        val navigation = LocalNavigation.current
        // LocalNavigation.current can only be read during composition, so it is captured into a
        // local first; the lambda runs later, outside composition, and uses that captured value.
        viewModel.onNotificationSent = {
            // Navigate back to the previous screen
            navigation.onBack()
        }

        // The three lambdas configure the app bar, the bottom bar and the screen orientation, in
        // that order.
        InitializeViewFrom(
            ViewInitObject(
                { viewInitAppBarObject: ViewInitAppBarObject ->
                    val appBarComposer =
                        viewInitAppBarObject.appBarComposer as? MainAppBarComposer
                    // A composer that is not a MainAppBarComposer skips this styling; otherwise
                    // the root screen gets the bottom-nav style and a deeper screen gets the
                    // standard style.
                    appBarComposer?.also { composer ->
                        if (viewInitAppBarObject.isAtRoot) {
                            composer.onBottomNav()
                        } else {
                            composer.standard()
                        }
                    }
                    // This runs whether or not the cast above succeeded, so the floating action
                    // button is hidden in both cases.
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

        // The view gets the same view model instance that was set up above.
        StoryRequestRetakeView(
            modifier = Modifier.fillMaxSize(),
            viewModel = viewModel
        )
    }
}
