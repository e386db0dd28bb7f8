// Stand-in for the API server, for the starts and tests: event attendance (EventApi) of the marketplace's events.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Attending an event (an EVENT offer at its offer location): the Store keeps each account's latest
 * status there (1 attending, 3 not); the attendance search lists the attending accounts of an offer
 * (or those of the asked statuses), newest first, each with its event.
 */
public final class EventEndpoints {

    /** EventApi.attendEvent. */
    static final String ATTEND = "/event/attend";
    /** EventApi.searchEventTransactions. */
    static final String ATTENDANCE_SEARCH = "/event/attendance/search";

    private EventEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(ATTEND, r -> {
            Store.Account account = store.caller(r);
            Long locationId = r.lng("offerLocationId");
            Store.Offer event = locationId == null ? null : OfferEndpoints.atLocation(store, locationId);
            if (account == null) return Json.error("An active account with that username cannot be found", "1004");
            if (event == null || !"EVENT".equals(event.offerType)) return Json.error("No such event.", null);
            Long status = r.lng("status");
            Store.Attendance a = null;
            for (Store.Attendance x : store.attendances) {
                if (x.accountId == account.accountId && x.offerLocationId == event.offerLocationId) a = x;
            }
            if (a == null) {
                a = new Store.Attendance();
                a.accountId = account.accountId;
                a.offerId = event.offerId;
                a.offerLocationId = event.offerLocationId;
                store.attendances.add(a);
            }
            a.status = status == null ? 1 : status.intValue();
            a.updated = System.currentTimeMillis();
            return Json.merge(OfferEndpoints.offer(event), Json.ok());
        });
        server.route(ATTENDANCE_SEARCH, r -> {
            if (store.caller(r) == null) return Json.error("An active account with that username cannot be found", "1004");
            Long offerId = r.lng("offerId");
            Long locationId = r.lng("offerLocationId");
            List<Long> accounts = r.longs("customerAccountIds");
            List<Long> statuses = r.longs("statuses");
            List<Store.Attendance> found = new ArrayList<>();
            for (Store.Attendance a : store.attendances) {
                if (offerId != null && a.offerId != offerId) continue;
                if (locationId != null && a.offerLocationId != locationId) continue;
                if (!accounts.isEmpty() && !accounts.contains(a.accountId)) continue;
                if (statuses.isEmpty() ? a.status != 1 : !statuses.contains((long) a.status)) continue;
                found.add(a);
            }
            boolean descending = r.bool("descending", true);
            found.sort((x, y) -> descending ? Long.compare(y.updated, x.updated) : Long.compare(x.updated, y.updated));
            List<JsonObject> items = new ArrayList<>();
            for (Store.Attendance a : found) {
                Store.Account attendee = store.accounts.get(a.accountId);
                Store.Offer event = store.offers.get(a.offerId);
                if (attendee == null || event == null) continue;
                JsonObject item = new JsonObject();
                item.add("attendee", Json.accountShort(attendee));
                item.add("event", OfferEndpoints.offer(event));
                item.addProperty("status", a.status);
                items.add(item);
            }
            return Json.list(items, r.lng("start") == null ? 0 : r.lng("start").intValue(), r.lng("limit") == null ? 20 : r.lng("limit").intValue());
        });
    }
}
