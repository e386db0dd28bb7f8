/*
 * Flags a content item through the view model's content repository and shows an alert naming the
 * item's title when flagging reports failure. The repository is cast to IWorksOnFlagable, so it
 * must implement that interface.
 */
package com.altazo.app.ui.scores.detail

import android.content.Context

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IWorksOnFlagable
import com.altazo.common.compose.Utility
import com.altazo.views.R

/**
 * Flag the given content
 * @property content Content
 * @property viewModel BaseScoreDetailViewModel
 */
internal class PerformFlagContentAction(
    private val content: Content,
    private val viewModel: BaseScoreDetailViewModel,
    private val context: Context,
    private val completionBlock: suspend () -> Unit
) {

    /**
     * Perform the flag action
     */
    suspend fun perform() {
        val flagged = content.performFlag(viewModel.contentRepository!! as IWorksOnFlagable)

        // performFlag returning false is the only failure signal checked here.
        if (!flagged) {
            Utility.showBasicAlertDialog(
                context,
                context.getString(R.string.unexpected_error_occurred),
                context.getString(R.string.failed_to_flag_thing_format, content.title),
            )
        }

        // Runs on both the success and failure paths.
        completionBlock.invoke()
    }
}
