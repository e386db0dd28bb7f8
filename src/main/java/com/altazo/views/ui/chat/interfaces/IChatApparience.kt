package com.altazo.views.ui.chat.interfaces

interface IChatApparience {
    /**
     * Show a bubble around the entire message section. This even extends below the message area
     */
    val showBubbleContainer: Boolean

    /**
     * Show the author above all messages related to that author
     */
    val showAuthorAboveMsgs: Boolean

    /**
     * Always show the author icon/name, regardless of grouping
     */
    val alwaysShowAuthorInfo: Boolean
    val showTimestamp: Boolean
    val isBroadcastChat: Boolean
    val isGroupChat: Boolean
    val isGroupBroadcastChat: Boolean
    /**
     * Mutable, unlike the other flags, so the left-side blending can be switched after the chat is
     * set up.
     */
    var blendAllMsgsOnLeft: Boolean
}
