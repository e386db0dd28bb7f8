package com.altazo.sdk.api.common;

import android.location.Location;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.FieldDetails;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.responses.ConsumerInviteResponse;
import com.altazo.sdk.responses.InviteResponse;
import com.altazo.utils.ThreadPooler;

import java.util.Map;

/**
 * InviteApi. Routes found in the Invite controller.
 *
 *
 */

public class InviteApi extends AltazoApi {

    public InviteApi(Altazo altazo) {
        super(altazo);

        TAG = "InviteApi";
    }

    /**
     * Accepts an invite based on the token and other optional parameters.
     *
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<ConsumerInviteResponse> acceptInvite(Map<String, Object> params, Object...callback) {
        return createCall(
                this,
                params,
                ThreadPooler.decodeString(""),
                "/invite/accept",
                RequestType.POST,
                ConsumerInviteResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("token", String.class)
                            .isRequired();

                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();

                    paramBuilder.buildParam("albumId", Long.class);
                    paramBuilder.buildParam("missionId", Long.class);
                    paramBuilder.buildParam("albumContestId", Long.class);

                    paramBuilder.buildParam("offerId", Long.class);
                    paramBuilder.buildParam("offerLocationId", Long.class);
                    paramBuilder.buildParam("retailerLocationId", Long.class);

                    paramBuilder.buildParam("appKey", String.class);

                    paramBuilder.buildParam("autoFriend", Boolean.class)
                            .defaultValue(true);

                    paramBuilder.buildParam("autoAttendEvent", Boolean.class)
                            .defaultValue(false);

                    paramBuilder.buildParam("autoFavoriteOffer", Boolean.class)
                            .defaultValue(false);

                    paramBuilder.buildParam("autoFavoriteOfferLocation", Boolean.class)
                            .defaultValue(false);

                    paramBuilder.buildParam("autoFavoriteRetailerLocation", Boolean.class)
                            .defaultValue(false);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Retrieves an invite given the token.
     *
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<ConsumerInviteResponse> getInvite(Map<String, Object> params, Object...callback) {
        return createCall(
                this,
                params,
                FieldDetails.decodeString(""),
                "/invite/get",
                RequestType.POST,
                ConsumerInviteResponse.class,
                paramBuilder -> {

                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("token", String.class);

                    paramBuilder.buildParam("albumId", Long.class);
                    paramBuilder.buildParam("missionId", Long.class);
                    paramBuilder.buildParam("albumContestId", Long.class);

                    paramBuilder.buildParam("offerId", Long.class);
                    paramBuilder.buildParam("offerLocationId", Long.class);
                    paramBuilder.buildParam("retailerLocationId", Long.class);

                    paramBuilder.buildParam("appKey", String.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Gets a URL to share in order to get users to collaborate with the album if it is a shared album
     *
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<InviteResponse> getInviteUrlForAlbum(Map<String, Object> params, Object...callback) {
        return createCall(
                this,
                params,
                FieldDetails.decodeString(""),
                "/invite/album",
                RequestType.POST,
                InviteResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    paramBuilder.buildParam("appId", Long.class)
                            .isDeprecated();

                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("albumId", Long.class);
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Gets a URL to share in order to get users to collaborate with the album contest if it is a shared album contest
     *
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<InviteResponse> getInviteUrlForAlbumContest(Map<String, Object> params, Object...callback) {
        return createCall(
                this,
                params,
                FieldDetails.decodeString(""),
                "/invite/albumContest",
                RequestType.POST,
                InviteResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    paramBuilder.buildParam("appId", Long.class)
                            .isDeprecated();

                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("albumContestId", Long.class);
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Gets a URL to share in order to get users to collaborate with the game level if it is a shared game level
     *
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<InviteResponse> getInviteUrlForGameLevel(Map<String, Object> params, Object...callback) {
        return createCall(
                this,
                params,
                ThreadPooler.decodeString(""),
                "/invite/gameLevel",
                RequestType.POST,
                InviteResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    paramBuilder.buildParam("appId", Long.class)
                            .isDeprecated();

                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("gameLevelId", Long.class);
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Gets a URL to share in order to get users to collaborate with the mission if it is a shared mission
     *
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<InviteResponse> getInviteUrlForMission(Map<String, Object> params, Object...callback) {
        return createCall(
                this,
                params,
                ThreadPooler.decodeString(""),
                "/invite/mission",
                RequestType.POST,
                InviteResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    paramBuilder.buildParam("appId", Long.class)
                            .isDeprecated();

                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("missionId", Long.class);
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Gets a URL to share in order to get users to collaborate with the offer if it is a shared offer
     *
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<InviteResponse> getInviteUrlForOffer(Map<String, Object> params, Object...callback) {
        return createCall(
                this,
                params,
                ThreadPooler.decodeString(""),
                "/invite/offer",
                RequestType.POST,
                InviteResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("appKey", String.class)
                            .isRequired();

                    paramBuilder.buildParam("offerId", Long.class)
                            .isRequired();

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Gets a URL to share in order to get users to collaborate with the offer location if it is a shared offer
     *
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<InviteResponse> getInviteUrlForOfferLocation(Map<String, Object> params, Object...callback) {
        return createCall(
                this,
                params,
                FieldDetails.decodeString(""),
                "/invite/offerLocation",
                RequestType.POST,
                InviteResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("appKey", String.class)
                            .isRequired();

                    paramBuilder.buildParam("offerLocationId", Long.class)
                            .isRequired();

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Sends invitation to multiple users for the given listing.
     *
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<InviteResponse> getInviteUrlForEvent(Map<String, Object> params, Object...callback) {
        return createCall(
                this,
                params,
                ThreadPooler.decodeString(""),
                "/invite/event",
                RequestType.POST,
                InviteResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();

                    paramBuilder.buildParam("receiverAccountIds", Long.class)
                            .isList();

                    paramBuilder.buildParam("appKey", String.class)
                            .isRequired();

                    paramBuilder.buildParam("listingId", Long.class)
                            .isRequired();

                    paramBuilder.buildParam("retailerLocationId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Gets a URL to share in order to get users to collaborate with the retailer location if it is a shared retailer location
     *
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<InviteResponse> getInviteUrlForRetailerLocation(Map<String, Object> params, Object...callback) {
        return createCall(
                this,
                params,
                FieldDetails.decodeString(""),
                "/invite/retailerLocation",
                RequestType.POST,
                InviteResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("appKey", String.class)
                            .isRequired();

                    paramBuilder.buildParam("retailerLocationId", Long.class)
                            .isRequired();

                    paramBuilder.buildParam("albumId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

}
