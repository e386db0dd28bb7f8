// Stand-in for the API server, for the starts and tests: program (b)'s Retrofit ServerAPI calls of training (a lesson post opened).
package stubserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashSet;

/** PUT /posts/{post_id}/open_status keeps that the caller opened the training post (a "training_post" album). */
final class TrainingEndpoints {

    /** ServerAPI.postOpenStatus. */
    static final String OPEN_STATUS = "/posts/{post_id}/open_status";

    private TrainingEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route("PUT", OPEN_STATUS, r -> open(store, r));
    }

    /** An UpdateOpenStatusResponse; an unknown post is refused with an HTTP error, as the Retrofit client tells a failure. */
    static JsonObject open(Store store, Request r) {
        Long id = r.lng("post_id");
        Store.Album post = id == null ? null : store.albums.get(id);
        if (post == null || !"training_post".equals(post.albumType)) throw new IllegalArgumentException("No such post: " + r.str("post_id"));
        Store.Account caller = store.caller(r);
        if (caller != null) store.openedPosts.computeIfAbsent(caller.accountId, k -> new LinkedHashSet<>()).add(post.albumId);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }
}
