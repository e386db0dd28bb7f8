/*
 * Builds and sends the connection, group and follow requests of the Altazo API, one public method
 * per endpoint. Every method here follows the same order: it returns at once if isRunning()
 * reports a call in progress, calls processCommonParams(), adds its own named values with add(),
 * and passes the call built from params() to processApiCall along with the caller's callback. The
 * add() calls always come after processCommonParams() and params() is read only after the last
 * add(). Every method returns void, so results arrive only through onFinished, and a call skipped
 * by the isRunning() guard gives the caller no signal at all.
 */
package com.altazo.common.api;

import android.location.Location;

import com.altazo.sdk.enums.ConnectionApiMap;
import com.altazo.sdk.enums.ProfileFilters;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.ConnectionGroupResponse;
import com.altazo.sdk.responses.ConnectionInfoResponse;
import com.altazo.sdk.responses.ConnectionListResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedConnectionResponse;

import java.util.List;

/**
 * Relies on inherited helpers (isRunning, processCommonParams, add, params, accountId,
 * getLocation, altazo, processApiCall). Each instance is bound to the AltazoApiHelper passed to
 * the constructor.
 */
public class ConnectionApiHelper extends BaseApiHelper {

    public ConnectionApiHelper(AltazoApiHelper apiHelper) {
        super(apiHelper);
    }


    /**
     * Identifies the sender by deviceId rather than accountId and sends the app key under the name
     * gameType. notifyFriend and notificationMessage are passed through exactly as given.
     */
    public void performAcceptConnection(Long friendAccountId, Boolean notifyFriend, String notificationMessage, IOnFinished<AltazoResponse> onFinished) {
        // When a call is already running, the method returns here without building a request, and
        // onFinished is never invoked for this attempt.
        if (isRunning()) return;

        processCommonParams();

        add("deviceId", altazo().getDeviceId());
        add("friendAccountId", friendAccountId);
        add("gameType", altazo().getAppKey());
        add("notifyFriend", notifyFriend);
        add("notificationMessage", notificationMessage);

        processApiCall(altazo().api().connectionApi().acceptConnection(params()), onFinished);
    }

    /**
     * Sends all three identifiers (connectionId, connectionAccountId, pendingId) as given,
     * together with the group and four relationship flags, to addOrUpdateConnection. The result is
     * typed as WrappedConnectionResponse.
     */
    public void performAddConnection(Long connectionId, Long connectionAccountId, Long pendingId, Long groupId, Boolean isTrusted, Boolean isBlocked, Boolean isFollowing, Boolean isContact, IOnFinished<WrappedConnectionResponse> onFinished) {
        if (isRunning()) return;

        processCommonParams();

        add("accountId", accountId());
        add("appKey", altazo().getAppKey());
        add("connectionId", connectionId);
        add("connectionAccountId", connectionAccountId);
        add("pendingId", pendingId);
        add("groupId", groupId);
        add("isTrusted", isTrusted);
        add("isBlocked", isBlocked);
        add("isFollowing", isFollowing);
        add("isContact", isContact);
        // Always true here, whatever the arguments.
        add("connectionResponse", true);

        processApiCall(altazo().api().connectionApi().addOrUpdateConnection(params()), onFinished);
    }

    /**
     * Uses the same addOrUpdateGroup endpoint as performCreateGroup and performUpdateGroup, but
     * only this variant also sends deviceId, returnNulls=true and a caller-supplied location. It
     * does not branch on whether groupId is null; the value is added as passed.
     */
    public void performAddOrUpdateGroup(String name, Long groupId, Long assetId, List<String> connections, String description, Boolean canViewProfileInfo,
                                        Boolean canViewGameInfo, Boolean canViewFriendInfo, Location location, IOnFinished<ConnectionGroupResponse> onFinished) {
        if (isRunning()) return;

        processCommonParams();

        add("accountId", accountId());
        add("returnNulls", true);
        add("deviceId", altazo().getDeviceId());
        add("name", name);
        add("groupId", groupId);
        add("assetId", assetId);
        // The member list is added as one List<String> value, not one parameter per member.
        add("connections", connections);
        add("description", description);
        add("canViewProfileInfo", canViewProfileInfo);
        add("canViewGameInfo", canViewGameInfo);
        add("canViewFriendInfo", canViewFriendInfo);
        add("location", location);

        processApiCall(altazo().api().connectionApi().addOrUpdateGroup(params()), onFinished);
    }

