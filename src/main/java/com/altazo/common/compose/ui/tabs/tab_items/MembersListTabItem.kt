/*
 * Members and pending tab singletons, each pairing a label string resource id with its position in
 * the list.
 */
package com.altazo.common.compose.ui.tabs.tab_items

import com.altazo.common.compose.R

sealed class MembersListTabItem(var title: Int, val tabIndex: Int) {
    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    object Members : MembersListTabItem((R.string.members), DEFAULT_TAB_INDEX)
    object Pending : MembersListTabItem(R.string.pending, tabIndex = 1)
}
