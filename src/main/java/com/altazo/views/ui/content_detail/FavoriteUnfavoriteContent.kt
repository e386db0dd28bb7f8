/*
 * Records a Favorited activity for the view model's current content through its activity
 * repository.
 */
package com.altazo.views.ui.content_detail

import com.altazo.common.compose.datamodel.activity.ActivityType

suspend fun ContentDetailsViewModel.favoriteUnfavoriteContent() {
    activityRepository!!.createActivity(
        ActivityType.Favorited,
        content
    )
}
