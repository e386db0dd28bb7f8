package com.belredex.allysian.data.db;


/**
 * Written from its callers.
 */
public class ChatGroupDao_Impl {
    public ChatGroupDao_Impl() {
    }

    public ChatGroupDao_Impl(Object arg0) {
    }

    public static Object getRequiredConverters() {
        return null;
    }
}
