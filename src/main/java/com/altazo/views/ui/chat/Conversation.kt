package com.altazo.views.ui.chat

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.templates.GenericsTemplate
import com.altazo.common.compose.ui.theme.templates.chat.ConversationTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.chat.interfaces.IChatSharedActivity
import com.altazo.views.ui.filter.FilterView
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import kotlinx.coroutines.launch

private var clickedMessageObj: Any? = null

private val JumpToBottomThreshold = 56.dp

/**
 * Chat conversation screen; switches between the filter view and the conversation itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Conversation(
    modifier: Modifier = Modifier,
    viewModel: BaseConversationViewModel,
    appBarComposer: AppBarComposer? = null,
){
    // Both calls run on every recomposition of Conversation, not once, so each must tolerate being
    // called repeatedly.
    viewModel.BuildFilterables(viewModel.enabledFilterTabs)
    viewModel.onResume()
    // The handler is enabled only while the filter is showing, so a back press first closes the
    // filter instead of leaving the screen.
    BackHandler(
        enabled = viewModel.showFilter,
        onBack = {
            if (viewModel.showFilter) {
                viewModel.showFilter = false
            } else {
                if (appBarComposer is MainAppBarComposer) {
                    if (appBarComposer.viewModel is MainViewModel) {
                        (appBarComposer.viewModel as MainViewModel).internalNavigationSettings.onBack.invoke()
                    } else {
                        appBarComposer.viewModel.navigationAppState.onBack.invoke()
                    }
                }
            }
        }
    )
    Crossfade(
        targetState = viewModel.showFilter,
        label = "FilterView Crossfade"
    ) { targetState ->
        when (targetState) {
            true -> {
                // The view model must also implement IFilterViewModel, or this cast throws as soon
                // as the filter is shown.
                FilterView(
                    viewModel as IFilterViewModel,
                    appBarComposer = appBarComposer
                )
            }
            false -> {
                ConversationInternal(
                    modifier = modifier,
                    model = viewModel,
                    appBarComposer = appBarComposer,
                )
            }
        }
    }

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ConversationInternal(
    modifier: Modifier = Modifier,
    model: BaseConversationViewModel,
    appBarComposer: AppBarComposer? = null,
) {
    val conversationTemplate = LocalThemeTemplate.current.chatConversationTemplate() as ConversationTemplate
    // A supplied app bar composer means the host draws the app bar and handles the status and
    // navigation bar insets, so only the keyboard inset is applied here.
    val mainModifier = if (appBarComposer != null)
        Modifier
            .fillMaxSize()
            .imePadding()
    else {
        // Without a host app bar, the screen forces the system bars visible on each recomposition
        // and pads for them itself.
        val systemUiController = rememberSystemUiController()
        systemUiController.isStatusBarVisible = true
        systemUiController.isNavigationBarVisible = true
        systemUiController.isSystemBarsVisible = true
        modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding()
    }
    Column(
        modifier = mainModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Created even when the host supplies the app bar, so the content always receives a scroll
        // behavior; pinned keeps the bar fixed while scrolling.
        val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
        if (appBarComposer == null) {
            val context = LocalContext.current
            // Creation date of the first message, or 0 when there is none
            val createdDate = model.firstMessage?.message?.createdDate ?: 0L
            ChannelNameBar(
                Modifier,
                model.getChatType(),
                model.getChatTitle(),
                model.getProfileImageUrl(),
                model.showInfoButton,
                model.chatMemberCount(),
                createdDate,
                scrollBehavior,
                model.navigationSettings.onBack,
                { model.onClickHeyyep() },
                { model.onInfoButtonClicked(context) })
        }
        // The weight gives the message list all height left after the bar and the input area,
        // which keeps the input at the bottom above the keyboard.
        Box(modifier = Modifier.weight(1f)) {
            Surface(
                color = conversationTemplate.conversationSurfaceColor,
                contentColor = conversationTemplate.conversationSurfaceContentColor
            ) {
                conversationInternalContent(
                    topAppBarScrollBehavior = scrollBehavior,
                    model = model,
                    conversationTemplate = conversationTemplate
                )
            }
        }
        // The dividers, shared activity preview and input box appear only when the user may type.
        if (model.isUserAllowedToInput()){
            val scope = rememberCoroutineScope()
            val genericsTemplate = LocalThemeTemplate.current.genericsTemplate() as GenericsTemplate
            Divider(
                color = genericsTemplate.text
            )
            if (model.containSharedActivity()) {
                // This cast holds only because containSharedActivity returned true.
                ActivitySharedContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    viewModel = model as IChatSharedActivity
                )
            }
            val localGenericsTemplate = LocalThemeTemplate.current.genericsTemplate() as GenericsTemplate
            Divider(
                color = localGenericsTemplate.primaryButton
            )
            val conversationUserInputContainerColor = conversationTemplate.conversationUserInputContainerColor
            UserInput(
                viewModel = model as IConversationViewModel,
                onMessageSent = { content: String ->
                    model.sendMessage(content)
                },
                resetScroll = { scope.launch { conversationInternalSend(model) } },
                modifier = Modifier,
                surfaceColor = conversationUserInputContainerColor
            )
        }
    }
}
