/*
 * Composes the marketplace search screen, which switches between a tabbed results area and a
 * filter view using the view model's showFilter flag. MarketplaceSearch can open the filter on
 * first show, and MarketplaceSearchView routes back presses and animates the two views in and out.
 * While the results are visible, it installs app-bar actions that include a list/map mode toggle.
 * The results area shows a search bar and, once data has loaded, a tab row and a pager that share
 * one PagerState. Each page draws a list or a map according to currentSearchModeView, and picks
 * its data by tab type and the provider's version.
 */
package com.altazo.views.ui.marketplace.search

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.TopAppBarIconButton3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.tabs.AppTab
import com.altazo.common.compose.ui.tabs.AppTabRow
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.filter.FilterView
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.search.SearchBarAndFilter
import com.altazo.views.ui.view_model.interfaces.IViewModelPeopleSearchModeView

/**
 * Entry point for the screen. showFilterView is read only inside an effect keyed on Unit, so
 * changing it later while the screen stays composed has no effect.
 */
@Composable
fun MarketplaceSearch(
    viewModel: BaseMarketplaceSearchViewModel,
    appBarComposer: AppBarComposer? = null,
    isRoot: Boolean = false,
    showFilterView: Boolean = false
) {
    // Opens the filter view once when the screen is first shown.
    LaunchedEffect(Unit) {
        if (showFilterView) viewModel.showFilter = true
    }
    MarketplaceSearchView(viewModel, appBarComposer, isRoot)
}

/**
 * Hosts the results and filter views, and decides what a back press does for both.
 */
@Composable
private fun MarketplaceSearchView(viewModel: BaseMarketplaceSearchViewModel, appBarComposer: AppBarComposer?, isRoot: Boolean) {

    // Resumed once each time the screen enters composition: a resume reloads, and the load writes
    // state that this function reads, which during composition would recompose it without end.
    LaunchedEffect(Unit) { viewModel.onResume() }

    // Back is intercepted only while the filter is open or the screen is not the root. At the root
    // with the filter closed, the press passes through to whatever handles it next.
    BackHandler(enabled = viewModel.showFilter || !isRoot) {
        // Closing the filter takes priority, so back from the filter returns to the results
        // without navigating.
        if (viewModel.showFilter) {
            viewModel.showFilter = false
        } else {
            // Navigation happens only through a MainAppBarComposer. With a null or different
            // composer on a non-root screen, the press is consumed and nothing else happens.
            if (appBarComposer != null && appBarComposer is MainAppBarComposer) {
                // A MainViewModel goes back through its internal navigation settings, and any
                // other view model goes back through navigationAppState.
                if (appBarComposer.viewModel is MainViewModel) {
                    (appBarComposer.viewModel as MainViewModel).internalNavigationSettings.onBack.invoke()
                } else {
                    appBarComposer.viewModel.navigationAppState.onBack.invoke()
                }
            }
        }
    }

    // This block and the one below use opposite values of showFilter. During a switch, one slides
    // and fades out while the other slides and fades in.
    AnimatedVisibility(visible = !viewModel.showFilter, enter = slideInHorizontally() + fadeIn(),
        exit = slideOutHorizontally() + fadeOut()) {

        // AnimatedVisibility keeps its content composed while the exit animation plays, so this
        // guard drops AssignAppBarComposer as soon as the filter opens. When the filter closes,
        // the call re-enters composition and its effect runs again to reinstall the actions.
        if (!viewModel.showFilter) {
            AssignAppBarComposer(viewModel, appBarComposer)
        }

        //Things coming out
        MarketplaceSearchViewContent(viewModel)
    }

    AnimatedVisibility(visible = viewModel.showFilter, enter = slideInHorizontally() + fadeIn(),
        exit = slideOutHorizontally() + fadeOut()) {
        //Things coming in
        FilterView(viewModel, appBarComposer)
    }
}

/**
 * Replaces the app bar's rightActions once per entry into composition, and does nothing when
 * appBarComposer is null. The lambda reads the model's state whenever the app bar composes it, so
 * a mode toggle updates the icon without reassigning.
 */
