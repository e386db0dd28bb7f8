package com.belredex.allysian.presentation.auth.newsignup.whoareyou;

import com.belredex.allysian.ui.chat_v2.MainChatActivity;

/**
 * Written from its callers.
 */
public class UserProfileActivity_MembersInjector {
    public static void injectWhiteLabelRepository(MainChatActivity arg0, Object arg1) {
    }
}
