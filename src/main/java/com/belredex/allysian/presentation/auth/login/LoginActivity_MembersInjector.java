package com.belredex.allysian.presentation.auth.login;

import com.belredex.allysian.ui.chat_v2.MainChatActivity;

/**
 * Written from its callers.
 */
public class LoginActivity_MembersInjector {
    public static void injectLoginPresenter(MainChatActivity arg0, Object arg1) {
    }

    public static void injectLanguageSelectedProvider(MainChatActivity arg0, Object arg1) {
    }
}
