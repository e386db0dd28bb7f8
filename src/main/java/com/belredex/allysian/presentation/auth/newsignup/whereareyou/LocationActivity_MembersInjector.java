package com.belredex.allysian.presentation.auth.newsignup.whereareyou;

import com.belredex.allysian.ui.chat_v2.MainChatActivity;

/**
 * Written from its callers.
 */
public class LocationActivity_MembersInjector {
    public static void injectUserLogOut(MainChatActivity arg0, Object arg1) {
    }
}
