/*
 * Renders the description row of the topic detail list. It emits the view model's details content
 * only when the theme template turns descriptions on and the content is not one of the three post
 * types checked below; otherwise the item draws nothing.
 */
package com.altazo.views.ui.topic

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

class TopicDetailDescriptionItem(
    private val viewModel: BaseTopicDetailViewModel,
    private val scrollHorizontalPaddingValues: PaddingValues,
)  {

    @Composable
    fun LazyItemScope.invoke() {
        val topicDetailTemplate = LocalThemeTemplate.current.topicDetailTemplate()

        if (topicDetailTemplate.topicDetailShowDescription) {
            // Both conditions must hold: a disabled template flag skips the type check entirely,
            // and any listed post type suppresses the details.
            if (!viewModel.content.type.isTypeOf(
                    Type.TopicPost,
                    Type.ChannelPost,
                    Type.TrainingPost
                )
            ) {
                viewModel.topicDetailDetails(scrollHorizontalPaddingValues)
            }
        }
    }
}
