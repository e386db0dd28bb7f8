/*
 * Draws one row of a lazy list of tag groups: the item at the given index is cast to a
 * TagContainer, a 20 dp spacer is emitted, and the group's title and child tags are laid out in a
 * wrapping flow row through ShowViewPortraitGroupContent. The constructor only stores the list,
 * view model and manager for later calls.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.views.ui.interests.IInterestsViewModel

@Suppress("UNCHECKED_CAST")
public class GroupItemsDefault4<T>(
    items: List<T>,
    viewModel: IInterestsViewModel,
    manager: ITagSelectedManager
) {
    private val items: List<Any?>

    private val viewModel: IInterestsViewModel

    private val manager: ITagSelectedManager

    init {
        this.viewModel = viewModel
        this.manager = manager
        this.items = items
    }

    @Composable
    public operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every item must be a TagContainer, or the cast throws.
        val tag = items.get(index) as TagContainer
        Spacer(modifier = Modifier.height(20.dp))
        // Tags wrap onto a new line when the row is full, with 10 dp between lines and no extra
        // horizontal gap added by the row.
        FlowRow(
            mainAxisAlignment = MainAxisAlignment.Start,
            mainAxisSpacing = 0.dp,
            crossAxisAlignment = FlowCrossAxisAlignment.Center,
            crossAxisSpacing = 10.dp,
            lastLineMainAxisAlignment = MainAxisAlignment.Start,
            content = {
                ShowViewPortraitGroupContent(
                    viewModel,
                    tag,
                    manager
                )()
            }
        )
    }
}
