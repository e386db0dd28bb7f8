package com.belredex.allysian.data.db;


/**
 * Written from its callers.
 */
public class ConnectionItemsDao_Impl {
    public ConnectionItemsDao_Impl() {
    }

    public ConnectionItemsDao_Impl(Object arg0) {
    }

    public static Object getRequiredConverters() {
        return null;
    }
}
