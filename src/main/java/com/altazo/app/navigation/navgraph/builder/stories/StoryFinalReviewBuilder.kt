/*
 * Registers the story final review destination on a navigation graph, taking its route, arguments
 * and deep links from Screen.StoryFinalReview. On each composition it fetches a keyed Hilt view
 * model and gives it the navigation settings and controller. It then configures the app bar and
 * bottom bar and renders the review view with that model.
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
import com.altazo.views.ui.stories.storycreatepost.StoryFinalReviewView
import com.altazo.views.ui.stories.storycreatepost.StoryFinalReviewViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateStoryFinalReview(mainViewModel: MainViewModel, navController: NavHostController, navigationSettings: MasterNavigationSettings) {
    composable(
        Screen.StoryFinalReview.routeFormat(),
        Screen.StoryFinalReview.arguments(),
        Screen.StoryFinalReview.deepLinks()
    ) {
        // Shares the view model instance used by the story create post flow
        val cacheModel = hiltViewModel<StoryFinalReviewViewModel>(key = "story_create_post")
        // These are assigned on every recomposition before StoryFinalReviewView receives the
        // model, so the model holds the settings and controller passed to this builder.
        cacheModel.navigationSettings = navigationSettings
        cacheModel.navController = navController
        InitializeViewFrom(ViewInitObject({ appBar ->
            if (appBar.appBarComposer is MainAppBarComposer) {
                // Only a MainAppBarComposer is adjusted: at the root it takes bottom-navigation
                // styling, elsewhere standard, and in both cases it is then made back-only.
                if (appBar.isAtRoot) {
                    (appBar.appBarComposer as MainAppBarComposer).onBottomNav()
                } else {
                    (appBar.appBarComposer as MainAppBarComposer).standard()
                }
                (appBar.appBarComposer as MainAppBarComposer).setAsBackOnly()
            }
            // This runs for any composer type, so the floating action button is hidden even when
            // the branch above is skipped.
            appBar.appBarComposer.showFloatingActionButton = false
        }, { bottomBar ->
            bottomBar.bottomBarComposer.visible = true
        }) {
            // The trailing block sets the screen orientation from the context it receives.
            Utility.setScreenOrientation(it.context)
        })
        StoryFinalReviewView(
            modifier = Modifier.fillMaxSize(),
            viewModel = cacheModel
        )
    }
}
