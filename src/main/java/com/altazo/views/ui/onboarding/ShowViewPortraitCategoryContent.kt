/*
 * Draws one category block: a 20 dp gap, then the category title, then the category's top-level
 * tags built through the tag manager.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.datamodel.tag.TagsGroupedByCategory
import com.altazo.views.ui.interests.IInterestsViewModel

internal class ShowViewPortraitCategoryContent(
    private val viewModel: IInterestsViewModel,
    private val category: TagsGroupedByCategory,
    private val manager: ITagSelectedManager
) {
    @Composable
    operator fun invoke() {
        // The gap comes first, so it separates this title from whatever sits above it.
        Spacer(Modifier.height(20.dp))
        showCategoryTitle(viewModel, category)
        buildTagView(manager, category.topLevelTags, 1)
    }
}
