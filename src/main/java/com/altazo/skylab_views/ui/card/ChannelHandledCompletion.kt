/*
 * Runs when a card needs its completion handled. It checks the card's channel completion through
 * the view model and passes a callback that marks the channel as completed with the section and
 * analytics extras it receives. It then routes the card's click-through URL to navigation.
 */
package com.altazo.skylab_views.ui.card

import android.content.Context
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.skylab_views.ui.interfaces.viewmodel.IViewModelChannelCheck
import com.altazo.white_label.data_model.ChannelAlbumMetaData
import kotlinx.coroutines.CoroutineScope

internal class ChannelHandledCompletion(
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
        // Navigation below happens only after this call returns. The callback gets its metadata,
        // section and extras as arguments rather than using the fields captured here.
        viewModel.isChannelCompleted(
            context = context,
            metadata = channel,
            section = Section.Channel,
            extraAnalyticData = extraData,
            onChannelNotCompleted = { metaData,
                                 section,
                                 extraAnalyticData ->
                viewModel.markChannelAsCompleted(
                    clickedChannel = metaData,
                    section = section,
                    extraAnalyticData = extraAnalyticData
                )
            }
        )

        // Handle click through URL: http(s) links open in the internal browser, anything else as a deep link
        if (clickThroughUrl.isNotEmpty()) {
            // The prefix test is case-sensitive and covers both http and https. A value starting
            // with "HTTP" goes to the deep-link branch.
            if (clickThroughUrl.startsWith("http")) {
                // Navigation runs on the view model's scope, not on the scope passed to invoke.
                viewModel.navigationSettings.toInternalBrowser(viewModel.scope, clickThroughUrl, true)
            } else {
                viewModel.navigationSettings.toDeepLink(viewModel.scope, clickThroughUrl)
            }
        }
    }
}
