package com.altazo.views.ui.card.interfaces

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.interfaces.ILinkToChat

/**
 * Chat actions for an item linked to a chat. Both navigate methods take a Content argument, not T.
 */
interface ISocialInteractionChatProvider<T> where T : ILinkToChat {

    /**
     * Item interacting with
     */
    val content: T

    /**
     * Show message button
     */
    val showMessageButton: Boolean


    /**
     * Navigate to the content's dedicated chat room
     */
    fun navigateToChat(content: Content)

    /**
     * Navigate to the content's broadcast room
     */
    fun navigateToBroadcastChat(content: Content)

}
