/*
 * Picks a pager page's content by finding the tab at that page index. It then shows FriendsList
 * limited to either the provider's Friends category or its Pending category.
 */
package com.altazo.views.ui.friend

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

import com.altazo.common.compose.ui.tabs.tab_items.FriendsListTabItem

/**
 * Pager content for FriendsListTabItem
 */
class FriendsTabPagerContent(
    private val tabs: List<FriendsListTabItem>,
    private val viewModel: IFriendContentProvider
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // page must be a valid index into tabs, or the lookup throws IndexOutOfBoundsException.
        when (tabs[page]) {
            FriendsListTabItem.Friends -> {
                FriendsList(viewModel = viewModel, listOf(IFriendContentProvider.Friends) )
            }
            FriendsListTabItem.Pending -> {
                FriendsList(viewModel = viewModel, listOf(IFriendContentProvider.Pending) )
            }
        }
    }
}
