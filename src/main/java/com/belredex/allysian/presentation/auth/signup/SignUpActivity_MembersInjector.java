package com.belredex.allysian.presentation.auth.signup;

import com.belredex.allysian.ui.chat_v2.MainChatActivity;

/**
 * Written from its callers.
 */
public class SignUpActivity_MembersInjector {
    public static void injectLanguageSelectedProvider(MainChatActivity arg0, Object arg1) {
    }
}
