/*
 * Renders the topic description as a lazy list item, but only when the current theme template's
 * topic detail settings enable it; otherwise the item draws nothing.
 */
package com.altazo.skylab_views.ui.topic

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.altazo.common.compose.ui.utility.providers.localThemeTemplate

class DescriptionItem(
    private val viewModel : BaseTopicDetailViewModel,
    private val scrollHorizontalPaddingValues: PaddingValues
) {
    @Composable
    operator fun invoke(p1 : LazyItemScope, p2 : Int) {
        if(localThemeTemplate.current.topicDetailTemplate().topicDetailShowDescription)
            topicDetailDetails(viewModel, scrollHorizontalPaddingValues)
    }
}
