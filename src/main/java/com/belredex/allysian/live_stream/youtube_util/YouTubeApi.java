package com.belredex.allysian.live_stream.youtube_util;

import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.live_stream.model.LiveStreamAcrossResponse;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.LiveBroadcast;
import com.google.api.services.youtube.model.LiveStream;
import com.google.auth.http.HttpCredentialsAdapter;
import com.squareup.okhttp.Response;
import java.math.BigInteger;
import java.util.List;

/**
 * Written from its callers.
 */
public class YouTubeApi {
    public static void getNewAccessToken(LiveConfigResponse arg0, Object arg1) {
    }

    public static HttpCredentialsAdapter createRequestInitializer(Response arg0) {
        return null;
    }

    public static YouTube getYouTubeForStreamEnd(HttpCredentialsAdapter arg0) {
        return null;
    }

    public static void endEvent(YouTube arg0, String arg1) {
    }

    public static BigInteger getConcurrentViewers(Object arg0, Object arg1) {
        return null;
    }

    public static void createLiveEvent(YouTube arg0, String arg1, String arg2, String arg3, LiveBroadcast arg4, LiveStream arg5) {
    }

    public static List<EventData> getLiveBroadcastEvent(YouTube arg0, LiveConfigResponse arg1) {
        return null;
    }

    public static void startEvent(YouTube arg0, String arg1) {
    }
}
