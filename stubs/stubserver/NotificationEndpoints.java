// Stand-in for the API server, for the starts and tests: notifications (NotificationApi): sending, listing, push tokens.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Notifications: /notification/custom keeps one notification for each receiver; /notification/search
 * lists the caller's (received, or sent with "returnSent"), newest first; /notification/token keeps the
 * push token a device registers for its account.
 */
final class NotificationEndpoints {

    /** NotificationApi.sendNotification. */
    static final String NOTIFICATION_CUSTOM = "/notification/custom";
    /** NotificationApi.searchNotifications. */
    static final String NOTIFICATION_SEARCH = "/notification/search";
    /** NotificationApi.registerNotificationToken. */
    static final String NOTIFICATION_TOKEN = "/notification/token";

    /** NotificationApi.createOrUpdateBlockedNotifications. */
    static final String BLOCKED_BATCH = "/notification/blocked/batch";
    /** NotificationApi.searchBlockedNotifications. */
    static final String BLOCKED_SEARCH = "/notification/blocked/search";
    /** NotificationApi.sendBatchNotifications. */
    static final String NOTIFICATION_BATCH = "/notification/batch";

    /** ServerAPI.getActivityResource: the post (album) a notification is about. */
    static final String RESOURCE_ACTIVITY = "/resources/activity/{type_id}/{resource_id}";

