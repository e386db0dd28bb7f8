// Stand-in for the API server, for the starts and tests: the album endpoints (content items of every kind: posts, groups, channels, chats).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Albums: creating, reading, changing, removing and searching them (AlbumApi). */
final class AlbumEndpoints {

    /** AlbumApi.createAlbum. */
    static final String ALBUM_ADD = "/consumer/album/add";
    /** AlbumApi.getAlbum. */
    static final String ALBUM_GET = "/consumer/album/get";
    /** AlbumApi.updateAlbum. */
    static final String ALBUM_UPDATE = "/consumer/album/update";
    /** AlbumApi.removeAlbum. */
    static final String ALBUM_REMOVE = "/consumer/album/remove";
    /** AlbumApi.searchAlbums. */
    static final String ALBUM_SEARCH = "/album/search";
    // an album's members (program (b)'s chats are albums shared with their members)
    /** AlbumApi.addConnectionsToAlbum. */
    static final String ALBUM_USER_ADD = "/consumer/album/user/add";
    /** AlbumApi.leaveAlbum. */
    static final String ALBUM_USER_LEAVE = "/consumer/album/user/leave";
    /** AlbumApi.removeConnectionsFromAlbum. */
    static final String ALBUM_USER_REMOVE = "/consumer/album/user/remove";
    /** AlbumApi.updateCustomCount: a repost counts on the album reposted (program (b)'s cards show it). */
    static final String CUSTOM_COUNT_UPDATE = "/collection/customcount/update";

