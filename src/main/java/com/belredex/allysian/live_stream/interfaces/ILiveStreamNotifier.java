package com.belredex.allysian.live_stream.interfaces;


/**
 * Written from its callers.
 */
public interface ILiveStreamNotifier {
    void notifyUsersOfStreamStart(ILiveStreamNotifier.StreamStartNotificationParameters arg0);

    public static class StreamStartNotificationParameters {

    }
}
