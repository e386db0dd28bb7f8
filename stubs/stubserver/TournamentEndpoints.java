// Stand-in for the API server, for the starts and tests: the tournament calls (TournamentApi) of program (b).
package stubserver;

import com.google.gson.JsonObject;

/** A tournament as the SDK's TournamentResponse reads it, by its mission id. */
final class TournamentEndpoints {

    /** TournamentApi.getTournament. */
    static final String GET = "/tournament/get";

    private TournamentEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(GET, r -> get(store, r));
    }

    /** The tournament of missionId, wrapped ("item"); an unknown one is an invalid answer. */
    static JsonObject get(Store store, Request r) {
        Long missionId = r.lng("missionId");
        Store.Tournament t = missionId == null ? null : store.tournaments.get(missionId);
        if (t == null) {
            return Json.error("The tournament cannot be found.", null);
        }
        return Json.wrapped(item(store, t), "TOURNAMENT");
    }

    /** TournamentResponse's fields (with MissionShortResponse's). */
    static JsonObject item(Store store, Store.Tournament t) {
        JsonObject o = new JsonObject();
        o.addProperty("missionId", t.missionId);
        o.addProperty("title", t.title);
        o.addProperty("description", t.description);
        o.addProperty("missionType", "TOURNAMENT");
        o.addProperty("active", true);
        if (t.seedAlbumId != null) o.addProperty("seedAlbumId", t.seedAlbumId);
        Store.Account owner = store.accounts.get(t.ownerAccountId);
        if (owner != null) {
            JsonObject a = new JsonObject();
            a.addProperty("accountId", owner.accountId);
            a.addProperty("display", owner.name);
            o.add("owner", a);
        }
        o.addProperty("created", t.created);
        o.addProperty("updated", t.updated);
        return o;
    }
}