@Composable
private fun AssignAppBarComposer(model: BaseMarketplaceSearchViewModel, appBarComposer: AppBarComposer?) {
    LaunchedEffect(Unit) {
        appBarComposer?.rightActions = {
            if (appBarComposer is MainAppBarComposer) {

                // The cart icon needs both the view model's showShopButton and the override flag.
                // The notification icon below depends only on its override.
                if (appBarComposer.viewModel.showShopButton && appBarComposer.overrides.showShoppingCart) {
                    appBarComposer.ShoppingCartIcon(with(this) { Modifier.align(
                        Alignment.CenterVertically) })
                }

                val isVisibleNotificationIcon: Boolean = appBarComposer.overrides.showNotification
                if (isVisibleNotificationIcon) {
                    appBarComposer.NotificationIcon(with(this) { Modifier.align(
                        Alignment.CenterVertically) })
                }
            }
            if (model.showSearchModeButton) {
                // The button shows the mode you would switch to: List mode shows the map icon, and
                // Map mode shows the list icon. Crossfade animates the swap after toggleModeView
                // changes the mode.
                Crossfade(model.currentSearchModeView) { currentViewMode ->
                    val pic = when (currentViewMode) {
                        IViewModelPeopleSearchModeView.PeopleSearchModeView.List -> {
                            LocalThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchMapIcon
                        }
                        IViewModelPeopleSearchModeView.PeopleSearchModeView.Map -> {
                            LocalThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchListIcon
                        }
                    }
                    val colorFilter = ColorFilter.tint(LocalThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchModeIconColor)

                    TopAppBarIconButton3(
                        painter = pic,
                        colorFilter = colorFilter,
                        modifier = Modifier.defaultMinSize(minWidth = 60.dp,
                        minHeight = 40.dp)
                    ) {
                        model.toggleModeView()
                    }
                }
            }
        }
    }
}

/**
 * Results body: a progress indicator, a pull-to-refresh box, the search bar, and, after the first
 * load, the tab row and the pager.
 */
