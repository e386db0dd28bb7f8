/*
 * Follower and following tab singletons, each pairing a label string resource id with its
 * position.
 */
package com.altazo.common.compose.ui.tabs.tab_items

import com.altazo.common.compose.R

sealed class FollowerFollowingTabItem(var title: Int, val tabIndex: Int) {
    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * Follower is first, at index 0.
     */
    object Follower : FollowerFollowingTabItem(R.string.follower, DEFAULT_TAB_INDEX)
    object Following : FollowerFollowingTabItem(R.string.following, 1)
}
