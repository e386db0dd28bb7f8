package com.altazo.app

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.altazo.common.compose.navigation.MultiNavigationAppState
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * The body of the main graph ("app_main"): the background, bottom-sheet host and scaffold of
 * MainBackgroundContent around the main screen.
 */
@Composable
fun MainGraphBody(
    bottomSheetNavigator: BottomSheetNavigator,
    mainViewModel: MainViewModel,
    appbarColor: Color,
    generalContentColor: Color,
    navigation: MultiNavigationAppState,
    imeOpen: Boolean,
    navController: NavHostController,
    localNavController: NavHostController,
    context: Context,
    masterNavigationSettings: MasterNavigationSettings,
    finishActivity: () -> Unit
) {
    MainBackgroundContent(
        bottomSheetNavigator,
        mainViewModel,
        appbarColor,
        generalContentColor,
        navigation,
        imeOpen,
        navController,
        localNavController,
        context,
        masterNavigationSettings,
        finishActivity
    )()
}
