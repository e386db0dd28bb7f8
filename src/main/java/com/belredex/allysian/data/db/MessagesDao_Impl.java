package com.belredex.allysian.data.db;


/**
 * Written from its callers.
 */
public class MessagesDao_Impl {
    public MessagesDao_Impl() {
    }

    public MessagesDao_Impl(Object arg0) {
    }

    public static Object getRequiredConverters() {
        return null;
    }
}
