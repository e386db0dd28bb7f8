// Stand-in for the API server, for the starts and tests: completable actions (an account's SEEN or COMPLETED mark on an item).
package stubserver;

import com.google.gson.JsonObject;

/** Completable actions (CompletableActionApi): made on an item for the caller, then changed by their id. */
final class CompletableActionEndpoints {

    /** CompletableActionApi.createAction. */
    static final String CREATE = "/completable/action/create";
    /** CompletableActionApi.updateAction. */
    static final String UPDATE = "/completable/action/update";

    private CompletableActionEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(CREATE, r -> create(store, r));
        server.route(UPDATE, r -> update(store, r));
    }

    /** The account's action on the item, or null. */
    static Store.CompletableAction of(Store store, long accountId, String type, long id) {
        for (Store.CompletableAction c : store.completableActions.values()) {
            if (c.accountId == accountId && c.completableId == id && c.completableType.equalsIgnoreCase(type)) return c;
        }
        return null;
    }

    /** A CompletableActionResponse; with none held, completableId -1 (what the programs read as "none yet"). */
    static JsonObject json(Store.CompletableAction c) {
        JsonObject o = new JsonObject();
        if (c == null) {
            o.addProperty("completableId", -1L);
            return o;
        }
        o.addProperty("completableActionId", c.completableActionId);
        o.addProperty("completableType", c.completableType);
        o.addProperty("completableId", c.completableId);
        Json.put(o, "actionType", c.actionType);
        Json.put(o, "metaData", c.metaData);
        o.addProperty("notificationCount", c.notificationCount);
        return o;
    }

    /** The caller's action on the item (one an item: a second create changes the first). */
    static JsonObject create(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return AlbumEndpoints.notSignedIn();
        String type = r.str("completableType");
        Long id = r.lng("completableId");
        if (type == null || id == null) return Json.error("A completableType and completableId are required.", null);
        Store.CompletableAction c = of(store, caller.accountId, type, id);
        if (c == null) {
            c = new Store.CompletableAction();
            c.completableActionId = store.nextId();
            c.accountId = caller.accountId;
            c.completableType = type.toUpperCase(java.util.Locale.ROOT);
            c.completableId = id;
            store.completableActions.put(c.completableActionId, c);
        }
        return change(c, r);
    }

    /** The caller's action of that id, changed as sent. */
    static JsonObject update(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return AlbumEndpoints.notSignedIn();
        Long id = r.lng("completableActionId");
        Store.CompletableAction c = id == null ? null : store.completableActions.get(id);
        if (c == null || c.accountId != caller.accountId) return Json.error("The completable action cannot be found.", null);
        return change(c, r);
    }

    private static JsonObject change(Store.CompletableAction c, Request r) {
        if (r.str("action") != null) c.actionType = r.str("action");
        if (r.str("metaData") != null) c.metaData = r.str("metaData");
        if (r.lng("notificationCount") != null) c.notificationCount = r.lng("notificationCount").intValue();
        return Json.wrapped(json(c), "CompletableActionResponse");
    }
}
