/*
 * Asks the content to flag itself through the content repository, cast to IWorksOnFlagable. If
 * that returns false, it shows an alert naming the content title. It then runs the completion
 * block.
 */
package com.altazo.views.ui.content_detail

import android.content.Context

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IWorksOnFlagable
import com.altazo.common.compose.Utility
import com.altazo.views.R

suspend fun ContentDetailsViewModel.performFlagContent(
    content: Content,
    context: Context,
    completionBlock: suspend () -> Unit
) {
    val didHandleFlag = content.performFlag(contentRepository!! as IWorksOnFlagable)
    if (!didHandleFlag) {
        Utility.showBasicAlertDialog(
            context,
            context.getString(R.string.unexpected_error_occurred),
            context.getString(R.string.failed_to_flag_thing_format, content.title)
        )
    }
    // Runs whether the flag succeeded or not.
    completionBlock()
}
