// Stand-in for the API server, for the starts and tests: the achievement flat file that the white-label settings point at,
// an achievement, a tier and an account's progress (AchievementApi).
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
 * An achievement's rule (its analyticsTag and its tiers' goal counts) is met by analytic events (AnalyticsEndpoints);
 * the account then holds the tier as completed, and /achievement/progress/get lists it.
 */
final class AchievementEndpoints {

    /** The path of the flat file (wl_items.altazo_achievements_url, with "?appKey=..."). */
    static final String ACHIEVEMENT_FLAT_FILE = "/achievement/flatfile";

    private AchievementEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(ACHIEVEMENT_FLAT_FILE, r -> flatFile(store, r));
        server.route("/achievement/get", r -> get(store, r));
        server.route("/achievement/tier/get", r -> tierGet(store, r));
        server.route("/achievement/progress/get", r -> progressGet(store, r));
    }

    /** AchievementApi.getAchievement: the achievement with its tiers. */
    static JsonObject get(Store store, Request r) {
        Long id = r.lng("achievementId");
        Store.Achievement a = id == null ? null : store.achievements.get(id);
        if (a == null) return Json.error("The achievement cannot be found.", "1004");
        return Json.wrapped(achievement(a), "AchievementResponse");
    }

    /** AchievementApi.getAchievementTier: an AchievementTierFullResponse (the tier and its achievement). */
    static JsonObject tierGet(Store store, Request r) {
        Long id = r.lng("achievementTierId");
        for (Store.Achievement a : store.achievements.values()) {
            for (Store.AchievementTier t : a.tiers) {
                if (id != null && t.achievementTierId == id) {
                    JsonObject o = tier(t);
                    o.add("achievement", achievement(a));
                    return Json.wrapped(o, "AchievementTierFullResponse");
                }
            }
        }
        return Json.error("The achievement tier cannot be found.", "1004");
    }

    /**
     * AchievementApi.getUserAchievements: the progress of connectionAccountId (else the caller) on each tier of the
     * app's active achievements that it has events towards (every tier with includeUndiscovered).
     */
    static JsonObject progressGet(Store store, Request r) {
        Store.Account caller = store.caller(r);
        Long accountId = r.lng("connectionAccountId");
        if (accountId == null && caller != null) accountId = caller.accountId;
        if (accountId == null || !store.accounts.containsKey(accountId)) {
            return Json.error("An active account with that id cannot be found", "1004");
        }
        String appKey = r.str("appKey");
        String type = r.str("achievementType");
        String rankType = r.str("rankType");
        boolean undiscovered = r.bool("includeUndiscovered", false);
        Map<Long, Long> reached = store.tiersReached.getOrDefault(accountId, Map.of());
        List<JsonElement> items = new ArrayList<>();
        for (Store.Achievement a : store.achievements.values()) {
            if (!a.active) continue;
            if (appKey != null && a.appKey != null && !appKey.equals(a.appKey)) continue;
            if (type != null && !type.equalsIgnoreCase(a.achievementType)) continue;
            if (rankType != null && !rankType.equalsIgnoreCase(a.rankType)) continue;
            long count = eventCount(store, accountId, a.analyticsTag);
            for (Store.AchievementTier t : a.tiers) {
                if (count == 0 && !reached.containsKey(t.achievementTierId) && !undiscovered) continue;
                items.add(progress(a, t, count, reached.get(t.achievementTierId)));
            }
        }
        return Json.list(items, 0, 0);
    }

    /** How many of the account's analytic events carry the tag. */
    static long eventCount(Store store, long accountId, String tag) {
        if (tag == null) return 0;
        long n = 0;
        for (Store.Analytic e : store.analytics) {
            if (e.accountId != null && e.accountId == accountId && tag.equals(e.tag)) n++;
        }
        return n;
    }

    /**
     * The tiers of the app's achievements whose goal the account's events have now reached for the first time; each
     * is then held as reached. As AchievementProgressResponses (what an analytics answer lists as triggered).
     */
    static List<JsonObject> reachTiers(Store store, Long accountId, String appKey) {
        List<JsonObject> out = new ArrayList<>();
        if (accountId == null) return out;
        Map<Long, Long> reached = store.tiersReached.computeIfAbsent(accountId, k -> new java.util.LinkedHashMap<>());
        for (Store.Achievement a : store.achievements.values()) {
            if (!a.active || a.analyticsTag == null) continue;
            if (appKey != null && a.appKey != null && !appKey.equals(a.appKey)) continue;
            long count = eventCount(store, accountId, a.analyticsTag);
            for (Store.AchievementTier t : a.tiers) {
                if (count < t.goalCount || reached.containsKey(t.achievementTierId)) continue;
                long now = System.currentTimeMillis();
                reached.put(t.achievementTierId, now);
                NotificationEndpoints.badgeEvent(store, accountId, a, t);
                out.add(progress(a, t, count, now));
            }
        }
        return out;
    }

    /** An AchievementProgressResponse: the account's count towards a tier (completed when it was reached). */
    static JsonObject progress(Store.Achievement a, Store.AchievementTier t, long count, Long reachedAt) {
        JsonObject o = new JsonObject();
        o.addProperty("achievementId", a.achievementId);
        o.addProperty("achievementTierId", t.achievementTierId);
        Json.put(o, "achievementTitle", a.title);
        Json.put(o, "achievementType", a.achievementType);
        Json.put(o, "rankType", a.rankType);
        o.addProperty("title", t.title == null ? "" : t.title);
        o.addProperty("description", t.description == null ? "" : t.description);
        Json.put(o, "tierMetaData", t.metaData);
        o.addProperty("goalCount", t.goalCount);
        o.addProperty("progressCount", reachedAt != null ? Math.max(count, t.goalCount) : Math.min(count, t.goalCount));
        o.addProperty("completed", reachedAt != null);
        if (reachedAt != null) o.addProperty("dateUpdated", reachedAt);
        return o;
    }

    /** An AchievementTierResponse. */
    static JsonObject tier(Store.AchievementTier t) {
        JsonObject o = new JsonObject();
        o.addProperty("achievementTierId", t.achievementTierId);
        Json.put(o, "title", t.title);
        Json.put(o, "description", t.description);
        o.addProperty("goalCount", t.goalCount);
        Json.put(o, "metaData", t.metaData);
        return o;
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
            items.add(achievement(a));
        }
        return Json.list(items, 0, 0);
    }

    /** An AchievementResponse (its short fields and its tiers). */
    static JsonObject achievement(Store.Achievement a) {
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
        JsonArray tiers = new JsonArray();
        for (Store.AchievementTier t : a.tiers) tiers.add(tier(t));
        o.add("tiers", tiers);
        return o;
    }
}
