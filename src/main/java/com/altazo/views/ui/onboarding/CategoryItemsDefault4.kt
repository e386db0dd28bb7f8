/*
 * Draws one row of a lazy list of tag categories: the item at the given index is cast to a
 * category, and that category's content is laid out in a wrapping flow row. The list, view model
 * and tag manager are stored once at construction and handed unchanged to
 * ShowViewPortraitCategoryContent on every call.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.altazo.common.compose.datamodel.tag.TagsGroupedByCategory
import com.altazo.views.ui.interests.IInterestsViewModel

@Suppress("UNCHECKED_CAST")
public class CategoryItemsDefault4<T>(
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
        // Every item must be a TagsGroupedByCategory, or the cast throws; an index outside the
        // list throws from get.
        val category = items.get(index) as TagsGroupedByCategory
        FlowRow(
            mainAxisAlignment = MainAxisAlignment.Start,
            mainAxisSpacing = 0.dp,
            crossAxisAlignment = FlowCrossAxisAlignment.Center,
            crossAxisSpacing = 10.dp,
            lastLineMainAxisAlignment = MainAxisAlignment.Start,
            content = {
                ShowViewPortraitCategoryContent(
                    viewModel,
                    category,
                    manager
                )()
            }
        )
    }
}
