// Stand-in for the API server, for the starts and tests: invite links (what sharing an item asks for).
package stubserver;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Invites (InviteApi): sharing an album, an offer or a retailer's location asks for an invite link to it.
 * The server keeps the invite (who shared what, under a new token) and answers with its link: this server's
 * address plus "/i/" and the token. An item it does not hold gives an invalid answer (the share then fails).
 */
final class InviteEndpoints {

    /** InviteApi.getInviteUrlForAlbum. */
    static final String INVITE_ALBUM = "/invite/album";
    /** InviteApi.getInviteUrlForOffer. */
    static final String INVITE_OFFER = "/invite/offer";
    /** InviteApi.getInviteUrlForOfferLocation. */
    static final String INVITE_OFFER_LOCATION = "/invite/offerLocation";
    /** InviteApi.getInviteUrlForRetailerLocation. */
    static final String INVITE_RETAILER_LOCATION = "/invite/retailerLocation";

    private InviteEndpoints() {
    }

    static void register(StubServer server, Store store) {
        server.route(INVITE_ALBUM, r -> invite(store, r, "albumId", store.albums.containsKey(r.lng("albumId"))));
        // products, events and media are shared by their album's id too (ShareableClient)
        server.route(INVITE_OFFER, r -> invite(store, r, "offerId",
                store.offers.containsKey(r.lng("offerId")) || store.albums.containsKey(r.lng("offerId"))));
        server.route(INVITE_OFFER_LOCATION, r -> invite(store, r, "offerLocationId", offerAt(store, r.lng("offerLocationId"))));
        server.route(INVITE_RETAILER_LOCATION, r -> invite(store, r, "retailerLocationId",
                store.retailerLocations.containsKey(r.lng("retailerLocationId"))));
    }

    private static boolean offerAt(Store store, Long offerLocationId) {
        for (Store.Offer o : store.offers.values()) if (offerLocationId != null && o.offerLocationId == offerLocationId) return true;
        return false;
    }

    /** Keeps the caller's invite to the item named by idKey (held says whether the server has it); answers its url. */
    static JsonObject invite(Store store, Request r, String idKey, boolean held) {
        Store.Account caller = store.caller(r);
        if (caller == null) return AlbumEndpoints.notSignedIn();
        if (r.lng(idKey) == null || !held) return Json.error("The item to invite to cannot be found.", null);
        Store.Invite i = new Store.Invite();
        i.token = UUID.randomUUID().toString().replace("-", "");
        i.accountId = caller.accountId;
        i.appKey = r.str("appKey");
        i.itemType = idKey.substring(0, idKey.length() - 2);
        i.itemId = r.lng(idKey);
        String host = r.header("host");
        i.url = (host == null || host.isEmpty() ? Seed.HOST : "http://" + host) + "/i/" + i.token;
        store.invites.put(i.token, i);
        JsonObject o = Json.ok();
        o.addProperty("url", i.url);
        return o;
    }
}
