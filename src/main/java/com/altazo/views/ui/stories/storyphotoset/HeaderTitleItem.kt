/*
 * Lazy-list item that shows the photo set header title only when the theme enables it, using the
 * view model for its content.
 */
package com.altazo.views.ui.stories.storyphotoset

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.templates.views.stories.StoryPhotoSetThemeTemplate

import kotlin.Unit

class HeaderTitleItem(private val viewTheme: StoryPhotoSetThemeTemplate,
                      private val leftPadding: Float,
                      private val rightPadding: Float,
                      private val viewModel: IStoryPhotoSetViewModel) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        if(viewTheme.showHeaderTitle) {
            // This uses the same float-to-dp horizontal padding as the header message, plus a
            // fixed 10.dp below to separate the title from what follows.
            PhotoSetHeaderTitle(modifier = Modifier.padding(start = leftPadding.dp, end = rightPadding.dp, bottom = 10.dp), model = viewModel)
        }
    }
}
