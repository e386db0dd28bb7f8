/*
 * Turns connection and album-permission responses into Connection models, returning an empty list
 * or a default Connection when a response is not valid. Follow and friend operations are delegated
 * to the two worker parameters, which default to clients built from the same altazo instance.
 */
package com.altazo.app_common.network

import android.location.Location
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFollowable
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFriendable
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.ConnectionApiMap
import com.altazo.sdk.enums.PermissionableType
import javax.inject.Inject

class ConnectionClient @Inject constructor(override val altazo: Altazo,
                                           private val followableClient: IWorksOnFollowable = FollowableClient(altazo),
                                           private val friendableClient: IWorksOnFriendable = FriendableClient(altazo)) :
    com.altazo.common.api.IAltazoClient,
    com.altazo.common.api.IUserPermissionClient,
    com.altazo.common.api.IConnectionClient,
    com.altazo.common.compose.datamodel.interfaces.IWorksOnFollowable by followableClient,
    com.altazo.common.compose.datamodel.interfaces.IWorksOnFriendable by friendableClient {

	suspend fun fetchConnectionList(accountId: Long,
									start: Int,
									limit: Int,
									filters: List<ConnectionApiMap>? = null,
									location: Location? = null,
									keyword: String? = null,
									descending: Boolean? = null,
									sortField: ConnectionApiMap? = null) : List<Connection>  {
		// All criteria are passed through unchanged, including nulls, with start and limit paging
		// the results.
		return this.getConnections(
			sortField = sortField,
			descending = descending,
			accountId = accountId,
			filter = filters,
			keyword = keyword,
			start = start,
			limit = limit,
			location = location
		).let {
			// An invalid response gives an empty list, the same result as a valid response with no
			// entries.
			if (it.isValid()) {
				it.connections.map { Connection( it )}
			} else {
				emptyList()
			}
		}
	}

	suspend fun fetchMemberList(accountId: Long,
								contentId: Long,
								pending: Boolean,
								start: Int,
								limit: Int,
								keyword: String?): List<Connection> {
		val members = mutableListOf<Connection>()
		// The ALBUM permissionable type with contentId as its id limits the search to that album's
		// permissions.
		members.addAll(
			this.searchPermissions(
				accountId = accountId,
				keyword = keyword,
				pending = pending,
				start = start,
				limit = limit,
				permissionableType = PermissionableType.ALBUM,
				permissionableId = contentId
			).let {
				if(it.isValid()) {
					it.items.map {  Connection( it ) }
				} else {
					emptyList()
				}
			}
		)

		// Returns a read-only copy, so callers never receive the mutable working list.
		return members.toList()
	}

	suspend fun getConnection(accountId: Long, connectionAccountId: Long) : Connection {
		val connections = this.getConnections(
			accountId = accountId,
			connectionAccountId = connectionAccountId
		)

		// Only the first entry whose connectionAccountId equals the requested id is used; this
		// lookup runs before the validity check, which still decides the result.
		val connection = connections.connections.firstOrNull { connection ->
			connection.connectionAccountId == connectionAccountId
		}

		// Falls back to an empty connection when none matches
		return if(connections.isValid() && connection != null) {
			Connection(connection)
		} else {
			Connection()
		}
	}
}
