package com.altazo.sdk.api.games;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.MissionInviteStatus;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.WrappedMissionResponse;
import java.util.Map;

/**
 * MissionInviteApi. Routes found in the MissionInvite controller.
 */

public class MissionInviteApi extends AltazoApi {

    public MissionInviteApi(Altazo altazo) {
        super(altazo);

        TAG = "MissionInviteApi";
    }

    /**
     * Calls /mission/invite/create.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedMissionResponse> createMissionInvite(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/mission/invite/create",
                RequestType.POST,
                WrappedMissionResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("missionId", Long.class);
                    paramBuilder.buildParam("includeGameData", Boolean.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /mission/invite/update.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedMissionResponse> updateMissionInvite(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/mission/invite/update",
                RequestType.POST,
                WrappedMissionResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("missionId", Long.class);
                    paramBuilder.buildParam("missionInviteId", Long.class);
                    paramBuilder.buildParam("status", MissionInviteStatus.class);
                    paramBuilder.buildParam("permissionableType", PermissionableType.class);
                    paramBuilder.buildParam("permissionableId", Long.class);
                    paramBuilder.buildParam("includeGameData", Boolean.class);

                    return paramBuilder;
                },
                callback);
    }
}
