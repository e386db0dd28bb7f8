/*
 * Handles a tap on a channel post. It builds analytics data from the content and asks the view
 * model to check channel completion, passing ChannelPostHandledCompletion as the callback. It then
 * opens the click-through target.
 */
package com.altazo.skylab_views.ui.card

import android.content.Context
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.skylab_views.ui.interfaces.viewmodel.IViewModelChannelCheck
import com.altazo.white_label.data_model.ChannelAlbumMetaData
import kotlinx.coroutines.CoroutineScope

internal class ChannelPostHandledLaunch(
    private val model: ActivityCardCellViewModel,
    private val context: Context,
    private val channel: ChannelAlbumMetaData,
    private val content: Content,
    private val clickThroughUrl: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val completion = ChannelPostHandledCompletion(model, content)

        val extraAnalyticData = IViewModelChannelCheck.ExtraAnalyticData(
            contentId = content.albumId,
            contentTitle = content.title,
            contentType = content.contentType,
            completableActionResponse = content.completableAction
        )

        // The callback receives its own channel, section and data arguments and forwards them
        // unchanged to the completion handler.
        model.isChannelCompleted(context, channel, Section.ChannelsPost, extraAnalyticData) { channel, section, data  ->
            completion.invoke(channel, section, data)
        }

        // Navigation runs only after the completion check call returns. An empty value skips it, a
        // value beginning with http opens the internal browser, and anything else is treated as a
        // deep link, both on model.scope.
        if (clickThroughUrl.isNotEmpty()) {
            if (clickThroughUrl.startsWith("http"))
                model.navigationSettings.toInternalBrowser(model.scope, clickThroughUrl, true)
            else
                model.navigationSettings.toDeepLink(model.scope, clickThroughUrl)
        }
    }
}
