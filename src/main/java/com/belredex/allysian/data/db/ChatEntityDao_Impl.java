package com.belredex.allysian.data.db;


/**
 * Written from its callers.
 */
public class ChatEntityDao_Impl {
    public ChatEntityDao_Impl() {
    }

    public ChatEntityDao_Impl(Object arg0) {
    }

    public static Object getRequiredConverters() {
        return null;
    }
}
