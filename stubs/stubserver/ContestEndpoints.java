// Stand-in for the API server, for the starts and tests: program (b)'s selfie (voting) contests (the Retrofit ServerAPI's selfie_contests).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Selfie contests: the list of contests (with the seconds each has left), a contest's photos newest first a
 * page at a time, and the caller's own photos in it (a VotingContest, SelfieContestPhoto "results" page as
 * ResultsResponse reads it); a member's vote on a photo (counted once, taken back by the unvote) and the
 * member's photo entered in the contest (its file kept as an asset, answered as a ResultResponse, and told to
 * every connected client by the socket's "upload-selfie-photo" event, as UploadPhotoEventModel reads it).
 */
final class ContestEndpoints {

    static final String CONTESTS = "/selfie_contests";
    static final String PHOTOS = "/selfie_contests/{contest_id}/photos";
    static final String MY_PHOTOS = "/selfie_contests/{contest_id}/my_photos";
    static final String WINNERS = "/selfie_contests/{contest_id}/winners";
    static final String VOTE = "/selfie_contests/{contest_id}/photos/{photo_id}/vote";
    static final int PAGE_SIZE = 20;

    private ContestEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route("GET", CONTESTS, r -> {
            JsonArray items = new JsonArray();
            synchronized (store) {
                for (Store.SelfieContest c : store.selfieContests.values()) items.add(contest(c));
            }
            return page(items, false);
        });
        server.route("GET", PHOTOS, r -> photos(store, r, null));
        server.route("GET", MY_PHOTOS, r -> {
            // program (b)'s ServerAPI sends no session when it holds no access token: such a caller has no photos
            Store.Account caller = store.caller(r);
            return photos(store, r, caller == null ? -1L : caller.accountId);
        });
        // ---- winners
        server.route("GET", WINNERS, r -> winners(store, r));
        // ---- end of winners
        server.route("POST", VOTE, r -> vote(store, r, true));
        server.route("DELETE", VOTE, r -> vote(store, r, false));
        server.route("POST", PHOTOS, r -> upload(server, store, r));
    }

    /** The caller's vote on the contest's photo, counted once, or taken back; answers the photo. */
    static JsonObject vote(Store store, Request r, boolean voted) {
        Store.Account caller = member(store, r);
        long contestId = contestId(store, r);
        for (Store.SelfiePhoto p : store.selfiePhotos) {
            if (p.contestId == contestId && String.valueOf(p.id).equals(r.str("photo_id"))) {
                if (voted) p.voters.add(caller.accountId);
                else p.voters.remove(caller.accountId);
                return photo(store, p, caller);
            }
        }
        throw new StubServer.Failure(404, Json.error("No such photo.", null));
    }

    /** The caller's photo entered in the contest: its file (part "file") kept as a chat photo's is, served back under /media/. */
    static JsonObject upload(StubServer server, Store store, Request r) {
        Store.Account caller = member(store, r);
        long contestId = contestId(store, r);
        JsonObject kept = ChatRoomEndpoints.upload(store, r);
        if (!kept.has("asset")) throw new StubServer.Failure(400, kept);
        Store.SelfiePhoto p = new Store.SelfiePhoto();
        p.id = store.nextId();
        p.contestId = contestId;
        p.accountId = caller.accountId;
        p.imagePath = "http://" + r.header("host") + AssetEndpoints.MEDIA;
        p.imageName = kept.getAsJsonObject("asset").get("asset_id").getAsString();
        store.selfiePhotos.add(p);
        JsonObject o = new JsonObject();
        o.add("result", photo(store, p, caller));
        if (server.sockets() != null) {
            JsonObject event = new JsonObject();
            event.addProperty("id", String.valueOf(contestId));
            event.add("photo", photo(store, p, null));
            server.sockets().emitAll("upload-selfie-photo", new com.google.gson.Gson().fromJson(event, java.util.Map.class));
        }
        return o;
    }

    private static Store.Account member(Store store, Request r) {
        Store.Account caller = store.caller(r);
        if (caller == null) throw new StubServer.Failure(401, AlbumEndpoints.notSignedIn());
        return caller;
    }

    private static long contestId(Store store, Request r) {
        Long contestId = r.lng("contest_id");
        if (contestId == null || !store.selfieContests.containsKey(contestId)) {
            throw new StubServer.Failure(404, Json.error("No such contest.", null));
        }
        return contestId;
    }

    /** The contest's photos (of one account, or all), newest first, the page asked for (from 1). */
    static JsonObject photos(Store store, Request r, Long accountId) {
        Long contestId = r.lng("contest_id");
        if (contestId == null || !store.selfieContests.containsKey(contestId)) {
            throw new IllegalArgumentException("No such contest: " + r.str("contest_id"));
        }
        Store.Account caller = store.caller(r);
        List<Store.SelfiePhoto> chosen = new ArrayList<>();
        synchronized (store) {
            for (Store.SelfiePhoto p : store.selfiePhotos) {
                if (p.contestId == contestId && (accountId == null || p.accountId == accountId)) chosen.add(0, p);
            }
        }
        Long asked = r.lng("page");
        int page = asked == null || asked < 1 ? 1 : asked.intValue();
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(chosen.size(), page * PAGE_SIZE); i++) {
            items.add(photo(store, chosen.get(i), caller));
        }
        JsonObject o = page(items, chosen.size() > page * PAGE_SIZE);
        o.addProperty("count", chosen.size());
        return o;
    }

    /** The contest's winners: its photos that got votes, the most voted first (the newer first on a tie), one page. */
    static JsonObject winners(Store store, Request r) {
        Long contestId = r.lng("contest_id");
        if (contestId == null || !store.selfieContests.containsKey(contestId)) {
            throw new IllegalArgumentException("No such contest: " + r.str("contest_id"));
        }
        Store.Account caller = store.caller(r);
        List<Store.SelfiePhoto> chosen = new ArrayList<>();
        synchronized (store) {
            for (Store.SelfiePhoto p : store.selfiePhotos) {
                if (p.contestId == contestId && !p.voters.isEmpty()) chosen.add(0, p);
            }
        }
        chosen.sort((a, b) -> b.voters.size() - a.voters.size());
        JsonArray items = new JsonArray();
        for (int i = 0; i < Math.min(chosen.size(), PAGE_SIZE); i++) items.add(photo(store, chosen.get(i), caller));
        JsonObject o = page(items, chosen.size() > PAGE_SIZE);
        o.addProperty("count", chosen.size());
        return o;
    }

    static JsonObject contest(Store.SelfieContest c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(c.id));
        o.addProperty("title", c.title);
        o.addProperty("is_closed", c.closed);
        o.addProperty("show_countdown", c.showCountdown);
        o.addProperty("bg_color", c.bgColor);
        o.addProperty("remaining_time", Math.max(0, (c.endsAt - System.currentTimeMillis()) / 1000));
        return o;
    }

    static JsonObject photo(Store store, Store.SelfiePhoto p, Store.Account caller) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(p.id));
        o.addProperty("image_path", p.imagePath);
        o.addProperty("image_name", p.imageName);
        o.addProperty("votes", p.voters.size());
        o.addProperty("voted", caller != null && p.voters.contains(caller.accountId));
        Store.Account a = store.accounts.get(p.accountId);
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(p.accountId));
        if (a != null) {
            user.addProperty("first_name", a.firstName);
            user.addProperty("last_name", a.lastName);
        }
        o.add("user", user);
        return o;
    }

    private static JsonObject page(JsonArray items, boolean more) {
        JsonObject o = new JsonObject();
        o.add("results", items);
        o.addProperty("count", items.size());
        if (more) o.addProperty("next", "more");
        return o;
    }
}
