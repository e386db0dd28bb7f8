package com.belredex.allysian.ui.chat_v2.group_info;

/**
 * What the one-to-one chat info screen asks of its presenter: attach the screen, and turn "do not
 * disturb" on or off for the chat.
 */
public interface ISingleChatInforPresenter {
    void bindView(SingleChatInfoActivityView view);

    void muteGroupChat();

    void umuteGroupChat();
}
