/*
 * Deletes a text post by its albumId while a progress indicator is shown, and navigates back only
 * when the repository reports success.
 */
package com.altazo.skylab_views.ui.content_detail

import android.content.Context

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.Utility

/**
 * Perform delete text post functionality.
 */
suspend fun ContentDetailsViewModel.deleteTextPostTask(context: Context, content: Content) {
    Utility.run { context.showIndeterminateProgress() }

    val deleteSuccess = activityRepository!!.deletePost(
        postId = content.albumId
    )
    if (deleteSuccess) {
        onBack()
    }

    // Runs after both success and failure results, so the indicator is hidden even when the post
    // remains.
    Utility.hideIndeterminateProgress(context)
}
