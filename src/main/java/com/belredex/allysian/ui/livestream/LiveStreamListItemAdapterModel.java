package com.belredex.allysian.ui.livestream;

import com.altazo.responses.AlbumLiveStreamMetaData;
import com.altazo.responses.AlbumLiveStreamStreamingMetaData;
import com.altazo.sdk.responses.AlbumFullResponse;

/**
 * One row of the live stream list: the album the stream belongs to and the album's streaming
 * metadata (who streams, under which title, since when).
 */
public class LiveStreamListItemAdapterModel {
    public final AlbumFullResponse data;
    public final AlbumLiveStreamMetaData metaData;

    public LiveStreamListItemAdapterModel(AlbumFullResponse data, AlbumLiveStreamMetaData metaData) {
        this.data = data;
        this.metaData = metaData;
    }

    private AlbumLiveStreamStreamingMetaData.Streamer streamer() {
        return metaData != null && metaData.streaming != null ? metaData.streaming.streamer : null;
    }

    /** The streamer is the album's owner. */
    public Long getStreamerId() {
        return data != null ? data.getOwnerId() : null;
    }

    public String getStreamerProfileName() {
        AlbumLiveStreamStreamingMetaData.Streamer streamer = streamer();
        if (streamer != null && streamer.streamerDisplayName != null) {
            return streamer.streamerDisplayName;
        }
        return data != null && data.getOwner() != null ? data.getOwner().getDisplay() : null;
    }

    public String getStreamerProfileIconUrl() {
        AlbumLiveStreamStreamingMetaData.Streamer streamer = streamer();
        return streamer != null ? streamer.streamerIconUrl : null;
    }

    public String getStreamTitle() {
        AlbumLiveStreamStreamingMetaData.Streamer streamer = streamer();
        if (streamer != null && streamer.streamTitle != null) {
            return streamer.streamTitle;
        }
        return data != null ? data.getTitle() : null;
    }

    public boolean isUserTheStreamOwner(Long userId) {
        return userId != null && data != null && userId.equals(data.getOwnerId());
    }
}
