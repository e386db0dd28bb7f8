/*
 * Creates and updates mission invites. Each method returns early while isRunning() is true;
 * otherwise it calls processCommonParams, adds the account and device ids and the mission fields,
 * then passes params() and the callback to missionInviteApi through processApiCall.
 */
package com.altazo.common.api;

import com.altazo.sdk.enums.MissionInviteStatus;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.WrappedMissionResponse;

public class MissionInviteApiHelper extends BaseApiHelper {
    public MissionInviteApiHelper(AltazoApiHelper api) {
        super(api);
    }

    public void performCreateMissionInvite(Long missionId, Boolean includeGameData, IOnFinished<WrappedMissionResponse> finished) {
        if (isRunning()) return;

        processCommonParams();
        add("accountId", accountId());
        add("deviceId", altazo().getDeviceId());
        add("missionId", missionId);
        add("includeGameData", includeGameData);
        processApiCall(altazo().api().missionInviteApi().createMissionInvite(params()), finished);
    }

    /**
     * Update carries the invite id and new status, plus a permissionable type and id. Both methods
     * answer with a WrappedMissionResponse and forward includeGameData as given.
     */
    public void performUpdateMissionInvite(Long missionId, Long missionInviteId, MissionInviteStatus status, PermissionableType permissionableType, Long permissionableId, Boolean includeGameData, IOnFinished<WrappedMissionResponse> finished) {
        if (isRunning()) return;

        processCommonParams();
        add("accountId", accountId());
        add("deviceId", altazo().getDeviceId());
        add("missionId", missionId);
        add("missionInviteId", missionInviteId);
        add("status", status);
        add("permissionableType", permissionableType);
        add("permissionableId", permissionableId);
        add("includeGameData", includeGameData);
        processApiCall(altazo().api().missionInviteApi().updateMissionInvite(params()), finished);
    }
}
