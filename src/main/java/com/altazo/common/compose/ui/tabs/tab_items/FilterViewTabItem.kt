/*
 * Three filter tab singletons, each pairing a label string resource id with its tab position.
 */
package com.altazo.common.compose.ui.tabs.tab_items

import com.altazo.common.compose.R

sealed class FilterViewTabItem(var title: Int, val tabIndex: Int) {
    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * Location is first; indexes run 0, 1, 2.
     */
    object Location : FilterViewTabItem(R.string.location, DEFAULT_TAB_INDEX)
    object Interests: FilterViewTabItem(R.string.interests, 1)
    object Sorts : FilterViewTabItem(R.string.sort_by, 2)
}
