/*
 * Places the social buttons content as a lazy list item on a Surface coloured with the template's
 * social buttons background; the inner content picks its own text colour.
 */
package com.altazo.views.ui.topic

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

class TopicDetailSocialButtonsItem(private val viewModel: BaseTopicDetailViewModel)  {

    @Composable
    fun LazyItemScope.invoke() {
        val topicDetailTemplate = LocalThemeTemplate.current.topicDetailTemplate()

        Surface(
            color = topicDetailTemplate.topicDetailSocialButtonsBackgroundColor
        ) {
            TopicDetailSocialButtonsContent(viewModel).invoke()
        }
    }
}
