package com.altazo.sdk.api.offers;

import android.location.Location;

import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.AltazoTypeToken;
import com.altazo.sdk.enums.OfferTransactionStatusApiMap;
import com.altazo.sdk.enums.StatusRoleType;
import com.altazo.sdk.responses.OfferTransactionStatusSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedOfferTransactionStatusResponse;

import java.util.Map;

/**
 * SDK accessor for Altazo Offer Status API
 */
@SuppressWarnings({"WeakerAccess", "unchecked"})
public class OfferStatusApi extends AltazoApi {

    /**
     * Constructor
     *
     * @param altazo Altazo
     */
    public OfferStatusApi(Altazo altazo) {
        super(altazo);
        TAG = "OfferStatusApi";
    }

    /**
     * Create offer transaction status.
     *
     * @param handler Additional arguments passed to the call
     * @param params  Map of params.
     */
    @SuppressWarnings("WeakerAccess")
    public AltazoApiCall<WrappedOfferTransactionStatusResponse> createOfferTransactionStatus(Map<String, Object>
                                                                                                     params, Object... handler) {
        return this.createCall(this, params, AltazoTypeToken.decodeString(""),
                "/offer/status/create", RequestType.POST, WrappedOfferTransactionStatusResponse.class, new ConfigParams() {
                    public ParamBuilder params(ParamBuilder builder) {
                builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                builder.buildParam("location", Location.class);
                builder.buildParam("latitude", Double.class);
                builder.buildParam("longitude", Double.class);
                builder.buildParam("name", String.class).isRequired();
                builder.buildParam("description", String.class);
                builder.buildParam("code", Integer.class).isRequired();
                builder.buildParam("role", StatusRoleType.class);
                builder.buildParam("active", Boolean.class);
                builder.buildParam("applicationIds", Long.class).isList();

                return builder;
            }
        }, handler);
    }

    /**
     * Delete an offer transaction status.
     *
     * @param handler Additional arguments passed to the call
     * @param params  Map of params.
     *                <p>
     *                {@code *statusId}           `Long`<br />
     */
    public AltazoApiCall<AltazoResponse> deleteOfferTransactionStatus(Map<String, Object> params,
            Object... handler) {
        return this.createCall(this, params, TimedObjectHolder.decodeString(""),
                "/offer/status/delete", RequestType.POST, AltazoResponse.class, new ConfigParams() {
                    public ParamBuilder params(ParamBuilder builder) {
                builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                builder.buildParam("location", Location.class);
                builder.buildParam("latitude", Double.class);
                builder.buildParam("longitude", Double.class);
                builder.buildParam("statusId", Long.class).isRequired();

                return builder;
            }
        }, handler);
    }

    /**
     * Get the offer transaction status.
     *
     * @param handler Additional arguments passed to the call
     * @param params  Map of params.
     *                <p>
     *                {@code *statusId}            `Long`<br />
     */
    public AltazoApiCall<WrappedOfferTransactionStatusResponse> getOfferTransactionStatus(Map<String, Object>
                                                                                                  params, Object... handler) {
        return this.createCall(this, params, AltazoTypeToken.decodeString(""),
                "/offer/status/get", RequestType.POST, WrappedOfferTransactionStatusResponse.class, new ConfigParams() {
                    public ParamBuilder params(ParamBuilder builder) {
                builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                builder.buildParam("location", Location.class);
                builder.buildParam("latitude", Double.class);
                builder.buildParam("longitude", Double.class);
                builder.buildParam("statusId", Long.class).isRequired();

                return builder;
            }
        }, handler);
    }

    /**
     * Search for offer transaction statuses
     *
     * @param handler Additional arguments passed to the call
     * @param params  Map of params
     * @params{limit}           limit  amount
     * @params{start}           What record to start at
     * @params{sortField}       Column to sort on
     * @params{descending}      Sort descending
     * @params{keyword}         String to search
     * @params{latitude}        Latitude of user
     * @params{longitude}       Longitude of user
     * @params{role}            Select only statuses of a specific role
     * @params{includeInactive} Select inactive statuses
     * @params{accountId}       Account Id or provide deviceId
     * @params{deviceId}        The DeviceId of the client
     * @params{appKey}          Application key
     */
    @SuppressWarnings("WeakerAccess")
    public AltazoApiCall<OfferTransactionStatusSearchResponse> searchOfferTransactionStatuses(Map<String,
            Object> params, Object... handler) {
        return this.createCall(this, params, TimedObjectHolder.decodeString(""),
                "/offer/status/search", RequestType.POST, OfferTransactionStatusSearchResponse.class, new ConfigParams() {
                    public ParamBuilder params(ParamBuilder builder) {
                builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                builder.buildParam("location", Location.class);
                builder.buildParam("latitude", Double.class);
                builder.buildParam("longitude", Double.class);
                builder.buildParam("keyword", String.class);
                builder.buildParam("role", StatusRoleType.class);
                builder.buildParam("appKey", String.class);
                builder.buildParam("sortField", OfferTransactionStatusApiMap.class);
                builder.buildParam("descending", Boolean.class);
                builder.buildParam("start", Integer.class);
                builder.buildParam("limit", Integer.class);
                builder.buildParam("includeInactive", Boolean.class);

                return builder;
            }
        }, handler);
    }

    /**
     * Update an existing offer transaction status
     *
     * @param handler Additional arguments passed to the call
     * @param params  Map of params
     * @params{deviceId}           The DeviceId of the client
     * @params{accountId}          Account Id or provide deviceId
     * @params{statusId}           The id of the offer transaction status
     * @params{name}               The name of the offer transaction status
     * @params{description}        The description of the offer transaction
     *     status
     * @params{code}               The code of the offer transaction status
     * @params{role}               The role of the offer transaction status
     * @params{active}             If the offer transaction status is active or
     *     not
     * @params{applicationIds}     Application ids
     */
    @SuppressWarnings("WeakerAccess")
    public AltazoApiCall<WrappedOfferTransactionStatusResponse> updateOfferTransactionStatus(Map<String,
            Object> params, Object... handler) {
        return this.createCall(this, params, TimedObjectHolder.decodeString(""),
                "/offer/status/update", RequestType.POST, WrappedOfferTransactionStatusResponse.class, new ConfigParams() {
                    public ParamBuilder params(ParamBuilder builder) {
                builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                builder.buildParam("location", Location.class);
                builder.buildParam("latitude", Double.class);
                builder.buildParam("longitude", Double.class);
                builder.buildParam("statusId", Long.class);

                builder.buildParam("name", String.class);
                builder.buildParam("description", String.class);
                builder.buildParam("code", Integer.class);
                builder.buildParam("role", StatusRoleType.class);
                builder.buildParam("active", Boolean.class);
                builder.buildParam("applicationIds", Long.class).isList();

                return builder;
            }
        }, handler);
    }
}
