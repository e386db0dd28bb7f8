/*
 * Adds the training post detail destination to the navigation graph, drawn with the topic detail
 * view. Inside the destination, a Hilt view model scoped to the back stack entry gets the
 * navigation settings and map search limits from the current theme's marketplace search template.
 * InitializeViewFrom then sets up the shared app bar, bottom bar and orientation before
 * ScoreDetailView is drawn.
 */
package com.altazo.app.navigation.navgraph.builder.altazo

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app.navigation.AdditionalAltazoFeaturesScreen
import com.altazo.app.ui.scores.detail.ScoreDetailView
import com.altazo.app.ui.scores.detail.ScoreDetailViewModel
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.localAppBarComposer
import com.altazo.common.compose.ui.theme.templates.views.search.MarketplaceSearchTemplate
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Registers the score detail destination using the route, arguments and deep links from
 * AdditionalAltazoFeaturesScreen.ScoreDetail.
 */
fun NavGraphBuilder.generateScoreDetail(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
){
    composable(
        route = AdditionalAltazoFeaturesScreen.ScoreDetail.routeFormat(),
        arguments = AdditionalAltazoFeaturesScreen.ScoreDetail.arguments(),
        deepLinks = AdditionalAltazoFeaturesScreen.ScoreDetail.deepLinks(),
    ) {

        // Inside a composable destination, hiltViewModel uses the back stack entry as owner, so
        // one instance lives across recompositions until the entry is popped.
        val scoreDetailViewModel = hiltViewModel<ScoreDetailViewModel>()
        scoreDetailViewModel.navigationSettings = navigationSettings
        val viewTheme: MarketplaceSearchTemplate = localThemeTemplate.current.marketplaceSearchTemplate()
        // Apply the theme's map search limits once
        LaunchedEffect(Unit) {
            // Because the effect is keyed on Unit, these values are written only when the
            // destination enters composition, and a later theme change does not reach them.
            scoreDetailViewModel.maxItemsPerMappable = viewTheme.marketplaceSearchMaxItemsPerSearchOnMap
            scoreDetailViewModel.filterableRange = viewTheme.marketplaceSearchInitialSearchRange
            scoreDetailViewModel.filterableRangeMax = viewTheme.marketplaceSearchMaxSearchRange
        }
        // Unlike the limits above, the filter ids are reassigned on every recomposition.
        scoreDetailViewModel.specialFilterIds = viewTheme.marketplaceFilterIds
        // The standard app bar is applied only when the composer is a MainAppBarComposer. The
        // floating action button is hidden and the bottom bar shown in every case.
        InitializeViewFrom(ViewInitObject(
            appBar = {
                (it.appBarComposer as? MainAppBarComposer)?.standard()
                it.appBarComposer.showFloatingActionButton = false
            },
            bottomBar = {
                it.bottomBarComposer.visible = true
            },
            screenOrientation = {
                Utility.setScreenOrientation(it.context)
            }
        ))
        ScoreDetailView(
            modifier = Modifier.fillMaxSize(),
            scoreDetailViewModel,
            localAppBarComposer.current,
        )
    }
}
