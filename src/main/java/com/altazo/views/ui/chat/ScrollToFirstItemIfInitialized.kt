package com.altazo.views.ui.chat

/**
 * Accessing lazyListState before it is initialized would fail, so this is a no-op until then.
 */
private suspend fun BaseConversationViewModel.scrollToFirstItemIfInitialized() {
    if (isLazyListStateInitialized()) {
        lazyListState.scrollToItem(0)
    }
}

/**
 * After a message is sent, the list goes back to the newest message.
 */
internal suspend fun conversationInternalSend(model: BaseConversationViewModel) {
    model.scrollToFirstItemIfInitialized()
}
