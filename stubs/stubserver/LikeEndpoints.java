// Stand-in for the API server, for the starts and tests: the like endpoints (liking and disliking albums, notes and other items).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Likes: adding, removing and listing an account's like (or dislike) of an item (LikeApi). */
final class LikeEndpoints {

    /** LikeApi.addLike. */
    static final String LIKE_ADD = "/like/add";
    /** LikeApi.removeLike. */
    static final String LIKE_REMOVE = "/like/remove";
    /** LikeApi.searchLikes. */
    static final String LIKE_SEARCH = "/like/search";

    private LikeEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(LIKE_ADD, r -> add(store, r));
        server.route(LIKE_REMOVE, r -> remove(store, r));
        server.route(LIKE_SEARCH, r -> search(store, r));
    }

    /**
     * The accounts that like (or, with like false, dislike) the item: an album keeps its likes in its
     * likedBy, other items in the store's likes.
     */
    static List<Long> likers(Store store, String type, long id, boolean like) {
        if (like && "ALBUM".equals(type)) {
            Store.Album a = store.albums.get(id);
            if (a != null) return a.likedBy;
        }
        return store.likes.computeIfAbsent((like ? "" : "dislike:") + type + ":" + id, k -> new ArrayList<>());
    }

    /** Adds the caller's like, or with like=false its dislike (each replaces the other). */
    static JsonObject add(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return AlbumEndpoints.notSignedIn();
        String type = NoteEndpoints.type(r, "likableType");
        Long id = r.lng("likableId");
        if (id == null || !NoteEndpoints.exists(store, type, id)) return Json.error("The item to like cannot be found.", null);
        boolean like = r.bool("like", true);
        likers(store, type, id, !like).remove(caller.accountId);
        List<Long> list = likers(store, type, id, like);
        // a new like of another user's album tells its owner (an ALBUM_LIKE notification)
        boolean told = like && !list.contains(caller.accountId) && "ALBUM".equals(type);
        if (told) NotificationEndpoints.albumEvent(store, caller, id, "ALBUM_LIKE", "liked");
        if (!list.contains(caller.accountId)) list.add(caller.accountId);
        if (told) NotificationEndpoints.tellOwner(store, caller, id, "create-like", list.size());
        return likable(store, type, id);
    }

    /** Removes the caller's like or dislike. */
    static JsonObject remove(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return AlbumEndpoints.notSignedIn();
        String type = NoteEndpoints.type(r, "likableType");
        Long id = r.lng("likableId");
        if (id == null || !NoteEndpoints.exists(store, type, id)) return Json.error("The item to like cannot be found.", null);
        boolean had = likers(store, type, id, true).remove(caller.accountId);
        had |= likers(store, type, id, false).remove(caller.accountId);
        if (!had) return Json.error("You have not liked this item.", null);
        return likable(store, type, id);
    }

    /** The likes of an item. */
    static JsonObject search(Store store, Request r) {
        String type = NoteEndpoints.type(r, "likableType");
        Long id = r.lng("likableId");
        if (id == null) return Json.error("A likableId is required.", null);
        List<Long> who = new ArrayList<>(likers(store, type, id, true));
        List<Long> only = r.longs("connectionAccountIds");
        if (!only.isEmpty()) who.retainAll(only);
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement e : likes(store, who)) items.add(e);
        Long start = r.lng("start");
        Long limit = r.lng("limit");
        return Json.list(items, start == null ? 0 : start.intValue(), limit == null ? 20 : limit.intValue());
    }

    /** LikeResponse items of the accounts. */
    static JsonArray likes(Store store, List<Long> accountIds) {
        JsonArray out = new JsonArray();
        for (Long accountId : accountIds) {
            Store.Account who = store.accounts.get(accountId);
            if (who == null) continue;
            JsonObject like = new JsonObject();
            like.add("owner", Json.accountShort(who));
            out.add(like);
        }
        return out;
    }

    /** A LikableResponse: the item's counts and its likes. */
    static JsonObject likable(Store store, String type, long id) {
        List<Long> likers = likers(store, type, id, true);
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement e : likes(store, likers)) items.add(e);
        JsonObject o = Json.list(items, 0, 0);
        o.addProperty("likeCount", likers.size());
        o.addProperty("dislikeCount", likers(store, type, id, false).size());
        o.addProperty("commentsCount", NoteEndpoints.count(store, type, id));
        if ("ALBUM".equals(type)) o.addProperty("albumId", id);
        return o;
    }
}
