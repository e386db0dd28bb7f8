// Stand-in for the API server, for the starts and tests: offers (OfferApi) of the marketplace.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The offers that the Store holds (seeded, or added by a test), searched as OfferApi.searchOffers asks:
 * active ones of the asked offer types whose name holds the keyword, a page at a time; and one offer by
 * its id or by its offer location's id.
 */
public final class OfferEndpoints {

    /** OfferApi.searchOffers. */
    static final String OFFER_LISTS = "/offer/lists";
    /** OfferApi.getOfferListCount. */
    static final String OFFER_LISTS_COUNT = "/offer/lists/count";
    /** OfferApi.getOfferDetails. */
    static final String OFFER_GET = "/offer/get";

    private OfferEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(OFFER_LISTS, r -> Json.list(found(store, r), start(r), limit(r)));
        server.route(OFFER_LISTS_COUNT, r -> {
            JsonObject o = Json.ok();
            o.addProperty("count", found(store, r).size());
            return o;
        });
        server.route(OFFER_GET, r -> {
            Long id = r.lng("offerId");
            Long locationId = r.lng("offerLocationId");
            Store.Offer o = id != null ? store.offers.get(id) : locationId == null ? null : atLocation(store, locationId);
            return o == null ? Json.error("No such offer.", null) : Json.merge(offer(o), Json.ok());
        });
    }

    /** The offer held at that offer location (OfferApi.getOfferDetails with offerLocationId). */
    static Store.Offer atLocation(Store store, long offerLocationId) {
        for (Store.Offer o : store.offers.values()) if (o.offerLocationId == offerLocationId) return o;
        return null;
    }

    static List<JsonObject> found(Store store, Request r) {
        List<String> types = r.list("offerTypes");
        String keyword = r.str("keyword");
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (Store.Offer o : store.offers.values()) {
            if (!o.active) continue;
            if (!types.isEmpty() && !types.contains(o.offerType)) continue;
            if (!k.isEmpty() && (o.offerName == null || !o.offerName.toLowerCase(Locale.ROOT).contains(k))) continue;
            // schedule: a dated offer outside the asked window (started before, ended since) stays out
            if (o.startDate != null && r.lng("startedBefore") != null && o.startDate >= r.lng("startedBefore")) continue;
            if (o.endDate != null && r.lng("endedSince") != null && o.endDate < r.lng("endedSince")) continue;
            found.add(offer(o));
        }
        return found;
    }

    private static int start(Request r) {
        return r.lng("start") == null ? 0 : Math.max(0, r.lng("start").intValue());
    }

    private static int limit(Request r) {
        return r.lng("limit") == null ? 20 : r.lng("limit").intValue();
    }

    /** An OfferResponse. */
    static JsonObject offer(Store.Offer o) {
        JsonObject j = new JsonObject();
        j.addProperty("offerId", o.offerId);
        j.addProperty("offerLocationId", o.offerLocationId);
        j.addProperty("offerName", o.offerName);
        j.addProperty("subTitle", o.subTitle);
        j.addProperty("details", o.details);
        j.addProperty("offerType", o.offerType);
        j.addProperty("active", o.active);
        j.addProperty("fullPrice", o.fullPrice);
        j.addProperty("retailerId", o.retailerId);
        j.addProperty("retailerName", o.retailerName);
        j.addProperty("retailerLocationId", o.retailerLocationId);
        j.addProperty("locationName", o.locationName);
        j.addProperty("latitude", o.latitude);
        j.addProperty("longitude", o.longitude);
        j.addProperty("created", o.created);
        j.addProperty("updated", o.created);
        // schedule
        j.addProperty("startDate", o.startDate);
        j.addProperty("endDate", o.endDate);
        return j;
    }

    // ---- an offer with its event's listing (a game): when, its data, its teams
    static JsonObject withEvent(Store store, Store.Offer o) {
        JsonObject j = offer(o);
        Store.Listing l = store.listings.get(o.offerId);
        if (l == null) return j;
        JsonObject listing = new JsonObject();
        listing.addProperty("listingId", o.offerId);
        listing.addProperty("start", l.start);
        listing.addProperty("end", l.end);
        listing.addProperty("metaData", l.metaData);
        JsonArray teams = new JsonArray();
        for (Long id : l.teamAccountIds) {
            JsonObject p = new JsonObject();
            p.addProperty("participantId", id);
            p.addProperty("type", "TEAM");
            Store.Account a = store.accounts.get(id);
            if (a != null) p.add("account", Json.accountShort(a));
            teams.add(p);
        }
        listing.add("participants", teams);
        JsonObject event = new JsonObject();
        event.add("listing", listing);
        j.add("event", event);
        return j;
    }
}
