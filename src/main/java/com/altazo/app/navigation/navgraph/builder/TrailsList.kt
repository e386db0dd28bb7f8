/*
 * Adds the trails list destination to the navigation graph from the route, arguments and deep
 * links on Screen.TrailsList. On display it obtains a Hilt-scoped TrailsListViewModel, gives it
 * the navigation settings and controller, and registers model.refresh() under the trail management
 * result key. It then sets a themed title and action icons on the app bar, shows the bottom bar,
 * sets the orientation and renders TrailsListView filling the screen.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.CreateGroupIconButton
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.trails.TrailsListView
import com.altazo.views.ui.trails.TrailsListViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateTrailsList(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings:MasterNavigationSettings) {
    composable(
        route = Screen.TrailsList.routeFormat(),
        arguments = Screen.TrailsList.arguments(),
        deepLinks = Screen.TrailsList.deepLinks()
    ) {
        val model = hiltViewModel<TrailsListViewModel>()
        // The model is wired before the app bar lambda and the view run, because the create
        // button's click calls model.toTrailManagement on this same instance.
        model.navigationSettings = navigationSettings
        model.navController = navController

        model.GetResult<Any?>(key = "TRAIL_MANAGE_RESULT_KEY") {
            model.refresh()
        }

        // Read from the composition local here, outside the app bar lambda, so the title is at
        // hand for setTitleAsString.
        val template = LocalThemeTemplate.current.trailsListTemplate()

        InitializeViewFrom(
            ViewInitObject(
                appBar = { appBarObject ->
                    when(val appBar = appBarObject.appBarComposer){
                        is MainAppBarComposer -> {
                            if(appBarObject.isAtRoot)
                                appBar.onBottomNav()
                            else
                                appBar.standard()

                            appBar.setTitleAsString(template.title)
                            // The create button is always shown; the cart icon needs both the view
                            // model's shop flag and the cart override, while the notification icon
                            // depends only on its own override.
                            appBar.rightActions = {
                                CreateGroupIconButton(
                                    modifier = Modifier.align(Alignment.CenterVertically)) {
                                    model.toTrailManagement()
                                }
                                if(appBar.viewModel.showShopButton && appBar.overrides.showShoppingCart){
                                    appBar.ShoppingCartIcon(modifier = Modifier.align(Alignment.CenterVertically))
                                }
                                if(appBar.overrides.showNotification)
                                    appBar.NotificationIcon(modifier = Modifier.align(Alignment.CenterVertically))
                            }
                        }
                    }
                    appBarObject.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = { bottomBarObject ->
                    bottomBarObject.bottomBarComposer.visible = true
                },
                screenOrientation = { screenOrientationObject ->
                    Utility.setScreenOrientation(screenOrientationObject.context)
                }
            )
        )

        TrailsListView(modifier = Modifier.fillMaxSize(), viewModel = model)
    }
}
