/*
 * Registers the shopping cart in Compose navigation, both as a full-screen destination and as a
 * bottom sheet that hosts its own nested graph. generateShoppingCart adds a route that first
 * configures the app bar, bottom bar and orientation through InitializeViewFrom, then shows
 * ShoppingCartView. generateShoppingCartBottomSheet adds an accompanist bottom sheet with its own
 * nav controller and settings. It reuses generateShoppingCart and the payment and ticket builders
 * inside that nested graph, passing a ModalBottomSheetViewModel as the app bar manager. When the
 * sheet sits above the Home tab, Home's ContentBrowseViewModel is refreshed once the sheet content
 * leaves composition.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.bottomSheet
import com.altazo.app_common.ui.dialogs.modalbottomsheet.BottomSheetAppBarWithNavHost
import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel
import com.altazo.common.compose.Utility
import com.altazo.common.compose.navigation.localNavigationState
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.content.ContentBrowseViewModel
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.purchase.ShoppingCartView
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateShoppingCart(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    // Route pattern, arguments and deep links all come from Screen.ShoppingCart, so editing them
    // there changes every graph that calls this function, including the bottom sheet's nested
    // graph.
    composable(route = Screen.ShoppingCart.routeFormat(),
        arguments = Screen.ShoppingCart.arguments(),
        deepLinks = Screen.ShoppingCart.deepLinks(),
    ){
        ///// ========== START VIEW BLOCK ========== /////
        InitializeViewFrom(
            ViewInitObject(
                appBar = {

                    (appBarManager.appBarComposer as? MainAppBarComposer)
                        ?.setAsBackOnlyWithLogo()

                    appBarManager.appBarComposer.showFloatingActionButton = false

                },
                bottomBar = { bottomBar ->
                    bottomBar.bottomBarComposer.visible = true
                },
                screenOrientation = { screenOrientation ->
                    Utility.setScreenOrientation(screenOrientation.context)
                }
            )
        )
        ///// ========== END VIEW BLOCK ========== /////

        ShoppingCartView(
            navigationSettings = navigationSettings,
            appBarComposer = appBarManager.appBarComposer
        )
    }
}

/**
 * navController is the outer controller: it is only used to inspect the entry beneath the sheet
 * and to close the sheet with navigateUp.
 */
fun NavGraphBuilder.generateShoppingCartBottomSheet(viewModel: MainViewModel, navController: NavHostController, navigationSettings: MasterNavigationSettings) {
    bottomSheet(route = Screen.ShoppingCartBottomSheet.routeFormat(),
        arguments = Screen.ShoppingCartBottomSheet.arguments(),
        deepLinks = Screen.ShoppingCartBottomSheet.deepLinks(),
    ) {

        ///// ========== START REFRESH VIEW MODEL ========== /////
        navController.previousBackStackEntry?.let { backStackEntry ->
            if (backStackEntry.destination.route == BottomNavItem.Home.route) {
                // Passing the previous back stack entry as the store owner returns the view model
                // held in Home's ViewModelStore, so the refresh reaches the instance Home itself
                // uses.
                val contentBrowseViewModel = hiltViewModel<ContentBrowseViewModel>(viewModelStoreOwner = backStackEntry)
                contentBrowseViewModel?.let {
                    // With the Unit key the effect is set up once on entering composition, and
                    // onDispose runs when this block leaves it, for example when the sheet is
                    // dismissed.
                    DisposableEffect(Unit) {
                        onDispose {
                            contentBrowseViewModel.refresh()
                        }
                    }
                }
            }
        }
        ///// ========== END REFRESH VIEW MODEL ========== /////

        val bottomBarNavController = rememberNavController()
        val navigationState = localNavigationState

        // Settings are bound to bottomBarNavController, so nested screens navigate inside the
        // sheet, while bottomSheetBack uses the outer controller to leave the sheet; the no-op
        // scroll callback is remembered so the same instance is passed on every recomposition.
        val settings = MasterNavigationSettings.generateMasterNavigationSettings(
            navigationStates = navigationState,
            navController = bottomBarNavController,
            context = LocalContext.current,
            onScrollDeltaChanged = remember { { _: Float -> } },
            bottomSheetBack = { navController.navigateUp() }
        )

        // Inside a navigation destination the current owner is that destination's back stack
        // entry, so the app bar view model lives as long as the sheet entry; a missing owner
        // throws IllegalStateException.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val appBarViewModel = hiltViewModel<ModalBottomSheetViewModel>(viewModelStoreOwner = viewModelStoreOwner)
        // The same string is the nested start destination and the placeholder route below, so both
        // must stay equal.
        val defaultBehaviorOnNullRoute = "empty"

        MainFullScreenImageBackground {
            // All four nested builders share appBarViewModel and the sheet-bound settings, so
            // their app bar changes and navigation stay within the sheet rather than the main
            // screen.
            BottomSheetAppBarWithNavHost(
                viewModel = appBarViewModel,
                localNavController = bottomBarNavController,
                startDestination = defaultBehaviorOnNullRoute,
                builder = {

                    // An empty composable serves as the start destination and
                    // immediately navigates on to the real start (ShoppingCart).
                    composable(defaultBehaviorOnNullRoute) {
                        Box(modifier = Modifier.fillMaxSize())

                        ///// ========== START INITIALIZE VIEW BLOCK ========== /////

                        LaunchedEffect(Unit) {
                            // Keyed on Unit, the navigation is issued once when the placeholder
                            // enters composition, not again on each recomposition.
                            bottomBarNavController.navigateTo(route = Screen.ShoppingCart.createRoute())
                        }

                        ///// ========== END INITIALIZE VIEW BLOCK ========== /////
                    }
                    generateShoppingCart(viewModel, appBarManager = appBarViewModel, bottomBarNavController, settings)
                    generatePaymentMethods(viewModel, appBarManager = appBarViewModel, bottomBarNavController, settings)
                    generatePaymentMethodManagement(viewModel, appBarManager = appBarViewModel, bottomBarNavController, settings)
                    generateTicketList(viewModel, appBarManager = appBarViewModel, bottomBarNavController, settings)
                },
                modifier = Modifier
                    .clip(LocalThemeTemplate.current.genericsTemplate().genericRectangleShape)
                    .background(LocalThemeTemplate.current.genericsTemplate().genericBackgroundColor)
            )
        }
    }
}
