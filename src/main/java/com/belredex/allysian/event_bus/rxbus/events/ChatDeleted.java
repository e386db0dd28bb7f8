package com.belredex.allysian.event_bus.rxbus.events;

import com.altazo.fragments.SkylabBaseChatDetailFragment;

/**
 * Posted on the Rx bus when a chat was deleted; lists showing the chat remove it by its wrapper.
 */
public class ChatDeleted {
    public final SkylabBaseChatDetailFragment.IChatWrapper chatWrapper;

    public ChatDeleted(SkylabBaseChatDetailFragment.IChatWrapper chatWrapper) {
        this.chatWrapper = chatWrapper;
    }
}
