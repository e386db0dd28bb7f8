// Stand-in for the API server, for the starts and tests: the connection endpoints (an account's relations to other accounts).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Connections: adding or updating one (following, blocked, trusted, contact, partner) and listing them; searching the
 * accounts a user may connect to (program (b)'s "who referred you"); following, and friend requests asked, accepted,
 * rejected or ended (program (a)'s profiles); a user's contacts (program (b)'s contacts and group and page forms).
 */
final class ConnectionEndpoints {

    /** ConnectionApi.addOrUpdateConnection. */
    static final String CONNECTION_ADD = "/consumer/connection/add";
    /** ConnectionApi.getConnections. */
    static final String CONNECTION_GET = "/consumer/connection/get";
    /** ConnectionApi.searchConnections. */
    static final String CONNECTION_SEARCH = "/consumer/connection/search";

    /** The filters that pick connections by a relation (others, such as NULL, pick none out). */
    private static final Set<String> FILTERS = new HashSet<>(Arrays.asList(
            "FOLLOWING", "FOLLOWER", "FRIENDS", "BLOCKED", "TRUSTED", "CONTACT", "PARTNER", "PENDING", "REQUESTED", "FOLLOWER_REQUEST"));

    private ConnectionEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(CONNECTION_ADD, r -> add(store, r));
        server.route(CONNECTION_GET, r -> get(store, r));
        server.route(CONNECTION_SEARCH, r -> search(store, r));
        registerFollowsAndFriends(server, store);
        server.route("GET", CONTACTS_SEARCH, r -> contacts(store, r));
    }

    // ---- program (a) profiles: following and friend requests

    /** ConnectionApi.followRequest. */
    static final String FOLLOW_REQUEST = "/consumer/connection/follow/request";
    /** ConnectionApi.followAccept, followReject. */
    static final String FOLLOW_ACCEPT = "/consumer/connection/follow/accept";
    static final String FOLLOW_REJECT = "/consumer/connection/follow/reject";
    /** ConnectionApi.followRemove. */
    static final String FOLLOW_REMOVE = "/consumer/connection/follow/remove";
    /** ConnectionApi.requestConnection. */
    static final String FRIEND_REQUEST = "/consumer/connection/friend/request";
    /** ConnectionApi.acceptConnection. */
    static final String FRIEND_ACCEPT = "/consumer/connection/friend/accept";
    /** ConnectionApi.rejectConnection. */
    static final String FRIEND_REJECT = "/consumer/connection/friend/reject";
    /** ConnectionApi.removeConnection. */
    static final String FRIEND_REMOVE = "/consumer/connection/friend/remove";

    static void registerFollowsAndFriends(StubServer server, Store store) {
        server.route(FOLLOW_REQUEST, r -> follow(store, r, true));
        server.route(FOLLOW_REMOVE, r -> follow(store, r, false));
        server.route(FRIEND_REQUEST, r -> requestFriend(store, r));
        server.route(FRIEND_ACCEPT, r -> answerFriend(store, r, true));
        server.route(FRIEND_REJECT, r -> answerFriend(store, r, false));
        server.route(FRIEND_REMOVE, r -> unfriend(store, r));
        // ---- pending followers: follow requests that need approval, accepted or rejected
        server.route(FOLLOW_ACCEPT, r -> answerFollow(store, r, true));
        server.route(FOLLOW_REJECT, r -> answerFollow(store, r, false));
        // ---- end pending followers
    }

    /** The caller's own side of its relation to the other account, made when missing. */
    private static Store.Connection side(Store store, Store.Account a, Store.Account other) {
        Store.Connection c = store.connection(a.accountId, other.accountId);
        if (c == null) {
            c = new Store.Connection();
            c.connectionId = store.nextId();
            c.accountId = a.accountId;
            c.connectionAccountId = other.accountId;
            store.connections.put(c.connectionId, c);
        }
        c.updated = System.currentTimeMillis();
        return c;
    }

    /** The caller starts (or stops) following connectionAccountId. */
    static JsonObject follow(Store store, Request r, boolean following) {
        Store.Account a = store.caller(r);
        Long otherId = r.lng("connectionAccountId");
        Store.Account other = otherId == null ? null : store.accounts.get(otherId);
        if (a == null || other == null || a == other) {
            return Json.error("An active account with that username cannot be found", "1004");
        }
        Store.Connection c = side(store, a, other);
        // an account whose approval is needed is asked first; it follows once accepted
        c.followRequested = following && r.bool("approvalNeeded", false);
        c.following = following && !c.followRequested;
        return Json.ok();
    }

    /** The caller accepts (or rejects) the follow request connectionAccountId sent it; no such request is an error. */
    static JsonObject answerFollow(Store store, Request r, boolean accept) {
        Store.Account a = store.caller(r);
        Long otherId = r.lng("connectionAccountId");
        Store.Connection theirs = a == null || otherId == null ? null : store.connection(otherId, a.accountId);
        if (theirs == null || !theirs.followRequested) {
            return Json.error("There is no follow request from that account.", null);
        }
        theirs.followRequested = false;
        theirs.following = accept;
        theirs.updated = System.currentTimeMillis();
        return Json.ok();
    }

    /** The caller asks friendAccountId to be friends; when that account had asked the caller, they are friends. */
    static JsonObject requestFriend(Store store, Request r) {
        Store.Account a = store.caller(r);
        Long otherId = r.lng("friendAccountId");
        Store.Account other = otherId == null ? null : store.accounts.get(otherId);
        if (a == null || other == null || a == other) {
            return Json.error("An active account with that username cannot be found", "1004");
        }
        Store.Connection theirs = store.connection(other.accountId, a.accountId);
        Store.Connection mine = side(store, a, other);
        if (theirs != null && theirs.friendRequested) {
            theirs.friendRequested = false;
            theirs.friend = true;
            mine.friend = true;
            NotificationEndpoints.connectionEvent(store, a, other, theirs, "accepted your friend request");
        } else if (!mine.friend) {
            if (!mine.friendRequested) NotificationEndpoints.connectionEvent(store, a, other, mine, "sent you a friend request");
            mine.friendRequested = true;
        }
        return Json.ok();
    }

    /** The caller accepts (or rejects) the friend request friendAccountId sent it; no such request is an error. */
    static JsonObject answerFriend(Store store, Request r, boolean accept) {
        Store.Account a = store.caller(r);
        Long otherId = r.lng("friendAccountId");
        Store.Account other = otherId == null ? null : store.accounts.get(otherId);
        Store.Connection theirs = a == null || other == null ? null : store.connection(other.accountId, a.accountId);
        if (theirs == null || !theirs.friendRequested) {
            return Json.error("There is no friend request from that account.", null);
        }
        theirs.friendRequested = false;
        JsonObject answer = Json.ok();
        if (accept) {
            theirs.friend = true;
            side(store, a, other).friend = true;
            NotificationEndpoints.connectionEvent(store, a, other, theirs, "accepted your friend request");
            answer.addProperty("message", "Friend Accepted");
        } else {
            answer.addProperty("message", "Friend Rejected");
        }
        return answer;
    }

    /** The caller and friendAccountId are friends no more. */
    static JsonObject unfriend(Store store, Request r) {
        Store.Account a = store.caller(r);
        Long otherId = r.lng("friendAccountId");
        Store.Account other = otherId == null ? null : store.accounts.get(otherId);
        if (a == null || other == null) {
            return Json.error("An active account with that username cannot be found", "1004");
        }
        for (Store.Connection c : new Store.Connection[]{store.connection(a.accountId, other.accountId), store.connection(other.accountId, a.accountId)}) {
            if (c != null) c.friend = false;
        }
        return Json.ok();
    }

    /** Adds the caller's connection to connectionAccountId, or updates the flags that are sent. */
    static JsonObject add(Store store, Request r) {
        Store.Account a = store.caller(r);
        Long otherId = r.lng("connectionAccountId");
        Store.Account other = otherId == null ? null : store.accounts.get(otherId);
        if (a == null || other == null) {
            return Json.error("An active account with that username cannot be found", "1004");
        }
        Store.Connection c = store.connection(a.accountId, other.accountId);
        if (c == null) {
            c = new Store.Connection();
            c.connectionId = store.nextId();
            c.accountId = a.accountId;
            c.connectionAccountId = other.accountId;
            store.connections.put(c.connectionId, c);
        }
        if (r.has("isFollowing")) c.following = r.bool("isFollowing", false);
        if (r.has("isBlocked")) c.blocked = r.bool("isBlocked", false);
        if (r.has("isTrusted")) c.trusted = r.bool("isTrusted", false);
        if (r.has("isContact")) c.contact = r.bool("isContact", false);
        if (r.has("isPartner")) c.partner = r.bool("isPartner", false);
        c.updated = System.currentTimeMillis();
        return Json.wrapped(connection(store, a, other), "ConnectionResponse");
    }

    /**
     * The caller's connections (the accounts it has a connection to, and those that follow it), or the one
     * to connectionAccountId. filter keeps those matching any of FOLLOWING, FOLLOWER, FRIENDS, BLOCKED,
     * TRUSTED, CONTACT, PARTNER, PENDING (friend requests to it), REQUESTED (its friend requests); keyword
     * matches the display name or username; sortField ACCOUNT_DISPLAY / DISPLAY or ACCOUNT_USERNAME (else by
     * creation), descending; start, limit.
     */
    static JsonObject get(Store store, Request r) {
        Store.Account a = store.caller(r);
        if (a == null) {
            return Json.error("An active account with that username cannot be found", "1004");
        }
        Set<Long> others = related(store, a);
        Long only = r.lng("connectionAccountId");
        List<String> filters = new ArrayList<>();
        for (String f : r.list("filter")) {
            if (FILTERS.contains(f.toUpperCase())) filters.add(f.toUpperCase());
        }
        String keyword = r.str("keyword");
        String k = keyword == null ? "" : keyword.trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (Long id : others) {
            Store.Account other = store.accounts.get(id);
            if (other == null || (only != null && !only.equals(id))) continue;
            if (!k.isEmpty() && !other.display().toLowerCase().contains(k)
                    && !(other.username != null && other.username.toLowerCase().contains(k))) continue;
            JsonObject o = connection(store, a, other);
            if (!filters.isEmpty() && filters.stream().noneMatch(f -> matches(o, f))) continue;
            found.add(o);
        }
        String sortField = r.str("sortField");
        Comparator<JsonObject> order;
        if ("ACCOUNT_DISPLAY".equalsIgnoreCase(sortField) || "DISPLAY".equalsIgnoreCase(sortField)) {
            order = Comparator.comparing(o -> o.get("display").getAsString().toLowerCase());
        } else if ("ACCOUNT_USERNAME".equalsIgnoreCase(sortField)) {
            order = Comparator.comparing(o -> o.has("username") ? o.get("username").getAsString().toLowerCase() : "");
        } else {
            order = Comparator.comparingLong(o -> o.get("created").getAsLong());
        }
        if (r.bool("descending", false)) order = order.reversed();
        found.sort(order);
        Long start = r.lng("start");
        Long limit = r.lng("limit");
        JsonObject page = Json.list(found, start == null ? 0 : start.intValue(), limit == null ? 20 : limit.intValue());
        JsonArray items = page.getAsJsonArray("items");
        JsonObject answer = Json.ok();
        answer.add("connections", items);
        answer.addProperty("itemCount", items.size());
        answer.addProperty("countTotal", found.size());
        answer.add("hasMoreResults", page.get("hasMoreResults"));
        answer.addProperty("followingCount", found.stream().filter(o -> matches(o, "FOLLOWING")).count());
        answer.addProperty("friendCount", found.stream().filter(o -> matches(o, "FRIENDS")).count());
        return answer;
    }

    /** The accounts a has a connection to, and those that follow it, ask to or are its friends. */
    private static Set<Long> related(Store store, Store.Account a) {
        Set<Long> others = new LinkedHashSet<>();
        for (Store.Connection c : store.connections.values()) {
            if (c.accountId == a.accountId) others.add(c.connectionAccountId);
            if (c.connectionAccountId == a.accountId && (c.following || c.friend || c.friendRequested || c.followRequested)) others.add(c.accountId);
        }
        return others;
    }

    /** ServerAPI.searchUserInContacts (program (b)'s contacts). */
    static final String CONTACTS_SEARCH = "/users/{user_id}/contacts/search";

    /**
     * The path user's contacts, as the new chat's contact list takes them (its friends, followers and the accounts it
     * follows), by name: search matches the name, tag_id keeps those who carry the tag; a page (page from 1, limit 20)
     * as ResultsResponse&lt;UserEntity&gt; ("count" all that match, "next" the next page while there is one).
     */
    static JsonObject contacts(Store store, Request r) {
        Long id = r.lng("user_id");
        Store.Account a = id == null ? null : store.accounts.get(id);
        if (a == null) throw new IllegalArgumentException("No such user: " + r.str("user_id"));
        String search = r.str("search");
        String k = search == null ? "" : search.trim().toLowerCase();
        Long tag = r.lng("tag_id");
        List<Store.Account> found = new ArrayList<>();
        for (Long otherId : related(store, a)) {
            Store.Account other = store.accounts.get(otherId);
            if (other == null || !other.active || (tag != null && !store.tagsOf(otherId).contains(tag))) continue;
            JsonObject c = connection(store, a, other);
            if (!matches(c, "FRIENDS") && !matches(c, "FOLLOWER") && !matches(c, "FOLLOWING")) continue;
            if (k.isEmpty() || has(other.display(), k)) found.add(other);
        }
        found.sort(Comparator.comparing(o -> o.display().toLowerCase()));
        int limit = r.lng("limit") == null || r.lng("limit") <= 0 ? 20 : r.lng("limit").intValue();
        int page = r.lng("page") == null ? 1 : Math.max(1, r.lng("page").intValue());
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * limit; i < found.size() && results.size() < limit; i++) {
            Store.Account other = found.get(i);
            JsonObject u = TagEndpoints.userEntity(other);
            Store.Connection mine = store.connection(a.accountId, other.accountId);
            Store.Connection theirs = store.connection(other.accountId, a.accountId);
            u.addProperty("blocked", mine != null && mine.blocked ? 1 : 0);
            u.addProperty("blocked_me", theirs != null && theirs.blocked ? 1 : 0);
            results.add(u);
        }
        JsonObject answer = TagEndpoints.results(results);
        answer.addProperty("count", found.size());
        if (page * limit < found.size()) answer.addProperty("next", String.valueOf(page + 1));
        return answer;
    }

    /** A ConnectionResponse: the other account, with the relation seen from the account a. */
    static JsonObject connection(Store store, Store.Account a, Store.Account other) {
        Store.Connection mine = store.connection(a.accountId, other.accountId);
        Store.Connection theirs = store.connection(other.accountId, a.accountId);
        JsonObject o = Json.accountShort(other);
        o.addProperty("connectionId", mine != null ? mine.connectionId : theirs.connectionId);
        o.addProperty("connectionAccountId", other.accountId);
        Json.put(o, "connectionAccountType", other.accountType);
        o.addProperty("following", mine != null && mine.following);
        o.addProperty("follower", theirs != null && theirs.following);
        o.addProperty("friend", (mine != null && mine.friend) || (theirs != null && theirs.friend));
        o.addProperty("blocked", mine != null && mine.blocked);
        o.addProperty("trusted", mine != null && mine.trusted);
        o.addProperty("contact", mine != null && mine.contact);
        o.addProperty("partner", mine != null && mine.partner);
        o.addProperty("friendRequested", mine != null && mine.friendRequested);
        o.addProperty("friendRequestPending", theirs != null && theirs.friendRequested);
        o.addProperty("followerPending", theirs != null && theirs.followRequested);
        o.addProperty("created", mine != null ? mine.created : theirs.created);
        return o;
    }

    private static boolean matches(JsonObject o, String filter) {
        String key;
        switch (filter) {
            case "FOLLOWING": key = "following"; break;
            case "FOLLOWER": key = "follower"; break;
            case "FRIENDS": key = "friend"; break;
            case "BLOCKED": key = "blocked"; break;
            case "TRUSTED": key = "trusted"; break;
            case "CONTACT": key = "contact"; break;
            case "PARTNER": key = "partner"; break;
            case "PENDING": key = "friendRequestPending"; break;
            case "REQUESTED": key = "friendRequested"; break;
            case "FOLLOWER_REQUEST": key = "followerPending"; break;
            default: return false;
        }
        JsonElement e = o.get(key);
        return e != null && e.getAsBoolean();
    }

    /**
     * The active accounts other than the caller whose name, username or e-mail holds the keyword, in the
     * order they were made, a page at a time (start, limit 20), as a ConnectionListResponse.
     */
    static JsonObject search(Store store, Request r) {
        Store.Account caller = store.caller(r);
        String keyword = r.str("keyword");
        String k = keyword == null ? "" : keyword.trim().toLowerCase();
        List<Store.Account> found = new ArrayList<>();
        for (Store.Account a : store.accounts.values()) {
            if (!a.active || a == caller) continue;
            if (k.isEmpty() || has(a.display(), k) || has(a.username, k) || has(a.emailAddress, k)) found.add(a);
        }
        int start = r.lng("start") == null ? 0 : Math.max(0, r.lng("start").intValue());
        int limit = r.lng("limit") == null ? 20 : r.lng("limit").intValue();
        JsonArray connections = new JsonArray();
        for (int i = start; i < found.size() && (limit <= 0 || connections.size() < limit); i++) {
            Store.Account a = found.get(i);
            JsonObject c = Json.accountShort(a);
            c.addProperty("connectionAccountId", a.accountId);
            c.addProperty("connectionAccountType", a.accountType);
            c.addProperty("friend", false);
            c.addProperty("following", false);
            c.addProperty("follower", false);
            connections.add(c);
        }
        JsonObject answer = Json.ok();
        answer.add("connections", connections);
        answer.addProperty("itemCount", connections.size());
        answer.addProperty("countTotal", found.size());
        answer.addProperty("hasMoreResults", start + connections.size() < found.size());
        return answer;
    }

    private static boolean has(String text, String lowerKeyword) {
        return text != null && text.toLowerCase().contains(lowerKeyword);
    }
}
