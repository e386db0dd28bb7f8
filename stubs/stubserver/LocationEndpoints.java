// Stand-in for the API server, for the starts and tests: named places (LocationApi) and the people near a point (AccountApi's range search).
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The places the Store holds, those within the asked range of a point, nearest first (a keyword
 * narrows them by name); and the active accounts with a place within range of the caller's point,
 * grouped by that place as UserLocationListResponse items, with each one's relation to the caller.
 */
public final class LocationEndpoints {

    /** LocationApi.searchLocations. */
    static final String LOCATION_SEARCH = "/location/search";
    /** AccountApi.searchConnectionsByRangeAndName. */
    static final String ACCOUNT_SEARCH_RANGE = "/account/search/range";

    private LocationEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(LOCATION_SEARCH, r -> searchLocations(store, r));
        server.route(ACCOUNT_SEARCH_RANGE, r -> searchPeople(store, r));
    }

    /** Places within searchRange miles (5 unless asked) of the current (or picked map) point; unknown caller 1004. */
    static JsonObject searchLocations(Store store, Request r) {
        if (store.caller(r) == null) {
            return Json.error("An active account with that username cannot be found", "1004");
        }
        Double lat = r.dbl("selectedMapLatitude") != null ? r.dbl("selectedMapLatitude") : r.dbl("currentLatitude") != null ? r.dbl("currentLatitude") : r.dbl("latitude");
        Double lng = r.dbl("selectedMapLongitude") != null ? r.dbl("selectedMapLongitude") : r.dbl("currentLongitude") != null ? r.dbl("currentLongitude") : r.dbl("longitude");
        double range = r.dbl("searchRange") == null ? 5.0 : r.dbl("searchRange");
        String query = r.str("query") == null ? "" : r.str("query").trim().toLowerCase();
        String zip = r.str("zipCode");
        List<Store.Place> found = new ArrayList<>();
        for (Store.Place p : store.places.values()) {
            if (!query.isEmpty() && !p.name.toLowerCase().contains(query)) continue;
            if (zip != null && !zip.isEmpty() && !zip.equals(p.zip)) continue;
            if (lat != null && lng != null && miles(lat, lng, p.latitude, p.longitude) > range) continue;
            found.add(p);
        }
        if (lat != null && lng != null) {
            found.sort((a, b) -> Double.compare(miles(lat, lng, a.latitude, a.longitude), miles(lat, lng, b.latitude, b.longitude)));
        }
        List<JsonObject> items = new ArrayList<>();
        for (Store.Place p : found) {
            JsonObject o = new JsonObject();
            o.addProperty("locationId", p.locationId);
            o.addProperty("name", p.name);
            o.addProperty("type", p.type);
            o.addProperty("latitude", p.latitude);
            o.addProperty("longitude", p.longitude);
            Json.put(o, "zip", p.zip);
            if (lat != null && lng != null) o.addProperty("distanceMiles", String.format(java.util.Locale.US, "%.2f", miles(lat, lng, p.latitude, p.longitude)));
            items.add(o);
        }
        return Json.list(items, r.lng("start") == null ? 0 : r.lng("start").intValue(), r.lng("limit") == null ? 20 : r.lng("limit").intValue());
    }

    /**
     * Active accounts other than the caller that have a place within range miles of latitude/longitude
     * (the caller's own place when none is sent), whose name or username holds the keyword, nearest
     * first; unknown caller 1004.
     */
    static JsonObject searchPeople(Store store, Request r) {
        Store.Account me = store.caller(r);
        if (me == null) {
            return Json.error("An active account with that username cannot be found", "1004");
        }
        Double lat = r.dbl("latitude") != null ? r.dbl("latitude") : me.latitude;
        Double lng = r.dbl("longitude") != null ? r.dbl("longitude") : me.longitude;
        Double range = r.dbl("range");
        String k = r.str("keyword") == null ? "" : r.str("keyword").trim().toLowerCase();
        List<Store.Account> found = new ArrayList<>();
        for (Store.Account a : store.accounts.values()) {
            if (!a.active || a.accountId == me.accountId || a.latitude == null || a.longitude == null) continue;
            // the tag picker counts the people who carry the picked tags (audienceIds, any or "AND" all)
            List<Long> audiences = r.longs("audienceIds");
            boolean all = "AND".equalsIgnoreCase(r.str("audienceOperator"));
            if (!audiences.isEmpty() && !(all ? store.tagsOf(a.accountId).containsAll(audiences)
                    : audiences.stream().anyMatch(store.tagsOf(a.accountId)::contains))) continue;
            if (!k.isEmpty() && !a.display().toLowerCase().contains(k) && !(a.username != null && a.username.toLowerCase().contains(k))) continue;
            if (lat != null && lng != null && range != null && miles(lat, lng, a.latitude, a.longitude) > range) continue;
            found.add(a);
        }
        if (lat != null && lng != null) {
            found.sort((a, b) -> Double.compare(miles(lat, lng, a.latitude, a.longitude), miles(lat, lng, b.latitude, b.longitude)));
        }
        List<JsonObject> groups = new ArrayList<>();
        for (Store.Account a : found) {
            JsonObject user = new JsonObject();
            user.addProperty("accountId", a.accountId);
            Json.put(user, "accountType", a.accountType);
            user.addProperty("display", a.display());
            Json.put(user, "locationDisplay", a.locationDisplay);
            Json.put(user, "aboutUs", a.aboutUs);
            user.addProperty("latitude", a.latitude);
            user.addProperty("longitude", a.longitude);
            user.addProperty("distanceFromMe", lat == null || lng == null ? "0" : String.format(java.util.Locale.US, "%.2f", miles(lat, lng, a.latitude, a.longitude)));
            user.add("profileAvatar", Json.asset(a));
            Json.put(user, "personalAudienceId", a.personalAudienceId);
            Json.put(user, "personalAudienceName", a.personalAudienceName);
            user.addProperty("verifiedUser", a.verifiedUser);
            if (store.connection(me.accountId, a.accountId) != null || store.connection(a.accountId, me.accountId) != null) {
                user.add("connectionToMe", ConnectionEndpoints.connection(store, me, a));
            }
            JsonObject group = null;
            for (JsonObject g : groups) {
                if (g.get("latitude").getAsDouble() == a.latitude && g.get("longitude").getAsDouble() == a.longitude) group = g;
            }
            if (group == null) {
                group = new JsonObject();
                group.addProperty("latitude", a.latitude);
                group.addProperty("longitude", a.longitude);
                group.add("items", new com.google.gson.JsonArray());
                groups.add(group);
            }
            group.getAsJsonArray("items").add(user);
            group.addProperty("count", group.getAsJsonArray("items").size());
        }
        return Json.list(groups, r.lng("start") == null ? 0 : r.lng("start").intValue(), r.lng("limit") == null ? 20 : r.lng("limit").intValue());
    }

    /** Great-circle distance in miles. */
    static double miles(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
