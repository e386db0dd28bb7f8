// Stand-in for the API server, for the starts and tests: the favourite endpoints (an account's favourite albums and other items).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Favourites: adding, removing and listing an account's favourite items (FavoriteApi). */
final class FavoriteEndpoints {

    /** FavoriteApi.addFavorite. */
    static final String FAVORITE_ADD = "/favorite/add";
    /** FavoriteApi.removeFavorite. */
    static final String FAVORITE_REMOVE = "/favorite/remove";
    /** FavoriteApi.searchFavorites. */
    static final String FAVORITE_SEARCH = "/favorite/search";

    private FavoriteEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(FAVORITE_ADD, r -> add(store, r));
        server.route(FAVORITE_REMOVE, r -> remove(store, r));
        server.route(FAVORITE_SEARCH, r -> search(store, r));
    }

    static Store.Favorite find(Store store, long ownerId, String type, long id) {
        for (Store.Favorite f : store.favorites.values()) {
            if (f.ownerId == ownerId && f.favoritableId == id && type.equals(f.favoritableType)) return f;
        }
        return null;
    }

    /** Makes the item one of the caller's favourites (once); an album also lists it among its favouriting accounts. */
    static JsonObject add(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return AlbumEndpoints.notSignedIn();
        String type = NoteEndpoints.type(r, "favoritableType");
        Long id = r.lng("favoritableId");
        if (id == null || !NoteEndpoints.exists(store, type, id)) return Json.error("The item to favorite cannot be found.", null);
        Store.Favorite f = find(store, caller.accountId, type, id);
        if (f == null) {
            f = new Store.Favorite();
            f.favoriteId = store.nextId();
            f.ownerId = caller.accountId;
            f.favoritableType = type;
            f.favoritableId = id;
            store.favorites.put(f.favoriteId, f);
            Store.Album a = "ALBUM".equals(type) ? store.albums.get(id) : null;
            if (a != null && !a.favoritedBy.contains(caller.accountId)) a.favoritedBy.add(caller.accountId);
        }
        return Json.merge(favorite(store, f, caller), Json.ok());
    }

    /** Removes the caller's favourite, named by its favoriteId or by the item. */
    static JsonObject remove(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return AlbumEndpoints.notSignedIn();
        Store.Favorite f;
        if (r.lng("favoriteId") != null) {
            f = store.favorites.get(r.lng("favoriteId"));
        } else {
            Long id = r.lng("favoritableId");
            f = id == null ? null : find(store, caller.accountId, NoteEndpoints.type(r, "favoritableType"), id);
        }
        if (f == null || f.ownerId != caller.accountId) return Json.error("The favorite cannot be found.", null);
        store.favorites.remove(f.favoriteId);
        Store.Album a = "ALBUM".equals(f.favoritableType) ? store.albums.get(f.favoritableId) : null;
        if (a != null) a.favoritedBy.remove(caller.accountId);
        return Json.ok();
    }

    /** The caller's favourites (or connectionAccountId's), newest first unless descending is false. */
    static JsonObject search(Store store, Request r) {
        Store.Account caller = store.caller(r);
        Long ownerId = r.lng("connectionAccountId") != null ? r.lng("connectionAccountId") : caller == null ? null : caller.accountId;
        if (ownerId == null) return AlbumEndpoints.notSignedIn();
        String type = r.str("favoritableType") == null ? null : r.str("favoritableType").toUpperCase(Locale.ROOT);
        List<Store.Favorite> found = new ArrayList<>();
        for (Store.Favorite f : store.favorites.values()) {
            if (f.ownerId != ownerId) continue;
            if (type != null && !type.equals(f.favoritableType)) continue;
            found.add(f);
        }
        if (r.bool("descending", true)) java.util.Collections.reverse(found);
        List<JsonElement> items = new ArrayList<>();
        for (Store.Favorite f : found) items.add(favorite(store, f, caller));
        Long start = r.lng("start");
        Long limit = r.lng("limit");
        return Json.list(items, start == null ? 0 : start.intValue(), limit == null ? 20 : limit.intValue());
    }

    /** A favourite: its id, the item's type and id, and an album favourite's album. */
    static JsonObject favorite(Store store, Store.Favorite f, Store.Account caller) {
        JsonObject o = new JsonObject();
        o.addProperty("favoriteId", f.favoriteId);
        o.addProperty("favoritableType", f.favoritableType);
        o.addProperty("favoritableId", f.favoritableId);
        o.addProperty("created", f.created);
        Store.Album a = "ALBUM".equals(f.favoritableType) ? store.albums.get(f.favoritableId) : null;
        if (a != null) o.add("album", AlbumEndpoints.album(store, a, caller));
        return o;
    }
}
