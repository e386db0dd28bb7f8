package com.belredex.allysian.ui.chat_v2.group_info;


/**
 * What the screen shows for its presenter (the MVP view side); the screen implements it.
 */
public interface SingleChatInfoActivityView {
    void isDND(boolean dnd);

    void updateBlockUser(boolean isBlock);

    android.content.Context getContext();
}
