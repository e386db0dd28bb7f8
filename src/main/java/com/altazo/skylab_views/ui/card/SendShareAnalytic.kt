/*
 * Logs a share of an activity card's post twice: first as a local analytic event through the
 * application object, then as a tagged analytic sent through the application's analytics
 * repository, carrying the activity owner's account id and the last known location.
 */
package com.altazo.skylab_views.ui.card

import com.altazo.app_common.AppCommonApplication
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.help.AnalyticHelp

suspend fun sendShareAnalytic(viewModel: ActivityCardCellViewModel) {
    AppCommonApplication.addAnalytic(Analytic(category = Category.Usage, section = Section.Post, action = Action.Shared))
    // The sent tag uses Section.UserPost while the local event uses Section.Post; latitude and
    // longitude go as null when no last location is known, and this event sets
    // updateRanking(true).
    AppCommonApplication.getInstance().anaylticRepository.sendAnalytic(
        AnalyticHelp.Builder()
            .tag(Analytic.createAnalyticsTag(Category.Usage, Section.UserPost, action = Action.Shared))
            .accountId(viewModel.activity.getOwnerId())
            .latitude(AppCommonApplication.lastLocation?.latitude)
            .longitude(AppCommonApplication.lastLocation?.longitude)
            .updateRanking(true)
            .build()
    )
}
