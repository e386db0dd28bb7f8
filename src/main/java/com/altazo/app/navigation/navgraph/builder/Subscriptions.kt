/*
 * Registers the subscriptions destination in the navigation graph. When the route is shown, it
 * gets a Hilt-provided subscriptions search view model and configures it from the current theme
 * template. It then sets up the app bar, the bottom bar and the screen orientation, and renders
 * the shared marketplace search screen with that model. The model's fields are set before
 * InitializeViewFrom and MarketplaceSearch run in the same composition.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.localAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.marketplace.search.MarketplaceSearch
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateSubscriptions(
    mainViewModel: MainViewModel,
    navController: NavController,
    navigationSettings: MasterNavigationSettings
) {
    // The route pattern, its arguments and its deep links all come from Screen.Subscriptions, so
    // this destination answers to whatever routes and URIs that object declares.
    val route = Screen.Subscriptions
    composable(
        route = route.routeFormat(),
        arguments = route.arguments(),
        deepLinks = Screen.Subscriptions.deepLinks(),
    ) {
        // hiltViewModel resolves the model against the current back stack entry, so the same
        // instance comes back on each recomposition while this destination stays on the back
        // stack.
        val marketplaceSearchViewModel =
            hiltViewModel<SubscriptionsMarketplaceSearchViewModel>()
        // These assignments sit in the composable body, so they run again on every recomposition
        // and write the same values each time. The search mode button is switched off for this
        // screen.
        marketplaceSearchViewModel.navigationSettings = navigationSettings
        marketplaceSearchViewModel.showSearchModeButton = false
        // The map item cap, the starting search range and the maximum range are read from the
        // theme template through the composition local, so a different theme gives different
        // limits.
        marketplaceSearchViewModel.maxItemsPerMappable =
            localThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchMaxItemsPerSearchOnMap
        marketplaceSearchViewModel.filterableRange =
            localThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchInitialSearchRange
        marketplaceSearchViewModel.filterableRangeMax =
            localThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchMaxSearchRange
        marketplaceSearchViewModel.specialFilterIds =
            localThemeTemplate.current.marketplaceSearchTemplate().marketplaceFilterIds
        // Runs after the fields above are set, and builds the filters from the model's own
        // enabledFilterTabs.
        marketplaceSearchViewModel.BuildFilterables(
            marketplaceSearchViewModel.enabledFilterTabs
        )
        InitializeViewFrom(
            viewInitObject = ViewInitObject(
                appBar = { altazoAppBarBinding ->
                    when (val appBarComposer = altazoAppBarBinding.appBarComposer) {
                        is MainAppBarComposer -> {
                            // Only a MainAppBarComposer gets the cart-only layout with back button
                            // and logo and an empty title. The floating action button is hidden
                            // for any composer type.
                            appBarComposer.setAsCartOnlyWithBackAndLogo()
                            appBarComposer.setEmptyTitle()
                        }
                    }
                    altazoAppBarBinding.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = {
                    it.bottomBarComposer.visible = true
                },
                systemBar = {
                    Utility.setScreenOrientation(it.context)
                },
            )
        )
        // The composer passed here is read from localAppBarComposer, not from the binding given to
        // the appBar callback.
        MarketplaceSearch(
            viewModel = marketplaceSearchViewModel,
            appBarComposer = localAppBarComposer.current,
        )
    }
}
