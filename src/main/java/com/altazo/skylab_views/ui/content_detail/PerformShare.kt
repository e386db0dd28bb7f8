/*
 * Gets share text for the content from the repository. If the text is non-empty, it opens a share
 * activity, sends analytics for the model's section and records a Shared activity. Null or empty
 * text shows an alert instead, and completionBlock runs last in both cases.
 */
package com.altazo.skylab_views.ui.content_detail

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.views.R

import kotlinx.coroutines.launch

internal suspend fun performShare(
    content: Content,
    model: ContentDetailsViewModel,
    context: Context,
    completionBlock: suspend () -> Unit
) {
    val shareContent = content.performShare(worksOnShareable = model.contentRepository!!)

    if (!shareContent.isNullOrEmpty()) {
        // Open share sheet
        val shareIntent = CreateShareIntent(shareContent)
        context.startActivity(shareIntent)
        content.generateSharedAnalytics(model.section)

        // The activity is recorded in the view model's scope without suspending here, so
        // completionBlock may run before the record is written.
        model.viewModelScope.launch {
            model.activityRepository!!.createActivity(
                activityType = ActivityType.Shared,
                content = content
            )
        }
    } else {
        // Show warning
        val title = context.getString(R.string.unexpected_error_occurred)
        val body = context.getString(R.string.failed_to_share_thing_format, content.title)
        Utility.showBasicAlertDialog(context, title, body)
    }

    completionBlock()
}
