/*
 * Builds the upgrade-your-account screen. It gets an UpgradeYourAccountViewModel and a
 * GuestLogoutViewModel from Hilt. It then points the first one's upgrade and cancel callbacks at
 * guest logout and back navigation. After that it sets a back-only app bar, a visible bottom bar
 * and the screen orientation, and draws UpgradeYourAccountView. The callbacks and
 * navigationSettings are assigned again on each recomposition, so they refer to the settings
 * passed in most recently.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.ui.guestlogout.GuestLogoutViewModel
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.upgradeaccount.UpgradeYourAccountView
import com.altazo.views.ui.upgradeaccount.UpgradeYourAccountViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun AnimatedContentScope.UpgradeYourAccountScreen(backStackEntry: NavBackStackEntry, navigationSettings: MasterNavigationSettings){
    val viewModel: UpgradeYourAccountViewModel = hiltViewModel()
    val guestLogout: GuestLogoutViewModel = hiltViewModel()
    // The logout view model gets the same navigation settings this screen received before either
    // callback can fire.
    guestLogout.navigationSettings = navigationSettings
    // "Yes" (an existing account): the guest session ends and the start offers the sign-in;
    // "No" goes back.
    viewModel.onUpgradeClicked = {
        guestLogout.onLogOut()
    }
    // Cancel only calls onBack; it does not touch the guest session.
    viewModel.onCancelClicked = {
        navigationSettings.onBack()
    }
    InitializeViewFrom(
        ViewInitObject(
            appBar = {
                it.let { assign ->
                    (assign.appBarComposer as? MainAppBarComposer)?.let { obj ->
                        obj.setAsBackOnly()
                    }
                    // The floating action button is hidden whatever the composer's type.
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
    // The view gets the view model with both callbacks already set, plus the composer from
    // LocalAppBarComposer.
    UpgradeYourAccountView(viewModel, LocalAppBarComposer.current)
}
