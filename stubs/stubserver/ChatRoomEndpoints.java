// Stand-in for the API server, for the starts and tests: program (b)'s chat rooms (the Retrofit ServerAPI's users/{user_id}/chat_rooms).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Chat rooms: a user creates a room with members and a first message, lists the rooms it is in (newest
 * activity first, a page at a time), sends and reads messages, and asks how many rooms hold unread messages.
 * The members are told over the socket: "create-room" with the room, "message" with the message (its room and
 * sender beside it). A room's info lists its members; a member mutes (snoozes) it for some hours, or leaves it; its
 * owner locks or unlocks it, or explodes it ("delete-room" to every member). A member clears their history of it.
 * A user edits or deletes their own message.
 */
final class ChatRoomEndpoints {

    static final String ROOMS = "/users/{user_id}/chat_rooms";
    static final String UNREAD = "/users/{user_id}/chat_rooms/unread_count";
    static final String UNREAD_CLEAR = "/users/{user_id}/chat_rooms/unread_count/clear";
    static final String MESSAGES = "/users/{user_id}/chat_rooms/{room_id}/messages";
    static final String MESSAGE = "/users/{user_id}/chat_rooms/{room_id}/messages/{message_id}";
    static final String SEEN = "/users/{user_id}/chat_rooms/{room_id}/seen";
    static final String TITLE = "/users/{user_id}/chat_rooms/{room_id}/title";

    // ---- chat info: the room's participants, muting it and leaving it
    static final String PARTICIPANTS = "/chat_rooms/{room_id}/participants";
    static final String SNOOZE = "/users/{user_id}/chat_rooms/{room_id}/snooze";
    static final String LEAVE = "/users/{user_id}/chat_rooms/{room_id}/leave";
    static final String EXPLODE = "/users/{user_id}/chat_rooms/{room_id}/explode";
    static final String LOCK = "/users/{user_id}/chat_rooms/{room_id}/lock";
    static final String ROOM = "/users/{user_id}/chat_rooms/{room_id}";
    // ---- end chat info
    // ---- a smart (group) or broadcast chat of the people carrying tags
    static final String SMART_BROADCAST = "/chat_rooms/smart_broadcast";
    // ---- a chat photo's upload; a message keeps the assets it is sent with
    static final String ASSETS = "/assets";

    /** Keeps the uploaded file (multipart part "file") as an asset served under /media/{id}; answers UploadAssetResponse. */
    static JsonObject upload(Store store, Request r) {
        byte[] file = r.file("file");
        if (file == null || file.length == 0) return Json.error("A file is required.", null);
        Store.Asset a = new Store.Asset();
        a.assetId = store.nextId();
        Store.Account caller = store.caller(r);
        a.ownerId = caller == null ? 0 : caller.accountId;
        a.bytes = file;
        a.fileName = r.str("fileFileName");
        a.contentType = "image/jpeg";
        a.fullURL = "http://" + r.header("host") + AssetEndpoints.MEDIA + a.assetId;
        store.assets.put(a.assetId, a);
        JsonObject asset = new JsonObject();
        asset.addProperty("asset_id", String.valueOf(a.assetId));
        asset.addProperty("image_path", a.fullURL);
        asset.addProperty("image_name", a.fileName);
        JsonObject o = new JsonObject();
        o.add("asset", asset);
        return o;
    }
    // ---- the caller's room with the same mode, members and tags
    static final String EXIST = "/users/{user_id}/chat_rooms/exist";

    /**
     * The user's room of the sent mode made for the sent tags with the sent operator (all of them, or any), or with no
     * tags sent, whose members are the user and the sent users; else null (the client then opens a new room).
     */
    static JsonElement exist(Store store, Request r) {
        Store.Account a = user(store, r);
        java.util.Set<Long> members = new java.util.HashSet<>(r.longs("users"));
        members.add(a.accountId);
        java.util.Set<Long> tags = new java.util.HashSet<>(r.longs("tags"));
        for (Store.ChatRoom room : store.chatRooms.values()) {
            if (room.members.contains(a.accountId) && String.valueOf(r.str("mode")).equalsIgnoreCase(room.mode)
                    && (tags.isEmpty() ? members.equals(new java.util.HashSet<>(room.members)) && room.tags.isEmpty()
                    : tags.equals(new java.util.HashSet<>(room.tags)) && all(r.str("tag_operator")) == all(room.tagOperator))) {
                JsonObject o = new JsonObject();
                o.add("room", json(store, room, a.accountId));
                return o;
            }
        }
        return JsonNull.INSTANCE;
    }

