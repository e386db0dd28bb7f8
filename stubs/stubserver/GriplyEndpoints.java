// Stand-in for the API server, for the starts and tests: griply short links (making one, and reading what one stands for).
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * Short links: /griply/create keeps the address it is sent under a new code and answers with the short
 * link in the response's message (callers read AltazoResponse.message and take its last path segment as
 * the invite code). The short link is this server's address plus "/g/" and the code; asking for it gives
 * back what it stands for.
 */
final class GriplyEndpoints {

    /** GriplyApi.createGriply. */
    static final String GRIPLY_CREATE = "/griply/create";
    /** A short link. */
    static final String SHORT_LINK = "/g/{code}";

    private static final String CODE_CHARS = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final int CODE_LENGTH = 7;
    private static final SecureRandom RANDOM = new SecureRandom();

    private GriplyEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(GRIPLY_CREATE, r -> create(store, r));
        server.route("GET", SHORT_LINK, r -> resolve(store, r));
    }

    /** Keeps the url (required) with who it is for; the answer's message is the short link. */
    static JsonObject create(Store store, Request r) {
        String url = r.str("url");
        if (url == null || url.trim().isEmpty()) {
            return Json.error("url is required.", null);
        }
        Store.Griply g = new Store.Griply();
        g.griplyId = store.nextId();
        g.code = newCode(store);
        g.url = url.trim();
        g.shortUrl = host(r) + "/g/" + g.code;
        Store.Account caller = store.caller(r);
        g.accountId = caller == null ? r.lng("accountId") : Long.valueOf(caller.accountId);
        g.appKey = r.str("appKey");
        g.associatedId = r.lng("associatedId");
        g.associatedType = r.str("associatedType");
        g.type = r.str("Type", "type");
        store.griplies.put(g.code, g);
        JsonObject o = Json.ok();
        o.addProperty("message", g.shortUrl);
        return o;
    }

    /** What the short link of the code stands for. */
    static JsonObject resolve(Store store, Request r) {
        Store.Griply g = store.griplies.get(r.str("code"));
        if (g == null) {
            return Json.error("The link could not be found.", null);
        }
        JsonObject o = Json.ok();
        o.addProperty("message", g.url);
        o.addProperty("url", g.url);
        o.addProperty("shortUrl", g.shortUrl);
        o.addProperty("code", g.code);
        Json.put(o, "accountId", g.accountId);
        Json.put(o, "appKey", g.appKey);
        Json.put(o, "associatedId", g.associatedId);
        Json.put(o, "associatedType", g.associatedType);
        Json.put(o, "type", g.type);
        o.addProperty("created", g.created);
        return o;
    }

    private static String newCode(Store store) {
        String code;
        do {
            StringBuilder sb = new StringBuilder(CODE_LENGTH);
            for (int i = 0; i < CODE_LENGTH; i++) {
                sb.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
            }
            code = sb.toString();
        } while (store.griplies.containsKey(code));
        return code;
    }

    /** The address the request reached this server at (its Host header), else the default one. */
    private static String host(Request r) {
        String host = r.header("host");
        return host == null || host.isEmpty() ? Seed.HOST : "http://" + host;
    }
}
