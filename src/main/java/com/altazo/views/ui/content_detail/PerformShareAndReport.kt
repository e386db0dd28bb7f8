/*
 * Shares a content item from the details view model. It asks the content for share text through
 * the content repository. If text comes back, it opens a share intent and records a Shared
 * activity; otherwise it shows an error alert naming the content's title. The caller's completion
 * block runs after either path.
 */
package com.altazo.views.ui.content_detail

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.views.R
import kotlinx.coroutines.launch

suspend fun ContentDetailsViewModel.performShareAndReport(
    content: Content,
    context: Context,
    completionBlock: suspend () -> Unit
) {
    val share = content.performShare(contentRepository!!)
    // Both null and empty share text count as a failure and lead to the alert branch.
    if (share.isNullOrEmpty().not()) {
        context.startActivity(CreateShareIntent(share!!))
        content.generateSharedAnalytics(section)
        // Activity creation runs in its own coroutine, so completionBlock below does not wait for
        // it.
        viewModelScope.launch {
            activityRepository!!.createActivity(ActivityType.Shared, content)
        }
    } else {
        Utility.showBasicAlertDialog(
            context= context, title = context.getString(R.string.unexpected_error_occurred),
            message = context.getString(
                R.string.failed_to_share_thing_format,
                content.title
            )
        )
    }
    completionBlock()
}
