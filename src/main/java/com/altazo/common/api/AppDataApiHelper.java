/*
 * Reads, regenerates and updates an app's data through the app data API. performGetAppData and
 * performUpdateAppData send the same query keys: device id, the caller's appKey, paging, sorting,
 * the ownership filter, owner, id lists, version flags, response group and purchase type. The
 * update also sends challengeIds and the data string. performRegenAppData sends only the common
 * parameters. Each method returns early if a request is running and calls processCommonParams
 * before adding its own values.
 */
package com.altazo.common.api;

import com.altazo.sdk.enums.GameLevelApiMap;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.PurchaseType;
import com.altazo.sdk.enums.ResponseGroup;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AppResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.List;

public class AppDataApiHelper extends BaseApiHelper {

    public AppDataApiHelper(AltazoApiHelper apiHelper) {
        super(apiHelper);
    }

    /**
     * The appKey sent is the argument, not altazo().getAppKey(), so the caller picks which app's
     * key the request carries.
     */
    public void performGetAppData(String appKey,
                                  Boolean viewData,
                                  String keyword,
                                  GameLevelApiMap sortField,
                                  Boolean descending,
                                  Integer start,
                                  Integer limit,
                                  Boolean deviceFilter,
                                  Ownership filter,
                                  Long dateTaken,
                                  Long includeSupport,
                                  List<Long> includeChallengeIds,
                                  List<Long> includeOwners,
                                  List<Long> includeProjectIds,
                                  String adMode,
                                  Boolean splashMode,
                                  Boolean onSettings,
                                  ResponseGroup tileMode,
                                  PurchaseType purchaseType,
                                  IOnFinished<AppResponse> onFinished) {
        if (isRunning())
            return;

        processCommonParams();

        // The device id always comes from altazo(), even though the app key is supplied by the
        // caller.
        add("deviceId", altazo().getDeviceId());
        add("appKey", appKey);

        add("includeGameData", viewData);

        add("keyword", keyword);
        add("sortField", sortField);
        add("descending", descending);
        add("start", start);
        add("limit", limit);

        add("gameObjectCount", deviceFilter);

        add("filter", filter);
        add("dateCreated", dateTaken);
        add("ownerId", includeSupport);

        // Three id lists go out as missionIds, gameIds and packIds; the get request has no
        // challengeIds key, unlike the update.
        add("missionIds", includeChallengeIds);
        add("gameIds", includeOwners);
        add("packIds", includeProjectIds);

        // The string adMode fills the appVersion key, and the two Booleans after it fill the
        // higher-version flags.
        add("appVersion", adMode);
        add("includeHigherVersionPacks", splashMode);
        add("includeHigherVersionLevels", onSettings);

        add("responseGroup", tileMode);
        add("purchaseType", purchaseType);

        processApiCall(altazo().api().appDataApi().getAppData(params()), onFinished);
    }

    /**
     * Triggers regeneration with no request-specific keys; the endpoint receives only what
     * processCommonParams supplies.
     */
    public void performRegenAppData(IOnFinished<AltazoResponse> onFinished) {
        if (isRunning())
            return;

        processCommonParams();

        processApiCall(altazo().api().appDataApi().regenerateAppData(params()), onFinished);
    }

    /**
     * Takes the same query arguments as performGetAppData, but with separate mission and challenge
     * lists, plus the data string sent under the data key.
     */
    public void performUpdateAppData(String appKey,
                                     Boolean viewData,
                                     String keyword,
                                     GameLevelApiMap sortField,
                                     Boolean descending,
                                     Integer start,
                                     Integer limit,
                                     Boolean deviceFilter,
                                     Ownership filter,
                                     Long dateTaken,
                                     Long includeSupport,
                                     List<Long> includeMissionIds,
                                     List<Long> includeChallengeIds,
                                     List<Long> includeGameIds,
                                     List<Long> includePackIds,
                                     String appVersion,
                                     Boolean includeHigherVersionPacks,
                                     Boolean includeHigherVersionLevels,
                                     ResponseGroup responseGroup,
                                     PurchaseType purchaseType,
                                     String data,
                                     IOnFinished<AppResponse> onFinished) {
        // Returns without sending if a request is running, and the callback is then not invoked
        // for this call.
        if (isRunning())
            return;

        processCommonParams();

        add("deviceId", altazo().getDeviceId());
        add("appKey", appKey);

        add("includeGameData", viewData);

        add("keyword", keyword);
        add("sortField", sortField);
        add("descending", descending);
        add("start", start);
        add("limit", limit);

        add("gameObjectCount", deviceFilter);

        add("filter", filter);
        add("dateCreated", dateTaken);
        add("ownerId", includeSupport);

        add("missionIds", includeMissionIds);
        add("challengeIds", includeChallengeIds);
        add("gameIds", includeGameIds);
        add("packIds", includePackIds);

        add("appVersion", appVersion);
        add("includeHigherVersionPacks", includeHigherVersionPacks);
        add("includeHigherVersionLevels", includeHigherVersionLevels);

        add("responseGroup", responseGroup);
        add("purchaseType", purchaseType);

        add("data", data);

        processApiCall(altazo().api().appDataApi().updateAppData(params()), onFinished);
    }
}
