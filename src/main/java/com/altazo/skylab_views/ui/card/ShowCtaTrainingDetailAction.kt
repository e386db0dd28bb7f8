/*
 * Runs a training call-to-action for the card's content. Nothing happens when the content is null.
 */
package com.altazo.skylab_views.ui.card

import android.content.Context
import com.altazo.views.utility.navigation.defaults.TopicDetailParameters

class ShowCtaTrainingDetailAction (private val viewModel: ActivityCardCellViewModel,private val context: Context) {
    suspend operator fun invoke() {
        viewModel.content.content
            ?.let {
                // A true result means the content was handled as a training post, so topic
                // navigation is skipped.
                if (viewModel.trainingPostHandled(context = context, content = it)) return
                viewModel.navigationSettings.toTopicDetail(
                    TopicDetailParameters(it.albumId)
                )
            }

    }
}
