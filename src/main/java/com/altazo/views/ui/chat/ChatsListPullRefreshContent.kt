/*
 * Fills a pull-to-refresh box with the chats list for the given view model.
 */
package com.altazo.views.ui.chat

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ChatsListPullRefreshContent(
    private val viewModel: BaseChatsListViewModel
) {

    /**
     * Declared as an extension on BoxScope, so callers must invoke it inside a Box.
     */
    @Composable
    operator fun BoxScope.invoke(
    ) {
        Chats(viewModel, Modifier.fillMaxSize())
    }
}
