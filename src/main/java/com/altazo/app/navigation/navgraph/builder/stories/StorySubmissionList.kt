/*
 * Registers the story submission list screen in the navigation graph and sets up its chrome before
 * drawing it. Each composition gets the Hilt view model for the back stack entry, gives it the
 * navigation controller and settings, configures the app bar, bottom bar and orientation, and then
 * draws the list. The app bar's right action depends on the view model's state: a Submit button
 * appears only while the view model is in submission mode, and tapping it calls the view model's
 * submit.
 */
package com.altazo.app.navigation.navgraph.builder.stories

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.R
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.stories.storysubmissionlist.IStorySubmissionListViewModel
import com.altazo.views.ui.stories.storysubmissionlist.StorySubmissionListView
import com.altazo.views.ui.stories.storysubmissionlist.StorySubmissionListViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateStorySubmissionList(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    // Route, arguments and deep links all come from Screen.StorySubmissionList, so a deep link
    // opens this same content block.
    composable(
        route = Screen.StorySubmissionList.routeFormat(),
        arguments = Screen.StorySubmissionList.arguments(),
        deepLinks = Screen.StorySubmissionList.deepLinks(),
        content = { backStackEntry ->

            val viewModel: StorySubmissionListViewModel = hiltViewModel(key = "story_submission_list")
            with(viewModel) {
                // Set on every recomposition before the view is drawn, so the view always gets the
                // controller and settings passed to this builder.
                this.navigationSettings = navigationSettings
                this.navController = navController

                InitializeViewFrom(
                    ViewInitObject(
                        appBar = { appBar ->
                            (appBar.appBarComposer as? MainAppBarComposer)?.let {
                                // At the root the bar gets its bottom-navigation mode, and deeper
                                // in the stack it gets the standard mode.
                                if (appBar.isAtRoot) {
                                    it.onBottomNav()
                                } else {
                                    it.standard()
                                }
                                // The lambda reads submissionMode each time the app bar draws it,
                                // so the button animates in when the mode becomes SUBMISSION and
                                // out for any other mode. This applies only when the composer is a
                                // MainAppBarComposer. Otherwise no right action is set, and only
                                // the floating action button is hidden.
                                it.rightActions = {
                                    AnimatedVisibility(
                                        visible = submissionMode == IStorySubmissionListViewModel.SubmissionMode.SUBMISSION,
                                        content = {
                                            TopAppBarTextButton3(
                                                modifier = Modifier.padding(end = 12.dp),
                                                text = stringResource(R.string.submit),
                                                onClick = { submit() }
                                            )
                                        }
                                    )
                                }
                            }
                            appBar.appBarComposer.showFloatingActionButton = false
                        },
                        bottomBar = { bottomBar ->
                            bottomBar.bottomBarComposer.visible = true
                        },
                        screenOrientation = {
                            Utility.setScreenOrientation(it.context)
                        }
                    )
                )

                // Receives the same view model whose submissionMode and submit drive the app bar
                // button.
                StorySubmissionListView(modifier = Modifier.fillMaxSize(), viewModel = this)
            }
        }
    )
}
