/*
 * Lazy-list item that shows the photo set header message only when the theme enables it, with
 * horizontal padding from the caller and content from the view model.
 */
package com.altazo.views.ui.stories.storyphotoset

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.templates.views.stories.StoryPhotoSetThemeTemplate

import kotlin.Unit

class HeaderMessageItem(private val viewTheme: StoryPhotoSetThemeTemplate,
                        private val leftPadding: Float,
                        private val rightPadding: Float,
                        private val viewModel: IStoryPhotoSetViewModel) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        if(viewTheme.showHeaderMessage) {
            // The paddings arrive as plain floats and become dp here, so 16f and 8f give 16.dp at
            // the start and 8.dp at the end.
            PhotoSetHeaderMessage(
                modifier = Modifier.padding(
                    start = leftPadding.dp,
                    end = rightPadding.dp
                ), model = viewModel
            )
        }
    }
}
