// Stand-in for Google's APIs that going live calls, for the starts and tests: Google's OAuth token endpoint and the
// YouTube Data API's live broadcasts, live streams and videos, with an RTMP ingestion point that only takes connections.
// Both programs reach it through the google_apis_host setting.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * A channel is an account of the store: a refresh token of one of its GOOGLE third-party credentials (as stored, or
 * the Base64 text of it decoded) gets an access token, and the Bearer access token names the channel of each YouTube
 * call. Broadcasts and streams are kept as they were sent, with the ids and states YouTube adds: a broadcast is
 * "created", "ready" once a stream is bound, then "testing", "live" and "complete" by its transitions; going live needs
 * the bound stream "active". Each stream has its own ingestion port on loopback: the stream is "active" while an
 * encoder is connected to it, "inactive" after. Errors name YouTube's reason (e.g. redundantTransition) in the answer.
 */
final class YouTubeEndpoints {

    /** Program (a)'s token path; program (b) asks "/token". */
    static final String TOKEN = "/oauth2/v4/token";
    static final String API = "/youtube/v3/";
    /** Seconds an access token lasts. */
    static final long LIFETIME = 3599;

    private YouTubeEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(TOKEN, r -> token(store, r));
        server.route("/token", r -> token(store, r));
        server.route(API + "liveBroadcasts", r -> "POST".equalsIgnoreCase(r.method())
                ? insertBroadcast(store, r) : list("youtube#liveBroadcastListResponse", store.liveBroadcasts.values(), store, r));
        server.route(API + "liveBroadcasts/bind", r -> bind(store, r));
        server.route(API + "liveBroadcasts/transition", r -> transition(store, r));
        server.route(API + "liveStreams", r -> "POST".equalsIgnoreCase(r.method())
                ? insertStream(store, r) : list("youtube#liveStreamListResponse", store.liveStreams.values(), store, r));
        server.route(API + "videos", r -> videos(store, r));
    }

    static JsonObject token(Store store, Request r) {
        if (!"refresh_token".equals(r.str("grant_type"))) throw tokenError("unsupported_grant_type");
        if (r.str("client_id") == null) throw tokenError("invalid_client");
        String given = r.str("refresh_token");
        Store.Credential found = null;
        for (Store.Credential c : store.credentials.values()) {
            if (given == null || c.thirdPartyRefreshToken == null || !"GOOGLE".equalsIgnoreCase(c.networkUID)) continue;
            if (given.equals(c.thirdPartyRefreshToken) || given.equals(decoded(c.thirdPartyRefreshToken))) found = c;
        }
        if (found == null) throw tokenError("invalid_grant");
        String token = "ya29." + UUID.randomUUID();
        store.googleAccessTokens.put(token, found.accountId);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("expires_in", LIFETIME);
        o.addProperty("scope", "https://www.googleapis.com/auth/youtube");
        o.addProperty("token_type", "Bearer");
        return o;
    }

    /** The token endpoint's error answer ({"error": code}). */
    private static StubServer.Failure tokenError(String code) {
        JsonObject o = new JsonObject();
        o.addProperty("error", code);
        return new StubServer.Failure(400, o);
    }

    /** A YouTube error answer: {"error": {"code", "message", "errors": [{"reason", "message"}]}}. */
    private static StubServer.Failure error(int code, String reason, String message) {
        JsonObject item = new JsonObject();
        item.addProperty("domain", "youtube.liveBroadcast");
        item.addProperty("reason", reason);
        item.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(item);
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        e.add("errors", errors);
        JsonObject o = new JsonObject();
        o.add("error", e);
        return new StubServer.Failure(code, o);
    }

    private static String decoded(String base64) {
        try {
            return new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The channel (account id) of the call's Bearer access token. */
    private static long channel(Store store, Request r) {
        String h = r.header("authorization");
        Long id = h != null && h.regionMatches(true, 0, "Bearer ", 0, 7) ? store.googleAccessTokens.get(h.substring(7).trim()) : null;
        if (id == null) throw error(401, "authError", "Invalid Credentials");
        return id;
    }

    private static JsonObject body(Request r) {
        JsonElement e = JsonParser.parseString(r.body() == null || r.body().isEmpty() ? "{}" : r.body());
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject part(JsonObject o, String name) {
        if (!o.has(name) || !o.get(name).isJsonObject()) o.add(name, new JsonObject());
        return o.getAsJsonObject(name);
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 11);
    }

    static JsonObject insertBroadcast(Store store, Request r) {
        long channel = channel(store, r);
        JsonObject b = body(r);
        String id = newId();
        b.addProperty("kind", "youtube#liveBroadcast");
        b.addProperty("id", id);
        JsonObject snippet = part(b, "snippet");
        snippet.addProperty("channelId", "UC" + channel);
        snippet.addProperty("publishedAt", now());
        JsonObject status = part(b, "status");
        status.addProperty("lifeCycleStatus", "created");
        if (!status.has("privacyStatus")) status.addProperty("privacyStatus", "private");
        store.liveBroadcasts.put(id, b);
        return b;
    }

    static JsonObject insertStream(Store store, Request r) {
        long channel = channel(store, r);
        JsonObject s = body(r);
        String id = "UC" + channel + newId();
        s.addProperty("kind", "youtube#liveStream");
        s.addProperty("id", id);
        part(s, "snippet").addProperty("channelId", "UC" + channel);
        JsonObject ingestion = part(part(s, "cdn"), "ingestionInfo");
        ingestion.addProperty("streamName", newId());
        ingestion.addProperty("ingestionAddress", "rtmp://127.0.0.1:" + ingest(store, s) + "/live2");
        part(s, "status").addProperty("streamStatus", "ready");
        store.liveStreams.put(id, s);
        return s;
    }

    /** Opens the stream's ingestion port: the stream is active while an encoder is connected. */
    private static int ingest(Store store, JsonObject stream) {
        try {
            ServerSocket socket = new ServerSocket(0, 4, InetAddress.getLoopbackAddress());
            Thread t = new Thread(() -> {
                while (!socket.isClosed()) {
                    try (Socket encoder = socket.accept(); InputStream in = encoder.getInputStream()) {
                        streamStatus(store, stream, "active");
                        while (in.read() >= 0) {
                            // the media is dropped
                        }
                    } catch (IOException e) {
                        // the encoder went away
                    }
                    streamStatus(store, stream, "inactive");
                }
            }, "stub-rtmp-ingest");
            t.setDaemon(true);
            t.start();
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void streamStatus(Store store, JsonObject stream, String status) {
        synchronized (store) {
            part(stream, "status").addProperty("streamStatus", status);
        }
    }

    private static JsonObject owned(java.util.Map<String, JsonObject> items, long channel, String id, String what) {
        JsonObject o = id == null ? null : items.get(id);
        if (o == null || !("UC" + channel).equals(part(o, "snippet").get("channelId").getAsString())) {
            throw error(404, what + "NotFound", "The " + what + " was not found.");
        }
        return o;
    }

    static JsonObject bind(Store store, Request r) {
        long channel = channel(store, r);
        JsonObject b = owned(store.liveBroadcasts, channel, r.str("id"), "liveBroadcast");
        String streamId = r.str("streamId");
        if (streamId != null) owned(store.liveStreams, channel, streamId, "liveStream");
        part(b, "contentDetails").addProperty("boundStreamId", streamId);
        JsonObject status = part(b, "status");
        String state = status.get("lifeCycleStatus").getAsString();
        if ("created".equals(state) || "ready".equals(state)) status.addProperty("lifeCycleStatus", streamId == null ? "created" : "ready");
        return b;
    }

    static JsonObject transition(Store store, Request r) {
        long channel = channel(store, r);
        JsonObject b = owned(store.liveBroadcasts, channel, r.str("id"), "liveBroadcast");
        String to = r.str("broadcastStatus");
        JsonObject status = part(b, "status");
        String state = status.get("lifeCycleStatus").getAsString();
        if (state.equals(to)) throw error(403, "redundantTransition", "The broadcast is already in the requested status.");
        if ("complete".equals(to)) {
            if (!"live".equals(state) && !"testing".equals(state)) throw error(403, "invalidTransition", "The broadcast cannot move from " + state + " to " + to + ".");
            part(b, "snippet").addProperty("actualEndTime", now());
        } else if ("live".equals(to) || "testing".equals(to)) {
            if ("complete".equals(state) || "live".equals(state)) throw error(403, "invalidTransition", "The broadcast cannot move from " + state + " to " + to + ".");
            JsonElement bound = part(b, "contentDetails").get("boundStreamId");
            JsonObject stream = bound == null || bound.isJsonNull() ? null : store.liveStreams.get(bound.getAsString());
            if (stream == null || !"active".equals(part(stream, "status").get("streamStatus").getAsString())) {
                throw error(403, "errorStreamInactive", "The bound stream is not active.");
            }
            if ("live".equals(to)) part(b, "snippet").addProperty("actualStartTime", now());
        } else {
            throw error(400, "invalidBroadcastStatus", "No such broadcast status.");
        }
        status.addProperty("lifeCycleStatus", to);
        return b;
    }

    /** A list call: the caller's items, by id or by a broadcast status, up to maxResults. */
    static JsonObject list(String kind, java.util.Collection<JsonObject> items, Store store, Request r) {
        long channel = channel(store, r);
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (String v : r.params().getOrDefault("id", java.util.Collections.emptyList())) {
            ids.addAll(java.util.Arrays.asList(v.split(",")));
        }
        String wanted = r.str("broadcastStatus");
        int max = r.has("maxResults") ? Integer.parseInt(r.str("maxResults")) : 5;
        JsonArray out = new JsonArray();
        for (JsonObject o : items) {
            if (!("UC" + channel).equals(part(o, "snippet").get("channelId").getAsString())) continue;
            if (!ids.isEmpty() && !ids.contains(o.get("id").getAsString())) continue;
            if (wanted != null && !wanted.equals("all") && !wanted.equals(broadcastStatus(o))) continue;
            if (out.size() < max) out.add(o);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("kind", kind);
        JsonObject page = new JsonObject();
        page.addProperty("totalResults", out.size());
        page.addProperty("resultsPerPage", max);
        answer.add("pageInfo", page);
        answer.add("items", out);
        return answer;
    }

    /** The broadcastStatus filter a broadcast falls under. */
    private static String broadcastStatus(JsonObject broadcast) {
        String state = part(broadcast, "status").get("lifeCycleStatus").getAsString();
        if ("live".equals(state)) return "active";
        if ("complete".equals(state)) return "completed";
        return "upcoming";
    }

    /** A broadcast's video: its live streaming details. */
    static JsonObject videos(Store store, Request r) {
        JsonArray out = new JsonArray();
        for (String id : r.params().getOrDefault("id", java.util.Collections.emptyList())) {
            JsonObject b = store.liveBroadcasts.get(id);
            if (b == null) continue;
            JsonObject video = new JsonObject();
            video.addProperty("kind", "youtube#video");
            video.addProperty("id", id);
            JsonObject details = new JsonObject();
            JsonObject snippet = part(b, "snippet");
            for (String k : new String[]{"scheduledStartTime", "actualStartTime", "actualEndTime"}) {
                if (snippet.has(k)) details.add(k, snippet.get(k));
            }
            video.add("liveStreamingDetails", details);
            out.add(video);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("kind", "youtube#videoListResponse");
        answer.add("items", out);
        return answer;
    }
}
