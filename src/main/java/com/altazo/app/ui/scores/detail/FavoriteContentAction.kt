package com.altazo.app.ui.scores.detail

import com.altazo.common.compose.datamodel.activity.ActivityType

/**
 * Favorite the given content
 * @property viewModel BaseScoreDetailViewModel
 */
internal class FavoriteContentAction(private val viewModel: BaseScoreDetailViewModel) {


    /**
     * Record a favorite activity for viewModel's content on viewModel's activity repository
     */
    suspend fun perform() {
        // Throws NullPointerException when activityRepository is null; the favorite is recorded
        // against the view model's content, not a passed item.
        viewModel.activityRepository!!.createActivity(ActivityType.Favorited, viewModel.content)
    }
}
