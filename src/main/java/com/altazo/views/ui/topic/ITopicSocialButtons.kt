/*
 * Implements like, unlike, favorite, unfavorite and share for a topic screen's social buttons,
 * with the implementer supplying the state, the repositories and the visibility flags. Each action
 * launches a coroutine on the view model's scope and calls the content's own operation, passing
 * the content repository cast to the matching capability interface. A failed call shows an alert
 * dialog. A successful one records analytics, and for like, favorite and share it also starts a
 * separate coroutine that creates an activity record. The implementer's mirrored fields are then
 * refreshed from the content, and the caller's completionBlock runs last in every case.
 */
package com.altazo.views.ui.topic

import android.content.Context

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelDetailSection
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.R
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider

import kotlinx.coroutines.launch

interface ITopicSocialButtons : ISocialInteractionInfoProvider<Content>, IViewModelScope, IViewModelDetailSection {

    /**
     * Delegates unchanged to the inherited implementation, so the section used for every analytic
     * below is set exactly as the parent interface defines.
     */
    override fun setSectionByContentType(contentType: String) {
        super.setSectionByContentType(contentType)
    }

    /**
     * Copied from content.isLiked at the end of each performLikeUnlike coroutine, after the
     * repository call, whether or not that call succeeded.
     */
    var isLiked : Boolean

    var isFavorited : Boolean

    /**
     * Counts are held as display strings. Only likeCount and favoritedCount are rewritten here,
     * from the content's counts via toString. commentsCount and sharedCount are never written by
     * this interface.
     */
    var likeCount : String
    var commentsCount : String
    var favoritedCount : String
    var sharedCount : String

    /**
     * The content repository it returns is cast to IWorksOnLikable, IWorksOnFavoritable or
     * IWorksOnShareable, so it must implement all three. activityRepository must be non-null
     * whenever an action succeeds, because it is dereferenced with !!.
     */
    val appCommonRepositories : AppCommonRepositories

    /**
     * The content's current isLiked picks the direction: false means like and true means unlike.
     * For example, if a not-yet-liked ChannelPost likes successfully, it gets content analytics, a
     * Post-section analytic keyed by albumId and a Liked activity. An unlike records analytics
     * only and creates no activity.
     */
    override fun performLikeUnlike(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        scope.launch {
            when {
                !content.isLiked -> {
                    // performLike reports success as a Boolean. On false, the dialog names the
                    // content's title through the format string and no analytics are recorded.
                    if (!content.performLike(worksOnLikable = appCommonRepositories.getContentRepository() as IWorksOnLikable)) {
                        Utility.showBasicAlertDialog(context, context.getString(R.string.unexpected_error_occurred), context.getString(R.string.failed_to_like_thing_format, content.title))
                    } else {
                        content.generateLikedAnalytics(section = section)

                        // Only ChannelPost and TrainingPost get the extra Post-section analytic.
                        // Every other type falls into the empty branch and adds nothing beyond
                        // generateLikedAnalytics.
                        when (content.type) {
                            Type.ChannelPost, Type.TrainingPost -> {
                                AppCommonApplication.addAnalytic(analytics = Analytic(category = Category.Usage, section = Section.Post,
                                    action = Action.Liked), contentId = content.albumId, title = content.title,
                                    contentType = content.contentType, aggregate = Aggregate.Liked)
                            }
                            else -> {

                            }
                        }

                        // Activity creation runs in its own child coroutine, so the state update
                        // and completionBlock below do not wait for it to finish.
                        scope.launch {
                            appCommonRepositories.activityRepository!!.createActivity(
                                activityType = ActivityType.Liked, content = content)
                        }
                    }
                }
                else -> {
                    if (!content.performUnLike(worksOnLikable = appCommonRepositories.getContentRepository() as IWorksOnLikable)) {
                        Utility.showBasicAlertDialog(context, context.getString(R.string.unexpected_error_occurred), context.getString(R.string.failed_to_unlike_thing_format, content.title))
                    } else {
                        content.generateUnlikedAnalytics(section = section)

                        when (content.type) {
                            Type.ChannelPost, Type.TrainingPost -> {
                                AppCommonApplication.addAnalytic(analytics = Analytic(category = Category.Usage, section = Section.Post, action = Action.Unliked),
                                    contentId = content.albumId, title = content.title, contentType = content.contentType,
                                    aggregate = Aggregate.Unliked)
                            }
                            else -> {

                            }
                        }
                    }
                }
            }

            // Runs after both branches and after failures too, so the mirrored state always
            // reflects whatever the content holds once the call returns.
            isLiked = content.isLiked
            likeCount = content.likeCount.toString()

            // Runs last, after the state is refreshed, so the caller sees the updated isLiked and
            // likeCount.
            completionBlock()
        }
    }

