// Stand-in for the API server, for the starts and tests: deleting one's own account (program (a)'s account settings).
package stubserver;

import com.google.gson.JsonObject;

/** AccountApi.deleteAccount: the calling account stops being active and its sessions close. */
final class AccountDeleteEndpoints {

    /** AccountApi.deleteAccount. */
    static final String ACCOUNT_DELETE = "/account/delete";

    private AccountDeleteEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(ACCOUNT_DELETE, r -> delete(store, r));
    }

    /** Deactivates the calling account and closes its sessions; unknown or inactive caller 1004. */
    static JsonObject delete(Store store, Request r) {
        Store.Account a = store.caller(r);
        if (a == null || !a.active) {
            return Json.error("An active account with that username cannot be found", "1004");
        }
        a.active = false;
        a.updated = System.currentTimeMillis();
        store.closeSessions(a.accountId, null);
        return Json.ok();
    }
}
