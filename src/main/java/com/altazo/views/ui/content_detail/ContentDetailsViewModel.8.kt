package com.altazo.views.ui.content_detail

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.enums.Ownership
import com.altazo.views.R
import com.altazo.views.utility.navigation.defaults.CommentsParameters
import kotlinx.coroutines.launch

class ContentDetailsViewModel constructor(
    val contentRepository: ContentRepository?
) : ViewModel(), IContentDetailsViewModel,
    IViewModelRefreshable,
    IViewModelShowLoadingDialog,
    IViewModelShowAlertDialog {

    //region Public Functions
    fun enableGroupsContentUi() {
        showContentDetailHeaderVideo = false
        // The join button shows only when isJoinableOwner is false.
        showJoinButtonContent = !content.isJoinableOwner
        showContentDetailAboutEpisodeNumber = true
        audienceIds = content.audienceIds
        // A fresh mutable list so later edits to contentFilters do not share state across calls.
        contentFilters = listOf(Ownership.PUBLIC.toString()).toMutableList()
    }

    fun enableTextPostContentUi() {
        // The header video shows only for a non-blank URL; whitespace-only counts as absent.
        showContentDetailHeaderVideo = content.videoUrl.isNotBlank()
        showJoinButtonContent = false
        showContentDetailAboutEpisodeNumber = true
        showTabs = true
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.toString()).toMutableList()
    }
    //endregion

    //region Private Functions
    private fun enableCustomListContentUi() {
        audienceIds = content.audienceIds
        // Uses the literal "PUBLIC" where the public functions use Ownership.PUBLIC.toString().
        contentFilters = listOf("PUBLIC").toMutableList()
    }

    private fun enableNewsContentUi() {
        audienceIds = content.audienceIds
        contentFilters = listOf("PUBLIC").toMutableList()
    }

    private fun enableQuizContentUi() {
        audienceIds = content.audienceIds
        contentFilters = listOf("PUBLIC").toMutableList()
    }
    //endregion

    //region IContentDetailsViewModel

    fun setContentDetailSubtitleByContentType(contentType: String, content: Content) {
        // Both branches assign the description, so the subtitle never depends on the type; the
        // contentType argument is not read.
        when (content.type) {
            Type.News -> {
                contentDetailSubtitle = content.description
            }
            else -> {
                contentDetailSubtitle = content.description
            }
        }
    }

    /**
     * The contentType argument picks the branch, but the else branch returns the view model's own
     * content.aboutTitle, not contentObj's, so the two Content objects can give different results.
     */
    fun setAboutTitleByContentType(contentType: String, contentObj: Content): String? {
        val aboutTitle = content.aboutTitle
        return when (Content.getTypeFromContentType(contentType)) {
            Type.Episode, Type.Brand, Type.Charity, Type.Seasons, Type.Star, Type.Category -> {
                // Null and empty both fall back to the formatted default built from
                // contentObj.title; a blank but non-empty title is returned as is.
                if (contentObj.aboutTitle.isNullOrEmpty()) {
                    stringResourceProvider.getString(
                        com.altazo.views.R.string.content_detail_default_about_title_format,
                        contentObj.title
                    )
                } else {
                    contentObj.aboutTitle
                }
            }
            else -> aboutTitle
        }
    }

    override fun performLikeUnlike(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        likeUnlikeContent(context, completionBlock)
    }

    override fun performFavorite(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        favoriteUnfavoriteContent(context, completionBlock)
    }

    override fun performShare(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        // The work is tied to viewModelScope, so it is cancelled when this view model is cleared.
        viewModelScope.launch {
            runShare(content, this@ContentDetailsViewModel, context, completionBlock)
        }
    }

    override fun performComment(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        // Navigation starts right away; the comment follow-up then runs on scope, not on
        // viewModelScope like the other actions.
        navigationSettings.toComments(
            CommentsParameters(
                contentId = content.id,
                section = section,
                contentType = content.type
            )
        )
        scope.launch {
            runComment(completionBlock)
        }
    }

    override fun performJoinGroup(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        viewModelScope.launch {
            runJoinGroup(content, this@ContentDetailsViewModel, context, completionBlock)
        }
    }

    override fun performLeaveGroup(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        viewModelScope.launch {
            runLeaveGroup(content, this@ContentDetailsViewModel, context, completionBlock)
        }
    }

    override fun performFlagContent(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        viewModelScope.launch {
            runFlagContent(content, this@ContentDetailsViewModel, context, completionBlock)
        }
    }
    //endregion

    //region IWorksOnLikable, IWorksOnFavoritable
    fun likeUnlikeContent(context: Context, completionBlock: suspend () -> Unit = {}) {

        viewModelScope.launch {

            //run async
            if (content.isLiked == false) {
                //perform like action
                if (!content.performLike(contentRepository!! as IWorksOnLikable) as Boolean) {
                    Utility.showBasicAlertDialog(
                        context,
                        context.getString(R.string.unexpected_error_occurred),
                        context.getString(R.string.failed_to_like_thing_format, content.title)
                    )
                } else {
                    //Generate like analytics
                    content.generateLikedAnalytics(section)
                    //perform follow up
                    viewModelScope.launch {
                        runLikeFollowUp(this@ContentDetailsViewModel)
                    }
                }
            } else {
                //perform unlike action
                if ((content.performUnLike(contentRepository!! as IWorksOnLikable) as Boolean) == false) {
                    Utility.showBasicAlertDialog(
                        context,
                        context.getString(R.string.unexpected_error_occurred),
                        context.getString(R.string.failed_to_unlike_thing_format, content.title)
                    )
                } else {
                    //Generate unlike analytics
                    content.generateUnlikedAnalytics(section)
                }
            }

            // Read back from content after the call, so on failure the UI shows whatever state
            // content kept rather than an assumed toggle.
            isLiked = content.isLiked
            likeCount = content.likeCount.toString()

            // Runs after the state is copied out, on every outcome including a failed like, so
            // callers can refresh without checking success.
            completionBlock()
        }

    }

    fun favoriteUnfavoriteContent(context: Context, completionBlock: suspend () -> Unit = {}) {
        viewModelScope.launch {

            //run async
            if (content.isFavorite == false) {
                //perform favorite action
                if (!content.performFavorite(contentRepository!! as IWorksOnFavoritable) as Boolean) {
                    Utility.showBasicAlertDialog(
                        context,
                        context.getString(R.string.unexpected_error_occurred),
                        context.getString(R.string.failed_to_favorite_thing_format, content.title)
                    )
                } else {
                    //Generate favorited analytics
                    content.generateFavoritedAnalytics(section)
                    //perform follow up
                    viewModelScope.launch {
                        runFavoriteFollowUp(this@ContentDetailsViewModel)
                    }
                }
            } else {
                //perform unfavorite action
                if ((content.performUnFavorite(contentRepository!! as IWorksOnFavoritable) as Boolean) == false) {
                    Utility.showBasicAlertDialog(
                        context,
                        context.getString(R.string.unexpected_error_occurred),
                        context.getString(R.string.failed_to_unfavorite_thing_format, content.title)
                    )
                } else {
                    //Generate unfavorited analytics
                    content.generateUnfavoritedAnalytics(section)
                }
            }

            // Copied from content whether or not the request succeeded, so the UI mirrors content
            // rather than the attempted action.
            favorited = content.isFavorite
            favoritedCount = content.favoriteCount.toString()

            // Always called last, also after a failure dialog.
            completionBlock()
        }
    }
    //endregion

}
