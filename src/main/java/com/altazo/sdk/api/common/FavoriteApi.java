package com.altazo.sdk.api.common;

import android.location.Location;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.FavoritableType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.AltazoResponse;
import java.util.Map;

/**
 * FavoriteApi. Routes found in the Favorite controller.
 */

public class FavoriteApi extends AltazoApi {

    public FavoriteApi(Altazo altazo) {
        super(altazo);

        TAG = "FavoriteApi";
    }

    /**
     * Calls /favorite/add.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> addFavorite(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/favorite/add",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("favoritableType", FavoritableType.class);
                    paramBuilder.buildParam("favoritableId", Long.class);
                    paramBuilder.buildParam("location", Location.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /favorite/remove.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> removeFavorite(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/favorite/remove",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("favoriteId", Long.class);
                    paramBuilder.buildParam("favoritableType", FavoritableType.class);
                    paramBuilder.buildParam("favoritableId", Long.class);
                    paramBuilder.buildParam("location", Location.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /favorite/search.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> searchFavorites(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/favorite/search",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("connectionAccountId", Long.class);
                    paramBuilder.buildParam("favoritableType", FavoritableType.class);
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("sortField", String.class);
                    paramBuilder.buildParam("descending", Boolean.class)
                            .isRequired();
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);
                    paramBuilder.buildParam("activeOnly", Boolean.class)
                            .isRequired();
                    paramBuilder.buildParam("location", Location.class);

                    return paramBuilder;
                },
                callback);
    }
}
