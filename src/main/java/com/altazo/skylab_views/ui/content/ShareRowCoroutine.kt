/*
 * Asks the repository for a share URL for the content. A non-empty URL opens a share intent, logs
 * share analytics and records a Shared activity in a separately launched coroutine. A null or
 * empty URL shows an error dialog instead.
 */
package com.altazo.skylab_views.ui.content

import android.content.Context
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.Utility
import kotlinx.coroutines.launch

internal suspend fun shareRowCoroutine(
    content: Content,
    model: BaseContentBrowseViewModel,
    context: Context,
    completionBlock: suspend () -> Unit
){
    val shareUrl = content.performShare(model.contentRepository!! as IWorksOnShareable)

    if (!shareUrl.isNullOrEmpty()) {
        val intent = CreateShareIntent(shareUrl)
        context.startActivity(intent)
        content.generateSharedAnalytics(model.section)

        model.scope.launch {
            shareRowActivityCoroutine(model, content)
        }
    } else {
        val title = context.getString(
            com.altazo.views.R.string.unexpected_error_occurred
        )
        val message = context.getString(
            com.altazo.views.R.string.failed_to_share_thing_format, content.title
        )
        Utility.showBasicAlertDialog(context, title, message)
    }
    // The completion block runs in both cases, once the activity coroutine has been launched but
    // not necessarily finished.
    completionBlock.invoke()
}
