// Stand-in for the API server, for the starts and tests: program (b)'s Retrofit ServerAPI calls of tags (a user's tag lists, assigning tags, the users a set of tags targets).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;

/** The tags of each kind with what a user carries, tags given and taken, and the users that tags target. */
final class TagEndpoints {

    /** ServerAPI.getIdentityTags, getLocalTags, getBehaviorTags: "/users/{user_id}/tags/" + the kind. */
    static final String[] KINDS = {"identity", "local", "behavior"};
    /** The category each kind's tags are shown under (the tag screens' tabs). */
    static final String[] CATEGORIES = {"Identity", "Location", "Behavior"};
    /** ServerAPI.callAssignTag. */
    static final String ASSIGN = "/tags/assign";
    /** ServerAPI.callUnassignTag. */
    static final String UNASSIGN = "/tags/unassign";
    /** ServerAPI.getTargetUsers. */
    static final String TARGET_USERS = "/users/{user_id}/target_users";
    /** program (a)'s interests (the curated tags): the app config's userProfileInterestsAssetUrl points here. */
    static final String CURATED = "/tags/curated";

    private TagEndpoints() {
    }

    static void register(StubServer server, Store store) {
        for (int i = 0; i < KINDS.length; i++) {
            String kind = KINDS[i];
            String category = CATEGORIES[i];
            server.route("GET", "/users/{user_id}/tags/" + kind, r -> tags(store, user(store, r), kind, category));
        }
        server.route(ASSIGN, r -> assign(store, r, true));
        server.route(UNASSIGN, r -> assign(store, r, false));
        server.route("GET", TARGET_USERS, r -> targetUsers(store, r));
        server.route(CURATED, r -> curated(store));
        // the people who carry a tag (tag details)
        server.route("GET", TAG_USERS, r -> tagUsers(store, r));
        // the tags another user (or group, page) carries, seen by the caller
        server.route("GET", TAGS_WITH, r -> tagsWith(store, r));
    }

    /** ServerAPI.getTagsWithMe (a profile's tags): "/users/{user_id}/tags_with/{other_user_id}". */
    static final String TAGS_WITH = "/users/{user_id}/tags_with/{other_user_id}";

    /**
     * The tags the other carries, as ResultsResponse&lt;Tags&gt; in the shape of a kind's list ("tagged":
     * whether the path's user carries it too).
     */
    static JsonObject tagsWith(Store store, Request r) {
        Store.Account me = user(store, r);
        Long other = r.lng("other_user_id");
        Set<Long> carried = other == null ? java.util.Collections.emptySet()
                : store.tagsOfUser.getOrDefault(other, java.util.Collections.emptySet());
        JsonArray results = new JsonArray();
        for (int i = 0; i < KINDS.length; i++) {
            for (com.google.gson.JsonElement tag : tags(store, me, KINDS[i], CATEGORIES[i]).getAsJsonArray("results")) {
                if (carried.contains(tag.getAsJsonObject().get("tagId").getAsLong())) results.add(tag);
            }
        }
        return results(results);
    }

    /** ServerAPI.getUsers (TagDetailsPresenter): "/users/{user_id}/tags/{tag_id}/users". */
    static final String TAG_USERS = "/users/{user_id}/tags/{tag_id}/users";

    /** The active users that carry the path's tag, as GetTagUsersResponse (one page); an unknown tag is refused. */
    static JsonObject tagUsers(Store store, Request r) {
        user(store, r);
        Long tag = r.lng("tag_id");
        if (tag == null || !store.tags.containsKey(tag) && !store.audiences.containsKey(tag)) // a curated audience is a tag too
            throw new IllegalArgumentException("No such tag: " + r.str("tag_id"));
        JsonArray results = new JsonArray();
        for (Store.Account a : store.accounts.values()) {
            if (a.active && store.tagsOf(a.accountId).contains(tag)) results.add(userEntity(a));
        }
        return results(results);
    }

    /** The account of the path's user_id; an unknown one is refused with an HTTP error, as the Retrofit client tells a failure. */
    private static Store.Account user(Store store, Request r) {
        Long id = r.lng("user_id");
        Store.Account a = id == null ? null : store.accounts.get(id);
        if (a == null) throw new IllegalArgumentException("No such user: " + r.str("user_id"));
        return a;
    }

    /**
     * The tags as program (a)'s TagResponse: a tab for each kind's category, and in "audience_ids" each group as a
     * top-level tag (its hierarchy lists its tags as children) followed by its tags (each naming its group as parent).
     */
    static JsonObject curated(Store store) {
        JsonArray tabs = new JsonArray();
        JsonArray ids = new JsonArray();
        java.util.Map<Long, JsonArray> children = new java.util.LinkedHashMap<>();
        Set<String> tabNames = new java.util.HashSet<>();
        for (Store.Tag t : store.tags.values()) {
            // the tab (its name is the heading the interest screens show) is the category of the tag's kind
            String tab = CATEGORIES[java.util.Arrays.asList(KINDS).indexOf(t.type)];
            if (tabNames.add(tab)) {
                tabs.add(curatedItem(t.groupId, tab, t.order, null));
                tabs.get(tabs.size() - 1).getAsJsonObject().addProperty("tab_name", tab);
            }
            if (!children.containsKey(t.groupId)) {
                children.put(t.groupId, new JsonArray());
                JsonObject group = curatedItem(t.groupId, t.groupTitle, t.order, tab);
                JsonObject hierarchy = new JsonObject();
                hierarchy.add("children_ids", children.get(t.groupId));
                JsonArray h = new JsonArray();
                h.add(hierarchy);
                group.add("heirarchy", h);
                ids.add(group);
            }
            JsonObject child = new JsonObject();
            child.addProperty("id", t.tagId);
            children.get(t.groupId).add(child);
            JsonObject tag = curatedItem(t.tagId, t.title, t.order, tab);
            JsonObject parent = new JsonObject();
            parent.addProperty("id", t.groupId);
            JsonObject hierarchy = new JsonObject();
            hierarchy.add("parent", parent);
            JsonArray h = new JsonArray();
            h.add(hierarchy);
            tag.add("heirarchy", h);
            ids.add(tag);
        }
        JsonObject o = new JsonObject();
        o.add("categories", new JsonArray());
        o.add("tabs", tabs);
        o.add("audience_ids", ids);
        return o;
    }

