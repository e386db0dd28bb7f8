// Stand-in for the API server, for the starts and tests: the leaderboard endpoints (LeaderboardApi) that a new group makes and looks up.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Leaderboards: /leaderboard/create keeps one (its rank type, title, mode, sort and banner) owned by
 * the caller; /leaderboard/search lists the active ones (or all) matching the keyword, ids and rank
 * types sent, ordered by title.
 */
final class LeaderboardEndpoints {

    /** LeaderboardApi.createLeaderboard. */
    static final String LEADERBOARD_CREATE = "/leaderboard/create";
    /** LeaderboardApi.searchLeaderboards. */
    static final String LEADERBOARD_SEARCH = "/leaderboard/search";

    private LeaderboardEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(LEADERBOARD_CREATE, r -> create(store, r));
        server.route(LEADERBOARD_SEARCH, r -> search(store, r));
    }

    static JsonObject create(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return AlbumEndpoints.notSignedIn();
        Store.Leaderboard l = new Store.Leaderboard();
        l.leaderboardId = store.nextId();
        l.ownerId = caller.accountId;
        l.rankType = r.str("rankType") == null ? "POINTS" : r.str("rankType");
        l.rankMode = r.str("leaderboardMode") == null ? "GLOBAL" : r.str("leaderboardMode");
        l.sortType = r.str("sortField") == null ? "TOTAL" : r.str("sortField");
        l.limitation = r.lng("limitation") == null ? null : r.lng("limitation").intValue();
        l.title = r.str("title");
        l.description = r.str("description");
        l.metaData = r.str("metaData");
        l.bannerAssetId = r.lng("bannerAssetId");
        l.iconAssetId = r.lng("iconAssetId");
        store.leaderboards.put(l.leaderboardId, l);
        return Json.merge(leaderboard(store, l), Json.ok());
    }

    static JsonObject search(Store store, Request r) {
        String keyword = r.str("keyword");
        List<Long> ids = r.longs("leaderboardIds");
        List<String> rankTypes = r.list("rankTypes");
        boolean inactive = r.bool("includeInactive", false);
        List<Store.Leaderboard> found = new ArrayList<>();
        for (Store.Leaderboard l : store.leaderboards.values()) {
            if (!l.active && !inactive) continue;
            if (!ids.isEmpty() && !ids.contains(l.leaderboardId)) continue;
            if (!rankTypes.isEmpty() && !rankTypes.contains(l.rankType)) continue;
            if (keyword != null && !keyword.isEmpty()
                    && (l.title == null || !l.title.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT)))) continue;
            found.add(l);
        }
        found.sort((a, b) -> String.valueOf(a.title).compareToIgnoreCase(String.valueOf(b.title)));
        if (r.bool("descending", false)) java.util.Collections.reverse(found);
        List<JsonObject> items = new ArrayList<>();
        for (Store.Leaderboard l : found) items.add(leaderboard(store, l));
        Long start = r.lng("start");
        Long limit = r.lng("limit");
        return Json.list(items, start == null ? 0 : start.intValue(), limit == null ? 20 : limit.intValue());
    }

    /** A LeaderboardResponse. */
    static JsonObject leaderboard(Store store, Store.Leaderboard l) {
        JsonObject o = new JsonObject();
        o.addProperty("leaderboardId", l.leaderboardId);
        Json.put(o, "title", l.title);
        Json.put(o, "description", l.description);
        Json.put(o, "rankType", l.rankType);
        Json.put(o, "rankMode", l.rankMode);
        Json.put(o, "sortType", l.sortType);
        Json.put(o, "limitation", l.limitation);
        o.addProperty("active", l.active);
        Json.put(o, "metaData", l.metaData);
        Store.Asset banner = l.bannerAssetId == null ? null : store.assets.get(l.bannerAssetId);
        if (banner != null) o.add("bannerAsset", AssetEndpoints.asset(store, banner));
        // actions list: the icon, a valid asset as the server answers it
        Store.Asset icon = l.iconAssetId == null ? null : store.assets.get(l.iconAssetId);
        if (icon != null) o.add("iconAsset", Json.merge(AssetEndpoints.asset(store, icon), Json.ok()));
        return o;
    }
}
