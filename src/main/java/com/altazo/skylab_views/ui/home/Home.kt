/*
 * Picks the home screen to show from the view model's homeTabItemName and renders it with Compose.
 * HomeView first passes a "SELECTED_ACTION" handler to the main view model and logs one Home
 * Loaded analytic. It then maps the tab name to a DynamicHomeView case. Most cases tell the shared
 * app bar composer about bottom navigation and show ContentBrowse with a content type; Profile
 * shows ProfileHome. The two marketplace cases configure a Hilt-provided
 * MarketplaceSearchViewModel from the theme template before showing MarketplaceSearch, and every
 * screen gets the same navigation settings and app bar composer.
 */
package com.altazo.skylab_views.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.help.AccountHelp
import com.altazo.skylab_views.ui.content.ContentBrowse
import com.altazo.views.ui.home.DynamicHomeView
import com.altazo.views.ui.home.HomeViewModel
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.marketplace.search.MarketplaceSearch
import com.altazo.views.ui.marketplace.search.MarketplaceSearchViewModel
import com.altazo.views.ui.profile.ProfileHome
import com.altazo.views.ui.view_model.interfaces.IViewModelPeopleSearchModeView
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Entry point for the home tab; viewModel supplies only the tab name, while mainViewModel supplies
 * the app bar composer shared by every branch below.
 */
