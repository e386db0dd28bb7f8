/*
 * Registers the onboarding interests destination, which declares no arguments or deep links.
 * Inside an OnboardingBackground, it logs a "Loaded" analytics event, then sets up the app bar,
 * bottom bar and screen orientation through InitializeViewFrom. It then shows SelectInterests.
 * Both the onContinue callback and the trailing lambda of SelectInterests call navigateToMain with
 * the same captured navigation state and host controller, so either path ends on the main screen.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app.navigation.navgraph.navigateToMain
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.common.compose.navigation.localNavigationState
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.view.onboarding.OnboardingBackground
import com.altazo.skylab_views.ui.onboarding.SelectInterests
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * The Onboarding interests page
 *
 * @param navHostController the [NavHostController] used to connect to this route
 * @param navController the [NavController] to use within the route
 * @param navigationSettings the [MasterNavigationSettings] to use within the route
 */
internal fun NavGraphBuilder.generateOnboardingInterests(
    navHostController: NavHostController,
    navController: NavController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        route = Screen.OnboardingInterests.routeFormat()
    ) { entry ->
        OnboardingBackground {
            // Because the key is Unit, the effect runs once each time this destination enters
            // composition and is not rerun on recomposition, so one analytics event is sent per
            // visit.
            LaunchedEffect(Unit) {
                AltazoManager.sendAnalytics(
                    categories = "Usage",
                    section = "Interests",
                    action = "Loaded"
                )
            }
            // The navigation state is read here, in the composable scope, and captured by both
            // callbacks below, which run later as event handlers.
            val navigationStates = localNavigationState
            InitializeViewFrom(
                ViewInitObject(
                    appBar = { appBarObject ->
                        appBarObject.appBarComposer.showFloatingActionButton = false
                    },
                    bottomBar = { observer ->
                        observer.bottomBarComposer.visible = true
                    },
                    screenOrientation = { screenOrientationObject ->
                        com.altazo.common.compose.Utility.setScreenOrientation(context = screenOrientationObject.context)
                    }
                )
            )
            // The named onContinue and the trailing lambda lead to identical navigation.
            SelectInterests(
                navigationSettings = navigationSettings,
                onContinue = {
                    navigateToMain(
                        navigationStates = navigationStates,
                        navController = navHostController
                    )
                }
            ) {
                // The trailing lambda fills the last function parameter that SelectInterests
                // declares and does the same navigation as onContinue.
                navigateToMain(
                    navigationStates = navigationStates,
                    navController = navHostController
                )
            }
        }
    }
}
