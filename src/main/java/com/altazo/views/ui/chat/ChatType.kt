package com.altazo.views.ui.chat

/**
 * ENUMERATED CHAT TYPES TO IDENTIFY UI WE NEED TO SUPPORT
 */
enum class ChatType {
    /**
     * Each value selects which chat UI variant has to be supported.
     */
    Single,
    Multi,
    Group,
    LiveStream,
    Broadcast,
    Bot;
}
