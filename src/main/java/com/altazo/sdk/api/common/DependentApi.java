package com.altazo.sdk.api.common;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.Connection;
import com.altazo.sdk.exceptions.AltazoException;
import com.google.gson.reflect.TypeToken;
import java.util.List;
import java.util.Map;

/**
 * DependentApi. Routes found in the Dependent controller.
 */

public class DependentApi extends AltazoApi {

    public DependentApi(Altazo altazo) {
        super(altazo);

        TAG = "DependentApi";
    }

    /**
     * Calls /dependent/create.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<Connection> create(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/dependent/create",
                RequestType.POST,
                Connection.class,
                paramBuilder -> {
                    paramBuilder.buildParam("id", Long.class);
                    paramBuilder.buildParam("dependent", String.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /dependent/get.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<List<Connection>> getDependents(Map<String, Object> params, Object... callback) {
        return createCall(
                params,
                AltazoException.decodeString(""),
                "/dependent/get",
                RequestType.POST,
                new TypeToken<List<Connection>>() {}.getType(),
                paramBuilder -> {
                    paramBuilder.buildParam("id", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /dependent/delete.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<Void> remove(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/dependent/delete",
                RequestType.POST,
                Void.class,
                paramBuilder -> {
                    paramBuilder.buildParam("dependentId", Long.class);

                    return paramBuilder;
                },
                callback);
    }
}
