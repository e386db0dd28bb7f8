package com.altazo.app.ui.scores.detail

import com.altazo.common.compose.datamodel.activity.ActivityType

/**
 * Like the given content
 * @property viewModel BaseScoreDetailViewModel
 */
internal class LikeContentAction(private val viewModel: BaseScoreDetailViewModel) {

    /**
     * Record a like activity for viewModel's content on viewModel's activity repository
     */
    suspend fun perform() {
        // Throws NullPointerException when activityRepository is null; the like is recorded
        // against the view model's current content at call time.
        viewModel.activityRepository!!.createActivity(ActivityType.Liked, viewModel.content)
    }
}
