/*
 * Registers the story primer interstitial as a dialog destination and sets up the screen each time
 * that destination composes. The destination gets a Hilt view model and gives it the shared
 * navigation settings and controller. If the view model implements IViewModelSetGetParams, a
 * "Content" parameter callback forwards the value to setContent. The app bar and bottom bar are
 * then configured, and StoryPrimerInterstitialView is drawn with that same view model.
 */
package com.altazo.app.navigation.navgraph.builder.stories

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.dialog
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetParams
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.stories.interstitials.StoryPrimerInterstitialView
import com.altazo.views.ui.stories.interstitials.StoryPrimerInterstitialViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateStoryPrimer(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings) {

    // Back press closes the dialog, but a tap outside it does not; turning off
    // usePlatformDefaultWidth lets the content take its own width instead of the platform dialog
    // width.
    dialog(
        route = Screen.StoryPrimerInterstitial.routeFormat(),
        arguments = Screen.StoryPrimerInterstitial.arguments(),
        deepLinks = Screen.StoryPrimerInterstitial.deepLinks(),
        dialogProperties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = true,

        )
    ) {
        val storyPrimerInterstitialViewModel = hiltViewModel<StoryPrimerInterstitialViewModel>()
        // These assignments run on every composition of this content, so the view model always
        // holds the settings and controller passed to generateStoryPrimer.
        storyPrimerInterstitialViewModel.navigationSettings = navigationSettings
        storyPrimerInterstitialViewModel.navController = navController
        (storyPrimerInterstitialViewModel as? IViewModelSetGetParams)?.GetParam("Content") { content: Content ->
            storyPrimerInterstitialViewModel.setContent(content)
        }

        // A null title leaves the app bar's existing title in place.
        val interstitialTitle = LocalThemeTemplate.current.storyPrimerTemplate().interstitialTitle

        // The app bar setup only applies when the composer is a MainAppBarComposer; hiding the
        // floating action button applies to any composer.
        InitializeViewFrom(ViewInitObject(appBar = { appBarObject ->
            (appBarObject.appBarComposer as? MainAppBarComposer)?.let {
                // At the root the bar switches to bottom-nav mode and the template title is not
                // used.
                if(appBarObject.isAtRoot) {
                    it.onBottomNav()
                }
                else {
                    // Off the root the bar shows only a back action, the template title when one
                    // is set, and the standard right actions.
                    it.setAsBackOnly()
                    if(interstitialTitle != null) {
                        it.setTitleAsString(interstitialTitle)
                    }
                    it.setStandardRightActions()
                }
            }
            appBarObject.appBarComposer.showFloatingActionButton = false

        }, bottomBar = { bottomBarObject ->
            bottomBarObject.bottomBarComposer.visible = true
        }, systemBar = null, screenOrientation = { point ->
            Utility.setScreenOrientation(point.context)
        }))

        // The view receives the view model configured above, so it uses the content that
        // setContent stored.
        StoryPrimerInterstitialView(modifier = Modifier.fillMaxSize(), viewModel = storyPrimerInterstitialViewModel)
    }
}
