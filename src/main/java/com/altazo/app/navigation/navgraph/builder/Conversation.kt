/*
 * Registers the chat conversation screen in a navigation graph, in two forms that share the route,
 * arguments and deep links of Screen.Conversation. The fuller form gets a Hilt-provided
 * SkylabConversationViewModel, gives it the navigation settings and controller, sets up the shared
 * app bar, hides the bottom bar and sets screen orientation through InitializeViewFrom, then draws
 * Conversation with the current app bar composer. The app bar content reads the view model each
 * time it draws, so it follows the chat once it loads. The shorter form skips the controller and
 * all bar setup and draws Conversation without a composer.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.foundation.layout.Arrangement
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
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitAppBarObject
import com.altazo.common.compose.ui.utility.ViewInitBottomBarObject
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.ViewInitScreenOrientationObject
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.ui.chat.SkylabConversationViewModel
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.chat.ChatConversationAppBarActions
import com.altazo.views.ui.chat.ChatConversationIconInfo
import com.altazo.views.ui.chat.ChatConversationInfoText
import com.altazo.views.ui.chat.Conversation
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateConversation(
    mainView: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
){
    composable(
        route = Screen.Conversation.routeFormat(),
        arguments = Screen.Conversation.arguments(),
        deepLinks = Screen.Conversation.deepLinks(),
    ) {
        // hiltViewModel returns the same instance for this back stack entry across recompositions,
        // so the two assignments below run again on each recomposition but keep setting the same
        // values on one model.
        val model = hiltViewModel<SkylabConversationViewModel>()
        model.navigationSettings = navigationSettings
        model.setNavController(navController)

        InitializeViewFrom(
            ViewInitObject(
                { appBar: ViewInitAppBarObject ->
                    appBar.appBarComposer.let{ composer ->
                        if (composer is MainAppBarComposer) {
                            val profileImageUrl = model.profileImageUrl
                            // The left slot shows the back icon, then a row holding the chat's
                            // icon and info text, and replaces any left actions set earlier on the
                            // shared composer.
                            composer.leftActions = {
                                // Read while the bar draws, so the width and count follow the chat
                                // once it has loaded.
                                val chatMemberCount = model.chatMemberCount()
                                composer.BackIcon()
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    // Comparing with true keeps the row empty until the first
                                    // load, so only the back icon shows before the chat data
                                    // exists.
                                    if(model.hasLoadedOnce == true){
                                        // The width follows the member count: a count of 2 or
                                        // fewer uses the one-on-one width, while 3 or more uses
                                        // the multiple-users width. The height comes from the
                                        // theme template in both cases.
                                        ChatConversationIconInfo(
                                            modifier = Modifier
                                                .padding(end = 10.dp)
                                                .align(Alignment.Bottom)
                                                .size(
                                                    width =
                                                    if (chatMemberCount <= 2) LocalThemeTemplate.current.chatConversationTemplate().conversationInfoWidthForOneOnOne
                                                    else LocalThemeTemplate.current.chatConversationTemplate().conversationInfoWidthForMultipleUsers,
                                                    height = LocalThemeTemplate.current.chatConversationTemplate().conversationInfoHeight
                                                ),
                                            count = chatMemberCount,
                                            chatImageUrl = model.profileImageUrl,
                                            chatType = model.chatType
                                        )
                                        // A weight of 1f lets the text fill whatever row width the
                                        // icon leaves.
                                        ChatConversationInfoText(
                                            modifier = Modifier
                                                .weight(1f),
                                            viewModel = model ,
                                            chat = model.chat

                                        )
                                    }
                                }
                            }
                            // The empty title leaves the left actions to carry the chat's identity
                            // in the bar.
                            composer.title = AppBarComposer.emptyTitle
                            composer.rightActions = {
                                ChatConversationAppBarActions(model)
                            }
                            composer.floatingActionButton = {}
                        }
                        // This line sits outside the type check, so the button is hidden for any
                        // composer type, while the other settings above apply only to
                        // MainAppBarComposer.
                        composer.showFloatingActionButton = false
                    }
                },
                { bottomBar: ViewInitBottomBarObject ->
                    bottomBar.bottomBarComposer.visible = false
                },
                screenOrientation = { it: ViewInitScreenOrientationObject ->
                    Utility.setScreenOrientation(it.context)
                }
            )
        )
        // The composer passed here is the same one configured above, so Conversation works with
        // the bar this destination has just set up.
        Conversation(viewModel = model, appBarComposer = LocalAppBarComposer.current)
    }
}

/**
 * Registers the same destination without a controller or any app bar, bottom bar or orientation
 * setup.
 */
fun NavGraphBuilder.generateConversation(
    navHostController: NavHostController,
    masterNavigationSettings: MasterNavigationSettings
){
    composable(
        route = Screen.Conversation.routeFormat(),
        arguments = Screen.Conversation.arguments(),
        deepLinks = Screen.Conversation.deepLinks(),
    ) {
        val model = hiltViewModel<SkylabConversationViewModel>()
        model.navigationSettings = masterNavigationSettings
        // Passing null as the composer means Conversation gets no app bar to work with.
        Conversation(viewModel = model, appBarComposer = null)
    }
}
