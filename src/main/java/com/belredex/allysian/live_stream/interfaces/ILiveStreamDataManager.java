package com.belredex.allysian.live_stream.interfaces;

import com.altazo.sdk.responses.AlbumFullResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import java.io.IOException;
import java.util.List;

/**
 * Written from its callers.
 */
public interface ILiveStreamDataManager {
    String FLAG_START_STREAM = "flag_start_stream";

    boolean isApplicationAllowedToStartLiveStream();

    LiveStreamMetrics getCurrentLiveStreamMetrics();

    List<LiveStreamData> getAllLiveStreamsData();

    List<LiveStreamData> getAllActiveLiveStreamsData();

    List<LiveStreamData> getAllActiveLiveStreamsDataWhitelist(List<Long> whitelistIds);

    LiveStreamData getApplicationLiveStreamData();

    void requestUpdate(UserDBEntity user, String requestIdentifier, ILiveStreamDataUpdateCallback callback);

    boolean isLiveStreamActive(LiveStreamData liveStreamData);

    boolean userHasAccessToLiveStream(UserDBEntity user, LiveStreamData liveStreamData, Object permissionToCheck);

    void prepareLiveStreamDataForStartingStream(UserDBEntity user, LiveStreamData liveStreamData, IStartLiveStreamCallback startCallback);

    void prepareLiveStreamDataForViewingStream(UserDBEntity user, LiveStreamData liveStreamData, IViewLiveStreamCallback viewCallback);

    void stopLiveStream(UserDBEntity user, LiveStreamData liveStreamData, IStopLiveStreamCallback stopCallback);

    List<LiveStreamData> getLiveStreamData(List<Long> externalLiveStreamIdList);

    void onComplete(LiveConfigResponse liveStreamConfigurationResponse, FetchLiveStreamResponse fetchLiveStreamResponse, String message);

    void onCompleted();

    void onError(Throwable e);

    void onNext(String s);

    void onFailure(Request request, IOException e);

    void onResponse(Response response);

    public static class ILiveStreamDataUpdateCallback {

    }

    public static class LiveStreamData {
        public String metaData;
        public AlbumFullResponse data;
    }

    public static class IStartLiveStreamCallback {

    }

    public static class IViewLiveStreamCallback {

    }

    public static class IStopLiveStreamCallback {

    }

    public static class LiveStreamMetrics {

    }
}
