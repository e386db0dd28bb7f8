/*
 * Builds the main content area: a full-size box padded by the scaffold's insets, holding the root
 * navigation host and the system bar handling. The root graph starts at a nested "deep_link" graph
 * whose first screen is chosen by the navigation state. Its "dummy_deep_link" screen consumes a
 * pending deep link: a main-screen link switches graphs, while any other link is navigated to and
 * the dummy screen is removed. The default main views are added to the same graph with the
 * MainViewModel as both view model and app bar manager.
 */
package com.altazo.app

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.altazo.app.navigation.navgraph.builder.generateDefaultMainViews
import com.altazo.common.compose.navigation.MultiNavigationAppState
import com.altazo.common.compose.navigation.NavHost
import com.altazo.common.compose.navigation.localNavigationState
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.common.compose.ui.appbar.ISystemBarComposerManager
import com.altazo.views.navigation.IAppBarsViewModel
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Callable composable that gets its view model, navigation state and settings from its constructor
 * and its padding from the caller.
 */
internal class ComposeEntryPointNavHostContent(
    private val mainViewModel: MainViewModel,
    private val navigationState: MultiNavigationAppState,
    private val masterNavigationSettings: MasterNavigationSettings
) {
    @SuppressLint("RestrictedApi")
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {
        // Only top and bottom padding are set, so start and end are 0dp.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    PaddingValues(
                        top = if (mainViewModel.systemBarComposer.allowContentUnderStatusBar) {
                            0.dp
                        } else {
                            paddingValues.calculateTopPadding()
                        },
                        bottom = if (mainViewModel.systemBarComposer.allowContentUnderNavigationBar) {
                            0.dp
                        } else {
                            paddingValues.calculateBottomPadding()
                        }
                    )
                )
        ) {
            // The root route is "root" and its start route is the nested "deep_link" graph.
            NavHost(
                navController = navigationState.getNavController,
                startDestination = "deep_link",
                route = "root"
            ) {
                navigation(startDestination = navigationState.getStartDestination, route = "deep_link") {
                    composable(
                        route = "dummy_deep_link"
                    ) {
                        // A null link leaves this screen showing nothing.
                        val deeplink = navigationState.getDeeplink
                        if (deeplink != null) {
                            // The check compares the link's string form by its prefix.
                            if (deeplink.toString().startsWith("surl://main")) {
                                // The main graph's start destination is set before the graph
                                // change, so the change uses the main screen route.
                                localNavigationState.mainNavigation.startDestination =
                                    Screen.Main.createRoute()
                                localNavigationState.changeGraphs("app_main", "deep_link", true)
                            }else{
                                // Popping "dummy_deep_link" inclusively drops it from the back
                                // stack, and single top avoids a second copy of the target.
                                val navigationOptions = NavOptions.Builder()
                                    .setPopUpTo(route = "dummy_deep_link", inclusive = true)
                                    .setLaunchSingleTop(true)
                                    .build()

                                navigateTo(
                                    navController = navigationState.getNavController,
                                    navigation = deeplink,
                                    navOptions = navigationOptions
                                )
                            }
                            // Runs after either branch, so the link is cleared whether the graphs
                            // changed or a navigation was made.
                            navigationState.deepLink = null
                        }
                    }

                    // The view model is cast to IAppBarsViewModel here; it must implement that
                    // interface.
                    generateDefaultMainViews(
                        viewModel = mainViewModel,
                        appBarManager = mainViewModel as IAppBarsViewModel,
                        navController = navigationState.getNavController,
                        navigationSettings =  masterNavigationSettings
                    )
                }
            }

            // Another cast, so MainViewModel must also implement ISystemBarComposerManager.
            HandleSystemBars(mainViewModel as ISystemBarComposerManager)
        }
    }
}
