/*
 * Gives subclasses one parameter map held on the AltazoApiHelper. isRunning doubles as a reset,
 * add writes entries, and processApiCall sends the call through the owning helper. Every accessor
 * reads from that helper, so group helpers built on the same AltazoApiHelper share its map and
 * state.
 */
package com.altazo.common.api;

import android.location.Location;

import com.google.common.collect.Maps;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.interfaces.IOnFinished;

import java.util.Map;

/**
 * Base for helpers that write into the parameter map owned by one AltazoApiHelper.
 */
public class ApiGroupHelper {

    protected AltazoApiHelper apiHelper;

    protected ApiGroupHelper(AltazoApiHelper apiHelper) {
        this.apiHelper = apiHelper;
    }

    /**
     * When idle, this check also replaces params with a new empty map, so it must run before any
     * add or earlier entries are lost; while a request runs, the in-flight map is left alone.
     */
    protected boolean isRunning() {
        if (apiHelper.isRunning()) {
            return true;
        } else {
            apiHelper.params = Maps.newHashMap();
            return false;
        }
    }

    /**
     * The two-argument form also skips nulls, so a null is stored only when false is passed
     * explicitly.
     */
    protected void add(String name, Object value) {
        add(name, value, true);
    }

    protected void add(String name, Object value, boolean ignoreNull) {
        if (ignoreNull && value == null)
            return;
        apiHelper.params.put(name, value);
    }

    /**
     * Common parameters are applied again here, after the caller's adds; the V and T bounds let a
     * callback typed to a supertype receive the call's result.
     */
    protected <V, T extends V> void processApiCall(AltazoApiCall<T> apiCall, IOnFinished<V> onFinished) {
        apiHelper.processCommonParams();
        apiHelper.processApiCall(apiCall, onFinished);
    }

    protected Altazo altazo() {
        return apiHelper.altazo();
    }

    protected String deviceId() {
        return apiHelper.altazo().getDeviceId();
    }

    protected Long accountId() {
        return apiHelper.accountId;
    }

    protected String appKey() {
        return apiHelper.altazo().getAppKey();
    }

    protected Map<String, Object> params() {
        return apiHelper.params;
    }

    protected Location location() {
        return apiHelper.getLocation();
    }
}
