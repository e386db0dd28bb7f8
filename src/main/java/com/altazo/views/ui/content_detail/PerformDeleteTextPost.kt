/*
 * Deletes a text post by its album id while a progress indicator shows, and navigates back only
 * when the repository reports success.
 */
package com.altazo.views.ui.content_detail

import android.content.Context

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.Utility

suspend fun ContentDetailsViewModel.performDeleteTextPost(context: Context, content: Content) {
    Utility.showIndeterminateProgress(context)
    val didSucceed = activityRepository!!.deletePost(content.albumId)
    if (didSucceed) {
        onBack.invoke()
    }
    // Also reached when deletePost returns false, so the progress is hidden either way.
    Utility.hideIndeterminateProgress(context)
}