    /** Whether a tag operator asks for the people who carry all the tags ("and"), not any of them. */
    private static boolean all(String operator) {
        return "and".equalsIgnoreCase(operator);
    }

    private ChatRoomEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route("GET", ROOMS, r -> rooms(store, r));
        server.route("POST", ROOMS, r -> create(server, store, r));
        server.route("GET", UNREAD, r -> unread(store, r));
        server.route("PUT", UNREAD_CLEAR, r -> {
            user(store, r);
            return new JsonObject();
        });
        server.route("GET", MESSAGES, r -> history(store, r));
        server.route("POST", MESSAGES, r -> send(server, store, r));
        server.route("PUT", MESSAGE, r -> {
            Store.ChatMessage m = ownMessage(store, r);
            m.message = r.str("message");
            m.edited = true;
            JsonObject o = new JsonObject();
            o.add("message", json(store, m));
            return o;
        });
        server.route("DELETE", MESSAGE, r -> {
            Store.ChatMessage m = ownMessage(store, r);
            room(store, r, user(store, r)).messages.remove(m);
            return new JsonObject();
        });
        server.route("PUT", SEEN, r -> {
            Store.Account a = user(store, r);
            room(store, r, a).lastOpened.put(a.accountId, System.currentTimeMillis() / 1000);
            return new JsonObject();
        });
        // ---- chat info
        server.route("GET", PARTICIPANTS, r -> participants(store, r));
        server.route("POST", SNOOZE, r -> snooze(store, r, true));
        server.route("DELETE", SNOOZE, r -> snooze(store, r, false));
        server.route("POST", LOCK, r -> lock(store, r, true));
        server.route("DELETE", LOCK, r -> lock(store, r, false));
        server.route("POST", LEAVE, r -> {
            Store.Account a = user(store, r);
            Store.ChatRoom room = room(store, r, a);
            room.members.remove(a.accountId);
            tell(server, store, room, a.accountId, "leave-room", null);
            JsonObject o = new JsonObject();
            o.add("room", json(store, room, a.accountId));
            return o;
        });
        // the owner explodes the room: it is gone for every member, and each is told (the owner too: the
        // conversation open on it closes), the event naming who exploded it
        server.route("POST", EXPLODE, r -> {
            Store.Account a = user(store, r);
            Store.ChatRoom room = room(store, r, a);
            if (room.ownerId != a.accountId) throw new IllegalArgumentException("Only the owner explodes room " + room.roomId);
            store.chatRooms.remove(room.roomId);
            JsonObject event = json(store, room, a.accountId);
            event.add("action_user", TagEndpoints.userEntity(a));
            tell(server, store, room, -1, "delete-room", event);
            JsonObject o = new JsonObject();
            o.add("room", json(store, room, a.accountId));
            return o;
        });
        // a member clears their history: the room's messages up to now are answered to them no more
        server.route("DELETE", ROOM, r -> {
            Store.Account a = user(store, r);
            Store.ChatRoom room = room(store, r, a);
            java.util.Set<String> cleared = room.cleared.computeIfAbsent(a.accountId, k -> new java.util.HashSet<>());
            for (Store.ChatMessage m : room.messages) cleared.add(m.messageId);
            JsonObject o = new JsonObject();
            o.add("room", json(store, room, a.accountId));
            return o;
        });
        // ---- end chat info
        server.route("POST", SMART_BROADCAST, r -> smartBroadcast(server, store, r));
        // ---- a chat photo's upload (ServerAPI assets)
        server.route("POST", ASSETS, r -> upload(store, r));
        server.route("POST", EXIST, r -> exist(store, r));
        server.route("PUT", TITLE, r -> {
            Store.Account a = user(store, r);
            Store.ChatRoom room = room(store, r, a);
            if (r.str("title") != null && !r.str("title").trim().isEmpty()) room.title = r.str("title").trim();
            return new JsonObject();
        });
    }

    /** The account of the path's user_id; an unknown one is refused with an HTTP error, as the Retrofit client tells a failure. */
    private static Store.Account user(Store store, Request r) {
        Long id = r.lng("user_id");
        Store.Account a = id == null ? null : store.accounts.get(id);
        if (a == null) throw new IllegalArgumentException("No such user: " + r.str("user_id"));
        return a;
    }

    private static Store.ChatRoom room(Store store, Request r, Store.Account a) {
        Store.ChatRoom room = store.chatRooms.get(r.str("room_id"));
        if (room == null || !room.members.contains(a.accountId)) throw new IllegalArgumentException("No such room: " + r.str("room_id"));
        return room;
    }

    /** The path's message in the room, which the user sent; another's is refused. */
    private static Store.ChatMessage ownMessage(Store store, Request r) {
        Store.Account a = user(store, r);
        for (Store.ChatMessage m : room(store, r, a).messages) {
            if (m.messageId.equals(r.str("message_id")) && m.userId == a.accountId) return m;
        }
        throw new IllegalArgumentException("No such message of the user: " + r.str("message_id"));
    }

    /** The room's members (page from 1, limit default 20), in the order they joined. */
    static JsonObject participants(Store store, Request r) {
        Store.ChatRoom room = store.chatRooms.get(r.str("room_id"));
        if (room == null) throw new IllegalArgumentException("No such room: " + r.str("room_id"));
        Long page = r.lng("page");
        Long limit = r.lng("limit");
        int size = limit == null || limit <= 0 ? 20 : limit.intValue();
        int from = (page == null || page < 1 ? 0 : page.intValue() - 1) * size;
        JsonArray users = new JsonArray();
        for (int i = from; i < Math.min(from + size, room.members.size()); i++) {
            Store.Account u = store.accounts.get(room.members.get(i));
            if (u != null) users.add(TagEndpoints.userEntity(u));
        }
        JsonObject o = TagEndpoints.results(users);
        o.addProperty("count", room.members.size());
        return o;
    }

    /** Mutes the room for the user for the sent duration (hours), or unmutes it; answers the room's id and state. */
    static JsonObject snooze(Store store, Request r, boolean on) {
        Store.Account a = user(store, r);
        Store.ChatRoom room = room(store, r, a);
        Long hours = r.lng("duration");
        if (on) {
            room.snoozedUntil.put(a.accountId, System.currentTimeMillis() / 1000 + 3600 * (hours == null || hours <= 0 ? 1 : hours));
        } else {
            room.snoozedUntil.remove(a.accountId);
        }
        JsonObject o = new JsonObject();
        JsonObject state = new JsonObject();
        state.addProperty("room_id", room.roomId);
        state.addProperty("snoozed_until", room.snoozedUntil.getOrDefault(a.accountId, 0L));
        o.add("room", state);
        return o;
    }

    /** The room's owner locks or unlocks it (a member is refused); answers the room. */
    static JsonObject lock(Store store, Request r, boolean on) {
        Store.Account a = user(store, r);
        Store.ChatRoom room = room(store, r, a);
        if (room.ownerId != a.accountId) throw new IllegalArgumentException("Not the room's owner: " + a.accountId);
        room.locked = on;
        JsonObject o = new JsonObject();
        o.add("room", json(store, room, a.accountId));
        return o;
    }

    private static long lastActivity(Store.ChatRoom room) {
        return room.messages.isEmpty() ? room.created : room.messages.get(room.messages.size() - 1).publishedAt;
    }

    /**
     * The user's rooms, newest activity first: type "snoozed" those the user snoozed until a time still to come, "me"
     * those the user owns, a mode ("group", "one_to_one"...) those of that mode, none or "" all; search matches the title,
     * or in a room without one the name of its other member (one_to_one) or its owner (broadcast), as the app shows the room;
     * before_time (epoch seconds) pages on from the last page's oldest; limit (default 20). "next" is the cursor of the
     * next page, null on the last.
     */
    static JsonObject rooms(Store store, Request r) {
        Store.Account a = user(store, r);
        String type = r.str("type");
        String search = r.str("search");
        Long before = r.lng("before_time");
        Long limit = r.lng("limit");
        List<Store.ChatRoom> found = new ArrayList<>();
        for (Store.ChatRoom room : store.chatRooms.values()) {
            if (!room.members.contains(a.accountId)) continue;
            if ("snoozed".equals(type)) {
                if (room.snoozedUntil.getOrDefault(a.accountId, 0L) <= System.currentTimeMillis() / 1000) continue;
            } else if ("me".equals(type)) {
                if (room.ownerId != a.accountId) continue;
            } else if (type != null && !type.isEmpty() && !type.equalsIgnoreCase(room.mode)) continue;
            if (search != null && !search.isEmpty() && !shownName(store, room, a.accountId).toLowerCase(Locale.ROOT)
                    .contains(search.toLowerCase(Locale.ROOT))) continue;
            if (before != null && lastActivity(room) >= before) continue;
            found.add(room);
        }
        found.sort(Comparator.comparingLong(ChatRoomEndpoints::lastActivity).reversed());
        int size = limit == null || limit <= 0 ? 20 : limit.intValue();
        JsonArray rooms = new JsonArray();
        for (Store.ChatRoom room : found.subList(0, Math.min(size, found.size()))) rooms.add(json(store, room, a.accountId));
        JsonObject o = new JsonObject();
        o.addProperty("count", rooms.size());
        if (found.size() > size) {
            o.addProperty("next", String.valueOf(lastActivity(found.get(size - 1))));
        } else {
            o.add("next", JsonNull.INSTANCE);
        }
        o.add("rooms", rooms);
        return o;
    }

    /** What the app shows the room by: its title, else its other member's name (one_to_one) or its owner's (broadcast). */
    private static String shownName(Store store, Store.ChatRoom room, long viewer) {
        if (room.title != null && !room.title.isEmpty()) return room.title;
        Long shown = "broadcast".equals(room.mode) ? Long.valueOf(room.ownerId) : "one_to_one".equals(room.mode)
                ? room.members.stream().filter(id -> id != viewer).findFirst().orElse(null) : null;
        Store.Account u = shown == null ? null : store.accounts.get(shown);
        return u == null ? "" : u.display();
    }

    /**
     * Creates the user's room with the given members (user ids), or for the given tags with the people who carry them,
     * and its first message; the members are told.
     */
    static JsonObject create(StubServer server, Store store, Request r) {
        Store.Account a = user(store, r);
        Store.ChatRoom room = new Store.ChatRoom();
        room.roomId = UUID.randomUUID().toString();
        room.ownerId = a.accountId;
        room.title = r.str("title");
        room.mode = r.str("mode") == null ? "group" : r.str("mode");
        room.members.add(a.accountId);
        room.tags.addAll(r.longs("tags"));
        room.tagOperator = r.str("tag_operator");
        if (!room.tags.isEmpty()) addCarriers(store, room, room.tags, room.tagOperator);
        for (Long id : r.longs("users")) {
            if (store.accounts.containsKey(id) && !room.members.contains(id)) room.members.add(id);
        }
        JsonObject first = r.jsonObject("first_message");
        if (first != null && first.has("message") && !first.get("message").isJsonNull()) {
            Store.ChatMessage m = new Store.ChatMessage();
            m.messageId = UUID.randomUUID().toString();
            m.userId = a.accountId;
            m.message = first.get("message").getAsString();
            m.type = first.has("type") ? first.get("type").getAsInt() : 0;
            keepAssets(store, m, first.get("assets")); // a new room's first photos
            room.messages.add(m);
        }
        room.lastOpened.put(a.accountId, System.currentTimeMillis() / 1000);
        store.chatRooms.put(room.roomId, room);
        tell(server, store, room, a.accountId, "create-room", null);
        NotificationEndpoints.chatEvent(store, a, room);
        JsonObject o = new JsonObject();
        o.add("room", json(store, room, a.accountId));
        return o;
    }

    /**
     * A room of the caller (its bearer token) named "name", with the active users who carry the sent "tags"
     * (any of them, or all with tag_condition "and"); type "broadcast" makes a broadcast room, else a group.
     */
    static JsonObject smartBroadcast(StubServer server, Store store, Request r) {
        Store.Account a = store.caller(r);
        if (a == null) throw new IllegalArgumentException("Not signed in");
        List<Long> tags = r.longs("tags");
        if (tags.isEmpty()) throw new IllegalArgumentException("No tags");
        Store.ChatRoom room = new Store.ChatRoom();
        room.roomId = UUID.randomUUID().toString();
        room.ownerId = a.accountId;
        room.title = r.str("name");
        room.mode = "broadcast".equals(r.str("type")) ? "broadcast" : "group";
        room.members.add(a.accountId);
        room.tags.addAll(tags);
        room.tagOperator = r.str("tag_condition");
        addCarriers(store, room, tags, room.tagOperator);
        room.lastOpened.put(a.accountId, System.currentTimeMillis() / 1000);
        store.chatRooms.put(room.roomId, room);
        tell(server, store, room, a.accountId, "create-room", null);
        NotificationEndpoints.chatEvent(store, a, room);
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.add("room", json(store, room, a.accountId));
        return o;
    }

    /** Adds to the room the active users who carry the tags: any of them, or all of them with the operator "and". */
    private static void addCarriers(Store store, Store.ChatRoom room, List<Long> tags, String operator) {
        boolean all = all(operator);
        for (Store.Account u : store.accounts.values()) {
            java.util.Set<Long> carried = store.tagsOf(u.accountId);
            boolean match = all ? carried.containsAll(tags) : tags.stream().anyMatch(carried::contains);
            if (u.active && match && !room.members.contains(u.accountId)) room.members.add(u.accountId);
        }
    }

    /** How many of the user's rooms hold a message newer than the user last opened them. */
    static JsonObject unread(Store store, Request r) {
        Store.Account a = user(store, r);
        int unseen = 0;
        for (Store.ChatRoom room : store.chatRooms.values()) {
            if (room.members.contains(a.accountId) && lastActivity(room) > room.lastOpened.getOrDefault(a.accountId, 0L)) unseen++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("unseen_count", unseen);
        return o;
    }

    /** The room's messages, newest first, but those the user cleared. */
    static JsonObject history(Store store, Request r) {
        Store.Account a = user(store, r);
        Store.ChatRoom room = room(store, r, a);
        JsonArray results = new JsonArray();
        List<Store.ChatMessage> shown = shown(room, a.accountId);
        for (int i = shown.size() - 1; i >= 0; i--) results.add(json(store, shown.get(i)));
        return TagEndpoints.results(results);
    }

    /** The room's messages that the member did not clear, oldest first. */
    private static List<Store.ChatMessage> shown(Store.ChatRoom room, long member) {
        java.util.Set<String> cleared = room.cleared.getOrDefault(member, java.util.Collections.emptySet());
        List<Store.ChatMessage> shown = new ArrayList<>();
        for (Store.ChatMessage m : room.messages) if (!cleared.contains(m.messageId)) shown.add(m);
        return shown;
    }

    /** Adds the user's message to the room; the other members are told. */
    static JsonObject send(StubServer server, Store store, Request r) {
        Store.Account a = user(store, r);
        Store.ChatRoom room = room(store, r, a);
        Store.ChatMessage m = new Store.ChatMessage();
        m.messageId = r.str("message_id") == null ? UUID.randomUUID().toString() : r.str("message_id");
        m.userId = a.accountId;
        m.message = r.str("message");
        Long type = r.lng("type");
        m.type = type == null ? 0 : type.intValue();
        // the assets sent with the message (ChatMessageAsset: asset_id, id)
        keepAssets(store, m, r.has("assets") ? JsonParser.parseString(r.body()).getAsJsonObject().get("assets") : null);
        room.messages.add(m);
        room.lastOpened.put(a.accountId, m.publishedAt);
        // the event in NewChatMessageEvent's fields: the room, the sender and the message
        JsonObject event = new JsonObject();
        event.addProperty("room_id", room.roomId);
        event.addProperty("user_id", String.valueOf(a.accountId));
        event.addProperty("id", m.messageId);
        event.add("message", json(store, m));
        tell(server, store, room, a.accountId, "message", event);
        JsonObject o = new JsonObject();
        o.add("message", json(store, m));
        return o;
    }

    /** Keeps on the message the uploaded assets that were sent with it (ChatMessageAsset: asset_id, id). */
    private static void keepAssets(Store store, Store.ChatMessage m, JsonElement sent) {
        for (JsonElement asset : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
            JsonElement id = asset.getAsJsonObject().get("asset_id");
            if (id != null && store.assets.containsKey(id.getAsLong())) m.assetIds.add(id.getAsLong());
        }
    }

    /** Sends the event to the room's other members (the room itself when no payload is given). */
    private static void tell(StubServer server, Store store, Store.ChatRoom room, long from, String event, JsonObject payload) {
        if (server.sockets() == null) return;
        for (long member : room.members) {
            if (member == from) continue;
            JsonObject body = payload != null ? payload : json(store, room, member);
            server.sockets().emit(member, event, new com.google.gson.Gson().fromJson(body, java.util.Map.class));
        }
    }

    /** A room in ChatRoomItem's fields, as the given member sees it. */
    static JsonObject json(Store store, Store.ChatRoom room, long viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("room_id", room.roomId);
        o.addProperty("id", room.roomId);
        // a room the server answers with exists there (its messages can be loaded)
        o.addProperty("isExits", true);
        o.addProperty("title", room.title);
        o.addProperty("mode", room.mode);
        o.addProperty("owner", String.valueOf(room.ownerId));
        o.addProperty("total_participants", room.members.size());
        o.addProperty("last_opened", room.lastOpened.getOrDefault(viewer, 0L));
        long snoozed = room.snoozedUntil.getOrDefault(viewer, 0L);
        o.addProperty("snoozed", snoozed > System.currentTimeMillis() / 1000);
        o.addProperty("snoozed_until", snoozed);
        o.addProperty("locked", room.locked);
        JsonArray users = new JsonArray();
        for (long id : room.members) {
            Store.Account u = store.accounts.get(id);
            if (u != null) users.add(TagEndpoints.userEntity(u));
        }
        o.add("users", users);
        JsonArray last = new JsonArray();
        List<Store.ChatMessage> shown = shown(room, viewer);
        if (!shown.isEmpty()) last.add(json(store, shown.get(shown.size() - 1)));
        o.add("last_messages", last);
        return o;
    }

    /** A message in ChatMessage's fields. */
    static JsonObject json(Store store, Store.ChatMessage m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.messageId);
        o.addProperty("message", m.message);
        o.addProperty("type", m.type);
        o.addProperty("edited", m.edited);
        o.addProperty("published_at", m.publishedAt);
        o.addProperty("owner", String.valueOf(m.userId));
        // the message's assets
        JsonArray assets = new JsonArray();
        for (Long id : m.assetIds) {
            JsonObject asset = new JsonObject();
            asset.addProperty("asset_id", String.valueOf(id));
            asset.addProperty("image_path", store.assets.get(id).fullURL);
            // and in AssetData's fields, as the client reads a message's pictures: a photo, its address, its path and name
            String url = store.assets.get(id).fullURL;
            asset.addProperty("type", 1);
            asset.addProperty("file_url", url);
            asset.addProperty("file_path", url.substring(0, url.lastIndexOf('/') + 1));
            asset.addProperty("file_name", String.valueOf(id));
            assets.add(asset);
        }
        o.add("assets", assets);
        Store.Account u = store.accounts.get(m.userId);
        if (u != null) o.add("user", TagEndpoints.userEntity(u));
        return o;
    }
}
