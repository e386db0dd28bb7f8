/*
 * Registers the story review list screen in the navigation graph and sets up its screen chrome
 * before drawing it. Each composition of the destination gets the Hilt view model for the back
 * stack entry, runs a time zone effect, hands the view model the navigation objects, configures
 * the app bar, bottom bar and orientation, and then draws the list with that view model.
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
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.stories.storyreviewlist.StoryReviewListView
import com.altazo.views.ui.stories.storyreviewlist.StoryReviewListViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateStoryReviewList(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    // Route, arguments and deep links all come from Screen.StoryReviewList, so a deep link opens
    // this same content block.
    composable(
        route = Screen.StoryReviewList.routeFormat(),
        arguments = Screen.StoryReviewList.arguments(),
        deepLinks = Screen.StoryReviewList.deepLinks(),
        content = { backStackEntry ->
            val viewModel: StoryReviewListViewModel = hiltViewModel(key = "story_review_list")
            with(viewModel) {
                // Runs before the view model fields are set and before the chrome is configured.
                DefaultSyncTimeZoneValuesEffect()
                // Both fields are assigned again on every recomposition, before
                // StoryReviewListView reads the view model, so the view always sees the controller
                // and settings passed to this builder.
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
                                // Called after either branch, so the back-with-logo look and empty
                                // right actions are set whether or not the screen is at the root;
                                // if the composer is not a MainAppBarComposer, only the floating
                                // action button is hidden.
                                it.setAsBackOnlyWithLogo()
                                it.setEmptyRightActions()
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

                // Receives the same view model instance that was configured above.
                StoryReviewListView(modifier = Modifier.fillMaxSize(), viewModel = this)
            }
        }
    )
}
