package com.altazo.app.navigation.navgraph.builder

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.upgradeaccount.UpgradeYourAccountView
import com.altazo.views.ui.upgradeaccount.UpgradeYourAccountViewModel

@Composable
fun AnimatedContentScope.UpgradeYourAccountScreen(backStackEntry: NavBackStackEntry){
    val viewModel: UpgradeYourAccountViewModel = hiltViewModel()
    // Both click handlers are set to empty lambdas, so upgrade and cancel currently do nothing
    // beyond what the view itself does.
    viewModel.onUpgradeClicked = {
        //TODO: Add Implementation
    }
    viewModel.onCancelClicked = {
        //TODO: Add Implementation
    }
    InitializeViewFrom(
        ViewInitObject(
            appBar = {
                it.let { assign ->
                    (assign.appBarComposer as? MainAppBarComposer)?.let { obj ->
                        obj.setAsBackOnly()
                    }
                    // Hidden for every composer type, even when the cast to MainAppBarComposer
                    // fails and the back-only layout is skipped.
                    assign.appBarComposer.showFloatingActionButton = false
                }
            },
            bottomBar = {
                it.let { assign ->
                    assign.bottomBarComposer.visible = true
                }
            },
            screenOrientation = {
                it.let { assign ->
                    Utility.setScreenOrientation(assign.context)
                }
            }
        )
    )
    // Receives the composer from the composition local, the same one configured by the app bar
    // block above.
    UpgradeYourAccountView(viewModel, LocalAppBarComposer.current)
}
