/*
 * Backs one activity card in a feed. A caller hands it an Activity through assignActivity, which
 * fills a blank cover from optionalCoverImages and parses the activity's JSON metadata into
 * skylabActivityMetaData to set up the call-to-action button. Compose-observable properties then
 * expose the title, profile, cover image, video and counts of that activity. Like, favorite,
 * share, comment and repost actions run repository calls or navigate through navigationSettings,
 * which must be assigned before any navigation happens. Title, channel and training taps are
 * routed through the metadata links and through an access check that compares the user with access
 * tags and may offer an in-app purchase.
 */
package com.altazo.skylab_views.ui.card

import com.altazo.views.utility.navigation.IPostDetailParameters
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.appconfig.IAccessLocked
import com.altazo.app_common.datamodel.asset.AssetEntity
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.app_common.repository.achievement.AchievementRepository
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.audience.AudienceRepository
import com.altazo.app_common.repository.completableaction.CompletableActionRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.view_model.defaults.DefaultFormatTimeViewModel
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelFormatTime
import com.altazo.app_common.utility.TemporaryDataStore
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.utility.ICardCellHeaderIdentification
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.MediaType
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.AudienceResponse
import com.altazo.skylab_views.R
import com.altazo.skylab_views.ui.card.interfaces.ISkylabSocialInteractionInfoProvider
import com.altazo.skylab_views.ui.interfaces.viewmodel.IViewModelChannelCheck
import com.altazo.views.DeepLinkConverter
import com.altazo.views.di.iap.IIapAccessHelper
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.card.interfaces.ICardCellViewModel
import com.altazo.views.ui.content_detail.interfaces.IPlayableVideo
import com.altazo.views.ui.view_model.interfaces.navigation.IPostDetailNavigable
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.ContentDetailParameters
import com.altazo.views.utility.navigation.defaults.DefaultContentBrowseParameters
import com.altazo.views.utility.navigation.defaults.DefaultPostDetailParameters
import com.altazo.views.utility.navigation.defaults.OfferDetailParameters
import com.altazo.views.utility.navigation.defaults.RetailerDetailParameters
import com.altazo.views.utility.navigation.defaults.TopicDetailParameters
import com.altazo.white_label.data_model.ChannelAlbumMetaData
import com.altazo.white_label.data_model.ChannelUtils
import com.altazo.white_label.data_model.ObjectId
import com.altazo.white_label.data_model.SkylabActivityMetaData
import com.altazo.white_label.navigation.CreatePostDestination
import com.altazo.white_label.repository.ContentRepository
import com.altazo.white_label.repository.SkylabActivityRepository
import com.altazo.white_label.repository.WhiteLabelRepository
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Built by injection. Of the repositories, activityRepository is used only by the like and
 * favorite actions, and applicationRepository only by the init block, where a null value leaves
 * the badges CTA flag false.
 */
