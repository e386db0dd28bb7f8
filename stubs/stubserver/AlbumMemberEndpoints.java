// Stand-in for the API server, for the starts and tests: an album's members (program (b)'s chats are albums shared with their members).
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Sharing an album with the caller's connections, and leaving or removing them. */
final class AlbumMemberEndpoints {

    /** AlbumApi.addConnectionsToAlbum. */
    static final String ALBUM_USER_ADD = "/consumer/album/user/add";
    /** AlbumApi.leaveAlbum. */
    static final String ALBUM_USER_LEAVE = "/consumer/album/user/leave";
    /** AlbumApi.removeConnectionsFromAlbum. */
    static final String ALBUM_USER_REMOVE = "/consumer/album/user/remove";

    private AlbumMemberEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(ALBUM_USER_ADD, r -> change(store, r, true));
        server.route(ALBUM_USER_REMOVE, r -> change(store, r, false));
        server.route(ALBUM_USER_LEAVE, r -> leave(store, r));
    }

    /** The accounts of the album's members (its owner not counted). */
    static List<Long> members(Store store, long albumId) {
        return store.albumMembers.computeIfAbsent(albumId, id -> new ArrayList<>());
    }

    /** Adds (or removes) the accounts of the caller's connections (by connection id) to the caller's album. */
    static JsonObject change(Store store, Request r, boolean add) {
        Store.Account caller = store.caller(r);
        Long albumId = r.lng("albumId");
        Store.Album album = albumId == null ? null : store.albums.get(albumId);
        if (caller == null) {
            return Json.error("An active account with that username cannot be found", "1004");
        }
        if (album == null || !album.active) {
            return Json.error("The album could not be found.", null);
        }
        List<Long> members = members(store, album.albumId);
        for (Long connectionId : r.longs("connections")) {
            Store.Connection c = store.connections.get(connectionId);
            if (c == null || c.accountId != caller.accountId) {
                return Json.error("The connection could not be found.", null);
            }
            if (add && !members.contains(c.connectionAccountId)) members.add(c.connectionAccountId);
            if (!add) members.remove(c.connectionAccountId);
        }
        album.updated = System.currentTimeMillis();
        return Json.ok();
    }

    /** The caller stops being a member of the album. */
    static JsonObject leave(Store store, Request r) {
        Store.Account caller = store.caller(r);
        Long albumId = r.lng("albumId");
        Store.Album album = albumId == null ? null : store.albums.get(albumId);
        if (caller == null) {
            return Json.error("An active account with that username cannot be found", "1004");
        }
        boolean left = album != null && members(store, album.albumId).remove(caller.accountId);
        // a-groups: program (a) shares a chat by a permission on it; leaving gives it up
        Store.Permission shared = album == null ? null : store.permission("ALBUM", album.albumId, caller.accountId);
        if (shared != null) left = store.permissions.remove(shared);
        // end of a-groups
        if (!left) {
            return Json.error("The album could not be found.", null);
        }
        return Json.ok();
    }
}
