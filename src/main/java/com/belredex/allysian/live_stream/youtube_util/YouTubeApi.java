package com.belredex.allysian.live_stream.youtube_util;

import com.belredex.allysian.Constants;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.live_stream.model.LiveStreamAcrossResponse;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.LiveBroadcast;
import com.google.api.services.youtube.model.LiveBroadcastListResponse;
import com.google.api.services.youtube.model.LiveBroadcastSnippet;
import com.google.api.services.youtube.model.LiveBroadcastStatus;
import com.google.api.services.youtube.model.LiveStream;
import com.google.api.services.youtube.model.LiveStreamListResponse;
import com.google.api.services.youtube.model.LiveStreamSnippet;
import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoListResponse;
import com.google.auth.http.HttpCredentialsAdapter;
import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.GoogleCredentials;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The YouTube Live calls of the live-stream screens: a fresh OAuth access token from the
 * configuration's refresh token, the YouTube client built on it, and the broadcast/stream calls
 * (create, bind, start, end, concurrent viewers).
 */
public class YouTubeApi {
    /** Where Google's APIs (the token endpoint and the YouTube Data API) are reached: the google_apis_host setting. */
    public static String host() {
        return SkylabApplication.getInstance().getString(R.string.google_apis_host);
    }

    /** Asks Google's token endpoint for a new access token; the answer goes to the OkHttp callback. */
    public static void getNewAccessToken(LiveConfigResponse liveConfig, Object callback) {
        FormEncodingBuilder form = new FormEncodingBuilder()
                .add("grant_type", "refresh_token");
        if (liveConfig != null) {
            if (liveConfig.getRefreshToken() != null) form.add("refresh_token", liveConfig.getRefreshToken());
            if (liveConfig.getGoogleClientId() != null) form.add("client_id", liveConfig.getGoogleClientId());
            if (liveConfig.getGoogleClientSecret() != null) form.add("client_secret", liveConfig.getGoogleClientSecret());
        }
        Request request = new Request.Builder().url(host() + "/token").post(form.build()).build();
        new OkHttpClient().newCall(request).enqueue((Callback) callback);
    }

    /** Credentials from the token endpoint's answer ({"access_token": ...}); null when the answer cannot be read. */
    public static HttpCredentialsAdapter createRequestInitializer(Response tokenResponse) {
        String token = null;
        try {
            String body = tokenResponse != null && tokenResponse.body() != null ? tokenResponse.body().string() : null;
            if (body != null) {
                token = new JSONObject(body).optString("access_token", null);
            }
        } catch (IOException | JSONException e) {
            return null;
        }
        return new HttpCredentialsAdapter(GoogleCredentials.create(new AccessToken(token != null ? token : "", null)));
    }

