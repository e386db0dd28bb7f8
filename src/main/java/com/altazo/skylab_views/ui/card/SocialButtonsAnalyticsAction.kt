/*
 * Records a like or unlike on a post in two places. First it queues an analytic on the
 * application. Then it sends a tagged analytic through the analytics repository. Both choose the
 * action from the provider's current isLiked flag, for example true gives Action.Liked and false
 * gives Action.Unliked.
 */
package com.altazo.skylab_views.ui.card

import com.altazo.app_common.AppCommonApplication
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.help.AnalyticHelp
import com.altazo.skylab_views.ui.card.interfaces.ISkylabSocialInteractionInfoProvider

class SocialButtonsAnalyticsAction(
    private val contentProvider: ISkylabSocialInteractionInfoProvider<*>,
    private val viewModel: ActivityCardCellViewModel
) {
    suspend operator fun invoke() {

        // This record uses Section.Post, while the repository tag below uses Section.UserPost.
        AppCommonApplication.addAnalytic(
            Analytic(
                category = Category.Usage,
                section = Section.Post,
                action = if (contentProvider.content.isLiked) Action.Liked else Action.Unliked
            )
        )

        // The account id is the activity owner's. When no last location is known, latitude and
        // longitude are both passed as null. updateRanking(true) is set on every send.
        AppCommonApplication.instance
            .anaylticRepository
            .sendAnalytic(
                AnalyticHelp.Builder()
                    .tag(Analytic.createAnalyticsTag(
                        category = Category.Usage,
                        section = Section.UserPost,
                        action = if (contentProvider.content.isLiked) Action.Liked else Action.Unliked))
                    .accountId(viewModel.activity.getOwnerId())
                    .latitude(AppCommonApplication.lastLocation?.latitude)
                    .longitude(AppCommonApplication.lastLocation?.longitude)
                    .updateRanking(true)
                    .build()
            )
    }
}
