/*
 * Records one usage analytic in the Post section whose action mirrors the content's like state. It
 * records Liked when viewModel.content.isLiked is true and Unliked otherwise, reading the flag at
 * the moment of the call.
 */
package com.altazo.skylab_views.ui.content_detail

import com.altazo.app_common.AppCommonApplication
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.skylab_views.ui.content_detail.interfaces.IContentDetailSocialInteractions

internal class GenericContentDetailSocialLikeAnalytic(
    private val viewModel: IContentDetailSocialInteractions
) {

    /**
     * Being suspend, this must be called from a coroutine. Calling it before isLiked changes would
     * record the previous state.
     */
    suspend operator fun invoke() = mirrorAlbumAnalytic()

    private suspend fun mirrorAlbumAnalytic() {
        AppCommonApplication.addAnalytic(
            analytic = Analytic(
                category = Category.Usage,
                section = Section.Post,
                action = if (viewModel.content.isLiked) Action.Liked else Action.Unliked
            )
        )
    }
}
