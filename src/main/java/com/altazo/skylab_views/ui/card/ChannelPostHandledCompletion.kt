/*
 * Records a completed channel post: marks the channel completed with its section and analytics
 * data, then may add a Completed activity for the content.
 */
package com.altazo.skylab_views.ui.card

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.skylab_views.ui.interfaces.viewmodel.IViewModelChannelCheck
import com.altazo.white_label.data_model.ChannelAlbumMetaData

internal class ChannelPostHandledCompletion(private val model: ActivityCardCellViewModel, private val content: Content)  {
    suspend operator fun invoke(channel: ChannelAlbumMetaData, section: Section, analyticData: IViewModelChannelCheck.ExtraAnalyticData?) {
        model.markChannelAsCompleted(channel, section, analyticData)

        // Only a flag value of exactly true adds the feed entry; false or null skips it, and
        // activityRepository must be non-null here.
        if(model.whiteLabelRepository.getWhiteLabelParser().channelPostCompletedAppearsInActivityFeed == true)
            model.activityRepository!!.createActivity(ActivityType.Completed, content)
    }
}
