/*
 * Records one Shared usage analytic in the Post section on every call. It holds no state and needs
 * no view model, so a single instance can be invoked repeatedly.
 */
package com.altazo.skylab_views.ui.content_detail

import com.altazo.app_common.AppCommonApplication
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section

internal class GenericContentDetailSocialShareAnalytic {

    /**
     * Being suspend, this must be called from a coroutine; each call adds a separate analytic
     * entry.
     */
    suspend operator fun invoke() = mirrorAlbumAnalytic()

    private suspend fun mirrorAlbumAnalytic() {
        AppCommonApplication.addAnalytic(
            analytic = Analytic(
                category = Category.Usage,
                section = Section.Post,
                action = Action.Shared
            )
        )
    }
}
