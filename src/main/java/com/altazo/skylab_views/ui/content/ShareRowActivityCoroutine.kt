package com.altazo.skylab_views.ui.content

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.activity.ActivityType

/**
 * Records a Shared activity for the content via the model's activity repository, which must be
 * non-null.
 */
internal suspend fun shareRowActivityCoroutine(
    model: BaseContentBrowseViewModel,
    content: Content
) {
    model.activityRepository!!.createActivity(ActivityType.Shared, content)
}
