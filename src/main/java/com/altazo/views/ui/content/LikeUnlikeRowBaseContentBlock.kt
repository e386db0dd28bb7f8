/*
 * Records a Liked activity for the content through the view model's activity repository, throwing
 * if that repository is null; nothing else changes.
 */
package com.altazo.views.ui.content

import com.altazo.skylab_views.ui.content.BaseContentBrowseViewModel

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.activity.ActivityType

suspend fun likeUnlikeRowBaseContentBlock(viewModel : BaseContentBrowseViewModel, content : Content) {
    viewModel.activityRepository!!.createActivity(ActivityType.Liked, content)
}
