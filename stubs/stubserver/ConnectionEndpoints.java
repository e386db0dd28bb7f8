// Stand-in for the API server, for the starts and tests: the connection endpoints (finding people).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Connections: searching the accounts a user may connect to (program (b)'s "who referred you"). */
final class ConnectionEndpoints {

    /** ConnectionApi.searchConnections. */
    static final String CONNECTION_SEARCH = "/consumer/connection/search";

    private ConnectionEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(CONNECTION_SEARCH, r -> search(store, r));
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
