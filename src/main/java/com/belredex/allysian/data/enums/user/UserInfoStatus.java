package com.belredex.allysian.data.enums.user;


/**
 * Written from its callers.
 */
public enum UserInfoStatus {
    NOTFILLED, NULL, FILLED;
}
