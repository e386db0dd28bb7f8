/*
 * Draws one tag container as its grouping title followed by its children, built as tag views at
 * depth 1 with the selection manager. The view model, tag and manager are fixed at construction,
 * so every invocation draws the same container.
 */
package com.altazo.skylab_views.ui.onboarding

import androidx.compose.runtime.Composable
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.skylab_views.ui.interests.buildTagView
import com.altazo.views.ui.interests.IInterestsViewModel
import com.altazo.views.ui.onboarding.ITagSelectedManager
import com.altazo.views.ui.onboarding.showGroupingTitle

internal class ShowViewPortraitTagContent(private val viewModel: IInterestsViewModel, private val tag: TagContainer, private val manager: ITagSelectedManager) {
    @Composable
    operator fun invoke(){
        showGroupingTitle(viewModel = viewModel, tag = tag)
        buildTagView(manager, tag.getChildren(), 1)
    }
}
