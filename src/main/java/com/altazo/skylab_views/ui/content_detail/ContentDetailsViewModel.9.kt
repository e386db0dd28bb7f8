package com.altazo.skylab_views.ui.content_detail

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.enums.Ownership
import com.altazo.views.utility.navigation.defaults.CommentsParameters
import kotlinx.coroutines.launch

class ContentDetailsViewModel : ViewModel(),
    IContentDetailsViewModel,
    IViewModelRefreshable,
    IViewModelShowLoadingDialog,
    IViewModelSetGetResults,
    IViewModelShowAlertDialog {

    val contentRepository: ContentRepository?

    fun setShowUiElementsByContentType(contentType: String) {
        this.contentType = contentType
        when (contentTypeType) {
            Type.Episode -> {
                enableEpisodeContentUi()
            }
            Type.Charity -> {
                enableCharitiesContentUi()
            }
            Type.Brand -> {
                enableBrandsContentUi()
            }
            Type.Category -> {
                enableCategoryContentUi()
            }
            Type.Star -> {
                enableStarContentUi()
            }
            Type.Series -> {
                enableSeriesContentUi()
            }
            Type.Seasons -> {
                enableSeasonsContentUi()
            }
            Type.News -> {
                enableNewsContentUi()
            }
            Type.CustomList -> {
                enableCustomListContentUi()
            }
            Type.Quiz -> {
                enableQuizContentUi()
            }
            else -> {
                // remaining types: group based types and text posts
                if (isContentTypeAGroupBasedType(contentTypeType)) {
                    enableGroupsContentUi()
                }
                // This check is independent of the group check, so one type can enable both;
                // text-post setup then runs last and forces showJoinButtonContent to false and
                // recomputes showContentDetailHeaderVideo.
                if (contentType.startsWith(Constants.LIST_CONTENT_TYPE_POST)) {
                    enableTextPostContentUi()
                }
            }
        }
    }

    internal fun setupContentListItems(content: Content?) {
        // A null content lands in the no-op branch, so nothing is loaded.
        when (content?.type) {
            Type.CustomList -> {
                // Tied to viewModelScope, so loading is cancelled when the view model is cleared.
                viewModelScope.launch { loadCustomListItems(content, this@ContentDetailsViewModel) }
            }

            Type.Quiz -> {
                viewModelScope.launch { loadQuizItems(content, this@ContentDetailsViewModel) }
            }

            else -> {
                // noop
            }
        }
    }

    private fun enableEpisodeContentUi() {
        showContentDetailHeaderVideo = true
        showContentDetailAboutEpisodeNumber = true
        audienceIds = content.audienceIds
        contentFilters = listOf("PUBLIC").toMutableList()
    }

    private fun enableStarContentUi() {
        showContentDetailHeaderVideo = false
        showContentDetailAboutEpisodeNumber = false
        showContentDetailAboutVideo = false
        audienceIds = content.audienceIds
        contentFilters = listOf("PUBLIC").toMutableList()
    }

    private fun enableBrandsContentUi() {
        showContentDetailHeaderVideo = false
        showContentDetailAboutEpisodeNumber = false
        showAlternateColor = true
        // Shown only when aboutVideoUrl is neither null nor empty.
        showContentDetailAboutVideo = content.aboutVideoUrl.isNullOrEmpty().not()
        audienceIds = content.audienceIds
        contentFilters = listOf("PUBLIC").toMutableList()
    }

    private fun enableCharitiesContentUi() {
        showContentDetailHeaderVideo = false
        showContentDetailAboutEpisodeNumber = false
        showAlternateColor = true
        showContentDetailAboutVideo = content.aboutVideoUrl.isNullOrEmpty().not()
        audienceIds = content.audienceIds
        contentFilters = listOf("PUBLIC").toMutableList()
    }

    fun enableCategoryContentUi() {
        showContentDetailHeaderVideo = false
        audienceIds = content.audienceIds
        contentFilters = listOf("PUBLIC").toMutableList()
    }

    fun enableSeriesContentUi() {
        showContentDetailHeaderVideo = false
        showContentDetailAboutEpisodeNumber = false
        showContentDetailAboutText = true
        showContentDetailVIPInfo = true
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.toString()).toMutableList()
    }

    fun enableSeasonsContentUi() {
        showContentDetailHeaderVideo = false
        showContentDetailAboutEpisodeNumber = true
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.toString()).toMutableList()
    }

    fun enableGroupsContentUi() {
        showContentDetailHeaderVideo = false
        // The join button is hidden when isJoinableOwner is true.
        showJoinButtonContent = !content.isJoinableOwner
        showContentDetailAboutEpisodeNumber = true
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.toString()).toMutableList()
    }

    fun enableTextPostContentUi() {
        // A videoUrl of only whitespace counts as absent and hides the header video.
        showContentDetailHeaderVideo = content.videoUrl.isBlank().not()
        showJoinButtonContent = false
        showContentDetailAboutEpisodeNumber = true
        showTabs = true
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.toString()).toMutableList()
    }

    private fun enableCustomListContentUi() {
        audienceIds = content.audienceIds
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

    fun setContentDetailSubtitleByContentType(contentType: String, content: Content) {
        // Every type, News included, currently gets the description as its subtitle.
        this.contentDetailSubtitle = when (content.type) {
            Type.News -> {
                content.description
            }
            else -> {
                content.description
            }
        }
    }

    fun setAboutTitleByContentType(contentType: String, contentObj: Content): String? {
        val aboutTitle = content.aboutTitle
        // The type comes from the contentType argument, not contentObj.type, so a mismatched pair
        // picks the branch by the string.
        return when (Content.getTypeFromContentType(contentType)) {
            Type.Episode,
            Type.Brand,
            Type.Charity,
            Type.Seasons,
            Type.Star,
            Type.Category -> {
                // Null or empty titles fall back to the formatted default built from
                // contentObj.title.
                if (contentObj.aboutTitle.isNullOrEmpty().not()) {
                    contentObj.aboutTitle
                } else {
                    stringResourceProvider.getString(
                        com.altazo.views.R.string.content_detail_default_about_title_format,
                        contentObj.title
                    )
                }
            }

            else -> {
                // For other types the view model's own content supplies aboutTitle, with no
                // fallback, so null can be returned.
                aboutTitle
            }
        }
    }

    override fun performLikeUnlike(
        context: Context, content: Content, completionBlock: suspend () -> Unit
    ) {
        // Only context and completionBlock are passed on; the like toggles the view model's own
        // content, not the content argument.
        likeUnlikeContent(context, completionBlock)
    }

    override fun performFavorite(
        context: Context, content: Content, completionBlock: suspend () -> Unit
    ) {
        favoriteUnfavoriteContent(context, completionBlock)
    }

    override fun performShare(
        context: Context, content: Content, completionBlock: suspend () -> Unit
    ) {
        viewModelScope.launch {
            shareContent(content, this@ContentDetailsViewModel, context, completionBlock)
        }
    }

    override fun performComment(
        context: Context, content: Content, completionBlock: suspend () -> Unit
    ) {
        // Navigation fires first; completionBlock is launched afterwards and is not awaited here.
        navigationSettings
            .toComments
            .invoke(CommentsParameters(content.id, section, content.type))
        scope.launch {
            completionBlock()
        }
    }

    override fun performJoinGroup(
        context: Context, content: Content, completionBlock: suspend () -> Unit
    ) {
        viewModelScope.launch {
            joinGroup(content, this@ContentDetailsViewModel, context, completionBlock)
        }
    }

    override fun performLeaveGroup(
        context: Context, content: Content, completionBlock: suspend () -> Unit
    ) {
        viewModelScope.launch {
            leaveGroup(content, this@ContentDetailsViewModel, context, completionBlock)
        }
    }

    override fun performFlagContent(
        context: Context, content: Content, completionBlock: suspend () -> Unit
    ) {
        viewModelScope.launch {
            flagContent(content, this@ContentDetailsViewModel, context, completionBlock)
        }
    }

    fun likeUnlikeContent(context: Context, completionBlock: suspend () -> Unit = {}) {
        viewModelScope.launch {
            // The current liked state picks the direction: not liked performs a like, liked
            // performs an unlike.
            if (content.isLiked.not()) {
                // Throws if contentRepository is null or does not implement IWorksOnLikable; the
                // throw happens inside the coroutine, after the click has returned.
                val success =
                    content.performLike(contentRepository!! as IWorksOnLikable)
                if (success.not()) {
                    val title = context.getString(com.altazo.views.R.string.unexpected_error_occurred)
                    val msg = context.getString(
                        com.altazo.views.R.string.failed_to_like_thing_format,
                        content.title
                    )
                    Utility.showBasicAlertDialog(context, title, msg)
                } else {
                    content.generateLikedAnalytics(section)
                    if (content.type.isTypeOf(
                            Type.Activity,
                            Type.Post
                        )
                    ) {
                        // This extra usage event is sent only for Activity and Post types, after
                        // the section analytics above.
                        AltazoManager.sendAnalytics("Usage", "Action Card", "Liked")
                    }
                    // Launched as a separate coroutine, so completionBlock below does not wait for
                    // it; the unlike path has no matching update.
                    viewModelScope.launch {
                        updateLikedContent(this@ContentDetailsViewModel)
                    }
                }
            } else {
                val success =
                    content.performUnLike(contentRepository!! as IWorksOnLikable)
                if (success.not()) {
                    val title = context.getString(com.altazo.views.R.string.unexpected_error_occurred)
                    val msg = context.getString(
                        com.altazo.views.R.string.failed_to_unlike_thing_format,
                        content.title
                    )
                    Utility.showBasicAlertDialog(context, title, msg)
                } else {
                    content.generateUnlikedAnalytics(section)
                    if (content.type.isTypeOf(
                            Type.Activity,
                            Type.Post
                        )
                    ) {
                        AltazoManager.sendAnalytics("Usage", "Action Card", "Unliked")
                    }
                }
            }
            // Read back from content after success or failure alike, so a failed call leaves the
            // UI matching the unchanged state; completionBlock also runs in both cases.
            isLiked = content.isLiked
            likeCount = content.likeCount.toString()
            completionBlock()
        }
    }
}
