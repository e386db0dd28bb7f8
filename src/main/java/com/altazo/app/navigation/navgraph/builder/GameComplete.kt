/*
 * Registers the game-complete destination, whose GAME_RESULTS argument carries a GameResults
 * object as a JSON string. Each composition decodes that string with Gson and sets up the bars and
 * orientation. It shows GameCompleteView only when decoding gave a value.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.google.gson.Gson
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.quiz.GameResults
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.quiz.GameCompleteView
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateGameComplete(viewModel: MainViewModel,
                                             navController: NavHostController,
                                             navigationSettings: MasterNavigationSettings) {

    composable(
        route = Screen.GameComplete.routeFormat(),
        arguments = Screen.GameComplete.arguments(),
        deepLinks = Screen.GameComplete.deepLinks(),) { backStackEntry ->

        var gameResults: GameResults? = null
        // Any failure while reading or parsing the argument, such as malformed JSON, is caught
        // below and leaves gameResults null.
        try {
            val gson = Gson()
            // A missing arguments bundle or key gives null here, and Gson returns null for a null
            // string, so the view is left out in that case too.
            val jsonGameResults = backStackEntry.arguments?.getString("GAME_RESULTS")
            gameResults = gson.fromJson(jsonGameResults, GameResults::class.java)
        } catch (e: Throwable) {
            // unreadable results leave the view out
        }

        InitializeViewFrom(ViewInitObject(
            appBar = { ab ->
                (ab.appBarComposer as? MainAppBarComposer)?.let { mab ->
                    mab.setAsBackOnlyWithLogo()
                }
                ab.appBarComposer.showFloatingActionButton = false
            },
            bottomBar = { bb ->
                bb.bottomBarComposer.visible = true
            },
            screenOrientation = { s ->
                Utility.setScreenOrientation(s.context)
            }))

        // With null results the bars are still set up, but no content is drawn for this
        // destination.
        gameResults?.let { g ->
            GameCompleteView(navigationSettings, g, LocalAppBarComposer.current)
        }
    }
}
