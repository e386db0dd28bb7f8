/*
 * Registers the quiz question destination for the route, arguments and deep links of
 * Screen.QuizQuestion. Its bar setup matches the purchase item detail destination: a back-only app
 * bar when the composer is a MainAppBarComposer, a hidden floating action button, a visible bottom
 * bar, and orientation set through Utility. The view receives only the navigation settings and the
 * app bar composer from the composition local.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitAppBarObject
import com.altazo.common.compose.ui.utility.ViewInitBottomBarObject
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.ViewInitScreenOrientationObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.quiz.QuizQuestionView
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateQuiz(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        route = Screen.QuizQuestion.routeFormat(),
        arguments = Screen.QuizQuestion.arguments(),
        deepLinks = Screen.QuizQuestion.deepLinks()
    ) {
        // Remembered without keys, so InitializeViewFrom gets the same lambda instance on every
        // recomposition of this destination.
        val appBarAction:  (ViewInitAppBarObject) -> Unit = remember {
            { appBarObj ->
                (appBarObj.appBarComposer as? MainAppBarComposer)?.setAsBackOnly()
                // Applies to every composer type, even when the safe cast above yields null and
                // back-only mode is skipped.
                appBarObj.appBarComposer.showFloatingActionButton = false
            }
        }
        val bottomBarAction: (ViewInitBottomBarObject) -> Unit = remember {
            { bottomBarObj ->
                bottomBarObj.bottomBarComposer.visible = true
            }
        }
        // The orientation choice is handed to Utility, using the context carried in the
        // orientation object.
        val screenOrientation: (ViewInitScreenOrientationObject) -> Unit = remember {
            { orientationObj ->
                Utility.setScreenOrientation(orientationObj.context)
            }
        }

        InitializeViewFrom(
            ViewInitObject(
                appBar = appBarAction,
                bottomBar = bottomBarAction,
                screenOrientation = screenOrientation
            )
        )

        val appBarComposer = LocalAppBarComposer.current

        QuizQuestionView(navigationSettings, appBarComposer)
    }
}
