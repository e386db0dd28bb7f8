package com.altazo.views.ui.chat.interfaces

import com.altazo.app_common.datamodel.chat.bot.OfferRecommendations

interface IChatBot {
    /**
     * Returns the chat bot id if this thread is a chat bot thread, null if not
     */
    var accountChatBotId: Long?
    var chatSettingPrompt: String?
    var threadId: String?

    /**
     * Add a message from the chat bot
     */
    suspend fun addBotMessage(
        message: String,
        offerRecommendations: OfferRecommendations? = null,
        assetIds: List<Long>? = null,
        localOnly: Boolean = false
    ): Boolean
    /**
     * Only messages created at or after minCreationTimestamp are expected to count against the
     * indicator.
     */
    suspend fun showChatBotLoadingIndicator(minCreationTimestamp: Long)
    suspend fun hideChatBotLoadingIndicator()
}
