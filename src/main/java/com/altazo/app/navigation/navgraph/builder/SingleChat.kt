/*
 * Registers the single-chat destination in a Compose navigation graph in two forms, both keyed by
 * the route, arguments and deep links of Screen.SingleChat. The full form gets a conversation view
 * model from Hilt and gives it the navigation settings. It then uses InitializeViewFrom to set up
 * the shared app bar: a profile or back icon, then chat info once loaded, an empty title, chat
 * actions on the right and no floating button. It also shows the bottom bar and sets the screen
 * orientation, then renders Conversation with the current app bar composer. The short form skips
 * all bar setup and renders Conversation with a null composer.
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
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.InitializeViewFrom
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

/**
 * Generate navigation for single chat view
 */
fun NavGraphBuilder.generateSingleChat(mainView: MainViewModel, navController: NavHostController, navigationSettings: MasterNavigationSettings) {
    // Route format, arguments and deep links all come from Screen.SingleChat, so in-app navigation
    // and deep links resolve to this same destination with the same argument definitions.
    composable(
        route = Screen.SingleChat.routeFormat(),
        arguments = Screen.SingleChat.arguments(),
        deepLinks = Screen.SingleChat.deepLinks()
    ) {

        // Inside a navigation composable, hiltViewModel scopes the model to this back stack entry,
        // so recompositions get the same instance.
        val model = hiltViewModel<SkylabConversationViewModel>()
        // This runs on every recomposition of the destination, so the settings are handed to the
        // model again each time.
        model.setNavigationSettings(navigationSettings)

        InitializeViewFrom(
            viewInitObject = ViewInitObject(
                appBar = { appBar ->

                    (appBar.appBarComposer as? MainAppBarComposer)?.let { mainAppBarComposer ->
                        val imageUrl = model.profileImageUrl


                        // Reached only when the composer is a MainAppBarComposer; for any other
                        // composer the left actions, title and right actions are not set here, and
                        // only the floating button is hidden.
                        mainAppBarComposer.leftActions = {
                            // Read while the bar draws, so the icon size and the count argument
                            // below agree and follow the chat once it has loaded.
                            val chatMemberCount = model.chatMemberCount()
                            if(appBar.isAtRoot ){
                                // At the root of the stack there is nothing to go back to, so the
                                // profile icon takes the back button's place.
                                mainAppBarComposer.ProfileIcon(
                                    modifier = Modifier.align(Alignment.CenterVertically)
                                )
                            } else {
                                // Below the root, a back icon leads to the previous destination.
                                mainAppBarComposer.BackIcon()
                            }


                            Row(
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.Start,
                                modifier = Modifier
                            ) {
                                // The row stays empty until the model reports its first load, so
                                // the icon and the info text appear together.
                                if (model.hasLoadedOnce) {
                                    // The width is picked from the member count. A count of 2 gets
                                    // the one-on-one width, and so do 1 and 0. A count of 3 gets
                                    // the multiple-users width. Both cases share one height.
                                    ChatConversationIconInfo(
                                        modifier = Modifier
                                            .padding(end = 10.dp)
                                            .align(Alignment.Bottom)
                                            .size(
                                                if (chatMemberCount <= 2)
                                                    LocalThemeTemplate.current.chatConversationTemplate().conversationInfoWidthForOneOnOne
                                                else
                                                    LocalThemeTemplate.current.chatConversationTemplate().conversationInfoWidthForMultipleUsers,
                                                LocalThemeTemplate.current.chatConversationTemplate().conversationInfoHeight
                                            ),
                                        count = chatMemberCount,
                                        chatImageUrl = model.profileImageUrl,
                                        chatType = model.chatType
                                    )

                                    // weight(1f) gives the text all the row width left after the
                                    // icon and its 10 dp end padding.
                                    ChatConversationInfoText(
                                        modifier = Modifier
                                            .weight(1f),
                                        viewModel = model,
                                        chat = model.chat
                                    )
                                }

                            }
                            } // Left Action
                        mainAppBarComposer.apply{
                            // With an empty title, the left-side row carries the chat identity in
                            // the bar.
                            title = AppBarComposer.emptyTitle


                            // The right actions get the same model, so they act on the chat shown
                            // on this screen.
                            rightActions = {
                                ChatConversationAppBarActions(model)
                            }
                        }
                    }



                    appBar.appBarComposer.showFloatingActionButton = false
                },

                bottomBar = { bottomBar ->
                    // make the bottom navigation bar visible
                    bottomBar.bottomBarComposer.visible = true
                },
                screenOrientation = {
                    Utility.setScreenOrientation(it.context)
                }
            )
        )

        // The composer is read from the composition local so that Conversation gets the instance
        // the app bar setup above worked on.
        val appBarComposer = LocalAppBarComposer.current

        Conversation(
            // View model for single chat conversation
            viewModel = model,
            appBarComposer =  appBarComposer
        )



    }

}

/**
 * Generate navigation for single chat view without app bar setup
 */
fun NavGraphBuilder.generateSingleChat(navHostController: NavHostController, masterNavigationSettings: MasterNavigationSettings) {
    // Same route, arguments and deep links as the full form, but no app bar, bottom bar or
    // orientation setup is done.
    composable(
        route = Screen.SingleChat.routeFormat(),
        arguments = Screen.SingleChat.arguments(),
        deepLinks = Screen.SingleChat.deepLinks()
    ) {

        val model = hiltViewModel<SkylabConversationViewModel>()
        model.setNavigationSettings(masterNavigationSettings)

        // A null composer tells Conversation there is no app bar to work with.
        Conversation(
            viewModel = model,
            appBarComposer = null
        )
    }

}
