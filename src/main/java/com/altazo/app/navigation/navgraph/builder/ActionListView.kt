/*
 * Registers Compose navigation destinations that show the actions list. Each destination uses a
 * Hilt-provided ActionListViewModel, which receives the shared navigation settings. The public
 * destination configures the app bar, bottom bar and orientation through InitializeViewFrom. The
 * private selection destination writes to the app bar directly and restores the floating action
 * button flag when it leaves composition. Both give the view model the first chance at a system
 * back press and call the main app bar's back action only when it reports the press unhandled.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.DisposableEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.skylab_views.ui.action.ActionListViewModel
import com.altazo.skylab_views.ui.action.ActionsListView
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.navigation.SkylabScreen

fun NavGraphBuilder.generateActionsListViewNavigation(navController: NavController, navigationSettings: MasterNavigationSettings) {

    composable(
        route = SkylabScreen.ActionsListView.routeFormat(),
        arguments = SkylabScreen.ActionsListView.arguments(),
        deepLinks = SkylabScreen.ActionsListView.deepLinks()
    ){
        val actionViewModel = hiltViewModel<ActionListViewModel>()
        // This runs on every recomposition; hiltViewModel is scoped to the back stack entry, so
        // the same instance is reassigned the same settings.
        actionViewModel.navigationSettings = navigationSettings
        val mainAppBarComposerManager = LocalAppBarComposer.current

        // onBackClicked returning false means the view model did not consume the press.
        BackHandler {
            // view models back clicked event; fall back to the app bar's back action if unhandled
            if(!actionViewModel.onBackClicked(true)){
                // With any other composer type, the press stops here.
                if(mainAppBarComposerManager is MainAppBarComposer) {
                    mainAppBarComposerManager.onBackAction()
                }
            }
        }

        InitializeViewFrom(
            viewInitObject = ViewInitObject(appBar = {
                (it.appBarComposer as? MainAppBarComposer)?.let {
                    it.setLeftActionAsBackOnly()
                    // The title reads showTitle and title from the view model, and
                    // AnimatedVisibility animates the text in or out as showTitle changes.
                    it.title = {
                        AnimatedVisibility(
                            visible = actionViewModel.showTitle,
                        ) {
                            TopAppBarTitleText3(
                                text = actionViewModel.title,
                                style = MaterialTheme.typography.titleMedium
                            )
                        }
                    }
                    // This replaces whatever right-side actions the composer held with the shared
                    // empty action.
                    it.rightActions = AppBarComposer.emptyAction
                }
                it.appBarComposer.showFloatingActionButton = false
            },
                bottomBar = {
                    it.bottomBarComposer?.visible = false
                },
                screenOrientation = {
                    Utility.setScreenOrientation(it.context)
                }

            ))

        ActionsListView(viewModel = actionViewModel)
    }

}

/**
 * Same screen as the list destination, but it is driven by an injected app bar manager rather than
 * LocalAppBarComposer.
 */
private fun NavGraphBuilder.generateActionSelectionNavigation(appBarManager: IAppBarComposerManager, navController: NavController, navigationSettings: MasterNavigationSettings) {

    composable(
        route = SkylabScreen.ActionSelection.routeFormat(),
        arguments = SkylabScreen.ActionSelection.arguments(),
        deepLinks = SkylabScreen.ActionSelection.deepLinks()
    ){
        val actionViewModel = hiltViewModel<ActionListViewModel>()
        actionViewModel.navigationSettings = navigationSettings


        // The Unit key makes the effect run once on entry and dispose once on exit, not on each
        // recomposition.
        DisposableEffect(Unit) {
            // Code to run when the composable enters the composition
            var oldShowFABIconSetting = false
            appBarManager.appBarComposer.let {
                if( it is MainAppBarComposer) {
                    oldShowFABIconSetting = it.showFloatingActionButton
                    it.showFloatingActionButton = false
                }
            }

            onDispose {
                // Code to run when the composable leaves the composition
                appBarManager.appBarComposer.let {
                    if( it is MainAppBarComposer) {
                        it.showFloatingActionButton = oldShowFABIconSetting
                    }

                }
            }
        }

        (appBarManager.appBarComposer as? MainAppBarComposer)?.let {
            // Unlike the FAB flag, these app bar writes sit in the composable body, so they are
            // reapplied on each recomposition and are not undone on exit.
            it.setLeftActionAsBackOnly()
            it.title = {
                AnimatedVisibility(
                    visible = actionViewModel.showTitle,
                ) {
                    TopAppBarTitleText3(
                        text = actionViewModel.title,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            }
            it.rightActions = AppBarComposer.emptyAction
        }

        // This mirrors the list destination, but it reads the composer from appBarManager at press
        // time.
        BackHandler {
            // view models back clicked event; fall back to the app bar's back action if unhandled
            if(!actionViewModel.onBackClicked(true)){
                appBarManager.appBarComposer.let {
                    if( it is MainAppBarComposer) {
                        it.onBackAction()
                    }
                }
            }
        }

        ActionsListView(viewModel = actionViewModel)
    }

}
