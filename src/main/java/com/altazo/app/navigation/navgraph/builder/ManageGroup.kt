/*
 * Registers the group management destination in the navigation graph. When its route is reached, a
 * Hilt-provided GroupManagementViewModel is configured with settings, callbacks and a content
 * type. The shared app bar and bottom bar are then set up, and GroupManagement is composed with
 * that model.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.skylab_views.ui.groups.GroupManagement
import com.altazo.skylab_views.ui.groups.GroupManagementViewModel
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * The default onGroupDeleted calls navigateUp twice, so a deletion pops two back-stack entries
 * while an update pops one; callers can pass other lambdas to land elsewhere.
 */
fun NavGraphBuilder.generateManageGroup(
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
    composable(
        Screen.ManageGroup.routeFormat(),
        arguments = Screen.ManageGroup.arguments(),
    ) {
        // This apply block runs on every recomposition and reassigns the same values, so the model
        // is configured before GroupManagement below reads it.
        val model = hiltViewModel<GroupManagementViewModel>().apply {
            this@apply.navigationSettings = navigationSettings
            this.onGroupDeleted = onGroupDeleted
            // The update callback goes into the model's onGroupCreated property.
            this.onGroupCreated = onGroupUpdated
            // Row clicks are disabled when shown inside a modal bottom sheet
            this.allowUserRowClick = appBarManager !is ModalBottomSheetViewModel
            this.contentType = Constants.LIST_CONTENT_TYPE_GROUPS_OLD
        }
        // The app bar gets its standard layout only when it is a MainAppBarComposer, but the
        // floating action button is hidden for any composer and the bottom bar is always shown.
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
        GroupManagement(model, appBarManager.appBarComposer)
    }
}
