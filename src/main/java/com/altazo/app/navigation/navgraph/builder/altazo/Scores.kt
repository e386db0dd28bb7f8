/*
 * Registers two Compose navigation destinations that both show the scores list. Each destination
 * obtains a ScoresListViewModel through hiltViewModel and gives it the navigation settings. It
 * then sets the model's filter range once, builds its filter tabs and configures the app bar,
 * bottom bar and screen orientation through InitializeViewFrom before drawing ScoresListView. The
 * two destinations differ in their route, in when the root-style app bar is used and in the isRoot
 * flag passed to the view.
 */
package com.altazo.app.navigation.navgraph.builder.altazo

import android.util.Log
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app.R
import com.altazo.app.navigation.AdditionalAltazoFeaturesScreen
import com.altazo.app.ui.scores.ScoresListView
import com.altazo.app.ui.scores.ScoresListViewModel
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Generate Scores
 */

fun NavGraphBuilder.generateScores(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
    isHomeBottomNavItem: Boolean = false
) {
    // The route, its arguments and its deep links all come from
    // AdditionalAltazoFeaturesScreen.Scores, so a matching deep link can open this destination
    // directly.
    composable(
        route = AdditionalAltazoFeaturesScreen.Scores.routeFormat(),
        arguments = AdditionalAltazoFeaturesScreen.Scores.arguments(),
        deepLinks = AdditionalAltazoFeaturesScreen.Scores.deepLinks(),
    ) { backStackEntry ->
        val model = hiltViewModel<ScoresListViewModel>()
        // This is assigned on every recomposition, so the model always holds the settings passed
        // into this builder.
        model.navigationSettings = navigationSettings

        // Keyed on Unit, the effect runs once each time the destination enters composition. Both
        // the range and its maximum start at 50000.0, and later recompositions do not reset a
        // range the model has changed since.
        LaunchedEffect(Unit) {
            model.filterableRange = 50000.0
            model.filterableRangeMax = 50000.0
        }

        // This is called in the composable body, so it runs again on each recomposition with the
        // model's current enabledFilterTabs.
        model.BuildFilterables(
            filterTabs = model.enabledFilterTabs,
        )

        // The string is resolved in the composable body so the appBar lambda can use it as a plain
        // title.
        val scores = stringResource(id = R.string.scores)
        // The logo-style app bar needs both conditions. At root with isHomeBottomNavItem false,
        // the screen still gets the back-and-profile bar titled with the scores string. If the
        // composer is not a MainAppBarComposer, the cast yields null and only the floating action
        // button is hidden.
        InitializeViewFrom(ViewInitObject(
            appBar = { init ->
                Log.d("Scores", "Is at root? ${init.isAtRoot}")
                if (init.isAtRoot && isHomeBottomNavItem) {
                    (init.appBarComposer as? MainAppBarComposer)?.let { composer ->
                        composer.setLeftActionsProfileWithoutBack()
                        composer.setStandardRightActions()
                        composer.setTitleAsAppLogo()
                    }
                } else {
                    (init.appBarComposer as? MainAppBarComposer)?.let { composer ->
                        composer.setLeftActionAsBackAndProfile()
                        composer.setStandardRightActions()
                        composer.setTitleAsString(scores)
                    }
                }
                init.appBarComposer.showFloatingActionButton = false
            },
            bottomBar = { init ->
                init.bottomBarComposer.visible = true
            },
            screenOrientation = { Utility.setScreenOrientation(it.context) }
        ))

        ScoresListView(
            modifier = Modifier.fillMaxSize(),
            viewModel = model,
            appBarComposer = LocalAppBarComposer.current
        )
    }
}

/**
 * In this fixed-route home variant, the root check alone decides the app bar, and ScoresListView
 * is told it is the root.
 */
fun NavGraphBuilder.generateScoresHome(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    // No arguments or deep links are declared here, so this destination is reached only by the
    // literal route.
    composable(
        route = "scores_home"
    ) { backStackEntry ->
        val model = hiltViewModel<ScoresListViewModel>()
        model.navigationSettings = navigationSettings

        // This sets the range once, the same way as the Scores destination.
        LaunchedEffect(Unit) {
            model.filterableRange = 50000.0
            model.filterableRangeMax = 50000.0
        }

        model.BuildFilterables(
            filterTabs = model.enabledFilterTabs,
        )

        val scores = stringResource(id = R.string.scores)
        InitializeViewFrom(ViewInitObject(
            appBar = { init ->
                val isAtRoot = init.isAtRoot
                Log.d("Scores Home", "Is at root? $isAtRoot")

                if (isAtRoot) {
                    (init.appBarComposer as? MainAppBarComposer)?.let { composer ->
                        composer.setLeftActionsProfileWithoutBack()
                            composer.setStandardRightActions()
                        composer.setTitleAsAppLogo()
                    }
                } else {
                    (init.appBarComposer as? MainAppBarComposer)?.let { composer ->
                        composer.setLeftActionAsBackAndProfile()
                            composer.setStandardRightActions()
                        composer.setTitleAsString(scores)
                    }
                }
                init.appBarComposer.showFloatingActionButton = false
            },
            bottomBar = { init -> init.bottomBarComposer.visible = true },
            screenOrientation = { Utility.setScreenOrientation(it.context) }
        ))
        // isRoot = true is passed whatever init.isAtRoot holds, because that value only affects
        // the app bar.
        ScoresListView(
            modifier = Modifier.fillMaxSize(),
            viewModel = model,
            appBarComposer = LocalAppBarComposer.current,
            isRoot = true
        )
    }
}
