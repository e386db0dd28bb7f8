/*
 * Registers the marketplace search destination in the navigation graph. When the route is shown, a
 * Hilt-provided search view model is set up with the navigation settings and the search limits
 * from the current theme template. Its filter tabs are then built, the app bar, bottom bar and
 * screen orientation are configured, and the search screen is rendered. The model's fields are
 * assigned before BuildFilterables is called, so that call runs with these values already in
 * place.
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
import com.altazo.views.ui.marketplace.search.MarketplaceSearchViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateMarketplace(
    mainViewModel: MainViewModel,
    navController: NavController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        route = Screen.Marketplace.routeFormat(),
        arguments = Screen.Marketplace.arguments(),
        deepLinks = Screen.Marketplace.deepLinks()
    ) { navBackStackEntry ->
        val model = hiltViewModel<MarketplaceSearchViewModel>()
        // These assignments sit in the composable body, so they run again whenever this
        // destination recomposes, not only once per visit.
        model.navigationSettings = navigationSettings
        // All four limits come from the theme template that is current at this point in the
        // composition, so a different template changes search behaviour without changing this
        // code.
        model.maxItemsPerMappable = localThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchMaxItemsPerSearchOnMap
        model.filterableRange = localThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchInitialSearchRange
        model.filterableRangeMax = localThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchMaxSearchRange
        model.specialFilterIds = localThemeTemplate.current.marketplaceSearchTemplate().marketplaceFilterIds
        // Filterables are rebuilt from the model's own enabledFilterTabs, after the range and
        // filter-id fields above are set.
        model.BuildFilterables(model.enabledFilterTabs)

        // The cart-only app bar with back and logo and an empty title applies only when the
        // composer is a MainAppBarComposer, but the floating action button is hidden for every
        // composer type.
        InitializeViewFrom(ViewInitObject(appBar = { appBar ->
            if(appBar.appBarComposer as? MainAppBarComposer != null) {
                (appBar.appBarComposer as MainAppBarComposer).setAsCartOnlyWithBackAndLogo()
                (appBar.appBarComposer as MainAppBarComposer).setEmptyTitle()
            }
            appBar.appBarComposer.showFloatingActionButton = false
        }, bottomBar = { bottomBar ->
            bottomBar.bottomBarComposer.visible = true
        }, screenOrientation = { screenOrientation ->
            Utility.setScreenOrientation(context = screenOrientation.context)
        }))

        // The app bar composer passed here is read from the composition local, not from the appBar
        // callback above.
        MarketplaceSearch(
            viewModel = model,
            appBarComposer = localAppBarComposer.current
        )
    }

}
