package com.altazo.app.navigation.navgraph.builder

import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app.navigation.navgraph.navigateToMain
import com.altazo.app_common.AppCommonApplication
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.navigation.localNavigationState
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.onboarding.EmailEntry

/**
 * Registers the email sign-in / sign-up screen. A returning account goes to the main app; a new
 * account is marked as signing in and goes on to WhoAreYou to fill in its profile.
 */
fun NavGraphBuilder.generateEmailEntry(
    navHostController: NavHostController,
    navController: NavController
) {
    composable(
        Screen.EmailEntry.routeFormat(),
        Screen.EmailEntry.arguments(),
        Screen.EmailEntry.deepLinks()
    ) {
        val coroutineScope = rememberCoroutineScope()
        val navigationState = localNavigationState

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

        EmailEntry(
            onBack = {
                navController.popBackStack()
            },
            onSignedIn = { allowRouting ->
                if (allowRouting) {
                    AppCommonApplication.addAnalytic(Analytic.ANALYTIC_LOGGING_IN_EMAIL)
                    navigateToMain(navigationState, navHostController)
                } else {
                    AppCommonApplication.addAnalytic(Analytic.ANALYTIC_ACCOUNT_CREATE_EMAIL)
                    AppCommonApplication.setUserIsSigningIn(coroutineScope, true) {
                        navController.navigateTo(Screen.WhoAreYou.route)
                    }
                }
            }
        )
    }
}
