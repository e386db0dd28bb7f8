// Stand-in for the API server, for the starts and tests: the category endpoints (CategoryApi): the application's category tree.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Categories: /category/create adds one (under a parent when "parentCategoryId" is sent), /category/update
 * changes it, /category/delete removes it with what is under it, /category/get gives one and
 * /category/search lists the children of "categoryId" (all depths with "searchDepth" above 1; the roots
 * with "rootOnly"), holding "keyword" (the whole name with "exactMatch"). Creating, changing and removing
 * take the application's owner (an executive account).
 */
final class CategoryEndpoints {

    /** CategoryApi.createCategory. */
    static final String CATEGORY_CREATE = "/category/create";
    /** CategoryApi.updateCategory. */
    static final String CATEGORY_UPDATE = "/category/update";
    /** CategoryApi.deleteCategory. */
    static final String CATEGORY_DELETE = "/category/delete";
    /** CategoryApi.getCategory. */
    static final String CATEGORY_GET = "/category/get";
    /** CategoryApi.searchCategories. */
    static final String CATEGORY_SEARCH = "/category/search";

    private CategoryEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(CATEGORY_CREATE, r -> create(store, r));
        server.route(CATEGORY_UPDATE, r -> update(store, r));
        server.route(CATEGORY_DELETE, r -> delete(store, r));
        server.route(CATEGORY_GET, r -> get(store, r));
        server.route(CATEGORY_SEARCH, r -> search(store, r));
    }

    private static JsonObject noCategory() {
        return Json.error("The category cannot be found.", null);
    }

    private static JsonObject notAllowed(Store.Account caller) {
        return caller == null ? AlbumEndpoints.notSignedIn() : Json.error("You do not have permission to change categories.", null);
    }

    static JsonObject create(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null || !Json.isAdmin(caller)) return notAllowed(caller);
        String name = r.str("name");
        if (name == null || name.trim().isEmpty()) return Json.error("A name is required.", null);
        Long parent = r.lng("parentCategoryId");
        if (parent != null && !store.categories.containsKey(parent)) return noCategory();
        Store.Category c = new Store.Category();
        c.categoryId = store.nextId();
        c.parentId = parent;
        apply(c, r);
        store.categories.put(c.categoryId, c);
        return Json.wrapped(category(store, c), "CATEGORY");
    }

    static JsonObject update(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null || !Json.isAdmin(caller)) return notAllowed(caller);
        Store.Category c = r.lng("categoryId") == null ? null : store.categories.get(r.lng("categoryId"));
        if (c == null) return noCategory();
        Long parent = r.lng("parentCategoryId");
        if (parent != null) {
            if (!store.categories.containsKey(parent) || parent == c.categoryId) return noCategory();
            c.parentId = parent;
        }
        apply(c, r);
        if (r.has("active")) c.active = r.bool("active", true);
        c.updated = System.currentTimeMillis();
        return Json.wrapped(category(store, c), "CATEGORY");
    }

    static JsonObject delete(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null || !Json.isAdmin(caller)) return notAllowed(caller);
        Store.Category c = r.lng("categoryId") == null ? null : store.categories.get(r.lng("categoryId"));
        if (c == null) return noCategory();
        List<Long> gone = new ArrayList<>();
        gone.add(c.categoryId);
        for (int i = 0; i < gone.size(); i++) {
            for (Store.Category child : store.categories.values()) {
                if (child.parentId != null && child.parentId.equals(gone.get(i))) gone.add(child.categoryId);
            }
        }
        store.categories.keySet().removeAll(gone);
        return Json.ok();
    }

    static JsonObject get(Store store, Request r) {
        Store.Category c = r.lng("categoryId") == null ? null : store.categories.get(r.lng("categoryId"));
        if (c == null) return noCategory();
        return Json.wrapped(category(store, c), "CATEGORY");
    }

    static JsonObject search(Store store, Request r) {
        Long under = r.lng("categoryId");
        if (under != null && !store.categories.containsKey(under)) return noCategory();
        boolean rootOnly = r.bool("rootOnly", false);
        int depth = r.lng("searchDepth") == null ? 1 : Math.max(1, r.lng("searchDepth").intValue());
        String keyword = r.str("keyword");
        boolean exact = r.bool("exactMatch", false);
        boolean activeOnly = r.bool("activeOnly", true);
        List<Store.Category> found = new ArrayList<>();
        for (Store.Category c : store.categories.values()) {
            if (activeOnly && !c.active) continue;
            if (rootOnly && c.parentId != null) continue;
            if (under != null) {
                int d = depthBelow(store, c, under);
                if (d < 1 || d > depth) continue;
            }
            if (keyword != null && !keyword.isEmpty()) {
                String name = c.name == null ? "" : c.name;
                boolean hit = exact ? name.equalsIgnoreCase(keyword)
                        : name.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))
                        || (c.searchTags != null && c.searchTags.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT)));
                if (!hit) continue;
            }
            found.add(c);
        }
        String sort = r.str("sortField");
        Comparator<Store.Category> order = "ID".equals(sort) || "CREATED".equals(sort)
                ? Comparator.comparingLong(c -> c.categoryId)
                : Comparator.comparing(c -> c.name == null ? "" : c.name.toLowerCase(Locale.ROOT));
        if (r.bool("descending", false)) order = order.reversed();
        found.sort(order);
        List<JsonElement> items = new ArrayList<>();
        for (Store.Category c : found) items.add(category(store, c));
        Long start = r.lng("start");
        Long limit = r.lng("limit");
        return Json.list(items, start == null ? 0 : start.intValue(), limit == null ? 20 : limit.intValue());
    }

    /** How many levels the category sits below the ancestor (0 when it is not below it). */
    private static int depthBelow(Store store, Store.Category c, long ancestor) {
        int d = 0;
        Store.Category at = c;
        while (at != null && at.parentId != null && d < 64) {
            d++;
            if (at.parentId == ancestor) return d;
            at = store.categories.get(at.parentId);
        }
        return 0;
    }

    private static void apply(Store.Category c, Request r) {
        if (r.str("name") != null) c.name = r.str("name");
        if (r.str("description") != null) c.description = r.str("description");
        if (r.str("type") != null) c.type = r.str("type");
        if (r.str("metaData") != null) c.metaData = r.str("metaData");
        if (r.str("searchTags") != null) c.searchTags = r.str("searchTags");
        if (r.lng("assetId") != null) c.assetId = r.lng("assetId");
    }

    /** A CategoryResponse. */
    static JsonObject category(Store store, Store.Category c) {
        JsonObject o = new JsonObject();
        o.addProperty("categoryId", c.categoryId);
        o.addProperty("id", c.categoryId);
        Json.put(o, "name", c.name);
        Json.put(o, "display", c.name);
        Json.put(o, "description", c.description);
        Json.put(o, "type", c.type);
        Json.put(o, "metaData", c.metaData);
        o.addProperty("active", c.active);
        Json.put(o, "parentId", c.parentId);
        Store.Category parent = c.parentId == null ? null : store.categories.get(c.parentId);
        if (parent != null) Json.put(o, "parentName", parent.name);
        long children = store.categories.values().stream().filter(x -> x.parentId != null && x.parentId == c.categoryId).count();
        o.addProperty("subCategoryCount", children);
        if (c.assetId != null) {
            JsonObject asset = new JsonObject();
            asset.addProperty("assetId", c.assetId);
            o.add("asset", asset);
        }
        return o;
    }
}
