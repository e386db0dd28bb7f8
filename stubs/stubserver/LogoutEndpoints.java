// Stand-in for the API server, for the starts and tests: signing out (closing a device's session).
package stubserver;

import com.google.gson.JsonObject;

/** Signing out: AccountApi.logout closes the calling account's session on the device it names. */
final class LogoutEndpoints {

    /** AccountApi.logout. */
    static final String ACCOUNT_LOGOUT = "/account/logout";

    private LogoutEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(ACCOUNT_LOGOUT, r -> {
            Store.Account a = store.caller(r);
            JsonObject answer = logout(store, r);
            // signing out everywhere (no device named): the account's connected devices are told to sign out
            if (a != null && r.str("deviceId") == null && server.sockets() != null) {
                server.sockets().emit(a.accountId, "force-logout", java.util.Map.of("user_id", String.valueOf(a.accountId)));
            }
            return answer;
        });
    }

    /** Closes the caller's session on the request's device (all its sessions without one); unknown caller 1004. */
    static JsonObject logout(Store store, Request r) {
        Store.Account a = store.caller(r);
        if (a == null) {
            return Json.error("An active account with that username cannot be found", "1004");
        }
        store.closeSessions(a.accountId, r.str("deviceId"));
        return Json.ok();
    }
}
