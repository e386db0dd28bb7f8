/*
 * Gathers every profile count and its click handler into one contract and adds a visibility flag
 * for each count, refresh calls, and block and flag actions. The user may be null, so implementers
 * must handle a missing user.
 */
package com.altazo.views.ui.profile.interfaces

import android.content.Context
import com.altazo.app_common.datamodel.interfaces.IBlockable
import com.altazo.app_common.datamodel.interfaces.IFlagable
import com.altazo.app_common.datamodel.interfaces.IUser
import com.altazo.views.ui.content_detail.interfaces.IMoreOptions

interface IUserStatsValues :
    IUserFriendsCounts,
    IUserFollowersCount,
    IUserFollowingCounts,
    IUserGroupsCounts,
    IUserPointsCounts,
    IMoreOptions {
    val user: IUser?

    val showFriendsCount : Boolean
    val showFollowersCount : Boolean
    val showFollowingCount : Boolean
    val showGroupsCount : Boolean
    val showRankValue : Boolean

    fun getUpdatedUser(userId: Long, continueWith: () -> Unit = {})
    fun getUpdatedStats(userId: Long)

    fun performBlockUser(context: Context, user: IBlockable)
    fun performFlagUser(context: Context, user: IFlagable)
}
