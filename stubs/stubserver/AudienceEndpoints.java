// Stand-in for the API server, for the starts and tests: the audience endpoints (AudienceApi): named groups of accounts that content is shared with.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Audiences: /audience/create keeps one owned by the caller, /audience/update changes it (its owner
 * only), /audience/users/add puts accounts in it, /audience/get gives it with its account count and
 * the counts of the albums shared with it, /audience/search lists the matching ones.
 */
final class AudienceEndpoints {

    /** AudienceApi.createAudience. */
    static final String AUDIENCE_CREATE = "/audience/create";
    /** AudienceApi.getAudience. */
    static final String AUDIENCE_GET = "/audience/get";
    /** AudienceApi.getAudienceList. */
    static final String AUDIENCE_SEARCH = "/audience/search";
    /** AudienceApi.updateAudience. */
    static final String AUDIENCE_UPDATE = "/audience/update";
    /** AudienceApi.addUsers. */
    static final String AUDIENCE_USERS_ADD = "/audience/users/add";

    private AudienceEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(AUDIENCE_CREATE, r -> create(store, r));
        server.route(AUDIENCE_GET, r -> get(store, r));
        server.route(AUDIENCE_SEARCH, r -> search(store, r));
        server.route(AUDIENCE_UPDATE, r -> update(store, r));
        server.route(AUDIENCE_USERS_ADD, r -> addUsers(store, r));
    }

    private static JsonObject noAudience() {
        return Json.error("The audience cannot be found.", null);
    }

    static JsonObject create(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return AlbumEndpoints.notSignedIn();
        String name = r.str("name");
        if (name == null || name.trim().isEmpty()) return Json.error("A name is required.", null);
        if (r.bool("uniqueName", false) && byName(store, name) != null) return Json.error("That name is taken.", null);
        Store.Audience a = new Store.Audience();
        a.audienceId = store.nextId();
        a.ownerId = caller.accountId;
        apply(a, r);
        store.audiences.put(a.audienceId, a);
        return Json.wrapped(audience(store, a, false, null), "AUDIENCE");
    }

    static JsonObject update(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return AlbumEndpoints.notSignedIn();
        Store.Audience a = r.lng("audienceId") == null ? null : store.audiences.get(r.lng("audienceId"));
        if (a == null && caller.personalAudienceId != null && caller.personalAudienceId.equals(r.lng("audienceId"))) {
            // the caller's personal audience (its handle, a USER_MENTION audience) is kept once it is first set
            a = new Store.Audience();
            a.audienceId = caller.personalAudienceId;
            a.ownerId = caller.accountId;
            a.audienceType = "USER_MENTION";
            store.audiences.put(a.audienceId, a);
        }
        if (a == null) return noAudience();
        if (a.ownerId != caller.accountId) return Json.error("You do not have permission to change this audience.", null);
        String name = r.str("name");
        if (name != null && r.bool("uniqueName", false) && byName(store, name) != null && byName(store, name) != a) {
            return Json.error("That name is taken.", null);
        }
        apply(a, r);
        if (r.has("active")) a.active = r.bool("active", true);
        a.updated = System.currentTimeMillis();
        return Json.wrapped(audience(store, a, false, null), "AUDIENCE");
    }

    /** Puts the accounts in the audience (its owner, or an account adding itself). */
    static JsonObject addUsers(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) return AlbumEndpoints.notSignedIn();
        Store.Audience a = r.lng("audienceId") == null ? null : store.audiences.get(r.lng("audienceId"));
        if (a == null) return noAudience();
        List<Long> ids = r.longs("accountIds");
        if (ids.isEmpty()) return Json.error("No accounts.", null);
        if (a.ownerId != caller.accountId && !(ids.size() == 1 && ids.get(0) == caller.accountId)) {
            return Json.error("You do not have permission to change this audience.", null);
        }
        for (Long id : ids) {
            Store.Account who = store.accounts.get(id);
            if (who != null && !who.audienceIds.contains(a.audienceId)) who.audienceIds.add(a.audienceId);
        }
        return Json.ok();
    }

    static JsonObject get(Store store, Request r) {
        Store.Audience a = r.lng("audienceId") == null ? null : store.audiences.get(r.lng("audienceId"));
        if (a == null) return noAudience();
        return Json.wrapped(audience(store, a, r.bool("returnAccountCount", false) || r.bool("returnAlbumCount", false),
                r.bool("returnAlbumCount", false) ? r.list("albumTypesForCount") : null), "AUDIENCE");
    }

    /** The audiences whose name (or, with no keyword fields, name or description) holds the keyword; of the types asked. */
    static JsonObject search(Store store, Request r) {
        String keyword = r.str("keyword");
        boolean exact = r.bool("exactKeyword", false);
        List<String> fields = r.list("keywordFields");
        List<String> types = new ArrayList<>();
        for (String t : r.list("audienceTypes")) {
            for (String one : t.split(",")) if (!one.trim().isEmpty()) types.add(one.trim().toUpperCase(Locale.ROOT));
        }
        boolean activeOnly = r.bool("activeOnly", true);
        List<Store.Audience> found = new ArrayList<>();
        for (Store.Audience a : store.audiences.values()) {
            if (activeOnly && !a.active) continue;
            if (!types.isEmpty() && (a.audienceType == null || !types.contains(a.audienceType.toUpperCase(Locale.ROOT)))) continue;
            if (keyword != null && !keyword.isEmpty()) {
                boolean hit = matches(a.name, keyword, exact);
                if (!fields.contains("NAME")) hit = hit || matches(a.description, keyword, exact) || matches(a.searchTags, keyword, exact);
                if (!hit) continue;
            }
            found.add(a);
        }
        Comparator<Store.Audience> order = "CREATED".equals(r.str("sortField"))
                ? Comparator.comparingLong(a -> a.created)
                : Comparator.comparing(a -> a.name == null ? "" : a.name.toLowerCase(Locale.ROOT));
        if (r.bool("descending", false)) order = order.reversed();
        found.sort(order);
        List<JsonElement> items = new ArrayList<>();
        for (Store.Audience a : found) items.add(audience(store, a, true, null));
        Long start = r.lng("start");
        Long limit = r.lng("limit");
        return Json.list(items, start == null ? 0 : start.intValue(), limit == null ? 20 : limit.intValue());
    }

    private static boolean matches(String text, String keyword, boolean exact) {
        if (text == null) return false;
        return exact ? text.equalsIgnoreCase(keyword) : text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    private static Store.Audience byName(Store store, String name) {
        for (Store.Audience a : store.audiences.values()) if (a.active && name.equalsIgnoreCase(a.name)) return a;
        return null;
    }

    private static void apply(Store.Audience a, Request r) {
        if (r.str("name") != null) a.name = r.str("name");
        if (r.str("description") != null) a.description = r.str("description");
        if (r.str("audienceType") != null) a.audienceType = r.str("audienceType");
        if (r.str("visibility") != null) a.visibility = r.str("visibility");
        if (r.str("searchTags") != null) a.searchTags = r.str("searchTags");
        if (r.str("metaData") != null) a.metaData = r.str("metaData");
        if (r.str("associateType") != null) a.associateType = r.str("associateType");
        if (r.lng("associateId") != null) a.associateId = r.lng("associateId");
        if (r.str("associateDescription") != null) a.associateDescription = r.str("associateDescription");
        if (r.has("sendSuggestion")) a.sendSuggestion = r.bool("sendSuggestion", false);
        if (r.has("categoryIds")) {
            a.categoryIds.clear();
            a.categoryIds.addAll(r.longs("categoryIds"));
        }
    }

    /** An AudienceResponse; with counts, its account count and (for the album types asked, or all) its albums' counts. */
    static JsonObject audience(Store store, Store.Audience a, boolean counts, List<String> albumTypes) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.audienceId);
        o.addProperty("audienceId", a.audienceId);
        Json.put(o, "name", a.name);
        Json.put(o, "description", a.description);
        Json.put(o, "audienceType", a.audienceType);
        Json.put(o, "visibility", a.visibility);
        Json.put(o, "searchTags", a.searchTags);
        Json.put(o, "metaData", a.metaData);
        Json.put(o, "associateType", a.associateType);
        Json.put(o, "associateId", a.associateId);
        Json.put(o, "associateDescription", a.associateDescription);
        o.addProperty("sendSuggestion", a.sendSuggestion);
        o.addProperty("active", a.active);
        o.addProperty("ownerId", a.ownerId);
        Store.Account owner = store.accounts.get(a.ownerId);
        if (owner != null) o.add("owner", Json.accountShort(owner));
        JsonArray categories = new JsonArray();
        for (Long id : a.categoryIds) {
            Store.Category c = store.categories.get(id);
            if (c != null) categories.add(CategoryEndpoints.category(store, c));
        }
        o.add("categories", categories);
        if (counts) {
            o.addProperty("accountCount", store.members(a.audienceId).size());
            JsonObject byType = new JsonObject();
            for (Store.Album album : store.albums.values()) {
                if (!album.active || !album.audienceIds.contains(a.audienceId) || album.albumType == null) continue;
                if (albumTypes != null && !albumTypes.isEmpty() && albumTypes.stream().noneMatch(album.albumType::equalsIgnoreCase)) continue;
                long n = byType.has(album.albumType) ? byType.get(album.albumType).getAsLong() : 0;
                byType.addProperty(album.albumType, n + 1);
            }
            o.add("albumTypesCounts", byType);
        }
        return o;
    }
}
