package com.belredex.allysian.ui.chat_v3;

/** The tabs of the chat list: every chat, the user's own, one-to-one, group, broadcast and smart chats. */
public enum ChatType {
    ALL, AUTHORED, SINGLE, GROUP, BROADCAST, SMART
}
