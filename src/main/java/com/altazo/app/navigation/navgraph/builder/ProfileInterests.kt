/*
 * Registers the profile-interests destination, with its declared arguments and deep links, on a
 * navigation graph builder. On entering it sends a single analytics event, then sets up
 * orientation, the app bar and a visible bottom bar, and shows the Interests screen. Both the done
 * and the skip callbacks just call navigateUp, so the two buttons leave the screen the same way.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.skylab_views.ui.profile.interests.Interests
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateProfileInterests(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
) {
    composable(
        Screen.ProfileInterests.routeFormat(),
        arguments = Screen.ProfileInterests.arguments(),
        deepLinks = Screen.ProfileInterests.deepLinks()
    ) {
        // Keying on Unit sends the analytics event once each time this destination enters
        // composition, not on every recomposition.
        LaunchedEffect(key1 = Unit){
            AltazoManager.sendAnalytics("Usage","Interests","Loaded")
        }
        InitializeViewFrom(
            viewInitObject = ViewInitObject(
                screenOrientation = {
                    com.altazo.common.compose.Utility.setScreenOrientation(it.context)
                },
                appBar = { appBarState ->
                    val mainAppBarComposer = appBarState.appBarComposer as? MainAppBarComposer
                    if (mainAppBarComposer != null) {
                        // At the root of the back stack the app bar takes its bottom-navigation
                        // form; when the screen is reached from elsewhere it gets the standard
                        // form. If the cast fails, this branch is skipped, but the floating action
                        // button is still hidden.
                        if (appBarState.isAtRoot) {
                            mainAppBarComposer.onBottomNav()
                        } else {
                            mainAppBarComposer.standard()
                        }
                    }
                    appBarState.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = {
                    it.bottomBarComposer.visible = true
                }
            )
        )
        // onClickDone and onClickSkip are identical, so nothing at this level tells a confirmed
        // choice apart from a skipped one.
        Interests(
            navigationSettings = navigationSettings,
            appBarComposer = com.altazo.common.compose.ui.appbar.LocalAppBarComposer.current,
            onClickDone = {
                navController.navigateUp()
            },
            onClickSkip = {
            // cancel
            navController.navigateUp()
        })
    }
}