    private NotificationEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(NOTIFICATION_CUSTOM, r -> send(store, r));
        server.route(NOTIFICATION_SEARCH, r -> search(store, r));
        server.route(NOTIFICATION_TOKEN, r -> token(store, r));
        // muted notifications (a chat's mute)
        server.route(BLOCKED_BATCH, r -> blockedBatch(store, r));
        server.route(BLOCKED_SEARCH, r -> blockedSearch(store, r));
        // going live tells the stream album's audience
        server.route(NOTIFICATION_BATCH, r -> batch(store, r));
        // a tapped notification's post (ServerAPI resources/activity)
        server.route("GET", RESOURCE_ACTIVITY, r -> activityResource(store, r));
        // a tapped notification's chat room (ServerAPI resources/chat)
        server.route("GET", RESOURCE_CHAT, r -> chatResource(store, r));
        server.route("GET", RESOURCE_BADGE, r -> badgeResource(store, r));
    }

    /** One notification from the caller to each of "receiverAccountIds" (known accounts only). */
    static JsonObject send(Store store, Request r) {
        Store.Account sender = store.caller(r);
        if (sender == null) return Json.error("No account for this request.", "1004");
        List<Long> receivers = r.longs("receiverAccountIds");
        if (receivers.isEmpty()) return Json.error("No receivers.", null);
        for (Long id : receivers) {
            if (!store.accounts.containsKey(id)) continue;
            Store.Notification n = new Store.Notification();
            n.notificationMessageId = store.nextId();
            n.receiverAccountId = id;
            n.senderAccountId = sender.accountId;
            n.event = r.str("eventType") == null ? "CUSTOM" : r.str("eventType");
            n.message = r.str("customMessage");
            n.subject = r.str("subject");
            n.contentId = r.lng("contentId");
            n.contentName = r.str("contentName");
            n.contentType = r.str("contentType");
            n.parentId = r.lng("parentId");
            n.parentType = r.str("parentType");
            n.actionCategory = r.str("actionCategory");
            n.deepLinkURI = r.str("deepLinkURI");
            store.notifications.add(n);
        }
        return Json.ok();
    }

    /**
     * The caller's "customMessage" (with its "deepLinkURI") to everyone the permissionable (an album: "permissionableType"
     * ALBUM, "permissionableId") reaches: every other account when the album is public, else its owner and members.
     */
    static JsonObject batch(Store store, Request r) {
        Store.Account sender = store.caller(r);
        if (sender == null) return Json.error("No account for this request.", "1004");
        Long albumId = r.lng("permissionableId");
        Store.Album album = albumId == null || !"ALBUM".equalsIgnoreCase(r.str("permissionableType")) ? null : store.albums.get(albumId);
        if (album == null) return Json.error("No such album.", null);
        List<Long> receivers = new ArrayList<>(album.publicRead ? store.accounts.keySet()
                : store.albumMembers.getOrDefault(album.albumId, new ArrayList<>()));
        if (!album.publicRead) receivers.add(album.ownerId);
        for (Long id : new java.util.LinkedHashSet<>(receivers)) {
            if (id == sender.accountId) continue;
            Store.Notification n = new Store.Notification();
            n.notificationMessageId = store.nextId();
            n.receiverAccountId = id;
            n.senderAccountId = sender.accountId;
            n.event = "CUSTOM";
            n.message = r.str("customMessage");
            n.contentId = album.albumId;
            n.contentName = album.title;
            n.contentType = "ALBUM";
            n.deepLinkURI = r.str("deepLinkURI");
            store.notifications.add(n);
        }
        return Json.ok();
    }

    /**
     * The caller's notifications, newest first: unread ones only unless "returnReadMessages", of the
     * "eventTypes" when given, holding "keyword"; "markAsRead" marks the page read. A
     * NotificationMessageListResponse.
     */
    static JsonObject search(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return Json.error("No account for this request.", "1004");
        boolean sent = r.bool("returnSent", false);
        boolean withRead = r.bool("returnReadMessages", false);
        List<String> events = r.list("eventTypes");
        events.addAll(r.list("eventType"));
        String keyword = r.str("keyword");
        List<Store.Notification> found = new ArrayList<>();
        for (int i = store.notifications.size() - 1; i >= 0; i--) {
            Store.Notification n = store.notifications.get(i);
            long owner = sent ? (n.senderAccountId == null ? -1 : n.senderAccountId) : n.receiverAccountId;
            if (owner != caller.accountId || (!withRead && n.read)) continue;
            if (!events.isEmpty() && !events.contains(n.event)) continue;
            if (keyword != null && !keyword.isEmpty() && (n.message == null || !n.message.toLowerCase().contains(keyword.toLowerCase()))) continue;
            found.add(n);
        }
        int start = r.lng("start") == null ? 0 : Math.max(0, r.lng("start").intValue());
        int limit = r.lng("limit") == null ? 20 : r.lng("limit").intValue();
        boolean markAsRead = r.bool("markAsRead", false);
        JsonArray items = new JsonArray();
        for (int i = start; i < found.size() && (limit <= 0 || items.size() < limit); i++) {
            Store.Notification n = found.get(i);
            items.add(item(store, n));
            if (markAsRead) n.read = true;
        }
        JsonObject answer = Json.ok();
        answer.add("items", items);
        answer.addProperty("count", items.size());
        answer.addProperty("hasMoreResults", start + items.size() < found.size());
        return answer;
    }

    /**
     * What another account did to an album ("event", such as ALBUM_LIKE), told to the album's owner: its
     * content is the album. Nothing when the owner did it or the album is unknown.
     */
    static void albumEvent(Store store, Store.Account actor, long albumId, String event, String verb) {
        Store.Album album = store.albums.get(albumId);
        if (album == null || album.ownerId == actor.accountId) return;
        Store.Notification n = new Store.Notification();
        n.notificationMessageId = store.nextId();
        n.receiverAccountId = album.ownerId;
        n.senderAccountId = actor.accountId;
        n.event = event;
        n.message = actor.display() + " " + verb + " your post"
                + (album.title == null || album.title.isEmpty() ? "" : " \"" + album.title + "\"");
        n.contentId = album.albumId;
        n.contentName = album.title;
        n.contentType = "ALBUM";
        store.notifications.add(n);
    }

    /**
     * Another account's like or comment on an album, stored, is told at once to the album owner's devices
     * (SocketManager's create-like and create-comment: the post and its new count).
     */
    static void tellOwner(Store store, Store.Account actor, long albumId, String socketEvent, long count) {
        Store.Album album = store.albums.get(albumId);
        if (album == null || album.ownerId == actor.accountId || store.sockets == null) return;
        store.sockets.emit(album.ownerId, socketEvent, java.util.Map.of("user_id", String.valueOf(actor.accountId),
                "data", java.util.Map.of("activity_id", String.valueOf(albumId), "count", String.valueOf(count), "like", 1)));
    }

    /** The album "resource_id" as the ActivityItem a notification's tap opens (its card loads the album). */
    static JsonObject activityResource(Store store, Request r) {
        String id = r.str("resource_id");
        Store.Album album = id == null || !id.matches("\\d+") ? null : store.albums.get(Long.parseLong(id));
        if (album == null) throw new StubServer.Failure(404, Json.error("No such post.", null));
        Store.Account caller = store.caller(r);
        JsonObject o = new JsonObject();
        o.addProperty("activityId", String.valueOf(album.albumId));
        Json.put(o, "albumType", album.albumType);
        Json.put(o, "albumTypeId", album.albumTypeId);
        Json.put(o, "visibility", album.visibility);
        Json.put(o, "description", album.description);
        Json.put(o, "summary", album.title == null ? "" : album.title);
        Json.put(o, "activityType", album.albumType);
        o.addProperty("highlight", "user");
        o.addProperty("timestamp", java.time.Instant.ofEpochMilli(album.startDate != null ? album.startDate : album.created).toString());
        o.addProperty("userid", String.valueOf(album.ownerId));
        o.addProperty("userLiked", caller != null && album.likedBy.contains(caller.accountId) ? 1 : 0);
        o.addProperty("likes", String.valueOf(album.likedBy.size()));
        o.addProperty("commentCount", String.valueOf(NoteEndpoints.count(store, "ALBUM", album.albumId)));
        o.addProperty("repostCount", "0");
        Json.put(o, "coverAssetId", album.coverAssetId);
        Store.Asset cover = album.coverAssetId == null ? null : store.assets.get(album.coverAssetId);
        Json.put(o, "image_name", cover == null ? null : cover.fullURL);
        o.addProperty("coverMediaType", cover == null ? "NULL" : "IMAGE");
        o.addProperty("coverAttachedMediaType", "NULL");
        // the post's metadata (as the program writes it with a post) under the item's names
        JsonElement meta = Json.parseOrNull(album.metaData);
        JsonObject m = meta != null && meta.isJsonObject() ? meta.getAsJsonObject() : new JsonObject();
        String[][] names = {{"hashkey", "hashKey"}, {"action_title", "actionTitle"}, {"audience", "audience"}, {"card_size", "cardSize"},
                {"task_count", "task_count"}, {"video_id", "video_id"}, {"show_category_tasks", "showCategoryTasks"}};
        for (String[] n : names) if (m.has(n[0]) && !m.get(n[0]).isJsonNull()) o.addProperty(n[1], m.get(n[0]).getAsString());
        o.addProperty("photo_verify", m.has("photo_verify") && !m.get("photo_verify").isJsonNull() ? m.get("photo_verify").getAsInt() : 0);
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(album.ownerId));
        Store.Account owner = store.accounts.get(album.ownerId);
        if (owner != null) {
            Json.put(user, "first_name", owner.firstName);
            Json.put(user, "last_name", owner.lastName);
            Json.put(user, "image_name", owner.imageUrl);
            user.addProperty("isVerifiedUser", false);
        }
        o.add("user", user);
        return o;
    }

    /** Keeps the device's push token for the caller ("active" false stops it). */
    static JsonObject token(Store store, Request r) {
        Store.Account caller = store.caller(r);
        String deviceId = r.str("deviceId");
        String token = r.str("token");
        if (caller == null) return Json.error("No account for this request.", "1004");
        if (token == null || token.isEmpty()) return Json.error("A token is required.", null);
        Store.PushToken t = new Store.PushToken();
        t.deviceId = deviceId;
        t.accountId = caller.accountId;
        t.token = token;
        t.active = r.bool("active", true);
        t.pushType = r.str("pushType");
        store.pushTokens.put(deviceId == null ? token : deviceId, t);
        return Json.ok();
    }

    /** A NotificationMessageResponse. */
    private static JsonObject item(Store store, Store.Notification n) {
        JsonObject o = new JsonObject();
        o.addProperty("notificationMessageId", n.notificationMessageId);
        Json.put(o, "event", n.event);
        Json.put(o, "notificationMessage", n.message);
        Json.put(o, "contentId", n.contentId);
        Json.put(o, "contentName", n.contentName);
        Json.put(o, "contentType", n.contentType);
        Json.put(o, "parentId", n.parentId);
        Json.put(o, "parentType", n.parentType);
        Json.put(o, "actionCategory", n.actionCategory);
        Json.put(o, "deepLinkURI", n.deepLinkURI);
        o.addProperty("hasRead", n.read);
        o.addProperty("created", n.created);
        Store.Account sender = n.senderAccountId == null ? null : store.accounts.get(n.senderAccountId);
        JsonObject from = sender != null ? Json.accountShort(sender) : new JsonObject();
        if (sender == null) from.addProperty("accountId", 0);
        o.add("sender", from);
        return o;
    }
    // ---- muted notifications. /notification/blocked/batch keeps the caller's states sent in
    // "data" (a JSON array), one per event, content, custom type and search tags; /notification/blocked/search
    // lists the caller's, matching the search tags, events, custom types and content types sent.

    static JsonObject blockedBatch(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return Json.error("No account for this request.", "1004");
        JsonElement data = Json.parseOrNull(r.str("data"));
        if (data == null || !data.isJsonArray()) return Json.error("The data must be a list of states.", null);
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            JsonObject in = e.getAsJsonObject();
            Store.BlockedNotification b = new Store.BlockedNotification();
            b.accountId = caller.accountId;
            b.event = str(in, "event");
            b.customType = str(in, "customType");
            b.contentType = str(in, "contentType");
            b.contentId = in.has("contentId") && !in.get("contentId").isJsonNull() ? in.get("contentId").getAsLong() : null;
            b.searchTags = str(in, "searchTags");
            b.blocked = in.has("blocked") && !in.get("blocked").isJsonNull() && in.get("blocked").getAsBoolean();
            Store.BlockedNotification kept = null;
            for (Store.BlockedNotification k : store.blockedNotifications) {
                if (k.accountId == b.accountId && Json.eq(k.event, b.event) && Json.eq(k.customType, b.customType)
                        && Json.eq(k.contentType, b.contentType) && java.util.Objects.equals(k.contentId, b.contentId)
                        && Json.eq(k.searchTags, b.searchTags)) kept = k;
            }
            if (kept == null) {
                b.blockedNotificationId = store.nextId();
                store.blockedNotifications.add(b);
                kept = b;
            } else {
                kept.blocked = b.blocked;
            }
            items.add(blocked(kept));
        }
        JsonObject o = Json.ok();
        JsonArray list = new JsonArray();
        items.forEach(list::add);
        o.add("items", list);
        o.addProperty("count", items.size());
        return o;
    }

    static JsonObject blockedSearch(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return Json.error("No account for this request.", "1004");
        List<String> tags = r.list("searchTags");
        List<String> events = r.list("events");
        List<String> customTypes = r.list("customTypes");
        List<String> contentTypes = new ArrayList<>(r.list("contentType"));
        contentTypes.addAll(r.list("contentTypes"));
        List<JsonObject> found = new ArrayList<>();
        for (Store.BlockedNotification b : store.blockedNotifications) {
            if (b.accountId != caller.accountId) continue;
            if (!tags.isEmpty() && !tags.contains(b.searchTags)) continue;
            if (!events.isEmpty() && !events.contains(b.event)) continue;
            if (!customTypes.isEmpty() && !customTypes.contains(b.customType)) continue;
            if (!contentTypes.isEmpty() && !contentTypes.contains(b.contentType)) continue;
            found.add(blocked(b));
        }
        Long start = r.lng("start");
        Long limit = r.lng("limit");
        return Json.list(found, start == null ? 0 : start.intValue(), limit == null ? 20 : limit.intValue());
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** A BlockedNotificationResponse. */
    private static JsonObject blocked(Store.BlockedNotification b) {
        JsonObject o = new JsonObject();
        o.addProperty("blockedNotificationId", b.blockedNotificationId);
        o.addProperty("blocked", b.blocked);
        Json.put(o, "event", b.event);
        Json.put(o, "customType", b.customType);
        Json.put(o, "contentType", b.contentType);
        Json.put(o, "contentId", b.contentId);
        Json.put(o, "searchTags", b.searchTags);
        return o;
    }

    // a friend request and its acceptance, a new chat room and an earned badge, told to the accounts concerned
    /**
     * What "actor" did about the connection "c" with "to" ("verb": sent you a friend request, accepted your friend request):
     * a CONNECTION notification from the actor, its content that connection; the notification centre opens a chat
     * with the sender.
     */
    static void connectionEvent(Store store, Store.Account actor, Store.Account to, Store.Connection c, String verb) {
        Store.Notification n = new Store.Notification();
        n.notificationMessageId = store.nextId();
        n.receiverAccountId = to.accountId;
        n.senderAccountId = actor.accountId;
        n.event = "CUSTOM";
        n.message = actor.display() + " " + verb;
        n.contentId = c.connectionId;
        n.contentName = actor.display();
        n.contentType = "CONNECTION";
        store.notifications.add(n);
    }

    /** ServerAPI.getChatResource: the chat room a notification is about. */
    static final String RESOURCE_CHAT = "/resources/chat/{type_id}/{resource_id}";

    /** A new chat room told to its members but its maker: a CHAT notification, its content the room. */
    static void chatEvent(Store store, Store.Account actor, Store.ChatRoom room) {
        room.resourceId = store.nextId();
        for (long member : room.members) {
            if (member == actor.accountId) continue;
            Store.Notification n = new Store.Notification();
            n.notificationMessageId = store.nextId();
            n.receiverAccountId = member;
            n.senderAccountId = actor.accountId;
            n.event = "CUSTOM";
            n.message = actor.display() + " added you to " + (room.title == null || room.title.isEmpty() ? "a chat" : "the chat \"" + room.title + "\"");
            n.contentId = room.resourceId;
            n.contentName = room.title;
            n.contentType = "CHAT";
            store.notifications.add(n);
        }
    }

    /** The room "resource_id" names, as the ChatRoomItem the caller (one of its members) sees. */
    static JsonObject chatResource(Store store, Request r) {
        Store.Account caller = store.caller(r);
        for (Store.ChatRoom room : store.chatRooms.values()) {
            if (caller != null && room.resourceId != 0 && String.valueOf(room.resourceId).equals(r.str("resource_id"))
                    && room.members.contains(caller.accountId)) return ChatRoomEndpoints.json(store, room, caller.accountId);
        }
        throw new StubServer.Failure(404, Json.error("No such chat.", null));
    }

    /** ServerAPI.getBadgeResource: the badge (achievement tier) a notification is about. */
    static final String RESOURCE_BADGE = "/resources/badge/{type_id}/{resource_id}";

    /** A badge (a tier of a "badge" achievement) the account earned, told to it: an ACHIEVEMENT notification, its content the tier. */
    static void badgeEvent(Store store, long accountId, Store.Achievement a, Store.AchievementTier t) {
        if (!"badge".equals(a.achievementType)) return;
        Store.Notification n = new Store.Notification();
        n.notificationMessageId = store.nextId();
        n.receiverAccountId = accountId;
        n.event = "CUSTOM";
        n.message = "You earned the badge \"" + (t.title == null ? a.title : t.title) + "\"";
        n.contentId = t.achievementTierId;
        n.contentName = t.title;
        n.contentType = "ACHIEVEMENT";
        store.notifications.add(n);
        if (store.sockets == null) return;
        // its devices are told at once (SocketManager's win-badge: the badge, won by the account itself)
        JsonObject data = new JsonObject();
        data.addProperty("id", String.valueOf(t.achievementTierId));
        Json.put(data, "badge_name", t.title);
        Json.put(data, "description", t.description);
        JsonObject badge = new JsonObject();
        badge.addProperty("id", String.valueOf(t.achievementTierId));
        badge.addProperty("user", String.valueOf(accountId));
        Json.put(badge, "description", t.description);
        badge.addProperty("earned", true);
        badge.addProperty("total_completed", Math.max(AchievementEndpoints.eventCount(store, accountId, a.analyticsTag), t.goalCount));
        badge.addProperty("percent", 100f);
        badge.add("data", data);
        JsonObject win = new JsonObject();
        win.addProperty("type", "normal");
        win.add("badge", badge);
        store.sockets.emit(accountId, "win-badge", new com.google.gson.Gson().fromJson(win, java.util.Map.class));
    }

    /** The tier "resource_id" names, as the BadgeResourceResponse (its badge: the caller's progress on it) a tap shows. */
    static JsonObject badgeResource(Store store, Request r) {
        Store.Account caller = store.caller(r);
        for (Store.Achievement a : store.achievements.values()) {
            for (Store.AchievementTier t : a.tiers) {
                if (caller == null || !String.valueOf(t.achievementTierId).equals(r.str("resource_id"))) continue;
                Long reached = store.tiersReached.getOrDefault(caller.accountId, java.util.Map.of()).get(t.achievementTierId);
                long count = AchievementEndpoints.eventCount(store, caller.accountId, a.analyticsTag);
                JsonObject badge = new JsonObject();
                badge.addProperty("id", String.valueOf(t.achievementTierId));
                badge.addProperty("user", String.valueOf(caller.accountId));
                Json.put(badge, "description", t.description);
                badge.addProperty("earned", reached != null);
                badge.addProperty("total_completed", reached != null ? Math.max(count, t.goalCount) : Math.min(count, t.goalCount));
                badge.addProperty("percent", reached != null || t.goalCount <= 0 ? 100f : 100f * Math.min(count, t.goalCount) / t.goalCount);
                JsonObject data = new JsonObject();
                data.addProperty("id", String.valueOf(t.achievementTierId));
                Json.put(data, "badge_name", t.title);
                Json.put(data, "description", t.description);
                data.addProperty("condition", t.goalCount + "x");
                badge.add("data", data);
                JsonObject o = new JsonObject();
                o.add("badge", badge);
                return o;
            }
        }
        throw new StubServer.Failure(404, Json.error("No such badge.", null));
    }
}
