package com.altazo.app.navigation.navgraph.builder

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.view.onboarding.EntryMethod
import com.altazo.skylab_views.ui.onboarding.SkylabToS
import com.altazo.views.navigation.Screen
import com.altazo.views.navigation.navgraph.afterToSTargetRoute
import com.altazo.views.ui.main.MainAppBarComposer

/**
 * Registers the terms of service screen. Accepting goes on to the entry screen of the chosen
 * method (afterToSTargetRoute); cancelling goes back to where the user came from.
 */
fun NavGraphBuilder.generateToS(navController: NavController) {
    composable(
        Screen.ToS.routeFormat(),
        Screen.ToS.arguments(),
        Screen.ToS.deepLinks()
    ) { backStackEntry ->
        val isLogIn = backStackEntry.arguments?.getBoolean(Screen.ToS.ARG_IS_LOG_IN) ?: true
        val entryMethodOrdinal =
            backStackEntry.arguments?.getInt(Screen.ToS.ARG_ENTRY_METHOD) ?: EntryMethod.PHONE.ordinal
        val entryMethod = EntryMethod.entries.getOrElse(entryMethodOrdinal) { EntryMethod.PHONE }

        InitializeViewFrom(
            viewInitObject = ViewInitObject(
                appBar = {
                    (it.appBarComposer as? MainAppBarComposer)?.let { appBar ->
                        appBar.setEmpty()
                        appBar.visible = false
                    }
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

        SkylabToS(
            entryMethod = entryMethod,
            onCancel = {
                navController.popBackStack()
            },
            onAccept = {
                navController.navigateTo(afterToSTargetRoute(isLogIn, entryMethod))
            }
        )
    }
}
