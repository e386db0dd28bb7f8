package com.altazo.responses;

import com.google.api.client.util.DateTime;
import com.google.api.services.youtube.model.LiveBroadcast;
import com.google.api.services.youtube.model.LiveStream;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.api.client.json.gson.GsonFactory;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;

/**
 * The "streaming" object of a live stream album's metadata: the YouTube broadcast and stream, who
 * streams, and the stream settings. Written from its callers.
 */
public class AlbumLiveStreamStreamingMetaData {
    public boolean isChatEnabled;
    public LiveBroadcast liveBroadcast;
    public LiveStream liveStream;
    public String orientation;
    /** When the stream started, in milliseconds. */
    public Long timeStamp;
    public Streamer streamer;

    /** Reads a broadcast written with the adapters below (see MainLiveStreamPresenter). */
    public static LiveBroadcast parseLiveBroadcast(JsonObject json) {
        return json == null ? null : gson().fromJson(json, LiveBroadcast.class);
    }

    /** Reads a stream written with the adapters below. */
    public static LiveStream parseLiveStream(JsonObject json) {
        return json == null ? null : gson().fromJson(json, LiveStream.class);
    }

    private static Gson gson() {
        return new GsonBuilder()
                .registerTypeAdapter(DateTime.class, new DateTimeTypeAdapter())
                .registerTypeAdapter(Date.class, new DateTypeAdapter())
                .registerTypeAdapter(LiveBroadcast.class, youTubeModel(LiveBroadcast.class))
                .registerTypeAdapter(LiveStream.class, youTubeModel(LiveStream.class))
                .create();
    }

    /**
     * Reads a YouTube model object with the YouTube client's own JSON parser: Gson takes these
     * objects for plain maps and cannot fill their typed members (a broadcast's status).
     */
    static <T> JsonDeserializer<T> youTubeModel(Class<T> type) {
        return (json, typeOfT, context) -> {
            try {
                return GsonFactory.getDefaultInstance().fromString(json.toString(), type);
            } catch (IOException e) {
                throw new JsonParseException(e);
            }
        };
    }

    /** A stream is active while its YouTube broadcast is live (or starting to be). */
    public boolean isLiveStreamActive() {
        if (liveBroadcast == null || liveBroadcast.getStatus() == null) {
            return false;
        }
        String lifeCycleStatus = liveBroadcast.getStatus().getLifeCycleStatus();
        return "live".equals(lifeCycleStatus) || "liveStarting".equals(lifeCycleStatus);
    }

    public static class Streamer {
        public Long streamerId;
        public String streamTitle;
        public String streamerDisplayName;
        public String streamerIconUrl;
    }

    /** Writes a YouTube DateTime as its RFC 3339 text and reads it back. */
    public static class DateTimeTypeAdapter implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {
        @Override
        public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.toStringRfc3339());
        }

        @Override
        public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                return DateTime.parseRfc3339(json.getAsString());
            } catch (NumberFormatException e) {
                throw new JsonParseException(e);
            }
        }
    }

    /** Writes a Date as milliseconds since the epoch and reads it back. */
    public static class DateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getTime());
        }

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return new Date(json.getAsLong());
        }
    }
}