    /**
     * Create an Group object
     *
     * @param name            Group name
     * @param connections     Group members
     * @param description     Group description
     * @param canViewProfileInfo Group view profile info status
     * @param canViewGameInfo Group view game info status
     * @param canViewFriendInfo Group view friend info status
     */
    public void performCreateGroup(final String name, final Long assetId, final List<String> connections, final String description, final boolean canViewProfileInfo, final boolean canViewGameInfo, final boolean canViewFriendInfo, IOnFinished<ConnectionGroupResponse> onFinished) {
        // Sends no groupId, which is what separates it from performUpdateGroup on the same
        // endpoint. The permission flags are primitive booleans, so they are always sent as true
        // or false.
        if (isRunning()) return;

        processCommonParams();

        add("accountId", accountId());
        add("name", name);
        add("assetId", assetId);
        add("connections", connections);
        add("description", description);
        add("canViewProfileInfo", canViewProfileInfo);
        add("canViewGameInfo", canViewGameInfo);
        add("canViewFriendInfo", canViewFriendInfo);

        processApiCall(altazo().api().connectionApi().addOrUpdateGroup(params()), onFinished);
    }

    /**
     * start and limit are primitive ints and so are always sent. filter is a list of
     * ConnectionApiMap values, and sortField is a single one of them.
     */
    public void performGetConnections(Long connectionAccountId, List<ConnectionApiMap> filter, String keyword, ConnectionApiMap sortField, Boolean descending, int start, int limit, IOnFinished<ConnectionListResponse> onFinished) {
        if (isRunning()) return;

        processCommonParams();

        add("accountId", accountId());
        add("connectionAccountId", connectionAccountId);
        add("filter", filter);
        add("keyword", keyword);
        add("sortField", sortField);
        add("descending", descending);
        add("start", start);
        add("limit", limit);
        // The location comes from getLocation() rather than from the caller, unlike the group
        // methods in this class, which take a Location argument.
        add("location", getLocation());

        processApiCall(altazo().api().connectionApi().getConnections(params()), onFinished);
    }


    /**
     * groupId and combineConnections are primitives, so both are always present in the request.
     */
    public void performGetGroupDetails(long groupId, boolean combineConnections, Location location, IOnFinished<ConnectionGroupResponse> onFinished) {
        if (isRunning()) return;

        processCommonParams();

        add("accountId", accountId());
        add("groupId", groupId);
        add("combineConnections", combineConnections);
        add("location", location);

        processApiCall(altazo().api().connectionApi().getGroupDetails(params()), onFinished);
    }

    /**
     * The other account can be given by email, by id or both; both values are added as passed,
     * alongside the caller's accountId.
     */
    public void performGetGroups(String connectionAccountEmail, Long connectionAccountId, List<ProfileFilters> responseFilters, Location location, IOnFinished<ConnectionInfoResponse> onFinished) {
        if (isRunning()) return;

        processCommonParams();
        add("accountId", accountId());
        add("connectionAccountEmail", connectionAccountEmail);
        add("connectionAccountId", connectionAccountId);
        add("responseFilters", responseFilters);
        add("location", location);

        processApiCall(altazo().api().connectionApi().getGroups(params()), onFinished);
    }

    /**
     * Remove the currently logged in user's connection to a friend
     *
     * @param friendAccountId The friend to disassociate the user from
     */
    public void performRemoveConnection(Long friendAccountId, Boolean notifyFriend, Boolean removeFromGroups, IOnFinished<AltazoResponse> onFinished) {
        // Sends both deviceId and accountId. removeFromGroups is passed through to the server
        // along with notifyFriend.
        if (isRunning()) return;

        processCommonParams();

        add("deviceId", altazo().getDeviceId());
        add("accountId", accountId());
        add("friendAccountId", friendAccountId);
        add("notifyFriend", notifyFriend);
        add("removeFromGroups", removeFromGroups);

        processApiCall(altazo().api().connectionApi().removeConnection(params()), onFinished);
    }

    /**
     * The member to drop is described by the same three identifiers as performAddConnection.
     * groupId is a primitive long, so it is always sent.
     */
    public void performRemoveConnectionFromGroup(Long connectionId, Long connectionAccountId, Long pendingId, long groupId, Location location, IOnFinished<AltazoResponse> onFinished) {
        if (isRunning()) return;

        processCommonParams();

        add("accountId", accountId());
        add("connectionId", connectionId);
        add("connectionAccountId", connectionAccountId);
        add("pendingId", pendingId);
        add("groupId", groupId);
        add("location", location);

        processApiCall(altazo().api().connectionApi().removeConnectionFromGroup(params()), onFinished);
    }

    /**
     * The smallest request in this class: only the caller's accountId and the group id.
     */
    public void performRemoveGroup(long groupId, IOnFinished<AltazoResponse> onFinished) {
        if (isRunning()) return;

        processCommonParams();

        add("accountId", accountId());
        add("groupId", groupId);

        processApiCall(altazo().api().connectionApi().removeGroup(params()), onFinished);
    }

