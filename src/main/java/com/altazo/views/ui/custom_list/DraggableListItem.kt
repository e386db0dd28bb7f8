/*
 * Renders one editable list entry in the lazy list, wrapped in a drag modifier so it can be
 * reordered. The entry is read by its index among the editable items, but its drag offset is read
 * by its lazy list position.
 */
package com.altazo.views.ui.custom_list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.app_common.ui.drag_reorder.draggedItem

internal class DraggableListItem(
    private val viewModel: BaseCustomListManagementViewModel,
    private val headerNumber: Int
) {
    @Composable
    operator fun LazyItemScope.invoke(offset: Int) {
        // The offset must be a valid index into editableListItems. For example, with headerNumber
        // 2, offset 0 reads the first item but takes its drag offset from lazy position 2.
        val item = viewModel.editableListItems[offset]
        // Lazy list positions include the header rows that precede the list items
        val dragAndDropModifier = Modifier
            .padding(horizontal = 16.dp)
            .draggedItem(viewModel.lazyListState.offsetOf(headerNumber + offset))
        ListItemItem(
            modifier = dragAndDropModifier,
            viewModel = viewModel,
            listItem = item
        )
    }
}
