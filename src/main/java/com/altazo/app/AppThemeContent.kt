/*
 * Builds the app's root screen as a composable value: a themed full-screen image background holds
 * a modal bottom-sheet layout driven by the given BottomSheetNavigator, and inside it a Material 3
 * Scaffold places the top bar, bottom bar, snackbar host and main content. Because the class
 * implements `@Composable () -> Unit`, an instance can be passed wherever a composable lambda is
 * expected. Each composition writes the navigation state and the remembered navigation settings
 * into MainViewModel before that view model is handed to the bars and the content.
 */
package com.altazo.app

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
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
 * The two colors become the Scaffold's container and content colors.
 */
class AppThemeContent(
    private val bottomSheetNavigator: BottomSheetNavigator,
    private val mainViewModel: MainViewModel,
    private val navigation: MultiNavigationAppState,
    private val appbarColor: Color,
    private val generalContentColor: Color,
) : @Composable () -> Unit {
    /**
     * The opt-in is required because ModalBottomSheetLayout with a BottomSheetNavigator is marked
     * as an experimental accompanist API.
     */
    @OptIn(ExperimentalMaterialNavigationApi::class)
    @Composable
    override fun invoke() {
        AppCommonTheme3(false, false) {
            MainFullScreenImageBackground {
                // The sheet's shape and colors are read here, inside the theme and background, so
                // they come from whatever theme template is provided at this point in the tree.
                val modalShape =
                    LocalThemeTemplate.current.dialogTemplate().bottomSheetModalShape
                val modalBackgroundColor =
                    LocalThemeTemplate.current.dialogTemplate().bottomSheetModalBackgroundColor
                val modalContentColor =
                    LocalThemeTemplate.current.dialogTemplate().bottomSheetModalContentColor
                // This padding keeps the sheet layout clear of the status and navigation bars. The
                // 1.dp minimum height stops the layout from measuring at zero height.
                val modifier =
                    Modifier
                        .statusBarsPadding()
                        .navigationBarsPadding()
                        .defaultMinSize(minHeight = 1.dp)
                ModalBottomSheetLayout(
                    bottomSheetNavigator = bottomSheetNavigator,
                    modifier = modifier,
                    sheetShape = modalShape,
                    sheetElevation = 0.dp,
                    sheetBackgroundColor = modalBackgroundColor,
                    sheetContentColor = modalContentColor
                ) {
                    val appState = LocalNavigation.current
                    val context = LocalContext.current

                    // With no keys, remember builds the settings once and keeps them for as long
                    // as this call stays in the composition. Later changes to the controller or
                    // context are not picked up. The cast throws if getNavController is not a
                    // NavController.
                    val masterNavigationSettings = remember {
                        MasterNavigationSettings.generateMasterNavigationSettings(
                            navigationContext = navigation.getNavController as NavController,
                            context = context
                        )
                    }

                    // These assignments run on every recomposition. Both settings fields get the
                    // same object.
                    mainViewModel.navigationAppState = navigation
                    mainViewModel.masterNavigationSettings = masterNavigationSettings
                    mainViewModel.internalNavigationSettings = masterNavigationSettings

                    // The fully qualified name picks the Material 3 Scaffold, while the
                    // surrounding sheet layout comes from the Material-based accompanist library.
                    androidx.compose.material3.Scaffold(
                        modifier = Modifier
                            .fillMaxSize()
                            .systemBarsPadding()
                            .imePadding(),
                        topBar = { MainTopBar(mainViewModel, navigation) },
                        bottomBar = { MainBottomBar(mainViewModel) },
                        snackbarHost = if (appState.showSnackbar) {
                            // The snackbar host comes from LocalNavigation rather than the
                            // constructor's navigation. When showSnackbar is false, an empty slot
                            // is used, so no snackbars are shown.
                            appState.snackbarHost
                        } else {
                            {}
                        },
                        containerColor = appbarColor,
                        contentColor = generalContentColor,
                        content = { paddingValues ->
                            MainContent(
                                mainViewModel,
                                navigation,
                                masterNavigationSettings,
                                paddingValues
                            )
                        }
                    )
                }
            }
        }
    }
}
