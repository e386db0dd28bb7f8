/*
 * Asks the content to flag itself through the view model's content repository and shows an alert
 * with the content title if that fails; completionBlock then runs either way.
 */
package com.altazo.skylab_views.ui.content_detail

import android.content.Context

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.Utility
import com.altazo.views.R

internal suspend fun performFlagContent(
    content: Content,
    model: ContentDetailsViewModel,
    context: Context,
    completionBlock: suspend () -> Unit
) {
    // The `!!` throws if the view model has no content repository.
    val didFlag = content.performFlag(worksOnFlagable = model.contentRepository!!)
    if (!didFlag) {
        // Show warning
        val title = context.getString(R.string.unexpected_error_occurred)
        val body = context.getString(R.string.failed_to_flag_thing_format, content.title)
        Utility.showBasicAlertDialog(context, title, body)
    }

    completionBlock()
}
