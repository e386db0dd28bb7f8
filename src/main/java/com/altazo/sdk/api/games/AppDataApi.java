/*
 * Builds calls for the app data endpoints, which read, regenerate and post an app record keyed by
 * account or device. Each method passes the parameter map, path, POST type and response class to
 * the inherited createCall. It adds a lambda that lists the accepted parameters and their types,
 * and forwards extra as is. The get and post methods declare nearly the same filter set, so the
 * two lists should be compared whenever either changes.
 */
package com.altazo.sdk.api.games;

import com.altazo.sdk.BuildConfig;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.GameLevelApiMap;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.PurchaseType;
import com.altazo.sdk.enums.ResponseGroup;
import com.altazo.sdk.responses.AppResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.support.unsigned.UNumber;

import java.util.Map;

public class AppDataApi extends AltazoApi {


    /**
     * TAG is set after super(altazo), the same order used by the other API classes here.
     */
    public AppDataApi(final Altazo altazo) {
        super(altazo);
        this.TAG = "AppDataApi";
    }

    public AltazoApiCall<AppResponse> getAppData(final Map<String, Object> parameters, final Object... extra) {
        // None of getAppData's parameters is marked required and none has a default, so these
        // declarations impose nothing on a sparse or empty map.
        return createCall(this, parameters, BuildConfig.decodeString(""), "/app/get", RequestType.POST, AppResponse.class, builder -> {
            builder.buildParam("accountId", Long.class);
            builder.buildParam("deviceId", String.class);
            builder.buildParam("appKey", String.class);
            builder.buildParam("includeGameData", Boolean.class);
            builder.buildParam("keyword", String.class);
            builder.buildParam("sortField", GameLevelApiMap.class);
            builder.buildParam("descending", Boolean.class);
            builder.buildParam("start", Integer.class);
            builder.buildParam("limit", Integer.class);
            builder.buildParam("gameObjectCount", Boolean.class);
            builder.buildParam("filter", Ownership.class);
            builder.buildParam("dateCreated", Long.class);
            builder.buildParam("ownerId", Long.class);
            // The four id parameters are flagged isList over the element type Long, and
            // responseGroups is flagged isList over ResponseGroup.
            builder.buildParam("missionIds", Long.class).isList();
            builder.buildParam("gameIds", Long.class).isList();
            builder.buildParam("packIds", Long.class).isList();
            builder.buildParam("gameLevelIds", Long.class).isList();
            builder.buildParam("appVersion", String.class);
            builder.buildParam("includeHigherVersionPacks", Boolean.class);
            builder.buildParam("includeHigherVersionLevels", Boolean.class);
            builder.buildParam("responseGroups", ResponseGroup.class).isList();
            builder.buildParam("purchaseType", PurchaseType.class);

            return builder;
        }, extra);
    }

    public AltazoApiCall<AltazoResponse> regenerateAppData(final Map<String, Object> parameters, final Object... extra) {
        // regenerateAppData declares only accountId, which is optional. Its response type is the
        // plain AltazoResponse rather than AppResponse.
        return createCall(this, parameters, UNumber.decodeString(""), "/app/regen", RequestType.POST, AltazoResponse.class, builder -> {
            builder.buildParam("accountId", Long.class);

            return builder;
        }, extra);
    }

    public AltazoApiCall<AppResponse> updateAppData(final Map<String, Object> parameters, final Object... extra) {
        return createCall(this, parameters, BuildConfig.decodeString(""), "/app/post", RequestType.POST, AppResponse.class, builder -> {
            // accountId and deviceId are each marked required and name the other through
            // orRequired. The two declarations mirror each other and must be changed together.
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("includeGameData", Boolean.class);
            builder.buildParam("keyword", String.class);
            builder.buildParam("sortField", GameLevelApiMap.class);
            builder.buildParam("descending", Boolean.class);
            builder.buildParam("start", Integer.class);
            builder.buildParam("limit", Integer.class);
            builder.buildParam("gameObjectCount", Boolean.class);
            builder.buildParam("filter", Ownership.class);
            builder.buildParam("dateCreated", Long.class);
            builder.buildParam("ownerId", Long.class);
            builder.buildParam("missionIds", Long.class).isList();
            // Apart from data, challengeIds is the only parameter declared here that getAppData
            // lacks.
            builder.buildParam("challengeIds", Long.class).isList();
            builder.buildParam("gameIds", Long.class).isList();
            builder.buildParam("packIds", Long.class).isList();
            builder.buildParam("gameLevelIds", Long.class).isList();
            builder.buildParam("appVersion", String.class);
            builder.buildParam("includeHigherVersionPacks", Boolean.class);
            builder.buildParam("includeHigherVersionLevels", Boolean.class);
            builder.buildParam("responseGroups", ResponseGroup.class).isList();
            builder.buildParam("purchaseType", PurchaseType.class);
            // data is the required field that sets this call apart from getAppData. With appKey
            // and the accountId/deviceId pair, it makes up the required set for a post.
            builder.buildParam("data", String.class).isRequired();

            return builder;
        }, extra);
    }
}
