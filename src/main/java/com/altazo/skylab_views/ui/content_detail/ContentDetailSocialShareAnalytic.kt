/*
 * Reports a share of a post along the same two paths as the like report, but the action is always
 * Shared. The first is a local Analytic under Section.Post, and the second is a repository call
 * tagged Section.UserPost.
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

internal suspend fun sendShareAnalytic(contentProvider: ISocialInteractionInfoProvider<Content>) {
    AppCommonApplication.addAnalytic(
        Analytic(
            Category.Usage,
            Section.Post,
            action = Action.Shared
        )
    )
    val content = contentProvider.content
    // Runs only when content is a Content, and the content owner must be non-null or the !!
    // throws. Latitude and longitude fall back to null when no last location is known, and
    // updateRanking is set to true.
    if (content is Content)
        AppCommonApplication.instance.anaylticRepository.sendAnalytic(
            AnalyticHelp
                .Builder()
                .tag(
                    Analytic.createAnalyticsTag(
                        Category.Usage,
                        Section.UserPost,
                        action = Action.Shared
                    )
                )
                .accountId(content.contentOwner!!.id)
                .latitude(AppCommonApplication.lastLocation?.latitude)
                .longitude(AppCommonApplication.lastLocation?.longitude)
                .updateRanking(true)
                .build()
        )
}
