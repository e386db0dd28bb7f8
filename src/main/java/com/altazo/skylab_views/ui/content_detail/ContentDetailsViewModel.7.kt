package com.altazo.skylab_views.ui.content_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.Altazo
import com.altazo.views.R
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import com.altazo.white_label.data_model.SkylabGroupMetaData
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.floor
import kotlinx.coroutines.launch

class ContentDetailsViewModel(
    private val contentProvider: IContentProvider,
    val contentRepository: ContentRepository?,
    val activityRepository: ActivityRepository?,
    val gson : Gson
) : ViewModel(),
    IContentDetailsViewModel,
    IViewModelRefreshable,
    IViewModelShowLoadingDialog,
    IViewModelSetGetResults,
    IViewModelShowAlertDialog{

    override var applicationFilters = listOf<Long>()

    var contentBackingType : String? = null
        private set

    /**
     * -1 is the default supplemental id passed to getContent.
     */
    private var supplementalId: Long = -1L

    companion object{
        private const val TAG = "ContentDetailsViewModel"

        fun getTAG(): String {
            return TAG
        }

    }

    override fun refresh() {
        // isRefreshing is cleared only inside the main content callback, so further refresh calls
        // are ignored until that callback has run.
        if(!isRefreshing) {
            isRefreshing = true
            // Filters are reloaded in the background, and the content fetches below do not wait
            // for them.
            scope.launch {
                // fetch the current application filters
                applicationFilters = AppCommonApplication.getApplicationFilters()
            }


            //clear any cached data
            activityRepository?.clearCache()
            // The parent fetch and the main fetch are independent, so updateSeriesContentIds sees
            // whatever parentContent holds when the main callback runs.
            if (parentContentAlbumId != -1L) {
                contentProvider.getContent(
                    parentContentAlbumId,
                    needsPrivateContent = true,
                    scope = scope,
                ) {
                    parentContent = it
                }
            }

            contentProvider.getContent(
                contentId,
                supplementalId,
                contentBackingType,
                needsPrivateContent,
                viewModelScope
            ) {

                content = it

                contentDetailName = content.title
                // An empty detail image falls back to the cover image.
                contentDetailHeaderImageUrl = if (content.detailImage.isEmpty()) {
                    content.coverImage
                }
                else {
                    content.detailImage
                }
                contentDetailHeaderProfileImageUrl = content.coverImage
                contentDetailHeaderLogoImageUrl = content.coverImage
                contentDetailHandleName = ""
                contentDetailHeaderVideoUrl = content.videoUrl

                setContentDetailSubtitleByContentType(it.contentType, it)

                setSectionByContentType(it.contentType)

                liked = it.isLiked
                likeCount = it.likeCount.toString()
                favorited = it.isFavorite
                sharedCount = it.shareCount.toString()
                joinState = it.joinState
                watchedCount = it.watchedCount.toString()
                favoritedCount = it.favoriteCount.toString()
                commentsCount = it.commentCount.toString()
                membersCount = it.memberCount.toString()
                teleportUrl = content.teleportUrl

                // Rounds toward zero with at most one decimal, so 3.76 shows as "3.7" and 4.0 as
                // "4".
                val decimalFormat = DecimalFormat("#.#")
                decimalFormat.roundingMode = RoundingMode.DOWN

                rating = decimalFormat.format(it.rating)

                // split into whole stars and half stars
                val wholeStars = floor(it.rating)
                val remainder = it.rating - wholeStars
                System.out.println("remainder = ${remainder}")
                // Whole stars are the floor of the rating, kept at zero or above; 3.7 gives 3
                // whole stars, no half stars and RATING_MAX_STARS minus 3 empty stars.
                wholeStarsToShow = wholeStars.toInt().coerceAtLeast(0)
                halfStarsToShow = 0
                emptyStarsToShow = Constants.RATING_MAX_STARS - (wholeStarsToShow + halfStarsToShow)
                // A count of zero or below is shown as 0.
                ratingCount = if(content.ratingCount > 0) stringResourceProvider.getString(
                    R.string.rating_count_format, content.ratingCount)
                else stringResourceProvider.getString(R.string.rating_count_format, 0)

                audienceIds = listOf()
                // -1 marks content with no series audience, which gives an empty list.
                audienceIdForContent = if(-1L != content.audienceIdForSeries) listOf(content.audienceIdForSeries)
                                    else listOf()

                contentDetailAboutText = stringResourceProvider.getString(R.string.about)
                contentDetailAboutTitle = setAboutTitleByContentType(it.contentType,it)
                contentDetailAboutSubtitle = content.aboutSubtitle
                contentDetailAboutEpisodeNumber =
                    stringResourceProvider.getString(
                        R.string.format_episode_num,
                        content.episodeNumber)

                contentDetailAboutDescription = content.description


                contentDetailAboutVideoUrl = content.aboutVideoUrl
                contentDetailAboutVIPIconUrl = content.starThumbPhoto
                contentDetailAboutVIPName = content.starName
                contentDetailAboutVIPTitle = stringResourceProvider.getString(R.string.vip_title_star)

                setShowUiElementsByContentType(it.contentType)

                updateTabs()

                scope.launch {
                    this@ContentDetailsViewModel.syncGroupMembership()
                }

                updateSeriesContentIds(content, parentContent)

                checkShowActionsButton()

                isRefreshing = false

                // Viewed and loaded analytics, and the watched mark for News, fire only on the
                // first completed load; hasLoadedOnce is set afterwards so later refreshes skip
                // them.
                if(!hasLoadedOnce) {
                    content.generateViewedAnalytics(section)
                    generateLoadedAnalytics(section)
                    if(content.type.isTypeOf(Type.News)) {
                        watchedEpisode(content)
                    }
                }

                hasLoadedOnce = true

            }


        }
    }

    fun checkShowActionsButton(){
        val actionItem = getActionItemFromMetadata(content.metaData)
        actionSettings = actionItem?.settings

        // Actions show only for a joined group whose action item is enabled and has actions
        // applied; a missing item or missing settings counts as false.
        showActions = content.type == Type.Group &&
                (actionSettings?.hasActionsApplied() ?: false) &&
                content.joinState == JoinState.Joined &&
                (actionItem?.enabled ?: false)
    }

    suspend fun checkIfJoinedUserHasGroupAudienceId(content : Content, loggedInUser : User){
        // Audience and chat syncing apply only to a user who has joined the group.
        if(joinState != JoinState.Joined){
            return
        }

        // a missing group audience id is treated as -1
        val groupAudienceId = content.safeAudienceId ?: -1L
        if(!loggedInUser.hasAudience(groupAudienceId)){
            contentRepository?.addGroupAudienceToUsers(listOf(loggedInUser.id),
                groupAudienceId
            )
        }

        // make sure logged in user is part of the chat and broadcast chats
        contentRepository?.syncUserWithGroupRelatedItems(content.groupOwnerId, groupAudienceId, content.groupAudienceOperator, listOf(content.groupChatId, content.groupBroadcastChatId))

        val sdkGson = Altazo.getInstance().gson
        // Any failure while parsing the metadata yields null, which skips the album audience
        // steps.
        val groupMetadata = try { sdkGson.fromJson(content.metaData, SkylabGroupMetaData::class.java) } catch(exception : Throwable) { null }

        // The actions button is still recomputed on this early return, so it reflects the current
        // join state.
        if(groupMetadata == null){
            checkShowActionsButton()
            return
        }

        (groupMetadata.albumAudienceId)?.let{ audienceIdForAlbum ->
            if(!loggedInUser.hasAudience(audienceIdForAlbum))
                contentRepository?.addGroupAudienceToUsers(listOf(loggedInUser.id), audienceIdForAlbum)

            contentRepository?.syncUserWithGroupRelatedItems(content.groupOwnerId, audienceIdForAlbum, content.groupAudienceOperator, listOf(content.groupChatId, content.groupBroadcastChatId))
        }

        checkShowActionsButton()
    }

}
