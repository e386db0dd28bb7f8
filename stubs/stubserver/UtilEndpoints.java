// Stand-in for the API server, for the starts and tests: the util calls (UtilApi): the server's clock.
package stubserver;

import com.google.gson.JsonObject;

/** The server's current time (ServerTimeResponse), which program (b)'s challenge editor starts a challenge at. */
final class UtilEndpoints {

    /** UtilApi.getServerTime. */
    static final String TIME_GET = "/util/time/get";

    private UtilEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(TIME_GET, r -> {
            JsonObject o = Json.ok();
            o.addProperty("currentTime", System.currentTimeMillis());
            return o;
        });
    }
}
