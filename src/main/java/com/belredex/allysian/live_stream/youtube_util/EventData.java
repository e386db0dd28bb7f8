package com.belredex.allysian.live_stream.youtube_util;

import com.google.api.services.youtube.model.LiveBroadcast;
import com.google.api.services.youtube.model.LiveStream;

/**
 * A YouTube live event as the app uses it: the broadcast, the stream bound to it, and the RTMP
 * ingestion address the encoder sends to (the stream's ingestion address and stream name).
 */
public class EventData {
    private LiveBroadcast event;
    private String ingestionAddress;
    private LiveStream liveStream;
    private String id;

    public String getId() {
        return id != null ? id : (event != null ? event.getId() : null);
    }

    public void setId(String id) {
        this.id = id;
    }

    public LiveStream getLiveStream() {
        return liveStream;
    }

    public void setLiveStream(LiveStream liveStream) {
        this.liveStream = liveStream;
    }

    public String getIngestionAddress() {
        return ingestionAddress;
    }

    public void setIngestionAddress(String ingestionAddress) {
        this.ingestionAddress = ingestionAddress;
    }

    public LiveBroadcast getEvent() {
        return event;
    }

    public void setEvent(LiveBroadcast event) {
        this.event = event;
    }
}
