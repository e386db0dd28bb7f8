/*
 * Puts the conversation message list inside the top app bar's nested scrolling. The public
 * composable builds a private callable holder from the scroll behavior, the view model and the
 * template, and invokes it at once. The holder attaches the scroll behavior's nested scroll
 * connection and passes the messages background color on to ConversationContent.
 */
package com.altazo.views.ui.chat

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

import com.altazo.common.compose.ui.theme.templates.chat.ConversationTemplate

private class ConversationInternalContent(
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val viewModel: BaseConversationViewModel,
    private val viewTheme: ConversationTemplate,
) {
    @Composable
    operator fun invoke() {
        // The model is passed on as IConversationViewModel, so any model given here must implement
        // that interface.
        ConversationContent(
            modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
            viewModel = viewModel as IConversationViewModel,
            backgroundColor = viewTheme.conversationMessagesBackgroundColor
        )
    }
}

/**
 * The message list of the conversation screen, scrolling with the top bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun conversationInternalContent(
    topAppBarScrollBehavior: TopAppBarScrollBehavior,
    model: BaseConversationViewModel,
    conversationTemplate: ConversationTemplate,
) {
    ConversationInternalContent(topAppBarScrollBehavior, model, conversationTemplate)()
}
