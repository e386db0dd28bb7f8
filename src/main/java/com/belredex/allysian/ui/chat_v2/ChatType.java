package com.belredex.allysian.ui.chat_v2;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only string constants for chat list categories; the annotation lets lint check that only
 * these values are passed.
 */
@Retention(RetentionPolicy.SOURCE)
@StringDef({ChatType.ALL_CHATS,ChatType.SINGLE_CHAT,ChatType.GROUP_CHATS,ChatType.BROADCAST_CHAT})
public @interface ChatType {

    // Includes every category below.
    String ALL_CHATS = "ALL_CHATS";

    /* Single messages */
    String SINGLE_CHAT = "SINGLE_CHAT";

    /* Group chat messages including groups and smart groups type */
    String GROUP_CHATS = "GROUP_CHATS";

    /* Broadcast chat messages */
    String BROADCAST_CHAT = "BROADCAST_CHAT";
}