@Composable
fun MarketplaceSearchViewContent(viewModel: BaseMarketplaceSearchViewModel) {
    val context = LocalContext.current

    // Runs on every recomposition, so the indeterminate progress follows isRefreshing: it is shown
    // while refreshing and hidden otherwise.
    if (viewModel.isRefreshing) {
        Utility.showIndeterminateProgress(
            context,
            stringResource(R.string.loading)
        )
    } else {
        Utility.hideIndeterminateProgress(
            context
        )
    }

    viewModel.DefaultPullRefreshBox(modifier = Modifier, viewModel = viewModel) {
        Surface(modifier = Modifier.fillMaxSize(), color = LocalThemeTemplate.current.searchBarTemplate().searchBarSurroundingColor) {
            Column(modifier = Modifier.fillMaxWidth()) {

                // Before the filter opens, each filterable is updated from the view model. Setting
                // showFilter then swaps the results out for the filter view.
                SearchBarAndFilter(Modifier, viewModel) {
                    viewModel.filterables.forEach { it.updateFilter(viewModel) }
                    viewModel.showFilter = true
                }

                // The pager state is created only after the first load, and initialPage is used
                // only when it is first remembered, so the landing page comes from loaded data.
                // The pageCount lambda is read again later, so the page count follows contentTabs.
                if (viewModel.hasBeenLoadedOnce) {
                    val pagerState = rememberPagerState(
                        initialPage = viewModel.initialLandingPage(),
                        pageCount = {
                            viewModel.contentTabs.size
                        }
                    )
                    val coroutineScope = rememberCoroutineScope()

                    LaunchedEffect(pagerState) {
                        // Collect from a snapshotFlow reading the currentPage
                        snapshotFlow { pagerState.currentPage }.collect { page ->
                        }
                    }

                    // With showTabs false, neither the tab row nor the pager is shown, and only
                    // the search bar remains.
                    if (viewModel.showTabs) {
                        MarketplaceTabView(modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally), tabs = viewModel.contentTabs, viewModel = viewModel, pagerState = pagerState)
                        // weight(1f) gives the pager the height left in the Column below the
                        // search bar and the tab row.
                        Surface(modifier = Modifier.weight(1f), color = LocalThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchSurfaceColor, contentColor = LocalThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchContentColor) {//Marketplace.disp - Tabs - tab content
                            MarketplaceTabContent(viewModel, viewModel, viewModel.contentTabs, pagerState)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one tab per entry in tabs and shares pagerState with the pager.
 */
@Composable
fun MarketplaceTabView(
    modifier: Modifier = Modifier,//Marketplace.disp - Tab Rows - Overall backdrop
    tabs: List<MarketplaceTabType>,
    viewModel: IMarketplaceTabProvider,
    pagerState: PagerState,
) {
    val coroutineScope = rememberCoroutineScope()

    // V1 always shows the row. Other versions need at least two tabs; for example, V2 with one tab
    // shows no row while the pager still shows its page.
    if (viewModel.version == IMarketplaceTabProvider.Version.V1 || tabs.size >= 2) {
        // The third argument is true for exactly one tab or more than four. For example, 1 tab
        // gives true, 3 gives false, and 5 gives true.
        AppTabRow(modifier, pagerState, tabs.size == 1 || tabs.size > 4)
        {//Marketplace.disp - Tab properties
            tabs.forEachIndexed { index, tab ->
                AppTab(index = index, pagerState = pagerState, tabTitle = tab.tabTitle, tabFontSize = 12.sp, onClick = {

                })
            }
        }
    }
}

/**
 * Thin wrapper over the pager. At the call site shown, viewModelMain and viewModel are the same
 * object.
 */
@Composable
fun MarketplaceTabContent(
    viewModelMain: BaseMarketplaceSearchViewModel,
    viewModel: IMarketplaceTabProvider,
    tabs: List<MarketplaceTabType>,
    pagerState: PagerState,
) {
    MarketplaceTabsHorizontalPager(viewModelMain, viewModel, tabs, pagerState)
}

/**
 * Picks each page's content from its tab and the current search mode. tabs must be the list that
 * pageCount was built from, or tabs[page] can go out of range.
 */
@Composable

fun MarketplaceTabsHorizontalPager(
    viewModelMain: BaseMarketplaceSearchViewModel,
    viewModel: IMarketplaceTabProvider,
    tabs: List<MarketplaceTabType>,
    pagerState: PagerState,
) {
    val coroutineScope = rememberCoroutineScope()

    Surface(color = Color.Transparent, contentColor = LocalThemeTemplate.current.genericsTemplate().text) {
        // With userScrollEnabled false, swipes do not change the page. Pages move only through
        // changes to pagerState.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier,
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false
        ) { page ->
            Crossfade(viewModelMain.currentSearchModeView) { currentViewMode ->
                when (currentViewMode) {
                    IViewModelPeopleSearchModeView.PeopleSearchModeView.List -> {

                        when (tabs[page]) {
                            MarketplaceTabType.Products -> {
                                MarketplaceSearchListView(viewModelMain, viewModelMain.productsLazyListState, viewModelMain.productsContentList)
                            }
                            MarketplaceTabType.Retailers -> {
                                // Fires each time this list content enters composition, for
                                // example when returning from map mode, not only once per session.
                                LaunchedEffect(Unit) {
                                    AltazoManager.sendAnalytics("Usage", "Places", "Loaded")
                                }

                                MarketplaceSearchListView(viewModelMain, viewModelMain.retailerLazyListState, viewModelMain.retailersContentList)
                            }
                            else -> {
                                // For tabs other than Products and Retailers, V1 shows nothing. V2
                                // lists the tab's own rows with the tab's own scroll state.
                                when (viewModelMain.version) {
                                    IMarketplaceTabProvider.Version.V1 -> {
                                        //Do nothing
                                    }
                                    IMarketplaceTabProvider.Version.V2 -> {
                                        // A V2 tab whose rows include retailers or retailer
                                        // locations sends the same analytics event as the
                                        // Retailers tab.
                                        if (tabs[page].rowContents.any { it.contentType == Constants.LIST_CONTENT_TYPE_RETAILER_LOCATION ||
                                                    it.contentType == Constants.LIST_CONTENT_TYPE_RETAILER}) {

                                            LaunchedEffect(Unit) {
                                                AltazoManager.sendAnalytics("Usage", "Places", "Loaded")
                                            }
                                        }

                                        MarketplaceSearchListView(
                                            viewModelMain,
                                            tabs[page].rowContentsLazyListState,
                                            tabs[page].rowContents
                                        )
                                    }
                                }
                            }
                        }
                    }
                    IViewModelPeopleSearchModeView.PeopleSearchModeView.Map -> {

                        // Map mode reuses the products or retailer mappable, and its item pager,
                        // for the two fixed tab types.
                        when (tabs[page]) {
                            MarketplaceTabType.Products -> {
                                MarketplaceSearchMapView(viewModelMain,
                                    viewModelMain.productsMappable.itemPager,
                                    listOf(viewModelMain.productsMappable)
                                )
                            }
                            MarketplaceTabType.Retailers -> {
                                MarketplaceSearchMapView(viewModelMain,
                                    viewModelMain.retailerMappable.itemPager,
                                    listOf(viewModelMain.retailerMappable)
                                )
                            }
                            else -> {
                                when (viewModelMain.version) {
                                    IMarketplaceTabProvider.Version.V1 -> {
                                        //Do nothing
                                    }
                                    IMarketplaceTabProvider.Version.V2 -> {

                                        // The map is chosen by the tab's own type, not its rows.
                                        // Only retailer-location and product tabs get a map, so a
                                        // tab of any other type shows an empty page in map mode.
                                        when (tabs[page].type) {
                                            Constants.LIST_CONTENT_TYPE_RETAILER_LOCATION -> {
                                                MarketplaceSearchMapView(viewModelMain,
                                                    viewModelMain.retailerMappable.itemPager,
                                                    listOf(viewModelMain.retailerMappable)
                                                )
                                            }
                                            Constants.LIST_CONTENT_TYPE_PRODUCT -> {
                                                MarketplaceSearchMapView(viewModelMain,
                                                    viewModelMain.productsMappable.itemPager,
                                                    listOf(viewModelMain.productsMappable)
                                                )
                                            }
                                            else -> {
                                                //No map for other content types
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
