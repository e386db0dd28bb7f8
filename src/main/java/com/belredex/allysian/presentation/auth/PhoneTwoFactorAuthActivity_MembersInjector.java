package com.belredex.allysian.presentation.auth;

import com.belredex.allysian.ui.chat_v2.MainChatActivity;

/**
 * Written from its callers.
 */
public class PhoneTwoFactorAuthActivity_MembersInjector {
    public static void injectLanguageSelectedProvider(MainChatActivity arg0, Object arg1) {
    }

    public static void injectSmsLimiter(MainChatActivity arg0, Object arg1) {
    }
}