class ActivityCardCellViewModel @Inject constructor(
    val activityRepository: ActivityRepository?,
    private val achievementRepository: AchievementRepository,
    private val skylabActivityRepository: SkylabActivityRepository,
    private val contentRepository: ContentRepository,
    private val stringResourceProvider: IStringResourceProvider,
    private val audienceRepository: AudienceRepository,
    override val rankingRepository: RankingRepository?,
    override val completableActionRepository: CompletableActionRepository?,
    private val iapAccessHelper: IIapAccessHelper,
    override val loggedInUserProvider: ILoggedInUserProvider,
    val whiteLabelRepository: WhiteLabelRepository,
    val applicationRepository: ApplicationRepository? = null,
    val gson: Gson,
) : ViewModel(),
    IViewModelFormatTime by DefaultFormatTimeViewModel(),
    ISkylabSocialInteractionInfoProvider<Activity>,
    ICardCellHeaderIdentification,
    ICardCellViewModel<Activity>,
    IPostDetailNavigable,
    IViewModelChannelCheck,
    IViewModelScope,
    IPlayableVideo
{
    var mainViewModel: IActivityEditable? = null

    /**
     * Cover images picked from at random when the activity has no default cover image.
     */
    var optionalCoverImages: List<String> by mutableStateOf(emptyList())

    // Together with shouldShowStackOnClick, decides whether a stacked activity opens a content
    // browse list in navigateToContent; both must be set for that path to be taken.
    var categorySection: HardcodedCategoryResponse? = null
    var shouldShowStackOnClick : Boolean = false
    // Passed into the create-post destination when the user reposts, so the new post is tagged
    // with the section this card was shown in.
    var section : Section = Section.Undefined
    var fromStackedSearch: Boolean = false

    // Only assignActivity replaces it. Because content returns this same object, changes made
    // through content, such as the cover fallback, land on the activity itself.
    var activity: Activity by mutableStateOf(Activity())
        private set

    // Both widths are taken once, from the default empty Activity, when the view model is created;
    // assignActivity does not refresh them, while contentCellWidth reads the current activity each
    // time.
    override var image_width: Dp by mutableStateOf(activity.getCellWidth())
    override var cell_width: Dp by mutableStateOf(activity.getCellWidth())
    override var cardBackgroundColor: Color by mutableStateOf(Color.Black)
    override var displayLocation: IDisplayLocation.DisplayLocation by mutableStateOf(IDisplayLocation.DisplayLocation.Unspecified)
    override val shouldShowContentDetail: Boolean
        get() = true

    // Starts true, so stat counts stay hidden until the init coroutine has read the stored
    // setting.
    override var hideStatCounts: Boolean by mutableStateOf(true)

    var shouldShowCtaButton: Boolean by mutableStateOf(false)
    var containsCtaButton: Boolean by mutableStateOf(false)
    var containsBadgesCtaButton: Boolean by mutableStateOf(false)
    var shouldShowBadgesCtaButton: Boolean by mutableStateOf(false)
    // Kept until an activity whose metadata has a linkto title replaces it in prepareCtaButton.
    var ctaButtonTitle: String by mutableStateOf("See Training")
    var skylabActivityMetaData: SkylabActivityMetaData? by mutableStateOf(null)

    override val scope: CoroutineScope
        get() = viewModelScope

    // True for text posts, for content types starting with "textpost", for Post activities, and
    // for Group, Page, Quiz or CustomList content; any one of these is enough.
    fun getContentDetailNavNeedsPrivateContent(): Boolean {
        return if (activity.isTextPost() || activity.content?.contentType?.startsWith(
                "textpost"
            ) == true || activity.activityType == ActivityType.Post ||
            activity.content?.type?.isTypeOf(
                Type.Group,
                Type.Page,
                Type.Quiz,
                Type.CustomList,
            ) == true
        ) {
            true
        } else {
            false
        }
    }

    override val contentsType: Type
        get() = Type.Activity

    // optionalCoverImages must already hold the choices before this call, otherwise no random
    // cover can be picked. The CTA setup runs after the assignment because it reads the new
    // activity's metadata.
    fun assignActivity(activity: Activity) {
        this.activity = activity
        // A null cover and a blank one are both treated as missing.
        if ((this.content.defaultCoverImage == null) || this.content.defaultCoverImage?.isBlank() == true) {
            this.content.defaultCoverImage = getRandomCoverUrl()
        }

        prepareCtaButton()
    }

    override var hasPlayedVideo: Boolean by mutableStateOf(false)

    override lateinit var navigationSettings: MasterNavigationSettings

    override val content: Activity
        get() = activity

    override fun performLikeUnlike(
        context: Context, content: Activity, completionBlock: suspend () -> Unit
    ) {
        // Like state is read from the held activity, not from the content argument.
        // completionBlock runs after the repository work on every branch, so callers can refresh
        // once it is finished.
        scope.launch {
            if (!activity.isLiked) {
                val liked = activity.performLike(activityRepository!!)
                if (liked) {
                    AltazoManager.sendAnalytics("Usage", "Recognition", "Liked")
                    // A successful like also records a Liked activity. For text posts it points at
                    // the post itself, otherwise at the linked content.
                    activityRepository!!.createActivity(
                        ActivityType.Liked, if( activity.isTextPost() ) activity.selfAsContent!! else content.content!!,
                    )
                }
            } else {
                val unliked = activity.performUnLike(activityRepository!!)
                if (unliked) {
                    AltazoManager.sendAnalytics("Usage", "Recognition", "Unliked")
                }
            }
            completionBlock()
        }
    }

    override fun performFavorite(
        context: Context, content: Activity, completionBlock: suspend () -> Unit
    ) {
        scope.launch {
            // Unfavoriting yields false whatever the repository returns, so only a newly added
            // favorite records a Favorited activity.
            val favorited: Boolean = if (activity.isFavorite) {
                activity.performUnFavorite(activityRepository!!)
                false
            } else {
                activity.performFavorite(activityRepository!!)
            }
            if (favorited) {
                activityRepository!!.createActivity(
                    ActivityType.Favorited, if( activity.isTextPost() ) activity.selfAsContent!! else content.content!!,
                )
            }
            completionBlock()
        }
    }

    override val shouldShowContentIdentification: Boolean
        get() {
        return activity.content?.title?.isNotEmpty() == true
    }

    override val identificationIconUrl: String
        get() {
        return activity.identificationIconUrl
    }

    override val identificationTitle: String
        get() {
        return activity.identificationTitle
    }

    override val headerIdentificationId: Long
        get() {
        return activity.headerIdentificationId
    }


    override fun performShare(
        context: Context, content: Activity, completionBlock: suspend () -> Unit
    ) {
        scope.launch {
            // PerformShareLaunch is built with this view model and then invoked with the running
            // coroutine scope.
            PerformShareLaunch(
                content,
                this@ActivityCardCellViewModel,
                context,
                completionBlock
            )(this)
        }
    }

    fun navigateToProfile(accountId: Long) {
        navigationSettings.toProfile(accountId)
    }

    // Resolves an @mention to an account by searching audiences as the logged-in user, starting at
    // offset 0, with the user-mention audience type.
    fun navigateToProfile(mention: String) {
        scope.launch {
            val results = audienceRepository.searchAudience(
                loggedInUserProvider.getLoggedInUser().id,
                true,
                mention,
                0,
                Constants.AUDIENCE_TYPE_USER_MENTION
            )

            // Navigates only when exactly one account matches; no match, or several matches,
            // leaves the screen where it is.
            if (!results.isNullOrEmpty() && results.size == 1) {
                val result = results[0]
                navigationSettings.toProfile(result.ownerId)
            }
        }
    }

    // Read from the customCount of the album JSON stored in the post's original data. It is 0 when
    // there is no album entry or when the count is null.
    override val repostCount: Long
        get() {
        return if (content.selfAsContent?.hasOriginalDataFor(Content.ORIGNAL_DATA_TYPE_ALBUM) == true) {
            val originalItem = content.selfAsContent?.originalData?.get(
                Content.ORIGNAL_DATA_TYPE_ALBUM
            )
            gson.fromJson(originalItem, AlbumFullResponse::class.java).customCount ?: 0
        } else {
            0
        }
    }

    // Opens the create-post screen with the reposted activity's id and owner plus the current
    // section. The post is written there, and completionBlock is not called here.
    override fun performRepost(
        context: Context, content: Activity, completionBlock: suspend () -> Unit
    ) {
        //Navigate to create post
        navigationSettings.toDestination(
            CreatePostDestination(
                repostActivityId = content.id,
                repostActivityOwnerId = content.getOwnerId(),
                section = section,
            )
        )
    }

    override fun performComment(
        context: Context, content: Activity, completionBlock: suspend () -> Unit
    ) {
        // Text and v2 posts open their own post detail by activity id. Other activities open the
        // linked album's content detail, landing on the comments tab.
        if (activity.isTextPost() || activity.isV2Post()) {
            navigationSettings.toPostDetail(DefaultPostDetailParameters(activity.id))
        } else {
            navigationSettings.toContentDetail(
                ContentDetailParameters(
                    if (activity.isTextPost() || activity.isV2Post()) content.id else content.linkedAlbumId,
                    activity.contentType,
                    landingViewName = "commentsTab",
                )
            )
        }

        // Launched after navigation has been requested, whichever branch was taken.
        scope.launch {
            PerformCommentBlock(completionBlock)(this)
        }
    }


    override fun navigateToContent(context: Context) {
        // Example: a category titled "Yoga" with album types ["a","b"] stores the category under
        // "Yoga_StackedCard_a,b" and the activity under "Yoga_FeaturedActivityStackedCard_a,b".
        // The browse screen then receives these keys as seeAllKey and contentKey.
        if (activity.isStackedActivity()) {
            if (categorySection != null && shouldShowStackOnClick) {
                val stackKey = categorySection!!.title + "_StackedCard_" + (categorySection!!.albumTypes).joinToString(",")
                val objectKey = categorySection!!.title + "_FeaturedActivityStackedCard_" + (categorySection!!.albumTypes).joinToString(",")

                TemporaryDataStore.addObject(stackKey, categorySection!!)
                TemporaryDataStore.addObject(objectKey, activity)

                navigationSettings.toContentBrowse(
                    DefaultContentBrowseParameters(
                        userId = loggedInUserProvider.getLoggedInUser().id,
                        contentType = Constants.LIST_CONTENT_TYPE_POST,
                        seeAllKey = stackKey,
                        contentKey = objectKey
                    )
                )
                // Returning here skips the linked-object and type routing below, so a stacked card
                // never opens its single item.
                return
            }
        }


        // Nothing happens when the activity has no content. The linked object type is checked
        // first, and each match returns, so it wins over the content type.
        activity.content?.let { content ->
            when ( activity.linkedObjectType ) {
                "OFFER" -> {
                    navigationSettings.toOfferDetail(OfferDetailParameters(offerId = content.offer.offerId))
                    return
                }
                "RETAILER_LOCATION" -> {
                    navigationSettings.toRetailerDetail(RetailerDetailParameters(retailerLocationId = content.retailerLocation!!.retailerLocationId))
                    return
                }
                "GAME_LEVEL" -> {
                    navigationSettings.toContentBrowse(
                        DefaultContentBrowseParameters(
                            contentType = Constants.LIST_CONTENT_TYPE_QUIZ
                        )
                    )
                    return
                }
            }
            // Any content type not listed here falls back to post detail, with parameters built
            // from the content and this view model.
            when (content.type) {
                Type.Quiz -> navigationSettings.toQuiz(content)
                Type.Question -> navigationSettings.toQuiz(content)
                Type.TopicCategory -> navigationSettings.toTopicDetail(TopicDetailParameters(content.id))
                Type.Topic ->
                    navigationSettings.toTopicDetail(TopicDetailParameters(contentId = content.id))
                Type.TopicPost ->
                    navigationSettings.toTopicDetail(TopicDetailParameters(contentId = content.id))
                Type.Product, Type.Media ->
                    navigationSettings.toOfferDetail(OfferDetailParameters(offerId = content.offer.offerId))
                Type.Event -> navigationSettings.toOfferDetail(OfferDetailParameters(offerId = content.offer.offerId))
                Type.RetailerLocation -> navigationSettings.toRetailerDetail(RetailerDetailParameters(retailerLocationId = content.retailerLocation!!.retailerLocationId))
                Type.Instructor -> navigationSettings.toTopicDetail(TopicDetailParameters(contentId = content.id))
                else -> {
                    navigationSettings.toPostDetail(NavigateToContentParameters(content, this))
                }
            }
        }
    }

    override val title: String
        get() {
        return activity.getContentTitle()
    }

    override val description: String
        get() {
        return activity.content?.description ?: ""
    }

    // Random.nextInt(size) yields an index from 0 up to size - 1, so every listed image can be
    // chosen.
    private fun getRandomCoverUrl(): String {
        return if (optionalCoverImages.isNotEmpty()) {
            val rndIndexInSet = Random.nextInt(optionalCoverImages.size)

            return optionalCoverImages[rndIndexInSet]
        } else {
            ""
        }
    }

    // Ignores its argument and always uses the held activity's cover.
    override fun getBackgroundImageUrl(content: Activity): String {
        return activity.getCoverImage()
    }

    override val siteLogoUrl: String
        get() {
        return ""
    }

    override val contentCoverImageSafe: String
        get() {
        return activity.getCoverImage()
    }

    // Picks the video in order of precedence: first a main asset whose media type is video in the
    // parsed metadata, then a non-blank video URL on the post itself, then the first activity
    // asset whose attached media type is video. It is null when none of these exists.
    val contentCoverVideoSafe: String? get() {
        if (skylabActivityMetaData?.main_asset_attached_media_type == MediaType.VIDEO) {
            return skylabActivityMetaData?.main_asset_attached_url
        } else {
            if (activity.selfAsContent?.videoUrl?.isNotBlank() == true) return activity.selfAsContent?.videoUrl
            return activity.assets.firstOrNull { it.attachedMediaType == MediaType.VIDEO }
                ?.attachedAssetURL
        }
    }

    override val contentCellWidth: Dp
        get() = activity.getCellWidth()

    override val profileId: Long
        get() {
        return activity.getOwnerId()
    }

    /** True when the logged-in user is the owner of this post. */
    fun isLoggedInUserThePostOwner(): Boolean = profileId == loggedInUserProvider.getLoggedInUser().id

    override val profileThumbnail: String
        get() {
        return activity.profileThumbnail
    }

    override val profileName: String
        get() {
        return activity.profileName
    }

    override val profileHandle: String
        get() {
        return activity.profileHandle
    }

    // Only text posts expose their id; every other activity reports -1.
    override val postId: Long
        get() {
        return if (activity.isTextPost()) {
            activity.id
        } else {
            -1
        }
    }

    // Does nothing when there is no parsed metadata. An object_id that fails to parse, or parses
    // to null, becomes an empty ObjectId, so the object checks below simply do not match.
    fun onTitleClicked() {
        skylabActivityMetaData?.let { meta ->
            val objectData = try {
                Altazo.getInstance().gson.fromJson(meta.object_id, ObjectId::class.java) ?: ObjectId()
            } catch(throwable: Throwable) { ObjectId() }

            // A related object always opens the badges deep link and skips the linkto routing and
            // the attribution fallback.
            if (meta.related_object != null) {
                //It's a badge
                navigationSettings.toDeepLink(
                    scope,
                    DeepLinkConverter.Companion.SurlDefinitions.Badges.surl
                )
                return@let
            }

            // Falls back to the attribution link when the main link led nowhere
            var handled = false
            val linkto = meta.linkto
            if (linkto != null) {
                // The first matching branch wins, so the order matters. For example, an external
                // link goes to the browser even when its value is "badges". Branches that need a
                // URL or an id leave handled false when that value is missing.
                when {
                    linkto.isExternalLink() -> {
                        linkto.url?.let { url ->
                            navigationSettings.toInternalBrowser(scope, url, false)
                            handled = true
                        }
                    }

                    linkto.isInternalLink() -> {
                        linkto.url?.let { url ->
                            navigationSettings.toInternalBrowser(scope, url, true)
                            handled = true
                        }
                    }


                    linkto.value == "badges" -> {
                        navigationSettings.toDeepLink(
                            scope,
                            DeepLinkConverter.Companion.SurlDefinitions.Badges.surl
                        )
                        handled = true
                    }

                    // Needs both a channel link and object data that marks a channel post. The
                    // post id string is converted to a Long and used as the topic id.
                    linkto.isChannel() && objectData.isChannelPost() -> {
                        objectData.post_id?.let { post ->
                            navigationSettings.toTopicDetail(
                                TopicDetailParameters(contentId = post.toLong())
                            )
                            handled = true
                        }
                    }

                    linkto.isPostLesson() -> {
                        linkto.post_id?.let { post ->
                            navigationSettings.toTopicDetail(
                                TopicDetailParameters(contentId = post.toLong())
                            )
                            handled = true
                        }
                    }

                    linkto.value == "channel" && objectData.isChannel() -> {
                        objectData.channel_id?.let { channelId ->
                            navigationSettings.toTopicDetail(
                                TopicDetailParameters(contentId = channelId.toLong())
                            )
                            handled = true
                        }
                    }

                    // Tournament posts and reposts both open the album of the activity's content,
                    // and they do so only when content exists.
                    objectData.isTournamentPost() -> {
                        activity.content?.let { content ->
                            navigationSettings.toContentDetail(
                                ContentDetailParameters(
                                    contentAlbumId = content.albumId,
                                    contentType = content.contentType,
                                )
                            )
                            handled = true
                        }
                    }

                    meta.isRepost() -> {
                        activity.content?.let { content ->
                            navigationSettings.toContentDetail(
                                ContentDetailParameters(
                                    contentAlbumId = content.albumId,
                                    contentType = content.contentType,
                                )
                            )
                            handled = true
                        }
                    }

                    else -> {
                        linkto.url?.let { url ->
                            navigationSettings.toDeepLink(scope, url)
                            handled = true
                        }
                    }
                }
            }
            if (!handled) {
                meta.attributionlinkto?.url?.let { url ->
                    navigationSettings.toInternalBrowser(scope, url, true)
                }
            }
        }
    }

    // Cleared first, so a new activity cannot keep the previous badge button.
    private fun prepareCtaButton() {
        containsBadgesCtaButton = false
        val metaData = content.selfAsContent?.metaData
        if (metaData != null) {
            // Metadata that cannot be parsed is logged and becomes null, so the CTA state is left
            // alone. If the new activity has no metadata at all, skylabActivityMetaData is
            // cleared.
            skylabActivityMetaData = try {
                Altazo.getInstance().gson.fromJson(
                    metaData,
                    SkylabActivityMetaData::class.java,
                )
            } catch(throwable: Throwable) {
                LogCat.e("Skylab - ActivityCardCellVM", "Couldn't parse activity metadata on object named ${activity.title}", throwable)
                null
            }

        } else {
            skylabActivityMetaData = null
        }
        // Reached with null metadata when parsing failed or no metadata exists; containsCtaButton
        // and ctaButtonTitle then keep their earlier values.
        skylabActivityMetaData?.linkto?.let { linkto ->
            containsCtaButton = linkto.title?.isNotBlank() == true
            // The badge button is chosen when the link value equals the badge list content type.
            containsBadgesCtaButton = linkto.value == Constants.LIST_CONTENT_TYPE_BADGE
            linkto.title?.let { value -> ctaButtonTitle = value }
        }
    }

    // Only the first play per view model is reported. The flag is set after the analytic is
    // queued, and later calls return at once.
    override fun playedVideo(content: Content, assetEntity: AssetEntity?) {
        if (hasPlayedVideo == true) return
        generatePlayedVideoAnalytic(content, assetEntity)
        hasPlayedVideo = true
    }

    private fun generatePlayedVideoAnalytic(content: Content, assetEntity: AssetEntity?) {
        val metaData: SkylabActivityMetaData? = skylabActivityMetaData
        // Chooses the asset id with the same precedence as contentCoverVideoSafe and falls back to
        // -1 when no video asset is found. In the post video-URL case, the post's first asset is
        // taken whatever its media type.
        val assetId: Long = if (metaData?.main_asset_attached_media_type ==  MediaType.VIDEO) {
            metaData?.main_asset_id ?: -1
        } else if (activity.selfAsContent?.videoUrl?.isNotBlank() == true) {
            activity.selfAsContent?.assets?.firstOrNull()?.assetId ?: -1
        } else {
            activity.assets.firstOrNull { it.attachedMediaType == MediaType.VIDEO }?.assetId ?: -1
        }

        // Some content types are reported under a shared analytic type
        val analyticType: Type = when (content.type.ordinal) {
            24, 25, 26 -> Type.Topic
            18, 48, 50 -> Type.News
            else -> content.type
        }

        // Joins the string forms of the prefix, the usage category, the type, the album id, the
        // asset id and the played action as prefix_category_type||albumId||assetId_action.
        // Example: album 123 and asset 456 give a middle part of "||123||456_".
        val tag = "${Analytic.analyticTagPrefix}_" +
                "${Category.Usage}_" +
                "${analyticType}" +
                "||" +
                "${content.albumId}" +
                "||" +
                "${assetId}_" +
                "${Action.Played}"

        AppCommonApplication.addAnalytic( tag =  tag,
            customId = content.albumId,
            customLong = assetId,
            customMessage = assetEntity?.title ?: content.title,
            aggregate = Aggregate.Watched,
            customType = content.contentType )
    }

    override val useBlurredCoverImage: Boolean
        get() = false

    /** A channel post link was tapped: runs the channel check and opening for the activity's content. */
    suspend fun onChannelPostClicked(context: Context) {
        activity.content?.let { channelPostHandled(context, it) }
    }

    /** A post lesson link was tapped: runs the training check and opening for the activity's content. */
    suspend fun onPostLessonClicked(context: Context) {
        activity.content?.let { trainingPostHandled(context, it) }
    }

    /** Post detail parameters for the given content of this activity. */
    fun getPostDetailBlock(content: Content): IPostDetailParameters = NavigateToContentParameters(content, this)

    // Returns true when the tap has been dealt with here: access was refused, or a click-through
    // was launched. It returns false when there is no channel metadata or no click-through to
    // follow. The album JSON in the original data takes precedence over the content's own metadata
    // and album id.
    suspend fun channelPostHandled(
        context: Context,
        content: Content
    ): Boolean {
        val album: AlbumFullResponse? = Altazo.getInstance().gson.fromJson(
            Content.getOriginalData(content),
            AlbumFullResponse::class.java
        )

        val metaData: String? = album?.metaData ?: content.metaData
        val albumId: Long = album?.albumId ?: content.albumId

        val channelMetaData = ChannelUtils.toChannelAlbumMetaData(metaData, albumId) ?: return false
        val user: User = loggedInUserProvider.getLoggedInUser()
        val model: IAccessLocked = ChannelAlbumMetaData.toAccessLockedModel(channelMetaData)
        val hasAccessTo = checkAccessFor(
            IIapAccessHelper.CheckAccessParams(
            context = context,
            user,
            model,
            album?.audiences.orEmpty(),
            navigationSettings,
            )
        )

        // A refused check counts as handled, because checkAccessFor has already shown either a
        // purchase prompt or a locked dialog.
        if (!hasAccessTo) return true

        if (channelMetaData.shouldClickThrough) {
            val url = channelMetaData.clickThroughUrl
            if (url != null) {
                scope.launch {
                    ChannelPostHandledLaunch(this@ActivityCardCellViewModel, context, channelMetaData, content, url)(this)
                }
                return true
            } else {
                return false
            }
        } else {
            return false
        }
    }

    // Works like channelPostHandled, with one extra step: a price string that is empty or cannot
    // be parsed counts as 0, and a positive price on an unpurchased channel shows the
    // payment-locked alert and stops there.
    suspend fun trainingPostHandled(context: Context, content: Content): Boolean {
        val album: AlbumFullResponse? = Altazo.getInstance().gson.fromJson(
            Content.getOriginalData(content),
            AlbumFullResponse::class.java
        )

        val metaData: String? = album?.metaData ?: content.metaData
        val albumId: Long = album?.albumId ?: content.albumId

        val channelMetaData = ChannelUtils.toChannelAlbumMetaData(metaData, albumId) ?: return false
        val price = try {
            channelMetaData.price.takeIf { it.isNotEmpty() }?.toFloat() ?: 0f
        } catch(throwable: Throwable) {
            0f
        }
        val user: User = loggedInUserProvider.getLoggedInUser()
        val model: IAccessLocked = ChannelAlbumMetaData.toAccessLockedModel(channelMetaData)
        val hasAccessTo = checkAccessFor(params = IIapAccessHelper.CheckAccessParams(
            context = context,
            user = user,
            model = model,
            audiences = album?.audiences.orEmpty(),
            navigationSettings = navigationSettings,
        ))

        if (hasAccessTo) {
            if (price > 0 && !channelMetaData.purchased) {
                navigationSettings.toAlertDialog(
                    DefaultNavigateToAlertDialogParameters(
                        message = context.getText(R.string.payment_currently_locked).toString(),
                    )
                )
                return true
            }
        } else return true

        if (channelMetaData.shouldClickThrough) {
            val url = channelMetaData.clickThroughUrl
            if (url != null) {
                scope.launch { trainingPostHandled(context, channelMetaData, content, url) }
                return true
            } else {
                return false
            }
        } else {
            return false
        }
    }




    // Content with no filter operator, or with no access tag ids, is always open. A missing user
    // or model refuses access without showing any dialog.
    protected suspend fun checkAccessFor(params: IIapAccessHelper.CheckAccessParams): Boolean {
        val user = params.user ?: return false
        val model = params.model ?: return false

        val accessLocked: Boolean = model.accessLocked
        val filterOperator: String? = model.accessFilterOperator
        val accessTagIds: List<Long>? = model.accessTagIds

        if (filterOperator.isNullOrBlank()) {
            return true
        }

        if (accessTagIds.isNullOrEmpty()) {
            return true
        }

        // Access is granted when the locked flag agrees with the tag match. Example: locked with a
        // match, or unlocked without a match, returns true. Locked without a match, or unlocked
        // with a match, goes on to the purchase check.
        val noMatch = !accessLocked && !check(filterOperator, accessTagIds, user)
        val isMatch = accessLocked && check(filterOperator, accessTagIds, user)


        return when {
            noMatch || isMatch -> true

            else -> {
                // Every path through here refuses access. The only difference is whether the user
                // sees a purchase prompt or the content-locked dialog.
                val triggeredIap =
                    checkIAP(accessTagIds = accessTagIds, user, params.audiences)
                when {
                    triggeredIap -> false
                    else -> {
                        onShowContentAccessLocked(params.context, this@ActivityCardCellViewModel)
                        false
                    }
                }
            }
        }
    }

    // Keeps the access tags the user's audiences do not already cover, then finds them in the
    // supplied audiences. Example: tags {1,2,3} with user audiences {2} leave {1,3}, and ids
    // missing from the list are dropped. A subscription or purchasable type among the rest shows
    // the subscription requirement and returns true.
    private suspend fun checkIAP(
        accessTagIds: List<Long>,
        user: User,
        audiences: List<AudienceResponse>,
    ): Boolean {
        val purchasableAudiences = user.audiences.toSet()
        val accessTagIdsMinusSet = accessTagIds.toSet().minus(purchasableAudiences)
        val purchasable =
            accessTagIdsMinusSet.mapNotNull { id -> audiences.firstOrNull { it.id == id } }
        val types = purchasable.map { it.audienceType }

        return when {
            types.contains("subscription") -> {
                //Purchase with subscription account
                iapAccessHelper.showSubscriptionRequirement(navigationSettings, emptyMap())
                true
            }

            types.contains("purchasable") -> {
                //Allow purchase
                iapAccessHelper.showSubscriptionRequirement(navigationSettings, emptyMap())
                true
            }

            else -> {
                false
            }
        }
    }

    // Delegates the matching of the user against the tag ids with the given operator to
    // IAccessLocked.isAccessLockedMatched.
    private fun check(
        filterOperator: String,
        accessTagIds: List<Long>,
        user: User
    ): Boolean {
        return IAccessLocked.isAccessLockedMatched(
            user,
            accessTagIds,
            filterOperator
        )
    }

    // Can be replaced by callers. The default shows the content-locked alert with a result key, so
    // the dialog's outcome can be read back under that key.
    var onShowContentAccessLocked: (Context, ICardCellViewModel<Activity>) -> Unit = { context, _ ->
        navigationSettings.toAlertDialog(DefaultNavigateToAlertDialogParameters(message = context.getText(com.altazo.views.R.string.message_content_is_locked).toString(), resultKey = "CONTENT_ACCESS_LOCKED_RESULT_KEY",))
    }

    // Runs once on creation in viewModelScope. It reads the first value of the stored settings,
    // then the app config; until these arrive, the defaults (stat counts hidden, badges button
    // off) stay in effect.
    init {
        scope.launch {
            val skylabSettings = SettingsProtocImpl.getSettingsDataStore(AppCommonApplication.getInstance() as Context).data.first()
            hideStatCounts = skylabSettings.hideStatCounts
            val appConfigResponse = applicationRepository?.getAppConfigResponse()
            shouldShowBadgesCtaButton = appConfigResponse?.enableBadgesEarnedCtaButton ?: false
        }
    }
}
