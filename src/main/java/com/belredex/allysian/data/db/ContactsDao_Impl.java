package com.belredex.allysian.data.db;


/**
 * Written from its callers.
 */
public class ContactsDao_Impl {
    public ContactsDao_Impl() {
    }

    public ContactsDao_Impl(Object arg0) {
    }

    public static Object getRequiredConverters() {
        return null;
    }
}
