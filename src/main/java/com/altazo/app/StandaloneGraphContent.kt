package com.altazo.app

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.altazo.app.navigation.navgraph.builder.generateDefaultMainViews
import com.altazo.app.ui.main.MainAppBar
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.navigation.MultiNavigationAppState
import com.altazo.common.compose.navigation.NavHost
import com.altazo.common.compose.navigation.localNavigationState
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.bottombar.LocalBottomBarComposer
import com.altazo.common.compose.ui.systembars.LocalSystemBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.views.navigation.IAppBarsViewModel
import com.altazo.views.navigation.rememberBottomSheetNavigator
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * The standalone graph ("stand_alone"): a main view opened on its own, outside the main screen's
 * tabs (the app bar's profile button prepares the route and changes to this graph). It enters at
 * "dummy", which forwards to the prepared route.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun StandaloneGraphContent() {
    SeparateMainViewsGraph(
        navigationState = localNavigationState.standaloneNavigation,
        graphRoute = "stand_alone"
    ) { mainViewModel, navController, settings ->
        generateDefaultMainViews(mainViewModel, mainViewModel, navController, settings)
    }
}

/**
 * Hosts main views in a graph of their own: the main background, bottom-sheet host and a scaffold
 * with the main app bar, around a NavHost whose nested graph starts at the state's start
 * destination. "dummy" forwards to a prepared route when one is set.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
internal fun SeparateMainViewsGraph(
    navigationState: MultiNavigationAppState,
    graphRoute: String,
    views: NavGraphBuilder.(MainViewModel, NavHostController, MasterNavigationSettings) -> Unit
) {
    val backgroundColor = LocalThemeTemplate.current.mainTemplate().mainBackgroundColor
    val contentColor = LocalThemeTemplate.current.mainTemplate().mainGenericContentColor
    val mainViewModel = hiltViewModel<MainViewModel>()
    val bottomSheetNavigator = rememberBottomSheetNavigator(skipHalfExpanded = true)
    mainViewModel.bottomSheetNavigator = bottomSheetNavigator
    navigationState.navController = rememberNavController(bottomSheetNavigator)
    navigationState.scaffoldState = rememberBottomSheetScaffoldState()
    mainViewModel.navigationAppState = navigationState
    // What the main graph sets for the main views (ComposeEntryPoint's mainGraph, MainBackgroundContent)
    mainViewModel.initialBottomNavItem =
        LocalThemeTemplate.current.mainTemplate().bottomNavItems.firstOrNull() ?: BottomNavItem.Home
    mainViewModel.navController = navigationState.getNavController

    CompositionLocalProvider(
        LocalNavigation provides navigationState,
        LocalBottomBarComposer provides mainViewModel.bottomBarComposer,
        LocalAppBarComposer provides mainViewModel.appBarComposer,
        LocalSystemBarComposer provides mainViewModel.systemBarComposer
    ) {
        MainFullScreenImageBackground {
            ModalBottomSheetLayout(
                bottomSheetNavigator = bottomSheetNavigator,
                sheetShape = LocalThemeTemplate.current.dialogTemplate().bottomSheetModalShape,
                sheetElevation = 0.dp,
                sheetBackgroundColor = LocalThemeTemplate.current.dialogTemplate().bottomSheetModalBackgroundColor,
                sheetContentColor = LocalThemeTemplate.current.dialogTemplate().bottomSheetModalContentColor
            ) {
                val context = LocalContext.current
                val settings = remember {
                    MasterNavigationSettings.generateMasterNavigationSettings(
                        localNavigationState,
                        navigationState.getNavController,
                        context = context
                    )
                }
                mainViewModel.masterNavigationSettings = settings
                Scaffold(
                    modifier = Modifier
                        .fillMaxSize()
                        .systemBarsPadding()
                        .imePadding(),
                    topBar = {
                        MainAppBar(mainViewModel as IAppBarsViewModel, navigationState.getNavController)
                    },
                    bottomBar = {},
                    snackbarHost = if (navigationState.showSnackbar) navigationState.snackbarHost else ({}),
                    containerColor = backgroundColor,
                    contentColor = contentColor
                ) { paddingValues ->
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                PaddingValues(
                                    top = if (mainViewModel.systemBarComposer.allowContentUnderStatusBar) 0.dp else paddingValues.calculateTopPadding(),
                                    bottom = if (mainViewModel.systemBarComposer.allowContentUnderNavigationBar) 0.dp else paddingValues.calculateBottomPadding()
                                )
                            )
                    ) {
                        NavHost(
                            navController = navigationState.getNavController,
                            startDestination = graphRoute,
                            route = "root"
                        ) {
                            navigation(
                                startDestination = navigationState.getStartDestination,
                                route = graphRoute
                            ) {
                                // Forwards to the prepared route, if one is set
                                composable(route = "dummy") {
                                    val prepared = navigationState.getPreparedRoute
                                    if (prepared != null) {
                                        LaunchedEffect(prepared) {
                                            navigationState.navigateTo(prepared, "dummy", true)
                                        }
                                    }
                                }
                                views(mainViewModel, navigationState.getNavController, settings)
                            }
                        }
                        HandleSystemBars(mainViewModel)
                    }
                }
            }
        }
    }
}
