// Stand-in for the API server, for the starts and tests: ratings (RatingApi: rating an item, the ratings given, an item's overall rating).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Ratings: each account's one rating of an item (a new one replaces its earlier one), and each item's average. */
final class RatingEndpoints {

    /** RatingApi.createRating. */
    static final String RATING_CREATE = "/rating/create";
    /** RatingApi.searchRatings. */
    static final String RATING_SEARCH = "/rating/search";
    /** RatingApi.searchRatingIndexes. */
    static final String RATING_INDEX_SEARCH = "/rating/index/search";

    private RatingEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(RATING_CREATE, r -> create(store, r));
        server.route(RATING_SEARCH, r -> search(store, r));
        server.route(RATING_INDEX_SEARCH, r -> indexes(store, r));
    }

    /** Keeps the caller's rating of the item (ratableType, ratableId, ratingValue). */
    static JsonObject create(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return AlbumEndpoints.notSignedIn();
        String type = NoteEndpoints.type(r, "ratableType");
        Long id = r.lng("ratableId");
        Long value = r.lng("ratingValue");
        if (id == null || value == null) return Json.error("A ratableId and a ratingValue are required.", null);
        if (!NoteEndpoints.exists(store, type, id)) return Json.error("The item to rate cannot be found.", null);
        store.ratings.removeIf(g -> g.accountId == caller.accountId && g.ratableId == id && g.ratableType.equals(type));
        Store.Rating rating = new Store.Rating();
        rating.ratingId = store.nextId();
        rating.accountId = caller.accountId;
        rating.ratableType = type;
        rating.ratableId = id;
        rating.ratingValue = value.intValue();
        store.ratings.add(rating);
        return Json.wrapped(rating(store, rating), "RATING");
    }

    /** The ratings of an item (or of all items), only the filterAccountId's when given, newest first. */
    static JsonObject search(Store store, Request r) {
        String type = NoteEndpoints.type(r, "ratableType");
        Long id = r.lng("ratableId");
        Long only = r.lng("filterAccountId");
        List<JsonElement> items = new ArrayList<>();
        for (int i = store.ratings.size() - 1; i >= 0; i--) {
            Store.Rating g = store.ratings.get(i);
            if (!g.ratableType.equals(type) || (id != null && g.ratableId != id) || (only != null && g.accountId != only)) continue;
            items.add(rating(store, g));
        }
        Long start = r.lng("start");
        Long limit = r.lng("limit");
        return Json.list(items, start == null ? 0 : start.intValue(), limit == null ? 20 : limit.intValue());
    }

    /** The overall rating (average and count) of each of the items asked for that has ratings. */
    static JsonObject indexes(Store store, Request r) {
        String type = NoteEndpoints.type(r, "ratableType");
        List<JsonElement> items = new ArrayList<>();
        for (Long id : r.longs("ratableIds")) {
            long count = 0;
            long sum = 0;
            for (Store.Rating g : store.ratings) {
                if (g.ratableType.equals(type) && g.ratableId == id) {
                    count++;
                    sum += g.ratingValue;
                }
            }
            if (count == 0) continue;
            JsonObject index = new JsonObject();
            index.addProperty("ratableType", type);
            index.addProperty("ratableId", id);
            index.addProperty("ratingCount", count);
            index.addProperty("ratingAverage", (float) sum / count);
            items.add(index);
        }
        Long start = r.lng("start");
        Long limit = r.lng("limit");
        return Json.list(items, start == null ? 0 : start.intValue(), limit == null ? 20 : limit.intValue());
    }

    /** A RatingResponse: who rated and the value. */
    static JsonObject rating(Store store, Store.Rating g) {
        JsonObject o = new JsonObject();
        o.addProperty("ratingId", g.ratingId);
        o.addProperty("ratableType", g.ratableType);
        o.addProperty("ratableId", g.ratableId);
        o.addProperty("ratingValue", g.ratingValue);
        Store.Account who = store.accounts.get(g.accountId);
        if (who != null) o.add("owner", Json.accountShort(who));
        return o;
    }
}
