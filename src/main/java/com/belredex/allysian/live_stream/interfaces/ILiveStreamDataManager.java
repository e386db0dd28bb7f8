package com.belredex.allysian.live_stream.interfaces;

import com.altazo.responses.AlbumLiveStreamMetaData;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.live_stream.implementations.DefaultLiveStreamDataManager;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import java.util.List;

/**
 * The live stream data of the white-label settings (the live stream albums with their metadata),
 * and starting, viewing and stopping a stream. Written from DefaultLiveStreamDataManager and the
 * presenters that call it.
 */
public interface ILiveStreamDataManager {
    /** The action of generateLiveStreamConfiguration for starting or viewing; ending passes 0. */
    Integer FLAG_START_STREAM = 1;

    boolean isApplicationAllowedToStartLiveStream();

    LiveStreamMetrics getCurrentLiveStreamMetrics();

    void setCurrentLiveStreamMetrics(LiveStreamMetrics currentLiveStreamMetrics);

    void updateLiveStreamCount(AlbumFullResponse liveStreamAlbum, LiveStreamMetrics metrics);

    List<LiveStreamData> getAllLiveStreamsData();

    List<LiveStreamData> getAllActiveLiveStreamsData();

    List<LiveStreamData> getAllActiveLiveStreamsDataWhitelist(List<Long> whitelistIds);

    LiveStreamData getApplicationLiveStreamData();

    void requestUpdate(UserDBEntity user, String requestIdentifier, ILiveStreamDataUpdateCallback callback);

    boolean isLiveStreamActive(LiveStreamData liveStreamData);

    boolean userHasAccessToLiveStream(UserDBEntity user, LiveStreamData liveStreamData, DefaultLiveStreamDataManager.PermissionAccess permissionToCheck);

    void prepareLiveStreamDataForStartingStream(UserDBEntity user, LiveStreamData liveStreamData, IStartLiveStreamCallback startCallback);

    void prepareLiveStreamDataForViewingStream(UserDBEntity user, LiveStreamData liveStreamData, IViewLiveStreamCallback viewCallback);

    void stopLiveStream(UserDBEntity user, LiveStreamData liveStreamData, IStopLiveStreamCallback stopCallback);

    List<LiveStreamData> getLiveStreamData(List<Long> externalLiveStreamIdList);

    interface ILiveStreamDataUpdateCallback {
        void onComplete();

        void onDataUpdated();

        void onDataUpdateFailure(String reason);
    }

    interface IStartLiveStreamCallback {
        void onReady(UserDBEntity user, LiveStreamData liveStreamData, LiveConfigResponse liveConfig, FetchLiveStreamResponse fetchLiveStream);

        void onFailure(String reason);
    }

    interface IViewLiveStreamCallback {
        void onReady(UserDBEntity user, LiveStreamData liveStreamData, LiveConfigResponse liveConfig, FetchLiveStreamResponse fetchLiveStream, String message);

        void onFailure(String reason);
    }

    interface IStopLiveStreamCallback {
        void onSuccess(String streamId);

        void onFailure(String reason);
    }

    /** One live stream album: the album, its parsed live stream metadata and its settings entry. */
    class LiveStreamData {
        public AlbumFullResponse data;
        public AlbumLiveStreamMetaData metaData;
        public WhiteLabelSettingResponse.LiveStreamAlbumInformation albumInformation;

        public LiveStreamData(AlbumFullResponse data, AlbumLiveStreamMetaData metaData,
                              WhiteLabelSettingResponse.LiveStreamAlbumInformation albumInformation) {
            this.data = data;
            this.metaData = metaData;
            this.albumInformation = albumInformation;
        }
    }

    /** The metrics kept as a JSON text asset in the live stream album. */
    class LiveStreamMetrics {
        private int viewerCount;

        public int getViewerCount() {
            return viewerCount;
        }

        public void setViewerCount(int viewerCount) {
            this.viewerCount = viewerCount;
        }
    }
}
