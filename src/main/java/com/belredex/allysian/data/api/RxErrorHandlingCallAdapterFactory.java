package com.belredex.allysian.data.api;


/**
 * Written from its callers.
 */
public class RxErrorHandlingCallAdapterFactory {
    public static Object create() {
        return null;
    }
}
