/*
 * Registers the phone-entry onboarding destination, which reads an "isLogIn" boolean argument,
 * sets up the bars and orientation, and renders PhoneEntry. Back pops navController. A finished
 * login records the SMS login analytic and goes to the main screen through navHostController.
 * Account creation records the account-creation analytic and moves to WhoAreYou through
 * navController.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.altazo.app.navigation.navgraph.navigateToMain
import com.altazo.app_common.AppCommonApplication
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.navigation.localNavigationState
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.common.compose.ui.utility.ViewInitAppBarObject
import com.altazo.common.compose.ui.utility.ViewInitBottomBarObject
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.ViewInitScreenOrientationObject
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.onboarding.PhoneEntry

fun NavGraphBuilder.generatePhoneEntry(navHostController: NavHostController, navController: NavController) {
    composable(Screen.PhoneEntry.routeFormat(), Screen.PhoneEntry.arguments()) { navBackStackEntry ->
        // Retreive the passed Argument
        val isLogIn = navBackStackEntry.arguments?.getBoolean("isLogIn") ?: true
        // This is read while composing so the sign-in callback can pass it to navigateToMain
        // later.
        val navigationStates = localNavigationState
        val appBarAction: (ViewInitAppBarObject) -> Unit = {
            it.apply {
                this.appBarComposer.showFloatingActionButton = false
            }
        }
        val bottomBarAction: (ViewInitBottomBarObject) -> Unit = {
            it.apply {
                this.bottomBarComposer.visible = true
            }
        }
        val screenOrientationAction: (ViewInitScreenOrientationObject) -> Unit = {
            Utility.setScreenOrientation(it.context)
        }
        InitializeViewFrom(
            ViewInitObject(appBarAction,bottomBarAction, null, screenOrientationAction)
        )
        PhoneEntry(
            isLogIn = isLogIn,
            onBack = { navController.popBackStack() },
            onSignedIn = { isLogIn ->
                if (isLogIn) {
                    AppCommonApplication.addAnalytic(Analytic.ANALYTIC_LOGGING_IN_SMS)
                    // The main screen is reached with the host controller, while every other move
                    // here uses navController.
                    navigateToMain(navigationStates, navHostController)
                }
                else {
                    AppCommonApplication.addAnalytic(Analytic.ANALYTIC_ACCOUNT_CREATE_SMS)
                    navigateTo(navController, Screen.WhoAreYou.route)
                }
            }
        )

    }
}
