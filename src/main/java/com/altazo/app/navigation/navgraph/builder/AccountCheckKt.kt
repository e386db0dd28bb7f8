/*
 * Registers the account check destination in a navigation graph. When it is shown, it hides the
 * floating action button, shows the bottom bar and sets the screen orientation, then renders the
 * account check screen. Its back action pops the back stack, and its account answer opens the
 * welcome route built with that answer.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.onboarding.AccountCheck

fun NavGraphBuilder.generateAccountCheck(navHostController: NavHostController,
                                         navController: NavController) {
    composable(
        route = Screen.AccountCheck.routeFormat(),
        arguments = Screen.AccountCheck.arguments()
    ) { navBackStackEntry ->

        InitializeViewFrom(
            viewInitObject = ViewInitObject(appBar = { appBarContext ->

                appBarContext.appBarComposer.showFloatingActionButton = false

            }, bottomBar = { bottomBarContext ->

                //Show the bottom bar.
                bottomBarContext.bottomBarComposer.visible = true
                Unit
            }, screenOrientation = {
                Utility.setScreenOrientation(it.context)
            })
        )

        // The two branches differ only in the flag: true navigates to
        // Screen.Welcome.createRoute(true), and false to createRoute(false).
        val toWelcome: (Boolean) -> Unit = {

            if(it) {

                navigateTo(
                    navController = navController,
                    route = Screen.Welcome.createRoute(true)
                )
            }
            else {
                navigateTo(
                    navController = navController,
                    route = Screen.Welcome.createRoute(false)
                )
            }
        }

        // Back pops navController, the same controller used for the welcome navigation, and not
        // navHostController.
        AccountCheck(
            onBack = {
                navController.popBackStack()
            },
            onHasAccount = toWelcome
        )
    }
}
