/*
 * Wraps one row of a content list as a lazy-list item. Invoking it inside a LazyItemScope draws
 * the row through ShowAlternatingRow with its view model and index.
 */
package com.altazo.views.ui.content

import com.altazo.skylab_views.ui.content.BaseContentBrowseViewModel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent

class ContentListInternalItem(
    val viewModel: BaseContentBrowseViewModel,
    val item: ContentDetailRowContent,
    val index: Int,
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        ShowAlternatingRow(viewModel, item, index)
        // The fixed 5 dp spacer separates this row from the next one.
        Spacer(modifier = Modifier.height(5.dp))
    }
}
