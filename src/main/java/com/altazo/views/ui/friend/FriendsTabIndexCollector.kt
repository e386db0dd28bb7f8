/*
 * Collects a Flow of ints by writing each emitted value to the provider's currentTabIndex, so the
 * latest emission wins.
 */
package com.altazo.views.ui.friend

import kotlinx.coroutines.flow.FlowCollector

class FriendsTabIndexCollector(
    private val viewModel: IFriendContentProvider
): FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        viewModel.currentTabIndex = value
    }

}
