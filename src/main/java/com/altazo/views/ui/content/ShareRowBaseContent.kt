/*
 * Asks the content's repository for share data and, when some comes back, opens a share chooser,
 * logs share analytics and records a Shared activity; otherwise it shows an error alert. The
 * completion block runs last in both cases.
 */
package com.altazo.views.ui.content

import com.altazo.skylab_views.ui.content.BaseContentBrowseViewModel

import android.content.Context
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.views.R
import kotlinx.coroutines.launch

internal suspend fun shareRowBaseContent(
    content: Content,
    viewModel: BaseContentBrowseViewModel,
    context: Context,
    completionBlock: suspend () -> Unit
) {
    val result = content.performShare(viewModel.contentRepository!! as IWorksOnShareable)
    when {
        // A null result and an empty result both count as failure and go to the alert branch.
        !result.isNullOrEmpty() -> {
            // perform the share
            val chooser = CreateShareIntent(result!!)
            context.startActivity(chooser)
            // generate analytics if we shared it successfully
            content.generateSharedAnalytics(viewModel.section)
            // Launched in the view model scope, the activity record is not awaited, so completion
            // may run before it finishes.
            viewModel.scope.launch {
                viewModel.activityRepository!!.createActivity(
                    ActivityType.Shared,
                    content
                )
            }
        }
        else -> {
            Utility.showBasicAlertDialog(context, context.getString(R.string.unexpected_error_occurred), context.getString(R.string.failed_to_share_thing_format, content.title))
        }
    }
    completionBlock()
}
