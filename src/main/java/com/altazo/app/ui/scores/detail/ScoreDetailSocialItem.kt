/*
 * Renders the full-width social row of a score detail as a lazy-list item, passing the
 * social-interaction and rating handlers straight to ScoreDetailSocial. Here the view model only
 * records the row's height.
 */
package com.altazo.app.ui.scores.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import com.altazo.views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content_detail.interfaces.IContentRateable

class ScoreDetailSocialItem(
    private val social: IContentDetailSocialInteractions,
    private val rateable: IContentRateable,
    private val density: Density,
    private val viewModel: IScoreDetailViewModel
) {

    @Composable
    fun LazyItemScope.Content() {
        ScoreDetailSocial(
            Modifier
                .fillMaxWidth()
                .onGloballyPositioned {
                    // This runs after every layout pass. Each pass overwrites the "Social"
                    // collapsable's height with the current pixel height converted to dp, so the
                    // stored value follows size changes.
                    viewModel.getCollapsable("Social")
                        .collapsableHeight = with(density) { it.size.height.toDp() }
                },
            social,
            rateable
        )
    }

}
