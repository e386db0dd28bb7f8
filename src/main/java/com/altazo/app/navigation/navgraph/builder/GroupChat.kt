/*
 * Registers the GroupChat destination in a navigation graph, in two overloads that share its
 * route, arguments and deep links. Each one gets a SkylabConversationViewModel from Hilt, hands it
 * the navigation settings and then draws Conversation with it. The first overload also sets up the
 * screen through InitializeViewFrom before drawing. That setup fills the main app bar with chat
 * icon and info, clears the title, adds chat actions, hides the floating button, shows the bottom
 * bar and sets the screen orientation. The second overload skips all of that and passes no app bar
 * composer.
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
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.appbar.localAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate
import com.altazo.skylab_views.ui.chat.SkylabConversationViewModel
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.chat.ChatConversationAppBarActions
import com.altazo.views.ui.chat.ChatConversationIconInfo
import com.altazo.views.ui.chat.ChatConversationInfoText
import com.altazo.views.ui.chat.Conversation
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateGroupChat(
    mainView: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    // Route format, arguments and deep links all come from Screen.GroupChat, so both overloads
    // build the same destination.
    composable(
        Screen.GroupChat.routeFormat(),
        Screen.GroupChat.arguments(),
        Screen.GroupChat.deepLinks()
    ) {

        val model = hiltViewModel<SkylabConversationViewModel>()
        // This sits in the composable body, so the settings are handed over again on each
        // recomposition of this content, not only once.
        model.setNavigationSettings(navigationSettings = navigationSettings)

        InitializeViewFrom(
            ViewInitObject(
                appBar = { appBar ->
                    (appBar.appBarComposer as? MainAppBarComposer)?.let { appBarComposer ->
                        val image = model.profileImageUrl
                        // The receiver is captured as rowScope so that ProfileIcon's
                        // align(CenterVertically) modifier can be built in that RowScope.
                        appBarComposer.leftActions = { val rowScope = this
                            // Read while the bar draws; the same count picks the icon width and
                            // goes to the icon as its count, and follows the chat once it loads.
                            val memberCount = model.chatMemberCount()
                            if (appBar.isAtRoot) {
                                appBarComposer.ProfileIcon(with(rowScope) { Modifier.align(Alignment.CenterVertically) })
                            } else {
                                appBarComposer.BackIcon()
                            }
                            Row(
                                modifier = Modifier,
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // Until the model has loaded once, the Row stays empty and no icon
                                // or text is drawn.
                                if (model.hasLoadedOnce) {
                                    // The width comes from memberCount. For example, 3 members
                                    // picks conversationInfoWidthForMultipleUsers, while 2 or
                                    // fewer picks conversationInfoWidthForOneOnOne. The height is
                                    // always conversationInfoHeight.
                                    ChatConversationIconInfo(
                                        modifier = Modifier
                                            .padding(end = 10.dp)
                                            .align(Alignment.Bottom)
                                            .size(
                                                if (memberCount > 2) {
                                                    localThemeTemplate.current.chatConversationTemplate().conversationInfoWidthForMultipleUsers
                                                } else {
                                                    localThemeTemplate.current.chatConversationTemplate().conversationInfoWidthForOneOnOne
                                                },
                                                localThemeTemplate.current.chatConversationTemplate().conversationInfoHeight
                                            ),
                                        count = memberCount,
                                        chatImageUrl = model.profileImageUrl,
                                        chatType = model.chatType
                                    )

                                    // weight(1f) gives the text whatever width the Row has left
                                    // after the padded icon.
                                    ChatConversationInfoText(
                                        modifier = Modifier.weight(1f),
                                        viewModel = model,
                                        chat = model.chat
                                    )
                                }
                            }
                        }
                        // The title is emptied, so the chat info in the left actions is what names
                        // the conversation.
                        appBarComposer.title = AppBarComposer.emptyTitle
                        appBarComposer.rightActions = { ChatConversationAppBarActions(viewModel = model) }
                    }
                    appBar.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = { bottomBar ->
                    bottomBar.bottomBarComposer.visible = true
                },
                screenOrientation = { screenOrientationObject ->
                    Utility.setScreenOrientation(screenOrientationObject.context)
                }
            )
        )

        // The app bar composer is read from localAppBarComposer at composition, after the setup
        // above has run.
        Conversation(
            viewModel = model,
            appBarComposer = localAppBarComposer.current
        )
    }
}

/**
 * This overload does not call InitializeViewFrom, so the app bar, bottom bar and orientation stay
 * as they were before this screen.
 */
fun NavGraphBuilder.generateGroupChat(
    navHostController: NavHostController,
    masterNavigationSettings: MasterNavigationSettings
) {
    composable(
        Screen.GroupChat.routeFormat(),
        Screen.GroupChat.arguments(),
        Screen.GroupChat.deepLinks()
    ) {

        val model = hiltViewModel<SkylabConversationViewModel>()
        model.setNavigationSettings(navigationSettings = masterNavigationSettings)

        Conversation(
            viewModel = model,
            appBarComposer = null as MainAppBarComposer?
        )
    }
}
