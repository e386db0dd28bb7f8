/*
 * Friends and pending tab singletons, each pairing a label string resource id with its position.
 */
package com.altazo.common.compose.ui.tabs.tab_items

import com.altazo.common.compose.R

sealed class FriendsListTabItem(var title: Int, val tabIndex: Int) {
    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    object Friends : FriendsListTabItem(R.string.friends, DEFAULT_TAB_INDEX)
    object Pending : FriendsListTabItem(R.string.pending, 1)
}
