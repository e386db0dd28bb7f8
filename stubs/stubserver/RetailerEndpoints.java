// Stand-in for the API server, for the starts and tests: retailer locations (RetailerLocationApi) of the marketplace.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The retailer locations that the Store holds: one by its id, and those in the asked range of the
 * asked point (nearest first), each with the offers held there.
 */
public final class RetailerEndpoints {

    /** RetailerLocationApi.getRetailerLocation. */
    static final String LOCATION_GET = "/retailer/location/get";
    /** RetailerLocationApi.searchRetailerLocationsByDistance. */
    static final String LOCATIONS_DISTANCE_SEARCH = "/retailer/locations/distancesearch";

    private RetailerEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(LOCATION_GET, r -> {
            Long id = r.lng("retailerLocationId");
            Store.RetailerLocation l = id == null ? null : store.retailerLocations.get(id);
            return l == null ? Json.error("No such retailer location.", null) : Json.wrapped(location(store, l, null), "RetailerLocationResponse");
        });
        server.route(LOCATIONS_DISTANCE_SEARCH, r -> {
            Double lat = r.dbl("latitude");
            Double lng = r.dbl("longitude");
            double range = r.dbl("searchRange") == null ? 5.0 : r.dbl("searchRange");
            List<Store.RetailerLocation> near = new ArrayList<>();
            for (Store.RetailerLocation l : store.retailerLocations.values()) {
                if (lat == null || lng == null || miles(lat, lng, l) <= range) near.add(l);
            }
            if (lat != null && lng != null) near.sort((a, b) -> Double.compare(miles(lat, lng, a), miles(lat, lng, b)));
            List<JsonObject> found = new ArrayList<>();
            for (Store.RetailerLocation l : near) found.add(location(store, l, lat == null || lng == null ? null : miles(lat, lng, l)));
            return Json.list(found, r.lng("start") == null ? 0 : r.lng("start").intValue(), r.lng("limit") == null ? 10 : r.lng("limit").intValue());
        });
    }

    /** Great-circle distance in miles. */
    static double miles(double lat, double lng, Store.RetailerLocation l) {
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(l.latitude);
        double dp = p2 - p1, dl = Math.toRadians(l.longitude - lng);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A RetailerLocationResponse. */
    static JsonObject location(Store store, Store.RetailerLocation l, Double distance) {
        JsonObject j = new JsonObject();
        j.addProperty("retailerLocationId", l.retailerLocationId);
        j.addProperty("name", l.name);
        j.addProperty("detailsBody", l.detailsBody);
        j.addProperty("latitude", l.latitude);
        j.addProperty("longitude", l.longitude);
        j.addProperty("distance", distance == null ? 0.0 : distance);
        JsonObject retailer = new JsonObject();
        retailer.addProperty("retailerId", l.retailerId);
        retailer.addProperty("name", l.retailerName);
        j.add("retailer", retailer);
        return j;
    }
}
