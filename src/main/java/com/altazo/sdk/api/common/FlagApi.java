package com.altazo.sdk.api.common;

import android.location.Location;

import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.CountResponse;
import com.altazo.sdk.responses.FlagResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.Map;

/**
 * FlagApi. Routes found in the Flag controller.
 *
 *
 */

public class FlagApi extends AltazoApi {

    public FlagApi(Altazo altazo){
        super(altazo);

        TAG = "FlagApi";
    }

    /**
     * Retrieve the flag on an object for the current account/device.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<FlagResponse> getFlag(Map<String, Object> params, Object...callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/flag/get",
                RequestType.GET,
                FlagResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class)
                            .isRequired()
                            .orRequired("accountId");
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired()
                            .orRequired("deviceId");
                    paramBuilder.buildParam("flagableType", ClassNameApiMap.class);
                    paramBuilder.buildParam("flagableId", Long.class);
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Create a flag on an item.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> createFlag(Map<String, Object> params, Object...callback) {
        return createCall(
                this,
                params,
                PFPortableData.decodeString(""),
                "/flag/create",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class)
                            .isRequired()
                            .orRequired("accountId");
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired()
                            .orRequired("deviceId");
                    paramBuilder.buildParam("flagableType", ClassNameApiMap.class)
                            .isRequired();
                    paramBuilder.buildParam("flagableId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("flagDescription", String.class);
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Add a flag on an item.
     *
     * @deprecated Use create flag call
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    @Deprecated
    public AltazoApiCall<AltazoResponse> addFlag(Map<String, Object> params, Object...callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/flag",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class)
                            .isRequired()
                            .orRequired("accountId");
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired()
                            .orRequired("deviceId");
                    paramBuilder.buildParam("itemBeingFlaggedType", ClassNameApiMap.class)
                            .isRequired();
                    paramBuilder.buildParam("itemBeingFlaggedId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("flagDescription", String.class);
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Remove a flag on an item.
     *
     * @deprecated Use delete flag call
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    @Deprecated
    public AltazoApiCall<AltazoResponse> removeFlag(Map<String, Object> params, Object...callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/flag",
                RequestType.DELETE,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class)
                            .isRequired()
                            .orRequired("accountId");
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired()
                            .orRequired("deviceId");
                    paramBuilder.buildParam("itemBeingFlaggedType", ClassNameApiMap.class)
                            .isRequired()
                            .alternativeKey("flagableType");
                    paramBuilder.buildParam("itemBeingFlaggedId", Long.class)
                            .isRequired()
                            .alternativeKey("flagableId");

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Get the threshold for a flag on an item.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<CountResponse> getFlagThreshold(Map<String, Object> params, Object... callback){
        return createCall(
                this,
                params,
                PFPortableData.decodeString(""),
                "/flag/threshold/get",
                RequestType.GET,
                CountResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("itemBeingFlaggedType", ClassNameApiMap.class)
                            .isRequired()
                            .alternativeKey("flagableType");
                    paramBuilder.buildParam("appKey", String.class)
                            .isRequired();

                    return paramBuilder;
                },
                callback
        );
    }

    /**
     * Delete a flag on an item.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> deleteFlag(Map<String, Object> params, Object...callback) {
        return createCall(
                this,
                params,
                PFPortableData.decodeString(""),
                "/flag/delete",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class)
                            .isRequired()
                            .orRequired("accountId");
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired()
                            .orRequired("deviceId");

                    paramBuilder.buildParam("itemBeingFlaggedType", ClassNameApiMap.class)
                            .isDeprecated()
                            .isRequired()
                            .orRequired("flagableType");
                    paramBuilder.buildParam("itemBeingFlaggedId", Long.class)
                            .isDeprecated()
                            .isRequired()
                            .orRequired("flagableId");

                    paramBuilder.buildParam("flagableType", ClassNameApiMap.class)
                            .isRequired()
                            .orRequired("itemBeingFlaggedType");
                    paramBuilder.buildParam("flagableId", Long.class)
                            .isRequired()
                            .orRequired("itemBeingFlaggedId");


                    return paramBuilder;
                },
                callback);
    }

    /**
     * Override the flag count on an item.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> overrideFlag(Map<String, Object> params, Object...callback) {
        return createCall(
                this,
                params,
                PFPortableData.decodeString(""),
                "/flag/override",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("flagableType", ClassNameApiMap.class);
                    paramBuilder.buildParam("flagableId", Long.class);
                    paramBuilder.buildParam("flagCount", Integer.class);

                    return paramBuilder;
                },
                callback);
    }
}
