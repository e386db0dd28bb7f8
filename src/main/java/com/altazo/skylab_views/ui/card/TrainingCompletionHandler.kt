/*
 * Callback taking a channel's metadata, section and analytics extras. It always marks the channel
 * completed, and it also records a Completed activity for the content when the white-label setting
 * enables it.
 */
package com.altazo.skylab_views.ui.card

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.skylab_views.ui.interfaces.viewmodel.IViewModelChannelCheck
import com.altazo.white_label.data_model.ChannelAlbumMetaData

internal class TrainingCompletionHandler(
    private val viewModel: ContentCardCellViewModel,
    private val content: Content
) : (suspend (ChannelAlbumMetaData, Section, IViewModelChannelCheck.ExtraAnalyticData) -> Unit) {
    override suspend operator fun invoke(
        metaData: ChannelAlbumMetaData,
        section: Section,
        extraData: IViewModelChannelCheck.ExtraAnalyticData
    ) {
        viewModel.markChannelAsCompleted(
            clickedChannel = metaData,
            section = section,
            extraAnalyticData = extraData,
        )

        // Comparing with true treats a null setting as false, so an activity is created only when
        // the flag is explicitly set.
        if (viewModel.whiteLabelRepository.getWhiteLabelParser().trainingPostCompletedAppearsInActivityFeed == true) {
            // Requires activityRepository to be non-null whenever the flag is true. Otherwise this
            // throws after the channel has already been marked.
            viewModel.activityRepository!!.createActivity(
                ActivityType.Completed, content,
            )
        }
    }
}
