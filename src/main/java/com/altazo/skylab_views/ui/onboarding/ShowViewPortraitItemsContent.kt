/*
 * Renders one category of grouped tags as a lazy-list item. The item is a flow row holding a 20 dp
 * spacer, the category title, and the category's top-level tags built at depth 1 with the
 * selection manager. The category is picked by preAssignedIndex; the LazyItemScope parameter named
 * index is not used.
 */
package com.altazo.skylab_views.ui.onboarding

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.altazo.common.compose.datamodel.tag.TagsGroupedByCategory
import com.altazo.skylab_views.ui.interests.buildTagView
import com.altazo.views.ui.interests.IInterestsViewModel
import com.altazo.views.ui.onboarding.ITagSelectedManager
import com.altazo.views.ui.onboarding.showCategoryTitle

class ShowViewPortraitItemsContent(private val items: List<TagsGroupedByCategory>,
                                   private val viewModel: IInterestsViewModel,
                                   private val manager: ITagSelectedManager) {
    @Composable
    operator fun invoke(index: LazyItemScope, preAssignedIndex: Int) {
        // preAssignedIndex must lie in 0 until items.size, or the list lookup throws.
        val item = items[preAssignedIndex]
        FlowRow(mainAxisAlignment = MainAxisAlignment.Start,
            mainAxisSpacing = 0.dp,
            crossAxisAlignment = FlowCrossAxisAlignment.Center,
            crossAxisSpacing = 10.dp,
            lastLineMainAxisAlignment = MainAxisAlignment.Start,
        ){
            Spacer(modifier = Modifier.height(20.dp))
            showCategoryTitle(viewModel, item)
            buildTagView(manager, item.topLevelTags, depth = 1)
        }
    }
}
