// Stand-in for the API server, for the starts and tests: program (b)'s Retrofit ServerAPI calls of its onboarding (the user environments and who referred a user).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** The user environments ("planets") a new user picks from, and the referrer a new user names. */
final class UserEnvEndpoints {

    /** ServerAPI.getInfoUserEnv. */
    static final String USER_ENV_INFO = "/user_env/info";
    /** ServerAPI.saveUserRefer. */
    static final String USERS_REFER = "/users/refer";

    private UserEnvEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(USER_ENV_INFO, r -> info(store));
        server.route(USERS_REFER, r -> refer(store, r));
    }

    /**
     * The user environment of each active application (its white-label "user_env"): its title and its
     * tag ids ("tag_ids", none when it has none), as UserEnviromentResponse.results.
     */
    static JsonObject info(Store store) {
        JsonArray results = new JsonArray();
        for (Store.Application app : store.applications.values()) {
            if (!app.active || app.metaData == null) continue;
            JsonElement meta = JsonParser.parseString(app.metaData);
            JsonObject env = meta.isJsonObject() && meta.getAsJsonObject().has("user_env")
                    ? meta.getAsJsonObject().getAsJsonObject("user_env") : null;
            if (env == null) continue;
            JsonObject planet = new JsonObject();
            planet.addProperty("title", env.has("title") ? env.get("title").getAsString() : app.appName);
            planet.add("tag_ids", env.has("tag_ids") ? env.get("tag_ids") : new JsonArray());
            results.add(planet);
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        return answer;
    }

    /**
     * Keeps refer_id as the referrer of user_id (both account ids). Unknown ids are refused with an HTTP
     * error, which is how the Retrofit client tells a failure.
     */
    static JsonObject refer(Store store, Request r) {
        Long userId = r.lng("user_id");
        Long referId = r.lng("refer_id");
        Store.Account user = userId == null ? null : store.accounts.get(userId);
        if (user == null || referId == null || !store.accounts.containsKey(referId) || referId.equals(userId)) {
            throw new IllegalArgumentException("The user or the referrer cannot be found.");
        }
        user.referralAccountId = referId;
        user.updated = System.currentTimeMillis();
        return Json.ok();
    }
}
