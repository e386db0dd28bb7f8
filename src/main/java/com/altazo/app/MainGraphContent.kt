/*
 * Wraps a fixed set of navigation controllers, view models, colors, a context and an
 * activity-finishing callback in an object that can be called as a composable. The constructor
 * captures the values once, and each call forwards them unchanged to MainGraphBody inside
 * AppCommonTheme3. A caller therefore builds the instance first and then invokes it from within a
 * composition.
 */
package com.altazo.app

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.altazo.common.compose.navigation.MultiNavigationAppState
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

class MainGraphContent(
    private val bottomSheetNavigator: BottomSheetNavigator,
    private val mainViewModel: MainViewModel,
    private val appbarColor: Color,
    private val generalContentColor: Color,
    private val navigation: MultiNavigationAppState,
    private val imeOpen: Boolean,
    private val navController: NavHostController,
    private val localNavController: NavHostController,
    private val context: Context,
    private val masterNavigationSettings: MasterNavigationSettings,
    private val finishActivity: () -> Unit
) {

    /**
     * The operator form lets an instance be called like a function, for example content(), and it
     * runs again whenever the calling composition recomposes.
     */
    @Composable
    operator fun invoke() {
        // Wrapping the body in this theme makes the theme's values available to everything
        // MainGraphBody draws.
        AppCommonTheme3 {
            MainGraphBody(
                bottomSheetNavigator = bottomSheetNavigator,
                mainViewModel = mainViewModel,
                appbarColor = appbarColor,
                generalContentColor = generalContentColor,
                navigation = navigation,
                imeOpen = imeOpen,
                navController = navController,
                localNavController = localNavController,
                context = context,
                masterNavigationSettings = masterNavigationSettings,
                finishActivity = finishActivity
            )
        }
    }

}
