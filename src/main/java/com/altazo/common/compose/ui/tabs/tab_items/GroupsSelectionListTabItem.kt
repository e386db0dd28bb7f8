/*
 * All and Mine tab singletons for a group selection list, each pairing a label string resource id
 * with its position.
 */
package com.altazo.common.compose.ui.tabs.tab_items

import com.altazo.common.compose.R

sealed class GroupsSelectionListTabItem(var title: Int, val tabIndex: Int) {
    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    object All : GroupsSelectionListTabItem((R.string.all), DEFAULT_TAB_INDEX)
    object Mine : GroupsSelectionListTabItem(R.string.mine, tabIndex = 1)
}
