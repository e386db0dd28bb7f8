/*
 * Contract for an account in a friendship flow with request, accept, remove, reject and unfriend
 * actions, each a suspend call taking the caller's own account id and an optional IFriendable
 * worker and returning a Boolean.
 */
package com.altazo.common.compose.datamodel.interfaces

interface IFriendable: IHasPhotoUrl{
    val connectionAccountId: Long
    val name: String
    /**
     * approvalNeeded is true when omitted, and by Kotlin rules overrides inherit this default and
     * cannot change it.
     */
    suspend fun performRequestFriendship(myAccountId: Long, worksOnFriendable: IWorksOnFriendable?, approvalNeeded: Boolean = true): Boolean
    suspend fun performAcceptFriendshipRequest(myAccountId: Long, worksOnFriendable: IWorksOnFriendable?): Boolean
    suspend fun performRemoveFriendshipRequest(myAccountId: Long, worksOnFriendable: IWorksOnFriendable?): Boolean
    suspend fun performRejectFriendshipRequest(myAccountId: Long, worksOnFriendable: IWorksOnFriendable?): Boolean
    suspend fun performUnfriend(myAccountId: Long, worksOnFriendable: IWorksOnFriendable?): Boolean
}
