/*
 * Registers the rating destination in the navigation graph. Entering its route first sets up the
 * shared app bar, the bottom bar and the screen orientation through InitializeViewFrom, and then
 * shows the Rating view. Back presses from that view go to the navigation settings.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.rating.Rating
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateRatings(viewModel: MainViewModel,
                                    navController: NavHostController,
                                    navigationSettings: MasterNavigationSettings)
{
    // The route pattern and the argument list both come from Screen.Rating, so they stay
    // consistent with each other. Only a MainAppBarComposer is switched to its standard style, but
    // the floating action button is hidden for any composer, and the bottom bar is always made
    // visible.
    composable(Screen.Rating.routeFormat(), Screen.Rating.arguments()) { backStackEntry ->
        InitializeViewFrom(ViewInitObject(appBar = {
            (it.appBarComposer as? MainAppBarComposer)?.standard()
            it.appBarComposer.showFloatingActionButton = false
        }, bottomBar = { it.bottomBarComposer.visible = true }, screenOrientation = {
            Utility.setScreenOrientation(it.context)
        }))
        // Back is handed to the shared navigationSettings.onBack, and the app bar composer comes
        // from the LocalAppBarComposer composition local.
        Rating(onBack = {
           navigationSettings.onBack.invoke()
        }, appBarComposer = LocalAppBarComposer.current)
    }
}
