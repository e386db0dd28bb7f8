/*
 * Serves fixed profile statistics through IUserStatsValues, letting a stats display be shown with
 * sample data. Every flag and count sits in a Compose MutableState whose value the overriding
 * getter returns, so composables reading these properties track their changes. Counts arrive
 * preformatted as strings such as "1.2K" or "1.57B", and clicks go to no-op lambdas a caller may
 * swap out. The refresh methods fetch nothing, and the one that takes a callback invokes it
 * directly.
 */
package com.altazo.skylab_views.ui.profile.utility

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.altazo.app_common.datamodel.interfaces.IBlockable
import com.altazo.app_common.datamodel.interfaces.IFlagable
import com.altazo.app_common.datamodel.interfaces.IUser
import com.altazo.views.ui.profile.interfaces.IUserStatsValues

internal class PreviewUserStats: IUserStatsValues {
    override val showFriendsCount: Boolean
        get() = showFriendsCountState.value
    /**
     * Defaults to true, which makes every stat slot visible unless the state is changed later.
     */
    private val showFriendsCountState: MutableState<Boolean> = mutableStateOf(true)
    private fun setShowFriendsCount(value: Boolean) { showFriendsCountState.value = value }

    override val showFollowersCount: Boolean
        get() = showFollowersCountState.value
    private val showFollowersCountState: MutableState<Boolean> = mutableStateOf(true)
    private fun setShowFollowersCount(value: Boolean) { showFollowersCountState.value = value }

    override val showFollowingCount: Boolean
        get() = showFollowingCountState.value
    private val showFollowingCountState: MutableState<Boolean> = mutableStateOf(true)
    private fun setShowFollowingCount(value: Boolean) { showFollowingCountState.value = value }

    override val showGroupsCount: Boolean
        get() = showGroupsCountState.value
    private val showGroupsCountState: MutableState<Boolean> = mutableStateOf(true)
    private fun setShowGroupsCount(value: Boolean) { showGroupsCountState.value = value }

    override val showRankValue: Boolean
        get() = showRankValueState.value
    private val showRankValueState: MutableState<Boolean> = mutableStateOf(true)
    private fun setShowRankValue(value: Boolean) { showRankValueState.value = value }

    /**
     * Intentionally empty, so requesting new stats for any userId leaves every displayed value
     * unchanged.
     */
    override fun getUpdatedStats(userId: Long) {
        // do nothing
    }

    /**
     * Calls continueWith synchronously, with no fetch first, so follow-up work runs before this
     * method returns.
     */
    override fun getUpdatedUser(userId: Long, continueWith: () -> Unit) {
        continueWith()
    }

    override fun performFlagUser(context: Context, user: IFlagable) {
        TODO("Not yet implemented")
    }

    override fun performBlockUser(context: Context, user: IBlockable) {
        TODO("Not yet implemented")
    }

    /**
     * Constant false: this object always reports a non-admin viewer.
     */
    override val loggedInUserIsAppAdmin: Boolean = false

    override val user: IUser
        get() = TODO("Not yet implemented")

    override val userFriendsCount: String
        get() = userFriendsCountState.value
    private val userFriendsCountState: MutableState<String> = mutableStateOf("999")
    private fun setUserFriendsCount(value: String) { userFriendsCountState.value = value }

    override var onClickFriendsCounts: () -> Unit = { }

    override val userFollowersCount: String
        get() = userFollowersCountState.value
    /**
     * A preformatted string; nothing here parses the "K" suffix, so the display shows "1.2K" as
     * given.
     */
    private val userFollowersCountState: MutableState<String> = mutableStateOf("1.2K")
    private fun setUserFollowersCount(value: String) { userFollowersCountState.value = value }

    /**
     * Reassignable handler for follower-count clicks, doing nothing by default.
     */
    override var onClickFollowersCount: () -> Unit = { }
    override val userFollowingCount: String
        get() = userFollowingCountState.value
    private val userFollowingCountState: MutableState<String> = mutableStateOf("12.59M")
    private fun setUserFollowingCount(value: String) { userFollowingCountState.value = value }

    override var onClickFollowingCount: () -> Unit = { }

    override val userGroupsCount: String
        get() = userGroupsCountState.value
    private val userGroupsCountState: MutableState<String> = mutableStateOf("50")
    private fun setUserGroupsCount(value: String) { userGroupsCountState.value = value }

    override var onClickGroupsCount: () -> Unit = { }

    override val userRankValue: String
        get() = userRankValueState.value
    /**
     * Like the other counts, "1.57B" is only text; no number lies behind it to compare or sort.
     */
    private val userRankValueState: MutableState<String> = mutableStateOf("1.57B")
    private fun setUserRankValue(value: String) { userRankValueState.value = value }

    /**
     * A caller may replace this to react to rank clicks; left as is, a click does nothing.
     */
    override var onClickUserRank: () -> Unit = { }

    override val showMoreOptions: Boolean
        get() = TODO("Not yet implemented")

    override val onClickMoreOptions: () -> Unit
        get() = TODO("Not yet implemented")
}
