// Stand-in for the API server, for the starts and tests: the utility calls (UtilApi), the server's clock.
package stubserver;

import com.google.gson.JsonObject;

/** The server's current time, as the SDK's ServerTimeResponse reads it (program (b)'s posts and challenges ask it). */
final class UtilEndpoints {

    /** UtilApi.getServerTime. */
    static final String TIME = "/util/time/get";

    private UtilEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(TIME, r -> time());
    }

    static JsonObject time() {
        JsonObject o = Json.ok();
        o.addProperty("currentTime", System.currentTimeMillis());
        return o;
    }
}
