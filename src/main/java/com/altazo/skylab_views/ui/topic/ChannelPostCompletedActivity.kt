/*
 * Builds a callback that marks the given channel as completed and, when the white-label parser
 * enables it, records a Completed activity for the view model's content.
 */
package com.altazo.skylab_views.ui.topic

import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.skylab_views.ui.interfaces.viewmodel.IViewModelChannelCheck
import com.altazo.white_label.data_model.ChannelAlbumMetaData

fun BaseTopicDetailViewModel.channelPostCompletedCallback():
        suspend (
            metadata: ChannelAlbumMetaData,
            section: Section,
            data: IViewModelChannelCheck.ExtraAnalyticData
        ) -> Unit = { metadata: ChannelAlbumMetaData, section: Section, data: IViewModelChannelCheck.ExtraAnalyticData ->
    markChannelAsCompleted(
        metadata,
        section,
        data
    )

    if (whiteLabelRepository.getWhiteLabelParser().channelPostCompletedAppearsInActivityFeed == true) {
        // Only an explicit true passes the check above, so a null setting adds no feed entry;
        // activityRepository must be non-null here or this throws.
        activityRepository!!.createActivity(ActivityType.Completed, content)
    }
}
