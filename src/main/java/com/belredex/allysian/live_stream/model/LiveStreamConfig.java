package com.belredex.allysian.live_stream.model;


/**
 * Written from its callers.
 */
public class LiveStreamConfig {

}