    /**
     * Mirrors performLikeUnlike, choosing favorite or unfavorite from content.isFavorite. Only a
     * successful favorite, not an unfavorite, creates an activity record.
     */
    override fun performFavorite(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        scope.launch {
            when {
                !content.isFavorite -> {
                    if (!content.performFavorite(worksOnFavoritable = appCommonRepositories.getContentRepository() as IWorksOnFavoritable)) {
                        Utility.showBasicAlertDialog(context, context.getString(R.string.unexpected_error_occurred), context.getString(R.string.failed_to_favorite_thing_format, content.title))
                    } else {
                        content.generateFavoritedAnalytics(section = section)

                        when (content.type) {
                            Type.ChannelPost, Type.TrainingPost -> {
                                AppCommonApplication.addAnalytic(analytics = Analytic(category = Category.Usage, section = Section.Post, action = Action.Favorited),
                                    contentId = content.albumId, title = content.title, contentType = content.contentType,
                                    aggregate = Aggregate.Favorited)
                            }
                            else -> {

                            }
                        }

                        scope.launch {
                            appCommonRepositories.activityRepository!!.createActivity(
                                activityType = ActivityType.Favorited, content = content)
                        }
                    }
                }
                else -> {
                    // On success this branch records analytics only. No Unfavorited activity is
                    // created.
                    if (!content.performUnFavorite(worksOnFavoritable = appCommonRepositories.getContentRepository() as IWorksOnFavoritable)) {
                        Utility.showBasicAlertDialog(context, context.getString(R.string.unexpected_error_occurred), context.getString(R.string.failed_to_unfavorite_thing_format, content.title))
                    } else {
                        content.generateUnfavoritedAnalytics(section = section)

                        when (content.type) {
                            Type.ChannelPost, Type.TrainingPost -> {
                                AppCommonApplication.addAnalytic(analytics = Analytic(category = Category.Usage, section = Section.Post, action = Action.Unfavorited),
                                    contentId = content.albumId, title = content.title, contentType = content.contentType,
                                    aggregate = Aggregate.Unfavorited)
                            }
                            else -> {

                            }
                        }
                    }
                }
            }

            // Refreshed on every path, including after a failure dialog, before completionBlock
            // runs.
            isFavorited = content.isFavorite
            favoritedCount = content.favoriteCount.toString()

            completionBlock()
        }
    }

    /**
     * Share is not a toggle. performShare returns a URL, and either null or an empty string is
     * treated as failure and shows the dialog instead.
     */
    override fun performShare(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        scope.launch {
            val shareUrl =  content.performShare(worksOnShareable = appCommonRepositories.getContentRepository() as IWorksOnShareable)

            if (shareUrl.isNullOrEmpty()) {
                Utility.showBasicAlertDialog(context, context.getString(R.string.unexpected_error_occurred), context.getString(R.string.failed_to_share_thing_format, content.title))
            } else {
                // The share sheet is started from the passed context before any analytics are
                // recorded, so analytics follow only a URL that was actually obtained.
                val shareIntent = CreateShareIntent(text = shareUrl)
                context.startActivity(shareIntent)

                content.generateSharedAnalytics(section = section)

                // Sharing also reports to AltazoManager using plain string labels, on top of the
                // per-content analytic above.
                AltazoManager.sendAnalytics("Usage", "Shares", null, "Shared", content.albumId)
                // Unlike the like and favorite paths, Channel content also gets the Post-section
                // analytic here, along with ChannelPost and TrainingPost.
                when (content.type) {
                    Type.ChannelPost, Type.TrainingPost, Type.Channel -> {
                        AppCommonApplication.addAnalytic(analytics = Analytic(category = Category.Usage, section = Section.Post, action = Action.Shared),
                            contentId = content.albumId, title = content.title, contentType = content.contentType,
                            aggregate = Aggregate.Shared)
                    }
                    else -> {

                    }
                }

                // Like the other actions, the Shared activity is created in a separate coroutine
                // that completionBlock does not wait for.
                scope.launch {
                    appCommonRepositories.activityRepository!!.createActivity(
                        activityType = ActivityType.Shared, content = content)
                }
            }

            // Called on both success and failure. No share count is refreshed here, so sharedCount
            // keeps its previous value.
            completionBlock()
        }
    }

    /**
     * Implementer-supplied visibility flags for the whole row and for each button; none of the
     * actions in this interface reads them.
     */
    val showSocialInteractions: Boolean
    val showLikeButtonContent: Boolean
    val showCommentButtonContent: Boolean
    val showFavoriteButtonContent: Boolean
    val showShareButtonContent: Boolean
}
