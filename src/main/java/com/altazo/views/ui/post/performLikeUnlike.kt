/*
 * Toggles an activity's like state through the view model's repository, recording a Liked activity
 * only after a successful like, then runs the completion block.
 */
package com.altazo.views.ui.post

import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.common.compose.datamodel.activity.ActivityType

private suspend fun performLikeUnlike(activity: Activity,model : BasePostDetailViewModel,completionBlock: suspend () -> Unit) {
    if(activity.isLiked) {
        // The repository is used through IWorksOnLikable, so the cast throws ClassCastException if
        // the repository does not implement it.
        val success = activity.performUnLike(
            model.activityRepository!! as IWorksOnLikable
        )
    } else {
        val result = activity.performLike(
            model.activityRepository!! as IWorksOnLikable
        )
        // Unlike the favorite path, the text-post check here is made on the activity, not on the
        // model's content.
        if (result) {
            model.activityRepository!!.createActivity(
                activityType = ActivityType.Liked,
                content = if (activity.isTextPost()) activity.selfAsContent!! else activity.content!!
            )
        }
    }
    completionBlock()
}
