// Stand-in for the API server, for the starts and tests: notifications (NotificationApi): sending, listing, push tokens.
package stubserver;

import com.google.gson.JsonArray;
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

    private NotificationEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(NOTIFICATION_CUSTOM, r -> send(store, r));
        server.route(NOTIFICATION_SEARCH, r -> search(store, r));
        server.route(NOTIFICATION_TOKEN, r -> token(store, r));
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
}
