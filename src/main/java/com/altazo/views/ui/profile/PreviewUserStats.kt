/*
 * Supplies fixed profile statistics and visibility flags for a Compose preview of the user stats
 * view. Each value sits in a Compose mutable state and is read through a read-only override
 * getter, so a composable that reads it is recomposed when that state changes. All five visibility
 * flags start true, and the counts start as ready-made display strings, so the preview shows every
 * stat. Click callbacks default to no-ops that the caller may replace.
 */
package com.altazo.views.ui.profile

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.altazo.app_common.datamodel.interfaces.IBlockable
import com.altazo.app_common.datamodel.interfaces.IFlagable
import com.altazo.app_common.datamodel.interfaces.IUser
import com.altazo.views.ui.profile.interfaces.IUserStatsValues

internal class PreviewUserStats: IUserStatsValues {
    /**
     * The getter below reads the state's value on every access instead of caching it, so a read
     * during composition is tracked and recomposes when the value changes.
     */
    private val _showFriendsCountState = mutableStateOf(true)
    override val showFriendsCount: Boolean get() = _showFriendsCountState.value
    private fun setShowFriendsCount(value: Boolean) { _showFriendsCountState.value = value }

    private val _showFollowersCountState = mutableStateOf(true)
    override val showFollowersCount: Boolean get() = _showFollowersCountState.value
    private fun setShowFollowersCount(value: Boolean) { _showFollowersCountState.value = value }

    private val _showFollowingCountState = mutableStateOf(true)
    override val showFollowingCount: Boolean get() = _showFollowingCountState.value
    private fun setShowFollowingCount(value: Boolean) { _showFollowingCountState.value = value }

    private val _showGroupsCountState = mutableStateOf(true)
    override val showGroupsCount: Boolean get() = _showGroupsCountState.value
    private fun setShowGroupsCount(value: Boolean) { _showGroupsCountState.value = value }

    private val _showRankValueState = mutableStateOf(true)
    override val showRankValue: Boolean get() = _showRankValueState.value
    private fun setShowRankValue(value: Boolean) { _showRankValueState.value = value }

    /**
     * Counts are kept as strings already formatted for display, such as "999", "1.2K" or "12.59M",
     * so nothing here converts numbers; the view shows each string exactly as stored.
     */
    private val _userFriendsCountState = mutableStateOf("999")
    override val userFriendsCount: String get() = _userFriendsCountState.value
    /**
     * Click callbacks are plain properties, not Compose state, so assigning a new lambda does not
     * by itself cause recomposition.
     */
    override var onClickFriendsCounts: () -> Unit = {}
    private fun setUserFriendsCount(value: String) { _userFriendsCountState.value = value }

    private val _userFollowersCountState = mutableStateOf("1.2K")
    override val userFollowersCount: String get() = _userFollowersCountState.value
    override var onClickFollowersCount: () -> Unit = {}
    private fun setUserFollowersCount(value: String) { _userFollowersCountState.value = value }

    private val _userFollowingCountState = mutableStateOf("12.59M")
    override val userFollowingCount: String get() = _userFollowingCountState.value
    override var onClickFollowingCount: () -> Unit = {}
    private fun setUserFollowingCount(value: String) { _userFollowingCountState.value = value }

    private val _userGroupsCountState = mutableStateOf("50")
    override val userGroupsCount: String get() = _userGroupsCountState.value
    override var onClickGroupsCount: () -> Unit = {}
    private fun setUserGroupsCount(value: String) { _userGroupsCountState.value = value }

    private val _userRankValueState = mutableStateOf("1.57B")
    override val userRankValue: String get() = _userRankValueState.value
    override var onClickUserRank: () -> Unit = {}
    private fun setUserRankValue(value: String) { _userRankValueState.value = value }

    override fun getUpdatedStats(userId: Long) {
//        Not used in preview
    }

    override val showMoreOptions: Boolean
        get() = throw NotImplementedError("An operation is not implemented: Not yet implemented")
    override val onClickMoreOptions: () -> Unit
        get() = throw NotImplementedError("An operation is not implemented: Not yet implemented")
    /**
     * Always false, so the preview renders the stats as a user without admin rights would see
     * them.
     */
    override val loggedInUserIsAppAdmin: Boolean
        get() = false
    override val user: IUser
        get() = throw NotImplementedError("An operation is not implemented: Not yet implemented")
    /**
     * Runs continueWith at once on the calling thread without fetching anything, so code that
     * waits for a user refresh continues immediately.
     */
    override fun getUpdatedUser(userId: Long, continueWith: () -> Unit) {
        continueWith()
    }

    override fun performFlagUser(context: Context, user: IFlagable) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun performBlockUser(context: Context, user: IBlockable) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

}
