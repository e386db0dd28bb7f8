package com.altazo.app.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.onboarding.WhoAreYou
import com.altazo.views.ui.onboarding.WhoAreYouViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Registers the profile step of sign-up (name, handle, picture). When the profile is saved the
 * new account goes on to pick its interests.
 */
fun NavGraphBuilder.generateWhoAreYou(
    navHostController: NavHostController,
    navController: NavController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        Screen.WhoAreYou.routeFormat(),
        Screen.WhoAreYou.arguments(),
        Screen.WhoAreYou.deepLinks()
    ) {
        val viewModel = hiltViewModel<WhoAreYouViewModel>().also {
            it.navigationSettings = navigationSettings
            it.navigateNext = {
                // The onboarding interests step follows; it enters the main app when done.
                navController.navigateTo(Screen.OnboardingInterests.route)
            }
            // Back is offered only when there is a screen to go back to in this graph.
            it.supportsBackNavigation = navController.previousBackStackEntry != null
        }

        InitializeViewFrom(
            viewInitObject = ViewInitObject(
                appBar = {
                    it.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = {
                    it.bottomBarComposer.visible = true
                },
                screenOrientation = {
                    Utility.setScreenOrientation(it.context)
                }
            )
        )

        WhoAreYou(viewModel)
    }
}
