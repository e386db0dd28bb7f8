// Stand-in for the API server, for the starts and tests: the note endpoints (comments on albums and other items).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/** Notes: creating, reading, changing, removing and searching the comments on an item (NoteApi). */
final class NoteEndpoints {

    /** NoteApi.createNote. */
    static final String NOTE_CREATE = "/note/create";
    /** NoteApi.getNote. */
    static final String NOTE_GET = "/note/get";
    /** NoteApi.updateNote. */
    static final String NOTE_UPDATE = "/note/update";
    /** NoteApi.deleteNote. */
    static final String NOTE_DELETE = "/note/delete";
    /** NoteApi.searchNotes. */
    static final String NOTE_SEARCH = "/note/search";

    private NoteEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(NOTE_CREATE, r -> create(store, r));
        server.route(NOTE_GET, r -> get(store, r));
        server.route(NOTE_UPDATE, r -> update(store, r));
        server.route(NOTE_DELETE, r -> delete(store, r));
        server.route(NOTE_SEARCH, r -> search(store, r));
    }

    static JsonObject noNote() {
        return Json.error("The note cannot be found.", null);
    }

    /** The type a request names ("ALBUM" when none is sent), upper case. */
    static String type(Request r, String key) {
        String t = r.str(key);
        return t == null ? "ALBUM" : t.toUpperCase(Locale.ROOT);
    }

    /** Whether the item of that type and id is there (kinds the stand-in does not keep count as there). */
    static boolean exists(Store store, String type, long id) {
        if ("ALBUM".equals(type)) {
            Store.Album a = store.albums.get(id);
            return a != null && a.active;
        }
        if ("NOTE".equals(type)) {
            Store.Note n = store.notes.get(id);
            return n != null && n.active;
        }
        if ("ACCOUNT".equals(type)) return store.accounts.containsKey(id);
        return true;
    }

    /** Adds a note by the caller to the item (notableType, notableId). */
    static JsonObject create(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return AlbumEndpoints.notSignedIn();
        Long notableId = r.lng("notableId");
        String notableType = type(r, "notableType");
        if (notableId == null || !exists(store, notableType, notableId)) return Json.error("The item to comment on cannot be found.", null);
        if (!r.has("comment") && !r.has("metaData")) return Json.error("A comment is required.", null);
        Store.Note n = new Store.Note();
        n.noteId = store.nextId();
        n.ownerId = caller.accountId;
        n.notableType = notableType;
        n.notableId = notableId;
        n.noteType = r.str("noteType");
        apply(n, r);
        store.notes.put(n.noteId, n);
        // a message in a chat (a note on an album) updates the album, so the chat lists move it up
        Store.Album on = "ALBUM".equals(notableType) ? store.albums.get(notableId) : null;
        if (on != null) on.updated = n.created;
        // another user's comment on an album tells its owner (an ALBUM_NOTE notification, content the album)
        if ("ALBUM".equals(notableType)) NotificationEndpoints.albumEvent(store, caller, notableId, "ALBUM_NOTE", "commented on");
        if ("ALBUM".equals(notableType)) NotificationEndpoints.tellOwner(store, caller, notableId, "create-comment", count(store, "ALBUM", notableId));
        return Json.merge(note(store, n, caller), Json.ok());
    }

    static JsonObject get(Store store, Request r) {
        Store.Note n = r.lng("noteId") == null ? null : store.notes.get(r.lng("noteId"));
        if (n == null || !n.active) return noNote();
        return Json.merge(note(store, n, store.caller(r)), Json.ok());
    }

    /** Changes the note; only its owner may. */
    static JsonObject update(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return AlbumEndpoints.notSignedIn();
        Store.Note n = r.lng("noteId") == null ? null : store.notes.get(r.lng("noteId"));
        if (n == null) return noNote();
        if (n.ownerId != caller.accountId) return Json.error("You do not have permission to change this note.", null);
        apply(n, r);
        if (r.has("noteType")) n.noteType = r.str("noteType");
        if (r.has("active")) n.active = r.bool("active", true);
        n.updated = System.currentTimeMillis();
        return Json.merge(note(store, n, caller), Json.ok());
    }

    /** Removes the note; its owner or the owner of the album it is on may. */
    static JsonObject delete(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return AlbumEndpoints.notSignedIn();
        Store.Note n = r.lng("noteId") == null ? null : store.notes.get(r.lng("noteId"));
        if (n == null) return noNote();
        Store.Album on = "ALBUM".equals(n.notableType) ? store.albums.get(n.notableId) : null;
        if (n.ownerId != caller.accountId && (on == null || on.ownerId != caller.accountId)) {
            return Json.error("You do not have permission to remove this note.", null);
        }
        store.notes.remove(n.noteId);
        return Json.ok();
    }

    /** The notes on an item (or all the caller's with filter MINE), oldest first unless descending is true. */
    static JsonObject search(Store store, Request r) {
        Store.Account caller = store.caller(r);
        Long notableId = r.lng("notableId");
        String notableType = r.str("notableType") == null ? null : type(r, "notableType");
        String keyword = r.str("keyword");
        List<String> noteTypes = r.list("noteTypes");
        boolean mine = "MINE".equalsIgnoreCase(r.str("filter"));
        boolean includeInactive = r.bool("includeInactive", false);
        List<Store.Note> found = new ArrayList<>();
        for (Store.Note n : store.notes.values()) {
            if (!n.active && !includeInactive) continue;
            if (notableId != null && n.notableId != notableId) continue;
            if (notableType != null && !notableType.equals(n.notableType)) continue;
            if (mine && (caller == null || n.ownerId != caller.accountId)) continue;
            if (!noteTypes.isEmpty() && !noteTypes.contains(n.noteType)) continue;
            if (keyword != null && (n.comment == null || !n.comment.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT)))) continue;
            found.add(n);
        }
        Comparator<Store.Note> order = Comparator.comparingLong((Store.Note n) -> n.created).thenComparingLong(n -> n.noteId);
        if (r.bool("descending", false)) order = order.reversed();
        found.sort(order);
        List<JsonElement> items = new ArrayList<>();
        for (Store.Note n : found) items.add(Json.merge(note(store, n, caller), Json.ok()));
        Long start = r.lng("start");
        Long limit = r.lng("limit");
        return Json.list(items, start == null ? 0 : start.intValue(), limit == null ? 20 : limit.intValue());
    }

    /** The number of active notes on the item. */
    static int count(Store store, String type, long id) {
        int c = 0;
        for (Store.Note n : store.notes.values()) if (n.active && n.notableId == id && type.equals(n.notableType)) c++;
        return c;
    }

    static void apply(Store.Note n, Request r) {
        if (r.str("comment") != null) n.comment = r.str("comment");
        if (r.str("metaData") != null) n.metaData = r.str("metaData");
        if (r.has("tags")) n.tags = String.join(",", r.list("tags"));
    }

    /** A NoteFullResponse. */
    static JsonObject note(Store store, Store.Note n, Store.Account caller) {
        JsonObject o = new JsonObject();
        o.addProperty("noteId", n.noteId);
        o.addProperty("id", n.noteId);
        Json.put(o, "comment", n.comment);
        Json.put(o, "noteType", n.noteType);
        Json.put(o, "metaData", n.metaData);
        Json.put(o, "tags", n.tags);
        o.addProperty("notableType", n.notableType);
        o.addProperty("notableId", n.notableId);
        o.addProperty("active", n.active);
        o.addProperty("createdDate", n.created);
        o.addProperty("dateCreated", n.created);
        o.addProperty("updatedDate", n.updated);
        Store.Account owner = store.accounts.get(n.ownerId);
        if (owner != null) o.add("owner", Json.accountShort(owner));
        List<Long> likers = LikeEndpoints.likers(store, "NOTE", n.noteId, true);
        o.addProperty("likesCount", likers.size());
        o.addProperty("dislikesCount", LikeEndpoints.likers(store, "NOTE", n.noteId, false).size());
        o.addProperty("hasLiked", caller != null && likers.contains(caller.accountId));
        o.addProperty("flagCount", FlagEndpoints.count(store, "NOTE", n.noteId));
        // the client reads this as "flagged by me" (AltazoProxy.toTComment's bad_flagged_by_me): the asking account's own flag
        o.addProperty("flagsExceedThreshold", caller != null && FlagEndpoints.find(store, caller, null, "NOTE", n.noteId) != null);
        o.add("likes", LikeEndpoints.likes(store, likers));
        o.add("attachedAssets", new JsonArray());
        return o;
    }
}
