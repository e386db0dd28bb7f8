/*
 * Builds the app's root Compose tree: a theme, a full-screen image background, a modal bottom
 * sheet layout driven by the injected BottomSheetNavigator, and a Scaffold filling the sheet's
 * content area. Inside the sheet content, navigation settings are built once and written onto the
 * MainViewModel before the Scaffold composes, so TopBarContent and AppShellStateful read a view
 * model that already holds them. The Scaffold's top bar, snackbar host and floating action button
 * come from that view model and the local navigation state. Its inner padding travels through
 * ScaffoldBody down to AppShellStateful.
 */
package com.altazo.app

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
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
import com.altazo.common.compose.navigation.localNavigationState
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Holds only constructor-supplied dependencies and keeps no state of its own, so every composition
 * of Content works on these same instances.
 */
internal class ComposeEntryPointContent(
    private val bottomSheetNavigator: BottomSheetNavigator,
    private val mainViewModel: MainViewModel,
    private val navigation: MultiNavigationAppState,
    private val appbarColor: Color,
    private val generalContentColor: Color
) {
    /**
     * The opt-in is needed because ModalBottomSheetLayout from the accompanist material navigation
     * library is marked experimental.
     */
    @OptIn(ExperimentalMaterialNavigationApi::class)
    @Composable
    fun Content(){

        AppCommonTheme3 {

            MainFullScreenImageBackground {
                // The global modal bottom sheet.

                ModalBottomSheetLayout(
                    bottomSheetNavigator = bottomSheetNavigator,
                    modifier = Modifier
                        .statusBarsPadding()
                        .navigationBarsPadding()
                        .defaultMinSize(minHeight = 1.dp),
                    sheetShape = LocalThemeTemplate.current.dialogTemplate().bottomSheetModalShape,
                    sheetElevation = 0.dp,
                    sheetBackgroundColor = LocalThemeTemplate.current.dialogTemplate().bottomSheetModalBackgroundColor,
                    sheetContentColor = LocalThemeTemplate.current.dialogTemplate().bottomSheetModalContentColor
                ) {

                    // Read inside the sheet content so that snackbar visibility and the snackbar
                    // host below come from whatever navigation state is provided at this point in
                    // the tree.
                    val navigationState = LocalNavigation.current
                    val context = LocalContext.current
                    // remember has no keys, so the settings are built on the first composition
                    // only; a later change to context or navigation does not rebuild them.
                    val masterNavigationSettings = remember {
                        // The cast throws ClassCastException unless getNavController yields a
                        // NavController.
                        MasterNavigationSettings.generateMasterNavigationSettings(
                            // the splash is a graph of the root controller, not a route of this one
                            navigationStates = localNavigationState,
                            navController = navigation.getNavController as NavController,
                            context = context
                        )
                    }
                    // These assignments run on every recomposition of the sheet content, each time
                    // writing the same navigation object and the same remembered settings
                    // instance.
                    mainViewModel.navigationAppState =
                        navigation
                    
                    mainViewModel.masterNavigationSettings =
                        masterNavigationSettings
                    
                    // Master and internal settings are set to one shared instance, so whatever
                    // either field sees through that object, the other sees too.
                    mainViewModel.internalNavigationSettings =
                        masterNavigationSettings
                    
                    // fillMaxSize makes the Scaffold span the whole sheet area, and
                    // systemBarsPadding plus imePadding keep its slots clear of the system bars
                    // and the on-screen keyboard.
                    Scaffold(
                        modifier = Modifier
                            .fillMaxSize()
                            .systemBarsPadding()
                            .imePadding(),
                        topBar = {
                            TopBarContent(viewModelComposable = mainViewModel, navigation = navigation)
                        },
                        bottomBar = {
                        },
                        snackbarHost = if (navigationState.showSnackbar) navigationState.snackbarHost
                        else { {} }, // Leaves empty if snackbar not needed
                        floatingActionButton = if(mainViewModel.appBarComposer.showFloatingActionButton) {
                            // The view model's composable is used only while
                            // showFloatingActionButton is true, but floatingActionButtonPosition
                            // is passed either way.
                            mainViewModel.appBarComposer.floatingActionButton
                        }else{
                            {}
                        },
                        // Leaves the floating action button empty if not needed
                        floatingActionButtonPosition = mainViewModel.appBarComposer.floatingActionButtonPosition,
                        containerColor = appbarColor,
                        contentColor = generalContentColor
                    ) { paddingValues ->
                        ScaffoldBody(
                            viewModelComposable = mainViewModel,
                            navigation = navigation,
                            masterNavigationSettings = masterNavigationSettings,
                            paddingValues = paddingValues
                        )
                    }
                }

            }

        }
    }

    /**
     * The Scaffold's paddingValues are not applied here; they are passed on unchanged so
     * AppShellStateful decides where the inner padding goes.
     */
    @Composable
    private fun ScaffoldBody(
        viewModelComposable: MainViewModel,
        navigation: MultiNavigationAppState,
        masterNavigationSettings: MasterNavigationSettings,
        paddingValues: PaddingValues
    ){
        // The full-size Box gives AppShellStateful the whole Scaffold content area to lay itself
        // out in.
        Box (
            modifier = Modifier.fillMaxSize()
        ) {
            AppShellStateful(
                viewModelComposable = viewModelComposable,
                navigation = navigation,
                masterNavigationSettings = masterNavigationSettings,
                paddingValues = paddingValues
            )
        }
    }


}
