/*
 * Registers the influencer management destination in the navigation graph, following the same
 * pattern as the group screen. A Hilt-provided InfluencerManagementViewModel receives navigation
 * settings and back-navigation callbacks. The app bar, bottom bar and orientation are then
 * initialised before InfluencerManagement is composed.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.influencers.InfluencerManagement
import com.altazo.views.ui.influencers.InfluencerManagementViewModel
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * The callbacks keep their group-based names here. By default an update pops one back-stack entry
 * and a deletion pops two.
 */
fun NavGraphBuilder.generateManageInfluencer(
    mainViewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
    onGroupUpdated: () -> Unit = {
        navController.navigateUp()
    },
    onGroupDeleted: () -> Unit = {
        navController.navigateUp()
        navController.navigateUp()
    }
) {
    // The route format and argument list both come from Screen.ManageInfluencer, so the route's
    // placeholders and declared arguments stay in step.
    composable(
        Screen.ManageInfluencer.routeFormat(),
        arguments = Screen.ManageInfluencer.arguments(),
    ) {
        // Properties are set inside apply before InfluencerManagement is composed, and they are
        // set again on each recomposition. No content type is assigned here, unlike the group
        // screen.
        val model = hiltViewModel<InfluencerManagementViewModel>().apply {
            this@apply.navigationSettings = navigationSettings
            this.onGroupDeleted = onGroupDeleted
            this.onGroupCreated = onGroupUpdated
            // Row clicks are disabled when shown inside a modal bottom sheet
            this.allowUserRowClick = appBarManager !is ModalBottomSheetViewModel
        }
        // The standard app bar applies only to a MainAppBarComposer, while the FAB is hidden and
        // the bottom bar is shown in every case.
        InitializeViewFrom(
            ViewInitObject(
                appBar = {
                    ((appBarManager.appBarComposer) as? MainAppBarComposer)?.standard()
                    appBarManager.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = { bottomBar ->
                    bottomBar.bottomBarComposer.visible = true
                },
                screenOrientation = {
                    Utility.setScreenOrientation(it.context)
                }
            ),
        )
        InfluencerManagement(model, appBarManager.appBarComposer)
    }
}
