/*
 * Registers the chat page destination on a navigation graph, in two variants that share the route,
 * arguments and deep links of SkylabScreen.PageChat. Each variant gets a conversation view model
 * through Hilt, gives it the navigation settings, sets up the app bar, bottom bar and screen
 * orientation through InitializeViewFrom, and then draws Conversation. The first variant builds a
 * chat header in the main app bar: a profile or back icon, plus the chat icon and info text once
 * the chat has loaded. It also blanks the title and adds chat actions on the right. The second
 * variant only hides the floating action button and passes no app bar composer to Conversation.
 */
package com.altazo.app.navigation.navgraph.builder.browse.skylab

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.ui.chat.SkylabConversationViewModel
import com.altazo.views.ui.chat.ChatConversationAppBarActions
import com.altazo.views.ui.chat.ChatConversationInfoText
import com.altazo.views.ui.chat.ChatConversationIconInfo
import com.altazo.views.ui.chat.Conversation
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.navigation.SkylabScreen

/**
 * Variant that fills the main app bar with the chat header, the chat actions and the back or
 * profile icon.
 */
fun NavGraphBuilder.generatePageChat(
    mainView: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    // This route format, argument list and deep-link set match the second variant exactly.
    composable(
        route = SkylabScreen.PageChat.routeFormat(),
        arguments = SkylabScreen.PageChat.arguments(),
        deepLinks = SkylabScreen.PageChat.deepLinks()
    ) {
        // hiltViewModel takes the current back stack entry as its owner by default, so
        // recompositions of this destination reuse one model instance.
        val viewModel = hiltViewModel<SkylabConversationViewModel>()
        // This runs on every recomposition, so the model always holds the settings passed to this
        // builder.
        viewModel.navigationSettings = navigationSettings

        InitializeViewFrom(
            viewInitObject = ViewInitObject(
                appBar = { appBar ->
                    // Only the main app bar gets the chat header and actions
                    (appBar.appBarComposer as? MainAppBarComposer)?.let { mainAppBar ->
                        mainAppBar.leftActions = {
                            // Read while the bar draws, so the icon follows the chat once it has
                            // loaded.
                            val profileImageUrl = viewModel.profileImageUrl
                            val memberCount = viewModel.chatMemberCount()
                            if (appBar.isAtRoot) {
                                // At the root of the stack the bar shows the profile icon, centred
                                // vertically in the bar's row; deeper in the stack it shows a back
                                // icon.
                                mainAppBar.ProfileIcon(Modifier.align(Alignment.CenterVertically))
                            } else {
                                mainAppBar.BackIcon()
                            }
                            Row {
                                // Until the model reports its first load, this Row stays empty and
                                // only the profile or back icon is shown.
                                if (viewModel.hasLoadedOnce) {
                                    ChatConversationIconInfo(
                                        Modifier
                                            .padding(end = 10.dp)
                                            .align(Alignment.Bottom)
                                            .size(
                                                if (memberCount <= 2) {
                                                    LocalThemeTemplate.current.chatConversationTemplate()
                                                        .conversationInfoWidthForOneOnOne
                                                } else {
                                                    LocalThemeTemplate.current.chatConversationTemplate()
                                                        .conversationInfoWidthForMultipleUsers
                                                },
                                                LocalThemeTemplate.current.chatConversationTemplate()
                                                    .conversationInfoHeight
                                            ),
                                        memberCount,
                                        profileImageUrl,
                                        viewModel.chatType,
                                    )
                                    // weight(1f) lets the text fill the width that remains after
                                    // the icon box and its 10 dp end padding.
                                    ChatConversationInfoText(
                                        Modifier.weight(1f),
                                        viewModel,
                                        viewModel.chat,
                                    )
                                }
                            }
                        }
                        // The title is blanked, so the left-slot header is what names the chat.
                        mainAppBar.title = AppBarComposer.emptyTitle
                        // The right slot is a composable lambda, so the actions are drawn from the
                        // model's state each time the bar draws.
                        mainAppBar.rightActions = {
                            ChatConversationAppBarActions(viewModel)
                        }
                    }
                    appBar.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = {
                    it.bottomBarComposer.visible = true
                },
                screenOrientation = {
                    Utility.setScreenOrientation(it.context)
                },
            )
        )

        // The app bar composer is read from the composition local here, unlike the second variant,
        // which passes null.
        Conversation(
            viewModel = viewModel,
            appBarComposer = LocalAppBarComposer.current,
        )
    }
}

/**
 * Variant that leaves the app bar content as it is and only hides the floating action button; the
 * bottom bar and orientation handling match the first variant.
 */
fun NavGraphBuilder.generatePageChat(
    navHostController: NavHostController,
    masterNavigationSettings: MasterNavigationSettings
) {
    composable(
        route = SkylabScreen.PageChat.routeFormat(),
        arguments = SkylabScreen.PageChat.arguments(),
        deepLinks = SkylabScreen.PageChat.deepLinks()
    ) {
        val viewModel = hiltViewModel<SkylabConversationViewModel>()
        viewModel.navigationSettings = masterNavigationSettings

        InitializeViewFrom(
            viewInitObject = ViewInitObject(
                appBar = {
                    it.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = {
                    it.bottomBarComposer.visible = true
                },
                screenOrientation = {
                    Utility.setScreenOrientation(it.context)
                },
            )
        )

        // Passing null gives Conversation no app bar composer to work with.
        Conversation(
            viewModel = viewModel,
            appBarComposer = null,
        )
    }
}
