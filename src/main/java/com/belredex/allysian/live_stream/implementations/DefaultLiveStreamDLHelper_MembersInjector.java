package com.belredex.allysian.live_stream.implementations;

import com.belredex.allysian.ui.chat_v2.MainChatActivity;

/**
 * Written from its callers.
 */
public class DefaultLiveStreamDLHelper_MembersInjector {
    public static void injectPresenter(MainChatActivity arg0, Object arg1) {
    }

    public static void injectWhiteLabelRepository(MainChatActivity arg0, Object arg1) {
    }
}
