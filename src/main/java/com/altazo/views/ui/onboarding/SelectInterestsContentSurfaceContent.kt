/*
 * Renders the interests view directly, with no padding or surface of its own, passing
 * generateTagsByTabs from the tag theme, which must already be set or the !! throws.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.Composable
import com.altazo.common.compose.datamodel.tag.TagsGroupedByCategory
import com.altazo.views.ui.interests.IInterestsViewModel

internal class SelectInterestsContentSurfaceContent(
    private val viewModel: IInterestsViewModel,
    private val viewModelTagManager: ITagSelectedManager,
    private val tags: List<TagsGroupedByCategory>
) {
    @Composable
    operator fun invoke() {
        ShowViewPortrait(
            viewModel,
            viewModelTagManager,
            tags,
            viewModelTagManager.tagTheme!!.generateTagsByTabs
        )
    }
}
