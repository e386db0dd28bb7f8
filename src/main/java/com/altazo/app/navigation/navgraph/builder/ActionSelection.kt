/*
 * Registers the action selection screen in navigation graphs, either as a full-screen destination
 * or inside a modal bottom sheet that runs its own nested nav host. Both variants hand
 * MasterNavigationSettings to an ActionSelectionViewModel, set up the app bar, bottom bar and
 * screen orientation through InitializeViewFrom, and then render ActionSelectionView. The sheet
 * variant builds inner settings whose bottomSheetBack navigates up on the outer controller. Its
 * nested host starts on an "empty" destination that forwards to the action selection route. In
 * every back path the view model's onBackClicked runs first, and the app bar or settings back
 * action runs only when it returns false.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.app_common.ui.dialogs.modalbottomsheet.BottomSheetAppBarOverlayWithNavHost
import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel
import com.altazo.common.compose.Utility
import com.altazo.common.compose.navigation.localNavigationState
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.appbar.TopAppBarIconButton3
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.appbar.composer.implementations.SimpleAppBarComposer
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitAppBarObject
import com.altazo.common.compose.ui.utility.ViewInitBottomBarObject
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.ViewInitScreenOrientationObject
import com.altazo.skylab_views.ui.action.ActionSelectionView
import com.altazo.skylab_views.ui.action.ActionSelectionViewModel
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.navigation.SkylabScreen

/**
 * Full-screen registration on the outer graph. The private overload further down shares this name
 * but takes three parameters, so Kotlin resolves the two by their argument lists.
 */
