package com.altazo.skylab_views.ui.card

import com.altazo.app_common.AppCommonApplication
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.skylab_views.ui.card.interfaces.ISkylabSocialInteractionInfoProvider

/**
 * Records Liked when content.isLiked is true, otherwise Unliked, so the caller must update the
 * like state first or the opposite action is logged.
 */
internal fun logLikeAnalytic(contentProvider: ISkylabSocialInteractionInfoProvider<*>) {
    AppCommonApplication.addAnalytic(
        Analytic(
            category = Category.Usage,
            section = Section.Post,
            action = if (contentProvider.content.isLiked) Action.Liked else Action.Unliked
        )
    )
}

/**
 * Takes no content argument, so every share is logged under the Post section alone.
 */
internal fun logShareAnalytic() {
    AppCommonApplication.addAnalytic(
        Analytic(
            category = Category.Usage,
            section = Section.Post,
            action = Action.Shared
        )
    )
}
