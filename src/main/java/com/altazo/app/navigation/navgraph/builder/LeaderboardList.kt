/*
 * Registers the leaderboard list destination, which has an optional long "user_id" route argument
 * and a deep link. When the destination composes, it sends a load analytic once. It then gets a
 * Hilt view model and gives it the shared navigation settings. Next it sets up the app bar, bottom
 * bar and screen orientation through InitializeViewFrom. Finally it renders LeaderboardList with
 * the app bar composer from the composition local.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.NavType
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.ViewInitAppBarObject
import com.altazo.common.compose.ui.utility.ViewInitBottomBarObject
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.ViewInitScreenOrientationObject
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.leaderboard.LeaderboardList
import com.altazo.views.ui.leaderboard.LeaderboardListViewModel
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateLeaderboardList(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        Screen.LeaderboardList.routeFormat(),
        listOf(navArgument("user_id") {
            type = NavType.LongType
            // When neither the route nor the deep link supplies user_id, the argument reads as -1.
            defaultValue = -1L
        }),
        listOf(navDeepLink {
            uriPattern = Screen.LeaderboardList.deepLinkFormat()
        }),
    ) {
        // Report the screen load once per entry into composition
        LaunchedEffect(Unit) {
            AltazoManager.sendAnalytics("Usage", "Leaderboard_List", "Loaded")
        }
        val model: LeaderboardListViewModel = hiltViewModel()
        // This is assigned again on each recomposition, so the view model holds whatever settings
        // object this builder was given.
        model.navigationSettings = navigationSettings
        val appBarAction: (ViewInitAppBarObject) -> Unit = {
            it.apply {
                (this.appBarComposer as? MainAppBarComposer)?.let {
                    // At the root of the back stack the bar switches to its bottom-navigation
                    // layout, and anywhere deeper it uses the standard one. If the composer is not
                    // a MainAppBarComposer, the cast yields null and the layout is left as it was.
                    when(this.isAtRoot){
                        true -> {
                            it.onBottomNav()
                        }
                        else -> {
                            it.standard()
                        }
                    }
                }
                // This sits outside the cast, so the floating action button is hidden for any
                // composer type.
                this.appBarComposer.showFloatingActionButton = false
            }
        }
        val bottomBarAction: (ViewInitBottomBarObject) -> Unit = {
            it.apply {
                // The bottom bar is shown on this screen whatever its depth in the stack.
                this.bottomBarComposer.visible = true
            }
        }
        val screenOrientationAction: (ViewInitScreenOrientationObject) -> Unit = {
            Utility.setScreenOrientation(it.context)
        }
        InitializeViewFrom(
            ViewInitObject(appBarAction,bottomBarAction, null, screenOrientationAction)
        )
        val appBarComposer = LocalAppBarComposer.current
        LeaderboardList(model=model, appBarComposer=appBarComposer)
    }

}
