/*
 * Registers the browse-locations destination, which reuses the marketplace search screen in list
 * mode to browse locations. The destination gets a Hilt view model scoped to its back stack entry
 * and feeds it the navigation settings and the theme's marketplace search template. It sets
 * one-time defaults in a launched effect, rebuilds the filterables on each composition, and
 * configures the app bar, bottom bar and orientation. Finally it renders MarketplaceSearch with
 * that view model and the filter view turned on.
 */
package com.altazo.app.navigation.navgraph.builder.browse

import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitAppBarObject
import com.altazo.common.compose.ui.utility.ViewInitBottomBarObject
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.ViewInitScreenOrientationObject
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.marketplace.search.MarketplaceSearch
import com.altazo.views.ui.marketplace.search.MarketplaceSearchViewModel
import com.altazo.views.ui.view_model.interfaces.IViewModelPeopleSearchModeView
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateBrowseLocations(
    mainViewModel: MainViewModel,
    navController: NavController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        Screen.BrowseLocations.routeFormat(),
        arguments = Screen.BrowseLocations.arguments(),
        deepLinks = Screen.BrowseLocations.deepLinks()
    ) {

        // hiltViewModel ties the instance to this back stack entry, so the same view model
        // survives recomposition. The settings assignment below still runs on every recomposition.
        val viewModel = hiltViewModel<MarketplaceSearchViewModel>()
        viewModel.navigationSettings = navigationSettings

        val template = LocalThemeTemplate.current.marketplaceSearchTemplate()

        // Keyed on Unit, this block starts once when the destination enters composition, not on
        // recomposition. The list mode, per-map item cap and range values are therefore seeded
        // from the template a single time, and later changes to these fields are not reset.
        LaunchedEffect(Unit) {
            viewModel.currentSearchModeView = IViewModelPeopleSearchModeView.PeopleSearchModeView.List
            viewModel.maxItemsPerMappable = template.marketplaceSearchMaxItemsPerSearchOnMap
            viewModel.filterableRange = template.marketplaceSearchInitialSearchRange
            viewModel.filterableRangeMax = template.marketplaceSearchMaxSearchRange
        }

        // Unlike the effect above, these two lines run on every recomposition. On the first
        // composition, BuildFilterables runs before the effect has applied the template range
        // values, because a launched effect starts only after composition.
        viewModel.specialFilterIds = template.marketplaceFilterIds
        viewModel.BuildFilterables(viewModel.enabledFilterTabs)

        InitializeViewFrom(
            ViewInitObject(
                appBar = { appBarVal: ViewInitAppBarObject ->
                    val appBar = appBarVal.appBarComposer
                    if(appBar is MainAppBarComposer) {
                        // Same app bar rule as the groups destination: bottom-navigation style at
                        // the root, standard style deeper in, and the floating button always
                        // hidden.
                        if(appBarVal.isAtRoot) {
                            appBar.onBottomNav()
                        } else {
                            appBar.standard()
                        }
                    }
                    appBarVal.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = { bottomBarVal: ViewInitBottomBarObject ->
                    val bottomBar = bottomBarVal.bottomBarComposer
                    bottomBar.visible = true
                },
                screenOrientation = { it: ViewInitScreenOrientationObject -> Utility.setScreenOrientation(it.context) }
            )
        )

        MarketplaceSearch(
            viewModel = viewModel,
            appBarComposer = LocalAppBarComposer.current,
            showFilterView = true
        )
    }
}
