/*
 * Records a Liked activity for the content through the view model's activity repository; the !!
 * throws if that repository is null.
 */
package com.altazo.skylab_views.ui.content

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.activity.ActivityType

internal suspend fun recordLike(
    viewModel: BaseContentBrowseViewModel,
    content: Content,
) {
    viewModel.activityRepository!!.createActivity(
        ActivityType.Liked,
        content
    )
}
