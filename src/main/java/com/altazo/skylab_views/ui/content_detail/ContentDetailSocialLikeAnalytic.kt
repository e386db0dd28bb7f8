/*
 * Reports a like or unlike of a post along two analytics paths. The first is a local Analytic
 * under Section.Post. The second is a repository call tagged Section.UserPost, which carries the
 * content owner's account id and the last known location. Both paths pick Liked or Unliked from
 * isLiked, read when the suspend function runs.
 */
package com.altazo.skylab_views.ui.content_detail

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.help.AnalyticHelp
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider

internal suspend fun sendLikeAnalytic(contentProvider: ISocialInteractionInfoProvider<Content>) {
    AppCommonApplication.addAnalytic(
        Analytic(
            Category.Usage,
            Section.Post,
            action = if (contentProvider.content.isLiked) Action.Liked else Action.Unliked
        )
    )
    val content = contentProvider.content
    // The repository report is sent only when content is a Content. contentOwner must be non-null
    // here, or the !! throws after the local Analytic was already added. When no last location
    // exists, latitude and longitude go in as null.
    if (content is Content)
        AppCommonApplication.instance.anaylticRepository.sendAnalytic(
            AnalyticHelp
                .Builder()
                .tag(
                    Analytic.createAnalyticsTag(
                        Category.Usage, Section.UserPost,
                        action = if (contentProvider.content.isLiked) Action.Liked else Action.Unliked
                    )
                )
                .accountId(content.contentOwner!!.id)
                .latitude(AppCommonApplication.lastLocation?.latitude)
                .longitude(AppCommonApplication.lastLocation?.longitude)
                .updateRanking(true)
                .build()
        )
}
