package com.belredex.allysian.utils;


/**
 * Written from its callers.
 */
public class ISO8601DateFormat {
    public ISO8601DateFormat() {
    }

    public Object parse(Object arg0) {
        return null;
    }
}
