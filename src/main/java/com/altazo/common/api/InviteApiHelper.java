/*
 * Fetches invite URLs for an album or mission, and reads or accepts an invite. None of the methods
 * call processCommonParams(); each checks isRunning(), adds its values and passes params() to
 * processApiCall. The URL methods take deviceId() and appKey() from the inherited accessors. The
 * accept and get methods add most values with a third argument of true and take appKey from the
 * caller.
 */
package com.altazo.common.api;

import android.location.Location;

import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.ConsumerInviteResponse;
import com.altazo.sdk.responses.InviteResponse;

public class InviteApiHelper extends ApiGroupHelper {
    public InviteApiHelper(AltazoApiHelper apiHelper) {
        super(apiHelper);
    }

    /**
     * Sends deviceId, albumId, appKey from appKey() and the caller's location.
     */
    public void performGetInviteUrlForAlbum(Long albumId, Location location, IOnFinished<InviteResponse> onFinished) {
        if (isRunning()) return;

        add("deviceId", deviceId());
        add("albumId", albumId);
        add("appKey", appKey());
        add("location", location);

        processApiCall(altazo().api().inviteApi().getInviteUrlForAlbum(params()), onFinished);
    }

    /**
     * Same request shape as the album variant, with missionId instead of albumId.
     */
    public void performGetInviteUrlForMission(Long missionId, Location location, IOnFinished<InviteResponse> onFinished) {
        if (isRunning()) return;

        add("appKey", appKey());
        add("deviceId", deviceId());
        add("missionId", missionId);
        add("location", location);

        processApiCall(altazo().api().inviteApi().getInviteUrlForMission(params()), onFinished);
    }

    /**
     * Takes the app key as an argument rather than from appKey().
     */
    public void performAcceptInvite(String token, Long albumId, Long missionId, Long albumContestId, Long offerId, Long offerLocationId, Long retailerLocationId,String appKey, Boolean autoFriend, Boolean autoAttendEvent, Boolean autoFavoriteOffer, Boolean autoFavoriteOfferLocation, Boolean autoFavoriteRetailerLocation, IOnFinished<ConsumerInviteResponse> onFinished) {
        if (isRunning()) return;

        // Every value except appKey is added with the three-argument add and true as the last
        // argument.
        add("token", token, true);
        add("albumId", albumId, true);
        add("missionId", missionId, true);
        add("albumContestId", albumContestId, true);
        add("offerId", offerId, true);
        add("offerLocationId", offerLocationId, true);
        add("retailerLocationId", retailerLocationId, true);
        // appKey uses the two-argument add, unlike every other value in this method.
        add("appKey", appKey);
        add("autoFriend", autoFriend, true);
        add("autoAttendEvent", autoAttendEvent, true);
        add("autoFavoriteOffer", autoFavoriteOffer, true);
        add("autoFavoriteOfferLocation", autoFavoriteOfferLocation, true);
        add("autoFavoriteRetailerLocation", autoFavoriteRetailerLocation, true);

        processApiCall(altazo().api().inviteApi().acceptInvite(params()), onFinished);
    }

    /**
     * Takes the same identifiers as performAcceptInvite but none of its auto flags.
     */
    public void performGetInvite(String token, Long albumId, Long missionId, Long albumContestId, Long offerId, Long offerLocationId, Long retailerLocationId, String appKey, IOnFinished<ConsumerInviteResponse> onFinished) {
        if (isRunning()) return;

        add("token", token, true);
        add("albumId", albumId, true);
        add("missionId", missionId, true);
        add("albumContestId", albumContestId, true);
        add("offerId", offerId, true);
        add("offerLocationId", offerLocationId, true);
        add("retailerLocationId", retailerLocationId, true);
        // Here appKey is also added with the three-argument form, unlike in performAcceptInvite.
        add("appKey", appKey, true);

        processApiCall(altazo().api().inviteApi().getInvite(params()), onFinished);
    }
}
