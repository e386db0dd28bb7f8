package com.altazo.skylab_views.ui.profile

import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.common.help.AccountHelp

/**
 * The friend state of a connection after a friendship call, as one of the
 * [ConnectionStatuses] values ("" when the two accounts are no longer connected).
 */
class FriendRequestResult(val friendState: String)

/**
 * Sends a friendship request from the logged-in account to the connection's account. On success
 * the logged-in account is the requestor and the request waits for the other account.
 * Returns null when the call fails.
 */
suspend fun ConnectionRepository.performRequest(connection: Connection): FriendRequestResult? {
    val myAccountId = AccountHelp.accountIdSafe()
    if (!performRequestFriendship(myAccountId, connection, true)) return null
    connection.connectionRequestorAccountId = myAccountId
    connection.connectionAboutAccountId = connection.connectionAccountId
    return FriendRequestResult(ConnectionStatuses.REQUEST_SENT.value)
}

/**
 * Withdraws the logged-in account's own pending request to the connection's account.
 * Returns null when the call fails.
 */
suspend fun ConnectionRepository.removeFriendRequest(connection: Connection): FriendRequestResult? {
    val myAccountId = AccountHelp.accountIdSafe()
    if (!performRemoveFriendshipRequest(myAccountId, connection)) return null
    connection.connectionRequestorAccountId = myAccountId
    connection.connectionAboutAccountId = connection.connectionAccountId
    return FriendRequestResult("")
}

/**
 * Rejects the request the connection's account sent to the logged-in account.
 * Returns null when the call fails.
 */
suspend fun ConnectionRepository.rejectFriendRequest(connection: Connection): FriendRequestResult? {
    val myAccountId = AccountHelp.accountIdSafe()
    if (!performRejectFriendshipRequest(myAccountId, connection)) return null
    connection.connectionRequestorAccountId = connection.connectionAccountId
    connection.connectionAboutAccountId = myAccountId
    return FriendRequestResult("")
}

/**
 * Accepts the request the connection's account sent to the logged-in account; both are friends
 * afterwards. Returns null when the call fails.
 */
suspend fun ConnectionRepository.acceptFriendRequest(connection: Connection): FriendRequestResult? {
    val myAccountId = AccountHelp.accountIdSafe()
    if (!performAcceptFriendshipRequest(myAccountId, connection)) return null
    connection.connectionRequestorAccountId = connection.connectionAccountId
    connection.connectionAboutAccountId = myAccountId
    return FriendRequestResult(ConnectionStatuses.FRIEND.value)
}

/**
 * Ends the friendship between the logged-in account and the connection's account.
 * Returns null when the call fails.
 */
suspend fun ConnectionRepository.unfriendUser(connection: Connection): FriendRequestResult? {
    val myAccountId = AccountHelp.accountIdSafe()
    if (!performUnfriend(myAccountId, connection)) return null
    connection.connectionRequestorAccountId = myAccountId
    connection.connectionAboutAccountId = connection.connectionAccountId
    return FriendRequestResult("")
}
