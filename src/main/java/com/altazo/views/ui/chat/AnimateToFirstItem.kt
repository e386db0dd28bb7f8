/*
 * Smoothly scrolls the conversation list back to index zero.
 */
package com.altazo.views.ui.chat

private suspend fun IConversationViewModel.animateToFirstItem() {
    lazyListState.animateScrollToItem(0)
}
