// Stand-in for the API server, for the starts and tests: the achievement flat file that the white-label settings point at.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The achievement flat file: both programs read the address in the white-label item
 * "altazo_achievements_url" with a plain GET and parse it as an AchievementSearchResponse. The server
 * answers with the active achievements it holds for the app key in the address.
 */
final class AchievementEndpoints {

    /** The path of the flat file (wl_items.altazo_achievements_url, with "?appKey=..."). */
    static final String ACHIEVEMENT_FLAT_FILE = "/achievement/flatfile";

    private AchievementEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(ACHIEVEMENT_FLAT_FILE, r -> flatFile(store, r));
    }

    /** The address of an application's flat file on a server at host. */
    static String flatFileUrl(String host, String appKey) {
        return host + ACHIEVEMENT_FLAT_FILE + "?appKey=" + appKey;
    }

    /** Every active achievement of the app key (all of them without one), oldest first, with no paging. */
    static JsonObject flatFile(Store store, Request r) {
        String appKey = r.str("appKey");
        List<JsonElement> items = new ArrayList<>();
        for (Store.Achievement a : store.achievements.values()) {
            if (!a.active) continue;
            if (appKey != null && a.appKey != null && !appKey.equals(a.appKey)) continue;
            items.add(achievement(store, a));
        }
        return Json.list(items, 0, 0);
    }

    /** An AchievementResponse (its short fields and its tiers). */
    static JsonObject achievement(Store store, Store.Achievement a) {
        JsonObject o = new JsonObject();
        o.addProperty("achievementId", a.achievementId);
        o.addProperty("id", a.achievementId);
        Json.put(o, "title", a.title);
        Json.put(o, "description", a.description);
        Json.put(o, "achievementType", a.achievementType);
        Json.put(o, "rankType", a.rankType);
        for (Map.Entry<String, String> e : a.extra.entrySet()) {
            if (!o.has(e.getKey())) o.addProperty(e.getKey(), e.getValue());
        }
        o.addProperty("active", a.active);
        o.addProperty("created", a.created);
        o.addProperty("updated", a.updated);
        o.add("tiers", tiers(store, a.achievementId));
        return o;
    }

    /** The achievement's tiers (AchievementTierResponse), in the order they were added. */
    static JsonArray tiers(Store store, long achievementId) {
        JsonArray tiers = new JsonArray();
        for (Store.AchievementTier t : store.achievementTiers.values()) {
            if (t.achievementId != achievementId) continue;
            JsonObject o = new JsonObject();
            o.addProperty("achievementTierId", t.achievementTierId);
            Json.put(o, "title", t.title);
            Json.put(o, "description", t.description);
            Json.put(o, "metaData", t.metaData);
            if (t.iconUrl != null) {
                JsonObject icon = new JsonObject();
                icon.addProperty("fullURL", t.iconUrl);
                o.add("icon", icon);
            }
            tiers.add(o);
        }
        return tiers;
    }
}
