// Stand-in for the API server, for the starts and tests: the tokens of program (b)'s own API (the Retrofit ServerAPI's oauth/token).
package stubserver;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * oauth/token, answered as the Auth row reads it (access_token, refresh_token, token_type, expires_in):
 * the password grant gives a signed-in user's tokens, the refresh_token grant renews them. The client
 * names itself by its Basic credentials. The access token is a session of the store, so the ServerAPI's
 * bearer header tells the stand-in the user (Store.caller).
 */
final class OAuthEndpoints {

    static final String TOKEN = "/oauth/token";
    /** Seconds a token lasts. */
    static final long LIFETIME = 3600;

    private OAuthEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(TOKEN, r -> token(store, r));
    }

    static JsonObject token(Store store, Request r) {
        String client = r.header("authorization");
        if (client == null || !client.regionMatches(true, 0, "Basic ", 0, 6)) throw new IllegalArgumentException("invalid_client");
        Store.Account a;
        if ("password".equals(r.str("grant_type"))) {
            a = AccountEndpoints.bySignInName(store, r.str("username"));
            if (a == null || !a.active || (a.password != null && !a.password.equals(r.str("password")))) {
                throw new IllegalArgumentException("invalid_grant");
            }
        } else if ("refresh_token".equals(r.str("grant_type"))) {
            Long id = r.str("refresh_token") == null ? null : store.refreshTokens.remove(r.str("refresh_token"));
            a = id == null ? null : store.accounts.get(id);
            if (a == null) throw new IllegalArgumentException("invalid_grant");
        } else {
            throw new IllegalArgumentException("unsupported_grant_type");
        }
        String refresh = UUID.randomUUID().toString();
        store.refreshTokens.put(refresh, a.accountId);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", store.openSession(a, null));
        o.addProperty("refresh_token", refresh);
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", LIFETIME);
        return o;
    }
}
