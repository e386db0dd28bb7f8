/*
 * Combines back, conversation and friends-list navigation into one object by delegating each
 * interface to the instance passed in.
 */
package com.altazo.views.ui.chat

import com.altazo.views.utility.navigation.INavigateBack
import com.altazo.views.utility.navigation.INavigateToConversation
import com.altazo.views.utility.navigation.INavigateToFriendsList

/**
 * Each interface call goes unchanged to the matching constructor argument.
 */
class ChatsListNavigationSettings(
    private val backNavigationSetting: INavigateBack,
    private val navigateToConversation: INavigateToConversation,
    private val navigateToFriendsList: INavigateToFriendsList
): INavigateToConversation by navigateToConversation,
    INavigateToFriendsList by navigateToFriendsList,
    INavigateBack by backNavigationSetting
