package com.altazo.sdk.api.common;

import android.location.Location;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.LikeApiMap;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.LikableResponse;
import com.altazo.sdk.responses.LikeResponse;
import com.altazo.sdk.responses.SearchResponse;
import com.google.gson.reflect.TypeToken;
import java.util.Map;

/**
 * LikeApi. Routes found in the Like controller.
 */

public class LikeApi extends AltazoApi {

    public LikeApi(Altazo altazo) {
        super(altazo);

        TAG = "LikeApi";
    }

    /**
     * Calls /like/add.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<LikableResponse> addLike(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/like/add",
                RequestType.POST,
                LikableResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("likableType", ClassNameApiMap.class);
                    paramBuilder.buildParam("likableId", Long.class);
                    paramBuilder.buildParam("permissionableId", Long.class);
                    paramBuilder.buildParam("permissionableType", PermissionableType.class);
                    paramBuilder.buildParam("like", Boolean.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /like/remove.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<LikableResponse> removeLike(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/like/remove",
                RequestType.POST,
                LikableResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("likableType", ClassNameApiMap.class);
                    paramBuilder.buildParam("likableId", Long.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /like/search.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<SearchResponse<LikeResponse>> searchLikes(Map<String, Object> params, Object... callback) {
        return createCall(
                params,
                AltazoException.decodeString(""),
                "/like/search",
                RequestType.POST,
                new TypeToken<SearchResponse<LikeResponse>>() {}.getType(),
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("connectionAccountIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("likableType", ClassNameApiMap.class);
                    paramBuilder.buildParam("likableId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("sortField", LikeApiMap.class);
                    paramBuilder.buildParam("descending", Boolean.class);
                    paramBuilder.buildParam("updatedSince", Long.class);
                    paramBuilder.buildParam("updatedBefore", Long.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);

                    return paramBuilder;
                },
                callback);
    }
}
