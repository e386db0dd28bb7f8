package com.belredex.allysian.live_stream;


/**
 * Written from its callers.
 */
public class CheckNetworkStrength {
    public static void checkNetworkStrength(Object arg0) {
    }
}
