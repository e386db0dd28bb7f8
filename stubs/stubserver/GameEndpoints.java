// Stand-in for the API server, for the starts and tests: games (PackApi.getPack, PackApi.searchPacks, ScoreApi.createScore, TicketApi.getTicketCount): a quiz pack's levels and questions, the scores sent, the tickets they earned.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Games: packs of quiz levels whose questions (game objects) carry their text and answers as name/value
 * items; each score sent is kept, and a question's first score by an account earns that account the
 * question's tickets; an account's ticket count is what its scores earned.
 */
final class GameEndpoints {

    /** PackApi.getPack. */
    static final String PACK_GET = "/pack/get";
    /** PackApi.searchPacks. */
    static final String PACK_SEARCH = "/pack/search";
    /** ScoreApi.createScore. */
    static final String SCORE_CREATE = "/score/create";
    /** TicketApi.getTicketCount. */
    static final String TICKET_COUNT = "/ticket/count";

    private GameEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(PACK_GET, r -> pack(store, r));
        server.route(PACK_SEARCH, r -> search(store, r));
        server.route(SCORE_CREATE, r -> score(store, r));
        server.route(TICKET_COUNT, r -> tickets(store, r));
    }

    /** The pack by "packId", with its levels' questions when includeGameData is true. */
    static JsonObject pack(Store store, Request r) {
        Long id = r.lng("packId");
        Store.Pack p = id == null ? null : store.packs.get(id);
        if (p == null) return Json.error("No such pack.", null);
        return Json.wrapped(pack(p, r.bool("includeGameData", false)), "PACK");
    }

    /**
     * The packs of the type asked (any when none) whose name holds the keyword, in the order they were made
     * (newest first when descending), a page of them from start.
     */
    static JsonObject search(Store store, Request r) {
        String keyword = r.str("keyword");
        String type = r.str("packType");
        boolean gameData = r.bool("includeGameData", false);
        List<JsonObject> found = new ArrayList<>();
        for (Store.Pack p : store.packs.values()) {
            boolean named = keyword == null || p.name.toLowerCase().contains(keyword.toLowerCase());
            if (named && (type == null || p.packType.equals(type))) found.add(pack(p, gameData));
        }
        if (r.bool("descending", false)) Collections.reverse(found);
        Long start = r.lng("start");
        Long limit = r.lng("limit");
        return Json.list(found, start == null ? 0 : start.intValue(), limit == null ? 20 : limit.intValue());
    }

    /** A PackResponse: the pack with its levels, and their questions when gameData. */
    static JsonObject pack(Store.Pack p, boolean gameData) {
        JsonObject j = new JsonObject();
        j.addProperty("packId", p.packId);
        j.addProperty("name", p.name);
        JsonArray levels = new JsonArray();
        for (Store.Level l : p.levels) {
            JsonObject level = new JsonObject();
            level.addProperty("gameLevelId", l.gameLevelId);
            level.addProperty("name", l.name);
            level.addProperty("description", l.description);
            if (l.nextLevelId != null) level.addProperty("nextLevelId", l.nextLevelId);
            if (gameData) {
                JsonArray objects = new JsonArray();
                for (Store.Question q : l.questions) objects.add(question(q));
                level.add("gameObjects", list(objects));
            }
            levels.add(level);
        }
        j.add("levels", list(levels));
        return j;
    }

    /** Keeps the caller's score of a question; its first score of that question earns the question's tickets. */
    static JsonObject score(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return AlbumEndpoints.notSignedIn();
        Long objectId = r.lng("gameObjectId");
        Long points = r.lng("points");
        if (objectId == null || points == null) return Json.error("A gameObjectId and points are required.", null);
        Store.Question question = null;
        for (Store.Pack p : store.packs.values()) {
            for (Store.Level l : p.levels) {
                for (Store.Question q : l.questions) if (q.gameObjectId == objectId) question = q;
            }
        }
        if (question == null) return Json.error("No such game object.", null);
        boolean first = true;
        for (Store.Score s : store.scores) if (s.accountId == caller.accountId && s.gameObjectId == objectId) first = false;
        Store.Score s = new Store.Score();
        s.scoreId = store.nextId();
        s.accountId = caller.accountId;
        s.packId = r.lng("packId");
        s.gameLevelId = r.lng("gameLevelId");
        s.gameObjectId = objectId;
        s.points = points;
        Long time = r.lng("timeTaken");
        s.timeTaken = time == null ? 0 : time;
        s.ticketsEarned = first ? question.tickets : 0;
        store.scores.add(s);
        JsonObject j = new JsonObject();
        j.addProperty("scoreId", s.scoreId);
        j.addProperty("accountId", s.accountId);
        j.addProperty("gameObjectId", s.gameObjectId);
        j.addProperty("points", s.points);
        j.addProperty("timeTaken", s.timeTaken);
        j.addProperty("ticketsEarned", s.ticketsEarned);
        return Json.wrapped(j, "SCORE");
    }

    /** The tickets the caller's scores earned. */
    static JsonObject tickets(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return AlbumEndpoints.notSignedIn();
        long count = 0;
        for (Store.Score s : store.scores) if (s.accountId == caller.accountId) count += s.ticketsEarned;
        JsonObject o = Json.ok();
        o.addProperty("count", count);
        return o;
    }

    /** A GameObjectResponse: the question's text and answers as the quiz reads them (name/value items). */
    static JsonObject question(Store.Question q) {
        JsonObject j = new JsonObject();
        j.addProperty("gameObjectId", q.gameObjectId);
        j.addProperty("gameType", "QUIZ");
        JsonArray items = new JsonArray();
        JsonObject text = new JsonObject();
        text.addProperty("valueString", q.text);
        items.add(item("question", text));
        JsonArray answers = new JsonArray();
        for (int i = 0; i < q.answers.size(); i++) {
            JsonObject a = new JsonObject();
            a.addProperty("answerId", i + 1);
            a.addProperty("answer", q.answers.get(i));
            a.addProperty("correct", i == q.correct);
            answers.add(a);
        }
        items.add(item("answers", list(answers)));
        j.add("items", items);
        return j;
    }

    private static JsonObject item(String name, JsonObject value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value.toString());
        return o;
    }

    private static JsonObject list(JsonArray items) {
        JsonObject o = new JsonObject();
        o.addProperty("count", items.size());
        o.addProperty("hasMoreResults", false);
        o.add("items", items);
        return o;
    }
}
