/*
 * Draws the app's main screen as a full-screen image background holding a modal bottom sheet
 * layout, inside which a Scaffold with top and bottom bars, an optional snackbar and an optional
 * floating action button wraps the navigation host. All inputs come in through the constructor and
 * are read when invoke() composes. The view model is read for bar, button and inset settings, and
 * it is also given the navigation controller and navigation states before the graph is built. The
 * graph runs from "root" into the nested "app_main" graph filled by generateMain, and system bar
 * handling is composed after it in the same Box.
 */
package com.altazo.app

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.navigation
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.altazo.app.navigation.navgraph.builder.generateMain
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.navigation.MultiNavigationAppState
import com.altazo.common.compose.navigation.NavHost
import com.altazo.common.compose.navigation.localNavigationState
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Holds every dependency as a constructor value so that the composable invoke() takes no
 * parameters; because of the operator modifier, an instance is drawn by calling it like a
 * function.
 */
class MainBackgroundContent(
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
     * The opt-in is required because the bottom sheet navigator and ModalBottomSheetLayout from
     * accompanist are marked experimental.
     */
    @OptIn(ExperimentalMaterialNavigationApi::class)
    @Composable
    operator fun invoke() {
        MainFullScreenImageBackground {
            // Destinations registered with bottomSheetNavigator open in this sheet above the
            // Scaffold; the sheet's shape and content color come from the current theme's dialog
            // template, and its elevation is zero.
            ModalBottomSheetLayout(
                bottomSheetNavigator = bottomSheetNavigator,
                modifier = Modifier
                    .statusBarsPadding()
                    .navigationBarsPadding()
                    .defaultMinSize(minHeight = 1.dp),
                sheetShape = LocalThemeTemplate.current.dialogTemplate().bottomSheetModalShape,
                sheetElevation = 0.dp,
                sheetBackgroundColor = Color.Transparent, // Always transparent
                sheetContentColor = LocalThemeTemplate.current.dialogTemplate().bottomSheetModalContentColor
            ) {
                // The navigation state is read once here; when showSnackbar is false an empty
                // lambda is passed, so the Scaffold's snackbar slot draws nothing.
                val state = LocalNavigation.current
                // The floating action button follows the same pattern, using the composer's button
                // only while showFloatingActionButton is true, while its position is always taken
                // from the composer.
                Scaffold(
                    modifier = Modifier
                        .fillMaxSize()
                        .systemBarsPadding()
                        .imePadding(),
                    topBar = { MainTopBar(mainViewModel, navigation) },
                    bottomBar = {
                        MainBottomBar(
                            imeOpen,
                            mainViewModel
                        )
                    },
                    snackbarHost = if (state.showSnackbar) state.snackbarHost else ({}),
                    floatingActionButton = if (mainViewModel.appBarComposer.showFloatingActionButton)
                        mainViewModel.appBarComposer.floatingActionButton else ({}),
                    floatingActionButtonPosition = mainViewModel.appBarComposer.floatingActionButtonPosition,
                    containerColor = appbarColor,
                    contentColor = generalContentColor
                ) {
                    // Apply the Scaffold's top and bottom padding unless content may extend under the system bars
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                PaddingValues(
                                    top = if (mainViewModel.systemBarComposer.allowContentUnderStatusBar) 0.dp
                                    else it.calculateTopPadding(),
                                    bottom = if (mainViewModel.systemBarComposer.allowContentUnderNavigationBar) 0.dp
                                    else it.calculateBottomPadding()
                                )
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // These assignments run every time this Box content recomposes, so the
                        // view model refers to the current controller and states before
                        // generateMain builds destinations with it; note the view model gets the
                        // constructor's navController, while the NavHost below uses
                        // navigation.getNavController.
                        mainViewModel.navController = navController
                        mainViewModel.navigationAppState = localNavigationState.mainInnerNavigation
                        mainViewModel.standaloneNavigationAppState =
                            localNavigationState.standaloneNavigation
                        // The start destination "app_main" is the nested graph declared next, so
                        // opening "root" lands on that graph's own start destination; for example,
                        // if getStartDestination is "home", the first screen shown is "home".
                        NavHost(
                            navController = navigation.getNavController,
                            startDestination = "app_main",
                            route = "root"
                        ) {
                            navigation(
                                startDestination = navigation.getStartDestination,
                                route = "app_main"
                            ) {
                                // Adds the destinations of the nested graph, passing both
                                // navigation's controller and the separate localNavController
                                // together with the activity-finishing callback.
                                generateMain(
                                    mainViewModel = mainViewModel,
                                    navController = navigation.getNavController,
                                    localNavController = localNavController,
                                    context = context,
                                    masterNavigationSettings = masterNavigationSettings,
                                    finishActivity = finishActivity
                                )
                            }
                        }

                        // Handle system bars configuration
                        HandleSystemBars(mainViewModel)
                    }
                }
            }
        }
    }
}
