/*
 * Lazy list item content that ignores its item scope and hands the stored view model, row and
 * index to ShowAlternatingRow.
 */
package com.altazo.skylab_views.ui.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent

class MultiSectionContentRow(
    private val viewModel: BaseContentBrowseViewModel,
    private val item: ContentDetailRowContent,
    private val index: Int,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override operator fun invoke(itemScope: LazyItemScope) {
        ShowAlternatingRow(
            viewModel = viewModel,
            item = item,
            index = index
        )
    }
}
