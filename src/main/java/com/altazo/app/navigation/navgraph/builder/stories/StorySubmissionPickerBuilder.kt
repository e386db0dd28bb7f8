/*
 * Registers the story submission picker screen in the navigation graph, under the route, arguments
 * and deep links that Screen.StorySubmissionPicker supplies. Each time the destination composes,
 * it gets a Hilt view model, gives it the shared navigation settings and controller, and then sets
 * up the app bar, bottom bar and screen orientation through InitializeViewFrom before drawing
 * StorySubmissionPickerView. The Publish button in the app bar and the view use that same view
 * model instance.
 */
package com.altazo.app.navigation.navgraph.builder.stories

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.views.R
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.stories.storysubmissionpicker.StorySubmissionPickerView
import com.altazo.views.ui.stories.storysubmissionpicker.StorySubmissionPickerViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateStorySubmissionPicker(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        Screen.StorySubmissionPicker.routeFormat(),
        Screen.StorySubmissionPicker.arguments(),
        Screen.StorySubmissionPicker.deepLinks(),
    ) {
        val viewModel = hiltViewModel<StorySubmissionPickerViewModel>()
        // These assignments run on every composition and come before the view is composed, so in
        // each pass the view model has its settings and controller before
        // StorySubmissionPickerView runs.
        viewModel.navigationSettings = navigationSettings
        viewModel.navController = navController

        // Only the bottomBar and screenOrientation lambdas are wrapped in remember and kept across
        // recompositions; the appBar lambda is created anew each time.
        InitializeViewFrom(
            viewInitObject = ViewInitObject(
                appBar = { appBar ->
                    (appBar.appBarComposer as? MainAppBarComposer).also { composer ->
                        composer?.let {
                            // A root screen gets the bottom-navigation bar style; a deeper screen
                            // gets the standard style.
                            if (appBar.isAtRoot)
                                composer.onBottomNav()
                            else
                                composer.standard()
                            composer.rightActions = {
                                TopAppBarTextButton3(
                                    text = stringResource(R.string.publish),
                                    onClick = {
                                        viewModel.publish()
                                    }
                                )
                            }
                        }
                        // This sits in also, outside the null check, so the floating action button
                        // is hidden even when the cast fails and the composer is not a
                        // MainAppBarComposer.
                        appBar.appBarComposer.showFloatingActionButton = false
                    }
                },
                bottomBar = remember {
                    {
                        it.bottomBarComposer.visible = true
                    }
                },
                screenOrientation =  remember {
                    {
                        // Orientation is set through the Android context that the init callback
                        // receives.
                        Utility.setScreenOrientation(it.context)
                    }
                }
            )
        )
        StorySubmissionPickerView(
            Modifier.fillMaxSize(),
            viewModel = viewModel
        )
    }
}
