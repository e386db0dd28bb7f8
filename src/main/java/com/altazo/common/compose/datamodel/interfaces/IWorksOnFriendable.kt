/*
 * Mirrors IFriendable's five friendship actions, with the target passed in as a parameter instead
 * of being the receiver.
 */
package com.altazo.common.compose.datamodel.interfaces

interface IWorksOnFriendable {
    /**
     * The default of true matches the approvalNeeded default on
     * IFriendable.performRequestFriendship.
     */
    suspend fun performRequestFriendship(myAccountId: Long, friendable: IFriendable?, approvalNeeded: Boolean = true): Boolean
    suspend fun performAcceptFriendshipRequest(myAccountId: Long, friendable: IFriendable?): Boolean
    suspend fun performRemoveFriendshipRequest(myAccountId: Long, friendable: IFriendable?): Boolean
    suspend fun performRejectFriendshipRequest(myAccountId: Long, friendable: IFriendable?): Boolean
    suspend fun performUnfriend(myAccountId: Long, friendable: IFriendable?): Boolean
}
