// Stand-in for the API server, for the starts and tests: the analytics endpoints (single and batched events).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

/**
 * Analytic events are kept in the store; the answer is a summary with the achievement tiers whose rule the sender's
 * events now meet (AchievementEndpoints.reachTiers: N events of an achievement's analyticsTag).
 */
final class AnalyticsEndpoints {

    /** AnalyticsApi.addAnalytic. */
    static final String ANALYTICS_CREATE = "/analytics/create";
    /** AnalyticsApi.addAnalyticBatch. */
    static final String ANALYTICS_BATCH_CREATE = "/analytics/batch/create";
    /** AnalyticsApi.addAnalyticBatchMultipart (the events come as the "data" file part). */
    static final String ANALYTICS_BATCH_MULTIPART_CREATE = "/analytics/batch/multipart/create";

    private AnalyticsEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(ANALYTICS_CREATE, r -> addAnalytic(store, r));
        server.route(ANALYTICS_BATCH_CREATE, r -> addBatch(store, r));
        server.route(ANALYTICS_BATCH_MULTIPART_CREATE, r -> addBatch(store, r));
    }

    static JsonObject addAnalytic(Store store, Request r) {
        Store.Analytic a = new Store.Analytic();
        a.tag = r.str("tag");
        for (Map.Entry<String, List<String>> e : r.params().entrySet()) {
            String v = r.str(e.getKey());
            if (v != null) a.values.put(e.getKey(), v);
        }
        keep(store, a, r);
        return summary(store, a.accountId, a.appKey);
    }

    /** The batch's "data" is a JSON array of events (or an object holding one); each is kept. */
    static JsonObject addBatch(Store store, Request r) {
        String data = r.str("data");
        if ((data == null || data.isEmpty()) && r.file("data") != null) {
            data = new String(r.file("data"), java.nio.charset.StandardCharsets.UTF_8);
        }
        if (data == null || data.isEmpty()) {
            return Json.error("data is required.", null);
        }
        JsonArray events = new JsonArray();
        try {
            JsonElement root;
            try {
                root = JsonParser.parseString(data);
            } catch (RuntimeException notOneValue) {
                // a list sent as comma-separated JSON objects
                root = JsonParser.parseString("[" + data + "]");
            }
            if (root.isJsonArray()) {
                events = root.getAsJsonArray();
            } else if (root.isJsonObject()) {
                JsonObject o = root.getAsJsonObject();
                JsonElement inner = o.has("items") ? o.get("items") : o.has("data") ? o.get("data") : null;
                if (inner != null && inner.isJsonArray()) events = inner.getAsJsonArray();
                else events.add(o);
            }
        } catch (RuntimeException e) {
            return Json.error("data is not JSON.", null);
        }
        Store.Analytic a = null;
        for (JsonElement e : events) {
            a = new Store.Analytic();
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    JsonElement v = f.getValue();
                    if (v != null && !v.isJsonNull()) a.values.put(f.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
                a.tag = a.values.get("tag");
            }
            keep(store, a, r);
        }
        return a == null ? summary(store, null, null) : summary(store, a.accountId, a.appKey);
    }

    private static void keep(Store store, Store.Analytic a, Request r) {
        a.analyticId = store.nextId();
        Store.Account caller = store.caller(r);
        a.accountId = caller == null ? r.lng("accountId") : Long.valueOf(caller.accountId);
        a.deviceId = r.str("deviceId");
        a.appKey = r.str("appKey");
        store.analytics.add(a);
    }

    private static JsonObject summary(Store store, Long accountId, String appKey) {
        JsonObject o = Json.ok();
        JsonArray triggered = new JsonArray();
        for (JsonObject t : AchievementEndpoints.reachTiers(store, accountId, appKey)) triggered.add(t);
        o.add("triggeredAchievements", triggered);
        return o;
    }
}
