// Stand-in for the API server, for the starts and tests: program (b)'s Retrofit ServerAPI call that registers a device's OneSignal player id.
package stubserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashSet;

/** POST /push/onesignal_users keeps the player id sent (OneSignalRegistrationRequest) for the caller's account. */
final class PushEndpoints {

    /** ServerAPI.sendNewOneSignalUser. */
    static final String ONESIGNAL_USERS = "/push/onesignal_users";

    private PushEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route("POST", ONESIGNAL_USERS, r -> register(store, r));
    }

    /**
     * A signed-in caller is needed (refused with an HTTP error otherwise); a device not yet subscribed
     * (MainPresenter sends the stored id on every start, none before the first subscription) leaves nothing to keep.
     */
    static JsonObject register(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) throw new IllegalStateException("Not signed in.");
        String playerId = r.str("player_id");
        if (playerId != null && !playerId.trim().isEmpty()) {
            store.oneSignalPlayers.computeIfAbsent(caller.accountId, k -> new LinkedHashSet<>()).add(playerId);
        }
        return Json.ok();
    }
}
