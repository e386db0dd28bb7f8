/*
 * Connection status kept entirely in memory with fixed values. The friend actions only move
 * friendState between fixed states and ignore the context and both user ids. The follow actions
 * and the connection lookup change nothing. Every visibility check returns true, and the
 * hard-coded ids describe someone else's public profile.
 */
package com.altazo.views.ui.profile

import android.content.Context

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.altazo.common.compose.datamodel.general.FriendState
import com.altazo.views.ui.profile.interfaces.IUserConnectionStatus

internal class PreviewConnectionStatus : IUserConnectionStatus  {
    /**
     * All three properties are snapshot state, so UI reading them recomposes on change. The
     * starting state is not following in either direction, but already friended.
     */
    override var userIsFollowingMe: Boolean by mutableStateOf(false)
    override var iAmAFollowerOfUser: Boolean by mutableStateOf(false)
    override var friendState: FriendState by mutableStateOf(FriendState.Friended)

    override fun friendUser(
        context: Context,
        myUserId: Long,
        theirUserId: Long
    ) {
        // The state becomes PendingWaitingOnMe whatever it was before the call.
        friendState = FriendState.PendingWaitingOnMe
    }

    override fun removeFriendRequest(
        context: Context,
        myUserId: Long,
        theirUserId: Long
    ) {
        // Removing, rejecting and unfriending all end in Unfriended, so the three calls cannot be
        // told apart afterwards.
        friendState = FriendState.Unfriended
    }

    override fun rejectFriendRequest(
        context: Context,
        myUserId: Long,
        theirUserId: Long
    ) {
        friendState = FriendState.Unfriended
    }

    override fun unfriendUser(
        context: Context,
        myUserId: Long,
        theirUserId: Long
    ) {
        friendState = FriendState.Unfriended
    }

    override fun acceptFriendRequest(
        context: Context,
        myUserId: Long,
        theirUserId: Long
    ) {
        friendState = FriendState.Friended
    }

    override fun startChat(
        context: Context,
        myUserId: Long,
        theirUserId: Long,
        sendHeyyepLinkAtStart: Boolean
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Neither follow call touches userIsFollowingMe or iAmAFollowerOfUser.
     */
    override fun followUser(
        context: Context,
        myUserId: Long,
        theirUserId: Long
    ) {

    }
    override fun unfollowUser(
        context: Context,
        myUserId: Long,
        theirUserId: Long
    ) {

    }

    /**
     * Because all five checks return true, the follow, friend and message buttons, the overflow
     * and the connection status are all shown.
     */
    override fun shouldShowFollowButton(): Boolean {
        return true
    }
    override fun shouldShowFriendButton(): Boolean {
        return true
    }

    override fun shouldShowMessageButton(): Boolean {
        return true
    }

    override fun shouldShowOverflow(): Boolean {
        return true
    }

    override fun shouldShowConnectionStatus(): Boolean {
        return true
    }

    /**
     * The viewer id 1786504 differs from the profile id 1, and isLoggedInUserProfile is false, so
     * the profile is shown as another user's.
     */
    override val loggedInUserId: Long
    get() = 1786504L

    override val userId: Long
        get() = 1L

    override val isLoggedInUserProfile: Boolean
        get() = false
    override val isPrivate: Boolean
        get() = false

    /**
     * continueWith is never invoked, so any follow-up work passed in does not run.
     */
    override fun getConnectionToUser(
        myUserId: Long,
        theirUserId: Long,
        continueWith: () -> Unit
                    ) {}
}
