/*
 * Builds a callback for the channel completion check that ignores its arguments and, whenever it
 * runs, clears allItemsComplete and sets createCompletedActivity on the view model.
 */
package com.altazo.skylab_views.ui.topic

import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.skylab_views.ui.interfaces.viewmodel.IViewModelChannelCheck
import com.altazo.white_label.data_model.ChannelAlbumMetaData

fun BaseTopicDetailViewModel.channelCompletionFlagsCallback():
        suspend (
            metadata: ChannelAlbumMetaData,
            section: Section,
            data: IViewModelChannelCheck.ExtraAnalyticData?
        ) -> Unit = { _, _, _ ->
    allItemsComplete = false
    createCompletedActivity = true
}
