package com.altazo.skylab_views.ui.card

import android.content.Context
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.skylab_views.ui.interfaces.viewmodel.IViewModelChannelCheck
import com.altazo.white_label.data_model.ChannelAlbumMetaData
import kotlinx.coroutines.CoroutineScope

/**
 * Same flow as the Channel completion step, but tagged with the ChannelsPost section and able to
 * add a completed entry to the activity feed.
 */
internal class ChannelPostHandledCompletion(
    private val viewModel: ContentCardCellViewModel,
    private val context: Context,
    private val channel: ChannelAlbumMetaData,
    private val content: Content,
    private val clickThroughUrl: String
) : (suspend (CoroutineScope) -> Unit) {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val extraData = IViewModelChannelCheck.ExtraAnalyticData(
            content.albumId,
            content.title,
            content.contentType,
            completableActionResponse = content.completableAction
        )
        // Feed entry creation sits inside the callback, so no activity is created unless the check
        // invokes it, and it always follows the completed mark.
        viewModel.isChannelCompleted(
            context = context,
            channel = channel,
            section = Section.ChannelsPost,
            extraData = extraData,
            handleCompletion = { metaData,
                                 section,
                                 extraAnalyticData ->
                viewModel.markChannelAsCompleted(
                    metaData = metaData,
                    section = section,
                    extraData = extraAnalyticData
                )

                // Activity feed creation for ChannelPost
                if (viewModel.whiteLabelRepository.whiteLabelParser.channelPostCompletedAppearsInActivityFeed == true) {
                    // Reached only when the white-label flag is exactly true; null or false skips
                    // it. The non-null assertion throws if activityRepository is null while the
                    // flag is on.
                    viewModel.activityRepository!!.createActivity(
                        ActivityType.Completed, content,
                    )
                }
            }
        )

        // Handle click through URL: http(s) links open in the internal browser, anything else as a deep link
        if (clickThroughUrl.isNotEmpty()) {
            if (clickThroughUrl.startsWith("http")) {
                viewModel.navigationSettings.toInternalBrowser(viewModel.scope, clickThroughUrl, true)
            } else {
                viewModel.navigationSettings.toDeepLink(viewModel.scope, clickThroughUrl)
            }
        }
    }
}
