/*
 * Registers the chats-list screen as a composable destination in a navigation graph. When the
 * destination is shown, it gets a Hilt-scoped ChatsListViewModel and gives it the shared
 * navigation settings and controller. It then sets up the app bar, bottom bar and screen
 * orientation through InitializeViewFrom, and finally renders ChatsList. The app bar setup applies
 * only when the composer is a MainAppBarComposer. Its action buttons depend on both theme template
 * flags and the view model's permission flags.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.appbar.TopAppBarIconButton3
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.chat.ChatsList
import com.altazo.views.ui.chat.ChatsListViewModel
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Extension on NavGraphBuilder, so the caller's NavHost builder adds this destination. The same
 * MainViewModel, controller and settings instances are shared with the other destinations the
 * caller builds.
 */
fun NavGraphBuilder.generateChatsList(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
) {
    // The route format, arguments and deep links all come from the one Screen object, so they stay
    // consistent with each other.
    val route = Screen.ChatsList;
    this.composable(
        route.routeFormat(),
        route.arguments(),
        route.deepLinks(),
    ) {
        // CREATE OUR VIEWMODEL FOR THIS FLOW
        val viewModel = hiltViewModel<ChatsListViewModel>()
        // Both fields are assigned before InitializeViewFrom and ChatsList run, and again each
        // time this destination body recomposes.
        viewModel.navigationSettings = navigationSettings
        viewModel.navController = navController

        InitializeViewFrom(
            ViewInitObject(
                appBar = { appBar ->
                    (appBar.appBarComposer as? MainAppBarComposer)?.also {
                        // At the root the bar takes its bottom-navigation style; deeper in the
                        // back stack it uses the standard style.
                        if (appBar.isAtRoot) {
                            it.onBottomNav()
                        } else {
                            it.standard()
                        }
                        it.title = {
                            ChatsListAppBarTitle()
                        }
                        it.rightActions = {
                            if (LocalThemeTemplate.current.chatListTemplate().chatListNewBroadcastChatAllowed && viewModel.isUserAllowedToStartBroadcast == true) {
                                // Shown only when the theme allows new broadcast chats and the
                                // permission flag is exactly true, so a null flag hides the
                                // button.
                                TopAppBarIconButton3(
                                    painter = LocalThemeTemplate.current.chatListTemplate().chatListNewBroadcastChatIcon,
                                    colorFilter = LocalThemeTemplate.current.chatListTemplate().chatListNewBroadcastChatIconColorFilter,
                                    onClick = {
                                        navigationSettings.toDestination(object : IDestinationParameters {
                                            // This button navigates through navigationSettings
                                            // directly, while the new-chat button below hands
                                            // navigation to the view model.
                                            override val route =
                                                Screen.ManageBroadcastChat.createRoute(-1, ContentManagementMode.CREATE)
                                        })
                                    },
                                )
                            }
                            if (LocalThemeTemplate.current.chatListTemplate().chatListNewBroadcastChatAllowed && viewModel.isUserAllowedToStartChat == true) {
                                // Gated by the same theme broadcast flag as the button above, plus
                                // isUserAllowedToStartChat, which must be exactly true.
                                TopAppBarIconButton3(
                                    painter = LocalThemeTemplate.current.chatListTemplate().chatListNewChatIcon,
                                    colorFilter = LocalThemeTemplate.current.chatListTemplate().chatListNewChatIconColorFilter,
                                    onClick = {
                                        viewModel.navigateToCreateNewChat()
                                    },
                                )
                            }
                        }
                    }
                    appBar.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = { bottomBar ->
                    bottomBar.bottomBarComposer.visible = true
                },
                screenOrientation = {
                    Utility.setScreenOrientation(it.context)
                },
            )
        )

        // Receives the app bar composer from the composition local in effect at this point.
        ChatsList(
            viewModel = viewModel,
            appBarComposer = LocalAppBarComposer.current,
        )
    }
}
