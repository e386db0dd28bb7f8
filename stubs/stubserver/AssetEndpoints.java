// Stand-in for the API server, for the starts and tests: the asset endpoints (AssetApi): the files kept in albums.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** /asset/search lists the assets held: of the albums sent, of the ids sent, holding the keyword in their caption. */
final class AssetEndpoints {

    /** AssetApi.searchAssets. */
    static final String ASSET_SEARCH = "/asset/search";

    private AssetEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(ASSET_SEARCH, r -> search(store, r));
    }

    static JsonObject search(Store store, Request r) {
        List<Long> albums = r.longs("albumIds");
        List<Long> ids = r.longs("assetIds");
        String keyword = r.str("keyword");
        boolean activeOnly = r.bool("activeOnly", true);
        List<Store.Asset> found = new ArrayList<>();
        for (Store.Asset a : store.assets.values()) {
            if (activeOnly && !a.active) continue;
            if (!albums.isEmpty() && (a.albumId == null || !albums.contains(a.albumId))) continue;
            if (!ids.isEmpty() && !ids.contains(a.assetId)) continue;
            if (keyword != null && !keyword.isEmpty() && (a.caption == null || !a.caption.toLowerCase().contains(keyword.toLowerCase()))) continue;
            found.add(a);
        }
        Comparator<Store.Asset> order = Comparator.comparingLong(a -> a.assetId);
        if (r.bool("descending", false)) order = order.reversed();
        found.sort(order);
        List<JsonElement> items = new ArrayList<>();
        for (Store.Asset a : found) items.add(asset(store, a));
        Long start = r.lng("start");
        Long limit = r.lng("limit");
        return Json.list(items, start == null ? 0 : start.intValue(), limit == null ? 20 : limit.intValue());
    }

    /** An AssetResponse. */
    static JsonObject asset(Store store, Store.Asset a) {
        JsonObject o = new JsonObject();
        o.addProperty("assetId", a.assetId);
        o.addProperty("id", a.assetId);
        Json.put(o, "fullURL", a.fullURL);
        Json.put(o, "mediaType", a.mediaType);
        Json.put(o, "caption", a.caption);
        Json.put(o, "metaData", a.metaData);
        Json.put(o, "albumId", a.albumId);
        o.addProperty("active", a.active);
        o.addProperty("created", a.created);
        o.addProperty("updated", a.created);
        Store.Account owner = store.accounts.get(a.ownerId);
        if (owner != null) o.add("uploader", Json.accountShort(owner));
        return o;
    }
}
