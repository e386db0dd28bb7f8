package com.altazo.views.ui.content_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.R
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import kotlinx.coroutines.launch
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.floor

class ContentDetailsViewModel(private val contentProvider: IContentProvider,
                              private val contentRepository: ContentRepository? = null,
                              private val activityRepository: ActivityRepository? = null) : ViewModel(),
    IContentDetailsViewModel, IViewModelRefreshable, IViewModelShowLoadingDialog, IViewModelShowAlertDialog {
    companion object {
        val TAG = ContentDetailsViewModel::class.java.simpleName!!
    }

    var applicationFilters: List<Long> = listOf()

    private var contentBackingType: String? = null

    private var supplementalId = 0L

    /**
     * Refresh the details of the content from a service call.
     */
    override fun refresh() {
        if (!isRefreshing) {
            isRefreshing = true

            // First refresh the application filters.
            scope.launch {
                // This runs concurrently with the content fetch, so applicationFilters may not be
                // updated yet when the callback uses it.
                applicationFilters = AppCommonApplication.getApplicationFilters()
            }

            //Clear out the activity cache.
            getActivityRepository()?.clearCache()

            // -1 marks "no parent album". The parent loads on its own, so parentContent may still
            // hold an older value when updateSeriesContentIds runs below.
            if (parentContentAlbumId != -1L) {
                contentProvider.getContent(parentContentAlbumId, 0, null, true, scope) { contentObj ->
                    parentContent = contentObj
                }
            }

            //Call to get content.
            contentProvider.getContent(contentId, supplementalId, contentBackingType, needsPrivateContent, viewModelScope) { contentObj: Content ->
                content = contentObj

                contentDetailName = contentObj.title
                contentDetailHeaderImageUrl = contentObj.detailImage
                contentDetailHeaderProfileImageUrl = contentObj.coverImage
                // The logo uses the same cover image as the profile image.
                contentDetailHeaderLogoImageUrl = contentObj.coverImage
                contentDetailHandleName = ""
                contentDetailHeaderVideoUrl = content.videoUrl

                setContentDetailSubtitleByContentType(contentObj.contentType, contentObj)
                setSectionByContentType(contentObj.contentType)

                isLiked = contentObj.isLiked
                likeCount = contentObj.likeCount.toString()

                isFavorited = contentObj.isFavorite
                sharedCount = contentObj.shareCount.toString()

                joinState = contentObj.joinState
                watchedCount = contentObj.watchedCount.toString()

                favoritedCount = contentObj.favoriteCount.toString()

                commentsCount = contentObj.commentCount.toString()

                membersCount = contentObj.memberCount.toString()

                teleportUrl = contentObj.teleportUrl

                // Pattern "#.#" with RoundingMode.DOWN truncates instead of rounding, so 4.96
                // shows as "4.9" and never as "5". A whole number has no trailing ".0", so 4.0
                // shows as "4".
                val df = DecimalFormat("#.#")
                df.roundingMode = RoundingMode.DOWN

                val calculatedRating = contentObj.rating
                // Truncated to one decimal place.
                rating = df.format(calculatedRating).toString()
                // Determine the number of whole stars to show.
                wholeStarsToShow = floor(calculatedRating).toInt().coerceAtLeast(0)
                val remainder = calculatedRating - floor(calculatedRating)
                println("remainder = $remainder")
                // Half stars are not shown.
                halfStarsToShow = 0
                // Stars always add up to RATING_MAX_STARS. A rating above that maximum would make
                // this negative, because only the whole count is clamped and only at zero.
                emptyStarsToShow = Constants.RATING_MAX_STARS - (wholeStarsToShow + halfStarsToShow)

                // A zero or negative count is formatted as 0, so the label never shows a negative
                // number.
                ratingCount = if (contentObj.ratingCount > 0) stringResourceProvider.getString(R.string.rating_count_format, contentObj.ratingCount) else stringResourceProvider.getString(R.string.rating_count_format, 0)

                // Set the audience ids.
                audienceIds = emptyList()

                // -1 means the content is not in a series, which leaves the list empty instead of
                // holding a sentinel id.
                audienceIdForContent =
                    if (-1L != contentObj.audienceIdForSeries)
                        listOf(contentObj.audienceIdForSeries)
                    else
                        listOf()

                contentDetailAboutText = stringResourceProvider.getString(R.string.about)

                // Set up the about pane.
                contentDetailAboutTitle = setAboutTitleByContentType(contentObj.contentType, contentObj)
                contentDetailAboutSubtitle = contentObj.aboutSubtitle
                contentDetailAboutEpisodeNumber = stringResourceProvider.getString(R.string.format_episode_num, contentObj.episodeNumber)
                contentDetailAboutDescription = contentObj.description

                contentDetailAboutVideoUrl = contentObj.aboutVideoUrl

                contentDetailAboutVIPIconUrl = contentObj.starThumbPhoto
                contentDetailAboutVIPName = contentObj.starName
                contentDetailAboutVIPTitle = stringResourceProvider.getString(R.string.vip_title_star)

                setShowUiElementsByContentType(contentObj.contentType)

                //Set up the show tab state.
                updateTabs()

                scope.launch {
                    refreshDetails(this@ContentDetailsViewModel)
                }

                updateSeriesContentIds(content, parentContent)

                // The flag is cleared only inside this callback. If the content call never calls
                // back, later refresh() calls are ignored.
                isRefreshing = false

                // View analytics and the watched-episode mark fire only on the first successful
                // load, so pull-to-refresh doesn't count as another view.
                if (!hasLoadedOnce) {
                    content.generateViewedAnalytics(section)

                    if (content.type.isTypeOf(Type.News)) {
                        watchedEpisode(content)
                    }
                }
                hasLoadedOnce = true
            }
        }
    }

    /**
     * Only acts when joined. If the user lacks the group audience, it is added before syncing, so
     * the sync runs against an audience the user holds. A missing audience id falls back to -1.
     */
    suspend fun checkIfJoinedUserHasGroupAudienceId(content: Content, loggedInUser: User) {
        // Check to make sure the user has the correct audience.
        if (joinState == JoinState.Joined) {
            // If we're joined, make sure the group audience is added for the user
            // and the user is synced with the group's related items.

            if (!loggedInUser.hasAudience(content.safeAudienceId ?: -1L)) {
                getContentRepository()?.addGroupAudienceToUsers(listOf(loggedInUser.id),
                    content.safeAudienceId ?: -1L)
            }

            // The sync runs on every call while joined, even when no audience was added.
            getContentRepository()?.syncUserWithGroupRelatedItems(content.groupOwnerId,
                content.safeAudienceId ?: -1L,
                content.groupAudienceOperator,
                listOf(content.groupChatId, content.groupBroadcastChatId))
        }
    }
}
