/*
 * Declares what a profile screen can do between the logged-in user and the viewed user: follow,
 * friend, chat and handle friend requests, with both user ids passed to each call. The shouldShow
 * checks decide which buttons appear. Only shouldShowOverflow has a body, and it reads
 * friendState.
 */
package com.altazo.views.ui.profile.interfaces

import android.content.Context
import com.altazo.common.compose.datamodel.general.FriendState

interface IUserConnectionStatus {
    /**
     * continueWith defaults to an empty lambda, so callers that need no follow-up step can leave
     * it out.
     */
    fun getConnectionToUser(
        myUserId: Long,
        theirUserId: Long,
        continueWith: () -> Unit = {}
    )

    fun followUser(context: Context, myUserId: Long, theirUserId: Long)
    fun unfollowUser(context: Context, myUserId: Long, theirUserId: Long)

    fun friendUser(context: Context, myUserId: Long, theirUserId: Long)
    fun unfriendUser(context: Context, myUserId: Long, theirUserId: Long)

    fun startChat(
        context: Context,
        myUserId: Long,
        theirUserId: Long,
        sendHeyyepLinkAtStart: Boolean = false
    )

    fun acceptFriendRequest(context: Context, myUserId: Long, theirUserId: Long)
    fun rejectFriendRequest(context: Context, myUserId: Long, theirUserId: Long)
    fun removeFriendRequest(context: Context, myUserId: Long, theirUserId: Long)

    fun shouldShowFollowButton() : Boolean
    fun shouldShowFriendButton() : Boolean
    fun shouldShowMessageButton() : Boolean
    /**
     * By default the overflow shows only when friendState is Friended; any other state hides it
     * unless an implementer overrides this.
     */
    fun shouldShowOverflow() : Boolean = friendState == FriendState.Friended
    fun shouldShowConnectionStatus() : Boolean

    val loggedInUserId: Long
    val friendState: FriendState
    val userIsFollowingMe: Boolean
    val iAmAFollowerOfUser: Boolean

    val userId: Long
    val isLoggedInUserProfile: Boolean

    val isPrivate: Boolean
}