    public static YouTube getYouTubeForStreamEnd(HttpCredentialsAdapter credentials) {
        return new YouTube.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), credentials)
                .setRootUrl(host() + "/").setApplicationName(Constants.APP_NAME).build();
    }

    /** Moves the broadcast to "complete". */
    public static void endEvent(YouTube youTube, String broadcastId) throws IOException {
        youTube.liveBroadcasts().transition("complete", broadcastId, Arrays.asList("status")).execute();
    }

    /** The concurrent viewers of a live video, 0 when YouTube gives none. */
    public static BigInteger getConcurrentViewers(Object youTube, Object videoId) throws IOException {
        VideoListResponse response = ((YouTube) youTube).videos().list(Arrays.asList("liveStreamingDetails"))
                .setId(Arrays.asList(String.valueOf(videoId))).execute();
        if (response.getItems() != null && !response.getItems().isEmpty()) {
            Video video = response.getItems().get(0);
            if (video.getLiveStreamingDetails() != null && video.getLiveStreamingDetails().getConcurrentViewers() != null) {
                return video.getLiveStreamingDetails().getConcurrentViewers();
            }
        }
        return BigInteger.ZERO;
    }

    /**
     * Creates the broadcast (title, description, privacy on the given settings) and its stream, and
     * binds the stream to the broadcast.
     */
    public static void createLiveEvent(YouTube youTube, String description, String title, String privacyStatus, LiveBroadcast broadcastSettings, LiveStream streamSettings) throws IOException {
        LiveBroadcast broadcast = broadcastSettings != null ? broadcastSettings : new LiveBroadcast();
        LiveBroadcastSnippet snippet = broadcast.getSnippet() != null ? broadcast.getSnippet() : new LiveBroadcastSnippet();
        snippet.setTitle(title);
        snippet.setDescription(description);
        if (snippet.getScheduledStartTime() == null) {
            snippet.setScheduledStartTime(new DateTime(System.currentTimeMillis()));
        }
        broadcast.setSnippet(snippet);
        LiveBroadcastStatus status = broadcast.getStatus() != null ? broadcast.getStatus() : new LiveBroadcastStatus();
        status.setPrivacyStatus(privacyStatus);
        broadcast.setStatus(status);
        broadcast.setKind("youtube#liveBroadcast");
        LiveBroadcast inserted = youTube.liveBroadcasts()
                .insert(Arrays.asList("snippet", "status", "contentDetails"), broadcast).execute();

        LiveStream stream = streamSettings != null ? streamSettings : new LiveStream();
        LiveStreamSnippet streamSnippet = stream.getSnippet() != null ? stream.getSnippet() : new LiveStreamSnippet();
        streamSnippet.setTitle(title);
        stream.setSnippet(streamSnippet);
        stream.setKind("youtube#liveStream");
        LiveStream insertedStream = youTube.liveStreams().insert(Arrays.asList("snippet", "cdn"), stream).execute();

        youTube.liveBroadcasts().bind(inserted.getId(), Arrays.asList("id", "contentDetails"))
                .setStreamId(insertedStream.getId()).execute();
    }

    /** The user's upcoming broadcasts, each with its bound stream and RTMP ingestion address. */
    public static List<EventData> getLiveBroadcastEvent(YouTube youTube, LiveConfigResponse liveConfig) throws IOException {
        LiveBroadcastListResponse response = youTube.liveBroadcasts()
                .list(Arrays.asList("id", "snippet", "contentDetails", "status"))
                .setBroadcastStatus("upcoming").setMaxResults(25L).execute();
        List<EventData> events = new ArrayList<>();
        if (response.getItems() == null) return events;
        for (LiveBroadcast broadcast : response.getItems()) {
            EventData event = new EventData();
            event.setEvent(broadcast);
            event.setId(broadcast.getId());
            String streamId = broadcast.getContentDetails() != null ? broadcast.getContentDetails().getBoundStreamId() : null;
            if (streamId != null) {
                LiveStreamListResponse streams = youTube.liveStreams().list(Arrays.asList("id", "cdn"))
                        .setId(Arrays.asList(streamId)).execute();
                if (streams.getItems() != null && !streams.getItems().isEmpty()) {
                    LiveStream stream = streams.getItems().get(0);
                    event.setLiveStream(stream);
                    if (stream.getCdn() != null && stream.getCdn().getIngestionInfo() != null) {
                        event.setIngestionAddress(stream.getCdn().getIngestionInfo().getIngestionAddress()
                                + "/" + stream.getCdn().getIngestionInfo().getStreamName());
                    }
                }
            }
            events.add(event);
        }
        return events;
    }

    /** Whether YouTube receives the stream's media (its status "active"): a broadcast goes live only then. */
    public static boolean isStreamActive(YouTube youTube, String streamId) throws IOException {
        LiveStreamListResponse streams = youTube.liveStreams().list(Arrays.asList("status")).setId(Arrays.asList(streamId)).execute();
        return streams.getItems() != null && !streams.getItems().isEmpty() && streams.getItems().get(0).getStatus() != null
                && "active".equals(streams.getItems().get(0).getStatus().getStreamStatus());
    }

    /** Moves the broadcast to "live". */
    public static void startEvent(YouTube youTube, String broadcastId) throws IOException {
        youTube.liveBroadcasts().transition("live", broadcastId, Arrays.asList("status")).execute();
    }
}
