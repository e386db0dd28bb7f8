/*
 * Registers the chat details destination and reacts to results handed back under three keys. A
 * confirmed CHAT_DELETED pops two entries. A non-empty user selection is forwarded to the view
 * model. A confirmed CHAT_ALLOW_DELETE starts the deletion. The shared app bar is then given a
 * back icon, a themed title and no right actions, the bottom bar is hidden, and ChatDetailsView is
 * composed last.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.BackNavigationIcon
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.ui.chat.details.SkylabChatDetailsViewModel
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.chat.details.BaseChatDetailsViewModel
import com.altazo.views.ui.chat.details.ChatDetailsView
import com.altazo.views.ui.dialog.alert.AlertDialogAction
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.app_common.datamodel.user.User

fun NavGraphBuilder.generateChatDetails(mainViewModel: MainViewModel,
                                        appBarManager:IAppBarComposerManager,
                                        navController: NavHostController,
                                        navigationSettings: MasterNavigationSettings) {
    composable(route = Screen.ChatDetails.routeFormat(), arguments = Screen.ChatDetails.arguments())
    { navGraphEntry ->
        val viewModel = hiltViewModel<SkylabChatDetailsViewModel>()
        viewModel.navigationSettings = navigationSettings
        viewModel.navController = navController
        // CHAT_DELETED and CHAT_ALLOW_DELETE are separate steps: the second asks whether deletion
        // may proceed, and this one handles leaving once it is done.
        viewModel.GetResult<AlertDialogAction>(BaseChatDetailsViewModel.CHAT_DELETED) { action ->
            if(action == AlertDialogAction.CONFIRM)
            {
                // Navigating up twice leaves both this screen and the entry before it; from a
                // stack A → B → ChatDetails the user ends on A.
                viewModel.navController.navigateUp()
                viewModel.navController.navigateUp()
            }
        }

        // Empty selections are dropped, so receiveSelectedUsers only ever receives at least one
        // user. This key is a string literal, while the other two use BaseChatDetailsViewModel
        // constants.
        viewModel.GetResult<List<User>>("SELECTION_TASK_TYPE") { usersSelection ->
            if (usersSelection.isNotEmpty()) viewModel.receiveSelectedUsers(usersSelection)
        }

        // Only CONFIRM calls performDeleteChat; any other action leaves the chat untouched.
        viewModel.GetResult<AlertDialogAction>(BaseChatDetailsViewModel.CHAT_ALLOW_DELETE) { action ->
            if (action == AlertDialogAction.CONFIRM) viewModel.performDeleteChat()
        }

        // The template is resolved once in the composable body, so the title lambda below captures
        // the resolved values.
        val chatDetailsTemplate = LocalThemeTemplate.current.chatDetailsTemplate()
        InitializeViewFrom(ViewInitObject(
            {
                (appBarManager.appBarComposer as? MainAppBarComposer)?.apply {
                    leftActions = {
                        BackNavigationIcon(onClick = navigationSettings.onBack)
                    }
                    title = {
                        TopAppBarTitleText3(
                            text = chatDetailsTemplate.appBarTitle,
                            style = chatDetailsTemplate.appBarTitleTextStyle
                        )
                    }
                    // An empty lambda clears any right actions a previously shown screen left on
                    // the shared app bar.
                    rightActions = {}
                }
                // This flag is set on the manager's composer outside the cast, so it applies even
                // when the composer is not a MainAppBarComposer.
                appBarManager.appBarComposer.showFloatingActionButton = false },
            { it.bottomBarComposer.visible = false },
            screenOrientation = { Utility.setScreenOrientation(it.context) }
        ))

        ChatDetailsView(viewModel = viewModel)
    }
}
