/*
 * Wraps the app's screen in a theme, a full-screen image background and a modal bottom sheet
 * layout driven by the supplied bottom sheet navigator, then lays out a Material 3 Scaffold inside
 * it. The class is itself a composable function value, so an instance can be passed wherever a
 * composable lambda is expected. During composition it builds navigation settings once, hands the
 * navigation state and those settings to the main view model, and reads the view model's app bar
 * composer to choose the floating action button. The top bar and body are built by TopBarContent
 * and ScaffoldBodyContent from the same view model and navigation.
 */
package com.altazo.app

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.navigation.MultiNavigationAppState
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Constructor values are fixed for the life of the instance; invoke reads them on every
 * composition.
 */
private class AppCommonThemeContent(private val bottomSheetNavigator: BottomSheetNavigator,private val mainViewModel:MainViewModel,private val navigation: MultiNavigationAppState,private val appbarColor: Color, private val generalContentColor: Color): (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        appComposerContent()
    }

    @OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
    @Composable
    private fun appComposerContent(){
        AppCommonTheme3 {
            MainFullScreenImageBackground() {
                // Sheet shape and colors come from the theme template read inside AppCommonTheme3,
                // so they follow that theme; the sheet is kept clear of the status and navigation
                // bars.
                ModalBottomSheetLayout(
                    bottomSheetNavigator = bottomSheetNavigator,
                    sheetShape = LocalThemeTemplate.current.dialogTemplate().bottomSheetModalShape,
                    sheetBackgroundColor = LocalThemeTemplate.current.dialogTemplate().bottomSheetModalBackgroundColor,
                    sheetContentColor =LocalThemeTemplate.current.dialogTemplate().bottomSheetModalContentColor,
                    sheetElevation = 0.dp,
                    modifier= Modifier
                        .statusBarsPadding()
                        .navigationBarsPadding()
                        .defaultMinSize(minHeight = 1.dp)
                ) {
                    val state=LocalNavigation.current
                    val context=LocalContext.current

                    // remember has no keys, so the settings are generated on the first composition
                    // only and are not rebuilt if the nav controller or context later change.
                    val settings= remember {
                        MasterNavigationSettings.generateMasterNavigationSettings(
                            navController = navigation.getNavController,
                            context = context,
                        )
                    }


                    // These calls sit directly in the composable body, so they run again on every
                    // recomposition; one settings object is passed as both master and internal
                    // settings.
                    mainViewModel.setNavigationAppState(navigation)
                    mainViewModel.setMasterNavigationSettings(settings)
                    mainViewModel.setInternalNavigationSettings(settings)


                    Scaffold(
                        modifier = Modifier
                            .fillMaxSize()
                            .systemBarsPadding()
                            .imePadding(),
                        topBar = TopBarContent(mainViewModel=mainViewModel,navigation=navigation),
                        bottomBar ={},
                        snackbarHost = if(state.showSnackbar) state.snackbarHost else { { } },
                        floatingActionButton = if(mainViewModel.appBarComposer.showFloatingActionButton) mainViewModel.appBarComposer.floatingActionButton else { {} },
                        floatingActionButtonPosition = mainViewModel.appBarComposer.floatingActionButtonPosition,
                        content = ScaffoldBodyContent(mainViewModel=mainViewModel,navigation=navigation,masterNavigationSettings=settings),
                        containerColor = appbarColor,
                        contentColor = generalContentColor
                    )
                }
            }
        }
    }
}
