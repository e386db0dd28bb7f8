/*
 * Prepares the topic detail screen by reading display settings from the settings data store,
 * fetching extra information, running the channel completion check for channel and training
 * content, and finally loading topics. The completion flags are set before the check so that its
 * callback can overturn them.
 */
package com.altazo.skylab_views.ui.topic

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.skylab_views.ui.interfaces.viewmodel.IViewModelChannelCheck
import com.altazo.white_label.data_model.ChannelUtils
import kotlinx.coroutines.flow.first

suspend fun BaseTopicDetailViewModel.loadContent() {
    // Each setting comes from its own first() read of the data store flow, not from one shared
    // snapshot.
    hideStatCounts = SettingsProtocImpl.getSettingsDataStore(application).data.first().hideStatCounts
    optionalActivityCoverImages = SettingsProtocImpl.getSettingsDataStore(application).data.first().textPostAssetsList

    appContentCategoryId = SettingsProtocImpl.getSettingsDataStore(application).data.first().appContentCategoryId
    appContentFilterIds = AppCommonApplication.getApplicationFilters()

    getAdditionalInformation(
        whiteLabelRepository = whiteLabelRepository,
        albumClient = albumClient,
        loggedInUserId = loggedInUserProvider?.getLoggedInUser()?.id
    )

    // Only channel and training content takes part in the completion check.
    when (content.type) {
        Type.Channel, Type.Training, Type.ChannelPost, Type.TrainingPost -> {
            // Starts optimistic; the callback passed below turns allItemsComplete false and
            // createCompletedActivity true if it is invoked.
            allItemsComplete = true
            createCompletedActivity = false


            // When the metadata cannot be converted and null comes back, the check is skipped and
            // the flags keep the values set above.
            ChannelUtils.toChannelAlbumMetaData(content.metaData, content.albumId)?.let {
                isChannelCompleted(
                        application.applicationContext,
                        it,
                        Section.ChannelsPost,
                        IViewModelChannelCheck.ExtraAnalyticData(content.albumId, content.title, content.contentType),
                        channelCompletionFlagsCallback()
                )
            }
        }
        else -> {}
    }
    loadTopics()
}
