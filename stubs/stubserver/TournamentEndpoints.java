// Stand-in for the API server, for the starts and tests: the tournament calls (TournamentApi) of program (b) and of program (a)'s tournament and poll forms.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** A tournament as the SDK's TournamentResponse reads it, by its mission id or join code. */
final class TournamentEndpoints {

    /** TournamentApi.getTournament. */
    static final String GET = "/tournament/get";
    /** TournamentApi.createTournament (program (a)'s tournament form). */
    static final String CREATE = "/tournament/create";
    // ---- program (b) challenges: a challenge's seed mission gets its post added
    /** TournamentApi.updateTournament (program (b)'s challenge editor). */
    static final String UPDATE = "/tournament/update";
    // ---- end of program (b) challenges
    /** TournamentApi.submitTournamentVote (program (b)'s submission card). */
    static final String VOTE = "/tournament/vote";

    private TournamentEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(GET, r -> get(store, r));
        server.route(CREATE, r -> create(store, r));
        server.route(UPDATE, r -> update(store, r));
        server.route(VOTE, r -> vote(store, r));
    }

    /**
     * The caller's one vote in tournament missionId, for its entry gameObjectId (an entry's game
     * object id is its album's id); not for an entry of his own (5921), not twice.
     */
    static JsonObject vote(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return Json.error("No account for this request.", "1004");
        Long missionId = r.lng("missionId");
        Long gameObjectId = r.lng("gameObjectId");
        Store.Tournament t = missionId == null ? null : store.tournaments.get(missionId);
        if (t == null) return Json.error("The tournament cannot be found.", null);
        Store.Album entry = gameObjectId == null ? null : store.albums.get(gameObjectId);
        if (entry == null || !entry.active || !("tournament-" + t.missionId).equals(entry.albumType)) {
            return Json.error("The entry cannot be found in this tournament.", null);
        }
        if (entry.ownerId == caller.accountId) return Json.error("You can not vote for yourself on this tournament.", "5921");
        synchronized (store) {
            if (t.votes.containsKey(caller.accountId)) return Json.error("You've already voted.", "5922");
            t.votes.put(caller.accountId, gameObjectId);
        }
        return Json.ok();
    }

    /** A new tournament of the caller from the form's values, with a join code of its own. */
    static JsonObject create(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return Json.error("No account for this request.", "1004");
        String title = r.str("title");
        if (title == null || title.isEmpty()) return Json.error("title is required.", null);
        Store.Tournament t = new Store.Tournament();
        t.missionId = store.nextId();
        t.joinCode = "T" + t.missionId;
        t.title = title;
        t.description = r.str("description");
        t.ownerAccountId = caller.accountId;
        t.appKey = r.str("appKey");
        t.subType = r.str("subType");
        Long min = r.lng("minimumToPlay");
        Long max = r.lng("availableLimit");
        Long packs = r.lng("secondsBetweenPacks");
        t.minimumToPlay = min == null ? null : min.intValue();
        t.availableLimit = max == null ? null : max.intValue();
        t.secondsBetweenPacks = packs == null ? null : packs.intValue();
        t.startDate = r.lng("startDate");
        t.metaData = r.str("metaData");
        // the album that holds the tournament's entries, the caller's like any album he makes, seen as the tournament is
        Store.Album seed = new Store.Album();
        seed.albumId = store.nextId();
        seed.ownerId = caller.accountId;
        seed.title = title;
        seed.albumType = "tournament";
        if (r.str("visibility") != null) seed.visibility = r.str("visibility");
        t.seedAlbumId = seed.albumId;
        synchronized (store) {
            store.albums.put(seed.albumId, seed);
            store.tournaments.put(t.missionId, t);
        }
        return Json.wrapped(item(store, t, caller), "TOURNAMENT");
    }

    // ---- program (b) challenges
    /** Changes the tournament's title and metaData as sent; only its owner may. */
    static JsonObject update(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return Json.error("No account for this request.", "1004");
        Long missionId = r.lng("missionId");
        Store.Tournament t = missionId == null ? null : store.tournaments.get(missionId);
        if (t == null) return Json.error("The tournament cannot be found.", null);
        if (t.ownerAccountId != caller.accountId) return Json.error("You do not have permission to change this tournament.", null);
        if (r.str("title") != null) t.title = r.str("title");
        if (r.str("metaData") != null) t.metaData = r.str("metaData");
        t.updated = System.currentTimeMillis();
        return Json.wrapped(item(store, t, caller), "TOURNAMENT");
    }
    // ---- end of program (b) challenges

    /** The tournament of missionId (or of joinCode, or of its album's id), wrapped ("item"); an unknown one is an invalid answer. */
    static JsonObject get(Store store, Request r) {
        Long missionId = r.lng("missionId");
        Store.Tournament t = missionId == null ? null : store.tournaments.get(missionId);
        String joinCode = r.str("joinCode");
        if (t == null && joinCode != null) {
            // the tournament's detail sends its album's id as the join code
            for (Store.Tournament each : store.tournaments.values()) if (joinCode.equals(each.joinCode) || joinCode.equals(String.valueOf(each.seedAlbumId))) t = each;
        }
        if (t == null) {
            return Json.error("The tournament cannot be found.", null);
        }
        return Json.wrapped(item(store, t, store.caller(r)), "TOURNAMENT");
    }

    /** TournamentResponse's fields (with MissionShortResponse's), the level's scores those of the asker. */
    static JsonObject item(Store store, Store.Tournament t, Store.Account asker) {
        JsonObject o = new JsonObject();
        o.addProperty("missionId", t.missionId);
        o.addProperty("title", t.title);
        o.addProperty("description", t.description);
        o.addProperty("missionType", "TOURNAMENT");
        o.addProperty("active", true);
        o.addProperty("activePackId", t.missionId);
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
        // the form's values
        if (t.joinCode != null) o.addProperty("joinCode", t.joinCode);
        if (t.subType != null) o.addProperty("subType", t.subType);
        if (t.minimumToPlay != null) o.addProperty("minimumToPlay", t.minimumToPlay);
        if (t.availableLimit != null) o.addProperty("availableLimit", t.availableLimit);
        if (t.startDate != null) o.addProperty("startDate", t.startDate);
        if (t.secondsBetweenPacks != null) o.addProperty("secondsBetweenPacks", t.secondsBetweenPacks);
        if (t.metaData != null) o.addProperty("metaData", t.metaData);
        o.add("games", games(store, t, asker));
        return o;
    }

    /**
     * The tournament's one game, pack and level, whose game objects are its entries: the albums
     * made for it (album type "tournament-" and its mission id, as program (a)'s polls create them).
     * Each entry counts all votes; the level's scores are the asker's own.
     */
    static JsonObject games(Store store, Store.Tournament t, Store.Account asker) {
        String type = "tournament-" + t.missionId;
        Store.Account owner = store.accounts.get(t.ownerAccountId);
        JsonArray entries = new JsonArray();
        for (Store.Album a : store.albums.values()) {
            if (!a.active || !type.equals(a.albumType)) continue;
            JsonObject entry = new JsonObject();
            entry.addProperty("gameObjectId", a.albumId);
            entry.addProperty("playerScoreCount", java.util.Collections.frequency(t.votes.values(), a.albumId)); // its votes
            entry.add("album", AlbumEndpoints.album(store, a, owner));
            entries.add(entry);
        }
        // the asker's vote, one score
        JsonArray scores = new JsonArray();
        for (java.util.Map.Entry<Long, Long> vote : t.votes.entrySet()) {
            if (asker == null || vote.getKey() != asker.accountId) continue;
            JsonObject score = new JsonObject();
            score.addProperty("accountId", vote.getKey());
            score.addProperty("gameObjectId", vote.getValue());
            score.addProperty("points", 1);
            scores.add(score);
        }
        JsonObject level = new JsonObject();
        level.addProperty("gameLevelId", t.missionId);
        level.addProperty("description", t.description); // the form's description, read from the first level
        level.add("gameObjects", list(entries));
        level.add("scores", list(scores));
        JsonArray levels = new JsonArray();
        levels.add(level);
        JsonObject pack = new JsonObject();
        pack.addProperty("packId", t.missionId);
        pack.add("levels", list(levels));
        JsonArray packs = new JsonArray();
        packs.add(pack);
        JsonObject game = new JsonObject();
        game.add("packs", list(packs));
        JsonArray games = new JsonArray();
        games.add(game);
        return list(games);
    }

    private static JsonObject list(JsonArray items) {
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("count", items.size());
        o.addProperty("hasMoreResults", false);
        return o;
    }
}
