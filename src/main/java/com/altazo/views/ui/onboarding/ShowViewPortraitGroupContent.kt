/*
 * Draws one group block: the group title followed by the group's child tags, built through the tag
 * manager, with no leading gap of its own.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.Composable
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.views.ui.interests.IInterestsViewModel

internal class ShowViewPortraitGroupContent(
    private val viewModel: IInterestsViewModel,
    private val tag: TagContainer,
    private val manager: ITagSelectedManager
) {
    @Composable
    operator fun invoke() {
        showGroupingTitle(viewModel, tag)
        buildTagView(manager, tag.getChildren(), 1)
    }
}
