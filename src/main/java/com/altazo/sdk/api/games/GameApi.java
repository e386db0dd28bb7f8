/*
 * Builds calls for game records, covering create, update, fetch, delete and search, all as POSTs.
 * Each method gives the inherited createCall the caller's map, the endpoint path, the response
 * class and a lambda declaring the accepted parameters, then returns the resulting call. Extra
 * arguments pass through unread. No parameter in this class is marked required, so none of these
 * declarations enforces a field.
 */
package com.altazo.sdk.api.games;

import com.altazo.playfield.networkcore.PFMessageInputStream;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.responses.GameSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedGameResponse;
import com.altazo.utils.ThreadPooler;

import java.util.Map;

public class GameApi extends AltazoApi {


    public GameApi(final Altazo altazo) {
        super(altazo);
        this.TAG = "GameApi";
    }

    /**
     * createGame declares no gameId. includeGameData defaults to false, so a call that omits it
     * carries false for that flag.
     */
    public AltazoApiCall<WrappedGameResponse> createGame(final Map<String, Object> parameters, final Object... extra) {
        return createCall(this, parameters, PFMessageInputStream.flipXorChars(""), "/game/create", RequestType.POST, WrappedGameResponse.class, builder -> {
            builder.buildParam("accountId", Long.class);
            builder.buildParam("appKey", String.class);
            builder.buildParam("title", String.class);
            builder.buildParam("description", String.class);
            builder.buildParam("metaData", String.class);
            builder.buildParam("packIds", Long.class).isList();
            builder.buildParam("includeGameData", Boolean.class).defaultValue(Boolean.FALSE);

            return builder;
        }, extra);
    }

    public AltazoApiCall<WrappedGameResponse> updateGame(final Map<String, Object> parameters, final Object... extra) {
        return createCall(this, parameters, ThreadPooler.decodeString(""), "/game/update", RequestType.POST, WrappedGameResponse.class, builder -> {
            builder.buildParam("accountId", Long.class);
            // updateGame declares gameId and active on top of createGame's fields and drops
            // appKey. packIds stays a list of Long.
            builder.buildParam("gameId", Long.class);
            builder.buildParam("title", String.class);
            builder.buildParam("active", Boolean.class);
            builder.buildParam("description", String.class);
            builder.buildParam("metaData", String.class);
            builder.buildParam("packIds", Long.class).isList();
            builder.buildParam("includeGameData", Boolean.class).defaultValue(Boolean.FALSE);

            return builder;
        }, extra);
    }

    public AltazoApiCall<WrappedGameResponse> getGame(final Map<String, Object> parameters, final Object... extra) {
        return createCall(this, parameters, ThreadPooler.decodeString(""), "/game/get", RequestType.POST, WrappedGameResponse.class, builder -> {
            builder.buildParam("accountId", Long.class);
            builder.buildParam("gameId", Long.class);
            builder.buildParam("includeGameData", Boolean.class).defaultValue(Boolean.FALSE);

            return builder;
        }, extra);
    }

    /**
     * deleteGame declares just accountId and gameId. It is the only method in this class that sets
     * no includeGameData default, and it returns the plain AltazoResponse.
     */
    public AltazoApiCall<AltazoResponse> deleteGame(final Map<String, Object> parameters, final Object... extra) {
        return createCall(this, parameters, ThreadPooler.decodeString(""), "/game/delete", RequestType.POST, AltazoResponse.class, builder -> {
            builder.buildParam("accountId", Long.class);
            builder.buildParam("gameId", Long.class);

            return builder;
        }, extra);
    }

    public AltazoApiCall<GameSearchResponse> searchGames(final Map<String, Object> parameters, final Object... extra) {
        return createCall(this, parameters, PFMessageInputStream.flipXorChars(""), "/game/search", RequestType.POST, GameSearchResponse.class, builder -> {
            builder.buildParam("accountId", Long.class);
            builder.buildParam("appKey", String.class);
            builder.buildParam("keyword", String.class);
            // Paging and flag defaults mean a search naming only a keyword still carries start 0,
            // limit 20, includeGameData false and includeInactive false.
            builder.buildParam("start", Integer.class).defaultValue(0);
            builder.buildParam("limit", Integer.class).defaultValue(20);
            builder.buildParam("includeGameData", Boolean.class).defaultValue(Boolean.FALSE);
            builder.buildParam("includeInactive", Boolean.class).defaultValue(Boolean.FALSE);

            return builder;
        }, extra);
    }
}
