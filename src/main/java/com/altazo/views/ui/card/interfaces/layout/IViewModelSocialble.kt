/*
 * Provides default favorite, like and share actions for view models that expose a coroutine scope
 * and observable social state. Each action launches in that scope, casts the content repository to
 * the matching capability interface and passes it to the Content. A failure shows an alert naming
 * the content's title, and a success records analytics under the implementer's section. Favorite
 * and like then copy the content's resulting state into the observables before calling the
 * completion block, while share updates no observables.
 */
package com.altazo.views.ui.card.interfaces.layout

import android.content.Context

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.R

import kotlinx.coroutines.launch

interface IViewModelSocialble: IViewModelScope {
    // Reps
    val appCommonRepositories: AppCommonRepositories

    // Observables
    var isFavorited: Boolean
    var isLiked: Boolean
    /**
     * Counts are held as strings. Only favoritedCount and likeCount are written here, from the
     * content's numeric counts.
     */
    var favoritedCount: String
    var likeCount: String
    var sharedCount: String
    var commentsCount: String

    // Analytics
    val section: Section

    /**
     * Chooses favorite or unfavorite from content.isFavorite when the coroutine runs, so repeated
     * calls toggle the state.
     */
    fun performFavorite(context: Context, content: Content, completionBlock: EmptyBlock) {
        scope.launch {
            Utility.showIndeterminateProgress(context, null)

            if (!content.isFavorite) {
                // The cast throws ClassCastException if the repository does not implement
                // IWorksOnFavoritable.
                val success: Boolean = content.performFavorite(appCommonRepositories.contentRepository as IWorksOnFavoritable)
                if (!success) {
                    val title = context.getString(R.string.unexpected_error_occurred)
                    val message = context.getString(R.string.failed_to_favorite_thing_format, content.title)
                    Utility.showBasicAlertDialog(context, title = title, message = message)
                } else {
                    content.generateFavoritedAnalytics(section)
                }
            } else {
                val success: Boolean = content.performUnFavorite(appCommonRepositories.contentRepository as IWorksOnFavoritable)
                if (!success) {
                    val title = context.getString(R.string.unexpected_error_occurred)
                    val message = context.getString(R.string.failed_to_unfavorite_thing_format, content.title)
                    Utility.showBasicAlertDialog(context, title = title, message = message)
                } else {
                    content.generateUnfavoritedAnalytics(section)
                }
            }

            Utility.hideIndeterminateProgress(context)

            // Update observables
            isFavorited = content.isFavorite
            favoritedCount = content.favoriteCount.toString()

            // Runs after both success and failure, once the progress indicator is hidden.
            completionBlock()
        }
    }

    /**
     * Same flow as performFavorite, keyed on content.isLiked and using the IWorksOnLikable cast.
     */
    fun performLikeUnlike(context: Context, content: Content, completionBlock: EmptyBlock) {
        scope.launch {
            Utility.showIndeterminateProgress(context, null)

            if (!content.isLiked) {
                val success: Boolean = content.performLike(appCommonRepositories.contentRepository as IWorksOnLikable)
                if (!success) {
                    val title = context.getString(R.string.unexpected_error_occurred)
                    val message = context.getString(R.string.failed_to_like_thing_format, content.title)
                    Utility.showBasicAlertDialog(context, title = title, message = message)
                } else {
                    content.generateLikedAnalytics(section)
                }
            } else {
                val success: Boolean = content.performUnLike(appCommonRepositories.contentRepository as IWorksOnLikable)
                if (!success) {
                    val title = context.getString(R.string.unexpected_error_occurred)
                    val message = context.getString(R.string.failed_to_unlike_thing_format, content.title)
                    Utility.showBasicAlertDialog(context, title = title, message = message)
                } else {
                    content.generateUnlikedAnalytics(section)
                }
            }

            Utility.hideIndeterminateProgress(context)
            // Both observables are refreshed even when the like call failed.
            isLiked = content.isLiked
            likeCount = content.likeCount.toString()

            completionBlock()
        }
    }

    /**
     * Unlike the toggles, this shows no progress indicator and leaves the observables unchanged.
     */
    fun performShare(context: Context, content: Content, completionBlock: EmptyBlock) {
        scope.launch {
            val link = content.performShare(appCommonRepositories.contentRepository as IWorksOnShareable)
            // A null or empty link counts as failure, and no share sheet is started.
            if (link.isNullOrEmpty()) {
                val title = context.getString(R.string.unexpected_error_occurred)
                val message = context.getString(R.string.failed_to_share_thing_format, content.title)
                Utility.showBasicAlertDialog(context, title = title, message = message)
            } else {
                // The link is wrapped in an intent and launched from the given context, so that
                // context must be able to start activities.
                val intent = CreateShareIntent(link)
                context.startActivity(intent)

                content.generateSharedAnalytics(section)
            }

            // Called whether or not a link was obtained.
            completionBlock()
        }
    }
}
