/*
 * Registers the broadcast-chat management destination in a navigation graph. When the route is
 * composed, it obtains a Hilt view model, hands it the navigation objects, and copies tag-display
 * options from the theme's profileInterestsTemplate into it. It then sets up the app bar, bottom
 * bar and orientation through InitializeViewFrom and draws ManageBroadcastChatView, so every
 * assignment runs before the view is called in the same composition.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.utility.ViewInitAppBarObject
import com.altazo.common.compose.ui.utility.ViewInitBottomBarObject
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.ViewInitScreenOrientationObject
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.skylab_views.ui.chat.ManageBroadcastChatView
import com.altazo.skylab_views.ui.chat.ManageBroadcastChatViewModel
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateManageBroadcastChat(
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
        route = Screen.ManageBroadcastChat.routeFormat(),
        arguments = Screen.ManageBroadcastChat.arguments(),
    ) {
        // hiltViewModel resolves against the current back stack entry, so one instance lasts
        // across recompositions of this destination while the assignments below rerun on each one.
        val viewModel = hiltViewModel<ManageBroadcastChatViewModel>()
        viewModel.navigationSettings = navigationSettings
        viewModel.navController = navController

        // Each of these reads calls profileInterestsTemplate() again on the current theme
        // template, so tag behaviour follows the theme rather than the route arguments.
        viewModel.tagTheme = LocalThemeTemplate.current.profileInterestsTemplate()

        viewModel.showSkipButton =
            LocalThemeTemplate.current.profileInterestsTemplate().showSkipButton

        viewModel.tagsProvider.ignoreHierarchy =
            LocalThemeTemplate.current.profileInterestsTemplate().ignoreHierarchy

        viewModel.tagsProvider.tagsIgnoreShowOnFlags =
            LocalThemeTemplate.current.profileInterestsTemplate().tagsIgnoreShowOnFlags

        viewModel.tagsProvider.setViewForShowing(
            LocalThemeTemplate.current.profileInterestsTemplate().viewForShowing)

        viewModel.tagsProvider.removeGroupTags =
            LocalThemeTemplate.current.profileInterestsTemplate().removeGroupTags

        // The back-only layout goes to appBarManager's composer, not the callback's; if that is
        // not a MainAppBarComposer the safe cast gives null and only the floating button is
        // hidden.
        val onAppBarSetup: (ViewInitAppBarObject) -> Unit = {
            val appBarComposer = appBarManager.appBarComposer as? MainAppBarComposer
            appBarComposer?.setAsBackOnly()
            it.appBarComposer.showFloatingActionButton = false
        }

        // This screen runs without the bottom bar.
        val onBottomBarSetup: (ViewInitBottomBarObject) -> Unit = {
            it.bottomBarComposer.visible = false
        }

        val onOrientationSetup: (ViewInitScreenOrientationObject) -> Unit = {
            Utility.setScreenOrientation(it.context)
        }

        InitializeViewFrom(
            ViewInitObject(
                appBar = onAppBarSetup,
                bottomBar = onBottomBarSetup,
                screenOrientation = onOrientationSetup
            )
        )

        ManageBroadcastChatView(
            viewModel = viewModel
        )
    }
}
