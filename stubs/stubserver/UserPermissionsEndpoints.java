// Stand-in for the API server, for the starts and tests: the user permission endpoints (UserPermissionsApi): who holds which rights on an album (its members, admins and pending requests).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Permissions: /permissions/add gives the accounts of "connectionAccountIds" the rights sent on an album
 * (its owner or an admin may add anyone; an account may add only itself), /permissions/remove takes them
 * back (the owner or an admin), /permissions/leave drops the caller's own, /permissions/search lists the
 * holders of an album's permissions (pending or not, admins or not, whose name holds the keyword).
 */
final class UserPermissionsEndpoints {

    /** UserPermissionsApi.addConnectionsToPermissionable. */
    static final String PERMISSIONS_ADD = "/permissions/add";
    /** UserPermissionsApi.removeUsersFromPermissionable. */
    static final String PERMISSIONS_REMOVE = "/permissions/remove";
    /** UserPermissionsApi.leaveFromPermissionable. */
    static final String PERMISSIONS_LEAVE = "/permissions/leave";
    /** UserPermissionsApi.search. */
    static final String PERMISSIONS_SEARCH = "/permissions/search";

    private UserPermissionsEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(PERMISSIONS_ADD, r -> add(store, r));
        server.route(PERMISSIONS_REMOVE, r -> remove(store, r));
        server.route(PERMISSIONS_LEAVE, r -> leave(store, r));
        server.route(PERMISSIONS_SEARCH, r -> search(store, r));
    }

    private static String type(Request r) {
        return r.str("permissionableType") == null ? "ALBUM" : r.str("permissionableType").toUpperCase(Locale.ROOT);
    }

    /** Whether the account owns the album or holds its admin right. */
    static boolean manages(Store store, String type, long id, long accountId) {
        Store.Album album = "ALBUM".equals(type) ? store.albums.get(id) : null;
        if (album != null && album.ownerId == accountId) return true;
        Store.Permission p = store.permission(type, id, accountId);
        return p != null && p.admin && !p.pending;
    }

    static JsonObject add(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return AlbumEndpoints.notSignedIn();
        String type = type(r);
        Long id = r.lng("permissionableId");
        if (id == null || ("ALBUM".equals(type) && !store.albums.containsKey(id))) return AlbumEndpoints.noAlbum();
        List<Long> accounts = r.longs("connectionAccountIds");
        if (accounts.isEmpty()) return Json.error("No accounts.", null);
        boolean manager = manages(store, type, id, caller.accountId);
        if (!manager && !(accounts.size() == 1 && accounts.get(0) == caller.accountId)) {
            return Json.error("You do not have permission to change this album's members.", null);
        }
        for (Long accountId : accounts) {
            if (!store.accounts.containsKey(accountId)) continue;
            Store.Permission p = store.permission(type, id, accountId);
            if (p == null) {
                p = new Store.Permission();
                p.permissionId = store.nextId();
                p.permissionableType = type;
                p.permissionableId = id;
                p.accountId = accountId;
                store.permissions.add(p);
            }
            p.read = r.bool("read", true);
            p.write = r.bool("write", p.write);
            p.delete = r.bool("delete", p.delete);
            p.add = r.bool("add", p.add);
            // only a manager grants the admin right or a membership that needs no approval
            p.admin = manager && r.bool("admin", p.admin);
            p.pending = !manager || r.bool("pending", false);
            p.connection = true; // added as a connection of the permissionable (a post's tagged people)
        }
        return Json.ok();
    }

    static JsonObject remove(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return AlbumEndpoints.notSignedIn();
        String type = type(r);
        Long id = r.lng("permissionableId");
        if (id == null) return AlbumEndpoints.noAlbum();
        if (!manages(store, type, id, caller.accountId)) return Json.error("You do not have permission to change this album's members.", null);
        List<Long> accounts = r.longs("connectionAccountIds");
        store.permissions.removeIf(p -> p.permissionableId == id && p.permissionableType.equals(type) && accounts.contains(p.accountId));
        return Json.ok();
    }

    static JsonObject leave(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return AlbumEndpoints.notSignedIn();
        String type = type(r);
        Long id = r.lng("permissionableId");
        if (id == null) return AlbumEndpoints.noAlbum();
        store.permissions.removeIf(p -> p.permissionableId == id && p.permissionableType.equals(type) && p.accountId == caller.accountId);
        return Json.ok();
    }

    /** The holders of the album's permissions in the order they were given, as a UserPermissionsSearchResponse. */
    static JsonObject search(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return AlbumEndpoints.notSignedIn();
        String type = type(r);
        Long id = r.lng("permissionableId");
        Boolean pending = r.bool("pending");
        Boolean admin = r.bool("admin");
        List<Long> only = r.longs("connectionAccountIds");
        if (r.lng("connectionAccountId") != null) only.add(r.lng("connectionAccountId"));
        String keyword = r.str("keyword");
        List<JsonElement> items = new ArrayList<>();
        for (Store.Permission p : store.permissions) {
            if (!p.permissionableType.equals(type) || (id != null && p.permissionableId != id)) continue;
            if (pending != null && p.pending != pending) continue;
            if (admin != null && p.admin != admin) continue;
            if (!only.isEmpty() && !only.contains(p.accountId)) continue;
            Store.Account who = store.accounts.get(p.accountId);
            if (who == null) continue;
            if (keyword != null && !keyword.isEmpty() && !who.display().toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) continue;
            items.add(permission(store, caller, who, p));
        }
        Long start = r.lng("start");
        Long limit = r.lng("limit");
        return Json.list(items, start == null ? 0 : start.intValue(), limit == null ? 20 : limit.intValue());
    }

    /** A UserPermissionsResponse: the holder as a connection of the caller, and the rights held. */
    private static JsonObject permission(Store store, Store.Account caller, Store.Account who, Store.Permission p) {
        JsonObject connection = Json.accountShort(who);
        Store.Connection mine = store.connection(caller.accountId, who.accountId);
        connection.addProperty("connectionId", mine == null ? 0 : mine.connectionId);
        connection.addProperty("connectionAccountId", who.accountId);
        connection.addProperty("following", mine != null && mine.following);
        JsonObject rights = new JsonObject();
        rights.addProperty("read", p.read);
        rights.addProperty("write", p.write);
        rights.addProperty("delete", p.delete);
        rights.addProperty("add", p.add);
        JsonObject o = new JsonObject();
        o.add("connection", connection);
        o.add("permissions", rights);
        o.addProperty("permissionableId", p.permissionableId);
        o.addProperty("permissionableType", p.permissionableType);
        o.addProperty("admin", p.admin);
        o.addProperty("pending", p.pending);
        o.addProperty("blocked", false);
        return o;
    }
}
