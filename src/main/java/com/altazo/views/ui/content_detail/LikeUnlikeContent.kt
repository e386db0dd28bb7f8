/*
 * Records a Liked activity for the view model's current content through its activity repository.
 */
package com.altazo.views.ui.content_detail

import com.altazo.common.compose.datamodel.activity.ActivityType

suspend fun ContentDetailsViewModel.likeUnlikeContent() {
    activityRepository!!.createActivity(
        ActivityType.Liked,
        content
    )
}
