/*
 * Builds request calls for three Facebook-related routes. Each method hands createCall, from the
 * parent class, a route path, an HTTP method, a response class and a lambda that says which keys
 * of the caller's params map are sent and how. Each lambda takes the builder, declares its
 * parameters on it and returns that same builder. Nothing is sent here: each method only returns
 * the AltazoApiCall and passes any callback arguments on unchanged. loginWithFacebook also reads
 * the caller's map itself before choosing between two createCall invocations.
 */
package com.altazo.sdk.api.common;

import android.location.Location;

import com.altazo.playfield.networkcore.PFLogListener;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.AltazoKeys;
import com.altazo.sdk.enums.EVENTS;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.enums.ProfileFilters;
import com.altazo.sdk.interfaces.IParamRequester;
import com.altazo.sdk.responses.PaymentTypesResponse;
import com.altazo.sdk.responses.ProfileResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.TokenResponse;

import java.util.Collections;
import java.util.Map;

/**
 * FacebookApi. Routes found in the Facebook controller.
 *
 * Use for all facebook calls.
 *
 */

public class FacebookApi extends AltazoApi {

    public FacebookApi(Altazo altazo) {
        super(altazo);

        // TAG is assigned after super returns, so anything the parent constructor does with TAG
        // still sees the earlier value.
        TAG = "FacebookApi";
    }

    /**
     * Sends an event to the facebook graph.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> graphInterface(Map<String, Object> params, Object...callback) {
        return createCall(
                this,
                params,
                AltazoKeys.unscramble(""),
                "/facebook/graph",
                RequestType.POST,
                AltazoResponse.class,
                buildParams -> {
                    // deviceId and accountId each name the other through orRequired, so the pair
                    // is declared symmetrically; changing one declaration without the other breaks
                    // that pairing.
                    buildParams.buildParam("deviceId", String.class)
                            .isRequired()
                            .orRequired("accountId");
                    buildParams.buildParam("accountId", Long.class)
                            .isRequired()
                            .orRequired("deviceId");
                    buildParams.buildParam("event", EVENTS.class)
                            .isRequired();
                    buildParams.buildParam("permissionableType", PermissionableType.class);
                    buildParams.buildParam("permissionableId", Long.class);
                    buildParams.buildParam("assetId", Long.class);
                    // A value supplied under gameType is declared as an alternative key for
                    // appKey.
                    buildParams.buildParam("appKey", String.class)
                            .alternativeKey("gameType");
                    // location and the separate latitude and longitude doubles are all optional
                    // and declared independently of each other.
                    buildParams.buildParam("location", Location.class);
                    buildParams.buildParam("latitude", Double.class);
                    buildParams.buildParam("longitude", Double.class);

                    return buildParams;
                },
                callback);
    }

    /**
     * Get the facebook application token
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<TokenResponse> getToken(Map<String, Object> params, Object...callback) {
        // Same builder pattern as graphInterface, with only the identity and location keys; the
        // third argument comes from a different helper than graphInterface uses.
        return createCall(
                this,
                params,
                PFLogListener.flipXorChars(""),
                "/facebook/getfbtoken",
                RequestType.POST,
                TokenResponse.class,
                buildParams -> {
                    buildParams.buildParam("deviceId", String.class)
                            .isRequired()
                            .orRequired("accountId");
                    buildParams.buildParam("accountId", Long.class)
                            .isRequired()
                            .orRequired("deviceId");
                    buildParams.buildParam("location", Location.class);
                    buildParams.buildParam("latitude", Double.class);
                    buildParams.buildParam("longitude", Double.class);

                    return buildParams;
                },
                callback);
    }

    public AltazoApiCall<? extends AltazoResponse> loginWithFacebook(Map<String, Object> params, Object...callback) {
        // build the params
        IParamRequester paramBuilder = buildParams -> {
            buildParams.buildParam("deviceId", String.class);
            buildParams.buildParam("token", String.class);
            buildParams.buildParam("app", String.class);
            buildParams.buildParam("appKey", String.class)
                    .alternativeKey("gameType");
            // ageRestriction and returnProfile default to 0 and false when omitted;
            // responseFilters is a list that defaults to a single PROFILE entry.
            buildParams.buildParam("ageRestriction", Integer.class)
                    .defaultValue(0);
            buildParams.buildParam("returnProfile", Boolean.class)
                    .defaultValue(false);
            buildParams.buildParam("responseFilters", ProfileFilters.class)
                    .isList()
                    .defaultValue(Collections.singletonList(ProfileFilters.PROFILE));
            buildParams.buildParam("location", Location.class);
            buildParams.buildParam("latitude", Double.class);
            buildParams.buildParam("longitude", Double.class);

            return buildParams;
        };

        // see if we are asking for the profile response
        if (params.containsKey("returnProfile") && (Boolean) params.get("returnProfile")) {
            // Reached only when returnProfile is present and true in the caller's raw map, so the
            // builder default of false plays no part here. A present but null value throws
            // NullPointerException on unboxing, and a non-Boolean value throws ClassCastException,
            // before any call is built.
            return createCall(this, params, AltazoKeys.unscramble(""), "/facebook/login", RequestType.POST, ProfileResponse.class, paramBuilder, callback);
        }

        // Both branches send the same route, method, response class, builder and callback; only
        // the helper that produces the third argument differs.
        return createCall(this, params, PFLogListener.flipXorChars(""), "/facebook/login", RequestType.POST,
                ProfileResponse.class, paramBuilder, callback);
    }
}