fun NavGraphBuilder.generateActionSelectionNavigation(
    navigationSettings: MasterNavigationSettings,
) {
    composable(
        route = SkylabScreen.ActionSelection.routeFormat(),
        arguments = SkylabScreen.ActionSelection.arguments(),
        deepLinks = SkylabScreen.ActionSelection.deepLinks(),
    ) { backStackEntry ->
        val viewModel: ActionSelectionViewModel = hiltViewModel()
        // The settings are a runtime value passed to this builder, so they are assigned as a
        // property each time the destination composes and before ActionSelectionView reads them.
        viewModel.navigationSettings = navigationSettings
        val appbarComposer = LocalAppBarComposer.current
        BackHandler(false) {
            // The view model gets the first chance to consume back, with the flag set to true.
            // Only if it returns false does the main app bar's own back action run.
            if (!viewModel.onBackClicked(true)) {
                if (appbarComposer is MainAppBarComposer) {
                    appbarComposer.onBackAction()
                }
            }
        }

        // The menu, title and right actions are configured only when the composer is a
        // MainAppBarComposer. With any other composer, only the floating action button is hidden.
        val initAppBar: (ViewInitAppBarObject) -> Unit = { viewObject ->
            val composer = viewObject.appBarComposer
            if (composer is MainAppBarComposer) {
                // Passes false to onBackClicked, while the back handler above passes true. What
                // the flag means is decided inside the view model.
                composer.setLeftActionAsBackOnly {
                    // The event label is built from the current title. For example, the title
                    // "Run" gives "Run_Cancel".
                    AltazoManager.sendAnalytics("Usage", "${viewModel.title}_Cancel", "Clicked")
                    if (!viewModel.onBackClicked(false)) {
                        composer.onBackAction()
                    }
                }
                // The title is a composable lambda, so it reads showTitle and title when composed,
                // and a change to showTitle animates the text in or out.
                composer.title = {
                    AnimatedVisibility(visible = viewModel.showTitle) {
                        TopAppBarTitleText3(
                            text = viewModel.title,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                }
                composer.rightActions = AppBarComposer.emptyAction
            }
            viewObject.appBarComposer.showFloatingActionButton = false
        }
        // The full-screen variant hides the shared bottom bar. The sheet variant below leaves it
        // untouched.
        val initBottomBar: (ViewInitBottomBarObject) -> Unit = { viewObject ->
            val composer = viewObject.bottomBarComposer
            composer.visible = false
        }
        val initScreenOrientation: (ViewInitScreenOrientationObject) -> Unit = {
            Utility.setScreenOrientation(it.context)
        }
        // The three callbacks are handed over together, and InitializeViewFrom decides when each
        // one runs.
        InitializeViewFrom(
            ViewInitObject(
                appBar = initAppBar,
                bottomBar = initBottomBar,
                screenOrientation = initScreenOrientation
            )
        )


        ActionSelectionView(viewModel)
    }
}
/**
 * Generates the action selection navigation inside a modal bottom sheet, using its own nested nav host.
 *
 * The nested host starts on an empty destination that immediately navigates to the action selection
 * screen for the `achievementId` argument. When the nested flow completes, [NavHostController.navigateUp]
 * is called on the outer controller.
 *
 * Back navigation through the [BottomSheetAppBarOverlayWithNavHost] runs [MasterNavigationSettings.bottomSheetBack]
 * if one is set, otherwise [MasterNavigationSettings.onBack].
 *
 * A transparent background is used for the [BottomSheetAppBarOverlayWithNavHost] so the parent screen
 * stays visible behind the sheet.
 */
fun NavGraphBuilder.generateActionSelectionNavigationBottomSheet(
    navController: NavHostController, navigationSettings: MasterNavigationSettings
) {
    bottomSheet(
        route = SkylabScreen.ActionSelectionBottomSheet.routeFormat(),
        arguments = SkylabScreen.ActionSelectionBottomSheet.arguments(),
        deepLinks = SkylabScreen.ActionSelectionBottomSheet.deepLinks(),
    ) { backStackEntry ->
        val backStackEntryArguments = backStackEntry.arguments
        // A missing bundle and a missing argument both fall back to -1L. That value is passed
        // unchanged into the nested route.
        val targetId = backStackEntryArguments?.getLong("achievementId", -1L) ?: -1L

        // The nested controller is remembered per sheet entry and stays separate from the outer
        // navController. Destinations registered below navigate only within the sheet.
        val localNavController = rememberNavController()
        val localNavigationSettings = localNavigationState
        val localContext = LocalContext.current

        // The inner settings wrap the outer ones. Their bottomSheetBack calls navigateUp on the
        // outer controller, which pops the sheet destination itself. Scroll deltas are ignored.
        val internalSettings = MasterNavigationSettings.generateMasterNavigationSettings(
            navigationStates = localNavigationSettings,
            navController = localNavController,
            outerNavigationSettings = navigationSettings,
            context = localContext,
            onScrollDeltaChanged = { _ -> },
            bottomSheetBack = {
                navController.navigateUp()
            },
        )

        // This view model is later passed as the appBarManager, so the nested screen configures
        // the sheet's own app bar and not the shared one.
        val model = hiltViewModel<ModalBottomSheetViewModel>()

        // The transparent color keeps the parent screen visible behind the sheet's app bar
        // overlay.
        BottomSheetAppBarOverlayWithNavHost(
            color = Color.Transparent,
            viewModel = model,
            localNavController = localNavController,
            startDestination = "empty",
            onClick = {
                val bottomSheetBack = internalSettings.bottomSheetBack
                if (bottomSheetBack != null){
                    // Prefers bottomSheetBack and falls back to onBack only when the settings hold
                    // none.
                    bottomSheetBack.invoke()
                }else{
                    internalSettings.onBack.invoke()
                }
            }
        ) {
            // Placeholder start destination, because the real route needs targetId. It draws an
            // empty full-size box while forwarding.
            composable("empty") {
                Box(Modifier.fillMaxSize())
                // The Unit key makes the navigation fire once when this destination enters
                // composition, not on every recomposition. For example, achievementId 42 yields
                // createRoute(42).
                LaunchedEffect(Unit) {
                    localNavController.navigateTo(SkylabScreen.ActionSelection.createRoute(targetId))
                }
            }
            // Resolves to the private three-parameter overload, which wires the sheet's app bar
            // manager and both levels of settings.
            generateActionSelectionNavigation(
                appBarManager = model,
                navigationSettings = internalSettings,
                outerNavigationSettings = navigationSettings
            )

            // The dialog destination is registered on the local controller, so dialogs opened from
            // the nested screen stay inside the sheet's host.
            generateAlertDialog(
                navController = localNavController
            )
        }


    }
}


/**
 * Nested-host version of the screen. Its enter transition slides content down from above, starting
 * at minus half its height, so 800 px tall content starts at an offset of -400 px.
 */
@OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)
private fun NavGraphBuilder.generateActionSelectionNavigation(
    appBarManager: IAppBarComposerManager,
    navigationSettings: MasterNavigationSettings,
    outerNavigationSettings: MasterNavigationSettings,
) {
    composable(
        route = SkylabScreen.ActionSelection.routeFormat(),
        arguments = SkylabScreen.ActionSelection.arguments(),
        deepLinks = SkylabScreen.ActionSelection.deepLinks(),
        enterTransition = {
            slideInVertically(
                initialOffsetY = {
                    -it / 2
                }
            )
        }
    ) { backstackEntry ->
        val viewModel: ActionSelectionViewModel = hiltViewModel()

        viewModel.navigationSettings = navigationSettings
        // Both levels are stored. navigationSettings drives the back paths here, and the outer
        // settings are left for the view model to use.
        viewModel.outerNavigationSettings = outerNavigationSettings
        BackHandler(false) {
            if (!viewModel.onBackClicked(true)) {
                // The same fallback order as the sheet's onClick: bottomSheetBack when set,
                // otherwise onBack.
                val bottomSheetBack = viewModel.navigationSettings.bottomSheetBack
                if (bottomSheetBack != null){
                    bottomSheetBack.invoke()
                }else{
                    viewModel.navigationSettings.onBack.invoke()
                }
            }
        }

        // Reads the composer from appBarManager instead of viewObject, so the sheet's app bar is
        // configured even though InitializeViewFrom supplies the object. Nothing is set unless it
        // is a SimpleAppBarComposer.
        val initAppBar: (ViewInitAppBarObject) -> Unit = { viewObject ->
            val composer = appBarManager.appBarComposer
            if (composer is SimpleAppBarComposer) {
                // Replaces the left actions with a back arrow tinted by titleColor. Its click runs
                // the same view-model-first back chain as the handler above.
                composer.leftActions = {
                    TopAppBarIconButton3(
                        imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
                        colorFilter = ColorFilter.tint(viewModel.titleColor),
                    ) {
                        AltazoManager.sendAnalytics(
                            "Usage",
                            "${viewModel.title}_Cancel",
                            "Clicked",
                        )
                        // Passes true, matching the back handler, unlike the full-screen left
                        // action, which passes false.
                        if (!viewModel.onBackClicked(true)) {
                            val bottomSheetBack = viewModel.navigationSettings.bottomSheetBack
                            if (bottomSheetBack != null){
                                bottomSheetBack.invoke()
                            }else{
                                viewModel.navigationSettings.onBack.invoke()
                            }
                        }
                    }
                }
                composer.title = {
                    AnimatedVisibility(visible = viewModel.showTitle) {
                        TopAppBarTitleText3(
                            text = viewModel.title,
                            color = viewModel.titleColor,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                }
                composer.rightActions = AppBarComposer.emptyAction
                // A transparent app bar background matches the transparent sheet overlay.
                composer.backgroundContainerColor = {
                    Color.Transparent
                }
                // The colors are lambdas, so they read titleColor each time they are evaluated and
                // can follow changes made in the view model.
                composer.titleContentColor = {
                    viewModel.titleColor
                }
                composer.actionIconContentColor = {
                    viewModel.titleColor
                }
            }
        }
        // Intentionally empty, so the bottom bar composer keeps whatever state it already had
        // while the sheet is shown.
        val initBottomBar: (ViewInitBottomBarObject) -> Unit = { viewObject ->
        }
        val initScreenOrientation: (ViewInitScreenOrientationObject) -> Unit = {
            Utility.setScreenOrientation(it.context)
        }
        InitializeViewFrom(
            ViewInitObject(
                appBar = initAppBar,
                bottomBar = initBottomBar,
                screenOrientation = initScreenOrientation
            )
        )


        ActionSelectionView(viewModel)
    }
}
