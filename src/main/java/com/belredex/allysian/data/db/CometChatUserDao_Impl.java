package com.belredex.allysian.data.db;


/**
 * Written from its callers.
 */
public class CometChatUserDao_Impl {
    public CometChatUserDao_Impl() {
    }

    public CometChatUserDao_Impl(Object arg0) {
    }

    public static Object getRequiredConverters() {
        return null;
    }
}
