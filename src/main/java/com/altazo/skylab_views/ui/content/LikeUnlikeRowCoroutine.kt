/*
 * Toggles a row's like state by liking unliked content or unliking liked content through the
 * model's repository. A failure shows an alert dialog and a success logs analytics. The content's
 * resulting like state and count are then copied into the row before the completion block is
 * called.
 */
package com.altazo.skylab_views.ui.content

import android.content.Context
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.Utility
import kotlinx.coroutines.launch

internal suspend fun likeUnlikeRowCoroutine(
    content: Content,
    model: BaseContentBrowseViewModel,
    context: Context,
    rowContent: ContentDetailRowContent,
    completionBlock: suspend () -> Unit
){
    if (!content.isLiked) {
        val success = content.performLike(model.contentRepository!! as IWorksOnLikable)
        if (!success) {
            val title = context.getString(
                com.altazo.views.R.string.unexpected_error_occurred
            )
            val message = context.getString(
                com.altazo.views.R.string.failed_to_like_thing_format, content.title
            )
            Utility.showBasicAlertDialog(context, title, message)
        } else {
            content.generateLikedAnalytics(model.section)
            // Runs recordLike in a separate coroutine on the model's scope, so this function
            // continues without waiting for it.
            model.scope.launch {
                recordLike(model, content)
            }
        }
    } else {
        val success = content.performUnLike(model.contentRepository!! as IWorksOnLikable)
        if (!success) {
            val title = context.getString(
                com.altazo.views.R.string.unexpected_error_occurred
            )
            val message = context.getString(
                com.altazo.views.R.string.failed_to_unlike_thing_format, content.title
            )
            Utility.showBasicAlertDialog(context, title, message)
        } else {
            content.generateUnlikedAnalytics(model.section)
        }
    }
    // Copied after both branches, even after a failure, so the row shows whatever state the
    // content object now holds.
    rowContent.isLiked = content.isLiked
    rowContent.likeCount = content.likeCount
    completionBlock.invoke()
}
