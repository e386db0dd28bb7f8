package com.altazo.sdk.api.common;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.CompletableActionApiMap;
import com.altazo.sdk.enums.CompletableActionType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.CompletableActionSearchResponse;
import com.altazo.sdk.responses.WrappedCompletableActionResponse;
import java.util.Map;

/**
 * CompletableActionApi. Routes found in the CompletableAction controller.
 */

public class CompletableActionApi extends AltazoApi {

    public CompletableActionApi(Altazo altazo) {
        super(altazo);

        TAG = "CompletableActionApi";
    }

    /**
     * Calls /completable/action/create.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedCompletableActionResponse> createAction(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/completable/action/create",
                RequestType.POST,
                WrappedCompletableActionResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("completableType", ClassNameApiMap.class);
                    paramBuilder.buildParam("completableId", Long.class);
                    paramBuilder.buildParam("action", CompletableActionType.class);
                    paramBuilder.buildParam("metaData", String.class);
                    paramBuilder.buildParam("notificationCount", Integer.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /completable/action/get.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedCompletableActionResponse> getAction(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/completable/action/get",
                RequestType.POST,
                WrappedCompletableActionResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("completableActionId", Long.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("completableId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /completable/action/search.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<CompletableActionSearchResponse> searchActions(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/completable/action/search",
                RequestType.POST,
                CompletableActionSearchResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("ownerAccountId", Long.class);
                    paramBuilder.buildParam("completableType", ClassNameApiMap.class);
                    paramBuilder.buildParam("completableIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("sortField", CompletableActionApiMap.class);
                    paramBuilder.buildParam("descending", Boolean.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /completable/action/update.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedCompletableActionResponse> updateAction(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/completable/action/update",
                RequestType.POST,
                WrappedCompletableActionResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("completableActionId", Long.class);
                    paramBuilder.buildParam("action", CompletableActionType.class);
                    paramBuilder.buildParam("metaData", String.class);
                    paramBuilder.buildParam("notificationCount", Integer.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    return paramBuilder;
                },
                callback);
    }
}