    /**
     * Sends the same parameter set as performRejectConnection (deviceId, friendAccountId, gameType
     * from the app key, message); the two differ only in the endpoint called.
     */
    public void performRequestConnection(Long friendAccountId, String notificationMessage, IOnFinished<AltazoResponse> onFinished) {
        if (isRunning()) return;

        processCommonParams();

        add("deviceId", altazo().getDeviceId());
        add("friendAccountId", friendAccountId);
        add("gameType", altazo().getAppKey());
        add("notificationMessage", notificationMessage);

        processApiCall(altazo().api().connectionApi().requestConnection(params()), onFinished);
    }

    public void performRejectConnection(Long friendAccountId, String notificationMessage, IOnFinished<AltazoResponse> onFinished) {
        if (isRunning()) return;

        processCommonParams();

        add("deviceId", altazo().getDeviceId());
        add("friendAccountId", friendAccountId);
        add("gameType", altazo().getAppKey());
        add("notificationMessage", notificationMessage);

        processApiCall(altazo().api().connectionApi().rejectConnection(params()), onFinished);
    }

    /**
     * Same values as performCreateGroup plus the primitive groupId, sent to the shared
     * addOrUpdateGroup endpoint.
     */
    public void performUpdateGroup(final long groupId, final String name, final Long assetId, final List<String> connections, final String description, final boolean canViewProfileInfo, final boolean canViewGameInfo, final boolean canViewFriendInfo, IOnFinished<ConnectionGroupResponse> onFinished) {
        if (isRunning()) return;

        processCommonParams();

        add("accountId", accountId());
        add("name", name);
        add("groupId", groupId);
        add("assetId", assetId);
        add("connections", connections);
        add("description", description);
        add("canViewProfileInfo", canViewProfileInfo);
        add("canViewGameInfo", canViewGameInfo);
        add("canViewFriendInfo", canViewFriendInfo);

        processApiCall(altazo().api().connectionApi().addOrUpdateGroup(params()), onFinished);
    }

    /**
     * appKey comes from the caller here instead of altazo().getAppKey().
     */
    public void performUserSearch(String keyword, int start, int limit, String appKey, IOnFinished<ConnectionListResponse> onFinished) {
        // Paging values are primitive ints and so are always sent. The request goes to
        // searchConnections.
        if (isRunning()) return;

        processCommonParams();

        add("accountId", accountId());
        add("keyword", keyword);
        add("start", start);
        add("limit", limit);
        add("appKey", appKey);

        processApiCall(altazo().api().connectionApi().searchConnections(params()), onFinished);
    }

    /**
     * approvalNeeded is a primitive boolean and is always sent; appKey comes from the caller, not
     * from altazo().
     */
    public void performFollowRequest(Long connectionAccountId, String appKey, boolean approvalNeeded, IOnFinished<AltazoResponse> onFinished) {
        if (isRunning()) return;

        processCommonParams();

        add("accountId", accountId());
        add("connectionAccountId", connectionAccountId);
        add("approvalNeeded", approvalNeeded);
        add("appKey", appKey);

        processApiCall(altazo().api().connectionApi().followRequest(params()), onFinished);
    }

    /**
     * Shares its parameter set (accountId, connectionAccountId, caller's appKey) with the accept
     * and reject follow methods below; only the endpoint differs.
     */
    public void performRemoveFollowRequest(Long connectionAccountId, String appKey, IOnFinished<AltazoResponse> onFinished) {
        if (isRunning()) return;

        processCommonParams();

        add("accountId", accountId());
        add("connectionAccountId", connectionAccountId);
        add("appKey", appKey);

        processApiCall(altazo().api().connectionApi().followRemove(params()), onFinished);
    }

    /**
     * Same parameters as performRemoveFollowRequest, sent to followAccept.
     */
    public void performAcceptFollowRequest(Long connectionAccountId, String appKey, IOnFinished<AltazoResponse> onFinished) {
        if (isRunning()) return;

        processCommonParams();

        add("accountId", accountId());
        add("connectionAccountId", connectionAccountId);
        add("appKey", appKey);

        processApiCall(altazo().api().connectionApi().followAccept(params()), onFinished);
    }

    /**
     * Same parameters as performRemoveFollowRequest, sent to followReject.
     */
    public void performRejectFollowRequest(Long connectionAccountId, String appKey, IOnFinished<AltazoResponse> onFinished) {
        if (isRunning()) return;

        processCommonParams();

        add("accountId", accountId());
        add("connectionAccountId", connectionAccountId);
        add("appKey", appKey);

        processApiCall(altazo().api().connectionApi().followReject(params()), onFinished);
    }
}
