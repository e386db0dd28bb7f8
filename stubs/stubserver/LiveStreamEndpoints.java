// Stand-in for the API server, for the starts and tests: program (b)'s live streams (the Retrofit ServerAPI's
// live_streams: going live, the environment's latest stream, whether one is live, closing it) and the video task a
// streamer completes by streaming (users/{user_id}/tasks/video).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A live stream is what a streamer sends on going live (its YouTube video id, admin, experience, title, chat and
 * orientation choices, the streaming client's config id), kept with an id and its creation time; closing it marks
 * it no longer live. An environment's stream is its latest one; a stream is live "across" the environments while
 * any of them holds a live one. Unknown ids are refused with an HTTP error, as the Retrofit client tells a failure.
 */
final class LiveStreamEndpoints {

    /** ServerAPI.liveStream (POST) . */
    static final String STREAMS = "/live_streams";
    /** ServerAPI.fetLiveStream. */
    static final String OF_ENV = "/live_streams/{user_env_id}";
    /** ServerAPI.isChildLive. */
    static final String ACROSS = "/live_streams/{user_env_id}/across";
    /** ServerAPI.closeLLiveStream. */
    static final String CLOSE = "/live_streams/{live_stream_id}/close";
    /** ServerAPI.postVideoTaskSelfie. */
    static final String VIDEO_TASK = "/users/{user_id}/tasks/video";

    private LiveStreamEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route("POST", STREAMS, r -> start(store, r));
        server.route("GET", OF_ENV, r -> latest(store, r));
        server.route("GET", ACROSS, r -> across(store));
        server.route("PUT", CLOSE, r -> close(store, r));
        server.route("POST", VIDEO_TASK, r -> videoTask(store, r));
    }

    private static StubServer.Failure notFound(String what) {
        return new StubServer.Failure(404, Json.error("No such " + what + ".", null));
    }

    /** Keeps the stream sent; answers its id, video id and admin (LiveStreamResponseBean). */
    static JsonObject start(Store store, Request r) {
        String admin = r.str("admin_id");
        if (admin == null || !store.accounts.containsKey(Long.parseLong(admin))) throw notFound("admin");
        if (r.str("video_id") == null) throw new IllegalArgumentException("video_id is required.");
        JsonObject s = new JsonObject();
        s.addProperty("id", store.nextId());
        s.addProperty("videoId", r.str("video_id"));
        s.addProperty("admin", admin);
        s.addProperty("experience", r.str("experience_id"));
        s.addProperty("title", r.str("title"));
        s.addProperty("live", r.bool("is_live", true));
        s.addProperty("chat", r.bool("is_chat", false));
        s.addProperty("superchat", r.bool("is_super_chat", false));
        s.addProperty("config", r.lng("config"));
        s.addProperty("orientation", r.lng("orientation"));
        s.addProperty("createdOn", String.valueOf(System.currentTimeMillis() / 1000));
        store.programBLiveStreams.put(s.get("id").getAsLong(), s);
        return s;
    }

    /** The environment's latest stream with its admin's name (FetchLiveStreamResponse); "live": false when none. */
    static JsonObject latest(Store store, Request r) {
        String env = r.str("user_env_id");
        // environment ids are numbers: other names under live_streams (such as its packages) are other endpoints
        if (!env.matches("\\d+")) throw notFound("endpoint");
        JsonObject found = null;
        for (JsonObject s : store.programBLiveStreams.values()) {
            if (env != null && env.equals(str(s, "experience"))) found = s;
        }
        if (found == null) {
            JsonObject none = new JsonObject();
            none.addProperty("status", "false");
            none.addProperty("message", "No live stream yet.");
            none.addProperty("live", false);
            return none;
        }
        JsonObject o = found.deepCopy();
        o.addProperty("status", "true");
        Store.Account admin = store.accounts.get(Long.parseLong(str(found, "admin")));
        if (admin != null) {
            o.addProperty("firstName", admin.firstName);
            o.addProperty("lastName", admin.lastName);
        }
        return o;
    }

    /** Whether any environment holds a live stream (LiveStreamAcrossResponse), with that stream. */
    static JsonObject across(Store store) {
        JsonObject o = new JsonObject();
        boolean live = false;
        for (JsonObject s : store.programBLiveStreams.values()) {
            if (s.get("live").getAsBoolean()) {
                o = s.deepCopy();
                live = true;
            }
        }
        o.addProperty("status", live);
        return o;
    }

    /** The stream is no longer live (only its admin closes it). */
    static JsonObject close(Store store, Request r) {
        Long id = r.lng("live_stream_id");
        JsonObject s = id == null ? null : store.programBLiveStreams.get(id);
        if (s == null) throw notFound("live stream");
        if (r.str("admin_id") != null && !r.str("admin_id").equals(str(s, "admin"))) {
            throw new StubServer.Failure(403, Json.error("Only the stream's admin closes it.", null));
        }
        s.addProperty("live", false);
        s.addProperty("closedOn", String.valueOf(System.currentTimeMillis() / 1000));
        return s;
    }

    /** Keeps the video tasks the user completed with the video (its task types). */
    static JsonObject videoTask(Store store, Request r) {
        Long user = r.lng("user_id");
        if (user == null || !store.accounts.containsKey(user)) throw notFound("user");
        JsonObject body = com.google.gson.JsonParser.parseString(r.body() == null ? "{}" : r.body()).getAsJsonObject();
        JsonArray tasks = body.has("photo_tasks") ? body.getAsJsonArray("photo_tasks") : new JsonArray();
        for (JsonElement t : tasks) {
            JsonObject done = new JsonObject();
            done.addProperty("user_id", user);
            done.addProperty("video_id", r.str("video_id"));
            done.add("task_type_id", t.getAsJsonObject().get("task_type_id"));
            store.videoTasks.add(done);
        }
        return Json.ok();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
