// Stand-in for the API server, for the starts and tests: program (b)'s self-tagging (the Retrofit ServerAPI's tags/onboarding_self_tagging and users/self_tagging).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;

/**
 * The tags a user gives themself: every tag of the store by its group, marked "tagged" when the
 * caller (known by the bearer token) carries it (ResultsResponse&lt;TagForSignUp&gt;); and the choice saved:
 * in each group sent, the caller carries the tags sent and no others.
 */
final class SelfTaggingEndpoints {

    /** ServerAPI.getOnboardingSelfTaggingForEditProfile. */
    static final String OFFERED = "/tags/onboarding_self_tagging";
    /** ServerAPI.editAssignSelfTagging. */
    static final String SAVE = "/users/self_tagging";

    private SelfTaggingEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route("GET", OFFERED, r -> offered(store, caller(store, r)));
        server.route("PUT", SAVE, r -> save(store, caller(store, r), r));
    }

    private static Store.Account caller(Store store, Request r) {
        Store.Account a = store.caller(r);
        if (a == null) throw new IllegalStateException("Not signed in.");
        return a;
    }

    static JsonObject offered(Store store, Store.Account user) {
        JsonArray results = new JsonArray();
        for (Store.Tag t : store.tags.values()) {
            JsonObject group = new JsonObject();
            group.addProperty("id", t.groupId);
            group.addProperty("title", t.groupTitle);
            group.addProperty("order", t.order);
            group.addProperty("is_multiple", true);
            group.addProperty("show_on_profile", true);
            JsonObject o = new JsonObject();
            o.addProperty("tagId", t.tagId);
            o.addProperty("title", t.title);
            o.addProperty("order", t.order);
            o.addProperty("tagged", store.tagsOf(user.accountId).contains(t.tagId));
            o.add("tag_group", group);
            results.add(o);
        }
        return TagEndpoints.results(results);
    }

    static JsonObject save(Store store, Store.Account user, Request r) {
        List<Long> chosen = r.longs("tag_tagged_element_ids");
        List<Long> groups = r.longs("group_tag_ids");
        for (Long id : chosen) {
            if (!store.tags.containsKey(id)) throw new IllegalArgumentException("No such tag: " + id);
        }
        Set<Long> carried = store.tagsOf(user.accountId);
        carried.removeIf(id -> store.tags.containsKey(id) && groups.contains(store.tags.get(id).groupId));
        carried.addAll(chosen);
        return Json.ok();
    }
}
