/*
 * Records a Liked activity for the view model's current content through the activity repository.
 */
package com.altazo.skylab_views.ui.content_detail

import com.altazo.common.compose.datamodel.activity.ActivityType

suspend fun ContentDetailsViewModel.likeUnlikeContent() {
    activityRepository!!.createActivity(
        activityType = ActivityType.Liked,
        content = content
    )
}
