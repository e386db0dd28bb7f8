/*
 * Toggles a content item's liked state through the view model's repository, showing an alert on
 * failure and logging analytics on success. Afterwards it copies the item's like state and count
 * onto the row, then awaits the completion block, so the row shows whatever the item holds after
 * the attempt.
 */
package com.altazo.views.ui.content

import com.altazo.skylab_views.ui.content.BaseContentBrowseViewModel

import android.content.Context
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.Utility
import com.altazo.views.R
import kotlinx.coroutines.launch

internal suspend fun likeUnlikeRowBaseContent(
    content: Content,
    viewModel: BaseContentBrowseViewModel,
    context: Context,
    rowContent: ContentDetailRowContent,
    completionBlock: suspend () -> Unit
) {
    // The current isLiked flag picks the direction: false likes, true unlikes.
    if (!content.isLiked) {
        val likeResult = content.performLike(viewModel.contentRepository!! as IWorksOnLikable)
        if (!likeResult) {
            Utility.showBasicAlertDialog(context, context.getString(R.string.unexpected_error_occurred), context.getString(R.string.failed_to_like_thing_format, content.title))
        } else {
            content.generateLikedAnalytics(viewModel.section)
            // Only a successful like starts a refresh, launched in the view model scope so this
            // function does not wait for it.
            viewModel.scope.launch { viewModel.refresh() }
        }
    } else {
        val unlikeResult = content.performUnLike(viewModel.contentRepository!! as IWorksOnLikable)
        if (!unlikeResult) {
            Utility.showBasicAlertDialog(context, context.getString(R.string.unexpected_error_occurred), context.getString(R.string.failed_to_unlike_thing_format, content.title))
        } else {
            content.generateUnlikedAnalytics(viewModel.section)
        }
    }
    rowContent.isLiked = content.isLiked
    rowContent.likeCount = content.likeCount
    completionBlock()
}
