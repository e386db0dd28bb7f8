// Stand-in for the API server, for the starts and tests: the flag endpoints (reporting albums, notes and other items).
package stubserver;

import com.google.gson.JsonObject;

/** Flags: an account's (or device's) report of an item, made, read and taken back (FlagApi). */
final class FlagEndpoints {

    /** FlagApi.createFlag. */
    static final String FLAG_CREATE = "/flag/create";
    /** FlagApi.getFlag. */
    static final String FLAG_GET = "/flag/get";
    /** FlagApi.deleteFlag. */
    static final String FLAG_DELETE = "/flag/delete";

    private FlagEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(FLAG_CREATE, r -> create(store, r));
        server.route(FLAG_GET, r -> get(store, r));
        server.route(FLAG_DELETE, r -> delete(store, r));
    }

    static String type(Request r) {
        String t = r.str("flagableType", "itemBeingFlaggedType");
        return t == null ? null : t.toUpperCase(java.util.Locale.ROOT);
    }

    static Long id(Request r) {
        return r.lng("flagableId") != null ? r.lng("flagableId") : r.lng("itemBeingFlaggedId");
    }

    /** The flag of the caller (its account, else its device) on the item, or null. */
    static Store.Flag find(Store store, Store.Account caller, String deviceId, String type, long id) {
        for (Store.Flag f : store.flags.values()) {
            if (f.flagableId != id || !type.equals(f.flagableType)) continue;
            if (caller != null ? caller.accountId == (f.ownerId == null ? -1 : f.ownerId) : deviceId != null && deviceId.equals(f.deviceId)) return f;
        }
        return null;
    }

    static int count(Store store, String type, long id) {
        int c = 0;
        for (Store.Flag f : store.flags.values()) if (f.flagableId == id && type.equals(f.flagableType)) c++;
        return c;
    }

    /** Flags the item for the caller (once). */
    static JsonObject create(Store store, Request r) {
        Store.Account caller = store.caller(r);
        String deviceId = r.str("deviceId");
        if (caller == null && deviceId == null) return AlbumEndpoints.notSignedIn();
        String type = type(r);
        Long id = id(r);
        if (type == null || id == null) return Json.error("A flagableType and flagableId are required.", null);
        if (!NoteEndpoints.exists(store, type, id)) return Json.error("The item to flag cannot be found.", null);
        Store.Flag f = find(store, caller, deviceId, type, id);
        if (f == null) {
            f = new Store.Flag();
            f.flagId = store.nextId();
            f.ownerId = caller == null ? null : caller.accountId;
            f.deviceId = deviceId;
            f.flagableType = type;
            f.flagableId = id;
            store.flags.put(f.flagId, f);
        }
        if (r.str("flagDescription") != null) f.flagDescription = r.str("flagDescription");
        return Json.ok();
    }

    /** The caller's flag on the item; invalid when it has none. */
    static JsonObject get(Store store, Request r) {
        String type = type(r);
        Long id = id(r);
        Store.Flag f = type == null || id == null ? null : find(store, store.caller(r), r.str("deviceId"), type, id);
        if (f == null) return Json.error("The flag cannot be found.", null);
        JsonObject o = Json.ok();
        o.addProperty("flagId", f.flagId);
        o.addProperty("flaggableType", f.flagableType);
        o.addProperty("flaggableId", f.flagableId);
        Json.put(o, "flagDescription", f.flagDescription);
        return o;
    }

    /** Takes the caller's flag on the item back. */
    static JsonObject delete(Store store, Request r) {
        String type = type(r);
        Long id = id(r);
        Store.Flag f = type == null || id == null ? null : find(store, store.caller(r), r.str("deviceId"), type, id);
        if (f == null) return Json.error("The flag cannot be found.", null);
        store.flags.remove(f.flagId);
        return Json.ok();
    }
}
