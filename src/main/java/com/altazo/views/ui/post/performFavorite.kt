/*
 * Toggles an activity's favorite state through the view model's repository, recording a Favorited
 * activity only when favoriting succeeds, then runs the completion block in either case.
 */
package com.altazo.views.ui.post

import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.common.compose.datamodel.activity.ActivityType

private suspend fun performFavorite(activity: Activity, model : BasePostDetailViewModel, completionBlock: suspend () -> Unit) {
    if(activity.isFavorite) {
        val success = activity.performUnFavorite(model.activityRepository!!)
    } else {
        val result = activity.performFavorite(model.activityRepository!!)

        // Only a successful favorite is recorded. If the model's content is a text post, the
        // record points at the activity itself; otherwise it points at that content's inner
        // content.
        if (result) {
            model.activityRepository!!.createActivity(
                activityType = ActivityType.Favorited,
                content = if (model.content.isTextPost()) activity.selfAsContent!! else model.content.content!!
            )
        }
    }
    completionBlock()
}
