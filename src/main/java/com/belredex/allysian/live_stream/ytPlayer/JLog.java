package com.belredex.allysian.live_stream.ytPlayer;


/**
 * Written from its callers.
 */
public class JLog {
    public static void i(String arg0) {
    }

    public static void d(String arg0) {
    }
}
