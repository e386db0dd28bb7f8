// Stand-in for the API server, for the starts and tests: the rankings (RankingApi) and program (b)'s virtual office.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Rankings: RankingApi.updateRankings adds to the caller's count of a rank type; the searches rank the
 * accounts by their counts (highest first). The ServerAPI virtual office answers a user's streaks: the
 * days in a row, up to today, on which any of the user's counts was raised, and the longest such run.
 */
final class RankingEndpoints {

    /** RankingApi.updateRankings. */
    static final String RANKING_UPDATE = "/ranking/update";
    /** RankingApi.getUserRank. */
    static final String RANKING_PERSONAL_SEARCH = "/ranking/personal/search";
    /** RankingApi.searchRankings. */
    static final String RANKING_SEARCH = "/ranking/search";
    /** ServerAPI.getVirtualOffice. */
    static final String VIRTUAL_OFFICE = "/users/{user_id}/virtual_office";
    /** ServerAPI.getTopUsers. */
    static final String USERS_TOP = "/users/top";

    private RankingEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(RANKING_UPDATE, r -> update(store, r));
        server.route(RANKING_PERSONAL_SEARCH, r -> personal(store, r));
        server.route(RANKING_SEARCH, r -> search(store, r));
        server.route("GET", VIRTUAL_OFFICE, r -> virtualOffice(store, r));
        server.route(USERS_TOP, r -> topUsers(store, r));
    }

    /** Adds "increment" (1 when none) to the caller's count of "rankType", today being one day of its streak. */
    static JsonObject update(Store store, Request r) {
        Store.Account caller = store.caller(r);
        String rankType = r.str("rankType");
        if (caller == null) return Json.error("No account for this request.", "1004");
        if (rankType == null || rankType.trim().isEmpty()) return Json.error("A rank type is required.", null);
        Store.Rank rank = store.rank(caller.accountId, rankType);
        if (rank == null) {
            rank = new Store.Rank();
            rank.accountId = caller.accountId;
            rank.rankType = rankType.trim();
            rank.appKey = r.str("appKey");
            store.ranks.add(rank);
        }
        Long increment = r.lng("increment");
        rank.count += increment == null ? 1 : increment;
        rank.byDay.merge(LocalDate.now(), increment == null ? 1 : increment, Long::sum);
        rank.updated = System.currentTimeMillis();
        return Json.ok();
    }

    /**
     * One account's ("accountId", else the caller's) rank in each asked rank type (each it holds when none
     * is asked) in the "sortField"'s period, as a RankPersonalFullResponse.
     */
    static JsonObject personal(Store store, Request r) {
        Store.Account account = store.caller(r);
        if (account == null) return Json.error("No account for this request.", "1004");
        List<String> types = r.list("rankType");
        if (types.isEmpty()) {
            for (Store.Rank k : store.ranks) {
                if (k.accountId == account.accountId && !types.contains(k.rankType)) types.add(k.rankType);
            }
        }
        JsonArray rankings = new JsonArray();
        for (String type : types) {
            Store.Rank own = store.rank(account.accountId, type);
            rankings.add(rank(store, account, type, own, r.str("sortField")));
        }
        JsonObject answer = Json.ok();
        answer.add("rankings", rankings);
        answer.add("owner", Json.accountShort(account));
        answer.addProperty("count", rankings.size());
        answer.addProperty("hasMoreResults", false);
        answer.addProperty("start", 0);
        answer.addProperty("limit", rankings.size());
        return answer;
    }

    /**
     * For each asked rank type (each held when none), the accounts holding it, highest count first (lowest
     * when "descending" is false), within "withinAccountIds" when given, a page at a time ("start",
     * "limit"), with the caller's own rank, as a RankFullResponse.
     */
    static JsonObject search(Store store, Request r) {
        Store.Account caller = store.caller(r);
        List<String> types = r.list("rankType");
        if (types.isEmpty()) {
            for (Store.Rank k : store.ranks) {
                if (!types.contains(k.rankType)) types.add(k.rankType);
            }
        }
        List<Long> within = r.longs("withinAccountIds");
        boolean descending = r.bool("descending", true);
        int start = r.lng("start") == null ? 0 : Math.max(0, r.lng("start").intValue());
        int limit = r.lng("limit") == null ? 20 : r.lng("limit").intValue();
        JsonArray rankings = new JsonArray();
        for (String type : types) {
            List<Store.Rank> held = ranked(store, type, r.str("sortField"));
            held.removeIf(k -> !within.isEmpty() && !within.contains(k.accountId));
            if (!descending) java.util.Collections.reverse(held);
            JsonArray items = new JsonArray();
            for (int i = start; i < held.size() && (limit <= 0 || items.size() < limit); i++) {
                Store.Rank k = held.get(i);
                Store.Account a = store.accounts.get(k.accountId);
                if (a != null) items.add(rank(store, a, type, k, r.str("sortField")));
                if (a != null) items.get(items.size() - 1).getAsJsonObject().addProperty("rank", String.valueOf(i + 1));
            }
            JsonObject list = new JsonObject();
            list.addProperty("rankType", type);
            list.addProperty("start", start);
            list.addProperty("limit", limit);
            list.addProperty("count", items.size());
            list.addProperty("hasMoreResults", start + items.size() < held.size());
            list.add("items", items);
            if (caller != null) {
                Store.Rank own = store.rank(caller.accountId, type);
                JsonObject userRank = rank(store, caller, type, own, r.str("sortField"));
                list.add("userRank", userRank);
            }
            rankings.add(list);
        }
        JsonObject answer = Json.ok();
        answer.add("rankings", rankings);
        if (caller != null) answer.add("owner", Json.accountShort(caller));
        return answer;
    }

    /** The user's streaks over all the user's counts (VirtualOfficeResponse); an unknown user is an HTTP error. */
    static JsonObject virtualOffice(Store store, Request r) {
        Long userId = r.lng("user_id");
        if (userId == null || !store.accounts.containsKey(userId)) {
            throw new IllegalArgumentException("The user cannot be found.");
        }
        java.util.TreeSet<LocalDate> days = new java.util.TreeSet<>();
        for (Store.Rank k : store.ranks) {
            if (k.accountId == userId) days.addAll(k.byDay.keySet());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("streakCount", streak(days));
        answer.addProperty("streakBestCount", best(days));
        return answer;
    }

    /**
     * The users with the most counted in the period ("last24h": today, "thismonth", else all time) of the
     * rank type named by "statistic_type" (of all types when none), who hold the "tags" (comma-separated
     * ids; all of them with "tag_operator" AND, any otherwise), best first, one page ("page" from 1,
     * "limit"), as a ResultsResponse of UserEntity ("leaderboard_points" their value).
     */
    static JsonObject topUsers(Store store, Request r) {
        String period = r.str("period");
        String field = "last24h".equals(period) ? "DAILY_COUNT" : "thismonth".equals(period) ? "MONTHLY_COUNT" : null;
        String type = r.str("statistic_type");
        List<String> tags = r.list("tags");
        boolean all = "AND".equalsIgnoreCase(r.str("tag_operator"));
        java.util.Map<Long, Long> points = new java.util.LinkedHashMap<>();
        for (Store.Rank k : store.ranks) {
            if (type != null && !k.rankType.equalsIgnoreCase(type)) continue;
            long v = value(k, field);
            if (v > 0) points.merge(k.accountId, v, Long::sum);
        }
        List<Long> ids = new ArrayList<>(points.keySet());
        ids.removeIf(id -> {
            Store.Account a = store.accounts.get(id);
            if (a == null || !a.active) return true;
            if (tags.isEmpty()) return false;
            return all ? !a.tags.containsAll(tags) : tags.stream().noneMatch(a.tags::contains);
        });
        ids.sort((a, b) -> Long.compare(points.get(b), points.get(a)));
        int limit = r.lng("limit") == null || r.lng("limit") <= 0 ? 20 : r.lng("limit").intValue();
        int page = r.lng("page") == null ? 1 : Math.max(1, r.lng("page").intValue());
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * limit; i < ids.size() && results.size() < limit; i++) {
            Store.Account a = store.accounts.get(ids.get(i));
            JsonObject u = new JsonObject();
            u.addProperty("user_id", String.valueOf(a.accountId));
            u.addProperty("id", a.accountId);
            Json.put(u, "first_name", a.firstName);
            Json.put(u, "last_name", a.lastName);
            Json.put(u, "email", a.emailAddress);
            Json.put(u, "image_name_small", a.imageUrl);
            u.addProperty("leaderboard_points", String.valueOf(points.get(a.accountId)));
            results.add(u);
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        answer.addProperty("count", ids.size());
        if (page * limit < ids.size()) answer.addProperty("next", String.valueOf(page + 1));
        return answer;
    }

    /**
     * The holders of a rank type with a value in the sort field's period ("DAILY_COUNT": today,
     * "WEEKLY...": the last 7 days, "MONTHLY...": this month, streaks; any other: all time), highest first.
     */
    private static List<Store.Rank> ranked(Store store, String type, String sortField) {
        List<Store.Rank> held = new ArrayList<>();
        for (Store.Rank k : store.ranks) {
            if (k.rankType.equalsIgnoreCase(type) && (sortField == null || value(k, sortField) > 0)) held.add(k);
        }
        held.sort((a, b) -> {
            long va = value(a, sortField), vb = value(b, sortField);
            return va != vb ? Long.compare(vb, va) : Long.compare(a.updated, b.updated);
        });
        return held;
    }

    /** A holder's value in the sort field (its all-time count when the field names no period). */
    static long value(Store.Rank k, String sortField) {
        String f = sortField == null ? "" : sortField.toUpperCase();
        LocalDate today = LocalDate.now();
        LocalDate from;
        if (f.startsWith("DAILY")) from = today;
        else if (f.startsWith("WEEKLY")) from = today.minusDays(6);
        else if (f.startsWith("MONTHLY")) from = today.withDayOfMonth(1);
        else if (f.equals("STREAK_COUNT")) return streak(new java.util.TreeSet<>(k.byDay.keySet()));
        else if (f.equals("STREAK_BEST_COUNT")) return best(new java.util.TreeSet<>(k.byDay.keySet()));
        else return k.count;
        long sum = 0;
        for (Long v : k.byDay.tailMap(from, true).values()) sum += v;
        return sum;
    }

    /**
     * A RankResponse: the account's count of the type in the sort field's period (all time for the
     * streaks and the fields that name no period), its place in the sort field's order ("" when it has none).
     */
    private static JsonObject rank(Store store, Store.Account a, String type, Store.Rank own, String sortField) {
        JsonObject o = new JsonObject();
        o.addProperty("rankType", type);
        boolean streak = sortField != null && sortField.toUpperCase().startsWith("STREAK");
        long count = own == null ? 0 : streak ? own.count : value(own, sortField);
        o.addProperty("countValue", count);
        o.addProperty("scoreValue", count);
        o.addProperty("timeValue", 0);
        int place = own == null ? -1 : ranked(store, type, sortField).indexOf(own);
        o.addProperty("rank", place < 0 ? "" : String.valueOf(place + 1));
        o.addProperty("streakCount", own == null ? 0 : streak(new java.util.TreeSet<>(own.byDay.keySet())));
        o.addProperty("streakBestCount", own == null ? 0 : best(new java.util.TreeSet<>(own.byDay.keySet())));
        if (own != null) o.addProperty("updated", own.updated);
        o.add("owner", Json.accountShort(a));
        // actions list: the leaderboard of this rank type
        for (Store.Leaderboard l : store.leaderboards.values()) {
            if (l.active && type.equalsIgnoreCase(l.rankType)) {
                o.add("associatedLeaderboard", LeaderboardEndpoints.leaderboard(store, l));
                break;
            }
        }
        return o;
    }

    /** Days in a row ending today (or yesterday, when today has none yet). */
    private static long streak(java.util.TreeSet<LocalDate> days) {
        LocalDate day = LocalDate.now();
        if (!days.contains(day)) day = day.minusDays(1);
        long n = 0;
        while (days.contains(day)) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    /** The longest run of days in a row. */
    private static long best(java.util.TreeSet<LocalDate> days) {
        long best = 0, run = 0;
        LocalDate previous = null;
        for (LocalDate d : days) {
            run = previous != null && previous.plusDays(1).equals(d) ? run + 1 : 1;
            best = Math.max(best, run);
            previous = d;
        }
        return best;
    }
}
