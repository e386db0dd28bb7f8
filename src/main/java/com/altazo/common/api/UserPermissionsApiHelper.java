/*
 * Queries, grants and revokes user permissions on an item identified by a permissionable type and
 * id. It maps method arguments to request keys and sends them through the user permissions API.
 * Unlike the other helpers, these methods go straight from the isRunning() guard to adding keys,
 * without calling processCommonParams(). The first search overload only turns a single account id
 * into the list form taken by the second.
 */
package com.altazo.common.api;

import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.UserPermissionsSearchResponse;

import java.util.Collections;
import java.util.List;

public class UserPermissionsApiHelper extends ApiGroupHelper
{
	public UserPermissionsApiHelper(AltazoApiHelper altazoApi)
	{
		super(altazoApi);
	}
	
	/**
	 * Wraps a non-null connectionAccountId in a one-element immutable list, or passes null when
	 * none is given, and then delegates. The argument order differs from the list overload: here
	 * the account id comes first.
	 */
	public void search(Long connectionAccountId, PermissionableType permissionableType, Long permissionableId, Long missionId, Integer start, Integer limit, Boolean includeCreator, Boolean includePending, 
			IOnFinished<UserPermissionsSearchResponse> callback)
	{
		List<Long> connectionAccountIds;
		
		if (connectionAccountId != null)
			connectionAccountIds = Collections.singletonList(connectionAccountId);
		else
			connectionAccountIds = null;
		
		search(permissionableType, permissionableId, connectionAccountIds, missionId, start, limit, includeCreator, includePending, callback);
	}
	
	public void search(PermissionableType permissionableType, Long permissionableId, List<Long> connectionAccountIds, Long missionId, Integer start, Integer limit, Boolean includeCreator, Boolean includePending, 
			IOnFinished<UserPermissionsSearchResponse> callback)
	{
		if (isRunning())
			return;
		
		// Some argument names differ from their request keys: includeCreator is sent as "admin"
		// and includePending as "pending".
		add("connectionAccountIds", connectionAccountIds);
		add("permissionableType", permissionableType);
		add("permissionableId", permissionableId);
		add("missionId", missionId);
		add("start", start);
		add("limit", limit);
		add("admin", includeCreator);
		add("pending", includePending);
		
		processApiCall(altazo().api().userPermissionsApi().search(params()), callback);
	}
	
	/**
	 * The four permission flags are primitive booleans, so none of them can be null, while the
	 * Boolean arguments can be. add2 is sent under the key "add", and includeCreator again maps to
	 * "admin".
	 */
	public void performAddConnectionsToPermissionable(PermissionableType permissionableType, Long permissionableId, boolean read, boolean write, boolean delete, boolean add2, Boolean includeCreator, Boolean includeFriendGroup, List<Long> connectionAccountIds, Boolean includePending, IOnFinished<AltazoResponse> callback)
	{
		if (isRunning())
			return;
		
		add("permissionableType", permissionableType);
		add("permissionableId", permissionableId);
		add("read", read);
		add("write", write);
		add("delete", delete);
		add("add", add2);
		add("admin", includeCreator);
		add("connectionAccountIds", connectionAccountIds);
		add("includeFriendGroup", includeFriendGroup);
		add("pending", includePending);
		
		processApiCall(altazo().api().userPermissionsApi().addConnectionsToPermissionable(params()), callback);
		
	}
	
	/**
	 * Sends the account id list and the removeFriendGroup flag to the
	 * removeUsersFromPermissionable endpoint.
	 */
	public void performRemoveConnectionsFromPermissionable(PermissionableType permissionableType, Long permissionableId, boolean removeFriendGroup, List<Long> connectionAccountIds, IOnFinished<AltazoResponse> callback)
	{
		if (isRunning())
			return;
		
		add("permissionableType", permissionableType);
		add("permissionableId", permissionableId);
		add("connectionAccountIds", connectionAccountIds);
		add("removeFriendGroup", removeFriendGroup);
		
		processApiCall(altazo().api().userPermissionsApi().removeUsersFromPermissionable(params()), callback);
	}
}
