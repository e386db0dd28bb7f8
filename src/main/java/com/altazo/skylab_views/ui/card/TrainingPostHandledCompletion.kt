/*
 * Records a completed training post: marks it completed through the same view-model call used for
 * channels, then may add a Completed activity for the content.
 */
package com.altazo.skylab_views.ui.card

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.skylab_views.ui.interfaces.viewmodel.IViewModelChannelCheck
import com.altazo.white_label.data_model.ChannelAlbumMetaData

internal class TrainingPostHandledCompletion(private val model: ActivityCardCellViewModel, private val content: Content)  {
    suspend operator fun invoke(trainingPost: ChannelAlbumMetaData, section: Section, analyticData: IViewModelChannelCheck.ExtraAnalyticData?) {
        model.markChannelAsCompleted(trainingPost, section, analyticData)

        // Only a flag value of exactly true adds the feed entry; false or null skips it.
        if(model.whiteLabelRepository.getWhiteLabelParser().trainingPostCompletedAppearsInActivityFeed == true)
            model.activityRepository!!.createActivity(ActivityType.Completed, content)
    }
}
