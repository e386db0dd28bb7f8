/*
 * Shares an activity from a card. It gets a share URL through the activity repository and starts a
 * share intent, then records analytics and a Shared activity. When no URL comes back, it shows an
 * error alert.
 */
package com.altazo.skylab_views.ui.card

import android.content.Context
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.Utility
import com.altazo.views.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PerformShareLaunch(
    private val activity: Activity,
    private val model: ActivityCardCellViewModel,
    private val context: Context,
    private val completionBlock: suspend () -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // share the activity
        val urlString = activity.performShare(model.activityRepository!! as IWorksOnShareable)
        if (!urlString.isNullOrEmpty()) {
            // there is a url so go ahead and try to launch activities
            val shareIntent = CreateShareIntent(urlString)
            context.startActivity(shareIntent)

            activity.content?.generateSharedAnalytics(model.section)

            // Launched on model.scope rather than awaited, so completionBlock below may run before
            // the Shared activity is stored.
            model.scope.launch { PerformShareActivityCreation(model, activity)(this) }
        }
        else {
            // else there was no url so show an alert
            Utility.showBasicAlertDialog(
                context,
                context.getString(R.string.unexpected_error_occurred),
                context.getString(R.string.failed_to_share_thing_format, activity.title)
            )
        }

        // Runs after either branch, so callers get completion on success and failure alike.
        completionBlock()
    }
}
