/*
 * Shares an activity. The repository produces the share text, which is sent through a system share
 * intent, logged to analytics and recorded as a Shared activity. If no text comes back, an error
 * dialog is shown instead.
 */
package com.altazo.views.ui.post

import android.content.Context
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.views.R
import kotlinx.coroutines.launch

private suspend fun performShare(
    activity: Activity,
    model: BasePostDetailViewModel,
    context : Context,
    completionBlock: suspend () -> Unit
) {
    val shareString = activity.performShare(model.activityRepository!!)
    // Both a null and an empty share string take the error branch.
    if (shareString.isNullOrEmpty() == false) {
        val shareIntent = CreateShareIntent(shareString)
        context.startActivity(shareIntent)
        activity.content?.generateSharedAnalytics(model.section)
        // The Shared record is launched in the model's scope and is not awaited. The completion
        // block can therefore run before the record is created.
        model.scope.launch {
            model.activityRepository!!.createActivity(
                ActivityType.Shared,  if (activity.isTextPost()) activity.selfAsContent!! else model.content.content!!
            )
        }
    } else {
        Utility.showBasicAlertDialog(
            context,
            context.getString(R.string.unexpected_error_occurred),
            context.getString(R.string.failed_to_share_thing_format, activity.title)
        )
    }
    // Reached on both the success and the failure path.
    completionBlock()
}
