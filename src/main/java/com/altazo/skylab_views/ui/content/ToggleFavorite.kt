/*
 * Flips the favourite state of a content item through the content repository, then mirrors the
 * result onto the row and runs the completion callback. A failed repository call shows an alert
 * naming the content title. A successful call logs analytics, and favoriting also records a
 * Favorited activity.
 */
package com.altazo.skylab_views.ui.content

import android.content.Context

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.views.R

import kotlinx.coroutines.launch

internal suspend fun toggleFavorite(
    viewModel: BaseContentBrowseViewModel,
    content: Content,
    context: Context,
    rowContent: ContentDetailRowContent,
    completionBlock: suspend () -> Unit,
) {
    if (!content.isFavorite) {
        // The repository must implement IWorksOnFavoritable, or this cast throws; a false result
        // means the favorite failed.
        if (!content.performFavorite(viewModel.contentRepository!! as IWorksOnFavoritable)) {
            Utility.showBasicAlertDialog(
                context,
                context.getString(R.string.unexpected_error_occurred),
                context.getString(R.string.failed_to_favorite_thing_format, content.title)
            )

        } else {
            content.generateFavoritedAnalytics(viewModel.section)
            // Launched on the view model's scope, so this function does not wait for the activity
            // to be recorded.
            viewModel.scope.launch {
                viewModel.activityRepository!!.createActivity(
                    ActivityType.Favorited,
                    content
                )
            }
        }
    } else {
        // Unfavoriting records no activity, only analytics on success.
        if (!content.performUnFavorite(viewModel.contentRepository!! as IWorksOnFavoritable)) {
            Utility.showBasicAlertDialog(
                context,
                context.getString(R.string.unexpected_error_occurred),
                context.getString(
                    R.string.failed_to_unfavorite_thing_format,
                    content.title
                )
            )

        } else {
            content.generateUnfavoritedAnalytics(viewModel.section)
        }
    }
    // Runs after success or failure, so the row always takes whatever favorite state and count the
    // content now holds.
    rowContent.isFavorite = content.isFavorite
    rowContent.favoriteCount = content.favoriteCount
    // Called last, after the row reflects the new state.
    completionBlock()
}
