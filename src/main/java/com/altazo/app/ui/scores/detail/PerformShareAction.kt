/*
 * Gets a share link for the content from the view model's content repository. With a usable link,
 * it starts the share activity, records shared analytics for the view model's section and logs a
 * Shared activity. Otherwise it shows a failure alert. The caller's completion block runs last on
 * both paths.
 */
package com.altazo.app.ui.scores.detail

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.views.R

import kotlinx.coroutines.launch

/**
 * Share the given content
 * @property content Content
 * @property viewModel BaseScoreDetailViewModel
 */
internal class PerformShareAction(
    private val content: Content,
    private val viewModel: BaseScoreDetailViewModel,
    private val context: Context,
    private val completionBlock: suspend () -> Unit
) {


    /**
     * Perform the share action
     */
    suspend fun perform() {
        val link = content.performShare(viewModel.contentRepository!! as IWorksOnShareable)

        // A null link and an empty link both count as failure and lead to the alert.
        if (link?.isNotEmpty() == true) {
            val share = CreateShareIntent(link)

            context.startActivity(share)

            content.generateSharedAnalytics(viewModel.section)

            // The activity record is launched in the view model's scope, so perform does not wait
            // for it, and the completion block may run before it finishes.
            viewModel.viewModelScope.launch {
                viewModel.activityRepository!!.createActivity(
                    ActivityType.Shared,
                    content
                )
            }
        } else {
            Utility.showBasicAlertDialog(
                context,
                context.getString(R.string.unexpected_error_occurred),
                context.getString(R.string.failed_to_share_thing_format, content.title),
            )
        }
        completionBlock.invoke()
    }
}