    private AlbumEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(ALBUM_ADD, r -> add(store, r));
        server.route(ALBUM_GET, r -> get(store, r));
        server.route(ALBUM_UPDATE, r -> update(store, r));
        server.route(ALBUM_REMOVE, r -> remove(store, r));
        server.route(ALBUM_SEARCH, r -> search(store, r));
        server.route(ALBUM_USER_ADD, r -> change(store, r, true));
        server.route(ALBUM_USER_REMOVE, r -> change(store, r, false));
        server.route(ALBUM_USER_LEAVE, r -> leave(store, r));
        server.route(CUSTOM_COUNT_UPDATE, r -> {
            Long id = r.lng("albumId");
            Store.Album a = id == null ? null : store.albums.get(id);
            if (a == null) return noAlbum();
            Long by = r.lng("increment");
            a.customCount += by == null ? 1 : by;
            return Json.ok();
        });
    }

    static JsonObject notSignedIn() {
        return Json.error("An active account with that username cannot be found", "1004");
    }

    static JsonObject noAlbum() {
        return Json.error("The album cannot be found.", null);
    }

    /** Creates an album owned by the caller; a title is required. */
    static JsonObject add(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return notSignedIn();
        // the title must be sent, and may be empty (a wall post has only its description)
        if (r.str("title") == null) return Json.error("A title is required.", null);
        Store.Album a = new Store.Album();
        a.albumId = store.nextId();
        a.ownerId = caller.accountId;
        apply(a, r);
        store.albums.put(a.albumId, a);
        return Json.merge(album(store, a, caller), Json.ok());
    }

    /** Changes the album's fields; only its owner may. */
    static JsonObject update(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return notSignedIn();
        Store.Album a = r.lng("albumId") == null ? null : store.albums.get(r.lng("albumId"));
        if (a == null) return noAlbum();
        if (a.ownerId != caller.accountId) return Json.error("You do not have permission to change this album.", null);
        apply(a, r);
        if (r.has("active")) a.active = r.bool("active", true);
        for (Long id : r.longs("audienceIdsToAdd")) if (!a.audienceIds.contains(id)) a.audienceIds.add(id);
        a.audienceIds.removeAll(r.longs("audienceIdsToRemove"));
        a.assetIds.removeAll(r.longs("assetsToRemove"));
        a.updated = System.currentTimeMillis();
        return Json.merge(album(store, a, caller), Json.ok());
    }

    /** Removes the album; only its owner may. */
    static JsonObject remove(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return notSignedIn();
        Store.Album a = r.lng("albumId") == null ? null : store.albums.get(r.lng("albumId"));
        if (a == null) return noAlbum();
        if (a.ownerId != caller.accountId) return Json.error("You do not have permission to remove this album.", null);
        store.albums.remove(a.albumId);
        return Json.ok();
    }

    /** One album with its details (AlbumFullResponse). */
    static JsonObject get(Store store, Request r) {
        Store.Account caller = store.caller(r);
        Store.Album a = r.lng("albumId") == null ? null : store.albums.get(r.lng("albumId"));
        if (a == null || !a.active) return noAlbum();
        return Json.merge(full(store, a, caller), Json.ok());
    }

    /**
     * The albums that match: album types, ids, owner, keyword (title or description), ownership filters
     * (see passesFilters), audiences, updated after updatedSince; newest first unless descending is false.
     */
    static JsonObject search(Store store, Request r) {
        Store.Account caller = store.caller(r);
        List<String> types = new ArrayList<>();
        for (String t : r.list("albumType")) types.add(t.toLowerCase(Locale.ROOT));
        List<Long> ids = r.longs("albumIds");
        List<Long> excluded = r.longs("excludeAlbumIds");
        List<Long> audiences = r.longs("audienceIds");
        List<String> filters = r.list("filter");
        Long ownerId = r.lng("ownerId");
        String keyword = r.str("keyword");
        boolean includeInactive = r.bool("includeInactive", false);
        List<Store.Album> found = new ArrayList<>();
        for (Store.Album a : store.albums.values()) {
            if (!a.active && !includeInactive) continue;
            if (!types.isEmpty() && (a.albumType == null || !types.contains(a.albumType.toLowerCase(Locale.ROOT)))) continue;
            if (!ids.isEmpty() && !ids.contains(a.albumId)) continue;
            if (excluded.contains(a.albumId)) continue;
            if (ownerId != null && a.ownerId != ownerId) continue;
            if (!audiences.isEmpty() && a.audienceIds.stream().noneMatch(audiences::contains)) continue;
            // training: the albums filed under any of the categories sent
            if (!r.longs("categoryIds").isEmpty() && a.categoryIds.stream().noneMatch(r.longs("categoryIds")::contains)) continue;
            if (keyword != null && !contains(a.title, keyword) && !contains(a.description, keyword)) continue;
            // schedule and scores: a dated album (a game, an event) only within the date window sent
            if (!inWindow(a.startDate, r.lng("startedSince"), r.lng("startedBefore"))
                    || !inWindow(a.endDate, r.lng("endedSince"), r.lng("endedBefore"))) continue;
            // a poll for the chats updated since the newest one the app holds gets only those updated after it
            if (r.lng("updatedSince") != null && a.updated <= r.lng("updatedSince")) continue;
            long me = caller == null ? -1 : caller.accountId;
            if (!passesFilters(store, a, filters, me)) continue;
            found.add(a);
        }
        Comparator<Store.Album> byCreated = Comparator.comparingLong(a -> a.created);
        if (r.bool("descending", true)) byCreated = byCreated.reversed();
        found.sort(byCreated.thenComparing(Comparator.comparingLong((Store.Album a) -> a.albumId).reversed()));
        List<JsonElement> items = new ArrayList<>();
        for (Store.Album a : found) {
            JsonObject item = full(store, a, caller);
            // each album found is a valid one (program (b)'s search lists only albums that say so)
            item.addProperty("valid", true);
            // with an audience preview size the albums list their audiences (up to that many)
            Long preview = r.lng("audiencePreviewSize");
            JsonArray audienceList = item.getAsJsonArray("audiences");
            for (Long id : a.audienceIds) {
                Store.Audience held = store.audiences.get(id);
                if (preview != null && audienceList.size() < preview && held != null) audienceList.add(AudienceEndpoints.audience(store, held, true, null));
            }
            items.add(item);
        }
        Long start = r.lng("start");
        Long limit = r.lng("limit");
        return Json.list(items, start == null ? 0 : start.intValue(), limit == null ? 20 : limit.intValue());
    }

    /** Whether a date (ms; none: undated) lies within the bounds sent (ms; none: open). */
    private static boolean inWindow(Long date, Long since, Long before) {
        if (date == null) return true;
        return (since == null || date >= since) && (before == null || date <= before);
    }

    /**
     * The ownership filters sent are alternatives: the album passes when it is the caller's (MINE), liked
     * (LIKED) or favourited (FAVORITED) by the caller, shared with the caller by a granted permission or membership (SHARED: a chat
     * or group another account let them in), or public (PUBLIC); the other filters add nothing
     * (a list of those only lists all).
     */
    private static boolean passesFilters(Store store, Store.Album a, List<String> filters, long me) {
        boolean known = false;
        for (String f : filters) {
            switch (f) {
                case "MINE": if (a.ownerId == me) return true; known = true; break;
                case "LIKED": if (a.likedBy.contains(me)) return true; known = true; break;
                case "FAVORITED": if (a.favoritedBy.contains(me)) return true; known = true; break;
                case "SHARED":
                    Store.Permission held = store.permission("ALBUM", a.albumId, me);
                    if (held != null && !held.pending) return true;
                    // program (b) shares a chat by adding its members (/consumer/album/user/add)
                    if (members(store, a.albumId).contains(me)) return true;
                    known = true;
                    break;
                case "PUBLIC": if ("PUBLIC".equalsIgnoreCase(a.visibility) || a.publicRead) return true; known = true; break;
                default: break;
            }
        }
        return !known;
    }

    private static boolean contains(String text, String part) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    /** Sets the album's fields from what was sent. */
    static void apply(Store.Album a, Request r) {
        if (r.str("title") != null) a.title = r.str("title");
        if (r.str("description") != null) a.description = r.str("description");
        if (r.str("albumType") != null) a.albumType = r.str("albumType");
        if (r.lng("albumTypeId") != null) a.albumTypeId = r.lng("albumTypeId");
        if (r.str("subType") != null) a.subType = r.str("subType");
        if (r.str("visibility") != null) a.visibility = r.str("visibility");
        if (r.str("metaData") != null) a.metaData = r.str("metaData");
        if (r.has("tags")) a.tags = String.join(",", r.list("tags"));
        if (r.dbl("latitude") != null) a.latitude = r.dbl("latitude");
        if (r.dbl("longitude") != null) a.longitude = r.dbl("longitude");
        if (r.str("locationDescription") != null) a.locationDescription = r.str("locationDescription");
        if (r.lng("startDate") != null) a.startDate = r.lng("startDate");
        if (r.lng("endDate") != null) a.endDate = r.lng("endDate");
        Long cover = r.lng("assetId") != null ? r.lng("assetId") : r.lng("coverAssetId");
        if (cover != null) a.coverAssetId = cover;
        if (r.str("approvalStatus") != null) a.approvalStatus = r.str("approvalStatus");
        if (r.str("linkedObjectType") != null) a.linkedObjectType = r.str("linkedObjectType");
        if (r.lng("linkedObjectId") != null) a.linkedObjectId = r.lng("linkedObjectId");
        if (r.has("publicRead")) a.publicRead = r.bool("publicRead", false);
        if (r.has("publicWrite")) a.publicWrite = r.bool("publicWrite", false);
        if (r.has("audienceIds")) {
            a.audienceIds.clear();
            a.audienceIds.addAll(r.longs("audienceIds"));
        }
        if (r.has("categoryIds")) {
            a.categoryIds.clear();
            a.categoryIds.addAll(r.longs("categoryIds"));
        }
        for (Long id : r.longs("assetsToAdd")) if (!a.assetIds.contains(id)) a.assetIds.add(id);
    }

    /** An AlbumResponse. */
    static JsonObject album(Store store, Store.Album a, Store.Account caller) {
        JsonObject o = new JsonObject();
        o.addProperty("albumId", a.albumId);
        o.addProperty("id", a.albumId);
        Json.put(o, "title", a.title);
        Json.put(o, "description", a.description);
        Json.put(o, "albumType", a.albumType);
        Json.put(o, "albumTypeId", a.albumTypeId);
        Json.put(o, "subType", a.subType);
        Json.put(o, "visibility", a.visibility);
        Json.put(o, "metaData", "channel_post".equals(a.albumType) || "training_post".equals(a.albumType) ? postMetaData(a.metaData, a.albumType) : a.metaData);
        Json.put(o, "tags", a.tags);
        Json.put(o, "latitude", a.latitude);
        Json.put(o, "longitude", a.longitude);
        Json.put(o, "locationDescription", a.locationDescription);
        // an album not given a start (the cards' date, ActivityItem.timestamp) starts when it was made
        Json.put(o, "startDate", a.startDate != null ? a.startDate : a.created);
        Json.put(o, "endDate", a.endDate);
        Json.put(o, "approvalStatus", a.approvalStatus);
        Json.put(o, "linkedObjectType", a.linkedObjectType);
        Json.put(o, "linkedObjectId", a.linkedObjectId);
        // an album linked to an offer location carries that offer, with its event's listing
        Store.Offer linkedOffer = "OFFER_LOCATION".equals(a.linkedObjectType) && a.linkedObjectId != null
                ? OfferEndpoints.atLocation(store, a.linkedObjectId) : null;
        if (linkedOffer != null) o.addProperty("linkedObjectResponse", OfferEndpoints.withEvent(store, linkedOffer).toString());
        Store.Account owner = store.accounts.get(a.ownerId);
        if (owner != null) o.add("owner", Json.accountShort(owner));
        if (a.coverAssetId != null) {
            JsonObject cover = new JsonObject();
            cover.addProperty("assetId", a.coverAssetId);
            // an uploaded cover gives its addresses
            Store.Asset uploaded = store.assets.get(a.coverAssetId);
            if (uploaded != null) Json.merge(cover, AssetEndpoints.asset(store, uploaded));
            o.add("coverAsset", cover);
        }
        o.addProperty("likeCount", a.likedBy.size());
        o.addProperty("customCount", a.customCount);
        o.addProperty("commentsCount", NoteEndpoints.count(store, "ALBUM", a.albumId));
        o.addProperty("liked", caller != null && a.likedBy.contains(caller.accountId));
        o.addProperty("favorite", caller != null && a.favoritedBy.contains(caller.accountId));
        o.addProperty("userCount", memberCount(store, a));
        o.addProperty("assetCount", a.assetIds.size());
        o.addProperty("dateCreated", a.created);
        o.addProperty("dateUpdated", a.updated);
        o.addProperty("active", a.active);
        o.add("audiences", new JsonArray());
        o.add("categories", categories(store, a));
        // challenges: the album's categories as CategoryResponses (their names group the challenges)
        for (com.google.gson.JsonElement c : o.getAsJsonArray("categories")) {
            Store.Category held = store.categories.get(c.getAsJsonObject().get("categoryId").getAsLong());
            if (held == null) continue;
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> f : CategoryEndpoints.category(store, held).entrySet()) {
                c.getAsJsonObject().add(f.getKey(), f.getValue());
            }
        }
        return o;
    }

    /** The album type id of the "activity" albums that record a like (ActivityType.Liked, which program (a) sends with a like). */
    static final long LIKED_ACTIVITY_TYPE_ID = 2;

    /** The album type id of the "activity" albums that record a completed post (ActivityType.Completed). */
    static final long COMPLETED_ACTIVITY_TYPE_ID = 12;

    /** A channel or training post's metaData as the server gives it: with the album type id of the activity its Like creates (and a training post's Complete). */
    private static String postMetaData(String metaData, String albumType) {
        JsonElement held = Json.parseOrNull(metaData);
        JsonObject meta = held.isJsonObject() ? held.getAsJsonObject() : new JsonObject();
        if (!meta.has("likingAlbumTypeId")) meta.addProperty("likingAlbumTypeId", LIKED_ACTIVITY_TYPE_ID);
        if ("training_post".equals(albumType) && !meta.has("completedAlbumTypeId")) meta.addProperty("completedAlbumTypeId", COMPLETED_ACTIVITY_TYPE_ID);
        return meta.toString();
    }

    private static JsonArray categories(Store store, Store.Album a) {
        JsonArray out = new JsonArray();
        for (Long id : a.categoryIds) {
            JsonObject c = new JsonObject();
            c.addProperty("categoryId", id);
            // program (b) channels: the channels tab heads its rows with the category's name
            Store.Category known = store.categories.get(id);
            if (known != null) Json.put(c, "name", known.name);
            out.add(c);
        }
        return out;
    }

    /** An AlbumFullResponse: the album with the caller's permissions and its likes. */
    static JsonObject full(Store store, Store.Album a, Store.Account caller) {
        JsonObject o = album(store, a, caller);
        boolean mine = caller != null && caller.accountId == a.ownerId;
        o.addProperty("albumAdmin", mine);
        // a holder of a granted permission on the album is its member as well as its owner
        Store.Permission granted = caller == null ? null : store.permission("ALBUM", a.albumId, caller.accountId);
        o.addProperty("albumMember", mine || (granted != null && !granted.pending));
        o.addProperty("pendingAlbumMember", false);
        o.add("userPermissions", permissions(true, mine, mine, mine));
        o.add("publicPermissions", permissions(a.publicRead, a.publicWrite, false, false));
        JsonArray likes = new JsonArray();
        for (Long id : a.likedBy) {
            Store.Account who = store.accounts.get(id);
            if (who == null) continue;
            JsonObject like = new JsonObject();
            like.add("owner", Json.accountShort(who));
            likes.add(like);
        }
        o.add("likes", likes);
        // the album's assets (such as an avatar pack's pictures)
        JsonArray assets = new JsonArray();
        for (Long id : a.assetIds) {
            Store.Asset held = store.assets.get(id);
            if (held != null && held.active) assets.add(AssetEndpoints.asset(store, held));
        }
        o.add("assets", assets);
        // program (b) channel posts: the album's comments come with it
        JsonArray comments = new JsonArray();
        for (Store.Note n : store.notes.values()) {
            if (n.active && "ALBUM".equals(n.notableType) && n.notableId == a.albumId) comments.add(NoteEndpoints.note(store, n, caller));
        }
        o.add("comments", comments);
        // the accounts added to the album as its connections (a post's tagged people); members that joined or
        // were added to a chat or group are not listed here
        JsonArray connections = new JsonArray();
        // a one-to-one chat's connections are its two people (its owner and the other), after whom the chat lists name it
        boolean single = "chat_single".equals(a.albumType);
        Set<Long> listed = new LinkedHashSet<>();
        if (single) {
            listed.add(a.ownerId);
            listed.addAll(store.albumMembers.getOrDefault(a.albumId, List.of()));
        }
        for (Store.Permission p : store.permissions) {
            if ((single || (p.connection && p.accountId != a.ownerId)) && !p.pending && p.permissionableId == a.albumId && "ALBUM".equalsIgnoreCase(p.permissionableType)) listed.add(p.accountId);
        }
        for (Long id : listed) {
            Store.Account who = store.accounts.get(id);
            if (who == null) continue;
            JsonObject c = Json.accountShort(who);
            c.addProperty("connectionAccountId", who.accountId);
            connections.add(c);
        }
        o.add("connections", connections);
        o.add("connectionGroups", new JsonArray());
        // the caller's completable action on the album (a chat seen), which the chat's opening marks
        if (caller != null) o.add("completableAction", CompletableActionEndpoints.json(CompletableActionEndpoints.of(store, caller.accountId, "ALBUM", a.albumId)));
        return o;
    }

    private static JsonObject permissions(boolean read, boolean write, boolean delete, boolean add) {
        JsonObject p = new JsonObject();
        p.addProperty("read", read);
        p.addProperty("write", write);
        p.addProperty("delete", delete);
        p.addProperty("add", add);
        return p;
    }

    /** How many accounts the album has: its owner, its members and the holders of its granted (not pending) permissions. */
    static int memberCount(Store store, Store.Album a) {
        java.util.Set<Long> accounts = new java.util.HashSet<>(store.albumMembers.getOrDefault(a.albumId, new ArrayList<>()));
        accounts.add(a.ownerId);
        for (Store.Permission p : store.permissions) {
            if (!p.pending && p.permissionableId == a.albumId && "ALBUM".equalsIgnoreCase(p.permissionableType)) accounts.add(p.accountId);
        }
        return accounts.size();
    }

    /** The accounts of the album's members (its owner not counted). */
    static List<Long> members(Store store, long albumId) {
        return store.albumMembers.computeIfAbsent(albumId, id -> new ArrayList<>());
    }

    /** Adds (or removes) the accounts of the caller's connections (by connection id, or by the account's own id) to the caller's album. */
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
            // program (b) also names a person by their account id (a chat member's connection_id, ChatMembersPresenter's removal)
            Long person = c != null && c.accountId == caller.accountId ? Long.valueOf(c.connectionAccountId)
                    : store.accounts.containsKey(connectionId) ? connectionId : null;
            if (person == null) {
                return Json.error("The connection could not be found.", null);
            }
            if (add && !members.contains(person)) members.add(person);
            if (!add) members.remove(person);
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
        // program (a) shares a chat by a permission on it; leaving gives it up
        Store.Permission shared = album == null ? null : store.permission("ALBUM", album.albumId, caller.accountId);
        if (shared != null) left = store.permissions.remove(shared);
        if (!left) {
            return Json.error("The album could not be found.", null);
        }
        return Json.ok();
    }
}