@Composable
fun HomeView(viewModel: HomeViewModel, mainViewModel: MainViewModel, navigationSettings: MasterNavigationSettings)
{
    // The lambda given to GetResult under the "SELECTED_ACTION" key calls onReturnFromOAuthExpired
    // when it runs; HomeView itself never calls it.
    mainViewModel.GetResult<Any?>("SELECTED_ACTION") {
        mainViewModel.onReturnFromOAuthExpired()
    }
    
    // Keyed on Unit, so the analytic is sent once when HomeView enters composition, not on each
    // recomposition; it is sent again only if HomeView leaves and re-enters composition.
    LaunchedEffect(Unit) {
        val newAnalytic = Analytic(
            Category.Usage, Section.Home,
            action = Action.Loaded
        )
        AppCommonApplication.addAnalytic(newAnalytic)
    }
    
    // Each branch owns its LaunchedEffect, so switching tabs drops the old branch's effect and
    // runs the new branch's effect once when it first composes.
    when (DynamicHomeView.fromNameOrDefault(viewModel.homeTabItemName))
    {
        // The safe cast means onBottomNav is only called when the composer is a
        // MainAppBarComposer; any other composer type is still passed to the screen, but the call
        // is skipped.
        DynamicHomeView.Browse -> {
            LaunchedEffect(Unit) {
                (mainViewModel.appBarComposer as? MainAppBarComposer)?.onBottomNav()
            }
            // toMain is an empty lambda, so ContentBrowse gets no action back to the main screen
            // from here.
            ContentBrowse(Constants.LIST_CONTENT_TYPE_BROWSE, toMain = {}, composer = mainViewModel.appBarComposer, navigationSettings = navigationSettings)
        }
        DynamicHomeView.Feed -> {
            LaunchedEffect(Unit) {
                (mainViewModel.appBarComposer as? MainAppBarComposer)?.onBottomNav()
            }
            ContentBrowse(Constants.LIST_CONTENT_TYPE_FEED, toMain = {}, composer = mainViewModel.appBarComposer, navigationSettings = navigationSettings)
        }
        DynamicHomeView.Profile -> {
            LaunchedEffect(Unit) {
                (mainViewModel.appBarComposer as? MainAppBarComposer)?.onBottomNav()
            }
            // Profile is the only case not built on ContentBrowse; the account id comes from
            // AccountHelp.accountIdSafe() at composition time.
            ProfileHome(navigationSettings, appBarComposer = mainViewModel.appBarComposer, accountId= AccountHelp.accountIdSafe())
        }
        DynamicHomeView.Featured -> {
            LaunchedEffect(Unit) {
                (mainViewModel.appBarComposer as? MainAppBarComposer)?.onBottomNav()
            }
            ContentBrowse(Constants.LIST_CONTENT_TYPE_FEATURED, toMain = {}, composer = mainViewModel.appBarComposer, navigationSettings = navigationSettings)
        }
        DynamicHomeView.TextPost -> {
            LaunchedEffect(Unit) {
                (mainViewModel.appBarComposer as? MainAppBarComposer)?.onBottomNav()
            }
            ContentBrowse(Constants.LIST_CONTENT_TYPE_POST, toMain = {}, composer = mainViewModel.appBarComposer, navigationSettings = navigationSettings)
        }
        DynamicHomeView.Channel -> {
            LaunchedEffect(Unit) {
                (mainViewModel.appBarComposer as? MainAppBarComposer)?.onBottomNav()
            }
            // Channel, Training, Group and Video pass a literal content type string rather than a
            // Constants value.
            ContentBrowse("channel", toMain = {}, composer = mainViewModel.appBarComposer, navigationSettings = navigationSettings)
        }
        DynamicHomeView.Training -> {
            LaunchedEffect(Unit) {
                (mainViewModel.appBarComposer as? MainAppBarComposer)?.onBottomNav()
            }
            ContentBrowse("training", toMain = {}, composer = mainViewModel.appBarComposer, navigationSettings = navigationSettings)
        }
        DynamicHomeView.Group -> {
            LaunchedEffect(Unit) {
                (mainViewModel.appBarComposer as? MainAppBarComposer)?.onBottomNav()
            }
            ContentBrowse("group", toMain = {}, composer = mainViewModel.appBarComposer, navigationSettings = navigationSettings)
        }
        DynamicHomeView.News -> {
            LaunchedEffect(Unit) {
                (mainViewModel.appBarComposer as? MainAppBarComposer)?.onBottomNav()
            }
            ContentBrowse(Constants.LIST_CONTENT_TYPE_NEWS, toMain = {}, composer = mainViewModel.appBarComposer, navigationSettings = navigationSettings)
        }
        DynamicHomeView.Streaming -> {
            LaunchedEffect(Unit) {
                (mainViewModel.appBarComposer as? MainAppBarComposer)?.onBottomNav()
            }
            ContentBrowse(Constants.LIST_CONTENT_TYPE_STREAMING, toMain = {}, composer = mainViewModel.appBarComposer, navigationSettings = navigationSettings)
        }
        DynamicHomeView.Audio -> {
            LaunchedEffect(Unit) {
                (mainViewModel.appBarComposer as? MainAppBarComposer)?.onBottomNav()
            }
            ContentBrowse(Constants.LIST_CONTENT_TYPE_AUDIO, toMain = {}, composer = mainViewModel.appBarComposer, navigationSettings = navigationSettings)
        }
        DynamicHomeView.Video -> {
            LaunchedEffect(Unit) {
                (mainViewModel.appBarComposer as? MainAppBarComposer)?.onBottomNav()
            }
            ContentBrowse("video", toMain = {}, composer = mainViewModel.appBarComposer, navigationSettings = navigationSettings)
        }
        
        DynamicHomeView.Marketplace -> {
            // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so the
            // same view model survives recomposition; navigationSettings is reassigned to it on
            // every recomposition.
            val viewModel = hiltViewModel<MarketplaceSearchViewModel>().apply {
                this.navigationSettings = navigationSettings
            }
            
            val template =
                LocalThemeTemplate.current
                    .marketplaceSearchTemplate()
            
            // The search mode, map item cap and range limits are set once from the template, in an
            // effect that Compose launches after the first composition is applied.
            LaunchedEffect(Unit) {
                viewModel.apply {
                    // The Marketplace case starts in List mode, while MarketplaceRetailer starts
                    // in Map mode; apart from this and the variable name, the two branches run the
                    // same steps.
                    currentSearchModeView = (
                        IViewModelPeopleSearchModeView.PeopleSearchModeView.List
                    )
                    maxItemsPerMappable = template.marketplaceSearchMaxItemsPerSearchOnMap
                    filterableRange = template.marketplaceSearchInitialSearchRange
                    filterableRangeMax = template.marketplaceSearchMaxSearchRange
                }
            }
            // specialFilterIds is assigned in the composable body, so it is reset from the
            // template on every recomposition, not only once.
            viewModel.specialFilterIds = template.marketplaceFilterIds
            
            // BuildFilterables also runs on every recomposition, and on the first pass it runs
            // before the LaunchedEffect above has set the range values.
            viewModel.BuildFilterables(viewModel.enabledFilterTabs)
            
            // isRoot = true makes MarketplaceSearch the root screen of this tab.
            MarketplaceSearch(viewModel = viewModel, appBarComposer = mainViewModel.appBarComposer, isRoot = true)
        }
        DynamicHomeView.MarketplaceRetailer -> {
            val retailerViewModel =
                hiltViewModel<MarketplaceSearchViewModel>()
                    .apply {
                        this.navigationSettings = navigationSettings
                    }

            val template =
                LocalThemeTemplate.current
                    .marketplaceSearchTemplate()

            // Same one-time setup as the Marketplace case, but here currentSearchModeView is Map.
            LaunchedEffect(Unit) {
                retailerViewModel.apply {
                    currentSearchModeView = (
                        IViewModelPeopleSearchModeView.PeopleSearchModeView.Map
                    )
                    maxItemsPerMappable = template.marketplaceSearchMaxItemsPerSearchOnMap
                    filterableRange = template.marketplaceSearchInitialSearchRange
                    filterableRangeMax = template.marketplaceSearchMaxSearchRange
                }
            }
            retailerViewModel.specialFilterIds = template.marketplaceFilterIds

            retailerViewModel.BuildFilterables(retailerViewModel.enabledFilterTabs)

            // The retailer branch renders the same MarketplaceSearch composable; only the initial
            // search mode differs.
            MarketplaceSearch(viewModel = retailerViewModel, appBarComposer = mainViewModel.appBarComposer, isRoot = true)
        }
            
        else -> {
            // Any DynamicHomeView value not matched above falls back to the Browse content list,
            // with the same app bar setup as the Browse case.
            LaunchedEffect(Unit) {
                (mainViewModel.appBarComposer as? MainAppBarComposer)?.onBottomNav()
            }
            ContentBrowse(Constants.LIST_CONTENT_TYPE_BROWSE, toMain = {}, composer = mainViewModel.appBarComposer, navigationSettings = navigationSettings)
        }
    }
}
