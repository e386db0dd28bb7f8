/*
 * Renders one row of a paged connections list. It fetches the item at index i and, when the item
 * is loaded and its connection is valid, wraps it in a non-draggable DraggableListItem whose
 * content FriendsListItemContent draws.
 */
package com.altazo.views.ui.friend

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.altazo.app_common.paging.connection.ConnectionSourceItem
import com.altazo.app_common.ui.DraggableItem
import com.altazo.app_common.ui.DraggableListItem

class FriendsItemContent(
    private val lazyPageItems: LazyPagingItems<ConnectionSourceItem>,
    private val viewModel: IFriendContentProvider,
    private val context: Context
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, i: Int) {
        // Indexing LazyPagingItems yields null for a placeholder that has not loaded yet, so the
        // row emits nothing until the data arrives.
        val sourceItem = lazyPageItems[i] ?: return

        with (sourceItem) {
            // An invalid connection also emits nothing, so fewer rows can be visible than the
            // paging source holds.
            if (connection.isValid()) {
                connection.isFollowing
                DraggableListItem(
                    item = DraggableItem(connection),
                    dragEnabled = false,
                    revealWidth = 250.dp,
                    actionableRow = {}
                ) {
                    // The content lambda has a ColumnScope receiver, which is passed straight into
                    // FriendsListItemContent.
                    FriendsListItemContent(sourceItem, viewModel, context)(this)
                }
            }
        }
    }
}