    private static JsonObject curatedItem(long id, String title, int order, String tab) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("titleDefault", title);
        o.addProperty("order", order);
        o.addProperty("is_published", true);
        o.addProperty("show_on_onboarding", true);
        o.addProperty("show_on_profile", true);
        o.addProperty("show_on_tags", true);
        if (tab != null) o.addProperty("shown_in_tab", tab);
        return o;
    }

    /**
     * Every tag of the kind, as ResultsResponse&lt;Tags&gt;: smart tags of the kind's category, with "tagged"
     * (whether the user carries it) and "userCount" (how many users carry it).
     */
    static JsonObject tags(Store store, Store.Account user, String kind, String category) {
        JsonArray results = new JsonArray();
        for (Store.Tag t : store.tags.values()) {
            if (!kind.equals(t.type)) continue;
            int count = 0;
            for (Set<Long> carried : store.tagsOfUser.values()) {
                if (carried.contains(t.tagId)) count++;
            }
            JsonObject group = new JsonObject();
            group.addProperty("id", t.groupId);
            group.addProperty("title", t.groupTitle);
            group.addProperty("order", t.order);
            JsonObject o = new JsonObject();
            o.addProperty("tagId", t.tagId);
            o.addProperty("title", t.title);
            o.addProperty("type", "smart_tag");
            JsonObject tagCategory = new JsonObject();
            tagCategory.addProperty("title", category);
            tagCategory.addProperty("hashkey", kind);
            o.add("tag_category", tagCategory);
            o.addProperty("order", t.order);
            o.addProperty("tagged", store.tagsOf(user.accountId).contains(t.tagId));
            o.addProperty("userCount", count);
            o.add("tag_group", group);
            results.add(o);
        }
        return results(results);
    }

    /**
     * Gives (or takes) tags: AssignTagRequest's tag_ids to each of its user_ids, or UnassignTagRequest's
     * tag_id from its user_id. Unknown users or tags are refused.
     */
    static JsonObject assign(Store store, Request r, boolean give) {
        List<Long> users = give ? r.longs("user_ids") : r.longs("user_id");
        List<Long> tagIds = give ? r.longs("tag_ids") : r.longs("tag_id");
        if (users.isEmpty() || tagIds.isEmpty()) throw new IllegalArgumentException("No users or no tags.");
        for (Long u : users) {
            if (!store.accounts.containsKey(u)) throw new IllegalArgumentException("No such user: " + u);
        }
        for (Long t : tagIds) {
            if (!store.tags.containsKey(t)) throw new IllegalArgumentException("No such tag: " + t);
        }
        for (Long u : users) {
            if (give) store.tagsOf(u).addAll(tagIds);
            else store.tagsOf(u).removeAll(tagIds);
        }
        return Json.ok();
    }

    /**
     * The other users that carry all ("AND") or any ("OR") of the comma-separated tags, as
     * GetTargetUsersResponse (UserEntity's fields); no tags targets everyone. The stand-in keeps no
     * friendships, so allow_no_friend changes nothing.
     */
    static JsonObject targetUsers(Store store, Request r) {
        Store.Account me = user(store, r);
        List<Long> wanted = r.longs("tags");
        boolean all = !"OR".equalsIgnoreCase(r.str("tag_operator"));
        JsonArray results = new JsonArray();
        for (Store.Account a : store.accounts.values()) {
            if (a.accountId == me.accountId || !a.active) continue;
            Set<Long> carried = store.tagsOf(a.accountId);
            boolean match = wanted.isEmpty() || (all ? carried.containsAll(wanted) : wanted.stream().anyMatch(carried::contains));
            if (match) results.add(userEntity(a));
        }
        return results(results);
    }

    /** An account in UserEntity's fields. */
    static JsonObject userEntity(Store.Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", String.valueOf(a.accountId));
        // the account to add to a chat album (ChatManagerV3 adds the people by it; AlbumEndpoints.change)
        o.addProperty("connection_id", a.accountId);
        o.addProperty("first_name", a.firstName);
        o.addProperty("last_name", a.lastName);
        o.addProperty("email", a.emailAddress);
        o.addProperty("accountType", a.accountType);
        return o;
    }

    /** A ResultsResponse: "results", "count" and "next" (every list here is one page). */
    static JsonObject results(JsonArray results) {
        JsonObject o = new JsonObject();
        o.add("results", results);
        o.addProperty("count", results.size());
        o.add("next", JsonNull.INSTANCE);
        return o;
    }
}
