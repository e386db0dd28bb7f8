/*
 * Renders one row of a lazy list of tag groups, and is invoked like a composable function. It
 * takes the TagContainer at the given index, adds a 20dp spacer above it and lays the group's tags
 * out in a wrapping FlowRow. The row's content comes from TagItemFlowContent, built from the same
 * view model and selection manager.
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
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.views.ui.interests.IInterestsViewModel
import com.altazo.views.ui.onboarding.ITagSelectedManager

class TagItemContent(
    private val items: List<TagContainer>,
    private val viewModel: IInterestsViewModel,
    private val manager: ITagSelectedManager
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the list lookup throws IndexOutOfBoundsException.
        val currentItem = items[index]

        Spacer(modifier = Modifier.height(20.dp))
        FlowRow(
            mainAxisAlignment = MainAxisAlignment.Start,
            mainAxisSpacing = 0.dp,
            crossAxisAlignment = FlowCrossAxisAlignment.Center,
            crossAxisSpacing = 10.dp,
            lastLineMainAxisAlignment = MainAxisAlignment.Start,
            content = TagItemFlowContent(
                viewModel = viewModel,
                tagContainer = currentItem,
                manager = manager
            )
        )
    }
}
