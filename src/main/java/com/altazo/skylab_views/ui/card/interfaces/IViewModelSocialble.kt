/*
 * Gives card view models shared default behaviour for favoriting, liking and sharing a Content
 * item. Each action launches a coroutine in the scope inherited from IViewModelScope. It calls the
 * matching Content method with contentRepository cast to the needed capability interface. On
 * failure it shows an alert naming content.title, and on success it records analytics tagged with
 * section. The favorite and like actions then copy state back from content and finally run the
 * caller's completionBlock, so the observable properties mirror content rather than assuming the
 * toggle succeeded.
 */
package com.altazo.skylab_views.ui.card.interfaces

import android.content.Context
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.skylab_views.R
import kotlinx.coroutines.launch

/**
 * Implementers own the state properties; the default methods write only the favorite and like
 * pairs, and commentsCount and sharedCount are never set here.
 */
interface IViewModelSocialble : IViewModelScope {
    var isLiked: Boolean

    /**
     * Held as display text; performLikeUnlike fills it with content.likeCount.toString(), so a
     * count of 12 is stored as "12".
     */
    var likeCount: String

    var isFavorited: Boolean

    var favoritedCount: String

    var commentsCount: String

    var sharedCount: String

    /**
     * Passed to each analytics call so events are attributed to the section hosting the card.
     */
    val section: Section

    val activityRepository: ActivityRepository?

    val contentRepository: ContentRepository?

    /**
     * Toggles the favorite state of [content], updates the favorite state and count, then runs [completionBlock].
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun performFavorite(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        // The method returns immediately, and completionBlock runs inside the coroutine only after
        // the state is updated, so callers should read isFavorited from the callback rather than
        // right after the call.
        scope.launch {
            // Start the progress
            Utility.showIndeterminateProgress(context, null)

            // Is this a favorite or not
            var success: Boolean
            // The direction comes from content.isFavorite, not from isFavorited: a non-favorite is
            // favorited and a favorite is unfavorited.
            if (!content.isFavorite) {
                success = content.performFavorite(contentRepository as IWorksOnFavoritable)
                // Analytics fire only on success; a failure shows an alert instead, and the flow
                // still continues to hide progress and refresh state.
                if (!success) {
                    val alertTitle = context.getString(R.string.unexpected_error_occurred)
                    val alertMessage =
                        context.getString(R.string.failed_to_favorite_thing_format, content.title)
                    Utility.showBasicAlertDialog(context, alertTitle, alertMessage)
                } else {
                    content.generateFavoritedAnalytics(section)
                }
            } else {
                success = content.performUnFavorite(contentRepository as IWorksOnFavoritable)
                if (!success) {
                    val alertTitle = context.getString(R.string.unexpected_error_occurred)
                    val alertMessage =
                        context.getString(R.string.failed_to_unfavorite_thing_format, content.title)
                    Utility.showBasicAlertDialog(context, alertTitle, alertMessage)
                } else {
                    content.generateUnfavoritedAnalytics(section)
                }
            }

            // Stop the Progress
            Utility.hideIndeterminateProgress(context)

            // Update the favorite status
            isFavorited = content.isFavorite

            // Update the favorite count
            favoritedCount = content.favoriteCount.toString()

            // Reached on both paths, so after a failure isFavorited and favoritedCount still hold
            // whatever content reports after the attempt.
            completionBlock()
        }
    }

    /**
     * Toggles the like state of [content], updates the like state and count, then runs [completionBlock].
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun performLikeUnlike(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        scope.launch {
            // Start Progress
            Utility.showIndeterminateProgress(context, null)

            // Is this a like or not
            var success = false
            // Same toggle shape as performFavorite: content.isLiked picks like or unlike, and the
            // property is refreshed from content afterward.
            if (!content.isLiked) {
                success = content.performLike(contentRepository as IWorksOnLikable)
                if (!success) {
                    val alertTitle = context.getString(R.string.unexpected_error_occurred)
                    val alertMessage =
                        context.getString(R.string.failed_to_like_thing_format, content.title)
                    Utility.showBasicAlertDialog(context, alertTitle, alertMessage)
                } else {
                    content.generateLikedAnalytics(section)
                }
            } else {
                success = content.performUnLike(contentRepository as IWorksOnLikable)
                if (!success) {
                    val alertTitle = context.getString(R.string.unexpected_error_occurred)
                    val alertMessage =
                        context.getString(R.string.failed_to_unlike_thing_format, content.title)
                    Utility.showBasicAlertDialog(context, alertTitle, alertMessage)
                } else {
                    content.generateUnlikedAnalytics(section)
                }
            }

            // Stop the Progress
            Utility.hideIndeterminateProgress(context)

            // Update the like status
            isLiked = content.isLiked

            // Update the like count
            likeCount = content.likeCount.toString()

            // completionBlock is a suspend function, so it runs in this same coroutine after
            // isLiked and likeCount are set.
            completionBlock()
        }
    }

    /**
     * Fetches a share link for [content] and opens the share sheet, then runs [completionBlock].
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun performShare(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        scope.launch {
            val link =
                content.performShare(contentRepository as IWorksOnShareable)
            // Both a null and an empty link count as failure; unlike the other two actions,
            // sharing shows no progress indicator.
            if (link.isNullOrEmpty()) {
                val alertTitle = context.getString(R.string.unexpected_error_occurred)
                val alertMessage =
                    context.getString(R.string.failed_to_share_thing_format, content.title)
                Utility.showBasicAlertDialog(context, alertTitle, alertMessage)
            } else {
                val intent = CreateShareIntent(link)
                // startActivity returns once the share sheet is launched, so the analytics record
                // the launch and not whether the user finished sharing.
                context.startActivity(intent)
                content.generateSharedAnalytics(section)
            }

            // Runs on both the failure and success paths; sharedCount is not touched by this
            // method.
            completionBlock()
        }
    }
}
