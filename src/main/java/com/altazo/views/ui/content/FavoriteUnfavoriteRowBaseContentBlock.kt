/*
 * Toggles the favorite state of a content item from a row, choosing favorite or unfavorite from
 * its current state. The view model's content repository, cast to IWorksOnFavoritable, makes the
 * change. A failure shows an alert, and a success records analytics. The row is then synced from
 * the content, and the completion block runs last.
 */
package com.altazo.views.ui.content

import com.altazo.skylab_views.ui.content.BaseContentBrowseViewModel

import android.content.Context
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.views.R
import kotlinx.coroutines.launch

suspend fun favoriteUnfavoriteRowBaseContentBlock(
    content: Content,
    viewModel : BaseContentBrowseViewModel,
    context : Context,
    rowContent : ContentDetailRowContent,
    completionBlock : suspend () -> Unit,
                                                  )
{
    if (!content.isFavorite)
    {
        // Both the !! and the cast throw if the repository is missing or lacks favorite support.
        val worksOnFavoritable = viewModel.contentRepository!! as IWorksOnFavoritable
        val result = content.performFavorite(worksOnFavoritable)
        if (!result)
        {
            val title = context.getString(R.string.unexpected_error_occurred)
            val message = context.getString(R.string.failed_to_favorite_thing_format, content.title)
            Utility.showBasicAlertDialog(context, title, message)
        }
        else
        {
            content.generateFavoritedAnalytics(viewModel.section)
            // Activity creation is launched in the view model's scope and is not awaited; only
            // favoriting creates an activity, not unfavoriting.
            viewModel.scope.launch {
                viewModel.activityRepository!!.createActivity(ActivityType.Favorited, content)
            }
        }
    }
    else
    {
        val worksOnFavoritable = viewModel.contentRepository!! as IWorksOnFavoritable
        val result = content.performUnFavorite(worksOnFavoritable)
        if (!result)
        {
            val title = context.getString(R.string.unexpected_error_occurred)
            val message = context.getString(R.string.failed_to_unfavorite_thing_format, content.title)
            Utility.showBasicAlertDialog(context, title, message)
        }
        else
        {
            content.generateUnfavoritedAnalytics(viewModel.section)
        }
    }
    // Runs after either outcome, so the row mirrors the content's state even when the request
    // failed.
    rowContent.isFavorite = content.isFavorite
    rowContent.favoriteCount = content.favoriteCount
    completionBlock()
}
