/*
 * Registers the Main destination and renders Main with the view model, both navigation controllers
 * and two navigation settings objects. MainNavigationSettings is built from the context, the outer
 * controller and a callback that calls finishActivity.
 */
package com.altazo.app.navigation.navgraph.builder

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app.ui.main.Main
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainNavigationSettings
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateMain(
    mainViewModel: MainViewModel,
    navController: NavController,
    localNavController: NavHostController,
    context: Context,
    masterNavigationSettings: MasterNavigationSettings,
    finishActivity: () -> Unit,
) = composable(
    Screen.Main.routeFormat(),
    arguments = Screen.Main.arguments(),
    deepLinks = Screen.Main.deepLinks(),
) {
    // remember keeps one settings object across recompositions. The context and controller it
    // captures come from the first composition of this destination.
    val mainNavigationSettings = remember {
        mutableStateOf(
            MainNavigationSettings(context, navController) { finishActivity.invoke() }
        )
    }
    // Reading value here during composition means Main would recompose if the stored settings were
    // replaced.
    Main(
        mainViewModel,
        navController,
        localNavController,
        mainNavigationSettings.value,
        masterNavigationSettings
    )
}
