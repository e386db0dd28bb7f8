package com.belredex.allysian.ui.chat_v3;

import com.altazo.common.adapters.AltazoRecyclerAdapter;
import com.altazo.fragments.SkylabBaseChatDetailFragment;

/**
 * Rows of the chat list when it is filled in one go (setChatData): the same chat row as the paged
 * list's ChatRoomItemPresenter.
 */
public class ChatItemPresenter extends ChatRoomItemPresenter {

    public ChatItemPresenter(AltazoRecyclerAdapter<SkylabBaseChatDetailFragment.IChatWrapper> adapter) {
        super(adapter);
    }
}
