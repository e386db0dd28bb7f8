/*
 * Forwards every parameter, state and call operation to one shared AltazoApiHelper. All helpers
 * built on the same instance therefore write into the same parameter map and see the same running
 * state.
 */
package com.altazo.common.api;

import android.location.Location;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.interfaces.IOnFinished;

import java.util.Map;

/**
 * Base for the api call helpers, delegating to the shared AltazoApiHelper
 */
public class BaseApiHelper {
    protected final AltazoApiHelper altazoApiHelper;

    public BaseApiHelper(AltazoApiHelper altazoApiHelper) {
        this.altazoApiHelper = altazoApiHelper;
    }

    protected Long accountId() {
        return altazoApiHelper.accountId;
    }

    public void add(String name, Object value) {
        altazoApiHelper.add(name, value);
    }

    public void add(String name, Object value, boolean ignoreNull) {
        altazoApiHelper.add(name, value, ignoreNull);
    }

    protected Location getLocation() {
        return altazoApiHelper.getLocation();
    }

    public boolean isRunning() {
        return altazoApiHelper.isRunning();
    }

    /**
     * Returns the helper's params field itself, not a copy, so anything added through add appears
     * in this same map.
     */
    protected Map<String, Object> params() {
        return altazoApiHelper.params;
    }

    /**
     * The bound T extends V lets a call producing a subtype report to a listener of its supertype,
     * such as an AssetResponse call reporting to an AltazoResponse listener.
     */
    protected <V, T extends V> void processApiCall(AltazoApiCall<T> apiCall, IOnFinished<V> listener) {
        altazoApiHelper.processApiCall(apiCall, listener);
    }

    public void processCommonParams() {
        altazoApiHelper.processCommonParams();
    }

    protected Altazo altazo() {
        return altazoApiHelper.altazo();
    }
}
