package com.altazo.sdk.api.common;

import android.location.Location;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ApprovalStatus;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.enums.UserPermissionsApiMap;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.UserPermissionsSearchResponse;
import java.util.Map;

/**
 * UserPermissionsApi. Routes found in the UserPermissions controller.
 */

public class UserPermissionsApi extends AltazoApi {

    public UserPermissionsApi(Altazo altazo) {
        super(altazo);

        TAG = "UserPermissionsApi";
    }

    /**
     * Calls /permissions/add.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> addConnectionsToPermissionable(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/permissions/add",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("permissionableType", PermissionableType.class);
                    paramBuilder.buildParam("permissionableId", Long.class);
                    paramBuilder.buildParam("read", Boolean.class);
                    paramBuilder.buildParam("write", Boolean.class);
                    paramBuilder.buildParam("delete", Boolean.class);
                    paramBuilder.buildParam("add", Boolean.class);
                    paramBuilder.buildParam("admin", Boolean.class);
                    paramBuilder.buildParam("connectionAccountIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("includeFriendGroup", Boolean.class);
                    paramBuilder.buildParam("pending", Boolean.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("connectionIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("connectionGroupIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);
                    paramBuilder.buildParam("audienceIds", Long.class)
                            .isList();

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /permissions/approve.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> approvePermissionable(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/permissions/approve",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("permissionableType", PermissionableType.class);
                    paramBuilder.buildParam("permissionableId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("approvalStatus", ApprovalStatus.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /permissions/leave.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> leaveFromPermissionable(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/permissions/leave",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("permissionableType", PermissionableType.class);
                    paramBuilder.buildParam("permissionableId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /permissions/remove.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> removeUsersFromPermissionable(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/permissions/remove",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("permissionableType", PermissionableType.class);
                    paramBuilder.buildParam("permissionableId", Long.class);
                    paramBuilder.buildParam("connectionAccountIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("removeFriendGroup", Boolean.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("connectionIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("connectionGroupIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);
                    paramBuilder.buildParam("audienceIds", Long.class)
                            .isList();

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /permissions/search.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<UserPermissionsSearchResponse> search(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/permissions/search",
                RequestType.POST,
                UserPermissionsSearchResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("connectionAccountId", Long.class);
                    paramBuilder.buildParam("permissionableType", PermissionableType.class);
                    paramBuilder.buildParam("permissionableId", Long.class);
                    paramBuilder.buildParam("missionId", Long.class);
                    paramBuilder.buildParam("pending", Boolean.class);
                    paramBuilder.buildParam("admin", Boolean.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);
                    paramBuilder.buildParam("connectionAccountIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("sortField", UserPermissionsApiMap.class);
                    paramBuilder.buildParam("descending", Boolean.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /permissions/distancesearch.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<UserPermissionsSearchResponse> searchPermissionablesByDistance(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/permissions/distancesearch",
                RequestType.POST,
                UserPermissionsSearchResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class)
                            .isRequired();
                    paramBuilder.buildParam("connectionAccountId", Long.class);
                    paramBuilder.buildParam("connectionAccountIds", Long.class)
                            .isList();
                    paramBuilder.buildParam("permissionableType", PermissionableType.class);
                    paramBuilder.buildParam("permissionableId", Long.class);
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);
                    paramBuilder.buildParam("searchRange", Double.class);
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("pending", Boolean.class);
                    paramBuilder.buildParam("admin", Boolean.class);
                    paramBuilder.buildParam("start", Integer.class);
                    paramBuilder.buildParam("limit", Integer.class);

                    return paramBuilder;
                },
                callback);
    }
}
