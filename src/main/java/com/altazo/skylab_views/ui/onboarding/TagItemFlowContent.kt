package com.altazo.skylab_views.ui.onboarding

import androidx.compose.runtime.Composable

import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.views.ui.interests.IInterestsViewModel
import com.altazo.views.ui.onboarding.ITagSelectedManager

/**
 * Content of one tag container's flow row: its grouping title and its child tags
 * ([ShowViewPortraitTagContent]).
 */
internal fun TagItemFlowContent(
    viewModel: IInterestsViewModel,
    tagContainer: TagContainer,
    manager: ITagSelectedManager
): @Composable () -> Unit = {
    ShowViewPortraitTagContent(viewModel, tagContainer, manager).invoke()
}
