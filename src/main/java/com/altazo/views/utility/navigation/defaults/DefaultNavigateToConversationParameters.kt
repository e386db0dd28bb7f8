/*
 * Plain implementation of the conversation navigation parameters. When the caller omits them,
 * createAsBroadcastChat defaults to false and sharedActivityId defaults to -1.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.INavigateToConversationParameters

class DefaultNavigateToConversationParameters(
    override val chatId: Long,
    override val chatType: String,
    override val contentId: Long,
    override val userIds: List<Long>,
    override val placeholderTitle: String,
    override val placeholderImageUrl: String,
    override val sendHeyyepLinkAtStartup: Boolean,
    override val createAsBroadcastChat: Boolean = false,
    override val sharedActivityId: Long = -1
) : INavigateToConversationParameters
