/*
 * Builds a callback that passes its metadata, section and analytic data to markChannelAsCompleted
 * and, unlike the post-completed variant, creates no activity-feed entry.
 */
package com.altazo.skylab_views.ui.topic

import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.skylab_views.ui.interfaces.viewmodel.IViewModelChannelCheck
import com.altazo.white_label.data_model.ChannelAlbumMetaData

fun BaseTopicDetailViewModel.markChannelCompletedCallback():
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
}
