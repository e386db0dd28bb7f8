/*
 * Draws the full-screen onboarding flow: an image background holds a scaffold with the main app
 * bar and an optional snackbar, and the scaffold's content area hosts a navigation graph of
 * onboarding screens. The navigation state supplies the controller, the start destination and a
 * prepared route, while the app bars view model supplies the system-bar rules that decide the
 * content padding. Navigation settings are built once and passed to both the default and custom
 * screen builders, which share the same view model, controller and finish callback. After the
 * graph, system bars are handled with the same view model.
 */
package com.altazo.app

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.altazo.app.navigation.navgraph.builder.generateCustomOnboardingViews
import com.altazo.app.navigation.navgraph.builder.generateDefaultOnboardingViews
import com.altazo.app.ui.main.MainAppBar
import com.altazo.common.compose.navigation.MultiNavigationAppState
import com.altazo.common.compose.navigation.NavHost
import com.altazo.common.compose.navigation.localNavigationState
import com.altazo.common.compose.ui.view.onboarding.OnboardingFullScreenImageBackground
import com.altazo.views.navigation.AppBarsViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

class OnboardingFullScreenContent(
    private val localNav: MultiNavigationAppState,
    private val appbarColor: Color,
    private val generalContentColor: Color,
    private val appBarsViewModel: AppBarsViewModel,
    private val navigationState: MultiNavigationAppState,
    private val finishActivity: () -> Unit
){

    @Composable
    operator fun invoke() {

        OnboardingFullScreenImageBackground {
            // The snackbar host comes from localNav, while the app bar and graph use
            // navigationState's controller; when showSnackbar is false an empty lambda is passed,
            // so no snackbar is shown. Padding is zeroed per edge when the system bar composer
            // allows content under that bar: allowContentUnderStatusBar true gives a top of 0.dp,
            // and false gives the scaffold's top inset.
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding()
                    .imePadding(),
                topBar = {
                    MainAppBar(appBarsViewModel, navigationState.getNavController)
                },
                bottomBar = {},
                snackbarHost = if (localNav.showSnackbar) localNav.snackbarHost else {
                    {}
                },
                containerColor = appbarColor,
                contentColor = generalContentColor
            ) { contentPadding ->

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            PaddingValues(
                                top = if (appBarsViewModel.systemBarComposer.allowContentUnderStatusBar) 0.dp else contentPadding.calculateTopPadding(),
                                bottom = if (appBarsViewModel.systemBarComposer.allowContentUnderNavigationBar) 0.dp else contentPadding.calculateBottomPadding()
                            )
                        )
                ) {

                    // The context is read here in composition because remember's calculation
                    // lambda is not composable and cannot read LocalContext itself.
                    val context = LocalContext.current
                    // With no keys, the settings are built on first composition and kept across
                    // recompositions, so a later change of controller or context does not rebuild
                    // them.
                    val masterNavigationSettings = remember {
                        MasterNavigationSettings.generateMasterNavigationSettings(
                            navigationStates = localNavigationState,
                            navController = navigationState.getNavController,
                            context = context
                        )
                    }

                    // The outer graph, routed "root", opens at the nested "onboarding" graph,
                    // whose own start destination comes from the navigation state.
                    NavHost(
                        navController = navigationState.getNavController,
                        startDestination = "onboarding",
                        route = "root"
                    ) {
                        navigation(
                            startDestination = navigationState.getStartDestination,
                            route = "onboarding"
                        ) {

                            // Forwards to the prepared route, if one is set
                            composable(route = "dummy") {
                                // The prepared route is read on each composition of the "dummy"
                                // destination; when it is null nothing runs and this destination
                                // draws no content.
                                val prepared = navigationState.getPreparedRoute
                                if (prepared != null) {
                                    // Keying the effect on the route makes the navigation run once
                                    // for each distinct prepared value rather than on every
                                    // recomposition.
                                    LaunchedEffect(prepared) {
                                        navigationState.navigateTo(prepared, "dummy", true)
                                    }
                                }
                            }

                            // The default screens are registered before the custom ones in the
                            // same nested graph, and both receive the same settings and finish
                            // callback.
                            generateDefaultOnboardingViews(
                                viewModel = appBarsViewModel,
                                navController = navigationState.getNavController,
                                finishActivity = finishActivity,
                                navigationSettings = masterNavigationSettings
                            )

                            generateCustomOnboardingViews(
                                viewModel = appBarsViewModel,
                                navController = navigationState.getNavController,
                                finishActivity = finishActivity,
                                navigationSettings = masterNavigationSettings
                            )
                        }
                    }
                    // Placed after the NavHost inside the Box, so it runs on each composition of
                    // the content with the same view model that drives the app bar and padding.
                    HandleSystemBars(appBarsViewModel)
                }
            }
        }
    }
}
