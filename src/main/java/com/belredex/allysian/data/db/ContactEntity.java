package com.belredex.allysian.data.db;


/**
 * Written from its callers.
 */
public class ContactEntity {
    private String fullName;

    public String getFullName() {
        return fullName;
    }
}
