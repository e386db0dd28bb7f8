/*
 * Runs the completion check for a training post, passing its id, title, type and completable
 * action as analytics data, then opens its click-through target. The check is awaited first, so
 * navigation starts only after it returns, whatever its outcome.
 */
package com.altazo.skylab_views.ui.card

import android.content.Context
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.skylab_views.ui.interfaces.viewmodel.IViewModelChannelCheck
import com.altazo.white_label.data_model.ChannelAlbumMetaData

internal suspend fun ActivityCardCellViewModel.trainingPostHandled(
    context: Context,
    channel: ChannelAlbumMetaData,
    content: Content,
    clickThroughUrl: String
) {
    isChannelCompleted(context, channel, Section.TrainingsPost,
        IViewModelChannelCheck.ExtraAnalyticData(
            contentId = content.albumId,
            contentTitle = content.title,
            contentType = content.contentType,
            completableActionResponse = content.completableAction
        ),
        onChannelNotCompleted = { c, s, d -> TrainingPostHandledCompletion(this, content)(c, s, d) }
    )

    // An empty URL skips navigation. A value starting with "http" opens in the in-app browser, and
    // any other value is treated as a deep link.
    if (clickThroughUrl.isNotEmpty()) {
        if (clickThroughUrl.startsWith("http")) {
            navigationSettings.toInternalBrowser.invoke(this.scope, clickThroughUrl, true)
        } else {
            navigationSettings.toDeepLink.invoke(this.scope, clickThroughUrl)
        }
    }
}
