/*
 * Logs a post usage analytic whose action follows the content's like state.
 */
package com.altazo.skylab_views.ui.topic

import com.altazo.app_common.AppCommonApplication
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.views.ui.topic.ITopicSocialButtons

suspend fun trackLikeAnalytic(socialViewModel: ITopicSocialButtons) {
    // The flag is read when this runs, so the record matches the content's state at that moment:
    // true gives Liked, false gives Unliked.
    AppCommonApplication.addAnalytic(
        Analytic(
            category = Category.Usage,
            section = Section.Post,
            action = if (socialViewModel.content.isLiked) Action.Liked else Action.Unliked
        )
    )
}
